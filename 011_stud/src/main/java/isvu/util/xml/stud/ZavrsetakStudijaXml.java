/*
 * Static helpers read a student's completion data from the database and turn them into DOM
 * elements, and they also build the error document and the result code. selectInto is the common
 * query path: it nulls the output fields, binds the parameters in order and copies only the first
 * row. postaviJezik and vratiJezik bracket the builders so that names come back in the requested
 * language, and callers pair them in try/finally. svjedodzbeZav walks a cursor of completion
 * records, builds one svjedodzba per complete student or a greska per incomplete one, then
 * restores the cursor row; rezultat turns the two documents into the 1/-1/0 code.
 */
package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;

import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;

import java.sql.SQLException;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Zajednički dijelovi XML dokumenata o završetku studija (zadatak, zapisnik, svjedodžba, potvrda):
 * podaci o studentu, visokom učilištu, studiju i završnom radu te dokument pogrešaka koji se
 * studentskoj službi prikazuje umjesto dokumenta kad podaci nisu potpuni.
 * <pre>
 * &lt;student&gt;JMBAG imeStud prezStud OIB spol datRodj mjestoRodj drzavaRodj&lt;/student&gt;
 * &lt;visokoUciliste&gt;sifVU nazVU sjediste&lt;/visokoUciliste&gt;
 * &lt;studij&gt;sifSmjer nazSmjer nazRazStudij&lt;/studij&gt;
 * &lt;zavrsniRad&gt;naslovTema mentor datumDiplZadatak datumPredajaRad ocjenaRad
 *     datumObrana rbrObrana brZapisnik ocjenaObrana&lt;/zavrsniRad&gt;
 * &lt;greske dokument=".."&gt;&lt;greska JMBAG=".." student=".."&gt;tekst&lt;/greska&gt;&lt;/greske&gt;
 * </pre>
 */
final class ZavrsetakStudijaXml {

	/**
	 * Only the static members are used; the class is never instantiated.
	 */
	private ZavrsetakStudijaXml() {
	}

	/**
	 * Prazan dokument sa zadanim korijenom.
	 */
	static Document noviDokument(String korijen) throws CustomException {
		// The root is created at once because greska and rezultat both work on
		// getDocumentElement().
		Document document = XMLServices.getEmptyDocument();
		document.appendChild(document.createElement(korijen));
		return document;
	}

	/**
	 * Rezultat izrade: 1 ako je izrađen barem jedan dokument i nema pogrešaka (dokument u
	 * polje[0]), -1 ako ima pogrešaka (dokument pogrešaka u polje[1]), 0 ako nema ničega za ispis.
	 */
	static int rezultat(Document[] polje, Document xml, Document greske) {
		// Errors take precedence: with three students of which one lacks a date, the result is -1
		// and polje[0] is left untouched, even though two elements were built.
		if (greske.getDocumentElement().hasChildNodes()) {
			polje[1] = greske;
			return -1;
		}
		// Student elements are counted at any depth, so a document holding only errors skipped by
		// an empty error list gives 0 rather than 1.
		if (xml.getDocumentElement().getElementsByTagName("student").getLength() > 0) {
			polje[0] = xml;
			return 1;
		}
		return 0;
	}

	static void greska(Document greske, WrapperField jmbag, String student, String poruka) {
		// An entry is appended to the root; student may be an empty string when the name is not
		// known yet.
		Element greska = greske.createElement("greska");
		greska.setAttribute("JMBAG", jmbag.getFormatted().trim());
		greska.setAttribute("student", student);
		greska.appendChild(greske.createTextNode(poruka));
		greske.getDocumentElement().appendChild(greska);
	}

	static Element dodaj(Element parent, String ime, String vrijednost) {
		Element element = parent.getOwnerDocument().createElement(ime);
		// A null value becomes an empty element, and any other value is trimmed, so " 12 " is
		// stored as "12".
		element.appendChild(parent.getOwnerDocument().createTextNode(vrijednost == null ? "" : vrijednost.trim()));
		parent.appendChild(element);
		return element;
	}

	static Element dodaj(Element parent, String ime, WrapperField wfield) {
		// The text is whatever getFormatted yields, so date and number formats come from the
		// wrapper field.
		return dodaj(parent, ime, wfield.getFormatted());
	}

