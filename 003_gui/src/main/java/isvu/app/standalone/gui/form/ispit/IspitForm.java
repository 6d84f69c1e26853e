/*
 * Builds a query-only Swing form over exam rows, bound to an IspitWrapper that also pulls in the
 * related term, subject, institution, student and examiner rows. The constructor sets up the
 * wrapper, lays out fields bound to wrapper columns in flow order, then calls addToForm. Before
 * each query the institution code and names are filled in from Globals.temUstanova and focus moves
 * to the subject code. Insert, modify and delete actions are refused, so the form only searches
 * and displays.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.ispit.IspitWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class IspitForm extends FreeForm {

	/**
	 * Holds the same object that setWrapper receives, so the field bindings below can reach nested
	 * columns such as ispit.rok.pred.sifVU through it.
	 */
	protected IspitWrapper ispit;

	/**
	 * Sakriveno od GUI-ja
	 */
	private IntegerField currentSifVU = new IntegerField();

	public IspitForm(FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields, which dereferences ispit on nearly every line;
		// swapping the calls would throw a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// Paths are joined with "|" and each starts at /ispit; they name the related rows whose
		// columns the fields below display, for example /ispit/osobaUstU/osoba for the oral
		// examiner's name.
		rwec
				.setAttachPattern("/ispit|/ispit/rok/pred/orgJed/genOrgJed|"
						+ "/ispit/rok/vrstaRok|/ispit/studVU/stud|"
						+ "/ispit/osobaUstP/osoba|/ispit/osobaUstU/osoba");

		// Assigning inside the call keeps ispit and the inherited wrapper pointing at one object,
		// which the next line relies on.
		setWrapper(ispit = new IspitWrapper(rwec));
		// The two arrays are parallel and must stay the same length: rows sort by institution,
		// subject and student ascending, but by term date descending, so the newest term comes
		// first within a subject.
		wrapper.setOrderBy(new WrapperField[] { ispit.rok.pred.sifVU,
				ispit.sifPred, ispit.datumRok, ispit.JMBAG}, new String[] {
				"ASC", "ASC", "DESC", "ASC"});
	}

	public void setDefaultFormFields() {

		ImageIcon yesIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-error-round.png");

		// The first argument is the name later passed to getFormField, so names such as "F.nazVU"
		// and "F.sifPred" must match the lookups in prikaziCurrentVU and beforeQuery.
		FormField ispitSifVUFF = new TextFormField("F.sifVU",
				"Visoko učilište", "", 5, this);
		addFormField(ispitSifVUFF, ispit.rok.pred.sifVU);
		ispitSifVUFF.setDefaultToolTip("Šifra");

		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 32, this);
		addFormField(nazVUFF, ispit.rok.pred.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");

		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "", "", 15, this);
		addFormField(orgJedNazGenOrgJedFF,
				ispit.rok.pred.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

		// Fields are placed in call order; this starts a new row, so moving an addFormField call
		// moves the field on screen.
		simpleLayoutAddNewline();

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 6,
				this);
		addFormField(sifPredFF, ispit.sifPred);
		sifPredFF.setDefaultToolTip("Šifra");

		FormField nazPredFF = new TextFormField("F.nazPred", "", "", 34, this);
		addFormField(nazPredFF, ispit.rok.pred.nazPred);
		nazPredFF.setDefaultToolTip("Naziv");

		FormField predKratPredFF = new TextFormField("F.predKratPred", "", "",
				12, this);
		addFormField(predKratPredFF, ispit.rok.pred.kratPred);
		predKratPredFF.setDefaultToolTip("Kratica");

		simpleLayoutAddNewline();

		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "",
				8, this);
		addFormField(datumRokFF, ispit.datumRok);

		// GUI version 1 shows the term type as two text fields, code and description; any other
		// version uses one catalog combo, with two spaces first to keep alignment.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField ispitOznVrstaRokFF = new TextFormField(
					"F.ispitOznVrstaRok", "Vrsta roka", "", 2, this);
			addFormField(ispitOznVrstaRokFF, ispit.rok.oznVrstaRok);

			FormField vrstaRokOpisVrstaRokFF = new TextFormField(
					"F.vrstaRokOpisVrstaRok", "", "", 20, this);
			addFormField(vrstaRokOpisVrstaRokFF,
					ispit.rok.vrstaRok.opisVrstaRok);
		} else {
			simpleLayoutAddSpaces(2);

			FormField ispitOznVrstaRokFF = CatalogComboBoxFormFieldHelper
					.createComboBoxFormField("F.ispitOznVrstaRok",
							"Vrsta roka", "", 15,
							ispit.rok.vrstaRok.oznVrstaRok,
							ispit.rok.vrstaRok.opisVrstaRok, false, true,
							new WrapperField[] { ispit.rok.vrstaRok.oznVrstaRok },
							new String[] { "ASC" }, null, this);
			// The combo reads its choices from vrstaRok but is bound to rok.oznVrstaRok, so the
			// chosen code lands on the term row.
			addFormField(ispitOznVrstaRokFF, ispit.rok.oznVrstaRok);

		}

		// Parallel arrays: the stored value "D" is shown as "Da" and "N" as "Ne". They are reused
		// by the locked-term, exam-valid and complaint combos.
		String[] values = { "D", "N" };
		String[] displayValues = { "Da", "Ne" };

		if (GUIApplicationContext.getGuiVersion() == 1) {
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznZakljuc", "Rok zaključan", "", 2, values,
					displayValues, "N", false, this), ispit.rok.oznZakljuc);
		} else {
			simpleLayoutAddSpaces(2);

			// The icon array is given in the same order as values, so yesIcon goes with "D" and
			// noIcon with "N"; the default stays "N".
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznZakljuc", "Rok zaključan", "", 3, values,
					displayValues, new Icon[] { yesIcon, noIcon }, "N", false,
					false, this), ispit.rok.oznZakljuc);
		}

		simpleLayoutAddNewline();

		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
		addFormField(JMBAGFF, ispit.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");

		FormField studImeStudFF = new TextFormField("F.studImeStud", "", "", 14,
				this);
		addFormField(studImeStudFF, ispit.studVU.stud.imeStud);
		studImeStudFF.setDefaultToolTip("Ime studenta");

		FormField studPrezStudFF = new TextFormField("F.studPrezStud", "", "",
				20, this);
		addFormField(studPrezStudFF, ispit.studVU.stud.prezStud);
		studPrezStudFF.setDefaultToolTip("Prezime studenta");

		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "", "",
				9, this);
		addFormField(mbrStudStariFF, ispit.studVU.mbrStudStari);
		mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");

		simpleLayoutAddNewline();

		FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz", "Rbr. izlaska",
				"", 3, this);
		addFormField(rbrIzlazFF, ispit.rbrIzlaz);

		simpleLayoutAddSpaces(7);

		// Stored codes P and U are shown as "pismenog" and "usmenog"; the combo starts on "P".
		String[] values1 = { "P", "U" };
		String[] displayValues1 = { "pismenog", "usmenog" };

		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.imaOslob", "Oslobođen od", "", 5, values1, displayValues1,
				"P", false, this), ispit.imaOslob);

		simpleLayoutAddSpaces(3);

		// Three parallel codes with "P" as default; a new reason needs an entry in both arrays at
		// the same index.
		String[] values2 = { "P", "Ž", "R" };
		String[] displayValues2 = { "pravilo", "žalba", "rješenje" };

		addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.ispitPredPovj", "Razlog ispita pred povj.", "", 5, values2,
				displayValues2, "P", false, this), ispit.ispitPredPovj);

		simpleLayoutAddNewline();

		FormField rbrIzlazUAkGodFF = new TextFormField("F.rbrIzlazUAkGod",
				"Rbr. izlaska u ak. godini", "", 3, this);
		addFormField(rbrIzlazUAkGodFF, ispit.rbrIzlazUAkGod);

		simpleLayoutAddSpaces(36);

		if (GUIApplicationContext.getGuiVersion() == 1) {
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ispitVazi", "Ispit vrijedi", "", 2, values,
					displayValues, "D", false, this), ispit.ispitVazi);
		} else {
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ispitVazi", "Ispit vrijedi", "", 3, values,
					displayValues, new Icon[] { yesIcon, noIcon }, "D", false,
					false, this), ispit.ispitVazi);

		}

		simpleLayoutAddNewline();

		simpleLayoutAddSpaces(40);

		FormField akGodPrviUpisNaVUFF = new TextFormField(
				"F.akGodPrviUpisNaVU", "Ak.godina prvog upisa na VU", "", 5,
				this);
		addFormField(akGodPrviUpisNaVUFF, ispit.akGodPrviUpisNaVU);

		// A negative space count is passed before the "/" field, placing the second year close to
		// the first as a pair.
		simpleLayoutAddSpaces(-1);

		FormField akGodPrviUpisNaVU2FF = new TextFormField(
				"F.akGodPrviUpisNaVU2", "/", "", 5, this);
		addFormField(akGodPrviUpisNaVU2FF, ispit.akGodPrviUpisNaVU2);

		simpleLayoutAddNewline(2);

		// These labels are placed at explicit positions, not in flow; the second coordinate
		// differs per GUI version because the rows above are spaced differently.
		JLabel labela2 = new FormLabel("Djelatnik");
		JLabel labela3 = new FormLabel("Ocjena");

		if (GUIApplicationContext.getGuiVersion() == 1) {

			addFormLabel(labela2, 8, 17, 8, 1);
			addFormLabel(labela3, 8, 48, 10, 1);
		} else {
			addFormLabel(labela2, 8, 14, 8, 1);
			addFormLabel(labela3, 8, 46, 10, 1);
		}

		FormField ispitOznDjelPismeniFF = new TextFormField(
				"F.ispitOznDjelPismeni", "Pismeni dio:", "", 5, this);
		addFormField(ispitOznDjelPismeniFF, ispit.oznDjelPismeni);

		FormField imeDjelPismeniFF = new TextFormField("F.imeDjelPismeni", "",
				"", 10, this);
		addFormField(imeDjelPismeniFF, ispit.osobaUstP.osoba.imeOsoba);
		imeDjelPismeniFF.setDefaultToolTip("Ime");

		FormField prezDjelPismeniFF = new TextFormField("F.prezDjelPismeni", "",
				"", 14, this);
		addFormField(prezDjelPismeniFF, ispit.osobaUstP.osoba.prezOsoba);
		prezDjelPismeniFF.setDefaultToolTip("Prezime");

		FormField kratOcjenaPZaVUFF = new TextFormField("F.kratOcjenaPZaVU",
				"", "", 3, this);
		addFormField(kratOcjenaPZaVUFF, ispit.kratOcjenaPZaVU);

		// Declared outside the branches so the single addFormField call after them binds whichever
		// variant was built.
		FormField ispitOznReklamFF;

		if (GUIApplicationContext.getGuiVersion() == 1) {
			ispitOznReklamFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.ispitOznReklam",
							"Reklamacija uvažena", "", 2, values,
							displayValues, "N", false, this);
		} else {
			simpleLayoutAddSpaces(-1);

			ispitOznReklamFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.ispitOznReklam", "Reklamacija uvažena", "", 3, values,
					displayValues, new Icon[] { yesIcon, noIcon }, "N", false,
					false, this);
		}
		addFormField(ispitOznReklamFF, ispit.oznReklam);

		simpleLayoutAddNewline();

		FormField ispitOznDjelUsmeniFF = new TextFormField(
				"F.ispitOznDjelUsmeni", "Usmeni dio:", "", 5, this);
		addFormField(ispitOznDjelUsmeniFF, ispit.oznDjelUsmeni);

		FormField imeDjelUsmeniFF = new TextFormField("F.imeDjelUsmeni", "", "",
				10, this);
		addFormField(imeDjelUsmeniFF, ispit.osobaUstU.osoba.imeOsoba);
		imeDjelUsmeniFF.setDefaultToolTip("Ime");

		FormField prezDjelUsmeniFF = new TextFormField("F.prezDjelUsmeni", "",
				"", 14, this);
		addFormField(prezDjelUsmeniFF, ispit.osobaUstU.osoba.prezOsoba);
		prezDjelUsmeniFF.setDefaultToolTip("Prezime");

		FormField kratOcjenaUZaVUFF = new TextFormField("F.kratOcjenaUZaVU", "",
				"", 3, this);
		addFormField(kratOcjenaUZaVUFF, ispit.kratOcjenaUZaVU);
		// This is the only field in the form with an explicit setQueryEnabled(true) call.
		kratOcjenaUZaVUFF.setQueryEnabled(true);

		simpleLayoutAddSpaces(2);

		FormField ispitDatumIspitFF = new TextFormField("F.ispitDatumIspit",
				"Datum ispita", "", 8, this);
		addFormField(ispitDatumIspitFF, ispit.datumIspit);

		simpleLayoutAddNewline();

	}

	/**
	 * Reads the institution code from Globals on every call, so a change there shows up at the
	 * next query.
	 */
	private final void postaviDefaultCurrentVU() {
		currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
	}

	/**
	 * Writes the code into the wrapper's sifVU and sets the two name fields from the same global
	 * institution before wrapperToForm pushes the wrapper values to the screen.
	 */
	private final void prikaziCurrentVU() {
		ispit.rok.pred.sifVU.setValue(currentSifVU.getValue());

		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),
				Globals.temUstanova.genOrgJed.nazOrgJed);

		wrapperToForm();
	}

	@Override
	public void beforeQuery() {

		// The default code must be set before prikaziCurrentVU copies it into the wrapper.
		postaviDefaultCurrentVU();
		prikaziCurrentVU();
		moveFocus(getFormField("F.sifPred"));
	}

	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Matches on exact action text including the key hint, so renaming one of these actions
		// would make it permitted again; every other action goes to the superclass.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")
				|| action.equals("Obriši (F3)"))
			return false;
		else
			return super.isActionPermittedRoot(action);
	}

}
