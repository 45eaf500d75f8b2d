/*
 * Checks the program's other starts and the model's direct calls. The starts are embedding in a
 * caller's frame, an applet with parameters, start options, and main in a JVM of its own. The
 * direct calls cover turning pages off, looking up the ODE and solver by name, page info by
 * locale, and solver error dialogs. The find helper searches a live Swing tree. The answer helper
 * presses a dialog button from a helper thread while the event thread is held by that dialog.
 * System properties set by a test are cleared in finally blocks.
 */
package dorderix.Luna_hinchable.Luna_hinchable_pkg;

import static dorderix.Luna_hinchable.Luna_hinchable_pkg.Luna_hinchableTest.click;
import static dorderix.Luna_hinchable.Luna_hinchable_pkg.Luna_hinchableTest.start;
import static dorderix.Luna_hinchable.Luna_hinchable_pkg.Luna_hinchableTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver.ERROR;

/** The program's other starts and the model's calls beside the main window's jobs. */
@SuppressWarnings("removal")
public class OtherStartsTest {
  /**
   * Freed by end after each test that stores one here.
   */
  private Luna_hinchable model;

  @After
  public void end() {
    if (model != null) model._freeMemory();
  }

  /** The first component in the tree that is of the class and, for a button, has the text. */
  private static Component find(Container container, Class<?> type, String text) {
    // Depth first: a matching component is returned before any of its children are searched. A
    // non-null text requires a type whose instances are AbstractButtons, or the cast throws.
    for (Component component : container.getComponents()) {
      if (type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText()))) return component;
      // A match inside a child container is found twice, once to test and once to return it.
      if (component instanceof Container && find((Container) component, type, text) != null) return find((Container) component, type, text);
    }
    return null;
  }

  /**
   * Answers the next option dialog that shows with the button of that text, from another thread.
   * It waits a while first, as a person would: the option pane clears its value once it is shown.
   */
  private static Thread answer(String text) {
    Thread thread = new Thread(() -> {
      try {
        while (true) {
          for (Window window : Window.getWindows()) {
            // Every open window is scanned; only showing JDialogs are searched for the button.
            Component button = window instanceof JDialog && window.isShowing() ? find(window, AbstractButton.class, text) : null;
            if (button != null) {
              Thread.sleep(500);
              // The dialog holds the event thread in its own event loop, so the click is queued
              // there with invokeAndWait and runs inside that loop.
              SwingUtilities.invokeAndWait(((AbstractButton) button)::doClick);
              return;
            }
          }
          // Polls every 20 ms with no timeout of its own, so a test using it needs one.
          Thread.sleep(20);
        }
      } catch (Exception exc) {
        // The exception stays on this thread; the test notices only through its join or a later
        // wait timing out.
        throw new IllegalStateException(exc);
      }
    });
    // A daemon thread, so one still waiting for a dialog that never opens does not keep the JVM
    // alive.
    thread.setDaemon(true);
    thread.start();
    return thread;
  }

  @Test
  public void embeddingBuildsTheViewInTheCallersFrame() {
    JFrame frame = new JFrame();
    // With a frame given, the returned pane is that frame's content pane, and the view's drawing
    // panel and lanzar button are built into it.
    JComponent pane = Luna_hinchable.getModelPane(new String[] { "-_noSwingView" }, frame);
    assertSame(frame.getContentPane(), pane);
    assertNotNull(find(pane, DrawingPanel2D.class, null));
    assertNotNull(find(pane, AbstractButton.class, "lanzar"));
  }

  private static Luna_hinchable startApplet(LauncherApplet applet, Map<String,String> parameters) {
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      // A parameter missing from the map reads as null.
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    Luna_hinchable._sSwingView = true;
    // Only the applet is passed; the other constructor arguments are null or false.
    return new Luna_hinchable(null, null, null, applet, null, false);
  }

  @Test
  public void appletCapturesTheWindowAndOpensMoodleOnlyWithAllParameters() {
    // A mutable copy, because Map.of is immutable and username is removed below.
    Map<String,String> parameters = new HashMap<String,String>(Map.of("locale", "es", "moodle_upload_file", "file",
        "ejsapp_id", "1", "user_id", "2", "context_id", "3", "language", "es", "username", "user"));
    LauncherApplet applet = new LauncherApplet();
    model = startApplet(applet, parameters);
    // The applet's content pane is the model's main window content, while the main frame itself
    // stays hidden.
    assertSame(model._view.getComponent("mainFrame"), applet.getContentPane());
    assertFalse(((JFrame) model._view.mainFrame).isVisible());
    assertSame(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
    assertNotNull(model._simulation.moodle);
    // Without username no Moodle link is made.
    parameters.remove("username");
    Luna_hinchable withoutUser = startApplet(new LauncherApplet(), parameters);
    assertNull(withoutUser._simulation.moodle);
    withoutUser._freeMemory();
  }

  @Test
  public void startOptionsSetTheLookTheWindowsAndThePort() throws Exception {
    Luna_hinchable._common_initialization(new String[] { "-_lookAndFeel", "nimbus", "-_decorateWindows", "-_serverPort", "8080" });
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    assertEquals(8080, Luna_hinchable._getServerPort());
    // The look and feel is accepted by short name or full class name, and each call replaces the
    // decoration and port set by the one before.
    Luna_hinchable._common_initialization(new String[] { "-_lookAndFeel", UIManager.getCrossPlatformLookAndFeelClassName(),
        "-_doNotDecorateWindows", "-_serverPort", "port" });
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    // A port that is not a number gives -1.
    assertEquals(-1, Luna_hinchable._getServerPort());
    // A trailing -_serverPort without a value overrides the earlier 8080, leaving -1.
    Luna_hinchable._common_initialization(new String[] { "-_serverPort", "8080", "-_serverPort" });
    assertEquals(-1, Luna_hinchable._getServerPort());

    // Images are looked up on the codebase first: a red Moon there
    File codebase = Files.createTempDirectory("codebase").toFile();
    BufferedImage red = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
    red.setRGB(0, 0, 2, 2, new int[] { 0xFF0000, 0xFF0000, 0xFF0000, 0xFF0000 }, 0, 2);
    // The image is written under the name the Moon image uses, so a red pixel at the Moon shows
    // that the codebase copy was loaded.
    ImageIO.write(red, "png", new File(codebase, "LunaNewtoniana.png"));
    System.setProperty("jnlp.codebase", codebase.toURI().toURL().toString());
    System.setProperty("screen", "0");
    System.setProperty("osp_ejs", "true");
    try {
      model = start("-_noSwingView");
    } finally {
      // Cleared at once, since these properties would affect every later start in this JVM.
      System.clearProperty("jnlp.codebase");
      System.clearProperty("screen");
      System.clearProperty("osp_ejs");
    }
    assertFalse(((JFrame) model._view.mainFrame).isVisible());
    // With these properties the main frame stays hidden and is placed at (54, 7).
    assertEquals(new Point(54, 7), model._view.mainFrame.getLocation());
    BufferedImage drawn = new BufferedImage(520, 520, BufferedImage.TYPE_INT_RGB);
    // The panel is not laid out inside a shown window, so it is sized by hand and then painted
    // into an image whose pixel can be read.
    model._view.drawingPanel.setSize(520, 520);
    model._view.drawingPanel.paint(drawn.getGraphics());
    assertEquals(Color.RED.getRGB(), drawn.getRGB(260, 208)); // the Moon's centre
  }

  /** Started in a JVM of its own by the test below: starts the program and closes its window. */
  public static void main(String[] args) throws Exception {
    Luna_hinchable.main(new String[0]);
    for (Frame frame : Frame.getFrames()) {
      // Each visible frame gets a window-closing event on the event thread, from which the program
      // should exit with 0.
      if (frame.isVisible()) SwingUtilities.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    }
    Thread.sleep(30000);
    // Exit code 2 after 30 seconds makes a program that does not end on close fail the test below
    // instead of hanging it.
    System.exit(2);
  }

  @Test
  public void closingTheWindowFreesTheModelAndEndsTheProgram() throws Exception {
    // A separate JVM on the same class path runs main above, so the program's exit cannot end the
    // test JVM; inheritIO shows its output here.
    Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
        OtherStartsTest.class.getName()).inheritIO().start();
    // A false waitFor means the process was still running after 60 s, and exit 0 rules out the
    // fallback exit 2.
    assertTrue(program.waitFor(60, TimeUnit.SECONDS));
    assertEquals(0, program.exitValue());

    // In launcher mode the model is freed and the JVM goes on
    System.setProperty("org.osp.launcher", "true");
    Luna_hinchable._sSwingView = true;
    try {
      // No arguments and _sSwingView set, so the main frame is built and shown.
      model = start();
      JFrame frame = (JFrame) model._view.mainFrame;
      assertTrue(frame.isVisible());
      click(model._view.Lanzar);
      waitFor(() -> model.time > 0);
      // In launcher mode closing the frame stops the run and disposes the frame, while this JVM
      // goes on.
      SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      assertFalse(model._simulation.isPlaying());
      assertFalse(frame.isDisplayable());
    } finally {
      System.clearProperty("org.osp.launcher");
      // Launcher mode is also switched off on OSPRuntime itself, not only through the property, so
      // later tests do not start in it.
      OSPRuntime.setLauncherMode(false);
    }
  }

  @Test
  public void pagesCanBeTurnedOff() {
    model = start("-_noSwingView");
    model._initialize();
    // With Equations off, one step leaves time at 0.
    model._setPageEnabled("Equations", false);
    model._stepModel();
    assertEquals(0, model.time, 0);
    model._setPageEnabled("Equations", true);
    // With Cons Page off, 400 steps still advance time and leave fase0 set.
    model._setPageEnabled("Cons Page", false);
    for (int i = 0; i < 400; i++) {
      model._stepModel();
      model._updateModel();
    }
    assertTrue(model.time > 0 && model.fase0);
    // With Generic Initial Conditions off, _initialize leaves x where the steps took it.
    model._setPageEnabled("Generic Initial Conditions", false);
    double x = model.x;
    model._initialize();
    assertEquals(x, model.x, 0);

    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    try {
      // An unknown page name is reported on standard output, which is captured here.
      model._setPageEnabled("Graphs", false);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString(StandardCharsets.UTF_8).contains("Page not found: Graphs"));
  }

  @Test
  public void theOdeAndItsSolverAreReachedByName() {
    model = start("-_noSwingView");
    model._initialize();
    model._stepModel();
    // After one step, the ODE's first state entry equals x and the solver's independent variable
    // equals time; an unknown name gives null for both.
    assertEquals(model.x, model._getODE("Equations").getState()[0], 0);
    assertEquals(model.time, model._getEventSolver("Equations").getIndependentVariableValue(), 0);
    assertNull(model._getODE("Other"));
    assertNull(model._getEventSolver("Other"));
  }

  @Test
  public void pageInfoPrefersTheExactLocale() {
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    Luna_hinchable._addHtmlPageInfo("Intro", "_default_", "intro.html", "Intro");
    Luna_hinchable._addHtmlPageInfo("Intro", "es", "intro_es.html", "Introducción");
    // The Spanish entry matches Spanish exactly; French has no entry and falls back to _default_,
    // and an unknown page gives null.
    assertSame(spanish, Luna_hinchable._getHtmlPageClassInfo("Intro", spanish).getLocaleItem());
    assertTrue(Luna_hinchable._getHtmlPageClassInfo("Intro", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(Luna_hinchable._getHtmlPageClassInfo("Other", spanish));
  }

  @Test(timeout = 60000)
  public void solverErrorsAskWhetherToGoOn() throws Exception {
    model = start("-_noSwingView");
    click(model._view.Lanzar);
    waitFor(() -> model._view.Pause.isEnabled());
    click(model._view.Pause);
    // x is set to NaN while paused, so the first step after Play makes the solver report a
    // non-finite state.
    model.x = Double.NaN;
    // The answering thread starts before Play so it is already polling when the dialog opens;
    // Cancel pauses the run.
    Thread cancel = answer(UIManager.getString("OptionPane.cancelButtonText"));
    click(model._view.Play);
    cancel.join();
    waitFor(() -> !model._simulation.isPlaying());
    // The error code is still NOT_FINITE_STATE after the run stops.
    assertEquals(ERROR.NOT_FINITE_STATE, model._getEventSolver("Equations").getErrorCode());

    // Yes: the run goes on and no later error asks again
    Thread yes = answer(UIManager.getString("OptionPane.yesButtonText"));
    click(model._view.Play);
    yes.join();
    double time = model.time;
    // Time passing ten steps beyond the answer shows the run went on after Yes.
    waitFor(() -> model.time > time + 10 * model.dt);
    click(model._view.Pause);
    // Switched to Dopri5 while paused, then set to x = 1000, y = 0, vx = 0 with the circular speed
    // sqrt(G·masa1/1000).
    model._setSolverClass("Equations", "Dopri5");
    model.x = 1000;
    model.y = model.vx = 0;
    model.vy = Math.sqrt(model.G * model.masa1 / 1000); // a tight orbit needs too many internal steps
    // The step runs on the test thread; after Yes no dialog opens, so the code can be read at
    // once.
    model._stepModel();
    assertEquals(ERROR.TOO_MANY_STEPS, model._getEventSolver("Equations").getErrorCode());
  }
}
