/*
 * Shows one grid form of permission heads on subjects, registered as the frame's only form and its
 * visible component.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasplan.DozvDjelatPredGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista glava dozvola djelatnika nad predmetom.
 */
public class DozvDjelatPredGlavaListaFrame extends ClassicFormFrame {
    protected DozvDjelatPredGlavaListaForm dozvDjelatPredGlavaListaForm;

    protected void init() {
        dozvDjelatPredGlavaListaForm = new DozvDjelatPredGlavaListaForm(this);
        addForm(dozvDjelatPredGlavaListaForm);
        addFrameComponent(dozvDjelatPredGlavaListaForm);
        
    }
    
    public void preview() {
        // Prints the grid under a fixed heading.
        IsvuGridFormReportPreview.preview(this, "Dozvole djelatnika nad predmetom - glava");
    }    
}
