package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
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
import isvu.db.wrapper.basic.RokObavijestWrapper;
import isvu.db.wrapper.ispit.StudZaZalbuWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

/**
 * Obrazac za (pred)unos obavijesti o ispitnom roku
 */
public class RokObavijestForm extends FreeForm {
	/**
	 * Wrapper objekt za obavijest o roku koji prikazuje ovaj obrazac
	 */
	protected RokObavijestWrapper rokObavijest;
	/**
	 * Šifra trenutno odabranog VU
	 */
	private IntegerField currentSifVU = new IntegerField();

	/**
	 * The three steps must run in this order: the fields bind to members of the wrapper built
	 * first, and the form is assembled only after all fields are added.
	 */
	public RokObavijestForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja <code>RokObavijestWrapper</code> objekt za ovaj obrazac
	 */
	public void setDefaultWrapper() {
		// napravi ekspanziju koja vuče VU i generičke organizacijske jedinice kojim VU pripada,
		// kao i vrste ispitnog roka
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaches the study unit with its generic unit and the exam period type, so that the name
		// fields bound below have joined data to show.
		rwec.setAttachPattern("/rokObavijest/rok/pred/orgJed/genOrgJed|/rokObavijest/rok/vrstaRok");
		// The wrapper is assigned before the order is set, since the sort fields are read from it.
		setWrapper(rokObavijest = new RokObavijestWrapper(rwec));
		// sortiraj listu

		rokObavijest.setOrderBy(
			new WrapperField[] {
				rokObavijest.rok.pred.sifVU,
				rokObavijest.datumRok,
				rokObavijest.sifPred,
				rokObavijest.rbrObavijest
			},
			new String[] {"ASC","DESC","ASC","DESC"}
		);
	}

