/*
 * Builds a frame around a single candidate list form and links it to other frames by name. init
 * creates and adds the form, binds this frame's own list view, then attaches four lookups: a
 * single-record and a list lookup for checks, and the same pair for students. Each lookup gets a
 * title, name, menu text and class name from the constants, plus two field arrays tying this
 * form's fields to the target frame's key.
 */
package isvu.app.standalone.gui.frame.kontpracenje;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.kontpracenje.MoguciKandidatProvjeraKPListaForm;

public class MoguciKandidatProvjeraKPFrame extends ClassicFormFrame {
  /**
   * Each target frame is described by NAME, TITLE, MENU and CLASS strings. The CLASS values are
   * class names written as text, so the compiler does not catch a renamed or moved frame class.
   */
  public static final String MOGUCIKANDIDATPROVJERAKP_LISTA_NAME = "moguciKandidatProvjeraKP_lista";
  public static final String MOGUCIKANDIDATPROVJERAKP_LISTA_TITLE = "Lista-Kandidat za pristup provjeri";
  public static final String MOGUCIKANDIDATPROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.kontpracenje.MoguciKandidatProvjeraKPListaFrame";
  public static final String PROVJERAKP_NAME = "provjeraKP";
  public static final String PROVJERAKP_TITLE = "Provjera kontinuiranog praćenja";
  public static final String PROVJERAKP_MENU = "Provjera kontinuiranog praćenja";
  public static final String PROVJERAKP_CLASS = "isvu.app.standalone.gui.frame.basic.ProvjeraKPFrame";
  public static final String PROVJERAKP_LISTA_NAME = "provjeraKP_lista";
  public static final String PROVJERAKP_LISTA_TITLE = "Lista-Provjera kontinuiranog praćenja";
  public static final String PROVJERAKP_LISTA_MENU = "Lista-Provjera kontinuiranog praćenja";
  public static final String PROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProvjeraKPListaFrame";
  public static final String STUD_NAME = "stud";
  public static final String STUD_TITLE = "Matični podaci o studentu";
  public static final String STUD_MENU = "Matični podaci o studentu";
  public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.basic.StudFrame";
  public static final String STUD_LISTA_NAME = "stud_lista";
  public static final String STUD_LISTA_TITLE = "Lista-Matični podaci o studentu";
  public static final String STUD_LISTA_MENU = "Lista-Matični podaci o studentu";
  public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudListaFrame";

  protected MoguciKandidatProvjeraKPListaForm moguciKandidatProvjeraKPForm;

  protected void init() {
    // ovdje trebaš postaviti adekvatne forme
    moguciKandidatProvjeraKPForm = new MoguciKandidatProvjeraKPListaForm(this);
    addForm(moguciKandidatProvjeraKPForm);
    addFrameComponent(moguciKandidatProvjeraKPForm);

    // ovdje treba vezati sve potrebne forme
    bindList(MOGUCIKANDIDATPROVJERAKP_LISTA_NAME, MOGUCIKANDIDATPROVJERAKP_LISTA_TITLE, MOGUCIKANDIDATPROVJERAKP_LISTA_CLASS);

    // The check key has seven fields. The foreign-key and primary-key arrays list the same names
    // in the same order and are always passed as a pair.
    Object[] bfFkProvjeraKP = new Object[]{"F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifVrProvjera", "F.rbrVrProvjera", "F.rbrOdrzProvjera"};
    Object[] bfPkProvjeraKP = new Object[]{"F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifVrProvjera", "F.rbrVrProvjera", "F.rbrOdrzProvjera"};
    // Students are matched on the single field F.JMBAG.
    Object[] bfFkStud = new Object[]{"F.JMBAG"};
    Object[] bfPkStud = new Object[]{"F.JMBAG"};
    // Lookup free uses the single-record frame class ProvjeraKPFrame; the Lookup grid call below
    // uses the list frame class with the same two key arrays.
    bindLookup(
      "Lookup free",
      PROVJERAKP_TITLE,
      PROVJERAKP_NAME,
      PROVJERAKP_MENU,
      PROVJERAKP_CLASS,
      moguciKandidatProvjeraKPForm,
      bfFkProvjeraKP, bfPkProvjeraKP
    );
    bindLookup(
      "Lookup grid",
      PROVJERAKP_LISTA_TITLE,
      PROVJERAKP_LISTA_NAME,
      PROVJERAKP_LISTA_MENU,
      PROVJERAKP_LISTA_CLASS,
      moguciKandidatProvjeraKPForm,
      bfFkProvjeraKP, bfPkProvjeraKP
    );
      
    // The student pair follows the same pattern with StudFrame and StudListaFrame.
    bindLookup(
      "Lookup free",
      STUD_TITLE,
      STUD_NAME,
      STUD_MENU,
      STUD_CLASS,
      moguciKandidatProvjeraKPForm,
      bfFkStud, bfPkStud
    );    

    bindLookup(
      "Lookup grid",
      STUD_LISTA_TITLE,
      STUD_LISTA_NAME,
      STUD_LISTA_MENU,
      STUD_LISTA_CLASS,
      moguciKandidatProvjeraKPForm,
      bfFkStud, bfPkStud
    );
  }
}
