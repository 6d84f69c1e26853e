/*
 * Drives a list screen's print and export jobs through its Swing controls and checks the files and
 * pages they produce. Setup inserts 90 owner rows, opens a frame holding a grid form over them and
 * installs an AWT listener. Tests register an answer under a dialog title and start a job on the
 * event thread; the listener fills in that dialog when it opens, or records and closes any message
 * dialog. The tests then read back the newest preview file or the named file and compare rows,
 * headers and footers. All tests share one frame and the saved user settings, so tests that change
 * column order, the selected row or saved choices restore them in a finally block.
 */
package hr.fer.zpm.app.standalone.gui.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import eu.essilab.lablib.checkboxtree.CheckboxTree;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ApplicationFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import inetsoft.report.PreviewView;
import inetsoft.report.j2d.StyleBook;
import inetsoft.report.lens.swing.JTableLens;

import isvu.db.wrapper.admin.VlasnikWrapper;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.NodeList;

/**
 * The print and export jobs of a list screen, run as a user runs them: a grid form of owners from
 * the stand-in database in a frame of an application window, its Preview and Unload buttons and
 * the tabs of the report dialog. Dialogs are answered as they open.
 */
public class GridFormReportTest {

	/** rows of the list: two report pages */
	static final int ROWS = 90;

	/**
	 * Shared by all tests: it becomes the user's home folder and holds the database sign-in and
	 * the named export files.
	 */
	@TempDir
	static Path dir;

	static VlasnikFrame frame;
	/**
	 * Set each time createReport runs, so the preview test can lay out the same report again for
	 * printing.
	 */
	static GridReport report;
	/** the answer to a dialog of the given title when it opens; message dialogs are recorded and closed */
	static final Map<String, Consumer<JDialog>> answers = new ConcurrentHashMap<>();
	/**
	 * Written on the event thread and read on the test thread, hence a copy-on-write list; each
	 * entry is the dialog title, a colon and the message.
	 */
	static final List<String> messages = new CopyOnWriteArrayList<>();

	/**
	 * Created by class name through instantiateChild in setup, so it is public and static.
	 */
	public static class VlasnikFrame extends ClassicFormFrame {
		GridForm form;

		protected void init() {
			form = new VlasnikForm(this);
			addForm(form);
			addFrameComponent(form);
		}

		/** The list screens' report: the grid's rows as a table, the page number in the footer. */
		public CommonStyleSheet createReport() {
			report = new GridReport();
			// {P} and {N} become the page number and page count: with 90 rows the footers read
			// "Stranica 1/2" and "Stranica 2/2", as the preview test checks.
			report.addFooterText("Stranica {P}/{N}");
			// The lens reads the grid's Swing table, so the report shows the rows and column
			// headers the grid holds.
			CommonTableStyle style = new CommonTableStyle(new JTableLens(form.getTablePanel()));
			style.setHalfSizeTitleWherePossible();
			report.addTable(style);
			return report;
		}
	}

	static class VlasnikForm extends GridForm {
		VlasnikForm(FormFrame frame) {
			super(frame);
			VlasnikWrapper vlasnik = new VlasnikWrapper();
			setWrapper(vlasnik);
			vlasnik.setDefaultOrderBy();
			setFetchFields(new Object[] {vlasnik});
			// These four fields fix the column order the reports keep, so the fourth label, "Prava
			// vrijede od:", is Excel header cell 3.
			addFormField(new TextFormField("F.JMBAG", "JMBAG", "", 12, this), vlasnik.JMBAG);
			addFormField(new TextFormField("F.prezStud", "Prezime", "", 20, this), vlasnik.prezStud);
			addFormField(new TextFormField("F.imeStud", "Ime", "", 20, this), vlasnik.imeStud);
			addFormField(new TextFormField("F.datPravaOd", "Prava vrijede od:", "", 7, this), vlasnik.datPravaOd);
			addToForm();
		}
	}

	/** The applications' grid report dialog: the framework's dialog with the tabs they add. */
	static class IspisDialog extends GridFormReportPreviewDialog {
		IspisDialog(ClassicFormFrame frame) {
			super(frame);
			// The order of the tabs fixes the indexes the tests pass to report: 0 PDF, 1 Excel, 2
			// XML, 3 unload file.
			tabList.add(new GridFormReportPdfTab(frame));
			tabList.add(new MDFrameReportExcelTab(frame, true));
			tabList.add(new MDFrameReportXmlTab(frame, true));
			tabList.add(new GridFormReportUnlTab(frame));
		}
	}

