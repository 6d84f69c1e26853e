/*
 * Builds the list frame named by IzvorFinVUFrame.IZVORFINVU_LISTA_CLASS: init creates and
 * registers one IzvorFinVUListaForm, and preview passes this frame and a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvorFinVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IzvorFinVUListaFrame extends ClassicFormFrame
{
    protected IzvorFinVUListaForm izvorFinVUListaForm;

    protected void init()
    {
        izvorFinVUListaForm = new IzvorFinVUListaForm(this);
        addForm(izvorFinVUListaForm);
        addFrameComponent(izvorFinVUListaForm);
    }

    public void preview()
    {
        IsvuGridFormReportPreview.preview(this, "Izvor financiranja studenata na visokom u\u010dili\u0161tu");
    }
}
