/*
 * Builds a frame around MjestoNedomicForm with one list binding and with free and grid lookups for
 * two targets. init constructs the form, registers it as form and component, binds the list, then
 * binds the four lookups against that form. The mjesto lookups use two-element key arrays, so
 * their key is made of two fields.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MjestoNedomicForm;

/**
 * Frame code for mjestoNedomic entity.<br>
 */

public class MjestoNedomicFrame extends ClassicFormFrame {
	public final static String MJESTONEDOMIC_LISTA_NAME = "mjestoNedomic_lista";
	public final static String MJESTONEDOMIC_LISTA_TITLE = "Mjesto nedomicilno";
	public final static String MJESTONEDOMIC_LISTA_CLASS = "nullListaFrame";
	public final static String DRZAVA_NAME = "drzava";
	public final static String DRZAVA_TITLE = "Država";
	public final static String DRZAVA_MENU = "Država";
	public final static String DRZAVA_CLASS = "nullFrame";
	public final static String DRZAVA_LISTA_NAME = "drzava_lista";
	public final static String DRZAVA_LISTA_TITLE = "Država";
	public final static String DRZAVA_LISTA_MENU = "Država";
	public final static String DRZAVA_LISTA_CLASS = "nullListaFrame";
	public final static String MJESTO_NAME = "mjesto";
	public final static String MJESTO_TITLE = "Mjesto";
	public final static String MJESTO_MENU = "Mjesto";
	public final static String MJESTO_CLASS = "nullFrame";
	public final static String MJESTO_LISTA_NAME = "mjesto_lista";
	public final static String MJESTO_LISTA_TITLE = "Mjesto";
	public final static String MJESTO_LISTA_MENU = "Mjesto";
	public final static String MJESTO_LISTA_CLASS = "nullListaFrame";
	
	/**
	 * Null until init assigns it; all four bindLookup calls in init then pass this instance.
	 */
	protected MjestoNedomicForm mjestoNedomicForm;

	protected void init() {
		mjestoNedomicForm = new MjestoNedomicForm(this);
		addForm(mjestoNedomicForm);

		addFrameComponent(mjestoNedomicForm);
		bindList(MJESTONEDOMIC_LISTA_NAME, MJESTONEDOMIC_LISTA_TITLE, MJESTONEDOMIC_LISTA_CLASS);
		Object[] bfFkDrzava = { "F.oznDržava" };
		Object[] bfPkDrzava = { "F.oznDrzava" };
		// The mjesto key arrays list two fields each, in the same order on both sides, and their
		// second element repeats the field held by the matching drzava array.
		Object[] bfFkMjesto = { "F.postOzn", "F.oznDržava" };
		Object[] bfPkMjesto = { "F.postOzn", "F.oznDrzava" };

		bindLookup("Lookup free", DRZAVA_MENU, DRZAVA_NAME, DRZAVA_TITLE,
				DRZAVA_CLASS, mjestoNedomicForm, bfFkDrzava, bfPkDrzava);
		bindLookup("Lookup grid", DRZAVA_LISTA_MENU, DRZAVA_LISTA_NAME,
				DRZAVA_LISTA_TITLE, DRZAVA_LISTA_CLASS, mjestoNedomicForm,
				bfFkDrzava, bfPkDrzava);
		// Both mjesto bindings take the two-field arrays, while the two drzava bindings above take
		// the one-field ones.
		bindLookup("Lookup free", MJESTO_MENU, MJESTO_NAME,
				MJESTO_TITLE, MJESTO_CLASS, mjestoNedomicForm,
				bfFkMjesto, bfPkMjesto);
		bindLookup("Lookup grid", MJESTO_LISTA_MENU, MJESTO_LISTA_NAME,
				MJESTO_LISTA_TITLE, MJESTO_LISTA_CLASS, mjestoNedomicForm,
				bfFkMjesto, bfPkMjesto);
	}

}
