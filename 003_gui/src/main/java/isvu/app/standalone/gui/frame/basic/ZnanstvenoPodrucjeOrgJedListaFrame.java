/*
 * Shows the ZnanstvenoPodrucjeOrgJed list: init creates ZnanstvenoPodrucjeOrgJedListaForm and
 * hands it to addForm and addFrameComponent, and preview passes this frame with a fixed heading to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZnanstvenoPodrucjeOrgJedListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZnanstvenoPodrucjeOrgJedListaFrame extends ClassicFormFrame{
    protected ZnanstvenoPodrucjeOrgJedListaForm znanstvenoPodrucjeOrgJedListaForm;

    protected void init() {
        znanstvenoPodrucjeOrgJedListaForm = new ZnanstvenoPodrucjeOrgJedListaForm(this);
        addForm(znanstvenoPodrucjeOrgJedListaForm);
        addFrameComponent(znanstvenoPodrucjeOrgJedListaForm);
    }
    
	public void preview() {
		// The heading is a literal, separate from ZNANSTVENOPODRUCJEORGJED_LISTA_TITLE, so
		// changing that constant leaves this text as it is.
		IsvuGridFormReportPreview.preview(this, "Znansveno podru\u010dje za ustrojstvenu jedinicu"); //$NON-NLS-1$
	}
}
