/*
 * Frame with a single OslobDioIspitGlavaListaForm, created and registered in init. preview passes
 * the frame and a fixed title to IsvuGridFormReportPreview.preview.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.ispit.OslobDioIspitGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class OslobDioIspitGlavaListaFrame extends ClassicFormFrame {

 /**
  * Assigned only in init; it stays null until init has run.
  */
 protected OslobDioIspitGlavaListaForm oslobDioIspitGlavaListaForm;

 protected void init() {
    oslobDioIspitGlavaListaForm = new OslobDioIspitGlavaListaForm(this);
    addForm(oslobDioIspitGlavaListaForm);
    addFrameComponent(oslobDioIspitGlavaListaForm);

  }
   public void preview(){
      IsvuGridFormReportPreview.preview(this, "Oslobođenje dijela ispita - glava");
    }

}
