/*
 * Builds a PDF report of thesis topics from the rows of a database cursor and opens it in the
 * system viewer. preview reads the user's dialog choices: language code, content mode and whether
 * to print descriptions. It then runs createAndShowReport on a LongJobThread under a progress
 * dialog. For each cursor row, or only the current one, the report queries the title and
 * description in the chosen language and filters the row by mode. Each kept row becomes one
 * borderless seven-column table. The page event helper draws the heading, the language name and a
 * "page n / total" line, and fills in the total when the document closes.
 */
package isvu.app.standalone.gui.report.stud;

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

import hr.fer.zpm.app.standalone.AppPropertyManager;
import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.DiplTemaNaslovWrapper;
import isvu.db.wrapper.stud.DiplTemaMLWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Kreira iText report s izvjestajem o zavrsnim/diplomskim
 * radovima studenta za sve dohvacene zapise u kursoru
 */

public class DiplTemaJezikReport implements PrintProperties {
    /**
     * Regular and bold fonts loaded from the application's font directory; the header helper's
     * Font fields are built from them, so both must be loaded before that helper is created.
     */
    protected BaseFont helvetica;
    protected BaseFont helveticaBold;
    protected static String FILE_SEPARATOR = System.getProperty("file.separator");
    private Font tableFont;
    private Font headerFont;

    protected Rectangle pageSize = null;
    /**
     * Table body font size; the cell paddings computed in preview and in createAndShowReport
     * derive from it.
     */
    private int tableFontSize = 10;
    private float tablePaddingTop = 1f;
    private float tablePaddingBottom = 4f;
    private int headerFontSize = 10;

    protected ClassicFormFrame frame;
    protected Document document;
    private String paperSize;
    private String paperOrientation;
    private String tableFontName;

    /**
     * Heading text centered on each page; preview replaces it for the two "missing translation"
     * modes.
     */
    protected String tekstNaslova;

    private int sadrzaj = 3; // 1 = sve teme
    // 2 = samo odabrana tema
    // 3 = bez naslova na odabranom jeziku
    // 4 = bez opisa na odabranom jeziku
    private boolean sviZapisi = false;
    private String oznJezik;
    /**
     * Name of the selected language; filled before document.open() so the page header can print
     * it.
     */
    CharField nazJezik = new CharField();

    /**
     * Set in preview only when the stored property is exactly "true"; any other value leaves
     * descriptions out.
     */
    private boolean ispisOpisTema;
    private DiplTemaMLWrapper diplTema;
    /**
     * Second wrapper keyed by the same three fields as diplTema; fetchRest fills the year, title
     * and description printed for each topic.
     */
    private DiplTemaMLWrapper pomDiplTema;
    private DbCursor dbcDiplTema;

    /**
     * Keeps the frame, the row wrapper and the cursor it reads from, and prepares pomDiplTema with
     * the "/diplTema" attach pattern.
     */
    public DiplTemaJezikReport (ClassicFormFrame parentFrame, DiplTemaMLWrapper diplTema, DbCursor dbcDiplTema) {
        frame = parentFrame;
        this.diplTema = diplTema;
        this.dbcDiplTema = dbcDiplTema;
        
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		rwec.setAttachPattern("/diplTema");
		pomDiplTema = new DiplTemaMLWrapper(rwec);
    }

