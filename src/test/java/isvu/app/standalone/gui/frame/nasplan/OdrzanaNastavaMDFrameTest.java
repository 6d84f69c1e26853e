/*
 * Three UI tests of the IsvuPDS application, each signing in with the temporary directory. The
 * first sets up a whole teaching plan with a lecturer, enters a held lesson and a present student,
 * and then runs the study's report; report() prints the preview into a PDF and pulls the text
 * strings out of it. The second places a student in a group on the group screen and takes the
 * student out again, with a window listener answering the screen's question "Semestar". The third
 * enters a lesson that overlaps one inserted directly, then reads the grid's labels for the
 * message. Each test disposes the application on the event thread and restores the look and feel
 * and user.home in finally.
 */
package isvu.app.standalone.gui.frame.nasplan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import inetsoft.report.PreviewView;

import isvu.app.standalone.gui.IsvuPDS;
import isvu.app.standalone.gui.frame.stud.RasporedStudGrupaMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.OdaberiPeriodDialog;
import isvu.db.wrapper.nasplan.IzvRealiziranaNastavaPredmetiSmjerWrapper;
import isvu.db.wrapper.nasplan.OdrzanaNastavaWrapper;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JViewport;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;

/**
 * IsvuPDS, Nastavni plan -> "Održana nastava": a lesson entered for the course of the head (two hours of
 * lectures today at 10:15) is saved, linked to the course and listed with its hour and minute; then
 * "Izvještaji o realiziranoj nastavi" -> "Realizirana nastava na smjeru" lists that course for the
 * study's semester, and its report in norm hours prints the lesson's two hours and their norm hours
 * (1.5 an hour) against the plan's 30 hours of lectures. "Raspoređivanje studenata po grupama" places
 * a student of the course in the chosen group (one the groups' screen wrote), its head still shown after,
 * and Obriši on the placed student takes the student out.
 */
class OdrzanaNastavaMDFrameTest {

	@TempDir
	Path dir;

