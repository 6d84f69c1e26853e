package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvPredSemAGCiljKPOcjenaForm;

/**
 * <p>Title: IzvPredSemAGCiljKPOcjenaFrame</p>
 * <p>Description: This class represents the implementation of the frame for 'Ocjena za cilj kontinuiranog praćenja za
 *                 predmet' table.</p>
 */
public class IzvPredSemAGCiljKPOcjenaFrame extends ClassicFormFrame {

  /* @associates IzvPredSemAGCiljKPOcjenaForm */
  protected IzvPredSemAGCiljKPOcjenaForm izvPredSemAGCiljKPOcjenaForm;

  /* Definitions for each lookup grid table class */
  public static final String IZVPREDSEMAGCILJKPOCJENA_LISTA_NAME = "izvPredSemAGCiljKPOcjena_lista";
  /**
   * The grid list for this table is bound under this name in init.
   */
  public static final String IZVPREDSEMAGCILJKPOCJENA_LISTA_TITLE = "Lista-Ocjena za cilj kontinuiranog praćenja za predmet";
  public static final String IZVPREDSEMAGCILJKPOCJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredSemAGCiljKPOcjenaListaFrame";

  /* Definitions for each lookup table class */
  public static final String IZVPREDSEMAGCILJKP_NAME = "izvPredSemAGCiljKP";
  public static final String IZVPREDSEMAGCILJKP_TITLE = "Cilj izvedbe predmeta u semestru u akademskoj godini";
  public static final String IZVPREDSEMAGCILJKP_MENU = "Cilj izvedbe predmeta u semestru u akademskoj godini";
  /**
   * This frame is used as a lookup on its own parent table through a five-column composite key.
   */
  public static final String IZVPREDSEMAGCILJKP_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredSemAGCiljKPFrame";

  /* Definitions for each lookup grid table class */
  public static final String IZVPREDSEMAGCILJKP_LISTA_NAME = "izvPredSemAGCiljKP_lista";
  public static final String IZVPREDSEMAGCILJKP_LISTA_TITLE = "Lista-Cilj izvedbe predmeta u semestru u akademskoj godini";
  public static final String IZVPREDSEMAGCILJKP_LISTA_MENU = "Lista-Cilj izvedbe predmeta u semestru u akademskoj godini";
  /**
   * The grid lookup on the parent table uses the same five-column key as the free lookup.
   */
  public static final String IZVPREDSEMAGCILJKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredSemAGCiljKPListaFrame";

  /* Definitions for each lookup table class */
  public static final String OCJENA_NAME = "ocjena";
  public static final String OCJENA_TITLE = "Ocjena";
  public static final String OCJENA_MENU = "Ocjena";
  /**
   * The Ocjena lookup is keyed by the single field F.sifOcjena.
   */
  public static final String OCJENA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaFrame";

  /* Definitions for each lookup grid table class */
  public static final String OCJENA_LISTA_NAME = "ocjena_lista";
  public static final String OCJENA_LISTA_TITLE = "Lista-Ocjena";
  public static final String OCJENA_LISTA_MENU = "Lista-Ocjena";
  public static final String OCJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaListaFrame";

  /**
   * Constructor
   */
  public IzvPredSemAGCiljKPOcjenaFrame() {
    // The base constructor runs first; all the bindings are made in init.
    super();
  }

  /**
   * Initializes component GUI for showing <code>IzvPredSemAGCiljKPOcjena</code> table content.
   * Form and lookup tables are created and bound to a table model.
   */
  protected void init(){

    //form for presentation and editing on master table content
    izvPredSemAGCiljKPOcjenaForm = new IzvPredSemAGCiljKPOcjenaForm(this);
    //add form to the frame's top level
    addForm(izvPredSemAGCiljKPOcjenaForm);
    //add on form all components bound to a table column
    addFrameComponent(izvPredSemAGCiljKPOcjenaForm);

    //------------------------ Grid lookup. ------------------------
    bindList(IZVPREDSEMAGCILJKPOCJENA_LISTA_NAME,
             IZVPREDSEMAGCILJKPOCJENA_LISTA_TITLE,
             IZVPREDSEMAGCILJKPOCJENA_LISTA_CLASS);
    //------------------------ Lookup. ------------------------

    //defining foreign key fields for table fields F.sifPred, F.akGodina, F.rbrIzvedba, F.rbrElUstNast, F.sifCiljKP in table izvPredSemAGCiljKPOcjena
    Object[] bfFkIzvPredSemAGCiljKP = new Object[]{"F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifCiljKP"};
    //defining primary key fields for table fields F.sifPred, F.akGodina, F.rbrIzvedba, F.rbrElUstNast, F.sifCiljKP in table izvPredSemAGCiljKP
    Object[] bfPkIzvPredSemAGCiljKP= new Object[]{"F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifCiljKP"};

    //defining foreign key fields for table field F.sifOcjena in table izvPredSemAGCiljKPOcjena
    Object[] bfFkOcjena = new Object[]{"F.sifOcjena"};
    //defining primary key fields for table field F.sifOcjena in table ocjena
    Object[] bfPkOcjena = new Object[]{"F.sifOcjena"};
    // ---------------------------------------------------------
    //------------------ Lookup & GridLookup. ------------------
    //create Lookup descriptor
    bindLookup("Lookup free", IZVPREDSEMAGCILJKP_TITLE, IZVPREDSEMAGCILJKP_NAME, IZVPREDSEMAGCILJKP_MENU,  IZVPREDSEMAGCILJKP_CLASS, izvPredSemAGCiljKPOcjenaForm, bfFkIzvPredSemAGCiljKP, bfPkIzvPredSemAGCiljKP);
    //create Grid Lookup descriptor on table izvPredSemAGCiljKP for fields F.sifPred, F.akGodina, F.rbrIzvedba, F.rbrElUstNast, F.sifCiljKP into table izvPredSemAGCiljKPOcjena
    bindLookup("Lookup grid", IZVPREDSEMAGCILJKP_LISTA_TITLE, IZVPREDSEMAGCILJKP_LISTA_NAME, IZVPREDSEMAGCILJKP_LISTA_MENU,  IZVPREDSEMAGCILJKP_LISTA_CLASS, izvPredSemAGCiljKPOcjenaForm, bfFkIzvPredSemAGCiljKP, bfPkIzvPredSemAGCiljKP);

    // ---------------------------------------------------------
    //------------------ Lookup & GridLookup. ------------------
    //create Lookup descriptor
    bindLookup("Lookup free", OCJENA_TITLE, OCJENA_NAME, OCJENA_MENU,  OCJENA_CLASS, izvPredSemAGCiljKPOcjenaForm, bfFkOcjena, bfPkOcjena);
    //create Grid Lookup descriptor on table ocjena for field F.sifOcjena into table izvPredSemAGCiljKPOcjena
    bindLookup("Lookup grid", OCJENA_LISTA_TITLE, OCJENA_LISTA_NAME, OCJENA_LISTA_MENU,  OCJENA_LISTA_CLASS, izvPredSemAGCiljKPOcjenaForm, bfFkOcjena, bfPkOcjena);

    // ---------------------------------------------------------
  }
}
