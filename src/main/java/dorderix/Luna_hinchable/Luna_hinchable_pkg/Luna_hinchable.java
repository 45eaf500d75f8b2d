package dorderix.Luna_hinchable.Luna_hinchable_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.rk.EulerRichardson;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy;
import org.opensourcephysics.tools.ResourceLoader;

public class Luna_hinchable extends Model {

  static {
    __translatorUtil = new TranslatorUtil();
  }

  // Model parameters that can be filled from the command line
  public static boolean _sSwingView = true;
  public static int _sServerPort = -1;
  public static int _getServerPort() { return _sServerPort; }

  // Models and views
  public Luna_hinchableSimulation _simulation = null;
  public Luna_hinchableView _view = null;
  public Luna_hinchable _model = this;

  /**
   * Set up the HTML pages map, where the title can depend on the locale
   */
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();

  public static void _addHtmlPageInfo(String key , String localeName , String pageURL, String pageTitle) {
    Set<HtmlPageInfo> pagesSet = __htmlPagesMap.get(key);
    if ( pagesSet==null ) {
      pagesSet = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(key, pagesSet);
    }
    LocaleItem locale = LocaleItem.getLocaleItem(localeName);
    if ( locale!=null ) {
      pagesSet.add( new HtmlPageInfo(locale, pageURL, pageTitle) );
    }
  }
  /**
   * Prefers an exact locale match and otherwise falls back to the default-locale entry; returns
   * null when the key is unknown.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String key, LocaleItem locale) {
    Set<HtmlPageInfo> pagesSet = __htmlPagesMap.get(key);
    if ( pagesSet==null ) return null;
    HtmlPageInfo defaultItem = null;
    for ( HtmlPageInfo info : pagesSet ) {
      if ( info.getLocaleItem().isDefaultItem() ) defaultItem = info;
      if ( info.getLocaleItem().equals(locale) ) return info;
    }
    return defaultItem;
  }

  public HtmlPageInfo _getHtmlPageInfo(String key, LocaleItem locale) {
    return _getHtmlPageClassInfo(key,locale);
  }

  public static String _getEjsModel() {
    return "/dorderix/Luna_hinchable/Luna_hinchable.ejs";
  }
  public static String _getModelDirectory() {
    return "dorderix/Luna_hinchable/";
  }

  public static Dimension _getEjsAppletDimension() {
    return new Dimension( 614, 524 );
  }



  public static Set<String> _getEjsResources() {
    Set<String> result = new HashSet<String>();
    result.add("/dorderix/Luna_hinchable/LunaNewtoniana.png");
    return result;
  }

  public static boolean _common_initialization(String[] args) {
    String lookandfeel = null;
    boolean windowsDecorated = true;
    if (args != null) {
      for (int i = 0; i<args.length; i++) {
        // The option value is the next argument; a trailing flag with no value throws
        // ArrayIndexOutOfBoundsException.
        if (args[i].equals("-_lookAndFeel")) lookandfeel = args[++i];
        else if (args[i].equals("-_decorateWindows")) windowsDecorated = true;
        else if (args[i].equals("-_doNotDecorateWindows")) windowsDecorated = false;
        else if (args[i].equals("-_noSwingView")) _sSwingView = false;
        else if (args[i].equals("-_serverPort")) {
          // A missing or non-numeric port falls back to -1.
          try { _sServerPort = Integer.parseInt(args[++i]); } 
          catch (Exception exc) { _sServerPort = -1; exc.printStackTrace(); }
        }
      }
    }
    if (lookandfeel!=null) OSPRuntime.setLookAndFeel(windowsDecorated,lookandfeel);
    ResourceLoader.addSearchPath(_getModelDirectory());
   	boolean setPath = false;
   	boolean fromEjs = false;
   	try {
      if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true);
    }	catch (Exception exc) { }
   	try {
      if (System.getProperty("osp_ejs")!=null) { // then it should be Ejs
      	fromEjs = true;
        Simulation.setPathToLibrary("C:/Users/usuario/Desktop/EjsS_5.2/bin/config/");
        setPath = true;
      }
    }	catch (Exception exc) { setPath = false; }
    try {
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    }	catch (Exception exc) { }
    // The library path is set whether or not the osp_ejs property is present.
    if (!setPath) Simulation.setPathToLibrary("C:/Users/usuario/Desktop/EjsS_5.2/bin/config/");
    return true;
  }

  /**
   * Main method to run from the command line
   */
  public static void main(String[] args) {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new Luna_hinchable(args);
  }

