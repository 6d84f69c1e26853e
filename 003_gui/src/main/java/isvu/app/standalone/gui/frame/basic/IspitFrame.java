/*
 * Sets up an edit frame around IspitForm: init creates the form, registers it both as a form and
 * as a frame component, links it to its list frame, and then attaches lookups to five related
 * record types. Each related type is bound twice. A "Lookup free" binding opens a single-record
 * frame and a "Lookup grid" binding opens the matching list frame. Both calls of a pair share the
 * same two key-field arrays. The static constants supply the name, title, menu text and class-name
 * string for every binding.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IspitForm;

@SuppressWarnings("all")

public class IspitFrame extends ClassicFormFrame {
  /**
   * Name, title and class of the list frame that bindList attaches to this edit frame; the class
   * is given as its fully qualified name in a string, not as a class reference.
   */
  public static final String ISPIT_LISTA_NAME  = "ispit_lista";
  public static final String ISPIT_LISTA_TITLE = "Lista-Ispit";
  public static final String ISPIT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IspitListaFrame";

  public static final String STUDVU_NAME  = "studVU";
  public static final String STUDVU_TITLE = "Student u visokom učilištu";
  public static final String STUDVU_MENU  = "Student u visokom učilištu";
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUFrame";

  public static final String STUDVU_LISTA_NAME  = "studVU_lista";
  public static final String STUDVU_LISTA_TITLE = "Lista-Student u visokom učilištu";
  public static final String STUDVU_LISTA_MENU  = "Lista-Student u visokom učilištu";
  public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";

  /**
   * The written-grade and oral-grade lookups both point at OcjenaFrame and OcjenaListaFrame; only
   * their names, titles and foreign-key fields tell the two pairs apart.
   */
  public static final String OCJENAP_NAME  = "ocjenaP";
  public static final String OCJENAP_TITLE = "Ocjena pismenog dijela ispita";
  public static final String OCJENAP_MENU  = "Ocjena pismenog dijela ispita";
  public static final String OCJENAP_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaFrame";

  public static final String OCJENAP_LISTA_NAME  = "ocjenaP_lista";
  public static final String OCJENAP_LISTA_TITLE = "Lista-Ocjena pismenog dijela ispita";
  public static final String OCJENAP_LISTA_MENU  = "Lista-Ocjena pismenog dijela ispita";
  public static final String OCJENAP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaListaFrame";

  public static final String OCJENAU_NAME  = "ocjenaU";
  public static final String OCJENAU_TITLE = "Ocjena usmenog dijela ispita";
  public static final String OCJENAU_MENU  = "Ocjena usmenog dijela ispita";
  public static final String OCJENAU_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaFrame";

  public static final String OCJENAU_LISTA_NAME  = "ocjenaU_lista";
  public static final String OCJENAU_LISTA_TITLE = "Lista-Ocjena usmenog dijela ispita";
  public static final String OCJENAU_LISTA_MENU  = "Lista-Ocjena usmenog dijela ispita";
  public static final String OCJENAU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaListaFrame";

  /**
   * As with the grades, the written and oral grader lookups share OsobaUstFrame and
   * OsobaUstListaFrame and differ only in names, labels and the form field holding the key.
   */
  public static final String OSOBAUSTP_NAME  = "osobaUstP";
  public static final String OSOBAUSTP_TITLE = "Ocjenjivač pismenog dijela ispita";
  public static final String OSOBAUSTP_MENU  = "Ocjenjivač pismenog dijela ispita";
  public static final String OSOBAUSTP_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstFrame";

  public static final String OSOBAUSTP_LISTA_NAME  = "osobaUstP_lista";
  public static final String OSOBAUSTP_LISTA_TITLE = "Lista-Ocjenjivač pismenog dijela ispita";
  public static final String OSOBAUSTP_LISTA_MENU  = "Lista-Ocjenjivač pismenog dijela ispita";
  public static final String OSOBAUSTP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstListaFrame";

  public static final String OSOBAUSTU_NAME  = "osobaUstU";
  public static final String OSOBAUSTU_TITLE = "Ocjenjivač usmenog dijela ispita";
  public static final String OSOBAUSTU_MENU  = "Ocjenjivač usmenog dijela ispita";
  public static final String OSOBAUSTU_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstFrame";

  public static final String OSOBAUSTU_LISTA_NAME  = "osobaUstU_lista";
  public static final String OSOBAUSTU_LISTA_TITLE = "Lista-Ocjenjivač usmenog dijela ispita";
  public static final String OSOBAUSTU_LISTA_MENU  = "Lista-Ocjenjivač usmenog dijela ispita";
  public static final String OSOBAUSTU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstListaFrame";

  public static final String ROK_NAME  = "rok";
  public static final String ROK_TITLE = "Rok";
  public static final String ROK_MENU  = "Rok";
  public static final String ROK_CLASS = "nullFrame";

  public static final String ROK_LISTA_NAME  = "rok_lista";
  public static final String ROK_LISTA_TITLE = "Lista-Rok";
  public static final String ROK_LISTA_MENU  = "Lista-Rok";
  public static final String ROK_LISTA_CLASS = "nullListaFrame";

  /**
   * Created in init and handed to every bindLookup call below, so it stays null until init has
   * run.
   */
  protected IspitForm ispitForm;

  protected void init() {

    // Must exist before the bindings below, since each of them receives this instance.
    ispitForm = new IspitForm(this);

    addForm(ispitForm);
    addFrameComponent(ispitForm);

    bindList(ISPIT_LISTA_NAME, ISPIT_LISTA_TITLE, ISPIT_LISTA_CLASS);

    // Each lookup takes two arrays: first the fields on this form that hold the foreign key, then
    // the key fields of the looked-up record. For StudVU and Rok the two arrays list the same
    // fields.
    Object[] bfFkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};

    Object[] bfPkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};

    Object[] bfFkOcjenaP = new Object[]{"F.sifOcjenaPismeni"};

    // Here the names differ: the form's sifOcjenaPismeni is matched against sifOcjena of the grade
    // record, and the oral pair below matches sifOcjenaUsmeni against the same sifOcjena.
    Object[] bfPkOcjenaP = new Object[]{"F.sifOcjena"};

    Object[] bfFkOcjenaU = new Object[]{"F.sifOcjenaUsmeni"};

    Object[] bfPkOcjenaU = new Object[]{"F.sifOcjena"};

    // Both arrays hold two entries, so in order oznDjelPismeni lines up with oznOsoba and sifVU
    // with sifUstanova; the oral variant below swaps in oznDjelUsmeni.
    Object[] bfFkOsobaUstP = new Object[]{"F.oznDjelPismeni", "F.sifVU"};

    Object[] bfPkOsobaUstP = new Object[]{"F.oznOsoba", "F.sifUstanova"};

    Object[] bfFkOsobaUstU = new Object[]{"F.oznDjelUsmeni", "F.sifVU"};

    Object[] bfPkOsobaUstU = new Object[]{"F.oznOsoba", "F.sifUstanova"};

    Object[] bfFkRok = new Object[]{"F.sifPred", "F.datumRok", "F.oznVrstaRok"};

    Object[] bfPkRok = new Object[]{"F.sifPred", "F.datumRok", "F.oznVrstaRok"};


    // The free and grid bindings of each pair differ only in the frame they open and its labels;
    // they receive the very same key array objects.
    bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU,
      STUDVU_CLASS, ispitForm, bfFkStudVU, bfPkStudVU);

    bindLookup("Lookup grid", STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME,
      STUDVU_LISTA_MENU, STUDVU_LISTA_CLASS, ispitForm, bfFkStudVU, bfPkStudVU);

    // Same target class as the oral-grade bindings further down; this pair is kept distinct by its
    // own name, titles and the written-grade key arrays.
    bindLookup("Lookup free", OCJENAP_TITLE, OCJENAP_NAME, OCJENAP_MENU,
      OCJENAP_CLASS, ispitForm, bfFkOcjenaP, bfPkOcjenaP);

    bindLookup("Lookup grid", OCJENAP_LISTA_TITLE, OCJENAP_LISTA_NAME,
      OCJENAP_LISTA_MENU, OCJENAP_LISTA_CLASS, ispitForm, bfFkOcjenaP, bfPkOcjenaP);

    bindLookup("Lookup free", OCJENAU_TITLE, OCJENAU_NAME, OCJENAU_MENU,
      OCJENAU_CLASS, ispitForm, bfFkOcjenaU, bfPkOcjenaU);

    bindLookup("Lookup grid", OCJENAU_LISTA_TITLE, OCJENAU_LISTA_NAME,
      OCJENAU_LISTA_MENU, OCJENAU_LISTA_CLASS, ispitForm, bfFkOcjenaU, bfPkOcjenaU);

    bindLookup("Lookup free", OSOBAUSTP_TITLE, OSOBAUSTP_NAME, OSOBAUSTP_MENU,
      OSOBAUSTP_CLASS, ispitForm, bfFkOsobaUstP, bfPkOsobaUstP);

    bindLookup("Lookup grid", OSOBAUSTP_LISTA_TITLE, OSOBAUSTP_LISTA_NAME,
      OSOBAUSTP_LISTA_MENU, OSOBAUSTP_LISTA_CLASS, ispitForm, bfFkOsobaUstP, bfPkOsobaUstP);

    bindLookup("Lookup free", OSOBAUSTU_TITLE, OSOBAUSTU_NAME, OSOBAUSTU_MENU,
      OSOBAUSTU_CLASS, ispitForm, bfFkOsobaUstU, bfPkOsobaUstU);

    bindLookup("Lookup grid", OSOBAUSTU_LISTA_TITLE, OSOBAUSTU_LISTA_NAME,
      OSOBAUSTU_LISTA_MENU, OSOBAUSTU_LISTA_CLASS, ispitForm, bfFkOsobaUstU, bfPkOsobaUstU);

    bindLookup("Lookup free", ROK_TITLE, ROK_NAME, ROK_MENU,
      ROK_CLASS, ispitForm, bfFkRok, bfPkRok);

    bindLookup("Lookup grid", ROK_LISTA_TITLE, ROK_LISTA_NAME,
      ROK_LISTA_MENU, ROK_LISTA_CLASS, ispitForm, bfFkRok, bfPkRok);

  }
}