    /**
     * Fixes the page and font settings, maps the stored content choice to a mode, then starts the
     * report job in a progress dialog.
     */
    public void preview () throws CustomException {
        paperSize = "A4 (210x297mm)";
        paperOrientation = "Uspravna (portrait)";
        headerFontSize = 11;
        tableFontName = "";
        tableFontSize = 10;
        // Integer division: with size 10 this gives 10 / 3 = 3, stored as 3.0 points.
        tablePaddingBottom = tableFontSize / 3;
        tablePaddingBottom = tableFontSize / 3;
        oznJezik = UserPropertyManager.getUserProperty("diplTemaJezikDialog.jezik");
        String strSadrzaj = UserPropertyManager.getUserProperty("diplTemaJezikDialog.sadrzaj");
        sviZapisi = true;
        // An empty stored choice falls back to the "without title in the chosen language" mode.
        if (strSadrzaj.equals("")) {
            strSadrzaj = "Dohvaćene teme bez naslova na odabranom jeziku";
        }

        tekstNaslova = "Tema diplomskog/završnog rada";

        if (strSadrzaj.equals("Sve dohvaćene teme na odabranom jeziku")) {
            sadrzaj = 1;
        } else if (strSadrzaj.equals("Dohvaćene teme bez naslova na odabranom jeziku")) {
            sadrzaj = 3;
            tekstNaslova = "Tema diplomskog/završnog rada bez naslova na stranom jeziku";
        } else if (strSadrzaj.equals("Dohvaćene teme bez opisa na odabranom jeziku")) {
            sadrzaj = 4;
            tekstNaslova = "Tema diplomskog/završnog rada bez opisa na stranom jeziku";
        } else {
            sadrzaj = 2;
            sviZapisi = false;
        }
        
        ispisOpisTema = false;
        String valIspis = UserPropertyManager.getUserProperty("diplTemaJezikDialog.opisTema");
        if (valIspis.equals("true")) {
            ispisOpisTema = true;
        }
        
        

        // Result codes set for the dialog: -99 when the user stopped the job, 0 on success, -1 on
        // error with the exception kept as the result object.
        LongJobThread job = new LongJobThread() {
			public void run() {
				dialog.resetProgress();
				try {
					createAndShowReport(this);
					if (isStopped()) {
						dialog.setResult(-99);
					} else {
						dialog.finishProgress();
						dialog.setResult(0);
					}
				} catch (Exception e) {
					dialog.setResult(-1);
					dialog.setResultObject(e);
				}
				super.run();
			}
		};
		
        // The dialog turns the job's result into a message: SQL errors through the database
        // interpreter, CustomException by its own message, anything else by a generic text.
        LongJobDialog d = new LongJobDialog(frame.getMainFrame(), frame, "Izrada izvještaja", null, 2) {
			
			@Override
			public void messageOK() {
				
			}
			
			@Override
			public void messageError() {
				if (resultObject instanceof SQLException) {
					MessageDialog.error(parentComponent, getDatabaseToolkit().getSQLExceptionInterpreter()
							.interpret((SQLException) resultObject, getConnection(), null));
				} else if (resultObject instanceof CustomException) {
					MessageDialog.error(parent, ((CustomException) resultObject).getMessage());
				} else {
					MessageDialog.error("Izrada izvještaja je prekinuta zbog pogreške");
				}	
			}

			@Override
			public void messageStopped() {
				MessageDialog.information(parent, "Izrada izvještaja je prekinuta");
			}
		};
		
		d.setJob(job);
		// The progress maximum matches the number of updateProgress calls: one per cursor row
		// visited, skipped rows included, or one for the current row.
		if (sviZapisi) {
			d.setMaxCount(dbcDiplTema.getRowCount());
		} else {
			d.setMaxCount(1);
		}
		d.startJob();

    }

