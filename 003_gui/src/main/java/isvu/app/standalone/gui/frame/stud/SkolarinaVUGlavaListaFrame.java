/*
 * Single-form frame: init registers the grid SkolarinaVUGlavaListaForm and makes it the only
 * component. preview prints that grid under a fixed title.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.SkolarinaVUGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SkolarinaVUGlavaListaFrame extends ClassicFormFrame {
  protected SkolarinaVUGlavaListaForm skolarinaVUGlavaListaForm;

  protected void init() {
    skolarinaVUGlavaListaForm = new SkolarinaVUGlavaListaForm(this);

    addForm(skolarinaVUGlavaListaForm);

    addFrameComponent(skolarinaVUGlavaListaForm);
  }

    public void preview()
    {
        IsvuGridFormReportPreview.preview(this,"Lista-Školarina na visokom učilištu");
    }
}
