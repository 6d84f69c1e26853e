/*
 * Shows the list of OptPred records: init creates and registers one OptPredListaForm, and preview
 * hands this frame and a fixed report title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.OptPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Svrha: predstavlja ekran za pregled liste optere\u0107enja predmeta.
 */
public class OptPredListaFrame extends ClassicFormFrame {

	protected OptPredListaForm optPredListaForm;
	
	protected void init(){
		optPredListaForm = new OptPredListaForm(this);
		addForm(optPredListaForm);
		addFrameComponent(optPredListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Optere\u0107enje predmeta");
	}
}
