/*
 * Shows the Zvanje list: init creates ZvanjeListaForm and hands it to addForm and
 * addFrameComponent, and preview passes this frame with the heading "Zvanje" to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZvanjeListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class ZvanjeListaFrame extends ClassicFormFrame{
    protected ZvanjeListaForm zvanjeListaForm;

    protected void init() {
        zvanjeListaForm = new ZvanjeListaForm(this);
        addForm(zvanjeListaForm);
        addFrameComponent(zvanjeListaForm);
    }
    
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Zvanje"); //$NON-NLS-1$
	}
}
