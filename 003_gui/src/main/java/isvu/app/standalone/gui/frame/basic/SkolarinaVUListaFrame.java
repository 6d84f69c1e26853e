/*
 * Shows the SkolarinaVUListaForm in its own frame. init creates and registers the list form, and
 * preview passes this frame, with a fixed heading, to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SkolarinaVUListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class SkolarinaVUListaFrame extends ClassicFormFrame {
	
	protected SkolarinaVUListaForm skolarinaVUListaForm;
    
    protected void init() {
        skolarinaVUListaForm = new SkolarinaVUListaForm(this);
        addForm(skolarinaVUListaForm);
        addFrameComponent(skolarinaVUListaForm);

    }

    /**
    * Shows the report preview of this list.
    */    
    public void preview() {
        // The heading is SkolarinaVUFrame's SKOLARINAVU_LISTA_TITLE without the "Lista-" prefix,
        // including the trailing full stop.
        IsvuGridFormReportPreview.preview(this, "Iznos školarine na visokom učilištu.");
    }

}
