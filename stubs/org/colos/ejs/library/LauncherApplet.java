// Stand-in for the simulation runtime's LauncherApplet: an applet that shows a model's window inside itself.
package org.colos.ejs.library;

import java.awt.Container;

import javax.swing.JApplet;

@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {

  /** Moves the content of the model's window into this applet; that window stays hidden from then on. */
  public void captureWindow(Model model, String name) {
    setContentPane((Container) model._getView().getComponent(name));
  }
}
