/*
 * List window for TipPrijelazaP records. init creates and registers one TipPrijelazaPListaForm,
 * and preview passes this frame with a fixed title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TipPrijelazaPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TipPrijelazaPListaFrame extends ClassicFormFrame {
	protected TipPrijelazaPListaForm tipPrijelazaPListaForm;

	protected void init() {
		tipPrijelazaPListaForm= new TipPrijelazaPListaForm(this);
		addForm(tipPrijelazaPListaForm);
		addFrameComponent(tipPrijelazaPListaForm);
	}

	public void preview(){
		IsvuGridFormReportPreview.preview(this, "Tip prelaska za prehranu");

	}

	
	
}
