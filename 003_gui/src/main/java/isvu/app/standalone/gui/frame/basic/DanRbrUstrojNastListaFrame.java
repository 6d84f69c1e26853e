/*
 * Provides the list view for DanRbrUstrojNast records. init creates and registers a
 * DanRbrUstrojNastListaForm, and preview sends this frame to IsvuGridFormReportPreview with a
 * fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DanRbrUstrojNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Klasa za definiciju podrške za pregled liste zapisa u tablici DanRbrUstrojNast
 */
public class DanRbrUstrojNastListaFrame extends ClassicFormFrame {

	protected DanRbrUstrojNastListaForm danRbrUstrojNastListaForm;

	@Override
	protected void init() {
		danRbrUstrojNastListaForm = new DanRbrUstrojNastListaForm(this);
		addForm(danRbrUstrojNastListaForm);
		addFrameComponent(danRbrUstrojNastListaForm);
	}
	
	@Override
	public void preview() {
		// The heading equals the entry frame's joined list title with "Lista-" removed.
		IsvuGridFormReportPreview.preview(this,"Evidencija posebnih dana ovisnih o rbr. elementu ustroja");
	}
	
}
