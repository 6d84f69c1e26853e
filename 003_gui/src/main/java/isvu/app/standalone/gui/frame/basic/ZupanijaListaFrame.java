/*
 * Shows the Zupanija list: init creates ZupanijaListaForm and hands it to addForm and
 * addFrameComponent, and preview passes this frame with a fixed heading to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZupanijaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZupanijaListaFrame extends ClassicFormFrame{
    protected ZupanijaListaForm zupanijaListaForm;

    protected void init() {
        zupanijaListaForm = new ZupanijaListaForm(this);
        addForm(zupanijaListaForm);
        addFrameComponent(zupanijaListaForm);
    }

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "\u017dupanija"); //$NON-NLS-1$
	}
}
