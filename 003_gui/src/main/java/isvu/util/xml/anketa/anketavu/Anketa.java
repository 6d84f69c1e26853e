/*
 * Assembles the raw survey data for one institution and term as a DOM document. createReport first
 * reads the survey's calendar entry into an opciPodaci block, failing with CustomException if none
 * matches. It then adds every answer returned by the getOdgovoriAnketaVU procedure as an odgovor
 * element. postavi binds both statements with the same five keys in the same order. The name
 * arrays and wrapper field arrays are parallel by index, so a column added to either query needs a
 * name and a field at the same position.
 */
package isvu.util.xml.anketa.anketavu;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;

import java.sql.SQLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Sirovi podaci ankete za VU, ulaz obrade ankete (anketaXsl.xslProracunVU):
 * <pre>
 * &lt;anketa&gt;
 *   &lt;opciPodaci&gt; &lt;sifAnketa/&gt; &lt;nazAnketa/&gt; &lt;sifVU/&gt; &lt;nazVU/&gt; &lt;sifOrgJedAnketa/&gt; &lt;nazOrgJedAnketa/&gt;
 *     &lt;akGodina/&gt; &lt;rbrElUstNast/&gt; &lt;oznElustNast/&gt; &lt;datumOd/&gt; &lt;datumDo/&gt; &lt;/opciPodaci&gt;
 *   &lt;odgovori&gt; &lt;odgovor sifPristupnik sifSmjer sifPred rbrIzvedba rbrKompIzvPred oznVrNast
 *     oznGrupa oznOsoba sifPitanje rbrOdgovor&gt;tekst odgovora&lt;/odgovor&gt; ... &lt;/odgovori&gt;
 * &lt;/anketa&gt;
 * </pre>
 * Odgovore ispitanika daje procedura getOdgovoriAnketaVU poslužitelja.
 */
public class Anketa {

	/**
	 * Element names for the eleven calendar query columns, in select-list order.
	 */
	private static final String[] OPCI_PODACI = {"sifAnketa", "nazAnketa", "sifVU", "nazVU", "sifOrgJedAnketa",
			"nazOrgJedAnketa", "akGodina", "rbrElUstNast", "oznElustNast", "datumOd", "datumDo"};

	/**
	 * Attribute names for the first ten procedure columns. The eleventh column, the answer text,
	 * has no name because it becomes the element's text.
	 */
	private static final String[] ODGOVOR = {"sifPristupnik", "sifSmjer", "sifPred", "rbrIzvedba", "rbrKompIzvPred",
			"oznVrNast", "oznGrupa", "oznOsoba", "sifPitanje", "rbrOdgovor"};

