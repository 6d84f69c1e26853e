/*
 * Builds the list frame named by IzvodjacGrupaZaNastFrame.IZVODJAC_LISTA_CLASS: init creates and
 * registers one IzvodjacListaForm, and preview passes this frame and a fixed title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvodjacListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IzvodjacListaFrame extends ClassicFormFrame
{
    protected IzvodjacListaForm izvodjacListaForm;

    protected void init()
    {
        izvodjacListaForm = new IzvodjacListaForm(this);
        addForm(izvodjacListaForm);
        addFrameComponent(izvodjacListaForm);
    }

    public void preview()
    {
        IsvuGridFormReportPreview.preview(this, "Izvo\u0111a\u010di nastave");
    }
}
