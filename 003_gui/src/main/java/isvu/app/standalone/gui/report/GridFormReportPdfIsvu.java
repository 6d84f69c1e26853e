/*
 * Builds grid-form PDF reports with an institutional header and a paged footer on top of the
 * inherited PDF report logic. printPageHeader writes the parent unit name, the unit name and, if
 * set, the title as paragraphs into the inherited document. getFooterEventHelper supplies a page
 * event helper that draws a rule, a label, the print time and a "Str. n / total" counter on every
 * page. The total cannot be known while pages are written, so one shared template is created when
 * the document opens, placed on every page, and filled with the final count when the document
 * closes.
 */
package isvu.app.standalone.gui.report;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.report.GridFormReportPdf;
import hr.fer.zpm.common.CustomException;

import isvu.app.standalone.gui.util.Globals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Klasa GridFormReportPdfIsvu nasljeduje klasu GridFormReportPdf
 * i dodaje ISVU zaglavlje i podnozje stranice.
 */
public class GridFormReportPdfIsvu extends GridFormReportPdf {

    private static final String appName = "ISVU";

	@Override
	public void createAndShowReport(String title, Rectangle pageSize, Integer tableFontSize, String tableFontName, Boolean needRbr, ClassicFormFrame frame)
		throws CustomException {
        
		super.createAndShowReport(title, pageSize, tableFontSize, tableFontName, needRbr, frame);
	}

    /**
     * If adding a paragraph throws DocumentException, the exception is swallowed and the remaining
     * header paragraphs are skipped without notice.
     */
    protected void printPageHeader() {

        Font header1Font = new Font(helveticaBold, 12);
        Font header2Font = new Font(helvetica, 11);
        Font header3Font = new Font(helveticaBold, 9);
        Font header4Font = new Font(helvetica, 9);
        Font naslovFont = new Font(helveticaBold, 10);

        Paragraph p = new Paragraph();
        
        try {

            // Both names are read here with the results discarded, so any exception from these
            // lookups is raised before any paragraph is added.
            Globals.temUstanova.genOrgJed.nazOrgJed.getString();
            Globals.temUstanova.nazOrgJed.getString();
            
            Chunk c = new Chunk(Globals.temUstanova.genOrgJed.nazOrgJed.getString(), header1Font);
            // Lifts the bold parent-unit name 2 points above its baseline.
            c.setTextRise(2);
            p.add(c);
            p.setSpacingBefore(0);
            p.setSpacingAfter(0);
            document.add(p);
            
            p = new Paragraph(Globals.temUstanova.nazOrgJed.getString(), header2Font);
            p.setIndentationLeft(0);
            p.setSpacingBefore(0);
            p.setSpacingAfter(0);
            document.add(p);
            
            // With a null title the header is only the two unit-name lines.
            if (title != null) {
                p = new Paragraph(title, naslovFont);
                p.setIndentationLeft(25);
                p.setIndentationRight(25);
                p.setSpacingBefore(12);
                p.setSpacingAfter(0);
                // Reduces the default leading by 3 points so wrapped title lines sit closer
                // together.
                p.setLeading(p.getLeading()-3);
                document.add(p);
            }

        } catch (DocumentException e) {}
    }

    protected PdfPageEventHelper getFooterEventHelper() {
        return new IsvuFooterEventHelper();
    }

    /**
     * This class prints the page footer and adds the template
     * showing the total number of pages.
     */
    protected class IsvuFooterEventHelper extends PdfPageEventHelper {
        
        private Font footerFont = new Font(helvetica);
        private Font footerFontBold = new Font(helveticaBold);
        /**
         * One template per helper instance, shared by all pages. It must be created in
         * onOpenDocument before any onEndPage call places it.
         */
        private PdfTemplate tplTotalPages;
        private int footerFontSize = 8;
        private int lineIntoMargin = 15;
        private int lineFromTextDistance = 3;
        private float lineWidth = 0.5f;
        
        /**
         * Create the template to be printed when the document
         * opens.
         */
        public void onOpenDocument(PdfWriter writer, Document document) {
            try {
                tplTotalPages = writer.getDirectContent().createTemplate(100, 20);
            } catch (Exception e) {
                throw new ExceptionConverter(e);
            }
        }

        /**
         * Print fields to document footer.
         */
        public void onEndPage(PdfWriter writer, Document document) {
            try {
                PdfContentByte cb = writer.getDirectContent();
                cb.saveState();
                
                cb.setLineWidth(lineWidth);
                // The footer rule lies 15 points below the bottom margin and spans the full text
                // width.
                cb.moveTo(document.left(), document.bottom() - lineIntoMargin);
                cb.lineTo(document.right(), document.bottom() - lineIntoMargin);
                cb.stroke();
                
                cb.restoreState();
                cb.saveState();
                
                String text = "ISVU";
                // Baseline sits below the rule by the rule offset, a 3-point gap and the font
                // size, for example a bottom of 36 gives 36 - 8 - 15 - 3 = 10.
                float textBase = document.bottom() - footerFontSize - lineIntoMargin - lineFromTextDistance;
                cb.setFontAndSize(helveticaBold, footerFontSize);
                cb.beginText();
                cb.setTextMatrix(document.left() + 10, textBase);
                cb.showText(text);
                cb.endText();
                
                Date date = Calendar.getInstance().getTime();
                // The "kk" pattern gives hours 1 to 24, so midnight prints as 24.
                SimpleDateFormat osdf = new SimpleDateFormat("dd.MM.yyyy - kk:mm");
                String dateAndTime = osdf.format(date);
                text = dateAndTime;
                cb.setFontAndSize(helvetica, footerFontSize);
                cb.beginText();
                cb.setTextMatrix(document.left() + 120, textBase);
                cb.showText(text);
                cb.endText();
                
                text = "Str. " + writer.getPageNumber() + " / ";
                cb.setFontAndSize(helvetica, footerFontSize);
                float pageTextLength = helvetica.getWidthPoint(text, footerFontSize);
                cb.beginText();
                // Reserves the width of four digits for the total. The "Str. n / " text is
                // right-aligned to end exactly where the template begins.
                float adjust = helvetica.getWidthPoint("0000", footerFontSize);
                cb.setTextMatrix(document.right() - pageTextLength - adjust, textBase);
                cb.showText(text);
                cb.endText();
                
                // Every page shows the same template, so the single number written at close
                // appears on all pages.
                cb.addTemplate(tplTotalPages, document.right() - adjust, textBase);
                
                cb.restoreState();
            } catch (Exception e) {
                throw new ExceptionConverter(e);
            }
        }
        
        public void onCloseDocument(PdfWriter writer, Document document) {
            tplTotalPages.beginText();
            tplTotalPages.setFontAndSize(helvetica, footerFontSize);
            tplTotalPages.setTextMatrix(0, 0);
            // At close the writer's page number is already one past the last page, for example 6
            // after five pages, hence the minus one.
            tplTotalPages.showText("" + (writer.getPageNumber() - 1));
            tplTotalPages.endText();
        }
    }
}
