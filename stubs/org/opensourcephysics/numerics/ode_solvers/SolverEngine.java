// Stand-in for the simulation runtime's SolverEngine interface: one internal step of an ODE.
package org.opensourcephysics.numerics.ode_solvers;

import org.opensourcephysics.numerics.ODE;

public interface SolverEngine {
  /**
   * Advances the ODE's state in place by one step of at most h (its time entry tells how far) and
   * returns the step size to try next.
   */
  double internalStep(ODE ode, double h);
}
