/*
 * Builds the list frame: init creates a StudStuDomListaForm and registers it as both form and
 * frame component, and preview passes this frame and a fixed title string to
 * IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudStuDomListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista-Studentski domovi.
 */
@SuppressWarnings("serial")
public class StudStuDomListaFrame extends ClassicFormFrame {
	
	protected StudStuDomListaForm studStuDomListaForm;

    protected void init() {
    	
    	studStuDomListaForm = new StudStuDomListaForm(this);
        addForm(studStuDomListaForm);
        addFrameComponent(studStuDomListaForm);
    }
    
    @Override    
    public void preview() {
    	IsvuGridFormReportPreview.preview(this, "Studentski domovi");
    }
}
