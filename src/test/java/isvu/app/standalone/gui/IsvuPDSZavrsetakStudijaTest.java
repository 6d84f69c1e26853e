/*
 * Walks the postgraduate completion screens in the order in which their data depends on each
 * other. A first event-thread block creates and enrols the student; the active topic rows are then
 * inserted in plain SQL. A second block saves two committees with a member each, an obligation,
 * two mentor rows, the final work and its grade. After most saves the test queries the tables
 * through the same Statement, including inputs the screens must refuse. Every dialog is recorded
 * and closed; the one warning the test expects is removed from the list, so the final empty check
 * catches any other.
 */
package isvu.app.standalone.gui;

import static isvu.app.standalone.gui.IsvuPDSReferadaTest.dohvati;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.noviStudent;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.open;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.text;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.type;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.upisGodine;
import static isvu.app.standalone.gui.IsvuPDSReferadaTest.value;
import static isvu.app.standalone.gui.IsvuPDSRjesenjaUpisTest.row;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IsvuPDS's end of a postgraduate study (Završetak studija) for a student entered and enrolled through
 * the screens, with one active thesis topic and the catalogue rows (a kind of committee with its
 * category of obligation, a hall, a person, a duty, the kinds of completion and of final work): a
 * committee is saved with a member (Radno tijelo za poslijediplomske studije), the student's obligation
 * before it (Obveza studenta pred povjerenstvom), the student's mentor (Studentovi mentori/savjetnici) and
 * the final work, which shows the student's last enrolment and offers the active topic with its title
 * (Studentov završni rad), and the final work's grade (Ocjena rada), found again with its final work.
 */
class IsvuPDSZavrsetakStudijaTest {

	/**
	 * A fresh directory for each test; it becomes user.home and is passed to signIn.
	 */
	@TempDir
	Path dir;