	public static Document createReport(IntegerField sifAnketa, IntegerField sifOrgJed, SmallintField akGodina,
			CharField oznElustNast, SmallintField rbrElUstNast) throws SQLException, CustomException {
		Document document = XMLServices.getEmptyDocument();
		Element anketa = document.createElement("anketa");
		document.appendChild(anketa);

		// Types must match the select list position by position: index 6, akGodina, is a
		// SmallintField, and indexes 9 and 10 are dates.
		WrapperField[] opci = {new IntegerField(), new CharField(), new IntegerField(), new CharField(), new IntegerField(),
				new CharField(), new SmallintField(), new SmallintField(), new CharField(), new DateField(), new DateField()};
		DbPreparedStatement stmt = new DbPreparedStatement();
		stmt.prepareStatement("SELECT kalendarAnketa.sifAnketa, element.nazElement, kalendarAnketa.sifOrgJed,"
				+ " orgJed.nazOrgJed, element.sifOrgJed, orgJedAnketa.nazOrgJed, kalendarAnketa.akGodina,"
				+ " kalendarAnketa.rbrElUstNast, kalendarAnketa.oznElustNast, kalendarAnketa.datumOd, kalendarAnketa.datumDo"
				+ " FROM kalendarAnketa, element, orgJed, orgJed orgJedAnketa"
				+ " WHERE kalendarAnketa.sifAnketa = ? AND kalendarAnketa.sifOrgJed = ? AND kalendarAnketa.akGodina = ?"
				+ " AND kalendarAnketa.oznElustNast = ? AND kalendarAnketa.rbrElUstNast = ?"
				+ " AND element.sifElement = kalendarAnketa.sifAnketa AND orgJed.sifOrgJed = kalendarAnketa.sifOrgJed"
				+ " AND orgJedAnketa.sifOrgJed = element.sifOrgJed");
		postavi(stmt, sifAnketa, sifOrgJed, akGodina, oznElustNast, rbrElUstNast);
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, opci);
		// Only the first matching calendar row is used. With no row, an exception is thrown
		// instead of returning a partial document.
		if (!cursor.fetchNext()) {
			throw new CustomException("Anketa " + sifAnketa.getFormatted().trim() + " nije zadana za visoko u\u010dili\u0161te "
					+ sifOrgJed.getFormatted().trim() + " u zadanom semestru.");
		}
		Element opciPodaci = document.createElement("opciPodaci");
		for (int i = 0; i < OPCI_PODACI.length; i++) {
			Element podatak = document.createElement(OPCI_PODACI[i]);
			// A null value still produces its element with empty text, so every opciPodaci child
			// is always present.
			podatak.appendChild(document.createTextNode(opci[i].isNull() ? "" : opci[i].getFormatted().trim()));
			opciPodaci.appendChild(podatak);
		}
		anketa.appendChild(opciPodaci);

		// There are eleven fields for the procedure's result columns: ten attributes plus the
		// answer text at index ODGOVOR.length.
		WrapperField[] odg = {new IntegerField(), new SmallintField(), new IntegerField(), new SmallintField(),
				new SmallintField(), new CharField(), new CharField(), new CharField(), new IntegerField(), new IntegerField(),
				new CharField()};
		stmt = new DbPreparedStatement();
		// The procedure takes the same five keys in the same order as the calendar query.
		stmt.prepareStatement("EXECUTE PROCEDURE getOdgovoriAnketaVU(?, ?, ?, ?, ?)");
		postavi(stmt, sifAnketa, sifOrgJed, akGodina, oznElustNast, rbrElUstNast);
		cursor = new DbCursor();
		cursor.openAndRelease(stmt, odg);
		Element odgovori = document.createElement("odgovori");
		while (cursor.fetchNext()) {
			Element odgovor = document.createElement("odgovor");
			for (int i = 0; i < ODGOVOR.length; i++) {
				// Null columns are left out rather than written as empty attributes, so a missing
				// attribute means null.
				if (!odg[i].isNull()) {
					odgovor.setAttribute(ODGOVOR[i], odg[i].getFormatted().trim());
				}
			}
			// Unlike the attributes, the answer text is not trimmed, and null gives an empty text
			// node. An empty result set still yields an empty odgovori element.
			odgovor.appendChild(document.createTextNode(odg[ODGOVOR.length].isNull() ? "" : odg[ODGOVOR.length].getFormatted()));
			odgovori.appendChild(odgovor);
		}
		anketa.appendChild(odgovori);
		return document;
	}

	/**
	 * Binds placeholders 1 to 5 as survey, organisational unit, academic year, oznElustNast and
	 * rbrElUstNast. Both statements depend on this order.
	 */
	private static void postavi(DbPreparedStatement stmt, WrapperField sifAnketa, WrapperField sifOrgJed,
			WrapperField akGodina, WrapperField oznElustNast, WrapperField rbrElUstNast) throws SQLException {
		stmt.setValueFromWrapperField(1, sifAnketa);
		stmt.setValueFromWrapperField(2, sifOrgJed);
		stmt.setValueFromWrapperField(3, akGodina);
		stmt.setValueFromWrapperField(4, oznElustNast);
		stmt.setValueFromWrapperField(5, rbrElUstNast);
	}
}
