// Stand-in for the simulation runtime's Fehlberg8 solver: the 8th-order solution of Fehlberg's 7(8) pair, at a fixed step.
package org.opensourcephysics.numerics.ode_solvers.rk;

public class Fehlberg8 extends ButcherTableauSolver {

  public Fehlberg8() {
    super(Fehlberg78.A, Fehlberg78.B8, null, 0);
  }
}
