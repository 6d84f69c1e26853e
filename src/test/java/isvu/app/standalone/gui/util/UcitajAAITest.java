/*
 * Runs UcitajAAI.ucitaj against one staff member of institution 1 and one student with the same
 * OIB; the staff row has no AAI name, while the student row already has one. A four-line file is
 * read, and the two AAI columns are then queried to show that only the missing name was set. The
 * returned rows are counted by the group code in position 0, and for group 5 the line reference in
 * position 1 is collected.
 */
package isvu.app.standalone.gui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixDatabaseProvider;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;

import isvu.db.wrapper.basic.OrgJedWrapper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Koordinator, "Učitavanje AAI korisničkih oznaka": a file of OIB and AAI user name lines sets the
 * names of the institution's staff and students who have none; the rest is reported.
 */
class UcitajAAITest {

	@TempDir
	File dir;

	@Test
	void setsMissingNamesAndReportsTheOthers() throws Exception {
		// Set before the driver is loaded and the connection opened, so this test works in its own
		// temporary directory.
		System.setProperty("isvu.db.dir", dir.getPath());
		Class.forName("com.informix.jdbc.IfxDriver");
		Properties p = new Properties();
		p.setProperty("USER", "koordinator");
		p.setProperty("PASSWORD", "tajna");
		Connection c = DriverManager.getConnection("jdbc:informix-sqli://localhost:1526/isvu:INFORMIXSERVER=ol_isvu", p);
		DbManager.setDefaultToolkit(new DatabaseToolkit(new StandaloneInformixDatabaseProvider(),
			new StandaloneInformixExceptionInterpreter()));
		// ucitaj is given no connection, so these defaults are the database access it has.
		DbManager.setDefaultConnection(c);
		Statement s = c.createStatement();
		s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba, oib) VALUES ('A0001', 'Ivan', 'Horvat', '12345678901')");
		s.executeUpdate("INSERT INTO osobaUst (oznOsoba, sifUstanova) VALUES ('A0001', 1)");
		s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, OIB) VALUES ('0036000001', 'Ivan', 'Horvat', '12345678901')");
		s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU, AAIkorisnickaOznaka) VALUES ('0036000001', 1, 'ihorvat@ogledna.hr')");
		Globals.temUstanova = new OrgJedWrapper();
		Globals.temUstanova.sifOrgJed.setValue(1);

		File file = new File(dir, "aai.txt");
		// Worked example: the first line carries the seeded OIB, the second has an OIB too short,
		// the third is empty, and the fourth has an OIB that matches no one.
		Files.write(file.toPath(), "12345678901;Ivan.Horvat@ogledna.hr\n123;a@b.hr\n\n99999999999;c@d.hr\n"
			.getBytes(StandardCharsets.UTF_8));
		// Both target columns are named AAIkorisnickaOznaka, one for staff and one for students,
		// and every option flag is on.
		List redci = UcitajAAI.ucitaj(file, true, "AAIkorisnickaOznaka", true, "AAIkorisnickaOznaka", true, true, true);

		// Each table holds exactly one row, so the unconditioned join gives exactly one result
		// row.
		ResultSet rs = s.executeQuery("SELECT osobaUst.AAIkorisnickaOznaka, studVU.AAIkorisnickaOznaka FROM osobaUst, studVU");
		rs.next();
		// The name from the first line has mixed case in the file but is stored in lower case.
		assertEquals("ivan.horvat@ogledna.hr", rs.getString(1).trim());
		// The student's existing name is left as it was, even though the file carries a different
		// name for the same OIB.
		assertEquals("ihorvat@ogledna.hr", rs.getString(2).trim());
		// skupine: -1 izvještaj (5 redaka), 1 djelatnik, 4 student s oznakom, 5 dva neispravna zapisa (redci 2 i 4)
		int[] broj = new int[6];
		String greske = "";
		for (int i = 0; i < redci.size(); i++) {
			Object[] redak = (Object[]) redci.get(i);
			int grupa = ((Integer) redak[0]).intValue();
			// Math.max folds group -1 into slot 0, so broj[0] counts the report lines and the
			// other slots count groups 1 to 5.
			broj[Math.max(grupa, 0)]++;
			if (grupa == 5) {
				greske += redak[1] + " ";
			}
		}
		// Groups 2 and 3 are expected to be empty, and there are exactly two invalid entries.
		assertEquals("[5, 1, 0, 0, 1, 2]", java.util.Arrays.toString(broj));
		// Only the second and fourth lines are reported as invalid; the empty third line is
		// expected not to appear among them.
		assertEquals("2 4 ", greske);
	}
}
