package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.UpPredStudGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Komponenta samostalne aplikacije koja realizira frame s formom za
 * prikaz upisanih predmeta studenata.
 * 
 */
public class UpPredStudGlavaListaFrame extends ClassicFormFrame {

	/**
	 * Referenca na formu koja prikazuje upisane predmete studenata.
	 */
	protected UpPredStudGlavaListaForm upPredStudGlavaListaForm;

	/**
	 * {@inheritDoc}
	 */
	protected void init() {
		this.upPredStudGlavaListaForm = new UpPredStudGlavaListaForm(this);
		
		this.addForm(this.upPredStudGlavaListaForm);
		this.addFrameComponent(this.upPredStudGlavaListaForm);
	}
	
	/**
	 * The report preview uses the list shown in this frame, under the given title.
	 */
	public void preview() {
		IsvuGridFormReportPreview.preview(this, "Upisani predmeti studenata");
	}

}
