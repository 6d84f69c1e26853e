/*
 * Shows Izvedba predmeta u semestru u akademskoj godini records as a list: init places one list
 * form in the frame, and preview passes this frame to the grid report preview under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvPredSemAGListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IzvPredSemAGListaFrame extends ClassicFormFrame {
	
	protected IzvPredSemAGListaForm izvPredSemAGListaForm;

	protected void init() {
		izvPredSemAGListaForm = new IzvPredSemAGListaForm(this);
		addForm(izvPredSemAGListaForm);
		this.addFrameComponent(izvPredSemAGListaForm);
	}
	
	 public void preview(){	
			IsvuGridFormReportPreview.preview(this, "Izvedba predmeta u semestru u akademskoj godini");
		}

}
