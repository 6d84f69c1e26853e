/*
 * Shows one grid form listing study-structure elements with employee permissions, registered as
 * the frame's only form and component.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DjelatDozvSmjerGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista smjerova na visokom ucilistu za koje djelatnici imaju dozvole.
 */
public class DjelatDozvSmjerGlavaListaFrame extends ClassicFormFrame {
    protected DjelatDozvSmjerGlavaListaForm djelatDozvSmjerGlavaListaForm;

    protected void init() {
        djelatDozvSmjerGlavaListaForm = new DjelatDozvSmjerGlavaListaForm(this);
        addForm(djelatDozvSmjerGlavaListaForm);
        addFrameComponent(djelatDozvSmjerGlavaListaForm);

    }

    public void preview() {
        // Prints the grid under a fixed heading.
        IsvuGridFormReportPreview.preview(this,
                "Smjerovi na visokom u\u010dili\u0161tu za koje djelatnici imaju dozvole pregleda podataka");
    }
}
