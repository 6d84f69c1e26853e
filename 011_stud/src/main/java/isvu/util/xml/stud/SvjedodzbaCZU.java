/*
 * Builds the svjedodzbaCZU element for a completed lifelong-learning programme through
 * ZavrsetakStudijaDokument. init must come first, to store the language, the issue date and the
 * target documents.
 */
package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.DateField;

import isvu.db.wrapper.stud.ZavrsetakStudijStudWrapper;
import isvu.util.MultiLangXMLException;

import java.sql.SQLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XML svjedodžbe o završenom programu cjeloživotnog učenja (vrsta dokumenta 23, element
 * svjedodzbaCZU) za spremanje u datoteku ili zahtjev za izradu PDF dokumenta; oblik opisuje
 * ZavrsetakStudijaDokument.
 */
public class SvjedodzbaCZU extends ZavrsetakStudijaDokument {

	/**
	 * @param oznJezik jezik dokumenta
	 * @param datumIzdavanja datum izdavanja (NULL: datum dokumenta o završetku studija)
	 * @param xmlData dokument u kojem se stvaraju elementi
	 * @param xmlError dokument pogrešaka (DataSourceServices.createErrorDocument)
	 */
	public void init(String oznJezik, DateField datumIzdavanja, Document xmlData, Document xmlError) {
		// Always false, so programme data is the data valid on the completion date.
		inicijaliziraj(oznJezik, datumIzdavanja, false, xmlData, xmlError);
	}

	/**
	 * @return element svjedodzbaCZU za studenta koji je završio studij
	 * @throws MultiLangXMLException ako neki naziv ne postoji na jeziku dokumenta
	 */
	public Element createSvjedodzbaCZUElement(ZavrsetakStudijStudWrapper zavrsetakStudijStud)
			throws SQLException, CustomException, MultiLangXMLException {
		// Only the element name differs from SvjedodzbaBolonja. The third argument is false, as it
		// is there.
		return izradi("svjedodzbaCZU", zavrsetakStudijStud, false);
	}
}
