/*
 * Free-form editor for exam bans (zabranaIspit rows): each ban ties a student (JMBAG) at an
 * institution to a subject, starting at datumZabranaOd. The constructor builds the wrapper before
 * the fields, because every field binds to one of its columns, and lays them out last. The query
 * and insert hooks take the institution from Globals.temUstanova through currentSifVU. On insert,
 * the ban reason is also preset from the wrapper's database model and the start date to today.
 * Updates lock dates already in the past; inserting a Studomat-only ban counts the student's exam
 * registrations in the period through a stored procedure and asks for confirmation if there are
 * any.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.ispit.ZabranaIspitWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ZabranaIspitForm extends FreeForm {

	/**
	 * The same object passed to setWrapper, kept with its own type so fields and hooks can reach
	 * its columns and joined rows directly.
	 */
	protected ZabranaIspitWrapper zabranaIspit;

	/**
	 * STUDENTSKA and ZAVODSKA are compared with zabranaIspit.getDbModel() in beforeInsert to
	 * choose the default ban reason.
	 */
	public static final String STUDENTSKA = "studentska";

	public static final String ZAVODSKA = "zavodska";

	public static final String ISVUADMIN = "isvuadmin";

	public static final String PDS = "pds";

	/** Inicijalna postavka modela je studentska. */
	protected String dbModel = STUDENTSKA;

	/** Trenutno oznacena sifra visokog ucilista. */
	private IntegerField currentSifVU = new IntegerField();

	/**
	 * Order matters: setDefaultFormFields reads columns of zabranaIspit, which is null until
	 * setDefaultWrapper runs. addToForm comes last, once every field is registered.
	 */
	public ZabranaIspitForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Joins the ban row to the student, to the student's org unit and its generic unit, and to
		// the subject; these joins feed the name fields below.
		rwec.setAttachPattern(
				"/zabranaIspit" +
						"|/zabranaIspit/studVU/stud" +
						"|/zabranaIspit/studVU/orgJed/genOrgJed" +
						"|/zabranaIspit/pred");
		setWrapper(zabranaIspit = new ZabranaIspitWrapper(rwec));
		// Sorts institution and subject ascending, then newest start date first, then JMBAG.
		// Example: two bans on one subject starting 1.3. and 1.2. list 1.3. first.
		wrapper.setOrderBy(new WrapperField[] { zabranaIspit.sifVU,
				zabranaIspit.sifPred,
				zabranaIspit.datumZabranaOd, zabranaIspit.JMBAG },
				new String[] { "ASC", "ASC", "DESC", "ASC" });
	}

	public void setDefaultFormFields() {
		ImageIcon yesIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-error-round.png");

		FormField sifVUFF = new TextFormField(
				"F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, zabranaIspit.sifVU);
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");
		// Institution, subject and JMBAG are closed for update, so an existing ban cannot be moved
		// to another institution, subject or student.
		sifVUFF.setUpdateEnabled(false);

		// Name fields have no label and sit on the same row after their code field;
		// simpleLayoutAddNewline starts the next row.
		FormField nazVUFF = new TextFormField(
				"F.nazVU", "", "", 35, this);
		addFormField(nazVUFF, zabranaIspit.studVU.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv visokog učilišta");

		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "", "", 20, this);
		addFormField(orgJedNazGenOrgJedFF,
				zabranaIspit.studVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

		simpleLayoutAddNewline();

		FormField sifPredFF = new TextFormField(
				"F.sifPred", "Predmet", "", 6, this);
		addFormField(sifPredFF, zabranaIspit.sifPred);
		sifPredFF.setDefaultToolTip("Šifra predmeta");
		sifPredFF.setUpdateEnabled(false);

		FormField nazPredFF = new TextFormField(
				"F.nazPred", "", "", 43, this);
		addFormField(nazPredFF, zabranaIspit.pred.nazPred);
		nazPredFF.setDefaultToolTip("Naziv predmeta");

		FormField predKratPredFF = new TextFormField(
				"F.predKratPred", "", "", 12, this);
		addFormField(predKratPredFF, zabranaIspit.pred.kratPred);
		predKratPredFF.setDefaultToolTip("Kratica predmeta");

		simpleLayoutAddNewline();

		FormField JMBAGFF = new TextFormField(
				"F.JMBAG", "Student", "", 8, this);
		addFormField(JMBAGFF, zabranaIspit.JMBAG);
		JMBAGFF.setDefaultToolTip("JMBAG");
		JMBAGFF.setUpdateEnabled(false);

		FormField imeStudFF = new TextFormField(
				"F.imeStud", "", "", 17, this);
		addFormField(imeStudFF, zabranaIspit.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime studenta");

		FormField prezStudFF = new TextFormField(
				"F.prezStud", "", "", 26, this);
		addFormField(prezStudFF, zabranaIspit.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime studenta");

		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari",
				"", "", 9, this);
		addFormField(mbrStudStariFF, zabranaIspit.studVU.mbrStudStari);
		mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");

		simpleLayoutAddNewline();

		FormField datumZabranaOdFF = new TextFormField(
				"F.datumZabranaOd", "Zabrana izlaska na ispit od", "", 8, this);
		addFormField(datumZabranaOdFF, zabranaIspit.datumZabranaOd);

		String[] values;
		String[] displayValues;

		values = new String[] { "D", "N" };
		displayValues = new String[] { "Da", "Ne" };

		// GUI version 1 gets a plain combo two wide; any other version gets one three wide with
		// yes/no icons. Both default to D.
		if (GUIApplicationContext.getGuiVersion() == 1)
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.samoStudomat",
					"Zabrana se primjenjuje samo na Studomatu",
					"", 2, values, displayValues,
					values[0], false, this), zabranaIspit.samoStudomat);
		else
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.samoStudomat",
					"Zabrana se primjenjuje samo na Studomatu",
					"", 3, values, displayValues, new Icon[] {
							yesIcon, noIcon },
					values[0], false, false, this),
					zabranaIspit.samoStudomat);

		// The reason can be neither typed on insert nor changed on update. beforeInsert sets it,
		// and on any model other than studentska or zavodska it stays at its single-space default.
		String[] valuesSifRazlogZabrana = new String[] { "1", "2" };
		String[] displayValuesSifRazlogZabrana = new String[] {
				"1-pravilo studiranja", "2-nastavne obveze" };

		FormField sifRazlogZabranaFF = ComboBoxFormFieldFactory
				.createComboBoxFormField(
						"F.sifRazlogZabrana", "Razlog zabrane", "", 10,
						valuesSifRazlogZabrana,
						displayValuesSifRazlogZabrana, " ", true, this);
		addFormField(sifRazlogZabranaFF, zabranaIspit.sifRazlogZabrana);
		sifRazlogZabranaFF.setUpdateEnabled(false);
		sifRazlogZabranaFF.setInputEnabled(false);

		simpleLayoutAddNewline();

		FormField datumZabranaDoFF = new TextFormField(
				"F.datumZabranaDo", "Izlazak na ispit dozvoljen od", "", 8, this);
		addFormField(datumZabranaDoFF, zabranaIspit.datumZabranaDo);

		simpleLayoutAddSpaces(6);

		FormField brojIspitaFF = new TextFormField(
				"F.brojIspita", "Broj prijavljenih ispita studenta u periodu", "", 3, this);
		addFormField(brojIspitaFF, zabranaIspit.brojIspita);

		simpleLayoutAddSpaces(7);

		// Same combo pattern as samoStudomat, but defaulting to N.
		if (GUIApplicationContext.getGuiVersion() == 1)
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.zabranaIstekla", "Zabrana istekla", "", 2, values, displayValues,
					values[1], false, this), zabranaIspit.zabranaIstekla);
		else
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.zabranaIstekla", "Zabrana istekla", "", 3, values, displayValues,
					new Icon[] { yesIcon, noIcon },
					values[1], false, false, this),
					zabranaIspit.zabranaIstekla);

		simpleLayoutAddNewline();

		FormField opisRazlogZabranaFF = new TextFormField(
				"F.opisRazlogZabrana", "Opis razloga zabrane (Studomat)", "", 63, this);
		addFormField(opisRazlogZabranaFF, zabranaIspit.opisRazlogZabrana);

		simpleLayoutAddNewline();

		FormField komentarZabranaIspitFF = new TextFormField(
				"F.komentarZabranaIspit", "Komentar", "", 63, this);
		addFormField(komentarZabranaIspitFF, zabranaIspit.komentarZabranaIspit);

		simpleLayoutAddNewline();
	}

	/**
	 * Reads the institution code from Globals.temUstanova on every query and insert, so it follows
	 * whatever Globals holds at that moment.
	 */
	private final void postaviDefaultCurrentVU() {
		currentSifVU.setValue(
				Globals.temUstanova.sifOrgJed.getValue());
	}

	/**
	 * Postavlja u formu naziv trenutnog i generickog VU koji su odgovorni za
	 * obavljanje pretrage ili procesiranje unosa.
	 */
	private final void prikaziCurrentVU() {
		// Sets the code on the wrapper's sifVU and fills both name fields straight from
		// Globals.temUstanova. wrapperToForm then pushes the wrapper values onto the form.
		zabranaIspit.sifVU.setValue(currentSifVU.getValue());

		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),
				Globals.temUstanova.genOrgJed.nazOrgJed);

		wrapperToForm();
	}

	@Override
	public void beforeQuery() {
		// Prefills the institution so a query starts with it filled in, then puts the cursor on
		// the subject code.
		postaviDefaultCurrentVU();
		prikaziCurrentVU();
		moveFocus(getFormField("F.sifPred"));
	}

	@Override
	public void beforeInsert() {
		// Reuses the query setup for the institution and its names. The reason follows the
		// wrapper's model: studentska gives 1, zavodska gives 2, and any other model sets nothing.
		beforeQuery();

		if (zabranaIspit.getDbModel().equals(STUDENTSKA)) {
			setValue(getFormField("F.sifRazlogZabrana"), 1);
		} else if (zabranaIspit.getDbModel().equals(ZAVODSKA)) {
			setValue(getFormField("F.sifRazlogZabrana"), 2);
		}

		// The start date defaults to today.
		setValue(getFormField("F.datumZabranaOd"), DateField.getToday());
	}
	
	@Override
	public boolean beforeUpdateCheck() {
		//onemoguci update datuma/vremena koji su vec prosli
		getFormField("F.datumZabranaOd").setUpdateEnabled(true);
		// Both date fields are first reopened because the flags stay set between records; without
		// this, a past date on one record would keep the field locked on the next.
		getFormField("F.datumZabranaDo").setUpdateEnabled(true);

		// The strict < 0 keeps today editable. With today at 10.5., a start of 9.5. is locked but
		// 10.5. is not. A null end date is never locked.
		if (zabranaIspit.datumZabranaOd.getDate().compareTo(DateField.getToday()) < 0)
			getFormField("F.datumZabranaOd").setUpdateEnabled(false);
		if (!zabranaIspit.datumZabranaDo.isNull()
				&& zabranaIspit.datumZabranaDo.getDate().compareTo(DateField.getToday()) < 0)
			getFormField("F.datumZabranaDo").setUpdateEnabled(false);
		
		// Never blocks the update; it only decides which dates may change.
		return true;
	}

	@Override
	public void afterUpdatePostCommit() {
		// Reloads the record after commit so the form shows what the database stored.
		refetch();
	}

	@Override
	public boolean afterInsertCheck() {
		// The check runs only for bans limited to Studomat. A false result, from a declined prompt
		// or an SQL error, fails the insert check.
		if (zabranaIspit.samoStudomat.getFormatted().equals("D")) {
			try {
				SmallintField p_brojIspita = new SmallintField();
				DateField p_datumZabranaDo = new DateField();
				// The end date is the first day exams are allowed again, so the counted period
				// ends the day before. A ban to 15.6. counts through 14.6.
				if (!zabranaIspit.datumZabranaDo.isNull())
					p_datumZabranaDo.setValue(
							DateField.addDay(zabranaIspit.datumZabranaDo.getDate(), -1));
				// brojIspitPredStud is given JMBAG, subject, start date and end date, and its
				// single result goes into p_brojIspita. With no end date, the upper bound is
				// '31.12.9999', which leaves the period open.
				DbStatement.executeSelectIntoAndRelease(
						"EXECUTE PROCEDURE brojIspitPredStud ("
								+ zabranaIspit.JMBAG.getQuotedFormatted()
								+ ", " + zabranaIspit.sifPred.getQuotedFormatted()
								+ ", " + zabranaIspit.datumZabranaOd.getQuotedFormatted()
								+ ", "
								+ (zabranaIspit.datumZabranaDo.isNull() ? "'31.12.9999'"
										: p_datumZabranaDo.getQuotedFormatted()) + ")",
						new WrapperField[] { p_brojIspita });
				// Any count above zero asks the user. Declining moves focus back to JMBAG and
				// fails the check; accepting falls through to true.
				if (p_brojIspita.getIntValue() > 0) {
					if (!MessageDialog.askConfirm(this,
							"Za studenta u navedenom periodu postoje prijave na ispit iz predmeta.",
							"Potvrda unosa")) {
						moveFocus(getFormField("F.JMBAG"));
						return false;
					}
				}
			} catch (SQLException e) {
				// The database error is shown on the form and the check fails.
				setMessage(e);
				return false;
			}
		}
		return true;
	}

}
