/*
 * Hosts one RokObavijestListaForm as the frame's form and component; as a lookup its table allows
 * multiple-interval selection, and preview() sends the grid to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RokObavijestListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

import javax.swing.ListSelectionModel;

public class RokObavijestListaFrame extends ClassicFormFrame {

	protected RokObavijestListaForm rokObavijestListaForm;
	
	protected void init() {
		rokObavijestListaForm = new RokObavijestListaForm(this) {
			@Override
			public void setLookup(boolean isLookup) {
				super.setLookup(isLookup);
				if (isLookup())
					tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			}
		};
		addForm(rokObavijestListaForm);
		addFrameComponent(rokObavijestListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Obavijest uz ispitni rok");
	}

}
