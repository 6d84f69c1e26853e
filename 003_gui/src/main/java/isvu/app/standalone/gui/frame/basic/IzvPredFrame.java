package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvPredForm;

/**
 * <p>Title: IzvPredFrame</p>
 * <p>Description: This class represents the implementation of the frame for 'Izvedba predmeta' table.</p>
 */
public class IzvPredFrame extends ClassicFormFrame {

  /* @associates IzvPredForm */
  protected IzvPredForm izvPredForm;

  /* Definitions for each lookup grid table class */
  public static final String IZVPRED_LISTA_NAME = "izvPred_lista";
  /**
   * The name string is the key the grid list is bound under; the class string must match
   * IzvPredListaFrame.
   */
  public static final String IZVPRED_LISTA_TITLE = "Lista-Izvedba predmeta";
  public static final String IZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredListaFrame";

  /* Definitions for each lookup table class */
  public static final String ELUSTNAST_NAME = "elUstNast";
  public static final String ELUSTNAST_TITLE = "Element ustroja nastave";
  public static final String ELUSTNAST_MENU = "Element ustroja nastave";
  /**
   * Written as a string and not a class literal, so the compiler will not catch a rename of
   * ElUstNastFrame.
   */
  public static final String ELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastFrame";

  /* Definitions for each lookup grid table class */
  public static final String ELUSTNAST_LISTA_NAME = "elUstNast_lista";
  public static final String ELUSTNAST_LISTA_TITLE = "Lista-Element ustroja nastave";
  public static final String ELUSTNAST_LISTA_MENU = "Lista-Element ustroja nastave";
  public static final String ELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastListaFrame";

  /* Definitions for each lookup table class */
  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  /**
   * The free and grid lookups for Predmet both use the single-column key F.sifPred.
   */
  public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";

  /* Definitions for each lookup grid table class */
  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

  /**
   * Constructor
   */
  public IzvPredFrame() {
    // Does nothing beyond the base constructor; all the GUI setup happens in init.
    super();
  }

  /**
   * Initializes component GUI for showing <code>IzvPred</code> table content.
   * Form and lookup tables are created and bound to a table model.
   */
  protected void init(){
    //form for presentation and editing on master table content
    izvPredForm = new IzvPredForm(this);
    //add form to the frame's top level
    addForm(izvPredForm);
    //add on form all components bound to a table column
    addFrameComponent(izvPredForm);

    //------------------------ Grid lookup. ------------------------
    bindList(IZVPRED_LISTA_NAME,
             IZVPRED_LISTA_TITLE,
             IZVPRED_LISTA_CLASS);
    //------------------------ Lookup. ------------------------

    //defining foreign key fields for table field F.oznElUstNast in table izvPred
    Object[] bfFkElUstNast = new Object[]{"F.oznElUstNast"};
    //defining primary key fields for table field F.oznElUstNast in table elementUstrojaNastave
    Object[] bfPkElUstNast = new Object[]{"F.oznElUstNast"};
    // ---------------------------------------------------------
    //------------------ Lookup & GridLookup. ------------------
    //create Lookup descriptor
    bindLookup("Lookup free", ELUSTNAST_TITLE, ELUSTNAST_NAME, ELUSTNAST_MENU,  ELUSTNAST_CLASS, izvPredForm, bfFkElUstNast, bfPkElUstNast);
    //create Grid Lookup descriptor on table elementUstrojaNastave for field F.oznElUstNast into table izvPred
    bindLookup("Lookup grid", ELUSTNAST_LISTA_TITLE, ELUSTNAST_LISTA_NAME, ELUSTNAST_LISTA_MENU,  ELUSTNAST_LISTA_CLASS, izvPredForm, bfFkElUstNast, bfPkElUstNast);

    // ---------------------------------------------------------

    //defining foreign key fields for table field F.sifPred in table izvPred
    Object[] bfFkPred = new Object[]{"F.sifPred"};
    //defining primary key fields for table field F.sifPred in table predmet
    Object[] bfPkPred = new Object[]{"F.sifPred"};
    // ---------------------------------------------------------
    //------------------ Lookup & GridLookup. ------------------
    //create Lookup descriptor
    bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU,  PRED_CLASS, izvPredForm, bfFkPred, bfPkPred);
    //create Grid Lookup descriptor on table predmet for field F.sifPred into table izvPred
    bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU,  PRED_LISTA_CLASS, izvPredForm, bfFkPred, bfPkPred);

    // ---------------------------------------------------------
  }
}
