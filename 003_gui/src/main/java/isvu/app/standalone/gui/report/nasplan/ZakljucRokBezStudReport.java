/*
 * Builds a PDF listing exam terms from the tempZakljucSveRok table joined with vPred, writes it to
 * a temporary file and opens that file with OSCall.startBrowser. A caller constructs the report
 * with a title and frame, then calls preview, which fixes the font settings before
 * createAndShowReport runs. Rows are split into consecutive groups by the query's last column (1
 * when tekstPogreske is null, else 0), and each group gets its own heading and three-column table.
 * The inner page-event helper draws the header on every page, and its total-pages template is
 * filled only when the document closes. The inner split-character class controls where long cell
 * text may wrap.
 */
package isvu.app.standalone.gui.report.nasplan;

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

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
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
 * Protected hooks (margins, spacing, fill, metadata, page event, splitter) return fixed values
 * here and can be overridden to change layout without touching the main loop.
 */
public class ZakljucRokBezStudReport implements PrintProperties {
  protected Rectangle pageSize = null;
  private Font tableFont;
  private Font tableFontBold;
  private int tableFontSize = 10;
  protected BaseFont helvetica;
  protected BaseFont helveticaBold;
  protected ClassicFormFrame frame;
  protected Document document;
  /**
   * Only the exact value "Times" selects Times fonts; any other value falls back to Helvetica.
   */
  private String tableFontName;
  /**
   * Printed centred as the title at the top of every page by the header helper.
   */
  protected String tekstNaslova;
  /**
   * Holds the flag value of the group whose table is being filled, so a change in the flag marks a
   * group boundary.
   */
  private int intGrupaZakljucan = 0;

  public ZakljucRokBezStudReport(String naslov, ClassicFormFrame parentFrame) {
    tekstNaslova = naslov;
    frame = parentFrame;
  }

  /**
   * Resets size 10 and an empty font name on each call, so this entry point always uses Helvetica
   * at 10 points.
   */
  public void preview() throws CustomException {
    tableFontSize = 10;
    tableFontName = "";
    createAndShowReport();
  }

  /**
   * Loads fonts, opens the PDF writer, queries the rows, emits grouped tables, then closes the
   * document and opens it; any SQL, document or I/O failure is rethrown as CustomException.
   */
  protected void createAndShowReport() throws CustomException {
    try {
      helvetica = BaseFont.createFont("Helvetica", "Cp1250", false);
      helveticaBold = BaseFont.createFont("Helvetica-Bold", "Cp1250", false);
    } catch (Exception e) {
      throw new CustomException("Itext: neuspjela inicijalizacija Helvetica fonta.");
    }

    pageSize = PageSize.A4;

    // tableFontName must be set before this runs, since equals is called on it; preview sets it.
    if (tableFontName.equals("Times")) {
      try {
        tableFont = new Font(BaseFont.createFont("Times-Roman", "Cp1250", false), tableFontSize);
        tableFontBold = new Font(BaseFont.createFont("Times-Bold", "Cp1250", false), tableFontSize);
      } catch (Exception e) {
        throw new CustomException("Itext: neuspjela inicijalizacija Times fonta.");
      }
    } else {
      tableFont = new Font(helvetica, tableFontSize);
      tableFontBold = new Font(helveticaBold, tableFontSize);
    }

    // The 130-point top margin leaves room for the header lines, which the page helper draws above
    // document.top().
    document = new Document(pageSize,
        getLeftMargin(),
        getRightMargin(),
        getTopMargin(),
        getBottomMargin());

    File pdfTempFile = null;
    String pdfTempFileName = null;
    try {
      try {
        // The file is removed when the JVM exits, so the previewed PDF lasts only for this
        // session.
        pdfTempFile = File.createTempFile("preview", ".pdf");
        pdfTempFileName = pdfTempFile.getAbsolutePath();
        pdfTempFile.deleteOnExit();
      } catch (IOException io) {
        throw new CustomException("Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n" +
            io.getMessage());
      }

      PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfTempFile));

