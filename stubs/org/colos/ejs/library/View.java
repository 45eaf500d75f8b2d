// Stand-in for the simulation runtime's View interface: how the simulation and the model reach the view.
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  void reset();
  void initialize();
  void update();
  Component getComponent(String name);
}
