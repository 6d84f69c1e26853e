/*
 * Lists the reservations for which a collision is allowed. init creates one
 * DozvKolizijaRezListaForm and registers it. preview hands this frame and a fixed report title to
 * the static IsvuGridFormReportPreview.preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DozvKolizijaRezListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DozvKolizijaRezListaFrame
    extends ClassicFormFrame
    {
    protected DozvKolizijaRezListaForm
        dozvKolizijaRezListaForm;

    protected void
    init
        ()
        {
        dozvKolizijaRezListaForm=
            new DozvKolizijaRezListaForm(this);
        addForm
            (dozvKolizijaRezListaForm);
        addFrameComponent(dozvKolizijaRezListaForm);
        }

    public void
    preview
        ()
        {
        IsvuGridFormReportPreview.
            preview(this, "Rezervacije za koje je dozvoljena kolizija");
        }
    }
