/*
 * Builds a PDF report of the Swing table shown on a form's grid, writes it to a temporary file and
 * opens that file through OSCall.startBrowser. createAndShowReport loads embedded fonts, creates
 * the iText document using the margin hooks, registers the footer page-event helper and prints the
 * page header. It then measures header and cell text in points, fits the column widths to the page
 * in successive shrinking steps, and fills a PdfPTable row by row. The footer helper draws a rule,
 * labels and "page n / total" on every page, filling in the total only when the document closes.
 * The protected getters are override points that subclasses can use to change margins, spacing,
 * fill, metadata, line splitting, footer and header.
 */
package hr.fer.zpm.app.standalone.gui.report;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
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

import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.common.CustomException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Razred koji za danu tablicu generira PDF i prikazuje ga na ekranu.
 */

public class GridFormReportPdf implements PrintProperties {
	/**
	 * Loaded from the fopFont directory by createAndShowReport; the footer helper captures
	 * helvetica and helveticaBold in its field initializers, so these fonts must be loaded before
	 * getFooterEventHelper is called.
	 */
	protected BaseFont helvetica;

	protected BaseFont helveticaBold;

	/**
	 * Only loaded when the requested table font name is exactly "Times".
	 */
	protected BaseFont times;

	/**
	 * Font used for every table cell; tableBaseFont is the same face (times or helvetica) and is
	 * used to measure text widths in points.
	 */
	private Font tableFont;

	private BaseFont tableBaseFont;

	protected String title = null; // naslov tablice

	private Rectangle pageSize = null; // format stranice

	/**
	 * Overwritten by createAndShowReport; it also drives the cell paddings, which are fractions of
	 * this size.
	 */
	private int tableFontSize = 8; // velicina slova u tabelarnom dijelu

	private String tableFontName;

	/**
	 * When true, an extra leading column with ordinal numbers is added, so PDF column j maps to
	 * JTable column j-1.
	 */
	private boolean needRbr = false;

	private ClassicFormFrame frame; // forma ciji se grid ispisuje

	private JTable jtable;

	protected Document document;

	protected static String FILE_SEPARATOR = System
			.getProperty("file.separator");

