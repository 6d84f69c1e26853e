package inetsoft.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class ReportPagesTest {

	/** Paints every page into a PDF and returns the text of each. */
	static String[] pageTexts(ReportPages pages, float width, float height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document(new Rectangle(width, height));
		PdfWriter writer = PdfWriter.getInstance(document, out);
		document.open();
		for (int i = 0; i < pages.getPageCount(); i++) {
			document.newPage();
			Graphics2D g = writer.getDirectContent().createGraphics(width, height);
			pages.paint(g, i);
			g.dispose();
		}
		document.close();
		PdfReader reader = new PdfReader(out.toByteArray());
		String[] texts = new String[reader.getNumberOfPages()];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = new PdfTextExtractor(reader).getTextFromPage(i + 1);
		}
		return texts;
	}

	@Test
	void bodyFlowsOverPagesAndFooterCountsThem() throws Exception {
		Painter box = new Painter() {
			public void paint(Graphics g, int x, int y, int w, int h) {
				g.drawRect(x, y, w, h);
			}

			public Dimension getPreferredSize() {
				return new Dimension(72, 72);
			}

			public boolean isScalable() {
				return false;
			}
		};
		StyleSheet sheet = new StyleSheet();
		sheet.addFooterText("Stranica {P}/{N}");
		// A4, 1 inch margins: 9.69 inches of body hold four 2-inch lines
		for (int i = 0; i < 10; i++) {
			sheet.addPainter(box, 1, 2);
			sheet.addNewline(1);
		}
		// a break at the very end starts no empty page
		sheet.addPageBreak();

		String[] texts = pageTexts(new ReportPages(sheet, 595, 842), 595, 842);

		assertEquals(3, texts.length);
		for (int i = 0; i < 3; i++) {
			assertTrue(texts[i].contains("Stranica " + (i + 1) + "/3"), texts[i]);
		}
	}
}
