/*
 * Wraps one VrISCEDPoljeListaForm in a frame. init creates the form, registers it with addForm and
 * displays it with addFrameComponent, and preview sends the frame to the grid report preview
 * titled "Vrsta ISCED polja".
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.VrISCEDPoljeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class VrISCEDPoljeListaFrame extends ClassicFormFrame {

  protected VrISCEDPoljeListaForm vrISCEDPoljeListaForm;

  protected void init() {

    vrISCEDPoljeListaForm = new VrISCEDPoljeListaForm(this);
     addForm(vrISCEDPoljeListaForm);
     addFrameComponent(vrISCEDPoljeListaForm);

  }

  public void preview(){
    IsvuGridFormReportPreview.preview(this,"Vrsta ISCED polja");
  }

}
