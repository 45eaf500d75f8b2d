// Stand-in for the simulation runtime's ControlImage: an element showing an InteractiveImage.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlImage extends ControlElement2D {

  public ControlImage() {
    super(new InteractiveImage());
  }

  protected void apply(String property, String value) {
    if (property.equals("image")) ((InteractiveImage) element).setImage(ResourceLoader.getImage(value, control.getUserCodebase()));
    else super.apply(property, value);
  }
}
