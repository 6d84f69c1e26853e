/*
 * Shows the list of RezultatProvjeraKP records: init creates and registers one
 * RezultatProvjeraKPListaForm, and preview hands this frame to IsvuGridFormReportPreview under a
 * literal title, not a constant from RezultatProvjeraKPFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RezultatProvjeraKPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RezultatProvjeraKPListaFrame extends ClassicFormFrame {

 protected RezultatProvjeraKPListaForm rezultatProvjeraKPListaForm;


 //-------------------Method Section------------------------
 protected void init(){
  rezultatProvjeraKPListaForm=new RezultatProvjeraKPListaForm(this);
  addForm(rezultatProvjeraKPListaForm);
  addFrameComponent(rezultatProvjeraKPListaForm);

 }

 public void preview(){
  IsvuGridFormReportPreview.preview(this,"Rezultat provjere kontinuiranog praćenja" );
 }


}
