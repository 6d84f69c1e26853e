/*
 * Edits a single HKO level record in one form. It links the form to the HKO level list window
 * through bindList, using the name, title and class constants declared here.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.RazinaHKOMLForm;

public class RazinaHKOMLFrame extends ClassicFormFrame {

  public static final String RAZINAHKOML_LISTA_NAME  = "razinaHKO_lista";
  public static final String RAZINAHKOML_LISTA_TITLE = "Lista-Razina HKO";
  public static final String RAZINAHKOML_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.katalog.RazinaHKOMLListaFrame";


  protected RazinaHKOMLForm razinaHKOForm;

  public RazinaHKOMLFrame() {
    setHelpIDString("ID_drzava");
  }

  protected void init() {
    razinaHKOForm = new RazinaHKOMLForm(this);
    addForm(razinaHKOForm);
    addFrameComponent(razinaHKOForm);
	
	// The class string names RazinaHKOMLListaFrame, the list counterpart of this edit frame.
	bindList(RAZINAHKOML_LISTA_NAME,RAZINAHKOML_LISTA_TITLE ,RAZINAHKOML_LISTA_CLASS);
  }

}
