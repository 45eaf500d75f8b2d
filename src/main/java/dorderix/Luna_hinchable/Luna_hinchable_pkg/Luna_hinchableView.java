/*
 * Connects a simulation model to its Swing window and keeps the two in step. The constructor
 * builds a side panel with labels and buttons, plus a drawing panel that shows a moon image, a
 * white particle, a red force arrow and a trace, and then registers a listener for each mirrored
 * model variable. Values flow both ways: propagateValues copies model fields into the view under
 * their variable names, and read(name) copies one named view value back into the matching model
 * field. A boolean flag per variable sits between them. blockVariable clears the flag so
 * propagateValues stops pushing that variable, and read or reset sets it again.
 */
package dorderix.Luna_hinchable.Luna_hinchable_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementText;

/**
 * Inherits from EjsControl the named-element registry (addElement, getElement, setProperty) and
 * the variable store (setValue, getDouble, getBoolean) that every method here uses. The View
 * interface is what the simulation calls on it.
 */
class Luna_hinchableView extends EjsControl implements View {

	/**
	 * Queried only for its play and pause state in propagateValues.
	 */
	private Luna_hinchableSimulation _simulation;
	/**
	 * The model's public fields are read and written directly by name. The constructor also stores
	 * this view in _model._view, so model and view reference each other.
	 */
	private Luna_hinchable _model;

	// --------------------------
	// Public variables
	// --------------------------

	public Component mainFrame;
	/**
	 * Handles to the built Swing and drawing objects, cast from getObject() in createControl. They
	 * are null until createControl has run.
	 */
	public JPanel panel;
	public JPanel b;
	public JPanel a;
	public JLabel Etiqueta;
	public JLabel Etiqueta2;
	public JLabel Etiqueta22;
	public JPanel m;
	public JPanel d;
	public JButton Lanzar;
	public JButton Play;
	public JButton Pause;
	public JButton reset;
	/**
	 * World-coordinate panel that is the parent of every graphic element below.
	 */
	public DrawingPanel2D drawingPanel;
	public InteractiveImage Luna;
	public InteractiveImage LunaGrande;
	public InteractiveParticle masa2;
	public InteractiveArrow Ft;
	public InteractiveTrace traza;
	/**
	 * Text element drawn inside drawingPanel at fixed world coordinates.
	 */
	public ElementText dorderix2;

	// --------------------------
	// Private variables
	// --------------------------

	// Whether each model variable may be pushed to the view
	private boolean __time_canBeChanged__ = true, __dt_canBeChanged__ = true, __G_canBeChanged__ = true, __minimum_canBeChanged__ = true, __maximum_canBeChanged__ = true, __minimumY_canBeChanged__ = true, __maximumY_canBeChanged__ = true, __Ec_canBeChanged__ = true, __Ep_canBeChanged__ = true, __Et_canBeChanged__ = true, __listo_canBeChanged__ = true, __ejecutandose_canBeChanged__ = true, __fase0_canBeChanged__ = true, __fase1_canBeChanged__ = true, __fase2_canBeChanged__ = true, __fase2b_canBeChanged__ = true, __fase3_canBeChanged__ = true, __fase4_canBeChanged__ = true, __crecimiento_canBeChanged__ = true, __mensaje_canBeChanged__ = true, __traza_canBeChanged__ = true, __luna_canBeChanged__ = true, __lunaGrande_canBeChanged__ = true, __masa1_canBeChanged__ = true, __diametro1_canBeChanged__ = true, __yLg_canBeChanged__ = true, __anchoLg_canBeChanged__ = true, __altoLg_canBeChanged__ = true, __masa2_canBeChanged__ = true, __diametro2ampliado_canBeChanged__ = true, __x_canBeChanged__ = true, __y_canBeChanged__ = true, __vxo_canBeChanged__ = true, __vx_canBeChanged__ = true, __vy_canBeChanged__ = true, __v_canBeChanged__ = true, __Ftx_canBeChanged__ = true, __Fty_canBeChanged__ = true;

	// --------------------------
	// Constructor
	// --------------------------

