/*
 * Builds the tree of organisational units rooted at a given unit, adding the children of each unit
 * (by sifNadOrgJed) depth-first and in order of code. Units with no nominative name in the
 * requested language are recorded in a separate error document. The whole tree is built first, and
 * then all such errors are thrown together as one MultiLangXMLException. Everything is kept in
 * instance fields, and obradjene is never cleared, so a second call on the same instance skips the
 * units already seen in the first call.
 */
package isvu.util.xml.katalog;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;

import isvu.util.DataSourceServices;
import isvu.util.MultiLangXMLException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Shema ustrojstvenih jedinica: zadana jedinica sa svim podređenim jedinicama (sifNadOrgJed),
 * nazivi na zadanom jeziku, za ispis stilom katalog/orgjed.xsl:
 * <pre>
 * &lt;shemaOrgJed jezik&gt;
 *   &lt;orgJed sifOrgJed kratOrgJed aktivna&gt;
 *     &lt;nazOrgJed/&gt; &lt;ulicaBr/&gt; &lt;postOzn/&gt; &lt;telOrgJed/&gt; &lt;faksOrgJed/&gt; &lt;emailOrgJed/&gt; &lt;urlOrgJed/&gt;
 *     &lt;orgJed&gt;..&lt;/orgJed&gt;
 *   &lt;/orgJed&gt;
 * &lt;/shemaOrgJed&gt;
 * </pre>
 */
public class OrgJedXmlReport {

	/**
	 * Output document. It is replaced at the start of each getOrgJedXml call and used by
	 * dodajJedinicu to create elements.
	 */
	private Document document;
	/**
	 * Collects one entry for each missing name; any child element means the report fails.
	 */
	private Document xmlError;
	/**
	 * These four maps are passed unchanged to DataSourceServices.appendNotDescribedValueElement
	 * for every missing name, and they keep their contents across units.
	 */
	private Map tablesHashMap = new HashMap();
	private Map columnsHashMap = new HashMap();
	private Map padezHashMap = new HashMap();
	private Map notDescribedValuesHashMap = new HashMap();
	/** već ispisane jedinice, da se jedinica ne ponovi ako je evidentirana kao svoja nadređena */
	private Set obradjene = new HashSet();

	/**
	 * @throws MultiLangXMLException ako neka jedinica nema naziv (nominativ) na zadanom jeziku
	 * @throws CustomException ako jedinica ne postoji
	 */
	public Document getOrgJedXml(IntegerField sifOrgJed, String oznJezik)
			throws SQLException, MultiLangXMLException, CustomException {
		document = XMLServices.getEmptyDocument();
		xmlError = DataSourceServices.createErrorDocument(oznJezik);
		Element shema = document.createElement("shemaOrgJed");
		shema.setAttribute("jezik", oznJezik);
		document.appendChild(shema);

		CharField jezik = new CharField();
		jezik.setValue(oznJezik);
		// Looks up the root unit with the same query used for children, so its row has the same
		// ten-field layout. Only the first row is used.
		List jedinica = citajJedinice("orgJed.sifOrgJed = ?", sifOrgJed, jezik);
		if (jedinica.isEmpty()) {
			throw new CustomException("Ustrojstvena jedinica " + sifOrgJed.getFormatted().trim() + " ne postoji.");
		}
		dodajJedinicu(shema, (String[]) jedinica.get(0), jezik);

		// Checked only after the whole tree is built, so a single exception lists every unit that
		// lacks a name.
		if (xmlError.getDocumentElement().hasChildNodes()) {
			throw new MultiLangXMLException(xmlError);
		}
		return document;
	}

