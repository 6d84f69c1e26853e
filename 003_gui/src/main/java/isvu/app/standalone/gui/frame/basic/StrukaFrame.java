/*
 * Editor frame. The constructor sets the help ID "ID_struka". init creates the StrukaForm,
 * registers it as both form and frame component, and binds StrukaListaFrame as its list under the
 * key "struka_lista".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StrukaForm;

public class StrukaFrame extends ClassicFormFrame {


// NAME
public static final String STRUKA_LISTA_NAME = "struka_lista";
public static final String STRUKA_LISTA_TITLE = "Lista-Struka";
public static final String STRUKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrukaListaFrame";


protected StrukaForm strukaForm;

public StrukaFrame() {
		setHelpIDString("ID_struka");
	}

protected void init() {
  strukaForm = new StrukaForm(this);
  addForm(strukaForm);
  addFrameComponent(strukaForm);
  
  
  
  bindList(STRUKA_LISTA_NAME, STRUKA_LISTA_TITLE, STRUKA_LISTA_CLASS);
}

}