      // The page event must be registered before document.open, because opening fires
      // onOpenDocument, which creates the total-pages template.
      writer.setPageEvent(getHeaderFooterEventHelper());
      document.addSubject(getPdfSubject());
      document.addCreator(getPdfCreator());
      document.addAuthor(getPdfAuthor());

      int i, j;
      int totalColumnCount;
      float[] pdfWidths;

      PdfPTable table;

      PdfPCell headerCell = new PdfPCell();
      headerCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
      headerCell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
      // A quarter of the font size (2.5 points at size 10); these left and right paddings are
      // reused for every data cell.
      float paddingLeft = ((float) tableFontSize) / 4.0f;
      headerCell.setPaddingLeft(paddingLeft);
      float paddingRight = ((float) tableFontSize) / 4.0f;
      headerCell.setPaddingRight(paddingRight);
      headerCell.setGrayFill(getHeaderGrayFill());
      float paddingBottom = tableFontSize / 2;
      headerCell.setPaddingBottom(paddingBottom);
      float paddingTop = tableFontSize / 3;
      headerCell.setPaddingTop(paddingTop);

      // the last column is 1 for locked exam terms (no error text), 0 otherwise
      String upit = "SELECT " +
          "tempZakljucSveRok.sifPred, " +
          "nazPred, " +
          "kratPred, " +
          "datumRok, " +
          "oznVrstaRok, " +
          "tekstPogreske, " +
          " CASE WHEN tekstPogreske IS NULL THEN 1 " +
          "           ELSE 0 END " +
          "FROM tempZakljucSveRok, vPred " +
          "WHERE tempZakljucSveRok.sifPred = vPred.sifPred " +
          "ORDER BY 7 DESC,5 DESC,2,4";

      // The seven fields must stay in the same order as the seven SELECT columns, the last
      // receiving the 1/0 flag.
      IntegerField sifPred = new IntegerField();
      CharField nazPred = new CharField();
      CharField kratPred = new CharField();
      DateField datumRok = new DateField();
      CharField oznVrstaRok = new CharField();
      CharField tekstPogreske = new CharField();
      SmallintField zakljucan = new SmallintField();

      WrapperField fields[] = new WrapperField[]{sifPred, nazPred, kratPred, datumRok, oznVrstaRok,
          tekstPogreske, zakljucan};

      DbCursor cursor = new DbCursor();
      cursor.openAndRelease(upit, fields);
      // An empty result aborts before document.open, so no page or heading is ever written.
      if (cursor.getRowCount() == 0) {
        throw new CustomException("Između dohvaćenim ispitnim rokovima\nnema starih nezaključanih rokova bez studenata!");
      }

      cursor.fetchAbsolute(0, fields);
      intGrupaZakljucan = 0;

      // Opening triggers onOpenDocument and then onStartPage for the first page's header.
      document.open();


      // Each table row holds a number, a label and a value, so every three cells form one row.
      totalColumnCount = 3;

      int[] columnAlign = new int[]{Element.ALIGN_RIGHT,
          Element.ALIGN_LEFT, Element.ALIGN_LEFT};

      PdfPCell[] pdfCells = new PdfPCell[totalColumnCount];

      // Integer division gives 3 points top and bottom at size 10.
      paddingBottom = tableFontSize / 3;
      paddingTop = tableFontSize / 3;

      for (j = 0; j < totalColumnCount; j++) {
        pdfCells[j] = new PdfPCell();
        pdfCells[j].setPaddingBottom(paddingBottom);
        pdfCells[j].setPaddingTop(paddingTop);
        pdfCells[j].setPaddingLeft(paddingLeft);
        pdfCells[j].setBorder(Rectangle.NO_BORDER);
        pdfCells[j].setPaddingRight(paddingRight);
        pdfCells[j].setHorizontalAlignment(columnAlign[j]);

      }
      float tableWidthPercentage = 100f;
      String printTxt;