	/**
	 * Stores the arguments, builds the whole PDF in one pass and opens it; a null tableFontName or
	 * Boolean argument fails on unboxing or equals before any file is created.
	 */
	public void createAndShowReport(String title, Rectangle pageSize,
			Integer tableFontSize, String tableFontName, Boolean needRbr,
			ClassicFormFrame frame) throws CustomException {
		this.title = title;
		this.pageSize = pageSize;
		this.tableFontSize = tableFontSize.intValue();
		this.tableFontName = tableFontName;
		this.needRbr = needRbr;
		this.frame = frame;
		// The frame's default form must be a GridForm, otherwise the cast throws
		// ClassCastException.
		this.jtable = ((GridForm) frame.getDefaultForm()).getTablePanel();

		try {
			this.helvetica = BaseFont.createFont("fopFont"
					+ FILE_SEPARATOR + "arial.ttf", BaseFont.IDENTITY_H,
					BaseFont.EMBEDDED);
			this.helveticaBold = BaseFont.createFont("fopFont"
					+ FILE_SEPARATOR + "arialbd.ttf", BaseFont.IDENTITY_H,
					BaseFont.EMBEDDED);
		} catch (Exception e) {
			throw new CustomException(
					"Itext: neuspjela inicijalizacija Helvetica fonta.");
		}
		// Any name other than "Times" falls back to helvetica.
		if (tableFontName.equals("Times")) {

			try {
				this.times = BaseFont.createFont("fopFont"
						+ FILE_SEPARATOR + "times.ttf", BaseFont.IDENTITY_H,
						BaseFont.EMBEDDED);
			} catch (Exception e) {
				throw new CustomException(
						"Itext: neuspjela inicijalizacija Times fonta.");
			}
			this.tableFont = new Font(this.times, tableFontSize.intValue());
			tableBaseFont = this.times;
		} else { // sve ostalo je helvetica
			this.tableFont = new Font(this.helvetica, tableFontSize.intValue());
			tableBaseFont = this.helvetica;
		}

		// Margins come from the overridable getters, and document.right() minus document.left()
		// later gives the width available to the table.
		this.document = new Document(pageSize, getLeftMargin(),
				getRightMargin(), getTopMargin(), getBottomMargin());

		File pdfTempFile = null;
		String pdfTempFileName = null;

		try {
			try {
				// Create the file
				pdfTempFile = File.createTempFile("preview", ".pdf");
				pdfTempFileName = pdfTempFile.getAbsolutePath();
				// The file is removed only when the JVM exits, so the viewer started at the end
				// can still read it.
				pdfTempFile.deleteOnExit();
			} catch (IOException io) {
				throw new CustomException(
						"Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n"
								+ io.getMessage());
			}
			// End of file creation

			PdfWriter writer = PdfWriter.getInstance(this.document,
					new FileOutputStream(pdfTempFile));
			// The event helper must be registered before open(), so that onOpenDocument runs and
			// creates the total-pages template.
			writer.setPageEvent(getFooterEventHelper());
			this.document.addSubject(getPdfSubject());
			this.document.addCreator(getPdfCreator());
			this.document.addAuthor(getPdfAuthor());
			// Content can only be added after open(); printPageHeader relies on this.
			this.document.open();

			printPageHeader();

			PdfPCell headerCell = new PdfPCell();
			headerCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			// Paddings scale with the font size, e.g. size 8 gives bottom 8/3.0 ≈ 2.67 and
			// left/right 8/2.5 = 3.2 points.
			headerCell.setPaddingBottom((float) (this.tableFontSize / 3.0));
			float paddingLeft = (float) this.tableFontSize / (float) 2.5;
			headerCell.setPaddingLeft(paddingLeft);
			float paddingRight = (float) this.tableFontSize / (float) 2.5;
			headerCell.setPaddingRight(paddingRight);
			headerCell.setGrayFill(getHeaderGrayFill());
			jtable.getModel();

			int columnCount = jtable.getColumnCount();
			if (needRbr)
				columnCount++;
			// One cell template per PDF column; each row later sets a new phrase on the same
			// object before adding it to the table.
			PdfPCell[] pdfCells = new PdfPCell[columnCount];

			/***********************************************************************************************************
			 * Pripremi PDF celije za svaku kolonu i podesi im poravnanje
			 **********************************************************************************************************/
			if (needRbr) { // prva PDF celija sadrzava redni broj
				pdfCells[0] = new PdfPCell();
				pdfCells[0]
						.setPaddingBottom((float) (this.tableFontSize / 3.0));
				pdfCells[0].setPaddingLeft(paddingLeft);
				pdfCells[0].setPaddingRight(paddingRight);
				pdfCells[0].setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
				pdfCells[0].setGrayFill(getHeaderGrayFill());
			}
			// Ostale celije preuzimaju poravnanje iz renderera kolone
			for (int j = needRbr ? 1 : 0; j < columnCount; j++) {
				pdfCells[j] = new PdfPCell();
				pdfCells[j]
						.setPaddingBottom((float) (this.tableFontSize / 3.0));
				pdfCells[j].setPaddingLeft(paddingLeft);
				pdfCells[j].setPaddingRight(paddingRight);
				// The renderer of row 0 decides the alignment of the whole column; renderers that
				// are not DefaultTableCellRenderer, or have any other alignment, give left
				// alignment.
				if (jtable.getCellRenderer(0, needRbr ? j - 1 : j) instanceof DefaultTableCellRenderer) {
					DefaultTableCellRenderer dcr = (DefaultTableCellRenderer) jtable
							.getCellRenderer(0, needRbr ? j - 1 : j);
					if (dcr.getHorizontalAlignment() == DefaultTableCellRenderer.LEFT) {
						pdfCells[j].setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
					} else if (dcr.getHorizontalAlignment() == DefaultTableCellRenderer.RIGHT) {
						pdfCells[j].setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
					} else if (dcr.getHorizontalAlignment() == DefaultTableCellRenderer.CENTER) {
						pdfCells[j].setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
					} else
						pdfCells[j]
								.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				} else {
					pdfCells[j].setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
				}
			}

			/***********************************************************************************************************************
			 * Odredi sirine kolona
			 **********************************************************************************************************************/
			TableColumnModel tcm = jtable.getColumnModel();
			// On-screen pixel widths, used only in step 4 to compare a column's share on screen
			// with its share on paper; the ordinal column counts as 50 pixels.
			int[] colWidthsMonitor = new int[columnCount];
			int totalFormWidth = 0;
			if (needRbr) {
				totalFormWidth = 50;
				colWidthsMonitor[0] = 50;
			}
			for (int j = needRbr ? 1 : 0; j < columnCount; j++) { // pomak
				// zbog
				// dodatnog
				// rbr!!
				colWidthsMonitor[j] = tcm.getColumn(needRbr ? j - 1 : j)
						.getWidth();
				totalFormWidth += colWidthsMonitor[j];
			}
			// Sirine: 1-zaglavlje tablice, 2-sadrzaj u celijama
			float[] colWidthsHeader = new float[columnCount]; // sirine
			// zaglavlja
			// kolona
			// u
			// tockama
			float[] colMaxWidthsData = new float[columnCount]; // najvece
			// sirine
			// sadrzaja
			// kolona
			// u
			// tockama
			float[] finalColWidths = new float[columnCount]; // konacne
			// sirine
			// kolona
			// u
			// tockama
			if (needRbr) {
				// The ordinal column's header is a blank cell, so its header width is just the
				// width of one digit.
				colWidthsHeader[0] = tableBaseFont.getWidthPoint("0",
						this.tableFontSize);
			}
			for (int j = needRbr ? 1 : 0; j < columnCount; j++) { // pomak
				// zbog
				// dodatnog
				// rbr!!
				String txt;
				txt = tcm.getColumn(needRbr ? j - 1 : j).getHeaderValue()
						.toString();
				colWidthsHeader[j] = tableBaseFont.getWidthPoint(txt,
						this.tableFontSize);
			} // zaglavlje tabele

			for (int j = 0; j < columnCount; j++) {
				colMaxWidthsData[j] = (float) 0.0;
			}
			if (needRbr) {
				// The widest ordinal is the last row number, e.g. 120 rows gives the width of
				// "120.".
				String txt = Integer.toString(jtable.getRowCount()) + ".";
				colMaxWidthsData[0] = tableBaseFont.getWidthPoint(txt,
						this.tableFontSize);
			}
			// NAPOMENA: html oznake uklanjam iz vrijednosti
			// gcr.getReportTextValue(o);
			for (int j = needRbr ? 1 : 0; j < columnCount; j++) {
				for (int i = 0; i < jtable.getRowCount(); i++) {
					Object o = jtable.getValueAt(i,
							needRbr ? j - 1 : j);
					// Every renderer must be a GridCellRenderer, otherwise the cast throws
					// ClassCastException.
					GridCellRenderer gcr = ((GridCellRenderer) jtable
							.getCellRenderer(i, needRbr ? j - 1 : j));
					String txt = gcr.getReportTextValue(o);
					// For text starting with <html>, only the part before the first <sup> is kept,
					// e.g. "<html>m<sup>2</sup>" is measured as "m"; such text must contain <sup>,
					// otherwise substring throws.
					if (txt.startsWith("<html>")) {
						txt = txt.replace("<html>", "");
						txt = txt.substring(0, txt.indexOf("<sup>"));
					}
					float w = tableBaseFont.getWidthPoint(txt,
							this.tableFontSize);
					if (colMaxWidthsData[j] < w)
						colMaxWidthsData[j] = w;
				}
			} // za sve kolone FORMULARA

			// With an A4 width of 595 points and margins of 50 and 40, this is 505 points.
			float availableWidth = document.right() - document.left();
			float needTotalWidth;

			/** Korak 0: Inicijalizacija */
			for (int j = 0; j < columnCount; j++) {
				finalColWidths[j] = Math.max(colWidthsHeader[j],
						colMaxWidthsData[j]);
			}

			/** Korak 1: header preko 2 puta veći od max -> minimum 5/8 header-a */
			for (int j = needRbr ? 1 : 0; j < columnCount; j++) {
				// Example: a header 80 points wide over data 30 points wide exceeds 2 × 30, so the
				// column shrinks to max(50, widest header word), letting the header wrap.
				if (colWidthsHeader[j] > 2 * colMaxWidthsData[j]) {
					String txt;
					txt = tcm.getColumn(needRbr ? j - 1 : j).getHeaderValue()
							.toString();
					float maxWordWidth = this.getMaxWordWith(tableBaseFont,
							this.tableFontSize, txt);
					finalColWidths[j] = Math.max(
							colWidthsHeader[j] / (float) 8.0 * (float) 5.0,
							maxWordWidth);
				}
			}
			needTotalWidth = computeTotalTableWidthNeeded(columnCount,
					paddingLeft, paddingRight, finalColWidths);
			// Korak 2: Ako je sirina veca od papirne, kolone ciji je header
			// vise od 2x veci od sadrzaja smanji na pola headera
			if (needTotalWidth > availableWidth) {
				for (int j = needRbr ? 1 : 0; j < columnCount; j++) {
					if (colWidthsHeader[j] > 2 * colMaxWidthsData[j]) {
						finalColWidths[j] = colWidthsHeader[j] / (float) 2.0;
					}
				}
				needTotalWidth = computeTotalTableWidthNeeded(columnCount,
						paddingLeft, paddingRight, finalColWidths);
			}
			// Korak 3: Ako je i dalje presiroko, smanji kolone kod kojih je
			// header veci od sadrzaja
			if (needTotalWidth > availableWidth) {
				// Step 2 widths are saved, so that the columns shrunk by this step can be
				// recognised when the surplus is handed back; the widths then restart from the
				// step 0 values.
				float[] saveFinalColWidths = new float[columnCount];
				for (int j = 0; j < columnCount; j++) {
					saveFinalColWidths[j] = finalColWidths[j];
				}
				// postavljam pocetni finalColWidth
				for (int j = 0; j < columnCount; j++) {
					finalColWidths[j] = Math.max(colWidthsHeader[j],
							colMaxWidthsData[j]);
				}
				// Sada smanjujem kolone kojima je header veci od
				// sadrzaja
				float minReqColTextWidth = tableBaseFont.getWidthPoint("M",
						this.tableFontSize);
				for (int j = needRbr ? 1 : 0; j < columnCount; j++) {
					if (colWidthsHeader[j] > colMaxWidthsData[j]) {
						// Example with header 100: data 85 keeps 100; data 40 gives ratio 2.5 and
						// width 40; data 10 gives ratio 10, capped at 4, so width 25; the width
						// never drops below that of "M".
						if (colWidthsHeader[j] * (float) 0.8 < colMaxWidthsData[j])
							finalColWidths[j] = colWidthsHeader[j]; // razlika
						// je
						// mala,
						// zadrzi
						// sirinu
						// headera
						else {
							float omjer = colWidthsHeader[j]
									/ colMaxWidthsData[j];
							omjer = Math.min((float) 4.0, omjer);
							finalColWidths[j] = Math.max(minReqColTextWidth,
									colWidthsHeader[j] / omjer);
						}

					} // if

				} // for columns (j)
				needTotalWidth = computeTotalTableWidthNeeded(columnCount,
						paddingLeft, paddingRight, finalColWidths);
				// Visak sirine vracam kolonama koje su smanjene
				if (needTotalWidth < availableWidth) {
					float zaVratiti = availableWidth - needTotalWidth;
					float ukupnaSirinaSkracenihKolona = (float) 0.0;
					for (int j = 0; j < columnCount; j++) {
						if (finalColWidths[j] < saveFinalColWidths[j]) {
							ukupnaSirinaSkracenihKolona += finalColWidths[j];
						}
					}
					for (int j = 0; j < columnCount; j++) {
						if (finalColWidths[j] < saveFinalColWidths[j]) {
							float udioPovrata = finalColWidths[j]
									/ ukupnaSirinaSkracenihKolona;
							finalColWidths[j] += udioPovrata * zaVratiti;
						}
					}
					needTotalWidth = availableWidth;
				}

			}
			// Korak 4: Ako je tablica i dalje siroka, smanjujem kolone ciji je
			// udio na papiru znatno veci od udjela u ekranskom
			// sucelju
			if (needTotalWidth > availableWidth) {
				float[] saveFinalColWidths = new float[columnCount];
				for (int j = 0; j < columnCount; j++) {
					saveFinalColWidths[j] = finalColWidths[j];
				}

				for (int j = needRbr ? 1 : 0; j < columnCount; j++) {
					float udioKoloneNaEkranu = (float) colWidthsMonitor[j]
							/ totalFormWidth;
					float udioKoloneNaPapiru = finalColWidths[j]
							/ needTotalWidth;
					// Example: screen share 0.1 and paper share 0.3 gives 0.24 > 0.1, so the width
					// becomes the data width × 0.1 / 0.3, i.e. one third of the content width.
					if (0.8 * udioKoloneNaPapiru > udioKoloneNaEkranu)
						// sirina kolone prati udio na ekranu
						finalColWidths[j] = colMaxWidthsData[j]
								* udioKoloneNaEkranu / udioKoloneNaPapiru;

				}
				needTotalWidth = computeTotalTableWidthNeeded(columnCount,
						paddingLeft, paddingRight, finalColWidths);
				// Visak sirine vracam kolonama koje su smanjene
				if (needTotalWidth < availableWidth) {
					float zaVratiti = availableWidth - needTotalWidth;
					float ukupnaSirinaSkracenihKolona = (float) 0.0;
					for (int j = 0; j < columnCount; j++) {
						if (finalColWidths[j] < saveFinalColWidths[j]) {
							ukupnaSirinaSkracenihKolona += finalColWidths[j];
						}
					}
					for (int j = 0; j < columnCount; j++) {
						if (finalColWidths[j] < saveFinalColWidths[j]) {
							float udioPovrata = finalColWidths[j]
									/ ukupnaSirinaSkracenihKolona;
							finalColWidths[j] += udioPovrata * zaVratiti;
						}
					}
					needTotalWidth = availableWidth;
				}
			}
			// Korak 5: Ako je sirina i dalje prevelika, visak oduzimam lijevo
			// poravnatim kolonama razmjerno njihovoj sirini
			if (needTotalWidth > availableWidth) {
				// Only left-aligned columns wider than "MM" lose width; the ordinal column is
				// never touched because the loops start at 1.
				float minReqColTextWidth = tableBaseFont.getWidthPoint("MM",
						this.tableFontSize);
				// The surplus is split in proportion to width, e.g. 60 points over shrinkable
				// columns of 200 and 100 removes 40 and 20; this cast requires every column's
				// row-0 renderer to be a DefaultTableCellRenderer.
				float visak = needTotalWidth - availableWidth;
				float ukupnaDuljinaSmanjivihKolona = (float) 0.0;
				// 1. korak: ukupna sirina kolona koje se smiju smanjiti
				for (int j = needRbr ? 1 : 0; j < columnCount; j++) {
					DefaultTableCellRenderer dcr = (DefaultTableCellRenderer) jtable
							.getCellRenderer(0, needRbr ? j - 1 : j);
					if (dcr.getHorizontalAlignment() == DefaultTableCellRenderer.LEFT
							&& finalColWidths[j] > minReqColTextWidth) {
						ukupnaDuljinaSmanjivihKolona += finalColWidths[j];
					}
				}
				// 2. korak: smanjim razmjerno udjelu u ukupnoj sirini smanjivih
				for (int j = needRbr ? 1 : 0; j < columnCount; j++) {
					float udioKolone = finalColWidths[j]
							/ ukupnaDuljinaSmanjivihKolona;
					DefaultTableCellRenderer dcr = (DefaultTableCellRenderer) jtable
							.getCellRenderer(0, needRbr ? j - 1 : j);
					if (dcr.getHorizontalAlignment() == DefaultTableCellRenderer.LEFT
							&& finalColWidths[j] > minReqColTextWidth) {
						finalColWidths[j] -= visak * udioKolone;
					}
				}
				needTotalWidth = computeTotalTableWidthNeeded(columnCount,
						paddingLeft, paddingRight, finalColWidths);
			}
			// Korak 6: sirine kolona su odredene, stoga
			// odredim i postotnu sirinu tablice
			float tableWidthPercentage;
			// A table narrower than the page gets a proportional width, e.g. 404 of 505 points
			// gives 80%; otherwise it is capped at 100%.
			if (needTotalWidth <= availableWidth) {
				tableWidthPercentage = (needTotalWidth / availableWidth) * 100;
			} else {
				tableWidthPercentage = (float) 100.00;
			}

			// relativne sirine kolona
			float[] pdfWidths = new float[columnCount];
			for (int j = 0; j < columnCount; j++) {
				// PdfPTable treats these widths as relative, so only their proportions matter;
				// each includes the same padding and extra point that computeTotalTableWidthNeeded
				// adds.
				pdfWidths[j] = (finalColWidths[j] + paddingLeft + paddingRight + 1)
						/ needTotalWidth;
			}
			// Finalna tablica:
			PdfPTable table = new PdfPTable(pdfWidths);
			table.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
			table.setSpacingBefore(this.getSpacingBeforeTable());
			table.setSpacingAfter(this.getSpacingAfterTable());
			table.setWidthPercentage(tableWidthPercentage);
			// The first row is the header, which iText repeats at the top of every page the table
			// spans.
			table.setHeaderRows(1);

			/***********************************************************************************************************
			 * ZAGLAVLJE: prazna celija iznad rednih brojeva, zatim nazivi
			 * kolona
			 **********************************************************************************************************/
			if (needRbr) {
				// Blank header cell above the ordinal column, so that the header row has one cell
				// per PDF column.
				Paragraph hpara = new Paragraph(" ", this.tableFont);
				headerCell.setPhrase(hpara);
				table.addCell(headerCell);
			}
			// Header na centralnim kolonama
			SplitCharacter splitter = getSplitChar();
			for (int j = needRbr ? 1 : 0; j < columnCount; j++) {
				String txt = tcm.getColumn(needRbr ? j - 1 : j).getHeaderValue().toString();
				if (txt.startsWith("<html>")) {
					txt = txt.replace("<html>", "");
					txt = txt.substring(0, txt.indexOf("<sup>"));
				}
				Chunk ch = new Chunk(txt, this.tableFont);
				ch.setSplitCharacter(splitter);
				headerCell.setPhrase(new Paragraph(ch));
				table.addCell(headerCell);
			}

			/***********************************************************************************************************
			 * Uzmi sadrzaj redaka iz tabele
			 **********************************************************************************************************/
			for (int i = 0; i < jtable.getRowCount(); i++) {
				if (needRbr) {
					// Ordinals are 1-based with a trailing dot, e.g. "1.", matching the text used
					// to size that column.
					Chunk ch = new Chunk(Integer.toString(i + 1) + ".",
							this.tableFont);
					ch.setSplitCharacter(splitter);
					pdfCells[0].setPhrase(new Paragraph(ch));
					table.addCell(pdfCells[0]);
				}
				for (int j = needRbr ? 1 : 0; j < columnCount; j++) {
					Object o = jtable.getValueAt(i, needRbr ? j - 1 : j);
					GridCellRenderer gcr = ((GridCellRenderer) jtable
							.getCellRenderer(i, needRbr ? j - 1 : j));
					String txt = gcr.getReportTextValue(o);
					if (txt.startsWith("<html>")) {
						txt = txt.replace("<html>", "");
						txt = txt.substring(0, txt.indexOf("<sup>"));
					}
					Chunk ch = new Chunk(txt, this.tableFont);
					ch.setSplitCharacter(splitter);
					pdfCells[j].setPhrase(new Paragraph(ch));
					table.addCell(pdfCells[j]);
				}
			} // for rows (i)

			document.add(table);
		} catch (DocumentException de) {
			throw new CustomException(
					"Nepreviđena pogreška pri izradi izvještaja:"
							+ de.getMessage());
		} catch (IOException ioe) {
			throw new CustomException(
					"Nepreviđena I/O pogreška pri izradi izvještaja:"
							+ ioe.getMessage());
		}

		// close() writes out the file and fires onCloseDocument, which fills in the page total;
		// only then is the file opened in the viewer.
		document.close();
		OSCall.startBrowser(pdfTempFileName); // prikaz pdf-a u pregledniku

	}

