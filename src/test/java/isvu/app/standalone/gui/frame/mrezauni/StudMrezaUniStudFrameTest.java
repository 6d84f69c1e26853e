/*
 * Three UI tests of the student office application's university-network screens, each signing in
 * with the temporary directory. The first enters a network student on the form and expects the
 * save to link the system student with the same ESI. It then finds the row again by ESI; any
 * dialog that opens is recorded by title and closed, and none is expected. The other two share
 * networkStudent for their rows, open for the queried year screen, and withAnswers, which answers
 * every option pane and records its message. user.home and the look and feel are restored in
 * finally.
 */
package isvu.app.standalone.gui.frame.mrezauni;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.IsvuStud;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

/**
 * Studentska referada, Student -> Mreža sveučilišta -> "Student iz mreže sveučilišta", Unesi (F8): a
 * student of the network entered with ESI and name is saved on Prihvati (F10) and shown with the
 * student of the system who has the same ESI; Dohvati (F7) by the ESI finds the student again. "Student
 * iz mreže sveučilišta u akademskoj godini" lists a network student's courses and enrols the student at
 * the institution.
 */
class StudMrezaUniStudFrameTest {

	@TempDir
	Path dir;

	/** the application as its main builds it; the start steps after the window are taken by the test */
	static class Stud extends IsvuStud {
		Stud() {
			super(IsvuStud.APP_NAME);
		}

		/**
		 * Overridden empty, so those steps do not run; each test builds the TemUstanovaTreeDialog
		 * and enables the menus itself.
		 */
		@Override
		public void initMain() {
		}
	}

	/** a click into the field (leaving the one before, as the form checks it) and the text typed there */
	static void type(ClassicForm form, String field, String text) {
		form.moveFocusByMouse(form.getFormField(field));
		form.getFormField(field).setRawValue(text);
	}

	/**
	 * String.valueOf turns a null raw value into "null" and trim drops padding, so comparisons
	 * work on plain text.
	 */
	static String value(ClassicForm form, String field) {
		return String.valueOf(form.getFormField(field).getRawValue()).trim();
	}

