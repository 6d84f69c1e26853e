/*
 * Sets up an edit frame around one StudRaspProvjeraKPForm. init registers the form, binds the list
 * frame, then binds two lookup targets twice each, as "Lookup free" and "Lookup grid". Each pair
 * of bindings shares one key-field array pair. Titles with accented letters use Unicode escapes.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudRaspProvjeraKPForm;

public class StudRaspProvjeraKPFrame extends ClassicFormFrame {

  public static final String STUDRASPPROVJERAKP_LISTA_NAME = "studRaspProvjeraKP_lista";

  public static final String STUDRASPPROVJERAKP_LISTA_TITLE = "Lista-Studenti raspore\u0111eni za provjeru";

  public static final String STUDRASPPROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudRaspProvjeraKPListaFrame";

  /**
   * Both the constant and its value start with an underscore. Any code matching this name must
   * include it.
   */
  public static final String _TERMINPROVJERAKP_NAME = "_terminProvjeraKP";

  public static final String _TERMINPROVJERAKP_TITLE = "Termin provjere kontinuiranog pra\u0107enja";

  public static final String _TERMINPROVJERAKP_MENU = "Termin provjere kontinuiranog pra\u0107enja";

  public static final String _TERMINPROVJERAKP_CLASS = "isvu.app.standalone.gui.frame.basic.TerminProvjeraKPFrame";

  public static final String _TERMINPROVJERAKP_LISTA_NAME = "_terminProvjeraKP_lista";

  public static final String _TERMINPROVJERAKP_LISTA_TITLE = "Lista-Termin provjere kontinuiranog pra\u0107enja";

  public static final String _TERMINPROVJERAKP_LISTA_MENU = "Lista-Termin provjere kontinuiranog pra\u0107enja";

  public static final String _TERMINPROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TerminProvjeraKPListaFrame";

  public static final String STUD_NAME = "stud";

  public static final String STUD_TITLE = "Mati\u010Dni podaci o studentu";

  public static final String STUD_MENU = "Mati\u010Dni podaci o studentu";

  public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.basic.StudFrame";

  public static final String STUD_LISTA_NAME = "stud_lista";

  public static final String STUD_LISTA_TITLE = "Lista-Mati\u010Dni podaci o studentu";

  public static final String STUD_LISTA_MENU = "Lista-Mati\u010Dni podaci o studentu";

  public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudListaFrame";

  /**
   * Assigned in init. It is the same instance handed to all four bindLookup calls.
   */
  protected StudRaspProvjeraKPForm studRaspProvjeraKPForm;

  protected void init() {
    studRaspProvjeraKPForm = new StudRaspProvjeraKPForm(this);
    addForm(studRaspProvjeraKPForm);
    addFrameComponent(studRaspProvjeraKPForm);

    bindList(STUDRASPPROVJERAKP_LISTA_NAME, STUDRASPPROVJERAKP_LISTA_TITLE,
        STUDRASPPROVJERAKP_LISTA_CLASS);

    // Single-field key for the termin target. The foreign-key and primary-key arrays hold the same
    // name.
    Object[] bfFk_TerminProvjeraKP = new Object[] {"F.sifTerminProvjeraKP"};
    Object[] bfPk_TerminProvjeraKP = new Object[] {"F.sifTerminProvjeraKP"};
    bindLookup("Lookup free", _TERMINPROVJERAKP_TITLE, _TERMINPROVJERAKP_NAME,
        _TERMINPROVJERAKP_MENU, _TERMINPROVJERAKP_CLASS, studRaspProvjeraKPForm, bfFk_TerminProvjeraKP,
        bfPk_TerminProvjeraKP);
    // The grid binding differs from the free one only in its _LISTA constants and mode string. The
    // key arrays are the same objects.
    bindLookup("Lookup grid", _TERMINPROVJERAKP_LISTA_TITLE, _TERMINPROVJERAKP_LISTA_NAME,
        _TERMINPROVJERAKP_LISTA_MENU, _TERMINPROVJERAKP_LISTA_CLASS, studRaspProvjeraKPForm,
        bfFk_TerminProvjeraKP, bfPk_TerminProvjeraKP);
    // One-field key for the student target, shared by both bindings below.
    Object[] bfFkStud = new Object[] {"F.JMBAG"};
    Object[] bfPkStud = new Object[] {"F.JMBAG"};
    // Same argument order as above: title before name.
    bindLookup("Lookup free", STUD_TITLE, STUD_NAME, STUD_MENU, STUD_CLASS,
        studRaspProvjeraKPForm, bfFkStud, bfPkStud);
    bindLookup("Lookup grid", STUD_LISTA_TITLE, STUD_LISTA_NAME, STUD_LISTA_MENU,
        STUD_LISTA_CLASS, studRaspProvjeraKPForm, bfFkStud, bfPkStud);
  }
}
