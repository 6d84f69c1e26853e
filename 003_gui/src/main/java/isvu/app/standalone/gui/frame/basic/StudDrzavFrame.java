/*
 * Builds the editing window for one StudDrzavForm record. init registers the form, binds its list
 * window, and then binds two lookup targets in free and grid variants. Each target uses one pair
 * of field-name arrays that lines up form fields with fields on the target side. The two variants
 * of a target share that pair.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudDrzavForm;

public class StudDrzavFrame extends ClassicFormFrame {
	/**
	 * The list-window triple consumed by bindList. The class is named by string, so renaming
	 * StudDrzavListaFrame needs this value changed by hand.
	 */
	public static final String STUDDRZAV_LISTA_NAME = "studDrzav_lista";
	public static final String STUDDRZAV_LISTA_TITLE = "Lista-Državljanstva studenta";
	public static final String STUDDRZAV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudDrzavListaFrame";
	/**
	 * These are the free and grid constants for the Drzava lookup. The _MENU values are passed as
	 * the second bindLookup argument.
	 */
	public static final String DRZAVA_NAME = "drzava";
	public static final String DRZAVA_TITLE = "Država";
	public static final String DRZAVA_MENU = "Država";
	public static final String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";
	public static final String DRZAVA_LISTA_NAME = "drzava_lista";
	public static final String DRZAVA_LISTA_TITLE = "Lista-Država";
	public static final String DRZAVA_LISTA_MENU = "Lista-Država";
	public static final String DRZAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";
	/**
	 * STUD_LISTA_NAME, TITLE and CLASS repeat the values StudFrame uses for its own list binding,
	 * so both point at StudListaFrame. The copies must be kept in step by hand.
	 */
	public static final String STUD_NAME = "stud";
	public static final String STUD_TITLE = "Student";
	public static final String STUD_MENU = "Student";
	public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.basic.StudFrame";
	public static final String STUD_LISTA_NAME = "stud_lista";
	public static final String STUD_LISTA_TITLE = "Lista-Student";
	public static final String STUD_LISTA_MENU = "Lista-Student";
	public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudListaFrame";
	/**
	 * The same instance goes to addForm, addFrameComponent and all four bindLookup calls, so it is
	 * assigned first in init.
	 */
	protected StudDrzavForm studDrzavForm;

	protected void init() {
		studDrzavForm = new StudDrzavForm(this);
		addForm(studDrzavForm);
		addFrameComponent(studDrzavForm);
		// This runs after the form is registered and before the lookups. It takes only name, title
		// and class, with no menu label.
		bindList(STUDDRZAV_LISTA_NAME, STUDDRZAV_LISTA_TITLE, STUDDRZAV_LISTA_CLASS);
		// The form's F.oznDrzavlj lines up with F.oznDrzava on the lookup side. Both Drzava
		// variants reuse these two arrays.
		Object[] bfFkDrzava = new Object[] { "F.oznDrzavlj" };
		Object[] bfPkDrzava = new Object[] { "F.oznDrzava" };

		// This is a single-field key with the same name, F.JMBAG, on both sides.
		Object[] bfFkStud = new Object[] { "F.JMBAG" };
		Object[] bfPkStud = new Object[] { "F.JMBAG" };

		// free lookup frame
		bindLookup("Lookup free", DRZAVA_MENU, DRZAVA_NAME, DRZAVA_TITLE, DRZAVA_CLASS,
				studDrzavForm, bfFkDrzava, bfPkDrzava);
		// grid lookup frame
		bindLookup("Lookup grid", DRZAVA_LISTA_MENU, DRZAVA_LISTA_NAME, DRZAVA_LISTA_TITLE,
				DRZAVA_LISTA_CLASS, studDrzavForm, bfFkDrzava, bfPkDrzava);
		// free lookup frame
		bindLookup("Lookup free", STUD_MENU, STUD_NAME, STUD_TITLE, STUD_CLASS, studDrzavForm,
				bfFkStud, bfPkStud);
		// grid lookup frame
		bindLookup("Lookup grid", STUD_LISTA_MENU, STUD_LISTA_NAME, STUD_LISTA_TITLE,
				STUD_LISTA_CLASS, studDrzavForm, bfFkStud, bfPkStud);
	}
}
