/*
 * Sets up an editing frame for AzvoOptPredForm with one list action and four lookups. The lookups
 * come in free and grid pairs for AzvoPred and VrNastVU. Each pair shares one foreign-key path
 * array from this form and one primary-key path array of the target. Every target frame is given
 * only as a class-name string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AzvoOptPredForm;

public class AzvoOptPredFrame extends ClassicFormFrame {

  /**
   * AZVOOPTPRED_LISTA
   */
  public static final String AZVOOPTPRED_LISTA_NAME = "azvoOptPred_lista";
  public static final String AZVOOPTPRED_LISTA_TITLE = "Lista-Opterećenje predmeta";
  /**
   * Class names are plain strings, so the compiler does not catch a moved or renamed target frame
   * class.
   */
  public static final String AZVOOPTPRED_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.basic.AzvoOptPredListaFrame";


  /**
   * AzvoPred free lookup
   */
  public static final String AZVOPRED_NAME = "azvoPred";
  public static final String AZVOPRED_TITLE = "Predmet";
  public static final String AZVOPRED_MENU = "Predmet";
  public static final String AZVOPRED_CLASS =
          "isvu.app.standalone.gui.frame.basic.AzvoPredFrame";

  /**
   * AzvoPred grid lookup
   */
  public static final String AZVOPRED_LISTA_NAME = "azvoPred_lista";
  public static final String AZVOPRED_LISTA_TITLE = "Lista-Predmet";
  public static final String AZVOPRED_LISTA_MENU = "Lista-Predmet";
  public static final String AZVOPRED_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.basic.AzvoPredListaFrame";

  /**
   * VrNastVU free lookup
   */
  public static final String VRNASTVU_NAME = "vrNastVU";
  public static final String VRNASTVU_TITLE = "Vrsta nastave na visokom učilištu";
  public static final String VRNASTVU_MENU = "Vrsta nastave na visokom učilištu";
  public static final String VRNASTVU_CLASS =
          "isvu.app.standalone.gui.frame.basic.VrNastVUFrame";

  /**
   * VrNastVU grid lookup
   */
  public static final String VRNASTVU_LISTA_NAME = "vrNastVU_lista";
  public static final String VRNASTVU_LISTA_TITLE = "Lista-Vrsta nastave na visokom učilištu";
  public static final String VRNASTVU_LISTA_MENU = "Lista-Vrsta nastave na visokom učilištu";
  public static final String VRNASTVU_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";


  protected AzvoOptPredForm azvoOptPredForm;

  protected void init() {
    azvoOptPredForm = new AzvoOptPredForm(this);
    addForm(azvoOptPredForm);
    addFrameComponent(azvoOptPredForm);

    //LIST ACTIONS
    bindList(AZVOOPTPRED_LISTA_NAME, AZVOOPTPRED_LISTA_TITLE, AZVOOPTPRED_LISTA_CLASS);


    // Key paths for the AzvoPred lookups hold the same two paths in the same order on both sides.
    // The free and grid calls below reuse these arrays, so an edit here changes both lookups.
    Object[] bfFkPred = {"F.sifPred", "F.sifOrgJed"};
    Object[] bfPkPred = {"F.sifPred", "F.sifOrgJed"};

    // Key paths for the VrNastVU lookups, also shared by their free and grid variants.
    Object[] bfFkVrNastVU = {"F.sifVU", "F.oznVrNast"};
    Object[] bfPkVrNastVU = {"F.sifVU", "F.oznVrNast"};


    // The first argument picks the lookup kind. The free and grid calls for one entity differ only
    // in that label and in their name, title, menu and class constants.
    bindLookup("Lookup free",AZVOPRED_TITLE,AZVOPRED_NAME,AZVOPRED_MENU,AZVOPRED_CLASS,azvoOptPredForm, bfFkPred, bfPkPred);

    bindLookup("Lookup grid",AZVOPRED_LISTA_TITLE,AZVOPRED_LISTA_NAME,AZVOPRED_LISTA_MENU,AZVOPRED_LISTA_CLASS,azvoOptPredForm, bfFkPred, bfPkPred);

    bindLookup("Lookup free",VRNASTVU_TITLE,VRNASTVU_NAME,VRNASTVU_MENU,VRNASTVU_CLASS,azvoOptPredForm, bfFkVrNastVU, bfPkVrNastVU);

    bindLookup("Lookup grid",VRNASTVU_LISTA_TITLE,VRNASTVU_LISTA_NAME,VRNASTVU_LISTA_MENU,VRNASTVU_LISTA_CLASS,azvoOptPredForm, bfFkVrNastVU, bfPkVrNastVU);


  }
}
