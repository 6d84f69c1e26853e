package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvPredSemAGCiljKPForm;

/**
 * <p>Title: IzvPredSemAGCiljKPFrame</p>
 * <p>Description: This class represents the implementation of the frame for 'Cilj izvedbe predmeta u semestru u akademskoj
 *                 godini' table.</p>
 */
public class IzvPredSemAGCiljKPFrame extends ClassicFormFrame {

  /* @associates IzvPredSemAGCiljKPForm */
  protected IzvPredSemAGCiljKPForm izvPredSemAGCiljKPForm;

  /* Definitions for each lookup grid table class */
  public static final String IZVPREDSEMAGCILJKP_LISTA_NAME = "izvPredSemAGCiljKP_lista";
  /**
   * The title must stay in step with the list frame's own report title if the two should read the
   * same.
   */
  public static final String IZVPREDSEMAGCILJKP_LISTA_TITLE = "Lista-Cilj izvedbe predmeta u semestru u akademskoj godini";
  public static final String IZVPREDSEMAGCILJKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredSemAGCiljKPListaFrame";

  /* Definitions for each lookup table class */
  public static final String CILJKP_NAME = "ciljKP";
  public static final String CILJKP_TITLE = "Ciljevi kontinuiranog praćenja";
  public static final String CILJKP_MENU = "Ciljevi kontinuiranog praćenja";
  /**
   * The lookup key is the single field F.sifCiljKP, with the same name in both tables.
   */
  public static final String CILJKP_CLASS = "isvu.app.standalone.gui.frame.basic.CiljKPFrame";

  /* Definitions for each lookup grid table class */
  public static final String CILJKP_LISTA_NAME = "ciljKP_lista";
  public static final String CILJKP_LISTA_TITLE = "Lista-Ciljevi kontinuiranog praćenja";
  public static final String CILJKP_LISTA_MENU = "Lista-Ciljevi kontinuiranog praćenja";
  /**
   * Paired with the free lookup: both bindings share one foreign and primary key array.
   */
  public static final String CILJKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CiljKPListaFrame";

  /**
   * Constructor
   */
  public IzvPredSemAGCiljKPFrame() {
    // The base constructor runs first; init fills in the form and the lookups.
    super();
  }

  /**
   * Initializes component GUI for showing <code>IzvPredSemAGCiljKP</code> table content.
   * Form and lookup tables are created and bound to a table model.
   */
  protected void init(){
    //form for presentation and editing on master table content
    izvPredSemAGCiljKPForm = new IzvPredSemAGCiljKPForm(this);
    //add form to the frame's top level
    addForm(izvPredSemAGCiljKPForm);
    //add on form all components bound to a table column
    addFrameComponent(izvPredSemAGCiljKPForm);

    //------------------------ Grid lookup. ------------------------
    bindList(IZVPREDSEMAGCILJKP_LISTA_NAME,
             IZVPREDSEMAGCILJKP_LISTA_TITLE,
             IZVPREDSEMAGCILJKP_LISTA_CLASS);
    //------------------------ Lookup. ------------------------

    //defining foreign key fields for table field F.sifCiljKP in table izvPredSemAGCiljKP
    Object[] bfFkCiljKP = new Object[]{"F.sifCiljKP"};
    //defining primary key fields for table field F.sifCiljKP in table ciljKP
    Object[] bfPkCiljKP = new Object[]{"F.sifCiljKP"};
    // ---------------------------------------------------------
    //------------------ Lookup & GridLookup. ------------------
    //create Lookup descriptor
    bindLookup("Lookup free", CILJKP_TITLE, CILJKP_NAME, CILJKP_MENU,  CILJKP_CLASS, izvPredSemAGCiljKPForm, bfFkCiljKP, bfPkCiljKP);
    //create Grid Lookup descriptor on table ciljKP for field F.sifCiljKP into table izvPredSemAGCiljKP
    bindLookup("Lookup grid", CILJKP_LISTA_TITLE, CILJKP_LISTA_NAME, CILJKP_LISTA_MENU,  CILJKP_LISTA_CLASS, izvPredSemAGCiljKPForm, bfFkCiljKP, bfPkCiljKP);

    // ---------------------------------------------------------
  }
}
