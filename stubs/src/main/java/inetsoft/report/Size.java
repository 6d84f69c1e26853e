/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * only what this project calls, written from its callers.
 */
package inetsoft.report;

/**
 * A paper size in inches.
 */
public class Size {
	public double width, height;

	public Size(double width, double height) {
		this.width = width;
		this.height = height;
	}
}
