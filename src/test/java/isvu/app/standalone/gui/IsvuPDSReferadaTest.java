/*
 * Drives the IsvuPDS student-office screens inside the test JVM. Each test signs in to a database
 * kept in its own temporary folder and inserts the rows it needs with SQL. It then builds the
 * application through Pds, opens screens by clicking menu items, and runs form actions by their
 * labels as a user would. Results are checked in the form fields on the event thread, and
 * afterwards in the tables through the same statement. An AWT listener answers or records every
 * dialog as it opens. Each finally block undoes the JVM-wide changes: system properties, look and
 * feel, and the listener.
 */
package isvu.app.standalone.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import isvu.app.standalone.gui.frame.basic.IzdanaPotvrdaTMPFrame;
import isvu.app.standalone.gui.frame.basic.ZahtjevIzdavanjeEPotvrdaTMPFrame;
import isvu.app.standalone.gui.util.TemUstanovaTreeDialog;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IsvuPDS's student office from its menus, with only catalogue rows in the database (the academic
 * year, a study element, a break reason, a certificate with its purpose and language): a new
 * student gets a JMBAG (Matični podaci studenta poslijediplomskog studija), is enrolled in the year
 * with the element and two semesters, which come back on a query, and a course of its winter semester
 * printed on its index label (Upis godine na visokom
 * učilištu); both students' enrolments of the meal system are saved as the offer fills them from those
 * enrolments and found again (Upis godine iz sustava prehrane); the first student shows at the
 * institution with that study in the tab of the student's studies and takes a local number there (Student poslijediplomskog studija na visokom učilištu), and gets a
 * tuition debt and two payments, which the head sums in euro with the balance (U+P) - (Z+O), the
 * row showing its currency, and a payment changed, which cancels it and records the changed one, and
 * after a refund a payment whose reversal would leave the refunds above the payments is kept
 * (Evidencija školarine), and the student's study at the institution shows the balance; a second
 * student, also enrolled, gets a break of study with a generated
 * decision number, the last enrolment before it and the semester its dates fall in by the
 * institution's calendar (Prekid studija); the first student's certificate
 * (Izdavanje potvrda studentu) is recorded, past the warning of the tuition owed, with its note on the fee, and its PDF names the
 * student, the JMBAG and the study; a trial certificate with the electronic seal is requested and the
 * request recorded (Zahtjev za izdavanje potvrde s elektroničkim pečatom). A student's general data
 * (Sumarni podaci o studentu) list the passed course of the last enrolment with its grade, hours and
 * credits by academic year, and the course not passed. A course entered for a stay outside the home
 * institution (Boravak studenta izvan matičnog VU) is enrolled in the year enrolment of the stay's
 * year, which the stay's course then names.
 */
class IsvuPDSReferadaTest {

	/**
	 * A fresh folder per test, holding the database, the user home and, in the first test, the
	 * temporary files the printouts go to.
	 */
	@TempDir
	Path dir;

	/** the application as its main builds it; the start steps after the window are taken by the test */
	static class Pds extends IsvuPDS {
		Pds() {
			// Builds the application under its registered name, as its main does.
			super(IsvuPDS.APP_NAME);
		}

		/**
		 * Left empty so that building the application does not run the start steps of main; each
		 * test takes the steps it needs itself.
		 */
		@Override
		public void initMain() {
		}
	}

