package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.nasprog.NacIzvStudijMLListaForm;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;

/**
 * Klasa koja definira ClassicFormFrame
 * za formu koja sadrži listu načina izvođenja studija.
 */
public class NacIzvStudijMLListaFrame extends ClassicFormFrame {
	
	
	protected NacIzvStudijMLListaForm nacIzvStudijForm;
	
    /**
     * Konstruktor klase {@link NacIzvStudijMLListaFrame} koji
     * postavlja ID niza pomoćnog kratkog objašnjenja.
     */
	public NacIzvStudijMLListaFrame() {
		// Help ID differs in case from the one used by NacIzvStudijMLFrame.
		setHelpIDString("ID_nacIzvodStud");  //NON-NLS-1

	}

	protected void init() {
		
		// Single grid form; this frame only registers it and supplies the report title.
		nacIzvStudijForm = new NacIzvStudijMLListaForm(this);
		addForm(nacIzvStudijForm);
		addFrameComponent(nacIzvStudijForm);

	}
	
	/**
	 * Metoda koja poziva ispis određene forme.
	 */
	public void preview() {
		// Passed to the grid report preview as the report heading.
		IsvuGridFormReportPreview.preview(this, "Način izvođenja studija");
	}	
}
