/*
 * Hosts the per-student form for setting courses to attended. It binds the form's list frame and
 * one lookup target, which is offered both as a single-record frame and as a list frame. init
 * creates and registers the form before any binding, because both lookup calls pass it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusNaOdslusanStudForm;

public class StatusNaOdslusanStudFrame extends ClassicFormFrame {

	public static final String STATUSNAODSLUSANSTUD_LISTA_NAME = "statusNaOdslusanStud_lista";
	public static final String STATUSNAODSLUSANSTUD_LISTA_TITLE = "Lista-Postavljanje statusa predmeta na odslušan za studenta";
	public static final String STATUSNAODSLUSANSTUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusNaOdslusanStudListaFrame";
	/**
	 * The class values are plain strings, so renaming KompIzvPredAkGodFrame or its list frame is
	 * not caught at compile time.
	 */
	public static final String KOMPIZVPREDAKGOD_NAME = "kompIzvPredAkGod";
	public static final String KOMPIZVPREDAKGOD_TITLE = "Komponenta izvedbe predmeta u akademskoj godini za semesar";
	public static final String KOMPIZVPREDAKGOD_MENU = "Komponenta izvedbe predmeta u akademskoj godini za semesar";
	public static final String KOMPIZVPREDAKGOD_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodFrame";
	public static final String KOMPIZVPREDAKGOD_LISTA_NAME = "kompIzvPredAkGod_lista";
	public static final String KOMPIZVPREDAKGOD_LISTA_TITLE = "Lista-Komponenta izvedbe predmeta u akademskoj godini za semesar";
	public static final String KOMPIZVPREDAKGOD_LISTA_MENU = "Lista-Komponenta izvedbe predmeta u akademskoj godini za semesar";
	public static final String KOMPIZVPREDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame";
	
	protected StatusNaOdslusanStudForm statusNaOdslusanStudForm;
	
	protected void init() {

		statusNaOdslusanStudForm = new StatusNaOdslusanStudForm(this);
		addForm(statusNaOdslusanStudForm);

		addFrameComponent(statusNaOdslusanStudForm);

		bindList(STATUSNAODSLUSANSTUD_LISTA_NAME, STATUSNAODSLUSANSTUD_LISTA_TITLE,STATUSNAODSLUSANSTUD_LISTA_CLASS);
		
		// The lookup key is composite: five fields, from F.sifPred through F.rbrElUstNast, listed
		// in the same order in both arrays.
		Object[] bfFkKompIzvPredAkGod = new Object[]{"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast"};
		Object[] bfPkKompIzvPredAkGod = new Object[]{"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast"};

		// The free and grid bindings share the same two arrays, so editing the key fields here
		// changes both lookups at once.
		bindLookup("Lookup free",  KOMPIZVPREDAKGOD_TITLE, KOMPIZVPREDAKGOD_NAME, KOMPIZVPREDAKGOD_MENU, KOMPIZVPREDAKGOD_CLASS, statusNaOdslusanStudForm, bfFkKompIzvPredAkGod, bfPkKompIzvPredAkGod);
		bindLookup("Lookup grid",  KOMPIZVPREDAKGOD_LISTA_TITLE, KOMPIZVPREDAKGOD_LISTA_NAME, KOMPIZVPREDAKGOD_LISTA_MENU, KOMPIZVPREDAKGOD_LISTA_CLASS, statusNaOdslusanStudForm, bfFkKompIzvPredAkGod, bfPkKompIzvPredAkGod);		
							
		}
}
