package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DozvPromjenaStatUpPredListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * List view of allowed status changes, opened from DozvPromjenaStatUpPredFrame.
 */
public class DozvPromjenaStatUpPredListaFrame
    extends ClassicFormFrame
    {
    protected DozvPromjenaStatUpPredListaForm
        dozvPromjenaStatUpPredListaForm;

    protected void
    init
        ()
        {
    	dozvPromjenaStatUpPredListaForm=
            new DozvPromjenaStatUpPredListaForm(this);
        addForm
            (dozvPromjenaStatUpPredListaForm);
        addFrameComponent(dozvPromjenaStatUpPredListaForm);
        }

    public void
    preview
        ()
        {
        // The string passed here is the report title shown in the grid preview.
        IsvuGridFormReportPreview.
            preview(this, "Dozvoljena promjena statusa upisanog predmeta");
        }
    }