	/**
	 * Element student; ime i prezime studenta upisuje u imePrezime (za poruke o pogreškama).
	 * @return null ako student s JMBAG-om ne postoji
	 */
	static Element student(Document document, WrapperField jmbag, String oznJezik, StringBuffer imePrezime)
			throws SQLException {
		CharField imeStud = new CharField();
		CharField prezStud = new CharField();
		CharField oib = new CharField();
		CharField spol = new CharField();
		DateField datRodj = new DateField();
		CharField postOznRodj = new CharField();
		CharField oznDrzavaRodj = new CharField();
		// A false return means no stud row exists, and it is the only case that yields null.
		if (!selectInto("SELECT imeStud, prezStud, OIB, spol, datRodj, postOznRodj, oznDrzavaRodj FROM stud WHERE JMBAG = ?",
				new WrapperField[] {jmbag}, new WrapperField[] {imeStud, prezStud, oib, spol, datRodj, postOznRodj, oznDrzavaRodj})) {
			return null;
		}
		// The trimmed first and last names are joined with a single space and used by callers in
		// error entries.
		imePrezime.append(imeStud.getString().trim()).append(' ').append(prezStud.getString().trim());
		CharField jezik = new CharField();
		jezik.setValue(oznJezik);
		CharField mjestoRodj = new CharField();
		// The lookup result is ignored, and selectInto has already nulled mjestoRodj, so a missing
		// place leaves it empty rather than stale.
		selectInto("SELECT nazMjesto FROM nazMjesto WHERE postOzn = ? AND oznDrzava = ? AND oznJezik = ? AND oznPadez = 'no'",
			new WrapperField[] {postOznRodj, oznDrzavaRodj, jezik}, new WrapperField[] {mjestoRodj});
		CharField drzavaRodj = new CharField();
		selectInto("SELECT nazDrzava FROM nazDrzava WHERE oznDrzava = ? AND oznJezik = ?",
			new WrapperField[] {oznDrzavaRodj, jezik}, new WrapperField[] {drzavaRodj});

		Element student = document.createElement("student");
		dodaj(student, "JMBAG", jmbag);
		dodaj(student, "imeStud", imeStud);
		dodaj(student, "prezStud", prezStud);
		dodaj(student, "OIB", oib);
		dodaj(student, "spol", spol);
		dodaj(student, "datRodj", datRodj);
		dodaj(student, "mjestoRodj", mjestoRodj);
		dodaj(student, "drzavaRodj", drzavaRodj);
		return student;
	}

	static Element visokoUciliste(Document document, WrapperField sifVU, String oznJezik) throws SQLException {
		CharField nazVU = new CharField();
		CharField sjediste = new CharField();
		CharField jezik = new CharField();
		jezik.setValue(oznJezik);
		selectInto("SELECT nazOrgJed FROM orgJed WHERE sifOrgJed = ?", new WrapperField[] {sifVU}, new WrapperField[] {nazVU});
		// The seat is found through the place codes of the orgJed row, in the requested language
		// and with the fixed oznPadez value.
		selectInto("SELECT nazMjesto.nazMjesto FROM orgJed, nazMjesto WHERE orgJed.sifOrgJed = ?"
			+ " AND nazMjesto.postOzn = orgJed.postOzn AND nazMjesto.oznDrzava = orgJed.oznDrzava"
			+ " AND nazMjesto.oznJezik = ? AND nazMjesto.oznPadez = 'no'",
			new WrapperField[] {sifVU, jezik}, new WrapperField[] {sjediste});
		Element vu = document.createElement("visokoUciliste");
		dodaj(vu, "sifVU", sifVU);
		dodaj(vu, "nazVU", nazVU);
		dodaj(vu, "sjediste", sjediste);
		return vu;
	}

	static Element studij(Document document, WrapperField sifVU, WrapperField sifSmjer) throws SQLException {
		CharField nazSmjer = new CharField();
		CharField nazRazStudij = new CharField();
		// When no smjer row or razStudij row matches, both names stay null and the element is
		// still built with sifSmjer.
		selectInto("SELECT smjer.nazSmjer, razStudij.nazRazStudij FROM smjer, razStudij"
			+ " WHERE smjer.sifVU = ? AND smjer.sifSmjer = ? AND razStudij.sifRazStudij = smjer.sifRazStudij",
			new WrapperField[] {sifVU, sifSmjer}, new WrapperField[] {nazSmjer, nazRazStudij});
		Element studij = document.createElement("studij");
		dodaj(studij, "sifSmjer", sifSmjer);
		dodaj(studij, "nazSmjer", nazSmjer);
		dodaj(studij, "nazRazStudij", nazRazStudij);
		return studij;
	}

