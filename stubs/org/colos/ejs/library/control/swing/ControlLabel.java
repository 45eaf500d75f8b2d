// Stand-in for the simulation runtime's ControlLabel: a JLabel element.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class ControlLabel extends ControlSwingElement {

  public ControlLabel() {
    super(new JLabel());
  }

  protected void apply(String property, String value) {
    JLabel label = (JLabel) component;
    if (property.equals("text")) label.setText(value);
    else if (property.equals("alignment")) {
      try { label.setHorizontalAlignment(SwingConstants.class.getField(value.trim()).getInt(null)); }
      catch (ReflectiveOperationException exc) { throw new IllegalArgumentException("No alignment " + value, exc); }
    }
    else super.apply(property, value);
  }
}
