/*
 * Builds a PDF report of students' exam obligations on one day, grouped by course and exam slot,
 * and opens it in the system viewer. preview sets fixed page and font settings and reads the
 * organisational unit name. It then runs createAndShowReport in a long-job dialog, which calls the
 * procedure ispitneObvezeNaDan and walks its rows, emitting one table per slot with course and
 * slot titles as repeating header rows. An inner page-event helper draws the title, period date,
 * exam group, institution names, page number and print date into the top margin of every page. An
 * inner split character lets cell text wrap at spaces and punctuation.
 */
package isvu.app.standalone.gui.report.ispit;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.SplitCharacter;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfChunk;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The print settings are assigned only inside preview; the protected getters for margins, spacing,
 * fill, split character, header helper and PDF metadata are what a subclass can override.
 */
public class KolizijaRasporedReport implements PrintProperties {
	private static String appSpecificPdfGridReportClassName = null;

	private final String TITLE_TEXT_PROPERTY = "titleText";
	protected BaseFont helvetica;
	protected BaseFont helveticaBold;

	private Font tableFont;
	private Font headerFont;
	/**
	 * Chosen in createAndShowReport from paperSize and paperOrientation; stays null until then.
	 */
	protected Rectangle pageSize = null;

	// needed for preview
	private int tableFontSize = 10;
	private int headerFontSize = 10;
	/**
	 * Derived from printRbr; when true, every table gets an extra leading column whose row number
	 * restarts at 1 in each group.
	 */
	private boolean needRbr = false;

	// global vars
	protected ClassicFormFrame frame;
	protected Document document;
	/**
	 * These settings are plain texts, and createAndShowReport compares them against the exact
	 * labels preview assigns, so the two places must use identical strings.
	 */
	private String paperSize;
	private String paperOrientation;
	private String tableFontName;
	private String printRbr;
	private String initialTitle;

	protected String tekstNaslova;
	protected String grupaStudenata;
	private IntegerField sifIspitGrupa;
	private DateField datumRok;
	private CharField vrstaIspita;
	private DateField datum;
	/**
	 * Course and slot codes of the previous row; a change in either one starts a new table group.
	 */
	private int intSifPredUl = 0;
	private int intSifTerminUl = 0;
	/**
	 * Name of the reporting organisational unit, fetched in preview before the build and drawn in
	 * every page header.
	 */
	private String strNazRepOrgJed = "";

	/**
	 * Only stores references to the given fields; no database work happens until preview.
	 */
	public KolizijaRasporedReport(String naslov, IntegerField sifIspitGrupa, DateField datumRok,
			CharField vrstaIspita, String grupaStudenata, DateField datum, ClassicFormFrame parentFrame) {

		tekstNaslova = naslov;
		this.sifIspitGrupa = sifIspitGrupa;
		this.datumRok = datumRok;
		this.vrstaIspita = vrstaIspita;
		this.grupaStudenata = grupaStudenata;
		this.datum = datum;
		this.frame = parentFrame;
	}

	public void setInitialTitle(String initialTitle) {
		this.initialTitle = initialTitle;
	}

	private String getInitialTitle() {
		return initialTitle;
	}

	/**
	 * Works in two stages: the unit-name query runs on the caller's thread, so its SQLException
	 * reaches the caller as a CustomException, and the PDF build then runs in the dialog's job
	 * thread.
	 */
	public void preview() throws CustomException {
		this.paperSize = "A4 (210x297mm)";
		this.paperOrientation = "Položena (landscape)";
		this.tableFontSize = 10;
		this.headerFontSize = 10;
		this.tableFontName = "";
		this.printRbr = "true";

		// pripremna faza izrade izvjestaja
		try {
			this.strNazRepOrgJed = getNazRepOrgJed();
		} catch (SQLException e) {
			throw new CustomException(e.getMessage());
		}

		// long job dijalog
		final LongJobThread job = new LongJobThread() {
			public void run() {
				try {
					createAndShowReport();
				} catch (CustomException e) {
					this.dialog.setResult(-1);
					this.dialog.setResultObject(e);
				}

				// obavezno pozvati super.run()
				super.run();
			}
		};

		// messageOK is overridden to do nothing, so a successful run shows no message and the
		// opened PDF is the only output.
		LongJobDialog d = new LongJobDialog(this.frame.getMainFrame(), this.frame, "Izrada izvještaja", null,
				0) {

			public void messageOK() {
				// nista, nema poruke
			}
		};
		d.setJob(job);
		d.startJob(); // pokrece izvrsavanje akcije
	}

