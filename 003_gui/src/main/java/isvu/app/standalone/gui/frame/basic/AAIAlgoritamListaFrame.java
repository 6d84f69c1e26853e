package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AAIAlgoritamListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

 /**
  * Ova klasa je namijenjena pregledu i detaljiziranom pregledu i izmjeni podataka 
  * u mrežnoj prezentaciji za tablicu ISVUADM.AAIALGORITAM.
  */
public class AAIAlgoritamListaFrame extends ClassicFormFrame {

  protected AAIAlgoritamListaForm AAIAlgoritamListaForm;

  public AAIAlgoritamListaFrame(){
  }

  protected void init() {

    // The grid form is created and registered here, and it is what preview later reports on.
    AAIAlgoritamListaForm = new AAIAlgoritamListaForm(this);
    addForm(AAIAlgoritamListaForm);
    addFrameComponent(AAIAlgoritamListaForm);
  }

  /**
   * Builds the print preview from this frame's grid under a fixed report title.
   */
  public void preview(){
    IsvuGridFormReportPreview.preview(this, "Algoritam za AAI");
  }

}
