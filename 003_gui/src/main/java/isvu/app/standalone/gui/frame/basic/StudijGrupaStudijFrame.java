/*
 * Edit frame for linking a study to a study grouping. init creates one StudijGrupaStudijForm,
 * registers it, binds its list frame, and then binds four lookups from that form. Each target, the
 * study grouping and the structure element, gets a free lookup to its edit frame and a grid lookup
 * to its list frame, and both lookups of a target share one pair of key arrays. The class names
 * are plain strings, so renaming a target class does not update them.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudijGrupaStudijForm;

public class StudijGrupaStudijFrame extends ClassicFormFrame
{

  public static final String STUDIJGRUPASTUDIJ_LISTA_NAME = "studijGrupaStudij_lista";
  public static final String STUDIJGRUPASTUDIJ_LISTA_TITLE = "Lista-Pripadnost studija grupaciji studija";
  public static final String STUDIJGRUPASTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudijGrupaStudijListaFrame";
  public static final String GRUPASTUDIJ_NAME = "grupaStudij";
  public static final String GRUPASTUDIJ_TITLE = "Grupacija studija";
  public static final String GRUPASTUDIJ_MENU = "Grupacija studija";
  public static final String GRUPASTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.GrupaStudijFrame";
  public static final String GRUPASTUDIJ_LISTA_NAME = "grupaStudij_lista";
  public static final String GRUPASTUDIJ_LISTA_TITLE = "Lista-Grupacija studija";
  public static final String GRUPASTUDIJ_LISTA_MENU = "Lista-Grupacija studija";
  public static final String GRUPASTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.GrupaStudijListaFrame";
  public static final String SMJER_NAME = "smjer";
  public static final String SMJER_TITLE = "Element strukture studija";
  public static final String SMJER_MENU = "Element strukture studija";
  public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
  public static final String SMJER_LISTA_NAME = "smjer_lista";
  public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
  public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

  protected StudijGrupaStudijForm studijGrupaStudijForm;

  protected void init()
  {

    studijGrupaStudijForm = new StudijGrupaStudijForm(this);
    addForm(studijGrupaStudijForm);
    addFrameComponent(studijGrupaStudijForm);
    bindList(STUDIJGRUPASTUDIJ_LISTA_NAME, STUDIJGRUPASTUDIJ_LISTA_TITLE, STUDIJGRUPASTUDIJ_LISTA_CLASS);

    // The form's foreign-key fields and the target's primary-key fields are matched by position;
    // here both arrays hold the single field F.sifGrupaStudij.
    Object[] bfFkGrupaStudij = {"F.sifGrupaStudij"};
    Object[] bfPkGrupaStudij = {"F.sifGrupaStudij"};
    // The structure-element key is composite, F.sifSmjer then F.sifVU, in the same order in both
    // arrays so that each position pairs with the same position.
    Object[] bfFkSmjer = {"F.sifSmjer", "F.sifVU"};
    Object[] bfPkSmjer = {"F.sifSmjer", "F.sifVU"};

    // The free and grid lookups of one target reuse the same arrays, so a key-field change made
    // here applies to both.
    bindLookup("Lookup free", GRUPASTUDIJ_MENU, GRUPASTUDIJ_NAME, GRUPASTUDIJ_TITLE, GRUPASTUDIJ_CLASS,
        studijGrupaStudijForm, bfFkGrupaStudij, bfPkGrupaStudij);
    bindLookup("Lookup grid", GRUPASTUDIJ_LISTA_MENU, GRUPASTUDIJ_LISTA_NAME, GRUPASTUDIJ_LISTA_TITLE, GRUPASTUDIJ_LISTA_CLASS,
        studijGrupaStudijForm, bfFkGrupaStudij, bfPkGrupaStudij);
    bindLookup("Lookup free", SMJER_MENU, SMJER_NAME, SMJER_TITLE, SMJER_CLASS,
        studijGrupaStudijForm, bfFkSmjer, bfPkSmjer);
    bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS,
        studijGrupaStudijForm, bfFkSmjer, bfPkSmjer);
  }
}
