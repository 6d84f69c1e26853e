/*
 * Lists course rows read-only in a grid, with code, abbreviation, name, two D/N flags, performance
 * and component numbers, ECTS points, academic year and semester, pulling course and component
 * data from sub-wrappers under kompIzvPredAkGod. The constructor builds the wrapper with its
 * attach pattern, ordering and fetch list, then binds the form fields, then calls addToForm. That
 * order is required because each field binding reads the wrapper assigned in setDefaultWrapper.
 * isActionPermittedMD refuses insert, edit and delete and passes every other action to GridForm.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IzvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm extends GridForm {
	/**
	 * Assigned only in setDefaultWrapper; every form field binds to it or to its nested
	 * sub-wrappers, so it is null until that method has run.
	 */
	protected IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper izvRealiziranaNastavaPredmetiNajuzaOrgJed;

	public IzvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm(FormFrame frame) {
		this(frame, null);
	}

	public IzvRealiziranaNastavaPredmetiNajuzaOrgJedListaForm(FormFrame frame, String title) {
		super(frame, title);

		// Must come before setDefaultFormFields, which dereferences the wrapper assigned here;
		// swapping the two calls would throw a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three paths are joined with "|": the head record, and the pred and kompIzvPred rows
		// under kompIzvPredAkGod.
		rwec.setAttachPattern("/izvRealiziranaNastavaPredmetiNajuzaOrgJed/izvRealiziranaNastavaPredmetiNajuzaOrgJedGlava|"
				+ "/izvRealiziranaNastavaPredmetiNajuzaOrgJed/kompIzvPredAkGod/pred|"
				+ "/izvRealiziranaNastavaPredmetiNajuzaOrgJed/kompIzvPredAkGod/kompIzvPred");

		// Assigns the field and registers the same instance with the form in one expression, so
		// the form and the field bindings below share one wrapper.
		setWrapper(izvRealiziranaNastavaPredmetiNajuzaOrgJed = new IzvRealiziranaNastavaPredmetiNajuzaOrgJedWrapper(
				rwec));
		izvRealiziranaNastavaPredmetiNajuzaOrgJed.setDefaultOrderBy();
		// The fetch list names the main wrapper plus the pred and kompIzvPred sub-wrappers whose
		// fields the grid columns read.
		setFetchFields(new Object[] {
				izvRealiziranaNastavaPredmetiNajuzaOrgJed,
				izvRealiziranaNastavaPredmetiNajuzaOrgJed.kompIzvPredAkGod.pred,
				izvRealiziranaNastavaPredmetiNajuzaOrgJed.kompIzvPredAkGod.kompIzvPred });
	}

	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 0, this);
		addFormField(sifVUFF, izvRealiziranaNastavaPredmetiNajuzaOrgJed.sifVU, false);

		FormField sifNajuzaOrgJedFF = new TextFormField("F.sifNajuzaOrgJed", "Najuža ustr. jedinica", "",
				0, this);
		addFormField(sifNajuzaOrgJedFF, izvRealiziranaNastavaPredmetiNajuzaOrgJed.sifNajuzaOrgJed, false);

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 10, this);
		addFormField(sifPredFF, izvRealiziranaNastavaPredmetiNajuzaOrgJed.sifPred);

		FormField kratPredFF = new TextFormField("F.kratPred", "Kratica", "", 15, this);
		addFormField(kratPredFF, izvRealiziranaNastavaPredmetiNajuzaOrgJed.kompIzvPredAkGod.pred.kratPred);

		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv", "", 40, this);
		addFormField(nazPredFF, izvRealiziranaNastavaPredmetiNajuzaOrgJed.kompIzvPredAkGod.pred.nazPred);

		// values, displayValues and the icon array are parallel by index: "D" shows as "Da" with
		// the accept icon and "N" as "Ne" with the error icon. Reordering one array alone would
		// mismatch labels, and both combos below reuse these arrays.
		String values[] = { "D", "N" };
		String displayValues[] = { "Da", "Ne" };
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		FormField polazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.polazeSe", "Polaže se", "",
				3, values, displayValues, new Icon[] { yesIcon, noIcon }, null, false, false, this);
		addFormField(polazeSeFF, izvRealiziranaNastavaPredmetiNajuzaOrgJed.kompIzvPredAkGod.pred.polazeSe);

		FormField ulaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ulaziProsjek",
				"Ulazi u prosjek", "", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, null,
				false, false, this);
		addFormField(ulaziProsjekFF, izvRealiziranaNastavaPredmetiNajuzaOrgJed.kompIzvPredAkGod.pred.ulaziProsjek);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 8, this);
		addFormField(rbrIzvedbaFF, izvRealiziranaNastavaPredmetiNajuzaOrgJed.rbrIzvedba);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 12, this);
		addFormField(rbrKompIzvPredFF, izvRealiziranaNastavaPredmetiNajuzaOrgJed.rbrKompIzvPred);

		FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 4, this);
		addFormField(ECTSBodFF, izvRealiziranaNastavaPredmetiNajuzaOrgJed.kompIzvPredAkGod.kompIzvPred.ECTSBod);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 0, this);
		addFormField(akGodinaFF, izvRealiziranaNastavaPredmetiNajuzaOrgJed.akGodina, false, true);

		// Also parallel by index: a stored "1" is shown as "Zimski" and a stored "2" as "Ljetni".
		String valuesRbrElUstNast[] = { "1", "2" };
		String displayValuesRbrElUstNast[] = { "Zimski", "Ljetni" };

		FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast",
				"Semestar", "", 7, valuesRbrElUstNast, displayValuesRbrElUstNast, "1", false, this);
		addFormField(rbrElUstNastFF, izvRealiziranaNastavaPredmetiNajuzaOrgJed.rbrElUstNast, false, true);
	}

	// Read-only list: insert, edit and delete are not allowed
	@Override
	protected boolean isActionPermittedMD(String action) {
		// The labels must match exactly, including the key hint in parentheses; an action with any
		// other text falls through to the superclass.
		if (action.equals("Izmijeni (F9)") || action.equals("Unesi (F8)")
				|| action.equals("Obriši (F3)"))
			return false;
		else
			return super.isActionPermittedMD(action);
	}
}
