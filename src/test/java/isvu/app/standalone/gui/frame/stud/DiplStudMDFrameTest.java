/*
 * Tests the final-work screens of IsvuZavodska: topics entered with titles and descriptions, a
 * student's task with its defence, the defence record built from the shown defence, and the task
 * printed to a PDF whose text is read back. In each test a window listener records the title and
 * text of every unexpected dialog and closes it, while the record dialog and the language choice
 * are answered instead. Each test ends by asserting that nothing unexpected was shown. The helpers
 * type into classic and grid fields, and enter opens a screen from its menu, inserts a record from
 * name-value pairs and returns the frame's last message.
 */
package isvu.app.standalone.gui.frame.stud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.app.standalone.gui.IsvuZavodska;
import isvu.app.standalone.gui.frame.zavrsetakstudijpds.ZavrsetakStudijaEDiplomaPDSTest;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.DiplStudWrapper;
import isvu.util.xml.stud.ZapisnikODiplomskom;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/**
 * Zavodska, "Završetak studija": two topics entered in a row with their titles and descriptions in
 * "Tema završnog/diplomskog rada" are saved, the texts of the default language also in the topics'
 * own row, and a new task of a student with the first topic is entered in "Studentov
 * završni/diplomski zadatak" (Unesi (F8) leaves the institution the form fills in), with a defence
 * whose overall grade the record of the displayed defence (Zapisnik) gives by its name in the
 * institution's grading; the task fetched again prints (kind 12's general stylesheet) with its title.
 * A student's task in a study element takes the mentor of the student's choice and the element's next
 * task number, and its defence the next record number.
 */
class DiplStudMDFrameTest {

	/**
	 * Fresh per test; used as user.home and for the sign-in.
	 */
	@TempDir
	Path dir;

	/** a click into the field (leaving the one before, as the form checks it) and the text typed there */
	static void type(ClassicForm form, String field, String text) {
		// The focused field must be the one clicked, so a field that refuses the focus fails here
		// with its name.
		form.moveFocusByMouse(form.getFormField(field));
		assertEquals(field, form.getFocusedField().getName());
		form.getFormField(field).setRawValue(text);
	}

	/** a click into the grid's cell of the field in the current row, leaving the cell before, and the text typed there */
	static void type(GridForm grid, String field, String text) {
		int column = 0;
		while (grid.getVisibleFormField(column) != grid.getFormField(field)) column++;
		// Math.max turns no selected row (-1) into row 0.
		grid.getTablePanel().changeSelection(Math.max(grid.getSelectedRow(), 0), column, false, false);
		grid.getCellEditorForField(grid.getFormField(field)).setValue(text);
	}

	/** the form's screen opened from the menu entry, in insert, its fields typed in pairs, and accepted */
	static String enter(IsvuZavodska zav, String menuEntry, String name, String... fields) {
		zav.getMenuItem(menuEntry).doClick();
		ClassicForm form = (ClassicForm) ((ClassicFormFrame) zav.getChild(name)).getDefaultForm();
		form.executeAction("Unesi (F8)");
		// Even entries are field names and the next ones their texts, so "F.sifSmjer", "5" types 5
		// into F.sifSmjer; the order also sets which field is left before the next is typed.
		for (int i = 0; i < fields.length; i += 2) {
			type(form, fields[i], fields[i + 1]);
		}
		form.executeAction("Prihvati (F10)");
		// The message after Prihvati tells whether the record was saved.
		return form.getParentFrame().getLastMessageText();
	}

