// Stand-in for the simulation runtime's InteractiveTrace: the points x,y has passed, as markers and, if connected, a line.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class InteractiveTrace extends Element {
  private final List<double[]> points = new ArrayList<double[]>();
  private int maximumPoints = 0;
  private boolean connected = true;
  private double markerSize = 0;

  public void setMaximumPoints(int maximumPoints) { this.maximumPoints = maximumPoints; }
  public void setConnected(boolean connected) { this.connected = connected; }
  public void setMarkerSize(double markerSize) { this.markerSize = markerSize; }

  /** Adds the point x,y, dropping the oldest one past the maximum (0 keeps them all). */
  public synchronized void addPoint() {
    points.add(new double[] { x, y });
    if (maximumPoints > 0 && points.size() > maximumPoints) points.remove(0);
  }

  public synchronized void clear() { points.clear(); }

  public synchronized int getNumberOfPoints() { return points.size(); }

  protected synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    Path2D.Double line = new Path2D.Double();
    for (double[] point : points) {
      double px = panel.xToPix(point[0]), py = panel.yToPix(point[1]);
      if (line.getCurrentPoint() == null) line.moveTo(px, py);
      else line.lineTo(px, py);
      if (markerSize > 0) g.fill(new Ellipse2D.Double(px - markerSize / 2, py - markerSize / 2, markerSize, markerSize));
    }
    if (connected) g.draw(line);
  }
}
