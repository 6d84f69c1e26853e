/*
 * Builds thesis-task XML for one or all cursor rows in a language held in static state. Callers
 * call setLang, then createZadatak, then resetLang. setLang switches both the field and the
 * database naming language, and resetLang switches both back. Students who are not found are
 * silently left out. The thesis title is replaced by its translation when one is stored.
 */
package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.DiplStudWrapper;

import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XML diplomskog (završnog) zadatka studenta, za ispis stilom zadatka (vrsta dokumenta 12) na
 * odabranom jeziku:
 * <pre>
 * &lt;diplomskiZadaci jezik=".."&gt;
 *   &lt;zadatak&gt;student visokoUciliste studij zavrsniRad datumDiplRok&lt;/zadatak&gt;
 * &lt;/diplomskiZadaci&gt;
 * </pre>
 */
public class DiplomskiZadatak {

	/**
	 * Used only by resetLang, to log a failure to restore the database language.
	 */
	private static Logger logger = Logger.getLogger(DiplomskiZadatak.class);

	/** Jezik zadatka; višejezični nazivi iz baze dolaze na tom jeziku */
	public static String jezik = "hr";

	/**
	 * Postavlja jezik zadatka i jezik na kojem baza vraća nazive.
	 */
	public static void setLang(String oznJezik) throws SQLException {
		// The database is switched first. If that throws, jezik keeps its old value and the two do
		// not drift apart.
		ZavrsetakStudijaXml.postaviJezik(oznJezik);
		jezik = oznJezik;
	}

	/**
	 * Vraća hrvatski kao jezik zadatka i zadani jezik baze.
	 */
	public static void resetLang() {
		// The SQLException is caught and only logged so that resetLang can run in a finally block.
		// jezik is reset to "hr" even when the database reset fails.
		try {
			ZavrsetakStudijaXml.vratiJezik();
		} catch (SQLException e) {
			logger.warn("Jezik baze nije vra\u0107en na zadani", e);
		}
		jezik = "hr";
	}

	/**
	 * Izrađuje zadatke za trenutnog ili sve dohvaćene studente.
	 * @return dokument sa zadacima ili null ako nema studenata
	 */
	public static Document createZadatak(DiplStudWrapper diplStud, DbCursor dbc, boolean trenutni)
			throws SQLException, CustomException {
		Document xml = ZavrsetakStudijaXml.noviDokument("diplomskiZadaci");
		xml.getDocumentElement().setAttribute("jezik", jezik);
		int tekuci = dbc.getCurrentPosition();
		// Returns null when there is no current row, before the cursor is touched. This matches
		// the null returned when no task was built.
		if (tekuci < 1) {
			return null;
		}
		int prvi = trenutni ? tekuci : 1;
		int zadnji = trenutni ? tekuci : dbc.getRowCount();
		try {
			for (int i = prvi; i <= zadnji; i++) {
				if (!trenutni) {
					dbc.fetchAbsolute(i);
					diplStud.fetchRest();
				}
				StringBuffer imePrezime = new StringBuffer();
				Element student = ZavrsetakStudijaXml.student(xml, diplStud.JMBAG, jezik, imePrezime);
				// No error document exists here, so a student who is not found is simply omitted
				// from the result.
				if (student == null) {
					continue;
				}
				Element zadatak = xml.createElement("zadatak");
				zadatak.appendChild(student);
				zadatak.appendChild(ZavrsetakStudijaXml.visokoUciliste(xml, diplStud.sifVU, jezik));
				zadatak.appendChild(ZavrsetakStudijaXml.studij(xml, diplStud.sifVU, diplStud.sifSmjer));
				// The stored title is the default. For a language other than "hr", it is replaced
				// only if a diplTemaNaslov row exists for that language and its value is not null.
				String naslov = ZavrsetakStudijaXml.naslovTeme(diplStud.oznOsoba, diplStud.sifVU, diplStud.rbrTema);
				if (!jezik.equals("hr")) {
					// naslov teme na jeziku zadatka, ako je preveden
					CharField jezikField = new CharField();
					jezikField.setValue(jezik);
					CharField naslovJezik = new CharField();
					if (ZavrsetakStudijaXml.selectInto("SELECT naslovTema FROM diplTemaNaslov"
							+ " WHERE oznOsoba = ? AND sifVU = ? AND rbrTema = ? AND oznJezik = ?",
							new WrapperField[] {diplStud.oznOsoba, diplStud.sifVU, diplStud.rbrTema, jezikField},
							new WrapperField[] {naslovJezik}) && !naslovJezik.isNull()) {
						naslov = naslovJezik.getString();
					}
				}
				// The four defense arguments are null because a task is printed before any
				// defense. Only task data goes into zavrsniRad.
				zadatak.appendChild(ZavrsetakStudijaXml.zavrsniRad(xml, diplStud.sifVU, diplStud.oznOsoba, naslov,
					diplStud.datumDiplZadatak, diplStud.datumPredajaRad, diplStud.sifOcjenaDiplRad, null, null, null, null));
				ZavrsetakStudijaXml.dodaj(zadatak, "datumDiplRok", diplStud.datumDiplRok);
				xml.getDocumentElement().appendChild(zadatak);
			}
		} finally {
			if (!trenutni) {
				dbc.fetchAbsolute(tekuci);
				diplStud.fetchRest();
			}
		}
		// null if every row was skipped, so callers can treat "no students" and "nothing
		// printable" the same way.
		return xml.getDocumentElement().hasChildNodes() ? xml : null;
	}
}
