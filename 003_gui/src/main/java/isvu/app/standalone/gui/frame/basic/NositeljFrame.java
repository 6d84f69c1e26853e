/*
 * Builds the editing frame for NositeljForm. init creates and registers the form, binds the
 * NositeljListaFrame list, and links a single reference, PredAkGod. That reference gets a "Lookup
 * free" binding to its record frame and a "Lookup grid" binding to its list frame, and both
 * bindings share one composite key.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NositeljForm;

public class NositeljFrame extends ClassicFormFrame {

	/**
	 * Passed to bindList; the class string must name NositeljListaFrame exactly.
	 */
	public static final String NOSITELJ_LISTA_NAME = "nositelj_lista";
	public static final String NOSITELJ_LISTA_TITLE = "Lista-";
	public static final String NOSITELJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NositeljListaFrame";

	/**
	 * PredAkGod target constants; the plain set is used by the free lookup and the _LISTA set by
	 * the grid lookup.
	 */
	public static final String PREDAKGOD_NAME = "predAkGod";
	public static final String PREDAKGOD_TITLE = "Predmet u akademskoj godini";
	public static final String PREDAKGOD_MENU = "Predmet u akademskoj godini";
	public static final String PREDAKGOD_CLASS = "isvu.app.standalone.gui.frame.basic.PredAkGodFrame";
	public static final String PREDAKGOD_LISTA_NAME = "predAkGod_lista";
	public static final String PREDAKGOD_LISTA_TITLE = "Lista-Predmet u akademskoj godini";
	public static final String PREDAKGOD_LISTA_MENU = "Lista-Predmet u akademskoj godini";
	public static final String PREDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredAkGodListaFrame";

	protected NositeljForm nositeljForm;

	@Override
	protected void init() {
		this.nositeljForm = new NositeljForm(this);
		addForm(nositeljForm);
		addFrameComponent(nositeljForm);
		bindList(NositeljFrame.NOSITELJ_LISTA_NAME, NositeljFrame.NOSITELJ_LISTA_TITLE,
				NositeljFrame.NOSITELJ_LISTA_CLASS);
		// Composite key of two paths, matched by position: F.sifPred pairs with F.sifPred and
		// F.akGodina with F.akGodina, so the arrays must keep the same order.
		Object[] bfFkPredAkGod = new Object[] { "F.sifPred", "F.akGodina" };
		Object[] bfPkPredAkGod = new Object[] { "F.sifPred", "F.akGodina" };
		// Both PredAkGod bindings receive the same arrays, so the free and grid lookups use the
		// identical two-field key.
		bindLookup("Lookup free", PREDAKGOD_TITLE, PREDAKGOD_NAME, PREDAKGOD_MENU, PREDAKGOD_CLASS, nositeljForm,
				bfFkPredAkGod, bfPkPredAkGod);
		bindLookup("Lookup grid", PREDAKGOD_LISTA_TITLE, PREDAKGOD_LISTA_NAME, PREDAKGOD_LISTA_MENU,
				PREDAKGOD_LISTA_CLASS, nositeljForm, bfFkPredAkGod, bfPkPredAkGod);
	};
}
