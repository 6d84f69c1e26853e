/*
 * Shows the _Role list: init creates _RoleListaForm and hands it to addForm and addFrameComponent,
 * and preview passes this frame with a fixed heading to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic._RoleListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class _RoleListaFrame extends ClassicFormFrame{
    protected _RoleListaForm _roleListaForm;

    protected void init() {
        _roleListaForm = new _RoleListaForm(this);
        addForm(_roleListaForm);
        addFrameComponent(_roleListaForm);
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "*SYSTEM: Role Name"); //$NON-NLS-1$
    }

}