	/**
	 * The unit is marked as handled before its children are read. So if A lists B as a child and B
	 * lists A, recursion stops when A comes up again under B.
	 */
	private void dodajJedinicu(Element roditelj, String[] podaci, CharField jezik) throws SQLException {
		obradjene.add(podaci[0]);
		Element orgJed = document.createElement("orgJed");
		orgJed.setAttribute("sifOrgJed", podaci[0]);
		orgJed.setAttribute("kratOrgJed", podaci[1]);
		orgJed.setAttribute("aktivna", podaci[2]);
		// A missing name is reported, but an empty nazOrgJed element is still written, so the tree
		// is complete either way.
		if (podaci[3] == null) {
			DataSourceServices.appendNotDescribedValueElement(tablesHashMap, columnsHashMap, padezHashMap, xmlError,
				new DataSourceServices.NotDescribedValue("orgJed", "nazOrgJed", "nazOrgJed", "no",
					new String[] {"sifOrgJed"}, new String[] {podaci[0]}), notDescribedValuesHashMap);
		}
		// The order must match podaci[3] through podaci[9] as filled by citajJedinice.
		String[] imena = {"nazOrgJed", "ulicaBr", "postOzn", "telOrgJed", "faksOrgJed", "emailOrgJed", "urlOrgJed"};
		for (int i = 0; i < imena.length; i++) {
			Element element = document.createElement(imena[i]);
			element.appendChild(document.createTextNode(podaci[3 + i] == null ? "" : podaci[3 + i]));
			orgJed.appendChild(element);
		}
		roditelj.appendChild(orgJed);

		IntegerField sifNadOrgJed = new IntegerField();
		// podaci[0] is the trimmed formatted code, parsed back to a number here to look up the
		// children.
		sifNadOrgJed.setValue(Integer.parseInt(podaci[0]));
		// Runs one query per unit; the children come sorted by sifOrgJed.
		List podredjene = citajJedinice("orgJed.sifNadOrgJed = ?", sifNadOrgJed, jezik);
		for (int i = 0; i < podredjene.size(); i++) {
			String[] podredjena = (String[]) podredjene.get(i);
			if (!obradjene.contains(podredjena[0])) {
				dodajJedinicu(orgJed, podredjena, jezik);
			}
		}
	}

	/**
	 * Čita jedinice zadanog uvjeta kao [sifOrgJed, kratOrgJed, aktivna, naziv (null ako ga nema na
	 * jeziku), ulicaBr, postOzn, telOrgJed, faksOrgJed, emailOrgJed, urlOrgJed].
	 */
	private List citajJedinice(String uvjet, IntegerField sifra, CharField jezik) throws SQLException {
		IntegerField sifOrgJed = new IntegerField();
		CharField[] polja = new CharField[9];
		for (int i = 0; i < polja.length; i++) {
			polja[i] = new CharField();
		}
		DbPreparedStatement stmt = new DbPreparedStatement();
		// The language and case filter sits in the ON clause, so a unit with no such name still
		// returns a row with a null name. A WHERE filter would remove that unit instead. uvjet is
		// pasted in as text and must contain exactly one placeholder.
		stmt.prepareStatement("SELECT orgJed.sifOrgJed, orgJed.kratOrgJed, orgJed.aktivna, nazOrgJed.nazOrgJed,"
			+ " orgJed.ulicaBr, orgJed.postOzn, orgJed.telOrgJed, orgJed.faksOrgJed, orgJed.emailOrgJed, orgJed.urlOrgJed"
			+ " FROM orgJed LEFT OUTER JOIN nazOrgJed ON nazOrgJed.sifOrgJed = orgJed.sifOrgJed"
			+ " AND nazOrgJed.oznJezik = ? AND nazOrgJed.oznPadez = 'no' WHERE " + uvjet + " ORDER BY orgJed.sifOrgJed");
		// The language placeholder appears in the JOIN before the one in uvjet, so it is bound
		// first.
		stmt.setValueFromWrapperField(1, jezik);
		stmt.setValueFromWrapperField(2, sifra);
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, new WrapperField[] {sifOrgJed, polja[0], polja[1], polja[2], polja[3], polja[4],
			polja[5], polja[6], polja[7], polja[8]});
		List jedinice = new ArrayList();
		while (cursor.fetchNext()) {
			String[] podaci = new String[10];
			podaci[0] = sifOrgJed.getFormatted().trim();
			for (int i = 0; i < polja.length; i++) {
				podaci[1 + i] = polja[i].isNull() ? null : polja[i].getString().trim();
			}
			// kratOrgJed and aktivna become empty strings because they go straight into
			// attributes. The other nulls stay null and are written as empty text.
			if (podaci[1] == null) podaci[1] = "";
			if (podaci[2] == null) podaci[2] = "";
			jedinice.add(podaci);
		}
		return jedinice;
	}
}
