// Stand-in for the simulation runtime's Model class: the base of a model, handing its controls on to its simulation.
package org.colos.ejs.library;

import javax.swing.JOptionPane;

import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
  protected static TranslatorUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;

  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
  public Simulation getSimulation() { return _getSimulation(); }

  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }

  /**
   * Shows a modal information dialog over the named view element, or prints the alert on standard
   * output while windows are kept hidden.
   */
  public void _alert(String element, String title, String message) {
    if (ControlWindow.isKeepHidden()) System.out.println(title + ": " + message);
    else JOptionPane.showMessageDialog(_getView().getComponent(element), message, title, JOptionPane.INFORMATION_MESSAGE);
  }
}
