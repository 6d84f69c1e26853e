/*
 * Builds the edit frame that links diploma periods to day types on final or diploma exams. init
 * creates one DiplRokVrDanForm, registers it, binds its own list frame, and adds free and grid
 * lookups to the diploma-period and day-type tables. The diploma-period key has three fields: the
 * period date plus the F.sifVU and F.sifSmjer pair that DiplRokFrame uses for its Smjer lookup.
 * The day-type key has one field.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplRokVrDanForm;

public class DiplRokVrDanFrame extends ClassicFormFrame {

	public static final String DIPLROKVRDAN_LISTA_NAME = "diplRokVrDan_lista";
	public static final String DIPLROKVRDAN_LISTA_TITLE = "Lista-";
	public static final String DIPLROKVRDAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplRokVrDanListaFrame";

	/**
	 * DIPLROK_CLASS points at DiplRokFrame. DIPLROK_LISTA_NAME holds the same value as
	 * DiplRokFrame.DIPLROK_LISTA_NAME, but the title here is "Lista-Diplomski rok".
	 */
	public static final String DIPLROK_NAME = "diplRok";
	public static final String DIPLROK_TITLE = "Diplomski rok";
	public static final String DIPLROK_MENU = "Diplomski rok";
	public static final String DIPLROK_CLASS = "isvu.app.standalone.gui.frame.basic.DiplRokFrame";

	public static final String DIPLROK_LISTA_NAME = "diplRok_lista";
	public static final String DIPLROK_LISTA_TITLE = "Lista-Diplomski rok";
	public static final String DIPLROK_LISTA_MENU = "Lista-Diplomski rok";
	public static final String DIPLROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplRokListaFrame";

	public static final String DIPLVRDAN_NAME = "diplVrDan";
	public static final String DIPLVRDAN_TITLE = "Vrsta dana na završnom/diplomskom";
	public static final String DIPLVRDAN_MENU = "Vrsta dana na završnom/diplomskom";
	public static final String DIPLVRDAN_CLASS = "isvu.app.standalone.gui.frame.basic.DiplVrDanFrame";

	public static final String DIPLVRDAN_LISTA_NAME = "diplVrDan_lista";
	public static final String DIPLVRDAN_LISTA_TITLE = "Lista-Vrsta dana na završnom/diplomskom";
	public static final String DIPLVRDAN_LISTA_MENU = "Lista-Vrsta dana na završnom/diplomskom";
	public static final String DIPLVRDAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplVrDanListaFrame";

	protected DiplRokVrDanForm diplRokVrDanForm;

	protected void init() {
		diplRokVrDanForm = new DiplRokVrDanForm(this);
		addForm(diplRokVrDanForm);
		addFrameComponent(diplRokVrDanForm);
		bindList(DIPLROKVRDAN_LISTA_NAME, DIPLROKVRDAN_LISTA_TITLE, DIPLROKVRDAN_LISTA_CLASS);

		// lookup binding fields
		Object[] bfFkDiplRok = { "F.datumDiplRok", "F.sifVU", "F.sifSmjer" }; // foreign key for: Diplomski rok
		// Both arrays list the same three fields in the same order: date first, then F.sifVU and
		// F.sifSmjer.
		Object[] bfPkDiplRok = { "F.datumDiplRok", "F.sifVU", "F.sifSmjer" }; // primary key for: Diplomski rok

		Object[] bfFkDiplVrDan = { "F.sifDiplVrDan" }; // foreign key for: Vrsta dana na završnom/diplomskom
		Object[] bfPkDiplVrDan = { "F.sifDiplVrDan" }; // primary key for: Vrsta dana na završnom/diplomskom

		// All four bindings receive the form assigned above. Each target gets a free lookup on its
		// edit frame class and a grid lookup on its Lista frame class.
		bindLookup("Lookup free", DIPLROK_TITLE, DIPLROK_NAME, DIPLROK_TITLE, DIPLROK_CLASS, diplRokVrDanForm, bfFkDiplRok, bfPkDiplRok);
		bindLookup("Lookup grid", DIPLROK_LISTA_TITLE, DIPLROK_LISTA_NAME, DIPLROK_LISTA_TITLE, DIPLROK_LISTA_CLASS, diplRokVrDanForm, bfFkDiplRok, bfPkDiplRok);
		bindLookup("Lookup free", DIPLVRDAN_TITLE, DIPLVRDAN_NAME, DIPLVRDAN_TITLE, DIPLVRDAN_CLASS, diplRokVrDanForm, bfFkDiplVrDan, bfPkDiplVrDan);
		bindLookup("Lookup grid", DIPLVRDAN_LISTA_TITLE, DIPLVRDAN_LISTA_NAME, DIPLVRDAN_LISTA_TITLE, DIPLVRDAN_LISTA_CLASS, diplRokVrDanForm, bfFkDiplVrDan, bfPkDiplVrDan);

	}
}
