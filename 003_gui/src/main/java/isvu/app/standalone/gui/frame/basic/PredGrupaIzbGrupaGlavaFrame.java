/*
 * Builds the head frame for lecturing electives in an academic year: init creates the form,
 * registers it, and links it to its list frame, with no lookups bound.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredGrupaIzbGrupaGlavaForm;

/**
 * The PredGrupaIzbGrupaGlava frame.
 */
public class PredGrupaIzbGrupaGlavaFrame extends ClassicFormFrame {
	
	/**
	 * These constants use the POCIZVPREDAGGLAVA prefix. init repeats their values as literals
	 * rather than reading them.
	 */
	public static final String POCIZVPREDAGGLAVA_LISTA_NAME     = "predGrupaIzbGrupaGlava_lista";
	public static final String POCIZVPREDAGGLAVA_LISTA_TITLE    = "Lista-Predavanje izbornih predmeta u akademskoj godini";
	public static final String POCIZVPREDAGGLAVA_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.PredGrupaIzbGrupaGlavaListaFrame";
	
	protected PredGrupaIzbGrupaGlavaForm predGrupaIzbGrupaGlavaForm;
	
	/**
	 * Initializes this frame.
	 */
	protected void init() {
	   predGrupaIzbGrupaGlavaForm = new PredGrupaIzbGrupaGlavaForm(this);
		
		addForm(predGrupaIzbGrupaGlavaForm);
		addFrameComponent(predGrupaIzbGrupaGlavaForm);
		
		// The list frame is named only by its class-name string, so renaming
		// PredGrupaIzbGrupaGlavaListaFrame requires updating this literal.
		bindList("predGrupaIzbGrupaGlava_lista", 
                "Lista-Predavanje izbornih predmeta u akademskoj godini", 
                "isvu.app.standalone.gui.frame.basic.PredGrupaIzbGrupaGlavaListaFrame");
	}//init
	
}
