// Stand-in for the simulation runtime's VelocityVerletSavvy interface: an ODE that says whether its acceleration depends on velocity.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ODE;

public interface VelocityVerletSavvy extends ODE {
  boolean isAccelerationIndependentOfVelocity();
}
