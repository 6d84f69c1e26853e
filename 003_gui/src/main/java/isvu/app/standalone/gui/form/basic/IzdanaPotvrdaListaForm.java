/*
 * Defines a table form that lists issued certificates with student identity, institution,
 * certificate type, purpose, language and print flags as columns. setDefaultWrapper builds the
 * same joined wrapper as the single-record form and also lists the objects and joined columns to
 * fetch for each row. setDefaultFormFields then adds one column per bound value in display order.
 * The constructor runs these two steps before addToForm, because the column bindings read the
 * wrapper. Yes/no columns are plain text under GUI version 1 and icon combos otherwise, except
 * ispisPotvrdaBezPristojbe, which is always a combo.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.IzdanaPotvrdaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IzdanaPotvrdaListaForm extends GridForm {

	/**
	 * Set in setDefaultWrapper and read when each column is bound; it stays null before that call.
	 */
	protected IzdanaPotvrdaWrapper izdanaPotvrda;

	public IzdanaPotvrdaListaForm(FormFrame f) {
		super(f);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach paths give the joined student, institution, certificate, purpose and language
		// rows that the columns below read.
		rwec.setAttachPattern(
			"/izdanaPotvrda"+
			"|/izdanaPotvrda/studStudijVU/studVU/stud"+
			"|/izdanaPotvrda/orgJed"+
			"|/izdanaPotvrda/potvrda"+
			"|/izdanaPotvrda/svrhaPotvrde"+
			"|/izdanaPotvrda/jezik");
		setWrapper(izdanaPotvrda = new IzdanaPotvrdaWrapper(rwec));
		izdanaPotvrda.setDefaultOrderBy();
		// Both whole wrapped rows and single joined columns are listed; OIB, nazOrgJed, kratOrgJed
		// and nazJezik are named one by one, while studStudijVU, potvrda and svrhaPotvrde are
		// listed whole.
		setFetchFields(new Object[] {
			izdanaPotvrda,
			izdanaPotvrda.studStudijVU.studVU.stud.OIB,
			izdanaPotvrda.studStudijVU.studVU.stud.imeStud,
			izdanaPotvrda.studStudijVU.studVU.stud.prezStud,
			izdanaPotvrda.orgJed.nazOrgJed,
			izdanaPotvrda.orgJed.kratOrgJed,
			izdanaPotvrda.studStudijVU,
			izdanaPotvrda.potvrda,
			izdanaPotvrda.svrhaPotvrde,
			izdanaPotvrda.jezik.nazJezik
		});
	}

	public void setDefaultFormFields() {
		FormField f;
		// Columns appear in the order they are added here, so reordering these calls reorders the
		// table.
		f = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(f, izdanaPotvrda.JMBAG);
		f = new TextFormField("F.OIB", "OIB", "", 15, this);
		// OIB appears only in this list form and comes from the joined student row.
		addFormField(f, izdanaPotvrda.studStudijVU.studVU.stud.OIB);
		f = new TextFormField("F.imeStud", "Ime", "", 20, this);
		addFormField(f, izdanaPotvrda.studStudijVU.studVU.stud.imeStud);
		f = new TextFormField("F.prezStud", "Prezime", "", 20, this);
		addFormField(f, izdanaPotvrda.studStudijVU.studVU.stud.prezStud);
		f = new TextFormField("F.sifVU", "Šifra VU", "", 4, this);
		addFormField(f, izdanaPotvrda.sifVU);
		f = new TextFormField("F.nazVU", "Naziv VU", "", 20, this);
		// Only this column is bound with the two extra false flags; all the others use the plain
		// two-argument binding.
		addFormField(f, izdanaPotvrda.orgJed.nazOrgJed, false, false);
		f = new TextFormField("F.kratOrgJed", "Kratica", "", 4, this);
		addFormField(f, izdanaPotvrda.orgJed.kratOrgJed);
		f = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(f, izdanaPotvrda.paralelniStudij);
		f = new TextFormField("F.studStudijVUDatPravaDo", "Studentska prava na studiju do", "", 7, this);
		// datPravaDo is read from studStudijVU, which setFetchFields lists as a whole row.
		addFormField(f, izdanaPotvrda.studStudijVU.datPravaDo);
		f = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(f, izdanaPotvrda.akGodina);
		f = new TextFormField("F.rbrPotvrda", "Rbr. potvrde", "", 3, this);
		addFormField(f, izdanaPotvrda.rbrPotvrda);
		f = new TextFormField("F.sifPotvrda", "Šifra potvrde", "", 3, this);
		addFormField(f, izdanaPotvrda.sifPotvrda);
		f = new TextFormField("F.potvrdaNazPotvrda", "Naziv potvrde", "", 20, this);
		addFormField(f, izdanaPotvrda.potvrda.nazPotvrda);
		final ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		final ImageIcon noIcon  = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// Under GUI version 1 the D/N flag is a two-wide text column showing the raw letter;
		// otherwise it is a three-wide combo that shows "Da" or "Ne" with the matching icon by
		// index.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			f = new TextFormField("F.potvrdaAktivna", "Aktivna potvrda", "", 2, this);
		} else {
			f = ComboBoxFormFieldFactory.createComboBoxFormField("F.potvrdaAktivna", "Aktivna potvrda", "", 3, new String[] { "D", "N" }, new String[] { "Da",  "Ne" }, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		}
		// This is the active flag of the certificate type, not of the issued certificate itself.
		addFormField(f, izdanaPotvrda.potvrda.aktivna);
		f = new TextFormField("F.sifSvrhaPotvrde", "Šifra svrhe potvrde", "", 4, this);
		addFormField(f, izdanaPotvrda.sifSvrhaPotvrde);
		f = new TextFormField("F.svrhaPotvrdeNazSvrhaPotvrde", "Naziv svrhe potvrde", "", 20, this);
		addFormField(f, izdanaPotvrda.svrhaPotvrde.nazSvrhaPotvrde);
		if (GUIApplicationContext.getGuiVersion() == 1) {
			f = new TextFormField("F.svrhaPotvrdeAktivna", "Aktivna svrha potvrde", "", 2, this);
		} else {
			f = ComboBoxFormFieldFactory.createComboBoxFormField("F.svrhaPotvrdeAktivna", "Aktivna svrha potvrde", "", 3, new String[] { "D", "N" }, new String[] { "Da",  "Ne" }, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		}
		// As with the certificate type, this is the active flag of the joined purpose row.
		addFormField(f, izdanaPotvrda.svrhaPotvrde.aktivna);
		f = new TextFormField("F.oznJezik", "Jezik", "", 3, this);
		addFormField(f, izdanaPotvrda.oznJezik);
		f = new TextFormField("F.nazJezik", "Naziv jezika", "", 10, this);
		addFormField(f, izdanaPotvrda.jezik.nazJezik);
		if (GUIApplicationContext.getGuiVersion() == 1) {
			f = new TextFormField("F.ispisNepolozPredmeta", "Ispiši nepoložene predmete", "", 2, this);
		} else {
			// The default here is "N", while the two active-flag combos above default to "D".
			f = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisNepolozPredmeta", "Ispiši nepoložene predmete", "", 3, new String[] { "D",  "N" }, new String[] { "Da", "Ne" }, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
		}
		addFormField(f, izdanaPotvrda.ispisNepolozPredmeta);
		// There is no GUI-version branch here, so this column is an icon combo under every
		// version, with default "D".
		f = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisPotvrdaBezPristojbe", "Ispiši informacije o izdavanju potvrde bez pristojbe", "", 3, new String[] { "D", "N" }, new String[] { "Da", "Ne" }, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
		addFormField(f, izdanaPotvrda.ispisPotvrdaBezPristojbe);
		f = new TextFormField("F.vrijeme", "Vrijeme", "", 15, this);
		addFormField(f, izdanaPotvrda.vrijeme);
	}


}
