/*
 * Builds the edit frame for diploma exam periods. init creates one DiplRokForm, registers it as
 * form and frame component, and binds DiplRokListaFrame as its list. It then adds a free and a
 * grid lookup to the Smjer table, and both share one two-field key, F.sifVU then F.sifSmjer. The
 * form is assigned first because both lookups receive it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplRokForm;

public class DiplRokFrame extends ClassicFormFrame {

	public static final String DIPLROK_LISTA_NAME = "diplRok_lista";
	public static final String DIPLROK_LISTA_TITLE = "Lista-";
	public static final String DIPLROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplRokListaFrame";

	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Smjer na VU";
	public static final String SMJER_MENU = "Smjer na VU";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Smjer na VU";
	public static final String SMJER_LISTA_MENU = "Lista-Smjer na VU";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	protected DiplRokForm diplRokForm;

	protected void init() {
		diplRokForm = new DiplRokForm(this);
		addForm(diplRokForm);
		addFrameComponent(diplRokForm);
		bindList(DIPLROK_LISTA_NAME, DIPLROK_LISTA_TITLE, DIPLROK_LISTA_CLASS);

		// lookup binding fields
		Object[] bfFkSmjer = { "F.sifVU", "F.sifSmjer" }; // foreign key for: Smjer na VU
		Object[] bfPkSmjer = { "F.sifVU", "F.sifSmjer" }; // primary key for: Smjer na VU

		// The free lookup targets the edit frame class and the grid lookup targets the Lista frame
		// class, with identical key arrays.
		bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_TITLE, SMJER_CLASS, diplRokForm, bfFkSmjer, bfPkSmjer);
		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS, diplRokForm, bfFkSmjer, bfPkSmjer);

	}
}
