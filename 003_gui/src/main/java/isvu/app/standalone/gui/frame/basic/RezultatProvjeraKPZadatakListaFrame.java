/*
 * Shows the list of RezultatProvjeraKPZadatak records: init creates and registers one
 * RezultatProvjeraKPZadatakListaForm, and preview hands this frame to IsvuGridFormReportPreview
 * under a literal title rather than a shared constant.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RezultatProvjeraKPZadatakListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RezultatProvjeraKPZadatakListaFrame extends ClassicFormFrame {

 protected RezultatProvjeraKPZadatakListaForm rezultatProvjeraKPZadatakListaForm;


 //-------------------Method Section------------------------
 protected void init(){
  rezultatProvjeraKPZadatakListaForm=new RezultatProvjeraKPZadatakListaForm(this);
  addForm(rezultatProvjeraKPZadatakListaForm);
  addFrameComponent(rezultatProvjeraKPZadatakListaForm);

 }

 public void preview(){
  IsvuGridFormReportPreview.preview(this,"Rezultat zadatka za provjeru" );
 }


}
