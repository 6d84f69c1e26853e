/*
 * Shows ObavljaDuznostOrgJedListaForm as the frame's form and component, and overrides preview to
 * pass this frame with a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasplan.ObavljaDuznostOrgJedListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ObavljaDuznostOrgJedListaFrame extends ClassicFormFrame {

  protected ObavljaDuznostOrgJedListaForm obavljaDuznostOrgJedListaForm;
  
  @Override
  protected void init() {

    // kreiranje formi

    obavljaDuznostOrgJedListaForm = new ObavljaDuznostOrgJedListaForm(this);
    
    addForm (obavljaDuznostOrgJedListaForm);
    addFrameComponent(obavljaDuznostOrgJedListaForm);

  }
  
  @Override
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Obavljanje dužnosti na organizacijskoj jedinici");
  }
}