	/**
	 * Page-event helper that draws the footer below the bottom margin on every page and writes the
	 * total page count into a shared template once the document closes.
	 */
	private class DefaultFooterEventHelper extends PdfPageEventHelper {

		/**
		 * These initializers read the outer fonts when the helper is constructed, so a helper
		 * created before the fonts are loaded would hold null base fonts.
		 */
		private Font footerFont = new Font(helvetica);

		private Font footerFontBold = new Font(helveticaBold);

		/**
		 * Placeholder 100×20 points, drawn on every page and filled once in onCloseDocument; each
		 * page shows the final total this way.
		 */
		private PdfTemplate tplTotalPages;

		private int footerFontSize = 9;

		/**
		 * Vertical layout: with a bottom margin of 70, document.bottom() is 70, the rule sits at
		 * 55 and the text baseline at 70 − 9 − 15 − 3 = 43.
		 */
		private int lineIntoMargin = 15;

		private int lineFromTextDistance = 3;

		private float lineWidth = 0.5f;

		public void onOpenDocument(PdfWriter writer, Document document) {
			try {
				tplTotalPages = writer.getDirectContent().createTemplate(100,
						20);
			} catch (Exception e) {
				throw new ExceptionConverter(e);
			}
		}

		public void onEndPage(PdfWriter writer, Document document) {
			try {
				PdfContentByte cb = writer.getDirectContent();
				cb.saveState();

				// linija iznad footera
				cb.setLineWidth(lineWidth);
				cb.moveTo(document.left(), document.bottom() - lineIntoMargin);
				cb
						.lineTo(document.right(), document.bottom()
								- lineIntoMargin);
				cb.stroke();
				// State is saved and restored around the rule so that its line width does not
				// affect the text drawn next.
				cb.restoreState();
				cb.saveState();
				String text = "APLIKACIJA";
				float textBase = document.bottom() - footerFontSize
						- lineIntoMargin - lineFromTextDistance;
				cb.setFontAndSize(helveticaBold, footerFontSize);
				cb.beginText();
				cb.setTextMatrix(document.left() + 10, textBase);
				cb.showText(text);
				cb.endText();

				// datum i vrijeme ispisa
				Date date = Calendar.getInstance().getTime();
				// kk formats hours as 1 to 24, so midnight shows as 24.
				SimpleDateFormat osdf = new SimpleDateFormat(
						"dd.MM.yyyy - kk:mm");
				String dateAndTime = osdf.format(date);
				text = "user" + "  " + dateAndTime;
				cb.setFontAndSize(helvetica, footerFontSize);
				cb.beginText();
				cb.setTextMatrix(document.left() + 10 + 110, textBase);
				cb.showText(text);
				cb.endText();

				// broj stranice; ukupan broj stranica upisuje se u predlozak
				text = "Str. " + writer.getPageNumber() + " / ";
				cb.setFontAndSize(helvetica, footerFontSize);
				float pageTextLength = helvetica.getWidthPoint(text,
						footerFontSize);
				cb.beginText();
				/**************************************************************************************
				 * Sirina rezervirana za ukupan broj stranica
				 *************************************************************************************/
				float adjust = helvetica.getWidthPoint("0000", footerFontSize);
				cb.setTextMatrix(document.right() - pageTextLength - adjust,
						textBase);
				cb.showText(text);
				cb.endText();

				cb.addTemplate(tplTotalPages, document.right() - adjust,
						textBase);
				cb.restoreState();
			} catch (Exception e) {
				throw new ExceptionConverter(e);
			}
		}

