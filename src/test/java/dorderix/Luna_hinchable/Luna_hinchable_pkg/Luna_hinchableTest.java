/*
 * Runs the program headless with -_noSwingView and checks the main window's buttons, the
 * hand-stepped lesson with its printed alerts, and pause, play and reset. The start helper does
 * the static setup and then builds the model. The click helper presses a button on the event
 * thread and waits for its listeners. The waitFor helper polls until a condition holds or ten
 * seconds pass. Each test stores its model in a field so the @After method can free it.
 */
package dorderix.Luna_hinchable.Luna_hinchable_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** The main window's jobs, through the program as main starts it, with alerts on standard output. */
public class Luna_hinchableTest {
  /**
   * Set by each test so end can free it; it stays null if start throws before the assignment.
   */
  private Luna_hinchable model;

  static Luna_hinchable start(String... args) {
    // The static setup gets the same arguments and runs before the constructor, the order in which
    // the model is built.
    Luna_hinchable._common_initialization(args);
    return new Luna_hinchable(args);
  }

  static void click(AbstractButton button) throws Exception {
    // invokeAndWait runs doClick on the event dispatch thread and returns only after the button's
    // listeners finish, so their effects are visible on the next line; it must not be called from
    // the event thread itself.
    SwingUtilities.invokeAndWait(button::doClick);
  }

  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // The deadline is ten seconds after the call, and the condition is polled every 5 ms; each
    // poll that finds it still false fails the test once the deadline has passed.
    for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(5)) {
      assertTrue("timed out", System.currentTimeMillis() < end);
    }
  }

  private void assertButtons(boolean running) {
    // Lanzar is enabled exactly when the run has not begun, and Play, Pause and reset exactly when
    // it has.
    assertEquals(!running, model._view.Lanzar.isEnabled());
    assertEquals(running, model._view.Play.isEnabled());
    assertEquals(running, model._view.Pause.isEnabled());
    assertEquals(running, model._view.reset.isEnabled());
  }

  @After
  public void end() {
    // Runs after failed tests too, so no test's model outlasts it.
    if (model != null) model._freeMemory();
  }

  @Test
  public void startShowsOnlyLanzarEnabled() {
    model = start("-_noSwingView");
    assertButtons(false);
    assertFalse(model._simulation.isPlaying());
  }

  @Test
  public void lanzarStartsTheRun() throws Exception {
    model = start("-_noSwingView");
    click(model._view.Lanzar);
    // time advances on the simulation thread, so the test waits for it rather than reading it at
    // once.
    waitFor(() -> model.time > 0 && model._view.Play.isEnabled());
    assertTrue(model._simulation.isPlaying());
    assertButtons(true);
  }

  @Test
  public void theLessonPassesItsPhasesAndStopsAtTheGrownMoon() {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Autoflush makes each alert reach the buffer as it is printed, and the finally block puts the
    // real stream back even if a step throws.
    System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    int steps = 0, growthSteps = 0;
    boolean sawFase1 = false;
    try {
      model = start("-_noSwingView");
      model._initialize();
      // The model is stepped by hand with no simulation thread; the 1000-step cap ends a run that
      // never reaches fase3 with x past 2165000.
      while (!(model.fase3 && model.x > 2165000) && steps < 1000) {
        // The width and fase2 are read before the step, so the check below compares one step's
        // before and after.
        double width = model.anchoLg;
        boolean growing = model.fase2;
        model._stepModel();
        model._updateModel();
        steps++;
        sawFase1 |= model.fase1;
        // Only a step that starts and ends in fase2 counts as growth: across it anchoLg rises by
        // exactly 420 times dt, with lunaGrande set and luna not.
        if (growing && model.fase2) {
          growthSteps++;
          assertEquals(width + 420 * model.dt, model.anchoLg, 1e-6);
          assertTrue(model.lunaGrande && !model.luna);
        }
      }
    } finally {
      System.setOut(out);
    }
    assertTrue(sawFase1 && growthSteps > 10 && !model.fase0);
    assertEquals(583, steps, 5);
    String alerts = new String(printed.toByteArray(), StandardCharsets.UTF_8);
    // indexOf gives -1 for a missing alert, so strange being at least 0 and each later index
    // exceeding the one before proves all four alerts were printed, in this order.
    int strange = alerts.indexOf("Se detecta un fenómeno extraño"), important = alerts.indexOf("Importante:");
    int over = alerts.indexOf("Fin del fenómeno extraño"), stopped = alerts.indexOf("¡simulación detenida!");
    assertTrue(alerts, 0 <= strange && strange < important && important < over && over < stopped);
  }

  @Test
  public void pauseStopsTheThreadAndPlayResumesIt() throws Exception {
    model = start("-_noSwingView");
    click(model._view.Lanzar);
    waitFor(() -> model._view.Pause.isEnabled());
    click(model._view.Pause);
    // The click returned after Pause's handler ran, so this is the time where the run stopped; it
    // must not change over the next 200 ms.
    double time = model.time;
    assertFalse(model._simulation.isPlaying());
    Thread.sleep(200);
    assertEquals(time, model.time, 0);
    click(model._view.Play);
    waitFor(() -> model.time != time);
    // The upper bound checks that Play resumed near the paused time instead of jumping ahead.
    assertTrue(model.time > time && model.time < time + 1000);
  }

  @Test
  public void resetGoesBackToTheStart() throws Exception {
    model = start("-_noSwingView");
    click(model._view.Lanzar);
    // Over 20 trace points ensures reset has a trail to clear.
    waitFor(() -> model._view.traza.getNumberOfPoints() > 20);
    click(model._view.reset);
    assertFalse(model._simulation.isPlaying());
    // After reset, time and x are 0, y is 1827941, the trace holds at most two points and only
    // Lanzar is enabled.
    assertEquals(0, model.time, 0);
    assertEquals(0, model.x, 0);
    assertEquals(1827941, model.y, 0);
    assertTrue(model._view.traza.getNumberOfPoints() <= 2);
    assertButtons(false);
  }
}
