/*
 * Sets up a part-time study programme and two students registered for subject 77 in the same exam
 * period, one at centre ZD and one with no centre. A period rule is added for centre ZD. With both
 * static display flags on, it builds an exam wrapper and queries subject 77. For each fetched row
 * it checks the centre-and-mode column and the rule-met column.
 */
package isvu.db.wrapper.ispit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.nio.file.Path;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The exam registrations' list shows, where the user asks, whether each registration meets the period's rules. */
class Ispit2WrapperTest {

	@TempDir
	Path dir;

	@Test
	void theRulesColumnsShowTheCentreAndWhetherARuleIsMet() throws Exception {
		Statement s = StandaloneInformixConnectionTest.signIn(dir, "ana").createStatement();
		s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nacinIzvedbe) VALUES (901, 1, 'izvanredni')");
		// Each pair holds a JMBAG and the ready-made SQL literal for its centre, already quoted or
		// NULL, which is pasted straight into the insert.
		for (String[] student : new String[][] {{"0036000001", "'ZD'"}, {"0036000002", "NULL"}}) {
			s.executeUpdate("INSERT INTO upisGodine (JMBAG, sifVU, akGodina, oznCentarVU) VALUES ('" + student[0] + "', 901, 2031, " + student[1] + ")");
			// The test takes MAX(sifUpGod) to be the registration just inserted in this pass,
			// linking the study-programme and subject rows to it.
			s.executeUpdate("INSERT INTO upGodSmjer (sifUpGod, sifVU, sifSmjer) SELECT MAX(sifUpGod), 901, 1 FROM upisGodine");
			s.executeUpdate("INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred) SELECT MAX(sifUpGod), 77, 1, 1 FROM upisGodine");
			s.executeUpdate("INSERT INTO ispit (JMBAG, sifPred, datumRok, sifVU, oznVrstaRok) VALUES ('" + student[0] + "', 77, '2032-02-01', 901, 'R')");
		}
		s.executeUpdate("INSERT INTO praviloRok2 (sifVU, datumRok, oznVrstaRok, sifPred, oznCentarVU) VALUES (901, '2032-02-01', 'R', 77, 'ZD')");

		// The static flags are switched on only around the constructor call, so they affect how
		// this wrapper is built.
		Ispit2Wrapper.PRIKAZI_CENTAR_VU_PRAVILA_ROKA = true;
		Ispit2Wrapper.PRIKAZI_ISPUNJENJE_PRAVILA_ROKA = true;
		Ispit2Wrapper ispit = new Ispit2Wrapper(new RowWrapperExpandConstraint(null, "/*/*"));
		// Resetting right after construction keeps the flags off for wrappers built later in the
		// same JVM.
		Ispit2Wrapper.PRIKAZI_CENTAR_VU_PRAVILA_ROKA = false;
		Ispit2Wrapper.PRIKAZI_ISPUNJENJE_PRAVILA_ROKA = false;
		ispit.sifPred.setQbeString("77");
		DbCursor dbc = new DbCursor();
		dbc.openAndRelease(ispit.getQBEManager().makeQuery(new Object[] {ispit}, true), new Object[] {ispit});
		dbc.fetchFirst();
		// The first student has centre ZD on an izvanredni programme, and the ZD rule applies, so
		// the columns read ZD(izvanredni) and 1.
		assertEquals("0036000001 ZD(izvanredni) 1", ispit.JMBAG.getString() + " " + ispit.centriVUInacinIzvedbePravilaRoka.getString().trim()
				+ " " + ispit.ispunjenaPravilaRoka.getString());
		dbc.fetchNext();
		// The second student has no centre, shown as "-"; the ZD rule does not fit, so the
		// rule-met column reads 0.
		assertEquals("0036000002 -(izvanredni) 0", ispit.JMBAG.getString() + " " + ispit.centriVUInacinIzvedbePravilaRoka.getString().trim()
				+ " " + ispit.ispunjenaPravilaRoka.getString());
	}
}
