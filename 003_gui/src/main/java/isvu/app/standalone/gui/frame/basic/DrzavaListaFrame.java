/*
 * Lists countries. init creates one DrzavaListaForm and registers it, and preview passes this
 * frame with the fixed title "Država" to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DrzavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DrzavaListaFrame
    extends ClassicFormFrame
    {
    protected DrzavaListaForm
        drzavaListaForm;

    protected void
    init
        ()
        {
        drzavaListaForm=
            new DrzavaListaForm(this);
        addForm
            (drzavaListaForm);
        addFrameComponent(drzavaListaForm);
        }

    public void
    preview
        ()
        {
        IsvuGridFormReportPreview.
            preview(this, "Država");
        }
    }
