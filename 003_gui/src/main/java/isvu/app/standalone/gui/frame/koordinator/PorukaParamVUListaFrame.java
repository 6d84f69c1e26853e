/*
 * Shows a single list form of notification parameters inside a classic form frame, and its preview
 * prints that frame under the title Parametri obavijesti, the list title used by
 * PorukaParamVUMDFrame without its Lista- prefix.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.PorukaParamVUGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PorukaParamVUListaFrame extends ClassicFormFrame {

	// Forme
	protected PorukaParamVUGlavaListaForm porukaParamVUGlavaListaForm;

	// Metode

	protected void init() {

		porukaParamVUGlavaListaForm = new PorukaParamVUGlavaListaForm(this);

		addForm(porukaParamVUGlavaListaForm);
		addFrameComponent(porukaParamVUGlavaListaForm);

	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Parametri obavijesti");
	}

}
