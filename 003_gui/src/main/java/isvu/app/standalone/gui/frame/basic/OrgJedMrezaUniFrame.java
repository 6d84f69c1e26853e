/*
 * Builds the master editing screen for OrgJedMrezaUniForm records. init creates and registers the
 * form and ties it to OrgJedMrezaUniListaFrame through bindList. It then binds one related kind,
 * orgJed, as a free lookup on OrgJedFrame and a grid lookup on OrgJedListaFrame, both keyed on
 * F.sifOrgJed.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OrgJedMrezaUniForm;

/**
 * Svrha: predstavlja master form ustanove u mre\u017ei sveu\u010dili\u0161ta.
 */
public class OrgJedMrezaUniFrame extends ClassicFormFrame {

	/**
	 * Settings for bindList; ORGJEDMREZAUNI_LISTA_CLASS names OrgJedMrezaUniListaFrame.
	 */
	public static final String ORGJEDMREZAUNI_LISTA_NAME = "OrgJedMrezaUni_lista";
	public static final String ORGJEDMREZAUNI_LISTA_TITLE = "Lista - Ustanove u mre\u017ei sveu\u010dili\u0161ta";
	public static final String ORGJEDMREZAUNI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedMrezaUniListaFrame";
	
	/**
	 * These orgJed constants hold the same values as those in OrgJedLogoFrame, but they are
	 * separate fields, so a change to one set does not carry over to the other.
	 */
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
	public static final String ORGJED_MENU = "Ustrojstvena jedinica";	
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";	
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	protected OrgJedMrezaUniForm orgJedMrezaUniForm;
	
	protected void init(){
		orgJedMrezaUniForm = new OrgJedMrezaUniForm(this);
		addForm(orgJedMrezaUniForm);
		addFrameComponent(orgJedMrezaUniForm);
		bindList(this.ORGJEDMREZAUNI_LISTA_NAME, this.ORGJEDMREZAUNI_LISTA_TITLE, 
				this.ORGJEDMREZAUNI_LISTA_CLASS);
	
		// One field, F.sifOrgJed, appears in both arrays, and the free and grid bindings share
		// this pair.
		Object[] bfFkOrgJed = {"F.sifOrgJed"};
		Object[] bfPkOrgJed = {"F.sifOrgJed"};
		
		bindLookup("Lookup free", OrgJedMrezaUniFrame.ORGJED_TITLE, OrgJedMrezaUniFrame.ORGJED_NAME, 
				OrgJedMrezaUniFrame.ORGJED_MENU, OrgJedMrezaUniFrame.ORGJED_CLASS, 
				orgJedMrezaUniForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", OrgJedMrezaUniFrame.ORGJED_LISTA_TITLE, OrgJedMrezaUniFrame.ORGJED_LISTA_NAME, 
				OrgJedMrezaUniFrame.ORGJED_LISTA_MENU, OrgJedMrezaUniFrame.ORGJED_LISTA_CLASS, 
				orgJedMrezaUniForm, bfFkOrgJed, bfPkOrgJed);
		
	}
}
