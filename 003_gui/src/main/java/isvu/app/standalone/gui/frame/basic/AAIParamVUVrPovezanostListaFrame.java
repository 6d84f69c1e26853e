package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AAIParamVUVrPovezanostListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

 /**
  * Ova klasa je namijenjena pregledu i detaljiziranom pregledu i izmjeni podataka 
  * u mrežnoj prezentaciji za tablicu ISVUADM.AAIPARAMVUVRPOVEZANOST.
  */
public class AAIParamVUVrPovezanostListaFrame extends ClassicFormFrame {

  protected AAIParamVUVrPovezanostListaForm AAIParamVUVrPovezanostLF;

  public AAIParamVUVrPovezanostListaFrame(){
  }

  protected void init() {

    // The grid form is kept in a field so the frame can reach it after init.
    AAIParamVUVrPovezanostLF = new AAIParamVUVrPovezanostListaForm(this);
    addForm(AAIParamVUVrPovezanostLF);
    addFrameComponent(AAIParamVUVrPovezanostLF);
  }

  public void preview(){
    // This title must be changed by hand if the table's label changes.
    IsvuGridFormReportPreview.preview(this, "Parametri ustanove za vrstu povezanosti (AAI)");
  }

}
