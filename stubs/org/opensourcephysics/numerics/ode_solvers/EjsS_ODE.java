// Stand-in for the simulation runtime's EjsS_ODE interface: an ODE that owns its solver.
package org.opensourcephysics.numerics.ode_solvers;

import org.opensourcephysics.numerics.ODE;

public interface EjsS_ODE extends ODE {
  void initializeSolver();
  InterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
  /** Chooses the solver by a name; returns its class name, or null for an unknown name. */
  String setSolverClass(String name);
}
