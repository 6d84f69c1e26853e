/*
 * Puts one grid form over the whole frame, the list frame that DozvolaVUZaRISFunkcijaMDFrame
 * binds, and previews it as a grid report titled for REST API information systems.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.DozvolaVUZaRestInfSustavFunkcijaGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DozvolaVUZaRISFunkcijaListaFrame extends ClassicFormFrame {

	protected DozvolaVUZaRestInfSustavFunkcijaGlavaListaForm dozvolaVUZaRISFunkcijaListaForm;

	protected void init() {
		dozvolaVUZaRISFunkcijaListaForm = new DozvolaVUZaRestInfSustavFunkcijaGlavaListaForm(this);
		addForm(dozvolaVUZaRISFunkcijaListaForm);
		addFrameComponent(dozvolaVUZaRISFunkcijaListaForm);		
	}

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Informacijski sustavi za REST API za učilište");
	}
}
