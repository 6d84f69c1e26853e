/*
 * Editor frame for one catalogue entry. init creates a StatusZavDokumZahtjevForm, adds it as both
 * a form and a frame component, then binds the list frame by name, title and class name. It
 * declares no constructor, so it sets no help ID.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusZavDokumZahtjevForm;

public class StatusZavDokumZahtjevFrame extends ClassicFormFrame {


// NAME
public static final String STATUSZAVDOKUMZAHTJEV_LISTA_NAME =
		"statusZavDokumZahtjev_lista";

public static final String STATUSZAVDOKUMZAHTJEV_LISTA_TITLE =
		"Katalog statusa izrade završnog dokumenta - Lista";


/**
 * Must name StatusZavDokumZahtjevListaFrame exactly, package included.
 */
public static final String STATUSZAVDOKUMZAHTJEV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusZavDokumZahtjevListaFrame";


protected StatusZavDokumZahtjevForm statusZavDokumZahtjevForm;

protected void init() {
  statusZavDokumZahtjevForm = new StatusZavDokumZahtjevForm(this);
  addForm(statusZavDokumZahtjevForm);
  addFrameComponent(statusZavDokumZahtjevForm);
  
  
  
  bindList(STATUSZAVDOKUMZAHTJEV_LISTA_NAME,STATUSZAVDOKUMZAHTJEV_LISTA_TITLE, STATUSZAVDOKUMZAHTJEV_LISTA_CLASS);
}

}
