package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OtkljucRokListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * List view of period unlocks, reachable both from OtkljucRokFrame and as a grid lookup from
 * OtkljucRokIspitFrame.
 */
public class OtkljucRokListaFrame extends ClassicFormFrame {

  public OtkljucRokListaFrame() {
  }


  //Forms this frame is composed of
  protected OtkljucRokListaForm otkljucRokListaForm;

  @Override
  protected void init() {
    //Create and add form
    otkljucRokListaForm = new OtkljucRokListaForm(this);
    addForm(otkljucRokListaForm);

    //Add menu/toolbar actions defined in the form
    addFrameComponent(otkljucRokListaForm);

  }


  //Custom frame features


  @Override
  public void preview() {
    // Report heading for the preview of the unlock list.
    IsvuGridFormReportPreview.preview(this, "Otklju\u010davanje roka");
  }


}