		public void onCloseDocument(PdfWriter writer, Document document) {
			tplTotalPages.beginText();
			tplTotalPages.setFontAndSize(helvetica, footerFontSize);
			tplTotalPages.setTextMatrix(0, 0);
			// At close, the writer's page number is already one past the last page, so subtracting
			// 1 gives the page count.
			tplTotalPages.showText("" + (writer.getPageNumber() - 1));
			tplTotalPages.endText();
		}
	}

	protected PdfPageEventHelper getFooterEventHelper() {
		return new DefaultFooterEventHelper();
	}

	private class DefaultSplitChar implements SplitCharacter {

		/**
		 * Redak se lomi na razmacima i kontrolnim znakovima, crticama,
		 * tockama, zarezima te na CJK znakovima.
		 */
		public boolean isSplitCharacter(int start, int current, int end,
				char[] cc, PdfChunk[] ck) {
			// When chunks are present, the character is mapped through the chunk covering this
			// position, with the index clamped to the last chunk.
			char c;
			if (ck == null) {
				c = cc[current];
			} else {
				c = (char) ck[Math.min(current, ck.length - 1)]
						.getUnicodeEquivalent(cc[current]);
			}

			// Any character up to and including ' ', or one of - . , breaks the line; other
			// characters below U+2E80 never do; higher ones break only inside the listed CJK and
			// fullwidth ranges.
			if (c > ' ' && c != '-' && c != '.' && c != ',') {
				if (c < '\u2e80') {
					return false;
				}
				return (c >= '\u2e80' && c < '\ud7a0')
						|| (c >= '\uf900' && c < '\ufb00')
						|| (c >= '\ufe30' && c < '\ufe50')
						|| (c >= '\uff61' && c < '\uffa0');
			}
			return true;
		}
	}

