/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * only what this project calls, written from its callers.
 */
package inetsoft.report;

/**
 * Makes preview windows.
 */
public class Previewer {
	public static PreviewView createPreviewer() {
		return new PreviewView();
	}
}
