/*
 * Exercises menu items that start a job rather than open a screen. Most of the work is driven from
 * the test thread: an item or button is clicked through invokeLater, then waitFor polls the event
 * thread until the expected window shows. The test picks files in the file choosers, then reads
 * the results from the database, from the written RTF or from a report page painted into a PDF and
 * parsed back to text. Each test signs in afresh with user.home in a temporary directory and sets
 * the institution in Globals.temUstanova. Afterwards every window is disposed and user.home and
 * the look and feel are restored.
 */
package isvu.app.standalone.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.report.dozvole.rtf.GenerirajDozvoleReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.HTMLCalendarViewer;

import inetsoft.report.PreviewView;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JViewport;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The menu items that start an action rather than a screen, each with input of its own: Zavodska's
 * "Kalendar" and "Unos podataka o oslobođenju od dijela ispita iz XML-a" from its menu,
 * Koordinator's "Izvještaj o dozvolama djelatnika" (the report its menu item makes) and PDS's
 * "Učitavanje podataka o uplatama školarina iz XML-a".
 */
class MenuActionsTest {

	/**
	 * A fresh directory for each test; it becomes user.home and is passed to signIn.
	 */
	@TempDir
	Path dir;

	private String home;
	private LookAndFeel lookAndFeel;
	private Connection conn;
	private IsvuZavodska zav;
	/**
	 * JUnit makes a new instance for each test, so pds starts null in each one and loadUplate sets
	 * up its fixture once per test.
	 */
	private IsvuPDS pds;

	@BeforeEach
	void signIn() throws Exception {
		home = System.setProperty("user.home", dir.toString());
		lookAndFeel = UIManager.getLookAndFeel();
		GUIApplicationContext.initGUI();
		conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
		// Unit 1 matches sifOrgJed in the calendar row and the trailing _1 of the permits report's
		// file name.
		Globals.temUstanova.sifOrgJed.setValue(1);
		Globals.temUstanova.nazOrgJed.setValue("Ogledna ustanova");
	}

	@AfterEach
	void close() throws Exception {
		// Window.getWindows also returns hidden windows; disposing them all on the event thread
		// keeps one test's dialogs and frames out of the next.
		EventQueue.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
		UIManager.setLookAndFeel(lookAndFeel);
		System.setProperty("user.home", home);
	}

	@Test
	void kalendarShowsTheInstitutionsYear() throws Exception {
		// the academic year the menu item shows: that of the day 92 days from today
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 92);
		// For example, 92 days on from mid-June is mid-September of the same year, so akGod is
		// that year minus one; from October on it lands in the next calendar year, so akGod is the
		// current year.
		int akGod = cal.get(Calendar.YEAR) - 1;
		Statement s = conn.createStatement();
		s.executeUpdate("INSERT INTO vrDan (sifVrDan, opisVrDan, oznRadni, prioritetPrikaza, fgColor, bgColor) VALUES (2, 'Dan ustanove', 'N', '1', 'ff0000', 'ffffff')");
		// A day of kind 2 at unit 1 in year akGod, whose description the page must show.
		s.executeUpdate("INSERT INTO danGeneralno (akGodina, sifOrgJed, sifVrDan, datumOd) VALUES (" + akGod + ", 1, 2, '03.11." + akGod + "')");

