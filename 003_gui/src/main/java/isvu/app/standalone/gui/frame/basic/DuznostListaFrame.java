/*
 * Lists duties. init builds one DuznostListaForm and registers it, and preview sends this frame
 * with the title "Dužnost" to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DuznostListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DuznostListaFrame
    extends ClassicFormFrame
    {
    protected DuznostListaForm
        duznostListaForm;

    protected void
    init
        ()
        {
        duznostListaForm=
            new DuznostListaForm(this);
        addForm
            (duznostListaForm);
        addFrameComponent(duznostListaForm);
        }

    public void
    preview
        ()
        {
        IsvuGridFormReportPreview.
            preview(this, "Dužnost");
        }
    }
