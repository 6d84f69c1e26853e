/*
 * Serialises the layout of a survey's teacher report to a UTF-8 XML string with three nested
 * levels: report elements, their questions and the questions' answers. redovi runs one query per
 * parent, turns each row into a child element and returns the children it created.
 * getStrukturaIzvjestaja reads a key from each returned child to run the next level's query. All
 * columns are read as text, which is why each query casts numeric columns to VARCHAR(20).
 */
package isvu.util.xml.anketa.izvjestajnastavnik.strukturaizvjestaja;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;

import java.sql.SQLException;

import javax.xml.bind.JAXBException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Struktura izvještaja za nastavnike kao XML, koji se objavom izvještaja sprema u
 * anketaXsl.xmlStrukturaIzvjestajNast (stil izvještaja po njemu slaže izvještaj):
 * <pre>
 * &lt;strukturaIzvjestaja sifAnketa&gt;
 *   &lt;element sifStrukturaIzvjestajaAnkete rbrElement sifTipElementIzvjestaja izgled gornjaMargina donjaMargina
 *       novaStranica sifElement&gt;
 *     &lt;sadrzaj&gt;..&lt;/sadrzaj&gt;
 *     &lt;pitanje sifPitanje rbrPitanje crtaIznad crtaIspod tekst&gt;
 *       &lt;odgovor rbrOdgovor vrijednostOdgovora rbr tekstVrijednost ignoriraj/&gt; ...
 *     &lt;/pitanje&gt; ...
 *   &lt;/element&gt; ...
 * &lt;/strukturaIzvjestaja&gt;
 * </pre>
 */
public class StrukturaIzvjestajaXMLHelper {

	/**
	 * SQL errors are rethrown as they are. Any other exception, including a failure to parse a
	 * number, becomes a JAXBException with the original as its cause.
	 */
	public static String getStrukturaIzvjestaja(int sifAnketa) throws SQLException, JAXBException {
		try {
			Document document = XMLServices.getEmptyDocument();
			Element struktura = document.createElement("strukturaIzvjestaja");
			struktura.setAttribute("sifAnketa", String.valueOf(sifAnketa));
			document.appendChild(struktura);
			IntegerField sif = new IntegerField();
			sif.setValue(sifAnketa);
			// The names follow the order of the select list below. The last one, sadrzaj, becomes
			// a child element instead of an attribute.
			String[] elementi = {"sifStrukturaIzvjestajaAnkete", "rbrElement", "sifTipElementIzvjestaja", "izgled",
					"gornjaMargina", "donjaMargina", "novaStranica", "sifElement", "sadrzaj"};
			for (Element element : redovi(struktura, "element", elementi, "SELECT CAST(s.sifStrukturaIzvjestajaAnkete AS VARCHAR(20)),"
					+ " CAST(s.rbrElement AS VARCHAR(20)), CAST(s.sifTipElementIzvjestaja AS VARCHAR(20)),"
					+ " t.izgledTipElementIzvjestaja, CAST(s.gornjaMargina AS VARCHAR(20)), CAST(s.donjaMargina AS VARCHAR(20)),"
					+ " s.novaStranica, CAST(s.sifElement AS VARCHAR(20)), s.sadrzajElementa"
					+ " FROM strukturaIzvjestajaAnkete s, tipElementIzvjestajaAnkete t WHERE s.sifAnketa = ?"
					+ " AND t.sifTipElementIzvjestaja = s.sifTipElementIzvjestaja ORDER BY s.rbrElement", sif)) {
				IntegerField sifStruktura = new IntegerField();
				// The key is read back from the attribute just written. A null key would have
				// become an empty string, so parseInt would throw a NumberFormatException, which
				// the catch turns into a JAXBException.
				sifStruktura.setValue(Integer.parseInt(element.getAttribute("sifStrukturaIzvjestajaAnkete")));
				String[] pitanja = {"sifPitanje", "rbrPitanje", "crtaIznad", "crtaIspod", "tekst"};
				for (Element pitanje : redovi(element, "pitanje", pitanja, "SELECT CAST(sifPitanje AS VARCHAR(20)),"
						+ " CAST(rbrPitanje AS VARCHAR(20)), crtaIznad, crtaIspod, tekst FROM pitanjeElementaIzvjestajaAnkete"
						+ " WHERE sifStrukturaIzvjestajaAnkete = ?"
						+ " ORDER BY rbrPitanje", sifStruktura)) {
					IntegerField sifPitanje = new IntegerField();
					sifPitanje.setValue(Integer.parseInt(pitanje.getAttribute("sifPitanje")));
					// Answers are ordered by rbr and then rbrOdgovor. The returned elements are
					// not needed because answers have no children.
					redovi(pitanje, "odgovor", new String[] {"rbrOdgovor", "vrijednostOdgovora", "rbr", "tekstVrijednost",
							"ignoriraj"}, "SELECT CAST(rbrOdgovor AS VARCHAR(20)),"
							+ " CAST(vrijednostOdgovora AS VARCHAR(20)), CAST(rbr AS VARCHAR(20)), tekstVrijednost, ignoriraj"
							+ " FROM odgovorIzvjestajaAnkete WHERE sifPitanje = ? ORDER BY rbr, rbrOdgovor", sifPitanje);
				}
			}
			return XMLServices.getStringXMLDocument(document, "UTF-8");
		} catch (Exception e) {
			if (e instanceof SQLException) {
				throw (SQLException) e;
			}
			throw new JAXBException(e.getMessage(), e);
		}
	}

	/**
	 * Dodaje roditelju po element za svaki redak upita (stupci kao tekst), s vrijednostima stupaca kao
	 * atributima (zadnji stupac elementa "element" je tekst podelementa sadrzaj).
	 */
	private static Element[] redovi(Element roditelj, String ime, String[] stupci, String sql, IntegerField sif)
			throws SQLException {
		// redovi reads every column into a CharField, which is why the callers cast numeric
		// columns to VARCHAR.
		CharField[] polja = new CharField[stupci.length];
		for (int i = 0; i < polja.length; i++) {
			polja[i] = new CharField();
		}
		DbPreparedStatement stmt = new DbPreparedStatement();
		stmt.prepareStatement(sql);
		// Every query takes exactly one parameter, the parent's code.
		stmt.setValueFromWrapperField(1, sif);
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, (WrapperField[]) polja);
		java.util.List<Element> elementi = new java.util.ArrayList<Element>();
		while (cursor.fetchNext()) {
			Element element = roditelj.getOwnerDocument().createElement(ime);
			for (int i = 0; i < stupci.length; i++) {
				String vrijednost = polja[i].isNull() ? "" : polja[i].getString().trim();
				// The column is matched by name, so any query with a sadrzaj column puts that
				// value into a child element's text. Nulls become empty strings for both
				// attributes and text.
				if (stupci[i].equals("sadrzaj")) {
					Element sadrzaj = roditelj.getOwnerDocument().createElement("sadrzaj");
					sadrzaj.appendChild(roditelj.getOwnerDocument().createTextNode(vrijednost));
					element.appendChild(sadrzaj);
				} else {
					element.setAttribute(stupci[i], vrijednost);
				}
			}
			roditelj.appendChild(element);
			elementi.add(element);
		}
		// All rows are fetched before returning, so the caller's next query runs only after this
		// cursor has been read to the end. An empty result gives an empty array.
		return elementi.toArray(new Element[0]);
	}
}