		click(zavodska().getMenuItem("Kalendar"));
		// the page loads in the background, part by part, once the calendar is written
		waitFor("the calendar with the institution's day and year", () -> {
			Window w = showing(HTMLCalendarViewer.class);
			String text = w == null || all(w, JEditorPane.class).isEmpty() ? "" : all(w, JEditorPane.class).get(0).getText();
			// Returning null keeps polling; the text is returned once it has both the day's
			// description and the year after akGod.
			return text.contains("Dan ustanove") && text.contains(String.valueOf(akGod + 1)) ? text : null;
		});
	}

	@Test
	void oslobodjenjaAreReadFromXml() throws Exception {
		// The DTD's file URL is used both in the DOCTYPE and in the loadOslobDioIspitXML.dtdURL
		// property, so the load reads its DTD from the temporary directory.
		Path dtd = dir.resolve("oslobDioIspit.dtd");
		Files.writeString(dtd, "<!ELEMENT oslobDioIspiti (oslobDioIspit*)>\n"
				+ "<!ELEMENT oslobDioIspit (JMBAG, akGodina, oznVrOslob, sifPred, kratOcjenaZaVU, datumAktiviranja)>\n"
				+ "<!ELEMENT JMBAG (#PCDATA)> <!ELEMENT akGodina (#PCDATA)> <!ELEMENT oznVrOslob (#PCDATA)>\n"
				+ "<!ELEMENT sifPred (#PCDATA)> <!ELEMENT kratOcjenaZaVU (#PCDATA)> <!ELEMENT datumAktiviranja (#PCDATA)>\n");
		String url = dtd.toUri().toString();
		File xml = dir.resolve("oslobodjenja.xml").toFile();
		Files.writeString(xml.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<!DOCTYPE oslobDioIspiti SYSTEM \"" + url + "\">\n<oslobDioIspiti>\n"
				+ "<oslobDioIspit><JMBAG>0036000001</JMBAG><akGodina>2024</akGodina><oznVrOslob>P</oznVrOslob>"
				+ "<sifPred>77</sifPred><kratOcjenaZaVU>5</kratOcjenaZaVU><datumAktiviranja>01.02.2025</datumAktiviranja></oslobDioIspit>\n"
				+ "</oslobDioIspiti>\n", StandardCharsets.UTF_8);
		Statement s = conn.createStatement();
		s.executeUpdate("UPDATE _property SET propertyValue = '" + url + "' WHERE propertyName = 'loadOslobDioIspitXML.dtdURL'");
		// With grade kind B set for the institution, the XML's kratOcjenaZaVU 5 is expected to
		// resolve to grade 15, the '5' of that kind, as the assertion below shows.
		s.executeUpdate("UPDATE paramVU SET oznVrstaOcjena = 'B' WHERE sifVU = 1");
		s.executeUpdate("INSERT INTO ocjena (sifOcjena, kratOcjena, oznVrstaOcjena, oznProlaz) VALUES (15, '5', 'B', 'D')");

		click(zavodska().getMenuItem("Unos podataka o oslobođenju od dijela ispita iz XML-a"));
		choose(xml);
		// The load ends with a Zatvori button, which the test waits for and presses.
		click(waitFor("the end of the load", () -> button("Zatvori")));

		ResultSet rs = s.executeQuery("SELECT sifVU, JMBAG, akGodina, oznVrOslob, sifPred, sifOcjena, datumAktiviranja FROM oslobDioIspit2");
		assertTrue(rs.next());
		// trim removes any padding on the string columns. sifVU 1 is not in the XML, so it comes
		// from the signed-in institution.
		assertEquals("1 0036000001 2024 P 77 15 2025-02-01", rs.getInt(1) + " " + rs.getString(2).trim() + " " + rs.getInt(3) + " "
				+ rs.getString(4).trim() + " " + rs.getInt(5) + " " + rs.getInt(6) + " " + rs.getDate(7));
	}

	@Test
	void dozvoleReportIsWritten() throws Exception {
		// a person of the institution with a function, as "Dodavanje funkcija za djelatnika" shows it
		Statement s = conn.createStatement();
		s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba) VALUES ('00001', 'Ivo', 'Ivic')");
		s.executeUpdate("INSERT INTO osobaUst (oznOsoba, sifUstanova, aktivna) VALUES ('00001', 1, 'D')");
		s.executeUpdate("INSERT INTO CPFunkcijaUISVU (sifFunkcijaUISVU, opisFunkcijaUISVU, javnaFunkcijaUISVU) VALUES (7, 'Referada', 'D')");
		s.executeUpdate("INSERT INTO cPOsobaUstFunkcijaTrazena (sifOrgJed, oznOsoba, sifFunkcijaUISVU) VALUES (1, '00001', 7)");
		// The report is started through its constructor, posted with invokeLater so that the test
		// thread is free to answer the file chooser it opens. A failure there is rethrown on the
		// event thread.
		EventQueue.invokeLater(() -> {
			try {
				new GenerirajDozvoleReport();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		// A directory is chosen; the file name ends in _1 for unit 1, set in signIn.
		choose(dir.toFile());
		File rtf = dir.resolve("DozvoleDjelatnika_1.rtf").toFile();
		// The report counts as written only when the file is non-empty and no message dialog is
		// showing.
		waitFor("the report", () -> rtf.length() > 0 && messages().isEmpty() ? rtf : null);
		// ISO-8859-1 maps every byte to one character, so the RTF's ASCII markup and text read
		// unchanged.
		String text = Files.readString(rtf.toPath(), StandardCharsets.ISO_8859_1);
		assertTrue(text.startsWith("{\\rtf"), text);
		assertTrue(text.contains("Ivo Ivic"), text);
		// the person's active employment at the institution (osobaUst, as vOsobaUstPub shows it)
		assertFalse(text.contains("Nema aktivno zaposlenje"), text);
		assertEquals(List.of(), messages());
	}

	@Test
	void uplateAreRecordedAgainstTheirDebtsAndReported() throws Exception {
		// Two payments: one against the reference of the 300 charge that loadUplate inserts, and
		// one against a reference with no charge.
		loadUplate("0036000001-1", "150.00", "0036000099-9", "20.00");

		// the failed payment with its reason, then the one recorded, with its student (the PDF's code page has no č)
		String report = report().replace('\n', ' ');
		assertTrue(report.contains("Pogreške pri uitavanju uplata Poziv na broj: 0036000099-9 Iznos uplate: 20.00 "
				+ "Datum uplate: 15.10.2024 JMBAG: Ime i prezime:   Opis pogreške: Ne postoji zaduženje školarine s tim pozivom na broj. "
				+ "Ispravno uitane uplate Poziv na broj: 0036000001-1 Iznos uplate: 150.00 Datum uplate: 15.10.2024 "
				+ "JMBAG: 0036000001 Ime i prezime: Ana Horvat "), report);
		// The matched payment is recorded as a 'U' row crediting 150.00 to the student.
		ResultSet rs = conn.createStatement().executeQuery("SELECT JMBAG, iznPotrazuje FROM evidSkolarina WHERE vrTran = 'U'");
		assertTrue(rs.next());
		assertEquals("0036000001 150.00", rs.getString(1).trim() + " " + rs.getBigDecimal(2));
	}

	@Test
	void aBadAmountAfterAGoodLoadGetsItsOwnMessage() throws Exception {
		// The first load is completed and its report closed, so the second starts with no window
		// left open.
		loadUplate("0036000001-1", "150.00");
		report();
		// no payment of this load is open when its amount is refused, so no rollback is due
		loadUplate("0036000001-1", "150,50");
		// The whole message expected as the only one showing.
		String poruka = "Učitavanje podataka o uplatama školarina iz XML-a: posao je prekinut zbog pogreške.";
		// waitFor keeps polling while the list is empty, then returns it for the comparison.
		assertEquals(List.of(poruka), waitFor("the message", () -> messages().isEmpty() ? null : messages()));
	}

	/**
	 * Loads the payments (reference and amount, paid on 15.10.2024) through PDS's menu item, with the
	 * DTD it asks for; the student Ana Horvat owes tuition under the reference 0036000001-1
	 */
	private void loadUplate(String... uplate) throws Exception {
		Path dtd = dir.resolve("uplate.dtd");
		String url = dtd.toUri().toString();
		// On the first call of a test the DTD, its property, the student and a 300 charge under
		// the reference are set up and PDS is built once. A later call in the same test reuses
		// them and only writes a new XML over the old one.
		if (pds == null) {
			Files.writeString(dtd, "<!ELEMENT uplate (skolarinaZaStudenta*)>\n"
					+ "<!ELEMENT skolarinaZaStudenta (PNBOdobrenja, iznosUplate, datumUplate)>\n"
					+ "<!ELEMENT PNBOdobrenja (#PCDATA)> <!ELEMENT iznosUplate (#PCDATA)> <!ELEMENT datumUplate (#PCDATA)>\n");
			Statement s = conn.createStatement();
			s.executeUpdate("UPDATE _property SET propertyValue = '" + url + "' WHERE propertyName = 'loadUplataSkolarinaXML.dtdURL'");
			s.executeUpdate("INSERT INTO stud (JMBAG, prezStud, imeStud) VALUES ('0036000001', 'Horvat', 'Ana')");
			s.executeUpdate("INSERT INTO evidSkolarina (sifTran, sifVU, JMBAG, sifUpGod, akGodina, nastGodina, paralelniStudij, rbrTran, "
					+ "vrTran, datTran, brDokument, iznDuguje, oznKnjiz, oznStorno) "
					+ "VALUES (1, 1, '0036000001', 1, 2024, 1, 'N', 1, 'Z', '01.10.2024', '0036000001-1', 300, 'N', 'N')");
			EventQueue.invokeAndWait(() -> {
				pds = new IsvuPDS(conn, DbManager.getDefaultToolkit());
				pds.setEnabledMenus(true);
			});
		}
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE uplate SYSTEM \"" + url + "\">\n<uplate>\n");
		// Arguments come in pairs, reference then amount; an odd count throws
		// ArrayIndexOutOfBoundsException on uplate[i + 1].
		for (int i = 0; i < uplate.length; i += 2) {
			xml.append("<skolarinaZaStudenta><PNBOdobrenja>" + uplate[i] + "</PNBOdobrenja><iznosUplate>" + uplate[i + 1]
					+ "</iznosUplate><datumUplate>15.10.2024</datumUplate></skolarinaZaStudenta>\n");
		}
		File file = Files.writeString(dir.resolve("uplate.xml"), xml + "</uplate>\n").toFile();
		// The click is posted, so this returns at once and choose waits for the chooser the action
		// opens.
		click(pds.getMenuItem(IsvuPDS.SKOLARINALOADXML_MENU));
		choose(file);
	}

	/** the strings of the payments report's page, as it shows them after its notice (printed into a PDF) */
	private static String report() throws Exception {
		// Waits for any showing window with an option pane and checks that it is the report
		// notice. setValue then answers it, as the OK button would.
		JOptionPane notice = waitFor("the notice", () -> {
			Window w = showing(Window.class);
			List<JOptionPane> p = w == null ? List.of() : all(w, JOptionPane.class);
			return p.isEmpty() ? null : p.get(0);
		});
		assertTrue(String.valueOf(notice.getMessage()).startsWith("U izvješću se prikazaju podaci o obrađenim uplatama."),
				String.valueOf(notice.getMessage()));
		EventQueue.invokeLater(() -> notice.setValue(JOptionPane.OK_OPTION));
		// The page is the view of the first viewport in the preview window.
		JComponent page = (JComponent) waitFor("the report", () -> {
			Window w = showing(PreviewView.class);
			return w == null ? null : all(w, JViewport.class).get(0).getView();
		});
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The PDF page is as large in points as the component is in pixels, so the painted page
		// fits it exactly.
		Document pdf = new Document(new Rectangle(page.getWidth(), page.getHeight()));
		PdfWriter writer = PdfWriter.getInstance(pdf, out);
		pdf.open();
		Graphics2D g = writer.getDirectContent().createGraphics(page.getWidth(), page.getHeight());
		// The component is painted on the event thread into the PDF's Graphics2D.
		EventQueue.invokeAndWait(() -> page.paint(g));
		g.dispose();
		pdf.close();
		EventQueue.invokeAndWait(() -> SwingUtilities.getWindowAncestor(page).dispose());
		// The text shown by Tj operators is pulled from page 1's content read as Cp1252. Each
		// string goes on its own line, which the callers turn into spaces.
		Matcher m = Pattern.compile("\\((.*?)\\)\\s*Tj").matcher(new String(new PdfReader(out.toByteArray()).getPageContent(1), "Cp1252"));
		StringBuilder sb = new StringBuilder();
		while (m.find()) sb.append(m.group(1)).append('\n');
		return sb.toString();
	}

	private IsvuZavodska zavodska() throws Exception {
		EventQueue.invokeAndWait(() -> {
			// A new frame on every call, built on the event thread and kept in zav.
			zav = new IsvuZavodska(conn, DbManager.getDefaultToolkit());
			zav.setEnabledMenus(true);
		});
		return zav;
	}

	/** picks the file in the file chooser the action opens, as a user does */
	private static void choose(File file) throws Exception {
		JFileChooser chooser = waitFor("the file chooser", () -> {
			Window w = showing(Window.class);
			List<JFileChooser> c = w == null ? List.of() : all(w, JFileChooser.class);
			return c.isEmpty() ? null : c.get(0);
		});
		// Posted and not waited for; the test's next waitFor sees the result.
		EventQueue.invokeLater(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/** the texts of the message dialogs showing */
	private static List<String> messages() {
		// Only showing windows count, so disposed dialogs no longer contribute.
		List<String> list = new ArrayList<>();
		for (Window w : Window.getWindows()) {
			if (!w.isShowing()) continue;
			for (JOptionPane p : all(w, JOptionPane.class)) list.add(String.valueOf(p.getMessage()));
		}
		return list;
	}

	private static AbstractButton button(String text) {
		for (Window w : Window.getWindows()) {
			if (!w.isShowing()) continue;
			// The button itself must be showing, so a hidden button with the same text in a
			// showing window is skipped.
			for (AbstractButton b : all(w, AbstractButton.class)) if (text.equals(b.getText()) && b.isShowing()) return b;
		}
		return null;
	}

	private static Window showing(Class<?> kind) {
		Window found = null;
		// When several showing windows match, the last in getWindows order is kept.
		for (Window w : Window.getWindows()) if (w.isShowing() && kind.isInstance(w)) found = w;
		return found;
	}

	/**
	 * Searches depth-first; a matching container is added before the matches inside it.
	 */
	private static <T> List<T> all(Container c, Class<T> kind) {
		List<T> list = new ArrayList<>();
		for (Component x : c.getComponents()) {
			if (kind.isInstance(x)) list.add(kind.cast(x));
			if (x instanceof Container) list.addAll(all((Container) x, kind));
		}
		return list;
	}

	private static void click(AbstractButton b) {
		// Posted rather than run here, so a modal dialog opened by the click cannot block the test
		// thread.
		EventQueue.invokeLater(b::doClick);
	}

	private static <T> T onEdt(Supplier<T> probe) throws Exception {
		List<T> found = new ArrayList<>();
		// The probe runs on the event thread, where Swing state must be read; the list carries its
		// result out of the lambda.
		EventQueue.invokeAndWait(() -> found.add(probe.get()));
		return found.get(0);
	}

	private static <T> T waitFor(String what, Supplier<T> probe) throws Exception {
		// 150 tries with 200 ms between them make the 30 s the failure message names, plus the
		// time the probes take.
		for (int i = 0; i < 150; i++) {
			T t = onEdt(probe);
			if (t != null) return t;
			Thread.sleep(200);
		}
		// The failure lists any messages showing, which usually explain why the window never
		// appeared.
		throw new AssertionError("no " + what + " within 30 s; messages: " + onEdt(MenuActionsTest::messages));
	}
}
