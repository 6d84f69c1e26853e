/*
 * Editor frame for a single record, built on ClassicFormFrame. The constructor sets a help ID.
 * init creates a StatusStudijaPForm, registers it with the frame, and binds the companion
 * StatusStudijaPListaFrame as its list.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusStudijaPForm;

public class StatusStudijaPFrame extends ClassicFormFrame {


// NAME
public static final String STATUSSTUDIJAP_LISTA_NAME =
		"statusStudijaP_lista";


public static final String STATUSSTUDIJAP_LISTA_TITLE =
		"Lista-Status studija za prehranu";


/**
 * Fully qualified name of StatusStudijaPListaFrame, given to bindList as a string, so it must
 * match that class's package and name exactly.
 */
public static final String STATUSSTUDIJAP_LISTA_CLASS =
	"isvu.app.standalone.gui.frame.basic.StatusStudijaPListaFrame";






protected StatusStudijaPForm statusStudijaPForm;

public StatusStudijaPFrame() {
		setHelpIDString("ID_StatusStudijaP");
	}

protected void init() {
  // The form receives this frame in its constructor, and the field is assigned before addForm and
  // addFrameComponent use it.
  statusStudijaPForm = new StatusStudijaPForm(this);
  addForm(statusStudijaPForm);
  addFrameComponent(statusStudijaPForm);
  
  
  
  bindList(STATUSSTUDIJAP_LISTA_NAME, STATUSSTUDIJAP_LISTA_TITLE, STATUSSTUDIJAP_LISTA_CLASS);
  
  
  
  
}

}
