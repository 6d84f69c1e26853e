/*
 * Grid listing of the same exam-ban rows as ZabranaIspitForm, with the same joins and sort order.
 * setDefaultWrapper also lists the fetch fields: the ban wrapper itself plus the joined names, the
 * student's OIB and the local number. The constructor builds the wrapper before the fields, since
 * each field binds to one of its columns, and then calls addToForm. Unlike the free form, this
 * class defines no hooks, so nothing is prefilled, locked or checked here.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.ZabranaIspitWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ZabranaIspitListaForm extends GridForm {

	/**
	 * The object passed to setWrapper, kept with its own type so each field can bind to its
	 * columns.
	 */
	protected ZabranaIspitWrapper zabranaIspit;

	public ZabranaIspitListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Same joins as the free form: student, org unit with generic unit, and subject.
		rwec.setAttachPattern(
				"/zabranaIspit" +
						"|/zabranaIspit/studVU/stud" +
						"|/zabranaIspit/studVU/orgJed/genOrgJed" +
						"|/zabranaIspit/pred");
		setWrapper(zabranaIspit = new ZabranaIspitWrapper(rwec));
		// Institution and subject ascending, newest start date first, then JMBAG.
		wrapper.setOrderBy(new WrapperField[] { zabranaIspit.sifVU,
				zabranaIspit.sifPred,
				zabranaIspit.datumZabranaOd, zabranaIspit.JMBAG },
				new String[] { "ASC", "ASC", "DESC", "ASC" });
		// Fetches the whole ban row plus joined columns from the institution, generic unit,
		// subject and student. OIB appears only in this listing, not in the free form.
		setFetchFields(new Object[] { zabranaIspit,
				zabranaIspit.studVU.orgJed.nazOrgJed,
				zabranaIspit.studVU.orgJed.genOrgJed.nazOrgJed,
				zabranaIspit.pred.nazPred,
				zabranaIspit.pred.kratPred,
				zabranaIspit.studVU.stud.OIB,
				zabranaIspit.studVU.stud.imeStud,
				zabranaIspit.studVU.stud.prezStud,
				zabranaIspit.studVU.mbrStudStari });
	}

	public void setDefaultFormFields() {
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// Every field carries its own full label here, unlike the free form, where name fields are
		// unlabeled and share a row with their code field.
		FormField sifVUFF = new TextFormField(
				"F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, zabranaIspit.sifVU);

		FormField nazVUFF = new TextFormField(
				"F.nazVU", "Naziv visokog učilišta", "", 35, this);
		// The institution name, generic name, OIB, local number and comment are the only fields
		// added with false as the third argument.
		addFormField(nazVUFF, zabranaIspit.studVU.orgJed.nazOrgJed, false);

		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 20, this);
		addFormField(orgJedNazGenOrgJedFF,
				zabranaIspit.studVU.orgJed.genOrgJed.nazOrgJed, false);

		FormField sifPredFF = new TextFormField(
				"F.sifPred", "Predmet", "", 6, this);
		addFormField(sifPredFF, zabranaIspit.sifPred);

		FormField nazPredFF = new TextFormField(
				"F.nazPred", "Naziv predmeta", "", 46, this);
		addFormField(nazPredFF, zabranaIspit.pred.nazPred);

		FormField predKratPredFF = new TextFormField(
				"F.predKratPred", "Kratica predmeta", "", 9, this);
		addFormField(predKratPredFF, zabranaIspit.pred.kratPred);

		FormField JMBAGFF = new TextFormField(
				"F.JMBAG", "JMBAG", "", 8, this);
		addFormField(JMBAGFF, zabranaIspit.JMBAG);

		FormField oibFF = new TextFormField(
				"F.OIB", "OIB studenta", "", 15, this);
		addFormField(oibFF,	zabranaIspit.studVU.stud.OIB, false);

		FormField imeStudFF = new TextFormField(
				"F.imeStud", "Ime studenta", "", 17, this);
		addFormField(imeStudFF, zabranaIspit.studVU.stud.imeStud);

		FormField prezStudFF = new TextFormField(
				"F.prezStud", "Prezime studenta", "", 26, this);
		addFormField(prezStudFF, zabranaIspit.studVU.stud.prezStud);

		FormField mbrStudStariFF = new TextFormField(
				"F.mbrStudStari", "Lokalni mbr.", "", 9, this);
		addFormField(mbrStudStariFF, zabranaIspit.studVU.mbrStudStari, false);

		FormField datumZabranaOdFF = new TextFormField(
				"F.datumZabranaOd", "Zabrana izlaska na ispit od", "", 8, this);
		addFormField(datumZabranaOdFF, zabranaIspit.datumZabranaOd);
		
		FormField datumZabranaDoFF = new TextFormField(
				"F.datumZabranaDo", "Izlazak na ispit dozvoljen od", "", 8, this);
		addFormField(datumZabranaDoFF, zabranaIspit.datumZabranaDo);

		String [] values;
		String [] displayValues;

		values = new String[] 	{ "D", "N" };
		displayValues = new String[] { "Da", "Ne" };
		
		// Same combo choice as the free form: plain for GUI version 1, with icons otherwise,
		// defaulting to D.
		if (GUIApplicationContext.getGuiVersion() == 1)
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.samoStudomat", "Zabrana se primjenjuje samo na Studomatu",
					"", 2, values, displayValues,
					values[0], false, this), zabranaIspit.samoStudomat);
		else
			addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.samoStudomat", "Zabrana se primjenjuje samo na Studomatu",
					"", 3, values, displayValues, new Icon[] { yesIcon, noIcon },
					values[0], false, false, this),
					zabranaIspit.samoStudomat);

		String[] valuesSifRazlogZabrana = new String[] { "1", "2" };
		String[] displayValuesSifRazlogZabrana = new String[] { "1-pravilo studiranja", "2-nastavne obveze" };

		// Unlike the free form, the reason combo keeps its default input and update settings.
		FormField sifRazlogZabranaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.sifRazlogZabrana", "Razlog zabrane",
						"", 10, valuesSifRazlogZabrana,
						displayValuesSifRazlogZabrana, " ", true, this);
		addFormField(sifRazlogZabranaFF, zabranaIspit.sifRazlogZabrana);

		FormField brojIspitaFF = new TextFormField(
				"F.brojIspita", "Broj ispita u periodu", "", 3, this);
		addFormField(brojIspitaFF, zabranaIspit.brojIspita);

		// The expiry combo follows the same pattern but defaults to N.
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

		FormField opisRazlogZabranaFF = new TextFormField(
				"F.opisRazlogZabrana", "Opis razloga zabrane (Studomat)", "", 63, this);
		addFormField(opisRazlogZabranaFF, zabranaIspit.opisRazlogZabrana);

		FormField komentarZabranaIspitFF = new TextFormField(
				"F.komentarZabranaIspit", "Komentar", "", 63, this);
		addFormField(komentarZabranaIspitFF, zabranaIspit.komentarZabranaIspit, false);
	}
}
