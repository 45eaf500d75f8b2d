// Stand-in for the simulation runtime's BogackiShampine23 solver: the Bogacki-Shampine 3(2) pair, with step-size control.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class BogackiShampine23 extends ButcherTableauSolver {

  public BogackiShampine23() {
    super(new double[][] { {}, { 0.5 }, { 0, 0.75 }, { 2.0 / 9, 1.0 / 3, 4.0 / 9 } },
        new double[] { 2.0 / 9, 1.0 / 3, 4.0 / 9, 0 }, new double[] { 7.0 / 24, 0.25, 1.0 / 3, 0.125 }, 2);
  }
}
