/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * only what this project calls, written from its callers.
 */
package inetsoft.report.j2d;

import inetsoft.report.PreviewView;

/**
 * The preview window that reports subclass, e.g. to change what its print button does.
 */
public class Previewer2D extends PreviewView implements JPreviewer {
}
