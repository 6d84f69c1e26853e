/*
 * Builds the editing frame for titles of students' award-winning work and links it to the language
 * and student-award screens. init creates the form and registers it as a form and as a frame
 * component, then binds the list frame. For each related entity it binds one "Lookup free" and one
 * "Lookup grid" lookup, and both lookups of a pair share one set of key-field arrays. The
 * constants hold the name, title, menu label and class string that each binding call takes.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazNagradaStudVUForm;

public class NazNagradaStudVUFrame extends ClassicFormFrame {
/**
 * The list constants omit a MENU entry because bindList takes only a name, a title and a class.
 */
public static final String NAZNAGRADASTUDVU_LISTA_NAME = "nazNagradaStudVU_lista";
public static final String NAZNAGRADASTUDVU_LISTA_TITLE = "Lista-Naslov nagrađenog rada studenta";
public static final String NAZNAGRADASTUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazNagradaStudVUListaFrame";
public static final String JEZIK_NAME = "jezik";
public static final String JEZIK_TITLE = "Jezik";
public static final String JEZIK_MENU = "Jezik";
public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
public static final String JEZIK_LISTA_NAME = "jezik_lista";
public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";
public static final String NAGRADASTUDVU_NAME = "nagradaStudVU";
public static final String NAGRADASTUDVU_TITLE = "Nagrada studenta";
public static final String NAGRADASTUDVU_MENU = "Nagrada studenta";
public static final String NAGRADASTUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.NagradaStudVUFrame";
public static final String NAGRADASTUDVU_LISTA_NAME = "nagradaStudVU_lista";
public static final String NAGRADASTUDVU_LISTA_TITLE = "Lista-Nagrada studenta";
public static final String NAGRADASTUDVU_LISTA_MENU = "Lista-Nagrada studenta";
public static final String NAGRADASTUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NagradaStudVUListaFrame";

protected NazNagradaStudVUForm nazNagradaStudVUForm;

	protected void init() {
			// Creating the form comes first, since the registration calls and all four lookups
			// receive this instance.
			nazNagradaStudVUForm = new NazNagradaStudVUForm(this);
			addForm(nazNagradaStudVUForm);
			addFrameComponent(nazNagradaStudVUForm);

			bindList(NAZNAGRADASTUDVU_LISTA_NAME,NAZNAGRADASTUDVU_LISTA_TITLE,NAZNAGRADASTUDVU_LISTA_CLASS);

			// One-field language key, named identically in both arrays.
			Object bfFkJezik[] = new Object[]{ "F.oznJezik" };
			Object bfPkJezik[] = new Object[]{ "F.oznJezik" };

			// Four-field key: the same four names appear in both arrays in the same order, so
			// changing the key means editing both arrays together.
			Object bfFkNagradaStudVU[] = new Object[]{ "F.JMBAG","F.sifVrNagrada","F.sifVU","F.akGodinaNagrada" };
			Object bfPkNagradaStudVU[] = new Object[]{ "F.JMBAG","F.sifVrNagrada","F.sifVU","F.akGodinaNagrada" };


			// The language lookups come first; both pass the language key arrays and differ only
			// in tag and constants.
			bindLookup("Lookup free",JEZIK_TITLE,JEZIK_NAME,JEZIK_MENU,JEZIK_CLASS,nazNagradaStudVUForm,bfFkJezik,bfPkJezik);

			bindLookup("Lookup grid",JEZIK_LISTA_TITLE,JEZIK_LISTA_NAME,JEZIK_LISTA_MENU,JEZIK_LISTA_CLASS,nazNagradaStudVUForm,bfFkJezik,bfPkJezik);




			// The award lookups pass the four-field arrays, so each of them carries the full
			// composite key.
			bindLookup("Lookup free",NAGRADASTUDVU_TITLE,NAGRADASTUDVU_NAME,NAGRADASTUDVU_MENU,NAGRADASTUDVU_CLASS,nazNagradaStudVUForm,bfFkNagradaStudVU,bfPkNagradaStudVU);

			bindLookup("Lookup grid",NAGRADASTUDVU_LISTA_TITLE,NAGRADASTUDVU_LISTA_NAME,NAGRADASTUDVU_LISTA_MENU,NAGRADASTUDVU_LISTA_CLASS,nazNagradaStudVUForm,bfFkNagradaStudVU,bfPkNagradaStudVU);



	}
}
