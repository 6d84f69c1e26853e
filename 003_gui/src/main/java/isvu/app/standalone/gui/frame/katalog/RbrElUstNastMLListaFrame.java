/*
 * Lists ordinal numbers of teaching-structure elements in a grid form and uses the same help topic
 * ID as the edit frame. preview builds a grid report under a fixed title.
 */
package isvu.app.standalone.gui.frame.katalog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.katalog.RbrElUstNastMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RbrElUstNastMLListaFrame extends ClassicFormFrame {


  protected RbrElUstNastMLListaForm rbrElUstNastListaForm;

  public RbrElUstNastMLListaFrame() {
    setHelpIDString("ID_rbrElemUstNast");
  }

  protected void init() {
    rbrElUstNastListaForm = new RbrElUstNastMLListaForm(this);
    addForm(rbrElUstNastListaForm);
    addFrameComponent(rbrElUstNastListaForm);
  }

  public void preview() {
    IsvuGridFormReportPreview.preview(this, "Redni broj elementa ustroja nastave");
  }

}