    /**
     * Loads fonts, writes one table per selected topic into a temporary PDF and, if at least one
     * topic was written, opens it. SQL, document and I/O failures are rethrown as CustomException
     * with a prefixed message.
     */
    private void createAndShowReport (LongJobThread longJobThread) throws java.sql.SQLException, CustomException {

        try {
            helvetica = BaseFont.createFont(AppPropertyManager.getApplicationDir() + FILE_SEPARATOR + "fopFont" + FILE_SEPARATOR + "arial.ttf", BaseFont.IDENTITY_H, true);
            helveticaBold = BaseFont.createFont(AppPropertyManager.getApplicationDir() + FILE_SEPARATOR + "fopFont" + FILE_SEPARATOR + "arialbd.ttf", BaseFont.IDENTITY_H, true);
        } catch (Exception e) {
            throw new CustomException("Itext: neuspjela inicijalizacija Helvetica fonta.");
        }

        // With the values preview sets, A4 portrait is chosen; A3 or a rotated page only follow
        // from other settings.
        if (paperSize.equals("A4 (210x297mm)")) {
            pageSize = PageSize.A4;
        } else {
            pageSize = PageSize.A3;
        }
        if (paperOrientation.equals("Položena (landscape)")) {
            pageSize = pageSize.rotate();
        }

        // Only the name "Times" loads a separate font; otherwise the table uses the already loaded
        // Helvetica base font.
        if (tableFontName.equals("Times")) {
            try {
                tableFont = new Font(BaseFont.createFont(AppPropertyManager.getApplicationDir() + FILE_SEPARATOR + "fopFont" + FILE_SEPARATOR + "times.ttf", BaseFont.IDENTITY_H, true),
                        tableFontSize);
            } catch (Exception e) {
                throw new CustomException("Itext: neuspjela inicijalizacija Times fonta.");
            }
        } else {
            tableFont = new Font(helvetica, tableFontSize);
        }
        try {
            headerFont = new Font(BaseFont.createFont(AppPropertyManager.getApplicationDir() + FILE_SEPARATOR + "fopFont" + FILE_SEPARATOR + "arial.ttf", BaseFont.IDENTITY_H, true), headerFontSize);
        } catch (Exception e) {
            throw new CustomException("Itext: neuspjela inicijalizacija Times_BOLD fonta.");
        }

        // The large top margin (130) leaves the band above document.top() free for the header
        // drawn in onStartPage.
        document = new Document(pageSize, getLeftMargin(), getRightMargin(), getTopMargin(), getBottomMargin());

        /********************* generiranje i snimanje pdf dokumenta ************************/

        File pdfTempFile = null;
        String pdfTempFileName = null;
        int rbr = 0;
		try {
			try {
				// The temp file is only removed when the JVM exits, so it still exists when the
				// viewer opens it below.
				pdfTempFile = File.createTempFile("preview", ".pdf");
				pdfTempFileName = pdfTempFile.getAbsolutePath();
				pdfTempFile.deleteOnExit();
			} catch (IOException io) {
				throw new CustomException("Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n" + io.getMessage());
			}

			PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfTempFile));
			// Created only now because the helper's font fields read helvetica and helveticaBold,
			// loaded above.
			writer.setPageEvent(getHeaderFooterEventHelper());

			document.addSubject(getPdfSubject());
			document.addCreator(getPdfCreator());
			document.addAuthor(getPdfAuthor());
	
			// oznaka jezika se umeće u SQL s udvostručenim apostrofima
			String oznJezikSql = String.valueOf(oznJezik).replace("'", "''");

			CharField defJezik = new CharField();
			DbStatement
					.executeSelectIntoAndRelease(
							"SELECT oznJezik FROM jezik WHERE defJezik = 'D'", new WrapperField[] { defJezik });
			// Runs before document.open() so the header of the first page can already show the
			// language name.
			DbStatement.executeSelectIntoAndRelease("SELECT nazJezik FROM jezik  WHERE oznJezik='" + oznJezikSql + "';", new WrapperField[] { nazJezik });


			document.open();

			/*********************************************
			 * tablica
			 ******************************************/
			float paddingLeft = tableFontSize / 4f;
			float paddingRight = tableFontSize / 4f;

			int columnCount = 7;
			PdfPCell[] pdfCells = new PdfPCell[columnCount];
			// oblikovanje ćelija
			for (int j = 0; j < columnCount; j++) {
				pdfCells[j] = new PdfPCell();
				pdfCells[j].setPaddingBottom(tablePaddingBottom);
				pdfCells[j].setPaddingTop(tablePaddingTop);
				pdfCells[j].setPaddingLeft(paddingLeft);
				pdfCells[j].setPaddingRight(paddingRight);
				if (j == 0)
					pdfCells[j].setHorizontalAlignment(Element.ALIGN_RIGHT);
				else
					pdfCells[j].setHorizontalAlignment(Element.ALIGN_LEFT);
				pdfCells[j].setVerticalAlignment(Element.ALIGN_TOP);
				pdfCells[j].setBorder(Rectangle.NO_BORDER);
			}

			float tableWidthPercentage = 100f;

