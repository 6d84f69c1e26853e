/*
 * Sets up the list frame whose class name TemeljFinStudijFrame passes to bindList. init creates
 * one TemeljFinStudijListaForm and registers it twice, and preview passes this frame and a fixed
 * title to the grid report preview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.TemeljFinStudijListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class TemeljFinStudijListaFrame extends ClassicFormFrame {
    
    protected TemeljFinStudijListaForm temeljFinStudijListaForm; 
    
    protected void init() {
        temeljFinStudijListaForm = new TemeljFinStudijListaForm(this);
        addForm(temeljFinStudijListaForm);
        
        addFrameComponent(temeljFinStudijListaForm);
    }
    
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Temelj financiranja studija");
    }
    
}
