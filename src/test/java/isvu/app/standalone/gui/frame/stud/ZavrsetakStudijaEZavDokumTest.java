/*
 * Drives the thesis-task and study-completion screens through their side-bar links and checks what
 * they store, print or warn about. The helper request opens one fixed student's task, optionally
 * moves to its completion screen, and clicks a link named by a supplier. Each test seeds the
 * database first, calls request inside invokeAndWait, and then inspects tables, dialog texts or
 * the PDFs produced. In the first test a window listener answers for the user: it confirms print
 * dialogs in Croatian, agrees to cancellations, turns report previews into PDF text, and hands
 * every other event to a listener that collects messages. The helper pdf returns the first-page
 * text of the newest matching PDF in the temp directory.
 */
package isvu.app.standalone.gui.frame.stud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import inetsoft.report.PreviewView;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.frame.zavrsetakstudijpds.ZavrsetakStudijaEDiplomaPDSTest;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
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
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JViewport;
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
 * of a pre-Bologna study with a thesis, its "Tekst za diplomu" prints the diploma's text in Croatian,
 * "Dopunska isprava o studiju" the supplement and the task's "Potvrda o stručnoj spremi" the certificate;
 * the task's "Izvještaj o nepodmirenim obvezama studenata" lists the course and the elective group of the
 * programme not passed, and "Storno završetka studija" cancels the completion. A completion entered from the
 * task is warned of a document number another student's completion has, and asks to go on without the
 * credits its study element asks for.
 */
class ZavrsetakStudijaEZavDokumTest {

	@TempDir
	Path dir;

	/** the application as its main builds it; the start steps after the window are taken by the test */
	static class Stud extends IsvuStud {
		/**
		 * The parent constructor gets IsvuStud.APP_NAME, the same name the test later sets on the
		 * application context.
		 */
		Stud() {
			super(IsvuStud.APP_NAME);
		}

		/**
		 * Left empty, so request performs the start steps itself: it creates TemUstanovaTreeDialog
		 * and then enables the menus.
		 */
		@Override
		public void initMain() {
		}
	}

