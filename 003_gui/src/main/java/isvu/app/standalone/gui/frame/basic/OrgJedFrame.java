/*
 * Builds the master editing screen for OrgJedForm records. init creates and registers the form,
 * ties it to OrgJedListaFrame through bindList, then binds five lookups: mjesto, genOrgJed,
 * nadOrgJed, matOrgJed and vrOrgJed. Each lookup is bound twice, as Lookup free on a single-record
 * frame and as Lookup grid on a list frame, and both use the same field arrays. Three of the five
 * name OrgJedFrame and OrgJedListaFrame themselves as their classes, so this screen refers back to
 * its own type to pick related units.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OrgJedForm;

/**
 * Svrha: predstavlja master form ustrojstvene jedinice s lookupima.
 */
public class OrgJedFrame extends ClassicFormFrame {

	/**
	 * Settings for bindList. The class string names OrgJedListaFrame, the same list class that the
	 * genOrgJed, nadOrgJed and matOrgJed grid lookups below reuse.
	 */
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista - Ustrojbena jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	
	
	/**
	 * Each lookup group has eight constants: NAME, TITLE, MENU and CLASS for the Lookup free
	 * binding, and their LISTA counterparts for the Lookup grid binding.
	 */
	public static final String MJESTO_NAME = "mjesto";
	public static final String MJESTO_TITLE = "Mjesto";
	public static final String MJESTO_MENU = "Mjesto";	
	public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";
	public static final String MJESTO_LISTA_NAME = "mjesto_lista";
	public static final String MJESTO_LISTA_TITLE = "Lista - Mjesto";
	public static final String MJESTO_LISTA_MENU = "Lista - Mjesto";	
	public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

	/**
	 * genOrgJed, nadOrgJed and matOrgJed all use OrgJedFrame and OrgJedListaFrame as their
	 * classes. Only their name, title and menu strings and their field arrays distinguish these
	 * three bindings.
	 */
	public static final String GENORGJED_NAME = "genOrgJed";
	public static final String GENORGJED_TITLE = "Ustrojbena jedinica za naziv";
	public static final String GENORGJED_MENU = "Ustrojbena jedinica za naziv";	
	public static final String GENORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String GENORGJED_LISTA_NAME = "genOrgJed_lista";
	public static final String GENORGJED_LISTA_TITLE = "Lista - Ustrojbena jedinica za naziv";
	public static final String GENORGJED_LISTA_MENU = "Lista - Ustrojbena jedinica za naziv";	
	public static final String GENORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String NADORGJED_NAME = "nadOrgJed";
	public static final String NADORGJED_TITLE = "Nadre\u0111ena ustrojbena jedinica";
	public static final String NADORGJED_MENU = "Nadre\u0111ena ustrojbena jedinica";	
	public static final String NADORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String NADORGJED_LISTA_NAME = "nadOrgJed_lista";
	public static final String NADORGJED_LISTA_TITLE = "Lista - Nadre\u0111ena ustrojbena jedinica";
	public static final String NADORGJED_LISTA_MENU = "Lista - Nadre\u0111ena ustrojbena jedinica";	
	public static final String NADORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String MATORGJED_NAME = "matOrgJed";
	public static final String MATORGJED_TITLE = "Mati\u010dna ustrojbena jedinica";
	public static final String MATORGJED_MENU = "Mati\u010dna ustrojbena jedinica";	
	public static final String MATORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String MATORGJED_LISTA_NAME = "matOrgJed_lista";
	public static final String MATORGJED_LISTA_TITLE = "Lista - Mati\u010dna ustrojbena jedinica";
	public static final String MATORGJED_LISTA_MENU = "Lista - Mati\u010dna ustrojbena jedinica";	
	public static final String MATORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String VRORGJED_NAME = "vrOrgJed";
	public static final String VRORGJED_TITLE = "Vrsta ustrojbene jedinice";
	public static final String VRORGJED_MENU = "Vrsta ustrojbene jedinice";	
	public static final String VRORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedFrame";
	public static final String VRORGJED_LISTA_NAME = "vrOrgJed_lista";
	public static final String VRORGJED_LISTA_TITLE = "Lista - Vrsta ustrojbene jedinice";
	public static final String VRORGJED_LISTA_MENU = "Lista - Vrsta ustrojbene jedinice";	
	public static final String VRORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedListaFrame";

	protected OrgJedForm orgJedForm;
	
