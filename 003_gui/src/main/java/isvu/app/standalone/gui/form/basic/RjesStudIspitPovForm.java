/*
 * A Swing form for records bound to a RjesStudIspitPovWrapper, laying out its fields and the
 * related subject, exam-period and student data. The constructor builds the wrapper, then the
 * fields bound to it, then adds everything to the form. beforeQuery and beforeInsert pre-fill the
 * institution, subject, student and date, either from user properties or from the default
 * institution in Globals. afterFieldInput looks up the exam period's type and lock flag by SQL
 * once both subject and date are set. afterInsertCheck asks for confirmation and then stamps the
 * login, the time and the record's sifVU. The field currentSifVU holds the chosen institution
 * between these steps.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RjesStudIspitPovWrapper;
import isvu.db.wrapper.basic.RokWrapper;

import java.awt.Color;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Rješenje o provođenju ispita pred povjerenstvom
 *
 */
@SuppressWarnings("serial")
public class RjesStudIspitPovForm extends FreeForm {

	/**
	 * Created in setDefaultWrapper; every field binding in setDefaultFormFields dereferences it,
	 * so it must be set first.
	 */
	protected RjesStudIspitPovWrapper rjesStudIspitPov;

	/**
	 * Holds the chosen institution code: the default from Globals or the user's entry in F.sifVU.
	 * prikaziCurrentVU copies it back into the wrapper, so the choice comes back after the subject
	 * code is cleared.
	 */
	private IntegerField currentSifVU = new IntegerField();

	public RjesStudIspitPovForm(FormFrame frame) {
		super(frame);

		// The order is required, because setDefaultFormFields reads rjesStudIspitPov, which is
		// still null until this call returns.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Lists the related wrapper paths loaded with each row; the fields below read values
		// through pred.orgJed, ispit.rok.vrstaRok, ispit.studVU and studOP, which these paths
		// cover.
		rwec.setAttachPattern("/rjesStudIspitPov|/rjesStudIspitPov/ispit|/rjesStudIspitPov/ispit/studVU" +
				"|/rjesStudIspitPov/pred/orgJed|/rjesStudIspitPov/pred/orgJed/genOrgJed" +
				"|/rjesStudIspitPov/ispit/rok/vrstaRok|/rjesStudIspitPov/studOP");

		setWrapper(rjesStudIspitPov = new RjesStudIspitPovWrapper(rwec));

		// Sorts by sifVU, sifPred and JMBAG ascending and datumRok descending. Within one
		// institution and subject the newest dates come first, and students are ordered within
		// each date.
		rjesStudIspitPov.setOrderBy(new WrapperField[] { rjesStudIspitPov.sifVU, 
				rjesStudIspitPov.sifPred, rjesStudIspitPov.datumRok, 
				rjesStudIspitPov.JMBAG}, new String[] { "ASC", "ASC", "DESC", "ASC" });
	}

