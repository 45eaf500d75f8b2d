// Stand-in for the simulation runtime's InterpolatorEventSolver: it drives a SolverEngine over steps of a given size.
package org.opensourcephysics.numerics.ode_solvers;

import org.opensourcephysics.numerics.ODE;

public class InterpolatorEventSolver {
  public enum ERROR { NO_ERROR, TOO_MANY_STEPS, NOT_FINITE_STATE }

  private final SolverEngine engine;
  private final ODE ode;
  private double stepSize, internalStepSize;
  private int maximumInternalSteps = 10000;
  private boolean enableExceptions = true;
  private ERROR error = ERROR.NO_ERROR;

  public InterpolatorEventSolver(SolverEngine engine, ODE ode) {
    this.engine = engine;
    this.ode = ode;
  }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    reinitialize();
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double internalStepSize) { this.internalStepSize = internalStepSize; }
  public void setMaximumInternalSteps(int maximumInternalSteps) { this.maximumInternalSteps = maximumInternalSteps; }
  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }
  // No events or interpolation here: nothing to do
  public void setBestInterpolation(boolean best) { }
  public void removeAllEvents() { }
  public void setEstimateFirstStep(boolean estimate) { }

  public double getInternalStepSize() { return internalStepSize; }

  public double getIndependentVariableValue() {
    double[] state = ode.getState();
    return state[state.length - 1];
  }

  /** Takes the state as it now is, after a change from outside; the next step tells of any error. */
  public void reinitialize() { error = ERROR.NO_ERROR; }

  public void userReinitialize() { reinitialize(); }

  /** Advances the state by exactly the step size, in internal steps, the last one shortened to land on it. */
  public double step() {
    double[] state = ode.getState();
    int last = state.length - 1;
    double start = state[last], end = start + stepSize;
    error = ERROR.NO_ERROR;
    for (int count = 0; end - state[last] > 1e-9 * stepSize; count++) {
      if (count == maximumInternalSteps) fail(ERROR.TOO_MANY_STEPS);
      else {
        double h = Math.min(internalStepSize, end - state[last]);
        double next = engine.internalStep(ode, h);
        if (!isFinite()) fail(ERROR.NOT_FINITE_STATE);
        if (h == internalStepSize || next < h) internalStepSize = next;
      }
      if (error != ERROR.NO_ERROR) return state[last] - start;
    }
    state[last] = end;
    return stepSize;
  }

  /** Takes one internal step and returns how far it went. */
  public double maxStep() {
    double[] state = ode.getState();
    double start = state[state.length - 1];
    error = ERROR.NO_ERROR;
    internalStepSize = engine.internalStep(ode, internalStepSize);
    if (!isFinite()) fail(ERROR.NOT_FINITE_STATE);
    return state[state.length - 1] - start;
  }

  public ERROR getErrorCode() { return error; }

  public String getErrorMessage() {
    switch (error) {
      case TOO_MANY_STEPS: return "More than " + maximumInternalSteps + " internal steps were needed for one step";
      case NOT_FINITE_STATE: return "The state is no longer finite";
      default: return "No error";
    }
  }

  private boolean isFinite() {
    for (double value : ode.getState()) if (!Double.isFinite(value)) return false;
    return true;
  }

  /** Records the error, or throws it when exceptions are enabled. */
  private void fail(ERROR found) {
    error = found;
    if (enableExceptions) throw new IllegalStateException(getErrorMessage());
  }
}
