// Stand-in for the simulation runtime's ControlWindow: the base of window elements, which can be kept hidden for a while.
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden = false;
  private static final Set<ControlWindow> waiting = new LinkedHashSet<ControlWindow>();
  protected Window window;

  /** While on, windows asked to show wait; turning it off shows them. */
  public static synchronized void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    List<ControlWindow> shown = new ArrayList<ControlWindow>(waiting);
    waiting.clear();
    for (ControlWindow element : shown) element.show(true);
  }

  public static synchronized boolean isKeepHidden() { return keepHidden; }

  /** Shows or hides the window; a window whose content was moved elsewhere stays hidden. */
  protected void show(boolean visible) {
    synchronized (ControlWindow.class) {
      if (visible && keepHidden) { waiting.add(this); return; }
      waiting.remove(this);
    }
    boolean ownsContent = SwingUtilities.getWindowAncestor(((RootPaneContainer) window).getContentPane()) == window;
    window.setVisible(visible && ownsContent);
  }
}