			// Relative widths summing to 0.96; each column gets its share of the table width. On
			// A4 portrait, 595 minus 40 points of margin leaves 555, so column 0 is 555 × 0.06 /
			// 0.96 ≈ 34.7 points and column 2 ≈ 277.5.
			float[] pdfWidths = new float[7];
			pdfWidths[0] = 0.06f;
			pdfWidths[1] = 0.08f;
			pdfWidths[2] = 0.48f;
			pdfWidths[3] = 0.1f;
			pdfWidths[4] = 0.07f;
			pdfWidths[5] = 0.1f;
			pdfWidths[6] = 0.07f;

			

			CharField naslovTemaJezik = new CharField();
			CharField opisTemaJezik = new CharField();
			CharField osobaTitula = new CharField();

			// Caches each mentor's title text by person code, so the procedure runs once per
			// distinct mentor across the loop.
			HashMap map = new HashMap();

			int poz_curr = dbcDiplTema.getCurrentPosition();
			// By default the range is the current row alone; sviZapisi widens it to rows 1 through
			// the row count.
			int poz_od = poz_curr, poz_do = poz_curr;

			if (sviZapisi) {
				poz_od = 1;
				poz_do = dbcDiplTema.getRowCount();
			}

			// The loop also ends early once the user stops the job; the check runs before each
			// row.
			for (int i = poz_od; i <= poz_do && !longJobThread.isStopped(); i++) {
				longJobThread.dialog.updateProgress();
				
				PdfPTable table = new PdfPTable(pdfWidths);
				table.setHorizontalAlignment(Element.ALIGN_LEFT);
				table.setSpacingBefore(getSpacingBeforeTable());
				table.setSpacingAfter(getSpacingAfterTable());
				table.setWidthPercentage(tableWidthPercentage);
				table.setHeaderRows(0);
				// Keeping the table together moves a topic to the next page whole rather than
				// splitting it.
				table.setKeepTogether(true);

				Chunk ch;
				Paragraph pt;
				SplitCharacter splitter = getSplitChar();

				// Positions the cursor on row i; the diplTema fields read below are taken as that
				// row's values.
				dbcDiplTema.fetchAbsolute(i);

				String upitOsoba = "EXECUTE PROCEDURE getOsobaTitula(" + diplTema.oznOsoba.getQuotedFormatted() + ", "
						+ diplTema.sifVU.getQuotedFormatted() + ", 0, 0)";

				if (!map.containsKey(diplTema.oznOsoba.getFormatted())) {
					DbStatement.executeSelectIntoAndRelease(upitOsoba, new WrapperField[] { osobaTitula });
					map.put(diplTema.oznOsoba.getFormatted(), osobaTitula.getFormatted().trim());
				} else {
					osobaTitula.setValue(map.get(diplTema.oznOsoba.getFormatted()));
				}
				

				DiplTemaNaslovWrapper  diplTemaNaslovWrapper = new DiplTemaNaslovWrapper();
				String upit = "SELECT naslovTema, opisTema" + " FROM " + diplTemaNaslovWrapper.getTableSelectName() + " diplTemaNaslov"	+ 
						" WHERE oznOsoba = " + diplTema.oznOsoba.getQuotedFormatted()
						+ " AND sifVU = " + diplTema.sifVU.getQuotedFormatted()
						+ " AND rbrTema = " + diplTema.rbrTema.getQuotedFormatted()
						+ " AND oznJezik = '" + oznJezikSql + "'";
				// Nulled first, so a topic with no row in the chosen language reads as null
				// instead of keeping the previous topic's values.
				naslovTemaJezik.setNull();
				opisTemaJezik.setNull();

				try {
					DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { naslovTemaJezik, opisTemaJezik  });
				} catch (SQLException e) {
					throw new CustomException(e.getMessage());
				}

				// rbr counts only printed topics, so skipped rows leave no gaps. Example: in mode
				// 3 with three rows where only row 2 has a foreign title, rows 1 and 3 are printed
				// as 1. and 2.
				if (sadrzaj == 1) { // sve teme
					rbr++;
				} else if (sadrzaj == 3) { // bez naslova na odabranom jeziku
					if (!naslovTemaJezik.isNull())
						continue;
					else
						rbr++;
				} else if (sadrzaj == 4) { // bez opisa na odabranom jeziku
					if (!opisTemaJezik.isNull())
						continue;
					else
						rbr++;
				} else { // samo odabrana tema
					rbr++;
				}
				
