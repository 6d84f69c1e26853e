/*
 * Builds one student's completion-of-studies element in one language. izradi assembles the
 * student, institution, study, qualification, optional thesis, completion data and optional
 * transcript from the static builders of ZavrsetakStudijaXml, under a new element created in
 * xmlData. inicijaliziraj must run first: it sets the language, the dates and both documents, and
 * it creates the maps that provjeriNaziv shares across calls. While building, provjeriNaziv
 * records each name left empty in the document's language as an entry in xmlError. Once the
 * database language is restored, izradi throws MultiLangXMLException if xmlError has any child.
 */
package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;
import isvu.util.DataSourceServices;
import isvu.util.MultiLangXMLException;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Dokument o završetku studija studenta (dopunska isprava, svjedodžba) za spremanje u XML
 * datoteku ili ispis: element zadanog imena s elementima student, visokoUciliste, studij,
 * kvalifikacija, zavrsniRad (ako je student obranio rad), zavrsetak i prijepisOcjena (samo
 * dopunska isprava). Nazivi koji ne postoje na jeziku dokumenta skupljaju se u dokument
 * pogrešaka i prijavljuju iznimkom MultiLangXMLException.
 */
abstract class ZavrsetakStudijaDokument {

	private Document xmlData;
	/**
	 * Must already have a root element, because izradi checks its children. Entries are never
	 * removed here, so once a report records one, every later izradi on this object throws as
	 * well, until inicijaliziraj supplies another document.
	 */
	private Document xmlError;
	private String oznJezik;
	private DateField datumIzdavanja;
	private boolean podaciNaDatumIzdavanja;

	/**
	 * These four maps are handed to DataSourceServices.appendNotDescribedValueElement on every
	 * missing name, so whatever it keeps in them spans all reports made after one inicijaliziraj.
	 */
	private Map notDescribedValuesHashMap;
	private Map tablesHashMap;
	private Map columnsHashMap;
	private Map padezHashMap;

	/**
	 * @param datumIzdavanja datum izdavanja koji je zadao korisnik (NULL: datum dokumenta o
	 * završetku studija)
	 * @param podaciNaDatumIzdavanja true ako vrijede podaci na datum izdavanja, inače na datum
	 * završetka studija
	 */
	void inicijaliziraj(String oznJezik, DateField datumIzdavanja, boolean podaciNaDatumIzdavanja, Document xmlData,
			Document xmlError) {
		this.oznJezik = oznJezik;
		this.datumIzdavanja = datumIzdavanja;
		this.podaciNaDatumIzdavanja = podaciNaDatumIzdavanja;
		this.xmlData = xmlData;
		this.xmlError = xmlError;
		// A new call replaces the maps with empty ones and does not clear the old ones.
		notDescribedValuesHashMap = new HashMap();
		tablesHashMap = new HashMap();
		columnsHashMap = new HashMap();
		padezHashMap = new HashMap();
	}

