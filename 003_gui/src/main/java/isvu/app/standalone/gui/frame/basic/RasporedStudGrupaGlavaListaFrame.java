/*
 * Hosts one list form of glava records for distributing students into groups as the frame's only
 * component. preview hands the frame and a fixed title to IsvuGridFormReportPreview to produce the
 * report.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RasporedStudGrupaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RasporedStudGrupaGlavaListaFrame extends ClassicFormFrame {

	protected RasporedStudGrupaGlavaListaForm rasporedStudGrupaGlavaListaForm;

	protected void init() {

		rasporedStudGrupaGlavaListaForm = new RasporedStudGrupaGlavaListaForm(this);

		addForm(rasporedStudGrupaGlavaListaForm);
		this.addFrameComponent(rasporedStudGrupaGlavaListaForm);
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Glava za rasporedjivanje studenata u grupe");
	}
}
