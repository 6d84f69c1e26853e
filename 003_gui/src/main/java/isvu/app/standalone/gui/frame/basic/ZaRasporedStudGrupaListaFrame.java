/*
 * Frame that holds one ZaRasporedStudGrupaListaForm, which init creates and registers. preview
 * hands this frame to IsvuGridFormReportPreview with the same text that ZaRasporedStudGrupaFrame
 * uses as its list title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZaRasporedStudGrupaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZaRasporedStudGrupaListaFrame extends ClassicFormFrame {

	protected ZaRasporedStudGrupaListaForm zaRasporedStudGrupaListaForm;

	@Override
	protected void init() {

		zaRasporedStudGrupaListaForm = new ZaRasporedStudGrupaListaForm(this);
		addForm(zaRasporedStudGrupaListaForm);
		addFrameComponent(zaRasporedStudGrupaListaForm);
	}


	@Override
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Lista studenata za raspoređivanje u grupe");
	}

}
