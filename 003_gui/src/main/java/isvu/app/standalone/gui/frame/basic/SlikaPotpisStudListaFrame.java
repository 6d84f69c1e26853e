/*
 * Shows the SlikaPotpisStudListaForm in its own frame. init creates and registers the list form,
 * and preview passes this frame, with a fixed heading, to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SlikaPotpisStudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SlikaPotpisStudListaFrame extends ClassicFormFrame {
	
	protected SlikaPotpisStudListaForm slikaPotpisStudListaForm;
    
    protected void init() {
        slikaPotpisStudListaForm = new SlikaPotpisStudListaForm(this);
        addForm(slikaPotpisStudListaForm);
        addFrameComponent(slikaPotpisStudListaForm);

    }

    /**
    * Shows the report preview of this list.
    */    
    public void preview() {
        // The heading is SlikaPotpisStudFrame's list title without the "Lista-" prefix, so the two
        // should change together.
        IsvuGridFormReportPreview.preview(this, "Slika i potpis studenta");
    }

}
