/*
 * Drives the PDS application's completion screen from start to end against a signed-in test
 * database. The single test seeds a doctoral student's completion and the content catalogue of
 * document kind 32, then runs request() twice on the event thread and checks the database and the
 * collected dialog texts after each run. The listener built by user() stays registered for the
 * whole test and answers every dialog that request() opens, so the clicks inside request() finish
 * without a person present. Dialogs it does not handle itself are recorded in the shared list that
 * the test asserts on. The first run must store nothing; the second, after the person and function
 * rows are added, must store one request with its XML and content rows.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuPDS;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IsvuPDS, "Završetak studija studenta": a doctoral student's completion (diploma, level 10) is
 * fetched and "Generiraj zahtjev za diplomu" of the side bar's "Alati - eDiplome" is refused while
 * the login's person lacks the function of making end-of-studies documents; given it, the
 * request is stored with its XML, which names the student, the study and the institution, and its
 * content rows.
 */
public class ZavrsetakStudijaEDiplomaPDSTest {

	/**
	 * JUnit gives each test a fresh empty folder; the test makes it user.home and passes it to
	 * signIn, and the finally block puts the old home back.
	 */
	@TempDir
	Path dir;

	/** the application as its main builds it; the start steps after the window are taken by the test */
	static class Pds extends IsvuPDS {
		/**
		 * Passes IsvuPDS.APP_NAME, the same name the test later gives ApplicationContext, so the
		 * frame and the context agree on the application.
		 */
		Pds() {
			super(IsvuPDS.APP_NAME);
		}

		/**
		 * Left empty so that building a Pds starts nothing more; request() then takes the needed
		 * steps itself: it builds the institution dialog, enables the menus and clicks the menu
		 * item.
		 */
		@Override
		public void initMain() {
		}
	}

	/** the texts of a window */
	public static String text(Container c) {
		// Walks the component tree depth first and appends the text of every text component and
		// label, each followed by a space; the result is what gets matched against expected
		// messages.
		StringBuilder b = new StringBuilder();
		for (Component k : c.getComponents()) {
			if (k instanceof JTextComponent) b.append(((JTextComponent) k).getText()).append(' ');
			if (k instanceof javax.swing.JLabel) b.append(((javax.swing.JLabel) k).getText()).append(' ');
			// Every Swing component is a Container, so this recursion reaches nested panels of a
			// dialog as well; a label's own text is appended first, then its children are walked.
			if (k instanceof Container) b.append(text((Container) k));
		}
		return b.toString();
	}

