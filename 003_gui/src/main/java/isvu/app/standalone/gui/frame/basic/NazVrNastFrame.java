/*
 * Builds the editing frame for NazVrNastForm. init creates and registers the form, then binds the
 * companion list frame by name, title and class string. It adds lookups to the Jezik and VrNast
 * frames, with a "Lookup free" binding to the single-record frame and a "Lookup grid" binding to
 * the list frame for each. Both bindings of a reference use the same key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazVrNastForm;

public class NazVrNastFrame extends ClassicFormFrame {

	/**
	 * Passed to bindList; the class string must name NazVrNastListaFrame exactly, since a mismatch
	 * shows up only at run time.
	 */
	public static final String NAZVRNAST_LISTA_NAME = "nazVrNast_lista";
	public static final String NAZVRNAST_LISTA_TITLE = "Lista-Naziv vrste nastave";
	public static final String NAZVRNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazVrNastListaFrame";

	/**
	 * Jezik constants, identical to the copies in the sibling frames; keep them in step.
	 */
	public static final String JEZIK_NAME = "jezik";
	public static final String JEZIK_TITLE = "Jezik";
	public static final String JEZIK_MENU = "Jezik";
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
	public static final String JEZIK_LISTA_NAME = "jezik_lista";
	public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
	public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

	/**
	 * VrNast target constants; the plain set feeds the "Lookup free" binding and the _LISTA set
	 * the "Lookup grid" binding.
	 */
	public static final String VRNAST_NAME = "vrNast";
	public static final String VRNAST_TITLE = "Vrsta nastave";
	public static final String VRNAST_MENU = "Vrsta nastave";
	public static final String VRNAST_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastFrame";
	public static final String VRNAST_LISTA_NAME = "vrNast_lista";
	public static final String VRNAST_LISTA_TITLE = "Lista-Vrsta nastave";
	public static final String VRNAST_LISTA_MENU = "Lista-Vrsta nastave";
	public static final String VRNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastListaFrame";

	/**
	 * Filled in by init and reused as the form argument of every lookup binding.
	 */
	protected NazVrNastForm nazVrNastForm;

	@Override
	protected void init() {
		// The form must exist before the registration and binding calls, each of which receives
		// it.
		this.nazVrNastForm = new NazVrNastForm(this);
		addForm(nazVrNastForm);
		addFrameComponent(nazVrNastForm);
		bindList(NazVrNastFrame.NAZVRNAST_LISTA_NAME, NazVrNastFrame.NAZVRNAST_LISTA_TITLE,
				NazVrNastFrame.NAZVRNAST_LISTA_CLASS);
		// Jezik key: one field path, the same on the form side and the target side.
		Object[] bfFkJezik = new Object[] { "F.oznJezik" };
		Object[] bfPkJezik = new Object[] { "F.oznJezik" };
		// VrNast key: a single field F.oznVrNast on both sides; adding a field means extending
		// both arrays in the same order.
		Object[] bfFkVrNast = new Object[] { "F.oznVrNast" };
		Object[] bfPkVrNast = new Object[] { "F.oznVrNast" };
		// Jezik is bound before VrNast here, which is the reverse of the order in
		// NazVrNagradaVUFrame; each pair is built from its own arrays.
		bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME, JEZIK_MENU, JEZIK_CLASS, nazVrNastForm, bfFkJezik,
				bfPkJezik);
		bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS,
				nazVrNastForm, bfFkJezik, bfPkJezik);
		bindLookup("Lookup free", VRNAST_TITLE, VRNAST_NAME, VRNAST_MENU, VRNAST_CLASS, nazVrNastForm, bfFkVrNast,
				bfPkVrNast);
		bindLookup("Lookup grid", VRNAST_LISTA_TITLE, VRNAST_LISTA_NAME, VRNAST_LISTA_MENU, VRNAST_LISTA_CLASS,
				nazVrNastForm, bfFkVrNast, bfPkVrNast);
	};
}
