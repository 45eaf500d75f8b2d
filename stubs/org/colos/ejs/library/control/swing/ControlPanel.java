// Stand-in for the simulation runtime's ControlPanel: a JPanel element with a layout.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ControlPanel extends ControlSwingElement {

  public ControlPanel() {
    super(new JPanel(new BorderLayout()));
  }

  protected void apply(String property, String value) {
    if (property.equals("layout")) component.setLayout(layout(value, component));
    else super.apply(property, value);
  }

  /** A layout given as "border", "border:h,v", "grid:rows,cols,h,v" or "vbox". */
  static LayoutManager layout(String value, Container container) {
    String[] parts = value.split(":");
    if (parts[0].equals("vbox")) return new BoxLayout(container, BoxLayout.Y_AXIS);
    int[] numbers = parts.length > 1 ? integers(parts[1]) : new int[] { 0, 0 };
    if (parts[0].equals("grid")) return new GridLayout(numbers[0], numbers[1], numbers[2], numbers[3]);
    return new BorderLayout(numbers[0], numbers[1]);
  }
}