  /**
   * The main method, but here the view is returned
   */
  public static JComponent getModelPane(String[] args, JFrame frame) {
    if (!_common_initialization(args)) return null;
    Luna_hinchable _this = new Luna_hinchable("mainFrame",frame,null,null,args,true);
    return (JComponent)_this._getView().getComponent("mainFrame");
  }

  /**
   * Main constructor
   */
  public Luna_hinchable() {
	this(null,null,null,null,null,false);
  }
  /**
   * Main constructor
   */
  public Luna_hinchable(String[] args) {
	this(null,null,null,null,args,true);
  }
  /**
   * Applet constructor
   */
  public Luna_hinchable(String _name, Frame frame, URL _codebase, LauncherApplet _applet,String[] _args, boolean _embedded) {
    // Windows stay hidden while the simulation is built and are only shown when a Swing view is
    // wanted.
    ControlWindow.setKeepHidden(true);
    __theArguments = _args;       // Remember _args
    __theApplet = _applet;        // Remember the applet
    NumberFormat format = NumberFormat.getInstance();
    if ( format instanceof DecimalFormat ) {
      DecimalFormatSymbols symbols = ((DecimalFormat) format).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((DecimalFormat) format).setDecimalFormatSymbols(symbols);
    }
    // Create the simulation
    _simulation = new Luna_hinchableSimulation(this, _name, frame, _codebase, _embedded);
    _simulation.processArguments(_args);
    if (_sSwingView) ControlWindow.setKeepHidden(false);
  }

