/*
 * Serialises a survey's question tree to a UTF-8 XML string. getStrukturaAnkete creates the root
 * and hands it to dodajPodelemente. That method queries the children of one parent in sastavAnketa
 * and recurses into every child that is not a question. Question children get their offered
 * answers from dodajOdgovore instead. The survey code itself is the top parent, so the depth of
 * the tree follows the nesting in sastavAnketa.
 */
package isvu.util.xml.anketa.izvjestajnastavnik.strukturaankete;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XMLServices;

import java.sql.SQLException;

import javax.xml.bind.JAXBException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Struktura ankete kao XML, koji se objavom izvještaja za nastavnike sprema u
 * anketaXsl.xmlStrukturaAnkete (obrada ankete iz njega uzima opise pitanja):
 * <pre>
 * &lt;strukturaAnkete sifAnketa&gt;
 *   &lt;grupa sifElement rbrElement prefiks tekst&gt;
 *     &lt;pitanje sifPitanje rbrElement prefiks tekst&gt; &lt;odgovor rbrOdgovor tekst/&gt; ... &lt;/pitanje&gt; ...
 *   &lt;/grupa&gt; ...
 * &lt;/strukturaAnkete&gt;
 * </pre>
 * Elementi su poredani po rbrElement unutar nadređenog elementa (sastavAnketa).
 */
public class StrukturaAnketeXMLHelper {

	/**
	 * SQL errors pass through unchanged. Any other failure, from building or serialising the
	 * document, is wrapped in a JAXBException with the original as its cause.
	 */
	public static String getStrukturaAnkete(int sifAnketa) throws SQLException, JAXBException {
		try {
			Document document = XMLServices.getEmptyDocument();
			Element struktura = document.createElement("strukturaAnkete");
			struktura.setAttribute("sifAnketa", String.valueOf(sifAnketa));
			document.appendChild(struktura);
			dodajPodelemente(struktura, sifAnketa);
			return XMLServices.getStringXMLDocument(document, "UTF-8");
		} catch (Exception e) {
			if (e instanceof SQLException) {
				throw (SQLException) e;
			}
			throw new JAXBException(e.getMessage(), e);
		}
	}

	/**
	 * Each call declares its own fields and cursor, so a recursive call does not overwrite the
	 * values of the row the caller is still processing.
	 */
	private static void dodajPodelemente(Element roditelj, int sifNadElement) throws Exception {
		IntegerField sifElement = new IntegerField();
		SmallintField rbrElement = new SmallintField();
		CharField prefiks = new CharField();
		SmallintField tipElement = new SmallintField();
		CharField nazElement = new CharField();
		IntegerField sifNad = new IntegerField();
		sifNad.setValue(sifNadElement);
		DbPreparedStatement stmt = new DbPreparedStatement();
		stmt.prepareStatement("SELECT sastavAnketa.sifPodElement, sastavAnketa.rbrElement, sastavAnketa.prefiks,"
				+ " element.tipElement, element.nazElement FROM sastavAnketa, element"
				+ " WHERE sastavAnketa.sifNadElement = ? AND element.sifElement = sastavAnketa.sifPodElement"
				+ " ORDER BY sastavAnketa.rbrElement");
		stmt.setValueFromWrapperField(1, sifNad);
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, new WrapperField[] {sifElement, rbrElement, prefiks, tipElement, nazElement});
		Document document = roditelj.getOwnerDocument();
		while (cursor.fetchNext()) {
			// Element type 3 marks a question; every other type is treated as a group and searched
			// for further children.
			boolean pitanje = tipElement.getIntValue() == 3;
			Element element = document.createElement(pitanje ? "pitanje" : "grupa");
			// The code attribute is named sifPitanje for questions and sifElement for groups. A
			// null prefix or name becomes an empty string.
			element.setAttribute(pitanje ? "sifPitanje" : "sifElement", sifElement.getFormatted().trim());
			element.setAttribute("rbrElement", rbrElement.getFormatted().trim());
			element.setAttribute("prefiks", prefiks.isNull() ? "" : prefiks.getString().trim());
			element.setAttribute("tekst", nazElement.isNull() ? "" : nazElement.getString().trim());
			// The element is appended before the recursive call, so its children attach to a node
			// already in the tree and siblings keep rbrElement order.
			roditelj.appendChild(element);
			if (pitanje) {
				dodajOdgovore(element, sifElement);
			} else {
				dodajPodelemente(element, sifElement.getIntValue());
			}
		}
	}

	/**
	 * Adds one odgovor child per offered answer, ordered by rbrOdgovor; a question without answers
	 * stays empty. The caller's IntegerField for the current row is bound directly as the
	 * parameter.
	 */
	private static void dodajOdgovore(Element pitanje, IntegerField sifPitanje) throws SQLException {
		SmallintField rbrOdgovor = new SmallintField();
		CharField tekst = new CharField();
		DbPreparedStatement stmt = new DbPreparedStatement();
		stmt.prepareStatement("SELECT rbrOdgovor, tekstPonudjeniOdgovor FROM odgovorPitanjeAnketa"
				+ " WHERE sifPitanje = ? ORDER BY rbrOdgovor");
		stmt.setValueFromWrapperField(1, sifPitanje);
		DbCursor cursor = new DbCursor();
		cursor.openAndRelease(stmt, new WrapperField[] {rbrOdgovor, tekst});
		while (cursor.fetchNext()) {
			Element odgovor = pitanje.getOwnerDocument().createElement("odgovor");
			odgovor.setAttribute("rbrOdgovor", rbrOdgovor.getFormatted().trim());
			odgovor.setAttribute("tekst", tekst.isNull() ? "" : tekst.getString().trim());
			pitanje.appendChild(odgovor);
		}
	}
}
