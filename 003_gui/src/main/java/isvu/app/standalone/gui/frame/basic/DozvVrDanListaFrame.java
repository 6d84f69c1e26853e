package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DozvVrDanListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * List view of organisational units that may record special day types.
 */
public class DozvVrDanListaFrame
    extends ClassicFormFrame
    {
    protected DozvVrDanListaForm
        dozvVrDanListaForm;

    protected void
    init
        ()
        {
    	dozvVrDanListaForm=
            new DozvVrDanListaForm(this);
        addForm
            (dozvVrDanListaForm);
        addFrameComponent(dozvVrDanListaForm);
        }

    public void
    preview
        ()
        {
        // The string passed here is the report title shown in the grid preview.
        IsvuGridFormReportPreview.
            preview(this, "Ustroj. jedinice koje mogu evidentirati vrste posebnih dana");
        }
    }
