// Stand-in for the simulation runtime's InteractiveImage: an image centred on x,y, sized sizeX by sizeY.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class InteractiveImage extends Element {
  private Image image;

  public void setImage(Image image) { this.image = image; }

  protected void draw(DrawingPanel2D panel, Graphics2D g) {
    if (image == null) return;
    Rectangle2D box = box(panel);
    g.drawImage(image, (int) box.getX(), (int) box.getY(), (int) box.getWidth(), (int) box.getHeight(), null);
  }
}
