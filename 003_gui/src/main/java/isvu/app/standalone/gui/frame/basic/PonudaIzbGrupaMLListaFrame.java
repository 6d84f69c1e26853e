/*
 * Shows PonudaIzbGrupaMLListaForm as the frame's only form and offers a report preview of it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PonudaIzbGrupaMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

public class PonudaIzbGrupaMLListaFrame extends ClassicFormFrame {

	public PonudaIzbGrupaMLListaFrame() {
		super();
	}

	protected PonudaIzbGrupaMLListaForm ponudaIzbGrupaMLListaForm;

	protected void init() {
		ponudaIzbGrupaMLListaForm = new PonudaIzbGrupaMLListaForm(this);
		addForm(ponudaIzbGrupaMLListaForm);
		this.addFrameComponent(ponudaIzbGrupaMLListaForm);

	}


    /**
     * Passes this frame and a fixed heading to IsvuGridFormReportPreview, which builds the
     * preview.
     */
    public void preview() {
        IsvuGridFormReportPreview.preview(this, "Višejezični opisi ponude za izborne grupe");
    }

}
