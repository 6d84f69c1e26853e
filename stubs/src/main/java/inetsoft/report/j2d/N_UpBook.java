/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * only what this project calls, written from its callers.
 */
package inetsoft.report.j2d;

import inetsoft.report.ReportPages;
import inetsoft.report.StyleSheet;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

/**
 * A report printed several pages to a sheet. The low byte of the mode is the number of pages per
 * sheet (4, 9, 16, or 2 and 6 in the codes 258 and 262, whose 256 bit turns the pages a quarter
 * turn); they sit in the grid that shows them largest.
 */
public class N_UpBook implements Pageable {
	private final PageFormat format;
	private final ReportPages pages;
	private final int count, cols, rows;
	private final boolean turned;
	private final double scale;

	public N_UpBook(StyleSheet sheet, PageFormat format, int mode) {
		this.format = format;
		double w = format.getWidth(), h = format.getHeight();
		pages = new ReportPages(sheet, w, h);
		count = Math.max(1, mode & 0xFF);
		turned = (mode & 0x100) != 0;
		double pw = turned ? h : w, ph = turned ? w : h, best = 0;
		int bestCols = 1;
		for (int c = 1; c <= count; c++) {
			double s = Math.min(w / (c * pw), h / (count / c * ph));
			if (count % c == 0 && s > best) {
				best = s;
				bestCols = c;
			}
		}
		cols = bestCols;
		rows = count / cols;
		scale = best;
	}

	public int getNumberOfPages() {
		return (pages.getPageCount() + count - 1) / count;
	}

	public PageFormat getPageFormat(int index) {
		if (index < 0 || index >= getNumberOfPages()) {
			throw new IndexOutOfBoundsException(index);
		}
		return format;
	}

	public Printable getPrintable(int index) {
		getPageFormat(index);
		return (g, pf, i) -> {
			double w = format.getWidth(), h = format.getHeight(), cw = w / cols, ch = h / rows;
			double pw = (turned ? h : w) * scale, ph = (turned ? w : h) * scale;
			for (int k = 0; k < count && index * count + k < pages.getPageCount(); k++) {
				Graphics2D g2 = (Graphics2D) g.create();
				g2.translate(k % cols * cw + (cw - pw) / 2, k / cols * ch + (ch - ph) / 2);
				if (turned) {
					g2.translate(pw, 0);
					g2.rotate(Math.PI / 2);
				}
				g2.scale(scale, scale);
				pages.paint(g2, index * count + k);
				g2.dispose();
			}
			return Printable.PAGE_EXISTS;
		};
	}
}