	protected SplitCharacter getSplitChar() {
		return new DefaultSplitChar();
	}

	/**
	 * Adds four fixed paragraphs in descending font sizes above the table; it needs the document
	 * to be open and the fonts loaded, and subclasses can override it.
	 */
	protected void printPageHeader() throws CustomException {
		Font header1Font = new Font(this.helveticaBold, 12);
		Font header2Font = new Font(this.helvetica, 11);
		Font header3Font = new Font(this.helvetica, 9);
		Font naslovFont = new Font(this.helveticaBold, 10);

		Paragraph p = new Paragraph();
		try {
			// Nadnaslov
			p = new Paragraph("Nadnaslov", header1Font);
			document.add(p);

			// Naslov
			p = new Paragraph("Naslov", header2Font);
			document.add(p);

			// Podnaslov
			p = new Paragraph("Podnaslov", header3Font);
			document.add(p);

			// Tekst iznad tablice
			String naslov = "Tekst iznad tablice";
			if (naslov != null) {
				p = new Paragraph(naslov, naslovFont);
				p.setIndentationLeft(30);
				p.setIndentationRight(30);
				p.setSpacingBefore(15);
				p.setSpacingAfter(0);
				// Line spacing is reduced by 3 points so that wrapped title lines sit closer
				// together.
				p.setLeading(p.getLeading() - 3);
				document.add(p);
			}
		} catch (DocumentException e) {
			throw new CustomException("Pogreška kojd ispisa zaglavlja");
		}
	}

