// Stand-in for the simulation runtime's EulerRichardson solver: the midpoint method, of order 2.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class EulerRichardson extends ButcherTableauSolver {

  public EulerRichardson() {
    super(new double[][] { {}, { 0.5 } }, new double[] { 0, 1 }, null, 0);
  }
}