  public String _getClassEjsModel() {
    return _getEjsModel();
  }
  public Set<String> _getClassEjsResources() {
    return _getEjsResources();
  }
  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }

  /**
   * Gets the View object
   */
  public View _getView()  {
    return _view;
  }

  /**
   * Gets the Simulation object
   */
  public Simulation _getSimulation() {
    return _simulation;
  }
  public int _getPreferredStepsPerDisplay() { return 1; }

  /**
   * Resets the model: sets variable values and calls initialization
   */
  public void _resetModel() {
	  // Re-enables every page that _setPageEnabled may have disabled before variables are
	  // restored.
	  _isEnabled_initialization1 = true; // Reset
	  _isEnabled_evolution1 = true; // Reset
	  _isEnabled_constraints1 = true; // Reset
    // variable declarations
    /** description: tiempo modelizado, @value = 0 */
    time = 0;
    /** description: paso usado por el botón play, @value = 30 */
    dt = 30;
    /** description: Constante de gravitación, @value = 6.673e-11 */
    G = 6.673e-11;
    /** description: valor mínimo, @value = -2450000 */
    minimum = -2450000;
    /** description: valor máximo, @value = 2450000 */
    maximum = 2450000;
    /** description: valor mínimo, @value = -2900000 */
    minimumY = -2900000;
    /** description: valor máximo, @value = 2000000 */
    maximumY = 2000000;
    /** description: ejecutándose, @value = false */
    ejecutandose = false;
    /** description: fase0, @value = true */
    fase0 = true;
    /** description: fase1, @value = false */
    fase1 = false;
    /** description: fase2, @value = false */
    fase2 = false;
    /** description: fase2, @value = true */
    fase2b = true;
    /** description: fase3, @value = false */
    fase3 = false;
    /** description: fase4, @value = true */
    fase4 = true;
    /** description: crecimiento, @value = 0 */
    crecimiento = 0;
    /** description: mensaje, @value = true */
    mensaje = true;
    /** description: traza, @value = true */
    traza = true;
    /** description: Luna, @value = true */
    luna = true;
    /** description: lunaGrande, @value = false */
    lunaGrande = false;
    /** description: masa1, @value = 7.348266e22 */
    masa1 = 7.3482660000000006E22;
    /** description: diámetro de la Luna (en metros), @value = 3475882.44 */
    diametro1 = 3475882.44;
    /** description: masa2, @value = 10000 */
    masa2 = 10000;
    /** description: areaLunaGrande, @value = 40000 */
    diametro2ampliado = 40000;
    /** description: x, @value = 0 */
    x = 0;
    /** description: y, @value = 1827941 */
    y = 1827941;
    /** description: vxo, @value = 6500 */
    vxo = 6500;
    /** description: vx, @value = 0 */
    vx = 0;
    /** description: vy, @value = 0 */
    vy = 0;


    // A fresh ODE object re-registers itself under "Equations", replacing the previous entry in
    // _privateOdesList.
    _ODEi_evolution1 = new _ODE_evolution1();
  }
  public void _initializeSolvers() {
    for (EjsS_ODE so : _privateOdesList.values()) so.initializeSolver();
  }
  /**
   * Executes the model initialization step
   */
  public void _initializeModel() {
    __shouldBreak = false;
    if ( _isEnabled_initialization1 ) { _initialization1(); }
    if ( __shouldBreak ) return;
    _initializeSolvers();
  }
  public void _automaticResetSolvers() {
		_ODEi_evolution1.automaticResetSolver();
	}
  public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
	}
  /**
   * Executes the model evolution step
   */
  public void _stepModel() {
    __shouldBreak = false;
    if ( _isEnabled_evolution1 ) { _ODEi_evolution1.step(); }
    if ( __shouldBreak ) return;
  }
  /**
   * Executes the model update step
   */
  public void _updateModel()  {
    __shouldBreak = false;
    if ( _isEnabled_constraints1 ) { _constraints1(); }
    if ( __shouldBreak ) return;
  }
  public void _readFromViewAfterUpdate()  {
  }
  /**
   * Executes the model's cleanup step
   */
  public void _freeMemory() {
    // Ending the simulation first stops the threads that could still step the ODE before it is
    // dropped.
    getSimulation().setEnded(); // Notify the threads so they die
    _ODEi_evolution1 = null;
    System.gc();
  }
  protected Hashtable<String,EjsS_ODE> _privateOdesList = new Hashtable<String,EjsS_ODE>();
  public EjsS_ODE _getODE(String _name) {
    try { return _privateOdesList.get(_name);} catch (Exception exc) {}
    return null;
  }
  public InterpolatorEventSolver _getEventSolver(String _name) {
    try { return _privateOdesList.get(_name).getEventSolver();} catch (Exception exc) {}
    return null;
  }
  public void _setSolverClass(String _name,Class<?> _sclass) {
    try {    _privateOdesList.get(_name).setSolverClass(_sclass); } catch (Exception exc) { System.err.println("There is no ODE with this name "+_name); }
  }
  public String _setSolverClass(String _name, String _sclass) {
	    if (_sclass == null) {System.err.println("Null solver class name!");return null;}
	    try { return _privateOdesList.get(_name).setSolverClass(_sclass); } catch (Exception exc) { System.err.println("There is no ODE with this name "+_name); }
	    return null;
	  }
  // ------------------------------
  // Variable declarations
  // ------------------------------
  /** description: tiempo modelizado, @value = 0 */
  public double time = 0;
  /** description: paso usado por el botón play, @value = 30 */
  public double dt = 30;
  /** description: Constante de gravitación, @value = 6.673e-11 */
  public double G = 6.673e-11;
  /** description: valor mínimo, @value = -2450000 */
  public double minimum = -2450000;
  /** description: valor máximo, @value = 2450000 */
  public double maximum = 2450000;
  /** description: valor mínimo, @value = -2900000 */
  public double minimumY = -2900000;
  /** description: valor máximo, @value = 2000000 */
  public double maximumY = 2000000;
  /** description: Ec, @value = - */
  public double Ec;
  /** description: Ep, @value = - */
  public double Ep;
  /** description: Et, @value = - */
  public double Et;
  /** description: listo */
  public boolean listo;
  /** description: ejecutándose, @value = false */
  public boolean ejecutandose = false;
  /** description: fase0, @value = true */
  public boolean fase0 = true;
  /** description: fase1, @value = false */
  public boolean fase1 = false;
  /** description: fase2, @value = false */
  public boolean fase2 = false;
  /** description: fase2, @value = true */
  public boolean fase2b = true;
  /** description: fase3, @value = false */
  public boolean fase3 = false;
  /** description: fase4, @value = true */
  public boolean fase4 = true;
  /** description: crecimiento, @value = 0 */
  public double crecimiento = 0;
  /** description: mensaje, @value = true */
  public boolean mensaje = true;
  /** description: traza, @value = true */
  public boolean traza = true;
  /** description: Luna, @value = true */
  public boolean luna = true;
  /** description: lunaGrande, @value = false */
  public boolean lunaGrande = false;
  /** description: masa1, @value = 7.348266e22 */
  public double masa1 = 7.3482660000000006E22;
  /** description: diámetro de la Luna (en metros), @value = 3475882.44 */
  public double diametro1 = 3475882.44;
  /** description: diámetro de la Luna grande (en metros), @value = - */
  public double yLg;
  /** description: tamaño de la Luna grande (en metros), @value = - */
  public double anchoLg;
  /** description: tamaño de la Luna grande (en metros), @value = - */
  public double altoLg;
  /** description: masa2, @value = 10000 */
  public double masa2 = 10000;
  /** description: areaLunaGrande, @value = 40000 */
  public double diametro2ampliado = 40000;
  /** description: x, @value = 0 */
  public double x = 0;
  /** description: y, @value = 1827941 */
  public double y = 1827941;
  /** description: vxo, @value = 6500 */
  public double vxo = 6500;
  /** description: vx, @value = 0 */
  public double vx = 0;
  /** description: vy, @value = 0 */
  public double vy = 0;
  /** description: v, @value = - */
  public double v;
  /** description: Ft, @value = - */
  public double Ftx;
  public double Fty;

  // ------------------------------
  // Internal variable declarations
  // ------------------------------

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Enables or disables an HTML page
   */
  public void _setPageEnabled(String _pagename, boolean _enable) {
    boolean found = false;
    if ("Generic Initial Conditions".equals(_pagename)) {found = true; _isEnabled_initialization1 = _enable; } 
    // Toggling the equations forces the solver to reinitialize on its next step.
    if ("Equations".equals(_pagename)) {found = true; _isEnabled_evolution1 = _enable; _automaticResetSolvers(); } 
    if ("Cons Page".equals(_pagename)) {found = true; _isEnabled_constraints1 = _enable; } 
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+_pagename);
  }
  public void _initialization1() {
 // vxo is taken in km/h and divided by 3.6 for m/s, negative so the launch heads toward -x; e.g.
 // 6500 km/h gives about -1805.6 m/s.
 y=1827941;x=0;vy=0;vx=-vxo/3.6;
     if (fase1) { 
        fase1 ();
     }
     if (fase2) { 
        fase2 ();
     }
     if (fase3) { 
        fase3 ();
     }
     if (fase4) { 
        fase4 ();
     }
 // Energies use the Moon-centred distance r; Ep is the Newtonian potential -G*m1*m2/r, and r is
 // never zero for the starting y of 1827941.
 listo=true;v=Math.sqrt(vx*vx+vy*vy);Ec=0.5*masa2*v*v;double r=Math.sqrt(x*x+y*y);Ep= -G*masa1*masa2/r;Et=Ec+Ep;
  }

