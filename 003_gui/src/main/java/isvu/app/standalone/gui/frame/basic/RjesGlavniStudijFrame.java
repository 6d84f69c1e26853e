/*
 * Frame for one RjesGlavniStudijForm record, with a list binding and five lookups. init builds and
 * registers the form and binds RjesGlavniStudijListaFrame by class name. It then binds student
 * lookups (free and grid), one free lookup through the ORGJED constants, and two free lookups into
 * UpisGodineMDFrame under the "novi" and "stari" titles. Only the two UpisGodineMDFrame lookups
 * use the longer bindLookup call, which takes a third array of field names.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RjesGlavniStudijForm;

public class RjesGlavniStudijFrame extends ClassicFormFrame{

  public static final String RJESGLAVNISTUDIJ_LISTA_NAME = "rjesGlavniStudij_lista";
  public static final String RJESGLAVNISTUDIJ_LISTA_TITLE = "Lista-Rješenje o promjeni glavnog studija";
  public static final String RJESGLAVNISTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RjesGlavniStudijListaFrame";
  
  /**
   * UPISGODINE_STARI_NAME and UPISGODINE_NAME hold the same value "upisGodine" and the same class.
   * Their two lookups differ only by title and by the form-side fields they pass.
   */
  public static final String UPISGODINE_STARI_NAME = "upisGodine";
  public static final String UPISGODINE_STARI_TITLE = "Upis godine-stari";
  public static final String UPISGODINE_STARI_MENU = UPISGODINE_STARI_TITLE;
  public static final String UPISGODINE_STARI_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";

  public static final String UPISGODINE_NAME = "upisGodine";
  public static final String UPISGODINE_TITLE = "Upis godine-novi";
  public static final String UPISGODINE_MENU = UPISGODINE_TITLE;
  public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";

  public static final String STUD_NAME = "stud";
  public static final String STUD_TITLE = "Student";
  public static final String STUD_MENU = STUD_TITLE;
  public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.stud.StudOPFrame";
  
  public static final String STUD_LISTA_NAME = "stud_lista";
  public static final String STUD_LISTA_TITLE = "Student-lista";
  public static final String STUD_LISTA_MENU = STUD_LISTA_TITLE;
  public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudOPListaFrame";

  /**
   * These ORGJED constants carry the studStudijVU_lista name and the StudStudijVUListaFrame class.
   * init binds them only as a free lookup.
   */
  public static final String ORGJED_NAME = "studStudijVU_lista";
  public static final String ORGJED_TITLE = "Lista-Studentov studij u visokom učilištu";
  public static final String ORGJED_MENU = ORGJED_TITLE;
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUListaFrame";
  
  protected RjesGlavniStudijForm rjesGlavniStudijForm;
  
  protected void init() {
    // Assigned before any bind call, because each bindLookup below receives rjesGlavniStudijForm
    // and would otherwise get null.
    rjesGlavniStudijForm = new RjesGlavniStudijForm(this);
    addForm(rjesGlavniStudijForm);
    addFrameComponent(rjesGlavniStudijForm);
    
    this.bindList(RJESGLAVNISTUDIJ_LISTA_NAME, RJESGLAVNISTUDIJ_LISTA_TITLE, RJESGLAVNISTUDIJ_LISTA_CLASS);
    
    Object[] bfFkStud = { "F.JMBAG" };
    Object[] bfPkStud = { "F.JMBAG" };
    Object[] bfFkOrgJed = { "F.sifVU" };
    // The org-unit pair matches by position, so F.sifVU on this form sits opposite F.sifOrgJed and
    // the names differ.
    Object[] bfPkOrgJed = { "F.sifOrgJed" };
    
    //Upis godine - novi
    Object[] bfFkUpisGodine = { "F.JMBAG", "F.sifVU", "F.paralelniStudij" };
    Object[] bfPkUpisGodine = { "F.JMBAG", "F.sifVU", "F.paralelniStudij" };
    // Each sensitive array holds the third entry of its Fk array. That is F.paralelniStudij for
    // the novi lookup and F.paralelniStudijStari for the stari one.
    Object[] bfSensitiveUG = {"F.paralelniStudij"};
    //Upis godine - stari
    Object[] bfFkUpisGodineStari = { "F.JMBAG", "F.sifVU", "F.paralelniStudijStari" };
    // In the stari lookup only the third field differs between the arrays: F.paralelniStudijStari
    // on the form side against F.paralelniStudij on the Pk side. JMBAG and sifVU match on both
    // sides in both lookups.
    Object[] bfPkUpisGodineStari = { "F.JMBAG", "F.sifVU", "F.paralelniStudij" };
    Object[] bfSensitiveUGStari = {"F.paralelniStudijStari"};
    
    // Student lookups key on F.JMBAG on both sides. The free one names StudOPFrame and the grid
    // one StudOPListaFrame.
    this.bindLookup("Lookup free", STUD_TITLE, STUD_NAME,
                    STUD_MENU, STUD_CLASS, rjesGlavniStudijForm, bfFkStud, bfPkStud);
    this.bindLookup("Lookup grid", STUD_LISTA_TITLE, STUD_LISTA_NAME,
                    STUD_LISTA_MENU, STUD_LISTA_CLASS, rjesGlavniStudijForm, bfFkStud, bfPkStud);
    this.bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME,
                    ORGJED_MENU, ORGJED_CLASS, rjesGlavniStudijForm, bfFkOrgJed, bfPkOrgJed);
    // The ninth argument, the sensitive-field array, is passed only in these two calls.
    this.bindLookup("Lookup free", UPISGODINE_TITLE, UPISGODINE_NAME,
                    UPISGODINE_MENU, UPISGODINE_CLASS, rjesGlavniStudijForm, bfFkUpisGodine, bfPkUpisGodine, bfSensitiveUG);
    this.bindLookup("Lookup free", UPISGODINE_STARI_TITLE, UPISGODINE_STARI_NAME,
                    UPISGODINE_STARI_MENU, UPISGODINE_STARI_CLASS, rjesGlavniStudijForm, bfFkUpisGodineStari, bfPkUpisGodineStari, bfSensitiveUGStari);
  }
}
