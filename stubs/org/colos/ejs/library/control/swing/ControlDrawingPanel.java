// Stand-in for the simulation runtime's ControlDrawingPanel: an element showing a DrawingPanel2D and its drawables.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlSwingElement {

  public ControlDrawingPanel() {
    super(new DrawingPanel2D());
  }

  protected void apply(String property, String value) {
    DrawingPanel2D panel = (DrawingPanel2D) component;
    switch (property) {
      case "minimumX": panel.setLimit(0, Double.parseDouble(value)); break;
      case "maximumX": panel.setLimit(1, Double.parseDouble(value)); break;
      case "minimumY": panel.setLimit(2, Double.parseDouble(value)); break;
      case "maximumY": panel.setLimit(3, Double.parseDouble(value)); break;
      case "square": panel.setSquareAspect(Boolean.parseBoolean(value)); break;
      default: super.apply(property, value); // autoscale is always off here
    }
  }

  protected void addChild(ControlElement child, String position) {
    ((DrawingPanel2D) component).addDrawable((Element) child.getObject());
  }

  protected void refresh() { component.repaint(); }
}
