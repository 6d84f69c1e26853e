/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * only what this project calls, written from its callers.
 */
package inetsoft.report;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A report: three flows of elements (body, page header, page footer), each element taking the
 * current attributes (font, alignment, colour, indent, ...) at the time it is added. ReportPages
 * lays the flows out page by page. Sizes given in the add methods are in inches.
 */
public class StyleSheet {

	/** The attributes that apply to the elements added next. */
	static final class State implements Cloneable {
		Font font = new Font("Dialog", Font.PLAIN, 10);
		/** 1 left, 2 centre, 4 right. */
		int alignment = 1;
		Color foreground = Color.black;
		/** Points added below each text line. */
		int lineSpacing = 0;
		/** Inches from the left margin. */
		double indent = 0;
		Insets painterMargin = new Insets(0, 0, 0, 0);
		/** 0: columns as wide as their content; 2: the table spans the line, columns share it. */
		int tableLayout = 0;
		/** 0: text is not broken; otherwise it breaks between words at the right margin. */
		int wrapping = 1;

		State copy() {
			try {
				return (State) clone();
			} catch (CloneNotSupportedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static final int TEXT = 0, NEWLINE = 1, PAINTER = 2, TABLE = 3, SEPARATOR = 4, BREAK = 5,
			CONDITIONAL_BREAK = 6;

	/**
	 * One element of a flow. item: the text, Painter or TableLens; a, b: painter width and height
	 * in inches (negative: its preferred size), the newline count, the space a conditional break
	 * asks for or the separator's line style.
	 */
	record Element(int kind, State state, Object item, double a, double b) {
	}

	Margin margin = new Margin(1, 1, 1, 1);
	double headerFromEdge = 0.5;
	double footerFromEdge = 0.5;
	final List<Element> body = new ArrayList<>();
	final List<Element> header = new ArrayList<>();
	final List<Element> footer = new ArrayList<>();

	private State state = new State();

	/** The current font (the one setCurrentFont gave last); reports measure their text with it. */
	protected Font font = state.font;
	private final Map<String, State> contexts = new HashMap<>();

	/** Elements keep the state they were added with, so a change works on a copy. */
	private State change() {
		state = state.copy();
		return state;
	}

	private void add(List<Element> flow, int kind, Object item, double a, double b) {
		flow.add(new Element(kind, state, item, a, b));
	}

	public void setMargin(Margin margin) {
		this.margin = margin;
	}

	public Margin getMargin() {
		return margin;
	}

	/** Distance of the header's top from the top edge, in inches. */
	public void setHeaderFromEdge(double inches) {
		headerFromEdge = inches;
	}

	/** Distance of the footer's bottom from the bottom edge, in inches. */
	public void setFooterFromEdge(double inches) {
		footerFromEdge = inches;
	}

	public void setCurrentAlignment(int alignment) {
		change().alignment = alignment;
	}

	public void setCurrentFont(Font font) {
		change().font = font;
		this.font = font;
	}

	public Font getCurrentFont() {
		return state.font;
	}

	public void setCurrentForeground(Color color) {
		change().foreground = color;
	}

	public void setCurrentLineSpacing(int points) {
		change().lineSpacing = points;
	}

	public int getCurrentLineSpacing() {
		return state.lineSpacing;
	}

	public void setCurrentIndent(double inches) {
		change().indent = inches;
	}

	public double getCurrentIndent() {
		return state.indent;
	}

	public void setCurrentPainterMargin(Insets margin) {
		change().painterMargin = margin;
	}

	public Insets getCurrentPainterMargin() {
		return state.painterMargin;
	}

	public void setCurrentTableLayout(int layout) {
		change().tableLayout = layout;
	}

	public void setCurrentWrapping(int wrapping) {
		change().wrapping = wrapping;
	}

	/** Callers select 512, the footer of every page, the only footer kept here. */
	public void setCurrentFooter(int footerType) {
	}

	public void saveContext(String name) {
		contexts.put(name, state);
	}

	public void selectContext(String name) {
		State saved = contexts.get(name);
		if (saved != null) {
			state = saved;
			font = saved.font;
		}
	}

	public void removeContext(String name) {
		contexts.remove(name);
	}

	public void addText(String text) {
		add(body, TEXT, text, 0, 0);
	}

	/** Ends the current line; each further count adds an empty line. */
	public void addNewline(int count) {
		add(body, NEWLINE, null, count, 0);
	}

	public void addPageBreak() {
		add(body, BREAK, null, 0, 0);
	}

	/** Starts a new page when less than the given inches remain on this one. */
	public void addConditionalPageBreak(double inches) {
		add(body, CONDITIONAL_BREAK, null, inches, 0);
	}

	public void addImage(Image image, double width, double height) {
		addPainter(new ImagePainter(image), width, height);
	}

	public void addPainter(Painter painter) {
		add(body, PAINTER, painter, -1, -1);
	}

	public void addPainter(Painter painter, double width, double height) {
		add(body, PAINTER, painter, width, height);
	}

	public void addTable(TableLens table) {
		add(body, TABLE, table, 0, 0);
	}

	/** Header and footer text may hold {P} and {N}: the page number and the page count. */
	public void addHeaderText(String text) {
		add(header, TEXT, text, 0, 0);
	}

	public void addHeaderNewline(int count) {
		add(header, NEWLINE, null, count, 0);
	}

	public void addHeaderPainter(Painter painter, double width, double height) {
		add(header, PAINTER, painter, width, height);
	}

	public void addFooterText(String text) {
		add(footer, TEXT, text, 0, 0);
	}

	public void addFooterNewline(int count) {
		add(footer, NEWLINE, null, count, 0);
	}

	public void addFooterPainter(Painter painter, double width, double height) {
		add(footer, PAINTER, painter, width, height);
	}

	/** A line across the footer in the current colour, with the given border style. */
	public void addFooterSeparator(int style) {
		add(footer, SEPARATOR, null, style, 0);
	}

	/** Draws an image scaled into its box. */
	private static final class ImagePainter implements Painter {
		private final Image image;

		ImagePainter(Image image) {
			this.image = image;
		}

		public void paint(Graphics g, int x, int y, int w, int h) {
			g.drawImage(image, x, y, w, h, null);
		}

		public Dimension getPreferredSize() {
			return new Dimension(Math.max(image.getWidth(null), 0), Math.max(image.getHeight(null), 0));
		}

		public boolean isScalable() {
			return true;
		}
	}
}
