// Stand-in for the simulation runtime's Euler solver: the explicit Euler method, of order 1.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Euler extends ButcherTableauSolver {

  public Euler() {
    super(new double[][] { {} }, new double[] { 1 }, null, 0);
  }
}
