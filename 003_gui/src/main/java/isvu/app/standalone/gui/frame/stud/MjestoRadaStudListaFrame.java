/*
 * Lists student work places for student meals in one form and previews it as a grid report.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.MjestoRadaStudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class MjestoRadaStudListaFrame extends ClassicFormFrame{
  protected MjestoRadaStudListaForm mjestoRadaStudListaForm;

  protected void init(){
       mjestoRadaStudListaForm = new MjestoRadaStudListaForm(this);
       addForm(mjestoRadaStudListaForm);
       addFrameComponent(mjestoRadaStudListaForm);
  }

    /**
     * Uses the same shared grid preview as the category list frame, with its own title.
     */
    public void preview(){
      IsvuGridFormReportPreview.preview(this, "Mjesto rada (za studentsku prehranu)");
    }

}