	/**
	 * Naslov teme završnog rada (mentor, visoko učilište, redni broj teme).
	 */
	static String naslovTeme(WrapperField oznOsoba, WrapperField sifVU, WrapperField rbrTema) throws SQLException {
		CharField naslovTema = new CharField();
		selectInto("SELECT naslovTema FROM diplTema WHERE oznOsoba = ? AND sifVU = ? AND rbrTema = ?",
			new WrapperField[] {oznOsoba, sifVU, rbrTema}, new WrapperField[] {naslovTema});
		return naslovTema.getString();
	}

	/**
	 * Ime, prezime i titula osobe (postupkom getOsobaTitula).
	 */
	static String osobaTitula(WrapperField oznOsoba, WrapperField sifVU) throws SQLException {
		// A null person returns an empty string without querying.
		if (oznOsoba.isNull()) {
			return "";
		}
		CharField osobaTitula = new CharField();
		// The procedure is called with two fixed zero arguments after the person and the
		// institution.
		selectInto("EXECUTE PROCEDURE getOsobaTitula(?, ?, 0, 0)", new WrapperField[] {oznOsoba, sifVU},
			new WrapperField[] {osobaTitula});
		return osobaTitula.getString();
	}

	/**
	 * Naziv lokalne ocjene visokog učilišta s brojčanom ocjenom u zagradi.
	 */
	static String ocjena(WrapperField sifOcjena, WrapperField sifVU) throws SQLException {
		// A null grade returns an empty string without querying.
		if (sifOcjena.isNull()) {
			return "";
		}
		CharField nazOcjena = new CharField();
		selectInto("EXECUTE PROCEDURE vratiNazLokOcjene(?, ?)", new WrapperField[] {sifOcjena, sifVU},
			new WrapperField[] {nazOcjena});
		// The grade name is followed by the formatted code, so name "X" with code 5 gives "X (5)".
		return nazOcjena.getString().trim() + " (" + sifOcjena.getFormatted() + ")";
	}

	/**
	 * Element zavrsniRad s podacima o zadatku, radu i obrani.
	 */
	static Element zavrsniRad(Document document, WrapperField sifVU, WrapperField oznOsoba, String naslovTema,
			WrapperField datumDiplZadatak, WrapperField datumPredajaRad, WrapperField sifOcjenaRad,
			WrapperField datumObrana, WrapperField rbrObrana, WrapperField brZapisnik, WrapperField sifOcjenaObrana)
			throws SQLException {
		Element rad = document.createElement("zavrsniRad");
		dodaj(rad, "naslovTema", naslovTema);
		dodaj(rad, "mentor", osobaTitula(oznOsoba, sifVU));
		dodaj(rad, "datumDiplZadatak", datumDiplZadatak);
		// These null checks let callers pass null for data they lack, as svjedodzbeZav does for a
		// short rad array; each null gives an empty element. sifOcjenaRad is not checked and must
		// be a non-null field.
		dodaj(rad, "datumPredajaRad", datumPredajaRad == null ? "" : datumPredajaRad.getFormatted());
		dodaj(rad, "ocjenaRad", ocjena(sifOcjenaRad, sifVU));
		dodaj(rad, "datumObrana", datumObrana == null ? "" : datumObrana.getFormatted());
		dodaj(rad, "rbrObrana", rbrObrana == null ? "" : rbrObrana.getFormatted());
		dodaj(rad, "brZapisnik", brZapisnik == null ? "" : brZapisnik.getFormatted());
		dodaj(rad, "ocjenaObrana", sifOcjenaObrana == null ? "" : ocjena(sifOcjenaObrana, sifVU));
		return rad;
	}

