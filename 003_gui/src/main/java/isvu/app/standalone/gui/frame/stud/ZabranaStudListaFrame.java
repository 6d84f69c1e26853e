/*
 * Shows the student-ban list. init creates one ZabranaStudListaForm and adds it as both form and
 * frame component, and preview hands this frame to IsvuGridFormReportPreview under the title
 * "Zabrana studentu".
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.ZabranaStudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frame za Lista - Zabrana studentu 
 */
public class ZabranaStudListaFrame extends ClassicFormFrame {
	
    
    protected ZabranaStudListaForm zabranaStudListaForm;
    
    protected void init() {
        zabranaStudListaForm = new ZabranaStudListaForm(this);

        addForm(zabranaStudListaForm);
        addFrameComponent(zabranaStudListaForm);

    }
    
    // End of method init()
    
    public void preview(){
		IsvuGridFormReportPreview.preview(this,"Zabrana studentu");
    }  
    

}