	@Test
	void studentEnrolmentTuitionBreakAndCertificate() throws Exception {
		// setProperty returns the old value, which is kept so the finally block can put it back
		// for the tests that follow.
		String home = System.setProperty("user.home", dir.toString());
		// Temporary files now go to the test folder, so newest() below finds the certificate PDF
		// among them.
		String tmp = System.setProperty("java.io.tmpdir", dir.toString());
		List<String> messages = new ArrayList<>();
		// Called on the event thread for every window event. Only the opening of a JDialog is
		// handled, by its title: known questions get an answer, and any other dialog has its title
		// and texts recorded and is closed.
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				JDialog d = (JDialog) ((WindowEvent) e).getWindow();
				// The answer is posted with invokeLater so that it runs after the opening event
				// has been handled and the modal dialog is waiting; setting the option pane's
				// value then closes it.
				if (d.getTitle().equals("Storno zapisa?") || d.getTitle().equals("Potvrda storniranja")) {
					// a changed or deleted tuition record is reversed, as confirmed, for the reason typed
					SwingUtilities.invokeLater(() -> first(d, JOptionPane.class).setValue("Da"));
				} else if (d.getTitle().equals("Upozorenje o nepla\u0107enoj \u0161kolarini")
						|| d.getTitle().equals(ZahtjevIzdavanjeEPotvrdaTMPFrame.ZAHTJEV_TEST)) {
					// the student owes the rest of the tuition, and the year's enrolment is not complete: the
					// certificate is issued and the trial requested all the same
					SwingUtilities.invokeLater(() -> first(d, JOptionPane.class).setValue("Da"));
				} else if (d.getTitle().startsWith("Upi\u0161ite razlog storna")) {
					// The reversal asks for a reason, and the reason typed here is the one the
					// tuition query below expects to find stored.
					SwingUtilities.invokeLater(() -> {
						first(d, JTextField.class).setText("Pogre\u0161an iznos");
						first(d, AbstractButton.class, "Prihvati (F10)").doClick();
					});
				} else {
					// The test ends by requiring every recorded message to be one it expects, so
					// an unexpected error dialog fails it.
					messages.add(d.getTitle() + ": " + text(d));
					SwingUtilities.invokeLater(d::dispose);
				}
			}
		};
		// Registered before any screen opens so that no dialog is missed; removed in the finally
		// block because the toolkit is shared by every test.
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		// Saved so the finally block can restore it for later tests, since the look and feel is
		// JVM-wide.
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			// The same connection later checks what the screens saved, so the inserts and the
			// checks see one database.
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "referada");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO akGodinaList (akGodina, sifVU) VALUES (2025, 1)");
			// The study element 10 that every enrolment below is given, with its teaching elements
			// in semesters ('S') lasting 6.
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, kratSmjer, nazSmjer, nacinIzvedbe, oznElUstNast, trajeElUstNast) "
					+ "VALUES (1, 10, 'DSK', 'Doktorski studij kemije', 'R', 'S', 6)");
			s.executeUpdate("INSERT INTO nazSmjer VALUES (1, 10, 'hr', 'no', 'Doktorski studij kemije')");
			s.executeUpdate("INSERT INTO razlogPrekid VALUES (1, 'Bolest')");
			// Certificate 1 is the one issued on paper; certificate 2 has its own language and
			// message template rows, as the electronic request needs.
			s.executeUpdate("INSERT INTO potvrda VALUES (1, 'Potvrda o upisu', 'D', 'N')");
			s.executeUpdate("INSERT INTO potvrdaVU VALUES (1, 1, 'D', 'D')");
			s.executeUpdate("INSERT INTO potvrdaJezikVU (oznJezik, sifPotvrda, sifVU) VALUES ('hr', 1, 1)");
			s.executeUpdate("INSERT INTO potvrda VALUES (2, 'Potvrda o statusu', 'D', 'D')");
			s.executeUpdate("INSERT INTO potvrdaVU VALUES (2, 1, 'D', 'D')");
			s.executeUpdate("INSERT INTO potvrdaJezikVU (oznJezik, sifPotvrda, sifVU) VALUES ('hr', 2, 1)");
			s.executeUpdate("INSERT INTO potvrdaJezik (oznJezik, sifPotvrda) VALUES ('hr', 2)");
			s.executeUpdate("INSERT INTO predlozakEPoruka (oznJezikPoruka, sifPotvrda) VALUES ('hr', 2)");
			// Purpose 3, which certificate 1 is allowed for at the institution by the next row.
			s.executeUpdate("INSERT INTO svrhaPotvrde VALUES (3, 'Zdravstveno osiguranje', 'D')");
			s.executeUpdate("INSERT INTO svrhaPotvrdeVU (sifPotvrda, sifSvrhaPotvrde, sifVU) VALUES (1, 3, 1)");
			// The name of the second semester, which the break's semester grid shows below.
			s.executeUpdate("INSERT INTO rbrElUstNast VALUES ('S', 2, '2. semestar', 2)");
			s.executeUpdate("INSERT INTO vrDan (sifVrDan, opisVrDan, oznRadni) VALUES (2, 'Nastava', 'D')");
			// The first and second semesters of the year by the institution's calendar. The
			// break's start falls only in the second range, so its grid gets exactly one row.
			s.executeUpdate("INSERT INTO danRbrUstrojNast (rbrElUstNast, oznElUstNast, akGodina, sifVU, sifVrDan, rbrEUNast, datumOd, datumDo) "
					+ "VALUES (1, 'S', 2025, 1, 2, 1, '01.10.2025', '31.01.2026')");
			s.executeUpdate("INSERT INTO danRbrUstrojNast (rbrElUstNast, oznElUstNast, akGodina, sifVU, sifVrDan, rbrEUNast, datumOd, datumDo) "
					+ "VALUES (2, 'S', 2025, 1, 2, 2, '02.03.2026', '15.06.2026')");
			// The meal system's catalogue: its study, year, enrolment indicator and transfer type,
			// which the meal enrolment offer fills its fields from.
			s.executeUpdate("INSERT INTO smjerP (sifSmjera, nazSmjera) VALUES ('1', 'Kemija')");
			s.executeUpdate("INSERT INTO skolskaGodinaP (akademskaGodina) VALUES ('2025')");
			// pravoPrehrane '-1' shows on the screen as "Da" and is stored back as -1, as the row
			// check after the screens expects.
			s.executeUpdate("INSERT INTO indUpisaGodineP (sifIndUpis, sifIndikatoraUpisa, opisIndikatora, pravoPrehrane) VALUES (1, '1', 'Redovni upis', '-1')");
			s.executeUpdate("INSERT INTO tipPrijelazaP (sifTipaPrijelaza, opisPrijelaza) VALUES ('N', 'Bez prijelaza')");
			// Links study element 10 to the meal system's study '1', which is how the meal row
			// comes to show the study named Kemija.
			s.executeUpdate("INSERT INTO smjerK (sifVU, sifSmjer, sifSmjera) VALUES (1, 10, '1')");
			s.executeUpdate("INSERT INTO indUpis VALUES (1, 'Prvi upis')");
			// Basis 1, with placanje 'N', is given to the first student and basis 2, with placanje
			// 'D', to the second. The meal rows show this as oznakaPlacanja N and "Da".
			s.executeUpdate("INSERT INTO temeljFinStudij (sifTemeljFin, opisTemeljFin, placanje, nacinIzvedbe) VALUES (1, 'Prora\u010dun', 'N', 'R')");
			s.executeUpdate("INSERT INTO temeljFinStudij (sifTemeljFin, opisTemeljFin, placanje, nacinIzvedbe) VALUES (2, 'Vlastita sredstva', 'D', 'R')");
			// Course 101, later written directly into the first student's enrolment for the winter
			// semester.
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, kratPred, sifVU) VALUES (101, 'Matematika', 'MAT', 1)");
			// Index type 'P', typed into every enrolment, with the layout its printed label uses.
			s.executeUpdate("INSERT INTO tipIndeks (oznTipIndeks, brojRubrikaUindeksu, cellHeight, numRows, naslovFontName, naslovFontSize, "
					+ "nositeljFontName, nositeljFontSize, optEctsFontName, optEctsFontSize, studFontName, studFontSize, predFontName, predFontSize) "
					+ "VALUES ('P', 1, 12, 9, 'Dialog', 8, 'Dialog', 8, 'Dialog', 8, 'Dialog', 8, 'Dialog', 8)");
			ApplicationContext.setApplicationName(IsvuPDS.APP_NAME);

			// All screen work runs on the event thread. An assertion failing inside it reaches the
			// test through invokeAndWait's InvocationTargetException, so the test still fails.
			SwingUtilities.invokeAndWait(() -> {
				Pds pds = new Pds();
				// Constructed on the new application before any screen is opened; the instance
				// itself is not kept.
				new TemUstanovaTreeDialog(pds);

				ClassicForm student = (ClassicForm) open(pds, IsvuPDS.STUDENT_MENU, IsvuPDS.STUDENT_NAME).getDefaultForm();
				noviStudent(student, "12345678903", "01.02.1990", "Ivan", "Horvat");
				// The screen generates JMBAGs in sequence, so the first saved student gets ...001
				// and the second ...002.
				assertEquals("0001000001", value(student, "F.JMBAG"));
				noviStudent(student, "76543210980", "03.04.1991", "Ana", "Kova\u010d");
				assertEquals("0001000002", value(student, "F.JMBAG"));

				ClassicFormFrame upis = open(pds, IsvuPDS.UPISGOD_MENU, IsvuPDS.UPISGOD_NAME);
				ClassicForm upisniList = (ClassicForm) upis.getDefaultForm();
				// Summer semester 2, so upisGodine types winter semester 1. The last argument is
				// the basis of financing: 1 for the first student and 2 for the second.
				upisGodine(upis, "0001000001", "2", "1");
				upisGodine(upis, "0001000002", "2", "2");
				// A query after saving, so the fields hold what was stored and derived, not what
				// was typed.
				dohvati(upisniList, "F.JMBAG", "0001000001");
				assertEquals("2025", value(upisniList, "F.akGodina"));
				assertEquals("P", value(upisniList, "F.oznTipIndeks"));
				assertEquals("30.09.2026", value(upisniList, "F.datPravaDo"));
				assertEquals("2", value(upisniList, "F.rbrElUstNastLjeto"));
				// the teaching year within its two places, not pushed out of sight by blanks before it
				JTextField nastGodina = (JTextField) upisniList.getFormField("F.nastGodina").getValueComponent();
				// The text is compared trimmed, and its raw length must still fit the field's
				// columns.
				assertEquals("1", nastGodina.getText().trim());
				assertTrue(nastGodina.getText().length() <= nastGodina.getColumns(), "'" + nastGodina.getText() + "'");
				// a course of the winter semester, printed on the index label of the enrolment shown
				try {
					// Written straight into the table from the event thread. The SQLException is
					// wrapped because the Runnable cannot throw it.
					s.executeUpdate("INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, rbrElUstNastSlusa, nacUpPred) "
							+ "SELECT sifUpGod, 101, 1, 1, 1, '1' FROM upisGodine WHERE JMBAG = '0001000001'");
				} catch (SQLException e) {
					throw new AssertionError(e);
				}
				// Queried again so that the enrolment shown includes the course just added before
				// its label is printed.
				dohvati(upisniList, "F.JMBAG", "0001000001");
				// With no printer on the machine this ends in the "No print service found" message
				// that the checks below require.
				upis.executeCustomAction("Naljepnica za prikazani zapis");

				// the enrolments from the meal system, as the offer fills them when the Student field is left
				ClassicForm prehrana = (ClassicForm) open(pds, IsvuPDS.UPISGODINEP_MENU, IsvuPDS.UPISGODINEP_NAME).getDefaultForm();
				for (String jmbag : new String[] {"0001000001", "0001000002"}) {
					// Only the student and the transfer type are typed; the other fields are
					// filled by the offer when the student field is left, which type() does by
					// moving to the next field.
					prehrana.executeAction("Unesi (F8)");
					type(prehrana, "F.JMBAG", jmbag);
					type(prehrana, "F.sifTipaPrijelaza", "N");
					prehrana.executeAction("Prihvati (F10)");
				}
				dohvati(prehrana, "F.JMBAG", "0001000002");
				// The second student's row, trimmed field values joined by spaces: name, surname,
				// study, year, teaching year, payment mark from basis 2, and meal right.
				assertEquals("Ana Kova\u010d Kemija 2025 1 Da Da", value(prehrana, "F.imeStud") + " " + value(prehrana, "F.prezStud") + " "
						+ value(prehrana, "F.smjerPNazSmjera") + " " + value(prehrana, "F.akademskaGodina") + " "
						+ value(prehrana, "F.godinaKojuUpisuje") + " " + value(prehrana, "F.oznakaPlacanja") + " " + value(prehrana, "F.pravoPrehrane"));

				ClassicForm naVU = (ClassicForm) open(pds, IsvuPDS.STUDVU_MENU, IsvuPDS.STUDVU_NAME).getDefaultForm();
				dohvati(naVU, "F.JMBAG", "0001000001");
				assertEquals("Horvat", value(naVU, "F.studPrezStud"));
				// the study the enrolment opened, in the tab of the student's studies
				ClassicForm studij = (ClassicForm) naVU.getParentFrame().getForm("studentStudijVUPDS");
				assertEquals("Doktorski studij kemije", value(studij, "F.nazSmjer"));
				assertEquals("2025", value(studij, "F.zadnjaAkGodina"));
				naVU.executeAction("Izmijeni (F9)");
				// The local number that the join of stud and studVU finds stored after the screens
				// close.
				type(naVU, "F.mbrStudStari", "PDS-1");
				naVU.executeAction("Prihvati (F10)");

				ClassicFormFrame skolarina = open(pds, IsvuPDS.EVIDSKOLARINA_MENU, IsvuPDS.EVIDSKOLARINA_NAME);
				ClassicForm glava = (ClassicForm) skolarina.getForm("evidSkolarinaGlava");
				glava.executeAction("Unesi (F8)");
				type(glava, "F.JMBAG", "0001000001");
				type(glava, "F.akGodina", "2025");
				type(glava, "F.nastGodina", "1");
				glava.executeAction("Prihvati (F10)");
				// The rows of the head just saved. The debt row is typed 'Z' and the payments 'U'.
				GridForm zaduzenje = (GridForm) skolarina.getForm("evidSkolarinaLista");
				zaduzenje.setValue(zaduzenje.getFormField("F.vrTran"), "Z");
				zaduzenje.setValue(zaduzenje.getFormField("F.brDokument"), "PDS-2025-1");
				zaduzenje.setValue(zaduzenje.getFormField("F.iznDuguje"), new BigDecimal("500"));
				zaduzenje.executeAction("Prihvati (F10)");
				uplata(zaduzenje, "200");
				uplata(zaduzenje, "100");
				// the head's sums and the row's currency, on a query of the head
				dohvati(glava, "F.JMBAG", "0001000001");
				// The balance is (U+P) − (Z+O): payments 200 + 100 = 300, against the debt of 500,
				// gives 300 − 500 = −200 both in total and on the day.
				assertEquals("500.00", value(glava, "F.dugovanjeGodStudijEUR"));
				assertEquals("-200.00", value(glava, "F.saldoEUR"));
				assertEquals("-200.00", value(glava, "F.saldoNaDanEUR"));
				assertEquals("eur", value(zaduzenje, "F.oznValutaTran"));
				// the payment of 100 changed to 150
				int red = 0;
				while (!cell(zaduzenje, "F.iznPotrazuje", red).equals("100.00")) red++;
				// Selects the row and gives the grid the focus, so the following action applies to
				// that row and not to the head.
				zaduzenje.getTablePanel().changeSelection(red, 0, false, false);
				zaduzenje.setLastFocusedComponent();
				zaduzenje.executeAction("Izmijeni (F9)");
				zaduzenje.setValue(zaduzenje.getFormField("F.iznPotrazuje"), new BigDecimal("150"));
				zaduzenje.executeAction("Prihvati (F10)");
				dohvati(glava, "F.JMBAG", "0001000001");
				// The change reverses the payment of 100 and records one of 150: 200 + 150 − 500 =
				// −150.
				assertEquals("-150.00", value(glava, "F.saldoEUR"));
				// a refund of 300, after which the last payment, of 150, cannot be reversed: the refunds would exceed the payments
				zaduzenje.setLastFocusedComponent();
				zaduzenje.executeAction("Unesi (F8)");
				// 'P' is a refund: it adds 300 to the U+P side of the balance.
				zaduzenje.setValue(zaduzenje.getFormField("F.vrTran"), "P");
				zaduzenje.setValue(zaduzenje.getFormField("F.iznPotrazuje"), new BigDecimal("300"));
				zaduzenje.executeAction("Prihvati (F10)");
				red = 0;
				while (!cell(zaduzenje, "F.iznPotrazuje", red).equals("150.00")) red++;
				zaduzenje.getTablePanel().changeSelection(red, 0, false, false);
				zaduzenje.setLastFocusedComponent();
				// Deleting the payment of 150 would leave payments of 200 against refunds of 300,
				// so it is refused; the refusal is one of the messages checked at the end.
				zaduzenje.executeAction("Obri\u0161i (F3)");
				// the study's balance at the institution, of the debt, the payments and the refund
				((FreeForm) studij).refetch();
				assertEquals("150.00", value(studij, "F.saldoUkStudStudijEUR"));

				// The break is for the second student, whose enrolment was saved with basis 2.
				ClassicForm prekid = (ClassicForm) open(pds, IsvuPDS.PREKID_MENU, IsvuPDS.PREKID_NAME).getDefaultForm();
				prekid.executeAction("Unesi (F8)");
				type(prekid, "F.JMBAG", "0001000002");
				type(prekid, "F.akGodina", "2025");
				type(prekid, "F.datumPoc", "01.03.2026");
				type(prekid, "F.datumKraj", "30.09.2026");
				type(prekid, "F.sifRazlogPrekid", "1");
				prekid.executeAction("Prihvati (F10)");
				assertEquals("Ana", value(prekid, "F.studImeStud"));
				assertEquals("Bolest", value(prekid, "F.razlogPrekidOpisRazlogPrekid"));
				// The first decision number generated in the empty table.
				assertEquals("1", value(prekid, "F.genBrojRjesenje"));
				assertEquals("Doktorski studij kemije", value(prekid, "F.nazSmjer"));
				assertEquals("2025", value(prekid, "F.zadnjaAkGodina"));
				// the summer semester, which the break's dates fall in
				GridForm semestri = (GridForm) prekid.getParentFrame().getForm("prekidElUstNastLista");
				// One row only: the second semester, whose calendar range holds the break's start.
				assertEquals(1, semestri.getRowCount());
				assertEquals("2. semestar", cell(semestri, "F.rbrEUNastNazRbrElUstNast", 0));
				assertEquals("D", cell(semestri, "F.oznPrekidVrijedi", 0));

				IzdanaPotvrdaTMPFrame potvrde = (IzdanaPotvrdaTMPFrame) open(pds, IsvuPDS.IZDANAPOTVRDA_TMP_MENU,
						IsvuPDS.IZDANAPOTVRDA_TMP_NAME);
				ClassicForm potvrda = (ClassicForm) potvrde.getDefaultForm();
				potvrda.executeAction("Unesi (F8)");
				type(potvrda, "F.JMBAG", "0001000001");
				type(potvrda, "F.sifPotvrda", "1");
				type(potvrda, "F.sifSvrhaPotvrde", "3");
				potvrda.executeAction("Prihvati (F10)");
				// The language is filled in, not typed, from the certificate's only language row
				// at the institution.
				assertEquals("hr", value(potvrda, "F.oznJezik"));
				// Printing writes a PDF whose name starts with "potvrda" to the temporary folder.
				// It then tries to open it in a browser, whose absence gives a message dropped
				// below.
				potvrde.executeCustomAction(IzdanaPotvrdaTMPFrame.PRINT);
				// a certificate with the electronic seal requested, as a trial
				ZahtjevIzdavanjeEPotvrdaTMPFrame ePotvrde = (ZahtjevIzdavanjeEPotvrdaTMPFrame) open(pds,
						IsvuPDS.ZAHTJEVIZDAVANJEEPOTVRDA_TMP_MENU, IsvuPDS.ZAHTJEVIZDAVANJEEPOTVRDA_TMP_NAME);
				ClassicForm zahtjev = (ClassicForm) ePotvrde.getDefaultForm();
				zahtjev.executeAction("Unesi (F8)");
				type(zahtjev, "F.JMBAG", "0001000001");
				type(zahtjev, "F.sifPotvrda", "2");
				type(zahtjev, "F.oznJezikPoruka", "hr");
				// Saving the request takes the student, certificate 2 and the message language;
				// the trial is then run on the saved request.
				zahtjev.executeAction("Prihvati (F10)");
				// Its confirmation dialog is answered "Da" by the listener, and the recorded
				// request is reported by a message checked below.
				ePotvrde.executeCustomAction(ZahtjevIzdavanjeEPotvrdaTMPFrame.ZAHTJEV_TEST);
				// Closes the application's windows before the event-thread block returns.
				pds.dispose();
			});

			// From here on, the tables are checked directly through the same statement.
			ResultSet rs = s.executeQuery("SELECT s.imeStud, v.mbrStudStari FROM stud s JOIN studVU v ON v.JMBAG = s.JMBAG "
					+ "WHERE s.JMBAG = '0001000001' AND v.sifVU = 1");
			assertTrue(rs.next());
			assertEquals("Ivan", rs.getString(1).trim());
			assertEquals("PDS-1", rs.getString(2).trim());
			// The year enrolment must hold study element 10 and the tuition debt of 500, of type
			// 'Z'.
			rs = s.executeQuery("SELECT g.sifSmjer, z.vrTran, z.iznDuguje FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
					+ "JOIN evidSkolarina z ON z.sifUpGod = u.sifUpGod WHERE u.JMBAG = '0001000001' AND u.akGodina = 2025");
			assertTrue(rs.next());
			assertEquals(10, rs.getInt(1));
			assertEquals("Z", rs.getString(2).trim());
			assertEquals(500, rs.getBigDecimal(3).intValue());
			// Payments in the order they were recorded: the first of 200 untouched, the 100
			// reversed today with the typed reason, and the 150 that replaced it, still standing
			// after the refused deletion.
			rs = s.executeQuery("SELECT iznPotrazuje, oznStorno, datStorno, komentarStorno FROM evidSkolarina "
					+ "WHERE JMBAG = '0001000001' AND vrTran = 'U' ORDER BY sifTran");
			assertTrue(rs.next());
			assertEquals("200.00 N", rs.getString(1) + " " + rs.getString(2).trim());
			assertTrue(rs.next());
			assertEquals("100.00 D " + LocalDate.now() + " Pogre\u0161an iznos", rs.getString(1) + " " + rs.getString(2).trim() + " "
					+ rs.getString(3) + " " + rs.getString(4).trim());
			assertTrue(rs.next());
			assertEquals("150.00 N", rs.getString(1) + " " + rs.getString(2).trim());
			// Uses the row helper of IsvuPDSRjesenjaUpisTest, which joins a row's values with
			// spaces. The first student's meal enrolment is checked here.
			assertEquals("1 -1 1 N 1 P", IsvuPDSRjesenjaUpisTest.row(s, "SELECT godinaKojuUpisuje, pravoPrehrane, rbrUpisa, "
					+ "oznakaPlacanja, sifIndikatoraUpisa, sifStudija FROM upisGodineP WHERE JMBAG = '0001000001'"));
			rs = s.executeQuery("SELECT sifRazlogPrekid, datumPoc FROM prekid WHERE JMBAG = '0001000002' AND akGodina = 2025");
			assertTrue(rs.next());
			// The date typed in day.month.year form reads back from the table in ISO form.
			assertEquals("2026-03-01", rs.getString(2));
			rs = s.executeQuery("SELECT rbrPotvrda, ispisPotvrdaBezPristojbe FROM izdanaPotvrda WHERE JMBAG = '0001000001' AND sifPotvrda = 1");
			assertTrue(rs.next());
			// The note that the certificate was issued without the fee.
			assertEquals("D", rs.getString(2).trim());
			assertEquals("2025 hr D 1", IsvuPDSRjesenjaUpisTest.row(s, "SELECT akGodina, oznJezik, probnaPotvrda, sifStatusZahtjevEPotvrda "
					+ "FROM zahtjevIzdavanjeEPotvrda WHERE JMBAG = '0001000001' AND sifPotvrda = 2"));
			// The newest file is taken, so a PDF from an earlier print in the same folder cannot
			// be read instead.
			String tekst = new PdfTextExtractor(new PdfReader(newest("potvrda").getPath())).getTextFromPage(1);
			assertTrue(tekst.contains("Ivan Horvat") && tekst.contains("JMBAG 0001000001")
					&& tekst.contains("Doktorski studij kemije") && tekst.contains("Broj potvrde: 1"), tekst);
			// a machine without a browser cannot show the certificate; anything else is a fault
			messages.removeIf(m -> m.contains("preglednik"));
			// the index label went to the printer, which the machine lacks (without a label a notice says none is printed)
			assertTrue(messages.removeIf(m -> m.contains("No print service found")), messages.toString());
			// removeIf returns whether something was removed, so each expected message must have
			// occurred at least once.
			assertTrue(messages.removeIf(m -> m.contains("Evidentiran je zahtjev")), messages.toString());
			// the reversal of the last payment refused
			assertTrue(messages.removeIf(m -> m.contains("suma povrata bude ve\u0107a od ukupne sume uplata")), messages.toString());
			// Whatever is left is a dialog no step expected.
			assertEquals(List.of(), messages);
		} finally {
			// Restored in the reverse order of setup, so later tests in the same JVM see the state
			// they started from.
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
			System.setProperty("java.io.tmpdir", tmp);
		}
	}

	@Test
	void theGeneralDataListPassedAndFailedCourses() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "referada").createStatement();
			// Only the rows this screen reads: one student, courses 101 and 102, and one year
			// enrolment.
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer) VALUES (1, 10, 'Doktorski studij kemije')");
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('0001000001', 'Ivan', 'Horvat', 1)");
			s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU) VALUES ('0001000001', 1)");
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, sifVU, ECTSBod) VALUES (101, 'Matematika', 1, 6), (102, 'Fizika', 1, 5)");
			// 30 hours for course 101's only component, the figure the passed list shows.
			s.executeUpdate("INSERT INTO optKompIzvPred (rbrKompIzvPred, oznVrNast, rbrIzvedba, sifPred, satiUkupno) VALUES (1, 'P', 1, 101, '30')");
			s.executeUpdate("INSERT INTO statUpPred VALUES (3, 'odslu\u0161an')");
			s.executeUpdate("INSERT INTO ocjena (sifOcjena, kratOcjena, oznProlaz, nazOcjena) VALUES (5, '5', 'D', 'izvrstan')");
			s.executeUpdate("INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina) VALUES (0, '0001000001', 1, 'N', 2025, 1)");
			// The join of the one enrolment with both courses gives two course rows: 101 with
			// status 4 and 102 with status 3.
			s.executeUpdate("INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, sifStatUpPred, sifVU, sifSmjer) "
					+ "SELECT sifUpGod, sifPred, 1, 1, CASE WHEN sifPred = 101 THEN 4 ELSE 3 END, 1, 10 FROM upisGodine, pred");
			// An oral grade of 5, which the grade table marks as passing, so only course 101
			// counts as passed.
			s.executeUpdate("INSERT INTO ispit (JMBAG, sifPred, datumRok, sifVU, sifOcjenaUsmeni) VALUES ('0001000001', 101, '2026-02-01', 1, 5)");
			ApplicationContext.setApplicationName(IsvuPDS.APP_NAME);
			SwingUtilities.invokeAndWait(() -> {
				Pds pds = new Pds();
				new TemUstanovaTreeDialog(pds);
				ClassicFormFrame opci = open(pds, IsvuPDS.STUDALLINFO_MENU, IsvuPDS.STUDALLINFO_NAME);
				dohvati((ClassicForm) opci.getDefaultForm(), "F.JMBAG", "0001000001");
				GridForm polozeni = (GridForm) opci.getForm("polozPredTempLista");
				// One passed course, with its hours and grade. In the summary by year, 2025 shows
				// one course and its 6 ECTS credits, and course 102 appears among those not
				// passed.
				assertEquals(1, polozeni.getRowCount());
				assertEquals("101 30 5", cell(polozeni, "F.sifPred", 0) + " " + cell(polozeni, "F.satiUkupno", 0) + " " + cell(polozeni, "F.kratOcjena", 0));
				GridForm poGodini = (GridForm) opci.getForm("polozenoUAkGodTempLista");
				assertEquals("2025 1 6.0", cell(poGodini, "F.akGodina", 0) + " " + cell(poGodini, "F.predUAkGod", 0) + " "
						+ cell(poGodini, "F.ectsUAKGod", 0));
				assertEquals("102", cell((GridForm) opci.getForm("nepolozPredTempLista"), "F.sifPred", 0));
				pds.dispose();
			});
		} finally {
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	@Test
	void aCourseOfAStayIsEnrolledInTheYearsEnrolment() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				// Every dialog is recorded by its trimmed text, not its title, and closed. The
				// test expects exactly one.
				messages.add(text(((WindowEvent) e).getWindow()).trim());
				SwingUtilities.invokeLater(((WindowEvent) e).getWindow()::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "referada").createStatement();
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer) VALUES (1, 10, 'Doktorski studij kemije')");
			s.executeUpdate("INSERT INTO orgJed (sifOrgJed, nazOrgJed) VALUES (2, 'Partnersko sveu\u010dili\u0161te')");
			s.executeUpdate("INSERT INTO rbrElUstNast VALUES ('S', 1, '1. semestar', 1)");
			s.executeUpdate("INSERT INTO stud (JMBAG, imeStud, prezStud, sifVU) VALUES ('0001000001', 'Ivan', 'Horvat', 1)");
			s.executeUpdate("INSERT INTO studVU (JMBAG, sifVU) VALUES ('0001000001', 1)");
			s.executeUpdate("INSERT INTO studStudijVU (JMBAG, sifVU, paralelniStudij) VALUES ('0001000001', 1, 'N')");
			s.executeUpdate("INSERT INTO pred (sifPred, nazPred, sifVU) VALUES (101, 'Matematika', 1)");
			s.executeUpdate("INSERT INTO izvPred (sifPred, rbrIzvedba) VALUES (101, 1)");
			s.executeUpdate("INSERT INTO kompIzvPred (sifPred, rbrIzvedba, rbrKompIzvPred, ECTSBod) VALUES (101, 1, 1, 6)");
			// The year enrolment of the stay's year, 2025, that the new course is to be added to.
			s.executeUpdate("INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina) VALUES (0, '0001000001', 1, 'N', 2025, 1)");
			s.executeUpdate("INSERT INTO programLL (sifProgramLL, nazProgramLL) VALUES (1, 'Erasmus')");
			s.executeUpdate("INSERT INTO studBoravakIzvanMatVU (JMBAG, sifVU, paralelniStudij, rbrBoravak, sifOrgJedPartner, sifProgramLL) "
					+ "VALUES ('0001000001', 1, 'N', 1, 2, 1)");
			// The stay covers semester 1 of that year, which becomes the semester the enrolled
			// course is attended in.
			s.executeUpdate("INSERT INTO studPeriodBoravakIzvanMatVU (akGodina, rbrElustNast, JMBAG, oznElUstNast, paralelniStudij, sifVU, rbrBoravak) "
					+ "VALUES (2025, 1, '0001000001', 'S', 'N', 1, 1)");
			s.executeUpdate("INSERT INTO studLA (JMBAG, akGodina, oznElUstNast, paralelniStudij, rbrBoravak, rbrElustNast, sifOrgJedLA, sifVU) "
					+ "VALUES ('0001000001', 2025, 'S', 'N', 1, 1, 2, 1)");
			ApplicationContext.setApplicationName(IsvuPDS.APP_NAME);
			SwingUtilities.invokeAndWait(() -> {
				Pds pds = new Pds();
				new TemUstanovaTreeDialog(pds);
				ClassicFormFrame boravak = open(pds, IsvuPDS.STUDBORAVAKIZVANMATVU_MENU, IsvuPDS.STUDBORAVAKIZVANMATVU_NAME);
				dohvati((ClassicForm) boravak.getDefaultForm(), "F.JMBAG", "0001000001");
				GridForm predmeti = (GridForm) boravak.getForm("studPredIzvanMatVULista");
				// Gives the course grid the focus so that Unesi adds a row to it and not to the
				// stay.
				predmeti.setLastFocusedComponent();
				predmeti.executeAction("Unesi (F8)");
				predmeti.setValue(predmeti.getFormField("F.sifPred"), 101);
				predmeti.setValue(predmeti.getFormField("F.sifSmjer"), 10);
				predmeti.executeAction("Prihvati (F10)");
				pds.dispose();
			});
			// The join proves that the stay's course names the enrolment that holds the course,
			// with semester 1 and the 6 credits of its component. The recorded messages are the
			// failure text.
			assertEquals("101 1 6.0", IsvuPDSRjesenjaUpisTest.row(s, "SELECT p.sifPred, p.rbrElUstNastSlusa, p.ECTSBod FROM upPred p "
					+ "JOIN studPredIzvanMatVU b ON b.sifUpGod = p.sifUpGod AND b.sifPred = p.sifPred"), messages.toString());
			assertEquals(1, messages.size());
			// The one dialog is the notice that the course was also added to the student's
			// enrolled courses.
			assertTrue(messages.get(0).contains("je dodan i u studentovu listu upisanih predmeta"), messages.get(0));
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	@Test
	void theCertificatesIssuedInTheYearAreCountedAgainstThoseAllowed() throws Exception {
		String home = System.setProperty("user.home", dir.toString());
		List<String> messages = new ArrayList<>();
		AWTEventListener dialogs = e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
				// Here only the title of each dialog is recorded; the test requires none to have
				// opened.
				messages.add(((JDialog) ((WindowEvent) e).getWindow()).getTitle());
				SwingUtilities.invokeLater(((WindowEvent) e).getWindow()::dispose);
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Statement s = StandaloneInformixConnectionTest.signIn(dir, "referada").createStatement();
			for (String sql : new String[] {
					"INSERT INTO smjer (sifVU, sifSmjer, nazSmjer, nacinIzvedbe) VALUES (1, 10, 'Doktorski studij kemije', 'R')",
					"INSERT INTO stud (JMBAG, imeStud, prezStud) VALUES ('0001000001', 'Ivan', 'Horvat')",
					"INSERT INTO studVU (JMBAG, sifVU) VALUES ('0001000001', 1)",
					"INSERT INTO studStudijVU (JMBAG, sifVU, paralelniStudij) VALUES ('0001000001', 1, 'N')",
					"INSERT INTO studStudijVUPDS (JMBAG, sifVU, paralelniStudij) VALUES ('0001000001', 1, 'N')",
					"INSERT INTO upisGodine (sifUpGod, JMBAG, sifVU, paralelniStudij, akGodina, nastGodina) VALUES (1, '0001000001', 1, 'N', 2025, 1)",
					"INSERT INTO upGodSmjer (sifUpGod, sifVU, sifSmjer) VALUES (1, 1, 10)",
					"INSERT INTO potvrda VALUES (1, 'Potvrda o upisu', 'D', 'N')",
					"INSERT INTO potvrdaVU VALUES (1, 1, 'D', 'D')",
					"INSERT INTO svrhaPotvrde VALUES (3, 'Zdravstveno osiguranje', 'D')",
					// three a year allowed for the purpose, and two issued to the student this year
					"INSERT INTO svrhaPotvrdeVU (sifPotvrda, sifSvrhaPotvrde, sifVU, dozvBroj) VALUES (1, 3, 1, '3')",
					"INSERT INTO izdanaPotvrda (JMBAG, akGodina, oznJezik, paralelniStudij, rbrPotvrda, sifPotvrda, sifSvrhaPotvrde, sifVU) "
							+ "VALUES ('0001000001', 2025, 'hr', 'N', '1', 1, 3, 1), ('0001000001', 2025, 'hr', 'N', '2', 1, 3, 1)" }) {
				s.executeUpdate(sql);
			}
			ApplicationContext.setApplicationName(IsvuPDS.APP_NAME);
			SwingUtilities.invokeAndWait(() -> {
				Pds pds = new Pds();
				new TemUstanovaTreeDialog(pds);
				ClassicForm potvrda = (ClassicForm) open(pds, IsvuPDS.IZDANAPOTVRDA_TMP_MENU, IsvuPDS.IZDANAPOTVRDA_TMP_NAME).getDefaultForm();
				potvrda.executeAction("Unesi (F8)");
				type(potvrda, "F.JMBAG", "0001000001");
				type(potvrda, "F.sifPotvrda", "1");
				type(potvrda, "F.sifSvrhaPotvrde", "3");
				// Typing into the next field leaves the purpose field, which fills the counts of
				// that purpose's certificates.
				type(potvrda, "F.dopunskiTekst", "");
				// Two issued this year for purpose 3, out of the three allowed: "2 / 3".
				assertEquals("2 / 3", value(potvrda, "F.cntPotrosio") + " / " + value(potvrda, "F.cntUkupno"));
				pds.dispose();
			});
			assertEquals(List.of(), messages);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}

	/** the menu entry's screen, opened as a click on it opens it */
	static ClassicFormFrame open(IsvuPDS pds, String menuEntry, String name) {
		// The menus are enabled first so that the item's click fires and opens the screen.
		pds.setEnabledMenus(true);
		pds.getMenuItem(menuEntry).doClick();
		// The screen is looked up by name among the application's children. If the click did not
		// open it, the cast gets null.
		return (ClassicFormFrame) pds.getChild(name);
	}

	/** a new student with OIB, date of birth and name, saved (Unesi, Prihvati) */
	static void noviStudent(ClassicForm form, String oib, String datRodj, String ime, String prezime) {
		form.executeAction("Unesi (F8)");
		type(form, "F.OIB", oib);
		type(form, "F.datRodj", datRodj);
		type(form, "F.imeStud", ime);
		type(form, "F.prezStud", prezime);
		// Saving generates the JMBAG that the callers read back from the form.
		form.executeAction("Prihvati (F10)");
	}

	/**
	 * the student's year enrolment with the index type, the summer semester given and the winter one before it,
	 * then the element of the study in the grid the screen opens for it
	 */
	static void upisGodine(ClassicFormFrame frame, String jmbag, String ljeto) {
		// Without a basis of financing, so the indicator and the basis are left to the screen.
		upisGodine(frame, jmbag, ljeto, null);
	}

	/** the same, with the first enrolment's indicator and the basis of financing, when given */
	static void upisGodine(ClassicFormFrame frame, String jmbag, String ljeto, String temeljFin) {
		ClassicForm upisniList = (ClassicForm) frame.getDefaultForm();
		upisniList.executeAction("Unesi (F8)");
		type(upisniList, "F.JMBAG", jmbag);
		if (temeljFin != null) {
			type(upisniList, "F.sifIndUpis", "1");
			type(upisniList, "F.sifTemeljFin", temeljFin);
		}
		type(upisniList, "F.oznTipIndeks", "P");
		// The winter semester is the one before the summer semester given: "2" types "1".
		type(upisniList, "F.rbrElUstNastZima", String.valueOf(Integer.parseInt(ljeto) - 1));
		type(upisniList, "F.rbrElUstNastLjeto", ljeto);
		upisniList.executeAction("Prihvati (F10)");
		// Saving the enrolment opens the grid of its study elements, which is given element 10 and
		// saved in its turn.
		GridForm elementi = (GridForm) frame.getForm("upGodSmjerLista");
		elementi.setValue(elementi.getFormField("F.sifSmjer"), "10");
		elementi.executeAction("Prihvati (F10)");
	}

	/** a payment of the amount, a new row of the tuition list (Unesi, Prihvati) */
	static void uplata(GridForm lista, String iznos) {
		// Focus goes to the list first so that Unesi adds a tuition row and not a head.
		lista.setLastFocusedComponent();
		lista.executeAction("Unesi (F8)");
		lista.setValue(lista.getFormField("F.vrTran"), "U");
		lista.setValue(lista.getFormField("F.iznPotrazuje"), new BigDecimal(iznos));
		lista.executeAction("Prihvati (F10)");
	}

	static String cell(GridForm grid, String field, int row) {
		// String.valueOf turns an empty cell into "null", so a missing value fails as text.
		return String.valueOf(grid.getValue(grid.getFormField(field), row)).trim();
	}

	/** the query of one value, as Dohvati (F7), the value typed and Prihvati (F10) run it */
	static void dohvati(ClassicForm form, String field, String value) {
		form.executeAction("Dohvati (F7)");
		// The value is set without moving the focus, since a query needs only the key.
		form.getFormField(field).setRawValue(value);
		form.executeAction("Prihvati (F10)");
	}

	/** a click into the field (leaving the one before, as the form checks it) and the text typed there */
	static void type(ClassicForm form, String field, String text) {
		// Moving focus as a mouse click would leaves the previous field, so the form runs its
		// check and fills derived fields before this one gets its text.
		form.moveFocusByMouse(form.getFormField(field));
		form.getFormField(field).setRawValue(text);
	}

	static String value(ClassicForm form, String field) {
		// Trimmed, since the fields hold padded values.
		return String.valueOf(form.getFormField(field).getRawValue()).trim();
	}

	/** the texts of a dialog */
	static String text(Container c) {
		// Collects text depth first, in component order, each piece followed by a space. A
		// container that is itself a text component or label contributes its own text and then its
		// children's.
		StringBuilder b = new StringBuilder();
		for (Component k : c.getComponents()) {
			if (k instanceof JTextComponent) b.append(((JTextComponent) k).getText()).append(' ');
			if (k instanceof javax.swing.JLabel) b.append(((javax.swing.JLabel) k).getText()).append(' ');
			if (k instanceof Container) b.append(text((Container) k));
		}
		return b.toString();
	}

	/** the first component of the kind in a container (with the text, for a button) */
	static <T extends Component> T first(Container c, Class<T> kind, String... text) {
		for (Component k : c.getComponents()) {
			// A text is compared only when one is given, and then the component is cast to
			// AbstractButton, so a text may be passed only when the kind is a button.
			if (kind.isInstance(k) && (text.length == 0 || text[0].equals(((AbstractButton) k).getText()))) return kind.cast(k);
			// Searches depth first, so the first match in component order wins, even inside a
			// nested panel.
			T t = k instanceof Container ? first((Container) k, kind, text) : null;
			if (t != null) return t;
		}
		// null when no component matches, which makes the callers' chained calls fail.
		return null;
	}

	/** the newest file of the temporary folder whose name starts so */
	static File newest(String prefix) {
		File newest = null;
		// With >=, a file with the same modification time that comes later in the listing replaces
		// the one found earlier.
		for (File f : new File(System.getProperty("java.io.tmpdir")).listFiles()) {
			if (f.getName().startsWith(prefix) && (newest == null || f.lastModified() >= newest.lastModified())) newest = f;
		}
		// null when no file has the prefix.
		return newest;
	}
}