	/** the first component of the class in the window */
	public static <T> T find(Container c, Class<T> type, String text) {
		for (Component k : c.getComponents()) {
			// A non-null text is compared with the text of the component cast to AbstractButton;
			// with a null text the first instance in depth-first order is returned, which is how
			// the settings dialog's combo box is found.
			if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText()))) return type.cast(k);
			if (k instanceof Container) {
				T t = find((Container) k, type, text);
				if (t != null) return t;
			}
		}
		// Null means nothing in this subtree matched, which lets the caller's loop go on to the
		// next sibling.
		return null;
	}

	/**
	 * the dialogs as a user answers them: the settings of the request in Croatian, confirmed; the
	 * progress closed once done; every other one noted and closed
	 */
	public static AWTEventListener user(List<String> messages) {
		return e -> {
			// The listener is registered for all window events, so every event except the opening
			// of a JDialog is ignored here.
			if (e.getID() != WindowEvent.WINDOW_OPENED || !(((WindowEvent) e).getWindow() instanceof JDialog)) return;
			JDialog d = (JDialog) ((WindowEvent) e).getWindow();
			if (d.getTitle().startsWith("Izbor postavki")) {
				// Chooses Croatian in the first combo box of the settings dialog, then queues the
				// click on the generate button with invokeLater so that it runs after the opening
				// event has been handled.
				find(d, JComboBox.class, null).setSelectedItem("hrvatski");
				SwingUtilities.invokeLater(find(d, AbstractButton.class,
						"Dohvati podatke i generiraj zahtjev za izradu PDF dokumenta")::doClick);
			} else if (d instanceof LongJobDialog) {
				// The progress dialog is watched from a separate thread, so the event thread stays
				// free to run the job and update the dialog while this thread polls every 50 ms.
				new Thread(() -> {
					LongJobDialog job = (LongJobDialog) d;
					// The loop keeps waiting while the dialog is still displayable and its stop
					// button is missing or does not yet read "Zatvori"; it ends when the job is
					// finished or the dialog has gone.
					while (job.isDisplayable() && (job.getStopButton() == null || !"Zatvori".equals(job.getStopButton().getText()))) {
						try {
							Thread.sleep(50);
						} catch (InterruptedException ie) {
							// An interrupt ends the watch without any click.
							return;
						}
					}
					SwingUtilities.invokeLater(() -> {
						// The stop button is looked up again on the event thread, and a missing
						// one is skipped.
						if (job.getStopButton() != null) job.getStopButton().doClick();
					});
				}).start();
			} else {
				// The text is recorded as "title: texts", which is the form the assertions match:
				// the refusal message begins with its title, and the confirmation is found by
				// contains().
				messages.add(d.getTitle() + ": " + text(d));
				// Disposed later rather than inside the listener, so the dialog's own opening
				// finishes first.
				SwingUtilities.invokeLater(d::dispose);
			}
		};
	}

	@Test
	void aDoctoralDiplomaRequestIsStoredForAPermittedUser() throws Exception {
		// setProperty returns the previous home, which the finally block restores.
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		AWTEventListener dialogs = user(messages);
		// Registered before any window opens, so no dialog goes unanswered; it is removed in
		// finally so later tests are not answered by it.
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		// initGUI may change the look and feel; the current one is kept here and restored
		// afterwards.
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			Statement s = conn.createStatement();
			// Institution 1 gets its postal code, the upisnik number 123 (which appears in the
			// expected GUID prefix) and an OIB. The rows also add names in the grammatical cases
			// the document needs, the doctoral study at level 10 and the student with a completion
			// record and PDS topic. Content version 3 of kind 32 gets items 1 to 5; the values 32,
			// 3 and the item rows asserted later come from these rows.
			for (String sql : new String[] {
					"UPDATE orgJed SET postOzn = '10000', sifUpisnikVU = 123, OIB = '11111111111' WHERE sifOrgJed = 1",
					"INSERT INTO nazOrgJed VALUES (1, 'hr', 'lo', 'Oglednoj ustanovi')",
					"INSERT INTO mjesto (oznDrzava, postOzn, nazMjesto, jedIdNaselje) VALUES ('HR', '10000', 'Zagreb', '1234')",
					"INSERT INTO nazMjesto VALUES ('HR', '10000', 'hr', 'no', 'Zagreb')",
					"INSERT INTO nazMjesto VALUES ('HR', '10000', 'hr', 'lo', 'Zagrebu')",
					"INSERT INTO nazDrzava VALUES ('HR', 'hr', 'Hrvatska')",
					"INSERT INTO nazMjesec VALUES (2, 'hr', 'ge', 'veljače')",
					"INSERT INTO nazMjesec VALUES (6, 'hr', 'ge', 'lipnja')",
					"INSERT INTO vrStudij (oznVrStudij, nazVrStudij) VALUES ('SV', 'sveučilišni studij')",
					"INSERT INTO razStudij (sifRazStudij, oznVrStudij, nazRazStudij) VALUES (10, 'SV', 'poslijediplomski doktorski studij')",
					"INSERT INTO tipSmjer VALUES (1, 'studij')",
					"INSERT INTO strucniNaziv (sifStrucniNaziv, nazStrucniNazivM, kratStrucniNaziv, nazStrucniNazivZ) "
							+ "VALUES (7, 'doktor znanosti', 'dr. sc.', 'doktorica znanosti')",
					"INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, sifTipSmjer, sifRazStudij, nacinIzvedbe, sifStrucniNaziv, ispisujeSeZav, nazSmjer) "
							+ "VALUES (1, 10, 'DSK', 1, 10, 'R', 7, 'D', 'Doktorski studij kemije')",
					"INSERT INTO nazSmjer VALUES (1, 10, 'hr', 'no', 'Doktorski studij kemije')",
					"INSERT INTO nazSmjer VALUES (1, 10, 'hr', 'ge', 'Doktorskog studija kemije')",
					"INSERT INTO studProgUpisnik (sifStudProgUpisnik, nazStudProg) VALUES (555, 'Doktorski studij kemije')",
					"INSERT INTO upisnikSmjer VALUES (10, 555, 1, 2020)",
					"INSERT INTO znanstvenoPodrucje (sifZnanstvenoPodrucje, oznZnanstvenoPodrucje, sifVrZnanstvenoPodrucje, nazZnanstvenoPodrucje) "
							+ "VALUES (1, '1', 1, 'Prirodne znanosti')",
					"INSERT INTO znanstvenoPodrucje (sifZnanstvenoPodrucje, oznZnanstvenoPodrucje, sifVrZnanstvenoPodrucje, sifNadZnanstvenoPodrucje, "
							+ "nazZnanstvenoPodrucje) VALUES (2, '1.03', 2, 1, 'Kemija')",
					"INSERT INTO nazZnanstvenoPodrucje VALUES (1, 'hr', 'no', 'prirodne znanosti')",
					"INSERT INTO nazZnanstvenoPodrucje VALUES (1, 'hr', 'ge', 'prirodnih znanosti')",
					"INSERT INTO nazZnanstvenoPodrucje VALUES (1, 'hr', 'da', 'prirodnim znanostima')",
					"INSERT INTO nazZnanstvenoPodrucje VALUES (1, 'hr', 'lo', 'prirodnim znanostima')",
					"INSERT INTO nazZnanstvenoPodrucje VALUES (2, 'hr', 'no', 'kemija')",
					"INSERT INTO nazZnanstvenoPodrucje VALUES (2, 'hr', 'ge', 'kemije')",
					"INSERT INTO smjerPPG VALUES (1, 10, 2, 2020, NULL)",
					"INSERT INTO stud (JMBAG, imeStud, prezStud, OIB, spol, datRodj, oznDrzavaRodj, postOznRodj) "
							+ "VALUES ('0001000001', 'Ivan', 'Horvat', '12345678903', 'M', '01.02.1990', 'HR', '10000')",
					"INSERT INTO studVU (JMBAG, sifVU, eMailStud) VALUES ('0001000001', 1, 'ivan@example.hr')",
					"INSERT INTO studStudijVU (JMBAG, sifVU, paralelniStudij) VALUES ('0001000001', 1, 'N')",
					"INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina, datUpis) "
							+ "VALUES (7, '0001000001', 1, 'N', 2021, 1, '01.10.2021')",
					"INSERT INTO vrDokum VALUES (15, 'Diploma')",
					"INSERT INTO zavrsetakStudijStud (JMBAG, sifVU, paralelniStudij, datZavrsetakStudij, datDokumZavStudij, sifVrDokum, brDokum) "
							+ "VALUES ('0001000001', 1, 'N', '10.06.2025', '10.06.2025', 15, 'D-1/2025')",
					"INSERT INTO pdsTema (sifPDSTema, sifVU, JMBAG, oznJezikRad, paralelniStudij) VALUES (1, 1, '0001000001', 'hr', 'N')",
					"INSERT INTO pdsTemaNaslov (JMBAG, sifPDSTema, sifVU, oznJezik, naslovTema) VALUES ('0001000001', 1, 1, 'hr', 'Sinteza spojeva')",
					"INSERT INTO zavrsetakStudijStudSmjerPDS (sifVU, JMBAG, paralelniStudij, sifSmjer, sifPDSTema, datumObveze) "
							+ "VALUES (1, '0001000001', 'N', 10, 1, '05.06.2025')",
					// the completion record of that topic, which the extra data list shows
					"INSERT INTO vrPdsZavrsetakStudija VALUES (1, 'Obrana doktorskog rada')",
					"INSERT INTO vrPdsZavrsniRad VALUES (1, 'Doktorski rad')",
					"INSERT INTO pdsZavrsetakStudija (sifVrPdsZavrsetakStudija, sifVrPdsZavrsniRad, JMBAG, paralelniStudij, sifVU, "
							+ "sifOrgJedPromocije, sifPDSTema, nazivTeme) VALUES (1, 1, '0001000001', 'N', 1, 1, 1, 'Sinteza spojeva')",
					// the content of a PDS diploma (kind 32) as the catalogue describes it
					"INSERT INTO verzijaSadrzajVrDokum VALUES (3, 32, NULL, NULL, 'D')",
					"INSERT INTO verzijaSadrzajVrDokumStavka (idVerzijaSadrzaj, sifStavka, sifVrDokum, nazStavka) VALUES (3, 1, 32, 'JMBAG')",
					"INSERT INTO verzijaSadrzajVrDokumStavka (idVerzijaSadrzaj, sifStavka, sifVrDokum, nazStavka) VALUES (3, 2, 32, 'prezStud')",
					"INSERT INTO verzijaSadrzajVrDokumStavka (idVerzijaSadrzaj, sifStavka, sifVrDokum, nazStavka) VALUES (3, 3, 32, 'nazVUIzvodjacStudija')",
					"INSERT INTO verzijaSadrzajVrDokumStavka (idVerzijaSadrzaj, sifStavka, sifVrDokum, nazStavka) VALUES (3, 4, 32, 'nazSmjer')",
					"INSERT INTO verzijaSadrzajVrDokumStavka (idVerzijaSadrzaj, sifStavka, sifVrDokum, nazStavka) VALUES (3, 5, 32, 'GUID')",
					"INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('R0001', 'Rita', 'Referent')" }) {
				s.executeUpdate(sql);
			}
			// Set after seeding and before either run, using the same name the Pds constructor
			// passes.
			ApplicationContext.setApplicationName(IsvuPDS.APP_NAME);

			// invokeAndWait returns only after request() has finished on the event thread,
			// including the dialogs the listener answered along the way.
			SwingUtilities.invokeAndWait(() -> request());
			ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM zavDokumZahtjev");
			rs.next();
			// With no function row for the login's person, nothing may be written to
			// zavDokumZahtjev.
			assertEquals(0, rs.getInt(1));
			assertEquals(1, messages.size(), messages.toString());
			assertTrue(messages.get(0).startsWith("Nedovoljne ovlasti korisnika: Nemate dozvolu za izradu diploma u PDF obliku."), messages.toString());
			// Cleared so that the second run's messages are counted from zero.
			messages.clear();

			// the login's person is given the function at the institution
			s.executeUpdate("UPDATE rtOrgJed SET oznOsoba = 'R0001' WHERE login_name = 'referada'");
			s.executeUpdate("INSERT INTO cPOsobaUstFunkcija (oznOsoba, sifOrgJed, sifFunkcijaUISVU) VALUES ('R0001', 1, 935)");
			// A new Pds and frame are built, so nothing from the refused run carries over.
			SwingUtilities.invokeAndWait(() -> request());

			// The join on idZahtjev means a row is found only if the request has its document with
			// the XML.
			rs = s.executeQuery("SELECT z.JMBAG, z.sifVrDokum, z.idVerzijaSadrzaj, z.GUID, z.login_name, z.emailPrimatelj, d.xml, z.idZahtjev "
					+ "FROM zavDokumZahtjev z JOIN zavDokumZahtjevDokum d ON d.idZahtjev = z.idZahtjev");
			assertTrue(rs.next(), messages.toString());
			// Student, kind 32, content version 3, login and recipient address are compared as one
			// string; the text columns are trimmed because their stored values can carry trailing
			// blanks.
			assertEquals("0001000001 32 3 referada ivan@example.hr", rs.getString(1) + " " + rs.getInt(2) + " " + rs.getInt(3)
					+ " " + rs.getString(5).trim() + " " + rs.getString(6).trim());
			String guid = rs.getString(4).trim();
			// The GUID must be H00000123, a hyphen, eight digits, a hyphen and 36 hex digits or
			// hyphens, which is the length of a UUID in text form.
			assertTrue(guid.matches("H00000123-\\d{8}-[0-9a-f-]{36}"), guid);
			// The XML is stored as bytes and read back as UTF-8, so the Croatian letters in the
			// genitive study name compare correctly.
			String xml = new String(rs.getBytes(7), StandardCharsets.UTF_8);
			assertTrue(xml.contains("<prezStud>Horvat</prezStud>") && xml.contains("<imeStud>Ivan</imeStud>")
					&& xml.contains("Doktorskog studija kemije") && xml.contains("<nazVU>Ogledna ustanova</nazVU>"), xml);
			int id = rs.getInt(8);
			// The id is an int read from the database itself, so concatenating it into the query
			// adds nothing from outside.
			rs = s.executeQuery("SELECT sifStavka, redniBroj, vrijednost FROM zavDokumZahtjevSadrzajDokumStavka WHERE idZahtjev = " + id
					+ " ORDER BY sifStavka");
			List<String> stavke = new ArrayList<>();
			while (rs.next()) stavke.add(rs.getInt(1) + " " + rs.getInt(2) + " " + rs.getString(3).trim());
			// Every item has ordinal 1; item 5 must equal the request's own GUID, which ties the
			// content rows to the request.
			assertEquals(List.of("1 1 0001000001", "2 1 Horvat", "3 1 Ogledna ustanova", "4 1 studij Doktorskog studija kemije",
					"5 1 " + guid), stavke);
			assertEquals(1, messages.size(), messages.toString());
			// The only dialog of this run is the confirmation that the request was recorded.
			assertTrue(messages.get(0).contains("zabilje\u017een je zahtjev za izradu PDF dokumenta"), messages.toString());
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/** the completion fetched in "Završetak studija studenta" and the request of its side bar clicked */
	static void request() {
		Pds pds = new Pds();
		// Built with the application as one of the start steps that initMain leaves out, before
		// the menus are enabled.
		new TemUstanovaTreeDialog(pds);
		pds.setEnabledMenus(true);
		pds.getMenuItem(IsvuPDS.ZAVRSETAKSTUDIJSTUD_MENU).doClick();
		// The menu click opened this child frame, which is then looked up by its registered name.
		ZavrsetakStudijStudMDFrame frame = (ZavrsetakStudijStudMDFrame) pds.getChild(IsvuPDS.ZAVRSETAKSTUDIJSTUD_NAME);
		ClassicForm form = (ClassicForm) frame.getDefaultForm();
		// F7 puts the form into fetch mode, the JMBAG is entered as the query value, and F10 runs
		// the fetch.
		form.executeAction("Dohvati (F7)");
		form.getFormField("F.JMBAG").setRawValue("0001000001");
		form.executeAction("Prihvati (F10)");
		assertEquals("0001000001", String.valueOf(form.getFormField("F.JMBAG").getRawValue()).trim());
		// the extra data row shows its completion record's topic
		assertEquals("Sinteza spojeva", frame.zavrsetakStudijStudSmjerPDSListaForm.getFormField("F.naslovTema")
				.getWrapperField().getFormatted().trim());
		// The button is found by its text anywhere in the application window, and it must be both
		// present and enabled before it is clicked.
		AbstractButton zahtjev = find(pds, AbstractButton.class, ZavrsetakStudijStudMDFrame.GEN_ZAHTJEV_EDIPLOMAPDS);
		assertTrue(zahtjev != null && zahtjev.isEnabled(), "Alati - eDiplome");
		zahtjev.doClick();
		// Disposed so that the second run starts with no windows left over from the first.
		pds.dispose();
	}
}
