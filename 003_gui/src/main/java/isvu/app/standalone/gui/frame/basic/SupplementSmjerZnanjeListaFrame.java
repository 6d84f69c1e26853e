/*
 * Opens a grid list of the knowledge gained on a study. init creates one
 * SupplementSmjerZnanjeListaForm and registers it with this frame, and preview sends the frame to
 * the grid report preview with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SupplementSmjerZnanjeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SupplementSmjerZnanjeListaFrame extends ClassicFormFrame
{

  protected SupplementSmjerZnanjeListaForm supplementSmjerZnanjeListaForm;

  protected void init()
  {

    supplementSmjerZnanjeListaForm = new SupplementSmjerZnanjeListaForm(this);
    addForm(supplementSmjerZnanjeListaForm);
    addFrameComponent(supplementSmjerZnanjeListaForm);
  }

  public void preview()
  {
    IsvuGridFormReportPreview.preview(this, "Znanja stečena na studiju.");
  }

}
