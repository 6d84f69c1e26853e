/*
 * List window for TipIndeksStupac records. init creates and registers one
 * TipIndeksStupacListaForm, and preview sends this frame with a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TipIndeksStupacListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TipIndeksStupacListaFrame extends ClassicFormFrame {
	protected TipIndeksStupacListaForm tipIndeksStupacListaForm;

	protected void init() {
		tipIndeksStupacListaForm= new TipIndeksStupacListaForm(this);
		addForm(tipIndeksStupacListaForm);
		addFrameComponent(tipIndeksStupacListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Opis stupca za tip indeksa (naljepnice)");
	}

}
