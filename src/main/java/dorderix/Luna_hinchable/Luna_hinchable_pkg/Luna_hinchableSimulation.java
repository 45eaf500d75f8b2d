/*
 * Wires a model, its view and a runtime loop into one simulation, then fills in the view's labels,
 * sizes and images and optionally opens a Moodle connection. The constructor links the model and
 * the simulation to each other before it builds the view, so the view receives a fully linked
 * simulation. It then sets the run parameters and resets the model. setViewLocale later pushes
 * fixed text and layout values onto the view's named elements.
 */
package dorderix.Luna_hinchable.Luna_hinchable_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class Luna_hinchableSimulation extends Simulation {
  private Luna_hinchableView mMainView;

  public Luna_hinchableSimulation(Luna_hinchable model, String _view, Frame _frame, URL _codebase, boolean _isStandAlone) {
    videoUtil       = new VideoUtil();
    // Ensures some parts of the code are run only inside EJS
    try {
      // System.getProperty returns null when the property is unset, so the equals call throws and
      // the catch below records that the code is not running under EJS.
      boolean _underEJS = System.getProperty("osp_ejs").equals("true");
      setUnderEjs(_underEJS);
    } 
    catch (Exception exc) {     /* no EJS for sure*/ setUnderEjs(false); }
    
    // Sets the simulation model
    setCodebase(_codebase);
    setModel(model);
    // The back-reference is set before the view is built, so the model already points at this
    // simulation when the view constructor runs.
    model._simulation = this;
        
    // Construct the view
    mMainView = model._view = new Luna_hinchableView(this,_view,_frame);  
    setView(model._view);
    // Sets the models window
    if (model._isApplet()) model._getApplet().captureWindow(model,"mainFrame");   

    // Sets the simulation runtime parameters
    setFPS(24); 
    // The number of model steps per redraw comes from the model, while the frame rate is fixed
    // here at 24.
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    
    // Resets model and sets simulation control parameters
    if (_isStandAlone){
      setAutoplay(false); 
      reset();
    }else {
      reset();
      setAutoplay(false);
    }
    recreateDescriptionPanel();
    // Sets the locale 
    if (model._getApplet()!=null && model._getApplet().getParameter("locale")!=null) 
         setLocaleItem(LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")),false);
    else setLocaleItem(getLocaleItem(),false);
    
}  // end of constructor


  /**
   * The list holds only "mainFrame", the same name that getMainWindow returns.
   */
  public List<String> getWindowsList() {
    java.util.List <String> _list = new ArrayList<String>();
    _list.add("mainFrame");
	return _list;
  }

  public String getMainWindow() { return "mainFrame"; }



	/**
	 * Each element is looked up by its name in the view, and its properties are set through
	 * chained calls. Size strings hold two comma-separated numbers, for example "90,30" for each
	 * button.
	 */
	protected void setViewLocale() {
		mMainView.getConfigurableElement("mainFrame")
                    .setProperty("title","Luna de volumen creciente - lessons.example")
                    .setProperty("size","614,524");
		mMainView.getConfigurableElement("panel")
                    .setProperty("size","90,520");
		mMainView.getConfigurableElement("b");
		mMainView.getConfigurableElement("a")
                    .setProperty("size","90,40");
		mMainView.getConfigurableElement("Etiqueta")
                    .setProperty("text","  velocidad de")
                    .setProperty("size","90,20");
		mMainView.getConfigurableElement("Etiqueta2")
                    .setProperty("text","  lanzamiento")
                    .setProperty("size","90,20");
		mMainView.getConfigurableElement("Etiqueta22")
                    .setProperty("text","  6500 km/h")
                    .setProperty("size","90,20");
		mMainView.getConfigurableElement("m")
                    .setProperty("size","90,60");
		mMainView.getConfigurableElement("d")
                    .setProperty("size","90,120");
		mMainView.getConfigurableElement("Lanzar")
                    .setProperty("text","lanzar")
                    .setProperty("size","90,30");
		mMainView.getConfigurableElement("Play")
                    .setProperty("text","play")
                    .setProperty("size","90,30");
		mMainView.getConfigurableElement("Pause")
                    .setProperty("text","pause")
                    .setProperty("size","90,30");
		mMainView.getConfigurableElement("reset")
                    .setProperty("text","reset")
                    .setProperty("size","90,30");
        mMainView.getConfigurableElement("drawingPanel")
                    .setProperty("size","520,520");
		mMainView.getConfigurableElement("Luna")
                    .setProperty("image","./LunaNewtoniana.png");
		mMainView.getConfigurableElement("LunaGrande")
                    .setProperty("image","./LunaNewtoniana.png");
		mMainView.getConfigurableElement("masa2");
		mMainView.getConfigurableElement("Ft");
		mMainView.getConfigurableElement("traza");
		mMainView.getConfigurableElement("dorderix2")
            	.setProperty("text","lessons.example");
		// The superclass call runs only after every element property above has been assigned.
		super.setViewLocale();
	}

  /**
   * A MoodleConnection is created only when an applet exists and all six listed parameters are
   * non-null. Otherwise the moodle field is left unchanged, and the applet, which may be null, is
   * still returned.
   */
  public LauncherApplet initMoodle() {
      LauncherApplet applet = super.initMoodle();
	if (applet!=null && applet.getParameter("moodle_upload_file")!=null && 
				applet.getParameter("ejsapp_id")!=null && 
				applet.getParameter("user_id")!=null && 
				applet.getParameter("context_id")!=null && 
				applet.getParameter("language")!=null && 
				applet.getParameter("username")!=null)
	      this.moodle = new MoodleConnection(applet,this); 
      return applet;
  }

  
}  // end of class
