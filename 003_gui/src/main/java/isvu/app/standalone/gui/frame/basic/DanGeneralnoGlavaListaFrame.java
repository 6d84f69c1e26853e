/*
 * Provides the list view for DanGeneralnoGlava records. init creates and registers a
 * DanGeneralnoGlavaListaForm, and preview sends this frame to IsvuGridFormReportPreview with a
 * fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DanGeneralnoGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Klasa za definiciju podrške za pregled liste zapisa u tablici DanGeneralnoGlava
 */
public class DanGeneralnoGlavaListaFrame extends ClassicFormFrame {

	protected DanGeneralnoGlavaListaForm danGeneralnoGlavaListaForm;

	@Override
	protected void init() {
		danGeneralnoGlavaListaForm = new DanGeneralnoGlavaListaForm(this);
		addForm(danGeneralnoGlavaListaForm);
		addFrameComponent(danGeneralnoGlavaListaForm);
	}
	
	@Override
	public void preview() {
		// This report title is not derived from DANGENERALNOGLAVA_LISTA_TITLE; the two strings are
		// set independently.
		IsvuGridFormReportPreview.preview(this,"Akademske godine s kalendarima");
	}
	
}
