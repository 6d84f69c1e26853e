/*
 * Sets up the editing frame for institution parameters. init builds one ParamVUForm, adds it as
 * the frame's form and component, registers a list frame, and then binds lookups from fields of
 * that form to other frames named by the string constants. Each lookup pairs a foreign-key field
 * array on this form with a key field array on the target frame. customizeOpening runs with
 * lastChild already set. For the four organisational-unit-type lookups only, it puts a fixed
 * predefined where part on the child's QBE manager; other lookups get nothing from this method.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ParamVUForm;

/**
 * Klasa: ParamVUFrame
 *
 *
 */
public class ParamVUFrame extends ClassicFormFrame {

  /**
   * Name, title and class name of the list frame passed to bindList in init. The class is given as
   * a fully qualified string, so renaming or moving that class is not caught at compile time.
   */
  public static final String PARAMVU_LISTA_NAME = "paramVU_lista";
  public static final String PARAMVU_LISTA_TITLE = "Lista-Parametri ustanove";
  public static final String PARAMVU_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.ParamVUListaFrame";

  public static final String USERVU_LISTA_NAME = "userVU_lista";
  public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  /**
   * The Pred and Zavod groups name the same frame classes but carry different names.
   * customizeOpening compares lastChild.getName() against these names, so each group must keep its
   * own distinct name.
   */
  public static final String VRORGJEDPRED_NAME = "vrOrgJedPred";
  public static final String VRORGJEDPRED_TITLE = "Vrsta ustrojstvene jedinice";
  public static final String VRORGJEDPRED_MENU = "Vrsta ustrojstvene jedinice";
  public static final String VRORGJEDPRED_CLASS =
  	    "isvu.app.standalone.gui.frame.basic.VrOrgJedFrame";

  public static final String VRORGJEDPRED_LISTA_NAME = "vrOrgJedPred_lista";
  public static final String VRORGJEDPRED_LISTA_TITLE = "Lista-Vrsta ustrojbene jedinice";
  public static final String VRORGJEDPRED_LISTA_MENU = "Lista-Vrsta ustrojbene jedinice";
  public static final String VRORGJEDPRED_LISTA_CLASS =
  	    "isvu.app.standalone.gui.frame.basic.VrOrgJedListaFrame";

  public static final String VRORGJEDZAVOD_NAME = "vrOrgJedZavod";
  public static final String VRORGJEDZAVOD_TITLE = "Vrsta ustrojstvene jedinice";
  public static final String VRORGJEDZAVOD_MENU = "Vrsta ustrojstvene jedinice";
  public static final String VRORGJEDZAVOD_CLASS =
  	    "isvu.app.standalone.gui.frame.basic.VrOrgJedFrame";

  public static final String VRORGJEDZAVOD_LISTA_NAME = "vrOrgJedZavod_lista";
  public static final String VRORGJEDZAVOD_LISTA_TITLE = "Lista-Vrsta ustrojbene jedinice";
  public static final String VRORGJEDZAVOD_LISTA_MENU = "Lista-Vrsta ustrojbene jedinice";
  public static final String VRORGJEDZAVOD_LISTA_CLASS =
  	    "isvu.app.standalone.gui.frame.basic.VrOrgJedListaFrame";

  public static final String TIPINDEKS_NAME = "tipIndeks";
  public static final String TIPINDEKS_TITLE = "Tip indeksa";
  public static final String TIPINDEKS_MENU = "Tip indeksa";
  public static final String TIPINDEKS_CLASS =
      "isvu.app.standalone.gui.frame.basic.TipIndeksFrame";

  public static final String TIPINDEKS_LISTA_NAME = "tipIndeks_lista";
  public static final String TIPINDEKS_LISTA_TITLE = "Lista-Tip indeksa";
  public static final String TIPINDEKS_LISTA_MENU = "Lista-Tip indeksa";
  public static final String TIPINDEKS_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.TipIndeksListaFrame";

  /**
   * Assigned in init and passed as the source form to every bindLookup call there.
   */
  protected ParamVUForm paramVUForm;
  public ParamVUFrame() {
    super();
    setHelpIDString("ID_parametri_ustanove");
  }

