/*
 * Hosts StatUpPredListaForm as the frame's only form and component, and previews it as a grid
 * report headed "Status upisanog predmeta", passing this frame to the previewer.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatUpPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class StatUpPredListaFrame extends ClassicFormFrame {

	protected StatUpPredListaForm statUpPredListaForm;
	
	protected void init() {
		statUpPredListaForm = new StatUpPredListaForm(this);
		addForm(statUpPredListaForm);
		addFrameComponent(statUpPredListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Status upisanog predmeta");
	}
}
