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
 * A report's pages for a printer job, laid out on the page format's size.
 */
public class StyleBook implements Pageable {
	private final PageFormat format;
	private final ReportPages pages;

	public StyleBook(StyleSheet sheet, PageFormat format) {
		this.format = format;
		pages = new ReportPages(sheet, format.getWidth(), format.getHeight());
	}

	public int getNumberOfPages() {
		return pages.getPageCount();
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
			pages.paint((Graphics2D) g, index);
			return Printable.PAGE_EXISTS;
		};
	}
}
