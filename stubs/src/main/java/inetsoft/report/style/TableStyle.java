/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * only what this project calls, written from its callers.
 */
package inetsoft.report.style;

import inetsoft.report.TableLens;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

/**
 * A table with a look: the cells and structure come from the table it wraps, fonts, borders,
 * alignment, insets and backgrounds from the lens createStyle makes (usually a Transparent
 * subclass overriding some of them). The first row is the formatted header row.
 */
public abstract class TableStyle implements TableLens {
	protected TableLens table;
	private TableLens style;
	private boolean applyAlignment = true, applyInsets = true, applyColWidth = true;
	private boolean rowAutoSize = false, lineWrap = false;
	private final Map<Integer, Integer> colWidths = new HashMap<>();

	public TableStyle() {
	}

	public TableStyle(TableLens table) {
		this.table = table;
	}

	/** The lens that gives this style's look to tbl. */
	protected abstract TableLens createStyle(TableLens tbl);

	public void setTable(TableLens table) {
		this.table = table;
		style = null;
	}

	public TableLens getTable() {
		return table;
	}

	private TableLens style() {
		if (style == null) {
			style = createStyle(table);
		}
		return style;
	}

	protected Font createFont(Font font, int fontStyle, int size) {
		return new Font(font == null ? "Dialog" : font.getName(), fontStyle, size);
	}

	/** Rows grow to hold their wrapped text only when this and line wrap are on. */
	public void setRowAutoSize(boolean rowAutoSize) {
		this.rowAutoSize = rowAutoSize;
	}

	/** Columns without a set width are always as wide as their content here. */
	public void setColAutoSize(boolean colAutoSize) {
	}

	public void setApplyAlignment(boolean apply) {
		applyAlignment = apply;
	}

	public void setApplyInsets(boolean apply) {
		applyInsets = apply;
	}

	public void setApplyColWidth(boolean apply) {
		applyColWidth = apply;
	}

	public void setLineWrap(boolean lineWrap) {
		this.lineWrap = lineWrap;
	}

	/** Width of column c in points. */
	public void setColWidth(int c, int width) {
		colWidths.put(c, width);
	}

	public boolean isFormatFirstRow() {
		return true;
	}

	public boolean isFormatFirstCol() {
		return false;
	}

	public boolean isFormatLastRow() {
		return false;
	}

	public boolean isFormatLastCol() {
		return false;
	}

	public int getRowCount() {
		return table.getRowCount();
	}

	public int getColCount() {
		return table.getColCount();
	}

	public Object getObject(int r, int c) {
		return table.getObject(r, c);
	}

	public Font getFont(int r, int c) {
		return style().getFont(r, c);
	}

	public Insets getInsets(int r, int c) {
		return applyInsets ? style().getInsets(r, c) : table.getInsets(r, c);
	}

	public int getAlignment(int r, int c) {
		return applyAlignment ? style().getAlignment(r, c) : table.getAlignment(r, c);
	}

	public Color getRowBorderColor(int r, int c) {
		return style().getRowBorderColor(r, c);
	}

	public Color getColBorderColor(int r, int c) {
		return style().getColBorderColor(r, c);
	}

	public int getRowBorder(int r, int c) {
		return style().getRowBorder(r, c);
	}

	public int getColBorder(int r, int c) {
		return style().getColBorder(r, c);
	}

	public Color getBackground(int r, int c) {
		return style().getBackground(r, c);
	}

	public double getColWidth(int c) {
		return applyColWidth && colWidths.containsKey(c) ? colWidths.get(c) : table.getColWidth(c);
	}

	public int getRowHeight(int r) {
		return table.getRowHeight(r);
	}

	public int getHeaderRowCount() {
		return table.getHeaderRowCount();
	}

	public boolean isLineWrap() {
		return lineWrap && rowAutoSize;
	}

	/** A lens that passes the style's table through; subclasses change what they override. */
	public class Transparent implements TableLens {
		public Transparent() {
		}

		/** The style is the enclosing one; callers name it explicitly. */
		public Transparent(TableStyle style) {
		}

		public int lastRow() {
			return getRowCount() - 1;
		}

		public int lastCol() {
			return getColCount() - 1;
		}

		public int getRowCount() {
			return table.getRowCount();
		}

		public int getColCount() {
			return table.getColCount();
		}

		public Object getObject(int r, int c) {
			return table.getObject(r, c);
		}

		public Font getFont(int r, int c) {
			return table.getFont(r, c);
		}

		public Insets getInsets(int r, int c) {
			return table.getInsets(r, c);
		}

		public int getAlignment(int r, int c) {
			return table.getAlignment(r, c);
		}

		public Color getRowBorderColor(int r, int c) {
			return table.getRowBorderColor(r, c);
		}

		public Color getColBorderColor(int r, int c) {
			return table.getColBorderColor(r, c);
		}

		public int getRowBorder(int r, int c) {
			return table.getRowBorder(r, c);
		}

		public int getColBorder(int r, int c) {
			return table.getColBorder(r, c);
		}

		public Color getBackground(int r, int c) {
			return table.getBackground(r, c);
		}
	}
}
