/*
 * Builds a grid form that lists student notes from the VStudVUNapomena view together with the
 * institution, student and enrollment-year data linked to each note. The constructor calls
 * setDefaultWrapper, then setDefaultFormFields, then addToForm. That order matters because the
 * field setup reads the wrapper that the first step creates. Each form field is bound to a wrapper
 * field, and some of those are reached through nested related wrappers such as
 * studVU.orgJed.genOrgJed. Two value lists turn stored codes into readable names.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.VStudVUNapomenaWrapper;

import javax.swing.JTextArea;

public class VStudVUNapomena2ListaForm extends GridForm {

	/**
	 * Created in setDefaultWrapper and read by setDefaultFormFields. It stays null until the
	 * constructor has run the first of those.
	 */
	protected VStudVUNapomenaWrapper vStudVUNapomena;

	public VStudVUNapomena2ListaForm(FormFrame ff) {
		// Delegates with a null title.
		this(ff, null);
	}

	public VStudVUNapomena2ListaForm(FormFrame ff, String title) {
		super(ff, title);

		// The wrapper must exist before any form field is bound to one of its fields.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern is a set of '|'-separated paths. The nested data bound below, under
		// studStudijVU, genOrgJed, stud and indUpis, comes from these paths.
		rwec
				.setAttachPattern("/vStudVUNapomena|/vStudVUNapomena/studStudijVU|/vStudVUNapomena/studVU/orgJed/genOrgJed"
						+ "|/vStudVUNapomena/studVU/stud"
						+ "|/vStudVUNapomena/upisGodine/indUpis");
		setWrapper(vStudVUNapomena = new VStudVUNapomenaWrapper(rwec));

		// Rows sort by JMBAG ascending, then sifVU ascending, then sifNapomena descending. Within
		// one student and institution, the note with the highest code comes first. The field array
		// and the direction array are matched by index.
		vStudVUNapomena.setOrderBy(new WrapperField[] {
				vStudVUNapomena.JMBAG, vStudVUNapomena.sifVU,
				vStudVUNapomena.sifNapomena }, new String[] { "ASC", "ASC",
				"DESC" });
		
		// The list mixes whole wrappers (vStudVUNapomena, studVU, upisGodine) with single fields
		// of related rows, such as student names, unit names and razlogPrestanakPrava.
		setFetchFields(new Object[]{vStudVUNapomena, vStudVUNapomena.studVU, vStudVUNapomena.studVU.stud.imeStud, 
				vStudVUNapomena.studVU.stud.prezStud, vStudVUNapomena.studVU.orgJed.nazOrgJed, vStudVUNapomena.studVU.orgJed.genOrgJed.nazOrgJed,
				vStudVUNapomena.upisGodine, vStudVUNapomena.upisGodine.indUpis, vStudVUNapomena.studStudijVU.razlogPrestanakPrava});		
	}

	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te",
				"", 6, this);
		addFormField(sifVUFF, vStudVUNapomena.sifVU);
		
		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog u\u010dili\u0161ta",
				"", 34, this);
		addFormField(nazVUFF, vStudVUNapomena.studVU.orgJed.nazOrgJed);
		
		FormField orgJedNazGenOrgJedFF = new TextFormField( "F.orgJedNazGenOrgJed",
				"Naziv generi\u010dkog VU", "", 20, this);
		addFormField(orgJedNazGenOrgJedFF, vStudVUNapomena.studVU.orgJed.genOrgJed.nazOrgJed);

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG",
				"", 7, this);
		addFormField(JMBAGFF, vStudVUNapomena.JMBAG);

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta",
				"", 21, this);
		addFormField(imeStudFF, vStudVUNapomena.studVU.stud.imeStud);
		
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta",
				"", 21, this);
		addFormField(prezStudFF, vStudVUNapomena.studVU.stud.prezStud);		
		
		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mati\u010dni broj",
				"", 10, this);
		addFormField(mbrStudStariFF, vStudVUNapomena.studVU.mbrStudStari);			

		// Stored values and display texts are paired by index. Stored "N" shows as "Ne", and
		// stored "3" shows as the fourth display entry. "N" is also the default passed to the
		// combo box below.
		String[] valuesParalelniStudij = { "N", "1", "2", "3", "4", "5",
				"6", "7", "8", "9" };
		String[] displayValuesParalelniStudij = { "Ne", "Prvi", "Drugi",
				"Tre\u0107i", "\u010cetvrti", "Peti", "\u0160esti", "Sedmi", "Osmi",
				"Deveti" };

		FormField paralelniStudijFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.paralelniStudij",
						"Paralelni studij", "", 5,
						valuesParalelniStudij, displayValuesParalelniStudij,
						"N", false, this);
		addFormField(paralelniStudijFF, vStudVUNapomena.paralelniStudij);
				
		// Only the codes "1" and "2" have display texts. The default passed below is a single
		// space, which matches neither code.
		String[] valuesRPP = { "1", "2"};
		String[] displayValuesRPP = { "Zavr\u0161io studij", "Ispis sa studija" };

		FormField razlogPrestanakPravaFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.razlogPrestanakPrava",
						"Zaklju\u010den", "", 7,
						valuesRPP, displayValuesRPP, " ",
						true, this);
		// Binds to razlogPrestanakPrava on the related studStudijVU row, not to a column of the
		// note view itself.
		addFormField(razlogPrestanakPravaFF, vStudVUNapomena.studStudijVU.razlogPrestanakPrava);		

		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "\u0160ifra upisa godine",
				"", 4, this);
		addFormField(sifUpGodFF, vStudVUNapomena.sifUpGod, false, true);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina",
				"", 5, this);
		addFormField(akGodinaFF, vStudVUNapomena.upisGodine.akGodina);
		
		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina",
				"", 3, this);
		addFormField(nastGodinaFF, vStudVUNapomena.upisGodine.nastGodina);						

		FormField sifIndUpisFF = new TextFormField("F.sifIndUpis", "Indikator upisa",
				"", 3, this);
		addFormField(sifIndUpisFF, vStudVUNapomena.upisGodine.sifIndUpis);
	
		FormField opisIndUpisFF = new TextFormField("F.opisIndUpis", "Opis indikatora upisa",
				"", 15, this);
		addFormField(opisIndUpisFF, vStudVUNapomena.upisGodine.indUpis.opisIndUpis);		
		
		// A multi-line area for the note text, built with the same layout arguments as the
		// single-note form.
		FormField tekstNapomenaFF = new TextAreaFormField(
				"F.tekstNapomena", "Tekst napomene",
				"", 0, 0, 59, 2, 0, 0, 0, 0, 31, 20, this);
		((JTextArea) tekstNapomenaFF.getValueComponent())
				.setWrapStyleWord(true);
		((JTextArea) tekstNapomenaFF.getValueComponent())
				.setLineWrap(true);
		addFormField(tekstNapomenaFF, vStudVUNapomena.tekstNapomena);
		
		FormField vrijemeUnosFF = new TextFormField(
				"F.vrijemeUnos", "Vrijeme-unos",
				"", 8, this);
		// Entry and change timestamps and logins are listed so each note's audit trail shows in
		// the grid.
		addFormField(vrijemeUnosFF, vStudVUNapomena.vrijemeUnos);
		
		FormField loginUnosZaPrikazFF = new TextFormField(
				"F.loginUnosZaPrikaz", "Korisnik-unos",
				"", 8, this);
		addFormField(loginUnosZaPrikazFF, vStudVUNapomena.loginUnosZaPrikaz);		
		
		FormField vrijemeIzmjenaFF = new TextFormField(
				"F.vrijemeIzmjena", "Vrijeme-izmjena",
				"", 8, this);
		addFormField(vrijemeIzmjenaFF, vStudVUNapomena.vrijemeIzmjena);
		
		FormField loginIzmjenaZaPrikazFF = new TextFormField(
				"F.loginIzmjenaZaPrikaz", "Korisnik-izmjena",
				"", 8, this);
		addFormField(loginIzmjenaZaPrikazFF, vStudVUNapomena.loginIzmjenaZaPrikaz);
		
		FormField sifNapomenaFF = new TextFormField("F.sifNapomena",
				"\u0160ifra napomene", "", 4, this);
		addFormField(sifNapomenaFF, vStudVUNapomena.sifNapomena, false);
	}
}