      // Relative widths: out of a total of 0.34, the columns get about 5.9%, 11.8% and 82.4% of
      // the table width.
      pdfWidths = new float[totalColumnCount];
      pdfWidths[0] = 0.02f;
      pdfWidths[1] = 0.04f;
      pdfWidths[2] = 0.28f;

      // -1 matches no real flag; the first row overwrites it through the i == 0 branch, and the
      // break test skips i == 0.
      intGrupaZakljucan = -1;
      int rbr = 1;
      table = new PdfPTable(pdfWidths);
      table.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
      table.setSpacingBefore(getSpacingBeforeTable());
      table.setSpacingAfter(getSpacingAfterTable());
      table.setWidthPercentage(tableWidthPercentage);
      SplitCharacter splitter = getSplitChar();

      // Cursor rows are fetched at positions 1 through getRowCount.
      for (i = 0; i < cursor.getRowCount(); i++) {
        cursor.fetchAbsolute(i + 1);
        // A flag change closes the previous group: its heading, then its table, are added before a
        // fresh table starts and numbering restarts at 1. Example: flags 1,1,0 write the flag-1
        // heading and a two-entry table at i = 2, and the third row becomes entry 1 of the new
        // table.
        if ((i != 0) && (zakljucan.getIntValue() != intGrupaZakljucan)) {
          rbr = 1;
          printTextBeforeTable(intGrupaZakljucan);
          document.add(table);
          intGrupaZakljucan=zakljucan.getIntValue();
          table = new PdfPTable(pdfWidths);
          table.setHorizontalAlignment(PdfPTable.ALIGN_LEFT);
          table.setSpacingBefore(getSpacingBeforeTable());
          table.setSpacingAfter(getSpacingAfterTable());
          table.setWidthPercentage(tableWidthPercentage);
          splitter = getSplitChar();
        }
        if (i == 0) {
          intGrupaZakljucan=zakljucan.getIntValue();
        }

        // Each entry is two or three table rows: the number with the course name and code, the
        // term date, and the error text when present.
        Chunk ch = (new Chunk(Integer.toString(rbr) + ".", tableFont));
        pdfCells[0].setPhrase(new Paragraph(ch));
        table.addCell(pdfCells[0]);

        ch = (new Chunk("Predmet:", tableFont));
        pdfCells[1].setPhrase(new Paragraph(ch));
        table.addCell(pdfCells[1]);

        ch = (new Chunk(nazPred.getString() + " (" + sifPred.getString().trim() + ")", tableFontBold));
        ch.setSplitCharacter(splitter);
        pdfCells[2].setPhrase(new Paragraph(ch));
        table.addCell(pdfCells[2]);

        ch = (new Chunk("", tableFont));
        pdfCells[0].setPhrase(new Paragraph(ch));
        table.addCell(pdfCells[0]);

        ch = (new Chunk("Datum roka:", tableFont));
        pdfCells[1].setPhrase(new Paragraph(ch));
        table.addCell(pdfCells[1]);

        printTxt = datumRok.getFormatted() + ".";
        // The appended newline and space add a blank line after the entry's last row; the error
        // row gets the same ending, so every entry is followed by spacing.
        if (tekstPogreske.isNull()) printTxt=printTxt+"\n ";
        ch = (new Chunk(printTxt, tableFontBold));
        ch.setSplitCharacter(splitter);
        pdfCells[2].setPhrase(new Paragraph(ch));
        table.addCell(pdfCells[2]);

        if (!tekstPogreske.isNull()) {
          ch = (new Chunk("", tableFont));
          pdfCells[0].setPhrase(new Paragraph(ch));
          table.addCell(pdfCells[0]);

          ch = (new Chunk("", tableFont));
          pdfCells[1].setPhrase(new Paragraph(ch));
          table.addCell(pdfCells[1]);

          ch = (new Chunk(tekstPogreske.getFormatted() + "\n ", tableFontBold));
          ch.setSplitCharacter(splitter);
          pdfCells[2].setPhrase(new Paragraph(ch));
          table.addCell(pdfCells[2]);
        }

        rbr++;
      }

