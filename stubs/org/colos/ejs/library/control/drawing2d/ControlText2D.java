// Stand-in for the simulation runtime's ControlText2D: an element showing an ElementText.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlElement2D {

  public ControlText2D() {
    super(new ElementText());
  }

  protected void apply(String property, String value) {
    if (property.equals("text")) ((ElementText) element).setText(value);
    else if (property.equals("font")) ((ElementText) element).setFont(font(value));
    else super.apply(property, value);
  }
}
