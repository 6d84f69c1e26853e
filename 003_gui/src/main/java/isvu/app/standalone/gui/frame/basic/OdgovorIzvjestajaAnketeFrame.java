/*
 * Editing frame for survey-report answers. The constructor sets the help ID, and `init` builds one
 * `OdgovorIzvjestajaAnketeForm`, binds its list frame and adds one lookup to the answer to a
 * survey question.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OdgovorIzvjestajaAnketeForm;

public class OdgovorIzvjestajaAnketeFrame extends ClassicFormFrame {

  public static final String ODGOVORIZVJESTAJAANKETE_LISTA_NAME = "odgovorIzvjestajaAnkete_lista";
  public static final String ODGOVORIZVJESTAJAANKETE_LISTA_TITLE = "Lista - Odgovor izvještaja ankete";
  public static final String ODGOVORIZVJESTAJAANKETE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OdgovorIzvjestajaAnketeListaFrame";
  public static final String ODGOVORPITANJEANKETA_NAME = "odgovorPitanjeAnketa";
  public static final String ODGOVORPITANJEANKETA_TITLE = "Odgovor na anketno pitanje";
  public static final String ODGOVORPITANJEANKETA_MENU = "Odgovor na anketno pitanje";
  /**
   * Only a single-record target is declared here; no grid variant exists for this lookup.
   */
  public static final String ODGOVORPITANJEANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.OdgovorPitanjeAnketaFrame";

  /**
   * Form
   */
  protected OdgovorIzvjestajaAnketeForm odgovorIzvjestajaAnketeForm;

  public OdgovorIzvjestajaAnketeFrame() {
    setHelpIDString("ID_odgovorIzvjestajaAnkete");
  }

  protected void init() {
    odgovorIzvjestajaAnketeForm = new OdgovorIzvjestajaAnketeForm(this);
    addForm(odgovorIzvjestajaAnketeForm);
    addFrameComponent(odgovorIzvjestajaAnketeForm);

    bindList(ODGOVORIZVJESTAJAANKETE_LISTA_NAME, ODGOVORIZVJESTAJAANKETE_LISTA_TITLE, ODGOVORIZVJESTAJAANKETE_LISTA_CLASS);

    // An answer is identified by the pair `F.sifPitanje` and `F.rbrOdgovor`. Both arrays list the
    // pair in the same order, and they must stay aligned if a key field is added.
    Object[] bfFkOdgovorPitanjeAnketa = new Object[]{"F.sifPitanje", "F.rbrOdgovor"};
    Object[] bfPkOdgovorPitanjeAnketa = new Object[]{"F.sifPitanje", "F.rbrOdgovor"};
    bindLookup("Lookup free", ODGOVORPITANJEANKETA_TITLE, ODGOVORPITANJEANKETA_NAME, ODGOVORPITANJEANKETA_MENU,
            ODGOVORPITANJEANKETA_CLASS, odgovorIzvjestajaAnketeForm, bfFkOdgovorPitanjeAnketa, bfPkOdgovorPitanjeAnketa);
  }
}
