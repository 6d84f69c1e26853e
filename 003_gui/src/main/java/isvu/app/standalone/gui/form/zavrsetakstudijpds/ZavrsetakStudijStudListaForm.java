/*
 * Grid of ZavrsetakStudijStudWrapper rows. Each row shows the institution code and names; the
 * student's JMBAG, OIB, names, sex and local number; the paralelni studij value; data of the last
 * enrolment; two dates; a document type, number and date; and the cumLaude code with both of its
 * names. The wrapper is built with an attach pattern naming the related rows, and setFetchFields
 * then lists the individual columns of those rows that the grid binds. setDefaultWrapper runs
 * first because setDefaultFormFields reads members of zavrsetakStudijStud.
 */
package isvu.app.standalone.gui.form.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ZavrsetakStudijStudWrapper;

/**
 * Lista form koja predstavlja ZavrsetakStudijStud.
 */
public class ZavrsetakStudijStudListaForm extends GridForm {
	
	protected ZavrsetakStudijStudWrapper zavrsetakStudijStud;

	/**
	 * Kreira novu formu za zavrsetakStudijStud.
	 * @param frame frejm formulara
	 */
	public ZavrsetakStudijStudListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavlja wrapper.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The string is split across three literals joined with "+", and each "|" separates one
		// path. The trailing "|" on the first two literals keeps paths apart: without it,
		// ".../genOrgJed" and "/zavrsetakStudijStud/..." would merge into one path.
		rwec.setAttachPattern("/zavrsetakStudijStud/cumLaude|/zavrsetakStudijStud/studStudijVU/studVU/orgJed/genOrgJed|" +
			"/zavrsetakStudijStud/studStudijVU/studVU/stud|" +
			"/zavrsetakStudijStud/studStudijVUUpGodZadnji/upisGodineZadnji");
		setWrapper(zavrsetakStudijStud = new ZavrsetakStudijStudWrapper(rwec));
		zavrsetakStudijStud.setDefaultOrderBy();

