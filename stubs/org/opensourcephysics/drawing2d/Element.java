// Stand-in for the part the simulation runtime's drawables share: a place and size in world units, visibility and colour.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public abstract class Element {
  protected double x, y, sizeX, sizeY;
  protected boolean visible = true;
  protected Color color = Color.BLACK;

  public void setX(double x) { this.x = x; }
  public void setY(double y) { this.y = y; }
  public void setSizeX(double sizeX) { this.sizeX = sizeX; }
  public void setSizeY(double sizeY) { this.sizeY = sizeY; }
  public void setVisible(boolean visible) { this.visible = visible; }
  public void setColor(Color color) { this.color = color; }

  /** Draws the element on the panel, in the panel's pixels. */
  protected abstract void draw(DrawingPanel2D panel, Graphics2D g);

  /** The pixel box of size sizeX by sizeY centred on x,y. */
  protected Rectangle2D box(DrawingPanel2D panel) {
    double left = panel.xToPix(x - sizeX / 2), top = panel.yToPix(y + sizeY / 2);
    return new Rectangle2D.Double(left, top, panel.xToPix(x + sizeX / 2) - left, panel.yToPix(y - sizeY / 2) - top);
  }
}