	@Test
	void radnoTijeloObvezaMentorIZavrsniRad() throws Exception {
		// The previous user.home is kept so that finally can restore it.
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// Unlike a listener that confirms dialogs, this one answers none of them: every JDialog is
		// recorded with its title and text, then closed on a later event-thread turn.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(d.getTitle() + ": " + text(d));
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			// The one Statement is captured by both event-thread blocks to check what each save
			// wrote.
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO akGodinaList (akGodina, sifVU) VALUES (2025, 1)");
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, nazSmjer, nacinIzvedbe, oznElUstNast, trajeElUstNast) "
					+ "VALUES (1, 10, 'DSK', 'Doktorski studij kemije', 'R', 'S', 6)");
			// The two obligation categories differ in type: 5 is of type IPS and belongs to
			// committee kind 1, while 6 is of type OCZ. The grade form later refuses 5 with a
			// message naming IPS.
			s.executeUpdate("INSERT INTO tipKategorijaObveze VALUES ('IPS', 'Ispit')");
			s.executeUpdate("INSERT INTO kategorijaObveze (sifKategorijaObveze, nazKategorijaObveze, sifTipKategorijaObveze, sifVU) "
					+ "VALUES (5, 'Kvalifikacijski ispit', 'IPS', 1)");
			s.executeUpdate("INSERT INTO vrRadnoTijeloVU (sifKategorijaObveze, sifVU, sifVrRadnoTijelo, nazVrRadnoTijelo) "
					+ "VALUES (5, 1, 1, 'Ispitno povjerenstvo')");
			s.executeUpdate("INSERT INTO dvorana (sifDvorana, sifVU, oznDvorana) VALUES (7, 1, 'A-101')");
			s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('MM001', 'Marko', 'Mari\u0107')");
			s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('AA002', 'Ana', 'Ani\u0107')");
			s.executeUpdate("INSERT INTO duznost (sifDuznost, nazDuznostM) VALUES (3, 'Mentor')");
			s.executeUpdate("INSERT INTO vrPdsZavrsetakStudija VALUES (1, 'Obrana doktorskog rada')");
			s.executeUpdate("INSERT INTO vrPdsZavrsniRad VALUES (1, 'Doktorski rad')");
			s.executeUpdate("INSERT INTO tipKategorijaObveze VALUES ('OCZ', 'Ocjena zavr\u0161nog rada')");
			s.executeUpdate("INSERT INTO kategorijaObveze (sifKategorijaObveze, nazKategorijaObveze, sifTipKategorijaObveze, sifVU) "
					+ "VALUES (6, 'Ocjena doktorskog rada', 'OCZ', 1)");
			// Grade 'A' is of kind ECTS, the kind the institution is set to on the next line; the
			// obligation and grade forms both accept it, and its sifOcjena 1 is checked at the
			// end.
			s.executeUpdate("INSERT INTO ocjena (sifOcjena, kratOcjena, oznVrstaOcjena, oznProlaz) VALUES (1, 'A', 'ECTS', 'D')");
			s.executeUpdate("UPDATE paramVU SET oznVrstaOcjena = 'ECTS' WHERE sifVU = 1");
			ApplicationContext.setApplicationName(IsvuPDS.APP_NAME);

			// A lambda can capture only effectively final locals, so a one-element array carries
			// the application built in the first block into the second.
			IsvuPDSReferadaTest.Pds[] app = new IsvuPDSReferadaTest.Pds[1];
			SwingUtilities.invokeAndWait(() -> {
				IsvuPDSReferadaTest.Pds pds = app[0] = new IsvuPDSReferadaTest.Pds();
				new TemUstanovaTreeDialog(pds);
				ClassicForm student = (ClassicForm) open(pds, IsvuPDS.STUDENT_MENU, IsvuPDS.STUDENT_NAME).getDefaultForm();
				noviStudent(student, "12345678903", "01.02.1990", "Ivan", "Horvat");
				// The enrolment here gives the final work a last enrolment to show: study 10, year
				// 2025.
				upisGodine(open(pds, IsvuPDS.UPISGOD_MENU, IsvuPDS.UPISGOD_NAME), "0001000001", "2");
			});
			// the student's one active topic
			s.executeUpdate("INSERT INTO pdsTema (sifPDSTema, sifVU, JMBAG, oznJezikRad, paralelniStudij, aktivnaTema) "
					+ "VALUES (1, 1, '0001000001', 'hr', 'N', 'D')");
			// The title is inserted in 'hr', the topic's work language; the mentor grid and the
			// final work are expected to show it.
			s.executeUpdate("INSERT INTO pdsTemaNaslov (JMBAG, sifPDSTema, sifVU, oznJezik, naslovTema) "
					+ "VALUES ('0001000001', 1, 1, 'hr', 'Kataliza na povr\u0161inama')");

			// The same application is reused, so the student and enrolment from the first block
			// are still in its screens.
			SwingUtilities.invokeAndWait(() -> {
				IsvuPDSReferadaTest.Pds pds = app[0];

				ClassicFormFrame tijelo = open(pds, IsvuPDS.RADNOTIJELO_MENU, IsvuPDS.RADNOTIJELO_NAME);
				ClassicForm radnoTijelo = (ClassicForm) tijelo.getDefaultForm();
				radnoTijelo.executeAction("Unesi (F8)");
				type(radnoTijelo, "F.sifRadnoTijelo", "1");
				type(radnoTijelo, "F.opisRadnoTijelo", "Povjerenstvo za kvalifikacijski ispit");
				type(radnoTijelo, "F.sifVrRadnoTijelo", "1");
				type(radnoTijelo, "F.datumOd", "01.10.2025");
				radnoTijelo.executeAction("Prihvati (F10)");
				// The category is never typed. It comes from committee kind 1, whose catalogue row
				// carries category 5.
				assertEquals("5", value(radnoTijelo, "F.sifKategorijaObveze"));
				// The member grid belongs to the committee just saved, so a member can be added
				// only after the committee's F10.
				GridForm clanovi = (GridForm) tijelo.getForm("clanRadnoTijeloLista");
				clanovi.executeAction("Unesi (F8)");
				clanovi.setValue(clanovi.getFormField("F.oznOsoba"), "MM001");
				clanovi.setValue(clanovi.getFormField("F.rbrClanRadnoTijelo"), 1);
				clanovi.executeAction("Prihvati (F10)");
				// a second body numbers its first member 1 as well
				radnoTijelo.executeAction("Unesi (F8)");
				type(radnoTijelo, "F.sifRadnoTijelo", "2");
				type(radnoTijelo, "F.opisRadnoTijelo", "Povjerenstvo za obranu");
				type(radnoTijelo, "F.sifVrRadnoTijelo", "1");
				type(radnoTijelo, "F.datumOd", "01.10.2025");
				radnoTijelo.executeAction("Prihvati (F10)");
				clanovi.executeAction("Unesi (F8)");
				clanovi.setValue(clanovi.getFormField("F.oznOsoba"), "MM001");
				clanovi.setValue(clanovi.getFormField("F.rbrClanRadnoTijelo"), 1);
				clanovi.executeAction("Prihvati (F10)");
				// Committee 1 is expected to show its description, kind 1 and one member.
				assertEquals("1 Povjerenstvo za kvalifikacijski ispit 1 1", row(s, "SELECT r.sifRadnoTijelo, r.opisRadnoTijelo, "
						+ "r.sifVrRadnoTijelo, COUNT(c.oznOsoba) FROM radnoTijelo r LEFT JOIN clanRadnoTijelo c "
						+ "ON c.sifRadnoTijelo = r.sifRadnoTijelo GROUP BY 1, 2, 3"));
				// Two members in all, and the highest number is 1: each committee's first member
				// is numbered 1 independently.
				assertEquals("2 1", row(s, "SELECT COUNT(*), MAX(rbrClanRadnoTijelo) FROM clanRadnoTijelo"));

				ClassicForm obveza = (ClassicForm) open(pds, IsvuPDS.STUDOBVEZAPOV_MENU, IsvuPDS.STUDOBVEZAPOV_NAME).getDefaultForm();
				obveza.executeAction("Unesi (F8)");
				type(obveza, "F.JMBAG", "0001000001");
				type(obveza, "F.sifKategorijaObveze", "5");
				type(obveza, "F.sifRadnoTijelo", "1");
				type(obveza, "F.datum", "15.01.2026");
				type(obveza, "F.sifDvorana", "7");
				// a grade the institution does not know (as a lookup fills it) is not saved
				obveza.setValue(obveza.getFormField("F.kratOcjena"), "X");
				obveza.executeAction("Prihvati (F10)");
				// The refusal leaves the typed values on the form, and the next F10 saves them
				// with a known grade.
				assertEquals("0", row(s, "SELECT COUNT(*) FROM studObvezaPov"));
				obveza.setValue(obveza.getFormField("F.kratOcjena"), "A");
				obveza.executeAction("Prihvati (F10)");
				// sifPDSTema is null because no topic was typed for this obligation.
				assertEquals("5 1 7 null", row(s, "SELECT sifKategorijaObveze, sifRadnoTijelo, sifDvorana, sifPDSTema "
						+ "FROM studObvezaPov WHERE JMBAG = '0001000001'"));

				ClassicFormFrame mentori = open(pds, IsvuPDS.OSOBAPDSSTUD_MENU, IsvuPDS.OSOBAPDSSTUD_NAME);
				// The student is fetched first so that the mentor grid below belongs to him.
				dohvati((ClassicForm) mentori.getDefaultForm(), "F.JMBAG", "0001000001");
				GridForm mentor = (GridForm) mentori.getForm("osobaPdsStudLista");
				mentor.executeAction("Unesi (F8)");
				mentor.setValue(mentor.getFormField("F.sifDuznost"), 3);
				mentor.setValue(mentor.getFormField("F.oznOsoba"), "MM001");
				mentor.setValue(mentor.getFormField("F.datumOd"), java.sql.Date.valueOf("2025-10-01"));
				mentor.setValue(mentor.getFormField("F.rbrIspis"), 1);
				mentor.setValue(mentor.getFormField("F.sifPDSTema"), 1);
				mentor.executeAction("Prihvati (F10)");
				// One row is expected so far: person MM001, institution 1, duty 3, topic 1.
				assertEquals("MM001 1 3 1", row(s, "SELECT oznOsoba, sifVU, sifDuznost, sifPDSTema FROM osobaPdsStud "
						+ "WHERE JMBAG = '0001000001'"));
				// The grid fills the title from the topic's title row once topic 1 is set.
				assertEquals("Kataliza na povr\u0161inama", mentor.getFormField("F.nazivTeme").getWrapperField().getFormatted());
				// a co-mentor without a topic
				mentor.executeAction("Unesi (F8)");
				mentor.setValue(mentor.getFormField("F.sifDuznost"), 3);
				mentor.setValue(mentor.getFormField("F.oznOsoba"), "AA002");
				mentor.setValue(mentor.getFormField("F.datumOd"), java.sql.Date.valueOf("2025-11-01"));
				mentor.setValue(mentor.getFormField("F.rbrIspis"), 2);
				mentor.executeAction("Prihvati (F10)");
				// A mentor row without a topic is saved, with its print order 2 kept.
				assertEquals("2 null", row(s, "SELECT rbrIspis, sifPDSTema FROM osobaPdsStud WHERE oznOsoba = 'AA002'"));

				ClassicFormFrame zavrsetak = open(pds, IsvuPDS.PDSZAVRSETAKSTUDIJ_MENU, IsvuPDS.PDSZAVRSETAKSTUDIJ_NAME);
				ClassicForm rad = (ClassicForm) zavrsetak.getDefaultForm();
				rad.executeAction("Unesi (F8)");
				type(rad, "F.JMBAG", "0001000001");
				// Typing the JMBAG fills the last enrolment and the active topic before anything
				// is saved, so they are checked before F10.
				type(rad, "F.datumPredajeNaOcjenu", "01.06.2026");
				assertEquals("Doktorski studij kemije", value(rad, "F.nazSmjerZadnji"));
				assertEquals("2025", value(rad, "F.akGodinaZadnji"));
				assertEquals("1", value(rad, "F.sifPDSTema"));
				assertEquals("Kataliza na povr\u0161inama", value(rad, "F.nazivTeme"));
				rad.setValue(rad.getFormField("F.sifVrPdsZavrsetakStudija"), 1);
				rad.setValue(rad.getFormField("F.sifVrPdsZavrsniRad"), 1);
				type(rad, "F.sifOrgJedPromocije", "1");
				rad.executeAction("Prihvati (F10)");
				// The topic and its title are stored with the final work itself.
				assertEquals("1 Kataliza na povr\u0161inama", row(s, "SELECT sifPDSTema, nazivTeme FROM pdsZavrsetakStudija "
						+ "WHERE JMBAG = '0001000001'"));

				// the thesis graded (Ocjena rada), and the grade found again with its final work
				ClassicForm ocjena = (ClassicForm) zavrsetak.getForm("studObvezaPovZavrsetakOcjenaZ");
				ocjena.executeAction("Unesi (F8)");
				// a category of another kind (an exam, as a lookup fills it) is not saved as the grade
				ocjena.setValue(ocjena.getFormField("F.sifKategorijaObveze"), 5);
				type(ocjena, "F.sifRadnoTijelo", "1");
				type(ocjena, "F.datum", "20.06.2026");
				type(ocjena, "F.kratOcjena", "A");
				ocjena.executeAction("Prihvati (F10)");
				// With category 5 nothing reaches studObvezaPovZavrsetak.
				assertEquals("0", row(s, "SELECT COUNT(*) FROM studObvezaPovZavrsetak"));
				type(ocjena, "F.sifKategorijaObveze", "6");
				// removeIf returns true only if such a message was recorded, so this proves the
				// refusal of category 5 was announced. It also clears that message, so the empty
				// check at the end still holds.
				assertTrue(messages.removeIf(m -> m.contains("kategoriju obveze tipa IPS")));
				type(ocjena, "F.sifRadnoTijelo", "1");
				type(ocjena, "F.datum", "20.06.2026");
				type(ocjena, "F.kratOcjena", "A");
				ocjena.executeAction("Prihvati (F10)");
				// The saved grade is expected with category 6, committee 1, topic 1 taken from the
				// final work, and kratOcjena 'A' resolved to sifOcjena 1.
				assertEquals("6 1 1 A 1", row(s, "SELECT sifKategorijaObveze, sifRadnoTijelo, sifPDSTema, kratOcjena, sifOcjena "
						+ "FROM studObvezaPovZavrsetak WHERE JMBAG = '0001000001'"));
				// Fetching the final work again reloads the grade detail, which must show the
				// saved grade and date.
				dohvati(rad, "F.JMBAG", "0001000001");
				assertEquals("A", value(ocjena, "F.kratOcjena"));
				assertEquals("20.06.2026", value(ocjena, "F.datum"));
				pds.dispose();
			});
			// Empty only if no dialog opened other than the IPS warning removed above.
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
