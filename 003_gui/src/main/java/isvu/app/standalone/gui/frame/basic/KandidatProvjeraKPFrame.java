/*
 * Sets up the editing frame for candidate records of a check. init builds one
 * KandidatProvjeraKPForm, passes it to addForm and then addFrameComponent, attaches the candidate
 * list frame, and binds four lookups on that same form: a free and a grid lookup for ProvjeraKP,
 * and the same pair for Stud. Each pair of lookups gets the same two key arrays, so both variants
 * work on identical key fields. The form field has to be assigned before any bind call, because
 * each bindLookup call receives it as an argument and would otherwise get null.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.KandidatProvjeraKPForm;

public class KandidatProvjeraKPFrame extends ClassicFormFrame {
  
  /**
   * The *_CLASS constants hold fully qualified class names as plain strings, which the compiler
   * does not check. Renaming or moving a referenced frame class means editing these strings by
   * hand. As public static final String constants they are also inlined into any class that reads
   * them, so a changed value needs those classes recompiled.
   */
  public static final String KANDIDATPROVJERAKP_LISTA_NAME = "kandidatProvjeraKP_lista";
  public static final String KANDIDATPROVJERAKP_LISTA_TITLE = "Lista-Kandidat za pristup provjeri";
  public static final String KANDIDATPROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KandidatProvjeraKPListaFrame";
  /**
   * Name, title, menu text and class string for the single-record ProvjeraKP frame, used by the
   * "Lookup free" binding in init.
   */
  public static final String PROVJERAKP_NAME = "provjeraKP";
  public static final String PROVJERAKP_TITLE = "Provjera kontinuiranog praćenja";
  public static final String PROVJERAKP_MENU = "Provjera kontinuiranog praćenja";
  public static final String PROVJERAKP_CLASS = "isvu.app.standalone.gui.frame.basic.ProvjeraKPFrame";
  /**
   * The same four values for the ProvjeraKP list frame, used by the "Lookup grid" binding.
   */
  public static final String PROVJERAKP_LISTA_NAME = "provjeraKP_lista";
  public static final String PROVJERAKP_LISTA_TITLE = "Lista-Provjera kontinuiranog praćenja";
  public static final String PROVJERAKP_LISTA_MENU = "Lista-Provjera kontinuiranog praćenja";
  public static final String PROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProvjeraKPListaFrame";
  /**
   * The STUD_* and STUD_LISTA_* groups repeat that pattern for the student lookups.
   */
  public static final String STUD_NAME = "stud";
  public static final String STUD_TITLE = "Matični podaci o studentu";
  public static final String STUD_MENU = "Matični podaci o studentu";
  public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.basic.StudFrame";
  public static final String STUD_LISTA_NAME = "stud_lista";
  public static final String STUD_LISTA_TITLE = "Lista-Matični podaci o studentu";
  public static final String STUD_LISTA_MENU = "Lista-Matični podaci o studentu";
  public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudListaFrame";
  /**
   * Assigned once in init and null until init has run.
   */
  protected KandidatProvjeraKPForm kandidatProvjeraKPForm;

  /**
   * Instancira formu, dodaje je na frame te povezuje listu i lookupe.
   */
  protected void init() {
    // forma
    kandidatProvjeraKPForm = new KandidatProvjeraKPForm(this);
    addForm(kandidatProvjeraKPForm);
    addFrameComponent(kandidatProvjeraKPForm);

    
    // lista
    bindList(KANDIDATPROVJERAKP_LISTA_NAME, KANDIDATPROVJERAKP_LISTA_TITLE, KANDIDATPROVJERAKP_LISTA_CLASS);
    
    
    
    // Seven key field names. The array on the next line has the same seven entries in the same
    // order, so entry i of one lines up with entry i of the other.
    Object[] bfFkProvjeraKP = new Object[] {"F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifVrProvjera", "F.rbrVrProvjera", "F.rbrOdrzProvjera"};
    Object[] bfPkProvjeraKP = new Object[] {"F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifVrProvjera", "F.rbrVrProvjera", "F.rbrOdrzProvjera"};
    // Both ProvjeraKP lookups take the same two arrays, so a change to these key fields is made
    // once above and reaches both bindings.
    bindLookup("Lookup free", PROVJERAKP_TITLE, PROVJERAKP_NAME, PROVJERAKP_MENU, PROVJERAKP_CLASS, kandidatProvjeraKPForm, bfFkProvjeraKP, bfPkProvjeraKP);
    bindLookup("Lookup grid", PROVJERAKP_LISTA_TITLE, PROVJERAKP_LISTA_NAME, PROVJERAKP_LISTA_MENU, PROVJERAKP_LISTA_CLASS, kandidatProvjeraKPForm, bfFkProvjeraKP, bfPkProvjeraKP);
    
    // A one-field key for the student lookups, unlike the seven-field key above; both arrays name
    // F.JMBAG.
    Object[] bfFkStud = new Object[] {"F.JMBAG"};
    Object[] bfPkStud = new Object[] {"F.JMBAG"};
    bindLookup("Lookup free", STUD_TITLE, STUD_NAME, STUD_MENU, STUD_CLASS, kandidatProvjeraKPForm, bfFkStud, bfPkStud);
    bindLookup("Lookup grid", STUD_LISTA_TITLE, STUD_LISTA_NAME, STUD_LISTA_MENU, STUD_LISTA_CLASS, kandidatProvjeraKPForm, bfFkStud, bfPkStud);
    
  }

}
