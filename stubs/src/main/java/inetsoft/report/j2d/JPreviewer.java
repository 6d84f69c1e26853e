/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * only what this project calls, written from its callers.
 */
package inetsoft.report.j2d;

import java.awt.Dimension;

/**
 * A preview window whose size callers may set.
 */
public interface JPreviewer {
	void setPreferredSize(Dimension size);
}