	@Test
	void aNetworkStudentIsSavedAndFoundAgain() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		// Every dialog's title is recorded and the dialog is closed, so an empty list at the end
		// means no dialog opened at all.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				messages.add(d.getTitle());
				// Disposed later, after the opening event, so a modal dialog's own loop closes it
				// and the blocked caller carries on.
				SwingUtilities.invokeLater(d::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		// Saved before initGUI so that finally can set it back for the tests that follow.
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			Statement s = conn.createStatement();
			// A system student with JMBAG 0001000001, plus a studESI row carrying the same ESI the
			// network student is typed with below.
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('0001000001', 'Ana', 'Kova\u010d', 1)");
			s.executeUpdate("INSERT INTO studESI (sifStudESI, ESI, JMBAG) VALUES (0, 'urn.esi.hr.0001000001', '0001000001')");
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				new TemUstanovaTreeDialog(stud);
				stud.setEnabledMenus(true);
				stud.getMenuItem("Student iz mre\u017ee sveu\u010dili\u0161ta").doClick();
				ClassicForm form = (ClassicForm) ((StudMrezaUniStudFrame) stud.getChild("studMrezaUniStud")).getDefaultForm();
				form.executeAction("Unesi (F8)");
				type(form, "F.ESI", "urn.esi.hr.0001000001");
				type(form, "F.imeStud", "Ana");
				type(form, "F.prezStud", "Kova\u010d");
				type(form, "F.datRodj", "01.02.2003");
				form.executeAction("Prihvati (F10)");
				// Neither value was typed: the save filled in the key, and JMBAG 0001000001
				// belongs to the system student with the same ESI.
				assertEquals("1", value(form, "F.sifStudMrezaUni"));
				assertEquals("0001000001", value(form, "F.JMBAG"));
				// Dohvati followed by Prihvati runs a query, and the ESI typed in between is its
				// only criterion.
				form.executeAction("Dohvati (F7)");
				type(form, "F.ESI", "urn.esi.hr.0001000001");
				form.executeAction("Prihvati (F10)");
				// Exactly one network student matches the ESI.
				assertEquals(1, form.getTotalTupleCount());
				assertEquals("Kova\u010d", value(form, "F.prezStud"));
				stud.dispose();
			});
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/** a network student from the partner institution 2 with a course of the institution's offer in the current academic year */
	private Statement networkStudent() throws Exception {
		Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
		Statement s = conn.createStatement();
		// The academic year begins in October: March 2025 gives 2024, and October 2025 gives 2025.
		int akGodina = LocalDate.now().getMonthValue() >= 10 ? LocalDate.now().getYear() : LocalDate.now().getYear() - 1;
		s.executeUpdate("INSERT INTO orgJed (sifOrgJed, nazOrgJed, kratOrgJed, oznDrzava, aktivna) VALUES (2, 'Partner', 'PART', 'HR', 'D')");
		s.executeUpdate("INSERT INTO mrezaUni (sifMrezaUni, oznMrezaUni, nazMrezaUni, aktivna) VALUES (1, 'UNI', 'Sveu\u010dili\u0161te', 'D')");
		// Makes both institution 1 and partner 2 active members of network 1.
		s.executeUpdate("INSERT INTO orgJedMrezaUni (sifOrgJed, sifMrezaUni, aktivnaUMrezi) VALUES (1, 1, 'D'), (2, 1, 'D')");
		s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, polazeSe) VALUES (77, 'Matematika 1', 'MAT1', 1, 'D')");
		// The offer of course 77 runs from 1 October of akGodina to 31 January of the next year;
		// for akGodina 2024, that is 01.10.2024 to 31.01.2025.
		s.executeUpdate("INSERT INTO ponudaPredOrgJedMrezaUni (sifVU, sifOrgJed, sifMrezaUni, sifPred, rbrPonudaPred, akGodina, rbrElUstNast, "
				+ "datumOd, datumDo) VALUES (1, 1, 1, 77, 1, " + akGodina + ", 1, '01.10." + akGodina + "', '31.01." + (akGodina + 1) + "')");
		s.executeUpdate("INSERT INTO studMrezaUni (sifStudMrezaUni, ESI, imeStud, prezStud, datRodj) VALUES (0, 'urn.esi.hr.77', 'Iva', 'Horvat', '03.04.2004')");
		// Ties the ESI to course 77, its offer row 1 and partner 2; this is the course the year
		// screen lists.
		s.executeUpdate("INSERT INTO studMrezaUniUpPred (ESI, sifVU, sifOrgJedPartner, dolazniOdlazni, sifMrezaUni, sifPred, rbrPonudaPred, virtUpis) "
				+ "VALUES ('urn.esi.hr.77', 1, 2, 'D', 1, 77, 1, 'N')");
		// The statement stays open so a caller can insert further rows through the same
		// connection.
		return s;
	}

	/** "Student iz mreže sveučilišta u akademskoj godini", queried */
	private static StudMrezaUniAkGodVUMDFrame open(Stud stud) {
		// Every call opens a new TemUstanovaTreeDialog and enables the menus before the menu item
		// is clicked.
		new TemUstanovaTreeDialog(stud);
		stud.setEnabledMenus(true);
		stud.getMenuItem("Student iz mre\u017ee sveu\u010dili\u0161ta u akademskoj godini").doClick();
		StudMrezaUniAkGodVUMDFrame frame = (StudMrezaUniAkGodVUMDFrame) stud.getChild("studMrezaUniAkGodVUMD");
		ClassicForm form = (ClassicForm) frame.getDefaultForm();
		// Dohvati followed by Prihvati with nothing typed, so the head shows what the query finds:
		// here, the one network student.
		form.executeAction("Dohvati (F7)");
		form.executeAction("Prihvati (F10)");
		return frame;
	}

	/** the test run with the questions answered "Da" and the messages shown collected */
	private void withAnswers(List<String> messages, Executable test) throws Throwable {
		// The property is set before the listener is added and restored after the listener is
		// removed, so the whole test body runs with both in place.
		String home = System.setProperty("user.home", dir.toString());
		AWTEventListener answers = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				// Only direct children of the content pane are examined, which is where a
				// JOptionPane dialog holds its pane.
				for (Component c : ((JDialog) ((WindowEvent) e).getWindow()).getContentPane().getComponents()) {
					if (c instanceof JOptionPane) {
						JOptionPane pane = (JOptionPane) c;
						// getMessage may return any object; String.valueOf records its text form.
						messages.add(String.valueOf(pane.getMessage()));
						// The value is set while the open event is being dispatched, so the pane
						// closes without an invokeLater; questions with options get "Da", and
						// plain messages get OK_OPTION.
						pane.setValue(pane.getOptions() != null ? "Da" : Integer.valueOf(JOptionPane.OK_OPTION));
					}
				}
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(answers, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			// execute may throw any Throwable, which is why this method and its callers declare
			// Throwable.
			test.execute();
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(answers);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/**
	 * the network student's courses are listed under the student: a recognised exam with its grade in the
	 * institution's grading (5) and the ECTS grade (A) that the list's statement computes from it
	 */
	@Test
	void theNetworkStudentsCoursesAreListed() throws Throwable {
		List<String> messages = new ArrayList<>();
		withAnswers(messages, () -> {
			Statement s = networkStudent();
			s.executeUpdate("INSERT INTO ocjena (sifOcjena, kratOcjena, oznVrstaOcjena) VALUES (1, 'A', 'ECTS'), (11, '5', 'HR')");
			// The only mapping links grade 11 ('5', of kind 'HR') with grade 1 ('A', of kind
			// 'ECTS').
			s.executeUpdate("INSERT INTO ocjenaUOcjena (sifOcjenaIz, sifOcjenaU) VALUES (11, 1)");
			// The institution now grades in 'HR', so its own grade column comes from the 'HR' side
			// of the mapping.
			s.executeUpdate("UPDATE paramVU SET oznVrstaOcjena = 'HR' WHERE sifVU = 1");
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('0001000009', 'Iva', 'Horvat', 1)");
			// Links the network student's ESI to system student 0001000009, whose exam is inserted
			// next.
			s.executeUpdate("INSERT INTO studESI (sifStudESI, ESI, JMBAG) VALUES (0, 'urn.esi.hr.77', '0001000009')");
			// The exam stores grade 1, which is 'A'; through the mapping its 'HR' grade is 5, so
			// the list is expected to show "5 A".
			s.executeUpdate("INSERT INTO ispit (JMBAG, sifPred, datumRok, sifVU, sifOcjenaUsmeni, datumPriznat) VALUES ('0001000009', 77, '20.01.2025', 1, 1, '25.01.2025')");
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				StudMrezaUniAkGodVUMDFrame frame = open(stud);
				assertEquals("urn.esi.hr.77", value((ClassicForm) frame.getDefaultForm(), "F.ESI"));
				assertEquals(1, frame.listaForm().getRowCount());
				assertEquals("5 A", String.valueOf(frame.listaForm().getValue(frame.listaForm().getFormField("F.kratOcjenaZaVU"), 0)).trim() + " "
						+ String.valueOf(frame.listaForm().getValue(frame.listaForm().getFormField("F.kratECTSOcjenaZaVU"), 0)).trim());
				// No message is shown in the frame's message area.
				assertEquals("", frame.getMessageText());
				stud.dispose();
			});
		});
		// No option pane opened while the list was being built.
		assertEquals(List.of(), messages);
	}

	/** "Upis na VU": the network student becomes a student of the system, enrolled at the institution from today */
	@Test
	void aNetworkStudentIsEnrolledAtTheInstitution() throws Throwable {
		List<String> messages = new ArrayList<>();
		withAnswers(messages, () -> {
			// Only the inserted rows matter here; the returned statement is not needed.
			networkStudent();
			SwingUtilities.invokeAndWait(() -> {
				Stud stud = new Stud();
				StudMrezaUniAkGodVUMDFrame frame = open(stud);
				ClassicForm form = (ClassicForm) frame.getDefaultForm();
				// Opens the enrolment screen, which is found afterwards as the child
				// "upisStudVUTemp".
				frame.executeCustomAction(StudMrezaUniAkGodVUMDFrame.UPISVU_BUTTON);
				ClassicForm upis = (ClassicForm) ((StudMrezaUniUpisVUTempFrame) stud.getChild("upisStudVUTemp")).getDefaultForm();
				upis.executeAction("Prihvati (F10)");
				// No stud row is inserted in this test, so the JMBAG read on the year screen comes
				// from the enrolment just accepted.
				assertEquals("0001000001", value(form, "F.JMBAG"));
				// The enrolment date is today, in the form's dd.MM.yyyy pattern.
				assertEquals(LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")), value(form, "F.datUpis"));
				stud.dispose();
			});
		});
		// Exactly one option pane was answered during the enrolment; its text is not checked.
		assertEquals(1, messages.size());
	}
}
