/*
 * Builds the editing frame for NazVrPraviloIzbPForm. init creates the form, registers it through
 * addForm and addFrameComponent, and binds the companion list frame. It then adds lookups to the
 * VrPraviloIzbPred and Jezik frames. Each target gets a "Lookup free" binding to its single-record
 * frame and a "Lookup grid" binding to its list frame, and the two bindings share one key-array
 * pair. All target classes are given as strings, so they are resolved by name rather than checked
 * by the compiler.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazVrPraviloIzbPForm;

public class NazVrPraviloIzbPFrame extends ClassicFormFrame {

	/**
	 * Name, title and class string handed to bindList; the class string must match
	 * NazVrPraviloIzbPListaFrame's full name.
	 */
	public static final String NAZVRPRAVILOIZBP_LISTA_NAME = "nazVrPraviloIzbP_lista";
	public static final String NAZVRPRAVILOIZBP_LISTA_TITLE = "Lista-";
	public static final String NAZVRPRAVILOIZBP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazVrPraviloIzbPListaFrame";

	/**
	 * VrPraviloIzbPred constants; the plain set goes to the "Lookup free" binding and the _LISTA
	 * set to the "Lookup grid" binding.
	 */
	public static final String VRPRAVILOIZBPRED_NAME = "vrPraviloIzbPred";
	public static final String VRPRAVILOIZBPRED_TITLE = "Vrsta pravila za upis izbornih predmeta";
	public static final String VRPRAVILOIZBPRED_MENU = "Vrsta pravila za upis izbornih predmeta";
	public static final String VRPRAVILOIZBPRED_CLASS = "isvu.app.standalone.gui.frame.basic.VrPraviloIzbPredFrame";
	public static final String VRPRAVILOIZBPRED_LISTA_NAME = "vrPraviloIzbPred_lista";
	public static final String VRPRAVILOIZBPRED_LISTA_TITLE = "Lista-Vrsta pravila za upis izbornih predmeta";
	public static final String VRPRAVILOIZBPRED_LISTA_MENU = "Lista-Vrsta pravila za upis izbornih predmeta";
	public static final String VRPRAVILOIZBPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrPraviloIzbPredListaFrame";

	/**
	 * Jezik constants duplicated across the frames of this package; a change to a Jezik class
	 * string must be repeated in each one.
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
	 * Set in init and passed as the form argument to both lookup pairs below.
	 */
	protected NazVrPraviloIzbPForm nazVrPraviloIzbPForm;

	@Override
	protected void init() {
		// Built before every other call in init, because each of them takes this instance.
		this.nazVrPraviloIzbPForm = new NazVrPraviloIzbPForm(this);
		addForm(nazVrPraviloIzbPForm);
		addFrameComponent(nazVrPraviloIzbPForm);
		bindList(NazVrPraviloIzbPFrame.NAZVRPRAVILOIZBP_LISTA_NAME, NazVrPraviloIzbPFrame.NAZVRPRAVILOIZBP_LISTA_TITLE,
				NazVrPraviloIzbPFrame.NAZVRPRAVILOIZBP_LISTA_CLASS);
		// Key for VrPraviloIzbPred: the single field F.sifVrPravilo on both sides, so the form's
		// field and the target's field share one path.
		Object[] bfFkVrPraviloIzbPred = new Object[] { "F.sifVrPravilo" };
		Object[] bfPkVrPraviloIzbPred = new Object[] { "F.sifVrPravilo" };
		// Jezik key: F.oznJezik on both sides, as in the sibling frames.
		Object[] bfFkJezik = new Object[] { "F.oznJezik" };
		Object[] bfPkJezik = new Object[] { "F.oznJezik" };
		// Free and grid bindings for VrPraviloIzbPred pass the same arrays, so the two lookups
		// cannot drift apart on the key.
		bindLookup("Lookup free", VRPRAVILOIZBPRED_TITLE, VRPRAVILOIZBPRED_NAME, VRPRAVILOIZBPRED_MENU,
				VRPRAVILOIZBPRED_CLASS, nazVrPraviloIzbPForm, bfFkVrPraviloIzbPred, bfPkVrPraviloIzbPred);
		bindLookup("Lookup grid", VRPRAVILOIZBPRED_LISTA_TITLE, VRPRAVILOIZBPRED_LISTA_NAME, VRPRAVILOIZBPRED_LISTA_MENU,
				VRPRAVILOIZBPRED_LISTA_CLASS, nazVrPraviloIzbPForm, bfFkVrPraviloIzbPred, bfPkVrPraviloIzbPred);
		// The Jezik pair follows the same free-then-grid pattern, using the Jezik constants and
		// arrays.
		bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME, JEZIK_MENU, JEZIK_CLASS, nazVrPraviloIzbPForm, bfFkJezik,
				bfPkJezik);
		bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS,
				nazVrPraviloIzbPForm, bfFkJezik, bfPkJezik);
	};
}
