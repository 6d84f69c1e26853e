/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * only what this project calls, written from its callers.
 */
package inetsoft.report.j2d;

import java.awt.print.PrinterJob;

/**
 * Printing goes through the JDK's printer jobs.
 */
public class StylePrinter {
	public static PrinterJob getPrinterJob() {
		return PrinterJob.getPrinterJob();
	}
}