	public Luna_hinchableView(Luna_hinchableSimulation simulation, String _viewName, Frame _ownerFrame) {
		// The base control must exist before the targets, elements and listeners below are added
		// to it.
		super(simulation, _viewName, _ownerFrame);
		_simulation = simulation;
		_model = (Luna_hinchable) simulation.getModel();
		// Back-reference so the model can reach this view; it is set before _resetModel so the
		// model already has it during its reset.
		_model._view = this;
		// Registers the simulation and model under these names, so action strings such as
		// "_model._method_for_Lanzar_action()" can find their object.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model is reset before initialize and the first update, so the view starts from the
		// model's initial values.
		_model._resetModel();
		initialize();
		// Turned off while the window is built and turned back on once all elements exist and hold
		// current values.
		setUpdateSimulation(false);
		try {
			// If jnlp.codebase is unset, getProperty returns null and new URL(null) throws
			// MalformedURLException. The empty catch then leaves the codebase unset, so startup
			// goes on without it.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception exc) {
		}
		// This first update runs before any element exists.
		update();
		// Elements are Swing components and are created on the event dispatch thread. When the
		// constructor already runs there it calls createControl directly, because invokeAndWait
		// throws an Error if called from that thread.
		if (javax.swing.SwingUtilities.isEventDispatchThread())
			createControl();
		else {
			try {
				// invokeAndWait blocks until createControl has finished, so the menu entries and
				// the update that follow see every element.
				javax.swing.SwingUtilities.invokeAndWait(new Runnable() {

					public void run() {
						createControl();
					}
				});
			} catch (java.lang.reflect.InvocationTargetException exc) {
				// On failure only a stack trace is printed and construction continues, possibly
				// with some elements never created.
				exc.printStackTrace();
			} catch (InterruptedException exc) {
				exc.printStackTrace();
			}
		}
		addElementsMenuEntries();
		// Unlike the update at 86, this one reaches the created elements and gives them the
		// model's current values.
		update();
		setUpdateSimulation(true);
		// Each name must match exactly the strings tested in read, propagateValues and
		// blockVariable. A misspelt name here would leave that variable unsynchronised.
		addListener("time");
		addListener("dt");
		addListener("G");
		addListener("minimum");
		addListener("maximum");
		addListener("minimumY");
		addListener("maximumY");
		addListener("Ec");
		addListener("Ep");
		addListener("Et");
		addListener("listo");
		addListener("ejecutandose");
		addListener("fase0");
		addListener("fase1");
		addListener("fase2");
		addListener("fase2b");
		addListener("fase3");
		addListener("fase4");
		addListener("crecimiento");
		addListener("mensaje");
		addListener("traza");
		addListener("luna");
		addListener("lunaGrande");
		addListener("masa1");
		addListener("diametro1");
		addListener("yLg");
		addListener("anchoLg");
		addListener("altoLg");
		addListener("masa2");
		addListener("diametro2ampliado");
		addListener("x");
		addListener("y");
		addListener("vxo");
		addListener("vx");
		addListener("vy");
		addListener("v");
		addListener("Ftx");
		addListener("Fty");
	}

	// --------------------------
	// Public methods
	// --------------------------

	public void read() {
	}