	@Test
	void theTaskAndTheDefenceRecordAreNumberedAndTheChosenMentorOffered() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(d.getTitle() + ZavrsetakStudijaEDiplomaPDSTest.text(d));
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			ConnectionManager signedIn = ConnectionManager.getConnectionManager(conn);
			// The institution's unit is a static global the screens read, set to 1 to match the
			// seeded rows; it stays set after the test.
			Globals.temUstanova.sifOrgJed.setValue(1);
			Statement s = conn.createStatement();
			// Seeds mentor M0001, element 5 with a period and its defence date 4, grade 5 of
			// grading L, student 0001000042 with a valid choice of M0001, and another student's
			// task 4 whose defence has record 7, so the new task should take 5 and its record 8.
			for (String sql : new String[] {
					"INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('M0001', 'Marko', 'Horvat')",
					"INSERT INTO osobaUst (oznOsoba, sifUstanova, aktivna) VALUES ('M0001', 1, 'D')",
					"INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, postojiDiplZavIspit) VALUES (1, 5, 'Matematika', 'D')",
					"INSERT INTO diplRok (sifSmjer, sifVU, datumDiplRok) VALUES (5, 1, '15.06.2024')",
					"INSERT INTO diplRokVrDan (sifDiplVrDan, sifSmjer, sifVU, datumDiplRok, datumDiplVrDan) VALUES (4, 5, 1, '15.06.2024', '01.07.2024')",
					"INSERT INTO ocjena (sifOcjena, kratOcjena, oznVrstaOcjena, oznProlaz, nazOcjena) VALUES (5, '5', 'L', 'D', 'izvrstan')",
					"UPDATE paramVU SET oznVrstaOcjena = 'L' WHERE sifVU = 1",
					"INSERT INTO stud (JMBAG, imeStud, prezStud) VALUES ('0001000042', 'Iva', 'Ivi\u0107')",
					"INSERT INTO studVU (JMBAG, sifVU) VALUES ('0001000042', 1)",
					"INSERT INTO studStudijVU (JMBAG, sifVU, paralelniStudij) VALUES ('0001000042', 1, 'N')",
					// the student's valid choice of mentor, and an earlier task of the element with its defence's record
					"INSERT INTO diplStudIzborMentor (JMBAG, sifVU, paralelniStudij, sifSmjer, akGodina, rbrIzbor, mentorVazi, oznOsoba) "
							+ "VALUES ('0001000042', 1, 'N', 5, 2023, 1, 'D', 'M0001')",
					"INSERT INTO diplStud (JMBAG, sifVU, paralelniStudij, sifSmjer, rbrDiplZadatak) VALUES ('0001000041', 1, 'N', 5, 4)",
					"INSERT INTO diplStudObrana (JMBAG, sifVU, sifSmjer, rbrObrana, brZapisnik) VALUES ('0001000041', 1, 5, 1, '7')" }) {
				s.executeUpdate(sql);
			}
			SwingUtilities.invokeAndWait(() -> {
				IsvuZavodska zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
				ConnectionManager.addConnectionManager(conn, signedIn);
				zav.setEnabledMenus(true);
				// No mentor is typed, so the saved task has to take M0001 from the choice; the
				// message joins those recorded from dialogs.
				messages.add(enter(zav, "Studentov zavr\u0161ni/diplomski zadatak", "diplStud", "F.sifSmjer", "5",
						"F.datumDiplRok", "15.06.2024", "F.JMBAG", "0001000042"));
				GridForm obrana = ((DiplStudMDFrame) zav.getChild("diplStud")).diplStudObranaListaForm;
				obrana.executeAction("Unesi (F8)");
				// Only the overall grade is typed; the record number is left to the screen.
				type(obrana, "F.kratOcjenaDiplObranaUkZaVU", "5");
				obrana.executeAction("Prihvati (F10)");
				zav.dispose();
			});
			// Joins the new task with its defence by student and element.
			ResultSet rs = s.executeQuery("SELECT d.oznOsoba, d.rbrDiplZadatak, o.brZapisnik FROM diplStud d "
					+ "JOIN diplStudObrana o ON o.JMBAG = d.JMBAG AND o.sifSmjer = d.sifSmjer WHERE d.JMBAG = '0001000042'");
			assertTrue(rs.next(), messages.toString());
			// M0001 from the choice, task 5 after the earlier 4, and record 8 after the earlier 7.
			assertEquals("M0001 5 8", rs.getString(1).trim() + " " + rs.getInt(2) + " " + rs.getString(3).trim());
			// Exactly the one save message, and no dialog.
			assertEquals(List.of("Zapis je upisan u tablicu."), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	@Test
	void aTopicAndAStudentsTaskWithItAreEntered() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				// The dialog is handled by its title: the record dialog, the language choice, or
				// anything else.
				if (d.getTitle().equals("Ispis zapisa")) {
					// the shown record, accepted
					SwingUtilities.invokeLater(((BasicDialog) d)::ok);
				} else if (d.getTitle().equals("Izbor jezika")) {
					// the language offered first (Croatian), accepted
					JOptionPane pane = ZavrsetakStudijaEDiplomaPDSTest.find(d, JOptionPane.class, null);
					// Queued so the pane is answered after it has opened: the input value first,
					// then OK, which closes the dialog.
					SwingUtilities.invokeLater(() -> {
						pane.setInputValue(pane.getInitialSelectionValue());
						pane.setValue(JOptionPane.OK_OPTION);
					});
				} else {
					// Anything else is recorded with its text and closed.
					messages.add(d.getTitle() + ZavrsetakStudijaEDiplomaPDSTest.text(d));
					SwingUtilities.invokeLater(d::dispose);
				}
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			ConnectionManager signedIn = ConnectionManager.getConnectionManager(conn);
			// The institution's unit and name are static globals the screens read; they stay set
			// after the test.
			Globals.temUstanova.sifOrgJed.setValue(1);
			Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
			Statement s = conn.createStatement();
			// The mentor, kind of topic S, element 5 with a period, and student 0001000041; the
			// defence date and the grading are added only after the topics are saved.
			s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('M0001', 'Marko', 'Horvat')");
			s.executeUpdate("INSERT INTO osobaUst (oznOsoba, sifUstanova, aktivna) VALUES ('M0001', 1, 'D')");
			s.executeUpdate("INSERT INTO vrTema (oznVrTema, nazVrTema, rbrPrikaz) VALUES ('S', 'Samostalna', 1)");
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, postojiDiplZavIspit) VALUES (1, 5, 'Matematika', 'D')");
			s.executeUpdate("INSERT INTO diplRok (sifSmjer, sifVU, datumDiplRok) VALUES (5, 1, '15.06.2024')");
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud) VALUES ('0001000041', 'Ana', 'Kova\u010d')");
			s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU) VALUES ('0001000041', 1)");
			s.executeUpdate("INSERT INTO studStudijVU (JMBAG, sifVU, paralelniStudij) VALUES ('0001000041', 1, 'N')");
			// Collects the message after each save, four in all.
			List<String> saved = new ArrayList<>();
			SwingUtilities.invokeAndWait(() -> {
				IsvuZavodska zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
				// the test constructor registers a connection manager of its own, without the database's locale
				ConnectionManager.addConnectionManager(conn, signedIn);
				zav.setEnabledMenus(true);
				// Two topics of M0001 are saved in turn from the same menu; the first, Grafovi, is
				// expected as topic 1, which the task below names.
				saved.add(enter(zav, "Tema zavr\u0161nog/diplomskog rada", "diplTemaGlava", "F.oznOsoba", "M0001",
						"F.datumOdobrTema", "01.02.2024", "F.naslovML_0", "Grafovi", "F.opisML_0", "Bojenje grafova"));
				saved.add(enter(zav, "Tema zavr\u0161nog/diplomskog rada", "diplTemaGlava", "F.oznOsoba", "M0001",
						"F.datumOdobrTema", "01.03.2024", "F.naslovML_0", "Stabla", "F.opisML_0", "Razapinju\u0107a stabla"));
				zav.dispose();
			});
			// the topic proposed for the student's study element
			s.executeUpdate("INSERT INTO diplTemaPrijedlogSmjer VALUES (1, 'M0001', 1, 5)");
			// the period's defence date (4) and the institution's grading, which the defence takes
			s.executeUpdate("INSERT INTO diplRokVrDan (sifDiplVrDan, sifSmjer, sifVU, datumDiplRok, datumDiplVrDan) VALUES (4, 5, 1, '15.06.2024', '01.07.2024')");
			s.executeUpdate("INSERT INTO ocjena (sifOcjena, kratOcjena, oznVrstaOcjena, oznProlaz, nazOcjena) VALUES (5, '5', 'L', 'D', 'izvrstan')");
			s.executeUpdate("UPDATE paramVU SET oznVrstaOcjena = 'L' WHERE sifVU = 1");
			// Receives the defence date and the overall grade read from the record, or the
			// exception if building it failed.
			List<String> zapisnik = new ArrayList<>();
			SwingUtilities.invokeAndWait(() -> {
				IsvuZavodska zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
				// the test constructor registers a connection manager of its own, without the database's locale
				ConnectionManager.addConnectionManager(conn, signedIn);
				zav.setEnabledMenus(true);
				// The task names mentor M0001 and topic 1 itself.
				saved.add(enter(zav, "Studentov zavr\u0161ni/diplomski zadatak", "diplStud", "F.sifSmjer", "5",
						"F.datumDiplRok", "15.06.2024", "F.JMBAG", "0001000041", "F.oznOsoba", "M0001", "F.rbrTema", "1"));
				// the student's defence with its overall grade, and the record (Zapisnik) of the displayed defence
				DiplStudMDFrame frame = (DiplStudMDFrame) zav.getChild("diplStud");
				GridForm obrana = frame.diplStudObranaListaForm;
				obrana.executeAction("Unesi (F8)");
				// Record 7/2024 and grade 5 are typed; the empty note is typed last so the grade's
				// cell is left and taken.
				type(obrana, "F.brZapisnik", "7/2024");
				type(obrana, "F.kratOcjenaDiplObranaUkZaVU", "5");
				type(obrana, "F.napomenaDiplObrana", "");
				obrana.executeAction("Prihvati (F10)");
				// The frame's message after the defence save, the fourth expected.
				saved.add(frame.getLastMessageText());
				try {
					// createZapisnik fills this array; only its first document is read.
					Document[] polje = new Document[2];
					ZapisnikODiplomskom.createZapisnik((DiplStudWrapper) frame.diplStudForm.getWrapper(), frame.diplStudForm.getDbCursor(),
							true, polje, (CharField) obrana.getFormField("F.brZapisnik").getWrapperField(),
							(DateField) obrana.getFormField("F.datumObrana").getWrapperField(),
							(SmallintField) obrana.getFormField("F.rbrObrana").getWrapperField(), "zavodska");
					// The record's defence date, from defence date 4 seeded as 01.07.2024.
					zapisnik.add(polje[0].getElementsByTagName("datumObrana").item(0).getTextContent());
					// The grade's text without spaces, so it compares as izvrstan(5).
					zapisnik.add(polje[0].getElementsByTagName("ocjenaObrana").item(0).getTextContent().replace(" ", ""));
				} catch (Exception e) {
					// A failure is kept as text, so the assertion on zapisnik shows it instead of
					// the block ending early.
					zapisnik.add(e.toString());
				}
				zav.dispose();
			});
			// the task printed from the fetched task's side bar, in the language offered for it (kind 12)
			SwingUtilities.invokeAndWait(() -> {
				// A fresh screen fetches the task of 0001000041 and clicks the side-bar button
				// whose caption is DiplStudMDFrame.PRINT_DIPL_ZADATAK; the record and language
				// dialogs are answered by the listener.
				IsvuZavodska zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
				ConnectionManager.addConnectionManager(conn, signedIn);
				zav.setEnabledMenus(true);
				zav.getMenuItem("Studentov zavr\u0161ni/diplomski zadatak").doClick();
				ClassicForm form = (ClassicForm) ((ClassicFormFrame) zav.getChild("diplStud")).getDefaultForm();
				form.executeAction("Dohvati (F7)");
				form.getFormField("F.JMBAG").setRawValue("0001000041");
				form.executeAction("Prihvati (F10)");
				ZavrsetakStudijaEDiplomaPDSTest.find(zav, AbstractButton.class, DiplStudMDFrame.PRINT_DIPL_ZADATAK).doClick();
				zav.dispose();
			});
			// a machine without a browser cannot show the PDF; anything else is a fault
			messages.removeIf(m -> m.contains("preglednik"));
			File pdf = null;
			// Takes the newest file in the temporary directory whose name begins with
			// diplomskiZadatak; with >= a later file of equal time wins. With none, pdf stays null
			// and reading it fails the test.
			for (File f : new File(System.getProperty("java.io.tmpdir")).listFiles()) {
				if (f.getName().startsWith("diplomskiZadatak") && (pdf == null || f.lastModified() >= pdf.lastModified())) pdf = f;
			}
			// the PDF's text without its spaces, which the extractor does not keep
			String zadatak = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1).replace(" ", "");
			// Title and mentor appear as joined words, since the spaces were removed.
			assertTrue(zadatak.contains("Naslovrada:Grafovi") && zadatak.contains("Mentor:MarkoHorvat"), zadatak);
			// Two topics, the task and the defence, each saved.
			assertEquals(List.of("Zapis je upisan u tablicu.", "Zapis je upisan u tablicu.", "Zapis je upisan u tablicu.",
					"Zapis je upisan u tablicu."), saved);
			assertEquals(List.of("01.07.2024", "izvrstan(5)"), zapisnik);
			// Topic 1's title and description in diplTemaNaslov; the description is compared
			// untrimmed.
			ResultSet rs = s.executeQuery("SELECT naslovTema, opisTema FROM diplTemaNaslov WHERE oznOsoba = 'M0001' AND rbrTema = 1");
			rs.next();
			assertEquals("Grafovi / Bojenje grafova", rs.getString(1).trim() + " / " + rs.getString(2));
			// the titles and descriptions in the default language also stand in the topics' own row
			rs = s.executeQuery("SELECT naslovTema, opisTema FROM diplTema WHERE oznOsoba = 'M0001' ORDER BY rbrTema");
			List<String> teme = new ArrayList<>();
			while (rs.next()) {
				teme.add(String.valueOf(rs.getString(1)).trim() + " / " + rs.getString(2));
			}
			assertEquals(List.of("Grafovi / Bojenje grafova", "Stabla / Razapinju\u0107a stabla"), teme);
			// The task row holds the student, the mentor and the topic as typed.
			rs = s.executeQuery("SELECT JMBAG, oznOsoba, rbrTema FROM diplStud WHERE sifVU = 1 AND sifSmjer = 5");
			rs.next();
			assertEquals("0001000041 M0001 1", rs.getString(1) + " " + rs.getString(2) + " " + rs.getInt(3));
			// Only the browser message may have appeared, and it was removed above.
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
