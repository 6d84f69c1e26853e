/*
 * Shows the reservation list: the form is an anonymous subclass that switches its table to
 * multiple-interval selection when used as a lookup, and preview uses the literal title
 * "Rezervacija".
 */
package isvu.app.standalone.gui.frame.basic;

import javax.swing.ListSelectionModel;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RezervacijaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RezervacijaListaFrame extends ClassicFormFrame {

 protected RezervacijaListaForm rezervacijaListaForm;


 //-------------------Method Section------------------------
 protected void init(){
  rezervacijaListaForm=new RezervacijaListaForm(this){ 
  
     @Override
     public void setLookup(boolean isLookup) {
      super.setLookup(isLookup);
      // The check reads isLookup() after super.setLookup has run, so it follows the stored state.
      // Turning lookup off does not reset the selection mode.
      if (isLookup()){
       tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      }
     }
    };
  addForm(rezervacijaListaForm);
  addFrameComponent(rezervacijaListaForm);

 }

 public void preview(){
  IsvuGridFormReportPreview.preview(this,"Rezervacija");
 }


}
