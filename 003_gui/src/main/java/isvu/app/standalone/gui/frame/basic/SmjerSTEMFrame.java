/*
 * Edit frame for SmjerSTEMForm. init registers the form, binds its own list frame, and binds free
 * and grid lookups to the study frames, both keyed by F.sifSmjer on each side. No constructor is
 * defined, so no help ID is set.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SmjerSTEMForm;

public class SmjerSTEMFrame extends ClassicFormFrame {

	public static final String SMJERSTEM_LISTA_NAME = "smjerSTEM_lista";

	public static final String SMJERSTEM_LISTA_TITLE = "Lista-Nastavnički smjer koji pripada STEM područjima";

	public static final String SMJERSTEM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerSTEMListaFrame";

	
	public static final String SMJER_NAME = "smjer";

	public static final String SMJER_TITLE = "Studij";

	public static final String SMJER_MENU = "Studij";
	
	/**
	 * The free lookup opens SmjerFrame and the grid lookup opens SmjerListaFrame; both are given
	 * as fully qualified name strings that the compiler does not check.
	 */
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	public static final String SMJER_LISTA_NAME = "smjer_lista";

	public static final String SMJER_LISTA_TITLE = "Lista-Studij";

	public static final String SMJER_LISTA_MENU = "Lista-Studij";
	
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	
	protected SmjerSTEMForm smjerSTEMForm;
	
	protected void init() {
		smjerSTEMForm = new SmjerSTEMForm(this);
		addForm(smjerSTEMForm);
		addFrameComponent(smjerSTEMForm);
        this.bindList(SMJERSTEM_LISTA_NAME, SMJERSTEM_LISTA_TITLE, SMJERSTEM_LISTA_CLASS);
        
        // The form field and the lookup key share the name F.sifSmjer, so the same name appears in
        // both arrays.
        Object[] bfFkSmjer = {"F.sifSmjer"};
        Object[] bfPkSmjer = {"F.sifSmjer"};
        
        this.bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, 
			SMJER_CLASS, smjerSTEMForm, bfFkSmjer, bfPkSmjer);
		
		this.bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, 
				SMJER_LISTA_CLASS, smjerSTEMForm, bfFkSmjer, bfPkSmjer);
	}
}
