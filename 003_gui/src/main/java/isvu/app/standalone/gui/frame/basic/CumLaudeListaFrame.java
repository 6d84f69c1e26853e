/*
 * Provides the list view for CumLaude records. init creates and registers a CumLaudeListaForm, and
 * preview hands this frame to IsvuGridFormReportPreview under a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CumLaudeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Klasa za definiciju podrške za pregled liste zapisa u tablici CumLaude
 */
public class CumLaudeListaFrame extends ClassicFormFrame {

	protected CumLaudeListaForm cumLaudeListaForm;

	@Override
	protected void init() {
		cumLaudeListaForm = new CumLaudeListaForm(this);
		addForm(cumLaudeListaForm);
		addFrameComponent(cumLaudeListaForm);
	}
	
	@Override
	public void preview() {
		// The report title is the entry frame's list title without its "Lista-" prefix.
		IsvuGridFormReportPreview.preview(this,"Pohvala");
	}
	
}
