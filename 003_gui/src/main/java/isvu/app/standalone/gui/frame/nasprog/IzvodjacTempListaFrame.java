/*
 * Frame whose only component is one grid form, which is also registered as the frame's form;
 * preview prints it through the grid report preview under a fixed title.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.IzvodjacTempListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IzvodjacTempListaFrame extends ClassicFormFrame {

	protected IzvodjacTempListaForm izvodjacTempListaForm;

	@Override
	protected void init() {
		izvodjacTempListaForm = new IzvodjacTempListaForm(this);
		addForm(izvodjacTempListaForm);

		addFrameComponent(izvodjacTempListaForm);
	}

	 public void preview() {
		 	     IsvuGridFormReportPreview.preview(this, "Izvođači nastave");
	    }


}
