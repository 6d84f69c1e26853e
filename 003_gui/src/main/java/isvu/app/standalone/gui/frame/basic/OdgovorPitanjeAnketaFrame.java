/*
 * Editing frame for answers to survey questions. `init` creates one `OdgovorPitanjeAnketaForm`,
 * registers it, binds its list frame and wires a free and a grid lookup to the survey-question
 * entity. `OdgovorIzvjestajaAnketeFrame` targets this class by name string in its own lookup.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OdgovorPitanjeAnketaForm;

public class OdgovorPitanjeAnketaFrame extends ClassicFormFrame {

  public static final String ODGOVORPITANJEANKETA_LISTA_NAME = "odgovorPitanjeAnketa_lista";
  public static final String ODGOVORPITANJEANKETA_LISTA_TITLE = "Lista-Odgovor na anketno pitanje";
  public static final String ODGOVORPITANJEANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OdgovorPitanjeAnketaListaFrame";
  public static final String PITANJEANKETA_NAME = "pitanjeAnketa";
  public static final String PITANJEANKETA_TITLE = "Anketno pitanje";
  public static final String PITANJEANKETA_MENU = "Anketno pitanje";
  public static final String PITANJEANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.PitanjeAnketaFrame";
  public static final String PITANJEANKETA_LISTA_NAME = "pitanjeAnketa_lista";
  public static final String PITANJEANKETA_LISTA_TITLE = "Lista-Anketno pitanje";
  public static final String PITANJEANKETA_LISTA_MENU = "Lista-Anketno pitanje";
  public static final String PITANJEANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PitanjeAnketaListaFrame";

  /**
   * Form
   */
  protected OdgovorPitanjeAnketaForm odgovorPitanjeAnketaForm;

  protected void init() {
    odgovorPitanjeAnketaForm = new OdgovorPitanjeAnketaForm(this);
    addForm(odgovorPitanjeAnketaForm);
    addFrameComponent(odgovorPitanjeAnketaForm);

    bindList(ODGOVORPITANJEANKETA_LISTA_NAME, ODGOVORPITANJEANKETA_LISTA_TITLE, ODGOVORPITANJEANKETA_LISTA_CLASS);

    // The question lookup uses the single field `F.sifPitanje`, under the same name on both sides.
    // `OdgovorIzvjestajaAnketeFrame` pairs this same field with `F.rbrOdgovor` to reach an
    // individual answer.
    Object[] bfFkPitanjeAnketa = new Object[]{"F.sifPitanje"};
    Object[] bfPkPitanjeAnketa = new Object[]{"F.sifPitanje"};
    // The free lookup targets `PitanjeAnketaFrame` and the grid lookup targets
    // `PitanjeAnketaListaFrame`. Both pass the same form and key arrays.
    bindLookup("Lookup free", PITANJEANKETA_TITLE, PITANJEANKETA_NAME, PITANJEANKETA_MENU,
            PITANJEANKETA_CLASS, odgovorPitanjeAnketaForm, bfFkPitanjeAnketa, bfPkPitanjeAnketa);

    bindLookup("Lookup grid", PITANJEANKETA_LISTA_TITLE, PITANJEANKETA_LISTA_NAME, PITANJEANKETA_LISTA_MENU,
            PITANJEANKETA_LISTA_CLASS, odgovorPitanjeAnketaForm, bfFkPitanjeAnketa, bfPkPitanjeAnketa);
  }
}
