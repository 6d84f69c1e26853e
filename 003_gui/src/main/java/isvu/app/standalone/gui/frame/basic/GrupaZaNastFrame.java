/*
 * Detail frame for teaching groups. init creates GrupaZaNastForm, registers it, and binds the list
 * frame GrupaZaNastListaFrame. It then attaches two lookups to the form: a free one opening
 * VrNastVUFrame and a grid one opening VrNastVUListaFrame. Both lookups share one pair of
 * key-field arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.GrupaZaNastForm;

public class GrupaZaNastFrame
    extends ClassicFormFrame {

  public static final String GRUPAZANAST_LISTA_NAME = "grupaZaNast_lista";
  public static final String GRUPAZANAST_LISTA_TITLE = "Lista-" +
      "Grupa za nastavu";
  public static final String GRUPAZANAST_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.GrupaZaNastListaFrame";

  /**
   * Free-lookup target. The grid variant below has its own name (with a _lista suffix), title,
   * menu text and class.
   */
  public static final String VRNASTVU_NAME = "vrNastVU";
  public static final String VRNASTVU_TITLE = "";
  public static final String VRNASTVU_MENU = "";
  public static final String VRNASTVU_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrNastVUFrame";

  public static final String VRNASTVU_LISTA_NAME = "vrNastVU_lista";
  public static final String VRNASTVU_LISTA_TITLE = "Lista-";
  public static final String VRNASTVU_LISTA_MENU = "Lista-";
  public static final String VRNASTVU_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";

  protected GrupaZaNastForm grupaZaNastForm;

  @Override
  protected void init() {
    grupaZaNastForm = new GrupaZaNastForm(this);
    addForm(grupaZaNastForm);
    addFrameComponent(grupaZaNastForm);
    bindList(GRUPAZANAST_LISTA_NAME, GRUPAZANAST_LISTA_TITLE,
        GRUPAZANAST_LISTA_CLASS);
        
    // Both arrays hold F.sifVU and F.oznVrNast in the same order and are reused by both bindLookup
    // calls. If a field is added to one array, it belongs at the matching position in the other.
    Object[] bfFkVrNastVU = new Object[] {"F.sifVU", "F.oznVrNast"};
    Object[] bfPkVrNastVU = new Object[] {"F.sifVU", "F.oznVrNast"};
    bindLookup("Lookup free", VRNASTVU_MENU, VRNASTVU_NAME, VRNASTVU_TITLE,
        VRNASTVU_CLASS, grupaZaNastForm, bfFkVrNastVU, bfPkVrNastVU);
    bindLookup("Lookup grid", VRNASTVU_LISTA_MENU, VRNASTVU_LISTA_NAME,
        VRNASTVU_LISTA_TITLE, VRNASTVU_LISTA_CLASS, grupaZaNastForm, bfFkVrNastVU,
        bfPkVrNastVU);    
    
  }

}
