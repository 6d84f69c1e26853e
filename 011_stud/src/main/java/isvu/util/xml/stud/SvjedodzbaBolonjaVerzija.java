/*
 * svjedodzba builder in which the caller chooses whether study data is taken as of the completion
 * date or the issue date. It otherwise shares all logic with SvjedodzbaBolonja through
 * ZavrsetakStudijaDokument.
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
 * XML svjedodžbe ili diplome o završenom studiju (element svjedodzba), s podacima studija koji
 * vrijede na datum završetka ili na datum izdavanja; oblik opisuje ZavrsetakStudijaDokument.
 */
public class SvjedodzbaBolonjaVerzija extends ZavrsetakStudijaDokument {

	/**
	 * @param oznJezik jezik dokumenta
	 * @param datumIzdavanja datum izdavanja (NULL: datum dokumenta o završetku studija)
	 * @param podaciNaDatumIzdavanja true ako u dokument ulaze podaci koji vrijede na datum
	 * izdavanja (npr. stručni naziv), inače podaci na datum završetka studija
	 * @param xmlData dokument u kojem se stvaraju elementi
	 * @param xmlError dokument pogrešaka (DataSourceServices.createErrorDocument)
	 */
	public void init(String oznJezik, DateField datumIzdavanja, boolean podaciNaDatumIzdavanja, Document xmlData, Document xmlError) {
		// The flag goes straight to inicijaliziraj. init must be called before
		// createSvjedodzbaElement so that the chosen date is in place.
		inicijaliziraj(oznJezik, datumIzdavanja, podaciNaDatumIzdavanja, xmlData, xmlError);
	}

	/**
	 * @return element svjedodzba za studenta koji je završio studij
	 * @throws MultiLangXMLException ako neki naziv ne postoji na jeziku dokumenta
	 */
	public Element createSvjedodzbaElement(ZavrsetakStudijStudWrapper zavrsetakStudijStud)
			throws SQLException, CustomException, MultiLangXMLException {
		// Same element name and flag as SvjedodzbaBolonja. Only the date choice in init differs.
		return izradi("svjedodzba", zavrsetakStudijStud, false);
	}
}
