// Stand-in for the simulation runtime's ControlArrow: an element showing an InteractiveArrow.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlElement2D {

  public ControlArrow() {
    super(new InteractiveArrow());
  }

  protected void apply(String property, String value) {
    if (property.equals("stroke")) ((InteractiveArrow) element).setStroke(Float.parseFloat(value));
    else super.apply(property, value);
  }
}
