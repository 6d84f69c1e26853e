package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OtkljucRokIspitListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * List view of exam unlocks for a period, opened from OtkljucRokIspitFrame.
 */
public class OtkljucRokIspitListaFrame extends ClassicFormFrame {

  public OtkljucRokIspitListaFrame() {
  }


  //Forms this frame is composed of
  protected OtkljucRokIspitListaForm otkljucRokIspitListaForm;

  @Override
  protected void init() {
    //Create and add form
    otkljucRokIspitListaForm = new OtkljucRokIspitListaForm(this);
    addForm(otkljucRokIspitListaForm);

    //Add menu/toolbar actions defined in the form
    addFrameComponent(otkljucRokIspitListaForm);

  }


  //Custom frame features


  @Override
  public void preview() {
    // Report heading for the preview, written with a Unicode escape for the non-ASCII letter.
    IsvuGridFormReportPreview.preview(this, "Otklju\u010davanje ispita za rok");
  }


}