	/** answers the dialogs as they open: message dialogs are recorded and closed */
	static final AWTEventListener answering = e -> {
		// Only the opening of a JDialog counts; every other window event passes through untouched.
		if (e.getID() == WindowEvent.WINDOW_OPENED && ((WindowEvent) e).getWindow() instanceof JDialog) {
			JDialog d = (JDialog) ((WindowEvent) e).getWindow();
			JOptionPane pane = find(d, JOptionPane.class).stream().findFirst().orElse(null);
			// The answer is removed as soon as a dialog with that title opens, so each registered
			// answer is used at most once, even when the dialog turns out to be a message box.
			Consumer<JDialog> answer = answers.remove(d.getTitle());
			if (pane != null) {
				messages.add(d.getTitle() + ": " + pane.getMessage());
				// Disposed later on the event thread, after the open event is handled, so the
				// modal show returns and the job that opened it goes on.
				SwingUtilities.invokeLater(d::dispose);
			} else if (answer != null) {
				SwingUtilities.invokeLater(() -> answer.accept(d));
			}
		}
	};

	static String home;

	@BeforeAll
	static void openTheListWithItsRows() throws Exception {
		// dialogs save the user's settings in the home folder
		home = System.setProperty("user.home", dir.toString());
		Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
		// JMBAG values run from 36500001 to 36500090, so row i of every report is matched by
		// 36500000 + i.
		for (int i = 1; i <= ROWS; i++) {
			VlasnikWrapper v = new VlasnikWrapper(DbManager.getDefaultToolkit(), conn);
			v.JMBAG.setString(String.valueOf(36500000 + i));
			v.prezStud.setString("Prezime" + i);
			v.imeStud.setString("Ime" + i);
			v.sifNivoaPrava.setString("1");
			v.sifVU.setString("1");
			v.datPravaOd.setString("1.10.2021");
			v.datPravaDo.setString("30.9.2022");
			v.insert();
		}
		// Registered before any window opens, so dialogs raised during startup are caught too.
		Toolkit.getDefaultToolkit().addAWTEventListener(answering, AWTEvent.WINDOW_EVENT_MASK);
		SwingUtilities.invokeAndWait(() -> {
			ApplicationFrame main = new ApplicationFrame("test", "Test") {};
			main.setSize(1000, 800);
			main.setVisible(true);
			frame = (VlasnikFrame) main.instantiateChild("vlasnik", "Vlasnik", VlasnikFrame.class.getName(), null, false);
			frame.afterInst();
			// Both actions run on the event thread before any test, so the grid holds all inserted
			// rows from the start.
			frame.executeAction("Dohvati (F7)");
			frame.executeAction("Prihvati (F10)");
		});
	}

	@AfterAll
	static void restoreHome() {
		Toolkit.getDefaultToolkit().removeAWTEventListener(answering);
		System.setProperty("user.home", home);
	}

