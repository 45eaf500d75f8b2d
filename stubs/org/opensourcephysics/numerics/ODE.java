// Stand-in for the simulation runtime's ODE interface: a state, with time as its last entry, and its rate of change.
package org.opensourcephysics.numerics;

public interface ODE {
  /** The ODE's own state array: solvers write their results into it. */
  double[] getState();
  void getRate(double[] state, double[] rate);
}
