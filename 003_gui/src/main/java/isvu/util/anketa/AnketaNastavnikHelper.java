/*
 * Produces the teacher survey report. A session temp table lists the surveys and teachers to
 * report on. The report's XML is turned into XSL-FO with a stylesheet chosen by looking up the
 * database, and then rendered to PDF. All statements run on the connection given to the
 * constructor. That matters because a temp table is visible only in the session that created it.
 * createTmpAnketaNastTable must therefore run before any insert, on the same connection.
 */
package isvu.util.anketa;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.xml.XMLServices;
import hr.fer.zpm.xml.fop.FOPServices;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;

/**
 * Izvještaj ankete za nastavnike: privremena tablica tmpAnketaNast s anketama i nastavnicima za
 * koje se radi izvještaj, te PDF izvještaja iz XML-a (pojedinacninastavnik.Ankete) XSL-FO stilom
 * ankete (anketaXsl.xslIzvjestajNast), pretpostavljenim stilom (defaultAnketaXsl 1) ako anketa
 * nema svoj, odnosno stilom izvjestajNastavnik.xsl uz ovu klasu ako ni njega nema.
 */
public class AnketaNastavnikHelper {

	private DatabaseToolkit toolkit;
	private Connection connection;

	public AnketaNastavnikHelper(DatabaseToolkit toolkit, Connection connection) {
		this.toolkit = toolkit;
		this.connection = connection;
	}

	/** Stvara (praznu) privremenu tablicu tmpAnketaNast. */
	public void createTmpAnketaNastTable() throws SQLException {
		Statement stmt = connection.createStatement();
		try {
			// Dropping first lets the method be called again in the same session; the error from a
			// missing table is ignored on purpose.
			try {
				stmt.executeUpdate("DROP TABLE tmpAnketaNast");
			} catch (SQLException e) {
				// tablica jos ne postoji
			}
			stmt.executeUpdate("CREATE TEMP TABLE tmpAnketaNast (sifAnketa INTEGER, sifOrgJed INTEGER,"
					+ " akGodina SMALLINT, oznElustNast CHAR(1), rbrElUstNast SMALLINT, oznOsoba CHAR(5)) WITH NO LOG");
		} finally {
			stmt.close();
		}
	}

	/** Dodaje anketu i nastavnika u privremenu tablicu. */
	public void insertIntoTmpAnketaNastTable(IntegerField sifAnketa, IntegerField sifOrgJed, SmallintField akGodina,
			CharField oznElustNast, SmallintField rbrElUstNast, CharField oznOsoba) throws SQLException {
		// Values are bound by position, in the column order of the CREATE statement.
		PreparedStatement stmt = connection.prepareStatement("INSERT INTO tmpAnketaNast VALUES (?, ?, ?, ?, ?, ?)");
		try {
			stmt.setInt(1, sifAnketa.getIntValue());
			stmt.setInt(2, sifOrgJed.getIntValue());
			stmt.setShort(3, akGodina.getShortValue());
			stmt.setString(4, oznElustNast.getString());
			stmt.setShort(5, rbrElUstNast.getShortValue());
			stmt.setString(6, oznOsoba.getString());
			stmt.executeUpdate();
		} finally {
			stmt.close();
		}
	}

	/** Piše PDF izvještaja za nastavnike iz XML-a izvještaja (Ankete.createReport). */
	public void createPdfFromXml(int sifAnketa, Integer sifOrgJed, Short akGodina, String oznElustNast,
			Short rbrElUstNast, String oznOsoba, Document xmlData, OutputStream out) throws SQLException, CustomException {
		Document fo;
		try {
			// Only sifAnketa and xmlData affect the output; the stylesheet is chosen per survey.
			fo = XMLServices.transform(xmlData, getXslIzvjestajNast(sifAnketa));
		} catch (TransformerException e) {
			throw new CustomException("Pogre\u0161ka pri izradi izvje\u0161taja za nastavnika:\n" + e.toString());
		}
		FOPServices.createPDF(fo, out);
		try {
			// The stream is closed here, so the caller must not write to it afterwards.
			out.close();
		} catch (IOException e) {
			throw new CustomException("Ulazno/izlazna pogre\u0161ka pri zatvaranju PDF datoteke:\n" + e.toString());
		}
	}

	/** Piše PDF izvještaja iz XML-a izrađenog alternativnim postupkom (Ankete.createReportAlternative). */
	public void createPdfFromXmlAlternative(int sifAnketa, Integer sifOrgJed, Short akGodina, String oznElustNast,
			Short rbrElUstNast, String oznOsoba, Document xmlData, OutputStream out) throws SQLException, CustomException {
		// Produces exactly the same PDF as createPdfFromXml, using the same stylesheet choice.
		createPdfFromXml(sifAnketa, sifOrgJed, akGodina, oznElustNast, rbrElUstNast, oznOsoba, xmlData, out);
	}

	/** XSL-FO stil izvještaja za nastavnika zadane ankete. */
	private Document getXslIzvjestajNast(int sifAnketa) throws SQLException, CustomException {
		String xsl = null;
		// The survey's own row and the default row with code 1 come from one query.
		PreparedStatement stmt = connection.prepareStatement("SELECT xslIzvjestajNast FROM anketaXsl WHERE sifAnketa = ?"
				+ " UNION ALL SELECT xslIzvjestajNast FROM defaultAnketaXsl WHERE sifDefaultAnketaXSL = 1");
		try {
			stmt.setInt(1, sifAnketa);
			ResultSet rs = stmt.executeQuery();
			// Rows are read until one holds a style; a null or blank column counts as no style, so
			// reading moves on to the next row.
			while (xsl == null && rs.next()) {
				xsl = rs.getString(1);
				if (xsl != null && xsl.trim().length() == 0) {
					xsl = null;
				}
			}
		} finally {
			stmt.close();
		}
		if (xsl != null) {
			return XMLServices.loadXMLDocument(xsl, "UTF-8");
		}
		// The last fallback is resolved relative to this class's package, so the file must sit
		// beside the class on the classpath.
		InputStream in = AnketaNastavnikHelper.class.getResourceAsStream("izvjestajNastavnik.xsl");
		return XMLServices.loadXMLDocument(in);
	}
}
