/*
 * Builds a frame with a duty form above a duty-type list form in a split container. Both forms are
 * registered, then linked as master and detail on F.sifDuznost. A list is bound from the DUZNOSTML
 * name, title and class constants.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.katalog.DuznostMLForm;
import isvu.app.standalone.gui.form.katalog.VrDuznostListaForm;

public class DuznostMLFrame extends ClassicFormFrame {

  // Unspoken constants available from outside of this class
  public static final String DUZNOSTML_LISTA_NAME = "duznost_lista";
  public static final String DUZNOSTML_LISTA_TITLE = "Lista - Dužnost";
  public static final String DUZNOSTML_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLListaFrame";
  // Unspoken private and protected components
  protected DuznostMLForm duznostForm;
  protected VrDuznostListaForm vrDuznostListaForm;

  public DuznostMLFrame() {
    super();
    setHelpIDString("ID_strucni_naziv");
  }
  /**
   * Intialize the HM component.
   */
  protected void init() {
    // Create the form and frame components
    duznostForm = new DuznostMLForm(this);
    vrDuznostListaForm = new VrDuznostListaForm(this, "Vrsta dužnosti");
    addForm(duznostForm);
    addForm(vrDuznostListaForm);
    // Both forms are registered through addForm first. The split container only places them, top
    // and bottom, and the container alone becomes the frame's component.
    SplitFrameContainer sp = new SplitFrameContainer();
    sp.addTopFrameComponent(duznostForm);
    sp.addBottomFrameComponent(vrDuznostListaForm);
    addFrameComponent(sp);
    
    // Bind master-detail forms
    Object [] bf1 = new Object[]{"F.sifDuznost"};
    bindMDForms(duznostForm,vrDuznostListaForm, bf1, bf1);
    
    // Bind lists
    bindList(DUZNOSTML_LISTA_NAME, DUZNOSTML_LISTA_TITLE, DUZNOSTML_LISTA_CLASS);
  }

}
