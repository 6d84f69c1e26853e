/*
 * Builds supplement (svjedodžba) or diploma-text XML, plus an error document, for one or all
 * cursor rows of students with a thesis. Both documents use the requested language. For the
 * current student, the defense data comes from the caller's fields; for the other rows it is
 * looked up. A row lacking a student, a defense or an overall grade adds an error and is skipped.
 * The database language is switched for the whole loop and switched back in the finally block,
 * before the cursor is restored.
 */
package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.DiplStudWrapper;

import java.sql.SQLException;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XML dopunske isprave o studiju (svjedodžbe, stil diplomski/svjedodzba.xsl) ili teksta za
 * diplomu (stil vrste dokumenta 17 na jeziku diplome) za studente s diplomskim radom:
 * <pre>
 * &lt;svjedodzbe vrsta="svjedodzba|diploma" ispis=".." jezik=".."&gt;
 *   &lt;svjedodzba&gt;student visokoUciliste studij kvalifikacija zavrsniRad zavrsetak
 *     prijepisOcjena (samo svjedodžba)&lt;/svjedodzba&gt;
 * &lt;/svjedodzbe&gt;
 * </pre>
 * Studenti bez obrane rada ili ukupne ocjene studija navode se u dokumentu pogrešaka
 * (diplomski/greskaSvjedodzba.xsl).
 */
public class DiplomskiSvjedodzbaDipl {

