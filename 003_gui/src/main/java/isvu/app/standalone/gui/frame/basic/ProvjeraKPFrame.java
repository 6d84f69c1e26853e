/*
 * Edits provjera kontinuiranog praćenja records in a single form, binds a list frame for browsing
 * them, and attaches free and grid lookups from that form into the vrsta provjere frames, matched
 * on F.sifVrProvjera.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ProvjeraKPForm;

public class ProvjeraKPFrame extends ClassicFormFrame {

	/**
	 * The list is bound with name, title and class only, while each lookup constant set below also
	 * carries a _MENU value for bindLookup.
	 */
	public static final String PROVJERAKP_LISTA_NAME  = "provjeraKP_lista";
	public static final String PROVJERAKP_LISTA_TITLE = "Lista-Provjera kontinuiranog praćenja";
	public static final String PROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProvjeraKPListaFrame";
	
	public static final String VRPROVJERA_NAME  = "vrProvjera";
	public static final String VRPROVJERA_TITLE = "Vrste provjere";
	public static final String VRPROVJERA_MENU  = "Vrste provjere";
	public static final String VRPROVJERA_CLASS = "isvu.app.standalone.gui.frame.basic.VrProvjeraFrame";
	public static final String VRPROVJERA_LISTA_NAME  = "vrProvjera_lista";
	public static final String VRPROVJERA_LISTA_TITLE = "Lista-Vrste provjere";
	public static final String VRPROVJERA_LISTA_MENU  = "Lista-Vrste provjere";
	public static final String VRPROVJERA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrProvjeraListaFrame";
	
	protected ProvjeraKPForm provjeraKPForm;

	protected void init() {

		provjeraKPForm = new ProvjeraKPForm(this);

		addForm(provjeraKPForm);
		this.addFrameComponent(provjeraKPForm);

		this.bindList(PROVJERAKP_LISTA_NAME, PROVJERAKP_LISTA_TITLE, PROVJERAKP_LISTA_CLASS);

		// The form's F.sifVrProvjera is matched to the field of the same name in the looked-up
		// frame. The free lookup opens VrProvjeraFrame and the grid lookup opens
		// VrProvjeraListaFrame, and both share this one pair of key arrays.
		Object bfFkVrProvjera[] = new Object[]{"F.sifVrProvjera"};
		Object bfPkVrProvjera[] = new Object[]{"F.sifVrProvjera"};
		this.bindLookup("Lookup free", VRPROVJERA_TITLE , VRPROVJERA_NAME , VRPROVJERA_MENU , VRPROVJERA_CLASS , provjeraKPForm, bfFkVrProvjera, bfPkVrProvjera);
		this.bindLookup("Lookup grid", VRPROVJERA_LISTA_TITLE, VRPROVJERA_LISTA_NAME, VRPROVJERA_LISTA_MENU, VRPROVJERA_LISTA_CLASS, provjeraKPForm, bfFkVrProvjera, bfPkVrProvjera);

	}
}
