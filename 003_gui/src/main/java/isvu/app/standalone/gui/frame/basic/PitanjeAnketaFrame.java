/*
 * Sets up the edit frame for survey questions. init builds one PitanjeAnketaForm and registers it
 * both as the frame's form and as a frame component. It then binds one list frame and two lookup
 * targets, each bound twice: once with "Lookup free" and once with "Lookup grid". Every binding
 * names its target frame by a fully qualified class-name string held in the constants below, so
 * the compiler does not check that those classes exist or keep them in step with renames.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PitanjeAnketaForm;

public class PitanjeAnketaFrame extends ClassicFormFrame {
	public static final String PITANJEANKETA_LISTA_NAME = "pitanjeAnketa_lista";

	public static final String PITANJEANKETA_LISTA_TITLE = "Lista-Anketno pitanje";

	public static final String PITANJEANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PitanjeAnketaListaFrame";

	public static final String TIPODGOVORANKETA_NAME = "tipOdgovorAnketa";

	public static final String TIPODGOVORANKETA_TITLE = "Tip odgovora na anketno pitanje";

	public static final String TIPODGOVORANKETA_MENU = "Tip odgovora na anketno pitanje";

	public static final String TIPODGOVORANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.TipOdgovorAnketaFrame";

	public static final String TIPODGOVORANKETA_LISTA_NAME = "tipOdgovorAnketa_lista";

	public static final String TIPODGOVORANKETA_LISTA_TITLE = "Lista-Tip odgovora na anketno pitanje";

	public static final String TIPODGOVORANKETA_LISTA_MENU = "Lista-Tip odgovora na anketno pitanje";

	public static final String TIPODGOVORANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipOdgovorAnketaListaFrame";

	public static final String ELEMENT_NAME = "element";

	public static final String ELEMENT_TITLE = "Element ankete";

	public static final String ELEMENT_MENU = "Element ankete";

	public static final String ELEMENT_CLASS = "isvu.app.standalone.gui.frame.basic.ElementFrame";

	public static final String ELEMENT_LISTA_NAME = "element_lista";

	public static final String ELEMENT_LISTA_TITLE = "Lista-Element ankete";

	public static final String ELEMENT_LISTA_MENU = "Lista-Element ankete";

	public static final String ELEMENT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElementListaFrame";

	/**
	 * Assigned only in init and null before that. Every bindLookup call receives it, so the form
	 * must be created before those calls run.
	 */
	protected PitanjeAnketaForm pitanjeAnketaForm;

	protected void init() {
		// Creation of composite object
		pitanjeAnketaForm = new PitanjeAnketaForm(this);

		addForm(pitanjeAnketaForm);

		// Adding frame component for hidden frame for displaying model data
		addFrameComponent(pitanjeAnketaForm);

		// Lookup (2:M)
		bindList(PITANJEANKETA_LISTA_NAME, PITANJEANKETA_LISTA_TITLE,
				PITANJEANKETA_LISTA_CLASS);

		// Both arrays hold the same single field name. The free and grid bindings below reuse
		// these exact arrays, so editing one array changes both bindings.
		Object[] bfFkTipOdgovorAnketa = { "F.sifTipOdgovor" };
		Object[] bfPkTipOdgovorAnketa = { "F.sifTipOdgovor" };
		bindLookup("Lookup free", TIPODGOVORANKETA_TITLE,
				TIPODGOVORANKETA_NAME, TIPODGOVORANKETA_MENU,
				TIPODGOVORANKETA_CLASS, pitanjeAnketaForm,
				bfFkTipOdgovorAnketa, bfPkTipOdgovorAnketa);
		bindLookup("Lookup grid", TIPODGOVORANKETA_LISTA_TITLE,
				TIPODGOVORANKETA_LISTA_NAME, TIPODGOVORANKETA_LISTA_MENU,
				TIPODGOVORANKETA_LISTA_CLASS, pitanjeAnketaForm,
				bfFkTipOdgovorAnketa, bfPkTipOdgovorAnketa);

		// Unlike the answer-type lookup, the two arrays differ here: F.sifPitanje is passed as the
		// first array and F.sifElement as the second.
		Object[] bfFkElement = { "F.sifPitanje" };
		Object[] bfPkElement = { "F.sifElement" };
		bindLookup("Lookup free", ELEMENT_TITLE, ELEMENT_NAME, ELEMENT_MENU,
				ELEMENT_CLASS, pitanjeAnketaForm, bfFkElement, bfPkElement);
		bindLookup("Lookup grid", ELEMENT_LISTA_TITLE, ELEMENT_LISTA_NAME,
				ELEMENT_LISTA_MENU, ELEMENT_LISTA_CLASS, pitanjeAnketaForm,
				bfFkElement, bfPkElement);
	}
}
