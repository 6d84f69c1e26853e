/*
 * Shows allowed timetable collisions as a list. init builds one DozvKolizijaListaForm and
 * registers it with the frame, and preview passes this frame with a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DozvKolizijaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DozvKolizijaListaFrame
    extends ClassicFormFrame
    {
    protected DozvKolizijaListaForm
        dozvKolizijaListaForm;

    protected void
    init
        ()
        {
        dozvKolizijaListaForm=
            new DozvKolizijaListaForm(this);
        addForm
            (dozvKolizijaListaForm);
        addFrameComponent(dozvKolizijaListaForm);
        }

    public void
    preview
        ()
        {
        IsvuGridFormReportPreview.
            preview(this, "Dozvoljena kolizija u satnici");
        }
    }
