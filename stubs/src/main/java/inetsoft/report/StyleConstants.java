/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * only what this project calls, written from its callers.
 */
package inetsoft.report;

/**
 * Paper sizes (ISO A3, A4, A5) in inches, portrait.
 */
public interface StyleConstants {
	Size PAPER_A3 = new Size(11.69, 16.54);
	Size PAPER_A4 = new Size(8.27, 11.69);
	Size PAPER_A5 = new Size(5.83, 8.27);
}
