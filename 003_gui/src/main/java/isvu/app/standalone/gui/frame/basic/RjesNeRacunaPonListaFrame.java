/*
 * Shows a RjesNeRacunaPonListaForm, the class named by
 * RjesNeRacunaPonFrame.RJESNERACUNAPON_LISTA_CLASS. preview passes the frame to
 * IsvuGridFormReportPreview with that list title minus its "Lista-" prefix.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesNeRacunaPonListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RjesNeRacunaPonListaFrame extends ClassicFormFrame{

  protected RjesNeRacunaPonListaForm rjesNeRacunaPonListaForm;
  
  protected void init() {
    rjesNeRacunaPonListaForm = new RjesNeRacunaPonListaForm(this);
    addForm(rjesNeRacunaPonListaForm);
    addFrameComponent(rjesNeRacunaPonListaForm);
  }
  
  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Rješenje o odobrenju ponavljanja koje se ne računa");
  }

}
