/*
 * Builds the edit frame around one RjesCentarVUForm. init registers the form and binds its list
 * frame. It then binds three lookups, each as a "Lookup free" and a "Lookup grid" pair: one on
 * F.sifUpGod and two on centre records. The two centre lookups open the same frame classes and
 * differ only by name and by the form field they read.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesCentarVUForm;

public class RjesCentarVUFrame extends ClassicFormFrame {


	//
	// member-variables
	//

	public static final String RJESCENTARVU_LISTA_NAME = "rjesCentarVU_lista";
	/**
	 * A compile-time constant, "Lista-" joined to the rest. It names the list frame given to
	 * bindList in init.
	 */
	public static final String RJESCENTARVU_LISTA_TITLE = "Lista-" + "Rješenje o promjeni centra visokog učilišta";
	public static final String RJESCENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RjesCentarVUListaFrame";

	public static final String UPISGODINE_NAME = "upisGodine";
	public static final String UPISGODINE_TITLE = "Upisni list u ak.godini na VU";
	public static final String UPISGODINE_MENU = "Upisni list u ak.godini na VU";
	public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineFrame";

	public static final String UPISGODINE_LISTA_NAME = "upisGodine_lista";
	public static final String UPISGODINE_LISTA_TITLE = "Lista-Upisni list u ak.godini na VU";
	public static final String UPISGODINE_LISTA_MENU = "Lista-Upisni list u ak.godini na VU";
	public static final String UPISGODINE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineListaFrame";

	/**
	 * STARICENTARVU and NOVICENTARVU have the same titles, menus and classes as each other and as
	 * RezultatRazredFrame's CENTARVU group. Only their NAME values tell the two lookups apart.
	 */
	public static final String STARICENTARVU_NAME = "stariCentarVU";
	public static final String STARICENTARVU_TITLE = "Centri visokog učilišta";
	public static final String STARICENTARVU_MENU = "Centri visokog učilišta";
	public static final String STARICENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";

	public static final String STARICENTARVU_LISTA_NAME = "stariCentarVU_lista";
	public static final String STARICENTARVU_LISTA_TITLE = "Lista-Centri visokog učilišta";
	public static final String STARICENTARVU_LISTA_MENU = "Lista-Centri visokog učilišta";
	public static final String STARICENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";

	public static final String NOVICENTARVU_NAME = "noviCentarVU";
	public static final String NOVICENTARVU_TITLE = "Centri visokog učilišta";
	public static final String NOVICENTARVU_MENU = "Centri visokog učilišta";
	public static final String NOVICENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";

	public static final String NOVICENTARVU_LISTA_NAME = "noviCentarVU_lista";
	public static final String NOVICENTARVU_LISTA_TITLE = "Lista-Centri visokog učilišta";
	public static final String NOVICENTARVU_LISTA_MENU = "Lista-Centri visokog učilišta";
	public static final String NOVICENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";

	/**
	 * Set once in init and passed to every bindLookup call, so it is created before them.
	 */
	protected RjesCentarVUForm rjesCentarVUForm;


	//
	// setup methods
	//

	protected void init() {

		rjesCentarVUForm = new RjesCentarVUForm( this );
		addForm( rjesCentarVUForm );
		addFrameComponent( rjesCentarVUForm );
		bindList( RJESCENTARVU_LISTA_NAME, RJESCENTARVU_LISTA_TITLE, RJESCENTARVU_LISTA_CLASS );

		// One field with the same name on both sides.
		Object[] bfFkUpisGodine = new Object[] {"F.sifUpGod"};
		Object[] bfPkUpisGodine = new Object[] {"F.sifUpGod"};
		// Both centre lookups pair with F.sifVU and F.oznCentarVU. The form side shares F.sifVU
		// and differs only in the second field, so one record carries two centre codes under a
		// single F.sifVU.
		Object[] bfFkStariCentarVU = new Object[] {"F.sifVU", "F.oznCentarVUStari"};
		Object[] bfPkStariCentarVU = new Object[] {"F.sifVU", "F.oznCentarVU"};
		Object[] bfFkNoviCentarVU = new Object[] {"F.sifVU", "F.oznCentarVuNovi"};
		Object[] bfPkNoviCentarVU = new Object[] {"F.sifVU", "F.oznCentarVU"};

		// Arguments follow the order used across these frames: kind, title, name, menu, class,
		// form, the form-side array, then the target-side array.
		bindLookup( "Lookup free", UPISGODINE_TITLE, UPISGODINE_NAME, UPISGODINE_MENU, UPISGODINE_CLASS, rjesCentarVUForm, bfFkUpisGodine, bfPkUpisGodine );
		bindLookup( "Lookup grid", UPISGODINE_LISTA_TITLE, UPISGODINE_LISTA_NAME, UPISGODINE_LISTA_MENU, UPISGODINE_LISTA_CLASS, rjesCentarVUForm, bfFkUpisGodine, bfPkUpisGodine );
		bindLookup( "Lookup free", STARICENTARVU_TITLE, STARICENTARVU_NAME, STARICENTARVU_MENU, STARICENTARVU_CLASS, rjesCentarVUForm, bfFkStariCentarVU, bfPkStariCentarVU );
		bindLookup( "Lookup grid", STARICENTARVU_LISTA_TITLE, STARICENTARVU_LISTA_NAME, STARICENTARVU_LISTA_MENU, STARICENTARVU_LISTA_CLASS, rjesCentarVUForm, bfFkStariCentarVU, bfPkStariCentarVU );
		// The same frame classes as the pair above; noviCentarVU and F.oznCentarVuNovi are what
		// keep this pair separate.
		bindLookup( "Lookup free", NOVICENTARVU_TITLE, NOVICENTARVU_NAME, NOVICENTARVU_MENU, NOVICENTARVU_CLASS, rjesCentarVUForm, bfFkNoviCentarVU, bfPkNoviCentarVU );
		bindLookup( "Lookup grid", NOVICENTARVU_LISTA_TITLE, NOVICENTARVU_LISTA_NAME, NOVICENTARVU_LISTA_MENU, NOVICENTARVU_LISTA_CLASS, rjesCentarVUForm, bfFkNoviCentarVU, bfPkNoviCentarVU );
	}
}
