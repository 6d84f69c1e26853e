/*
 * Shows PonudaIzbGrupaListaForm as the frame's only form and offers a report preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PonudaIzbGrupaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PonudaIzbGrupaListaFrame extends ClassicFormFrame {

	public PonudaIzbGrupaListaFrame() {
		super();
	}

	protected PonudaIzbGrupaListaForm ponudaIzbGrupaListaForm;

	protected void init() {
		ponudaIzbGrupaListaForm = new PonudaIzbGrupaListaForm(this);
		addForm(ponudaIzbGrupaListaForm);
		this.addFrameComponent(ponudaIzbGrupaListaForm);

	}


    /**
     * Hands this frame and a fixed heading to IsvuGridFormReportPreview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Ponuda izbornih predmeta");
    }

}
