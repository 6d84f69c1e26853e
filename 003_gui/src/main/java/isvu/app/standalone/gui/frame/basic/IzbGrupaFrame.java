package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzbGrupaForm;

/**
 * Ovaj <code>ClassicFormFrame</code> predstavlja 
 * Frame za "IzbGrupa".
 *
 */
public class IzbGrupaFrame extends ClassicFormFrame {

	//
	//
	// Definicije naziva povezanih grid-frame-ova
	//
	//

	// IZBGRUPA_LISTA
	public static final String IZBGRUPA_LISTA_NAME = "izbGrupa_lista";
	public static final String IZBGRUPA_LISTA_TITLE = "Lista-Grupa izbornih predmeta";
	/**
	 * Holds the fully qualified class name as a string, so the list frame is tied to this frame by
	 * name only; renaming or moving that class means updating this string too.
	 */
	public static final String IZBGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame";
	
	// ORG JED
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE =  "Visoko učilište";
	public final static String ORGJED_MENU = "Visoko učilište";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	// ORG JED LISTA
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public final static String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	
	/** Pravi formu "IzbGrupaForm"
	 */
	protected IzbGrupaForm izbGrupaForm;


	/**
	 * Inicijalizira BaseFrame - napravi formu, doda je u panele
	 * te je poveze s listom i lookupovima.
	 */
	protected void init() {
		// The form has to exist before it is bound, because bindList and bindLookup below are
		// called after it is added to the frame.
		izbGrupaForm = new IzbGrupaForm(this);
		this.addForm(izbGrupaForm);
		addFrameComponent(izbGrupaForm);

		// The list is bound under IZBGRUPA_LISTA_NAME, which must match the name used wherever
		// this list frame is looked up.
		bindList(IZBGRUPA_LISTA_NAME, IZBGRUPA_LISTA_TITLE, IZBGRUPA_LISTA_CLASS);

		// polja za fk i pk kod lookupova
		Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
		Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};


		// The free-form and grid lookups share the same key arrays, so both put the chosen org
		// unit's key into the same field.
		bindLookup ("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS,izbGrupaForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup ("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS,izbGrupaForm, bfFkOrgJed, bfPkOrgJed);
	}
}
