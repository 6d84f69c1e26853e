/*
 * Builds a DOM tree of one study of an institution and every study below it through sifNadSmjer,
 * with names in the given language. getSmjerXml reads the requested study and hands it to
 * dodajSmjer. dodajSmjer writes that study, then reads rows whose sifNadSmjer equals its code and
 * recurses into each one. Both reads go through citajSmjerove, with a different condition each
 * time. Missing names are collected into an error document; if any are found, an exception
 * carrying that document is thrown instead of returning the tree. A visited set shared across the
 * recursion means each study is written only once, under the first parent reached depth-first.
 */
package isvu.util.xml.nasprog;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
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
 * Elementi strukture studija: zadani smjer visokog učilišta sa svim podređenim smjerovima
 * (sifNadSmjer), nazivi na zadanom jeziku, za ispis stilom nasprog/elstst.xsl:
 * <pre>
 * &lt;strukturaStudija sifVU jezik&gt;
 *   &lt;smjer sifSmjer kratSmjer oznElUstNast trajeElUstNast akGodinaOd akGodinaDo&gt;
 *     &lt;nazSmjer/&gt;
 *     &lt;smjer&gt;..&lt;/smjer&gt;
 *   &lt;/smjer&gt;
 * &lt;/strukturaStudija&gt;
 * </pre>
 */
public class SmjerXmlReport {

	/**
	 * @throws MultiLangXMLException ako neki smjer nema naziv (nominativ) na zadanom jeziku
	 * @throws CustomException ako smjer ne postoji
	 */
	public static Document getSmjerXml(IntegerField sifVU, IntegerField sifSmjer, String oznJezik)
			throws SQLException, MultiLangXMLException, CustomException {
		Document document = XMLServices.getEmptyDocument();
		Document xmlError = DataSourceServices.createErrorDocument(oznJezik);
		Element struktura = document.createElement("strukturaStudija");
		struktura.setAttribute("sifVU", sifVU.getFormatted().trim());
		struktura.setAttribute("jezik", oznJezik);
		document.appendChild(struktura);

		CharField jezik = new CharField();
		// The language code is wrapped in a CharField so it can be bound as the first query
		// parameter.
		jezik.setValue(oznJezik);
		// The condition text is pasted into the SQL. Only the two fixed literals used in this
		// class are passed, and each has one placeholder, filled by the third binding.
		List smjer = citajSmjerove("smjer.sifSmjer = ?", sifVU, sifSmjer, jezik);
		// An empty result means no such study at this institution. When rows are found, only the
		// first one is used.
		if (smjer.isEmpty()) {
			throw new CustomException("Smjer " + sifSmjer.getFormatted().trim() + " ne postoji na visokom u\u010dili\u0161tu "
				+ sifVU.getFormatted().trim() + ".");
		}
		// New maps per call, so reports from earlier calls are not shared.
		Map[] mape = {new HashMap(), new HashMap(), new HashMap(), new HashMap()};
		dodajSmjer(document, struktura, (String[]) smjer.get(0), sifVU, jezik, xmlError, mape, new HashSet());

		// The tree is already fully built here, but any reported name makes the error document the
		// only result.
		if (xmlError.getDocumentElement().hasChildNodes()) {
			throw new MultiLangXMLException(xmlError);
		}
		return document;
	}

	/**
	 * The order must match the first six positions of the arrays from citajSmjerove, because
	 * dodajSmjer copies them by index.
	 */
	private static final String[] ATRIBUTI = {"sifSmjer", "kratSmjer", "oznElUstNast", "trajeElUstNast", "akGodinaOd", "akGodinaDo"};

