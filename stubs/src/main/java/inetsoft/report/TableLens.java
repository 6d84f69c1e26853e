/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * only what this project calls, written from its callers, plus the defaults its layout reads.
 */
package inetsoft.report;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

/**
 * A table as the report sees it: cells with their font, insets, alignment and background, and
 * the lines between them. Row border r is the line below row r, column border c the line right of
 * column c; -1 stands for the top and left edges. Border styles are 0 (none) or 4096 plus the
 * width in half points (4097 thin, 4098 medium, 4099 thick). Alignments add a horizontal part
 * (1 left, 2 centre, 4 right) and a vertical part (8 top, 16 centre, 32 bottom).
 */
public interface TableLens {
	int getRowCount();

	int getColCount();

	Object getObject(int r, int c);

	/** Null: the report's current font. */
	Font getFont(int r, int c);

	Insets getInsets(int r, int c);

	int getAlignment(int r, int c);

	Color getRowBorderColor(int r, int c);

	Color getColBorderColor(int r, int c);

	int getRowBorder(int r, int c);

	int getColBorder(int r, int c);

	/** Null: no fill. */
	Color getBackground(int r, int c);

	/** Width of column c in points, or -1 to size it from its content. */
	default double getColWidth(int c) {
		return -1;
	}

	/** Height of row r in points, or -1 to size it from its content. */
	default int getRowHeight(int r) {
		return -1;
	}

	/** Rows at the top that repeat on every page the table continues on. */
	default int getHeaderRowCount() {
		return 0;
	}

	/** Whether cell text longer than its column breaks into more lines. */
	default boolean isLineWrap() {
		return true;
	}
}