	/**
	 * Searches depth first in component order: a match is listed before anything inside it, and
	 * every container is searched whether or not it matches.
	 */
	static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) found.add(type.cast(k));
			if (k instanceof Container) found.addAll(find((Container) k, type));
		}
		return found;
	}

	static void click(Container c, String text) {
		// get() throws when no visible button has exactly this text, which fails the test at once.
		find(c, AbstractButton.class).stream().filter(b -> text.equals(b.getText()) && b.isVisible())
				.findFirst().get().doClick();
	}

	/** Opens the dialog, picks the tab, names the file (when given), presses the report button. */
	static void report(ReportPreviewDialog dialog, boolean withProgress, int tab, String path,
			String... choices) throws Exception {
		// The answer selects the tab, puts the path into the tab's first text field, clicks each
		// choice, then clicks the visible button whose text ends in "izvještaj" to start the job.
		answers.put("Ispis podataka", d -> {
			JTabbedPane tabs = find(d, JTabbedPane.class).get(0);
			tabs.setSelectedIndex(tab);
			Container panel = (Container) tabs.getComponentAt(tab);
			if (path != null) find(panel, JTextField.class).get(0).setText(path);
			for (String choice : choices) click(panel, choice);
			find(d, AbstractButton.class).stream().filter(b -> b.isVisible() && b.getText().endsWith("izvje\u0161taj"))
					.findFirst().get().doClick();
		});
		// Cleared so that only this job's messages are checked.
		messages.clear();
		// invokeAndWait returns only once the call and the modal dialogs it opens have finished.
		SwingUtilities.invokeAndWait(withProgress ? dialog::previewReportWithProgress : dialog::previewReport);
		// a machine without a browser cannot show the report; anything else is a fault
		messages.removeIf(m -> m.contains("preglednik"));
	}

	/** the newest file the report jobs wrote for the browser */
	static File shown(String suffix) {
		// Scans the temporary folder for files named preview…suffix; on equal times the one listed
		// later wins, and null is returned when none match.
		File newest = null;
		for (File f : new File(System.getProperty("java.io.tmpdir")).listFiles()) {
			if (f.getName().startsWith("preview") && f.getName().endsWith(suffix)
					&& (newest == null || f.lastModified() >= newest.lastModified())) newest = f;
		}
		return newest;
	}

	/** Prints the pages as a printer job does, into a PDF, and returns the text of each. */
	public static String[] printedPages(StyleBook book, PageFormat format) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		float w = (float) format.getWidth(), h = (float) format.getHeight();
		Document document = new Document(new Rectangle(w, h));
		PdfWriter writer = PdfWriter.getInstance(document, out);
		document.open();
		for (int i = 0; i < book.getNumberOfPages(); i++) {
			document.newPage();
			// One graphics object per page, the size of the page format; dispose ends its drawing
			// before the next page starts.
			Graphics2D g = writer.getDirectContent().createGraphics(w, h);
			book.getPrintable(i).print(g, format, i);
			g.dispose();
		}
		document.close();
		// The PDF is read back from memory, so no file is written.
		return pdfPages(new PdfReader(out.toByteArray()));
	}

	static String[] pdfPages(PdfReader reader) throws Exception {
		String[] texts = new String[reader.getNumberOfPages()];
		for (int i = 0; i < texts.length; i++) {
			// PdfReader numbers pages from 1, hence i + 1.
			texts[i] = new PdfTextExtractor(reader).getTextFromPage(i + 1);
		}
		return texts;
	}

	@Test
	void previewShowsThePagesAndPrintsThemNumbered() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.executeAction("Preview"));
		PreviewView view = (PreviewView) List.of(Window.getWindows()).stream()
				.filter(w -> w instanceof PreviewView && w.isVisible()).findFirst().get();
		JToolBar bar = find(view.getContentPane(), JToolBar.class).get(0);
		// The toolbar's first label shows the current page over the page count; 90 rows make two
		// pages.
		assertEquals("1/2", find(bar, JLabel.class).get(0).getText().trim());
		// its print button asks the printer's dialog (or says that there is no printer)
		messages.clear();
		answers.put("Print", d -> {
			messages.add("Print");
			d.dispose();
		});
		SwingUtilities.invokeAndWait(() -> click(bar, "Ispis"));
		answers.remove("Print");
		// Exactly one entry either way: "Print" from the print dialog, or the message dialog
		// saying that there is no printer.
		assertEquals(1, messages.size(), messages.toString());
		SwingUtilities.invokeAndWait(view::dispose);

		// the pages a printer gets (printWithoutDialog)
		PageFormat format = new PageFormat();
		// Uses the report's own paper, so the pages break as they do in the preview.
		format.setPaper(report.getPaper());
		String[] pages = printedPages(new StyleBook(report, format), format);
		assertEquals(2, pages.length);
		for (int i = 0; i < 2; i++) {
			// Each page repeats the column headers and ends with its own footer, for example
			// "Stranica 2/2" on the last.
			assertTrue(pages[i].startsWith("JMBAG Prezime Ime Prava"), pages[i]);
			assertTrue(pages[i].endsWith("Stranica " + (i + 1) + "/2"), pages[i]);
		}
		// The first row lands on page 1 and the last, row 90, on page 2.
		assertTrue(pages[0].contains("36500001 Prezime1 Ime1 01.10.2021"));
		assertTrue(pages[1].contains("36500090 Prezime90 Ime90 01.10.2021"));
	}

	@Test
	void pdfHoldsTheRows() throws Exception {
		// Tab 0 with no path: the PDF goes to the temporary folder as a preview file, which shown
		// finds.
		report(new IspisDialog(frame), false, 0, null);
		assertEquals(List.of(), messages);
		String[] pages = pdfPages(new PdfReader(shown(".pdf").getPath()));
		String all = String.join("\n", pages);
		for (int i = 1; i <= ROWS; i++) {
			assertTrue(all.contains((36500000 + i) + " Prezime" + i + " Ime" + i + " 01.10.2021"), "row " + i);
		}
		for (int i = 0; i < pages.length; i++) {
			// The PDF tab writes its own footer, "Str. n / ", not the printed report's "Stranica
			// n/N".
			assertTrue(pages[i].contains("Str. " + (i + 1) + " / "), pages[i]);
		}
	}

	/** a title given to the dialog fills the PDF tab's title field where the user has none saved */
	@Test
	void pdfTabTakesTheTitleGivenToTheDialog() throws Exception {
		String key = frame.getPropertyName("titleText");
		// With no saved title the field starts empty, so the dialog's initial title is used and
		// then saved under the same key.
		UserPropertyManager.getUserProperties().remove(key);
		IspisDialog dialog = new IspisDialog(frame);
		dialog.setInitialTitle("Popis vlasnika");
		report(dialog, false, 0, null);
		assertEquals(List.of(), messages);
		assertEquals("Popis vlasnika", UserPropertyManager.getUserProperty(key));
	}

	@Test
	void pdfKeepsTheColumnsAsTheUserMovedThem() throws Exception {
		TableColumnModel columns = frame.form.getTablePanel().getColumnModel();
		// Swaps the surname and name columns in the view only; the finally block moves them back
		// for the other tests.
		SwingUtilities.invokeAndWait(() -> columns.moveColumn(2, 1));
		try {
			report(new IspisDialog(frame), false, 0, null);
			assertEquals(List.of(), messages);
			String all = String.join("\n", pdfPages(new PdfReader(shown(".pdf").getPath())));
			// Row 1 then reads JMBAG, name, surname, then the date.
			assertTrue(all.contains("36500001 Ime1 Prezime1 01.10.2021"), all);
		} finally {
			SwingUtilities.invokeAndWait(() -> columns.moveColumn(1, 2));
		}
	}

	@Test
	void excelHoldsTheRows() throws Exception {
		report(new IspisDialog(frame), false, 1, null);
		assertEquals(List.of(), messages);
		HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(shown(".xls"))).getSheetAt(0);
		// getLastRowNum is zero-based: header row 0 plus rows 1 to 90 gives 90.
		assertEquals(ROWS, sheet.getLastRowNum());
		assertEquals("Prava vrijede od:", sheet.getRow(0).getCell(3).getStringCellValue());
		for (int i = 1; i <= ROWS; i++) {
			assertEquals(String.valueOf(36500000 + i), sheet.getRow(i).getCell(0).getStringCellValue());
			assertEquals("Prezime" + i, sheet.getRow(i).getCell(1).getStringCellValue());
		}
	}

	@Test
	void xmlHoldsTheRows() throws Exception {
		Path f = dir.resolve("vlasnik.xml");
		report(new IspisDialog(frame), false, 2, f.toString());
		// Exactly one message, the confirmation naming the file; the XML holds one "Vlasnik"
		// element per row.
		assertEquals(List.of("Obavijest: XML dokument je zapisan u datoteku: " + f), messages);
		NodeList rows = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile())
				.getElementsByTagName("Vlasnik");
		assertEquals(ROWS, rows.getLength());
		for (int i = 1; i <= ROWS; i++) {
			// With whitespace removed, the element's text is its four values run together, for
			// example "36500001Prezime1Ime1" followed by the date.
			assertEquals((36500000 + i) + "Prezime" + i + "Ime" + i + "01.10.2021",
					rows.item(i - 1).getTextContent().replaceAll("\\s", ""));
		}
	}

	@Test
	void unlHoldsTheRows() throws Exception {
		Path f = dir.resolve("vlasnik.unl");
		report(new IspisDialog(frame), false, 3, f.toString());
		assertEquals(List.of("Obavijest: Podaci su zapisani u datoteku: " + f), messages);
		List<String> lines = Files.readAllLines(f);
		assertEquals(ROWS, lines.size());
		for (int i = 1; i <= ROWS; i++) {
			// Lines from the unload tab separate values with '#' and write the date as
			// year-month-day.
			assertEquals((36500000 + i) + "#Prezime" + i + "#Ime" + i + "#2021-10-01", lines.get(i - 1));
		}
	}

	@Test
	void flatExcelOfAFrameHoldsTheChosenFields() throws Exception {
		answers.put("Odabir polja za izvje\u0161taj", d -> {
			CheckboxTree tree = find(d, CheckboxTree.class).get(0);
			TreeNode root = (TreeNode) tree.getModel().getRoot();
			// Checks children 1 and 2 of the root, the surname and name fields, so the flat sheet
			// has two columns.
			for (int field : new int[] {1, 2}) {
				tree.addCheckingPath(new TreePath(new Object[] {root, root.getChildAt(field)}));
			}
			((MDFrameReportFFChooserDialog) d).ok();
		});
		// Tab 1 of this dialog is Excel; the flat format is clicked as a choice and the job starts
		// with progress.
		report(new MDFrameReportPreviewDialog(frame), true, 1, null, MDFrameReportExcelTab.EXCEL_REPORT_FORMAT_FLAT);
		assertEquals(List.of(), messages);
		HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(shown(".xls"))).getSheetAt(0);
		assertEquals(ROWS, sheet.getLastRowNum());
		// getLastCellNum is one past the last cell index, so two cells give 2.
		assertEquals(2, sheet.getRow(0).getLastCellNum());
		for (int i = 1; i <= ROWS; i++) {
			assertEquals("Prezime" + i, sheet.getRow(i).getCell(0).getStringCellValue());
			assertEquals("Ime" + i, sheet.getRow(i).getCell(1).getStringCellValue());
		}
	}

	/** the frame's Excel (both formats) and XML reports of the shown record only hold that row of the list */
	@Test
	void shownRecordReportsHoldTheSelectedRow() throws Exception {
		// Row index 4 is the fifth row, so the shown record is the one with Prezime5.
		SwingUtilities.invokeAndWait(() -> frame.form.selectRow(4));
		try {
			report(new MDFrameReportPreviewDialog(frame), false, 1, null, "Samo prikazani zapis",
					MDFrameReportExcelTab.EXCEL_REPORT_FORMAT_HIERARCHY);
			assertEquals(List.of(), messages);
			HSSFSheet sheet = new HSSFWorkbook(new FileInputStream(shown(".xls"))).getSheetAt(0);
			assertEquals("Prezime5", sheet.getRow(sheet.getLastRowNum()).getCell(1).getStringCellValue());

			answers.put("Odabir polja za izvje\u0161taj", d -> {
				CheckboxTree tree = find(d, CheckboxTree.class).get(0);
				TreeNode root = (TreeNode) tree.getModel().getRoot();
				tree.addCheckingPath(new TreePath(new Object[] {root, root.getChildAt(1)}));
				((MDFrameReportFFChooserDialog) d).ok();
			});
			report(new MDFrameReportPreviewDialog(frame), true, 1, null, "Samo prikazani zapis",
					MDFrameReportExcelTab.EXCEL_REPORT_FORMAT_FLAT);
			sheet = new HSSFWorkbook(new FileInputStream(shown(".xls"))).getSheetAt(0);
			// The header plus the one shown record give a last row number of 1; with only the
			// surname checked, it sits in column 0.
			assertEquals(1, sheet.getLastRowNum());
			assertEquals("Prezime5", sheet.getRow(1).getCell(0).getStringCellValue());

			Path f = dir.resolve("prikazani.xml");
			// In this dialog tab 0 is the XML tab.
			report(new MDFrameReportPreviewDialog(frame), false, 0, f.toString(), "Samo prikazani zapis");
			NodeList rows = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile())
					.getElementsByTagName("Vlasnik");
			assertEquals(1, rows.getLength());
			assertEquals("36500005Prezime5Ime501.10.2021", rows.item(0).getTextContent().replaceAll("\\s", ""));
		} finally {
			// The choices made here persist in user properties, so they are reset and row 0 is
			// selected again; otherwise later reports of the frame would start from the
			// shown-record setting.
			UserPropertyManager.setUserProperty(frame.getPropertyName("print.excelReportContent"), "Svi dohva\u0107eni zapisi");
			UserPropertyManager.setUserProperty(frame.getPropertyName("print.excelReportFormat"),
					MDFrameReportExcelTab.EXCEL_REPORT_FORMAT_HIERARCHY);
			UserPropertyManager.setUserProperty(frame.getPropertyName("print.xmlReportContent"), "Svi dohva\u0107eni zapisi");
			SwingUtilities.invokeAndWait(() -> frame.form.selectRow(0));
		}
	}

	@Test
	void unloadButtonWritesTheRows() throws Exception {
		File f = dir.resolve("unload.unl").toFile();
		answers.put("Izbor datoteke za ispis delimitiranog sadr\u017eaja tablica", d -> {
			JFileChooser chooser = find(d, JFileChooser.class).get(0);
			// Setting the file and approving it closes the chooser, as the user's confirmation
			// would.
			chooser.setSelectedFile(f);
			chooser.approveSelection();
		});
		SwingUtilities.invokeAndWait(() -> frame.executeAction("Unload"));
		List<String> lines = Files.readAllLines(f.toPath());
		assertEquals(ROWS, lines.size());
		// The Unload button separates values with '|', unlike the '#' of the unload tab.
		assertEquals("36500001|Prezime1|Ime1|2021-10-01", lines.get(0));
	}
}
