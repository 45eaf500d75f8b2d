// Stand-in for the simulation runtime's InteractiveArrow: an arrow from x,y by sizeX,sizeY, with a head.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class InteractiveArrow extends Element {
  private static final double HEAD = 8, HEAD_ANGLE = Math.PI / 8;
  private float stroke = 1;

  public void setStroke(float stroke) { this.stroke = stroke; }

  protected void draw(DrawingPanel2D panel, Graphics2D g) {
    double x0 = panel.xToPix(x), y0 = panel.yToPix(y);
    double x1 = panel.xToPix(x + sizeX), y1 = panel.yToPix(y + sizeY);
    double angle = Math.atan2(y1 - y0, x1 - x0);
    g.setStroke(new BasicStroke(stroke));
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    for (int side = -1; side <= 1; side += 2) {
      double back = angle + Math.PI + side * HEAD_ANGLE;
      g.draw(new Line2D.Double(x1, y1, x1 + HEAD * Math.cos(back), y1 + HEAD * Math.sin(back)));
    }
  }
}
