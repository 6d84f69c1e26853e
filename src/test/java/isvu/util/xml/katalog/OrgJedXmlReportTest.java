/*
 * Builds a small tree of units in the test database and renders it. Unit 1 is not inserted by the
 * test, but the page expects its English name. Unit 2 hangs under unit 1 and unit 3 under unit 2.
 * The English scheme is turned into HTML through katalog/orgjed.xsl and checked for
 * parent-before-child order. Asking for Croatian must instead report the one unit without a
 * Croatian name.
 */
package isvu.util.xml.katalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixDatabaseProvider;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.xml.XML2HTMLConverter;

import isvu.util.MultiLangXMLException;
import isvu.util.MultiLangXMLServices;
import isvu.util.ResourceManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/**
 * Katalog, ustrojstvene jedinice, HTML shema: the unit with its subordinate units in the chosen
 * language, as OrgJedMLFrame and OrgJedPadezMDFrame build it; a unit without a name in that
 * language gives the list of missing names instead.
 */
class OrgJedXmlReportTest {

	@TempDir
	File dir;

	@Test
	void shemaListsSubordinateUnitsInTheChosenLanguage() throws Exception {
		System.setProperty("isvu.db.dir", dir.getPath());
		Class.forName("com.informix.jdbc.IfxDriver");
		Properties p = new Properties();
		p.setProperty("USER", "referada");
		p.setProperty("PASSWORD", "tajna");
		Connection c = DriverManager.getConnection("jdbc:informix-sqli://localhost:1526/isvu:INFORMIXSERVER=ol_isvu", p);
		DbManager.setDefaultToolkit(new DatabaseToolkit(new StandaloneInformixDatabaseProvider(),
			new StandaloneInformixExceptionInterpreter()));
		DbManager.setDefaultConnection(c);
		Statement s = c.createStatement();
		// Both units are active and point to their parent by sifNadOrgJed, which is how the report
		// walks down from unit 1 to unit 3.
		s.executeUpdate("INSERT INTO orgJed (sifOrgJed, kratOrgJed, sifNadOrgJed, aktivna) VALUES (2, 'ZAV', 1, 'D')");
		s.executeUpdate("INSERT INTO orgJed (sifOrgJed, kratOrgJed, sifNadOrgJed, aktivna) VALUES (3, 'KAT', 2, 'D')");
		s.executeUpdate("INSERT INTO nazOrgJed VALUES (2, 'en', 'no', 'Department of Physics')");
		s.executeUpdate("INSERT INTO nazOrgJed VALUES (3, 'en', 'no', 'Chair of Optics')");
		s.executeUpdate("INSERT INTO nazOrgJed VALUES (2, 'hr', 'no', 'Zavod za fiziku')");

		IntegerField sifOrgJed = new IntegerField();
		sifOrgJed.setValue(1);
		// setNewLang returns the language it replaces, and the finally block puts it back, so a
		// failing report does not leave English set for whatever runs next in the same JVM.
		String origLang = MultiLangXMLServices.setNewLang("en");
		Document shema;
		try {
			shema = new OrgJedXmlReport().getOrgJedXml(sifOrgJed, "en");
		} finally {
			MultiLangXMLServices.setNewLang(origLang);
		}
		String html = new File(dir, "orgjed.html").getPath();
		// The report itself is only a DOM; the HTML exists once the stylesheet is applied, written
		// to the temporary folder and read back as UTF-8.
		XML2HTMLConverter.transform(shema, ResourceManager.getDefaultXSLTStream("katalog/orgjed.xsl"), html);
		String stranica = new String(Files.readAllBytes(new File(html).toPath()), StandardCharsets.UTF_8);
		assertTrue(stranica.indexOf("Sample institution") < stranica.indexOf("Department of Physics"));
		assertTrue(stranica.indexOf("Department of Physics") < stranica.indexOf("Chair of Optics"), stranica);

		// katedra 3 nema hrvatski naziv
		MultiLangXMLException e = assertThrows(MultiLangXMLException.class,
			() -> new OrgJedXmlReport().getOrgJedXml(sifOrgJed, "hr"));
		// Exactly one vrijednost element means only one unit lacked a Croatian name, and the kljuc
		// element's vrijednost attribute carries that unit's code.
		assertEquals(1, e.getUnknownNames().getElementsByTagName("vrijednost").getLength());
		assertEquals("3", ((org.w3c.dom.Element) e.getUnknownNames().getElementsByTagName("kljuc").item(0)).getAttribute("vrijednost"));
	}
}
