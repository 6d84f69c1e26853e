package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.KompIzvPredAkGodGlavaListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Klasa koja definira ClassicFormFrame
 * za formu koja sadrži listu komponenti izvedbi predmeta.
 */
public class KompIzvPredAkGodGlavaListaFrame extends ClassicFormFrame {
	
	protected KompIzvPredAkGodGlavaListaForm kompIzvPredAkGodGlavaListaForm;
	
	/**
	 * Creates the single list form, registers it with the frame and then adds it as the visible
	 * component; the form must exist before either call.
	 */
	protected void init() {
		kompIzvPredAkGodGlavaListaForm = new KompIzvPredAkGodGlavaListaForm(this);
		addForm(kompIzvPredAkGodGlavaListaForm);
		addFrameComponent(kompIzvPredAkGodGlavaListaForm);
	}
	
	/**
	 * Metoda koja poziva ispis određene forme.
	 */
	public void preview() {
		// The title string is passed straight to the grid report preview as the report heading.
		IsvuGridFormReportPreview.preview(this, "Predmeti u semestru");
	}

}