// PRIVATE ODE CLASS: _ODE_evolution1

private class _ODE_evolution1 implements EjsS_ODE, VelocityVerletSavvy {
		private SolverEngine     __solver = null;
		private InterpolatorEventSolver 	 __eventSolver = null;
		private Class<?> __solverClass = null;
		private double [] __state = null;
		private boolean   __ignoreErrors = false;
		private boolean   __mustInitialize = true;
		private boolean   __isEnabled = true;
		private boolean   __mustUserReinitialize = false;
		private boolean   __mustReinitialize = true;
		
		/**
		 * Defaults to EulerRichardson and registers under "Equations", the name used by _getODE,
		 * _setSolverClass and _setPageEnabled.
		 */
		_ODE_evolution1() {
			__solverClass = EulerRichardson.class;
			__instantiateSolver();
			Luna_hinchable.this._privateOdesList.put("Equations",this);
		}
		
		public InterpolatorEventSolver getEventSolver() { return __eventSolver; }
		
		public void setSolverClass(Class<?> _sclass) { __solverClass = _sclass; __instantiateSolver(); }
		
		/**
		 * Matching is by substring on the lowercased name, checked in this order, so "euler" wins
		 * over later keys and "rich" selects EulerRichardson; for "fehl" a "7" picks the 7-8
		 * variant, for "dorm"/"dopri" an "8" picks 853. Returns null for an unknown name.
		 */
		public String setSolverClass(String _sclass) {
			String __className = "org.opensourcephysics.numerics.ode_solvers.";
		    String __cls = _sclass.trim().toLowerCase();
			if (__cls.indexOf("euler")>=0) {
				if (__cls.indexOf("rich")>=0) __className += "rk.EulerRichardson"; // Richardson
				else 												  __className += "rk.Euler";  // Euler
			}
			else if (__cls.indexOf("verlet")>=0)        __className += "symplectic.VelocityVerlet";
			else if (__cls.indexOf("runge")>=0)         __className += "rk.RK4";
			else if (__cls.indexOf("rk4")>=0)           __className += "rk.RK4";
			else if (__cls.indexOf("boga")>=0)          __className += "rk.BogackiShampine23";
			else if (__cls.indexOf("cash")>=0)          __className += "rk.CashKarp45";
			else if (__cls.indexOf("fehl")>=0) {
				if (__cls.indexOf("7")>=0)                __className += "rk.Fehlberg78"; // Fehlberg 7-8
				else                                      __className += "rk.Fehlberg8"; // Fehlberg 8
			}
			else if ((__cls.indexOf("dorm")>=0)||(__cls.indexOf("dopri")>=0)) {
				if (__cls.indexOf("8")>=0)                __className += "rk.Dopri853"; // Dormand-Prince 8-5-3
				else                                      __className += "rk.Dopri5"; // Dormand-Prince 5
			}
			else if ((__cls.indexOf("radau")>=0))       __className += "rk.Radau5"; // Radau5
			else { System.err.println("There is no solver with this name "+__cls); return null; }
			// A class load failure is only printed; the computed name is still returned and the
			// previous solver stays in place.
			try { setSolverClass(Class.forName(__className)); } catch (Exception exc) { exc.printStackTrace(); }
			return __className;
		}
		