	/**
	 * Podaci o obrani završnog rada studenta na elementu strukture studija (zavrsetakStudijStudSmjer):
	 * [datumObrana, rbrObrana, brZapisnik, sifOcjenaDiplObranaUk, sifSmjer, datumDiplRok,
	 * datumDiplZadatak, sifOcjenaDiplRad, oznOsoba, rbrTema, datumPredajaRad]
	 * @return null ako zapis ne postoji
	 */
	static WrapperField[] obrana(WrapperField jmbag, WrapperField sifVU, WrapperField paralelniStudij) throws SQLException {
		// The eleven field types must match the selected columns in count and order; the positions
		// are the index layout the callers read.
		WrapperField[] polja = {new DateField(), new SmallintField(), new CharField(), new SmallintField(), new SmallintField(),
			new DateField(), new DateField(), new SmallintField(), new CharField(), new SmallintField(), new DateField()};
		// With the ORDER BY and selectInto's single fetch, the row with the latest datumDiplRok is
		// the one returned.
		if (!selectInto("SELECT datumObrana, rbrObrana, brZapisnik, sifOcjenaDiplObranaUk, sifSmjer, datumDiplRok,"
				+ " datumDiplZadatak, sifOcjenaDiplRad, oznOsoba, rbrTema, datumPredajaRad"
				+ " FROM zavrsetakStudijStudSmjer WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? ORDER BY datumDiplRok DESC",
				new WrapperField[] {jmbag, sifVU, paralelniStudij}, polja)) {
			return null;
		}
		return polja;
	}

	/**
	 * Prijepis ocjena studenta (postupkom prijepisOcjenaSupp): element prijepisOcjena s
	 * elementom ocjena (sifPred, nazPred, ectsBod, datumIspit, kratOcjena) po predmetu.
	 */
	static Element prijepisOcjena(Document document, WrapperField jmbag, WrapperField sifVU, WrapperField paralelniStudij)
			throws SQLException {
		// All thirteen fields must match the procedure's result columns in order, even though only
		// some of them are written out.
		IntegerField sifPred = new IntegerField();
		CharField nazPred = new CharField();
		CharField kratPred = new CharField();
		IntegerField satiUkupno1 = new IntegerField();
		IntegerField satiUkupno2 = new IntegerField();
		DecimalField ectsBod = new DecimalField();
		DateField datumIspit = new DateField();
		CharField kratOcjena = new CharField();
		CharField nazOcjena = new CharField();
		CharField ulaziProsjek = new CharField();
		CharField polazeSe = new CharField();
		IntegerField sifOrgJedIzv = new IntegerField();
		SmallintField rbrElUstNastSlusa = new SmallintField();
		DbPreparedStatement stmt = new DbPreparedStatement();
		// The last argument is the fixed 'D'.
		stmt.prepareStatement("EXECUTE PROCEDURE prijepisOcjenaSupp(?, ?, ?, 'D')");
		stmt.setValueFromWrapperField(1, jmbag);
		stmt.setValueFromWrapperField(2, sifVU);
		stmt.setValueFromWrapperField(3, paralelniStudij);
		DbCursor cursor = new DbCursor();
		// The fields are bound to the cursor and overwritten by each fetchNext, so their values
		// are copied into elements before the next fetch.
		cursor.openAndRelease(stmt, new WrapperField[] {sifPred, nazPred, kratPred, satiUkupno1, satiUkupno2, ectsBod,
			datumIspit, kratOcjena, nazOcjena, ulaziProsjek, polazeSe, sifOrgJedIzv, rbrElUstNastSlusa});
		Element prijepis = document.createElement("prijepisOcjena");
		// Numbering starts at 1 and follows the procedure's row order.
		int rbr = 0;
		while (cursor.fetchNext()) {
			Element ocjena = document.createElement("ocjena");
			dodaj(ocjena, "rbrOcjena", String.valueOf(++rbr));
			dodaj(ocjena, "sifPred", sifPred);
			dodaj(ocjena, "nazPred", nazPred);
			dodaj(ocjena, "ectsBod", ectsBod);
			dodaj(ocjena, "datumIspit", datumIspit);
			// predmet bez ocjene (položen bez ocjenjivanja) ispisuje se znakom +
			String krat = kratOcjena.getString().trim();
			// Besides an empty grade, "+" is also written when the grade is "P" or when polazeSe
			// is exactly "N" (it is not trimmed). A grade of "5" with polazeSe "D" stays "5".
			dodaj(ocjena, "kratOcjena", krat.length() == 0 || krat.equals("P") || polazeSe.getString().equals("N") ? "+" : krat);
			prijepis.appendChild(ocjena);
		}
		return prijepis;
	}