	/**
	 * @param trenutni true za trenutnog studenta (s prikazanom obranom), false za sve dohvaćene
	 * @param polje [0] dokument, [1] dokument pogrešaka
	 * @param svjedodzba true za dopunsku ispravu, false za tekst diplome
	 * @param prolaz prolaz ispisa svjedodžbe (prviProlaz, drugiProlaz, sve)
	 * @param oznJezik jezik dokumenta
	 * @param datIzdavanja datum izdavanja (NULL: današnji)
	 * @return 1 dokument je izrađen, -1 ima pogrešaka, 0 nema zapisa za ispis
	 */
	public int createZapisnik(DiplStudWrapper diplStud, DbCursor dbc, boolean trenutni, Document[] polje,
			DateField datumObrana, SmallintField rbrObrana, CharField brZapisnik, SmallintField sifOcjenaDiplObranaUk,
			DecimalField ukOcjenaStudij, boolean svjedodzba, String prolaz, CharField oznJezik, DateField datIzdavanja)
			throws SQLException, CustomException {
		// The language code is trimmed once. The same trimmed value is used for the attributes,
		// the name lookups and postaviJezik.
		String jezik = oznJezik.getString().trim();
		Document xml = ZavrsetakStudijaXml.noviDokument("svjedodzbe");
		xml.getDocumentElement().setAttribute("vrsta", svjedodzba ? "svjedodzba" : "diploma");
		xml.getDocumentElement().setAttribute("ispis", prolaz);
		xml.getDocumentElement().setAttribute("jezik", jezik);
		Document greske = ZavrsetakStudijaXml.noviDokument("greske");
		greske.getDocumentElement().setAttribute("dokument", svjedodzba ? "svjedodzba" : "diploma");
		DateField datum = new DateField();
		// Example: with datIzdavanja NULL, every element in this run gets today's date. Otherwise
		// they all get the given date.
		datum.setValue(datIzdavanja.isNull() ? new Date() : datIzdavanja.getDate());

		// The early return comes before postaviJezik. Because of that, the zero-row path never
		// changes the database language and does not need vratiJezik.
		int tekuci = dbc.getCurrentPosition();
		if (tekuci < 1) {
			return 0;
		}
		int prvi = trenutni ? tekuci : 1;
		int zadnji = trenutni ? tekuci : dbc.getRowCount();
		// Set outside the try, so if setting the language fails, vratiJezik is not called.
		ZavrsetakStudijaXml.postaviJezik(jezik);
		try {
			for (int i = prvi; i <= zadnji; i++) {
				if (!trenutni) {
					dbc.fetchAbsolute(i);
					diplStud.fetchRest();
				}
				StringBuffer imePrezime = new StringBuffer();
				Element student = ZavrsetakStudijaXml.student(xml, diplStud.JMBAG, jezik, imePrezime);
				if (student == null) {
					ZavrsetakStudijaXml.greska(greske, diplStud.JMBAG, "", "Student nije evidentiran.");
					continue;
				}
				// For the current student, the four fields shown on screen are used directly, in
				// the order date, number, record number, grade. For other rows the stored defense
				// is read. Either way, obrana[0] is the defense date.
				WrapperField[] obrana = trenutni
					? new WrapperField[] {datumObrana, rbrObrana, brZapisnik, sifOcjenaDiplObranaUk}
					: ZavrsetakStudijaXml.obranaDiplStud(diplStud.sifVU, diplStud.sifSmjer, diplStud.JMBAG, diplStud.datumDiplRok);
				if (obrana == null || obrana[0].isNull()) {
					ZavrsetakStudijaXml.greska(greske, diplStud.JMBAG, imePrezime.toString(), "Obrana rada nije evidentirana.");
					continue;
				}
				// ukOcjenaStudij is the caller's field, not a per-row lookup, so the same value is
				// tested on every row.
				if (ukOcjenaStudij.isNull()) {
					ZavrsetakStudijaXml.greska(greske, diplStud.JMBAG, imePrezime.toString(), "Ukupna ocjena studija nije evidentirana.");
					continue;
				}
				Element element = xml.createElement("svjedodzba");
				element.appendChild(student);
				element.appendChild(ZavrsetakStudijaXml.visokoUciliste(xml, diplStud.sifVU, jezik));
				element.appendChild(ZavrsetakStudijaXml.studij(xml, diplStud.sifVU, diplStud.sifSmjer));
				element.appendChild(ZavrsetakStudijaXml.kvalifikacija(xml, diplStud.sifVU, diplStud.sifSmjer, jezik, student, obrana[0]));
				element.appendChild(ZavrsetakStudijaXml.zavrsniRad(xml, diplStud.sifVU, diplStud.oznOsoba,
					ZavrsetakStudijaXml.naslovTeme(diplStud.oznOsoba, diplStud.sifVU, diplStud.rbrTema),
					diplStud.datumDiplZadatak, diplStud.datumPredajaRad, diplStud.sifOcjenaDiplRad,
					obrana[0], obrana[1], obrana[2], obrana[3]));
				Element zavrsetak = xml.createElement("zavrsetak");
				ZavrsetakStudijaXml.dodaj(zavrsetak, "datumZavrsetka", obrana[0]);
				ZavrsetakStudijaXml.dodaj(zavrsetak, "ukOcjenaStudij", ukOcjenaStudij);
				// Only three completion values go here. Unlike the potvrda builders, there is no
				// klasa or urBroj.
				ZavrsetakStudijaXml.dodaj(zavrsetak, "datumIzdavanja", datum);
				element.appendChild(zavrsetak);
				// The grade transcript is added only to the supplement. The diploma text has no
				// prijepisOcjena element.
				if (svjedodzba) {
					element.appendChild(ZavrsetakStudijaXml.prijepisOcjena(xml, diplStud.JMBAG, diplStud.sifVU, diplStud.paralelniStudij));
				}
				xml.getDocumentElement().appendChild(element);
			}
		} finally {
			// The database language is restored first, even on failure, so the name lookups that
			// follow fetchRest are not affected by the document language.
			ZavrsetakStudijaXml.vratiJezik();
			if (!trenutni) {
				dbc.fetchAbsolute(tekuci);
				diplStud.fetchRest();
			}
		}
		return ZavrsetakStudijaXml.rezultat(polje, xml, greske);
	}
}
