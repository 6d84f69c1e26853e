/*
 * Shows the list of students who finished their study, by elements of the study structure. init
 * builds one ZavrsetakStudijStudSmjerListaForm and adds it as both form and frame component, and
 * preview sends this frame to IsvuGridFormReportPreview with a fixed title.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.ZavrsetakStudijStudSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Frame za Zavrsetak studija studenta - el. strukture studija
 */
public class ZavrsetakStudijStudSmjerListaFrame extends ClassicFormFrame {
	
    
    protected ZavrsetakStudijStudSmjerListaForm zavrsetakStudijStudSmjerListaForm;
    
    protected void init() {
        zavrsetakStudijStudSmjerListaForm = new ZavrsetakStudijStudSmjerListaForm(this);

        addForm(zavrsetakStudijStudSmjerListaForm);
        addFrameComponent(zavrsetakStudijStudSmjerListaForm);

    }
    
    // End of method init()
    
    public void preview(){
		IsvuGridFormReportPreview.preview(this,"Zavr\u0161etak studija studenta - el. strukture studija");
    }  
    

}
