/*
 * Sets up the entry frame for CiljProvjeraKP records. init builds one CiljProvjeraKPForm,
 * registers it both as a form and as a frame component, and binds the CiljProvjeraKPListaFrame
 * list. It then attaches four lookups to that form in free/grid pairs. One pair is keyed on the
 * single field F.sifCiljKP, and the other on seven fields running from F.sifPred to
 * F.rbrOdrzProvjera. Every target frame is named by a class-name string constant, so each constant
 * must be kept in step with the class it names.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CiljProvjeraKPForm;

/**
 * Klasa za definiciju podrške za unos novog zapisa u tablicu CiljProvjeraKP
 */
public class CiljProvjeraKPFrame extends ClassicFormFrame {
	
	public static final String CILJPROVJERAKP_LISTA_NAME = "ciljProvjeraKP_lista";

	public static final String CILJPROVJERAKP_LISTA_TITLE = "Lista-Ciljevi provjere kontinuiranog praćenja";

	/**
	 * This is a plain string, so the compiler won't notice if CiljProvjeraKPListaFrame is renamed
	 * or moved. It must stay the fully qualified name of that class, and the same holds for every
	 * other CLASS constant here.
	 */
	public static final String CILJPROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CiljProvjeraKPListaFrame";

	public static final String CILJKP_NAME = "ciljKP";

	public static final String CILJKP_TITLE = "Ciljevi kontinuiranog praćenja";

	public static final String CILJKP_MENU = "Ciljevi kontinuiranog praćenja";

	public static final String CILJKP_CLASS = "isvu.app.standalone.gui.frame.basic.CiljKPFrame";

	public static final String CILJKP_LISTA_NAME = "ciljKP_lista";

	public static final String CILJKP_LISTA_TITLE = "Lista-Ciljevi kontinuiranog praćenja";

	public static final String CILJKP_LISTA_MENU = "Lista-Ciljevi kontinuiranog praćenja";

	public static final String CILJKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CiljKPListaFrame";

	public static final String PROVJERAKP_NAME = "provjeraKP";

	public static final String PROVJERAKP_TITLE = "Provjera kontinuiranog praćenja";

	public static final String PROVJERAKP_MENU = "Provjera kontinuiranog praćenja";

	public static final String PROVJERAKP_CLASS = "isvu.app.standalone.gui.frame.basic.ProvjeraKPFrame";

	public static final String PROVJERAKP_LISTA_NAME = "provjeraKP_lista";

	public static final String PROVJERAKP_LISTA_TITLE = "Lista-Provjera kontinuiranog praćenja";

	public static final String PROVJERAKP_LISTA_MENU = "Lista-Provjera kontinuiranog praćenja";

	public static final String PROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProvjeraKPListaFrame";

	protected CiljProvjeraKPForm ciljProvjeraKPForm;
	
	/**
	 * Inicijalizira formu i dodaje joj potrebne lookupove i liste
	 */
	protected void init() {
		// Each bindLookup below receives this form, so it must be assigned first; binding lookups
		// before this line would pass null.
		ciljProvjeraKPForm = new CiljProvjeraKPForm(this);
		addForm(ciljProvjeraKPForm);
		addFrameComponent(ciljProvjeraKPForm);
		
		bindList(CILJPROVJERAKP_LISTA_NAME,
				CILJPROVJERAKP_LISTA_TITLE,
				CILJPROVJERAKP_LISTA_CLASS);
		
		// These are the form-side and lookup-side key arrays for the CiljKP lookups, and here both
		// sides use the same single field name.
		Object bfFkCiljKP[] = new Object[] { "F.sifCiljKP" };
		Object bfPkCiljKP[] = new Object[] { "F.sifCiljKP" };
		
		// This seven-field key is shared by both ProvjeraKP lookups. The two arrays list the same
		// names in the same order, so a field added to one should be added to the other at the
		// same position.
		Object bfFkProvjeraKP[] = new Object[] { "F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifVrProvjera", "F.rbrVrProvjera", "F.rbrOdrzProvjera" };
		Object bfPkProvjeraKP[] = new Object[] { "F.sifPred", "F.akGodina", "F.rbrIzvedba", "F.rbrElUstNast", "F.sifVrProvjera", "F.rbrVrProvjera", "F.rbrOdrzProvjera" };
		
		//CiljKP lookupovi
		bindLookup("Lookup free",
				CILJKP_TITLE,
				CILJKP_NAME,
				CILJKP_MENU,
				CILJKP_CLASS,
				ciljProvjeraKPForm,
				bfFkCiljKP,
				bfPkCiljKP);
		
		// The grid variant takes the same form and key arrays as the free lookup above. It points
		// at the list frame class and uses the list title and menu strings instead.
		bindLookup("Lookup grid",
				CILJKP_LISTA_TITLE,
				CILJKP_LISTA_NAME,
				CILJKP_LISTA_MENU,
				CILJKP_LISTA_CLASS,
				ciljProvjeraKPForm,
				bfFkCiljKP,
				bfPkCiljKP);
		
		//Provjera kontinuiranog praćenja
		bindLookup("Lookup free",
				PROVJERAKP_TITLE,
				PROVJERAKP_NAME,
				PROVJERAKP_MENU,
				PROVJERAKP_CLASS,
				ciljProvjeraKPForm,
				bfFkProvjeraKP,
				bfPkProvjeraKP);
		
		// Arguments go in the order kind, TITLE, NAME, MENU, CLASS, form, form-side keys,
		// lookup-side keys, so TITLE comes before NAME even though the constants are declared NAME
		// first.
		bindLookup("Lookup grid",
				PROVJERAKP_LISTA_TITLE,
				PROVJERAKP_LISTA_NAME,
				PROVJERAKP_LISTA_MENU,
				PROVJERAKP_LISTA_CLASS,
				ciljProvjeraKPForm,
				bfFkProvjeraKP,
				bfPkProvjeraKP);
	}
	
}
