/*
 * Editing frame for a student's grade before an examination committee. `init` creates one
 * `OcjenaIspitPovForm`, registers it with the frame, binds the companion list frame and wires four
 * lookups from that form. Lookup targets are named by class-name strings, so the compiler does not
 * check them: renaming a target class must be mirrored in these constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OcjenaIspitPovForm;

public class OcjenaIspitPovFrame extends ClassicFormFrame {

  public static final String OCJENAISPITPOV_LISTA_NAME = "ocjenaIspitPov_lista";
  public static final String OCJENAISPITPOV_LISTA_TITLE = "Lista-Ocjena studenta pred ispitnim povjerenstvom";
  public static final String OCJENAISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaIspitPovListaFrame";
  /**
   * Each lookup target carries a name, title, menu text and class string. The `_LISTA` variants
   * point at the grid frame of the same entity and feed the grid lookups.
   */
  public static final String DJELISPITPOV_NAME = "djelIspitPov";
  public static final String DJELISPITPOV_TITLE = "Član ispitnog povjerenstva";
  public static final String DJELISPITPOV_MENU = "Član ispitnog povjerenstva";
  public static final String DJELISPITPOV_CLASS = "isvu.app.standalone.gui.frame.basic.DjelIspitPovFrame";
  public static final String DJELISPITPOV_LISTA_NAME = "djelIspitPov_lista";
  public static final String DJELISPITPOV_LISTA_TITLE = "Lista-Član ispitnog povjerenstva";
  public static final String DJELISPITPOV_LISTA_MENU = "Lista-Član ispitnog povjerenstva";
  public static final String DJELISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DjelIspitPovListaFrame";
  public static final String STUDISPITPOV_NAME = "studIspitPov";
  public static final String STUDISPITPOV_TITLE = "Student pred ispitnim povjerenstvom";
  public static final String STUDISPITPOV_MENU = "Student pred ispitnim povjerenstvom";
  public static final String STUDISPITPOV_CLASS = "isvu.app.standalone.gui.frame.basic.StudIspitPovFrame";
  public static final String STUDISPITPOV_LISTA_NAME = "studIspitPov_lista";
  public static final String STUDISPITPOV_LISTA_TITLE = "Lista-Student pred ispitnim povjerenstvom";
  public static final String STUDISPITPOV_LISTA_MENU = "Lista-Student pred ispitnim povjerenstvom";
  public static final String STUDISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudIspitPovListaFrame";

  /**
   * Form
   */
  protected OcjenaIspitPovForm ocjenaIspitPovForm;

  protected void init() {
    // The form is built first because `bindLookup` is passed this field, which would still be null
    // if the lookups ran earlier.
    ocjenaIspitPovForm = new OcjenaIspitPovForm(this);
    addForm(ocjenaIspitPovForm);
    addFrameComponent(ocjenaIspitPovForm);

    bindList(OCJENAISPITPOV_LISTA_NAME, OCJENAISPITPOV_LISTA_TITLE, OCJENAISPITPOV_LISTA_CLASS);

    // The committee-member lookup uses the two fields `F.sifTerminIspitPov` and `F.oznOsoba`. The
    // student lookup uses the three fields `F.JMBAG`, `F.sifPred` and `F.datumRok`. In each pair
    // the two arrays hold the same names in the same order.
    Object[] bfFkDjelIspitPov = new Object[]{"F.sifTerminIspitPov", "F.oznOsoba"};
    Object[] bfPkDjelIspitPov = new Object[]{"F.sifTerminIspitPov", "F.oznOsoba"};
    Object[] bfFkStudIspitPov = new Object[]{"F.JMBAG", "F.sifPred", "F.datumRok"};
    Object[] bfPkStudIspitPov = new Object[]{"F.JMBAG", "F.sifPred", "F.datumRok"};
    // The free and grid lookups of one entity share both arrays. They differ only in the first
    // string and in naming the single-record or the list frame class.
    bindLookup("Lookup free", DJELISPITPOV_TITLE, DJELISPITPOV_NAME, DJELISPITPOV_MENU,
            DJELISPITPOV_CLASS, ocjenaIspitPovForm, bfFkDjelIspitPov, bfPkDjelIspitPov);

    bindLookup("Lookup grid", DJELISPITPOV_LISTA_TITLE, DJELISPITPOV_LISTA_NAME, DJELISPITPOV_LISTA_MENU,
            DJELISPITPOV_LISTA_CLASS, ocjenaIspitPovForm, bfFkDjelIspitPov, bfPkDjelIspitPov);

    bindLookup("Lookup free", STUDISPITPOV_TITLE, STUDISPITPOV_NAME, STUDISPITPOV_MENU,
            STUDISPITPOV_CLASS, ocjenaIspitPovForm, bfFkStudIspitPov, bfPkStudIspitPov);

    bindLookup("Lookup grid", STUDISPITPOV_LISTA_TITLE, STUDISPITPOV_LISTA_NAME, STUDISPITPOV_LISTA_MENU,
            STUDISPITPOV_LISTA_CLASS, ocjenaIspitPovForm, bfFkStudIspitPov, bfPkStudIspitPov);
  }
}
