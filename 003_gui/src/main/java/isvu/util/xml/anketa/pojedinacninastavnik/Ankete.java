/*
 * Builds one DOM document with an anketa element for each row that tmpAnketaNast joins to its
 * survey, unit and person rows. Each element holds the teacher's data, the stored per-teacher
 * results XML and, when asked for, the survey's report structure XML. Both public methods call the
 * private createReport with a flag. Inside it, two prepared statements are prepared once and
 * re-bound for every outer row. All three statements are closed in finally, and tmpAnketaNast must
 * already be filled, because only its rows are read.
 */
package isvu.util.xml.anketa.pojedinacninastavnik;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.xml.XMLServices;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XML izvještaja ankete za nastavnike, za svaku anketu i nastavnika iz privremene tablice
 * tmpAnketaNast (AnketaNastavnikHelper):
 * <pre>
 * &lt;ankete&gt;
 *   &lt;anketa sifAnketa sifOrgJed akGodina oznElustNast rbrElUstNast&gt;
 *     &lt;nazAnketa/&gt; &lt;nazVU/&gt;
 *     &lt;nastavnik oznOsoba&gt; &lt;imeOsoba/&gt; &lt;prezOsoba/&gt; &lt;/nastavnik&gt;
 *     &lt;rezultati&gt; dodatak za nastavnike iz obrade ankete za VU &lt;/rezultati&gt;
 *     [&lt;strukturaIzvjestaja&gt; struktura izvještaja ankete &lt;/strukturaIzvjestaja&gt;]
 *   &lt;/anketa&gt;
 * &lt;/ankete&gt;
 * </pre>
 */
public class Ankete {

	/**
	 * Produces the same document as createReportAlternative, but with no strukturaIzvjestaja
	 * elements.
	 */
	public static Document createReport(DatabaseToolkit toolkit, Connection connection)
			throws SQLException, CustomException {
		return createReport(connection, false);
	}

	/** Isto, uz strukturu izvještaja ankete (anketaXsl.xmlStrukturaIzvjestajNast) u svakoj anketi. */
	public static Document createReportAlternative(DatabaseToolkit toolkit, Connection connection)
			throws SQLException, CustomException {
		return createReport(connection, true);
	}

	private static Document createReport(Connection connection, boolean strukturaIzvjestaja)
			throws SQLException, CustomException {
		Document document = XMLServices.getEmptyDocument();
		Element ankete = document.createElement("ankete");
		document.appendChild(ankete);
		Statement stmt = connection.createStatement();
		PreparedStatement rezultat = connection.prepareStatement("SELECT xmlDodatakZaNast FROM rezultatObradeAnkete"
				+ " WHERE sifOrgJed = ? AND sifAnketa = ? AND akGodina = ? AND oznElustNast = ? AND rbrElUstNast = ?"
				+ " AND tipObrade = 'V'");
		PreparedStatement struktura = connection.prepareStatement(
				"SELECT xmlStrukturaIzvjestajNast FROM anketaXsl WHERE sifAnketa = ?");
		try {
			// Inner joins drop any tmpAnketaNast row that has no matching element, orgJed or osoba
			// row. Sorting by surname and then first name keeps the teachers of one survey key
			// together.
			ResultSet rs = stmt.executeQuery("SELECT t.sifAnketa, t.sifOrgJed, t.akGodina, t.oznElustNast,"
					+ " t.rbrElUstNast, t.oznOsoba, e.nazElement, o.nazOrgJed, n.imeOsoba, n.prezOsoba"
					+ " FROM tmpAnketaNast t, element e, orgJed o, osoba n"
					+ " WHERE e.sifElement = t.sifAnketa AND o.sifOrgJed = t.sifOrgJed AND n.oznOsoba = t.oznOsoba"
					+ " ORDER BY t.sifAnketa, t.sifOrgJed, t.akGodina, t.rbrElUstNast, n.prezOsoba, n.imeOsoba");
			while (rs.next()) {
				Element anketa = document.createElement("anketa");
				// These names belong, in order, to the first five columns of the SELECT list, so
				// the array and the query must change together.
				String[] kljuc = {"sifAnketa", "sifOrgJed", "akGodina", "oznElustNast", "rbrElUstNast"};
				for (int i = 0; i < kljuc.length; i++) {
					// The key columns must not be null, because trim is called on each value
					// directly.
					anketa.setAttribute(kljuc[i], rs.getString(i + 1).trim());
				}
				dodaj(anketa, "nazAnketa", rs.getString(7));
				dodaj(anketa, "nazVU", rs.getString(8));
				Element nastavnik = document.createElement("nastavnik");
				nastavnik.setAttribute("oznOsoba", rs.getString(6).trim());
				dodaj(nastavnik, "imeOsoba", rs.getString(9));
				dodaj(nastavnik, "prezOsoba", rs.getString(10));
				anketa.appendChild(nastavnik);

				Element rezultati = document.createElement("rezultati");
				// Binds in the order of the WHERE clause, so the column indexes cross over:
				// parameter 1 (sifOrgJed) takes column 2 and parameter 2 (sifAnketa) takes column
				// 1.
				rezultat.setInt(1, rs.getInt(2));
				rezultat.setInt(2, rs.getInt(1));
				rezultat.setShort(3, rs.getShort(3));
				rezultat.setString(4, rs.getString(4));
				rezultat.setShort(5, rs.getShort(5));
				ResultSet r = rezultat.executeQuery();
				// Only the first matching row is used. With no row, or a null column, rezultati is
				// still appended empty, so every anketa always has one rezultati element.
				if (r.next() && r.getBytes(1) != null) {
					// The stored bytes are turned into a string and parsed as a document of their
					// own before being imported.
					uvezi(rezultati, new String(r.getBytes(1)));
				}
				anketa.appendChild(rezultati);

				if (strukturaIzvjestaja) {
					Element s = document.createElement("strukturaIzvjestaja");
					// Structure is looked up by survey code alone, so every teacher row of the
					// same sifAnketa gets a copy of the same structure.
					struktura.setInt(1, rs.getInt(1));
					r = struktura.executeQuery();
					if (r.next() && r.getString(1) != null) {
						uvezi(s, r.getString(1));
					}
					anketa.appendChild(s);
				}
				ankete.appendChild(anketa);
			}
		} finally {
			stmt.close();
			rezultat.close();
			struktura.close();
		}
		return document;
	}

	/**
	 * A null text becomes an empty text node, so the element is always written and the stylesheet
	 * always finds it.
	 */
	private static void dodaj(Element roditelj, String ime, String tekst) {
		Element element = roditelj.getOwnerDocument().createElement(ime);
		element.appendChild(roditelj.getOwnerDocument().createTextNode(tekst == null ? "" : tekst.trim()));
		roditelj.appendChild(element);
	}

	/**
	 * Parses the XML into a separate document and deep-imports its root element, since DOM nodes
	 * can only be appended inside the document that owns them.
	 */
	private static void uvezi(Element roditelj, String xml) throws CustomException {
		Document d = XMLServices.loadXMLDocument(xml, "UTF-8");
		roditelj.appendChild(roditelj.getOwnerDocument().importNode(d.getDocumentElement(), true));
	}
}
