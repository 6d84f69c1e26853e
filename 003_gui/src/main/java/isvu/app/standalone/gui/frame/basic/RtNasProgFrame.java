/*
 * Sets up the edit frame for the Redukcijska tablica za org.strukturu i nastavni program entity.
 * init builds one form, registers it and binds the list frame given by the RTNASPROG_LISTA
 * constants. It then attaches three lookups to that form: a grid lookup on system users keyed by
 * login name, and a free and a grid lookup on the ISVU institution entity.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RtNasProgForm;

public class RtNasProgFrame extends ClassicFormFrame {

	// Database entity Redukcijska tablica za org.strukturu i nastavni program settings
	public static final String RTNASPROG_LISTA_NAME = "rtNasProg_lista";
	public static final String RTNASPROG_LISTA_TITLE = "Korisnici u ustanovi";
	public static final String RTNASPROG_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RtNasProgListaFrame";

	/**
	 * These class names are held as strings, so renaming the referenced frame classes is not
	 * checked at compile time; RtOrgJedFrame declares the same user and institution constants.
	 */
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

	protected RtNasProgForm rtNasProgForm;

	protected void init() {
	
		// Assigned before any bind call, since each bindLookup below is passed this field.
		rtNasProgForm = new RtNasProgForm(this);
		addForm(rtNasProgForm);
		addFrameComponent(rtNasProgForm);
		
		bindList(RTNASPROG_LISTA_NAME, 
				 RTNASPROG_LISTA_TITLE, 
				 RTNASPROG_LISTA_CLASS);
		
		Object[] bfFk_Sysuser = new Object[] { "F.login_name" };
		Object[] bfPk_Sysuser = new Object[] { "F.login_name" };
		
		// Unlike the user arrays, these hold different names, F.sifOrgJed and F.sifVU; both
		// lookups on the institution receive this same pair.
		Object[] bfFkAdmParamVU = new Object[] { "F.sifOrgJed" };
		Object[] bfPkAdmParamVU = new Object[] { "F.sifVU" };
		
		
		bindLookup("Lookup grid",
				   _SYSUSER_LISTA_TITLE, 
				   _SYSUSER_LISTA_NAME, 
				   _SYSUSER_LISTA_MENU, 
				   _SYSUSER_LISTA_CLASS, 
				   rtNasProgForm,
				   bfFk_Sysuser, 
				   bfPk_Sysuser);
		
		bindLookup("Lookup free",
				   ADMPARAMVU_TITLE, 
				   ADMPARAMVU_NAME, 
				   ADMPARAMVU_MENU, 
				   ADMPARAMVU_CLASS, 
				   rtNasProgForm,
				   bfFkAdmParamVU, 
				   bfPkAdmParamVU);
		
		bindLookup("Lookup grid",
				   ADMPARAMVU_LISTA_TITLE, 
				   ADMPARAMVU_LISTA_NAME, 
				   ADMPARAMVU_LISTA_MENU, 
				   ADMPARAMVU_LISTA_CLASS, 
				   rtNasProgForm,
				   bfFkAdmParamVU, 
				   bfPkAdmParamVU);
	}
	
}
