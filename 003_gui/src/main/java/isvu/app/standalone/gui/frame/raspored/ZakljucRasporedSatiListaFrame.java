/*
 * Shows the timetable-lock entries in one grid form, and preview prints that grid under a fixed
 * report title.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.raspored.ZakljucRasporedSatiListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZakljucRasporedSatiListaFrame extends ClassicFormFrame {

  protected ZakljucRasporedSatiListaForm   zakljucRasporedSatiListaForm;
    

  protected void init() {

    

    zakljucRasporedSatiListaForm = new ZakljucRasporedSatiListaForm(this);

    this.addForm(zakljucRasporedSatiListaForm);

    this.addFrameComponent(zakljucRasporedSatiListaForm);

  }

    /**
     * Override method to instantiate IsvuGridFormReportPreview
     */
    public void preview() {
      
        // Passes the frame and the title to the grid report preview.
        IsvuGridFormReportPreview.preview(this,"Zaključavanje rasporeda sati");
      
    } 

}