	@Test
	void aHeldLessonIsListedAndItsHoursAreInTheStudysReport() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// OdaberiPeriodDialog is accepted through ok() with whatever it holds, LongJobDialog is
		// left alone and not recorded, and any other dialog is recorded by title and closed.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				if (d instanceof OdaberiPeriodDialog) {
					SwingUtilities.invokeLater(((OdaberiPeriodDialog) d)::ok);
				} else if (!(d instanceof LongJobDialog)) {
					messages.add(d.getTitle());
					SwingUtilities.invokeLater(d::dispose);
				}
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		// Going back nine months makes the year change in October: 20 September 2025 gives
		// December 2024, so 2024, and 1 October 2025 gives January 2025, so 2025.
		int godina = LocalDate.now().minusMonths(9).getYear();
		// A one-element array, so the lambda can store the application and finally can dispose of
		// it.
		IsvuPDS[] pds = new IsvuPDS[1];
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			Globals.temUstanova.sifOrgJed.setValue(1);
			Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO vrNast (oznVrNast, nazVrNast) VALUES ('P', 'Predavanja')");
			s.executeUpdate("INSERT INTO vrNastVU (sifVU, oznVrNast, rbrVrNast) VALUES (1, 'P', 1)");
			// normaSat 1.5 is what turns the lesson's 2 hours into 3 norm hours in the report;
			// akGodinaOd 2000 lies before godina.
			s.executeUpdate("INSERT INTO vrNastAkGodVU (sifVrNastAkGodVU, sifVU, oznVrNast, akGodinaOd, normaSat, norNasGrupa, "
					+ "ponderOrigNast, ponderRepetNast) VALUES (0, 1, 'P', 2000, 1.5, 30, 1, 1)");
			s.executeUpdate("INSERT INTO kategorijaNastava (sifKategorijaNastava, opisKategorijaNastava) VALUES (1, 'redovna')");
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU) VALUES (100, 'Matematika', 'MAT', 1)");
			s.executeUpdate("INSERT INTO izvPred (sifPred, rbrIzvedba, oznElUstNast, trajeElUstNast) VALUES (100, 1, 'S', 1)");
			s.executeUpdate("INSERT INTO kompIzvPred (sifPred, rbrIzvedba, rbrKompIzvPred, trajeElUstNast) VALUES (100, 1, 1, 1)");
			s.executeUpdate("INSERT INTO kompIzvPredAkGod (sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast) "
					+ "VALUES (100, 1, 1, " + godina + ", 1)");
			// The 30 hours of lectures the plan shows, which is the one "30" the report is
			// expected to contain.
			s.executeUpdate("INSERT INTO optPred (sifPred, oznVrNast, sifVU, satiUkupno) VALUES (100, 'P', 1, '30')");
			s.executeUpdate("INSERT INTO optKompIzvPred (rbrKompIzvPred, oznVrNast, rbrIzvedba, sifPred, satiUkupno, sifVU) "
					+ "VALUES (1, 'P', 1, 100, '30', 1)");
			s.executeUpdate("INSERT INTO grupaZaNastPred (sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznGrupa) "
					+ "VALUES (1, 100, 1, 1, " + godina + ", 1, 'P', '1')");
			// A teaching week running from three days before today to three days after, so today
			// falls in week 10 of godina.
			s.executeUpdate("INSERT INTO tjedanNastava (sifVU, akGodina, oznElUstNast, rbrElUstNast, rbrTjedan, datumOd, datumDo) "
					+ "VALUES (1, " + godina + ", 'S', 1, 10, CURRENT_DATE - 3, CURRENT_DATE + 3)");
			s.executeUpdate("INSERT INTO tipSmjer (sifTipSmjer, nazTipSmjer) VALUES (1, 'Studij')");
			s.executeUpdate("INSERT INTO vrStudij (oznVrStudij, nazVrStudij) VALUES ('S', 'sveu\u010dili\u0161ni')");
			s.executeUpdate("INSERT INTO razStudij (sifRazStudij, oznVrStudij, oznPds, nazRazStudij) VALUES (5, 'S', 'D', 'doktorski')");
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, sifTipSmjer, sifRazStudij, nacinIzvedbe, nazSmjer, "
					+ "oznElUstNast, trajeElUstNast, upisParalelnogESS) VALUES (1, 3, 'DS', 1, 5, 'R', 'Doktorski studij', 'S', 6, 1)");
			s.executeUpdate("INSERT INTO nasProgSmjer (sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina, zakljucan) "
					+ "VALUES (0, 3, 1, 1, " + godina + ", 'N')");
			// sifNasProgSmjer is taken from the programme row just inserted, the only one, rather
			// than written as a number.
			s.executeUpdate("INSERT INTO nasProgPred (sifNasProgSmjer, sifPred, rbrIspis, rbrIzvedba, rbrKompIzvPred) "
					+ "SELECT sifNasProgSmjer, 100, 1, 1, 1 FROM nasProgSmjer");
			// the course's one lecturer, whom a saved lesson names as the person who held it
			s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('NN001', 'Iva', 'Ivi\u0107')");
			s.executeUpdate("INSERT INTO izvodjac (sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznOsoba) "
					+ "VALUES (100, 1, 1, " + godina + ", 1, 'P', 'NN001')");
			String[] shown = new String[4];
			SwingUtilities.invokeAndWait(() -> {
				pds[0] = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				pds[0].setEnabledMenus(true);
				pds[0].getMenuItem("Odr\u017eana nastava").doClick();
				OdrzanaNastavaMDFrame frame = (OdrzanaNastavaMDFrame) pds[0].getChild("odrzanaNastava");
				ClassicForm glava = (ClassicForm) frame.getDefaultForm();
				// Dohvati followed by Prihvati with nothing typed brings up the head that the
				// lessons are entered for.
				glava.executeAction("Dohvati (F7)");
				glava.executeAction("Prihvati (F10)");
				GridForm lista = (GridForm) frame.getForm("odrzanaNastavaLista");
				lista.executeAction("Unesi (F8)");
				// the hour, the minute and the length in the new row's cells
				lista.setValue(lista.getFormField("F.satOdrzavanja"), "10");
				lista.setValue(lista.getFormField("F.minutaOdrzavanja"), "15");
				// The length goes in as a BigDecimal and the other values as strings; the length
				// reads back as "2.0".
				lista.setValue(lista.getFormField("F.trajanjeNastave"), new java.math.BigDecimal(2));
				lista.executeAction("Prihvati (F10)");
				// A fresh query, so the row is read back as it was stored rather than as it was
				// typed.
				lista.executeAction("Dohvati (F7)");
				lista.executeAction("Prihvati (F10)");
				OdrzanaNastavaWrapper nastava = (OdrzanaNastavaWrapper) lista.getWrapper();
				// Built from the count, the kind, hour:minute and the length, and expected to read
				// "1 P 10:15 2.0".
				shown[0] = lista.getTotalTupleCount() + " " + nastava.oznVrNast.getString() + " " + nastava.satOdrzavanja.getString()
						+ ":" + nastava.minutaOdrzavanja.getString() + " " + nastava.trajanjeNastave.getString();
				// Fills the student grid for the lesson now current; the expected 2 present hours
				// match the lesson's 2 hours.
				assertEquals("1 0036000001 Horvat 1 2", prisutni(frame, s));

				pds[0].getMenuItem("Realizirana nastava na smjeru").doClick();
				IzvRealiziranaNastavaSmjerMDFrame smjer = (IzvRealiziranaNastavaSmjerMDFrame) pds[0].getChild("izvRealiziranaNastavaSmjer");
				ClassicForm nasProg = (ClassicForm) smjer.getDefaultForm();
				// Queries the study screen with nothing typed.
				nasProg.executeAction("Dohvati (F7)");
				nasProg.executeAction("Prihvati (F10)");
				GridForm predmeti = (GridForm) smjer.getForm("izvRealiziranaNastavaPredmetiSmjerLista");
				// One course row, 100, which is the course the lesson was entered for.
				shown[1] = predmeti.getTotalTupleCount() + " " + ((IzvRealiziranaNastavaPredmetiSmjerWrapper) predmeti.getWrapper()).sifPred.getString();
				try {
					// The action's name is held in a field not accessible from here, so it is read
					// by reflection; get(null) works because the field is static.
					Field ns = IzvRealiziranaNastavaSmjerMDFrame.class.getDeclaredField("IZV_REALIZIRANA_NASTAVA_SMJER");
					ns.setAccessible(true);
					smjer.executeCustomAction((String) ns.get(null));
				} catch (ReflectiveOperationException e) {
					// Wrapped as unchecked because the Runnable passed to invokeAndWait cannot
					// throw checked exceptions.
					throw new AssertionError(e);
				}
			});
			// Called outside invokeAndWait, so the event thread stays free to build and show the
			// preview while report() polls for it.
			String report = report();
			// the lesson's lecturer, who replaced nobody
			java.sql.ResultSet izvodjac = s.executeQuery("SELECT oznOsobaOdrzalaNastavu, oznOsobaZamjenjena FROM odrzanaNastavaOsoba");
			assertTrue(izvodjac.next());
			// The second column is not trimmed, so a NULL reads as "null", meaning the lecturer
			// replaced nobody.
			assertEquals("NN001 null", izvodjac.getString(1).trim() + " " + izvodjac.getString(2));
			assertEquals("1 P 10:15 2.0", shown[0]);
			assertEquals("1 100", shown[1]);
			assertTrue(report.contains("Matematika"), report);
			// the plan's 30 hours of lectures at 1.5 norm hours an hour; the lesson's 2 hours and 3 norm hours
			// in the semester and in the period, for lectures and in all, of the course and of its lecturer
			assertEquals(1, count(report, "30"), report);
			// Eight is 2 × 2 × 2 of the places named above, each of which prints the same figure
			// on a line of its own.
			assertEquals(8, count(report, "2.00"), report);
			assertEquals(8, count(report, "3.00"), report);
			assertEquals(List.of(), messages);
		} finally {
			// Runs only if the application was built, and disposes of it on the event thread even
			// when an assertion has failed.
			if (pds[0] != null) EventQueue.invokeAndWait(pds[0]::dispose);
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	@Test
	void aStudentOfTheCourseIsPlacedInTheChosenGroup() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		// the question whether to place for the semester or the whole year is answered "Semestar"
		AWTEventListener semestar = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				for (Component c : ((JDialog) ((WindowEvent) e).getWindow()).getContentPane().getComponents()) {
					if (c instanceof JOptionPane) ((JOptionPane) c).setValue("Semestar");
				}
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(semestar, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		IsvuPDS[] pds = new IsvuPDS[1];
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			Globals.temUstanova.sifOrgJed.setValue(1);
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU) VALUES (100, 'Matematika', 'MAT', 1)");
			// the group as "Nastavne grupe za predmet u semestru" writes it, of the course component's lectures
			s.executeUpdate("INSERT INTO vrNast (oznVrNast, nazVrNast) VALUES ('P', 'Predavanja')");
			s.executeUpdate("INSERT INTO vrNastVU (sifVU, oznVrNast) VALUES (1, 'P')");
			s.executeUpdate("INSERT INTO izvPred (sifPred, rbrIzvedba, oznElUstNast) VALUES (100, 1, 'S')");
			s.executeUpdate("INSERT INTO kompIzvPred (sifPred, rbrIzvedba, rbrKompIzvPred) VALUES (100, 1, 1)");
			s.executeUpdate("INSERT INTO optKompIzvPred (rbrKompIzvPred, oznVrNast, rbrIzvedba, sifPred, sifVU) VALUES (1, 'P', 1, 100, 1)");
			// The group's year, 2026, is fixed and matches the student's enrolment below, whatever
			// today's date.
			s.executeUpdate("INSERT INTO grupaZaNastPred2 (sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznGrupa) "
					+ "VALUES (1, 100, 1, 1, 2026, 1, 'P', '1')");
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud) VALUES ('0036000001', 'Iva', 'Horvat')");
			s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU) VALUES ('0036000001', 1)");
			s.executeUpdate("INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, akGodina, nastGodina) VALUES (0, '0036000001', 1, 2026, 1)");
			// The enrolled course takes sifUpGod from the single enrolment row rather than writing
			// a number.
			s.executeUpdate("INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, rbrElUstNastSlusa) SELECT sifUpGod, 100, 1, 1, 1 FROM upisGodine");
			SwingUtilities.invokeAndWait(() -> {
				pds[0] = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				pds[0].setEnabledMenus(true);
				pds[0].getMenuItem(IsvuPDS.RASPOREDSTUDGRUPA_MENU).doClick();
				RasporedStudGrupaMDFrame frame = (RasporedStudGrupaMDFrame) pds[0].getChild(IsvuPDS.RASPOREDSTUDGRUPA_NAME);
				ClassicForm glava = (ClassicForm) frame.getDefaultForm();
				glava.executeAction("Dohvati (F7)");
				glava.executeAction("Prihvati (F10)");
				// After the head query, this fills the list of found students; as the asserts read
				// them, getForms() index 2 is that list and index 1 is the placed students.
				frame.dohvatiPoUvjetima("");
				GridForm dohvaceni = (GridForm) frame.getForms().get(2);
				assertEquals(1, dohvaceni.getRowCount());
				// Selects the found student, who is the one RASPOREDI acts on.
				dohvaceni.getTablePanel().changeSelection(0, 0, false, false);
				frame.executeCustomAction(RasporedStudGrupaMDFrame.RASPOREDI);
				// The head is still shown after the placement.
				assertFalse(glava.getFsa().isGhost());
				// The student moves from the found list, now with 0 rows, to the placed list, now
				// with 1 row.
				assertEquals(0, dohvaceni.getRowCount());
				assertEquals(1, ((GridForm) frame.getForms().get(1)).getRowCount());
			});
			java.sql.ResultSet rs = s.executeQuery("SELECT oznVrNast, oznGrupa FROM studGrupaZaNast2 WHERE JMBAG = '0036000001'");
			assertTrue(rs.next());
			// Lectures, group 1, as written for the group.
			assertEquals("P 1", rs.getString(1).trim() + " " + rs.getString(2).trim());
			// Obriši on the placed student takes the student out of the group again
			SwingUtilities.invokeAndWait(() -> {
				// Fetched again from the application, because the earlier block's local variables
				// are gone.
				RasporedStudGrupaMDFrame frame = (RasporedStudGrupaMDFrame) pds[0].getChild(IsvuPDS.RASPOREDSTUDGRUPA_NAME);
				GridForm rasporedjeni = (GridForm) frame.getForms().get(1);
				rasporedjeni.getTablePanel().changeSelection(0, 0, false, false);
				// Makes the placed list the active form, so the delete acts on its selected row.
				rasporedjeni.setLastFocusedComponent();
				rasporedjeni.executeAction("Obri\u0161i (F3)");
				assertEquals(0, rasporedjeni.getRowCount());
			});
			// No placement is left in the table.
			assertFalse(s.executeQuery("SELECT 1 FROM studGrupaZaNast2").next());
		} finally {
			if (pds[0] != null) EventQueue.invokeAndWait(pds[0]::dispose);
			Toolkit.getDefaultToolkit().removeAWTEventListener(semestar);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * "Održana nastava": a lecture entered for an hour at 11:00 today is reported to overlap the lecture of the course held
	 * today from 10:15 for two school hours.
	 */
	@Test
	void anOverlappingLessonIsReported() throws Exception {
		// No window listener here: the overlap is read from the grid's labels, not from a dialog.
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		// The same year rule as the first test, so the inserted lesson and the head's year agree.
		int godina = LocalDate.now().minusMonths(9).getYear();
		IsvuPDS[] pds = new IsvuPDS[1];
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			Globals.temUstanova.sifOrgJed.setValue(1);
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO vrNast (oznVrNast, nazVrNast) VALUES ('P', 'Predavanja')");
			s.executeUpdate("INSERT INTO vrNastVU (sifVU, oznVrNast, rbrVrNast) VALUES (1, 'P', 1)");
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU) VALUES (100, 'Matematika', 'MAT', 1)");
			s.executeUpdate("INSERT INTO kompIzvPredAkGod (sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast) "
					+ "VALUES (100, 1, 1, " + godina + ", 1)");
			s.executeUpdate("INSERT INTO optPred (sifPred, oznVrNast, sifVU, satiUkupno) VALUES (100, 'P', 1, '30')");
			// A prepared statement carries the timestamp for today at 10:15; the lesson lasts 2.
			java.sql.PreparedStatement ps = conn.prepareStatement("INSERT INTO odrzanaNastava (sifOdrzanaNastava, sifVU, akGodinaIzvKom, "
					+ "rbrElUstNast, oznElUstNast, oznVrNast, vrijemeOdrzavanja, trajanjeNastave, oznENastava, oznIsplacenaSredstva, "
					+ "origNastava) VALUES (0, 1, ?, 1, 'S', 'P', ?, 2, 'N', 'N', 'O')");
			ps.setInt(1, godina);
			ps.setTimestamp(2, java.sql.Timestamp.valueOf(LocalDate.now().atTime(10, 15)));
			ps.executeUpdate();
			// Links the inserted lesson to course 100, component 1.
			s.executeUpdate("INSERT INTO odrzanaNastavaPred (rbrIzvedba, rbrKompIzvPred, sifOdrzanaNastava, sifPred, sifVU) VALUES (1, 1, 1, 100, 1)");
			// A one-element array, so the lambda can build up the message text.
			String[] poruka = {""};
			SwingUtilities.invokeAndWait(() -> {
				pds[0] = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				pds[0].setEnabledMenus(true);
				pds[0].getMenuItem("Odr\u017eana nastava").doClick();
				OdrzanaNastavaMDFrame frame = (OdrzanaNastavaMDFrame) pds[0].getChild("odrzanaNastava");
				ClassicForm glava = (ClassicForm) frame.getDefaultForm();
				glava.executeAction("Dohvati (F7)");
				glava.executeAction("Prihvati (F10)");
				GridForm lista = (GridForm) frame.getForm("odrzanaNastavaLista");
				lista.executeAction("Unesi (F8)");
				// A one-hour lesson at 11:00 starts inside the two-hour lesson from 10:15, so an
				// overlap is expected.
				lista.setValue(lista.getFormField("F.satOdrzavanja"), "11");
				lista.setValue(lista.getFormField("F.minutaOdrzavanja"), "0");
				// the length typed in its cell, then the hall's cell: leaving the length checks the overlap
				celija(lista, "F.trajanjeNastave");
				lista.setValue(lista.getFormField("F.trajanjeNastave"), new java.math.BigDecimal(1));
				celija(lista, "F.sifDvorana");
				// Collects every label's text under the grid, one per line; the assertion searches
				// this text for the message as a substring.
				for (javax.swing.JLabel l : all(lista, javax.swing.JLabel.class)) poruka[0] += l.getText() + "\n";
			});
			// The message names today's date, 10:15 and the kind P.
			assertTrue(poruka[0].contains("Nastava se preklapa s odr\u017eanom nastavom: "
					+ LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")) + " 10:15 P."), poruka[0]);
		} finally {
			if (pds[0] != null) EventQueue.invokeAndWait(pds[0]::dispose);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/** a student of the course's group 1 entered present at the lesson, and the present students listed */
	private static String prisutni(OdrzanaNastavaMDFrame frame, Statement s) {
		try {
			// Inserts the student and places them in group '1', taking akGodina from the group row
			// so that it matches godina.
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud) VALUES ('0036000001', 'Iva', 'Horvat')");
			s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU) VALUES ('0036000001', 1)");
			s.executeUpdate("INSERT INTO studGrupaZaNast2 (JMBAG, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, "
					+ "oznVrNast, oznGrupa) SELECT '0036000001', 1, 100, 1, 1, akGodina, 1, 'P', '1' FROM grupaZaNastPred");
		} catch (java.sql.SQLException e) {
			// Wrapped as unchecked because this runs inside the Runnable given to invokeAndWait.
			throw new AssertionError(e);
		}
		GridForm studenti = (GridForm) frame.getForm("odrzanaNastavaStudLista");
		// Unesi, the JMBAG, Prihvati, and then a fresh query, so the row is read back as it was
		// stored.
		studenti.executeAction("Unesi (F8)");
		studenti.setValue(studenti.getFormField("F.JMBAG"), "0036000001");
		studenti.executeAction("Prihvati (F10)");
		studenti.executeAction("Dohvati (F7)");
		studenti.executeAction("Prihvati (F10)");
		isvu.db.wrapper.nasplan.OdrzanaNastavaStudWrapper student = (isvu.db.wrapper.nasplan.OdrzanaNastavaStudWrapper) studenti.getWrapper();
		// Count, JMBAG, surname, group and present hours, separated by spaces, for example "1
		// 0036000001 Horvat 1 2".
		return studenti.getTotalTupleCount() + " " + student.JMBAG.getString() + " " + student.studOP.prezStud.getString() + " "
				+ student.oznGrupa.getString() + " " + student.brSatiPrisutan.getString();
	}

	/**
	 * Counts lines whose trimmed text equals the given string exactly, so "30" matches neither
	 * "30.00" nor "130".
	 */
	private static int count(String text, String line) {
		int n = 0;
		for (String l : text.split("\n")) if (l.trim().equals(line)) n++;
		return n;
	}

	/** the strings of the report's first page in its preview (printed into a PDF) */
	private static String report() throws Exception {
		JComponent page = null;
		// Polls every 200 ms for up to a minute, because the preview is not necessarily showing
		// when the action returns.
		long end = System.currentTimeMillis() + 60000;
		while (page == null && System.currentTimeMillis() < end) {
			Thread.sleep(200);
			JComponent[] found = new JComponent[1];
			EventQueue.invokeAndWait(() -> {
				// Windows are walked on the event thread; the last showing PreviewView found wins,
				// and its first viewport's view is taken as the page.
				for (Window w : Window.getWindows()) {
					if (w.isShowing() && w instanceof PreviewView) found[0] = (JComponent) viewport(w).getView();
				}
			});
			page = found[0];
		}
		// A minute without a preview fails the test.
		if (page == null) throw new AssertionError("no report preview");
		JComponent shown = page;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The PDF page takes the component's size, so each pixel is drawn as one point.
		Document pdf = new Document(new Rectangle(shown.getWidth(), shown.getHeight()));
		PdfWriter writer = PdfWriter.getInstance(pdf, out);
		pdf.open();
		// The PDF graphics turn Java2D drawing into page operators, so any text the page paints
		// ends up as Tj strings.
		Graphics2D g = writer.getDirectContent().createGraphics(shown.getWidth(), shown.getHeight());
		EventQueue.invokeAndWait(() -> shown.paint(g));
		// The graphics are disposed before the document is closed, which writes their drawing into
		// the page.
		g.dispose();
		pdf.close();
		// Closes the preview window once it has been painted, so later polling does not find it
		// again.
		EventQueue.invokeAndWait(() -> SwingUtilities.getWindowAncestor(shown).dispose());
		// Cp1252 maps each byte to one character; each "(...) Tj" operator yields the string
		// between its parentheses, one per line.
		Matcher m = Pattern.compile("\\((.*?)\\)\\s*Tj").matcher(new String(new PdfReader(out.toByteArray()).getPageContent(1), "Cp1252"));
		StringBuilder sb = new StringBuilder();
		while (m.find()) sb.append(m.group(1)).append('\n');
		return sb.toString();
	}

	/** the cell of the field in the new row selected, as a click on it does */
	private static void celija(GridForm lista, String field) {
		// The column is the field's index among the visible fields, and row 0 is taken as the new
		// row.
		lista.getTablePanel().changeSelection(0, lista.getVisibleFormFields().indexOf(lista.getFormField(field)), false, false);
	}

	/**
	 * Unlike the all() of the coordinator test, this starts with the children of c, not c itself,
	 * and collects depth-first with each parent before its children.
	 */
	private static <T> List<T> all(Container c, Class<T> kind) {
		List<T> list = new ArrayList<>();
		for (Component x : c.getComponents()) {
			if (kind.isInstance(x)) list.add(kind.cast(x));
			if (x instanceof Container) list.addAll(all((Container) x, kind));
		}
		return list;
	}

	/**
	 * Returns the first JViewport found depth-first, or null when there is none.
	 */
	private static JViewport viewport(Container c) {
		for (Component x : c.getComponents()) {
			if (x instanceof JViewport) return (JViewport) x;
			if (x instanceof Container) {
				JViewport v = viewport((Container) x);
				if (v != null) return v;
			}
		}
		return null;
	}
}
