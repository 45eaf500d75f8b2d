/*
 * Runs each named solver on a fresh headless model for 300 steps from launch and bounds the
 * relative drift of Et, with looser bounds for the low-order methods. energyDrift switches the
 * solver by its short name, checks the returned full class name, reinitializes and steps by hand.
 * It also checks that the projectile has moved more than 1e6 from (0, 1827941), so the drift is
 * measured over real motion.
 */
package dorderix.Luna_hinchable.Luna_hinchable_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** Choosing the ODE solver by name: each named solver steps the launched orbit, keeping its energy. */
public class SolverChoiceTest {
  /**
   * _setSolverClass returns this prefix plus the key, e.g. the name RK4 gives PACKAGE + "rk.RK4".
   */
  private static final String PACKAGE = "org.opensourcephysics.numerics.ode_solvers.";

  /** The relative drift of the total energy Et over 300 steps from launch, with the named solver. */
  private static double energyDrift(Luna_hinchable model, String name, String className) {
    // A null className expects an unknown name, for which _setSolverClass returns null.
    assertEquals(className == null ? null : PACKAGE + className, model._setSolverClass("Equations", name));
    // _initialize after the switch starts the run from launch with the chosen solver.
    model._initialize();
    double start = model.Et;
    for (int i = 0; i < 300; i++) {
      model._stepModel();
      model._updateModel();
    }
    assertTrue("the projectile moves round the Moon", Math.hypot(model.x, model.y - 1827941) > 1e6);
    // The relative drift: Et ending 1% above or below its start gives 0.01.
    return Math.abs(model.Et / start - 1);
  }

  @Test
  public void eachNamedSolverKeepsTheOrbitsEnergy() {
    Map<String,Double> bounds = new LinkedHashMap<String,Double>();
    bounds.put("rk.Euler", 0.5);
    bounds.put("rk.EulerRichardson", 1e-3);
    bounds.put("symplectic.VelocityVerlet", 1e-3);
    bounds.put("rk.RK4", 1e-7);
    bounds.put("rk.BogackiShampine23", 1e-7);
    bounds.put("rk.CashKarp45", 1e-7);
    bounds.put("rk.Fehlberg78", 1e-7);
    bounds.put("rk.Fehlberg8", 1e-7);
    bounds.put("rk.Dopri853", 1e-7);
    bounds.put("rk.Dopri5", 1e-7);
    bounds.put("rk.Radau5", 1e-7);
    Map<String,Double> drifts = new LinkedHashMap<String,Double>();
    for (Map.Entry<String,Double> solver : bounds.entrySet()) {
      String className = solver.getKey();
      Luna_hinchable model = Luna_hinchableTest.start("-_noSwingView");
      // The short name is the key after its first dot: rk.Dopri853 gives Dopri853.
      double drift = energyDrift(model, className.substring(className.indexOf('.') + 1), className);
      drifts.put(className, drift);
      if (className.equals("rk.Euler")) {
        // An unknown name keeps the solver in place
        Luna_hinchable again = Luna_hinchableTest.start("-_noSwingView");
        again._setSolverClass("Equations", "Euler");
        // Simpson is unknown, so the Euler set just before stays and the drift matches Euler's
        // exactly.
        assertEquals(drift, energyDrift(again, "Simpson", null), 0);
        again._freeMemory();
      }
      // Freed before the bound check, so a failing solver does not leave its model running.
      model._freeMemory();
      assertTrue(className + " drifts by " + drift, drift < solver.getValue());
    }
    // Euler must drift more than 100 times as much as RK4, which shows the solver switch actually
    // changed the stepping.
    assertTrue(drifts.get("rk.Euler") > 100 * drifts.get("rk.RK4"));
  }
}
