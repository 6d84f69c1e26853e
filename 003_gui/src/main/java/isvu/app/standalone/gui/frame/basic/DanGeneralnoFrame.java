/*
 * Sets up the entry frame for DanGeneralno records. init builds a DanGeneralnoForm, registers it,
 * and binds the DanGeneralnoListaFrame list. It then attaches four lookups: a free/grid pair for
 * VrDanFrame keyed on F.sifVrDan and a pair for OrgJedFrame keyed on F.sifOrgJed. In both pairs
 * the form-side and lookup-side arrays hold the same single name.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DanGeneralnoForm;

/**
 * Klasa za definiciju podrške za unos novog zapisa u tablicu DanGeneralno
 */
public class DanGeneralnoFrame extends ClassicFormFrame {
	
	public static final String DANGENERALNO_LISTA_NAME = "danGeneralno_lista";

	public static final String DANGENERALNO_LISTA_TITLE = "Lista-Opći datumi";

	public static final String DANGENERALNO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DanGeneralnoListaFrame";

	/**
	 * The VRDAN and ORGJED constants each come as NAME, TITLE, MENU and CLASS for the
	 * single-record frame, plus the same four with LISTA for its list frame. All are consumed only
	 * by the bindLookup calls in init.
	 */
	public static final String VRDAN_NAME = "vrDan";

	public static final String VRDAN_TITLE = "Vrsta dana";

	public static final String VRDAN_MENU = "Vrsta dana";

	public static final String VRDAN_CLASS = "isvu.app.standalone.gui.frame.basic.VrDanFrame";

	public static final String VRDAN_LISTA_NAME = "vrDan_lista";

	public static final String VRDAN_LISTA_TITLE = "Lista-Vrsta dana";

	public static final String VRDAN_LISTA_MENU = "Lista-Vrsta dana";

	public static final String VRDAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDanListaFrame";

	public static final String ORGJED_NAME = "orgJed";

	public static final String ORGJED_TITLE = "Ustrojstvena jedinica";

	public static final String ORGJED_MENU = "Ustrojstvena jedinica";

	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";

	public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";

	public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";

	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	protected DanGeneralnoForm danGeneralnoForm;
	
	/**
	 * Inicijalizira formu i dodaje joj potrebne lookupove i liste
	 */
	protected void init() {
		// The form must exist before the bindLookup calls, since each one receives it as an
		// argument.
		danGeneralnoForm = new DanGeneralnoForm(this);
		addForm(danGeneralnoForm);
		addFrameComponent(danGeneralnoForm);
		
		bindList(DANGENERALNO_LISTA_NAME,
				DANGENERALNO_LISTA_TITLE,
				DANGENERALNO_LISTA_CLASS);
		
		// This single-field key serves both VrDan lookups. The free and grid variants share these
		// arrays, so a change here affects both.
		Object bfFkVrDan[] = new Object[] { "F.sifVrDan" };
		Object bfPkVrDan[] = new Object[] { "F.sifVrDan" };
		
		// These are the OrgJed keys, shared by the free and grid lookups in the same way as the
		// VrDan arrays above.
		Object bfFkOrgJed[] = new Object[] { "F.sifOrgJed" };
		Object bfPkOrgJed[] = new Object[] { "F.sifOrgJed" };
		
		bindLookup("Lookup free",
				VRDAN_TITLE,
				VRDAN_NAME,
				VRDAN_MENU,
				VRDAN_CLASS,
				danGeneralnoForm,
				bfFkVrDan,
				bfPkVrDan);
		
		// This is the grid counterpart of the lookup above; only the title, name, menu and class
		// switch to their LISTA versions.
		bindLookup("Lookup grid",
				VRDAN_LISTA_TITLE,
				VRDAN_LISTA_NAME,
				VRDAN_LISTA_MENU,
				VRDAN_LISTA_CLASS,
				danGeneralnoForm,
				bfFkVrDan,
				bfPkVrDan);
		
		bindLookup("Lookup free",
				ORGJED_TITLE,
				ORGJED_NAME,
				ORGJED_MENU,
				ORGJED_CLASS,
				danGeneralnoForm,
				bfFkOrgJed,
				bfPkOrgJed);
		
		// The order of bindLookup arguments is TITLE then NAME, the reverse of the order in which
		// the constants are declared.
		bindLookup("Lookup grid",
				ORGJED_LISTA_TITLE,
				ORGJED_LISTA_NAME,
				ORGJED_LISTA_MENU,
				ORGJED_LISTA_CLASS,
				danGeneralnoForm,
				bfFkOrgJed,
				bfPkOrgJed);
	}
	
}
