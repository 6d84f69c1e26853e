/*
 * Checks the review PDF that the study-programme supplement produces. Two programmes and their
 * supplement rows are inserted, and the supplement frame is opened on the Swing event thread. The
 * fetch and accept actions are run on its form, and the private createReport builds the XML
 * document for that form. The XML goes through the review stylesheet into XSL-FO and is rendered
 * to PDF by FOP. The extracted page text must hold the name, issuer and requirements of both rows,
 * and user.home and the look and feel are put back afterwards.
 */
package isvu.app.standalone.gui.report.nasprog;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.xml.XMLServices;
import hr.fer.zpm.xml.fop.FOPServices;

import isvu.app.standalone.gui.IsvuZavodska;
import isvu.app.standalone.gui.form.basic.SupplementSmjerForm;
import isvu.app.standalone.gui.frame.nasprog.SupplementSmjerMDFrame;
import isvu.util.ResourceManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/**
 * Nastavni program, "Dodatni podaci za Dopunsku ispravu o studiju", Recenzija (svi dohvaćeni
 * zapisi): the PDF that FOP makes of the review holds the supplement data of each row fetched.
 */
class SupplementSmjerRecenzijaTest {

	@TempDir
	Path dir;

	@Test
	void theReviewHoldsTheRowsItWasGiven() throws Exception {
		// setProperty returns the previous value, kept in home so the finally block can put it
		// back; for the length of the test user.home points at the temporary directory.
		String home = System.setProperty("user.home", dir.toString());
		// Saved so the finally block can restore it and a look and feel set while the GUI is
		// initialised does not outlast this test.
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			// The same connection is used for the inserts below and is handed to IsvuZavodska, so
			// the frame sees the rows written here.
			Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
			Statement s = conn.createStatement();
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer) VALUES (1, 10, 'Fizika')");
			s.executeUpdate("INSERT INTO smjer (sifVU, sifSmjer, nazSmjer) VALUES (1, 11, 'Kemija')");
			s.executeUpdate("INSERT INTO supplementSmjer (sifVU, sifSmjer, oznJezik, izdajeInstNaziv, zahtjeviStudija)"
					+ " VALUES (1, 10, 'hr', 'Prirodoslovni', 'Seminar')");
			s.executeUpdate("INSERT INTO supplementSmjer (sifVU, sifSmjer, oznJezik, izdajeInstNaziv, zahtjeviStudija)"
					+ " VALUES (1, 11, 'hr', 'Kemijski', 'Obrana')");
			// A one-element array lets the lambda running on the event thread hand the document
			// back, since a local variable cannot be assigned from inside a lambda.
			Document[] xml = new Document[1];
			// invokeAndWait blocks until the block has run on the event dispatch thread, so xml[0]
			// is set before the transformation below; an exception thrown inside comes back
			// wrapped in InvocationTargetException.
			SwingUtilities.invokeAndWait(() -> {
				IsvuZavodska zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
				SupplementSmjerMDFrame frame = (SupplementSmjerMDFrame) zav.instantiateChild("supplementSmjer",
						"Dodatni podaci za Dopunsku ispravu o studiju", SupplementSmjerMDFrame.class.getName(), null, false);
				ClassicForm form = (ClassicForm) frame.getDefaultForm();
				// Fetch has to run before accept, so the form holds both inserted rows when it is
				// passed to createReport.
				form.executeAction("Dohvati (F7)");
				form.executeAction("Prihvati (F10)");
				try {
					// the document the Recenzija action hands to FOP, before the browser shows it
					Method createReport = SupplementSmjerRecenzija.class.getDeclaredMethod("createReport", boolean.class,
							SupplementSmjerForm.class, LongJobThread.class, boolean.class);
					// createReport is not accessible from this class, so access is opened before
					// the call; the arguments below follow the parameter types looked up above:
					// false, the form, no progress thread, true.
					createReport.setAccessible(true);
					// The null receiver works only because createReport is static; invoke would
					// throw for an instance method.
					xml[0] = (Document) createReport.invoke(null, false, form, null, true);
				} catch (Exception e) {
					// Runnable cannot throw checked reflection exceptions, so they are wrapped and
					// travel back through invokeAndWait.
					throw new RuntimeException(e);
				}
				// The window is disposed on the event thread once the document has been built,
				// before control returns to the test thread.
				zav.dispose();
			});
			Document fo = XMLServices.transform(xml[0],
					XMLServices.loadXMLDocument(ResourceManager.getDefaultXSLTStream("nasprog/supplementRecenzija.xsl")));
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			// FOP writes the PDF into memory, so no file is left behind and the bytes go straight
			// to PdfReader.
			FOPServices.createPDF(fo, pdf);
			PdfReader reader = new PdfReader(pdf.toByteArray());
			StringBuilder tekst = new StringBuilder();
			// PdfReader numbers pages from 1, hence the inclusive range up to getNumberOfPages.
			for (int i = 1; i <= reader.getNumberOfPages(); i++) {
				tekst.append(new PdfTextExtractor(reader).getTextFromPage(i));
			}
			// Each row is checked on its own, so losing either row fails; the whole extracted text
			// is the failure message, which shows what was actually printed.
			assertTrue(tekst.indexOf("Fizika") >= 0 && tekst.indexOf("Prirodoslovni") >= 0
					&& tekst.indexOf("Seminar") >= 0, tekst.toString());
			assertTrue(tekst.indexOf("Kemija") >= 0 && tekst.indexOf("Kemijski") >= 0
					&& tekst.indexOf("Obrana") >= 0, tekst.toString());
		} finally {
			// Restored even when the test fails, so later tests see the original look and feel and
			// home directory.
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
		}
	}
}
