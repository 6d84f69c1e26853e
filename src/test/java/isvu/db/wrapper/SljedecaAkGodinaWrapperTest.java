package isvu.db.wrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.wrapper.izvjestaj.IzvjestajBrStudGlavaWrapper;
import isvu.db.wrapper.nasprog.PraviloPrijenosGlavaWrapper;
import isvu.db.wrapper.stud.DeltaIPISVUWrapper;
import isvu.db.wrapper.stud.PosPravoPrehGlavaWrapper;
import isvu.db.wrapper.stud.RjesBrojIspitWrapper;
import isvu.db.wrapper.stud.RjesParalelStudijWrapper;
import isvu.db.wrapper.stud.StudStipendGlavaWrapper;
import isvu.db.wrapper.stud.ZahtjevPonUpPredWrapper;

import java.nio.file.Path;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The heads that show an academic year as "2031/2032" fill the second year of each row they read. */
class SljedecaAkGodinaWrapperTest {

	@TempDir
	Path dir;

	/** the first row of 2031 that the wrapper reads, without its parents: its second year */
	static String drugaGodina(RowWrapper wrapper, SmallintField akGodina, SmallintField akGodina2) throws Exception {
		akGodina.setQbeString("2031");
		DbCursor dbc = new DbCursor();
		dbc.openAndRelease(wrapper.getQBEManager().makeQuery(new Object[] {wrapper}, true), new Object[] {wrapper});
		dbc.fetchFirst();
		return akGodina.getString() + "/" + akGodina2.getString();
	}

	@Test
	void theHeadsOfAYearReadTheFollowingYear() throws Exception {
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

		IzvjestajBrStudGlavaWrapper izvjestaj = new IzvjestajBrStudGlavaWrapper(bezRoditelja());
		assertEquals("2031/2032", drugaGodina(izvjestaj, izvjestaj.akGodina, izvjestaj.akGodina2));
		PraviloPrijenosGlavaWrapper pravilo = new PraviloPrijenosGlavaWrapper(bezRoditelja());
		assertEquals("2031/2032", drugaGodina(pravilo, pravilo.akGodina, pravilo.akGodina2));
		DeltaIPISVUWrapper delta = new DeltaIPISVUWrapper(bezRoditelja());
		assertEquals("2031/2032", drugaGodina(delta, delta.akGodina, delta.akGodina2));
		PosPravoPrehGlavaWrapper prehrana = new PosPravoPrehGlavaWrapper(bezRoditelja());
		assertEquals("2031/2032", drugaGodina(prehrana, prehrana.akGodina, prehrana.akGodina2));
		RjesBrojIspitWrapper brojIspit = new RjesBrojIspitWrapper(bezRoditelja());
		assertEquals("2031/2032", drugaGodina(brojIspit, brojIspit.akGodina, brojIspit.akGodina2));
		RjesParalelStudijWrapper paralelni = new RjesParalelStudijWrapper(bezRoditelja());
		assertEquals("2031/2032", drugaGodina(paralelni, paralelni.akGodina, paralelni.akGodina2));
		StudStipendGlavaWrapper stipendija = new StudStipendGlavaWrapper(bezRoditelja());
		assertEquals("2031/2032", drugaGodina(stipendija, stipendija.akGodina, stipendija.akGodina2));
		ZahtjevPonUpPredWrapper zahtjev = new ZahtjevPonUpPredWrapper(bezRoditelja());
		assertEquals("2031/2032", drugaGodina(zahtjev, zahtjev.akGodina, zahtjev.akGodina2));
	}

	static RowWrapperExpandConstraint bezRoditelja() {
		return new RowWrapperExpandConstraint(null, "/*/*");
	}
}
