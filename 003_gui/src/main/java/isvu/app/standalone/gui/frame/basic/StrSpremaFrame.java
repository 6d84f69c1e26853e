/*
 * Editor frame for one record. The constructor sets the help ID "ID_strucna_sprema". init creates
 * the StrSpremaForm, registers it, and binds StrSpremaListaFrame as its list.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StrSpremaForm;

public class StrSpremaFrame extends ClassicFormFrame {


// Atributs...
// NAME
public static final String STRSPREMA_LISTA_NAME = "strSprema_lista";
public static final String STRSPREMA_LISTA_TITLE = "Lista - Stručna sprema";
/**
 * StrucniNazivFrame declares its own STRSPREMA_LISTA constants holding these same three strings,
 * for its lookups.
 */
public static final String STRSPREMA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";


protected StrSpremaForm strSpremaForm;

public StrSpremaFrame() {
		setHelpIDString("ID_strucna_sprema");
	}

protected void init() {
  strSpremaForm = new StrSpremaForm(this);
  addForm(strSpremaForm);
  addFrameComponent(strSpremaForm);
  
  
  
  bindList(STRSPREMA_LISTA_NAME, STRSPREMA_LISTA_TITLE, STRSPREMA_LISTA_CLASS);
}

}
