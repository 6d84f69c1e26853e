/*
 * Builds the editing frame for one form. init creates a VrNastKalendarAnketaForm and registers it
 * with the frame as a form and as a component. It then binds a list frame for the same records.
 * Finally it binds two lookup targets, each once as a free lookup and once as a grid lookup, for
 * four bindLookup calls in all. The static strings supply each target's name, title, menu label
 * and the fully qualified class name passed to bindList or bindLookup. Those class names point at
 * frames in this package, such as VrNastVUListaFrame in this document.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrNastKalendarAnketaForm;

public class VrNastKalendarAnketaFrame extends ClassicFormFrame
{
	/**
	 * Name, title and class string handed to bindList; the class string names
	 * VrNastKalendarAnketaListaFrame in this package.
	 */
	public static final String VRNASTKALENDARANKETA_LISTA_NAME = "vrNastKalendarAnketa_lista";
	public static final String VRNASTKALENDARANKETA_LISTA_TITLE = "Lista-Vrsta nastave koja se anketom procjenjuje";
	public static final String VRNASTKALENDARANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastKalendarAnketaListaFrame";

	/**
	 * Constants for the calendar lookup target; in both the free and list variants the menu text
	 * is the same as the title.
	 */
	public static final String KALENDARANKETA_NAME = "kalendarAnketa";
	public static final String KALENDARANKETA_TITLE= "Kalendar provo\u0111enja ankete";
	public static final String KALENDARANKETA_MENU = "Kalendar provo\u0111enja ankete";
	public static final String KALENDARANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.KalendarAnketaFrame";

	public static final String KALENDARANKETA_LISTA_NAME = "kalendarAnketa_lista";
	public static final String KALENDARANKETA_LISTA_TITLE = "Lista-Kalendar provo\u0111enja ankete";
	public static final String KALENDARANKETA_LISTA_MENU = "Lista-Kalendar provo\u0111enja ankete";
	public static final String KALENDARANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KalendarAnketaListaFrame";

	/**
	 * Constants for the VrNastVU lookup target; the list class string is the same one
	 * VrNastVUFrame binds, though the title wording here differs from its.
	 */
	public static final String VRNASTVU_NAME = "vrNastVU";
	public static final String VRNASTVU_TITLE = "Vrsta nastave u visokom u\u010dili\u0161tu";
	public static final String VRNASTVU_MENU = "Vrsta nastave u visokom u\u010dili\u0161tu";
	public static final String VRNASTVU_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUFrame";

	public static final String VRNASTVU_LISTA_NAME = "vrNastVU_lista";
	public static final String VRNASTVU_LISTA_TITLE = "Lista-Vrsta nastave u visokom u\u010dili\u0161tu";
	public static final String VRNASTVU_LISTA_MENU = "Lista-Vrsta nastave u visokom u\u010dili\u0161tu";
	public static final String VRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";

	/**
	 * Set in init and then shared by addForm, addFrameComponent and every bindLookup call; it is
	 * null until init runs.
	 */
	protected VrNastKalendarAnketaForm vrNastKalendarAnketaForm;

	protected void init()
	{
		// The form is created before any binding because each bindLookup call below receives this
		// field; creating it later would hand them null.
		this.vrNastKalendarAnketaForm = new VrNastKalendarAnketaForm(this);
		this.addForm(vrNastKalendarAnketaForm);
		this.addFrameComponent(vrNastKalendarAnketaForm);

		/*VrNastKalendarAnketaForma*/
		bindList(VRNASTKALENDARANKETA_LISTA_NAME, VRNASTKALENDARANKETA_LISTA_TITLE, VRNASTKALENDARANKETA_LISTA_CLASS);
		// The two calendar arrays have five entries each and differ only in the first: the Fk
		// array starts with F.sifVU, the Pk array with F.sifOrgJed.
		Object[] bfFkKalendarAnketa = new Object[]{"F.sifVU", "F.sifAnketa", "F.akGodina","F.oznElustNast","F.rbrElUstNast"};
		Object[] bfPkKalendarAnketa = new Object[]{"F.sifOrgJed", "F.sifAnketa", "F.akGodina","F.oznElustNast","F.rbrElUstNast"};

		// For VrNastVU both arrays hold the same two field names in the same order.
		Object[] bfFkVrNastVU = new Object[]{"F.sifVU","F.oznVrNast"};
		Object[] bfPkVrNastVU = new Object[]{"F.sifVU", "F.oznVrNast"};
		// Each target is bound twice with the same array objects, first with the "Lookup free"
		// kind and its single-record class, then with "Lookup grid" and its list class.
		bindLookup("Lookup free", KALENDARANKETA_MENU, KALENDARANKETA_NAME, KALENDARANKETA_TITLE, KALENDARANKETA_CLASS,this.vrNastKalendarAnketaForm, bfFkKalendarAnketa, bfPkKalendarAnketa);
		bindLookup("Lookup grid", KALENDARANKETA_LISTA_MENU, KALENDARANKETA_LISTA_NAME, KALENDARANKETA_LISTA_TITLE, KALENDARANKETA_LISTA_CLASS,this.vrNastKalendarAnketaForm, bfFkKalendarAnketa, bfPkKalendarAnketa);
		bindLookup("Lookup free", VRNASTVU_MENU, VRNASTVU_NAME, VRNASTVU_TITLE, VRNASTVU_CLASS,this.vrNastKalendarAnketaForm, bfFkVrNastVU, bfPkVrNastVU);
		bindLookup("Lookup grid", VRNASTVU_LISTA_MENU, VRNASTVU_LISTA_NAME, VRNASTVU_LISTA_TITLE, VRNASTVU_LISTA_CLASS,this.vrNastKalendarAnketaForm, bfFkVrNastVU, bfPkVrNastVU);


	}

}