	/**
	 * Copies one value from the view into the model. Numeric variables go through getDouble and
	 * flags through getBoolean, so each branch must use the getter that fits the field's type. The
	 * tests are independent ifs, but the names differ, so at most one branch runs. An unknown name
	 * matches nothing, and so does null, since "x".equals(null) is false; either way nothing
	 * changes. Each branch also sets its flag to true, which ends any block from blockVariable.
	 */
	public void read(String _vName) {
		if ("time".equals(_vName)) {
			_model.time = getDouble("time");
			// Example: after blockVariable("time"), propagateValues skips time. read("time")
			// stores the view's value in _model.time and, through this line, lets the next
			// propagateValues push time again.
			__time_canBeChanged__ = true;
		}
		if ("dt".equals(_vName)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("G".equals(_vName)) {
			_model.G = getDouble("G");
			__G_canBeChanged__ = true;
		}
		if ("minimum".equals(_vName)) {
			_model.minimum = getDouble("minimum");
			__minimum_canBeChanged__ = true;
		}
		if ("maximum".equals(_vName)) {
			_model.maximum = getDouble("maximum");
			__maximum_canBeChanged__ = true;
		}
		if ("minimumY".equals(_vName)) {
			_model.minimumY = getDouble("minimumY");
			__minimumY_canBeChanged__ = true;
		}
		if ("maximumY".equals(_vName)) {
			_model.maximumY = getDouble("maximumY");
			__maximumY_canBeChanged__ = true;
		}
		if ("Ec".equals(_vName)) {
			_model.Ec = getDouble("Ec");
			__Ec_canBeChanged__ = true;
		}
		if ("Ep".equals(_vName)) {
			_model.Ep = getDouble("Ep");
			__Ep_canBeChanged__ = true;
		}
		if ("Et".equals(_vName)) {
			_model.Et = getDouble("Et");
			__Et_canBeChanged__ = true;
		}
		if ("listo".equals(_vName)) {
			// listo through fase4 are booleans, so these branches read with getBoolean, not
			// getDouble.
			_model.listo = getBoolean("listo");
			__listo_canBeChanged__ = true;
		}
		if ("ejecutandose".equals(_vName)) {
			_model.ejecutandose = getBoolean("ejecutandose");
			__ejecutandose_canBeChanged__ = true;
		}
		if ("fase0".equals(_vName)) {
			_model.fase0 = getBoolean("fase0");
			__fase0_canBeChanged__ = true;
		}
		if ("fase1".equals(_vName)) {
			_model.fase1 = getBoolean("fase1");
			__fase1_canBeChanged__ = true;
		}
		if ("fase2".equals(_vName)) {
			_model.fase2 = getBoolean("fase2");
			__fase2_canBeChanged__ = true;
		}
		if ("fase2b".equals(_vName)) {
			_model.fase2b = getBoolean("fase2b");
			__fase2b_canBeChanged__ = true;
		}
		if ("fase3".equals(_vName)) {
			_model.fase3 = getBoolean("fase3");
			__fase3_canBeChanged__ = true;
		}
		if ("fase4".equals(_vName)) {
			_model.fase4 = getBoolean("fase4");
			__fase4_canBeChanged__ = true;
		}
		if ("crecimiento".equals(_vName)) {
			// crecimiento is numeric, unlike the boolean flags around it, so it is read with
			// getDouble.
			_model.crecimiento = getDouble("crecimiento");
			__crecimiento_canBeChanged__ = true;
		}
		if ("mensaje".equals(_vName)) {
			// mensaje and the four display flags after it are booleans again.
			_model.mensaje = getBoolean("mensaje");
			__mensaje_canBeChanged__ = true;
		}
		if ("traza".equals(_vName)) {
			_model.traza = getBoolean("traza");
			__traza_canBeChanged__ = true;
		}
		if ("luna".equals(_vName)) {
			_model.luna = getBoolean("luna");
			__luna_canBeChanged__ = true;
		}
		if ("lunaGrande".equals(_vName)) {
			_model.lunaGrande = getBoolean("lunaGrande");
			__lunaGrande_canBeChanged__ = true;
		}
		if ("masa1".equals(_vName)) {
			_model.masa1 = getDouble("masa1");
			__masa1_canBeChanged__ = true;
		}
		if ("diametro1".equals(_vName)) {
			_model.diametro1 = getDouble("diametro1");
			__diametro1_canBeChanged__ = true;
		}
		if ("yLg".equals(_vName)) {
			_model.yLg = getDouble("yLg");
			__yLg_canBeChanged__ = true;
		}
		if ("anchoLg".equals(_vName)) {
			_model.anchoLg = getDouble("anchoLg");
			__anchoLg_canBeChanged__ = true;
		}
		if ("altoLg".equals(_vName)) {
			_model.altoLg = getDouble("altoLg");
			__altoLg_canBeChanged__ = true;
		}
		if ("masa2".equals(_vName)) {
			_model.masa2 = getDouble("masa2");
			__masa2_canBeChanged__ = true;
		}
		if ("diametro2ampliado".equals(_vName)) {
			_model.diametro2ampliado = getDouble("diametro2ampliado");
			__diametro2ampliado_canBeChanged__ = true;
		}
		if ("x".equals(_vName)) {
			_model.x = getDouble("x");
			__x_canBeChanged__ = true;
		}
		if ("y".equals(_vName)) {
			_model.y = getDouble("y");
			__y_canBeChanged__ = true;
		}
		if ("vxo".equals(_vName)) {
			_model.vxo = getDouble("vxo");
			__vxo_canBeChanged__ = true;
		}
		if ("vx".equals(_vName)) {
			_model.vx = getDouble("vx");
			__vx_canBeChanged__ = true;
		}
		if ("vy".equals(_vName)) {
			_model.vy = getDouble("vy");
			__vy_canBeChanged__ = true;
		}
		if ("v".equals(_vName)) {
			_model.v = getDouble("v");
			__v_canBeChanged__ = true;
		}
		if ("Ftx".equals(_vName)) {
			_model.Ftx = getDouble("Ftx");
			__Ftx_canBeChanged__ = true;
		}
		if ("Fty".equals(_vName)) {
			_model.Fty = getDouble("Fty");
			__Fty_canBeChanged__ = true;
		}
	}

	/**
	 * Pushes model state into the view's variable store, and the bound element properties read
	 * from there.
	 */
	public void propagateValues() {
		// The two play-state values are pushed on every call, with no flag guarding them.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Each remaining variable is pushed only while its flag is true. This keeps a blocked
		// variable from having its view value overwritten by the model.
		if (__time_canBeChanged__)
			setValue("time", _model.time);
		if (__dt_canBeChanged__)
			setValue("dt", _model.dt);
		if (__G_canBeChanged__)
			setValue("G", _model.G);
		if (__minimum_canBeChanged__)
			setValue("minimum", _model.minimum);
		if (__maximum_canBeChanged__)
			setValue("maximum", _model.maximum);
		if (__minimumY_canBeChanged__)
			setValue("minimumY", _model.minimumY);
		if (__maximumY_canBeChanged__)
			setValue("maximumY", _model.maximumY);
		if (__Ec_canBeChanged__)
			setValue("Ec", _model.Ec);
		if (__Ep_canBeChanged__)
			setValue("Ep", _model.Ep);
		if (__Et_canBeChanged__)
			setValue("Et", _model.Et);
		if (__listo_canBeChanged__)
			setValue("listo", _model.listo);
		if (__ejecutandose_canBeChanged__)
			setValue("ejecutandose", _model.ejecutandose);
		if (__fase0_canBeChanged__)
			setValue("fase0", _model.fase0);
		if (__fase1_canBeChanged__)
			setValue("fase1", _model.fase1);
		if (__fase2_canBeChanged__)
			setValue("fase2", _model.fase2);
		if (__fase2b_canBeChanged__)
			setValue("fase2b", _model.fase2b);
		if (__fase3_canBeChanged__)
			setValue("fase3", _model.fase3);
		if (__fase4_canBeChanged__)
			setValue("fase4", _model.fase4);
		if (__crecimiento_canBeChanged__)
			setValue("crecimiento", _model.crecimiento);
		if (__mensaje_canBeChanged__)
			setValue("mensaje", _model.mensaje);
		if (__traza_canBeChanged__)
			setValue("traza", _model.traza);
		if (__luna_canBeChanged__)
			setValue("luna", _model.luna);
		if (__lunaGrande_canBeChanged__)
			setValue("lunaGrande", _model.lunaGrande);
		if (__masa1_canBeChanged__)
			setValue("masa1", _model.masa1);
		if (__diametro1_canBeChanged__)
			setValue("diametro1", _model.diametro1);
		if (__yLg_canBeChanged__)
			setValue("yLg", _model.yLg);
		if (__anchoLg_canBeChanged__)
			setValue("anchoLg", _model.anchoLg);
		if (__altoLg_canBeChanged__)
			setValue("altoLg", _model.altoLg);
		if (__masa2_canBeChanged__)
			setValue("masa2", _model.masa2);
		if (__diametro2ampliado_canBeChanged__)
			setValue("diametro2ampliado", _model.diametro2ampliado);
		if (__x_canBeChanged__)
			setValue("x", _model.x);
		if (__y_canBeChanged__)
			setValue("y", _model.y);
		if (__vxo_canBeChanged__)
			setValue("vxo", _model.vxo);
		if (__vx_canBeChanged__)
			setValue("vx", _model.vx);
		if (__vy_canBeChanged__)
			setValue("vy", _model.vy);
		if (__v_canBeChanged__)
			setValue("v", _model.v);
		if (__Ftx_canBeChanged__)
			setValue("Ftx", _model.Ftx);
		if (__Fty_canBeChanged__)
			setValue("Fty", _model.Fty);
	}

	/**
	 * Stops propagateValues from pushing one variable. The flag stays false until read with the
	 * same name or reset sets it again. An unknown or null name changes nothing, and repeated
	 * calls have the same effect as one.
	 */
	public void blockVariable(String _vName) {
		if ("time".equals(_vName))
			__time_canBeChanged__ = false;
		if ("dt".equals(_vName))
			__dt_canBeChanged__ = false;
		if ("G".equals(_vName))
			__G_canBeChanged__ = false;
		if ("minimum".equals(_vName))
			__minimum_canBeChanged__ = false;
		if ("maximum".equals(_vName))
			__maximum_canBeChanged__ = false;
		if ("minimumY".equals(_vName))
			__minimumY_canBeChanged__ = false;
		if ("maximumY".equals(_vName))
			__maximumY_canBeChanged__ = false;
		if ("Ec".equals(_vName))
			__Ec_canBeChanged__ = false;
		if ("Ep".equals(_vName))
			__Ep_canBeChanged__ = false;
		if ("Et".equals(_vName))
			__Et_canBeChanged__ = false;
		if ("listo".equals(_vName))
			__listo_canBeChanged__ = false;
		if ("ejecutandose".equals(_vName))
			__ejecutandose_canBeChanged__ = false;
		if ("fase0".equals(_vName))
			__fase0_canBeChanged__ = false;
		if ("fase1".equals(_vName))
			__fase1_canBeChanged__ = false;
		if ("fase2".equals(_vName))
			__fase2_canBeChanged__ = false;
		if ("fase2b".equals(_vName))
			__fase2b_canBeChanged__ = false;
		if ("fase3".equals(_vName))
			__fase3_canBeChanged__ = false;
		if ("fase4".equals(_vName))
			__fase4_canBeChanged__ = false;
		if ("crecimiento".equals(_vName))
			__crecimiento_canBeChanged__ = false;
		if ("mensaje".equals(_vName))
			__mensaje_canBeChanged__ = false;
		if ("traza".equals(_vName))
			__traza_canBeChanged__ = false;
		if ("luna".equals(_vName))
			__luna_canBeChanged__ = false;
		if ("lunaGrande".equals(_vName))
			__lunaGrande_canBeChanged__ = false;
		if ("masa1".equals(_vName))
			__masa1_canBeChanged__ = false;
		if ("diametro1".equals(_vName))
			__diametro1_canBeChanged__ = false;
		if ("yLg".equals(_vName))
			__yLg_canBeChanged__ = false;
		if ("anchoLg".equals(_vName))
			__anchoLg_canBeChanged__ = false;
		if ("altoLg".equals(_vName))
			__altoLg_canBeChanged__ = false;
		if ("masa2".equals(_vName))
			__masa2_canBeChanged__ = false;
		if ("diametro2ampliado".equals(_vName))
			__diametro2ampliado_canBeChanged__ = false;
		if ("x".equals(_vName))
			__x_canBeChanged__ = false;
		if ("y".equals(_vName))
			__y_canBeChanged__ = false;
		if ("vxo".equals(_vName))
			__vxo_canBeChanged__ = false;
		if ("vx".equals(_vName))
			__vx_canBeChanged__ = false;
		if ("vy".equals(_vName))
			__vy_canBeChanged__ = false;
		if ("v".equals(_vName))
			__v_canBeChanged__ = false;
		if ("Ftx".equals(_vName))
			__Ftx_canBeChanged__ = false;
		if ("Fty".equals(_vName))
			__Fty_canBeChanged__ = false;
	}

	// --------------------------
	// Private initialize methods
	// --------------------------

	private void createControl() {
		// An invisible 100 by 100 frame that waits for reset. No other element names it as parent.
		addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
		// Top-level window with border layout, fixed at 614 by 524 and not resizable. With exit
		// set to true, closing it ends the application. Every visible element descends from it.
		mainFrame = (Component) addElement(new ControlFrame(), "mainFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("waitForReset", "true").setProperty("title", "Luna de volumen creciente - sim-site.example").setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "54,7").setProperty("size", "614,524").setProperty("resizable", "false").getObject();
		// Left column, 90 wide, holding all text and buttons. The drawing panel takes the centre
		// of the frame.
		panel = (JPanel) addElement(new ControlPanel(), "panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "mainFrame").setProperty("layout", "border:0,0").setProperty("size", "90,520").setProperty("border", "0,0,0,0").getObject();
		b = (JPanel) addElement(new ControlPanel(), "b").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "panel").setProperty("layout", "border").getObject();
		// grid:0,1 means one column with as many rows as needed, so the three labels stack
		// vertically in the order they are added.
		a = (JPanel) addElement(new ControlPanel(), "a").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north").setProperty("parent", "b").setProperty("layout", "grid:0,1,0,0").setProperty("size", "90,40").setProperty("border", "0,0,0,0").getObject();
		Etiqueta = (JLabel) addElement(new ControlLabel(), "Etiqueta").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "a").setProperty("text", "  velocidad de").setProperty("alignment", "LEFT").setProperty("size", "90,20").getObject();
		// These three labels add no variable bindings, so their text stays fixed.
		Etiqueta2 = (JLabel) addElement(new ControlLabel(), "Etiqueta2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "a").setProperty("text", "  lanzamiento").setProperty("size", "90,20").getObject();
		Etiqueta22 = (JLabel) addElement(new ControlLabel(), "Etiqueta22").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "a").setProperty("text", "  6500 km/h").setProperty("size", "90,20").getObject();
		// Vertical box in the centre of b; no element here is added to it.
		m = (JPanel) addElement(new ControlPanel(), "m").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "b").setProperty("layout", "vbox").setProperty("size", "90,60").setProperty("border", "0,0,0,0").getObject();
		// One-column grid, 120 high, that stacks the four buttons. At 30 each they fill its height
		// exactly.
		d = (JPanel) addElement(new ControlPanel(), "d").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "b").setProperty("layout", "grid:0,1,0,0").setProperty("size", "90,120").setProperty("border", "0,0,0,0").getObject();
		// enabled is bound to the model variable listo, so this button is clickable only while
		// listo is true. Clicking runs the named model method.
		Lanzar = (JButton) addElement(new ControlButton(), "Lanzar").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "north").setProperty("parent", "d").setProperty("text", "lanzar").setProperty("enabled", "listo").setProperty("action", "_model._method_for_Lanzar_action()").setProperty("size", "90,30").setProperty("font", "Dialog,PLAIN,20").getObject();
		// Play, Pause and reset all bind enabled to ejecutandose, so the three are enabled or
		// disabled together.
		Play = (JButton) addElement(new ControlButton(), "Play").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "d").setProperty("text", "play").setProperty("enabled", "ejecutandose").setProperty("action", "_model._method_for_Play_action()").setProperty("size", "90,30").setProperty("font", "Dialog,PLAIN,20").getObject();
		Pause = (JButton) addElement(new ControlButton(), "Pause").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "d").setProperty("text", "pause").setProperty("enabled", "ejecutandose").setProperty("action", "_model._method_for_Pause_action()").setProperty("size", "90,30").setProperty("font", "Dialog,PLAIN,20").getObject();
		reset = (JButton) addElement(new ControlButton(), "reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "d").setProperty("text", "reset").setProperty("enabled", "ejecutandose").setProperty("action", "_model._method_for_reset_action()").setProperty("size", "90,30").setProperty("font", "Dialog,PLAIN,20").getObject();
		// Autoscale is off, and the axis limits come from the model variables minimum, maximum,
		// minimumY and maximumY, so the model sets the visible region. square keeps one scale on
		// both axes, so circles stay round.
		drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "drawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "mainFrame").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "minimum").setProperty("maximumX", "maximum").setProperty("minimumY", "minimumY").setProperty("maximumY", "maximumY").setProperty("square", "true").setProperty("size", "520,520").setProperty("background", "black").getObject();
		// Fixed position in world units. The %...% form makes width and height come from calls to
		// model methods instead of variables. Visibility follows luna, and enabled is false.
		Luna = (InteractiveImage) addElement(new ControlImage(), "Luna").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "8000").setProperty("y", "38000").setProperty("sizex", "%_model._method_for_Luna_sizex()%").setProperty("sizey", "%_model._method_for_Luna_sizey()%").setProperty("visible", "luna").setProperty("enabled", "false").setProperty("image", "./LunaNewtoniana.png").getObject();
		// Same image and position as Luna, but its size comes from anchoLg and altoLg and its
		// visibility from lunaGrande. The two booleans choose which moon image shows.
		LunaGrande = (InteractiveImage) addElement(new ControlImage(), "LunaGrande").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "8000").setProperty("y", "38000").setProperty("sizex", "anchoLg").setProperty("sizey", "altoLg").setProperty("visible", "lunaGrande").setProperty("enabled", "false").setProperty("image", "./LunaNewtoniana.png").getObject();
		// Drawn at (x, y) with width and height both set to diametro2ampliado, so the particle
		// keeps a round shape. Its only link to the model is through these variables.
		masa2 = (InteractiveParticle) addElement(new ControlParticle(), "masa2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "diametro2ampliado").setProperty("sizey", "diametro2ampliado").setProperty("enabled", "false").setProperty("color", "white").getObject();
		// Starts at the particle's position (x, y) and spans (Ftx, Fty) in world units, so its
		// drawn length depends on the axis limits as well as on the force components.
		Ft = (InteractiveArrow) addElement(new ControlArrow(), "Ft").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "x").setProperty("y", "y").setProperty("sizex", "Ftx").setProperty("sizey", "Fty").setProperty("enabledSecondary", "false").setProperty("enabled", "false").setProperty("color", "red").setProperty("secondaryColor", "red").setProperty("stroke", "1").getObject();
		// Adds points at (x, y), capped by maxpoints at 1000. Whether the points are joined
		// follows the boolean traza, and each point uses a 1-pixel ellipse marker.
		traza = (InteractiveTrace) addElement(new ControlTrace(), "traza").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "x").setProperty("y", "y").setProperty("visible", "true").setProperty("enabled", "false").setProperty("maxpoints", "1000").setProperty("connected", "traza").setProperty("color", "white").setProperty("style", "ELLIPSE").setProperty("markersize", "1").setProperty("secondaryColor", "white").getObject();
		// Position and size are fixed world coordinates, so the text shows only while the axis
		// limits include that area.
		dorderix2 = (ElementText) addElement(new ControlText2D(), "dorderix2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "drawingPanel").setProperty("x", "1600000").setProperty("y", "-2800000").setProperty("sizeX", "1600000").setProperty("sizeY", "150000").setProperty("visible", "true").setProperty("text", "sim-site.example").setProperty("font", "Monospaced,PLAIN,12").setProperty("lineColor", "DARKGRAY").setProperty("fillColor", "DARKGRAY").getObject();
	}

	// --------------------------
	// Reset method
	// --------------------------

	public void reset() {
		// Only constant properties are reapplied here. Properties bound to model variables, such
		// as button enabling, image sizes and visibility, are left to the variable values.
		getElement("mainFrame").setProperty("title", "Luna de volumen creciente - sim-site.example").setProperty("visible", "true").setProperty("resizable", "false");
		getElement("panel").setProperty("size", "90,520").setProperty("border", "0,0,0,0");
		// b has no constant properties to restore, so it is only looked up.
		getElement("b");
		getElement("a").setProperty("size", "90,40").setProperty("border", "0,0,0,0");
		getElement("Etiqueta").setProperty("text", "  velocidad de").setProperty("alignment", "LEFT").setProperty("size", "90,20");
		getElement("Etiqueta2").setProperty("text", "  lanzamiento").setProperty("size", "90,20");
		getElement("Etiqueta22").setProperty("text", "  6500 km/h").setProperty("size", "90,20");
		getElement("m").setProperty("size", "90,60").setProperty("border", "0,0,0,0");
		getElement("d").setProperty("size", "90,120").setProperty("border", "0,0,0,0");
		getElement("Lanzar").setProperty("text", "lanzar").setProperty("size", "90,30").setProperty("font", "Dialog,PLAIN,20");
		getElement("Play").setProperty("text", "play").setProperty("size", "90,30").setProperty("font", "Dialog,PLAIN,20");
		getElement("Pause").setProperty("text", "pause").setProperty("size", "90,30").setProperty("font", "Dialog,PLAIN,20");
		getElement("reset").setProperty("text", "reset").setProperty("size", "90,30").setProperty("font", "Dialog,PLAIN,20");
		getElement("drawingPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("square", "true").setProperty("size", "520,520").setProperty("background", "black");
		// Luna's size and visibility are not repeated here because they come from model methods
		// and the luna variable.
		getElement("Luna").setProperty("x", "8000").setProperty("y", "38000").setProperty("enabled", "false").setProperty("image", "./LunaNewtoniana.png");
		getElement("LunaGrande").setProperty("x", "8000").setProperty("y", "38000").setProperty("enabled", "false").setProperty("image", "./LunaNewtoniana.png");
		getElement("masa2").setProperty("enabled", "false").setProperty("color", "white");
		getElement("Ft").setProperty("enabledSecondary", "false").setProperty("enabled", "false").setProperty("color", "red").setProperty("secondaryColor", "red").setProperty("stroke", "1");
		// Only the trace's fixed styling is restored here.
		getElement("traza").setProperty("visible", "true").setProperty("enabled", "false").setProperty("maxpoints", "1000").setProperty("color", "white").setProperty("style", "ELLIPSE").setProperty("markersize", "1").setProperty("secondaryColor", "white");
		getElement("dorderix2").setProperty("x", "1600000").setProperty("y", "-2800000").setProperty("sizeX", "1600000").setProperty("sizeY", "150000").setProperty("visible", "true").setProperty("text", "sim-site.example").setProperty("font", "Monospaced,PLAIN,12").setProperty("lineColor", "DARKGRAY").setProperty("fillColor", "DARKGRAY");
		// Every flag is set true again so that the next propagateValues pushes every model value,
		// including any blocked before the reset.
		__time_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__G_canBeChanged__ = true;
		__minimum_canBeChanged__ = true;
		__maximum_canBeChanged__ = true;
		__minimumY_canBeChanged__ = true;
		__maximumY_canBeChanged__ = true;
		__Ec_canBeChanged__ = true;
		__Ep_canBeChanged__ = true;
		__Et_canBeChanged__ = true;
		__listo_canBeChanged__ = true;
		__ejecutandose_canBeChanged__ = true;
		__fase0_canBeChanged__ = true;
		__fase1_canBeChanged__ = true;
		__fase2_canBeChanged__ = true;
		__fase2b_canBeChanged__ = true;
		__fase3_canBeChanged__ = true;
		__fase4_canBeChanged__ = true;
		__crecimiento_canBeChanged__ = true;
		__mensaje_canBeChanged__ = true;
		__traza_canBeChanged__ = true;
		__luna_canBeChanged__ = true;
		__lunaGrande_canBeChanged__ = true;
		__masa1_canBeChanged__ = true;
		__diametro1_canBeChanged__ = true;
		__yLg_canBeChanged__ = true;
		__anchoLg_canBeChanged__ = true;
		__altoLg_canBeChanged__ = true;
		__masa2_canBeChanged__ = true;
		__diametro2ampliado_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__vxo_canBeChanged__ = true;
		__vx_canBeChanged__ = true;
		__vy_canBeChanged__ = true;
		__v_canBeChanged__ = true;
		__Ftx_canBeChanged__ = true;
		__Fty_canBeChanged__ = true;
		// The parent reset runs last, after the fixed properties and flags are back in their
		// starting state.
		super.reset();
	}

}
