/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * only what this project calls, written from its callers.
 */
package inetsoft.report.lens.swing;

import inetsoft.report.TableLens;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * A JTable as a report table: row 0 holds the column names (repeated on every page), the rows
 * after it the cells as the table's renderers show them, aligned as the renderers align them.
 */
public class JTableLens implements TableLens {
	private final JTable table;

	public JTableLens(JTable table) {
		this.table = table;
	}

	private Component renderer(int r, int c) {
		return table.getCellRenderer(r - 1, c)
				.getTableCellRendererComponent(table, table.getValueAt(r - 1, c), false, false, r - 1, c);
	}

	public int getRowCount() {
		return table.getRowCount() + 1;
	}

	public int getColCount() {
		return table.getColumnCount();
	}

	public Object getObject(int r, int c) {
		if (r == 0) {
			return table.getColumnName(c);
		}
		Component renderer = renderer(r, c);
		Object value = table.getValueAt(r - 1, c);
		return renderer instanceof JLabel label ? label.getText() : value == null ? "" : value.toString();
	}

	public Font getFont(int r, int c) {
		return table.getFont();
	}

	public Insets getInsets(int r, int c) {
		return null;
	}

	public int getAlignment(int r, int c) {
		if (r > 0 && renderer(r, c) instanceof JLabel label) {
			switch (label.getHorizontalAlignment()) {
			case SwingConstants.CENTER:
				return 2;
			case SwingConstants.RIGHT:
			case SwingConstants.TRAILING:
				return 4;
			}
		}
		return 1;
	}

	public Color getRowBorderColor(int r, int c) {
		return Color.black;
	}

	public Color getColBorderColor(int r, int c) {
		return Color.black;
	}

	public int getRowBorder(int r, int c) {
		return 4097;
	}

	public int getColBorder(int r, int c) {
		return 4097;
	}

	public Color getBackground(int r, int c) {
		return null;
	}

	public int getHeaderRowCount() {
		return 1;
	}
}
