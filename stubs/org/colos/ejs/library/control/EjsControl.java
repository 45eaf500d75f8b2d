// Stand-in for the simulation runtime's EjsControl: a table of model variables and the view elements bound to them.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JFrame;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {
  private static int defaultScreen = 0;
  private final Simulation simulation;
  private final String replaceName;
  private final Frame replaceOwnerFrame;
  private final Map<String,Object> values = new HashMap<String,Object>();
  private final Map<String,Object> targets = new HashMap<String,Object>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
  private URL userCodebase;

  /** The window element named replaceName uses replaceOwnerFrame instead of a frame of its own. */
  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
    this.replaceOwnerFrame = replaceOwnerFrame;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  /** Writes the model's variables into the table. */
  public abstract void propagateValues();

  public Simulation getSimulation() { return simulation; }

  /** The frame the named window element must use, or null when it makes its own. */
  public Frame getReplacementFrame(String name) {
    return name.equals(replaceName) ? replaceOwnerFrame : null;
  }

  public void setValue(String name, double value) { values.put(name, value); }
  public void setValue(String name, boolean value) { values.put(name, value); }
  public double getDouble(String name) { return values.get(name) instanceof Double ? (Double) values.get(name) : 0; }
  public boolean getBoolean(String name) { return Boolean.TRUE.equals(values.get(name)); }

  boolean isVariable(String name) { return values.containsKey(name); }

  /** The text of a variable's value, or of the result of a %target.method()% call. */
  String read(String binding) {
    if (binding.startsWith("%")) return String.valueOf(call(binding.substring(1, binding.length() - 1)));
    return String.valueOf(values.get(binding));
  }

  /** Runs a call "target.method()", or "method()" on the simulation, and returns its result. */
  Object call(String call) {
    String path = call.trim().replace("()", "");
    int dot = path.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(path.substring(0, dot));
    try {
      return target.getClass().getMethod(path.substring(dot + 1)).invoke(target);
    } catch (InvocationTargetException exc) {
      throw new IllegalStateException(call, exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(call, exc);
    }
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.attach(this, name);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return getElement(name); }

  /** The element's Swing component; for a frame, its content pane. Null for an unknown name. */
  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    if (element == null) return null;
    Object object = element.getObject();
    return object instanceof JFrame ? ((JFrame) object).getContentPane() : (Component) object;
  }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }
  public URL getUserCodebase() { return userCodebase; }

  /** Pushes the model's values to the elements bound to them and refreshes every element. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void reset() { initialize(); }

  public void initialize() {
    for (ControlElement element : elements.values()) element.clear();
  }

  // Nothing in this view is edited by hand, so these only record the request
  public void addListener(String variable) { }
  public void setUpdateSimulation(boolean update) { }
  public void addElementsMenuEntries() { }
}
