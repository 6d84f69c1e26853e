/*
 * Fills the frame with a single DiplSmjerGlavaListaForm list. Its preview builds a grid-form
 * report of that list under a fixed title.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.DiplSmjerGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class DiplSmjerGlavaListaFrame extends ClassicFormFrame {
    
    protected DiplSmjerGlavaListaForm diplSmjerGlavaForm;

    protected void init() {

        // Creates forms
        diplSmjerGlavaForm = new DiplSmjerGlavaListaForm(this);

        // Bind forms
        addForm(diplSmjerGlavaForm);

        //Setup layout infrastructure
        addFrameComponent(diplSmjerGlavaForm);
        
    }

    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Lista-Pravila izbora mentora/predmeta/teme");
    }
}
