/*
 * Adds one academic-year-2031 row to each of fourteen tables through a sign-in to a temporary
 * standalone Informix database. It then builds thirteen head and row wrappers that share one
 * expand constraint. Each wrapper is passed to drugaGodina, which queries by example for that year
 * and joins the year with the wrapper's second-year field. Every wrapper must work out 2032 from
 * the stored 2031.
 */
package isvu.db.wrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.izvjestaj.IzvjestajBrStudGlavaWrapper;
import isvu.db.wrapper.nasprog.PraviloPrijenosGlavaWrapper;
import isvu.db.wrapper.stud.AnalizaUpisGodineWrapper;
import isvu.db.wrapper.stud.DeltaIPISVUWrapper;
import isvu.db.wrapper.stud.PosPravoPrehGlavaWrapper;
import isvu.db.wrapper.stud.RjesBrojIspitWrapper;
import isvu.db.wrapper.stud.RjesParalelStudijWrapper;
import isvu.db.wrapper.stud.RjesSmSkolarinaWrapper;
import isvu.db.wrapper.stud.RokRazredWrapper;
import isvu.db.wrapper.stud.StudStipendGlavaWrapper;
import isvu.db.wrapper.stud.StudStuDomGlavaWrapper;
import isvu.db.wrapper.stud.ZahtjevPonUpPredWrapper;
import isvu.db.wrapper.stud.ZakljucavanjeREUN2Wrapper;

import java.nio.file.Path;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The heads and rows that show an academic year as "2031/2032" fill the second year of each row they read. */
class SljedecaAkGodinaWrapperTest {

	@TempDir
	Path dir;

	/** the first row of 2031 that the wrapper reads, without its parents: its year and the second year */
	static String drugaGodina(RowWrapper wrapper) throws Exception {
		// Only akGodina gets a QBE value, so akGodina2 is never set by the test and its value
		// after the fetch can only come from the wrapper itself.
		wrapper.getWrapperField("akGodina").setQbeString("2031");
		DbCursor dbc = new DbCursor();
		// The query is built from the wrapper's own QBE fields, and the same wrapper is handed to
		// the cursor as the target, so fetched columns land back in its fields.
		dbc.openAndRelease(wrapper.getQBEManager().makeQuery(new Object[] {wrapper}, true), new Object[] {wrapper});
		// Only the first matching row is read, which is enough because each table was given a
		// single 2031 row.
		dbc.fetchFirst();
		// For the seeded rows this yields "2031" + "/" + "2032", the string the test expects.
		return wrapper.getWrapperField("akGodina").getString() + "/" + wrapper.getWrapperField("akGodina2").getString();
	}

	@Test
	void theHeadsOfAYearReadTheFollowingYear() throws Exception {
		// All fourteen inserts go through this one statement on the temporary database signed in
		// as ana.
		Statement s = StandaloneInformixConnectionTest.signIn(dir, "ana").createStatement();
		s.executeUpdate("INSERT INTO upisGodine (sifVU, akGodina) VALUES (901, 2031)");
		s.executeUpdate("INSERT INTO nasProgSmjer (sifVU, akGodina, rbrElUstNastUpis) VALUES (901, 2031, 1)");
		s.executeUpdate("INSERT INTO elUstNastVU (oznElUstNast, sifVU) VALUES ('P', 901)");
		s.executeUpdate("INSERT INTO deltaIPISVU (JMBAG, sifVU, sifDelta, sifTran, akGodina, sifOrgJed) VALUES ('0036000001', 901, 1, 1, 2031, 901)");
		s.executeUpdate("INSERT INTO posPravoPreh (sifVU, JMBAG, akGodina, sifVrPosPravoPreh) VALUES (901, '0036000001', 2031, 1)");
		s.executeUpdate("INSERT INTO rjesBrojIspit (JMBAG, sifVU, akGodina, sifPred) VALUES ('0036000001', 901, 2031, 1)");
		s.executeUpdate("INSERT INTO rjesParalelStudij (sifUpGod, akGodina) VALUES (1, 2031)");
		s.executeUpdate("INSERT INTO studStipendGlavaUnos (sifVU, sifUstanova, sifStipenditor, sifVrStipendija, akGodina) VALUES (901, 1, 1, 1, 2031)");
		s.executeUpdate("INSERT INTO zahtjevPonUpPred (JMBAG, sifVU, akGodina, rbrElUstNast, sifPred, rbrIzvedba) VALUES ('0036000001', 901, 2031, 1, 1, 1)");
		// Copies the sifUpGod of the 2031 upisGodine row rather than naming a key, so the
		// upGodSmjer row links to whatever key that insert received.
		s.executeUpdate("INSERT INTO upGodSmjer (sifUpGod, sifVU, sifSmjer) SELECT sifUpGod, 901, 1 FROM upisGodine WHERE akGodina = 2031");
		s.executeUpdate("INSERT INTO rjesSmSkolarina (JMBAG, sifVU, akGodina, sifRazlogSmSkol) VALUES ('0036000001', 901, 2031, 1)");
		s.executeUpdate("INSERT INTO studStuDom2 (JMBAG, sifVU, sifUstanova, akGodina) VALUES ('0036000001', 901, 1, 2031)");
		s.executeUpdate("INSERT INTO zakljucavanjeREUN2 (sifVU, sifVrZakljucavanje, sifOrgjed, akGodina, rbrElUstNast) VALUES (901, 1, 901, 2031, 1)");
		s.executeUpdate("INSERT INTO rokRazred (sifVU, akGodina, rbrRok) VALUES (901, 2031, 1)");

		RowWrapperExpandConstraint bezRoditelja = new RowWrapperExpandConstraint(null, "/*/*");
		for (RowWrapper glava : new RowWrapper[] {new IzvjestajBrStudGlavaWrapper(bezRoditelja), new PraviloPrijenosGlavaWrapper(bezRoditelja),
				new DeltaIPISVUWrapper(bezRoditelja), new PosPravoPrehGlavaWrapper(bezRoditelja), new RjesBrojIspitWrapper(bezRoditelja),
				new RjesParalelStudijWrapper(bezRoditelja), new StudStipendGlavaWrapper(bezRoditelja), new ZahtjevPonUpPredWrapper(bezRoditelja),
				new AnalizaUpisGodineWrapper(bezRoditelja), new RjesSmSkolarinaWrapper(bezRoditelja), new StudStuDomGlavaWrapper(bezRoditelja),
				new ZakljucavanjeREUN2Wrapper(bezRoditelja), new RokRazredWrapper(bezRoditelja)}) {
			// The wrapper's name is the assertion message, so a failure names the wrapper that
			// returned the wrong year.
			assertEquals("2031/2032", drugaGodina(glava), glava.getName());
		}
	}
}