	protected void createAndShowReport() throws CustomException {
		try {
			// Cp1250 covers Central European letters such as š, ž and č that appear in the labels
			// and data.
			this.helvetica = BaseFont.createFont("Helvetica", "Cp1250", false);
			this.helveticaBold = BaseFont.createFont("Helvetica-Bold", "Cp1250", false);
		} catch (Exception e) {
			throw new CustomException("Itext: neuspjela inicijalizacija Helvetica fonta.");
		}

		// Any size text other than the A4 label yields A3; with preview's values this becomes A4
		// rotated to landscape, 842 by 595 points.
		if (this.paperSize.equals("A4 (210x297mm)")) {
			this.pageSize = PageSize.A4;
		} else {
			this.pageSize = PageSize.A3;
		}

		if (this.paperOrientation.equals("Položena (landscape)")) {
			this.pageSize = this.pageSize.rotate();
		}

		if (this.tableFontName.equals("Times")) {
			try {
				this.tableFont = new Font(BaseFont.createFont("Times-Roman", "Cp1250", false), this.tableFontSize);
			} catch (Exception e) {
				throw new CustomException("Itext: neuspjela inicijalizacija Times fonta.");
			}
		} else {
			this.tableFont = new Font(this.helvetica, this.tableFontSize);
		}

		try {
			this.headerFont = new Font(BaseFont.createFont("Helvetica-Bold", "Cp1250", false), this.headerFontSize);
		} catch (Exception e) {
			throw new CustomException("Itext: neuspjela inicijalizacija Times_BOLD fonta.");
		}

		// Boolean.valueOf gives true only for the text true, ignoring case; any other text,
		// including null, turns the row-number column off.
		this.needRbr = Boolean.valueOf(this.printRbr).booleanValue();
		// Margins come from the overridable getters; the 130 point top margin leaves room for the
		// header the page-event helper draws above document.top().
		this.document = new Document(this.pageSize, getLeftMargin(), getRightMargin(), getTopMargin(),
				getBottomMargin());

		File pdfTempFile = null;
		String pdfTempFileName = null;
		try {
			// deleteOnExit removes the file only when the JVM exits, so it stays available to the
			// external viewer while the application runs.
			pdfTempFile = File.createTempFile("preview", ".pdf");
			pdfTempFileName = pdfTempFile.getAbsolutePath();
			pdfTempFile.deleteOnExit();

		} catch (IOException io) {
			throw new CustomException("Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n"
					+ io.getMessage());
		}

		try {
			PdfWriter writer = PdfWriter.getInstance(this.document, new FileOutputStream(pdfTempFile));
			// The helper must be registered before document.open, because its onOpenDocument
			// creates the page-total template that onStartPage places.
			writer.setPageEvent(getHeaderFooterEventHelper());
			this.document.addSubject(getPdfSubject());
			this.document.addCreator(getPdfCreator());
			this.document.addAuthor(getPdfAuthor());

			// singleCell is reused for every column heading. It has grey fill and padding of a
			// quarter and a half of the font size; with size 10 that is 2.5 left and right and 5
			// top and bottom.
			PdfPCell singleCell = new PdfPCell();
			singleCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			singleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			float paddingLeft = this.tableFontSize / 4.0F;
			singleCell.setPaddingLeft(paddingLeft);
			float paddingRight = this.tableFontSize / 4.0F;
			singleCell.setPaddingRight(paddingRight);
			singleCell.setGrayFill(getHeaderGrayFill());
			float paddingBottom = this.tableFontSize / 2;
			singleCell.setPaddingBottom(paddingBottom);
			float paddingTop = this.tableFontSize / 2;
			singleCell.setPaddingTop(paddingTop);

			// poziv procedure "ispitneObvezeNaDan"
			String upit = "EXECUTE PROCEDURE ispitneObvezeNaDan (" + this.sifIspitGrupa.getQuotedFormatted() + ", "
					+ this.datum.getQuotedFormatted() + ", '" + this.grupaStudenata + "')";

			// db cursor
			CharField jmbag = new CharField();
			CharField imeStud = new CharField();
			CharField prezStud = new CharField();
			IntegerField sifPredUl = new IntegerField();
			CharField nazPredUl = new CharField();
			IntegerField sifTerminUl = new IntegerField();
			DateField datumIspitUl = new DateField();
			TimestampField satIspitOdUl = new TimestampField();
			TimestampField satIspitDoUl = new TimestampField();
			CharField oznDvoranaUl = new CharField();
			CharField opisMjestoIspitUl = new CharField();
			CharField vrstaObveze = new CharField();
			IntegerField sifPred = new IntegerField();
			CharField nazPred = new CharField();
			TimestampField satIspitOd = new TimestampField();
			TimestampField satIspitDo = new TimestampField();

			satIspitOdUl.setFormat("HH:mm");
			satIspitDoUl.setFormat("HH:mm");
			satIspitOd.setFormat("HH:mm");
			satIspitDo.setFormat("HH:mm");

			// This order must match the columns the procedure returns; columnHeader, columnAlign
			// and ispis below are indexed in the same order.
			WrapperField[] fields = { jmbag, imeStud, prezStud, sifPredUl, nazPredUl, sifTerminUl, datumIspitUl, satIspitOdUl, 
					satIspitDoUl, oznDvoranaUl, opisMjestoIspitUl, vrstaObveze, sifPred, nazPred, satIspitOd, 
					satIspitDo };

			DbCursor cursor = new DbCursor();

			cursor.openAndRelease(upit, fields);
			// An empty result ends the build with a message instead of a PDF; the wording depends
			// on whether grupaStudenata is S.
			if (cursor.getRowCount() == 0) {
				if (this.grupaStudenata == "S") throw new CustomException("Studenti dana " + this.datum.getFormatted()
						+ ". nemaju ispitnih obveza");
				else throw new CustomException("Neraspoređeni studenti dana " + this.datum.getFormatted()
						+ ". nemaju ispitnih obveza");
			}

			// imamo rs

			// tekući počinje prvi redak
			cursor.fetchAbsolute(0, fields);

			// init
			this.intSifTerminUl = this.intSifPredUl = 0;

			// Opening fires onOpenDocument and then onStartPage for the first page, so the header
			// is drawn before any table is added.
			this.document.open();

			// koje kolone idu u report iz baze, po indeksima
			// koliko polja u bazi ?
			int totalColumnCount = fields.length;

			// nazivi stupaca
			String[] columnHeader = new String[] { "JMBAG", "Ime", "Prezime, ime", "Šifra predmeta iz isp. grupe",
					"Naziv predmeta iz isp. grupe", "sifTerminUl", "datumIspitUl", "satIspitOdUl","satIspitDoUl", "oznDvoranaUl",
					"opisMjestoIspitUl", "Vrsta obveze","Šifra predmeta", "Predmet", "Vrijeme od", "Vrijeme do" };

			// poravnanje stupaca: 0 = lijevo, 1 = sredina, 2 = desno
			int[] columnAlign = new int[] { 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 1, 1 };

			// koje kolone ce biti u reportu, po indeksima
			boolean[] ispis = new boolean[] { 
					true, false, true, false, false, false, false, false, false, false, false, true, false, 
					true, true, true };

			// koliko je kolona u reportu ?
			int columnCount = 0;
			// Counts the printed fields; with these flags six of the sixteen are printed: JMBAG,
			// name, obligation type, course, time from and time to.
			for (int i = 0; i < totalColumnCount; i++) {
				if (ispis[i]) columnCount++;
			}

			// koje kolone ce biti u reportu, po indeksima
			int[] columns = new int[columnCount];
			int xx = 0;
			// columns maps each output position to a field index, here {0, 2, 11, 13, 14, 15};
			// with the row-number column, output cell j uses columns[j - 1].
			for (int i = 0; i < totalColumnCount; i++) {
				if (ispis[i]) {
					columns[xx] = i;
					xx++;
				}
			}

			// ako ima stupac reda
			if (this.needRbr) columnCount++;

			// pdfCells
			PdfPCell[] pdfCells = new PdfPCell[columnCount];
			// Data rows use a third of the font size as top and bottom padding; integer division
			// turns 10 / 3 into 3, not 3.33.
			paddingBottom = this.tableFontSize / 3;
			paddingTop = this.tableFontSize / 3;

			// rbr
			if (this.needRbr) {
				// The row-number cell is right-aligned and borderless, like the data cells.
				pdfCells[0] = new PdfPCell();
				pdfCells[0].setPaddingBottom(paddingBottom);
				pdfCells[0].setPaddingTop(paddingTop);
				pdfCells[0].setPaddingLeft(paddingLeft);
				pdfCells[0].setPaddingRight(paddingRight);
				pdfCells[0].setHorizontalAlignment(Element.ALIGN_RIGHT);
				
				int border = 0;
				pdfCells[0].setBorder(border);
			}

			// columns
			for (int j = (this.needRbr ? 1 : 0); j < columnCount; j++) {
				// One template cell per output column, reused for every row. Alignment comes from
				// columnAlign through the field index, so the two time columns are centred and the
				// others left-aligned, since 0, 1 and 2 match iText's left, centre and right
				// constants.
				pdfCells[j] = new PdfPCell();
				pdfCells[j].setPaddingBottom(paddingBottom);
				pdfCells[j].setPaddingTop(paddingTop);
				pdfCells[j].setPaddingLeft(paddingLeft);
				pdfCells[j].setPaddingRight(paddingRight);
				pdfCells[j].setHorizontalAlignment(columnAlign[columns[this.needRbr ? j - 1 : j]]);

				int border = 0;
				pdfCells[j].setBorder(border);
			}

			// pdfTabele
			float tableWidthPercentage = 100.0F;

			// relativne širine stupaca
			float[] pdfWidths = new float[columnCount];
			// Seven relative widths fit the six printed fields plus the row-number column;
			// PdfPTable takes its column count from this array, so any change to ispis or needRbr
			// needs matching widths.
			pdfWidths[0] = 0.05F;
			pdfWidths[1] = 0.1F;
			pdfWidths[2] = 0.24F;
			pdfWidths[3] = 0.11F;
			pdfWidths[4] = 0.34F;
			pdfWidths[5] = 0.08F;
			pdfWidths[6] = 0.08F;

			// init
			this.intSifPredUl = 0;
			this.intSifTerminUl = 0;
			int rbr = 1;

			SplitCharacter splitter = getSplitChar(); // napolje, za sve ćelije i tabele

			// Placeholder until the first group starts; the loop replaces it when the first row's
			// codes differ from the reset values of 0.
			PdfPTable pdfTable = new PdfPTable(pdfWidths);
			for (int i = 0; i < cursor.getRowCount(); i++) {
				// Loads row i + 1 into the bound fields, overwriting the previous row's values.
				cursor.fetchAbsolute(i + 1);

				// spajanje prezimena i imena te naziva i šifre predmeta
				prezStud.setValue(prezStud.getString() + ", " + imeStud.getString().trim());
				nazPred.setValue(nazPred.getString() + " (" + sifPred.getString().trim() + ")");

				// A group is a run of consecutive rows with the same course and slot codes; rows
				// with equal codes that are not adjacent produce separate tables.
				if (sifTerminUl.getIntValue() != this.intSifTerminUl || 
					sifPredUl.getIntValue() != this.intSifPredUl) {

					// napisati predmet 
					
					// flush
					if (i != 0) {
						// The previous group's finished table is written before a new one starts;
						// the last group is written after the loop.
						document.add(pdfTable);
					}

					
					rbr = 1;
					pdfTable = new PdfPTable(pdfWidths);
					pdfTable.setHorizontalAlignment(Element.ALIGN_LEFT);
					pdfTable.setSpacingBefore(getSpacingBeforeTable());
					pdfTable.setWidthPercentage(tableWidthPercentage);
					// Keep-together makes iText move the whole group to a new page when it does
					// not fit in the remaining space.
					pdfTable.setKeepTogether(true);
					

					// A course change gives three header rows (course title, slot title, column
					// headings); a slot change alone drops the course title and keeps two. Header
					// rows repeat on every page the table spans.
					if (sifPredUl.getIntValue() != this.intSifPredUl) {
						pdfTable.setHeaderRows(3);
						
						// šifra naziv predmeta
						PdfPCell predmetCell = new PdfPCell(); 
						Font naslovFont = new Font(helveticaBold, 12.0F);
						String textPredmet = "Predmet: " + nazPredUl.getString() + " (" + sifPredUl.getIntValue() + ")";  
								
						Chunk chTitle = new Chunk(textPredmet.trim(), naslovFont);
						chTitle.setSplitCharacter(splitter);
						
						predmetCell.setHorizontalAlignment(Element.ALIGN_LEFT);
						predmetCell.setPhrase(new Paragraph(chTitle));
						predmetCell.setColspan(columnCount);
						predmetCell.setBorder(Rectangle.NO_BORDER);
						predmetCell.setPaddingBottom(8.0F);
						predmetCell.setPaddingLeft(0f);
						pdfTable.addCell(predmetCell);
					}
					else {
						pdfTable.setHeaderRows(2);						
					}
					
					// termin ispita
					PdfPCell singleCellTermin = new PdfPCell(); 
					Font terminFont = new Font(helveticaBold, 11);
					// The slot title comes from puniTekstTermina: date, weekday, time range and
					// hall or place, or a note for unscheduled students.
					String textTermin = this.puniTekstTermina(datumIspitUl,satIspitOdUl, satIspitDoUl,
							oznDvoranaUl,opisMjestoIspitUl); 
							
					Chunk chTermin = new Chunk(textTermin.trim(), terminFont);
					chTermin.setSplitCharacter(splitter);
					
					singleCellTermin.setHorizontalAlignment(Element.ALIGN_LEFT);
					singleCellTermin.setPhrase(new Paragraph(chTermin));
					singleCellTermin.setColspan(columnCount);
					singleCellTermin.setBorder(Rectangle.NO_BORDER);
					singleCellTermin.setPaddingBottom(8.0F);
					singleCellTermin.setPaddingLeft(0f);
					pdfTable.addCell(singleCellTermin);
					
					
					if (needRbr) {
						Paragraph paragraphH = new Paragraph("Rbr.", headerFont);
						singleCell.setPhrase(paragraphH);
						pdfTable.addCell(singleCell);
					}

					// da i header može prelomiti na riječima, novi split
					splitter = getSplitChar(); 
					for (int j = (this.needRbr ? 1 : 0); j < columnCount; j++) {
						Chunk ch = new Chunk(columnHeader[columns[this.needRbr ? j - 1 : j]], headerFont);
						ch.setSplitCharacter(splitter);

						singleCell.setPhrase(new Paragraph(ch));
						
						// vrijeme
						singleCell.setHorizontalAlignment(Element.ALIGN_LEFT);
						// The two time headings are centred over their centred data; other
						// headings stay left-aligned, because the shared cell is reset to left
						// before this test.
						if (columnHeader[columns[this.needRbr ? j - 1 : j]] == "Vrijeme od" ||
							columnHeader[columns[this.needRbr ? j - 1 : j]] == "Vrijeme do")
							singleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
						
						pdfTable.addCell(singleCell);
					}
					
				}

				// curr u temp
				this.intSifPredUl = sifPredUl.getIntValue();
				this.intSifTerminUl = sifTerminUl.getIntValue();

				// celije
				if (needRbr) {
					Chunk ch = new Chunk(Integer.toString(rbr) + ".", tableFont);
					ch.setSplitCharacter(splitter);
					pdfCells[0].setPhrase(new Paragraph(ch));
					pdfTable.addCell(pdfCells[0]);
				}

				for (int j = (this.needRbr ? 1 : 0); j < columnCount; j++) {
					// Each value uses its field's own format, so the time fields print as HH:mm,
					// as set above.
					Chunk ch = new Chunk(fields[columns[this.needRbr ? j - 1 : j]].getFormatted(), tableFont);
					ch.setSplitCharacter(splitter);

					pdfCells[j].setPhrase(new Paragraph(ch));
					pdfTable.addCell(pdfCells[j]);
				}
				rbr++;
			} // for (cursor)
			// Writes the last group's table, which the loop never flushes itself.
			document.add(pdfTable);

		} catch (SQLException se) {
			throw new CustomException("Nepreviđena pogreška pri izradi izvještaja (1):" + se.getMessage());
		} catch (DocumentException de) {
			throw new CustomException("Nepreviđena pogreška pri izradi izvještaja (2):" + de.getMessage());
		} catch (IOException ioe) {
			throw new CustomException("Nepreviđena I/O pogreška pri izradi izvještaja:" + ioe.getMessage());
		}

		// Closing fires onCloseDocument, which fills in the page total, and finishes the file
		// before the viewer is started on it.
		this.document.close();

		OSCall.startBrowser(pdfTempFileName);
	}

