/*
 * Sets up the entry frame for DanGeneralnoGlava records. init creates a DanGeneralnoGlavaForm,
 * registers it, and binds only the DanGeneralnoGlavaListaFrame list; no lookups are attached.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DanGeneralnoGlavaForm;

/**
 * Klasa za definiciju podrške za unos novog zapisa u tablicu DanGeneralnoGlava
 */
public class DanGeneralnoGlavaFrame extends ClassicFormFrame {
	
	public static final String DANGENERALNOGLAVA_LISTA_NAME = "danGeneralnoGlava_lista";

	public static final String DANGENERALNOGLAVA_LISTA_TITLE = "Lista-Opći dan za visoko učilište i akkademsku godinu";

	public static final String DANGENERALNOGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DanGeneralnoGlavaListaFrame";

	protected DanGeneralnoGlavaForm danGeneralnoGlavaForm;
	
	/**
	 * Inicijalizira formu i dodaje joj potrebne liste
	 */
	protected void init() {
		danGeneralnoGlavaForm = new DanGeneralnoGlavaForm(this);
		addForm(danGeneralnoGlavaForm);
		addFrameComponent(danGeneralnoGlavaForm);
		
		// The third argument is the fully qualified name of DanGeneralnoGlavaListaFrame as a
		// string, so renaming that class requires updating DANGENERALNOGLAVA_LISTA_CLASS.
		bindList(DANGENERALNOGLAVA_LISTA_NAME,
				DANGENERALNOGLAVA_LISTA_TITLE,
				DANGENERALNOGLAVA_LISTA_CLASS);
	}
	
}