	public void setDefaultFormFields() {
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		FormField sifRjesStudIspitPovFF = new TextFormField(
				"F.sifRjesStudIspitPov", "Šifra rješenja o oslobođenju", "", 4, this);
		addFormField(sifRjesStudIspitPovFF, rjesStudIspitPov.sifRjesStudIspitPov, false);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				6, this);
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
		// Bound to the subject's sifVU rather than the record's own sifVU; afterInsertCheck copies
		// this value into rjesStudIspitPov.sifVU before saving.
		addFormField(sifVUFF, rjesStudIspitPov.pred.sifVU);
		sifVUFF.setInputEnabled(true);

		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 37, this);
		nazVUFF.setDefaultToolTip("Naziv visokog učilišta");
		addFormField(nazVUFF, rjesStudIspitPov.pred.orgJed.nazOrgJed);
		nazVUFF.setUserDefinedReportLongName("Naziv VU");

		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "", "", 20, this);
		addFormField(orgJedNazGenOrgJedFF, rjesStudIspitPov.pred.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportShortName("nazGenOrgJed");

		simpleLayoutAddNewline();

		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 8, this);
		addFormField(sifPredFF, rjesStudIspitPov.sifPred);
		sifPredFF.setDefaultToolTip("Šifra predmeta");
		// sifPred, datumRok and JMBAG identify the exam the record belongs to, so they cannot be
		// changed on update.
		sifPredFF.setUpdateEnabled(false);

		FormField nazPredFF = new TextFormField("F.nazPred", "", "", 44, this);
		addFormField(nazPredFF, rjesStudIspitPov.pred.nazPred);
		nazPredFF.setDefaultToolTip("Naziv predmeta");

		FormField predKratPredFF = new TextFormField("F.predKratPred", "", "", 11, this);
		addFormField(predKratPredFF, rjesStudIspitPov.pred.kratPred);
		predKratPredFF.setDefaultToolTip("Kratica predmeta");

		simpleLayoutAddNewline();

		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 8, this);
		addFormField(datumRokFF, rjesStudIspitPov.datumRok);
		datumRokFF.setUpdateEnabled(false);

		FormField ispitOznVrstaRokFF;
		// GUI version 1 shows the period type as a code field plus a description field. Other
		// versions use one catalog combo box of code and description, sorted by code ascending and
		// preceded by three layout spaces.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			ispitOznVrstaRokFF = new TextFormField("F.oznVrstaRok",
					"Vrsta roka", "", 2, this);
			addFormField(ispitOznVrstaRokFF, rjesStudIspitPov.ispit.rok.oznVrstaRok);

			FormField vrstaRokOpisVrstaRokFF = new TextFormField(
					"F.opisVrstaRok", "", "", 18, this);
			addFormField(vrstaRokOpisVrstaRokFF, rjesStudIspitPov.ispit.rok.vrstaRok.opisVrstaRok);
		} else {
			simpleLayoutAddSpaces(3);
			ispitOznVrstaRokFF = CatalogComboBoxFormFieldHelper
					.createComboBoxFormField(
							"F.oznVrstaRok",
							"Vrsta roka",
							"",
							15,
							rjesStudIspitPov.ispit.rok.vrstaRok.oznVrstaRok,
							rjesStudIspitPov.ispit.rok.vrstaRok.opisVrstaRok,
							false,
							true,
							new WrapperField[] { rjesStudIspitPov.ispit.rok.vrstaRok.oznVrstaRok },
							new String[] { "ASC" }, null, this);
			addFormField(ispitOznVrstaRokFF, rjesStudIspitPov.ispit.rok.oznVrstaRok);
		}

		// The period type is never typed in: afterFieldInput fills it from the database lookup.
		ispitOznVrstaRokFF.setUpdateEnabled(false);
		ispitOznVrstaRokFF.setInputEnabled(false);

		simpleLayoutAddSpaces(8);

		// Stores D or N, shows Da or Ne and defaults to N; the non-1 GUI version adds an icon for
		// each value.
		String values[] = { "D", "N" };
		String displayValues[] = { "Da", "Ne" };

		if (GUIApplicationContext.getGuiVersion() == 1) {
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznZakljuc", "Rok zaključan", "", 4, values, displayValues,
					"N", false, this), rjesStudIspitPov.ispit.rok.oznZakljuc);
		} else {
			simpleLayoutAddSpaces(3);

			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznZakljuc", "Rok zaključan", "", 4, values, displayValues,
					new Icon[] { yesIcon, noIcon }, "N", false, false, this), rjesStudIspitPov.ispit.rok.oznZakljuc);
		}

		simpleLayoutAddNewline();

		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 8, this);
		addFormField(JMBAGFF, rjesStudIspitPov.JMBAG);
		JMBAGFF.setUpdateEnabled(false);

		FormField imeStudFF = new TextFormField("F.imeStud", "", "", 19, this);
		addFormField(imeStudFF, rjesStudIspitPov.studOP.imeStud);
		imeStudFF.setDefaultToolTip("Ime studenta");

		FormField prezStudFF = new TextFormField("F.prezStud", "", "", 26, this);
		addFormField(prezStudFF, rjesStudIspitPov.studOP.prezStud);
		prezStudFF.setDefaultToolTip("Prezime studenta");

		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "", "", 9, this);
		addFormField(mbrStudStariFF, rjesStudIspitPov.ispit.studVU.mbrStudStari);
		mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");

		simpleLayoutAddNewline();

		FormField rbrIzlazFF = new TextFormField("F.rbrIzlaz", "Rbr. izlaska",
				"", 3, this);
		addFormField(rbrIzlazFF, rjesStudIspitPov.ispit.rbrIzlaz);

		simpleLayoutAddNewline();

		JLabel labela2 = new FormLabel("Provođenje ispita pred povjerenstvom");
		addFormLabel(labela2, 6, 7,
				20, 1);
		addGraphicLine(6, 3, 3);
		addGraphicLine(6, 27,
				50);
		// Red darkened twice, making the section heading a dark red.
		labela2.setForeground(Color.red.darker().darker());

		simpleLayoutAddNewline();

		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje",
				"Datum rješenja", "", 8, this);
		addFormField(datumRjesenjeFF, rjesStudIspitPov.datumRjesenje);
		datumRjesenjeFF.setUserDefinedReportLongName("Datum rješenja o ođenju");

		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje",
				"Broj rješenja", "", 15, this);
		addFormField(brojRjesenjeFF, rjesStudIspitPov.brojRjesenje);
		brojRjesenjeFF.setUserDefinedReportLongName("Broj rješenja");

		simpleLayoutAddSpaces(13);

		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje",
				"Generirani broj rješenja", "", 6, this);
		addFormField(genBrojRjesenjeFF, rjesStudIspitPov.genBrojRjesenje);
		genBrojRjesenjeFF.setUserDefinedReportLongName("Generirani broj rješenja");

		simpleLayoutAddNewline();

		FormField razlogRjesenjeFF = new TextFormField("F.razlogRjesenje",
				"Razlog", "", 65, this);
		addFormField(razlogRjesenjeFF, rjesStudIspitPov.razlogRjesenje);

		simpleLayoutAddNewline();

		FormField rjesenjeIzdanoTemeljem = new TextFormField(
				"F.rjesenjeIzdanoTemeljem", "Odluka se izdaje temeljem", "", 65, this);
		addFormField(rjesenjeIzdanoTemeljem, rjesStudIspitPov.rjesenjeIzdanoTemeljem);
		rjesenjeIzdanoTemeljem.setDefaultToolTip("Tekst koji se ispisuje u Odluci o ispitu pred povjerenstvom.");

		// Stores 1, 2 or 3 and defaults to 3, the last displayed choice.
		String values2[] = { "1", "2", "3" };
		String displayValues2[] = { "Ponovni upis predmeta", "Ispis sa studija", "Nema akcije" };

		FormField oznAkcijaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznAkcija", "Postupak nakon pada pred pov.", "", 25, values2, displayValues2,
				"3", false, this);
		addFormField(oznAkcijaFF, rjesStudIspitPov.oznAkcija, false);
		oznAkcijaFF.setDefaultToolTip("Akcija koja se poduzima ako student padne pred povjerenstvom.");

		simpleLayoutAddNewline();

		FormField vrijemeRjesenjeFF = new TextFormField("F.vrijemeRjesenje", "Vrijeme", "", 10, this);
		addFormField(vrijemeRjesenjeFF, rjesStudIspitPov.vrijemeRjesenje);
		// afterInsertCheck fills the time and login automatically, so the user can neither enter
		// nor update them.
		vrijemeRjesenjeFF.setInputEnabled(false);
		vrijemeRjesenjeFF.setUpdateEnabled(false);

		simpleLayoutAddSpaces(14);

		FormField loginRjesenjeFF = new TextFormField("F.loginRjesenje", "Korisnik", "", 9, this);
		addFormField(loginRjesenjeFF, rjesStudIspitPov.loginRjesenje);
		loginRjesenjeFF.setInputEnabled(false);
		loginRjesenjeFF.setUpdateEnabled(false);
		loginRjesenjeFF.setDefaultToolTip("Korisničko ime");

		FormField imeOsobaRjesenjeFF = new TextFormField("F.imeOsobaRjesenje", "", "", 9, this);
		addFormField(imeOsobaRjesenjeFF, rjesStudIspitPov.imeOsobaRjesenje);
		imeOsobaRjesenjeFF.setDefaultToolTip("Ime korisnika");
		imeOsobaRjesenjeFF.setUserDefinedReportLongName("Ime korisnika");

		FormField prezOsobaRjesenjeFF = new TextFormField("F.prezOsobaRjesenje", "", "", 15, this);
		addFormField(prezOsobaRjesenjeFF, rjesStudIspitPov.prezOsobaRjesenje);
		prezOsobaRjesenjeFF.setDefaultToolTip("Prezime korisnika");
		prezOsobaRjesenjeFF.setUserDefinedReportLongName("Prezime korisnika");

		simpleLayoutAddNewline();
	}

	// Brisanje rješenja nije dozvoljeno; u aplikaciji isvuzav ni unos ni izmjena.
	@Override
	protected boolean isActionPermittedRoot(String action) {
		if (action.equals("Obri\u0161i (F3)")) {
			return false;
		}

		// Insert and update are refused only when the application name starts with isvuzav. Any
		// other action falls through to the superclass check.
		if (ApplicationContext.getApplicationName().startsWith("isvuzav")
				&& (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)"))) {
			return false;
		}

		return super.isActionPermittedRoot(action);
	}

	private final void postaviDefaultCurrentVU() {
		// Resets the remembered institution to the default one held in Globals.temUstanova.
		currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
	}

	private final void prikaziCurrentVU() {
		rjesStudIspitPov.pred.sifVU.setValue(currentSifVU.getValue());
		// Writes the remembered code into the subject's sifVU, then refreshes every form field
		// from the wrapper.
		wrapperToForm();
	}

	@Override
	public void beforeQuery() {
		// An empty SIF_VU property selects the default path: the form shows the default
		// institution's names, resets currentSifVU and puts the cursor on the subject code.
		String str = UserPropertyManager.getUserProperty(
				getPropertyName("SIF_VU"));

		if ("".equals(str)) {
			setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
			setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);

			postaviDefaultCurrentVU();
			prikaziCurrentVU();

			moveFocus(getFormField("F.sifPred"));
		} else {
			// A non-empty SIF_VU property means a context was supplied. SIF_PRED, JMBAG and
			// DATUM_ROK are read too. Subject and student go into both the form and the wrapper,
			// and the date goes into the wrapper only.
			setValue(getFormField("F.sifVU"), Integer.valueOf(str));

			str = UserPropertyManager.getUserProperty(
					getPropertyName("SIF_PRED"));
			setValue(getFormField("F.sifPred"), Integer.valueOf(str));
			rjesStudIspitPov.sifPred.setValue(Integer.valueOf(str));

			str = UserPropertyManager.getUserProperty(
					getPropertyName("JMBAG"));
			setValue(getFormField("F.JMBAG"), str);
			rjesStudIspitPov.JMBAG.setValue(str);

			str = UserPropertyManager.getUserProperty(
					getPropertyName("DATUM_ROK"));
			try {
				// If the date does not parse, an error dialog is shown and the method carries on,
				// so datumRok keeps whatever value it had.
				rjesStudIspitPov.datumRok.setValue(DateField.dateParse(str, false));
			} catch (Exception e) {
				MessageDialog.error("Neispravan datum roka.");
			}
			// Loads the period type's description and redraws the form, which also makes the
			// pre-filled date visible.
			prikaziVrstuRoka();

			moveFocus(getFormField("F.JMBAG"));
			moveFocus(getFormField("F.datumRjesenje"));

			// The four pre-filled key fields lose focus, so the supplied context cannot be edited.
			// afterFieldInput re-enables F.sifVU only when the subject code is cleared.
			setFocusEnabled("F.JMBAG", false);
			setFocusEnabled("F.sifVU", false);
			setFocusEnabled("F.sifPred", false);
			setFocusEnabled("F.datumRok", false);
		}
	}

	@Override
	public void beforeInsert() {
		// Insertion reuses the query pre-fill. Checks for the orgJed path are disabled only for
		// the duration of that call and enabled again afterwards.
		disableCheckAreaNode("/rjesStudIspitPov/pred/orgJed");
		beforeQuery();
		enableCheckAreaNode("/rjesStudIspitPov/pred/orgJed");
	}

	private void prikaziVrstuRoka() {
		// The code is copied to the form field first. checkRefInt then resolves the vrstaRok
		// reference, and wrapperToForm displays its description. On an SQLException the error is
		// shown and the form is not refreshed.
		setValue(getFormField("F.oznVrstaRok"), rjesStudIspitPov.ispit.rok.oznVrstaRok.getValue());

		try {
			rjesStudIspitPov.ispit.rok.checkRefInt(rjesStudIspitPov.ispit.rok.vrstaRok.oznVrstaRok);
		} catch (SQLException e) {
			setMessage(e);
			return;
		}

		wrapperToForm();
	}

	private void makniVrstuRoka() {
		// Clears both lookup results so values from an earlier subject or date do not stay on
		// screen, then redraws the now-empty period fields.
		rjesStudIspitPov.ispit.rok.oznVrstaRok.setNull();
		rjesStudIspitPov.ispit.rok.oznZakljuc.setNull();
		prikaziVrstuRoka();
	}

	public void beforeFieldInput() {
		// Ako je šifra VU-a NULL, stavi VU na default VU
		if (isFocusedField("F.sifVU") && rjesStudIspitPov.pred.sifVU.isNull()) {
			postaviDefaultCurrentVU();
			prikaziCurrentVU();
		}
	}

	protected final void afterFieldInput() {
		// Used only for its table name in the lookup query below.
		RokWrapper rokWrapper = new RokWrapper();

		// Promijenili smo šifru VU-a - zapamti uneseno VU i prikaži ga
		if (isFocusedField("F.sifVU")) {
			// Remembers whatever the user entered and shows it with its names.
			currentSifVU.setValue(rjesStudIspitPov.pred.sifVU.getValue());
			prikaziCurrentVU();
		}

		// Promijenili smo šifru predmeta - provjeri je li šifra predmeta NULL
		if (isFocusedField("F.sifPred")) {
			// A cleared subject re-enables the institution field and restores the remembered code.
			// A filled subject locks the institution field and takes the institution loaded with
			// that subject.
			if (rjesStudIspitPov.sifPred.isNull()) {
				setFocusEnabled("F.sifVU", true);
				prikaziCurrentVU();
			} else {
				currentSifVU.setValue(rjesStudIspitPov.pred.sifVU.getValue());
				setFocusEnabled("F.sifVU", false);
			}
		}

		if (isFocusedField("F.datumRok") || isFocusedField("F.sifPred")) {
			// A lookup runs only when both subject and date are set. It finds the exam period for
			// that subject and date whose type has zaStudomat = 'D', and the period's type and
			// lock flag are read into the wrapper.
			if (!rjesStudIspitPov.sifPred.isNull() && !rjesStudIspitPov.datumRok.isNull()) {
				makniVrstuRoka();

				String upit = "SELECT rok.oznVrstaRok, rok.oznZakljuc " +
						"   FROM " + rokWrapper.getTableSelectName() + " rok, vrstaRok " +
						"    WHERE rok.sifPred = " + rjesStudIspitPov.sifPred.getQuotedFormatted() +
						"      AND rok.datumRok = " + rjesStudIspitPov.datumRok.getQuotedFormatted() +
						"      AND rok.oznVrstaRok = vrstaRok.oznVrstaRok" +
						"       AND vrstaRok.zaStudomat = 'D'";
				
				try {
					DbStatement.executeSelectIntoAndRelease(upit,
							new WrapperField[] {
									rjesStudIspitPov.ispit.rok.oznVrstaRok,
									rjesStudIspitPov.ispit.rok.oznZakljuc });
				} catch (SQLException e) {
					setMessage(e);
					return;
				}

				// No match leaves the type null. The user is alerted, the values are cleared and
				// focus returns to the field just left; for example, a date with no exam period
				// for the subject ends here.
				if (rjesStudIspitPov.ispit.rok.oznVrstaRok.isNull()) {
					setMessage(
							"Unijeli ste datum ispitnog roka koji ne postoji!",
							Message.ALERT);
					makniVrstuRoka();
					if (isFocusedField("F.datumRok"))
						moveFocus(getFormField("F.datumRok"));
					else
						moveFocus(getFormField("F.sifPred"));
				} else if (rjesStudIspitPov.ispit.rok.oznZakljuc.getString().equals("D")) {
					setMessage(
							"Unijeli ste datum ispitnog roka koji je zaključan!",
							Message.ALERT);
					if (isFocusedField("F.datumRok"))
						moveFocus(getFormField("F.datumRok"));
					else
						moveFocus(getFormField("F.sifPred"));
				}

				prikaziVrstuRoka();
			} else if (rjesStudIspitPov.datumRok.isNull()) {
				makniVrstuRoka();
			}

		}

		// Redraws the form after any of the branches above, including when no tracked field had
		// focus.
		wrapperToForm();
	}

	@Override
	public boolean afterInsertCheck() {
		// If the user declines the confirmation, returning false stops the insert.
		if (!MessageDialog.askConfirm(this, "Nakon evidentiranja rješenja, student na roku iz predmeta\n" +
				"ima obvezu polaganja ispita pred povjerenstvom.\n" +
				"Brisanje rješenja nije moguće (obavlja se samo brisanjem prijave ispita)!\n\n" +
				"Želite li nastaviti?", "Potvrda unosa rješenja o provođenju ispita pred povjerenstvom"))
			return false;
		
		// Fills the login, the current timestamp and the record's sifVU from the subject's
		// institution. These are the values the fields disabled in setDefaultFormFields receive.
		postaviLoginRjesenje();
		setValue(getFormField("F.vrijemeRjesenje"), TimestampField.getCurrent());
		rjesStudIspitPov.sifVU.setValue(rjesStudIspitPov.pred.sifVU.getValue());
		
		return true;
	}
	
	private final void postaviLoginRjesenje() {
		// The stored procedure's single result column is read into loginRjesenje. On an
		// SQLException the error message is shown and the method returns, and afterInsertCheck
		// still returns true.
		String upit = "EXECUTE PROCEDURE getDefLoginUser()";
		
		try {
			DbStatement.executeSelectIntoAndRelease(upit,
					new WrapperField[] {rjesStudIspitPov.loginRjesenje});
		} catch (SQLException e) {
			setMessage(e);
			return;
		}
		
		wrapperToForm();
	}

}
