/*
 * Builds the editing window for ElemPraviloIspitPovForm. init creates and registers the form,
 * binds its list frame, and then attaches one foreign-key lookup, to PraviloIspitPov, both as a
 * single-record "Lookup free" and as a "Lookup grid" list. Both calls share the same arrays, which
 * pair the form field F.sifPraviloIspitPov with the key field of the same name.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ElemPraviloIspitPovForm;

/**
 * Frame koji u sebi sadrži formu ElemPraviloIspitPovForm
 */
public class ElemPraviloIspitPovFrame extends ClassicFormFrame {

	/**
	 * List frame bound in init; its class is named by a string, so a rename of
	 * ElemPraviloIspitPovListaFrame needs this value changed by hand.
	 */
	public static final String ELEMPRAVILOISPITPOV_LISTA_NAME = "elemPraviloIspitPov_lista";

	public static final String ELEMPRAVILOISPITPOV_LISTA_TITLE = "Lista-Element pravila za ispit pred povjerenstvom";

	public static final String ELEMPRAVILOISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElemPraviloIspitPovListaFrame";

	/**
	 * Targets of the two lookups, a single-record frame and its list; each MENU value equals its
	 * TITLE.
	 */
	public static final String PRAVILOISPITPOV_NAME = "praviloIspitPov";

	public static final String PRAVILOISPITPOV_TITLE = "Pravilo za ispit pred povjerenstvom";

	public static final String PRAVILOISPITPOV_MENU = "Pravilo za ispit pred povjerenstvom";

	public static final String PRAVILOISPITPOV_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloIspitPovFrame";

	public static final String PRAVILOISPITPOV_LISTA_NAME = "praviloIspitPov_lista";

	public static final String PRAVILOISPITPOV_LISTA_TITLE = "Lista-Pravilo za ispit pred povjerenstvom";

	public static final String PRAVILOISPITPOV_LISTA_MENU = "Lista-Pravilo za ispit pred povjerenstvom";

	public static final String PRAVILOISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloIspitPovListaFrame";

	/**
	 * Forma za unos i ažuriranje podataka Element pravila za ispit pred
	 * povjerenstvom
	 */
	protected ElemPraviloIspitPovForm elemPraviloIspitPovForm;

	/**
	 * The form must exist before addForm and before the bindLookup calls that receive it, so it is
	 * created first.
	 */
	protected void init() {

		elemPraviloIspitPovForm = new ElemPraviloIspitPovForm(this);
		addForm(elemPraviloIspitPovForm);
		addFrameComponent(elemPraviloIspitPovForm);
		bindList(ELEMPRAVILOISPITPOV_LISTA_NAME, ELEMPRAVILOISPITPOV_LISTA_TITLE, ELEMPRAVILOISPITPOV_LISTA_CLASS);

		// Lookup za sifPraviloIspitPov (foren kljuc)

		/** Block Fields foren kljuc */
		Object[] bfFkPraviloIspitPov = new Object[] { "F.sifPraviloIspitPov" };
		/** Block Fields primarni kljuc */
		Object[] bfPkPraviloIspitPov = new Object[] { "F.sifPraviloIspitPov" };

		bindLookup("Lookup free", PRAVILOISPITPOV_TITLE, PRAVILOISPITPOV_NAME, PRAVILOISPITPOV_MENU,
				PRAVILOISPITPOV_CLASS, elemPraviloIspitPovForm, bfFkPraviloIspitPov, bfPkPraviloIspitPov);
		bindLookup("Lookup grid", PRAVILOISPITPOV_LISTA_TITLE, PRAVILOISPITPOV_LISTA_NAME,
				PRAVILOISPITPOV_LISTA_MENU, PRAVILOISPITPOV_LISTA_CLASS, elemPraviloIspitPovForm,
				bfFkPraviloIspitPov, bfPkPraviloIspitPov);
	}
}