	protected PdfPageEventHelper getHeaderFooterEventHelper() {
		return new DefaultHeaderFooterEventHelper();
	}

	protected SplitCharacter getSplitChar() {
		return new DefaultSplitChar();
	}

	/**
	 * Builds the slot caption. With no exam date it returns Neraspoređeni studenti; otherwise it
	 * gives the date, weekday and start time, e.g. "... u 09:00 - 11:00, dvorana X". The end time
	 * is appended only when the start time is set, and the hall label is used when present, else
	 * the free-text place description.
	 */
	protected String puniTekstTermina (
		DateField datumIspitUl,			
		TimestampField satIspitOdUl,		
		TimestampField satIspitDoUl,
		CharField oznDvoranaUl,				
		CharField opisMjestoIspitUl) {
		
		String tekst;

		if (datumIspitUl.isNull()) {
			tekst = "Neraspoređeni studenti";
		} else {
			tekst = "Termin: " + datumIspitUl.getFormatted() + ". (" 
					+ Utilities.getDayName(datumIspitUl.getDate(), false, false) + ")" + "  u "
					+ satIspitOdUl.getFormatted();

			if (!satIspitOdUl.isNull()) {
				tekst += " - " + satIspitDoUl.getFormatted();
			}

			if (!oznDvoranaUl.isNull()) {
				tekst += ", dvorana " + oznDvoranaUl.getValue();
			} else {
				tekst += ", " + opisMjestoIspitUl.getValue();
			}
		}

		return tekst;
	}
	
