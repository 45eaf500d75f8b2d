// Stand-in for the simulation runtime's ControlElement: one view element whose properties are constants, variables or calls.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  private final Map<String,String> bindings = new LinkedHashMap<String,String>();
  private String position;
  private String action;
  private String secondAction;

  /** The Swing or drawable object that this element shows. */
  public abstract Object getObject();

  /** Applies one property's value, given as text. */
  protected abstract void apply(String property, String value);

  /** Called once the element has its control and name. */
  protected void attach(EjsControl control, String name) {
    this.control = control;
    this.name = name;
  }

  /** A value naming a variable, or a %target.method()% call, binds the property; anything else is a constant. */
  public ControlElement setProperty(String property, String value) {
    if (value.startsWith("%") && value.endsWith("%") || control.isVariable(value)) {
      bindings.put(property, value);
      apply(property, control.read(value));
      return this;
    }
    bindings.remove(property);
    switch (property) {
      case "parent": control.getElement(value).addChild(this, position); break;
      case "position": position = Character.toUpperCase(value.charAt(0)) + value.substring(1); break;
      case "action": action = value; break;
      case "_ejs_SecondAction_": secondAction = value; break;
      default: apply(property, value);
    }
    return this;
  }

  /** Places a child element inside this one. */
  protected void addChild(ControlElement child, String position) {
    ((Container) control.getComponent(name)).add((Component) child.getObject(), position);
  }

  /** Runs the element's action and then its second action. */
  protected void runActions() {
    if (action != null) control.call(action);
    if (secondAction != null) control.call(secondAction);
  }

  /** Applies the bound properties again, then refreshes the element. */
  void update() {
    for (Map.Entry<String,String> binding : bindings.entrySet()) apply(binding.getKey(), control.read(binding.getValue()));
    refresh();
  }

  /** Runs after each update. */
  protected void refresh() { }

  /** Runs on reset and initialize. */
  protected void clear() { }

  protected static int[] integers(String value) {
    String[] parts = value.split(",");
    int[] result = new int[parts.length];
    for (int i = 0; i < parts.length; i++) result[i] = Integer.parseInt(parts[i].trim());
    return result;
  }

  /** A colour named by one of java.awt.Color's constants, case and underscores ignored. */
  protected static Color color(String value) {
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(value.trim())) {
        try { return (Color) field.get(null); } catch (IllegalAccessException exc) { break; }
      }
    }
    throw new IllegalArgumentException("No colour " + value);
  }

  /** A font given as "Name,STYLE,size". */
  protected static Font font(String value) {
    String[] parts = value.split(",");
    int style = parts[1].contains("BOLD") ? Font.BOLD : parts[1].contains("ITALIC") ? Font.ITALIC : Font.PLAIN;
    return new Font(parts[0].trim(), style, Integer.parseInt(parts[2].trim()));
  }
}
