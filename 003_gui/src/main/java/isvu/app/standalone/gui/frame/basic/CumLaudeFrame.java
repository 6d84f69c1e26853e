package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CumLaudeForm;

/**
 * Klasa za definiciju podrške za unos novog zapisa u tablicu CumLaude
 */
public class CumLaudeFrame extends ClassicFormFrame {
	
	/**
	 * Registered name of the CumLaude list view; the same name is passed to bindList in init.
	 */
	public static final String CUMLAUDE_LISTA_NAME = "cumLaude_lista";

	public static final String CUMLAUDE_LISTA_TITLE = "Lista-Pohvala";

	public static final String CUMLAUDE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CumLaudeListaFrame";

	/**
	 * Set in init; this form has a list binding but no lookups.
	 */
	protected CumLaudeForm cumLaudeForm;
	
	/**
	 * Inicijalizira formu i dodaje joj potrebne liste
	 */
	protected void init() {
		// Create the form and register it before bindList, so the list is attached to a frame that
		// already holds its form.
		cumLaudeForm = new CumLaudeForm(this);
		addForm(cumLaudeForm);
		addFrameComponent(cumLaudeForm);
		
		bindList(CUMLAUDE_LISTA_NAME,
				CUMLAUDE_LISTA_TITLE,
				CUMLAUDE_LISTA_CLASS);
		
	}
	
}
