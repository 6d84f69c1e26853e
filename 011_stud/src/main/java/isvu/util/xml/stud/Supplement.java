/*
 * Builds the supplement element, with the grade transcript, by delegating to the shared
 * ZavrsetakStudijaDokument logic. It also writes a programme's supplement texts into a tuple for
 * review printing. init must be called before createSupplementElement, because inicijaliziraj
 * stores the language, the issue date and the two target documents that izradi then uses.
 */
package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.SupplementSmjerWrapper;
import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;
import isvu.util.DataSourceServices;
import isvu.util.MultiLangXMLException;

import java.sql.SQLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XML dopunske isprave o studiju (element supplement s prijepisom ocjena) za spremanje u datoteku,
 * zahtjev za izradu PDF dokumenta ili ispis stilom nasprog/supplementProvjera.xsl; oblik opisuje
 * ZavrsetakStudijaDokument.
 */
public class Supplement extends ZavrsetakStudijaDokument {

	/**
	 * @param oznJezik jezik dokumenta
	 * @param datumIzdavanja datum izdavanja (NULL: datum dokumenta o završetku studija)
	 * @param xmlData dokument u kojem se stvaraju elementi
	 * @param xmlError dokument pogrešaka (DataSourceServices.createErrorDocument)
	 */
	public void init(String oznJezik, DateField datumIzdavanja, Document xmlData, Document xmlError) {
		// Always passes false, so this variant uses data valid on the completion date.
		// SupplementVerzija lets the caller choose.
		inicijaliziraj(oznJezik, datumIzdavanja, false, xmlData, xmlError);
	}

	/**
	 * @return element supplement za studenta koji je završio studij
	 * @throws MultiLangXMLException ako neki naziv ne postoji na jeziku dokumenta
	 */
	public Element createSupplementElement(ZavrsetakStudijStudWrapper zavrsetakStudijStud)
			throws SQLException, CustomException, MultiLangXMLException {
		// The third argument is true for both supplement builders and false for the svjedodzba
		// builders.
		return izradi("supplement", zavrsetakStudijStud, true);
	}

	/**
	 * Dopunski podaci dopunske isprave smjera (ispis za recenziju): pod tuple element sa svakim
	 * tekstom supplementSmjer retka, imenovan kao stupac. JMBAG, sifVU, paralelniStudij i oznJezik
	 * imenuju ispravu studenta; ispis za recenziju nema studenta, pa ih ne čita.
	 */
	public static void createSupplementDopunskiPodaciDocument(SupplementSmjerWrapper supplementSmjer, Document document,
			Element tuple, CharField JMBAG, IntegerField sifVU, CharField paralelniStudij, CharField oznJezik) {
		// The order of the array sets the order of the child elements under tuple, so reordering
		// it changes the XML that the review stylesheet reads.
		WrapperField[] tekstovi = { supplementSmjer.izdajeInstNaziv, supplementSmjer.izdajeInstPravniStatusInst,
				supplementSmjer.izdajeInstPravniStatusStud, supplementSmjer.izvodiInstNaziv,
				supplementSmjer.izvodiInstPravniStatusInst, supplementSmjer.izvodiInstPravniStatusStud,
				supplementSmjer.jeziciStudija, supplementSmjer.razinaKvalifikacije,
				supplementSmjer.predvidjenoTrajanjeStudija, supplementSmjer.potrebnaObrazovnaRazina,
				supplementSmjer.nacinIzvodjenjaStudija, supplementSmjer.zahtjeviStudija,
				supplementSmjer.sustavOcjenjivanja, supplementSmjer.pristupDaljnjemStudiju,
				supplementSmjer.profesionalniStatus, supplementSmjer.ostaliIzvori };
		// Each field is appended to tuple in document order. The student-identifying parameters
		// are not used.
		for (WrapperField tekst : tekstovi) {
			DataSourceServices.appendChildFromWrapperField(tuple, tekst, document);
		}
	}
}
