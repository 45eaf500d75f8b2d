// Stand-in for the part the simulation runtime's Swing elements share: size, background, font, enabled and border.
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlSwingElement extends ControlElement {
  protected final JComponent component;

  protected ControlSwingElement(JComponent component) {
    this.component = component;
  }

  public Object getObject() { return component; }

  protected void apply(String property, String value) {
    switch (property) {
      case "size":
        int[] size = integers(value);
        component.setPreferredSize(new Dimension(size[0], size[1]));
        break;
      case "background": component.setBackground(color(value)); break;
      case "font": component.setFont(font(value)); break;
      case "enabled": component.setEnabled(Boolean.parseBoolean(value)); break;
      case "border":
        int[] insets = integers(value);
        component.setBorder(new EmptyBorder(insets[0], insets[1], insets[2], insets[3]));
        break;
      default: // what this element has no use for
    }
  }
}
