/*
 * Builds a grid form that lists year-enrolment rows from an UpisGodineWrapper together with
 * columns from related rows (student, student-at-institution, organisational unit, nationality,
 * financing basis, teaching centre, enrolment indicator, study). The constructor first creates the
 * wrapper and chooses what to fetch, then binds form fields to the wrapper's columns, and only
 * then calls addToForm. The shared upisGodine field carries the wrapper from the first step to the
 * second. Which fields and fetch targets exist depends on two switches: Globals.isPDS and the
 * wrapper's database model name.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.UpisGodineWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UpisGodineListaForm extends GridForm {

	/**
	 * Assigned only in setDefaultWrapper, so it is null until that method runs;
	 * setDefaultFormFields dereferences it on almost every line.
	 */
	protected UpisGodineWrapper upisGodine;

	/**
	 * The call order matters: setDefaultFormFields reads upisGodine and would fail with a
	 * NullPointerException if run before setDefaultWrapper, and addToForm runs last so that it
	 * sees every registered field.
	 */
	public UpisGodineListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	/**
	 * Creates the wrapper with its related-row paths, sets its default ordering and picks the
	 * fetch targets; subclasses can override this method.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		
		
		// Pipe-separated paths rooted at /upisGodine, each naming a related wrapper to attach;
		// nested paths such as /upisGodine/studVU/stud/narod go through studVU. Every nested
		// wrapper that a form field or fetch entry later reaches through (studVU.stud.narod,
		// studVU.orgJed, temeljFinStudij, centarVU, indUpis, studStudijVU) is listed here, so a
		// path removed here must also go from those bindings.
		rwec.setAttachPattern("/upisGodine/studVU" +
				"|/upisGodine/temeljFinStudij" +
				"|/upisGodine/centarVU" +
				"|/upisGodine/indUpis" +
				"|/upisGodine/studStudijVU" +
				"|/upisGodine/studVU/stud" +
				"|/upisGodine/studVU/stud/narod" +
				"|/upisGodine/studVU/orgJed" +
				"|/upisGodine/studVU/orgJed/genOrgJed");

		// The assignment inside the call makes the field and the form's wrapper the same object,
		// so columns bound through upisGodine belong to the wrapper the form uses.
		setWrapper(upisGodine = new UpisGodineWrapper(rwec));
		upisGodine.setDefaultOrderBy();
		// With isPDS set, whole wrapper objects are fetched rather than single columns; the two
		// semester fields added at the end of setDefaultFormFields are only bound in this mode and
		// appear in neither branch's list by name, so they depend on the whole upisGodine object
		// being fetched.
		if (Globals.isPDS==true) {
			setFetchFields(new Object[] {
					this.upisGodine,
					this.upisGodine.studVU.stud,
					this.upisGodine.studVU.stud.narod,
					this.upisGodine.studVU.orgJed,
					this.upisGodine.studVU,
					this.upisGodine.temeljFinStudij,
					this.upisGodine.centarVU,
					this.upisGodine.indUpis,
					this.upisGodine.studStudijVU
			});
		} else {
		// Otherwise every fetched column is named here; the list also holds the columns bound only
		// when the database model is "studentska", so those columns are fetched even when their
		// fields are never created.
		setFetchFields(new Object[] {
				this.upisGodine.sifUpGod,
				this.upisGodine.sifVU,
				this.upisGodine.JMBAG,
				this.upisGodine.paralelniStudij,
				this.upisGodine.akGodina,
				this.upisGodine.nastGodina,
				this.upisGodine.sifTemeljFin,
				this.upisGodine.oznCentarVU,
				this.upisGodine.sifIndUpis,
				this.upisGodine.opisRazlogNeRacuna,
				this.upisGodine.datUpis,
				this.upisGodine.nacinUpisa,
				this.upisGodine.obavioSve,
				this.upisGodine.datPravaDo,
				this.upisGodine.sifPosStat,
				this.upisGodine.nazPosStat,
				this.upisGodine.koristiPosStat,
				this.upisGodine.oznTipIndeks,
				this.upisGodine.promjenaSmjera,
				this.upisGodine.uPrekidu,
				this.upisGodine.saldoKN,
				this.upisGodine.saldoNaDanKN,
				this.upisGodine.saldoEUR,
				this.upisGodine.saldoNaDanEUR,
				this.upisGodine.ECTSBodUkupno,
				this.upisGodine.ECTSBodUAkGodina,
				this.upisGodine.ECTSBodUAkGodinaRH,
				this.upisGodine.naRazmjeni,
				this.upisGodine.stranac,
				this.upisGodine.stranacIzEU,
				this.upisGodine.naziviSmjerova,
				this.upisGodine.studVU.eMailStud,
				this.upisGodine.studVU.emailAktivan,
				this.upisGodine.studVU.emailNaVU,
				this.upisGodine.studVU.mbrStudStari,
				this.upisGodine.studVU.stud.JMBG,
				this.upisGodine.studVU.stud.OIB,
				this.upisGodine.studVU.stud.imeStud,
				this.upisGodine.studVU.stud.prezStud,
				this.upisGodine.studVU.stud.sifNarod,
				this.upisGodine.studVU.stud.narod.nazNarod,
				this.upisGodine.studVU.orgJed.nazOrgJed,
				this.upisGodine.temeljFinStudij.opisTemeljFin,
				this.upisGodine.temeljFinStudij.placanje,
				this.upisGodine.centarVU.nazCentarVU,
				this.upisGodine.indUpis.opisIndUpis,
				this.upisGodine.studStudijVU.oznGlavniStudij,
				this.upisGodine.studStudijVU.razlogPrestanakPrava
		});}
	}

	/**
	 * Each field gets the id "F." plus a column name, a visible label, an empty default text, a
	 * width-like number and this form, and is then bound to one wrapper column. The addFormField
	 * calls use two, three or four arguments; the trailing boolean flags differ from field to
	 * field, so keep each one as it is when copying a line.
	 */
	public void setDefaultFormFields() {

		// Reused for every combo box and some text fields; a call that configures a field, such as
		// setUpdateEnabled, must come before ff is reassigned.
		FormField ff;

		/* Upis godine */
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, upisGodine.sifUpGod, false, true);

		/* Visoko učilište */
		FormField sifVUFF = new TextFormField("F." + "sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, upisGodine.sifVU, false, false);
		FormField nazVUFF = new TextFormField("F." + "nazVU", "Naziv visokog učilišta", "", 20, this);
		addFormField(nazVUFF, upisGodine.studVU.orgJed.nazOrgJed, false, false);
		/* Student */
		FormField JMBAGFF = new TextFormField("F." + "JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, upisGodine.JMBAG);
		FormField JMBGFF = new TextFormField("F." + "JMBG", "JMBG", "", 9, this);
		addFormField(JMBGFF, upisGodine.studVU.stud.JMBG);
		FormField OIBFF = new TextFormField("F." + "OIB", "OIB", "", 9, this);
		addFormField(OIBFF, upisGodine.studVU.stud.OIB);
		FormField imeStudFF = new TextFormField("F." + "imeStud", "Ime studenta", "", 12, this);
		addFormField(imeStudFF, upisGodine.studVU.stud.imeStud);
		FormField prezStudFF = new TextFormField("F." + "prezStud", "Prezime studenta", "", 12, this);
		addFormField(prezStudFF, upisGodine.studVU.stud.prezStud);
		FormField mbrStudStariFF = new TextFormField("F." + "mbrStudStari", "Lokalni mbr.", "", 8, this);
		addFormField(mbrStudStariFF, upisGodine.studVU.mbrStudStari);
		FormField eMailStudFF = new TextFormField("F." + "eMailStud", "E-mail", "", 22, this);
		addFormField(eMailStudFF, upisGodine.studVU.eMailStud, false, false);
		// Stored codes and labels are matched by index, so "D" is shown as "Da" and "N" as "Ne";
		// both arrays must keep the same length and order.
		String[] valuesDN = new String[] { "D", "N" };
		String[] displayValuesDN = new String[] { "Da", "Ne" };

		// The icons are passed in the same order as valuesDN, so "D" gets the accept icon and "N"
		// the error icon.
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		ff = ComboBoxFormFieldFactory.createComboBoxFormField("F." + "emailAktivan", "E-mail aktivan", "", 3,
				valuesDN, displayValuesDN, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
		addFormField(ff, upisGodine.studVU.emailAktivan, false, false);
		FormField eMailNaVUFF = new TextFormField("F." + "eMailNaVU", "E-mail na visokom učilištu", "", 2, this);
		addFormField(eMailNaVUFF, upisGodine.studVU.emailNaVU, false, false);
		
		/* Upis godine */
		String[] values = new String[] { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		String[] displayValues = new String[] { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi",
				"Osmi", "Deveti" };
		ff = ComboBoxFormFieldFactory.createComboBoxFormField("F." + "paralelniStudij", "Paralelni studij", "", 7,
				values, displayValues, "N", false, this);
		addFormField(ff, upisGodine.paralelniStudij, false, false);
		ff = ComboBoxFormFieldFactory.createComboBoxFormField("F." + "oznGlavniStudij", "Glavni studij", "", 3,
				valuesDN, displayValuesDN, "D", false, this);
		addFormField(ff, upisGodine.studStudijVU.oznGlavniStudij, false, false);
		ff = new TextFormField("F." + "naziviSmjerova", "Upisani elementi strukture studija", "", 30, this);
		addFormField(ff, upisGodine.naziviSmjerova, false);

		FormField akGodinaFF = new TextFormField("F." + "akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, upisGodine.akGodina);
		FormField nastGodinaFF = new TextFormField("F." + "nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, upisGodine.nastGodina);
		FormField sifTemeljFinFF = new TextFormField("F." + "sifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(sifTemeljFinFF, upisGodine.sifTemeljFin);
		FormField temeljFinStudijOpisTemeljFinFF = new TextFormField("F." + "temeljFinStudijOpisTemeljFin",
				"Opis temelja financiranja studija", "", 30, this);
		addFormField(temeljFinStudijOpisTemeljFinFF, upisGodine.temeljFinStudij.opisTemeljFin, false, false);
		FormField temeljFinStudijPlacanjeFF = new TextFormField("F." + "temeljFinStudijPlacanje", "Plaćanje", "", 2,
				this);
		addFormField(temeljFinStudijPlacanjeFF, upisGodine.temeljFinStudij.placanje, false, false);

		FormField oznCentarVUFF = new TextFormField("F." + "oznCentarVU", "Mjesto izvođenja nastave", "", 2, this);
		addFormField(oznCentarVUFF, upisGodine.oznCentarVU, false, false);
		FormField centarVUNazCentarVUFF = new TextFormField("F." + "centarVUNazCentarVU", "Naziv mjesta", "", 22, this);
		addFormField(centarVUNazCentarVUFF, upisGodine.centarVU.nazCentarVU, false, false);
		FormField sifIndUpisFF = new TextFormField("F." + "sifIndUpis", "Indikator upisa", "", 1, this);
		addFormField(sifIndUpisFF, upisGodine.sifIndUpis);
		FormField indUpisOpisIndUpisFF = new TextFormField("F." + "indUpisOpisIndUpis", "Opis indikatora upisa", "", 30,
				this);
		addFormField(indUpisOpisIndUpisFF, upisGodine.indUpis.opisIndUpis);
		
		// Fields for this database model only; with any other model name the column stays in the
		// non-PDS fetch list but gets no field.
		if (UpisGodineWrapper.getDbModel().equals("studentska")) {
			FormField opisRazlogNeRacunaFF = new TextFormField("F." + "opisRazlogNeRacuna",
					"Opis razloga ne računanja ponavljanja", "", 1, this);
			addFormField(opisRazlogNeRacunaFF, upisGodine.opisRazlogNeRacuna);
		}
		addFormField(new TextFormField("F." + "datUpis", "Datum upisa", "", 6, this), upisGodine.datUpis);
		// Three codes matched by index: "K" to "Klasično", "S" to "Preko studomata", "U" to
		// "Utočen", with "K" as the default.
		String[] values4 = new String[] { "K", "S", "U" };
		String[] displayValues4 = new String[] { "Klasično", "Preko studomata", "Utočen" };
		ff = ComboBoxFormFieldFactory.createComboBoxFormField("F." + "nacinUpisa", "Način upisa", "", 9, values4,
				displayValues4, "K", true, this);
		addFormField(ff, upisGodine.nacinUpisa, false, false);
		// Applies to the nacinUpisa combo just added, because ff is reassigned on the next
		// statements.
		ff.setUpdateEnabled(false);
		// Same codes and labels as valuesDN but in separate arrays; koristiPosStat, uPrekidu,
		// naRazmjeni, stranac and stranacIzEU below reuse them.
		String[] values5 = new String[] { "D", "N" };
		String[] displayValues5 = new String[] { "Da", "Ne" };
		ff = ComboBoxFormFieldFactory.createComboBoxFormField("F." + "obavioSve", "Upis obavljen u cijelosti", "", 1,
				values5, displayValues5, "D", false, this);
		addFormField(ff, upisGodine.obavioSve, false, false);

		// The rest of this block is again bound only under the "studentska" model, covering meal
		// rights, special status, balances, ECTS totals, exchange and nationality columns.
		if (UpisGodineWrapper.getDbModel().equals("studentska")) {
			FormField datPravaDoFF = new TextFormField("F." + "datPravaDo", "Datum prava na prehranu do", "", 1, this);
			addFormField(datPravaDoFF, upisGodine.datPravaDo);
			FormField sifPosStatFF = new TextFormField("F." + "sifPosStat", "Šifra posebnog prava na prehranu", "", 1,
					this);
			addFormField(sifPosStatFF, upisGodine.sifPosStat);
			FormField nazPosStatFF = new TextFormField("F." + "nazPosStat", "Naziv posebnog prava na prehranu", "", 1,
					this);
			addFormField(nazPosStatFF, upisGodine.nazPosStat);
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F." + "koristiPosStat", "Koristi poseban status", "",
					1, values5, displayValues5, "D", false, this);
			addFormField(ff, upisGodine.koristiPosStat);
			FormField oznTipIndeksFF = new TextFormField("F." + "oznTipIndeks", "Tip indeksa", "", 1, this);
			addFormField(oznTipIndeksFF, upisGodine.oznTipIndeks);
			// The codes "0", "1" and "2" map by index to "Ne", "Regularna" and "Gubitak prava na
			// prethodnom studiju", with "0" as the default.
			String[] valuesPS = new String[] { "0", "1", "2" };
			String[] displayValuesPS = new String[] { "Ne", "Regularna", "Gubitak prava na prethodnom studiju" };
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F." + "promjenaSmjera", "Promjena smjera", "", 18,
					valuesPS, displayValuesPS, "0", false, this);
			addFormField(ff, upisGodine.promjenaSmjera);
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F." + "uPrekidu", "Studij u prekidu", "", 2,
					values5, displayValues5, "N", false, this);
			addFormField(ff, upisGodine.uPrekidu);
			// Each balance is bound in both kuna and euro, each as a total and as a balance on the
			// current day, giving four separate fields.
			FormField saldoKNFF = new TextFormField("F." + "saldoKN", "Saldo ukupni (kn)", "", 5, this);
			addFormField(saldoKNFF, upisGodine.saldoKN);
			FormField saldoEURFF = new TextFormField("F." + "saldoEUR", "Saldo ukupni (eur)", "", 5, this);
			addFormField(saldoEURFF, upisGodine.saldoEUR);
			FormField saldoNaDanKNFF = new TextFormField("F." + "saldoNaDanKN", "Saldo na današnji dan (kn)", "", 5,
					this);
			addFormField(saldoNaDanKNFF, upisGodine.saldoNaDanKN);
			FormField saldoNaDanEURFF = new TextFormField("F." + "saldoNaDanEUR", "Saldo na današnji dan (eur)", "", 5,
					this);
			addFormField(saldoNaDanEURFF, upisGodine.saldoNaDanEUR);
			FormField ECTSBodUkupnoFF = new TextFormField("F." + "ECTSBodUkupno", "Osvojeno ECTS bodova ukupno", "", 5,
					this);
			addFormField(ECTSBodUkupnoFF, upisGodine.ECTSBodUkupno);
			FormField ECTSBodUAkGodinaFF = new TextFormField("F." + "ECTSBodUAkGodina",
					"Osvojeno ECTS bodova u akademskoj godini (VU)", "", 5, this);
			addFormField(ECTSBodUAkGodinaFF, upisGodine.ECTSBodUAkGodina);
			FormField ECTSBodUAkGodinaRHFF = new TextFormField("F." + "ECTSBodUAkGodinaRH",
					"Osvojeno ECTS bodova u akademskoj godini (RH)", "", 5, this);
			addFormField(ECTSBodUAkGodinaRHFF, upisGodine.ECTSBodUAkGodinaRH);

			// Reassigning the locals only points them at new arrays; the paralelniStudij combo
			// created earlier keeps the ten-entry arrays it received.
			values = new String[] { "1", "2" };
			displayValues = new String[] { "Završio studij", "Ispis sa studija" };
			// Codes "1" and "2" map to "Završio studij" and "Ispis sa studija", with "1" as the
			// default.
			FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F." + "razlogPrestanakPrava", "Razlog prestanka prava", "", 6, values, displayValues, "1", true,
					this);
			addFormField(razlogPrestanakPravaFF, upisGodine.studStudijVU.razlogPrestanakPrava);

			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F." + "naRazmjeni", "Na razmjeni", "", 3, values5,
					displayValues5, "N", false, this);
			addFormField(ff, upisGodine.naRazmjeni, false, false);
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F." + "stranac", "Stranac", "", 3, values5,
					displayValues5, "N", false, this);
			addFormField(ff, upisGodine.stranac, false, false);
			ff = ComboBoxFormFieldFactory.createComboBoxFormField("F." + "stranacIzEU", "Stranac iz EU", "", 3, values5,
					displayValues5, "N", false, this);
			addFormField(ff, upisGodine.stranacIzEU, false, false);
			FormField sifNarodFF = new TextFormField("F." + "sifNarod", "Šifra narodnosti", "", 1, this);
			addFormField(sifNarodFF, upisGodine.studVU.stud.sifNarod);
			FormField nazNarodFF = new TextFormField("F." + "nazNarod", "Narodnost", "", 1, this);
			addFormField(nazNarodFF, upisGodine.studVU.stud.narod.nazNarod);
		}
		
	// These semester columns are bound only when isPDS is set, matching the branch in
	// setDefaultWrapper that fetches the whole upisGodine object instead of a column list that
	// lacks them.
	if (Globals.isPDS==true) {
			FormField rbrElUstNastZimaFF = new TextFormField("F." + "rbrElUstNastZima", "Upisani semestar - zima", "", 3, this);
			addFormField(rbrElUstNastZimaFF, upisGodine.rbrElUstNastZima);
			FormField rbrElUstNastLjetoFF = new TextFormField("F." + "rbrElUstNastLjeto", "Upisani semestar - ljeto", "", 3, this);
			addFormField(rbrElUstNastLjetoFF, upisGodine.rbrElUstNastLjeto);
	}
		
		
		
	}

}
