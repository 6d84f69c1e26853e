/*
 * Edit frame whose init creates one PocIzvPredAkGodForm and registers it as form and frame
 * component. init then binds its list frame and two lookup targets, each bound in both "Lookup
 * free" and "Lookup grid" mode. Both targets use two-field keys, and both have F.sifPred as the
 * first field. The targets are named by class-name strings, which the compiler does not check.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PocIzvPredAkGodForm;

public class PocIzvPredAkGodFrame extends ClassicFormFrame {
	public static final String POCIZVPREDAKGOD_LISTA_NAME = "pocIzvPredAkGod_lista";

	public static final String POCIZVPREDAKGOD_LISTA_TITLE = "Lista-Predavanje izbornih predmeta u akademskoj godini";

	public static final String POCIZVPREDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PocIzvPredAkGodListaFrame";

	public static final String PREDAKGOD_NAME = "predAkGod";

	public static final String PREDAKGOD_TITLE = "Predmet u akademskoj godini";

	public static final String PREDAKGOD_MENU = "Predmet u akademskoj godini";

	public static final String PREDAKGOD_CLASS = "isvu.app.standalone.gui.frame.basic.PredAkGodFrame";

	public static final String PREDAKGOD_LISTA_NAME = "predAkGod_lista";

	public static final String PREDAKGOD_LISTA_TITLE = "Lista-Predmet u akademskoj godini";

	public static final String PREDAKGOD_LISTA_MENU = "Lista-Predmet u akademskoj godini";

	public static final String PREDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredAkGodListaFrame";

	public static final String IZVPRED_NAME = "izvPred";

	public static final String IZVPRED_TITLE = "Izvedba predmeta";

	public static final String IZVPRED_MENU = "Izvedba predmeta";

	public static final String IZVPRED_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredFrame";

	public static final String IZVPRED_LISTA_NAME = "izvPred_lista";

	public static final String IZVPRED_LISTA_TITLE = "Lista-Izvedba predmeta";

	public static final String IZVPRED_LISTA_MENU = "Lista-Izvedba predmeta";

	public static final String IZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredListaFrame";

	/**
	 * Set only in init and passed to all four bindLookup calls, so those calls must stay after the
	 * assignment.
	 */
	protected PocIzvPredAkGodForm pocIzvPredAkGodForm;

	protected void init() {
		// Creation of composite object
		pocIzvPredAkGodForm = new PocIzvPredAkGodForm(this);

		addForm(pocIzvPredAkGodForm);

		// Adding frame component for hidden frame for displaying model data
		addFrameComponent(pocIzvPredAkGodForm);

		// Lookup (2:M)
		bindList(POCIZVPREDAKGOD_LISTA_NAME, POCIZVPREDAKGOD_LISTA_TITLE,
				POCIZVPREDAKGOD_LISTA_CLASS);

		// Two fields in the same order on both sides, F.sifPred then F.akGodina. The free and grid
		// bindings reuse these exact arrays.
		Object[] bfFkPredAkGod = { "F.sifPred", "F.akGodina" };
		Object[] bfPkPredAkGod = { "F.sifPred", "F.akGodina" };
		bindLookup("Lookup free", PREDAKGOD_TITLE, PREDAKGOD_NAME,
				PREDAKGOD_MENU, PREDAKGOD_CLASS, pocIzvPredAkGodForm,
				bfFkPredAkGod, bfPkPredAkGod);
		bindLookup("Lookup grid", PREDAKGOD_LISTA_TITLE, PREDAKGOD_LISTA_NAME,
				PREDAKGOD_LISTA_MENU, PREDAKGOD_LISTA_CLASS, pocIzvPredAkGodForm,
				bfFkPredAkGod, bfPkPredAkGod);

		// Like the previous pair, but the second field is F.rbrIzvedba instead of F.akGodina, so
		// only F.sifPred overlaps between the two lookup keys.
		Object[] bfFkIzvPred = { "F.sifPred", "F.rbrIzvedba" };
		Object[] bfPkIzvPred = { "F.sifPred", "F.rbrIzvedba" };
		bindLookup("Lookup free", IZVPRED_TITLE, IZVPRED_NAME, IZVPRED_MENU,
				IZVPRED_CLASS, pocIzvPredAkGodForm, bfFkIzvPred, bfPkIzvPred);
		bindLookup("Lookup grid", IZVPRED_LISTA_TITLE, IZVPRED_LISTA_NAME,
				IZVPRED_LISTA_MENU, IZVPRED_LISTA_CLASS, pocIzvPredAkGodForm,
				bfFkIzvPred, bfPkIzvPred);
	}
}
