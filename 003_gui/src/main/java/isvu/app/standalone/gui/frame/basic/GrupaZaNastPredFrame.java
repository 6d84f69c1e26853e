/*
 * Detail frame for a course's teaching group. init creates GrupaZaNastPredForm, registers it as
 * form and component, and binds its list frame. It then wires lookups from the form to three
 * targets: component-of-course load, a parent group, and language. Load and parent group each get
 * a free lookup and a grid lookup sharing one pair of field arrays, while language gets only a
 * grid lookup. Every bindLookup call receives the form, a foreign-key field array and a
 * primary-key field array of equal length.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.GrupaZaNastPredForm;

public class GrupaZaNastPredFrame
    extends ClassicFormFrame {

  public static final String GRUPAZANASTPRED_LISTA_NAME = "grupaZaNastPred_lista";
  public static final String GRUPAZANASTPRED_LISTA_TITLE = "Grupa za nastavu predmeta";
  public static final String GRUPAZANASTPRED_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.GrupaZaNastPredListaFrame";

  public static final String OPTKOMPIZVPRED_NAME = "optKompIzvPred";
  public static final String OPTKOMPIZVPRED_TITLE = "Opterećenje komponente izvedbe predmeta";
  public static final String OPTKOMPIZVPRED_MENU = "Opterećenje komponente izvedbe predmeta";
  public static final String OPTKOMPIZVPRED_CLASS =
      "isvu.app.standalone.gui.frame.basic.OptKompIzvPredFrame";

  public static final String OPTKOMPIZVPRED_LISTA_NAME = "optKompIzvPred_lista";
  public static final String OPTKOMPIZVPRED_LISTA_TITLE = "Opterećenje komponente izvedbe predmeta";
  public static final String OPTKOMPIZVPRED_LISTA_MENU = "Opterećenje komponente izvedbe predmeta";
  public static final String OPTKOMPIZVPRED_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.OptKompIzvPredListaFrame";

  /**
   * The parent-group free lookup targets this same frame class, so a group's superior is picked
   * from records of the same kind as the one being edited.
   */
  public static final String GRUPAZANASTPREDNAD_NAME = "grupaZaNastPredNad";
  public static final String GRUPAZANASTPREDNAD_TITLE = "Nadređena grupa za nastavu predmeta";
  public static final String GRUPAZANASTPREDNAD_MENU = "Nadređena grupa za nastavu predmeta";
  public static final String GRUPAZANASTPREDNAD_CLASS =
      "isvu.app.standalone.gui.frame.basic.GrupaZaNastPredFrame";

  /**
   * Grid variant of the parent lookup. It opens GrupaZaNastPredListaFrame, the same class this
   * frame binds as its own list.
   */
  public static final String GRUPAZANASTPREDNAD_LISTA_NAME = "grupaZaNastPredNad_lista";
  public static final String GRUPAZANASTPREDNAD_LISTA_TITLE = "Nadređena grupa za nastavu predmeta";
  public static final String GRUPAZANASTPREDNAD_LISTA_MENU = "Nadređena grupa za nastavu predmeta";
  public static final String GRUPAZANASTPREDNAD_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.GrupaZaNastPredListaFrame";

  public static final String JEZIK_LISTA_NAME = "Jezik_lista";
  public static final String JEZIK_LISTA_TITLE = "Lista-" + "Jezik";
  public static final String JEZIK_LISTA_MENU = "Lista-" + "Jezik";
  public static final String JEZIK_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

  protected GrupaZaNastPredForm grupaZaNastPredForm;

  @Override
  protected void init() {
    grupaZaNastPredForm = new GrupaZaNastPredForm(this);
    addForm(grupaZaNastPredForm);
    addFrameComponent(grupaZaNastPredForm);
    bindList(GRUPAZANASTPRED_LISTA_NAME, GRUPAZANASTPRED_LISTA_TITLE,
        GRUPAZANASTPRED_LISTA_CLASS);
    
    // Four fields, identical in both arrays, identify the component load record. This single pair
    // serves both the free and the grid lookup below.
    Object[] bfFkOptKompIzvPred = new Object[]{ "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.oznVrNast"};
    Object[] bfPkOptKompIzvPred = new Object[]{ "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.oznVrNast"};
    bindLookup("Lookup free", OPTKOMPIZVPRED_MENU, OPTKOMPIZVPRED_NAME, OPTKOMPIZVPRED_TITLE,
        OPTKOMPIZVPRED_CLASS, grupaZaNastPredForm, bfFkOptKompIzvPred, bfPkOptKompIzvPred);
    bindLookup("Lookup grid", OPTKOMPIZVPRED_LISTA_MENU, OPTKOMPIZVPRED_LISTA_NAME, OPTKOMPIZVPRED_LISTA_TITLE,
        OPTKOMPIZVPRED_LISTA_CLASS, grupaZaNastPredForm, bfFkOptKompIzvPred, bfPkOptKompIzvPred);

    // Eight fields in matching order. The first six carry the same names in both arrays. The last
    // two differ: position 7 pairs the form's F.oznVrNastNad with the target's F.oznVrNast, and
    // position 8 pairs F.oznGrupaNad with F.oznGrupa. This lets the form point at another group
    // without overwriting its own keys.
    Object[] bfFkGrupaZaNastPredNad = new Object[]{ "F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast", "F.oznVrNastNad", "F.oznGrupaNad"};
    Object[] bfPkGrupaZaNastPredNad = new Object[]{ "F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast", "F.oznVrNast", "F.oznGrupa"};
    bindLookup("Lookup free", GRUPAZANASTPREDNAD_MENU, GRUPAZANASTPREDNAD_NAME, GRUPAZANASTPREDNAD_TITLE,
        GRUPAZANASTPREDNAD_CLASS, grupaZaNastPredForm, bfFkGrupaZaNastPredNad, bfPkGrupaZaNastPredNad);
    bindLookup("Lookup grid", GRUPAZANASTPREDNAD_LISTA_MENU, GRUPAZANASTPREDNAD_LISTA_NAME, GRUPAZANASTPREDNAD_LISTA_TITLE,
        GRUPAZANASTPREDNAD_LISTA_CLASS, grupaZaNastPredForm, bfFkGrupaZaNastPredNad, bfPkGrupaZaNastPredNad);

    // Language is identified by F.oznJezik alone. Only a grid lookup is bound for it, so no
    // free-form name or class constant exists for language.
    Object[] bfFkJezik = new Object[]{ "F.oznJezik"};
    Object[] bfPkJezik = new Object[]{ "F.oznJezik"};
    bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME, JEZIK_LISTA_TITLE,
        JEZIK_LISTA_CLASS, grupaZaNastPredForm, bfFkJezik, bfPkJezik);

  }



}
