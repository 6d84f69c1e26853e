/*
 * Shows the list of reservation headers: init creates and registers one RezervacijaGlavaListaForm,
 * and preview hands this frame to IsvuGridFormReportPreview, with its title taken from
 * RezervacijaGlavaFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RezervacijaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RezervacijaGlavaListaFrame extends ClassicFormFrame {

 protected RezervacijaGlavaListaForm rezervacijaGlavaListaForm;


 //-------------------Method Section------------------------
 protected void init(){
  rezervacijaGlavaListaForm=new RezervacijaGlavaListaForm(this);
  addForm(rezervacijaGlavaListaForm);
  addFrameComponent(rezervacijaGlavaListaForm);

 }

 public void preview(){
  IsvuGridFormReportPreview.preview(this,RezervacijaGlavaFrame.REZERVACIJAGLAVA_LISTA_TITLE );
 }


}