  protected void init() {
    // The form is created and added first because every bindLookup call below passes paramVUForm,
    // which would still be null before this assignment.
    paramVUForm = new ParamVUForm(this);
    addForm(paramVUForm);
    addFrameComponent(paramVUForm);

    bindList(PARAMVU_LISTA_NAME, PARAMVU_LISTA_TITLE, PARAMVU_LISTA_CLASS);

    // registrirajmo FormBinding objekt
    Object[] bfFkUserVU = new Object[] {"F.sifVU"};
    // The field names differ on the two sides: this form's F.sifVU is paired with F.sifOrgJed of
    // the visoko-učilište list frame.
    Object[] bfPkUserVU = new Object[] {"F.sifOrgJed"};
    Object[] bfFkVrOrgJedPred = new Object[] {"F.sifVrOrgJedPred"};
    Object[] bfPkVrOrgJedPred = new Object[] {"F.sifVrOrgJed"};
    // Both organisational-unit-type lookups share the target key F.sifVrOrgJed but are paired with
    // different fields here, F.sifVrOrgJedPred and F.sifVrOrgJedReportZavod.
    Object[] bfFkVrOrgJedZavod = new Object[] {"F.sifVrOrgJedReportZavod"};
    Object[] bfPkVrOrgJedZavod = new Object[] {"F.sifVrOrgJed"};
    Object[] bfFkTipIndeks = new Object[] {"F.oznTipIndeks"};
    Object[] bfPkTipIndeks = new Object[] {"F.oznTipIndeks"};

    // The institution gets only a grid lookup; each of the other three targets gets a free variant
    // and a grid variant, and both variants share the same key arrays.
    bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS, paramVUForm, bfFkUserVU, bfPkUserVU);

    bindLookup("Lookup free", VRORGJEDPRED_TITLE, VRORGJEDPRED_NAME, VRORGJEDPRED_MENU, VRORGJEDPRED_CLASS, paramVUForm, bfFkVrOrgJedPred, bfPkVrOrgJedPred);
    bindLookup("Lookup grid", VRORGJEDPRED_LISTA_TITLE, VRORGJEDPRED_LISTA_NAME, VRORGJEDPRED_LISTA_MENU, VRORGJEDPRED_LISTA_CLASS, paramVUForm, bfFkVrOrgJedPred, bfPkVrOrgJedPred);

    bindLookup("Lookup free", VRORGJEDZAVOD_TITLE, VRORGJEDZAVOD_NAME, VRORGJEDZAVOD_MENU, VRORGJEDZAVOD_CLASS, paramVUForm, bfFkVrOrgJedZavod, bfPkVrOrgJedZavod);
    bindLookup("Lookup grid", VRORGJEDZAVOD_LISTA_TITLE, VRORGJEDZAVOD_LISTA_NAME, VRORGJEDZAVOD_LISTA_MENU, VRORGJEDZAVOD_LISTA_CLASS, paramVUForm, bfFkVrOrgJedZavod, bfPkVrOrgJedZavod);

    bindLookup("Lookup free", TIPINDEKS_TITLE, TIPINDEKS_NAME, TIPINDEKS_MENU, TIPINDEKS_CLASS, paramVUForm, bfFkTipIndeks, bfPkTipIndeks);
    bindLookup("Lookup grid", TIPINDEKS_LISTA_TITLE, TIPINDEKS_LISTA_NAME, TIPINDEKS_LISTA_MENU, TIPINDEKS_LISTA_CLASS, paramVUForm, bfFkTipIndeks, bfPkTipIndeks);

  }

  /**
   * Reads the name and default form of lastChild, the frame being opened from this one. A default
   * form that is not a ClassicForm makes the cast throw ClassCastException.
   */
  protected void customizeOpening() {
    ClassicForm form = (ClassicForm) lastChild.getDefaultForm();

    if (lastChild.getName().equals(VRORGJEDPRED_NAME) ||
        lastChild.getName().equals(VRORGJEDPRED_LISTA_NAME) ||
        lastChild.getName().equals(VRORGJEDZAVOD_NAME) ||
        lastChild.getName().equals(VRORGJEDZAVOD_LISTA_NAME)
        ) {
        // U master datoteku "dodajxx" i "listuxx" za vr.ustrojbene jedinice ulaze samo ustrojbene jedinice koje nisu
        // sastavnice visokog učilišta
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
        // The SQL fragment is set on the child's own wrapper QBE manager. For any child name
        // outside the four checked above, this method sets no where part at all.
        childForm.getWrapper().getQBEManager().setPredefinedWherePart("ispodVU = 'D' AND sifVrOrgJed != 25");
    }
  }

}
