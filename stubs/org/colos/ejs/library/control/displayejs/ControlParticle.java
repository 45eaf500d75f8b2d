// Stand-in for the simulation runtime's ControlParticle: an element showing an InteractiveParticle.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlElement2D {

  public ControlParticle() {
    super(new InteractiveParticle());
  }
}
