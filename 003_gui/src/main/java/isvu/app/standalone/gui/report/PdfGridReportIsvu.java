/*
 * Adds an institution-specific page header and footer to a grid PDF report. printPageHeader writes
 * the parent unit's name, the unit's name and an optional title straight into the inherited
 * document. getFooterEventHelper supplies a page-event helper: onOpenDocument creates a small
 * template, onEndPage draws a rule, a label, a timestamp and "Str. n / " on each page and places
 * that template, and onCloseDocument writes the final page count into it. Because every page
 * references the same template, all pages show the total, but it must exist before the first
 * onEndPage runs.
 */
package isvu.app.standalone.gui.report;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import hr.fer.zpm.app.standalone.gui.report.PdfGridReport;
import hr.fer.zpm.common.CustomException;

import isvu.app.standalone.gui.util.Globals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PdfGridReportIsvu extends PdfGridReport {
	
	private static final String appName = "ISVU";
	
	/**
	 * Delegates to the parent report unchanged.
	 */
	public void createAndShowReport() throws CustomException {
		super.createAndShowReport();
	}
	
	protected void printPageHeader() {
		Font header1Font = new Font(helveticaBold, 12f);
		Font header2Font = new Font(helvetica, 11f);
		Font docIdFont = new Font(helveticaBold, 9f);
		Font docIdPlainFont = new Font(helvetica, 9f);
		Font naslovFont = new Font(helveticaBold, 10f);
		Paragraph p = new Paragraph();
		try {
			String nazUst =
					Globals.temUstanova.genOrgJed.nazOrgJed.getString() +
					Globals.temUstanova.nazOrgJed.getString();
			
			Chunk c;
			
			c = new Chunk(Globals.temUstanova.genOrgJed.nazOrgJed.getString(), header1Font);
			c.setTextRise(2f);
			p.add(c);
			p.setSpacingBefore(0);
			p.setSpacingAfter(0);
			// Each paragraph is added as soon as it is built, so the lines appear in this order:
			// parent unit (bold 12pt), unit (11pt), then the title.
			document.add(p);
			
			p = new Paragraph(
					Globals.temUstanova.nazOrgJed.getString(),
					header2Font);
			p.setIndentationLeft(0);
			p.setSpacingBefore(0);
			p.setSpacingAfter(0);
			document.add(p);
			
			// The title block is printed only when a title is set, indented 25pt on both sides
			// with 12pt of space above it.
			if (tekstNaslova != null) {
				p = new Paragraph(tekstNaslova, naslovFont);
				p.setIndentationLeft(25);
				p.setIndentationRight(25);
				p.setSpacingBefore(12);
				p.setSpacingAfter(0);
				// Cutting the leading by 3 points tightens the spacing between wrapped lines of a
				// long title.
				p.setLeading(p.getLeading() - 3);
				document.add(p);
			}
		} catch (DocumentException e) {
		}
	}
	
	protected PdfPageEventHelper getFooterEventHelper() {
		return new IsohepFooterEventHelper();
	}
	
	protected class IsohepFooterEventHelper extends PdfPageEventHelper {
		private Font footerFont = new Font(helvetica);
		private Font footerFontBold = new Font(helveticaBold);
		
		/**
		 * A 100x20 template that every footer references; it stays empty until the document
		 * closes.
		 */
		private PdfTemplate tplTotalPages;
		private int footerFontSize = 8;
		/**
		 * The footer rule sits 15pt below the body's bottom edge, and the text baseline sits a
		 * further font size plus 3pt below the rule.
		 */
		private int lineIntoMargin = 15;
		private int lineFromTextDistance = 3;
		private float lineWidth = 0.5f;
		
		public IsohepFooterEventHelper() {}
		
		public void onOpenDocument (PdfWriter writer, Document document) {
			try {
				tplTotalPages = writer.getDirectContent().createTemplate(100, 20);
			} catch (Exception e) {
				throw new ExceptionConverter(e);
			}
		}
		
		public void onEndPage(PdfWriter writer, Document document) {
			try {
				PdfContentByte cb = writer.getDirectContent();
				
				
				// line...
				cb.saveState();
				// saveState/restoreState keep this line width from leaking into the text drawing
				// that follows.
				cb.setLineWidth(lineWidth);
				cb.moveTo(document.left(), document.bottom() - lineIntoMargin);
				cb.lineTo(document.right(), document.bottom() - lineIntoMargin);
				cb.stroke();
				cb.restoreState();
				// ...line

				cb.saveState();
				String text = "ISVU";
				// For example, with the bottom at 36: the rule is drawn at 36-15=21 and the text
				// baseline at 36-8-15-3=10.
				float textBase = document.bottom() - footerFontSize - lineIntoMargin - lineFromTextDistance;
				
				cb.setFontAndSize(helveticaBold, footerFontSize);
				cb.beginText();
				cb.setTextMatrix(document.left() + 10, textBase);
				cb.showText(text);
				cb.endText();

				Date date = Calendar.getInstance().getTime();
				// The pattern "kk" gives hours 1-24, and the time is taken when each page ends, so
				// pages can show different times.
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
				// The width of "0000" is reserved for the total, so "Str. n / " ends exactly where
				// the template starts.
				float adjust = helvetica.getWidthPoint("0000", footerFontSize);
				cb.setTextMatrix(document.right() - pageTextLength - adjust, textBase);
				cb.showText(text);
				cb.endText();
				// total page count is filled into this template when the document closes
				cb.addTemplate(tplTotalPages, document.right() - adjust, textBase);
				
				cb.restoreState();
				
			} catch (Exception e) {
				throw new ExceptionConverter(e);
			}
		}

		public void onCloseDocument (PdfWriter writer, Document document) {
			tplTotalPages.beginText();
			tplTotalPages.setFontAndSize(helvetica, footerFontSize);
			tplTotalPages.setTextMatrix(0, 0);
			// When the document closes, the writer's page number already points one past the last
			// page, so 1 is subtracted.
			tplTotalPages.showText((writer.getPageNumber() - 1) + "");
			tplTotalPages.endText();
		}
	}

}
