package isvu.app.standalone.gui.raspored;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import isvu.util.raspored.RasporedXMLGenerator;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Time;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Objava rasporeda: the XML and the iCalendar file of a small timetable hold its terms, each in
 * the weeks and on the dates it runs.
 */
class RasporedExportTest {

	@TempDir
	File dir;

	@Test
	void xmlIIcsSadrzeTermineRasporeda() throws Exception {
		System.setProperty("isvu.db.dir", dir.getPath());
		Class.forName("com.informix.jdbc.IfxDriver");
		Properties p = new Properties();
		p.setProperty("USER", "referada");
		p.setProperty("PASSWORD", "tajna");
		Connection c = DriverManager.getConnection("jdbc:informix-sqli://localhost:1526/isvu:INFORMIXSERVER=ol_isvu", p);
		// predavanje iz predmeta 10 u dvorani 5 ponedjeljkom 1. i 2. tjedna, vježbe iz predmeta 11 srijedom 2. tjedna
		termin(c, 1, 5, "08:15", "10:00", 10, "P", "1A", "ab123", new Object[][] {{1, 1, "2024-10-07"}, {2, 1, "2024-10-14"}});
		termin(c, 2, 6, "12:00", "13:30", 11, "V", "1B", null, new Object[][] {{2, 3, "2024-10-16"}});

		RasporedXMLGenerator xml = new RasporedXMLGenerator(c, null);
		xml.setDataForRaspored(1, 15, Map.of(5, "A-101", 6, "B-2"), Map.of(10, "Matematika 1", 11, "Fizika"),
				Map.of("ab123", "A. Babić"), "Sveučilište", "Fakultet", 15, 5, 8, 20);

		Document dvorana = xml.getDocumentDvorana(5, "Svi tjedni", 2024, 1);
		NodeList termini = dvorana.getElementsByTagName("termin");
		assertEquals(1, termini.getLength());
		Element t = (Element) termini.item(0);
		assertEquals("Matematika 1", t.getAttribute("predmet"));
		assertEquals("Ponedjeljak", t.getAttribute("dan"));
		assertEquals("08:15", t.getAttribute("satOd"));
		assertEquals("A. Babić", t.getAttribute("nastavnik"));
		assertEquals("1, 2", t.getAttribute("tjedni"));
		// u turnusu samo 2. tjedna su oba termina, u turnusu 3. tjedna nijedan
		assertEquals(2, xml.getDocumentForParams(null, null, null, null, null, null, null, "2", 2024, 1)
				.getElementsByTagName("termin").getLength());
		assertEquals(0, xml.getDocumentGrupa("1A", "3", 2024, 1, 0).getElementsByTagName("termin").getLength());

		RasporedICSGenerator ics = new RasporedICSGenerator(xml);
		String kalendar = ics.generateICSContent(null, 10, null, null, null, null, null, null, 2024, 1);
		assertTrue(kalendar.startsWith("BEGIN:VCALENDAR\r\n") && kalendar.endsWith("END:VCALENDAR\r\n"), kalendar);
		assertEquals(2, kalendar.split("BEGIN:VEVENT", -1).length - 1, kalendar);
		assertTrue(kalendar.contains("DTSTART:20241007T081500\r\nDTEND:20241007T100000\r\n"), kalendar);
		assertTrue(kalendar.contains("DTSTART:20241014T081500\r\n"), kalendar);
		assertTrue(kalendar.contains("SUMMARY:Matematika 1 (P)\r\nLOCATION:A-101\r\n"), kalendar);
		assertEquals("", ics.generateICSContent(null, null, null, null, "2C", null, null, null, 2024, 1));
		c.close();
	}

	private static void termin(Connection c, int sifRezervacija, int sifDvorana, String od, String doSata, int sifPred,
			String oznVrNast, String oznGrupa, String oznVlasnik, Object[][] dani) throws Exception {
		PreparedStatement ps = c.prepareStatement("INSERT INTO rezervacijaGlava (sifRezervacija, sifVU, sifDvorana, satOd, satDo, "
				+ "oznVlasnik, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznGrupa) "
				+ "VALUES (?, 1, ?, ?, ?, ?, ?, 1, 1, 2024, 1, ?, ?)");
		ps.setInt(1, sifRezervacija);
		ps.setInt(2, sifDvorana);
		ps.setTime(3, Time.valueOf(od + ":00"));
		ps.setTime(4, Time.valueOf(doSata + ":00"));
		ps.setString(5, oznVlasnik);
		ps.setInt(6, sifPred);
		ps.setString(7, oznVrNast);
		ps.setString(8, oznGrupa);
		ps.executeUpdate();
		for (Object[] dan : dani) {
			PreparedStatement s = c.prepareStatement("INSERT INTO rezervacijaStavke VALUES (?, ?, ?, ?)");
			s.setInt(1, sifRezervacija);
			s.setDate(2, java.sql.Date.valueOf((String) dan[2]));
			s.setInt(3, (Integer) dan[0]);
			s.setInt(4, (Integer) dan[1]);
			s.executeUpdate();
		}
	}
}
