// Stand-in for the simulation runtime's ElementText: a text drawn centred on x,y.
package org.opensourcephysics.drawing2d;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class ElementText extends Element {
  private String text = "";
  private Font font;

  public void setText(String text) { this.text = text; }
  public void setFont(Font font) { this.font = font; }

  protected void draw(DrawingPanel2D panel, Graphics2D g) {
    if (font != null) g.setFont(font);
    FontMetrics metrics = g.getFontMetrics();
    g.drawString(text, (float) panel.xToPix(x) - metrics.stringWidth(text) / 2f, (float) panel.yToPix(y) + metrics.getAscent() / 2f);
  }
}
