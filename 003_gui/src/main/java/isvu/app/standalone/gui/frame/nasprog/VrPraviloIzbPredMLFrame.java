/*
 * Shows one VrPraviloIzbPredMLForm under help ID "ID_vrsta_pravila_za_izborne". init creates,
 * registers and displays the form, then bindList attaches the list view named by the three
 * constants.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.VrPraviloIzbPredMLForm;

public class VrPraviloIzbPredMLFrame extends ClassicFormFrame {

  public static final String VRPRAVILOIZBPRED_LISTA_NAME =
      "vrPraviloIzbPred_lista";
  public static final String VRPRAVILOIZBPRED_LISTA_TITLE =
      "Lista-Vrsta pravila za upis izbornih predmeta";
  public static final String VRPRAVILOIZBPRED_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.nasprog.VrPraviloIzbPredMLListaFrame";

  protected VrPraviloIzbPredMLForm vrPraviloIzbPredMLForm;

  public VrPraviloIzbPredMLFrame() {
    setHelpIDString("ID_vrsta_pravila_za_izborne");
  }

  protected void init() {
    vrPraviloIzbPredMLForm = new VrPraviloIzbPredMLForm(this);
    addForm(vrPraviloIzbPredMLForm);
    addFrameComponent(vrPraviloIzbPredMLForm);

    // The class string names VrPraviloIzbPredMLListaFrame, the grid frame in this package.
    bindList(VRPRAVILOIZBPRED_LISTA_NAME, VRPRAVILOIZBPRED_LISTA_TITLE,
             VRPRAVILOIZBPRED_LISTA_CLASS);
  }
}
