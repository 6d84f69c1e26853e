package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CumLaudeMLForm;

/**
 * Klasa za definiciju podrške za unos novog zapisa u tablicu CumLaudeML
 */
public class CumLaudeMLFrame extends ClassicFormFrame {
	
	/**
	 * Registered name of the CumLaudeML list view, which init passes to bindList.
	 */
	public static final String CUMLAUDEML_LISTA_NAME = "cumLaudeML_lista";

	public static final String CUMLAUDEML_LISTA_TITLE = "Lista-Naziv pohvale";

	public static final String CUMLAUDEML_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CumLaudeMLListaFrame";

	/**
	 * Set in init; this form has a list binding but no lookups.
	 */
	protected CumLaudeMLForm cumLaudeMLForm;
	
	/**
	 * Inicijalizira formu i dodaje joj potrebne liste
	 */
	protected void init() {
		// Create the form and register it before bindList, so the list is bound to a frame that
		// already holds its form.
		cumLaudeMLForm = new CumLaudeMLForm(this);
		addForm(cumLaudeMLForm);
		addFrameComponent(cumLaudeMLForm);
		
		bindList(CUMLAUDEML_LISTA_NAME,
				CUMLAUDEML_LISTA_TITLE,
				CUMLAUDEML_LISTA_CLASS);
	}
	
}
