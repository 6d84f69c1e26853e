/*
 * Builds the edit frame for a course. init creates the form, registers it, and links it to the
 * course list frame. It then binds two lookup targets, the higher-education institution (orgJed)
 * and the ISCED field, on the same form. The institution and ISCED targets each get one binding to
 * their edit frame and one to their list frame. The ISCED frames come from the nasprog package
 * rather than basic.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredForm;

/**
 * The Pred frame.
 */
public class PredFrame extends ClassicFormFrame {
	
	public static final String PRED_LISTA_NAME      = "pred_lista";
	/**
	 * This list title is only the prefix "Lista-", with no name after it, and init passes the same
	 * literal to bindList.
	 */
	public static final String PRED_LISTA_TITLE     = "Lista-";
	public static final String PRED_LISTA_CLASS     = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
	public static final String ORGJED_NAME          = "orgJed";
	public static final String ORGJED_TITLE         = "Visoko učilište";
	public static final String ORGJED_MENU          = "Visoko učilište";
	public static final String ORGJED_CLASS         = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME    = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE   = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU    = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	public static final String ISCEDPOLJE_NAME      = "ISCEDPolje";
	public static final String ISCEDPOLJE_TITLE     = "ISCED polje";
	public static final String ISCEDPOLJE_MENU      = "ISCED polje";
	public static final String ISCEDPOLJE_CLASS     = "isvu.app.standalone.gui.frame.nasprog.ISCEDPoljeFrame";
	public static final String ISCEDPOLJE_LISTA_NAME    = "ISCEDPolje_lista";
	public static final String ISCEDPOLJE_LISTA_TITLE   = "Lista-ISCED polje";
	public static final String ISCEDPOLJE_LISTA_MENU    = "Lista-ISCED polje";
	public static final String ISCEDPOLJE_LISTA_CLASS   = "isvu.app.standalone.gui.frame.nasprog.ISCEDPoljeListaFrame";
	
	/**
	 * This is set in init and passed to all four bindLookup calls, so it must be assigned first.
	 */
	protected PredForm predForm;
	
	/**
	 * Initializes this frame.
	 */
	protected void init() {
	   predForm = new PredForm(this);
		
		addForm(predForm);
		addFrameComponent(predForm);
		
		bindList("pred_lista", 
                "Lista-", 
                "isvu.app.standalone.gui.frame.basic.PredListaFrame");
		// The two arrays here name different fields. The first holds F.sifVU and the second holds
		// F.sifOrgJed, so the institution lookup pairs two differently named fields.
		Object[] bfFkOrgJed = {"F.sifVU"};
		Object[] bfPkOrgJed = {"F.sifOrgJed"};
		// The ISCED lookup, by contrast, uses F.sifISCEDPolje in both arrays.
		Object[] bfFkISCEDPolje = {"F.sifISCEDPolje"};
		Object[] bfPkISCEDPolje = {"F.sifISCEDPolje"};
		
		bindLookup("Lookup free", 
				   "Visoko učilište", 
				   "orgJed", 
				   "Visoko učilište", 
				   "isvu.app.standalone.gui.frame.basic.OrgJedFrame", 
				   predForm, 
				   bfFkOrgJed, 
				   bfPkOrgJed);
		bindLookup("Lookup grid", 
				   "Lista-Visoko učilište", 
				   "orgJed_lista", 
				   "Lista-Visoko učilište", 
				   "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame", 
				   predForm, 
				   bfFkOrgJed, 
				   bfPkOrgJed);
		// The target class is in the nasprog package. Moving or renaming ISCEDPoljeFrame there
		// breaks this string without a compile error.
		bindLookup("Lookup free", 
				   "ISCED polje", 
				   "ISCEDPolje", 
				   "ISCED polje", 
				   "isvu.app.standalone.gui.frame.nasprog.ISCEDPoljeFrame", 
				   predForm, 
				   bfFkISCEDPolje, 
				   bfPkISCEDPolje);
		bindLookup("Lookup free", 
				   "Lista-ISCED polje", 
				   "ISCEDPolje_lista", 
				   "Lista-ISCED polje", 
				   "isvu.app.standalone.gui.frame.nasprog.ISCEDPoljeListaFrame", 
				   predForm, 
				   bfFkISCEDPolje, 
				   bfPkISCEDPolje);
	}//init
	
}