      // The final group is written after the loop; because at least one row exists, there is
      // always one group to flush here.
      printTextBeforeTable(intGrupaZakljucan);
      document.add(table);

    } catch (SQLException se) {
      throw new CustomException("Nepreviđena pogreška pri izradi izvještaja (1):" + se.getMessage());
    } catch (DocumentException de) {
      throw new CustomException("Nepreviđena pogreška pri izradi izvještaja (2):" + de.getMessage());
    } catch (IOException ioe) {
      throw new CustomException("Nepreviđena I/O pogreška pri izradi izvještaja:" +
          ioe.getMessage());
    }

    // Closing fires onCloseDocument, which writes the page total into the template before the file
    // is opened in the browser.
    document.close();

    OSCall.startBrowser(pdfTempFileName);
  }

  protected PdfPageEventHelper getHeaderFooterEventHelper() {
    return new DefaultHeaderFooterEventHelper();
  }

  protected SplitCharacter getSplitChar() {
    return new DefaultSplitChar();
  }

  /**
   * Flag 1 gets the first heading and any other value the second; the paragraph is added just
   * before the table it introduces.
   */
  protected void printTextBeforeTable(int zakljucan) throws CustomException {
    Font naslovFont = new Font(helveticaBold, 12);
    Paragraph p;
    try {
      if (zakljucan==1) {
        p = new Paragraph("Zaključani ispitni rokovi:", naslovFont);
      } else {
        p = new Paragraph("Nezaključani ispitni rokovi:", naslovFont);
      }
      document.add(p);
    } catch (DocumentException e) {
      throw new CustomException("Pogreška kod ispisa naslova");
    }

  }

  protected float getHeaderGrayFill() {
    return 0.9f;
  }



  protected float getSpacingBeforeTable() {
    return 10;
  }

  protected float getSpacingAfterTable() {
    return 10;
  }

  protected float getLeftMargin() {
    return 20;
  }

  protected float getRightMargin() {
    return 20;
  }

  protected float getTopMargin() {
    // Must exceed the header height, since the helper's highest line sits 94 points above
    // document.top().
    return 130;
  }

  protected float getBottomMargin() {
    return 40;
  }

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
   * Draws directly on each page's content, above the body area, with the title, organisational
   * unit names, page number and date.
   */
  private class DefaultHeaderFooterEventHelper extends PdfPageEventHelper {

    private int hfFontSize = 11;
    private int naslovFontSize = 14;
    private int textFontSize = 12;
    private int textIntoMargin = 10;
    /**
     * Placeholder shown on every page whose content is written only at close, letting each page
     * display the final page count.
     */
    private PdfTemplate tplTotalPages;

    public void onOpenDocument(PdfWriter writer, Document document) {
      try {
        // A 100-by-20-point template has room for the digits of the page total.
        tplTotalPages = writer.getDirectContent().createTemplate(100, 20);
      }
      catch (Exception e) {
        throw new ExceptionConverter(e);
      }
    }

    public void onStartPage(PdfWriter writer, Document document) {
      try {
        float textBase;
        String text;
        float pos;
        PdfContentByte cb = writer.getDirectContent();
        cb.saveState();

        // Title baseline is top + 10 + 36 = top + 46 points; with A4 and the 130-point top margin,
        // top is 712, so the title sits at 758.
        textBase = document.top() + textIntoMargin + 3 * textFontSize;
        text = tekstNaslova;
        // Centres the title: the free width between the margins, less the text width, is halved
        // and added to the left edge.
        pos = document.left() + ((document.right() - document.left() -
            helveticaBold.getWidthPoint(text, naslovFontSize)) / 2);
        cb.setFontAndSize(helveticaBold, naslovFontSize);
        cb.beginText();
        cb.setTextMatrix(pos, textBase);
        cb.showText(text);
        cb.endText();

        // top + 10 + 84 = top + 94, the highest header line; the next line is placed 16.5 points
        // lower.
        textBase = document.top() + textIntoMargin + 6 * naslovFontSize;
        text = Globals.temUstanova.genOrgJed.nazOrgJed.getString();
        pos = document.left();
        cb.setFontAndSize(helvetica, hfFontSize);
        cb.beginText();
        cb.setTextMatrix(pos, textBase);
        cb.showText(text);
        cb.endText();

        textBase -= 1.5 * hfFontSize;
        text = Globals.temUstanova.nazOrgJed.getString();
        cb.setFontAndSize(helvetica, hfFontSize);
        cb.beginText();
        cb.setTextMatrix(pos, textBase);
        cb.showText(text);
        cb.endText();

        textBase = document.top() + textIntoMargin + 6 * naslovFontSize;
        text = "Stranica " + writer.getPageNumber() + " / ";

        cb.setFontAndSize(helvetica, hfFontSize);

        float pageTextLength = helvetica.getWidthPoint(text, hfFontSize);

        cb.beginText();

        // The width of "0000" is reserved to the right of "Stranica n / " for the total, so up to
        // four digits fit before the right margin.
        float adjust = helvetica.getWidthPoint("0000", hfFontSize);
        cb.setTextMatrix(document.right() - pageTextLength - adjust, textBase);
        cb.showText(text);
        cb.endText();

        // Places the template exactly where the reserved gap begins, directly after the page
        // label.
        cb.addTemplate(tplTotalPages, document.right() - adjust, textBase);

        textBase -= 1.5 * hfFontSize;
        // The date is taken when each page starts and formatted as day.month.year.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat osdf = new SimpleDateFormat("dd.MM.yyyy");
        String dateAndTime = osdf.format(date);
        cb.setFontAndSize(helvetica, hfFontSize);
        cb.beginText();
        // Left-aligned with the page label, one line below it.
        cb.setTextMatrix(document.right() - pageTextLength - adjust, textBase);
        cb.showText(dateAndTime);
        cb.endText();

        cb.restoreState();
      }
      catch (Exception e) {
        throw new ExceptionConverter(e);
      }
    }

    public void onEndPage(PdfWriter writer, Document document) {
    }

    public void onCloseDocument(PdfWriter writer, Document document) {
      tplTotalPages.beginText();
      tplTotalPages.setFontAndSize(helvetica, hfFontSize);
      tplTotalPages.setTextMatrix(0, 0);
      // The writer's page number minus one is written as the total, and every page shows this
      // value through the shared template.
      tplTotalPages.showText("" + (writer.getPageNumber() - 1));
      tplTotalPages.endText();
    }

  }

  /**
   * Decides where iText may break cell text that is too long for its column.
   */
  private class DefaultSplitChar implements SplitCharacter {
    public boolean isSplitCharacter(int start, int current, int end, char[] cc, PdfChunk[] ck) {
      char c;
      if (ck == null) {
        c = cc[current];
      } else {
        // When chunks are given, the character is mapped through its chunk, and the index is
        // clamped to the last chunk.
        c = (char) ck[Math.min(current, ck.length - 1)].getUnicodeEquivalent(cc[current]);
      }
      // Whitespace, control characters, hyphen, period and comma allow a break after them.
      if ((c <= ' ') || (c == '-') || (c == '.') || (c == ',')) {
        return true;
      }
      // Other characters below 0x2E80 never allow a break; above it, only the listed ranges do.
      if (c < 0x2E80) {
        return false;
      }
      return ((c >= 0x2E80 && c < 0xD7A0) || (c >= 0xF900 && c < 0xFB00)
          || (c >= 0xFE30 && c < 0xFE50) || (c >= 0xFF61 && c < 0xFFA0));
    }
  }

}