		private void __instantiateSolver() {
			// Five slots: x, y, vx, vy and time, in the order written by __pushState; the array
			// starts as zeros, so any nonzero variable marks the solver for reinitialization.
			__state = new double[5];
			__pushState();		// Initializes the state values
			try { 
				__solver = (SolverEngine) __solverClass.getDeclaredConstructor().newInstance();
			} catch (Exception exc) { exc.printStackTrace(); }
			__eventSolver = new InterpolatorEventSolver(__solver, this);
			__mustInitialize = true;
		}
		
		public void setEnabled(boolean _enable) { __isEnabled = _enable; }
		
		public double getIndependentVariableValue() { 
			return __eventSolver.getIndependentVariableValue(); 
		}
		
		public double getInternalStepSize() { 
			return __eventSolver.getInternalStepSize(); 
		}
		public boolean isAccelerationIndependentOfVelocity() {return false;} 
		
		/**
		 * Resets solver options each time the model is initialized; exceptions are disabled so
		 * errors surface through getErrorCode and __errorAction.
		 */
		public void initializeSolver() {
			__pushState();
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps( 10000); //$NON-NLS-1$
			__eventSolver.removeAllEvents();
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__mustReinitialize = true;
			__mustInitialize = false;
		}
		
		/**
		 * Copies model variables into the solver state and flags reinitialization whenever a value
		 * differs, so edits made outside the solver (view, constraints, reset) are picked up
		 * before the next step.
		 */
		private void __pushState() {
			int __ind = 0;
			if ( __state[__ind] != x ) __mustReinitialize = true; 
			__state[__ind++] = x;
			if ( __state[__ind] != y ) __mustReinitialize = true; 
			__state[__ind++] = y;
			if ( __state[__ind] != vx ) __mustReinitialize = true; 
			__state[__ind++] = vx;
			if ( __state[__ind] != vy ) __mustReinitialize = true; 
			__state[__ind++] = vy;
			if ( __state[__ind] != time ) __mustReinitialize = true; 
			__state[__ind++] = time;
		}
		
