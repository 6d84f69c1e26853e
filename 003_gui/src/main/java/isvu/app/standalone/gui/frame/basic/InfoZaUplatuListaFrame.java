/*
 * Lists payment-information records in one grid form; its class name is the one InfoZaUplatuFrame
 * binds as its list, and preview prints the grid under the tuition payment title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.InfoZaUplatuListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class InfoZaUplatuListaFrame extends ClassicFormFrame
{
    protected InfoZaUplatuListaForm infoZaUplatuListaForm;

    protected void init()
    {
        infoZaUplatuListaForm = new InfoZaUplatuListaForm(this);

        addForm(infoZaUplatuListaForm);
        addFrameComponent(infoZaUplatuListaForm);
    }

    public void preview()
    {
        IsvuGridFormReportPreview.preview(this, "Podaci za uplatu \u0161kolarine");
    }

}
