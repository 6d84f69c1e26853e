/*
 * Sets up the edit frame for RtOrgJed records. After binding its list frame, it wires the form to
 * four lookups: a free lookup on the Osoba frame from the admin package, a grid lookup on system
 * users, and a free and a grid lookup on the ISVU institution. The user and institution constants
 * and key arrays repeat those of RtNasProgFrame; only the Osoba lookup is extra.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RtOrgJedForm;

public class RtOrgJedFrame extends ClassicFormFrame {

	public static final String RTORGJED_LISTA_NAME = "rtOrgJed_lista";
	public static final String RTORGJED_LISTA_TITLE = "Korisnici u ustanovi";
	public static final String RTORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RtOrgJedListaFrame";

	public static final String _SYSUSER_LISTA_NAME = "_sysuser_lista";
	public static final String _SYSUSER_LISTA_TITLE = "Korisnici sustava";
	public static final String _SYSUSER_LISTA_MENU = "Korisnici sustava";
	public static final String _SYSUSER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic._SysuserListaFrame";
	
	public static final String ADMPARAMVU_NAME = "admParamVU";
	public static final String ADMPARAMVU_TITLE = "Ustanova u ISVU";
	public static final String ADMPARAMVU_MENU = "Ustanova u ISVU";
	public static final String ADMPARAMVU_CLASS = "isvu.app.standalone.gui.frame.basic.AdmParamVUFrame";

	public static final String ADMPARAMVU_LISTA_NAME = "admParamVU_lista";
	public static final String ADMPARAMVU_LISTA_TITLE = "Lista-Ustanova u ISVU";
	public static final String ADMPARAMVU_LISTA_MENU = "Lista-Ustanova u ISVU";
	public static final String ADMPARAMVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AdmParamVUListaFrame";
	
	public static final String OSOBA_NAME = "osoba";
	public static final String OSOBA_TITLE = "Osoba";
	public static final String OSOBA_MENU = "Osoba";
	/**
	 * Unlike the other class names here, this one points into the admin package rather than basic;
	 * it is a string, so the compiler does not check it.
	 */
	public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.admin.OsobaFrame";

	protected RtOrgJedForm rtOrgJedForm;

	protected void init() {
	
		// The form exists before any bind call because every bindLookup below receives it.
		rtOrgJedForm = new RtOrgJedForm(this);
		addForm(rtOrgJedForm);
		addFrameComponent(rtOrgJedForm);
		
		bindList(RTORGJED_LISTA_NAME, 
				 RTORGJED_LISTA_TITLE, 
				 RTORGJED_LISTA_CLASS);
		
		Object[] bfFk_Sysuser = new Object[] { "F.login_name" };
		Object[] bfPk_Sysuser = new Object[] { "F.login_name" };
		
		// Different names on each side, F.sifOrgJed and F.sifVU, shared by both institution
		// lookups.
		Object[] bfFkAdmParamVU = new Object[] { "F.sifOrgJed" };
		Object[] bfPkAdmParamVU = new Object[] { "F.sifVU" };
		
		
		// The Osoba lookup uses one name, F.oznOsoba, on both sides and is bound before the
		// others.
		Object[] bfFkOsoba = new Object[] { "F.oznOsoba" };
		Object[] bfPkOsoba = new Object[] { "F.oznOsoba" };
		
		bindLookup("Lookup free",
				   OSOBA_TITLE, 
				   OSOBA_NAME, 
				   OSOBA_MENU, 
				   OSOBA_CLASS, 
				   rtOrgJedForm,
				   bfFkOsoba, 
				   bfPkOsoba);
		
		bindLookup("Lookup grid",
				   _SYSUSER_LISTA_TITLE, 
				   _SYSUSER_LISTA_NAME, 
				   _SYSUSER_LISTA_MENU, 
				   _SYSUSER_LISTA_CLASS, 
				   rtOrgJedForm,
				   bfFk_Sysuser, 
				   bfPk_Sysuser);
		
		bindLookup("Lookup free",
				   ADMPARAMVU_TITLE, 
				   ADMPARAMVU_NAME, 
				   ADMPARAMVU_MENU, 
				   ADMPARAMVU_CLASS, 
				   rtOrgJedForm,
				   bfFkAdmParamVU, 
				   bfPkAdmParamVU);
		
		bindLookup("Lookup grid",
				   ADMPARAMVU_LISTA_TITLE, 
				   ADMPARAMVU_LISTA_NAME, 
				   ADMPARAMVU_LISTA_MENU, 
				   ADMPARAMVU_LISTA_CLASS, 
				   rtOrgJedForm,
				   bfFkAdmParamVU, 
				   bfPkAdmParamVU);
	}
}
