// Stand-in for the part the simulation runtime's drawable elements share: place, size, visibility and colour.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

public abstract class ControlElement2D extends ControlElement {
  protected final Element element;

  protected ControlElement2D(Element element) {
    this.element = element;
  }

  public Object getObject() { return element; }

  protected void apply(String property, String value) {
    switch (property) {
      case "x": element.setX(Double.parseDouble(value)); break;
      case "y": element.setY(Double.parseDouble(value)); break;
      case "sizex": case "sizeX": element.setSizeX(Double.parseDouble(value)); break;
      case "sizey": case "sizeY": element.setSizeY(Double.parseDouble(value)); break;
      case "visible": element.setVisible(Boolean.parseBoolean(value)); break;
      case "color": case "lineColor": element.setColor(color(value)); break;
      default: // these drawables are not interactive, and have no second colour or fill
    }
  }
}
