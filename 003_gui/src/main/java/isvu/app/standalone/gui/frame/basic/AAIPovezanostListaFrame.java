package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AAIPovezanostListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

 /**
  * Ova klasa je namijenjena pregledu i detaljiziranom pregledu i izmjeni podataka 
  * u mrežnoj prezentaciji za tablicu ISVUADM.AAIPOVEZANOST.
  */
public class AAIPovezanostListaFrame extends ClassicFormFrame {

  protected AAIPovezanostListaForm AAIPovezanostListaForm;

  public AAIPovezanostListaFrame(){
  }

  protected void init() {

    // The grid form is registered both as a form and as a visible component.
    AAIPovezanostListaForm = new AAIPovezanostListaForm(this);
    addForm(AAIPovezanostListaForm);
    addFrameComponent(AAIPovezanostListaForm);
  }

  public void preview(){
    // The report title is "AAI povezanost" and differs from the frame's table label.
    IsvuGridFormReportPreview.preview(this, "AAI povezanost");
  }

}
