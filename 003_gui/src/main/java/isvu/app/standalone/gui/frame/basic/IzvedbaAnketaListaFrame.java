/*
 * Lists Izvedba ankete records: init places a single list form in the frame, and preview passes
 * this frame to the grid report preview titled Izvedba ankete.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvedbaAnketaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IzvedbaAnketaListaFrame extends ClassicFormFrame {
	
	protected IzvedbaAnketaListaForm izvedbaAnketaListaForm;

	protected void init() {
		izvedbaAnketaListaForm = new IzvedbaAnketaListaForm(this);
		addForm(izvedbaAnketaListaForm);
		this.addFrameComponent(izvedbaAnketaListaForm);
	}
	
	 public void preview(){	
			IsvuGridFormReportPreview.preview(this, "Izvedba ankete");
		}

}
