/*
 * Builds the editing frame for grade names and links it to the grade and language screens. init
 * creates the form, registers it as a form and as a frame component, and binds its list frame. It
 * then binds a "Lookup free" and a "Lookup grid" lookup for each related entity. Both lookups of a
 * pair receive the same form and the same single-field key arrays, and the constants supply every
 * name, title, menu label and class string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazOcjenaForm;

public class NazOcjenaFrame extends ClassicFormFrame {
/**
 * Only name, title and class are defined for the list, which matches the three arguments bindList
 * takes.
 */
public static final String NAZOCJENA_LISTA_NAME = "nazOcjena_lista";
public static final String NAZOCJENA_LISTA_TITLE = "Lista-Naziv ocjene";
public static final String NAZOCJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazOcjenaListaFrame";
public static final String OCJENA_NAME = "ocjena";
public static final String OCJENA_TITLE = "Ocjena";
public static final String OCJENA_MENU = "Ocjena";
public static final String OCJENA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaFrame";
public static final String OCJENA_LISTA_NAME = "ocjena_lista";
public static final String OCJENA_LISTA_TITLE = "Lista-Ocjena";
public static final String OCJENA_LISTA_MENU = "Lista-Ocjena";
public static final String OCJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaListaFrame";
public static final String JEZIK_NAME = "jezik";
public static final String JEZIK_TITLE = "Jezik";
public static final String JEZIK_MENU = "Jezik";
public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
public static final String JEZIK_LISTA_NAME = "jezik_lista";
public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

protected NazOcjenaForm nazOcjenaForm;

	/**
	 * The form instance must exist before registration and binding, since every later call in init
	 * passes it.
	 */
	protected void init() {
			nazOcjenaForm = new NazOcjenaForm(this);
			addForm(nazOcjenaForm);
			addFrameComponent(nazOcjenaForm);

			bindList(NAZOCJENA_LISTA_NAME,NAZOCJENA_LISTA_TITLE,NAZOCJENA_LISTA_CLASS);

			// Grade key: one field, named the same in both arrays.
			Object bfFkOcjena[] = new Object[]{ "F.sifOcjena" };
			Object bfPkOcjena[] = new Object[]{ "F.sifOcjena" };

			Object bfFkJezik[] = new Object[]{ "F.oznJezik" };
			Object bfPkJezik[] = new Object[]{ "F.oznJezik" };


			// Grade lookups are bound before language lookups; the two calls differ only in tag
			// and in the plain or LISTA constants.
			bindLookup("Lookup free",OCJENA_TITLE,OCJENA_NAME,OCJENA_MENU,OCJENA_CLASS,nazOcjenaForm,bfFkOcjena,bfPkOcjena);

			bindLookup("Lookup grid",OCJENA_LISTA_TITLE,OCJENA_LISTA_NAME,OCJENA_LISTA_MENU,OCJENA_LISTA_CLASS,nazOcjenaForm,bfFkOcjena,bfPkOcjena);




			// Language lookups reuse the same form with the one-field language key.
			bindLookup("Lookup free",JEZIK_TITLE,JEZIK_NAME,JEZIK_MENU,JEZIK_CLASS,nazOcjenaForm,bfFkJezik,bfPkJezik);

			bindLookup("Lookup grid",JEZIK_LISTA_TITLE,JEZIK_LISTA_NAME,JEZIK_LISTA_MENU,JEZIK_LISTA_CLASS,nazOcjenaForm,bfFkJezik,bfPkJezik);



	}
}