	@Test
	void diplomaAndSupplementRequestsAreStored() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// The shared listener answers the dialogs not handled below and adds their messages to
		// messages. The test checks that list after each step and then clears it.
		AWTEventListener user = ZavrsetakStudijaEDiplomaPDSTest.user(messages);
		List<String> reports = new ArrayList<>();
		AWTEventListener dialogs = e -> {
			Window w = ((WindowEvent) e).getWindow();
			// Only WINDOW_OPENED events reach the first three branches. Every other event, and
			// every other opened window, goes to user.
			if (e.getID() == WindowEvent.WINDOW_OPENED && w instanceof BasicDialog && ((BasicDialog) w).getTitle().startsWith("Ispis")) {
				// the shown record, in Croatian where a language is asked
				JComboBox<?> jezik = ZavrsetakStudijaEDiplomaPDSTest.find(w, JComboBox.class, null);
				if (jezik != null) jezik.setSelectedItem("hrvatski");
				SwingUtilities.invokeLater(((BasicDialog) w)::ok);
			} else if (e.getID() == WindowEvent.WINDOW_OPENED && w instanceof JDialog && ((JDialog) w).getTitle().startsWith("Potvrda storna")) {
				// Setting the option pane's value to Da closes its dialog as if that button had
				// been pressed.
				JOptionPane pane = ZavrsetakStudijaEDiplomaPDSTest.find(w, JOptionPane.class, null);
				SwingUtilities.invokeLater(() -> pane.setValue("Da"));
			} else if (e.getID() == WindowEvent.WINDOW_OPENED && w instanceof PreviewView) {
				// the report's first page as its preview shows it, printed into a PDF
				SwingUtilities.invokeLater(() -> {
					try {
						// The preview's page component is taken as the view of the first JViewport
						// found in the window.
						JComponent page = (JComponent) ZavrsetakStudijaEDiplomaPDSTest.find(w, JViewport.class, null).getView();
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						// The PDF page is sized to the component, so painting it at its own size
						// fills exactly one page.
						Document pdf = new Document(new Rectangle(page.getWidth(), page.getHeight()));
						PdfWriter writer = PdfWriter.getInstance(pdf, out);
						pdf.open();
						// Painting the Swing component through the graphics of the PDF's direct
						// content writes its text as PDF text, which the extractor can read back.
						Graphics2D g = writer.getDirectContent().createGraphics(page.getWidth(), page.getHeight());
						page.paint(g);
						g.dispose();
						pdf.close();
						reports.add(new PdfTextExtractor(new PdfReader(out.toByteArray())).getTextFromPage(1));
					} catch (Exception x) {
						// A failure is stored as text too, so the waiting loop ends at once and
						// the assertion prints the exception.
						reports.add(x.toString());
					}
					// The preview is closed only after its page has been captured, because
					// painting needs the live component.
					w.dispose();
				});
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
			// These rows supply the institution and its place, month names, the study kind, level
			// and element, and one student with an enrolled year in element 5. They also supply a
			// thesis task and an existing completion, from which the diploma and supplement XML
			// are built.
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
			// The context is given the application's name before any screen is opened, since the
			// empty initMain skips the start steps.
			ApplicationContext.setApplicationName(IsvuStud.APP_NAME);

			// The query right after assumes the click stored the request before invokeAndWait
			// returned. The window is not needed afterwards, so it is disposed at once.
			SwingUtilities.invokeAndWait(() -> request(() -> ZavrsetakStudijStudMDFrame.GEN_ZAHTJEV_EDIPLOMA, true).dispose());
			// Kind 32 is the diploma. Its request must use content version 3, the version row
			// seeded for that kind.
			ResultSet rs = s.executeQuery("SELECT z.JMBAG, z.sifVrDokum, z.idVerzijaSadrzaj, d.xml, z.idZahtjev "
					+ "FROM zavDokumZahtjev z JOIN zavDokumZahtjevDokum d ON d.idZahtjev = z.idZahtjev WHERE z.sifVrDokum = 32");
			assertTrue(rs.next(), messages.toString());
			assertEquals("0001000041 32 3", rs.getString(1) + " " + rs.getInt(2) + " " + rs.getInt(3));
			String xml = new String(rs.getBytes(4), StandardCharsets.UTF_8);
			// The XML itself is the failure message, so a mismatch shows the whole document.
			assertTrue(xml.contains("<prezStud>Kova\u010d</prezStud>") && xml.contains("<imeStud>Ana</imeStud>")
					&& xml.contains("Matematike") && xml.contains("<nazVU>Ogledna ustanova</nazVU>"), xml);
			int id = rs.getInt(5);
			// The request's content items are listed by item code. Each item of version 3 should
			// have exactly one value.
			rs = s.executeQuery("SELECT sifStavka, vrijednost FROM zavDokumZahtjevSadrzajDokumStavka WHERE idZahtjev = " + id
					+ " ORDER BY sifStavka");
			List<String> stavke = new ArrayList<>();
			while (rs.next()) stavke.add(rs.getInt(1) + " " + rs.getString(2).trim());
			// Items 1 to 3 of version 3 are JMBAG, surname and study name. The study name is
			// tipSmjer's name followed by the element's genitive form, which gives studij
			// Matematike.
			assertEquals(List.of("1 0001000041", "2 Kova\u010d", "3 studij Matematike"), stavke);
			assertEquals(1, messages.size(), messages.toString());
			// The single message must be the note that a request for a PDF document was recorded.
			assertTrue(messages.get(0).contains("zabilje\u017een je zahtjev za izradu PDF dokumenta"), messages.toString());
			// The list is cleared so the next step's check sees only its own messages.
			messages.clear();

			SwingUtilities.invokeAndWait(() -> request(() -> ZavrsetakStudijStudMDFrame.GEN_ZAHTJEV_ESUPP, true).dispose());
			rs = s.executeQuery("SELECT z.JMBAG, z.idVerzijaSadrzaj, d.xml, z.idZahtjev "
					+ "FROM zavDokumZahtjev z JOIN zavDokumZahtjevDokum d ON d.idZahtjev = z.idZahtjev WHERE z.sifVrDokum = 33");
			assertTrue(rs.next(), messages.toString());
			// Kind 33, the supplement, must use version 4, the version row seeded for that kind.
			assertEquals("0001000041 4", rs.getString(1) + " " + rs.getInt(2));
			xml = new String(rs.getBytes(3), StandardCharsets.UTF_8);
			// The course and its grade must appear after the start of the transcript section, not
			// just anywhere in the XML.
			int prijepis = xml.indexOf("<prijepisOcjena>");
			assertTrue(prijepis > 0 && xml.indexOf("Matematička analiza", prijepis) > 0 && xml.indexOf("<kratOcjena>5</kratOcjena>", prijepis) > 0
					&& xml.contains("Kova\u010d"), xml);
			id = rs.getInt(4);
			// The row number is read as well. With one passed course, every item has number 1.
			rs = s.executeQuery("SELECT sifStavka, redniBroj, vrijednost FROM zavDokumZahtjevSadrzajDokumStavka WHERE idZahtjev = " + id
					+ " ORDER BY sifStavka");
			stavke.clear();
			while (rs.next()) stavke.add(rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getString(3).trim());
			// Item 4, the weighted average, is 5.0 from a single grade 5 on a 6-credit course.
			// Item 5 is the signer's full name, taken from the dean's duty at institution 1.
			assertEquals(List.of("1 1 0001000041", "2 1 Matemati\u010dka analiza", "3 1 5", "4 1 5.0", "5 1 Iva Dekani\u0107"), stavke);
			assertEquals(1, messages.size(), messages.toString());
			assertTrue(messages.get(0).contains("zabilje\u017een je zahtjev za izradu PDF dokumenta"), messages.toString());
			messages.clear();

			// the same study as a pre-Bologna one (level 2), ending in the thesis
			s.executeUpdate("INSERT INTO razStudij (sifRazStudij, oznVrStudij, nazRazStudij) VALUES (2, 'SV', 'sveu\u010dili\u0161ni dodiplomski')");
			// Moving element 5 to level 2 turns the same study into a pre-Bologna one without
			// changing the student's other data.
			s.executeUpdate("UPDATE smjer SET sifRazStudij = 2 WHERE sifSmjer = 5");
			s.executeUpdate("UPDATE zavrsetakStudijStudSmjer SET smjerIz = 1");
			// the task's thesis period (through which its screen reads the level), its defence and overall grade
			s.executeUpdate("INSERT INTO diplRok (sifSmjer, sifVU, datumDiplRok) VALUES (5, 1, '15.06.2025')");
			s.executeUpdate("UPDATE diplStud SET datumDiplRok = '15.06.2025', ukOcjenaStudij = 4.5");
			s.executeUpdate("INSERT INTO diplStudObrana (JMBAG, sifVU, sifSmjer, rbrObrana, sifOcjenaDiplObranaUk, datumObrana, datumDiplRok) "
					+ "VALUES ('0001000041', 1, 5, 1, 5, '03.07.2025', '15.06.2025')");
			// The diploma text is printed through the completion screen, and pdf then reads the
			// newest diploma*.pdf file.
			SwingUtilities.invokeAndWait(() -> request(() -> ZavrsetakStudijStudMDFrame.PRINT_DIPLOMA, true).dispose());
			String diploma = pdf("diploma", messages);
			// pdf strips spaces, so the label and the name run together. The check stops just
			// before the surname's last letter.
			assertTrue(diploma.contains("Imeiprezime:AnaKova"), diploma);
			// the supplement, in the session's default language, and the pre-Bologna level's certificate of qualification
			SwingUtilities.invokeAndWait(() -> request(() -> ZavrsetakStudijStudMDFrame.PRINT_SVJEDODZBA, true).dispose());
			// The prefix diploma does not match diplomskiSvjedodzba, because the seventh letters
			// differ, so each print is read from its own file.
			String supp = pdf("diplomskiSvjedodzba", messages);
			assertTrue(supp.contains("DOPUNSKAISPRAVAOSTUDIJU") && supp.contains("Imeiprezime:AnaKova"), supp);
			// false keeps request on the task screen, where the certificate link sits.
			SwingUtilities.invokeAndWait(() -> request(() -> DiplStudMDFrame.PRINT_POTVRDA, false).dispose());
			String potvrda = pdf("diplomskiPotvrda", messages);
			assertTrue(potvrda.contains("AnaKova"), potvrda);

			// the obligations of the element's programme: a compulsory course passed and one not, an elective group short of its rule
			for (String sql : new String[] {
					"INSERT INTO pred (sifPred, nazPred, sifVU, ECTSBod) VALUES (102, 'Topologija', 1, 6)",
					"INSERT INTO pred (sifPred, nazPred, sifVU, ECTSBod) VALUES (103, 'Teorija brojeva', 1, 5)",
					"INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, rbrElUstNastSlusa, sifSmjer, sifVU) VALUES (9, 102, 1, 1, 3, 5, 1)",
					"INSERT INTO nasProgSmjer (sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina) VALUES (1, 5, 3, 1, 2023)",
					"INSERT INTO nasProgPred (sifNasProgSmjer, sifPred, rbrIzvedba, rbrKompIzvPred) VALUES (1, 101, 1, 1)",
					"INSERT INTO nasProgPred (sifNasProgSmjer, sifPred, rbrIzvedba, rbrKompIzvPred) VALUES (1, 102, 1, 1)",
					"INSERT INTO izbGrupa (sifIzbGrupa, nazIzbGrupa, sifVU) VALUES (7, 'Izborni kolegiji', 1)",
					"INSERT INTO vrPraviloIzbPred (sifVrPravilo, opisVrPravilo) VALUES (1, 'broj predmeta')",
					"INSERT INTO ponudaIzbGrupa VALUES (1, 7, 0, 1, 2023, 1, 2, 1)",
					"INSERT INTO izbGrupaPred (sifIzbGrupa, akGodina, sifPred, rbrIzvedba) VALUES (7, 2023, 103, 1)" }) {
				s.executeUpdate(sql);
			}
			// A one-element array lets the lambda hand the window out of the event thread.
			Stud[] otvoren = new Stud[1];
			// The report opens in a preview that the listener handles later, so the window is kept
			// open here.
			SwingUtilities.invokeAndWait(() -> otvoren[0] = request(() -> DiplStudMDFrame.PRINT_PROVJERE, false));
			// Polls up to 100 times at 100 ms each, about ten seconds, for the preview's text. If
			// none arrives, the assertion below fails on an empty list.
			for (int i = 0; i < 100 && reports.isEmpty(); i++) Thread.sleep(100);
			SwingUtilities.invokeAndWait(otvoren[0]::dispose);
			String provjera = reports.toString();
			// Topologija (a compulsory course not passed) and the elective group must be listed.
			// The passed analysis course must not be.
			assertTrue(provjera.contains("Topologija") && provjera.contains("Izborni kolegiji") && !provjera.contains("analiza"), provjera);

			// the completion cancelled from its screen is gone
			SwingUtilities.invokeAndWait(() -> {
				// The link text is given directly here rather than through a constant of the
				// frame.
				Stud stud = request(() -> "Storno zavr\u0161etka studija", true);
				// The cancellation screen is found by the name constant that the completion frame
				// exports.
				ClassicForm storno = (ClassicForm) ((ClassicFormFrame) stud.getChild(ZavrsetakStudijStudMDFrame.ZAVRSETAKSTUDIJSTUDSTORNO_NAME))
						.getDefaultForm();
				// the screen opens in insert, the student's completion shown
				storno.getFormField("F.razlogZavrsetakStorno").setRawValue("pogre\u0161an unos");
				storno.executeAction("Prihvati (F10)");
				// The accept's message is added to the emptied list, so the last assertion can
				// show it next to the counts.
				messages.add(storno.getParentFrame().getLastMessageText());
				stud.dispose();
			});
			// One query sums the completion and element rows, both expected to be gone, and counts
			// the student's cancellation rows, expected to be one.
			rs = s.executeQuery("SELECT (SELECT COUNT(*) FROM zavrsetakStudijStud) + (SELECT COUNT(*) FROM zavrsetakStudijStudSmjer), "
					+ "(SELECT COUNT(*) FROM zavrsetakStudijStudStorno WHERE JMBAG = '0001000041')");
			rs.next();
			assertEquals("0 1 [Zapis je upisan u tablicu.]", rs.getInt(1) + " " + rs.getInt(2) + " " + messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	@Test
	void aCompletionIsWarnedOfATakenDocumentNumberAndOfMissingCredits() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> dialogs = new ArrayList<>();
		// Every JDialog is recorded with its title and text and then answered Da. Each warning and
		// confirmation is accepted, so the insert goes ahead.
		AWTEventListener user = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				dialogs.add(d.getTitle() + ": " + ZavrsetakStudijaEDiplomaPDSTest.text(d));
				JOptionPane pane = ZavrsetakStudijaEDiplomaPDSTest.find(d, JOptionPane.class, null);
				SwingUtilities.invokeLater(() -> pane.setValue("Da"));
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(user, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "referada").createStatement();
			// The second student's completion already holds document number 7, the number the test
			// types next, which sets off the duplicate-number warning.
			for (String sql : new String[] {
					// the element asks for 60 credits, and the student has passed none
					"INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, zavUkupnoECTSBod) VALUES (1, 5, 'Matematika', 60)",
					"INSERT INTO stud (JMBAG, imeStud, prezStud) VALUES ('0001000041', 'Ana', 'Kova\u010d')",
					"INSERT INTO stud (JMBAG, imeStud, prezStud) VALUES ('0001000042', 'Iva', 'Ivi\u0107')",
					"INSERT INTO studVU (JMBAG, sifVU) VALUES ('0001000041', 1)",
					"INSERT INTO studStudijVU (JMBAG, sifVU, paralelniStudij) VALUES ('0001000041', 1, 'N')",
					"INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina) VALUES (9, '0001000041', 1, 'N', 2023, 2)",
					"INSERT INTO upGodSmjer (sifUpGod, sifVU, sifSmjer) VALUES (9, 1, 5)",
					"INSERT INTO diplStud (JMBAG, sifVU, paralelniStudij, sifSmjer) VALUES ('0001000041', 1, 'N', 5)",
					"INSERT INTO zavrsetakStudijStud (JMBAG, sifVU, paralelniStudij, sifVrDokum, brDokum) VALUES ('0001000042', 1, 'N', 15, '7')" }) {
				s.executeUpdate(sql);
			}
			ApplicationContext.setApplicationName(IsvuStud.APP_NAME);
			List<String> messages = new ArrayList<>();
			SwingUtilities.invokeAndWait(() -> {
				// false clicks the Završetak studija link on the task screen itself, which opens
				// the empty completion.
				Stud stud = request(() -> "Zavr\u0161etak studija", false);
				ClassicForm form = (ClassicForm) ((ClassicFormFrame) stud.getChild(DiplStudMDFrame.ZAVRSETAKSTUDIJSTUD_NAME)).getDefaultForm();
				DiplStudMDFrameTest.type(form, "F.datZavrsetakStudij", "10.07.2025");
				DiplStudMDFrameTest.type(form, "F.brDokum", "7");
				DiplStudMDFrameTest.type(form, "F.datDokumZavStudij", "10.07.2025");
				// The accept raises the dialogs one after another, and the record is inserted only
				// after all of them have been answered Da.
				form.executeAction("Prihvati (F10)");
				messages.add(form.getParentFrame().getLastMessageText());
				stud.dispose();
			});
			assertEquals(List.of("Zapis je upisan u tablicu."), messages);
			// The order of the three dialogs is fixed: the number warning, then the credits
			// warning, then the final confirmation.
			assertEquals(3, dialogs.size(), dialogs.toString());
			assertTrue(dialogs.get(0).contains("Broj dokumenta 7 ve\u0107 ima zavr\u0161etak studija studenta 0001000042"), dialogs.toString());
			assertTrue(dialogs.get(1).startsWith("Osvojeni ECTS bodovi - upozorenje"), dialogs.toString());
			assertTrue(dialogs.get(2).startsWith("Potvrda unosa zavr\u0161etka studija"), dialogs.toString());
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(user);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/** the text without spaces (which the extractor does not keep) of the newest PDF of the name, once no fault was shown */
	static String pdf(String name, List<String> messages) throws Exception {
		// a machine without a browser cannot show the PDF; anything else is a fault
		messages.removeIf(m -> m.contains("preglednik"));
		// Any message left means a dialog other than the missing-browser one appeared while
		// printing.
		assertEquals(List.of(), messages);
		File pdf = null;
		// Among the files that start with the name and end in .pdf, the latest modified one wins.
		// Using >= lets a later file with the same time replace an earlier one.
		for (File f : new File(System.getProperty("java.io.tmpdir")).listFiles()) {
			if (f.getName().startsWith(name) && f.getName().endsWith(".pdf") && (pdf == null || f.lastModified() >= pdf.lastModified())) pdf = f;
		}
		// Only page 1 is extracted. Removing spaces makes the checks independent of how the
		// extractor spaces words.
		return new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1).replace(" ", "");
	}

	/**
	 * the thesis task fetched in "Studentov završni/diplomski zadatak", on the completion opened from its
	 * "Završetak studija" (or on the task's own screen) the link of the side bar clicked: a request or a print
	 */
	static Stud request(Supplier<String> link, boolean zavrsetakStudija) {
		Stud stud = new Stud();
		new TemUstanovaTreeDialog(stud);
		stud.setEnabledMenus(true);
		// The menu opens the task frame, which is then found by its child name diplStud.
		stud.getMenuItem("Studentov zavr\u0161ni/diplomski zadatak").doClick();
		DiplStudMDFrame diplStud = (DiplStudMDFrame) stud.getChild("diplStud");
		ClassicForm form = (ClassicForm) diplStud.getDefaultForm();
		form.executeAction("Dohvati (F7)");
		// The JMBAG is set directly, without a focus move, because Prihvati runs straight after
		// it.
		form.getFormField("F.JMBAG").setRawValue("0001000041");
		form.executeAction("Prihvati (F10)");
		// This confirms that the fixed student's task was found before any link is clicked.
		assertEquals("0001000041", String.valueOf(form.getFormField("F.JMBAG").getRawValue()).trim());
		Container ekran = diplStud;
		if (zavrsetakStudija) {
			// The completion is opened with the side-bar button of the task screen, so it shows
			// that task's student.
			ZavrsetakStudijaEDiplomaPDSTest.find(stud, AbstractButton.class, "Zavr\u0161etak studija").doClick();
			ekran = (ZavrsetakStudijStudMDFrame) stud.getChild(DiplStudMDFrame.ZAVRSETAKSTUDIJSTUD_NAME);
			assertEquals("0001000041", String.valueOf(((ClassicForm) ((ZavrsetakStudijStudMDFrame) ekran).getDefaultForm())
					.getFormField("F.JMBAG").getRawValue()).trim());
		}
		// the frame names its side bar's links as it is made
		String zahtjev = link.get();
		AbstractButton gumb = ZavrsetakStudijaEDiplomaPDSTest.find(ekran, AbstractButton.class, zahtjev);
		// The link must exist and be enabled. A disabled button would ignore doClick and leave
		// nothing to check.
		assertTrue(gumb != null && gumb.isEnabled(), zahtjev);
		gumb.doClick();
		// The window is returned still open. Most callers dispose it at once, but PRINT_PROVJERE
		// keeps it open until the preview has been read.
		return stud;
	}
}
