/*
 * Builds the editing frame for VrNastVUForm. init creates the form, registers it and binds its
 * list frame. It then binds three lookup targets, each as a free lookup and as a grid lookup,
 * which makes six bindLookup calls. The constants supply each target's name, title, menu label and
 * fully qualified frame class. VRNAST_LISTA_CLASS and VRNASTVU_LISTA_CLASS name VrNastListaFrame
 * and VrNastVUListaFrame from this document. The form must be created first because every
 * bindLookup call receives the form field.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrNastVUForm;

public class VrNastVUFrame extends ClassicFormFrame
{

	/**
	 * The list binding has no menu constant because bindList takes only a name, a title and a
	 * class string.
	 */
	public static final String VRNASTVU_LISTA_NAME = "vrNastVU_lista";
	public static final String VRNASTVU_LISTA_TITLE = "Lista - Vrsta nastave na visokom u\u010dili\u0161tu";
	public static final String VRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";
	
	/**
	 * Constants for the Lab lookup target; each menu string repeats its title.
	 */
	public static final String LABVRNASTVU_NAME = "labVrNastVU";
	public static final String LABVRNASTVU_TITLE = "Labela za vrstu nastave na visokom u\u010dili\u0161tu";
	public static final String LABVRNASTVU_MENU = "Labela za vrstu nastave na visokom u\u010dili\u0161tu";
	public static final String LABVRNASTVU_CLASS = "isvu.app.standalone.gui.frame.basic.LabVrNastVUFrame";

	public static final String LABVRNASTVU_LISTA_NAME = "labVrNastVU_lista";
	public static final String LABVRNASTVU_LISTA_TITLE = "Lista - Labela za vrstu nastave na visokom u\u010dili\u0161tu";
	public static final String LABVRNASTVU_LISTA_MENU = "Lista - Labela za vrstu nastave na visokom u\u010dili\u0161tu";
	public static final String LABVRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.LabVrNastVUListaFrame";

	/**
	 * Constants for the OrgJed lookup target, which binds the single-record OrgJedFrame and the
	 * list OrgJedListaFrame.
	 */
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Visoko u\u010dili\u0161te";
	public static final String ORGJED_MENU = "Visoko u\u010dili\u0161te";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista - Visoko u\u010dili\u0161te";
	public static final String ORGJED_LISTA_MENU = "Lista - Visoko u\u010dili\u0161te";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	/**
	 * VRNAST_TITLE matches the title that VrNastListaFrame, named by VRNAST_LISTA_CLASS, passes to
	 * its preview.
	 */
	public static final String VRNAST_NAME = "vrNast";
	public static final String VRNAST_TITLE = "Vrsta nastave";
	public static final String VRNAST_MENU = "Vrsta nastave";
	public static final String VRNAST_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastFrame";

	public static final String VRNAST_LISTA_NAME = "vrNast_lista";
	public static final String VRNAST_LISTA_TITLE = "Lista - Vrsta nastave";
	public static final String VRNAST_LISTA_MENU = "Lista - Vrsta nastave";
	public static final String VRNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastListaFrame";


	/**
	 * Assigned in init before any binding and handed to all six bindLookup calls; it is null until
	 * init runs.
	 */
	protected VrNastVUForm vrNastVUForm;

	protected void init()
	{
		this.vrNastVUForm = new VrNastVUForm(this);
		this.addForm(vrNastVUForm);
		this.addFrameComponent(vrNastVUForm);

		// The list binding comes after the form is registered, and before the lookups.
		bindList(VRNASTVU_LISTA_NAME, VRNASTVU_LISTA_TITLE, VRNASTVU_LISTA_CLASS);
		// Two-entry arrays for the Lab lookup, shared by its free and grid bindings.
		Object[] bfFkLabVrNastVU = new Object[]{"F.oznLabVrNastVU", "F.sifVU"};
		Object[] bfPkLabVrNastVU = new Object[]{"F.oznLabVrnastVU", "F.sifVU"};

		// The OrgJed arrays hold one field each and differ in name: F.sifVU on the Fk side,
		// F.sifOrgJed on the Pk side.
		Object[] bfFkOrgJed = new Object[]{"F.sifVU"};
		Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};

		// Both VrNast arrays hold only F.oznVrNast.
		Object[] bfFkVrNast = new Object[]{"F.oznVrNast"};
		Object[] bfPkVrNast = new Object[]{"F.oznVrNast"};

		// The calls come in free-then-grid pairs for each target, and both calls of a pair share
		// the same array objects.
		bindLookup("Lookup free", LABVRNASTVU_MENU, LABVRNASTVU_NAME, LABVRNASTVU_TITLE, LABVRNASTVU_CLASS,vrNastVUForm, bfFkLabVrNastVU, bfPkLabVrNastVU);
		bindLookup("Lookup grid", LABVRNASTVU_LISTA_MENU, LABVRNASTVU_LISTA_NAME, LABVRNASTVU_LISTA_TITLE, LABVRNASTVU_LISTA_CLASS,vrNastVUForm, bfFkLabVrNastVU, bfPkLabVrNastVU);
		bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS,vrNastVUForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS,vrNastVUForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup free", VRNAST_MENU, VRNAST_NAME, VRNAST_TITLE, VRNAST_CLASS,vrNastVUForm, bfFkVrNast, bfPkVrNast);
		bindLookup("Lookup grid", VRNAST_LISTA_MENU, VRNAST_LISTA_NAME, VRNAST_LISTA_TITLE, VRNAST_LISTA_CLASS,vrNastVUForm, bfFkVrNast, bfPkVrNast);

	}

}
