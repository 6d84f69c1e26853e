/*
 * Builds a PDF summary of one exam group's obligations on one day and opens it in the system
 * browser. preview() fixes the layout settings, loads the reporting unit's name, then runs
 * createAndShowReport in a LongJobThread shown by a LongJobDialog. createAndShowReport calls a
 * stored procedure and walks the rows, adding a separate table each time the first result column
 * changes; each table is preceded by a subject heading from printTextBeforeTable. A page-event
 * helper draws the title, dates, exam group, institution names and "Stranica n / total" on every
 * page, and fills in the total when the document closes. Protected getters supply margins,
 * spacing, fill and PDF metadata, so a subclass can override them.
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

public class KolizijaRasporedSumarnoReport implements PrintProperties
{

	private static String appSpecificPdfGridReportClassName = null;
	private final String TITLE_TEXT_PROPERTY = "titleText";

	/**
	 * Set at the start of createAndShowReport. DefaultHeaderFooterEventHelper builds its fonts
	 * from these when it is constructed, so they must be set before getHeaderFooterEventHelper is
	 * called.
	 */
	protected BaseFont helvetica;
	protected BaseFont helveticaBold;

	protected Rectangle pageSize = null;
	private Font tableFont;
	private Font headerFont;

	/**
	 * The table font size also sets cell padding: at 10, left and right padding are 2.5, the
	 * header's bottom padding is 5 and top padding is 3 (integer division, 10 / 3 = 3).
	 */
	private int tableFontSize = 10;
	private int headerFontSize = 10;

	/**
	 * Parsed from printRbr. When true, a leading "Rbr." column with a running row number is added
	 * to every table.
	 */
	private boolean needRbr = false;

	protected ClassicFormFrame frame;
	protected Document document;

	/**
	 * These layout choices are compared as literal strings in createAndShowReport; preview assigns
	 * fixed values before each run.
	 */
	private String paperSize;
	private String paperOrientation;
	private String fontSize;
	private String tableFontName;
	private String printRbr;
	protected String tekstNaslova;
	protected String grupaStudenata;

	private IntegerField sifIspitGrupa;
	private DateField datumRok;
	private CharField vrstaIspita;
	private DateField datum;

	/**
	 * Subject code from the exam group whose rows the current table is collecting. Each fetched
	 * row is compared with it to decide when to close the table and start a new one.
	 */
	private int intSifPredUl = 0;

	/**
	 * Loaded in preview before the background job starts, and printed as the third institution
	 * line in the page header.
	 */
	private String strNazRepOrgJed = "";

	/**
	 * When false, every row goes into a single table, and its heading is printed for subject code
	 * 0 because intSifPredUl is never updated.
	 */
	private boolean ispisGroupPred = true;

	/**
	 * Only stores the arguments. No query runs until preview is called.
	 */
	public KolizijaRasporedSumarnoReport(String naslov, IntegerField sifIspitGrupa, DateField datumRok, CharField vrstaIspita,
			String grupaStudenata, DateField datum, ClassicFormFrame parentFrame)
	{
		this.tekstNaslova = naslov;
		this.sifIspitGrupa = sifIspitGrupa;
		this.datumRok = datumRok;
		this.vrstaIspita = vrstaIspita;
		this.grupaStudenata = grupaStudenata;
		this.datum = datum;
		this.frame = parentFrame;
	}

	public void preview() throws CustomException
	{
		// These fixed values give A4 portrait, a Helvetica table font and no "Rbr." column.
		paperSize = "A4 (210x297mm)";
		paperOrientation = "Uspravna (portrait)";
		tableFontSize = 10;
		headerFontSize = 10;
		tableFontName = "";
		printRbr = "false";

		// This lookup runs on the calling thread, so a database failure reaches the caller as a
		// CustomException before any dialog is shown.
		try
		{
			strNazRepOrgJed = getNazRepOrgJed();
		} catch (SQLException e)
		{
			throw new CustomException(e.getMessage());
		}

		// run() cannot throw a checked exception, so a report failure is passed to the dialog as
		// result -1 together with the exception object.
		LongJobThread job = new LongJobThread()
		{
			public void run()
			{
				try
				{
					createAndShowReport();
				} catch (CustomException e)
				{
					dialog.setResult(-1);
					dialog.setResultObject(e);
				}
				super.run();
			}
		};

		LongJobDialog d = new LongJobDialog(frame.getMainFrame(), frame, "Izrada izvještaja", null, 0)
		{

			public void messageOK()
			{
			}
		};
		d.setJob(job);
		d.startJob();
	}

	/**
	 * Font setup, page setup, the query, the grouped tables and the final close must run in this
	 * order. Any failure is turned into a CustomException, and the browser is opened only when
	 * every step succeeds.
	 */
	protected void createAndShowReport() throws CustomException
	{
		try
		{
			// The CP1250 encoding covers the Central European letters, such as č, ć, š, ž and đ,
			// used in the fixed texts and data.
			helvetica = BaseFont.createFont("Helvetica", BaseFont.CP1250, false);
			helveticaBold = BaseFont.createFont("Helvetica-Bold", BaseFont.CP1250, false);
		} catch (Exception e)
		{
			throw new CustomException("Itext: neuspjela inicijalizacija Helvetica fonta.");
		}

		// Any value other than the A4 string selects A3.
		if (paperSize.equals("A4 (210x297mm)"))
			pageSize = PageSize.A4;
		else
			pageSize = PageSize.A3;

		if (paperOrientation.equals("Položena (landscape)"))
			pageSize = pageSize.rotate();

		// An empty or unknown font name falls back to Helvetica.
		if (tableFontName.equals("Times"))
		{
			try
			{
				tableFont = new Font(BaseFont.createFont(BaseFont.TIMES_ROMAN, BaseFont.CP1250, false), tableFontSize);
			} catch (Exception e)
			{
				throw new CustomException("Itext: neuspjela inicijalizacija Times fonta.");
			}
		}
		else
		{
			tableFont = new Font(helvetica, tableFontSize);
		}

		try
		{
			headerFont = new Font(BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1250, false), headerFontSize);
		} catch (Exception e)
		{
			throw new CustomException("Itext: neuspjela inicijalizacija Times_BOLD fonta.");
		}

		needRbr = Boolean.valueOf(printRbr).booleanValue();

		// The 130-point top margin leaves the band above document.top() free for the header that
		// onStartPage draws.
		document = new Document(pageSize, getLeftMargin(), getRightMargin(), getTopMargin(), getBottomMargin());

		File pdfTempFile = null;
		String pdfTempFileName = null;

		try
		{
			try
			{
				// The temporary file stays until the JVM exits, so the browser can still open it
				// after this method returns.
				pdfTempFile = File.createTempFile("preview", ".pdf");
				pdfTempFileName = pdfTempFile.getAbsolutePath();
				pdfTempFile.deleteOnExit();
			} catch (IOException io)
			{
				throw new CustomException("Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n" + io.getMessage());
			}

			// The page event is registered before document.open(), so onOpenDocument runs and
			// creates the total-pages template before the first page starts.
			PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfTempFile));

			writer.setPageEvent(getHeaderFooterEventHelper());

			document.addSubject(getPdfSubject());
			document.addCreator(getPdfCreator());
			document.addAuthor(getPdfAuthor());

			PdfPCell headerCell = new PdfPCell();
			headerCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			headerCell.setVerticalAlignment(Element.ALIGN_MIDDLE);

			float paddingBottom, paddingTop, paddingLeft, paddingRight;
			paddingLeft = (float) tableFontSize / 4;
			headerCell.setPaddingLeft(paddingLeft);
			paddingRight = (float) tableFontSize / 4;
			headerCell.setPaddingRight(paddingRight);
			headerCell.setGrayFill(getHeaderGrayFill());

			paddingBottom = tableFontSize / 2;
			headerCell.setPaddingBottom(paddingBottom);
			paddingTop = tableFontSize / 3;
			headerCell.setPaddingTop(paddingTop);

			// Both field values are inserted already quoted, and any apostrophe in grupaStudenata
			// is doubled to stay inside its literal: O'X becomes 'O''X'.
			String upit = "EXECUTE PROCEDURE ispitneObvezeNaDanRaspSumarno (" + sifIspitGrupa.getQuotedFormatted() + ", "
					+ datum.getQuotedFormatted() + ", '" + String.valueOf(grupaStudenata).replace("'", "''") + "')";

			IntegerField sifPredUl = new IntegerField();
			CharField vrstaIspit = new CharField();
			IntegerField sifPred = new IntegerField();
			CharField nazPred = new CharField();
			TimestampField satIspitOd = new TimestampField();
			TimestampField satIspitDo = new TimestampField();
			IntegerField brojStudenata = new IntegerField();

			satIspitOd.setFormat("HH:mm");
			satIspitDo.setFormat("HH:mm");

			// The order of these fields must match the result columns of the procedure. Indexes
			// into this array are also indexes into columnHeader, columnAlign and ispis.
			WrapperField[] fields =
			{ sifPredUl,
					vrstaIspit,
					sifPred,
					nazPred,
					satIspitOd,
					satIspitDo,
					brojStudenata
			};

			DbCursor cursor = new DbCursor();
			cursor.openAndRelease(upit, fields);

			// An empty result stops the report before the document is opened. The message wording
			// depends on whether grupaStudenata is "S".
			if (cursor.getRowCount() == 0)
			{
				if ("S".equals(grupaStudenata))
					throw new CustomException("Studenti dana " + datum.getFormatted() + ". nemaju ispitnih obveza");
				else
					throw new CustomException("Neraspoređeni studenti dana " + datum.getFormatted() + ". nemaju ispitnih obveza");
			}

			// The loop below reads rows with fetchAbsolute(i + 1), so positions 1 through
			// getRowCount() are visited.
			cursor.fetchAbsolute(0, fields);

			intSifPredUl = 0;
			document.open();

			int totalColumnCount = fields.length;
			String[] columnHeader =
			{ "Šifra predmeta iz isp. grupe  ", "Vrsta obveze", "Šifra predmeta", "Predmet", "Vrijeme od", "Vrijeme do", "Broj studenata" };

			int[] columnAlign =
			{ Element.ALIGN_RIGHT,
					Element.ALIGN_LEFT,
					Element.ALIGN_RIGHT,
					Element.ALIGN_LEFT,
					Element.ALIGN_CENTER,
					Element.ALIGN_CENTER,
					Element.ALIGN_CENTER
			};

			// Only five of the seven columns are printed. The loop below builds columns = {1, 3,
			// 4, 5, 6}, which maps each printed position to a field index, and when needRbr is
			// true printed position j uses columns[j - 1].
			boolean[] ispis =
			{ false, true, false, true, true, true, true };

			int columnCount = 0;
			for (int i = 0; i < totalColumnCount; i++)
				if (ispis[i]) columnCount++;

			int[] columns = new int[columnCount];
			int xx = 0;
			for (int i = 0; i < totalColumnCount; i++)
				if (ispis[i])
				{
					columns[xx] = i;
					xx++;
				}

			String min = "Minim";
			if (needRbr) columnCount++;
			PdfPCell[] pdfCells = new PdfPCell[columnCount];

			// Data rows use equal top and bottom padding, 3 points at font size 10.
			paddingBottom = tableFontSize / 3;
			paddingTop = tableFontSize / 3;
			if (needRbr)
			{
				pdfCells[0] = new PdfPCell();
				pdfCells[0].setPaddingBottom(paddingBottom);
				pdfCells[0].setPaddingTop(paddingTop);
				pdfCells[0].setPaddingLeft(paddingLeft);
				pdfCells[0].setPaddingRight(paddingRight);
				pdfCells[0].setHorizontalAlignment(Element.ALIGN_RIGHT);
				pdfCells[0].setGrayFill(getHeaderGrayFill());
			}

			// These cell objects are reused for every data row; only their phrase changes before
			// each addCell.
			for (int j = needRbr ? 1 : 0; j < columnCount; j++)
			{
				pdfCells[j] = new PdfPCell();

				pdfCells[j].setPaddingBottom(paddingBottom);
				pdfCells[j].setPaddingTop(paddingTop);
				pdfCells[j].setPaddingLeft(paddingLeft);
				pdfCells[j].setPaddingRight(paddingRight);

				pdfCells[j].setHorizontalAlignment(columnAlign[columns[needRbr ? j - 1 : j]]);
			}

			// PdfPTable treats these values as relative widths. They sum to 0.685, so "Predmet"
			// gets 0.34 / 0.685, about 49.6% of the full page width.
			float tableWidthPercentage = 100f;
			float[] pdfWidths = new float[columnCount];
			pdfWidths[0] = 0.11f;
			pdfWidths[1] = 0.34f;
			pdfWidths[2] = 0.08f;
			pdfWidths[3] = 0.08f;
			pdfWidths[4] = 0.075f;

			intSifPredUl = 0;
			int rbr = 1;

			PdfPTable table = new PdfPTable(pdfWidths);
			table.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.setSpacingBefore(getSpacingBeforeTable());
			table.setSpacingAfter(getSpacingAfterTable());
			table.setWidthPercentage(tableWidthPercentage);
			// The single header row is repeated at the top of each page that a table spans.
			table.setHeaderRows(1);

			if (needRbr)
			{
				Paragraph hpara = new Paragraph("Rbr.", headerFont);
				headerCell.setPhrase(hpara);
				table.addCell(headerCell);
			}

			SplitCharacter splitter = getSplitChar();
			// headerCell is shared by all headings, so its alignment is reset to left on every
			// pass. Only the two time headings and the student-count heading are then centred.
			for (int j = needRbr ? 1 : 0; j < columnCount; j++)
			{
				Chunk ch = new Chunk(columnHeader[columns[needRbr ? j - 1 : j]], headerFont);
				ch.setSplitCharacter(splitter);
				headerCell.setPhrase(new Paragraph(ch));
				headerCell.setHorizontalAlignment(Element.ALIGN_LEFT);
				if ((columnHeader[columns[needRbr ? j - 1 : j]] == "Vrijeme od")
						|| (columnHeader[columns[needRbr ? j - 1 : j]] == "Vrijeme do")
						|| (columnHeader[columns[needRbr ? j - 1 : j]] == "Broj studenata"))
				{
					headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
				}
				table.addCell(headerCell);
			}

			for (int i = 0; i < cursor.getRowCount(); i++)
			{
				cursor.fetchAbsolute(i + 1);
				// The subject code is appended to the displayed name: a name "Fizika" with code 31
				// prints as "Fizika (31)".
				nazPred.setValue(nazPred.getString() + " (" + sifPred.getString().trim() + ")");

				if (ispisGroupPred)
				{
					// a new subject of the exam group: print the finished table and start a new one
					if (i != 0 && sifPredUl.getIntValue() != intSifPredUl)
					{
						// A finished group is written in a fixed order: its heading, then its
						// table, and only then is the new code recorded. Example: with codes 10,
						// 10, 12, row index 2 writes the heading for 10 and its two-row table, and
						// row 12 starts a fresh table with its number restarted at 1.
						rbr = 1;
						printTextBeforeTable(intSifPredUl);
						document.add(table);
						intSifPredUl = sifPredUl.getIntValue();
						table = new PdfPTable(pdfWidths);
						table.setHorizontalAlignment(Element.ALIGN_LEFT);
						table.setSpacingBefore(getSpacingBeforeTable());
						table.setSpacingAfter(getSpacingAfterTable());
						table.setWidthPercentage(tableWidthPercentage);
						table.setHeaderRows(1);

						if (needRbr)
						{
							Paragraph hpara = new Paragraph("Rbr.", headerFont);
							headerCell.setPhrase(hpara);
							table.addCell(headerCell);
						}

						splitter = getSplitChar();
						for (int j = needRbr ? 1 : 0; j < columnCount; j++)
						{
							Chunk ch = new Chunk(columnHeader[columns[needRbr ? j - 1 : j]], headerFont);
							ch.setSplitCharacter(splitter);
							headerCell.setPhrase(new Paragraph(ch));
							headerCell.setHorizontalAlignment(Element.ALIGN_LEFT);
							if ((columnHeader[columns[needRbr ? j - 1 : j]] == "Vrijeme od")
									|| (columnHeader[columns[needRbr ? j - 1 : j]] == "Vrijeme do")
									|| (columnHeader[columns[needRbr ? j - 1 : j]] == "Broj studenata"))
							{
								headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
							}
							table.addCell(headerCell);
						}
					}

					// The first row only sets the current code, because there is no earlier table
					// to write.
					if (i == 0) intSifPredUl = sifPredUl.getIntValue();
				}

				if (needRbr)
				{
					Chunk ch = new Chunk(Integer.toString(rbr) + ".", tableFont);
					ch.setSplitCharacter(splitter);
					pdfCells[0].setPhrase(new Paragraph(ch));
					table.addCell(pdfCells[0]);
				}
				for (int j = needRbr ? 1 : 0; j < columnCount; j++)
				{
					// Each cell shows the field's formatted value; the two time fields print as
					// HH:mm because of setFormat above.
					Chunk ch = new Chunk(fields[columns[needRbr ? j - 1 : j]].getFormatted(), tableFont);
					ch.setSplitCharacter(splitter);
					pdfCells[j].setPhrase(new Paragraph(ch));
					table.addCell(pdfCells[j]);
				}
				rbr++;
			}
			// The last group is written after the loop. Because at least one row exists, the
			// document always has at least one heading and one table.
			printTextBeforeTable(intSifPredUl);
			document.add(table);

		} catch (SQLException se)
		{
			throw new CustomException("Nepreviđena pogreška pri izradi izvještaja (1):" + se.getMessage());
		} catch (DocumentException de)
		{
			throw new CustomException("Nepreviđena pogreška pri izradi izvještaja (2):" + de.getMessage());
		} catch (IOException ioe)
		{
			throw new CustomException("Nepreviđena I/O pogreška pri izradi izvještaja:" + ioe.getMessage());
		}

		// Closing the document fires onCloseDocument, which writes the page total, and completes
		// the file before the browser opens it.
		document.close();
		OSCall.startBrowser(pdfTempFileName);
	}

	/**
	 * Subclasses can replace the page decoration or the line-break rule by overriding these
	 * factories.
	 */
	protected PdfPageEventHelper getHeaderFooterEventHelper()
	{
		return new DefaultHeaderFooterEventHelper();
	}

	protected SplitCharacter getSplitChar()
	{
		return new DefaultSplitChar();
	}

	/**
	 * Looks up the subject name by code and adds a 12-point line, for example "Predmet: Fizika
	 * (31)", directly before the table. A failed lookup and a failed write each become a different
	 * CustomException.
	 */
	protected void printTextBeforeTable(int sifPredUl) throws CustomException
	{
		Font predmetFont = new Font(helvetica, 12);
		String strNazPred;
		try
		{
			strNazPred = getNazPred(sifPredUl);
		} catch (SQLException e)
		{
			throw new CustomException("Pogreška kod dohvata naziva predmeta");
		}

		try
		{
			Paragraph p = new Paragraph("Predmet: " + strNazPred.trim() + " (" + sifPredUl + ")", predmetFont);
			document.add(p);
		} catch (DocumentException e)
		{
			throw new CustomException("Pogreška kod ispisa predmeta");
		}
	}

	/**
	 * A fill of 0.9 on iText's gray scale, where 1 is white, gives the header cells a light grey
	 * background.
	 */
	protected float getHeaderGrayFill()
	{
		return 0.9f;
	}

	protected float getSpacingBeforeTable()
	{
		return 10f;
	}

	protected float getSpacingAfterTable()
	{
		return 10f;
	}

	protected float getLeftMargin()
	{
		return 20;
	}

	protected float getRightMargin()
	{
		return 20;
	}

	protected float getTopMargin()
	{
		return 130;
	}

	protected float getBottomMargin()
	{
		return 40;
	}

	protected String getPdfSubject()
	{
		return "";
	}

	protected String getPdfCreator()
	{
		return "";
	}

	protected String getPdfAuthor()
	{
		return "";
	}

	/**
	 * Draws the page decoration from the outer report's fields. It must be created after the
	 * Helvetica base fonts exist, because its Font fields are built when it is constructed.
	 */
	private class DefaultHeaderFooterEventHelper extends PdfPageEventHelper
	{
		private PdfTemplate tplTotalPages;

		private int hfIndent = 50;
		private int hfFontSize = 11;
		private int naslovFontSize = 14;
		private int textFontSize = 12;
		private int textIntoMargin = 10;

		private float lineWidth = 0.5f;

		private Font hfFont = new Font(helvetica, hfFontSize);
		private Font hfFontBold = new Font(helveticaBold, hfFontSize);
		private Font naslovFont = new Font(helveticaBold, naslovFontSize);
		private Font labelFont = new Font(helvetica, textFontSize);
		private Font textFont = new Font(helveticaBold, textFontSize);

		/**
		 * Both dates are formatted once, when the helper is built, rather than on every page.
		 */
		private String datumRok = KolizijaRasporedSumarnoReport.this.datumRok.getFormatted();
		private String datum = KolizijaRasporedSumarnoReport.this.datum.getFormatted();

		public void onOpenDocument(PdfWriter writer, Document document)
		{
			try
			{
				// Reserves a 100×20-point template for the total page count. Every page places
				// this template, and its text is written only when the document closes.
				tplTotalPages = writer.getDirectContent().createTemplate(100, 20);
			} catch (Exception e)
			{
				throw new ExceptionConverter(e);
			}
		}

		public void onStartPage(PdfWriter writer, Document document)
		{
			try
			{
				PdfContentByte cb = writer.getDirectContent();
				cb.saveState();
				String text;
				float textBase;
				float adjust;

				float pos;
				float pageTextLength;

				// The title baseline is top + 10 + 3 × 12 = top + 46. The title is centred: its
				// start is left + (usable width − text width) / 2.
				textBase = document.top() + textIntoMargin + 3 * textFontSize;
				text = tekstNaslova;
				pos = document.left()
						+ (document.right() - document.left() - helveticaBold.getWidthPoint(text, naslovFontSize)) / 2;

				cb.setFontAndSize(helveticaBold, naslovFontSize);

				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();


				// The second header line, at top + 22, pairs a plain label with a bold value.
				textBase = document.top() + textIntoMargin + 1 * textFontSize;
				text = "Datum roka: ";
				pos = document.left();

				cb.setFontAndSize(helvetica, textFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();

				pos += helvetica.getWidthPoint(text, textFontSize);

				text = datumRok;
				cb.setFontAndSize(helveticaBold, textFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();

				text = "Ispitna grupa: ";
				// "Ispitna grupa" starts after the width of the date label plus the bold date
				// followed by three spaces, so the label does not overlap the date.
				pos = document.left() + helvetica.getWidthPoint("Datum roka: ", textFontSize)
						+ helveticaBold.getWidthPoint(datumRok + "   ", textFontSize);

				cb.setFontAndSize(helvetica, textFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();

				pos += helvetica.getWidthPoint(text, textFontSize);
				text = sifIspitGrupa.getString();
				// The exam types P, U, K and Ž each add a description after the group code; any
				// other code prints the bare code.
				if (vrstaIspita.getString().equals("P"))
					text += " (raspored za pismeni ispit)";
				else if (vrstaIspita.getString().equals("U"))
					text += " (raspored za usmeni ispit)";
				else if (vrstaIspita.getString().equals("K"))
					text += " (raspored za ispit pred povjerenstvom)";
				else if (vrstaIspita.getString().equals("Ž"))
					text += " (raspored za ispit pred povjerenstvom zbog žalbe)";
				cb.setFontAndSize(helveticaBold, textFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();


				// The institution block starts at top + 10 + 6 × 14 = top + 94. Each following
				// line is 1.5 × 11 = 16.5 points lower.
				textBase = document.top() + textIntoMargin + 6 * naslovFontSize;

				text = Globals.temUstanova.genOrgJed.nazOrgJed.getString();
				pos = document.left();
				cb.setFontAndSize(helvetica, hfFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();



				textBase = (float) (textBase - 1.5 * (float) hfFontSize);
				text = Globals.temUstanova.nazOrgJed.getString();
				pos = document.left();

				cb.setFontAndSize(helvetica, hfFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();


				textBase = (float) (textBase - 1.5 * (float) hfFontSize);
				text = strNazRepOrgJed;
				cb.setFontAndSize(helvetica, hfFontSize);
				cb.beginText();
				cb.setTextMatrix(pos, textBase);
				cb.showText(text);
				cb.endText();


				// The page number shares the baseline of the first institution line. The width of
				// "0000" is reserved at the right edge, where the total-pages template is placed.
				textBase = document.top() + textIntoMargin + 6 * naslovFontSize;
				text = "Stranica " + writer.getPageNumber() + " / ";
				cb.setFontAndSize(helvetica, hfFontSize);
				pageTextLength = helvetica.getWidthPoint(text, hfFontSize);

				cb.beginText();
				adjust = helvetica.getWidthPoint("0000", hfFontSize);
				cb.setTextMatrix(document.right() - pageTextLength - adjust, textBase);
				cb.showText(text);
				cb.endText();
				cb.addTemplate(tplTotalPages, document.right() - adjust, textBase);

				textBase = (float) (textBase - 1.5 * (float) hfFontSize);
				// The print date is the current date when the page is rendered, shown as
				// dd.MM.yyyy below the page number.
				Date date = Calendar.getInstance().getTime();
				SimpleDateFormat osdf = new SimpleDateFormat("dd.MM.yyyy");
				String dateAndTime = osdf.format(date);

				cb.setFontAndSize(helvetica, hfFontSize);
				cb.beginText();
				cb.setTextMatrix(document.right() - pageTextLength - adjust, textBase);
				cb.showText(dateAndTime);
				cb.endText();

				cb.restoreState();
			} catch (Exception e)
			{
				throw new ExceptionConverter(e);
			}
		}

		public void onEndPage(PdfWriter writer, Document document)
		{
			try
			{
				PdfContentByte cb = writer.getDirectContent();
				cb.saveState();
				float textBase;
				textBase = document.bottom() - hfFontSize - textIntoMargin;

				cb.restoreState();

			} catch (Exception e)
			{
				throw new ExceptionConverter(e);
			}
		}

		/**
		 * Writes the total into the shared template, so every page that placed it shows the same
		 * number. The total is taken as the writer's page number minus one.
		 */
		public void onCloseDocument(PdfWriter writer, Document document)
		{

			tplTotalPages.beginText();
			tplTotalPages.setFontAndSize(helvetica, hfFontSize);
			tplTotalPages.setTextMatrix(0, 0);
			tplTotalPages.showText("" + (writer.getPageNumber() - 1));
			tplTotalPages.endText();
		}
	}

	/**
	 * Lets a line break after spaces and control characters, '-', '.' and ','. Other characters
	 * below U+2E80 never allow a break, while characters in the listed CJK ranges always do, so
	 * "Vrijeme od" can wrap only at its space.
	 */
	private class DefaultSplitChar implements SplitCharacter
	{
		public boolean isSplitCharacter(int start, int current, int end, char[] cc, PdfChunk[] ck)
		{
			char c;
			// When chunks are given, the chunk at the current index, clamped to the last chunk,
			// converts the character to its Unicode value before the test.
			if (ck == null)
				c = cc[current];
			else
				c = (char) ck[Math.min(current, ck.length - 1)].getUnicodeEquivalent(cc[current]);

			if (c > ' ' && c != '-' && c != '.' && c != ',')
			{
				if (c < '\u2e80') return false;

				return ((c >= '\u2e80') && (c < '\ud7a0'))
						|| ((c >= '\uf900') && (c < '\ufb00')) || ((c >= '\ufe30') && (c < '\ufe50'))
						|| ((c >= '\uff61') && (c < '\uffa0'));
			}
			else
				return true;
		}
	}

	/**
	 * The procedure returns a unit code and name for the exam group; only the name is used, in the
	 * page header.
	 */
	public String getNazRepOrgJed() throws SQLException
	{
		CharField nazRepOrgJed = new CharField();
		IntegerField sifRepOrgJed = new IntegerField();

		String upit = "EXECUTE PROCEDURE getRepNazOrgJed (" + sifIspitGrupa.getValue() + ")";

		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]
		{ sifRepOrgJed, nazRepOrgJed });

		return nazRepOrgJed.getString();
	}

	/**
	 * Returns the name from vPred for the given subject code. printTextBeforeTable uses it for the
	 * heading above each table.
	 */
	public String getNazPred(int sifPred) throws SQLException
	{
		CharField nazPred = new CharField();

		String upit = "SELECT nazPred FROM vPred WHERE sifPred = " + sifPred;

		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]
		{ nazPred });

		return nazPred.getString();
	}

}
