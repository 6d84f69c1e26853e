/*
 * Builds the list frame: init creates a StudRaspUsmeniListaForm and registers it as both form and
 * frame component, and preview hands this frame to IsvuGridFormReportPreview along with a fixed
 * title string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudRaspUsmeniListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista-Raspored usmenog ispita.
 */

@SuppressWarnings("serial")
public class StudRaspUsmeniListaFrame extends ClassicFormFrame {
	
	protected StudRaspUsmeniListaForm studRaspUsmeniListaForm;

    protected void init() {
    	
    	studRaspUsmeniListaForm = new StudRaspUsmeniListaForm(this);
        addForm(studRaspUsmeniListaForm);
        addFrameComponent(studRaspUsmeniListaForm);
    }
    
    @Override
   	public void preview() {
   		IsvuGridFormReportPreview.preview(this, "Raspored usmenog ispita");
   	}
}
