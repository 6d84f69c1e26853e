/*
 * Shows the grid list for PrekidFrame's records. init creates and registers one PrekidListaForm,
 * which is imported from the form.stud package rather than form.basic. preview passes this frame
 * and a title to IsvuGridFormReportPreview.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.PrekidListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Lista PrekidListaForm klase.
 *
 */
@SuppressWarnings("serial")
public class PrekidListaFrame extends ClassicFormFrame {
	protected PrekidListaForm prekidListaForm;

	@Override
	protected void init() {
		prekidListaForm = new PrekidListaForm(this);
		addForm(prekidListaForm);
		addFrameComponent(prekidListaForm);
	}
	
	/**
	 * The title "Prekid" matches PREKID_LISTA_TITLE without "Lista-".
	 */
	public void preview(){
		// Dohvati izvještaj
		IsvuGridFormReportPreview.preview(this, "Prekid");
	}
}
