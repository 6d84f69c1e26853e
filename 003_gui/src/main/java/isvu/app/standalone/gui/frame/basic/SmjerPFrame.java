/*
 * Sets up a single-form edit frame around SmjerPForm. init creates the form, registers it both as
 * a form and as a frame component, then binds a list frame and two lookups on that same form. Both
 * lookups target the MjestoRada frames and share one pair of field-name arrays, so in either mode
 * the form's F.brMjestaRada goes with F.sifMjestoRada.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SmjerPForm;

public class SmjerPFrame extends ClassicFormFrame {

	public static final String SMJERP_LISTA_NAME = "smjerP_lista";

	public static final String SMJERP_LISTA_TITLE = "Lista-Smjer za prehranu";

	/**
	 * Fully qualified class name kept as a string, so renaming SmjerPListaFrame or moving its
	 * package is not caught by the compiler and must be mirrored here.
	 */
	public static final String SMJERP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerPListaFrame";

	
	public static final String MJESTORADA_NAME = "mjestoRada";

	public static final String MJESTORADA_TITLE = "Mjesto rada";

	public static final String MJESTORADA_MENU = "Mjesto rada";

	public static final String MJESTORADA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoRadaFrame";

	
	public static final String MJESTORADA_LISTA_NAME = "mjestoRada_lista";

	public static final String MJESTORADA_LISTA_TITLE = "Lista mjesta rada";

	public static final String MJESTORADA_LISTA_MENU = "Lista mjesta rada";

	public static final String MJESTORADA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoRadaListaFrame";

	
	
	protected SmjerPForm smjerPForm;
	
	public SmjerPFrame() {
		this.setHelpIDString("ID_SmjerP");
	}
	
	protected void init() {
		smjerPForm = new SmjerPForm(this);
		addForm(smjerPForm);
		addFrameComponent(smjerPForm);
        this.bindList(SMJERP_LISTA_NAME, SMJERP_LISTA_TITLE, SMJERP_LISTA_CLASS);
        
        Object[] bfFkMjestoRada = {"F.brMjestaRada"};
        Object[] bfPkMjestoRada = {"F.sifMjestoRada"};
        
        this.bindLookup("Lookup free", MJESTORADA_TITLE, MJESTORADA_NAME, MJESTORADA_MENU, 
				MJESTORADA_CLASS, smjerPForm, bfFkMjestoRada, bfPkMjestoRada);
		this.bindLookup("Lookup grid", MJESTORADA_LISTA_TITLE, MJESTORADA_LISTA_NAME, MJESTORADA_LISTA_MENU, 
				MJESTORADA_LISTA_CLASS, smjerPForm, bfFkMjestoRada, bfPkMjestoRada);
	}
	
}
