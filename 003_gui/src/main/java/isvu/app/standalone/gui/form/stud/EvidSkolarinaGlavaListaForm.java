/*
 * Lists evidSkolarinaGlava rows in a grid, each row extended with the organisational unit name and
 * the student's OIB, name, surname and local number reached through studVU. The constructor runs
 * three steps in a fixed order. setDefaultWrapper builds the wrapper and says which related rows
 * to attach and which columns to fetch, setDefaultFormFields binds each grid column to a wrapper
 * field, and addToForm completes the form. Field binding dereferences the wrapper created in the
 * first step, so swapping those calls would throw a NullPointerException. Every amount column
 * appears twice, once in kuna and once in euro.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.EvidSkolarinaGlavaWrapper;

public class EvidSkolarinaGlavaListaForm extends GridForm {
	
	/**
	 * Assigned in setDefaultWrapper and read by every addFormField call in setDefaultFormFields;
	 * it is null until the first of those methods has run.
	 */
	protected EvidSkolarinaGlavaWrapper evidSkolarinaGlava;
	
	/**
	 * Holds a copy of Globals.g_prijeEura taken once in the constructor, so a later change to the
	 * global does not reach a form that is already built.
	 */
	boolean prijeEura = false;
	
	public EvidSkolarinaGlavaListaForm(FormFrame frame) {
		super(frame);
		
		prijeEura = Globals.g_prijeEura;
		
		// Must come first: the next call binds fields to members of evidSkolarinaGlava, which is
		// only assigned here.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two paths are joined with "|"; attaching both the orgJed and stud rows under studVU is
		// what makes the nazOrgJed, OIB, imeStud, prezStud and mbrStudStari columns fetched below
		// reachable.
		rwec.setAttachPattern(
				"/evidSkolarinaGlava/studVU/orgJed" + "|" +
				"/evidSkolarinaGlava/studVU/stud"
		);
		evidSkolarinaGlava = new EvidSkolarinaGlavaWrapper(rwec);
		setWrapper(evidSkolarinaGlava);

		evidSkolarinaGlava.setDefaultOrderBy();
		// The wrapper brings its own columns, and the listed fields add the attached ones; a form
		// field bound to an attached column that is not listed here would have nothing fetched for
		// it.
		setFetchFields(new Object[] {
			evidSkolarinaGlava,
			
			evidSkolarinaGlava.studVU.orgJed.nazOrgJed,
			evidSkolarinaGlava.studVU.stud.OIB,
			evidSkolarinaGlava.studVU.stud.imeStud,
			evidSkolarinaGlava.studVU.stud.prezStud,
			evidSkolarinaGlava.studVU.mbrStudStari			
		});
	}
	
	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField(
			"F.sifVU", "Šifra visokog učilišta", "", 4, this
		);
		addFormField(sifVUFF, evidSkolarinaGlava.sifVU);
		
		// Naziv visokog učilišta.
		FormField nazOrgJedFF = new TextFormField(
			"F.nazOrgJed", "Naziv visokog učilišta", "", 33, this
		);
		// Bound to a column of the attached orgJed row rather than of evidSkolarinaGlava itself,
		// so it relies on the attach pattern in setDefaultWrapper.
		addFormField(nazOrgJedFF, evidSkolarinaGlava.studVU.orgJed.nazOrgJed);
		
		// JMBAG studenta
		FormField JMBAGFF = new TextFormField(
			"F.JMBAG", "JMBAG", "", 15, this
		);
		addFormField(JMBAGFF, evidSkolarinaGlava.JMBAG);
		
		
		// OIB
		FormField oibFF = new TextFormField(
			"F.OIBStud", "OIB studenta", "", 15, this
		);
		addFormField(oibFF, evidSkolarinaGlava.studVU.stud.OIB);
		oibFF.setDefaultToolTip("OIB");

		// Ime
		FormField imeStudFF = new TextFormField(
			"F.imeStud", "Ime studenta", "", 20, this
		);
		addFormField(imeStudFF, evidSkolarinaGlava.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");

		// Prezime
		FormField prezStudFF = new TextFormField(
			"F.prezStud", "Prezime studenta", "", 20, this
		);
		addFormField(prezStudFF, evidSkolarinaGlava.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		
		FormField mbrStudStariFF = new TextFormField(
			"F.mbrStudStari", "Lokalni mbr.", "", 10, this
		);
		// Passes an extra false flag to addFormField, as the sifUpGod field does further down,
		// unlike the other fields in this form.
		addFormField(mbrStudStariFF, evidSkolarinaGlava.studVU.mbrStudStari, false);
		mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");

		FormField akGodinaFF = new TextFormField(
			"F.akGodina", "Akademska godina", "", 4, this
		);
		addFormField(akGodinaFF, evidSkolarinaGlava.akGodina);

		FormField nastGodinaFF = new TextFormField(
			"F.nastGodina", "Nastavna godina", "", 2, this
		);
		addFormField(nastGodinaFF, evidSkolarinaGlava.nastGodina);
		
		// --- combo
		String[] values2 = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String[] displayValues2 = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
		// values2 and displayValues2 are matched by index, so "N" shows as "Ne" and "3" as
		// "Treći". Both arrays must keep the same length and order, and the default "N" must stay
		// one of the values.
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.paralelniStudij", "Paralelni studij", "", 2, values2, displayValues2, "N", false, this
				);
		addFormField(paralelniStudijFF, evidSkolarinaGlava.paralelniStudij);
		
		FormField sifUpGodFF = new TextFormField(
			"F.sifUpGod", "Šifra upisa godine", "", 4, this
		);
		addFormField(sifUpGodFF, evidSkolarinaGlava.sifUpGod, false);
		
		// -- iznosSkolarinaVUKN
		FormField iznosSkolarinaVUKNFF = new TextFormField(
			"F.iznosSkolarinaVUKN", "Definirana školarina (kn)", "", 5, this
		);
		// From here to the end the kuna and euro columns come in pairs, each bound to its own
		// wrapper field; this form does not compute one value from the other.
		addFormField(iznosSkolarinaVUKNFF, evidSkolarinaGlava.iznosSkolarinaVUKN);

		// --- iznosSkolarinaVUEUR
		FormField iznosSkolarinaVUEURFF = new TextFormField(
			"F.iznosSkolarinaVUEUR", "Definirana školarina (eur)", "", 5, this
		);
		addFormField(iznosSkolarinaVUEURFF, evidSkolarinaGlava.iznosSkolarinaVUEUR);

		// -- promjenaSkolarinaRjesGodStudijKN
		FormField promjenaSkolarinaRjesGodStudijKNFF = new TextFormField(
			"F.promjenaSkolarinaRjesGodStudijKN", "Promjena školarine po rješenjima (kn)", "", 5, this
		);
		addFormField(promjenaSkolarinaRjesGodStudijKNFF, evidSkolarinaGlava.promjenaSkolarinaRjesGodStudijKN);
		
		// -- promjenaSkolarinaRjesGodStudijEUR		
		FormField promjenaSkolarinaRjesGodStudijEURFF = new TextFormField(
			"F.promjenaSkolarinaRjesGodStudijEUR", "Promjena školarine po rješenjima (eur)", "", 5, this
		);
		addFormField(promjenaSkolarinaRjesGodStudijEURFF, evidSkolarinaGlava.promjenaSkolarinaRjesGodStudijEUR);
		
		// -- dugovanjeGodStudijKN
		FormField dugovanjeGodStudijKNFF = new TextFormField(
			"F.dugovanjeGodStudijKN", "Dugovanje (Z+O) (kn)", "", 5, this
		);
		addFormField(dugovanjeGodStudijKNFF, evidSkolarinaGlava.dugovanjeGodStudijKN);
		
		// -- dugovanjeGodStudijEUR
		FormField dugovanjeGodStudijEURFF = new TextFormField(
			"F.dugovanjeGodStudijEUR", "Dugovanje (Z+O) (eur)", "", 5, this
		);
		addFormField(dugovanjeGodStudijEURFF, evidSkolarinaGlava.dugovanjeGodStudijEUR);

		// -- potrazivanjeGodStudijKN
		FormField potrazivanjeGodStudijKNFF = new TextFormField(
			"F.potrazivanjeGodStudijKN", "Potraživanje (U+P) (kn)", "", 5, this
		);
		addFormField(potrazivanjeGodStudijKNFF, evidSkolarinaGlava.potrazivanjeGodStudijKN);		
 
		// -- potrazivanjeGodStudijEUR		
		FormField potrazivanjeGodStudijEURFF = new TextFormField(
			"F.potrazivanjeGodStudijEUR", "Potraživanje (U+P) (eur)", "", 5, this
		);
		addFormField(potrazivanjeGodStudijEURFF, evidSkolarinaGlava.potrazivanjeGodStudijEUR);
		
		// -- saldoKN		
		FormField saldoKNFF = new TextFormField(
			"F.saldoKN", "Saldo studenta (kn)", "", 5, this
		);
		addFormField(saldoKNFF, evidSkolarinaGlava.saldoKN);
		
		// -- saldoEUR
		FormField saldoEURFF = new TextFormField(
			"F.saldoEUR", "Saldo studenta (eur)", "", 5, this
		);
		addFormField(saldoEURFF, evidSkolarinaGlava.saldoEUR);
		
		// -- saldoNaDanKN
		FormField saldoNaDanKNFF = new TextFormField(
			"F.saldoNaDanKN", "Saldo studenta na današnji dan (kn)", "", 5, this
		);
		addFormField(saldoNaDanKNFF, evidSkolarinaGlava.saldoNaDanKN);
		
		// -- saldoNaDanEUR
		FormField saldoNaDanEURFF = new TextFormField(
			"F.saldoNaDanEUR", "Saldo studenta na današnji dan (eur)", "", 5, this
		);
		addFormField(saldoNaDanEURFF, evidSkolarinaGlava.saldoNaDanEUR);

	}
}