	/**
	 * orgJedForm is created before any binding because each bindLookup call receives it. The
	 * bindings then run in pairs per lookup, free before grid.
	 */
	protected void init(){
		orgJedForm = new OrgJedForm(this);
		addForm(orgJedForm);
		addFrameComponent(orgJedForm);
		bindList(this.ORGJED_LISTA_NAME, this.ORGJED_LISTA_TITLE, this.ORGJED_LISTA_CLASS);
		
		// mjesto uses the two fields F.oznDrzava and F.postOzn, listed in the same order in both
		// arrays so that they line up by position.
		Object[] bfFkMjesto = {"F.oznDrzava" , "F.postOzn"};
		Object[] bfPkMjesto = {"F.oznDrzava" , "F.postOzn"};
		// For the three self-referencing lookups, the first array holds a different field each
		// time (F.sifGenOrgJed, F.sifNadOrgJed, F.sifMatOrgJed), while the second array always
		// holds F.sifOrgJed. For example, nadOrgJed passes {F.sifNadOrgJed} and {F.sifOrgJed}, so
		// three distinct fields here all pair with the same F.sifOrgJed.
		Object[] bfFkGenOrgJed = {"F.sifGenOrgJed"};
		Object[] bfPkGenOrgJed = {"F.sifOrgJed"};
		Object[] bfFkNadOrgJed = {"F.sifNadOrgJed"};
		Object[] bfPkNadOrgJed = {"F.sifOrgJed"};
		Object[] bfFkMatOrgJed = {"F.sifMatOrgJed"};
		Object[] bfPkMatOrgJed = {"F.sifOrgJed"};
		// vrOrgJed, like mjesto, uses the same field name in both arrays.
		Object[] bfFkVrOrgJed = {"F.sifVrOrgJed"};
		Object[] bfPkVrOrgJed = {"F.sifVrOrgJed"};
		
		bindLookup("Lookup free", OrgJedFrame.MJESTO_TITLE, OrgJedFrame.MJESTO_NAME, 
				OrgJedFrame.MJESTO_MENU, OrgJedFrame.MJESTO_CLASS, 
				orgJedForm, bfFkMjesto, bfPkMjesto);
		bindLookup("Lookup grid", OrgJedFrame.MJESTO_LISTA_TITLE, OrgJedFrame.MJESTO_LISTA_NAME, 
				OrgJedFrame.MJESTO_LISTA_MENU, OrgJedFrame.MJESTO_LISTA_CLASS, 
				orgJedForm, bfFkMjesto, bfPkMjesto);
		// This free lookup names OrgJedFrame as its class, which is the class whose init this is.
		bindLookup("Lookup free", OrgJedFrame.GENORGJED_TITLE, OrgJedFrame.GENORGJED_NAME, 
				OrgJedFrame.GENORGJED_MENU, OrgJedFrame.GENORGJED_CLASS, 
				orgJedForm, bfFkGenOrgJed, bfPkGenOrgJed);
		bindLookup("Lookup grid", OrgJedFrame.GENORGJED_LISTA_TITLE, OrgJedFrame.GENORGJED_LISTA_NAME, 
				OrgJedFrame.GENORGJED_LISTA_MENU, OrgJedFrame.GENORGJED_LISTA_CLASS, 
				orgJedForm, bfFkGenOrgJed, bfPkGenOrgJed);
		bindLookup("Lookup free", OrgJedFrame.NADORGJED_TITLE, OrgJedFrame.NADORGJED_NAME, 
				OrgJedFrame.NADORGJED_MENU, OrgJedFrame.NADORGJED_CLASS, 
				orgJedForm, bfFkNadOrgJed, bfPkNadOrgJed);
		bindLookup("Lookup grid", OrgJedFrame.NADORGJED_LISTA_TITLE, OrgJedFrame.NADORGJED_LISTA_NAME, 
				OrgJedFrame.NADORGJED_LISTA_MENU, OrgJedFrame.NADORGJED_LISTA_CLASS, 
				orgJedForm, bfFkNadOrgJed, bfPkNadOrgJed);
		bindLookup("Lookup free", OrgJedFrame.MATORGJED_TITLE, OrgJedFrame.MATORGJED_NAME, 
				OrgJedFrame.MATORGJED_MENU, OrgJedFrame.MATORGJED_CLASS, 
				orgJedForm, bfFkMatOrgJed, bfPkMatOrgJed);
		bindLookup("Lookup grid", OrgJedFrame.MATORGJED_LISTA_TITLE, OrgJedFrame.MATORGJED_LISTA_NAME, 
				OrgJedFrame.MATORGJED_LISTA_MENU, OrgJedFrame.MATORGJED_LISTA_CLASS, 
				orgJedForm, bfFkMatOrgJed, bfPkMatOrgJed);
		bindLookup("Lookup free", OrgJedFrame.VRORGJED_TITLE, OrgJedFrame.VRORGJED_NAME, 
				OrgJedFrame.VRORGJED_MENU, OrgJedFrame.VRORGJED_CLASS, 
				orgJedForm, bfFkVrOrgJed, bfPkVrOrgJed);
		bindLookup("Lookup grid", OrgJedFrame.VRORGJED_LISTA_TITLE, OrgJedFrame.VRORGJED_LISTA_NAME, 
				OrgJedFrame.VRORGJED_LISTA_MENU, OrgJedFrame.VRORGJED_LISTA_CLASS, 
				orgJedForm, bfFkVrOrgJed, bfPkVrOrgJed);
	}
}
