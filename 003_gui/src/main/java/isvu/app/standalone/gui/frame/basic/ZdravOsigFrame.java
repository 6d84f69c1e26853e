/*
 * Edits students' health insurance records in one form and binds ZdravOsigListaFrame as its list
 * window. The constructor gives the frame its own context-help ID, and init builds the form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZdravOsigForm;

public class ZdravOsigFrame extends ClassicFormFrame
{
  public static final String ZDRAVOSIG_LISTA_NAME = "zdravOsig_lista";
	public static final String ZDRAVOSIG_LISTA_TITLE = "Lista-Zdravstveno osiguranje studenta";
	public static final String ZDRAVOSIG_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZdravOsigListaFrame";

	public ZdravOsigFrame()
	{
		setHelpIDString("ID_zdravstveno_osiguranje");
	}

  protected ZdravOsigForm zdravOsigForm;

  protected void init()
  {
    zdravOsigForm = new ZdravOsigForm(this);
     

    addForm(zdravOsigForm);


    // The form is registered with addForm and also placed as the visible component. bindList comes
    // after both steps.
    addFrameComponent(zdravOsigForm);

   bindList(ZDRAVOSIG_LISTA_NAME, ZDRAVOSIG_LISTA_TITLE, ZDRAVOSIG_LISTA_CLASS);

  }
}
