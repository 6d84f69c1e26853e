/*
 * Edit frame for the knowledge entries tied to a study supplement. init creates one
 * SupplementSmjerZnanjeForm, registers it and binds its list. It then binds a free lookup to the
 * supplement edit frame and a grid lookup to the supplement list frame. Both lookups key on the
 * three-field composite F.sifVU, F.sifSmjer, F.oznJezik.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SupplementSmjerZnanjeForm;

public class SupplementSmjerZnanjeFrame extends ClassicFormFrame
{

  /**
   * These three constants name this frame's own list, while the SUPPLEMENTSMJER_ constants point
   * at the parent supplement frames used as lookup targets.
   */
  public static final String SUPPLEMENTSMJERZNANJE_LISTA_NAME = "supplementSmjerZnanje_lista";
  public static final String SUPPLEMENTSMJERZNANJE_LISTA_TITLE = "Lista-Znanja za Studij.";
  public static final String SUPPLEMENTSMJERZNANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SupplementSmjerZnanjeListaFrame";
  public static final String SUPPLEMENTSMJER_LISTA_NAME = "supplementSmjer_lista";
  public static final String SUPPLEMENTSMJER_LISTA_TITLE = "Lista-Supplement za studij";
  public static final String SUPPLEMENTSMJER_LISTA_MENU = "Lista-Supplement za studij";
  public static final String SUPPLEMENTSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SupplementSmjerListaFrame";
  public static final String SUPPLEMENTSMJER_NAME = "supplementSmjer";
  public static final String SUPPLEMENTSMJER_TITLE = "Supplement za studij";
  public static final String SUPPLEMENTSMJER_MENU = "Supplement za studij";
  public static final String SUPPLEMENTSMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SupplementSmjerFrame";

  protected SupplementSmjerZnanjeForm supplementSmjerZnanjeForm;

  protected void init()
  {

    supplementSmjerZnanjeForm = new SupplementSmjerZnanjeForm(this);
    addForm(supplementSmjerZnanjeForm);
    addFrameComponent(supplementSmjerZnanjeForm);
    bindList(SUPPLEMENTSMJERZNANJE_LISTA_NAME, SUPPLEMENTSMJERZNANJE_LISTA_TITLE, SUPPLEMENTSMJERZNANJE_LISTA_CLASS);

    // Fields pair by position, so the order institution, structure element, language must stay the
    // same in both arrays.
    Object[] bfFkSupplementSmjer = {"F.sifVU", "F.sifSmjer", "F.oznJezik"};
    Object[] bfPkSupplementSmjer = {"F.sifVU", "F.sifSmjer", "F.oznJezik"};

    bindLookup("Lookup free", SUPPLEMENTSMJER_MENU, SUPPLEMENTSMJER_NAME, SUPPLEMENTSMJER_TITLE, SUPPLEMENTSMJER_CLASS,
        supplementSmjerZnanjeForm, bfFkSupplementSmjer, bfPkSupplementSmjer);
    bindLookup("Lookup grid", SUPPLEMENTSMJER_LISTA_MENU, SUPPLEMENTSMJER_LISTA_NAME, SUPPLEMENTSMJER_LISTA_TITLE, SUPPLEMENTSMJER_LISTA_CLASS,
        supplementSmjerZnanjeForm, bfFkSupplementSmjer, bfFkSupplementSmjer);
  }
}
