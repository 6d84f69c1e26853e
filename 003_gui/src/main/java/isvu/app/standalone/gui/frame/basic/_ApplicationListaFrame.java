/*
 * Shows the _Application list: init creates _ApplicationListaForm and hands it to addForm and
 * addFrameComponent, and preview passes this frame with a fixed heading to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic._ApplicationListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class _ApplicationListaFrame extends ClassicFormFrame{
    protected _ApplicationListaForm _applicationListaForm;

    protected void init() {
        _applicationListaForm = new _ApplicationListaForm(this);
        addForm(_applicationListaForm);
        addFrameComponent(_applicationListaForm);
    }

    public void preview() {
        // This heading equals _APPLICATION_LISTA_TITLE but is written out separately, so both must
        // be changed together.
        IsvuGridFormReportPreview.preview(this, "*SYSTEM: Aplikacije"); //$NON-NLS-1$
    }

}
