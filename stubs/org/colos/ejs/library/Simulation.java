// Stand-in for the simulation runtime's Simulation class: it holds a model and its view and runs the model in a thread.
package org.colos.ejs.library;

import java.net.URL;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation implements Runnable {
  protected VideoUtil videoUtil;
  public MoodleConnection moodle;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs;
  private boolean autoplay;
  private int fps = 24;
  private int stepsPerDisplay = 1;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private volatile Thread thread;
  private volatile boolean ended;

  public static void setPathToLibrary(String path) { }

  public static String getEjsString(String key) {
    switch (key) {
      case "ODEError.Continue": return "The ODE solver met an error. Go on and ignore later errors (Yes), go on (No) or pause (Cancel)?";
      case "Error": return "Error";
      default: return key;
    }
  }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void processArguments(String[] args) { }
  public void recreateDescriptionPanel() { }

  /** Keeps the model; a model run inside an applet gets its Moodle link here. */
  public void setModel(Model model) {
    this.model = model;
    if (model._isApplet()) initMoodle();
  }

  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public void setFPS(int fps) { this.fps = fps; }
  public void setStepsPerDisplay(int steps) { this.stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public LauncherApplet initMoodle() { return model._getApplet(); }

  public void setLocaleItem(LocaleItem item, boolean flag) {
    localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  protected void setViewLocale() { }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.initialize();
    view.update();
  }

  public synchronized void play() {
    if (ended || thread != null) return;
    thread = new Thread(this, "Simulation");
    thread.start();
  }

  /** Stops the thread; called from another thread, it waits until the thread has stopped. */
  public void pause() {
    Thread running = thread;
    thread = null;
    if (running == null || running == Thread.currentThread()) return;
    try { running.join(); } catch (InterruptedException exc) { Thread.currentThread().interrupt(); }
  }

  public boolean isPlaying() { return thread != null; }
  public boolean isPaused() { return thread == null; }

  /** Stops the simulation for good. */
  public void setEnded() {
    ended = true;
    pause();
  }

  public void updateAfterModelAction() {
    if (!isPlaying()) view.update();
  }

  /** Each frame: steps-per-display model steps, stopping at once when paused, then a view update. */
  public void run() {
    Thread me = Thread.currentThread();
    while (thread == me) {
      long start = System.currentTimeMillis();
      for (int i = 0; i < stepsPerDisplay && thread == me; i++) {
        model._stepModel();
        model._updateModel();
      }
      view.update();
      long wait = 1000 / fps - (System.currentTimeMillis() - start);
      if (wait > 0 && thread == me) {
        try { Thread.sleep(wait); } catch (InterruptedException exc) { return; }
      }
    }
  }
}