	/**
	 * Postavlja polja obrasca i njihove osnovne atribute
	 */
	public void setDefaultFormFields() {
		// Šifra visokog učilišta
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
		addFormField(sifVUFF, rokObavijest.rok.pred.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		sifVUFF.setInputEnabled(true);
		// Naziv visokog učilišta
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 35, this);
		addFormField(nazVUFF, rokObavijest.rok.pred.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		// Naziv generičkog visokog učilišta
		FormField orgJedNazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "", "", 15, this);
		addFormField(orgJedNazGenOrgJedFF, rokObavijest.rok.pred.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");
		// prijelom reda
		simpleLayoutAddNewline();
		// Šifra predmeta
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, rokObavijest.sifPred);
		sifPredFF.setDefaultToolTip("Šifra predmeta");		
		// Naziv predmeta
		FormField nazPredFF = new TextFormField("F.nazPred", "", "", 43, this);
		addFormField(nazPredFF, rokObavijest.rok.pred.nazPred);
		nazPredFF.setDefaultToolTip("Naziv predmeta");
		// Kratica predmeta
		FormField predKratPredFF = new TextFormField("F.predKratPred", "", "", 7, this);
		addFormField(predKratPredFF, rokObavijest.rok.pred.kratPred);
		predKratPredFF.setDefaultToolTip("Kratica predmeta");
		// prijelom reda
		simpleLayoutAddNewline();
		
		
		// Datum ispitnog roka
		FormField datumRokFF = new TextFormField("F.datumRok", "Datum roka", "", 6, this);
		addFormField(datumRokFF, rokObavijest.datumRok);
		// Oznaka vrste ispitnog roka
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
		addFormField(oznVrstaRokFF,rokObavijest.oznVrstaRok);
		oznVrstaRokFF.setDefaultToolTip("Oznaka");
		oznVrstaRokFF.setInputEnabled(false);
		// Opis vrste ispitnog roka
		FormField opisVrstaRokFF = new TextFormField("F.opisVrstaRok", "", "", 16, this);
		addFormField(opisVrstaRokFF, rokObavijest.rok.vrstaRok.opisVrstaRok);
		opisVrstaRokFF.setDefaultToolTip("Opis");
		// Oznaka zaključenosti roka
		simpleLayoutAddSpaces(8);
		String[] values = new String[] {"N","D"};
		String[] displayValues = new String[] {"Ne","Da"};
		FormField rokOznZakljucFF;
		// Only version 2 of the interface gets combo boxes with icons and a width of 3; otherwise
		// a plain text combo box of width 2 is used. The icons follow the order of values, so "N"
		// shows the error icon and "D" the accept icon.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznZakljuc", "Rok zaklju\u010dan", "", 3,
				values, displayValues, new Icon[] {noIcon,yesIcon}, "N", false, false, this
			);
		} else {
			rokOznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznZakljuc", "Rok zaklju\u010dan", "", 2,
				values, displayValues, "N", false, this
			);
		}
		addFormField(rokOznZakljucFF, rokObavijest.rok.oznZakljuc);
		// prijelom reda
		simpleLayoutAddNewline();
		// Redni broj obavijesti
		FormField rbrObavijestFF = new TextFormField("F.rbrObavijest", "Obavijest br.", "", 4, this);
		addFormField(rbrObavijestFF, rokObavijest.rbrObavijest);
		// The notice number is filled in by afterInsertCheck, not typed in.
		rbrObavijestFF.setInputEnabled(false);
		// Vrijeme objave obavijesti
		simpleLayoutAddSpaces(2);
		FormField vrijemeObjavaFF = new TextFormField(
			"F.vrijemeObjava", "Vrijeme objave", "", 10, this
		);
		addFormField(vrijemeObjavaFF, rokObavijest.vrijemeObjava);
		vrijemeObjavaFF.setInputEnabled(false);
		// The publication time cannot be typed in or changed. Once it is set, the
		// isActionPermitted methods block edits and deletes.
		vrijemeObjavaFF.setUpdateEnabled(false);
		// AktivnaObavijest (da/ne)
		simpleLayoutAddSpaces(1);
		FormField aktivnaObavijestFF;
		if (GUIApplicationContext.getGuiVersion() == 2) {
			ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
			aktivnaObavijestFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.aktivnaObavijest", "Obavijest vidljiva na Studomatu (aktivna)", "", 3,
				values, displayValues, new Icon[] {noIcon,yesIcon}, "N", false, false, this);
		} else {
			aktivnaObavijestFF = ComboBoxFormFieldFactory.createComboBoxFormField(
			"F.aktivnaObavijest", "Obavijest vidljiva na Studomatu (aktivna)", "", 2,
			values, displayValues, "N", false, this);			
		}
		addFormField(aktivnaObavijestFF, rokObavijest.aktivnaObavijest);
		aktivnaObavijestFF.setInputEnabled(false);
		aktivnaObavijestFF.setUpdateEnabled(false);
		// prijelom reda
		simpleLayoutAddNewline();
		// Tekst obavijesti
		FormField tekstObavijestFF = new TextAreaFormField("F.tekstObavijest", "Tekst obavijesti", "", 0, 0, 53, 4, 0, 0, 0, 0, 31, 20, this);
		((JTextArea)tekstObavijestFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea)tekstObavijestFF.getValueComponent()).setLineWrap(true);
		addFormField(tekstObavijestFF, rokObavijest.tekstObavijest);
	}

	/**
	 * Postavlja tekuću ustanovu kao trenutno odabrano VU
	 */
	private final void postaviDefaultCurrentVU() {
		// Copies the current institution's code only into currentSifVU. prikaziCurrentVU has to
		// run afterwards for it to reach the wrapper and the screen.
		currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
	}

	/**
	 * Prikazuje trenutno odabrano VU
	 */
	private final void prikaziCurrentVU() {
		// Writes the remembered code back into the wrapper before refreshing, because
		// wrapperToForm shows wrapper values.
		rokObavijest.rok.pred.sifVU.setValue(currentSifVU.getValue());
		wrapperToForm();
	}

	/**
	 * Akcije koje se obavljaju prije unosa query-ja.
	 */
	@Override
	public void beforeQuery() {
		// pokušaj naći default vrijednosti u user postavkama
		String str = UserPropertyManager.getUserProperty(getPropertyName("SIF_VU"));
		// ako ih ne nađe, postavi tekuće VU
		if ("".equals(str)) {
			// If no user setting is stored, the form starts from the current institution and puts
			// focus on the subject code.
			postaviDefaultCurrentVU();
			prikaziCurrentVU();
			setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
			setValue(getFormField("F.nazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
			moveFocus(getFormField("F.sifPred"));
		} else {
			// With a stored setting, Integer.valueOf throws when the value is not numeric, and the
			// same holds for the subject code read below. The names always come from the current
			// institution, not from the stored code.
			setValue(getFormField("F.sifVU"), Integer.valueOf(str));
			setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
			setValue(getFormField("F.nazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
			str = UserPropertyManager.getUserProperty(getPropertyName("SIF_PRED"));
			setValue(getFormField("F.sifPred"), Integer.valueOf(str));
			str = UserPropertyManager.getUserProperty(getPropertyName("DATUM_ROK"));
			try {
				// A date that fails to parse is only reported and the date stays unset. The
				// remaining fields are still filled and locked.
				rokObavijest.datumRok.setValue(DateField.dateParse(str, false));
			} catch(Exception e) {
				MessageDialog.error("Neispravan datum roka.");
			}
			str = UserPropertyManager.getUserProperty(getPropertyName("OZN_VRSTA_ROK"));
			setValue(getFormField("F.oznVrstaRok"), str);
			// Every key field is locked, so only the notice text is left to type.
			setFocusEnabled("F.sifVU", false);
			setFocusEnabled("F.nazVU", false);
			setFocusEnabled("F.nazGenOrgJed", false);
			setFocusEnabled("F.sifPred", false);
			setFocusEnabled("F.nazPred", false);
			setFocusEnabled("F.datumRok", false);
			setFocusEnabled("F.oznVrstaRok", false);
			setFocusEnabled("F.opisVrstaRok", false);
			setFocusEnabled("F.oznZakljuc", false);
			wrapperToForm();
			moveFocus(getFormField("F.tekstObavijest"));
		}		
	}

	/**
	 * Akcije koje se obavljaju prije prelaska u mod za unos (nov zapis).
	 */
	@Override
	public void beforeInsert() {
		// privremeno isključi provjeru organizacijske jedinice
		disableCheckAreaNode("/rokObavijest/rok/pred/orgJed");
		// beforeQuery fills in the study unit code directly. Checking that node is switched off
		// around the call and then switched back on.
		beforeQuery();
		// ponovno uključi provjeru
		enableCheckAreaNode("/rokObavijest/rok/pred/orgJed");
	}

	/**
	 * Poslovna logika koja se događa neposredno prije unosa u polje.
	 */
	public void beforeFieldInput() {
		if (isFocusedField("F.sifVU")) {
			// Offers the remembered study unit only when the field is empty, so a typed value is
			// never overwritten.
			if (rokObavijest.rok.pred.sifVU.isNull()) {
				postaviDefaultCurrentVU();
				prikaziCurrentVU();
			}
		} else if (isFocusedField("F.datumRok")) {
			// ako je unesena šifra predmeta, a datum roka nije, ponudi zadnji rok
			if (!rokObavijest.sifPred.isNull() && rokObavijest.datumRok.isNull()) {
				// A date is offered only once a subject is known, because the query below filters
				// on it.
				ponudiZadnjiRok();
			}
		}
	}

	/**
	 * Poslovna logika koja se događa neposredno nakon field inputa.
	 */
	public void afterFieldInput() {
		// 'F.sifVU'
		if (isFocusedField("F.sifVU")) {
			// Remembers the typed code so that later refreshes through prikaziCurrentVU keep it.
			currentSifVU.setValue(rokObavijest.rok.pred.sifVU.getValue());
			prikaziCurrentVU();
		}		
		//	'F.sifPred'
		if(isFocusedField("F.sifPred")) {
			// Clearing the subject also clears the date and period type, since both depend on it.
			// Focus then goes back to the subject field.
			if (rokObavijest.sifPred.isNull()) {
				// nakon brisanja šifre predmeta omogući ponovni odabir VU
				setFocusEnabled("F.sifVU", true);
				prikaziCurrentVU();
				if (!rokObavijest.datumRok.isNull()) {
					// makni datum roka
					rokObavijest.datumRok.setNull();
					makniVrstuRoka();
					moveFocus(getFormField("F.sifPred"));
				}
			} else {
				// VU ovisi o šifri predmeta -- zapamti VU unesenog predmeta
				currentSifVU.setValue(rokObavijest.rok.pred.sifVU.getValue());
				// onemogući promjenu odabranog VU
				setFocusEnabled("F.sifVU", false);
			}
		}
		// ako je unesen datum ispitnog roka, odredi automatski vrstu roka
		if (isFocusedField("F.datumRok")) {
			// ako je unesen datum roka i šifra predmeta, provjeri postoji li
			// nezaključan rok za Studomat
			if (!rokObavijest.sifPred.isNull() && !rokObavijest.datumRok.isNull()) {
				// Counts the unlocked Studomat periods for this subject and date. The period type
				// is looked up only when there is at least one; otherwise an alert is shown.
				String upit = 
					"SELECT COUNT(*)" +
					"    FROM " + rokObavijest.rok.getTableSelectName() + " rok, vrstaRok " +
					"    WHERE rok.sifPred = " + rokObavijest.sifPred.getQuotedFormatted() +
					"     AND rok.datumRok = " + rokObavijest.datumRok.getQuotedFormatted() +
					"     AND rok.oznVrstaRok = vrstaRok.oznVrstaRok" +
					"     AND vrstaRok.zaStudomat = 'D'" +
					"     AND rok.oznZakljuc = 'N'";
				SmallintField count = new SmallintField();
				try {
					DbStatement.executeSelectIntoAndRelease(
						upit, new WrapperField[] {count}
					);
				} catch (SQLException e) {
					setMessage(e);
					// On a query error the method returns before wrapperToForm, so the screen is
					// not refreshed.
					return;
				}
				// ako postoji zadani rok, odredi njegovu vrstu
				if (count.getShortValue() > 0) {
					odrediVrstuRoka();
				} else {
					setMessage("Unijeli ste datum ispitnog roka koji ne postoji ili\nje zaklju\u010dan!", Message.ALERT);
				}
			//	ako datum roka nije unesen
			} else if (rokObavijest.datumRok.isNull()) {
				makniVrstuRoka();
				setFocusEnabled("F.sifPred", true);
			}
		}
		// 'F.datumRok'
		if(isFocusedField("F.datumRok")) {
			// ako je unesen datum roka i šifra predmeta, provjeri postoji li
			// nezaključan rok za Studomat
			if (!rokObavijest.sifPred.isNull() && !rokObavijest.datumRok.isNull()) {
				String upit = "SELECT COUNT(*) " +
					"    FROM " + rokObavijest.rok.getTableSelectName() + " rok, vrstaRok " +
					"    WHERE rok.sifPred = " + rokObavijest.sifPred.getQuotedFormatted() +
					"     AND rok.datumRok = " + rokObavijest.datumRok.getQuotedFormatted() +
					"     AND rok.oznVrstaRok = vrstaRok.oznVrstaRok " +
					"     AND vrstaRok.zaStudomat = 'D'" +
					"     AND rok.oznZakljuc = 'N'";
				SmallintField count = new SmallintField();
				try {
					DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
				} catch (SQLException e) {
					setMessage(e);
					return;
				}
				if (count.getShortValue() > 0) {
					odrediVrstuRoka();
				} else {
					setMessage("Unijeli ste datum ispitnog roka koji ne postoji ili\nje zaklju\u010dan!", Message.ALERT);
				}
			//	ako datum roka nije unesen
			} else if (rokObavijest.datumRok.isNull()) {
				makniVrstuRoka();
				setFocusEnabled("F.sifPred", true);
			}
		}
		// A single refresh at the end pushes every wrapper change above to the screen.
		wrapperToForm();
	}

	/**
	 * Prikazuje trenutno odabranu vrstu ispitnog roka.
	 */
	private void prikaziVrstuRoka() {
		setValue(getFormField("F.oznVrstaRok"), rokObavijest.rok.oznVrstaRok.getValue());
		try {
			// Loads the referenced period type so that its description is available. If this
			// fails, the notice's own type code is left unchanged.
			rokObavijest.rok.checkRefInt(rokObavijest.rok.vrstaRok.oznVrstaRok);
		} catch (SQLException e) {
			setMessage(e);
			return;
		}
		// The type code is copied from the period into the notice, and that is the value saved.
		rokObavijest.oznVrstaRok.setValue(rokObavijest.rok.oznVrstaRok.getValue());
		wrapperToForm();
	}

	/**
	 * Postavlja vrijednost vrste ispitnog roka na null
	 */
	private void makniVrstuRoka() {
		rokObavijest.oznVrstaRok.setNull();
	}

	/**
	 * Određuje vrstu ispitnog roka na osnovi šifre predmeta i datuma.
	 * Pretpostavlja da su šifra predmeta i datum dobro uneseni, tj. da taj rok postoji.
	 */
	private void odrediVrstuRoka() {
		// When more than one row matches, which row lands in the field depends on the DbStatement
		// helper.
		String upit = 
			"SELECT rok.oznVrstaRok " +
			"   FROM " + rokObavijest.rok.getTableSelectName() + " rok, vrstaRok " +
			"   WHERE rok.sifPred = " + rokObavijest.sifPred.getQuotedFormatted() +
			"    AND rok.datumRok = " + rokObavijest.datumRok.getQuotedFormatted() +
			"    AND rok.oznVrstaRok = vrstaRok.oznVrstaRok" +
			"     AND vrstaRok.zaStudomat = 'D'" +
			"     AND rok.oznZakljuc = 'N'";
		try {
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {rokObavijest.rok.oznVrstaRok});
		} catch (SQLException e) {
			setMessage(e);
			return;
		}
		// prikaži vrstu roka
		prikaziVrstuRoka();
	}


	/**
	 * Ponudi default zadnji završeni rok na tom predmetu
	 */
	private void ponudiZadnjiRok() {		
		StudZaZalbuWrapper studZaZalbuWrapper = new StudZaZalbuWrapper();
		// Takes the latest Studomat period on or before today that is still unlocked and has a
		// matching studZaZalbu row. When there is none, MAX returns NULL and the period type is
		// cleared.
		String upit =
			"SELECT MAX(rok.datumRok) " +
			"    FROM " + rokObavijest.rok.getTableSelectName() + " rok, vrstaRok, " + studZaZalbuWrapper.getTableSelectName()+" studZaZalbu" +
			"    WHERE rok.sifPred = " + rokObavijest.sifPred.getQuotedFormatted() +
			"     AND rok.oznVrstaRok = vrstaRok.oznVrstaRok " +
			"     AND studZaZalbu.sifPred = rok.sifPred " +
			"     AND studZaZalbu.datumRok = rok.datumRok " +
			"     AND rok.datumRok <= TODAY " +
			"     AND vrstaRok.zaStudomat = 'D'" +
			"     AND rok.oznZakljuc = 'N'";
		DateField datumRok = new DateField();
		try {
			DbStatement.executeSelectIntoAndRelease(
				upit, new WrapperField[] {datumRok}
			);
		} catch (SQLException e) {
			setMessage(e);
			return;
		}
		// ako postoji zadani rok, odredi njegovu vrstu
		if (!datumRok.isNull()) {
			// Once a date is offered, the subject and study unit are locked so they stay
			// consistent with it.
			setValue(getFormField("F.datumRok"), datumRok.getValue());
			odrediVrstuRoka();
			setFocusEnabled("F.sifPred", false);
			setFocusEnabled("F.sifVU", false);
		} else {
			makniVrstuRoka();
		}
		moveFocus(getFormField("F.datumRok"));
	}

	/**
	 * Akcija koju treba napraviti nakon provjere posebne logike canInsert u slučaju
	 * pozitivnog povratka iz metode.
	 */
	@Override
	public boolean afterInsertCheck() {
		// ako su uneseni predmet i datum roka, dohvati novi redni broj obavijesti
		if (!rokObavijest.sifPred.isNull() && !rokObavijest.datumRok.isNull()) {
			try {
				DbStatement.executeSelectIntoAndRelease(
					"EXECUTE PROCEDURE genRokObavijestRbr ("+
					rokObavijest.sifPred.getQuotedFormatted() + ", "+
					rokObavijest.datumRok.getQuotedFormatted() + ", " +
					rokObavijest.oznVrstaRok.getQuotedFormatted() + ");",	new WrapperField[] {rokObavijest.rbrObavijest}
				);
			} catch (SQLException e) {
				setMessage(e);
				return false;
			}
		}
		return true;
	}

	/**
	 * Zabranjuje izmjene i brisanja nakon objave obavijesti
	 */
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// Actions are matched by their exact menu text, hot key included, so renaming a menu item
		// would quietly remove this restriction.
		if (  (action.equals("Izmijeni (F9)") || action.equals("Obri\u0161i (F3)")) &&
		      !rokObavijest.vrijemeObjava.isNull() )
		{
			return false;
		} else {
			return super.isActionPermittedRoot(action);
		}
	}
	/**
	 * Zabranjuje izmjene i brisanja nakon objave obavijesti
	 */
	@Override
	protected boolean isActionPermittedMD(String action) {
		if (  (action.equals("Izmijeni (F9)") || action.equals("Obri\u0161i (F3)")) &&
		      !rokObavijest.vrijemeObjava.isNull() )
		{
			return false;
		} else {
			return super.isActionPermittedMD(action);
		}
	}
	/**
	 * Zabranjuje izmjene i brisanja nakon objave obavijesti
	 */
	@Override
	protected boolean isActionPermittedLookup(String action) {
		if (  (action.equals("Izmijeni (F9)") || action.equals("Obri\u0161i (F3)")) &&
		      !rokObavijest.vrijemeObjava.isNull() )
		{
			return false;
		} else {
			return super.isActionPermittedLookup(action);
		}
	}


}