	/**
	 * Gray level 0.9 (light gray) used for the header cells and for the ordinal column.
	 */
	protected float getHeaderGrayFill() {
		return (float) 0.9;
	}

	protected float getSpacingBeforeTable() {
		return 10;
	}

	protected float getSpacingAfterTable() {
		return 10;
	}

	protected float getLeftMargin() {
		return 50;
	}

	protected float getRightMargin() {
		return 40;
	}

	protected float getTopMargin() {
		return 40;
	}

	protected float getBottomMargin() {
		// The large bottom margin leaves room for the footer, which is drawn below
		// document.bottom().
		return 70;
	}

	protected String getPdfSubject() {
		// Empty metadata by default; subclasses may override these hooks to set the PDF subject,
		// creator and author.
		return "";
	}

	protected String getPdfCreator() {
		return "";
	}

	protected String getPdfAuthor() {
		return "";
	}

	/**
	 * Total width in points the table needs: each column gets its content width plus both paddings
	 * plus 1, and 2 points are added overall. For example, 3 columns of 100, 50 and 30 with
	 * paddings of 3.2 give 3 × 7.4 + 2 + 180 = 204.2.
	 */
	private float computeTotalTableWidthNeeded(int columnCount,
			float paddingLeft, float paddingRight, float[] finalColWidths) {
		float neededWidth = columnCount * (paddingLeft + paddingRight + 1)
				+ (float) 2.0; // uracunati sigurnosni padding
		for (int j = 0; j < columnCount; j++) {
			neededWidth += finalColWidths[j];
		}
		return neededWidth;
	}

	/**
	 * Vraća širinu najšire riječi u tekstu
	 */
	private float getMaxWordWith(BaseFont tableBaseFont, int tableFontSize,
			String txt) {
		// Splits only on single spaces, so consecutive spaces produce empty words that measure as
		// one space; each word is measured with a trailing space, e.g. "Datum rođenja" yields the
		// larger of "Datum " and "rođenja ".
		String[] words = txt.split("[ ]");
		float wordMaxWidth = 0;
		for (int i = 0; i < words.length; i++) {
			String word = words[i];
			// sirini rijeci dodaje se razmak
			float currentWidth = tableBaseFont.getWidthPoint(word + " ",
					tableFontSize);
			if (currentWidth > wordMaxWidth)
				wordMaxWidth = currentWidth;
		}
		return wordMaxWidth;
	}

}
