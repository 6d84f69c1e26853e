/*
 * Shows IzvodjenjeProgramaCZUGlavaListaForm as the frame's form and component, and overrides
 * preview to pass this frame with a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasplan.IzvodjenjeProgramaCZUGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IzvodjenjeProgramaCZUListaFrame extends ClassicFormFrame {

  protected IzvodjenjeProgramaCZUGlavaListaForm izvodjenjeProgramaCZUGlavaListaForm;
    
  @Override
  protected void init() {

    // kreiranje formi

    izvodjenjeProgramaCZUGlavaListaForm = new IzvodjenjeProgramaCZUGlavaListaForm(this);
    
    addForm (izvodjenjeProgramaCZUGlavaListaForm);
    addFrameComponent (izvodjenjeProgramaCZUGlavaListaForm);
    
  }

  @Override
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Programi cjeloživotnog učenje u izvođenju");
  }
  
}