		public void resetSolver() {
			__mustUserReinitialize = true;
		}
		
		public void automaticResetSolver() {
			__mustReinitialize = true;
		}
		
		private void __errorAction() {
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			int  __result = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()), Simulation.getEjsString("ODEError.Continue"),  //$NON-NLS-1$
						Simulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION); //$NON-NLS-1$
			// Yes (0) suppresses all later error dialogs; Cancel (2) pauses; No just continues. In
			// every case the solver is reinitialized on the next step.
			if (__result==0) __ignoreErrors = true;
			else if (__result==2) _pause();
			__mustReinitialize = true;
		}
		
		public double step() {
		    return __privateStep(false);
		}
		
		public double solverStep() {
		    return __privateStep(true);
		}
	
		private double __privateStep(boolean singleStep) {
			if (!__isEnabled) return 0;
			// A zero step would make no progress, so stepping is skipped entirely.
			if (dt==0) return 0;
			if (__mustInitialize) initializeSolver();
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			// Must run before the reinitialize checks, because it is what sets __mustReinitialize
			// when variables were changed since the last step.
			__pushState(); // Acts as an "onstart" handler to detect if variables have changed
			// A user reset takes precedence over an automatic one and clears both flags.
			if (__mustUserReinitialize) {
				__eventSolver.userReinitialize();          
				__mustUserReinitialize = __mustReinitialize = false;
				if (__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR) {__errorAction();}
			} else if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
				if (__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR) {__errorAction();}
			}
			// maxStep advances by one internal solver step; step advances by the full dt interval.
			double tstep = singleStep ? __eventSolver.maxStep() : __eventSolver.step();
			// Results are copied back in the same order they were pushed.
			int __ind = 0;
			x = __state[__ind++];

			y = __state[__ind++];

			vx = __state[__ind++];

			vy = __state[__ind++];

			time = __state[__ind++];
			if (__eventSolver.getErrorCode() != InterpolatorEventSolver.ERROR.NO_ERROR) {
 // Acts as an "onerror" handler
				__errorAction();
			}
			
			return tstep;
		}
	
		public double[]  getState() { return __state; }
		
		public void  getRate(double[] _state, double[] _rate) {
			// The last rate entry is time's derivative; it is zeroed first and then set to 1
			// below, so time advances at unit rate alongside x, y, vx, vy.
			_rate[_rate.length-1] = 0; // Determines the stopping criterion (time is the last variable in every ODE)
			int __ind = -1;
			double  x = _state[++__ind]; 
			double  y = _state[++__ind]; 
			double  vx = _state[++__ind]; 
			double  vy = _state[++__ind]; 
			double  time = _state[++__ind]; 
			__ind = 0;

// State order is x, y, vx, vy, time and must match __pushState and the copy-back in __privateStep;
// acceleration is force divided by the projectile mass masa2.
_rate[__ind++]= vx;_rate[__ind++]= vy;_rate[__ind++]= Fx(x,y)/masa2;_rate[__ind++]= Fy(x,y)/masa2;_rate[__ind++]= 1;

		} // end of getRate method

};

  /**
   * Executes the model constraints step
   */
  public void _constraints1() {
// Phase order: fase0 ends once the projectile has dropped below its start height with x > 1000,
// fase1 triggers growth past x = -1e6, fase2 grows the Moon until x returns above -1e6, and fase3
// stops the run past x = 2165000.
double r=Math.sqrt(x*x+y*y);if (fase1 && x< -1e6) { 
luna = false;
lunaGrande = true;
fase1 = false;
fase2 = true;

	  _alert("element", "Se detecta un fenómeno extraño","el volumen de la Luna empieza a crecer");
}
if (fase2) { 
// Growth is linear in simulated time: with dt = 30 each step adds 12600 m to both width and
// height.
crecimiento += 420*dt;
// Growth starts from the drawn size of the Luna element.
anchoLg = _method_for_Luna_sizex()+crecimiento;
altoLg = _method_for_Luna_sizey()+crecimiento;
// fase2b makes this alert fire only once per run, since it is cleared here and only restored by a
// reset.
if(fase2b && x< -2250000) { 
 
	  _alert("element", "Importante: según las leyes físicas, la trayectoria no se ve afectada","El fenómeno no afecta a la fuerza gravitatoria sobre el objeto: la distancia al centro de la luna sigue siendo la misma");
fase2b = false;
}
if(x> -1e6) { 
	  _alert("element", "Fin del fenómeno extraño","el volumen de la Luna deja de crecer");
fase2 = false;
fase3 = true;
}
}
if (fase3 && x>2165000) { 
 
	  _alert("element", "¡simulación detenida!","El proyectil ha impactado contra el suelo");
_pause();
}
// This check runs after the others, so fase1 set here only takes effect on the next update.
if (fase0 && y<1827941 && x>1000) { 
fase0 = false;
fase1 = true;
}
// Ftx and Fty are the force scaled by 30, used only for display; the energy values use the r
// computed at the top of this method.
v=Math.sqrt(vx*vx+vy*vy);Ec=0.5*masa2*v*v;Ftx=30*Fx(x,y);Fty=30*Fy(x,y);Ep= -G*masa1*masa2/r;Et=Ec+Ep;

  }


 
