/*
 * Shows the _Sysuser list: init creates _SysuserListaForm and hands it to addForm and
 * addFrameComponent, and preview passes this frame with a fixed heading to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic._SysuserListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class _SysuserListaFrame extends ClassicFormFrame{
    protected _SysuserListaForm _sysuserListaForm;

    protected void init() {
        _sysuserListaForm = new _SysuserListaForm(this);
        addForm(_sysuserListaForm);
        addFrameComponent(_sysuserListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "*SYSTEM: Users"); //$NON-NLS-1$
    }
}
