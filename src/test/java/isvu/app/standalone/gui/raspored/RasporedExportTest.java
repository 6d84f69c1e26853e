package isvu.app.standalone.gui.raspored;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

import hr.fer.zpm.app.standalone.AppPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.xml.fop.FOPServices;

import isvu.app.standalone.gui.IsvuZavodska;
import isvu.app.standalone.gui.util.Globals;
import isvu.util.raspored.RasporedXMLGenerator;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Objava rasporeda: a turnus of every week added to a hall on the screen is stored under its key,
 * the XML and HTML the screen generates for the hall hold the hall's terms in that turnus and its PDF
 * is set in the embedded fonts that print č, ć, đ; the
 * iCalendar file of a small timetable holds its terms, each on the dates it runs. The timetable editor shows a
 * group's placed lesson and refuses a hall's collision; the timetable's copy copies a week's lessons into another.
 */
class RasporedExportTest {

	@TempDir
	File dir;

	@Test
	void turnusDvoraneIObjavaRasporeda() throws Exception {
		String home = System.setProperty("user.home", dir.getPath());
		String tmp = System.setProperty("java.io.tmpdir", dir.getPath());
		LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
		try {
			GUIApplicationContext.initGUI();
			Connection c = StandaloneInformixConnectionTest.signIn(dir.toPath(), "referada");
			Globals.temUstanova.sifOrgJed.setValue(1);
			Globals.temUstanova.nazOrgJed.setValue("Učilište Đakovo i Ćićarija");
			// as the applications' start reads it from the folder they start in (here the repository root)
			FOPServices.init(AppPropertyManager.getApplicationPath("fopUserconfig.xml"));
			c.createStatement().executeUpdate("INSERT INTO dvorana (sifDvorana, sifVU, oznDvorana) VALUES (5, 1, 'A-101')");
			// the screen offers the years up to 2018 and takes the one before the last, the winter semester
			termin(c, 1, 5, "08:15", "10:00", 10, "P", "1A", null, 2017, new Object[][] {{1, 1, "2017-10-02"}, {2, 1, "2017-10-09"}});
			termin(c, 2, 6, "12:00", "13:30", 11, "V", "1B", null, 2017, new Object[][] {{2, 3, "2017-10-11"}});

			ObjavaRasporedaFrame[] frame = new ObjavaRasporedaFrame[1];
			EventQueue.invokeAndWait(() -> {
				// as IsvuStud's menu entry Nastava -> Raspored -> "Objava rasporeda" opens it
				frame[0] = (ObjavaRasporedaFrame) new IsvuZavodska(c, DbManager.getDefaultToolkit()).instantiateChild(
						"objavaRasporeda", "Objava rasporeda", ObjavaRasporedaFrame.class.getName(), null, false);
				frame[0].cboDvorana.setSelectedItem("A-101");
			});
			click(waitFor("the button Dodaj", () -> button(frame[0], "Dodaj")));
			click(waitFor("the weeks", () -> button(showing(TjedniSelectionDialog.class), "Odaberi sve")));
			click(button(showing(TjedniSelectionDialog.class), "Prihvati (F10)"));
			waitFor("the turnus", () -> frame[0].lstTjedni.getModel().getSize() > 0 ? frame[0] : null);
			// the hall chosen again reads its turnusi back from the database
			EventQueue.invokeAndWait(() -> frame[0].cboDvorana.setSelectedItem("A-101"));
			assertEquals("1", onEdt(() -> ((DataListModel) frame[0].lstTjedni.getModel()).getElementData("Svi tjedni")));

			EventQueue.invokeAndWait(frame[0].optFormatXML::doClick);
			click(button(frame[0], "Generiraj"));
			File xml = new File(dir, "raspored_tmp.xml");
			waitFor("the XML", () -> xml.exists() && showing(LongJobDialog.class) == null ? xml : null);
			Element raspored = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement();
			Element turnus = (Element) raspored.getElementsByTagName("turnus").item(0);
			assertEquals("Svi tjedni", turnus.getAttribute("naziv"));
			assertEquals("A-101", ((Element) turnus.getElementsByTagName("dvorana").item(0)).getAttribute("oznDvorana"));
			NodeList termini = turnus.getElementsByTagName("termin");
			assertEquals(1, termini.getLength());
			Element t = (Element) termini.item(0);
			assertEquals("Ponedjeljak 08:15-10:00 P 1A, tjedni 1, 2", t.getAttribute("dan") + " " + t.getAttribute("satOd") + "-"
					+ t.getAttribute("satDo") + " " + t.getAttribute("vrstaNastave") + " " + t.getAttribute("grupa") + ", tjedni "
					+ t.getAttribute("tjedni"));

			// the hall's timetable as HTML shows the term
			EventQueue.invokeAndWait(frame[0].optFormatHTML::doClick);
			click(button(frame[0], "Generiraj"));
			File html = new File(dir, "raspored_tmp.html");
			waitFor("the HTML", () -> html.exists() && showing(LongJobDialog.class) == null ? html : null);
			String tablica = Files.readString(html.toPath()).replaceAll("\\s+", "");
			assertTrue(tablica.contains("<td>Ponedjeljak</td><td>08:15-10:00</td><td>10</td><td>P</td><td>1A</td><td>A-101</td>"), tablica);
			EventQueue.invokeAndWait(frame[0].optFormatPDF::doClick);
			click(button(frame[0], "Generiraj"));
			File pdf = new File(dir, "raspored_tmp.pdf");
			waitFor("the PDF", () -> pdf.exists() && showing(LongJobDialog.class) == null ? pdf : null);
			// its text, with the institution's č, ć, đ, is set in the fonts of fopFont/ that fopUserconfig.xml
			// registers for Helvetica, embedded (FOP 0.20.5 writes them without a map back to the letters, so
			// the text can't be read back; its own Helvetica would print these letters as #)
			PdfDictionary fontovi = new PdfReader(pdf.getPath()).getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.FONT);
			List<String> imena = new ArrayList<>();
			for (Object ime : fontovi.getKeys()) {
				PdfDictionary font = fontovi.getAsDict((PdfName) ime);
				PdfArray cid = font.getAsArray(PdfName.DESCENDANTFONTS);
				imena.add(font.getAsName(PdfName.BASEFONT).toString().replaceFirst("^/\\w*?Liberation", "Liberation")
						+ (cid != null && cid.getAsDict(0).getAsDict(PdfName.FONTDESCRIPTOR).contains(PdfName.FONTFILE2) ? " ugrađen" : ""));
			}
			imena.sort(null);
			assertEquals(List.of("LiberationSans ugrađen", "LiberationSans,Bold ugrađen"), imena);
		} finally {
			EventQueue.invokeAndWait(() -> {
				for (Window w : Window.getWindows()) w.dispose();
			});
			UIManager.setLookAndFeel(lookAndFeel);
			System.setProperty("user.home", home);
			System.setProperty("java.io.tmpdir", tmp);
		}
	}

	/**
	 * Objava rasporeda: a turnus of every week, opened with Izmjeni and accepted as the dialog shows it, stays
	 * the turnus of every week under its key
	 */
	@Test
	void turnusSvihTjedanaIzmijenjenOstaje() throws Exception {
		String home = System.setProperty("user.home", dir.getPath());
		try {
			GUIApplicationContext.initGUI();
			Connection c = StandaloneInformixConnectionTest.signIn(dir.toPath(), "referada");
			Globals.temUstanova.sifOrgJed.setValue(1);
			c.createStatement().executeUpdate("INSERT INTO dvorana (sifDvorana, sifVU, oznDvorana) VALUES (5, 1, 'A-101')");
			ObjavaRasporedaFrame[] frame = new ObjavaRasporedaFrame[1];
			EventQueue.invokeAndWait(() -> {
				frame[0] = (ObjavaRasporedaFrame) new IsvuZavodska(c, DbManager.getDefaultToolkit()).instantiateChild(
						"objavaRasporeda", "Objava rasporeda", ObjavaRasporedaFrame.class.getName(), null, false);
				frame[0].cboDvorana.setSelectedItem("A-101");
			});
			click(waitFor("the button Dodaj", () -> button(frame[0], "Dodaj")));
			click(waitFor("the weeks", () -> button(showing(TjedniSelectionDialog.class), "Odaberi sve")));
			click(button(showing(TjedniSelectionDialog.class), "Prihvati (F10)"));
			waitFor("the turnus", () -> frame[0].lstTjedni.getModel().getSize() > 0 ? frame[0] : null);
			EventQueue.invokeAndWait(() -> frame[0].lstTjedni.setSelectedIndex(0));
			click(button(frame[0], "Izmjeni"));
			click(waitFor("the weeks", () -> button(showing(TjedniSelectionDialog.class), "Prihvati (F10)")));
			waitFor("the weeks accepted", () -> showing(TjedniSelectionDialog.class) == null ? frame : null);
			assertEquals("Svi tjedni 1", onEdt(() -> frame[0].lstTjedni.getSelectedValue() + " "
					+ ((DataListModel) frame[0].lstTjedni.getModel()).getElementData("Svi tjedni")));
			assertEquals(RasporedConstants.brojTjedanaNastave, broj(c, "SELECT COUNT(*) FROM turnusNastavaTjedanIspis WHERE sifTurnus = 1"));
		} finally {
			zatvori(home);
		}
	}

	@Test
	void icsSadrziTermineRasporeda() throws Exception {
		System.setProperty("isvu.db.dir", dir.getPath());
		Class.forName("com.informix.jdbc.IfxDriver");
		Properties p = new Properties();
		p.setProperty("USER", "referada");
		p.setProperty("PASSWORD", "tajna");
		Connection c = DriverManager.getConnection("jdbc:informix-sqli://localhost:1526/isvu:INFORMIXSERVER=ol_isvu", p);
		// predavanje iz predmeta 10 u dvorani 5 ponedjeljkom 1. i 2. tjedna, vježbe iz predmeta 11 srijedom 2. tjedna
		termin(c, 1, 5, "08:15", "10:00", 10, "P", "1A", "ab123", 2024, new Object[][] {{1, 1, "2024-10-07"}, {2, 1, "2024-10-14"}});
		termin(c, 2, 6, "12:00", "13:30", 11, "V", "1B", null, 2024, new Object[][] {{2, 3, "2024-10-16"}});

		RasporedXMLGenerator xml = new RasporedXMLGenerator(c, null);
		xml.setDataForRaspored(1, 15, Map.of(5, "A-101", 6, "B-2"), Map.of(10, "Matematika 1", 11, "Fizika"),
				Map.of("ab123", "A. Babić"), "Sveučilište", "Fakultet", 15, 5, 8, 20);

		RasporedICSGenerator ics = new RasporedICSGenerator(xml);
		String kalendar = ics.generateICSContent(null, 10, null, null, null, null, null, null, 2024, 1);
		assertTrue(kalendar.startsWith("BEGIN:VCALENDAR\r\n") && kalendar.endsWith("END:VCALENDAR\r\n"), kalendar);
		assertEquals(2, kalendar.split("BEGIN:VEVENT", -1).length - 1, kalendar);
		assertTrue(kalendar.contains("DTSTART:20241007T081500\r\nDTEND:20241007T100000\r\n"), kalendar);
		assertTrue(kalendar.contains("DTSTART:20241014T081500\r\n"), kalendar);
		assertTrue(kalendar.contains("SUMMARY:Matematika 1 (P)\r\nLOCATION:A-101\r\n"), kalendar);
		assertEquals("", ics.generateICSContent(null, null, null, null, "2C", null, null, null, 2024, 1));
		c.close();
	}

	/** A box of halls, filled as the timetable screens fill it, selects a hall by its key. */
	@Test
	void dvoranaSeBiraPoSifri() {
		DataComboBox dvorane = new DataComboBox();
		dvorane.addItem("Sve dvorane");
		dvorane.addItemsFromMapSortedByValue(Map.of(5, "A-101", 6, "B-2"));
		dvorane.setSelectedItemByData(6);
		assertEquals("B-2", dvorane.getSelectedItem());
		assertEquals(6, dvorane.getSelectedData());
	}

	/**
	 * IsvuStud's Nastava -> Raspored -> "Raspored": for group 1A the editor shows its lesson placed on Mondays at 8:00
	 * in hall D1 and the hours still to place; the group's other lesson placed there at that time again is refused
	 * when its collision with the hall's lesson is not allowed.
	 */
	@Test
	void urednikPrikazujeSatIOdbijaKolizijuDvorane() throws Exception {
		String home = System.setProperty("user.home", dir.getPath());
		try {
			Connection c = grupa();
			RasporedFrame[] frame = new RasporedFrame[1];
			EventQueue.invokeAndWait(() -> frame[0] = (RasporedFrame) new IsvuZavodska(c, DbManager.getDefaultToolkit())
					.instantiateChild("raspored", "Raspored", RasporedFrame.class.getName(), null, false));
			waitFor("the groups", () -> frame[0].cboGrupa != null && frame[0].cboGrupa.getItemCount() > 1 ? frame[0] : null);
			EventQueue.invokeAndWait(() -> frame[0].cboGrupa.setSelectedItem("1A"));
			Sat sat = waitFor("the placed lesson", () -> first(frame[0].tjedniRaspored.rasporedComponentContainer));
			assertEquals("1 5 1 1", sat.sifRezervacija + " " + sat.sifDvorana + " " + sat.getLayoutConstraint().xPos + " "
					+ sat.getLayoutConstraint().yPos);
			Sat novi = new Sat(waitFor("a lesson to place", () -> first(frame[0].satiZaRaspored.satiPanel)));
			novi.setRasporedComponentContainer(frame[0].tjedniRaspored.rasporedComponentContainer);
			novi.getLayoutConstraint().xPos = 1;
			novi.getLayoutConstraint().yPos = 1;
			novi.sifDvorana = 5;
			novi.tjedniIzvodjenja.add(1);
			boolean[] upisan = {true, false};
			EventQueue.invokeLater(() -> {
				upisan[0] = novi.insertInDatabase();
				upisan[1] = true;
			});
			AbstractButton ne = waitFor("the question of the collision", () -> button(showing(JDialog.class), "Ne"));
			assertTrue(onEdt(RasporedExportTest::messages).toString().contains("Dvorana je u tom terminu zauzeta: Matematika P, grupa 1A"));
			click(ne);
			waitFor("the refusal", () -> upisan[1] ? upisan : null);
			assertEquals(false, upisan[0]);
			assertEquals(1, broj(c, "SELECT COUNT(*) FROM rezervacijaNast"));
		} finally {
			zatvori(home);
		}
	}

	/** "Kopiranje rasporeda": group 1A's lesson of the first week copied into its second week, in its hall at its time */
	@Test
	void kopiranjeRasporedaUDrugiTjedan() throws Exception {
		String home = System.setProperty("user.home", dir.getPath());
		try {
			Connection c = grupa();
			KopiranjeRasporedaFrame[] frame = new KopiranjeRasporedaFrame[1];
			EventQueue.invokeAndWait(() -> {
				frame[0] = (KopiranjeRasporedaFrame) new IsvuZavodska(c, DbManager.getDefaultToolkit()).instantiateChild(
						"kopiranjeRasporeda", "Kopiranje rasporeda", KopiranjeRasporedaFrame.class.getName(), null, false);
				// the source and the target group, and the first week copied into the second
				List<JComboBox> combo = all(frame[0], JComboBox.class);
				combo.get(2).setSelectedItem("1A");
				combo.get(3).setSelectedItem("1A");
				combo.get(4).setSelectedItem("2");
			});
			click(button(frame[0], "Kopiranje"));
			waitFor("the result", () -> messages().toString().contains("uspje\u0161no kopirano: 1") ? frame : null);
			click(button(showing(JDialog.class), "OK"));
			assertEquals(1, broj(c, "SELECT COUNT(*) FROM rezervacija r JOIN rezervacijaNastTjedan t ON t.sifRezervacija = r.sifRezervacija "
					+ "WHERE r.sifRezervacija > 1 AND r.sifDvorana = 5 AND r.VrijemeOd = 32 AND t.rbrTjedan = 2 AND t.rbrDan = 1"));
		} finally {
			zatvori(home);
		}
	}

	/**
	 * Signed in with a person of the institution (who makes the timetable), halls D1 and D2, group 1A of Matematika's lectures
	 * (30 hours) in the winter semester of 2017 and its lesson on Mondays at 8:00 in D1 in the first week
	 */
	private Connection grupa() throws Exception {
		GUIApplicationContext.initGUI();
		Connection c = StandaloneInformixConnectionTest.signIn(dir.toPath(), "referada");
		Globals.temUstanova.sifOrgJed.setValue(1);
		Statement s = c.createStatement();
		s.executeUpdate("INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba, login_name) VALUES ('RR001', 'Rita', 'Rus', 'referada')");
		s.executeUpdate("INSERT INTO dvorana (sifDvorana, sifVU, oznDvorana) VALUES (5, 1, 'D1'), (6, 1, 'D2')");
		s.executeUpdate("INSERT INTO pred (sifPred, nazPred, sifVU) VALUES (100, 'Matematika', 1)");
		s.executeUpdate("INSERT INTO grupaZaNastPred (sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, "
				+ "oznGrupa) VALUES (1, 100, 1, 1, 2017, 1, 'P', '1A')");
		s.executeUpdate("INSERT INTO optKompIzvPred (rbrKompIzvPred, oznVrNast, rbrIzvedba, sifPred, satiUkupno, sifVU) "
				+ "VALUES (1, 'P', 1, 100, '30', 1)");
		s.executeUpdate("INSERT INTO rezervacija (sifRezervacija, sifVU, sifDvorana, oznVrRezervacija, VrijemeOd, trajanje) "
				+ "VALUES (0, 1, 5, 'N', 32, 3)");
		s.executeUpdate("INSERT INTO rezervacijaNast (sifRezervacija, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, "
				+ "rbrElUstNast, oznVrNast, oznGrupa) VALUES (1, 1, 100, 1, 1, 2017, 1, 'P', '1A')");
		s.executeUpdate("INSERT INTO rezervacijaNastTjedan (sifRezervacija, rbrTjedan, rbrDan) VALUES (1, 1, 1)");
		return c;
	}

	private static int broj(Connection c, String sql) throws Exception {
		ResultSet rs = c.createStatement().executeQuery(sql);
		rs.next();
		return rs.getInt(1);
	}

	/** the first lesson shown in the panel */
	private static Sat first(Container c) {
		List<Sat> sati = all(c, Sat.class);
		return sati.isEmpty() ? null : sati.get(0);
	}

	/** the windows closed (the look of the screens stays: the frame's titled borders follow a change of it after they close) */
	private static void zatvori(String home) throws Exception {
		EventQueue.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
		System.setProperty("user.home", home);
	}

	private static void termin(Connection c, int sifRezervacija, int sifDvorana, String od, String doSata, int sifPred,
			String oznVrNast, String oznGrupa, String oznVlasnik, int akGodina, Object[][] dani) throws Exception {
		PreparedStatement ps = c.prepareStatement("INSERT INTO rezervacija (sifRezervacija, sifVU, sifDvorana, satOd, satDo, "
				+ "oznVlasnik) VALUES (?, 1, ?, ?, ?, ?)");
		ps.setInt(1, sifRezervacija);
		ps.setInt(2, sifDvorana);
		ps.setTime(3, Time.valueOf(od + ":00"));
		ps.setTime(4, Time.valueOf(doSata + ":00"));
		ps.setString(5, oznVlasnik);
		ps.executeUpdate();
		ps = c.prepareStatement("INSERT INTO rezervacijaNast (sifRezervacija, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, "
				+ "rbrElUstNast, oznVrNast, oznGrupa) VALUES (?, 1, ?, 1, 1, ?, 1, ?, ?)");
		ps.setInt(1, sifRezervacija);
		ps.setInt(2, sifPred);
		ps.setInt(3, akGodina);
		ps.setString(4, oznVrNast);
		ps.setString(5, oznGrupa);
		ps.executeUpdate();
		for (Object[] dan : dani) {
			PreparedStatement s = c.prepareStatement("INSERT INTO rezervacijaStavke VALUES (?, ?, ?, ?)");
			s.setInt(1, sifRezervacija);
			s.setDate(2, java.sql.Date.valueOf((String) dan[2]));
			s.setInt(3, (Integer) dan[0]);
			s.setInt(4, (Integer) dan[1]);
			s.executeUpdate();
		}
	}

	private static AbstractButton button(Container c, String command) {
		if (c != null) for (AbstractButton b : all(c, AbstractButton.class)) if (command.equals(b.getActionCommand())) return b;
		return null;
	}

	private static Window showing(Class<?> kind) {
		Window found = null;
		for (Window w : Window.getWindows()) if (w.isShowing() && kind.isInstance(w)) found = w;
		return found;
	}

	private static <T> List<T> all(Container c, Class<T> kind) {
		List<T> list = new ArrayList<>();
		for (Component x : c.getComponents()) {
			if (kind.isInstance(x)) list.add(kind.cast(x));
			if (x instanceof Container) list.addAll(all((Container) x, kind));
		}
		return list;
	}

	/** the texts of the message dialogs showing */
	private static List<String> messages() {
		List<String> list = new ArrayList<>();
		for (Window w : Window.getWindows()) {
			if (w.isShowing()) for (JOptionPane p : all(w, JOptionPane.class)) list.add(String.valueOf(p.getMessage()));
		}
		return list;
	}

	private static void click(AbstractButton b) {
		EventQueue.invokeLater(b::doClick);
	}

	private static <T> T onEdt(Supplier<T> probe) throws Exception {
		List<T> found = new ArrayList<>();
		EventQueue.invokeAndWait(() -> found.add(probe.get()));
		return found.get(0);
	}

	private static <T> T waitFor(String what, Supplier<T> probe) throws Exception {
		for (int i = 0; i < 150; i++) {
			T t = onEdt(probe);
			if (t != null) return t;
			Thread.sleep(200);
		}
		throw new AssertionError("no " + what + " within 30 s; messages: " + onEdt(RasporedExportTest::messages));
	}
}
