/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * only what this project calls, written from its callers.
 */
package inetsoft.report.lens;

import inetsoft.report.TableLens;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

/**
 * A table of values set cell by cell, with thin lines between the cells. A cell's alignment adds
 * its row's and its column's.
 */
public class DefaultTableLens implements TableLens {
	private final Object[][] data;
	private final Map<Integer, Integer> rowAlignment = new HashMap<>(), colAlignment = new HashMap<>();
	private int rowHeight = -1;
	private Color rowBorderColor = Color.black, colBorderColor = Color.black;

	public DefaultTableLens(int rows, int cols) {
		data = new Object[rows][cols];
	}

	public void setObject(int r, int c, Object value) {
		data[r][c] = value;
	}

	public void setRowAlignment(int r, int alignment) {
		rowAlignment.put(r, alignment);
	}

	public void setColAlignment(int c, int alignment) {
		colAlignment.put(c, alignment);
	}

	/** Height of every row in points. */
	public void setRowHeight(int height) {
		rowHeight = height;
	}

	public void setRowBorderColor(Color color) {
		rowBorderColor = color;
	}

	public void setColBorderColor(Color color) {
		colBorderColor = color;
	}

	public int getRowCount() {
		return data.length;
	}

	public int getColCount() {
		return data.length == 0 ? 0 : data[0].length;
	}

	public Object getObject(int r, int c) {
		return data[r][c];
	}

	public Font getFont(int r, int c) {
		return null;
	}

	public Insets getInsets(int r, int c) {
		return null;
	}

	public int getAlignment(int r, int c) {
		return rowAlignment.getOrDefault(r, 0) | colAlignment.getOrDefault(c, 0);
	}

	public Color getRowBorderColor(int r, int c) {
		return rowBorderColor;
	}

	public Color getColBorderColor(int r, int c) {
		return colBorderColor;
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

	public int getRowHeight(int r) {
		return rowHeight;
	}
}