				// Copies the key of the current row so fetchRest loads the matching year, title
				// and description into pomDiplTema.
				pomDiplTema.oznOsoba.setValue(diplTema.oznOsoba.getValue());
				pomDiplTema.sifVU.setValue(diplTema.sifVU.getValue());
				pomDiplTema.rbrTema.setValue(diplTema.rbrTema.getValue());
				pomDiplTema.fetchRest();

				// First line: number, mentor title with code, academic year and topic number, one
				// value per column.
				ch = new Chunk(Integer.toString(rbr) + ".", tableFont);
				ch.setSplitCharacter(splitter);
				pdfCells[0].setPhrase(new Paragraph(ch));
				pdfCells[0].setColspan(1);
				table.addCell(pdfCells[0]);

				pdfCells[1].setColspan(1);
				ch = new Chunk("Mentor:", headerFont);
				ch.setSplitCharacter(splitter);
				pt = new Paragraph(ch);
				pdfCells[1].setPhrase(pt);
				pdfCells[1].setColspan(1);
				table.addCell(pdfCells[1]);

				ch = new Chunk(osobaTitula.getString() + " (" + diplTema.oznOsoba.getFormatted() + ")", tableFont);
				ch.setSplitCharacter(splitter);
				pt = new Paragraph(ch);
				pdfCells[2].setPhrase(pt);
				// Resets the reused cell's colspan, which the previous topic's title row left at
				// 6.
				pdfCells[2].setColspan(1);
				table.addCell(pdfCells[2]);

				pdfCells[1].setColspan(1);
				ch = new Chunk("Ak.godina:", headerFont);
				ch.setSplitCharacter(splitter);
				pt = new Paragraph(ch);
				pdfCells[3].setPhrase(pt);
				pdfCells[3].setColspan(1);
				table.addCell(pdfCells[3]);

				ch = new Chunk(pomDiplTema.akGodina.getFormatted(), tableFont);
				ch.setSplitCharacter(splitter);
				pt = new Paragraph(ch);
				pdfCells[4].setPhrase(pt);
				pdfCells[4].setColspan(1);
				table.addCell(pdfCells[4]);

				ch = new Chunk("Rbr. teme:", headerFont);
				ch.setSplitCharacter(splitter);
				pt = new Paragraph(ch);
				pdfCells[5].setPhrase(pt);
				pdfCells[5].setColspan(1);
				table.addCell(pdfCells[5]);

				ch = new Chunk(diplTema.rbrTema.getFormatted(), tableFont);
				ch.setSplitCharacter(splitter);
				pt = new Paragraph(ch);
				pdfCells[6].setPhrase(pt);
				pdfCells[6].setColspan(1);
				table.addCell(pdfCells[6]);
			

				// The title row leaves the number column blank and lets the title span the
				// remaining columns.
				ch = new Chunk(" ", tableFont);
				ch.setSplitCharacter(splitter);
				pdfCells[0].setPhrase(new Paragraph(ch));        	
				table.addCell(pdfCells[0]);

				ch = new Chunk("Naslov:", headerFont);
				ch.setSplitCharacter(splitter);
				pt = new Paragraph(ch);
				pdfCells[1].setPhrase(pt);
				table.addCell(pdfCells[1]);

	  
				ch = new Chunk(pomDiplTema.naslovTema.getFormatted(), tableFont);
				ch.setSplitCharacter(splitter);	  
				pt = new Paragraph(ch);
				pdfCells[2].setPhrase(pt);
				pdfCells[2].setColspan(6);
				table.addCell(pdfCells[2]);
				
				// A translated title line, marked "-", is added only when one exists and the
				// chosen language is not the default one; it reuses cell 2's span of 6.
				if (!naslovTemaJezik.isNull() && ! oznJezik.equals(defJezik.getString())) {
					ch = new Chunk(" ", tableFont);
					ch.setSplitCharacter(splitter);
					pdfCells[0].setPhrase(new Paragraph(ch));        	
					table.addCell(pdfCells[0]);

					ch = new Chunk("-", headerFont);
					ch.setSplitCharacter(splitter);
					pt = new Paragraph(ch);
					pdfCells[1].setPhrase(pt);
					table.addCell(pdfCells[1]);

					ch = new Chunk(naslovTemaJezik.getFormatted(), tableFont);
					ch.setSplitCharacter(splitter);	  
					pt = new Paragraph(ch);
					pdfCells[2].setPhrase(pt);
					table.addCell(pdfCells[2]);
				}
				
