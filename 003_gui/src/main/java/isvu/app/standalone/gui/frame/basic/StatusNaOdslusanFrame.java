package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.StatusNaOdslusanForm;

/**
 * Forma za postavljanje statusa upisanog predmeta na odslušan.
 */
public class StatusNaOdslusanFrame extends ClassicFormFrame {
	public static final String STATUSNAODSLUSAN_LISTA_NAME = "statusNaOdslusan_lista";
	public static final String STATUSNAODSLUSAN_LISTA_TITLE = "Lista-Postavljanje statusa upisanog predmeta na odslušan";
	public static final String STATUSNAODSLUSAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatusNaOdslusanListaFrame";
	public static final String IZVPRED_NAME = "izvPred";
	public static final String IZVPRED_TITLE = "Izvedba predmeta";
	public static final String IZVPRED_MENU = "Izvedba predmeta";
	/**
	 * The free lookup for course delivery opens a frame from the nasprog package, while the grid
	 * lookup opens IzvPredListaFrame from this package.
	 */
	public static final String IZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
	public static final String IZVPRED_LISTA_NAME = "izvPred-lista";
	public static final String IZVPRED_LISTA_TITLE = "Lista-Izvedba predmeta";
	public static final String IZVPRED_LISTA_MENU = "Lista-Izvedba predmeta";
	public static final String IZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvPredListaFrame";

	protected StatusNaOdslusanForm statusNaOdslusanForm;

	/**
	 * Defaultni konstruktor.
	 */
	public StatusNaOdslusanFrame() {
		// ID za pozivanje pomoći
		this.setHelpIDString("ID_statusNaOdslusan");
	}

	/**
	 * Metoda inicijalizira formu za postavljanje statusa upisanog predmeta
	 * na odslušan, dodaje je na prozor i definira dijete-lookupove.
	 */
	protected void init() {
		// The form is created and registered before the lookups are bound, because bindLookup and
		// customizeOpening both use it.
		statusNaOdslusanForm = new StatusNaOdslusanForm(this);
		addForm(statusNaOdslusanForm);
		addFrameComponent(statusNaOdslusanForm);

		bindList(STATUSNAODSLUSAN_LISTA_NAME, STATUSNAODSLUSAN_LISTA_TITLE,
				STATUSNAODSLUSAN_LISTA_CLASS);

		// Course delivery has a composite key, so both arrays keep sifPred and rbrIzvedba in the
		// same order.
		Object[] bfFkIzvPred = new Object[]{"F.sifPred", "F.rbrIzvedba"};
		Object[] bfPkIzvPred = new Object[]{"F.sifPred", "F.rbrIzvedba"};

		// Only the free lookup passes the extra argument "izvPredLista".
		bindLookup("Lookup free", IZVPRED_TITLE, IZVPRED_NAME,
				IZVPRED_MENU, IZVPRED_CLASS, statusNaOdslusanForm,
				"izvPredLista", bfFkIzvPred, bfPkIzvPred);
		bindLookup("Lookup grid", IZVPRED_LISTA_TITLE,
				IZVPRED_LISTA_NAME, IZVPRED_LISTA_MENU, IZVPRED_LISTA_CLASS,
				statusNaOdslusanForm, bfFkIzvPred, bfPkIzvPred);
	}
	
	/**
	 * Pri otvaranju lookupa izvedbe predmeta postavlja QBE uvjet na vu iz
	 * forme (ako je zadano) i dodatni uvjet na predmete koje je dopušteno
	 * mijenjati.
	 */
	protected void customizeOpening() {
		// lastChild is the child frame that is being opened, and its default form is cast to
		// ClassicForm so its fields and wrapper can be reached.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		// Only the free course-delivery lookup gets these filters, and the grid lookup under
		// IZVPRED_LISTA_NAME opens without them.
		if (lastChild.getName().equals(IZVPRED_NAME)) {
			WrapperField wf1 = statusNaOdslusanForm.getFormField("F.sifVU")
					.getWrapperField();
			WrapperField wf2 = childForm
					.getFormField("F.sifVU").getWrapperField();	
			// If F.sifVU is empty, the child's QBE is left unchanged, so only the predefined
			// condition applies.
			if (!wf1.isNull())  // postavi QBE na trenutnu vu - nije prazna
				wf2.setQbeString(wf1.getValue().toString());	
			
			// This text becomes a predefined where part, so the child form lists only courses for
			// which mozeMijenjatiPred returns 1.
			String dodatniUvjet = "  mozeMijenjatiPred (--table--.sifPred) = 1";
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
		
		}}
}
