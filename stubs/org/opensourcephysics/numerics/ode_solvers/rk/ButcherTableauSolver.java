// Stand-in for the simulation runtime's Runge-Kutta solvers: one engine that steps an ODE by any Butcher tableau.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/**
 * Explicit tableaux take one pass over their stages; implicit ones repeat the passes until the
 * stages settle. A tableau with embedded weights controls its step size to a fixed tolerance.
 */
public abstract class ButcherTableauSolver implements SolverEngine {
  private static final double TOLERANCE = 1e-9;
  private static final int MAXIMUM_PASSES = 100;
  private final double[][] a;
  private final double[] b, embedded;
  private final int errorOrder;
  private final boolean implicit;

  /**
   * @param a the stage coefficients, row i holding a[i][0..]; missing entries are 0
   * @param b the weights of the solution
   * @param embedded the weights of the embedded solution, or null for a fixed step
   * @param errorOrder the order of the embedded solution's error estimate
   */
  protected ButcherTableauSolver(double[][] a, double[] b, double[] embedded, int errorOrder) {
    this.a = a;
    this.b = b;
    this.embedded = embedded;
    this.errorOrder = errorOrder;
    boolean anyImplicit = false;
    for (int i = 0; i < a.length; i++) anyImplicit |= a[i].length > i;
    implicit = anyImplicit;
  }

  public double internalStep(ODE ode, double h) {
    double[] state = ode.getState();
    int n = state.length, stages = b.length;
    double[][] k = new double[stages][n];
    double[] stage = new double[n], previous = new double[n], result = new double[n];
    while (true) {
      for (int pass = 0; pass < MAXIMUM_PASSES; pass++) {
        double change = 0;
        for (int i = 0; i < stages; i++) {
          for (int m = 0; m < n; m++) {
            double sum = 0;
            for (int j = 0; j < a[i].length; j++) sum += a[i][j] * k[j][m];
            stage[m] = state[m] + h * sum;
          }
          if (!implicit) {
            ode.getRate(stage, k[i]);
            continue;
          }
          System.arraycopy(k[i], 0, previous, 0, n);
          ode.getRate(stage, k[i]);
          for (int m = 0; m < n; m++) change = Math.max(change, Math.abs(k[i][m] - previous[m]) / (1 + Math.abs(k[i][m])));
        }
        if (!implicit || change < 1e-14) break;
      }
      double error = 0;
      for (int m = 0; m < n; m++) {
        double sum = 0, difference = 0;
        for (int i = 0; i < stages; i++) {
          sum += b[i] * k[i][m];
          if (embedded != null) difference += (b[i] - embedded[i]) * k[i][m];
        }
        result[m] = state[m] + h * sum;
        error = Math.max(error, Math.abs(h * difference) / (TOLERANCE * (1 + Math.abs(state[m]))));
      }
      double factor = 0.9 * Math.pow(error, -1.0 / (errorOrder + 1));
      if (embedded == null || error <= 1 || !(factor > 0)) {
        System.arraycopy(result, 0, state, 0, n);
        return embedded == null ? h : h * Math.min(5, factor);
      }
      h *= Math.max(0.2, factor);
    }
  }
}
