/*
 * Shows the SkolskaGodinaPListaForm in its own frame. init creates and registers the list form,
 * and preview passes this frame, with a fixed heading, to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SkolskaGodinaPListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SkolskaGodinaPListaFrame extends ClassicFormFrame {
	
	protected SkolskaGodinaPListaForm skolskaGodinaPListaForm;
    
    protected void init() {
        skolskaGodinaPListaForm = new SkolskaGodinaPListaForm(this);
        addForm(skolskaGodinaPListaForm);
        addFrameComponent(skolskaGodinaPListaForm);

    }

    /**
    * Shows the report preview of this list.
    */    
    public void preview() {
        // The heading is SkolskaGodinaPFrame's list title without the "Lista-" prefix, so the two
        // should change together.
        IsvuGridFormReportPreview.preview(this, "Školska godina za prehranu");
    }

}
