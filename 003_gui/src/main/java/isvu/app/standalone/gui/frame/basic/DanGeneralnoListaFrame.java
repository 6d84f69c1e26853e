/*
 * Provides the list view for DanGeneralno records. init creates and registers a
 * DanGeneralnoListaForm, and preview hands this frame to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DanGeneralnoListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Klasa za definiciju podrške za pregled liste zapisa u tablici DanGeneralno
 */
public class DanGeneralnoListaFrame extends ClassicFormFrame {

	protected DanGeneralnoListaForm danGeneralnoListaForm;

	@Override
	protected void init() {
		danGeneralnoListaForm = new DanGeneralnoListaForm(this);
		addForm(danGeneralnoListaForm);
		addFrameComponent(danGeneralnoListaForm);
	}
	
	@Override
	public void preview() {
		// The title equals DANGENERALNO_LISTA_TITLE without its "Lista-" prefix.
		IsvuGridFormReportPreview.preview(this,"Opći datumi");
	}
	
}
