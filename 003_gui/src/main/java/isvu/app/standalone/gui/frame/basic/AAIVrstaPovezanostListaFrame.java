package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AAIVrstaPovezanostListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

 /**
  * Ova klasa je namijenjena pregledu i detaljiziranom pregledu i izmjeni podataka 
  * u mrežnoj prezentaciji za tablicu ISVUADM.AAIVRSTAPOVEZANOST.
  */
public class AAIVrstaPovezanostListaFrame extends ClassicFormFrame {

  protected AAIVrstaPovezanostListaForm AAIVrstaPovezanostLista;

  public AAIVrstaPovezanostListaFrame(){
  }

  protected void init() {

    // Registration order follows the other list frames: create the form, then add it as a form,
    // then as a component.
    AAIVrstaPovezanostLista = new AAIVrstaPovezanostListaForm(this);
    addForm(AAIVrstaPovezanostLista);
    addFrameComponent(AAIVrstaPovezanostLista);
  }

  public void preview(){
    // The preview title matches the list title without its "Lista - " prefix.
    IsvuGridFormReportPreview.preview(this, "Vrsta povezanosti s ustanovom (AAI)");
  }

}
