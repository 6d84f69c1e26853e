/*
 * Puts a single grid form over the whole frame, the list frame that
 * BrojRestZahtjevaOgranicenjaFrame binds, and previews its rows as a grid report under a fixed
 * title.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.BrojRestZahtjevaOgranicenjaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class BrojRestZahtjevaOgranicenjaGlavaListaFrame extends ClassicFormFrame {

	protected BrojRestZahtjevaOgranicenjaGlavaListaForm brojRestZahtjevaOgranicenjaGlavaListaForm;

	protected void init() {
		brojRestZahtjevaOgranicenjaGlavaListaForm = new BrojRestZahtjevaOgranicenjaGlavaListaForm(this);
		addForm(brojRestZahtjevaOgranicenjaGlavaListaForm);
		addFrameComponent(brojRestZahtjevaOgranicenjaGlavaListaForm);
	}
	
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Pregled dnevnog broja zahtjeva i ograničenja");
	}
}
