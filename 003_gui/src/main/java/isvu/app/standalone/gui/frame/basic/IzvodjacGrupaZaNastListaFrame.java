/*
 * Builds a list frame for IzvodjacGrupaZaNast records: init creates and registers one
 * IzvodjacGrupaZaNastListaForm, and preview hands this frame and a fixed report title to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvodjacGrupaZaNastListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class IzvodjacGrupaZaNastListaFrame extends ClassicFormFrame
{
	protected IzvodjacGrupaZaNastListaForm izvodjacGrupaZaNastListaForm;

	protected void init()
	{
		izvodjacGrupaZaNastListaForm = new IzvodjacGrupaZaNastListaForm(this);
		addForm(izvodjacGrupaZaNastListaForm);
		addFrameComponent(izvodjacGrupaZaNastListaForm);
	}
	
	public void preview()
	{
        IsvuGridFormReportPreview.preview(this, "Izvo\u0111a\u010di po nastavnim grupama");
    }
}
