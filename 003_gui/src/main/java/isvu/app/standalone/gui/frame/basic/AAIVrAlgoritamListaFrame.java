package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AAIVrAlgoritamListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

 /**
  * Ova klasa je namijenjena pregledu i detaljiziranom pregledu i izmjeni podataka 
  * u mrežnoj prezentaciji za tablicu ISVUADM.AAIVRALGORITAM.
  */
public class AAIVrAlgoritamListaFrame extends ClassicFormFrame {

  protected AAIVrAlgoritamListaForm AAIVrAlgoritamListaForm;

  public AAIVrAlgoritamListaFrame(){
  }

  protected void init() {

    // The grid form supplies the selected rows and data shown in the preview.
    AAIVrAlgoritamListaForm = new AAIVrAlgoritamListaForm(this);
    addForm(AAIVrAlgoritamListaForm);
    addFrameComponent(AAIVrAlgoritamListaForm);
  }

  public void preview(){
    // Fixed title printed on the grid report.
    IsvuGridFormReportPreview.preview(this, "Vrsta algoritma za AAI");
  }

}
