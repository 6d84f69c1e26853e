/*
 * Shows the SkolarinaVUGlavaListaForm in its own frame. init creates and registers the list form,
 * and preview passes this frame, with a fixed heading, to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SkolarinaVUGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SkolarinaVUGlavaListaFrame extends ClassicFormFrame {
	
	protected SkolarinaVUGlavaListaForm skolarinaVUGlavaListaForm;
    
    protected void init() {
        skolarinaVUGlavaListaForm = new SkolarinaVUGlavaListaForm(this);
        addForm(skolarinaVUGlavaListaForm);
        addFrameComponent(skolarinaVUGlavaListaForm);

    }

    /**
    * Shows the report preview of this list.
    */    
    public void preview() {
        // The heading matches SkolarinaVUGlavaFrame's list title without its "Lista-" prefix, so a
        // change to one should be made to the other.
        IsvuGridFormReportPreview.preview(this, "Školarina za grupaciju studija na VU u akademskoj godini");
    }

}
