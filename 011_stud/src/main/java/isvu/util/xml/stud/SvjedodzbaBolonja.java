/*
 * Builds the svjedodzba element for a student who finished a study through
 * ZavrsetakStudijaDokument. init stores the language, issue date and documents before
 * createSvjedodzbaElement is called.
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
 * XML svjedodžbe ili diplome o završenom studiju (element svjedodzba) za spremanje u datoteku ili
 * zahtjev za izradu PDF dokumenta; oblik opisuje ZavrsetakStudijaDokument.
 */
public class SvjedodzbaBolonja extends ZavrsetakStudijaDokument {

	/**
	 * @param oznJezik jezik dokumenta
	 * @param datumIzdavanja datum izdavanja (NULL: datum dokumenta o završetku studija)
	 * @param xmlData dokument u kojem se stvaraju elementi
	 * @param xmlError dokument pogrešaka (DataSourceServices.createErrorDocument)
	 */
	public void init(String oznJezik, DateField datumIzdavanja, Document xmlData, Document xmlError) {
		// Always false, so the study data is the data valid on the completion date.
		inicijaliziraj(oznJezik, datumIzdavanja, false, xmlData, xmlError);
	}

	/**
	 * @return element svjedodzba za studenta koji je završio studij
	 * @throws MultiLangXMLException ako neki naziv ne postoji na jeziku dokumenta
	 */
	public Element createSvjedodzbaElement(ZavrsetakStudijStudWrapper zavrsetakStudijStud)
			throws SQLException, CustomException, MultiLangXMLException {
		// false for the third argument, unlike the supplement builders, which pass true.
		return izradi("svjedodzba", zavrsetakStudijStud, false);
	}
}
