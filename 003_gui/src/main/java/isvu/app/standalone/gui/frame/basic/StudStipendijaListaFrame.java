/*
 * Builds the list frame: init creates a StudStipendijaListaForm and registers it as both form and
 * frame component, and preview passes this frame and a fixed title string to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudStipendijaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista-Stipendije studenata.
 */

@SuppressWarnings("serial")
public class StudStipendijaListaFrame extends ClassicFormFrame {
	
	protected StudStipendijaListaForm studStipendijaListaForm;

    protected void init() {
    	
    	studStipendijaListaForm = new StudStipendijaListaForm(this);
        addForm(studStipendijaListaForm);
        addFrameComponent(studStipendijaListaForm);
    }
    
    @Override
   	public void preview() {
   		IsvuGridFormReportPreview.preview(this, "Stipendije studenata");
   	}
}
