/*
 * Builds an editing frame around VrProvjeraKPForm, ties it to VrProvjeraKPListaFrame and attaches
 * lookups for two referenced types. init creates and registers the form and binds the list. It
 * then makes four bindLookup calls, a free and a grid variant each for IzvPredSemAGCiljKP and for
 * VrProvjera. IzvPredSemAGCiljKP is matched on five field paths and VrProvjera on one, and the
 * static constants supply the name, title and target class name of every bound frame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrProvjeraKPForm;

public class VrProvjeraKPFrame extends ClassicFormFrame {
	public static final String VRPROVJERAKP_LISTA_NAME = "vrProvjeraKP_lista";
	public static final String VRPROVJERAKP_LISTA_TITLE = "Lista-Vrsta provjere za KP";
	public static final String VRPROVJERAKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "VrProvjeraKPListaFrame";
	/**
	 * Target of the free IzvPredSemAGCiljKP lookup: the single-record frame.
	 */
	public static final String IZVPREDSEMAGCILJKP_NAME = "izvPredSemAGCiljKP";
	public static final String IZVPREDSEMAGCILJKP_TITLE = "Cilj izvedbe predmeta u semestru u akademskoj godini";
	public static final String IZVPREDSEMAGCILJKP_MENU = "Cilj izvedbe predmeta u semestru u akademskoj godini";
	public static final String IZVPREDSEMAGCILJKP_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "IzvPredSemAGCiljKPFrame";
	/**
	 * Target of the grid IzvPredSemAGCiljKP lookup: its list frame.
	 */
	public static final String IZVPREDSEMAGCILJKP_LISTA_NAME = "izvPredSemAGCiljKP_lista";
	public static final String IZVPREDSEMAGCILJKP_LISTA_TITLE = "Lista-Cilj izvedbe predmeta u semestru u akademskoj godini";
	public static final String IZVPREDSEMAGCILJKP_LISTA_MENU = "Lista-Cilj izvedbe predmeta u semestru u akademskoj godini";
	public static final String IZVPREDSEMAGCILJKP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "IzvPredSemAGCiljKPListaFrame";
	/**
	 * The VrProvjera pair; its list values equal the list constants declared in VrProvjeraFrame.
	 */
	public static final String VRPROVJERA_NAME = "vrProvjera";
	public static final String VRPROVJERA_TITLE = "Vrste provjere";
	public static final String VRPROVJERA_MENU = "Vrste provjere";
	public static final String VRPROVJERA_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "VrProvjeraFrame";
	public static final String VRPROVJERA_LISTA_NAME = "vrProvjera_lista";
	public static final String VRPROVJERA_LISTA_TITLE = "Lista-Vrste provjere";
	public static final String VRPROVJERA_LISTA_MENU = "Lista-Vrste provjere";
	public static final String VRPROVJERA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "VrProvjeraListaFrame";
	protected VrProvjeraKPForm vrProvjeraKPForm;

	// Initialize
	protected void init() {
		// Fk and Pk arrays are built separately but hold identical paths in identical order, so
		// positions correspond: index 0 is F.sifPred in both, and index 4 is F.sifCiljKP.
		Object[] bfFkIzvPredSemAGCiljKP;
		Object[] bfPkIzvPredSemAGCiljKP;
		Object[] bfFkVrProvjera;
		Object[] bfPkVrProvjera;

		// Create form
		vrProvjeraKPForm = new VrProvjeraKPForm(this);
		addForm(vrProvjeraKPForm);
		addFrameComponent(vrProvjeraKPForm);
		bindList(VRPROVJERAKP_LISTA_NAME, VRPROVJERAKP_LISTA_TITLE,
				VRPROVJERAKP_LISTA_CLASS);

		// Bind lookups
		bfFkIzvPredSemAGCiljKP = new Object[] { "F.sifPred", "F.akGodina",
				"F.rbrIzvedba", "F.rbrElUstNast", "F.sifCiljKP" };
		// An edit to the five-path key has to be repeated here to keep the two arrays identical.
		bfPkIzvPredSemAGCiljKP = new Object[] { "F.sifPred", "F.akGodina",
				"F.rbrIzvedba", "F.rbrElUstNast", "F.sifCiljKP" };
		bfFkVrProvjera = new Object[] { "F.sifVrProvjera" };
		bfPkVrProvjera = new Object[] { "F.sifVrProvjera" };
		bindLookup("Lookup free", IZVPREDSEMAGCILJKP_TITLE,
				IZVPREDSEMAGCILJKP_NAME, IZVPREDSEMAGCILJKP_TITLE,
				IZVPREDSEMAGCILJKP_CLASS, vrProvjeraKPForm,
				bfFkIzvPredSemAGCiljKP, bfPkIzvPredSemAGCiljKP);
		// The grid lookup reuses both arrays from the free one, so the two bindings see the same
		// five paths.
		bindLookup("Lookup grid", IZVPREDSEMAGCILJKP_LISTA_TITLE,
				IZVPREDSEMAGCILJKP_LISTA_NAME,
				IZVPREDSEMAGCILJKP_LISTA_TITLE, IZVPREDSEMAGCILJKP_LISTA_CLASS,
				vrProvjeraKPForm, bfFkIzvPredSemAGCiljKP, bfPkIzvPredSemAGCiljKP);
		bindLookup("Lookup free", VRPROVJERA_TITLE, VRPROVJERA_NAME,
				VRPROVJERA_TITLE, VRPROVJERA_CLASS, vrProvjeraKPForm,
				bfFkVrProvjera, bfPkVrProvjera);
		bindLookup("Lookup grid", VRPROVJERA_LISTA_TITLE, VRPROVJERA_LISTA_NAME,
				VRPROVJERA_LISTA_TITLE, VRPROVJERA_LISTA_CLASS,
				vrProvjeraKPForm, bfFkVrProvjera, bfPkVrProvjera);
	}
}
