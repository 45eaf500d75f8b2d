// Stand-in for the simulation runtime's InteractiveParticle: a filled ellipse centred on x,y.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class InteractiveParticle extends Element {

  protected void draw(DrawingPanel2D panel, Graphics2D g) {
    Rectangle2D box = box(panel);
    g.fill(new Ellipse2D.Double(box.getX(), box.getY(), Math.max(box.getWidth(), 1), Math.max(box.getHeight(), 1)));
  }
}
