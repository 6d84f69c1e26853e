/*
 * Sets up an edit frame for ProgIzobrazbeForm, links it to ProgIzobrazbeListaFrame through
 * bindList, and binds the struka record type twice by the single key field sifStruka. init creates
 * the form with this frame as owner and registers it as form and frame component before any
 * binding. The form field must be set before the bindLookup calls that receive it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ProgIzobrazbeForm;

public class ProgIzobrazbeFrame extends ClassicFormFrame {

public static final String PROGIZOBRAZBE_LISTA_NAME = "progIzobrazbe_lista";
public static final String PROGIZOBRAZBE_LISTA_TITLE = "Lista-Program izobrazbe";
public static final String PROGIZOBRAZBE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgIzobrazbeListaFrame";

public static final String STRUKA_NAME = "struka";
public static final String STRUKA_TITLE = "Struka";
public static final String STRUKA_MENU = "Struka";
public static final String STRUKA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukaFrame";

public static final String STRUKA_LISTA_NAME = "struka_lista";
public static final String STRUKA_LISTA_TITLE = "Lista-Struka";
public static final String STRUKA_LISTA_MENU = "Lista-Struka";
public static final String STRUKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukaListaFrame";

protected ProgIzobrazbeForm progIzobrazbeForm;

@Override
protected void init() {

progIzobrazbeForm = new ProgIzobrazbeForm(this);
addForm(progIzobrazbeForm);

addFrameComponent(progIzobrazbeForm);

bindList(PROGIZOBRAZBE_LISTA_NAME,
PROGIZOBRAZBE_LISTA_TITLE,
PROGIZOBRAZBE_LISTA_CLASS);


// One-field key: the form's F.sifStruka is matched with F.sifStruka on the looked-up side. The
// same pair serves both the "Lookup free" single-record binding and the "Lookup grid" list
// binding.
Object[] bfFkStruka = new Object[] {"F.sifStruka"};
Object[] bfPkStruka = new Object[] {"F.sifStruka"};

bindLookup("Lookup free", STRUKA_TITLE, STRUKA_NAME, STRUKA_MENU, STRUKA_CLASS,
progIzobrazbeForm, bfFkStruka, bfPkStruka);
bindLookup("Lookup grid", STRUKA_LISTA_TITLE, STRUKA_LISTA_NAME, STRUKA_LISTA_MENU, STRUKA_LISTA_CLASS,
progIzobrazbeForm, bfFkStruka, bfPkStruka);

}
}
