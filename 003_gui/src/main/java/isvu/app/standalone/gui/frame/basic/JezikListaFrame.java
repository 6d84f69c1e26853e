/*
 * Builds the list frame named by JezikFrame.JEZIK_LISTA_CLASS: init creates and registers one
 * JezikListaForm, and preview hands this frame to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.JezikListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class JezikListaFrame extends ClassicFormFrame
{
    protected JezikListaForm jezikListaForm;

    protected void init()
	{
		jezikListaForm = new JezikListaForm(this);
		addForm(jezikListaForm);
        addFrameComponent(jezikListaForm);
		}
	
	public void preview()
	{
        IsvuGridFormReportPreview.preview(this, "Jezik");
    }
	}
