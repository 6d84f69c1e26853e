/*
 * Frame for one RjesFinForm record and the data linked to it. init creates and registers the form,
 * then binds RjesFinListaFrame by class name as its list. It then binds four lookups to the form:
 * a free and a grid lookup for "upisGodine", and the same pair for "temeljFinStudij". The NAME,
 * TITLE, MENU and CLASS constants feed those bind calls, and each MENU constant just repeats its
 * TITLE.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesFinForm;

public class RjesFinFrame extends ClassicFormFrame {

  public static final String RJESFIN_LISTA_NAME = "rjesFin_lista";
  public static final String RJESFIN_LISTA_TITLE = "Lista-Rješenje o promjeni temelja financiranja studija";
  public static final String RJESFIN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RjesFinListaFrame";
    
  public static final String UPISGODINE_NAME = "upisGodine";
  public static final String UPISGODINE_TITLE = "Upisni list u ak.godini na VU";
  public static final String UPISGODINE_MENU = UPISGODINE_TITLE;
  /**
   * The lookup CLASS constants here are the literals "nullFrame" and "nullListaFrame". They are
   * not package-qualified names like RJESFIN_LISTA_CLASS.
   */
  public static final String UPISGODINE_CLASS = "nullFrame";
  
  public static final String UPISGODINE_LISTA_NAME = "upisGodine_lista";
  public static final String UPISGODINE_LISTA_TITLE = "Lista-Upisni list u ak.godini na VU";
  public static final String UPISGODINE_LISTA_MENU = UPISGODINE_LISTA_TITLE;
  public static final String UPISGODINE_LISTA_CLASS = "nullListaFrame";
  
  public static final String TEMELJFINSTUDIJ_NAME = "temeljFinStudij";
  public static final String TEMELJFINSTUDIJ_TITLE = "Temelj financiranja studija";
  public static final String TEMELJFINSTUDIJ_MENU = TEMELJFINSTUDIJ_TITLE;
  public static final String TEMELJFINSTUDIJ_CLASS = "nullFrame";
  
  public static final String TEMELJFINSTUDIJ_LISTA_NAME = "temeljFinStudij_lista";
  public static final String TEMELJFINSTUDIJ_LISTA_TITLE = "Lista-Temelj financiranja studija";
  public static final String TEMELJFINSTUDIJ_LISTA_MENU = TEMELJFINSTUDIJ_LISTA_TITLE;
  public static final String TEMELJFINSTUDIJ_LISTA_CLASS = "nullListaFrame";
  
  protected RjesFinForm rjesFinForm;
  
  protected void init(){
    // The form is assigned before any bind call because every bindLookup below receives
    // rjesFinForm. Moving those calls above this line would pass null.
    rjesFinForm = new RjesFinForm(this);
    this.addForm(rjesFinForm);
    this.addFrameComponent(rjesFinForm);
    
    this.bindList(RJESFIN_LISTA_NAME, RJESFIN_LISTA_TITLE, RJESFIN_LISTA_CLASS);

    // Each Fk/Pk pair holds one field name per array, so they line up by position. Here the
    // form-side "F.sifUpGodStari" sits opposite "F.sifUpGod", so the two names differ. For the
    // financing lookup, "F.sifTemeljFinNovo" likewise sits opposite "F.sifTemeljFin".
    Object[] bfFkUpisGodine = { "F.sifUpGodStari" };
    Object[] bfPkUpisGodine = { "F.sifUpGod" };

    Object[] bfFkTemeljFinStudij = { "F.sifTemeljFinNovo" };
    Object[] bfPkTemeljFinStudij = { "F.sifTemeljFin" };
        
    // The free and grid lookups for one target share the same field arrays. They differ only in
    // the type string and in the title, name, menu and class constants.
    this.bindLookup("Lookup free", UPISGODINE_TITLE, UPISGODINE_NAME,
                    UPISGODINE_MENU, UPISGODINE_CLASS, rjesFinForm, bfFkUpisGodine, bfPkUpisGodine);
    this.bindLookup("Lookup grid", UPISGODINE_LISTA_TITLE, UPISGODINE_LISTA_NAME,
                    UPISGODINE_LISTA_MENU, UPISGODINE_LISTA_CLASS, rjesFinForm, bfFkUpisGodine, bfPkUpisGodine);
    this.bindLookup("Lookup free", TEMELJFINSTUDIJ_TITLE, TEMELJFINSTUDIJ_NAME,
                    TEMELJFINSTUDIJ_MENU, TEMELJFINSTUDIJ_CLASS, rjesFinForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);
    this.bindLookup("Lookup grid", TEMELJFINSTUDIJ_LISTA_TITLE, TEMELJFINSTUDIJ_LISTA_NAME,
                    TEMELJFINSTUDIJ_LISTA_MENU, TEMELJFINSTUDIJ_LISTA_CLASS, rjesFinForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);
  }

}
