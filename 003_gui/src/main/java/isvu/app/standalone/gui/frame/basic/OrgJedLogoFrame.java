/*
 * Builds the master editing screen for OrgJedLogoForm records. The constructor sets a help ID once
 * the superclass constructor has run. init then creates and registers the form, ties it to
 * OrgJedLogoListaFrame through bindList, and binds the orgJed and jezik lookups, each once as
 * Lookup free and once as Lookup grid, using single-field arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OrgJedLogoForm;

/**
 * Svrha: predstavlja master form logo ustrojstvene jedinice.
 */
public class OrgJedLogoFrame extends ClassicFormFrame {

	/**
	 * Settings for bindList; the class string names OrgJedLogoListaFrame.
	 */
	public static final String ORGJEDLOGO_LISTA_NAME = "orgjedlogo_lista";
	public static final String ORGJEDLOGO_LISTA_TITLE = "Lista-Logo Org.jed.";
	public static final String ORGJEDLOGO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedLogoListaFrame";
	
	/**
	 * The orgJed lookups open OrgJedFrame and OrgJedListaFrame, the same classes
	 * OrgJedMrezaUniFrame uses for its orgJed lookups.
	 */
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
	public static final String ORGJED_MENU = "Ustrojstvena jedinica";	
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";	
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String JEZIK_NAME = "jezik";
	public static final String JEZIK_TITLE = "Jezik";
	public static final String JEZIK_MENU = "Jezik";	
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
	public static final String JEZIK_LISTA_NAME = "jezik_lista";
	public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
	public static final String JEZIK_LISTA_MENU = "Lista-Jezik";	
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";	
	
	protected OrgJedLogoForm orgJedLogoForm;
	
	/**
	 * Among the frames shown here, this is the only one that defines a constructor. It is used
	 * solely to call setHelpIDString with ID_orgJedLogo after super() has run.
	 */
	public OrgJedLogoFrame(){
		super();
		setHelpIDString("ID_orgJedLogo");
	}
	
	protected void init(){
		orgJedLogoForm = new OrgJedLogoForm(this);
		addForm(orgJedLogoForm);
		addFrameComponent(orgJedLogoForm);
		bindList(this.ORGJEDLOGO_LISTA_NAME, this.ORGJEDLOGO_LISTA_TITLE, this.ORGJEDLOGO_LISTA_CLASS);
	
		// Both lookups use one field with the same name on each side: F.sifOrgJed for orgJed and
		// F.oznJezik for jezik.
		Object[] bfFkOrgJed = {"F.sifOrgJed"};
		Object[] bfPkOrgJed = {"F.sifOrgJed"};
		Object[] bfFkJezik = {"F.oznJezik"};
		Object[] bfPkJezik = {"F.oznJezik"};
		
		// Each field-array pair is shared by its free and grid bindings, so changing a key field
		// means editing one array pair rather than two calls.
		bindLookup("Lookup free", OrgJedLogoFrame.ORGJED_TITLE, OrgJedLogoFrame.ORGJED_NAME, 
				OrgJedLogoFrame.ORGJED_MENU, OrgJedLogoFrame.ORGJED_CLASS, 
				orgJedLogoForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", OrgJedLogoFrame.ORGJED_LISTA_TITLE, OrgJedLogoFrame.ORGJED_LISTA_NAME, 
				OrgJedLogoFrame.ORGJED_LISTA_MENU, OrgJedLogoFrame.ORGJED_LISTA_CLASS, 
				orgJedLogoForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup free", OrgJedLogoFrame.JEZIK_TITLE, OrgJedLogoFrame.JEZIK_NAME, 
				OrgJedLogoFrame.JEZIK_MENU, OrgJedLogoFrame.JEZIK_CLASS, 
				orgJedLogoForm, bfFkJezik, bfPkJezik);
		bindLookup("Lookup grid", OrgJedLogoFrame.JEZIK_LISTA_TITLE, OrgJedLogoFrame.JEZIK_LISTA_NAME, 
				OrgJedLogoFrame.JEZIK_LISTA_MENU, OrgJedLogoFrame.JEZIK_LISTA_CLASS, 
				orgJedLogoForm, bfFkJezik, bfPkJezik);
		
	}
}