	/**
	 * Zadnja obrana rada studenta na elementu strukture studija i roku (diplStudObrana):
	 * [datumObrana, rbrObrana, brZapisnik, sifOcjenaDiplObranaUk]
	 * @return null ako obrana nije evidentirana
	 */
	static WrapperField[] obranaDiplStud(WrapperField sifVU, WrapperField sifSmjer, WrapperField jmbag,
			WrapperField datumDiplRok) throws SQLException {
		// Descending rbrObrana with a single fetch returns the highest-numbered, and so the last,
		// defence.
		WrapperField[] polja = {new DateField(), new SmallintField(), new CharField(), new SmallintField()};
		if (!selectInto("SELECT datumObrana, rbrObrana, brZapisnik, sifOcjenaDiplObranaUk FROM diplStudObrana"
				+ " WHERE sifVU = ? AND sifSmjer = ? AND JMBAG = ? AND datumDiplRok = ? ORDER BY rbrObrana DESC",
				new WrapperField[] {sifVU, sifSmjer, jmbag, datumDiplRok}, polja)) {
			return null;
		}
		return polja;
	}

	/**
	 * Članovi povjerenstva obrane (diplStudObranaPov): element povjerenstvo s elementom clan
	 * (imePrezime, funkcija, ocjena) po članu, redom članova povjerenstva.
	 */
	static Element povjerenstvo(Document document, WrapperField sifVU, WrapperField sifSmjer, WrapperField jmbag,
			WrapperField datumDiplRok, WrapperField rbrObrana) throws SQLException {
		CharField oznOsoba = new CharField();
		CharField funkcijaOsoba = new CharField();
		SmallintField sifOcjena = new SmallintField();
		DbPreparedStatement stmt = new DbPreparedStatement();
		// Members come in rbrObranaPov order, and each row runs two more queries while this cursor
		// is open.
		stmt.prepareStatement("SELECT oznOsoba, funkcijaOsoba, sifOcjenaDiplObranaPov FROM diplStudObranaPov"
			+ " WHERE sifVU = ? AND sifSmjer = ? AND JMBAG = ? AND datumDiplRok = ? AND rbrObrana = ? ORDER BY rbrObranaPov");
		stmt.setValueFromWrapperField(1, sifVU);
		stmt.setValueFromWrapperField(2, sifSmjer);
		stmt.setValueFromWrapperField(3, jmbag);
		stmt.setValueFromWrapperField(4, datumDiplRok);
		stmt.setValueFromWrapperField(5, rbrObrana);
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, new WrapperField[] {oznOsoba, funkcijaOsoba, sifOcjena});
		Element povjerenstvo = document.createElement("povjerenstvo");
		while (cursor.fetchNext()) {
			Element clan = document.createElement("clan");
			dodaj(clan, "imePrezime", osobaTitula(oznOsoba, sifVU));
			dodaj(clan, "funkcija", funkcijaOsoba);
			dodaj(clan, "ocjena", ocjena(sifOcjena, sifVU));
			povjerenstvo.appendChild(clan);
		}
		return povjerenstvo;
	}

	/**
	 * Stečeni stručni ili akademski naziv za element strukture studija (postupkom
	 * getSuppKvalifikacijaSifra): element kvalifikacija s nazivKvalifikacije i nazivTitule.
	 * @param student element student (za spol)
	 * @param datum datum na koji vrijedi naziv (obično datum završetka studija)
	 */
	static Element kvalifikacija(Document document, WrapperField sifVU, WrapperField sifSmjer, String oznJezik,
			Element student, WrapperField datum) throws SQLException {
		CharField jezik = new CharField();
		jezik.setValue(oznJezik);
		CharField spol = new CharField();
		// The gender is read from the text of the first spol element in student, as written by
		// student().
		spol.setValue(student.getElementsByTagName("spol").item(0).getTextContent());
		IntegerField sifra = new IntegerField();
		CharField naziv = new CharField();
		CharField titula = new CharField();
		// The fixed 'N' goes between the gender and the date; the three outputs are the code, the
		// qualification name and the title.
		selectInto("EXECUTE PROCEDURE getSuppKvalifikacijaSifra(?, ?, ?, ?, 'N', ?)",
			new WrapperField[] {sifVU, sifSmjer, jezik, spol, datum}, new WrapperField[] {sifra, naziv, titula});
		Element kvalifikacija = document.createElement("kvalifikacija");
		dodaj(kvalifikacija, "nazivKvalifikacije", naziv);
		dodaj(kvalifikacija, "nazivTitule", titula);
		return kvalifikacija;
	}

	/**
	 * Dopunska isprava (svjedodžba) ili tekst diplome za studente koji su završili studij
	 * (zavrsetakStudijStud): &lt;svjedodzbe vrsta ispis jezik&gt; sa &lt;svjedodzba&gt;
	 * (student visokoUciliste studij kvalifikacija [zavrsniRad] zavrsetak [prijepisOcjena]) po
	 * studentu.
	 *
	 * @param radTrenutni podaci o radu i obrani trenutnog studenta, poredani kao rezultat metode
	 * obrana, s naslovom teme na mjestu rbrTema; null za studije bez završnog rada
	 * @return 1 dokument je izrađen, -1 ima pogrešaka, 0 nema zapisa za ispis
	 */
	static int svjedodzbeZav(ZavrsetakStudijStudWrapper zavrsetak, DbCursor dbc, boolean trenutni, Document[] polje,
			WrapperField[] radTrenutni, boolean sRadom, boolean svjedodzba, String prolaz, CharField oznJezik,
			DateField datIzdavanja) throws SQLException, CustomException {
		// The language code is trimmed once and then used for the document attribute, the lookups
		// and the database language.
		String jezik = oznJezik.getString().trim();
		Document xml = noviDokument("svjedodzbe");
		xml.getDocumentElement().setAttribute("vrsta", svjedodzba ? "svjedodzba" : "diploma");
		xml.getDocumentElement().setAttribute("ispis", prolaz);
		xml.getDocumentElement().setAttribute("jezik", jezik);
		Document greske = noviDokument("greske");
		greske.getDocumentElement().setAttribute("dokument", svjedodzba ? "svjedodzba" : "diploma");
		DateField datum = new DateField();
		// An unset issue date falls back to the current date.
		datum.setValue(datIzdavanja.isNull() ? new Date() : datIzdavanja.getDate());

		// When the cursor is not on a row, the method returns 0 before the language is changed and
		// without touching polje.
		int tekuci = dbc.getCurrentPosition();
		if (tekuci < 1) {
			return 0;
		}
		// In current-row mode only the row under the cursor is used; otherwise all rows are used.
		// For example, with five rows and the cursor on row 3 this covers rows 1 to 5 and then
		// returns to row 3.
		int prvi = trenutni ? tekuci : 1;
		int zadnji = trenutni ? tekuci : dbc.getRowCount();
		postaviJezik(jezik);
		try {
			for (int i = prvi; i <= zadnji; i++) {
				if (!trenutni) {
					// Positioning and then calling fetchRest refills the zavrsetak fields for row
					// i.
					dbc.fetchAbsolute(i);
					zavrsetak.fetchRest();
				}
				StringBuffer imePrezime = new StringBuffer();
				Element student = student(xml, zavrsetak.JMBAG, jezik, imePrezime);
				if (student == null) {
					greska(greske, zavrsetak.JMBAG, "", "Student nije evidentiran.");
					continue;
				}
				// The caller's array is reused only in current-row mode; every other row queries
				// obrana.
				WrapperField[] rad = trenutni && radTrenutni != null ? radTrenutni
					: obrana(zavrsetak.JMBAG, zavrsetak.sifVU, zavrsetak.paralelniStudij);
				if (rad == null) {
					greska(greske, zavrsetak.JMBAG, imePrezime.toString(),
						"Nije evidentiran element strukture studija na kojem student zavr\u0161ava studij.");
					continue;
				}
				// Each failed check records one error and skips the student, so a student gets at
				// most one entry and never a partial svjedodzba.
				if (zavrsetak.datZavrsetakStudij.isNull()) {
					greska(greske, zavrsetak.JMBAG, imePrezime.toString(), "Datum zavr\u0161etka studija nije evidentiran.");
					continue;
				}
				if (sRadom && rad[0].isNull()) {
					greska(greske, zavrsetak.JMBAG, imePrezime.toString(), "Obrana rada nije evidentirana.");
					continue;
				}
				Element element = xml.createElement("svjedodzba");
				element.appendChild(student);
				element.appendChild(visokoUciliste(xml, zavrsetak.sifVU, jezik));
				element.appendChild(studij(xml, zavrsetak.sifVU, rad[4]));
				element.appendChild(kvalifikacija(xml, zavrsetak.sifVU, rad[4], jezik, student, zavrsetak.datZavrsetakStudij));
				if (sRadom) {
					// In the caller's array, slot 9 already holds the title, so no lookup is
					// needed.
					String naslov = trenutni && radTrenutni != null ? radTrenutni[9].getFormatted()
						: naslovTeme(rad[8], zavrsetak.sifVU, rad[9]);
					// The length check allows a caller's array shorter than the eleven slots that
					// obrana returns; a missing submission date becomes empty.
					element.appendChild(zavrsniRad(xml, zavrsetak.sifVU, rad[8], naslov, rad[6],
						rad.length > 10 ? rad[10] : null, rad[7], rad[0], rad[1], rad[2], rad[3]));
				}
				Element zavrsetakElement = xml.createElement("zavrsetak");
				dodaj(zavrsetakElement, "datumZavrsetka", zavrsetak.datZavrsetakStudij);
				dodaj(zavrsetakElement, "ukOcjenaStudij", zavrsetak.ukOcjenaStudij);
				dodaj(zavrsetakElement, "brDokum", zavrsetak.brDokum);
				// Unlike the per-student document, this completion element carries no brSupp, and
				// the issue date is the one derived above.
				dodaj(zavrsetakElement, "datumIzdavanja", datum);
				element.appendChild(zavrsetakElement);
				// Only the svjedodzba variant carries the transcript.
				if (svjedodzba) {
					element.appendChild(prijepisOcjena(xml, zavrsetak.JMBAG, zavrsetak.sifVU, zavrsetak.paralelniStudij));
				}
				xml.getDocumentElement().appendChild(element);
			}
		} finally {
			// The language and the caller's cursor row are restored even when a query throws, so
			// the record shown before the call stays current.
			vratiJezik();
			if (!trenutni) {
				dbc.fetchAbsolute(tekuci);
				zavrsetak.fetchRest();
			}
		}
		return rezultat(polje, xml, greske);
	}

	/**
	 * Izvodi upit s parametrima i prepisuje prvi redak rezultata u polja.
	 * @return false ako upit nema redaka
	 */
	static boolean selectInto(String upit, WrapperField[] parametri, WrapperField[] polja) throws SQLException {
		// Outputs are nulled first, so a query with no rows leaves nulls instead of values from an
		// earlier call.
		for (int i = 0; i < polja.length; i++) {
			polja[i].setNull();
		}
		DbPreparedStatement stmt = new DbPreparedStatement();
		stmt.prepareStatement(upit);
		// Parameters are bound in array order to the 1-based placeholders.
		for (int i = 0; i < parametri.length; i++) {
			stmt.setValueFromWrapperField(i + 1, parametri[i]);
		}
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, polja);
		// Only the first row is copied and any others are ignored; false means the result was
		// empty.
		return cursor.fetchFirst();
	}

	/**
	 * Postavlja jezik na kojem baza vraća višejezične nazive (postupak setDefaultJezik).
	 */
	static void postaviJezik(String oznJezik) throws SQLException {
		CharField jezik = new CharField();
		jezik.setValue(oznJezik);
		DbPreparedStatement stmt = new DbPreparedStatement();
		try {
			stmt.prepareStatement("EXECUTE PROCEDURE setDefaultJezik(?)");
			stmt.setValueFromWrapperField(1, jezik);
			stmt.executeUpdate();
		} finally {
			// The statement is closed even when the procedure fails.
			stmt.close();
		}
	}

	/**
	 * Vraća jezik naziva na zadani jezik baze (postupak setDefaultJezikDefault).
	 */
	static void vratiJezik() throws SQLException {
		DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setDefaultJezikDefault()");
	}
}
