/*
 * Checks that HtmlCalendar colours each day of the academic year by the day type with the lowest
 * prioritetPrikaza. The test opens a database connection and sets the DbManager defaults, makes
 * sure the five calendar tables exist, and inserts two day types and two date ranges. It then
 * calls fetchXml, setOdabraneVrDan, generateCss, generateCalendar and generateDay in that order.
 * fetchXml has to run first, because getAllVrDan supplies the day types that are then selected for
 * display. A holiday on 1.11.2024 falls inside the teaching range, so that day alone must take
 * class vd2 while its neighbours keep vd1.
 */
package isvu.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixDatabaseProvider;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Zavodska, "Kalendar": the academic year of the institution as HTML, each day coloured by the
 * day type of highest display priority (lowest number), weeks from Monday, a page per day.
 */
class HtmlCalendarTest {

	@TempDir
	File dir;

	@Test
	void daysTakeTheTypeOfHighestPriority() throws Exception {
		System.setProperty("isvu.db.dir", dir.getPath());
		// Loading the driver class registers it with DriverManager before getConnection looks for
		// a driver that accepts the URL.
		Class.forName("com.informix.jdbc.IfxDriver");
		Properties p = new Properties();
		p.setProperty("USER", "referada");
		p.setProperty("PASSWORD", "tajna");
		Connection c = DriverManager.getConnection("jdbc:informix-sqli://localhost:1526/isvu:INFORMIXSERVER=ol_isvu", p);
		// The toolkit and the connection are both set as DbManager defaults before HtmlCalendar is
		// built, because the calendar is never given a connection of its own.
		DbManager.setDefaultToolkit(new DatabaseToolkit(new StandaloneInformixDatabaseProvider(),
			new StandaloneInformixExceptionInterpreter()));
		DbManager.setDefaultConnection(c);
		Statement s = c.createStatement();
		// tablice kalendara, ako ih shema zamjenske baze još nema
		String[] tablice = {
			"vrDan (sifVrDan SMALLINT, opisVrDan CHAR(60), oznRadni CHAR(1), prioritetPrikaza SMALLINT, fontName CHAR(20), fontStyle CHAR(20), fgColor CHAR(6), bgColor CHAR(6))",
			"dozvVrDan (sifVrDan SMALLINT, sifVrOrgJed INTEGER)",
			"danGeneralno (sifOrgJed INTEGER, akGodina SMALLINT, sifVrDan SMALLINT, datumOd DATE, datumDo DATE)",
			"danUstrojNast (sifVU INTEGER, akGodina SMALLINT, oznElUstNast CHAR(1), sifVrDan SMALLINT, datumOd DATE, datumDo DATE)",
			"danRbrUstrojNast (sifVU INTEGER, akGodina SMALLINT, oznElUstNast CHAR(1), rbrElUstNast SMALLINT, sifVrDan SMALLINT, datumOd DATE, datumDo DATE)"};
		// Each table name is the text before the first space of its definition. A SELECT with
		// WHERE 1 = 0 returns no rows but throws if the table is missing, and only then is CREATE
		// TABLE run with the full definition, so a schema that already has the table is left as it
		// is.
		for (int i = 0; i < tablice.length; i++) {
			try {
				s.executeQuery("SELECT * FROM " + tablice[i].substring(0, tablice[i].indexOf(' ')) + " WHERE 1 = 0");
			} catch (SQLException e) {
				s.executeUpdate("CREATE TABLE " + tablice[i]);
			}
		}
		s.executeUpdate("INSERT INTO vrDan (sifVrDan, opisVrDan, oznRadni, prioritetPrikaza, fgColor, bgColor) VALUES (1, 'Nastava', 'D', 2, '000000', 'ccffcc')");
		// Praznik has priority 1 and Nastava has priority 2, so on a day covered by both, Praznik
		// must win.
		s.executeUpdate("INSERT INTO vrDan (sifVrDan, opisVrDan, oznRadni, prioritetPrikaza, fontStyle, fgColor, bgColor) VALUES (2, 'Praznik', 'N', 1, 'bold', 'ff0000', 'ffffff')");
		s.executeUpdate("INSERT INTO danUstrojNast (sifVU, akGodina, oznElUstNast, sifVrDan, datumOd, datumDo) VALUES (1, 2024, 'S', 1, '01.10.2024', '31.01.2025')");
		// datumDo is left null here, and the test expects the holiday to cover only 1.11.2024,
		// since 2.11.2024 must still show vd1.
		s.executeUpdate("INSERT INTO danGeneralno (sifOrgJed, akGodina, sifVrDan, datumOd) VALUES (1, 2024, 2, '01.11.2024')");

		// The calendar is asked for organisational unit "1" from 1.10.2024 to 30.9.2025, one full
		// academic year.
		HtmlCalendar kalendar = new HtmlCalendar("1", "1.10.2024.", "30.9.2025.");
		kalendar.fetchXml();
		// kao HTMLCalendarViewer: prikazuju se sve vrste dana
		Map odabrane = new HashMap();
		// Every key from getAllVrDan is mapped to TRUE, so no day type is filtered out of the
		// output.
		for (Iterator it = kalendar.getAllVrDan().keySet().iterator(); it.hasNext();) {
			odabrane.put(it.next(), Boolean.TRUE);
		}
		kalendar.setOdabraneVrDan(odabrane);
		ByteArrayOutputStream css = new ByteArrayOutputStream();
		kalendar.generateCss(css);
		ByteArrayOutputStream html = new ByteArrayOutputStream();
		kalendar.generateCalendar(html);
		ByteArrayOutputStream dan = new ByteArrayOutputStream();
		kalendar.generateDay("1.11.2024", dan);

		String stranica = html.toString("UTF-8");
		// listopad 2024. počinje utorkom: jedan prazan dan prije 1.10.
		assertTrue(stranica.contains("<td>&nbsp;</td><td class=\"vd1\"><a href=\"dan?datum=1.10.2024\">1.</a></td>"), stranica);
		assertTrue(stranica.contains("<td class=\"vd2\"><a href=\"dan?datum=1.11.2024\">1.</a></td>"));
		assertTrue(stranica.contains("<td class=\"vd1\"><a href=\"dan?datum=2.11.2024\">2.</a></td>"));
		// 1.2.2025 is after the teaching range ends on 31.01.2025 and no type covers it, so it is
		// printed as bare text with no class and no link.
		assertTrue(stranica.contains("<td>1.</td>"), "1.2.2025. ima bez vrste dana");
		// The class number is the sifVrDan, so vd2 takes bgColor ffffff and fgColor ff0000 of the
		// Praznik row.
		assertTrue(css.toString("UTF-8").contains(".vd2 { background-color: #ffffff; color: #ff0000"));
		String detalji = dan.toString("UTF-8");
		// The day page for 1.11.2024 must list both types that cover the date, not just the one
		// used for the colour.
		assertTrue(detalji.contains("Praznik") && detalji.contains("Nastava"));
	}
}