/**
 * Newtonian attraction toward the origin, the Moon's centre: F = -G*m1*m2*x/r^3. The force is
 * unchanged by the Moon's drawn size, which is the point the fase2 alert makes; r = 0 would divide
 * by zero.
 */
public double Fx(double varx,double vary) {
double r=Math.sqrt(varx*varx+vary*vary);return -G*masa1*masa2*varx/Math.pow(r,3);
}
 
public double Fy(double varx,double vary) {
double r=Math.sqrt(varx*varx+vary*vary);return -G*masa1*masa2*vary/Math.pow(r,3);
}

/**
 * _initialize rebuilds the initial state before _play, so every launch restarts from the fixed
 * start position.
 */
public void play2() {
mensaje = false;
_initialize();
_play();
listo = false;
ejecutandose = true;
}
public void fase1 (
) {
 
}
public void fase2 (
) {
 
}
public void fase3 (
) {
 
}
public void fase4 (
) {
 
}


  public void _method_for_Lanzar_action() {
play2 (
);
  }
  public void _method_for_Play_action() {
_play (
);
  }
  public void _method_for_Pause_action() {
_pause (
);
  }
  public void _method_for_reset_action() {
_reset (
);
  }
  public double _method_for_Luna_sizex() {
return  3654416 ;
  }
  public double _method_for_Luna_sizey() {
return  3728492 ;
  }

}
