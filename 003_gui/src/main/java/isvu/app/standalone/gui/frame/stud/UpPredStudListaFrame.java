package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.UpPredStudListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Komponenta samostalne aplikacije koja realizira frame s formom za prikaz
 * studenata upisanih na predmet u akademskoj godini.
 * 
 */
public class UpPredStudListaFrame extends ClassicFormFrame {

	/**
	 * Referenca na formu s popisom upisanih studenata na predmetu.
	 */
	protected UpPredStudListaForm upPredStudListaForm;

	/**
	 * {@inheritDoc}
	 */
	protected void init() {
		this.upPredStudListaForm = new UpPredStudListaForm(this);
		
		this.addForm(this.upPredStudListaForm);
		this.addFrameComponent(this.upPredStudListaForm);
	}
	
    /**
     * The report preview uses the list shown in this frame, under the given title.
     */
    public void preview() {
    	IsvuGridFormReportPreview.preview(this, "Upisani studenti na predmetu u ak. godini");
	}

}