				// The description block is added when descriptions were requested and either the
				// chosen language or the main record has a description.
				if (ispisOpisTema && (!opisTemaJezik.isNull()  || !diplTema.opisTema.isNull())) {
					ch = new Chunk(" ", tableFont);
					ch.setSplitCharacter(splitter);
					pdfCells[0].setPhrase(new Paragraph(ch));        	
					table.addCell(pdfCells[0]);
					
					ch = new Chunk("Opis:", headerFont);
					ch.setSplitCharacter(splitter);
					pt = new Paragraph(ch);
					pdfCells[1].setPhrase(pt);
					table.addCell(pdfCells[1]);

					ch = new Chunk(pomDiplTema.opisTema.getFormatted(), tableFont);
					ch.setSplitCharacter(splitter);	  
					pt = new Paragraph(ch);
					pdfCells[2].setPhrase(pt);
					pdfCells[2].setColspan(6);
					
					table.addCell(pdfCells[2]);
					
					// Same rule as for the title: the translated description appears only when
					// present and not in the default language.
					if (!opisTemaJezik.isNull() && ! oznJezik.equals(defJezik.getString())) {
						ch = new Chunk(" ", tableFont);
						ch.setSplitCharacter(splitter);
						pdfCells[0].setPhrase(new Paragraph(ch));        	
						table.addCell(pdfCells[0]);

						ch = new Chunk("-", headerFont);
						ch.setSplitCharacter(splitter);
						pt = new Paragraph(ch);
						pdfCells[1].setPhrase(pt);
						table.addCell(pdfCells[1]);

						ch = new Chunk(opisTemaJezik.getFormatted(), tableFont);
						ch.setSplitCharacter(splitter);	  
						pt = new Paragraph(ch);
						pdfCells[2].setPhrase(pt);
						table.addCell(pdfCells[2]);
					}
				}

