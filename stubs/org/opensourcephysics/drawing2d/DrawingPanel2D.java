// Stand-in for the simulation runtime's DrawingPanel2D: a panel that draws its elements between fixed world limits.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  private final double[] limits = { -1, 1, -1, 1 };
  private final List<Element> drawables = new CopyOnWriteArrayList<Element>();
  private boolean square;
  private double scaleX = 1, scaleY = 1, left, top;

  /** Sets the world limit minimumX (0), maximumX (1), minimumY (2) or maximumY (3). */
  public void setLimit(int index, double value) { limits[index] = value; }
  /** With a square aspect one world unit is as long on both axes. */
  public void setSquareAspect(boolean square) { this.square = square; }
  public void addDrawable(Element element) { drawables.add(element); }

  public double xToPix(double x) { return left + (x - limits[0]) * scaleX; }
  public double yToPix(double y) { return top + (limits[3] - y) * scaleY; }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    scaleX = getWidth() / (limits[1] - limits[0]);
    scaleY = getHeight() / (limits[3] - limits[2]);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    left = (getWidth() - scaleX * (limits[1] - limits[0])) / 2;
    top = (getHeight() - scaleY * (limits[3] - limits[2])) / 2;
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : drawables) {
      if (!element.visible) continue;
      g.setColor(element.color);
      element.draw(this, g);
    }
  }
}
