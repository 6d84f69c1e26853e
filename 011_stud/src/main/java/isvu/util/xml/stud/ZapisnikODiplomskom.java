/*
 * Builds defense-record XML and an error document for one or all cursor rows of thesis students.
 * The current student's defense comes from the on-screen fields, and its grade is read from
 * diplStudObrana. Each other row uses the defense that obranaDiplStud finds. A row with no
 * student, no defense or a blank topic title adds an error and is skipped. A row that passes gets
 * student, study, thesis and committee elements, and the cursor is then restored to its starting
 * row.
 */
package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.DiplStudWrapper;

import java.sql.SQLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XML zapisnika o obrani diplomskog (završnog) rada, za ispis stilom diplomski/diplomskiZapisnik.xsl:
 * <pre>
 * &lt;zapisnici model=".."&gt;
 *   &lt;zapisnik&gt;student visokoUciliste studij zavrsniRad povjerenstvo&lt;/zapisnik&gt;
 * &lt;/zapisnici&gt;
 * </pre>
 * Studenti bez evidentirane obrane ili teme rada navode se u dokumentu pogrešaka (diplomski/greska.xsl).
 */
public class ZapisnikODiplomskom {

	/**
	 * @param trenutni true za trenutnog studenta (s prikazanom obranom: brZapisnik, datumObrana,
	 * rbrObrana), false za sve dohvaćene (svaki sa svojom zadnjom obranom)
	 * @param polje [0] dokument zapisnika, [1] dokument pogrešaka
	 * @param dbModel model baze okvira iz kojeg se ispisuje
	 * @return 1 zapisnici su izrađeni, -1 ima pogrešaka, 0 nema zapisa za ispis
	 */
	public static int createZapisnik(DiplStudWrapper diplStud, DbCursor dbc, boolean trenutni, Document[] polje,
			CharField brZapisnik, DateField datumObrana, SmallintField rbrObrana, String dbModel)
			throws SQLException, CustomException {
		Document xml = ZavrsetakStudijaXml.noviDokument("zapisnici");
		// dbModel is copied into the root so the stylesheet can tell which frame the print came
		// from.
		xml.getDocumentElement().setAttribute("model", dbModel);
		Document greske = ZavrsetakStudijaXml.noviDokument("greske");
		greske.getDocumentElement().setAttribute("dokument", "zapisnik");
		int tekuci = dbc.getCurrentPosition();
		// No current row means 0 is returned before the cursor moves, so the finally block is not
		// entered.
		if (tekuci < 1) {
			return 0;
		}
		// Example: with the cursor on row 5, trenutni prints only row 5; false prints rows 1
		// through getRowCount() and then goes back to 5.
		int prvi = trenutni ? tekuci : 1;
		int zadnji = trenutni ? tekuci : dbc.getRowCount();
		try {
			for (int i = prvi; i <= zadnji; i++) {
				if (!trenutni) {
					dbc.fetchAbsolute(i);
					diplStud.fetchRest();
				}
				StringBuffer imePrezime = new StringBuffer();
				Element student = ZavrsetakStudijaXml.student(xml, diplStud.JMBAG, "hr", imePrezime);
				if (student == null) {
					ZavrsetakStudijaXml.greska(greske, diplStud.JMBAG, "", "Student nije evidentiran.");
					continue;
				}
				// For the current student, the fourth slot is filled by a database lookup keyed on
				// the displayed rbrObrana. The grade therefore matches the defense shown, not the
				// student's latest defense.
				WrapperField[] obrana = trenutni
					? new WrapperField[] {datumObrana, rbrObrana, brZapisnik, ocjenaObrane(diplStud, rbrObrana)}
					: ZavrsetakStudijaXml.obranaDiplStud(diplStud.sifVU, diplStud.sifSmjer, diplStud.JMBAG, diplStud.datumDiplRok);
				if (obrana == null || obrana[0].isNull()) {
					ZavrsetakStudijaXml.greska(greske, diplStud.JMBAG, imePrezime.toString(), "Obrana rada nije evidentirana.");
					continue;
				}
				String naslov = ZavrsetakStudijaXml.naslovTeme(diplStud.oznOsoba, diplStud.sifVU, diplStud.rbrTema);
				// A title that is only whitespace counts as missing. trim() reduces it to length
				// 0, and the row is reported rather than printed.
				if (naslov.trim().length() == 0) {
					ZavrsetakStudijaXml.greska(greske, diplStud.JMBAG, imePrezime.toString(), "Naslov teme nije evidentiran.");
					continue;
				}
				Element zapisnik = xml.createElement("zapisnik");
				zapisnik.appendChild(student);
				zapisnik.appendChild(ZavrsetakStudijaXml.visokoUciliste(xml, diplStud.sifVU, "hr"));
				zapisnik.appendChild(ZavrsetakStudijaXml.studij(xml, diplStud.sifVU, diplStud.sifSmjer));
				zapisnik.appendChild(ZavrsetakStudijaXml.zavrsniRad(xml, diplStud.sifVU, diplStud.oznOsoba, naslov,
					diplStud.datumDiplZadatak, diplStud.datumPredajaRad, diplStud.sifOcjenaDiplRad,
					obrana[0], obrana[1], obrana[2], obrana[3]));
				// obrana[1], the defense number, selects which committee is listed, so it must
				// come from the same source as the other defense fields.
				zapisnik.appendChild(ZavrsetakStudijaXml.povjerenstvo(xml, diplStud.sifVU, diplStud.sifSmjer, diplStud.JMBAG,
					diplStud.datumDiplRok, obrana[1]));
				xml.getDocumentElement().appendChild(zapisnik);
			}
		} finally {
			// Runs even if building fails part-way, so the caller's cursor and wrapper fields end
			// up back on the original row.
			if (!trenutni) {
				dbc.fetchAbsolute(tekuci);
				diplStud.fetchRest();
			}
		}
		return ZavrsetakStudijaXml.rezultat(polje, xml, greske);
	}

	/**
	 * Ukupna ocjena prikazane obrane (rbrObrana) studenta, kako je spremljena u diplStudObrana.
	 */
	private static WrapperField ocjenaObrane(DiplStudWrapper diplStud, SmallintField rbrObrana) throws SQLException {
		// The boolean returned by selectInto is not checked. If no diplStudObrana row matches, the
		// field is returned as it was when it was created.
		SmallintField ocjena = new SmallintField();
		ZavrsetakStudijaXml.selectInto("SELECT sifOcjenaDiplObranaUk FROM diplStudObrana"
				+ " WHERE sifVU = ? AND sifSmjer = ? AND JMBAG = ? AND datumDiplRok = ? AND rbrObrana = ?",
				new WrapperField[] {diplStud.sifVU, diplStud.sifSmjer, diplStud.JMBAG, diplStud.datumDiplRok, rbrObrana},
				new WrapperField[] {ocjena});
		return ocjena;
	}
}
