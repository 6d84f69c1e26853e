/*
 * Builds a free-layout editing form for one EvidSkolarinaZaRjesPromSkolarina record. It binds a
 * TextFormField to each of the record's own columns and to columns reached through
 * rjesPromSkolarina.studVU. The constructor creates the wrapper, binds the fields and then hands
 * them to the form, in that order, because binding dereferences the wrapper and its nested
 * members. No fetch list is set here, and a layout break follows every field.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.EvidSkolarinaZaRjesPromSkolarinaWrapper;

// Java klasa koja modelira izgled obrasca za omogućavanje upisa u razrade potpunog obrasca entiteta EvidSkolarinaZaRjesPromSkolarina
public class EvidSkolarinaZaRjesPromSkolarinaForm extends FreeForm {
	// Instanca wrappera entiteta EvidSkolarinaZaRjesPromSkolarina
	protected EvidSkolarinaZaRjesPromSkolarinaWrapper evidSkolarinaZaRjesPromSkolarina;

	public EvidSkolarinaZaRjesPromSkolarinaForm(FormFrame frame) {
		super(frame);

		// Has to run before setDefaultFormFields, because evidSkolarinaZaRjesPromSkolarina stays
		// null until this call assigns it and binding would otherwise throw a
		// NullPointerException.
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		// Runs after all fields have been added, so the form receives the complete set.
		this.addToForm();
	}

	// Metoda za povezivanje obrasca s pripadnim wrapperom
	public void setDefaultWrapper() {
		// The assignment inside the argument stores the new wrapper and registers that same
		// instance, so later bindings and the form refer to one object.
		this.setWrapper(
				this.evidSkolarinaZaRjesPromSkolarina = new EvidSkolarinaZaRjesPromSkolarinaWrapper());
		// Applied to the new wrapper before any field is bound.
		this.evidSkolarinaZaRjesPromSkolarina.setDefaultOrderBy();
	}

	// Metoda za formiranje pojedinih polja obrasca
	public void setDefaultFormFields() {
		// JMBAG and sifVU are columns of the wrapper itself; each field here is followed by a
		// layout break.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		this.addFormField(JMBAGFF, this.evidSkolarinaZaRjesPromSkolarina.JMBAG);
		this.simpleLayoutAddNewline();

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		this.addFormField(sifVUFF, this.evidSkolarinaZaRjesPromSkolarina.sifVU);
		this.simpleLayoutAddNewline();

		// From here through the komentar field, every column is reached two levels deep, through
		// rjesPromSkolarina and then studVU, so both members must be set; the name keeps only the
		// last two steps, e.g. rjesPromSkolarina.studVU.rbrMatKnj gives "F.studVURbrMatKnj".
		FormField studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4,
				this);
		this.addFormField(studVURbrMatKnjFF, this.evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.rbrMatKnj);
		this.simpleLayoutAddNewline();

		FormField studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7,
				this);
		this.addFormField(studVUDatUpisFF, this.evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.datUpis);
		this.simpleLayoutAddNewline();

		FormField studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
		this.addFormField(studVUOznDijasporaFF,
				this.evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.oznDijaspora);
		this.simpleLayoutAddNewline();

		FormField studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
		this.addFormField(studVUDatIspisFF, this.evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.datIspis);
		this.simpleLayoutAddNewline();

		FormField studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7,
				this);
		this.addFormField(studVUDatPodDokFF,
				this.evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.datPodDok);
		this.simpleLayoutAddNewline();

		FormField studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
		this.addFormField(studVUBrKopIndexFF,
				this.evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.brKopIndex);
		this.simpleLayoutAddNewline();

		// Like every studVU field, the name drops rjesPromSkolarina, so "F.studVUEMailStud" comes
		// from rjesPromSkolarina.studVU.eMailStud.
		FormField studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 30, this);
		this.addFormField(studVUEMailStudFF,
				this.evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.eMailStud);
		this.simpleLayoutAddNewline();

		FormField studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 9,
				this);
		this.addFormField(studVUMbrStudStariFF,
				this.evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.mbrStudStari);
		this.simpleLayoutAddNewline();

		FormField studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava",
				"", 2, this);
		this.addFormField(studVUSifRazlPrestPravaFF,
				this.evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.sifRazlPrestPrava);
		this.simpleLayoutAddNewline();

		FormField studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
		this.addFormField(studVUPotpunoUISVUFF,
				this.evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.potpunoUISVU);
		this.simpleLayoutAddNewline();

		FormField studVUEmailAktivanFF = new TextFormField("F.studVUEmailAktivan", "E-mail aktivan", "", 2, this);
		this.addFormField(studVUEmailAktivanFF,
				this.evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.emailAktivan);
		this.simpleLayoutAddNewline();

		FormField studVUEmailAktivKodFF = new TextFormField("F.studVUEmailAktivKod", "Aktivacijski kod e-mail adrese",
				"", 22, this);
		this.addFormField(studVUEmailAktivKodFF,
				this.evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.emailAktivKod);
		this.simpleLayoutAddNewline();

		// Created with an empty label, the only field in this form without one.
		FormField studVUKomentarFF = new TextFormField("F.studVUKomentar", "", "", 30, this);
		this.addFormField(studVUKomentarFF, this.evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.komentar);
		this.simpleLayoutAddNewline();

		// The remaining five columns, akGodina through sifTran, are read from the wrapper itself
		// again, with names formed as "F." plus the column name.
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		this.addFormField(akGodinaFF, this.evidSkolarinaZaRjesPromSkolarina.akGodina);
		this.simpleLayoutAddNewline();

		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		this.addFormField(nastGodinaFF, this.evidSkolarinaZaRjesPromSkolarina.nastGodina);
		this.simpleLayoutAddNewline();

		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		this.addFormField(paralelniStudijFF, this.evidSkolarinaZaRjesPromSkolarina.paralelniStudij);
		this.simpleLayoutAddNewline();

		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
		this.addFormField(datumRjesenjeFF, this.evidSkolarinaZaRjesPromSkolarina.datumRjesenje);
		this.simpleLayoutAddNewline();

		// Last field; the break after it ends the layout like every other field.
		FormField sifTranFF = new TextFormField("F.sifTran", "Šifra transakcije", "", 2, this);
		this.addFormField(sifTranFF, this.evidSkolarinaZaRjesPromSkolarina.sifTran);
		this.simpleLayoutAddNewline();
	}
}