				document.add(table);
			}
			
			// Moves the cursor back to the row that was current before the loop, because iterating
			// all rows left it on the last one.
			if (sviZapisi) { // vrati se na isti zapis kao u sifararskoj tablici
				dbcDiplTema.fetchAbsolute(poz_curr);
			}
			
			// A stopped job returns without an error, so run() reports the stopped result (-99)
			// and no viewer is opened.
			if (longJobThread.isStopped()) {
				return;
			}
			
			// If no topic matched in modes 3 and 4, the user gets an explanatory error message
			// instead of an empty report.
			if (rbr == 0) {
				if (sadrzaj == 3) {
					throw new CustomException("Sve dohvaćene teme imaju naslov na odabranom jeziku!");
				} else if (sadrzaj == 4) {
					throw new CustomException("Sve dohvaćene teme imaju opis na odabranom jeziku!");
				}
			}
			
			
			

		} catch (SQLException se) {
			throw new CustomException("Nepreviđena pogreška pri izradi izvještaja (SQLException):" + se.getMessage());
		} catch (DocumentException de) {
			throw new CustomException("Nepreviđena pogreška pri izradi izvještaja (DocumentException):" + de.getMessage());
		} catch (java.io.IOException ioe) {
			throw new CustomException("Nepreviđena I/O pogreška pri izradi izvještaja (IOException):" + ioe.getMessage());
		}

		document.close();
		// An empty report is closed but not shown.
		if (rbr > 0) {
			OSCall.startBrowser(pdfTempFileName);
		}

	}

    /**
     * Podrazumijevani header i footer. Dohvaća se preko getHeaderFooterEventHelper() metode
     * koju podklase mogu nadjačati.
     */
    private class DefaultHeaderFooterEventHelper extends PdfPageEventHelper {
        /* This is the PdfTemplate object that will contain the total number of pages. */
        private PdfTemplate tplTotalPages;

        /* Indent Headera */
        private int hfIndent = 50;

        /* Konstr. header/footer fontova */
        private int hfFontSize = 11;
        private int naslovFontSize = 14;
        private int textFontSize = 10;
        private int textIntoMargin = 10; // razmak od gornje margine
        private float lineWidth = 0.5f;

        private Font hfFont = new Font(helvetica, hfFontSize);
        private Font hfFontBold = new Font(helveticaBold, hfFontSize);
        private Font naslovFont = new Font(helveticaBold, naslovFontSize);
        private Font labelFont = new Font(helvetica, textFontSize);
        private Font textFont = new Font(helveticaBold, textFontSize);

        /**
         * Creates the placeholder that later receives the total page count, once the count is
         * known.
         */
        public void onOpenDocument (PdfWriter writer, Document document) {
            try {
                tplTotalPages = writer.getDirectContent().createTemplate(100, 20);
            } catch (Exception e) {
                throw new ExceptionConverter(e);
            }
        }

        /**
         * Draws the page header in the top margin: institution names at the left, page number and
         * date at the right, the centered heading, and the selected language below it.
         */
        public void onStartPage (PdfWriter writer, Document document) {
            try {
                PdfContentByte cb = writer.getDirectContent();
                cb.saveState();

                // With the default margins on A4 portrait, document.top() is 842 − 130 = 712, so
                // the heading sits at 712 + 10 + 30 = 752 and the language line at 732.
                float textBase = document.top() + textIntoMargin + 3 * textFontSize;
                String text = tekstNaslova;

                float spaceWidth = helveticaBold.getWidthPoint(text, naslovFontSize);
                // Centers the heading between the margins: left plus half of the free width left
                // after the text.
                float pos = document.left() + (document.right() - document.left() - spaceWidth) / 2;

                cb.setFontAndSize(helveticaBold, naslovFontSize);
                cb.beginText();
                cb.setTextMatrix(pos, textBase);
                cb.showText(text);
                cb.endText();

                textBase = document.top() + textIntoMargin + 1 * textFontSize;
                text = "Odabrani jezik: ";
                pos = document.left();
                cb.setFontAndSize(helvetica, textFontSize);
                cb.beginText();
                cb.setTextMatrix(pos, textBase);
                cb.showText(text);
                cb.endText();

                // The language name starts right after the measured width of the label, so the two
                // pieces read as one line.
                pos += helvetica.getWidthPoint(text, textFontSize); 
                
                text = nazJezik.getString();
                cb.setFontAndSize(helvetica, textFontSize);
                cb.beginText();
                cb.setTextMatrix(pos, textBase);
                cb.showText(text);
                cb.endText();

                
                
                // The institution lines sit higher still: 712 + 10 + 6 × 14 = 806, then 1.5 × 11 =
                // 16.5 points lower at 789.5.
                textBase = document.top() + textIntoMargin + 6 * naslovFontSize;
                text = Globals.temUstanova.genOrgJed.nazOrgJed.getString();
                pos = document.left();
                cb.setFontAndSize(helvetica, hfFontSize);
                cb.beginText();
                cb.setTextMatrix(pos, textBase);
                cb.showText(text);
                cb.endText();

                textBase = (float) (textBase - 1.5 * hfFontSize);
                text = Globals.temUstanova.nazOrgJed.getString();
                cb.setFontAndSize(helvetica, hfFontSize);
                cb.beginText();
                cb.setTextMatrix(pos, textBase);
                cb.showText(text);
                cb.endText();

                /**************************************
                 * desno gore
                 ************************************/
                textBase = document.top() + textIntoMargin + 6 * naslovFontSize;
                text = "Stranica " + writer.getPageNumber() + " / ";

                cb.setFontAndSize(helvetica, hfFontSize);
                
                float pageTextLength = helvetica.getWidthPoint(text, hfFontSize);

                cb.beginText();
                // Reserves the width of four digits at the right edge for the total-pages
                // template, and places "Stranica n / " just before it.
                float adjust = helvetica.getWidthPoint("0000", hfFontSize);
                cb.setTextMatrix(document.right() - pageTextLength - adjust, textBase);
                
                cb.showText(text);
                cb.endText();

                cb.addTemplate(tplTotalPages, document.right() - adjust, textBase);

                textBase = (float) (textBase - 1.5 * hfFontSize);
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat osdf = new SimpleDateFormat("dd.MM.yyyy");
                String dateAndTime = (osdf.format(date));
              
                float dateTextLength = helvetica.getWidthPoint("dd.MM.yyyy", hfFontSize);

                cb.setFontAndSize(helvetica, hfFontSize);
                cb.beginText();
                // The date starts at the same x as the page label, aligning the two right-hand
                // lines on their left edge.
                cb.setTextMatrix(document.right() - pageTextLength - adjust, textBase);
                cb.showText(dateAndTime);
                cb.endText();

                cb.restoreState();
            } catch (Exception e) {
                throw new ExceptionConverter(e);
            }
        }

        public void onEndPage (PdfWriter writer, Document document) {
            try {
                PdfContentByte cb = writer.getDirectContent();
                cb.saveState();

                float textBase = document.bottom() - hfFontSize - textIntoMargin;
                cb.restoreState();
            } catch (Exception e) {
                throw new ExceptionConverter(e);
            }
        }

        /**
         * Writes the total into the shared template, so every page's "n / " shows it. At close the
         * writer's page counter is one past the last page, hence the minus one.
         */
        public void onCloseDocument (PdfWriter writer, Document document) {
            tplTotalPages.beginText();
            tplTotalPages.setFontAndSize(helvetica, hfFontSize);
            tplTotalPages.setTextMatrix(0, 0);
            tplTotalPages.showText("" + (writer.getPageNumber() - 1));
            tplTotalPages.endText();
        }
    }

    /**
     * Podrazumijevana pravila lomljenja teksta. Dohvaća se preko getSplitChar() metode
     * koju podklase mogu nadjačati.
     */
    private class DefaultSplitChar implements SplitCharacter {
        /**
         * @see com.lowagie.text.SplitCharacter#isSplitCharacter(int, int, int, char[], com.lowagie.text.pdf.PdfChunk[])
         */

        public boolean isSplitCharacter (int start, int current, int end, char[] cc, PdfChunk[] ck) {
            // Converts the character at the current position: through its chunk when chunks are
            // given, otherwise from the raw array.
            char c = 0;
            if (ck == null)
                c = cc[current];
            else
                c = (char) ck[Math.min(current, ck.length - 1)].getUnicodeEquivalent(cc[current]);
            // Whitespace, control characters, hyphen, period and comma always allow a line break
            // after them; for example, ' ' returns true and 'a' (0x61) returns false.
            if (c <= ' ' || c == '-' || c == '.' || c == ',')
                return true;
            // Below 0x2e80 no other character allows a break; at or above it, only the four listed
            // ranges do.
            if (c < 0x2e80)
                return false;
            return ((c >= 0x2e80 && c < 0xd7a0) || (c >= 0xf900 && c < 0xfb00) || (c >= 0xfe30 && c < 0xfe50) || (c >= 0xff61 && c < 0xffa0));
        }

    }

    /* metode koje podklase mogu nadjačati */
    protected PdfPageEventHelper getHeaderFooterEventHelper () {
        return new DefaultHeaderFooterEventHelper();
    }

    protected SplitCharacter getSplitChar () {
        return new DefaultSplitChar();
    }

    protected float getHeaderGrayFill () {
        return 0.9f;
    }

    protected float getSpacingBeforeTable () {
        return 10f;
    }

    protected float getSpacingAfterTable () {
        return 10f;
    }

    /**
     * Side margins of 20 points each; the table spans the full width between them.
     */
    protected float getLeftMargin () {
        return 20f;
    }

    protected float getRightMargin () {
        return 20f;
    }

    /**
     * Must leave room for the header drawn above document.top(), whose highest line sits 94 points
     * above it.
     */
    protected float getTopMargin () {
        return 130f;
    }

    protected float getBottomMargin () {
        return 40f;
    }

    protected String getPdfSubject () {
        return "";
    }

    protected String getPdfCreator () {
        return "";
    }

    protected String getPdfAuthor () {
        return "";
    }

   

}
