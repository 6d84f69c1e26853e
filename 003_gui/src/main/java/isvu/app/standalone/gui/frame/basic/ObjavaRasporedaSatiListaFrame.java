/*
 * List frame that ObjavaRasporedaSatiFrame binds as its list: init builds and registers one list
 * form, and preview sends this frame to the grid report preview titled "Objava rasporeda sati".
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ObjavaRasporedaSatiListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ObjavaRasporedaSatiListaFrame extends ClassicFormFrame  {

  protected ObjavaRasporedaSatiListaForm objavaRasporedaSatiListaForm;

  protected void init() {
    objavaRasporedaSatiListaForm = new ObjavaRasporedaSatiListaForm(this);
    addForm(objavaRasporedaSatiListaForm);
    addFrameComponent(objavaRasporedaSatiListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this,
          "Objava rasporeda sati");
  }

}
