/*
 * Stores a zipped XML survey result in rezultatObradeAnkete, runs one of the two Excel reports on
 * it, and reads the newest preview spreadsheet back as text rows. Each test builds its XML and
 * passes it to report, together with the processing type and the report call. report joins each
 * row's cells with '|', prints numeric cells as doubles and drops trailing empty cells. While the
 * report runs, a daemon thread keeps disposing any window that is showing. The field helpers give
 * the key the report reads, which matches the inserted row: survey 7, unit 1, year 2012, 'S', 1.
 */
package isvu.app.standalone.gui.report.anketa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.common.ZipUtilities;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;

import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Excel reports of a survey write the processed results stored in rezultatObradeAnkete: the
 * general data, and one row per question (with its text from the catalogue) and per teacher.
 */
class AnketaExcelReportTest {

	@TempDir
	Path dir;

	/**
	 * The first four items of opciPodaci, shared by both tests. Each test appends its own further
	 * items, and the two report types expect them in a different order.
	 */
	private static final String OPCI = "<a>7</a><a>Studentska anketa</a><a>1</a><a>Ogledna ustanova</a>";

	/**
	 * Per-question results over the whole sample. The Uni report prints n as the fourth cell
	 * (10.0, 8.0). The VU report prints stdev, mod and then n (1.0, 3.0, 8.0 for question 12).
	 */
	private static final String REZULTATI_UZORAK = "<rezultatiPremaCjelokupnomUzorku>"
			+ "<r sifPitanje=\"11\" avg=\"4.5\" stdev=\"0.5\" mod=\"5\" n=\"10\"/>"
			+ "<r sifPitanje=\"12\" avg=\"3.25\" stdev=\"1.0\" mod=\"3\" n=\"8\"/></rezultatiPremaCjelokupnomUzorku>";

	@Test
	void vuReportHoldsTheQuestionAndTeacherRows() throws Exception {
		String xml = "<rezultat><opciPodaci>" + OPCI + "<a>1</a><a>x</a><a>2012</a><a>1</a><a>S</a>"
				+ "<a>01.10.2012</a><a>31.01.2013</a></opciPodaci><brojPristupnika>12</brojPristupnika>"
				+ "<brojNastavnika>1</brojNastavnika><ukupanBrojOdgovora>18</ukupanBrojOdgovora>"
				+ "<katalog><p sifPitanje=\"11\" tekst=\"Nastavnik je pripremljen\"/><p sifPitanje=\"12\" tekst=\"Gradivo je jasno\"/></katalog>"
				+ "<rezultatiPremaSkupiniProcjenjivaca><r sifPitanje=\"11\" avg=\"4.5\" stdev=\"0.5\" mod=\"5\" min=\"4\" max=\"5\"/>"
				+ "<r sifPitanje=\"12\" avg=\"3.25\"/></rezultatiPremaSkupiniProcjenjivaca>" + REZULTATI_UZORAK
				+ "<rezultatiPremaNastavnikPredmet><n oznNastavnik=\"A1\" imeNastavnik=\"Ana\" prezNastavnik=\"Horvat\""
				+ " sifPred=\"100\" nazPred=\"Matematika\" upisaloStud=\"30\" mozePristupitiStud=\"25\">"
				+ "<r sifPitanje=\"11\" avg=\"4.75\" stdev=\"0.25\" n=\"4\"/></n></rezultatiPremaNastavnikPredmet></rezultat>";
		// Rows come back as cell texts joined by '|'. Numeric cells read as doubles, so the count
		// 12 appears as 12.0 and question code 11 as 11.0.
		List<String> rows = report('V', xml, () -> AnketaVUReport.ispisAnketaVUExcel(sifAnketa(), sifOrgJed(), akGodina(),
				oznElustNast(), rbrElUstNast()));
		assertTrue(rows.contains("Anketa|7|Studentska anketa"), rows.toString());
		assertTrue(rows.contains("AkGod/Sem|2012/2013|Zimski"), rows.toString());
		assertTrue(rows.contains("Broj pristupnika|12.0"), rows.toString());
		assertTrue(rows.contains("11.0|4.5|0.5|5.0|4.0|5.0|Nastavnik je pripremljen"), rows.toString());
		// In the group results question 12 has only avg, so its missing statistics leave four
		// empty cells before the catalogue text. The trailing trim in report does not remove these
		// inner gaps.
		assertTrue(rows.contains("12.0|3.25|||||Gradivo je jasno"), rows.toString());
		// The same question from the whole sample: stdev, mod and n fill three of those cells, and
		// the fifth stays empty.
		assertTrue(rows.contains("12.0|3.25|1.0|3.0|8.0||Gradivo je jasno"), rows.toString());
		// The teacher's code is followed by given name and surname joined with a space. Only
		// containment is checked, so the other cells of that row are not constrained.
		assertTrue(rows.stream().anyMatch(r -> r.contains("A1|Ana Horvat")), rows.toString());
		assertTrue(rows.stream().anyMatch(r -> r.startsWith("11.0|4.75|0.25|4.0")), rows.toString());
	}

