/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * only what this project calls, written from its callers.
 */
package inetsoft.report;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Content that draws itself into the box the report gives it; page coordinates are in points
 * (1/72 inch).
 */
public interface Painter {
	void paint(Graphics g, int x, int y, int w, int h);

	/** Size in points, used when the report is given no size. */
	Dimension getPreferredSize();

	boolean isScalable();
}
