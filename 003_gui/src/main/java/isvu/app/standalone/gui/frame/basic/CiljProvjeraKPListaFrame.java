/*
 * Provides the list view for CiljProvjeraKP records. init creates a CiljProvjeraKPListaForm and
 * registers it as both form and frame component, and preview passes this frame to
 * IsvuGridFormReportPreview with a fixed report title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CiljProvjeraKPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Klasa za definiciju podrške za pregled liste zapisa u tablici CiljProvjeraKP
 */
public class CiljProvjeraKPListaFrame extends ClassicFormFrame {

	protected CiljProvjeraKPListaForm ciljProvjeraKPListaForm;

	@Override
	protected void init() {
		ciljProvjeraKPListaForm = new CiljProvjeraKPListaForm(this);
		addForm(ciljProvjeraKPListaForm);
		addFrameComponent(ciljProvjeraKPListaForm);
	}
	
	@Override
	public void preview() {
		// The heading passed here has no "Lista-" prefix, unlike CILJPROVJERAKP_LISTA_TITLE in the
		// entry frame.
		IsvuGridFormReportPreview.preview(this,"Ciljevi provjere kontinuiranog praćenja");
	}
	
}