	/**
	 * Grey level for heading cells, where iText takes 0 as black and 1 as white.
	 */
	protected float getHeaderGrayFill() {
		return 0.9f;
	}

	protected float getSpacingBeforeTable() {
		return 10f;
	}

	protected float getSpacingAfterTable() {
		return 10;
	}

	/**
	 * Margins in points. The header positions below assume a top margin large enough for lines
	 * placed up to 94 points above document.top().
	 */
	protected float getLeftMargin() {
		return 20;
	}

	protected float getRightMargin() {
		return 20;
	}

	protected float getTopMargin() {
		return 130;
	}

	protected float getBottomMargin() {
		return 40;
	}

	/**
	 * Metadata stays empty by default; a subclass can supply a subject, creator and author.
	 */
	protected String getPdfSubject() {
		return "";
	}
	protected String getPdfCreator() {
		return "";
	}
	protected String getPdfAuthor() {
		return "";
	}

	/**
	 * Draws the page header into the top margin of each page, and fills a shared template with the
	 * total page count once the document closes.
	 */
	private class DefaultHeaderFooterEventHelper extends PdfPageEventHelper {

		private PdfTemplate tplTotalPages;
		private int hfIndent = 50;
		private int hfFontSize = 11;
		
		private int naslovFontSize = 14;
		private int textFontSize = 12;
		private int textIntoMargin = 10;
		
