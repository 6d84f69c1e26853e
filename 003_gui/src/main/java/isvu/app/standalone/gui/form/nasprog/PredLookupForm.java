/*
 * Search form for looking up a course that refuses insert, change and delete. The wrapper with its
 * attached organisational units is set up first, then the fields bound to its columns, and
 * addToForm runs last. Before a query, the institution code and name are filled from the global
 * current institution and the cursor moves to the course code. Results are sorted by institution
 * code and then by course name. In data state, a double click on the web address field opens that
 * address in the browser.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.PredWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PredLookupForm extends FreeForm {

	protected PredWrapper pred;

	public PredLookupForm(FormFrame frame) {
		// Passes a null title on to the two-argument constructor.
		this(frame, null);
	}

	public PredLookupForm(FormFrame frame, String title) {
		super(frame, title);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// Uz predmet se pridružuju i njegove ustrojstvene jedinice
		rwec.setAttachPattern("/pred/orgJed" + "|" + "/pred/najUzaOrgJed" + "|"
		    + "/pred/orgJedIzv");

		// The expand constraint goes into the wrapper's constructor, so its attach pattern has to
		// be set before this line.
		setWrapper(pred = new PredWrapper(rwec));

		// Sorts by institution code first, so courses with the same code of institution are
		// ordered by name.
		wrapper.setOrderBy(new WrapperField[] { pred.sifVU, pred.nazPred });
	}

	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				5, this);
		addFormField(sifVUFF, pred.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed",
				"Naziv visokog učilišta", "", 29, this);
		addFormField(orgJedNazOrgJedFF, pred.orgJed.nazOrgJed);

		simpleLayoutAddNewline();

		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta",
				"", 5, this);
		addFormField(sifPredFF, pred.sifPred);

		simpleLayoutAddSpaces(11);

		FormField kratPredFF = new TextFormField("F.kratPred",
				"Kratica predmeta", "", 8, this);
		addFormField(kratPredFF, pred.kratPred);

		simpleLayoutAddNewline();

		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta",
				"", 35, this);
		addFormField(nazPredFF, pred.nazPred);

		simpleLayoutAddNewline();

		FormField ulaziProsjekFF;
		FormField polazeSeFF;

		// The two arrays are matched by position, so stored D shows as Da and stored N shows as
		// Ne; both yes/no fields share them.
		String[] values = { "D", "N" };
		String[] displayValues = { "Da", "Ne" };

		ImageIcon yesIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-error-round.png");

		// In GUI version 1 both flags get plain combo boxes two wide. In any other version they
		// are three wide and carry an accept or error icon, matched by position with D and N. Both
		// variants start at D.
		if (GUIApplicationContext.getGuiVersion() == 1) {

			ulaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ulaziProsjek", "Ulazi u prosjek", "", 2, values,
					displayValues, "D", false, this);

			addFormField(ulaziProsjekFF, pred.ulaziProsjek);

			polazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.polazeSe", "Polaže se", "", 2, values, displayValues,
					"D", false, this);

			addFormField(polazeSeFF, pred.polazeSe);

		} else {

			ulaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ulaziProsjek", "Ulazi u prosjek", "", 3, values,
					displayValues, new Icon[] { yesIcon, noIcon }, "D",
					false, false, this);

			addFormField(ulaziProsjekFF, pred.ulaziProsjek);

			polazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.polazeSe", "Polaže se", "", 3, values, displayValues,
					new Icon[] { yesIcon, noIcon }, "D", false, false, this);

			addFormField(polazeSeFF, pred.polazeSe);

		}

		FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi",
				"", 5, this);
		addFormField(ECTSBodFF, pred.ECTSBod);

		simpleLayoutAddNewline();

		FormField sifNajUzaOrgJedFF = new TextFormField("F.sifNajUzaOrgJed",
				"Najuža ustrojst. jedinica predmeta", "", 5, this);
		addFormField(sifNajUzaOrgJedFF, pred.sifNajUzaOrgJed);

		FormField najUzaOrgJedNazOrgJedFF = new TextFormField(
				"F.najUzaOrgJedNazOrgJed", "", "", 29, this);
		// The unit name is read through the najUzaOrgJed row, one of the three paths in the attach
		// pattern; orgJed.nazOrgJed above relies on it in the same way.
		addFormField(najUzaOrgJedNazOrgJedFF, pred.najUzaOrgJed.nazOrgJed);

		simpleLayoutAddNewline();

		FormField akGodinaPrvaFF = new TextFormField("F.akGodinaPrva",
				"Predmet se predavao od ak. god.", "", 5, this);
		addFormField(akGodinaPrvaFF, pred.akGodinaPrva);

		FormField akGodinaPrva2FF = new TextFormField("F.akGodinaPrva2", "/",
				"", 5, this);
		addFormField(akGodinaPrva2FF, pred.akGodinaPrva2);

		simpleLayoutAddSpaces(1);

		FormField akGodinaZadnjaFF = new TextFormField("F.akGodinaZadnja",
				"do ak. god.", "", 5, this);
		addFormField(akGodinaZadnjaFF, pred.akGodinaZadnja);

		FormField akGodinaZadnja2FF = new TextFormField("F.akGodinaZadnja2",
				"/", "", 5, this);
		addFormField(akGodinaZadnja2FF, pred.akGodinaZadnja2);

		simpleLayoutAddNewline();

		FormField urlPredFF = new TextFormField("F.urlPred",
				"Web adresa predmeta", "", 35, this);
		// The tooltip explains the double click that onDoubleClick handles for this field.
		urlPredFF.addToolTip(FSA.DATA,
				"Dvostruki klik vodi na www stranicu");
		addFormField(urlPredFF, pred.urlPred);

		simpleLayoutAddNewline();

		FormField komentarPredFF = new TextFormField("F.komentarPred",
				"Komentar", "", 35, this);
		addFormField(komentarPredFF, pred.komentarPred);

	}

	/**
	 * Compares against the full button labels, including the key hint, so any renamed label must
	 * also be changed here. Only these three actions are refused, and every other action is
	 * decided by the superclass.
	 */
	protected boolean isActionPermittedLookup(String action) {
		if (action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)")
				|| action.equals("Unesi (F8)"))
			return false;
		return super.isActionPermittedLookup(action);
	}

	/**
	 * Prefills the institution code and name from Globals.temUstanova, so a lookup starts
	 * restricted to the current institution. wrapperToForm then runs, and focus lands on the
	 * course code for the user's own criteria.
	 */
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"),
				Globals.temUstanova.nazOrgJed);

		wrapperToForm();
		moveFocus(getFormField("F.sifPred"));

	}


	public void onDoubleClick(FormField ff) {
		// Reacts only to the web address field, and only in data state. The field's stored string
		// is handed to the browser unchanged.
		if (ff.getName().equals("F.urlPred") && fsa.isDataState()) {
			OSCall.startBrowser(ff.getWrapperField().getString());
		}
	}

}
