// Stand-in for the simulation runtime's ControlTrace: an element showing an InteractiveTrace, which adds x,y at each update.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement2D {

  public ControlTrace() {
    super(new InteractiveTrace());
  }

  protected void apply(String property, String value) {
    InteractiveTrace trace = (InteractiveTrace) element;
    switch (property) {
      case "maxpoints": trace.setMaximumPoints(Integer.parseInt(value)); break;
      case "connected": trace.setConnected(Boolean.parseBoolean(value)); break;
      case "markersize": trace.setMarkerSize(Double.parseDouble(value)); break;
      default: super.apply(property, value); // its only marker style is ELLIPSE
    }
  }

  protected void refresh() { ((InteractiveTrace) element).addPoint(); }

  protected void clear() { ((InteractiveTrace) element).clear(); }
}
