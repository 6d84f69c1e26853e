/*
 * Hosts the AzvoPredListaForm. AzvoPredFrame names this class as its list target and
 * AzvoOptPredFrame as its grid lookup target. Preview goes to the shared grid report.
 */
package isvu.app.standalone.gui.frame.basic;

import javax.swing.ListSelectionModel;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AzvoPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class AzvoPredListaFrame extends ClassicFormFrame {

  protected AzvoPredListaForm azvoPredListaForm;

  protected void init() {
    azvoPredListaForm = new AzvoPredListaForm(this) {
      public void setLookup(boolean isLookup) {
          super.setLookup(isLookup);

          // Multiple-interval selection is switched on only in lookup mode, so several rows can be
          // picked. The check runs after the superclass call.
          if (isLookup())
              tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      }

    };
    addForm(azvoPredListaForm);
    addFrameComponent(azvoPredListaForm);
  }

  @Override
  public void preview() {
      IsvuGridFormReportPreview.preview(this,"Predmet");
  }

}