		/**
		 * Fonts are built from the outer base fonts when the helper is created, so
		 * getHeaderFooterEventHelper may only be called after createAndShowReport has loaded them.
		 */
		private Font hfFont = new Font(helvetica, hfFontSize);
		private Font hfFontBold = new Font(helveticaBold, hfFontSize);
		private Font naslovFont = new Font(helveticaBold, naslovFontSize);
		private Font labelFont = new Font(helvetica, textFontSize);
		private Font textFont = new Font(helveticaBold, textFontSize);
		/**
		 * Both dates are formatted once, when the helper is created.
		 */
		private String datumRok = KolizijaRasporedReport.this.datumRok.getFormatted(); 
		private String datum = KolizijaRasporedReport.this.datum.getFormatted(); 
		
		public void onOpenDocument(PdfWriter writer, Document document) {
			try {
				// A 100 by 20 point template reserves space for the page total; it is placed on
				// every page now and written only at close.
				tplTotalPages = writer.getDirectContent().createTemplate(100, 20);
			} catch (Exception e) {
				throw new ExceptionConverter(e);
			}
		}

		public void onStartPage(PdfWriter writer, Document document) {
			
			try {
				PdfContentByte cb = writer.getDirectContent();
				cb.saveState();
				
				// centered title
				float textBase = document.top() + textIntoMargin + 3*this.textFontSize;
				String text = tekstNaslova; 
				// Centres the title: the left edge plus half of the width left over after the
				// text's own width.
				float pos = document.left() + ((document.right() - document.left()
						- helveticaBold.getWidthPoint(text, this.naslovFontSize)) / 2);
				cb.setFontAndSize(helveticaBold, this.naslovFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();

				// datum ispitnog roka
				textBase = document.top() + textIntoMargin + 1*this.textFontSize;
				text = "Datum roka: ";
				pos = document.left();
				cb.setFontAndSize(helvetica, this.textFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();
				// pomak za datum
				text = this.datumRok;
				// The date starts right after the label's measured width in the regular font.
				pos += helvetica.getWidthPoint("Datum roka: ", this.textFontSize);
				cb.setFontAndSize(helveticaBold, this.textFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();
	
				// ispitna grupa
				text = "Ispitna grupa: ";
				// The exam group label follows the label and the date plus three spaces, measured
				// in bold because the date is drawn bold.
				pos = document.left() + 
					helvetica.getWidthPoint("Datum roka: ", this.textFontSize) +
					helveticaBold.getWidthPoint(this.datumRok + "   ", this.textFontSize);
				cb.setFontAndSize(helvetica, this.textFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();
				// pomak za iznos ispitne grupe
				text = KolizijaRasporedReport.this.sifIspitGrupa.getString();
				pos += helvetica.getWidthPoint("Ispitna grupa: ", this.textFontSize);

				// Exam type codes P, U, K and Ž each add a description; any other code leaves only
				// the group code.
				if (KolizijaRasporedReport.this.vrstaIspita.getString().equals("P") )
					text += " (raspored za pismeni ispit)";
				else if (KolizijaRasporedReport.this.vrstaIspita.getString().equals("U") )
					text += " (raspored za usmeni ispit)";
				else if (KolizijaRasporedReport.this.vrstaIspita.getString().equals("K") )
					text += " (raspored za ispit pred povjerenstvom)";
				else if (KolizijaRasporedReport.this.vrstaIspita.getString().equals("Ž") )
					text += " (raspored za ispit pred povjerenstvom zbog žalbe)";
				
				cb.setFontAndSize(helveticaBold, this.textFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();
				
				// fakultet
				textBase = document.top() + textIntoMargin + 6*naslovFontSize;
				text = Globals.temUstanova.genOrgJed.nazOrgJed.getString(); 
				pos = document.left();
				cb.setFontAndSize(helvetica, hfFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();
				
				// ustanova
				textBase -= 1.5 * hfFontSize;
				text = Globals.temUstanova.nazOrgJed.getString(); 
				cb.setFontAndSize(helvetica, hfFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();
				
				// organizacijska jedinica
				textBase -= 1.5 * hfFontSize;
				text = KolizijaRasporedReport.this.strNazRepOrgJed;
				cb.setFontAndSize(helvetica, hfFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();
				
				// stranica/pages
				textBase = document.top() + textIntoMargin + 6*naslovFontSize;
				// The page text ends four digit-widths short of the right edge, leaving room where
				// the total-pages template is placed.
				text = "Stranica " + writer.getPageNumber() + " / ";
				cb.setFontAndSize(helvetica, this.hfFontSize);
				float pageTextLength = helvetica.getWidthPoint(text, this.hfFontSize);
				cb.beginText();
				float adjust = helvetica.getWidthPoint("0000", hfFontSize);
				cb.setTextMatrix(document.right() - pageTextLength - adjust, textBase);
				cb.showText(text);
				cb.endText();
				cb.addTemplate(tplTotalPages, document.right() - adjust, textBase);
				
				// datum ispisa izvjestaja
				textBase -= 1.5 * hfFontSize;
				// The print date is read anew on each page.
				Date date = Calendar.getInstance().getTime();
				SimpleDateFormat osdf = new SimpleDateFormat("dd.MM.yyyy");
				String dateAndTime = osdf.format(date);
				cb.setFontAndSize(helvetica, this.hfFontSize);
				cb.beginText();
				cb.setTextMatrix(document.right() - pageTextLength - adjust, textBase);
				cb.showText(dateAndTime);
				cb.endText();
				
				// Restores the graphics state saved above, so the header's font settings do not
				// carry into the page body.
				cb.restoreState();
	
			} catch (Exception e) {
				throw new ExceptionConverter(e);
			}
		}

		public void onCloseDocument(PdfWriter writer, Document document) {
			tplTotalPages.beginText();
			tplTotalPages.setFontAndSize(helvetica, this.hfFontSize);
			tplTotalPages.setTextMatrix(0, 0);
			// When the document closes, the page counter is one past the last page, so subtracting
			// 1 gives the total; every page shows this same template.
			tplTotalPages.showText("" + (writer.getPageNumber() - 1));
			tplTotalPages.endText();
		}
	}
	

	/**
	 * Lets text wrap at whitespace and control characters, hyphen, period and comma, and between
	 * characters in the listed CJK-related ranges; all other characters keep words whole.
	 */
	private class DefaultSplitChar implements SplitCharacter {

		public boolean isSplitCharacter(int start, int current, int end, char[] cc, PdfChunk[] ck) {
			char c;
			// Without chunk data the raw character is tested; otherwise the chunk at that
			// position, clamped to the last chunk, maps it to its Unicode value.
			if (ck == null) c = cc[current];
			else c = (char) ck[Math.min(current, ck.length - 1)].getUnicodeEquivalent(cc[current]);

			if (c <= ' ' || c == '-' || c == '.' || c == ',') {
				return true;
			}
			
			// lom je dopusten jos samo kod CJK i srodnih znakova
			if (c < 0x2e80) return false;
			
			 return ((c >= 0x2e80 && c < 0xd7a0)
					|| (c >= 0xf900 && c < 0xfb00)
					|| (c >= 0xfe30 && c < 0xfe50)
					|| (c >= 0xff61 && c < 0xffa0));
		}
	}
	
	/**
	 * Runs getRepNazOrgJed for the exam group and returns the name from the second result column;
	 * the unit code in the first column is read but not returned.
	 */
	public String getNazRepOrgJed() throws SQLException {
		CharField nazRepOrgJed = new CharField();
		IntegerField sifRepOrgJed = new IntegerField();
		
		String upit = "EXECUTE PROCEDURE getRepNazOrgJed (" +
							this.sifIspitGrupa.getValue() +
						")";
						
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { sifRepOrgJed, nazRepOrgJed });
		
		return nazRepOrgJed.getString();
	}
	
	/**
	 * Looks up a course name by code in vPred; the code goes into the query as an integer literal.
	 */
	public String getNazPred(int sifPred) throws SQLException {
		CharField nazPred = new CharField();
		
		String upit = "SELECT nazPred " +
						"FROM vPred " +
						"WHERE sifPred = " + sifPred;
						
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { nazPred });
				
		return nazPred.getString();
	}
}
