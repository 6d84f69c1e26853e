/*
 * Builds a DOM of certificates for students who finished their studies, together with a parallel
 * error document, from the rows of a database cursor. Each row is checked: the student must be
 * found, the structure element must be recorded, and the completion date must be set. A row that
 * fails a check adds one error entry and is skipped. A row that passes adds one potvrda element,
 * built by the shared ZavrsetakStudijaXml helpers. When all rows are processed, the cursor is
 * moved back to the row it was on at the start.
 */
package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;

import java.sql.SQLException;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XML potvrde o stečenoj stručnoj spremi ili stečenom nazivu za studente koji su završili
 * studij (zavrsetakStudijStud), za ispis stilom vrste dokumenta 18:
 * <pre>
 * &lt;potvrde tip="sprema|naziv"&gt;
 *   &lt;potvrda&gt;student visokoUciliste studij kvalifikacija
 *     zavrsetak(datumZavrsetka ukOcjenaStudij brDokum datumIzdavanja klasa urBroj)&lt;/potvrda&gt;
 * &lt;/potvrde&gt;
 * </pre>
 * Pogreške se ispisuju stilom diplomski/greskaPotvrda.xsl.
 */
public class DiplomiranjeBezDiplomskogPotvrdaZav {

	/**
	 * @param tip "sprema" ili "naziv"
	 * @return 1 potvrde su izrađene, -1 ima pogrešaka, 0 nema zapisa za ispis
	 */
	public static int createZapisnik(ZavrsetakStudijStudWrapper zavrsetakStudijStud, DbCursor dbc, boolean trenutni,
			Document[] polje, String klasa, String urBroj, String tip) throws SQLException, CustomException {
		Document xml = ZavrsetakStudijaXml.noviDokument("potvrde");
		xml.getDocumentElement().setAttribute("tip", tip);
		// The error document is always built, even when nothing fails, because rezultat receives
		// both documents.
		Document greske = ZavrsetakStudijaXml.noviDokument("greske");
		greske.getDocumentElement().setAttribute("dokument", "diplomiranje");
		// One "today" value is used as the issue date on every certificate in this run.
		DateField danas = new DateField();
		danas.setValue(new Date());

		// A position below 1 means no current row. The method returns 0 before reading anything,
		// and the cursor is never moved.
		int tekuci = dbc.getCurrentPosition();
		if (tekuci < 1) {
			return 0;
		}
		// Range example: with the cursor on row 3, trenutni gives rows 3..3, while false gives
		// 1..getRowCount().
		int prvi = trenutni ? tekuci : 1;
		int zadnji = trenutni ? tekuci : dbc.getRowCount();
		try {
			for (int i = prvi; i <= zadnji; i++) {
				if (!trenutni) {
					// Moving the cursor alone does not fill the wrapper. fetchRest loads the
					// remaining fields before JMBAG, sifVU and the others are read.
					dbc.fetchAbsolute(i);
					zavrsetakStudijStud.fetchRest();
				}
				StringBuffer imePrezime = new StringBuffer();
				// student fills imePrezime as a side effect. The buffer is new on each row so that
				// one row's name never carries into the next row's error entry.
				Element student = ZavrsetakStudijaXml.student(xml, zavrsetakStudijStud.JMBAG, "hr", imePrezime);
				// smjer is looked up before the null check on student. Its fifth field, smjer[4],
				// is the structure element passed to studij and kvalifikacija.
				WrapperField[] smjer = ZavrsetakStudijaXml.obrana(zavrsetakStudijStud.JMBAG, zavrsetakStudijStud.sifVU,
					zavrsetakStudijStud.paralelniStudij);
				if (student == null) {
					ZavrsetakStudijaXml.greska(greske, zavrsetakStudijStud.JMBAG, "", "Student nije evidentiran.");
					continue;
				}
				if (smjer == null) {
					ZavrsetakStudijaXml.greska(greske, zavrsetakStudijStud.JMBAG, imePrezime.toString(),
						"Nije evidentiran element strukture studija na kojem student zavr\u0161ava studij.");
					continue;
				}
				// Only the completion date is required. The overall grade and document number are
				// added as they are, even when they are empty.
				if (zavrsetakStudijStud.datZavrsetakStudij.isNull()) {
					ZavrsetakStudijaXml.greska(greske, zavrsetakStudijStud.JMBAG, imePrezime.toString(),
						"Datum zavr\u0161etka studija nije evidentiran.");
					continue;
				}
				Element potvrda = xml.createElement("potvrda");
				potvrda.appendChild(student);
				potvrda.appendChild(ZavrsetakStudijaXml.visokoUciliste(xml, zavrsetakStudijStud.sifVU, "hr"));
				potvrda.appendChild(ZavrsetakStudijaXml.studij(xml, zavrsetakStudijStud.sifVU, smjer[4]));
				potvrda.appendChild(ZavrsetakStudijaXml.kvalifikacija(xml, zavrsetakStudijStud.sifVU, smjer[4], "hr", student,
					zavrsetakStudijStud.datZavrsetakStudij));
				Element zavrsetak = xml.createElement("zavrsetak");
				ZavrsetakStudijaXml.dodaj(zavrsetak, "datumZavrsetka", zavrsetakStudijStud.datZavrsetakStudij);
				ZavrsetakStudijaXml.dodaj(zavrsetak, "ukOcjenaStudij", zavrsetakStudijStud.ukOcjenaStudij);
				ZavrsetakStudijaXml.dodaj(zavrsetak, "brDokum", zavrsetakStudijStud.brDokum);
				ZavrsetakStudijaXml.dodaj(zavrsetak, "datumIzdavanja", danas);
				ZavrsetakStudijaXml.dodaj(zavrsetak, "klasa", klasa);
				ZavrsetakStudijaXml.dodaj(zavrsetak, "urBroj", urBroj);
				potvrda.appendChild(zavrsetak);
				xml.getDocumentElement().appendChild(potvrda);
			}
		} finally {
			if (!trenutni) {
				dbc.fetchAbsolute(tekuci);
				zavrsetakStudijStud.fetchRest();
			}
		}
		// rezultat receives both documents and produces the 1 / -1 / 0 code described in the
		// javadoc.
		return ZavrsetakStudijaXml.rezultat(polje, xml, greske);
	}
}