	Element izradi(String ime, ZavrsetakStudijStudWrapper zavrsetak, boolean prijepis)
			throws SQLException, CustomException, MultiLangXMLException {
		// The element is created in xmlData but never attached to it; the caller places the
		// returned element.
		Element element = xmlData.createElement(ime);
		element.setAttribute("lang", oznJezik);
		// Multilingual names are read in oznJezik from here on; the finally block restores the
		// database default even when a lookup throws.
		ZavrsetakStudijaXml.postaviJezik(oznJezik);
		try {
			StringBuffer imePrezime = new StringBuffer();
			// A null result means no stud row exists for the JMBAG, which is reported as a
			// CustomException before anything is appended.
			Element student = ZavrsetakStudijaXml.student(xmlData, zavrsetak.JMBAG, oznJezik, imePrezime);
			if (student == null) {
				throw new CustomException("Student s JMBAG-om " + zavrsetak.JMBAG.getFormatted() + " nije evidentiran.");
			}
			// The slots used below are [0] datumObrana, [4] sifSmjer, [6] datumDiplZadatak, [7]
			// sifOcjenaDiplRad, [8] oznOsoba, [9] rbrTema and [10] datumPredajaRad.
			WrapperField[] rad = ZavrsetakStudijaXml.obrana(zavrsetak.JMBAG, zavrsetak.sifVU, zavrsetak.paralelniStudij);
			if (rad == null) {
				throw new CustomException("Nije mogu\u0107e odrediti zavr\u0161ni element studija za studenta "
					+ zavrsetak.JMBAG.getFormatted());
			}
			// The user's date wins unless it is null or holds a null value; otherwise
			// datDokumZavStudij of the record is used. For example, an unset datumIzdavanja with a
			// stored document date gives the stored date.
			DateField datumDokumenta = new DateField();
			datumDokumenta.setValue(datumIzdavanja == null || datumIzdavanja.isNull()
				? zavrsetak.datDokumZavStudij.getValue() : datumIzdavanja.getValue());
			// This date only decides which qualification name applies; the completion element
			// always shows datZavrsetakStudij.
			WrapperField datumPodataka = podaciNaDatumIzdavanja ? datumDokumenta : zavrsetak.datZavrsetakStudij;

			element.appendChild(student);
			Element vu = ZavrsetakStudijaXml.visokoUciliste(xmlData, zavrsetak.sifVU, oznJezik);
			// An empty nazVU is recorded as orgJed.nazOrgJed keyed by sifOrgJed equal to sifVU.
			provjeriNaziv(vu, "nazVU", "orgJed", "nazOrgJed", new String[] {"sifOrgJed"}, new WrapperField[] {zavrsetak.sifVU});
			element.appendChild(vu);
			Element studij = ZavrsetakStudijaXml.studij(xmlData, zavrsetak.sifVU, rad[4]);
			provjeriNaziv(studij, "nazSmjer", "smjer", "nazSmjer", new String[] {"sifVU", "sifSmjer"},
				new WrapperField[] {zavrsetak.sifVU, rad[4]});
			element.appendChild(studij);
			// kvalifikacija reads spol from the student element, so the student element must be
			// built before this call.
			element.appendChild(ZavrsetakStudijaXml.kvalifikacija(xmlData, zavrsetak.sifVU, rad[4], oznJezik, student, datumPodataka));
			// The thesis element is added only when a defence date exists.
			if (!rad[0].isNull()) {
				// The mentor is rad[8], and the title is looked up by mentor, institution and
				// rbrTema.
				element.appendChild(ZavrsetakStudijaXml.zavrsniRad(xmlData, zavrsetak.sifVU, rad[8],
					ZavrsetakStudijaXml.naslovTeme(rad[8], zavrsetak.sifVU, rad[9]), rad[6], rad[10], rad[7],
					rad[0], rad[1], rad[2], rad[3]));
			}
			// The children are always written in this order, and the issue date is the derived
			// datumDokumenta, not the record's own.
			Element zavrsetakElement = xmlData.createElement("zavrsetak");
			ZavrsetakStudijaXml.dodaj(zavrsetakElement, "datumZavrsetka", zavrsetak.datZavrsetakStudij);
			ZavrsetakStudijaXml.dodaj(zavrsetakElement, "ukOcjenaStudij", zavrsetak.ukOcjenaStudij);
			ZavrsetakStudijaXml.dodaj(zavrsetakElement, "brDokum", zavrsetak.brDokum);
			ZavrsetakStudijaXml.dodaj(zavrsetakElement, "brSupp", zavrsetak.brSupp);
			ZavrsetakStudijaXml.dodaj(zavrsetakElement, "datumIzdavanja", datumDokumenta);
			element.appendChild(zavrsetakElement);
			if (prijepis) {
				Element prijepisOcjena = ZavrsetakStudijaXml.prijepisOcjena(xmlData, zavrsetak.JMBAG, zavrsetak.sifVU,
					zavrsetak.paralelniStudij);
				// Each subject name is checked separately, so one report can record several
				// missing names.
				NodeList ocjene = prijepisOcjena.getElementsByTagName("ocjena");
				for (int i = 0; i < ocjene.getLength(); i++) {
					Element ocjena = (Element) ocjene.item(i);
					CharField sifPred = new CharField();
					// The key is read back from the element's text because the cursor fields are
					// gone once prijepisOcjena has returned.
					sifPred.setValue(ocjena.getElementsByTagName("sifPred").item(0).getTextContent());
					provjeriNaziv(ocjena, "nazPred", "pred", "nazPred", new String[] {"sifPred"}, new WrapperField[] {sifPred});
				}
				element.appendChild(prijepisOcjena);
			}
		} finally {
			ZavrsetakStudijaXml.vratiJezik();
		}
		// This check comes after the finally block, so the language is already restored when the
		// exception carries the collected names.
		if (xmlError.getDocumentElement().hasChildNodes()) {
			throw new MultiLangXMLException(xmlError);
		}
		return element;
	}

	/**
	 * Prijavljuje naziv koji nije upisan na jeziku dokumenta (prazan element) u dokument pogrešaka.
	 */
	private void provjeriNaziv(Element parent, String element, String tablica, String stupac, String[] kljucniStupci,
			WrapperField[] kljuc) {
		// The first element of that name under parent is taken and must exist; non-empty text
		// means the name is present and nothing is recorded.
		if (parent.getElementsByTagName(element).item(0).getTextContent().length() > 0) {
			return;
		}
		// The key values are trimmed and kept in the same order as kljucniStupci, so both arrays
		// must match pairwise.
		String[] vrijednosti = new String[kljuc.length];
		for (int i = 0; i < kljuc.length; i++) {
			vrijednosti[i] = kljuc[i].getFormatted().trim();
		}
		// The column name is passed twice and the fixed case value "no" is passed along with it.
		DataSourceServices.appendNotDescribedValueElement(tablesHashMap, columnsHashMap, padezHashMap, xmlError,
			new DataSourceServices.NotDescribedValue(tablica, stupac, stupac, "no", kljucniStupci, vrijednosti),
			notDescribedValuesHashMap);
	}
}