		// Every entry here matches a column bound in setDefaultFormFields. The columns of stud,
		// orgJed, genOrgJed and upisGodineZadnji sit on rows named in the attach pattern, and
		// cumLaude is fetched as a whole object.
		setFetchFields(new Object[] { zavrsetakStudijStud,  zavrsetakStudijStud.cumLaude,
			zavrsetakStudijStud.studStudijVU.studVU.stud.OIB,
			zavrsetakStudijStud.studStudijVU.studVU.stud.imeStud,
			zavrsetakStudijStud.studStudijVU.studVU.stud.prezStud,
			zavrsetakStudijStud.studStudijVU.studVU.stud.spol,
			zavrsetakStudijStud.studStudijVU.studVU.mbrStudStari,
			zavrsetakStudijStud.studStudijVU.studVU.orgJed.nazOrgJed,
			zavrsetakStudijStud.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed,
			zavrsetakStudijStud.studStudijVUUpGodZadnji.nazSmjerZadnji,
			zavrsetakStudijStud.studStudijVUUpGodZadnji.razinaVrstaStudijZadnji,
			zavrsetakStudijStud.studStudijVUUpGodZadnji.izvedbaStudijZadnji,
			zavrsetakStudijStud.studStudijVUUpGodZadnji.upisGodineZadnji.akGodina });

	}

	/** 
	 * Postavlja polja forme.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, zavrsetakStudijStud.sifVU);

		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 38, this);
		addFormField(nazVUFF, zavrsetakStudijStud.studStudijVU.studVU.orgJed.nazOrgJed);

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 28, this);
		addFormField(orgJedNazGenOrgJedFF, zavrsetakStudijStud.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed, false);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
        addFormField(JMBAGFF, zavrsetakStudijStud.JMBAG);

		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
		addFormField(oibFF, zavrsetakStudijStud.studStudijVU.studVU.stud.OIB);

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 20, this);
		addFormField(imeStudFF, zavrsetakStudijStud.studStudijVU.studVU.stud.imeStud);

		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 25, this);
		addFormField(prezStudFF, zavrsetakStudijStud.studStudijVU.studVU.stud.prezStud);

		FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10, this);
		addFormField(mbrStudStariFF, zavrsetakStudijStud.studStudijVU.studVU.mbrStudStari);

		// The stored values are declared after the labels, yet realValues still goes in the values
		// slot. So "M" displays as "Muški" and "Ž" as "Ženski", with "M" as the default.
		String displayValues[] = {"Muški", "Ženski"};
		String realValues[] = {"M", "Ž"};
		
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol",
			"Spol", "", 5, realValues, displayValues, "M", false, this);
		addFormField(spolFF, zavrsetakStudijStud.studStudijVU.studVU.stud.spol);
		
		// Ten parallel entries: "N" shows "Ne", and the digits "1" to "9" show the ordinal words
		// in order, so "3" shows "Treći". "N" is the default.
		String values2[] = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String displayValues2[] = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij",
			"Paralelni studij", "", 5, values2, displayValues2, "N", false, this);
		addFormField(paralelniStudijFF, zavrsetakStudijStud.paralelniStudij);

		FormField nazSmjerZadnjiFF = new TextFormField("F.nazSmjerZadnji", "Zadnji upisani el. str. studija", "", 26, this);
		addFormField(nazSmjerZadnjiFF, zavrsetakStudijStud.studStudijVUUpGodZadnji.nazSmjerZadnji);

		FormField razinaVrstaStudijaZadnjiFF = new TextFormField("F.razinaStudijZadnji", "Razina i vrsta studija (zadnji upis)", "", 15, this);
		addFormField(razinaVrstaStudijaZadnjiFF, zavrsetakStudijStud.studStudijVUUpGodZadnji.razinaVrstaStudijZadnji);

		FormField izvedbaStudijZadnjiFF = new TextFormField("F.izvedbaStudijZadnji", "Način izvedbe studija (zadnji upis)", "", 8, this);
		addFormField(izvedbaStudijZadnjiFF, zavrsetakStudijStud.studStudijVUUpGodZadnji.izvedbaStudijZadnji);

		FormField akGodinaZadnjiFF = new TextFormField("F.akGodinaZadnji", "Ak. godina zadnjeg upisnog lista", "", 3, this);
		addFormField(akGodinaZadnjiFF, zavrsetakStudijStud.studStudijVUUpGodZadnji.upisGodineZadnji.akGodina);

		FormField datZavrsetakStudijFF = new TextFormField("F.datZavrsetakStudij", "Datum završetka studija", "", 7, this);
		addFormField(datZavrsetakStudijFF, zavrsetakStudijStud.datZavrsetakStudij);
		
		FormField studStudijVUDatPravaDoFF = new TextFormField("F.datPravaDo", "Studentska prava na studiju do", "", 7, this);
		addFormField(studStudijVUDatPravaDoFF, zavrsetakStudijStud.datPravaDo);
		
		FormField sifVrDokumFF = new TextFormField("F.sifVrDokum", "Vrsta dokumenta", "", 5, this);
		// Document type and diploma date are the only columns here bound with the two extra
		// arguments false and true.
		addFormField(sifVrDokumFF, zavrsetakStudijStud.sifVrDokum, false, true);
		
		FormField brDokumFF = new TextFormField("F.brDokum", "Broj diplome", "", 15, this);
		addFormField(brDokumFF, zavrsetakStudijStud.brDokum);
		
		FormField datDokumZavStudijFF = new TextFormField("F.datDokumZavStudij", "Datum diplome", "", 7, this);
		addFormField(datDokumZavStudijFF, zavrsetakStudijStud.datDokumZavStudij, false, true);
				
		FormField oznCumLaudeFF = new TextFormField("F.oznCumLaude", "Šifra pohvale", "", 4, this);
		addFormField(oznCumLaudeFF, zavrsetakStudijStud.oznCumLaude);
		
		FormField nazCumLaudeFF = new TextFormField("F.nazCumLaude", "Naziv pohvale", "", 20, this);
		// Both names come from the cumLaude row attached by the first path of the pattern, while
		// oznCumLaude is the wrapper's own column.
		addFormField(nazCumLaudeFF, zavrsetakStudijStud.cumLaude.nazCumLaude);
		
		FormField latNazCumLaudeFF = new TextFormField("F.latNazCumLaude", "Latinski naziv pohvale", "", 20, this);
		addFormField(latNazCumLaudeFF, zavrsetakStudijStud.cumLaude.latNazCumLaude);
	}
}
