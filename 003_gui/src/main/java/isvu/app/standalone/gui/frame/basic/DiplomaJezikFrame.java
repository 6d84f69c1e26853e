/*
 * Builds the detail window for one DiplomaJezik record. init creates a single DiplomaJezikForm,
 * adds it as the frame's form and frame component, attaches the matching list window, and then
 * binds two lookup targets, Jezik and VrDokum. Each target is bound twice against the same form
 * and the same key arrays: once labelled "Lookup free" with the single-record frame class, and
 * once labelled "Lookup grid" with the list frame class.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplomaJezikForm;

public class DiplomaJezikFrame extends ClassicFormFrame {

	/**
	 * The _NAME, _TITLE, _MENU and _CLASS constants come in sets, one per target window. The
	 * _CLASS values are fully qualified class names held as plain strings, so the compiler does
	 * not check them, and moving or renaming a frame class means editing them here by hand.
	 */
	public static final String DIPLOMAJEZIK_LISTA_NAME = "diplomaJezik_lista";
	public static final String DIPLOMAJEZIK_LISTA_TITLE = "Izgled dokumenta na raznim jezicima";
	public static final String DIPLOMAJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplomaJezikListaFrame";
	public static final String VRDOKUM_NAME = "vrDokum";
	public static final String VRDOKUM_TITLE = "Vrsta dokumenta";
	public static final String VRDOKUM_MENU = "Vrsta dokumenta";
	public static final String VRDOKUM_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumFrame";
	public static final String VRDOKUM_LISTA_NAME = "vrDokum_lista";
	public static final String VRDOKUM_LISTA_TITLE = "Lista-Vrsta dokumenta";
	public static final String VRDOKUM_LISTA_MENU = "Lista-Vrsta dokumenta";
	public static final String VRDOKUM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumListaFrame";
	public static final String JEZIK_NAME = "jezik";
	public static final String JEZIK_TITLE = "Jezik";
	public static final String JEZIK_MENU = "Jezik";
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
	public static final String JEZIK_LISTA_NAME = "jezik_lista";
	public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
	public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

	// forms
	protected DiplomaJezikForm diplomaJezikForm;

	public DiplomaJezikFrame() {
		super();
	}

	/**
	 * The form must be assigned before the bind calls below, because every bindLookup call passes
	 * diplomaJezikForm and would pass null if run earlier.
	 */
	protected void init() {
		diplomaJezikForm = new DiplomaJezikForm(this);
		addForm(diplomaJezikForm);

		addFrameComponent(diplomaJezikForm);

		// ponude za lookup DiplomaJezikLista
		bindList(DIPLOMAJEZIK_LISTA_NAME, DIPLOMAJEZIK_LISTA_TITLE,
				DIPLOMAJEZIK_LISTA_CLASS);

		// ponude za lookup Jezik
		Object[] bfFkJezik = new Object[] { "F.oznJezik" };
		// The form-side and target-side arrays hold the same single field path, F.oznJezik, so the
		// code field carries one name on both sides.
		Object[] bfPkJezik = new Object[] { "F.oznJezik" };

		bindLookup("Lookup free", JEZIK_MENU, JEZIK_NAME, JEZIK_TITLE,
				JEZIK_CLASS, diplomaJezikForm, bfFkJezik, bfPkJezik);
		bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME,
				JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, diplomaJezikForm,
				bfFkJezik, bfPkJezik);

		// ponude za lookup VrDokum
		Object[] bfFkVrDokum = new Object[] { "F.sifVrDokum" };
		Object[] bfPkVrDokum = new Object[] { "F.sifVrDokum" };

		bindLookup("Lookup free", VRDOKUM_MENU, VRDOKUM_NAME, VRDOKUM_TITLE,
				VRDOKUM_CLASS, diplomaJezikForm, bfFkVrDokum, bfPkVrDokum);
		bindLookup("Lookup grid", VRDOKUM_LISTA_MENU, VRDOKUM_LISTA_NAME,
				VRDOKUM_LISTA_TITLE, VRDOKUM_LISTA_CLASS, diplomaJezikForm,
				bfFkVrDokum, bfPkVrDokum);
	}
}
