// Stand-in for the simulation runtime's VelocityVerlet solver: the symplectic velocity Verlet method, of order 2.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/** The state holds the positions in its first half and the velocities in its second half, time last. */
public class VelocityVerlet implements SolverEngine {

  public double internalStep(ODE ode, double h) {
    double[] state = ode.getState();
    int n = state.length - 1, half = n / 2;
    double[] rate = new double[n + 1], next = new double[n + 1];
    ode.getRate(state, rate);
    double[] acceleration = new double[half];
    System.arraycopy(rate, half, acceleration, 0, half);
    // The velocity is predicted when the acceleration depends on it
    boolean predict = !(ode instanceof VelocityVerletSavvy && ((VelocityVerletSavvy) ode).isAccelerationIndependentOfVelocity());
    for (int i = 0; i < half; i++) {
      next[i] = state[i] + h * state[half + i] + h * h / 2 * acceleration[i];
      next[half + i] = state[half + i] + (predict ? h * acceleration[i] : 0);
    }
    next[n] = state[n] + h;
    ode.getRate(next, rate);
    for (int i = 0; i < half; i++) state[half + i] += h / 2 * (acceleration[i] + rate[half + i]);
    System.arraycopy(next, 0, state, 0, half);
    state[n] = next[n];
    return h;
  }
}