	/**
	 * Appends the study as a smjer element under roditelj, then recurses for its children. The
	 * code is marked before the children are read, which also stops longer cycles. For example, if
	 * A is the parent of B and B of A, then starting at A, B is written under A and A is skipped
	 * under B.
	 */
	private static void dodajSmjer(Document document, Element roditelj, String[] podaci, IntegerField sifVU,
			CharField jezik, Document xmlError, Map[] mape, Set obradjeni) throws SQLException {
		// smjer evidentiran kao svoj nadređeni ispisuje se samo jednom
		obradjeni.add(podaci[0]);
		Element smjer = document.createElement("smjer");
		for (int i = 0; i < ATRIBUTI.length; i++) {
			smjer.setAttribute(ATRIBUTI[i], podaci[i]);
		}
		// A null name is reported and still gets an empty nazSmjer element, so the structure stays
		// the same.
		if (podaci[6] == null) {
			DataSourceServices.appendNotDescribedValueElement(mape[0], mape[1], mape[2], xmlError,
				new DataSourceServices.NotDescribedValue("smjer", "nazSmjer", "nazSmjer", "no",
					new String[] {"sifVU", "sifSmjer"}, new String[] {sifVU.getFormatted().trim(), podaci[0]}), mape[3]);
		}
		Element naziv = document.createElement("nazSmjer");
		naziv.appendChild(document.createTextNode(podaci[6] == null ? "" : podaci[6]));
		smjer.appendChild(naziv);
		roditelj.appendChild(smjer);

		SmallintField sifNadSmjer = new SmallintField();
		// The code comes back as formatted text and is parsed into a SMALLINT field so it can be
		// bound as sifNadSmjer.
		sifNadSmjer.setValue(Integer.parseInt(podaci[0]));
		List podredjeni = citajSmjerove("smjer.sifNadSmjer = ?", sifVU, sifNadSmjer, jezik);
		for (int i = 0; i < podredjeni.size(); i++) {
			String[] podredjen = (String[]) podredjeni.get(i);
			// Children are visited in sifSmjer order; a child already written elsewhere is
			// skipped.
			if (!obradjeni.contains(podredjen[0])) {
				dodajSmjer(document, smjer, podredjen, sifVU, jezik, xmlError, mape, obradjeni);
			}
		}
	}

	/**
	 * Čita smjerove učilišta zadanog uvjeta kao [sifSmjer, kratSmjer, oznElUstNast, trajeElUstNast,
	 * akGodinaOd, akGodinaDo, naziv (null ako ga nema na jeziku)].
	 */
	private static List citajSmjerove(String uvjet, IntegerField sifVU, WrapperField sifra, CharField jezik)
			throws SQLException {
		SmallintField sifSmjer = new SmallintField();
		CharField kratSmjer = new CharField();
		CharField oznElUstNast = new CharField();
		SmallintField trajeElUstNast = new SmallintField();
		SmallintField akGodinaOd = new SmallintField();
		SmallintField akGodinaDo = new SmallintField();
		CharField nazSmjer = new CharField();
		DbPreparedStatement stmt = new DbPreparedStatement();
		// The LEFT OUTER JOIN keeps studies without a 'no' name in the language.
		stmt.prepareStatement("SELECT smjer.sifSmjer, smjer.kratSmjer, smjer.oznElUstNast, smjer.trajeElUstNast,"
			+ " smjer.akGodinaOd, smjer.akGodinaDo, nazSmjer.nazSmjer"
			+ " FROM smjer LEFT OUTER JOIN nazSmjer ON nazSmjer.sifVU = smjer.sifVU AND nazSmjer.sifSmjer = smjer.sifSmjer"
			+ " AND nazSmjer.oznJezik = ? AND nazSmjer.oznPadez = 'no' WHERE smjer.sifVU = ? AND " + uvjet
			+ " ORDER BY smjer.sifSmjer");
		// Binding order is language, institution, then the single value used by uvjet.
		stmt.setValueFromWrapperField(1, jezik);
		stmt.setValueFromWrapperField(2, sifVU);
		stmt.setValueFromWrapperField(3, sifra);
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, new WrapperField[] {sifSmjer, kratSmjer, oznElUstNast, trajeElUstNast,
			akGodinaOd, akGodinaDo, nazSmjer});
		List smjerovi = new ArrayList();
		while (cursor.fetchNext()) {
			// The name is null when missing, not "". This lets dodajSmjer tell a missing row apart
			// from a name that exists.
			smjerovi.add(new String[] {sifSmjer.getFormatted().trim(), kratSmjer.getFormatted().trim(),
				oznElUstNast.getFormatted().trim(), trajeElUstNast.getFormatted().trim(), akGodinaOd.getFormatted().trim(),
				akGodinaDo.getFormatted().trim(), nazSmjer.isNull() ? null : nazSmjer.getString().trim()});
		}
		return smjerovi;
	}
}
