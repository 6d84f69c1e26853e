/*
 * Provides the list view for CumLaudeML records. init creates and registers a CumLaudeMLListaForm,
 * and preview sends this frame to IsvuGridFormReportPreview with a fixed heading.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CumLaudeMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Klasa za definiciju podrške za pregled liste zapisa u tablici CumLaudeML
 */
public class CumLaudeMLListaFrame extends ClassicFormFrame {

	protected CumLaudeMLListaForm cumLaudeMLListaForm;

	@Override
	protected void init() {
		cumLaudeMLListaForm = new CumLaudeMLListaForm(this);
		addForm(cumLaudeMLListaForm);
		addFrameComponent(cumLaudeMLListaForm);
	}
	
	@Override
	public void preview() {
		// This heading matches CUMLAUDEML_LISTA_TITLE minus the "Lista-" prefix.
		IsvuGridFormReportPreview.preview(this,"Naziv pohvale");
	}
	
}
