/*
 * Edit frame built around IspitZalbaForm: init creates the form, registers it as a form and as a
 * frame component, binds its list frame, and then attaches one related record type, StudIspitPov.
 * That type is bound twice, as a "Lookup free" opening StudIspitPovFrame and a "Lookup grid"
 * opening StudIspitPovListaFrame, with both calls sharing one pair of key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IspitZalbaForm;

@SuppressWarnings("all")

public class IspitZalbaFrame extends ClassicFormFrame {
  /**
   * Unlike the list titles in the other frames, this one has no "Lista-" prefix. The lookup list
   * constants below also reuse the single-record title and menu text.
   */
  public static final String ISPITZALBA_LISTA_NAME  = "ispitZalba_lista";
  public static final String ISPITZALBA_LISTA_TITLE = "Žalba na rezultat ispita";
  public static final String ISPITZALBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IspitZalbaListaFrame";

  public static final String STUDISPITPOV_NAME  = "studIspitPov";
  public static final String STUDISPITPOV_TITLE = "Student pred ispitnim povjerenstvom";
  public static final String STUDISPITPOV_MENU  = "Student pred ispitnim povjerenstvom";
  public static final String STUDISPITPOV_CLASS = "isvu.app.standalone.gui.frame.basic.StudIspitPovFrame";

  public static final String STUDISPITPOV_LISTA_NAME  = "studIspitPov_lista";
  public static final String STUDISPITPOV_LISTA_TITLE = "Student pred ispitnim povjerenstvom";
  public static final String STUDISPITPOV_LISTA_MENU  = "Student pred ispitnim povjerenstvom";
  public static final String STUDISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudIspitPovListaFrame";

  protected IspitZalbaForm ispitZalbaForm;

  protected void init() {

    ispitZalbaForm = new IspitZalbaForm(this);

    addForm(ispitZalbaForm);
    addFrameComponent(ispitZalbaForm);

    bindList(ISPITZALBA_LISTA_NAME, ISPITZALBA_LISTA_TITLE, ISPITZALBA_LISTA_CLASS);

    // Three-field key listed identically on both sides: JMBAG, sifPred and datumRok of this form
    // are matched against the same fields of the StudIspitPov record.
    Object[] bfFkStudIspitPov = new Object[]{"F.JMBAG", "F.sifPred", "F.datumRok"};

    Object[] bfPkStudIspitPov = new Object[]{"F.JMBAG", "F.sifPred", "F.datumRok"};


    bindLookup("Lookup free", STUDISPITPOV_TITLE, STUDISPITPOV_NAME, STUDISPITPOV_MENU,
      STUDISPITPOV_CLASS, ispitZalbaForm, bfFkStudIspitPov, bfPkStudIspitPov);

    bindLookup("Lookup grid", STUDISPITPOV_LISTA_TITLE, STUDISPITPOV_LISTA_NAME,
      STUDISPITPOV_LISTA_MENU, STUDISPITPOV_LISTA_CLASS, ispitZalbaForm, bfFkStudIspitPov, bfPkStudIspitPov);

  }
}
