/*
 * Builds a certificate document and an error document for the single student at the cursor's
 * current row; it never moves the cursor. The checks run in a fixed order, and only the first one
 * that fails is recorded as an error. Only when every check passes is one potvrda element
 * assembled from the shared ZavrsetakStudijaXml helpers. The defense date becomes the completion
 * date.
 */
package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.DiplStudWrapper;

import java.sql.SQLException;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XML potvrde o stečenoj stručnoj spremi ili stečenom nazivu za trenutnog studenta s
 * diplomskim radom, za ispis stilom vrste dokumenta 18:
 * <pre>
 * &lt;potvrde tip="sprema|naziv"&gt;
 *   &lt;potvrda&gt;student visokoUciliste studij kvalifikacija zavrsniRad
 *     zavrsetak(datumZavrsetka ukOcjenaStudij datumIzdavanja klasa urBroj)&lt;/potvrda&gt;
 * &lt;/potvrde&gt;
 * </pre>
 */
public class DiplomskiPotvrda {

	/**
	 * @param polje [0] dokument potvrde, [1] dokument pogrešaka (diplomski/greskaPotvrda.xsl)
	 * @param tip "sprema" (potvrda o stručnoj spremi) ili "naziv" (potvrda o stečenom nazivu)
	 * @return 1 potvrda je izrađena, -1 ima pogrešaka, 0 nema zapisa za ispis
	 */
	public static int createZapisnik(DiplStudWrapper diplStud, DbCursor dbc, Document[] polje, DecimalField ukOcjenaStudij,
			String klasa, String urBroj, String tip) throws SQLException, CustomException {
		Document xml = ZavrsetakStudijaXml.noviDokument("potvrde");
		xml.getDocumentElement().setAttribute("tip", tip);
		Document greske = ZavrsetakStudijaXml.noviDokument("greske");
		greske.getDocumentElement().setAttribute("dokument", "diplomiranje");
		// The check comes after both documents are created. With no current row, the method
		// returns 0 and polje is not filled.
		if (dbc.getCurrentPosition() < 1) {
			return 0;
		}
		StringBuffer imePrezime = new StringBuffer();
		Element student = ZavrsetakStudijaXml.student(xml, diplStud.JMBAG, "hr", imePrezime);
		// The defense is looked up by study, student and deadline. Element 0 of the result is the
		// defense date, which both the null check and the completion date use.
		WrapperField[] obrana = ZavrsetakStudijaXml.obranaDiplStud(diplStud.sifVU, diplStud.sifSmjer, diplStud.JMBAG, diplStud.datumDiplRok);
		// This if/else chain records at most one error for the student, so a student missing
		// several items shows only the first one.
		if (student == null) {
			ZavrsetakStudijaXml.greska(greske, diplStud.JMBAG, "", "Student nije evidentiran.");
		} else if (obrana == null || obrana[0].isNull()) {
			ZavrsetakStudijaXml.greska(greske, diplStud.JMBAG, imePrezime.toString(), "Obrana rada nije evidentirana.");
		} else if (ukOcjenaStudij.isNull() && tip.equals("sprema")) {
			ZavrsetakStudijaXml.greska(greske, diplStud.JMBAG, imePrezime.toString(), "Ukupna ocjena studija nije evidentirana.");
		} else {
			Element potvrda = xml.createElement("potvrda");
			potvrda.appendChild(student);
			potvrda.appendChild(ZavrsetakStudijaXml.visokoUciliste(xml, diplStud.sifVU, "hr"));
			potvrda.appendChild(ZavrsetakStudijaXml.studij(xml, diplStud.sifVU, diplStud.sifSmjer));
			// obrana[0], the defense date, is passed as the date on which the qualification is
			// judged.
			potvrda.appendChild(ZavrsetakStudijaXml.kvalifikacija(xml, diplStud.sifVU, diplStud.sifSmjer, "hr", student, obrana[0]));
			// The four defense fields go to zavrsniRad in the order date, number, record number,
			// overall grade. The same layout is used in the other classes that call
			// obranaDiplStud.
			potvrda.appendChild(ZavrsetakStudijaXml.zavrsniRad(xml, diplStud.sifVU, diplStud.oznOsoba,
				ZavrsetakStudijaXml.naslovTeme(diplStud.oznOsoba, diplStud.sifVU, diplStud.rbrTema),
				diplStud.datumDiplZadatak, diplStud.datumPredajaRad, diplStud.sifOcjenaDiplRad,
				obrana[0], obrana[1], obrana[2], obrana[3]));
			// The issue date is always today here. Unlike the svjedodžba builders, there is no
			// parameter to override it.
			DateField danas = new DateField();
			danas.setValue(new Date());
			Element zavrsetak = xml.createElement("zavrsetak");
			ZavrsetakStudijaXml.dodaj(zavrsetak, "datumZavrsetka", obrana[0]);
			ZavrsetakStudijaXml.dodaj(zavrsetak, "ukOcjenaStudij", ukOcjenaStudij);
			ZavrsetakStudijaXml.dodaj(zavrsetak, "datumIzdavanja", danas);
			ZavrsetakStudijaXml.dodaj(zavrsetak, "klasa", klasa);
			ZavrsetakStudijaXml.dodaj(zavrsetak, "urBroj", urBroj);
			potvrda.appendChild(zavrsetak);
			xml.getDocumentElement().appendChild(potvrda);
		}
		return ZavrsetakStudijaXml.rezultat(polje, xml, greske);
	}
}
