/*
 * Shows a single list form with no master-detail links: init registers the form and makes it the
 * frame's only component, and preview prints its grid under a fixed title.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.IzbUpPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Prozor liste bez master-detail forme.
 */
public class IzbUpPredListaFrame extends ClassicFormFrame {

  protected IzbUpPredListaForm izbUpPredListaForm;

  protected void init() {
    izbUpPredListaForm = new IzbUpPredListaForm(this);

    addForm(izbUpPredListaForm);
    addFrameComponent(izbUpPredListaForm);
  }

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Izborni predmeti u akademskoj godini");
	}
}
