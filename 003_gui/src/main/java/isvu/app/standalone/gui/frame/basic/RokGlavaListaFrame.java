/*
 * Shows header records for terms in a grid through one list form, and preview prints that grid as
 * a report with a fixed title.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RokGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class RokGlavaListaFrame extends ClassicFormFrame 
{
	protected RokGlavaListaForm rokGlavaListaForm;

    
	protected void init()
	{        
		rokGlavaListaForm = new RokGlavaListaForm(this); 
        addForm(rokGlavaListaForm);
        addFrameComponent(rokGlavaListaForm); 
	}
	
	public void preview()
    {
    	// The report title describes the grid as the courses that have exam terms recorded.
    	IsvuGridFormReportPreview.preview(this, "Predmeti za koje su evidentirani ispitni rokovi");
    }
}