	@Test
	void uniReportHoldsTheQuestionRows() throws Exception {
		String xml = "<rezultat><opciPodaci>" + OPCI + "<a>2012</a><a>2</a><a>01.03.2013</a><a>30.06.2013</a>"
				+ "<a>1</a><a>1</a><a>D</a></opciPodaci>" + REZULTATI_UZORAK + "</rezultat>";
		List<String> rows = report('U', xml, () -> AnketaUniReport.ispisUniExcel(sifAnketa(), sifOrgJed(), akGodina(),
				oznElustNast(), rbrElUstNast()));
		assertTrue(rows.stream().anyMatch(r -> r.endsWith("|7|Studentska anketa")), rows.toString());
		assertTrue(rows.stream().anyMatch(r -> r.startsWith("11.0|4.5|0.5|10.0")), rows.toString());
		assertTrue(rows.stream().anyMatch(r -> r.startsWith("12.0|3.25|1.0|8.0")), rows.toString());
	}

	interface Ispis {
		void run() throws Exception;
	}

	/** stores the result, runs the report and reads back the rows of the spreadsheet it wrote */
	private List<String> report(char tipObrade, String xml, Ispis ispis) throws Exception {
		Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
		// The key (1, 7, 2012, 'S', 1) matches the values the helpers below pass to the report.
		// The type is 'V' or 'U', as the calling test chooses.
		PreparedStatement ps = conn.prepareStatement("INSERT INTO rezultatObradeAnkete VALUES (1, 7, 2012, 'S', 1, ?, ?, NULL)");
		ps.setString(1, String.valueOf(tipObrade));
		// The XML is stored zipped, under the entry name rez.xml.
		ps.setBytes(2, ZipUtilities.compressByteArray(xml.getBytes(), "rez.xml"));
		assertEquals(1, ps.executeUpdate());

		// Starts a second early, so a file written right at the start still passes the
		// lastModified check even where modification times are recorded coarsely.
		long start = System.currentTimeMillis() - 1000;
		// the report ends by opening the file; where no program opens it, the message is closed
		Thread zatvori = new Thread(() -> {
			while (true) {
				// Windows are touched only on the event thread. Every 200 ms any showing window is
				// disposed, until the interrupt in finally makes sleep throw and the loop returns.
				SwingUtilities.invokeLater(() -> {
					for (Window w : Window.getWindows()) if (w.isShowing()) w.dispose();
				});
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// As a daemon, this thread cannot keep the JVM running after the tests.
		zatvori.setDaemon(true);
		zatvori.start();
		try {
			ispis.run();
		} finally {
			zatvori.interrupt();
		}
		conn.close();

		File newest = null;
		// The report does not return its file, so it is found by name (preview*.xls) and age.
		// Among several matches written since start, the newest is taken.
		for (File f : new File(System.getProperty("java.io.tmpdir")).listFiles()) {
			if (f.getName().startsWith("preview") && f.getName().endsWith(".xls") && f.lastModified() >= start
					&& (newest == null || f.lastModified() > newest.lastModified())) newest = f;
		}
		assertTrue(newest != null, "no spreadsheet written");
		HSSFSheet sheet;
		try (FileInputStream in = new FileInputStream(newest)) {
			sheet = new HSSFWorkbook(in).getSheetAt(0);
		}
		List<String> rows = new ArrayList<String>();
		// Rows the sheet never created come back null and are skipped, so they add no entries to
		// the list.
		for (int i = 0; i <= sheet.getLastRowNum(); i++) {
			HSSFRow row = sheet.getRow(i);
			if (row == null) continue;
			StringBuilder s = new StringBuilder();
			// Every cell position up to the row's last cell gets a separator, even an absent cell,
			// so column positions stay aligned in the joined text.
			for (int j = 0; j < row.getLastCellNum(); j++) {
				Cell c = row.getCell(j);
				if (j > 0) s.append('|');
				// Numeric cells print as doubles, so 4 becomes 4.0. All other cell types are read
				// as strings.
				if (c != null) s.append(c.getCellType() == Cell.CELL_TYPE_NUMERIC ? String.valueOf(c.getNumericCellValue())
						: c.getStringCellValue());
			}
			// Separators left by empty cells at the end of a row are removed, so a label and its
			// value read as "Broj pristupnika|12.0".
			rows.add(s.toString().replaceAll("\\|+$", ""));
		}
		return rows;
	}

	/**
	 * This helper and the four below build the key fields the report takes; their values match the
	 * row that report inserts.
	 */
	private static IntegerField sifAnketa() {
		IntegerField f = new IntegerField();
		f.setValue(7);
		return f;
	}

	private static IntegerField sifOrgJed() {
		IntegerField f = new IntegerField();
		f.setValue(1);
		return f;
	}

	private static SmallintField akGodina() {
		SmallintField f = new SmallintField();
		f.setValue(2012);
		return f;
	}

	private static CharField oznElustNast() {
		CharField f = new CharField();
		f.setValue("S");
		return f;
	}

	private static SmallintField rbrElUstNast() {
		SmallintField f = new SmallintField();
		f.setValue(1);
		return f;
	}
}
