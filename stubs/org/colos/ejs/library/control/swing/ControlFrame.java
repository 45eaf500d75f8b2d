// Stand-in for the simulation runtime's ControlFrame: a window element showing a JFrame.
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  private JFrame frame;

  public Object getObject() { return frame; }

  protected void attach(EjsControl control, String name) {
    super.attach(control, name);
    frame = control.getReplacementFrame(name) instanceof JFrame ? (JFrame) control.getReplacementFrame(name) : new JFrame();
    window = frame;
  }

  protected void apply(String property, String value) {
    int[] numbers;
    switch (property) {
      case "title": frame.setTitle(value); break;
      case "layout": frame.getContentPane().setLayout(ControlPanel.layout(value, frame.getContentPane())); break;
      case "visible": show(Boolean.parseBoolean(value)); break;
      case "resizable": frame.setResizable(Boolean.parseBoolean(value)); break;
      case "background": frame.getContentPane().setBackground(color(value)); break;
      case "size":
        numbers = integers(value);
        frame.setSize(numbers[0], numbers[1]);
        break;
      case "location":
        numbers = integers(value);
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        int screen = EjsControl.getDefaultScreen();
        Rectangle bounds = screens[screen >= 0 && screen < screens.length ? screen : 0].getDefaultConfiguration().getBounds();
        frame.setLocation(bounds.x + numbers[0], bounds.y + numbers[1]);
        break;
      case "exit": if (Boolean.parseBoolean(value)) exitOnClose(); break;
      default: // waitForReset: there is nothing to wait for here
    }
  }

  /** Closing the frame frees the model and, but in launcher mode, ends the program. */
  private void exitOnClose() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        control.getSimulation().getModel()._freeMemory();
        frame.dispose();
        if (!OSPRuntime.isLauncherMode()) System.exit(0);
      }
    });
  }
}
