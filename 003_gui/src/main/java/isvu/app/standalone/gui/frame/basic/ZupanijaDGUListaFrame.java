/*
 * Shows the ZupanijaDGU list: init creates ZupanijaDGUListaForm and hands it to addForm and
 * addFrameComponent, and preview passes this frame with a fixed heading to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZupanijaDGUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZupanijaDGUListaFrame extends ClassicFormFrame{
    protected ZupanijaDGUListaForm zupanijaDGUListaForm;

    protected void init() {
        zupanijaDGUListaForm = new ZupanijaDGUListaForm(this);
        addForm(zupanijaDGUListaForm);
        addFrameComponent(zupanijaDGUListaForm);
    }

	public void preview() {
		IsvuGridFormReportPreview.preview(this, "\u017dupanija - DGU"); //$NON-NLS-1$
	}
}
