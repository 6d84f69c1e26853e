package isvu.app.standalone.gui.frame.stud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.frame.zavrsetakstudijpds.ZavrsetakStudijaEDiplomaPDSTest;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Studentska referada, "Studentov završni/diplomski zadatak": from a graduate's thesis task,
 * "Završetak studija" opens the student's completion, and its side bar's "Alati - eDiplome" stores a
 * request for the diploma (its XML naming the student, the study and the institution) and a
 * request for the diploma supplement, whose transcript lists the student's courses with grades;
 * of a pre-Bologna study with a thesis, its "Tekst za diplomu" prints the diploma's text in Croatian.
 */
class ZavrsetakStudijaEZavDokumTest {

	@TempDir
	Path dir;

	/** the application as its main builds it; the start steps after the window are taken by the test */
	static class Stud extends IsvuStud {
		Stud() {
			super(IsvuStud.APP_NAME);
		}

		@Override
		public void initMain() {
		}
	}

	@Test
	void diplomaAndSupplementRequestsAreStored() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		AWTEventListener user = ZavrsetakStudijaEDiplomaPDSTest.user(messages);
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof BasicDialog
					&& ((BasicDialog) ((WindowEvent) e).getWindow()).getTitle().equals("Ispis teksta za diplomu")) {
				// the shown record, in Croatian
				BasicDialog d = (BasicDialog) ((WindowEvent) e).getWindow();
				ZavrsetakStudijaEDiplomaPDSTest.find(d, JComboBox.class, null).setSelectedItem("hrvatski");
				SwingUtilities.invokeLater(d::ok);
			} else {
				user.eventDispatched(e);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			Statement s = conn.createStatement();
			for (String sql : new String[] {
					"UPDATE orgJed SET postOzn = '10000', sifUpisnikVU = 123, OIB = '11111111111' WHERE sifOrgJed = 1",
					"INSERT INTO nazOrgJed VALUES (1, 'hr', 'lo', 'Oglednoj ustanovi')",
					"INSERT INTO mjesto (oznDrzava, postOzn, nazMjesto, jedIdNaselje) VALUES ('HR', '10000', 'Zagreb', '1234')",
					"INSERT INTO nazMjesto VALUES ('HR', '10000', 'hr', 'no', 'Zagreb')",
					"INSERT INTO nazMjesto VALUES ('HR', '10000', 'hr', 'lo', 'Zagrebu')",
					"INSERT INTO nazDrzava VALUES ('HR', 'hr', 'Hrvatska')",
					"INSERT INTO nazMjesec VALUES (3, 'hr', 'ge', 'ožujka')",
					"INSERT INTO nazMjesec VALUES (7, 'hr', 'ge', 'srpnja')",
					"INSERT INTO nazMjesec VALUES (1, 'hr', 'ge', 'siječnja')",
					"INSERT INTO nazMjesec VALUES (10, 'hr', 'ge', 'listopada')",
					"INSERT INTO vrStudij (oznVrStudij, nazVrStudij) VALUES ('SV', 'sveučilišni studij')",
					"INSERT INTO razStudij (sifRazStudij, oznVrStudij, nazRazStudij) VALUES (6, 'SV', 'diplomski sveučilišni studij')",
					"INSERT INTO tipSmjer VALUES (1, 'studij')",
					"INSERT INTO strucniNaziv (sifStrucniNaziv, nazStrucniNazivM, kratStrucniNaziv, nazStrucniNazivZ) "
							+ "VALUES (8, 'magistar matematike', 'mag. math.', 'magistra matematike')",
					"INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, sifTipSmjer, sifRazStudij, nacinIzvedbe, sifStrucniNaziv, ispisujeSeZav, nazSmjer) "
							+ "VALUES (1, 5, 'MAT', 1, 6, 'R', 8, 'D', 'Matematika')",
					"INSERT INTO nazSmjer VALUES (1, 5, 'hr', 'no', 'Matematika')",
					"INSERT INTO nazSmjer VALUES (1, 5, 'hr', 'ge', 'Matematike')",
					"INSERT INTO studProgUpisnik (sifStudProgUpisnik, nazStudProg) VALUES (556, 'Matematika')",
					"INSERT INTO upisnikSmjer VALUES (5, 556, 1, 2020)",
					"INSERT INTO znanstvenoPodrucje (sifZnanstvenoPodrucje, oznZnanstvenoPodrucje, sifVrZnanstvenoPodrucje, nazZnanstvenoPodrucje) "
							+ "VALUES (1, '1', 1, 'Prirodne znanosti')",
					"INSERT INTO znanstvenoPodrucje (sifZnanstvenoPodrucje, oznZnanstvenoPodrucje, sifVrZnanstvenoPodrucje, sifNadZnanstvenoPodrucje, "
							+ "nazZnanstvenoPodrucje) VALUES (3, '1.01', 2, 1, 'Matematika')",
					"INSERT INTO nazZnanstvenoPodrucje VALUES (1, 'hr', 'no', 'prirodne znanosti')",
					"INSERT INTO nazZnanstvenoPodrucje VALUES (1, 'hr', 'ge', 'prirodnih znanosti')",
					"INSERT INTO nazZnanstvenoPodrucje VALUES (1, 'hr', 'da', 'prirodnim znanostima')",
					"INSERT INTO nazZnanstvenoPodrucje VALUES (1, 'hr', 'lo', 'prirodnim znanostima')",
					"INSERT INTO nazZnanstvenoPodrucje VALUES (3, 'hr', 'no', 'matematika')",
					"INSERT INTO nazZnanstvenoPodrucje VALUES (3, 'hr', 'ge', 'matematike')",
					"INSERT INTO smjerPPG VALUES (1, 5, 3, 2020, NULL)",
					"INSERT INTO stud (JMBAG, imeStud, prezStud, OIB, spol, datRodj, oznDrzavaRodj, postOznRodj) "
							+ "VALUES ('0001000041', 'Ana', 'Kovač', '76543210980', 'Z', '03.03.2000', 'HR', '10000')",
					"INSERT INTO studVU (JMBAG, sifVU, eMailStud) VALUES ('0001000041', 1, 'ana@example.hr')",
					"INSERT INTO studStudijVU (JMBAG, sifVU, paralelniStudij) VALUES ('0001000041', 1, 'N')",
					"INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina, datUpis) "
							+ "VALUES (9, '0001000041', 1, 'N', 2023, 2, '01.10.2023')",
					"INSERT INTO upGodSmjer (sifUpGod, sifVU, sifSmjer) VALUES (9, 1, 5)",
					"INSERT INTO vrDokum VALUES (15, 'Diploma')",
					"INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('M0001', 'Marko', 'Horvat')",
					"INSERT INTO diplTema (sifVU, oznOsoba, rbrTema, naslovTema) VALUES (1, 'M0001', 1, 'Grafovi')",
					"INSERT INTO diplStud (JMBAG, sifVU, paralelniStudij, sifSmjer, oznOsoba, rbrTema) VALUES ('0001000041', 1, 'N', 5, 'M0001', 1)",
					"INSERT INTO zavrsetakStudijStud (JMBAG, sifVU, paralelniStudij, datZavrsetakStudij, datDokumZavStudij, sifVrDokum, brDokum) "
							+ "VALUES ('0001000041', 1, 'N', '10.07.2025', '10.07.2025', 15, 'D-7/2025')",
					"INSERT INTO zavrsetakStudijStudSmjer (JMBAG, sifVU, paralelniStudij, sifSmjer, oznOsoba, rbrTema, datumObrana) "
							+ "VALUES ('0001000041', 1, 'N', 5, 'M0001', 1, '03.07.2025')",
					// the contents of a diploma (kind 32) and a supplement (kind 33) as the catalogue describes them
					"INSERT INTO verzijaSadrzajVrDokum VALUES (3, 32, NULL, NULL, 'D')",
					"INSERT INTO verzijaSadrzajVrDokum VALUES (4, 33, NULL, NULL, 'D')",
					"INSERT INTO verzijaSadrzajVrDokumStavka (idVerzijaSadrzaj, sifStavka, sifVrDokum, nazStavka) VALUES (3, 1, 32, 'JMBAG')",
					"INSERT INTO verzijaSadrzajVrDokumStavka (idVerzijaSadrzaj, sifStavka, sifVrDokum, nazStavka) VALUES (3, 2, 32, 'prezStud')",
					"INSERT INTO verzijaSadrzajVrDokumStavka (idVerzijaSadrzaj, sifStavka, sifVrDokum, nazStavka) VALUES (3, 3, 32, 'nazSmjer')",
					"INSERT INTO verzijaSadrzajVrDokumStavka (idVerzijaSadrzaj, sifStavka, sifVrDokum, nazStavka) VALUES (4, 1, 33, 'JMBAG')",
					"INSERT INTO verzijaSadrzajVrDokumStavka (idVerzijaSadrzaj, sifStavka, sifVrDokum, nazStavka) VALUES (4, 2, 33, 'nazPred')",
					"INSERT INTO verzijaSadrzajVrDokumStavka (idVerzijaSadrzaj, sifStavka, sifVrDokum, nazStavka) VALUES (4, 3, 33, 'ocjenaPred')",
					"INSERT INTO verzijaSadrzajVrDokumStavka (idVerzijaSadrzaj, sifStavka, sifVrDokum, nazStavka) VALUES (4, 4, 33, 'tezinskiProsjekOcjena')",
					"INSERT INTO verzijaSadrzajVrDokumStavka (idVerzijaSadrzaj, sifStavka, sifVrDokum, nazStavka) VALUES (4, 5, 33, 'puniNazivPotpisnik')",
					// the dean signs and seals both documents for the study
					"INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba, oib) VALUES ('D0001', 'Iva', 'Dekanić', '22222222222')",
					"INSERT INTO duznost VALUES (1, 'dekan', 'dekan')",
					"INSERT INTO nazDuznost VALUES (1, 'hr', 'dekan', 'dekan', 'dekanica', 'dekanica')",
					"INSERT INTO obavljaDuznost (sifDuznost, oznOsoba, sifVU, datumOd) VALUES (1, 'D0001', 1, '01.10.2020')",
					"INSERT INTO paramEVrDokumSmjerOrgJed VALUES (1, 1, 1, 1, 0, 1, 5, 1, 32, NULL, 'D', 'D')",
					"INSERT INTO paramEVrDokumSmjerOrgJed VALUES (1, 1, 1, 1, 0, 1, 5, 1, 33, NULL, 'D', 'D')",
					// the study's supplement text, its learning outcomes, and the student's passed course
					"INSERT INTO razinaHKO (sifRazinaHKO, oznRazinaHKO, sifRazinaEQF, nazRazinaHKO) VALUES (7, '7', 7, 'razina 7.1.sv')",
					"INSERT INTO nazRazinaHKO (sifRazinaHKO, oznJezik, nazRazinaHKO) VALUES (7, 'hr', 'razina 7.1.sv')",
					"INSERT INTO razStudijKat (sifRazStudij, oznVrStudij, sifRazinaHKO) VALUES (6, 'SV', 7)",
					"INSERT INTO supplementSmjerVerzija (sifVU, sifSmjer, rbrVerzija) VALUES (1, 5, 1)",
					"INSERT INTO supplementSmjerVerzijaML (sifVU, sifSmjer, rbrVerzija, oznJezik, jeziciStudija) VALUES (1, 5, 1, 'hr', 'hrvatski')",
					"INSERT INTO ishodUcenja (sifIshodUcenja, sifVU, labela, opisIshodUcenja) VALUES (1, 1, 'IU1', 'Dokazuje teoreme')",
					"INSERT INTO studProgUpisnikIshodUcenjaAkGod VALUES (556, 1, 2024, 1)",
					"INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, ECTSBod, polazeSe, ulaziProsjek) "
							+ "VALUES (101, 'Matematička analiza', 'MA', 1, 6, 'D', 'D')",
					"INSERT INTO ocjena (sifOcjena, kratOcjena, oznProlaz, nazOcjena) VALUES (5, '5', 'D', 'izvrstan')",
					"INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, rbrElUstNastSlusa, sifSmjer, sifVU, ECTSBod) "
							+ "VALUES (9, 101, 1, 1, 3, 5, 1, 6)",
					"INSERT INTO ispit (JMBAG, sifPred, datumRok, sifVU, sifOcjenaUsmeni, datumIspit) "
							+ "VALUES ('0001000041', 101, '20.01.2024', 1, 5, '20.01.2024')",
					"INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('R0001', 'Rita', 'Referent')",
					"UPDATE rtOrgJed SET oznOsoba = 'R0001' WHERE login_name = 'referada'",
					"INSERT INTO cPOsobaUstFunkcija (oznOsoba, sifOrgJed, sifFunkcijaUISVU) VALUES ('R0001', 1, 935)" }) {
				s.executeUpdate(sql);
			}
			ApplicationContext.setApplicationName(IsvuStud.APP_NAME);

			SwingUtilities.invokeAndWait(() -> request(() -> ZavrsetakStudijStudMDFrame.GEN_ZAHTJEV_EDIPLOMA));
			ResultSet rs = s.executeQuery("SELECT z.JMBAG, z.sifVrDokum, z.idVerzijaSadrzaj, d.xml, z.idZahtjev "
					+ "FROM zavDokumZahtjev z JOIN zavDokumZahtjevDokum d ON d.idZahtjev = z.idZahtjev WHERE z.sifVrDokum = 32");
			assertTrue(rs.next(), messages.toString());
			assertEquals("0001000041 32 3", rs.getString(1) + " " + rs.getInt(2) + " " + rs.getInt(3));
			String xml = new String(rs.getBytes(4), StandardCharsets.UTF_8);
			assertTrue(xml.contains("<prezStud>Kova\u010d</prezStud>") && xml.contains("<imeStud>Ana</imeStud>")
					&& xml.contains("Matematike") && xml.contains("<nazVU>Ogledna ustanova</nazVU>"), xml);
			int id = rs.getInt(5);
			rs = s.executeQuery("SELECT sifStavka, vrijednost FROM zavDokumZahtjevSadrzajDokumStavka WHERE idZahtjev = " + id
					+ " ORDER BY sifStavka");
			List<String> stavke = new ArrayList<>();
			while (rs.next()) stavke.add(rs.getInt(1) + " " + rs.getString(2).trim());
			assertEquals(List.of("1 0001000041", "2 Kova\u010d", "3 studij Matematike"), stavke);
			assertEquals(1, messages.size(), messages.toString());
			assertTrue(messages.get(0).contains("zabilje\u017een je zahtjev za izradu PDF dokumenta"), messages.toString());
			messages.clear();

			SwingUtilities.invokeAndWait(() -> request(() -> ZavrsetakStudijStudMDFrame.GEN_ZAHTJEV_ESUPP));
			rs = s.executeQuery("SELECT z.JMBAG, z.idVerzijaSadrzaj, d.xml, z.idZahtjev "
					+ "FROM zavDokumZahtjev z JOIN zavDokumZahtjevDokum d ON d.idZahtjev = z.idZahtjev WHERE z.sifVrDokum = 33");
			assertTrue(rs.next(), messages.toString());
			assertEquals("0001000041 4", rs.getString(1) + " " + rs.getInt(2));
			xml = new String(rs.getBytes(3), StandardCharsets.UTF_8);
			int prijepis = xml.indexOf("<prijepisOcjena>");
			assertTrue(prijepis > 0 && xml.indexOf("Matematička analiza", prijepis) > 0 && xml.indexOf("<kratOcjena>5</kratOcjena>", prijepis) > 0
					&& xml.contains("Kova\u010d"), xml);
			id = rs.getInt(4);
			rs = s.executeQuery("SELECT sifStavka, redniBroj, vrijednost FROM zavDokumZahtjevSadrzajDokumStavka WHERE idZahtjev = " + id
					+ " ORDER BY sifStavka");
			stavke.clear();
			while (rs.next()) stavke.add(rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getString(3).trim());
			assertEquals(List.of("1 1 0001000041", "2 1 Matemati\u010dka analiza", "3 1 5", "4 1 5.0", "5 1 Iva Dekani\u0107"), stavke);
			assertEquals(1, messages.size(), messages.toString());
			assertTrue(messages.get(0).contains("zabilje\u017een je zahtjev za izradu PDF dokumenta"), messages.toString());
			messages.clear();

			// the same study as a pre-Bologna one (level 2), ending in the thesis
			s.executeUpdate("INSERT INTO razStudij (sifRazStudij, oznVrStudij, nazRazStudij) VALUES (2, 'SV', 'sveu\u010dili\u0161ni dodiplomski')");
			s.executeUpdate("UPDATE smjer SET sifRazStudij = 2 WHERE sifSmjer = 5");
			s.executeUpdate("UPDATE zavrsetakStudijStudSmjer SET smjerIz = 1");
			SwingUtilities.invokeAndWait(() -> request(() -> ZavrsetakStudijStudMDFrame.PRINT_DIPLOMA));
			// a machine without a browser cannot show the PDF; anything else is a fault
			messages.removeIf(m -> m.contains("preglednik"));
			assertEquals(List.of(), messages);
			File pdf = null;
			for (File f : new File(System.getProperty("java.io.tmpdir")).listFiles()) {
				if (f.getName().startsWith("diploma") && f.getName().endsWith(".pdf") && (pdf == null || f.lastModified() >= pdf.lastModified())) pdf = f;
			}
			// the PDF's text without its spaces, which the extractor does not keep
			String diploma = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1).replace(" ", "");
			assertTrue(diploma.contains("Imeiprezime:AnaKova"), diploma);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * the thesis task fetched in "Studentov završni/diplomski zadatak", the completion opened from its
	 * "Završetak studija" and the link of its side bar clicked: a request or a print
	 */
	static void request(Supplier<String> link) {
		Stud stud = new Stud();
		new TemUstanovaTreeDialog(stud);
		stud.setEnabledMenus(true);
		stud.getMenuItem("Studentov zavr\u0161ni/diplomski zadatak").doClick();
		DiplStudMDFrame diplStud = (DiplStudMDFrame) stud.getChild("diplStud");
		ClassicForm form = (ClassicForm) diplStud.getDefaultForm();
		form.executeAction("Dohvati (F7)");
		form.getFormField("F.JMBAG").setRawValue("0001000041");
		form.executeAction("Prihvati (F10)");
		assertEquals("0001000041", String.valueOf(form.getFormField("F.JMBAG").getRawValue()).trim());
		ZavrsetakStudijaEDiplomaPDSTest.find(stud, AbstractButton.class, "Zavr\u0161etak studija").doClick();
		ZavrsetakStudijStudMDFrame zavrsetak = (ZavrsetakStudijStudMDFrame) stud.getChild(DiplStudMDFrame.ZAVRSETAKSTUDIJSTUD_NAME);
		assertEquals("0001000041", String.valueOf(((ClassicForm) zavrsetak.getDefaultForm()).getFormField("F.JMBAG").getRawValue()).trim());
		// the frame names its side bar's links as it is made
		String zahtjev = link.get();
		AbstractButton gumb = ZavrsetakStudijaEDiplomaPDSTest.find(stud, AbstractButton.class, zahtjev);
		assertTrue(gumb != null && gumb.isEnabled(), zahtjev);
		gumb.doClick();
		stud.dispose();
	}
}
