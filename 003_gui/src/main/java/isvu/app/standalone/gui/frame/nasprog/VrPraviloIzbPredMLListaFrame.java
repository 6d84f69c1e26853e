/*
 * Holds one VrPraviloIzbPredMLListaForm, which init creates and registers. preview sends the frame
 * to the grid report preview with a fixed title. VrPraviloIzbPredMLFrame binds this class as its
 * list view.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.VrPraviloIzbPredMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrPraviloIzbPredMLListaFrame extends ClassicFormFrame {

  protected VrPraviloIzbPredMLListaForm vrPraviloIzbPredMLListaForm;

  protected void init() {
    vrPraviloIzbPredMLListaForm = new VrPraviloIzbPredMLListaForm(this);
    addForm(vrPraviloIzbPredMLListaForm);
    addFrameComponent(vrPraviloIzbPredMLListaForm);
  }

  public void preview(){
       IsvuGridFormReportPreview.preview(this, "Vrsta pravila za upis izbornih predmeta");
  }

}
