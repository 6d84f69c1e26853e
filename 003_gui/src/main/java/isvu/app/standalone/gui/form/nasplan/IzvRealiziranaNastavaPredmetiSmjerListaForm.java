/*
 * Lists course rows read-only in a grid, keyed by sifNasProgSmjer, with institution, course code,
 * abbreviation, name, two D/N flags, performance and component numbers, ECTS points, academic year
 * and semester. Course and component data come from sub-wrappers under kompIzvPredAkGod, and
 * program data comes from nasProgSmjer. The constructor builds the wrapper first, then binds the
 * fields, then calls addToForm; the fields must come after the wrapper because each binding reads
 * the wrapper assigned in setDefaultWrapper. isActionPermittedMD blocks insert, edit and delete
 * and passes every other action to GridForm.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiSmjerWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IzvRealiziranaNastavaPredmetiSmjerListaForm extends GridForm {
	/**
	 * Null until setDefaultWrapper assigns it; the bindings in setDefaultFormFields reach through
	 * it to kompIzvPredAkGod.pred and kompIzvPredAkGod.kompIzvPred.
	 */
	protected IzvRealiziranaNastavaPredmetiSmjerWrapper izvRealiziranaNastavaPredmetiSmjer;

	public IzvRealiziranaNastavaPredmetiSmjerListaForm(FormFrame frame) {
		this(frame, null);
	}

	public IzvRealiziranaNastavaPredmetiSmjerListaForm(FormFrame frame, String title) {
		super(frame, title);

		// Must precede setDefaultFormFields, since the field bindings dereference the wrapper set
		// here.
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern joins the nasProgSmjer path and the pred and kompIzvPred paths with
		// "|"; each of these sub-wrappers is also named in the fetch list below.
		rwec.setAttachPattern("/izvRealiziranaNastavaPredmetiSmjer/nasProgSmjer|"
				+ "/izvRealiziranaNastavaPredmetiSmjer/kompIzvPredAkGod/pred|"
				+ "/izvRealiziranaNastavaPredmetiSmjer/kompIzvPredAkGod/kompIzvPred");

		setWrapper(izvRealiziranaNastavaPredmetiSmjer = new IzvRealiziranaNastavaPredmetiSmjerWrapper(rwec));
		izvRealiziranaNastavaPredmetiSmjer.setDefaultOrderBy();
		// Besides the main wrapper, the fetch list includes the three attached sub-wrappers that
		// the columns read.
		setFetchFields(new Object[] { izvRealiziranaNastavaPredmetiSmjer,
				izvRealiziranaNastavaPredmetiSmjer.kompIzvPredAkGod.pred,
				izvRealiziranaNastavaPredmetiSmjer.kompIzvPredAkGod.kompIzvPred,
				izvRealiziranaNastavaPredmetiSmjer.nasProgSmjer });
	}

	public void setDefaultFormFields() {
		// The first column carries the program key sifNasProgSmjer; the other columns repeat the
		// institution and course data.
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa smjera",
				"", 0, this);
		addFormField(sifNasProgSmjerFF, izvRealiziranaNastavaPredmetiSmjer.sifNasProgSmjer, false);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 13, this);
		addFormField(sifVUFF, izvRealiziranaNastavaPredmetiSmjer.sifVU, false);

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 10, this);
		addFormField(sifPredFF, izvRealiziranaNastavaPredmetiSmjer.sifPred);

		FormField kratPredFF = new TextFormField("F.kratPred", "Kratica", "", 15, this);
		addFormField(kratPredFF, izvRealiziranaNastavaPredmetiSmjer.kompIzvPredAkGod.pred.kratPred);

		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv", "", 40, this);
		addFormField(nazPredFF, izvRealiziranaNastavaPredmetiSmjer.kompIzvPredAkGod.pred.nazPred);

		// These arrays are parallel by index ("D" maps to "Da" and the accept icon, "N" to "Ne"
		// and the error icon) and are shared by both combos below.
		String values[] = { "D", "N" };
		String displayValues[] = { "Da", "Ne" };
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		FormField polazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.polazeSe", "Polaže se", "",
				3, values, displayValues, new Icon[] { yesIcon, noIcon }, null, false, false, this);
		addFormField(polazeSeFF, izvRealiziranaNastavaPredmetiSmjer.kompIzvPredAkGod.pred.polazeSe);

		FormField ulaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ulaziProsjek",
				"Ulazi u prosjek", "", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, null,
				false, false, this);
		addFormField(ulaziProsjekFF, izvRealiziranaNastavaPredmetiSmjer.kompIzvPredAkGod.pred.ulaziProsjek);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 8, this);
		addFormField(rbrIzvedbaFF, izvRealiziranaNastavaPredmetiSmjer.rbrIzvedba);

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 12, this);
		addFormField(rbrKompIzvPredFF, izvRealiziranaNastavaPredmetiSmjer.rbrKompIzvPred);

		FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi", "", 4, this);
		addFormField(ECTSBodFF, izvRealiziranaNastavaPredmetiSmjer.kompIzvPredAkGod.kompIzvPred.ECTSBod);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 0, this);
		addFormField(akGodinaFF, izvRealiziranaNastavaPredmetiSmjer.akGodina, false, true);

		// A stored "1" displays as "Zimski" and a stored "2" as "Ljetni"; the two arrays must stay
		// in step.
		String valuesRbrElUstNast[] = { "1", "2" };
		String displayValuesRbrElUstNast[] = { "Zimski", "Ljetni" };

		FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast",
				"Semestar", "", 7, valuesRbrElUstNast, displayValuesRbrElUstNast, "1", false, this);
		addFormField(rbrElUstNastFF, izvRealiziranaNastavaPredmetiSmjer.rbrElUstNast);
	}

	// Read-only list: insert, edit and delete are not allowed
	@Override
	protected boolean isActionPermittedMD(String action) {
		// The action labels are compared exactly, including the shortcut text, so a label with
		// different wording is passed to the superclass.
		if (action.equals("Izmijeni (F9)") || action.equals("Unesi (F8)")
				|| action.equals("Obriši (F3)"))
			return false;
		else
			return super.isActionPermittedMD(action);
	}
}
