// Stand-in for the simulation runtime's ControlButton: a JButton element that runs its actions when clicked.
package org.colos.ejs.library.control.swing;

import java.awt.Insets;

import javax.swing.JButton;

public class ControlButton extends ControlSwingElement {

  public ControlButton() {
    super(new JButton());
    ((JButton) component).setMargin(new Insets(0, 0, 0, 0));
    ((JButton) component).addActionListener(event -> runActions());
  }

  protected void apply(String property, String value) {
    if (property.equals("text")) ((JButton) component).setText(value);
    else super.apply(property, value);
  }
}
