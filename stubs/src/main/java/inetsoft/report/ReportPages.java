/*
 * Stand-in for the inetsoft report library (a commercial library not served by any registry):
 * the page layout behind its preview and printing, written from what this project's reports add.
 */
package inetsoft.report;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A StyleSheet laid out on pages of one size (in points). Elements flow into lines: items of a
 * line are grouped by alignment (left group from the indent, centre group centred, right group
 * against the right margin); text breaks between words when it reaches the margin. Lines, tables
 * (row by row) and breaks fill the body between the header and the footer. The header starts
 * headerFromEdge below the top edge and the footer ends footerFromEdge above the bottom edge; the
 * body keeps clear of both and of the margins. {P} and {N} in header and footer text become the
 * page number and the page count.
 */
public class ReportPages {

	/** Something placed on a page. */
	private interface Mark {
		void paint(Graphics2D g);
	}

	/** Places an item whose top left corner is at (x, y). */
	private interface Placer {
		Mark at(double x, double y);
	}

	/** A piece of a line; ascent is -1 for painters, which sit at the line's top. */
	private record Item(double w, double h, double ascent, int align, double indent, Placer placer) {
	}

	static final FontRenderContext FRC = new FontRenderContext(null, true, true);

	private final StyleSheet sheet;
	private final double width, height;
	private final List<List<Mark>> pages;

	public ReportPages(StyleSheet sheet, double width, double height) {
		this.sheet = sheet;
		this.width = width;
		this.height = height;
		Margin m = sheet.margin;
		double top = m.top * 72, bottom = height - m.bottom * 72;
		if (!sheet.header.isEmpty()) {
			top = Math.max(top, sheet.headerFromEdge * 72 + new Flow(0, Double.MAX_VALUE, "1", "1").run(sheet.header).y);
		}
		if (!sheet.footer.isEmpty()) {
			bottom = Math.min(bottom, height - sheet.footerFromEdge * 72
					- new Flow(0, Double.MAX_VALUE, "1", "1").run(sheet.footer).y);
		}
		pages = new Flow(top, bottom, null, null).run(sheet.body).pages;
	}

	public int getPageCount() {
		return pages.size();
	}

	/** Paints page index (from 0) with its header and footer, page origin at the origin of g. */
	public void paint(Graphics2D g, int index) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		for (Mark mark : pages.get(index)) {
			mark.paint(g2);
		}
		String p = String.valueOf(index + 1), n = String.valueOf(pages.size());
		paint(g2, new Flow(0, Double.MAX_VALUE, p, n).run(sheet.header), sheet.headerFromEdge * 72);
		Flow footer = new Flow(0, Double.MAX_VALUE, p, n).run(sheet.footer);
		paint(g2, footer, height - sheet.footerFromEdge * 72 - footer.y);
		g2.dispose();
	}

	private static void paint(Graphics2D g, Flow flow, double dy) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(0, dy);
		for (Mark mark : flow.pages.get(0)) {
			mark.paint(g2);
		}
		g2.dispose();
	}

	static double textWidth(String text, Font font) {
		return font.getStringBounds(text, FRC).getWidth();
	}

	/** Width in points of a line of the given border style; 0 for none. */
	static double lineWidth(int style) {
		return style == 0 ? 0 : Math.max(1, style & 0xF) * 0.5;
	}

	/**
	 * The longest start of text that fits in width and ends before a space; without one, the
	 * longest start that fits (at least one character), or "" when emptyAllowed.
	 */
	static String fitting(String text, Font font, double width, boolean emptyAllowed) {
		int best = -1;
		for (int i = text.indexOf(' ', 1); i > 0 && textWidth(text.substring(0, i), font) <= width; i = text.indexOf(' ', i + 1)) {
			best = i;
		}
		if (best > 0) {
			return text.substring(0, best);
		}
		if (emptyAllowed) {
			return "";
		}
		int k = 1;
		while (k < text.length() && textWidth(text.substring(0, k + 1), font) <= width) {
			k++;
		}
		return text.substring(0, k);
	}

	/** Text broken into lines at its newlines and, when wrap, between words to fit width. */
	static List<String> lines(String text, Font font, double width, boolean wrap) {
		List<String> out = new ArrayList<>();
		for (String part : text.split("\n", -1)) {
			do {
				String fit = !wrap || textWidth(part, font) <= width ? part : fitting(part, font, width, false);
				out.add(fit);
				part = part.substring(fit.length()).stripLeading();
			} while (!part.isEmpty());
		}
		return out;
	}

	private static double lineHeight(Font font) {
		LineMetrics lm = font.getLineMetrics("Xg", FRC);
		return lm.getAscent() + lm.getDescent() + lm.getLeading();
	}

	private static void line(Graphics2D g, int style, Color color, double x1, double y1, double x2, double y2) {
		if (style != 0 && color != null) {
			g.setColor(color);
			g.setStroke(new BasicStroke((float) lineWidth(style)));
			g.draw(new Line2D.Double(x1, y1, x2, y2));
		}
	}

	/** Lays out one flow; the header and footer flows have no bottom and one page. */
	private final class Flow {
		final List<List<Mark>> pages = new ArrayList<>();
		final double top, bottom, left, right;
		/** Page number and count for {P} and {N}; null in the body. */
		final String p, n;
		final List<Item> line = new ArrayList<>();
		List<Mark> page;
		double y;
		/** The current page holds something other than empty lines. */
		boolean filled;

		Flow(double top, double bottom, String p, String n) {
			this.top = top;
			this.bottom = bottom;
			this.left = sheet.margin.left * 72;
			this.right = width - sheet.margin.right * 72;
			this.p = p;
			this.n = n;
			newPage();
		}

		Flow run(List<StyleSheet.Element> elements) {
			for (StyleSheet.Element e : elements) {
				StyleSheet.State s = e.state();
				switch (e.kind()) {
				case StyleSheet.TEXT -> text(p == null ? (String) e.item() : ((String) e.item()).replace("{P}", p).replace("{N}", n), s);
				case StyleSheet.NEWLINE -> {
					for (int i = 0; i < e.a(); i++) {
						newline(s);
					}
				}
				case StyleSheet.PAINTER -> painter((Painter) e.item(), e.a() * 72, e.b() * 72, s);
				case StyleSheet.TABLE -> {
					endLine();
					table((TableLens) e.item(), s);
				}
				case StyleSheet.SEPARATOR -> {
					endLine();
					separator((int) e.a(), s.foreground);
				}
				case StyleSheet.BREAK -> {
					endLine();
					newPage();
				}
				default -> {
					endLine();
					if (filled && y + e.a() * 72 > bottom) {
						newPage();
					}
				}
				}
			}
			endLine();
			if (pages.size() > 1 && !filled) {
				pages.remove(pages.size() - 1);
			}
			return this;
		}

		void newPage() {
			page = new ArrayList<>();
			pages.add(page);
			y = top;
			filled = false;
		}

		/** Space left on the current line for an item with the given state. */
		double room(StyleSheet.State s) {
			double used = 0;
			for (Item item : line) {
				used += item.w();
			}
			return right - left - s.indent * 72 - used;
		}

		void endLine() {
			if (!line.isEmpty()) {
				placeLine();
			}
		}

		/** Ends the line; on an empty line adds an empty line (dropped where it would not fit). */
		void newline(StyleSheet.State s) {
			if (!line.isEmpty()) {
				placeLine();
				return;
			}
			double h = lineHeight(s.font) + s.lineSpacing;
			if (y + h > bottom) {
				newPage();
			} else {
				y += h;
			}
		}

		void text(String text, StyleSheet.State s) {
			String[] parts = text.split("\n", -1);
			for (int i = 0; i < parts.length; i++) {
				if (i > 0) {
					newline(s);
				}
				String rest = parts[i];
				while (!rest.isEmpty()) {
					String fit = rest;
					if (s.wrapping != 0 && textWidth(rest, s.font) > room(s)) {
						fit = fitting(rest, s.font, room(s), !line.isEmpty());
						if (fit.isEmpty()) {
							placeLine();
							continue;
						}
					}
					addText(fit, s);
					rest = rest.substring(fit.length());
					if (!rest.isEmpty()) {
						placeLine();
						rest = rest.stripLeading();
					}
				}
			}
		}

		void addText(String text, StyleSheet.State s) {
			LineMetrics lm = s.font.getLineMetrics("Xg", FRC);
			double ascent = lm.getAscent();
			line.add(new Item(textWidth(text, s.font), lineHeight(s.font) + s.lineSpacing, ascent, s.alignment,
					s.indent * 72, (x, yTop) -> g -> {
						g.setFont(s.font);
						g.setColor(s.foreground);
						g.drawString(text, (float) x, (float) (yTop + ascent));
					}));
		}

		void painter(Painter painter, double w, double h, StyleSheet.State s) {
			if (w < 0) {
				Dimension d = painter.getPreferredSize();
				w = d.width;
				h = d.height;
			}
			Insets in = s.painterMargin == null ? new Insets(0, 0, 0, 0) : s.painterMargin;
			double iw = w + in.left + in.right;
			if (!line.isEmpty() && iw > room(s) + 0.5) {
				placeLine();
			}
			int pw = (int) Math.round(w), ph = (int) Math.round(h);
			line.add(new Item(iw, h + in.top + in.bottom, -1, s.alignment, s.indent * 72, (x, yTop) -> g -> {
				Graphics2D pg = (Graphics2D) g.create();
				pg.setColor(s.foreground);
				pg.setFont(s.font);
				painter.paint(pg, (int) Math.round(x + in.left), (int) Math.round(yTop + in.top), pw, ph);
				pg.dispose();
			}));
		}

		/** Places the pending line, on the next page when it does not fit on this one. */
		void placeLine() {
			double ascent = 0, descent = 0, h = 0;
			for (Item item : line) {
				if (item.ascent() >= 0) {
					ascent = Math.max(ascent, item.ascent());
					descent = Math.max(descent, item.h() - item.ascent());
				} else {
					h = Math.max(h, item.h());
				}
			}
			h = Math.max(h, ascent + descent);
			if (filled && y + h > bottom) {
				newPage();
			}
			double x0 = left + line.get(0).indent(), room = right - x0;
			for (int align : new int[] { 1, 2, 4 }) {
				double groupWidth = 0;
				for (Item item : line) {
					groupWidth += group(item) == align ? item.w() : 0;
				}
				double x = align == 1 ? x0 : align == 2 ? x0 + (room - groupWidth) / 2 : right - groupWidth;
				for (Item item : line) {
					if (group(item) == align) {
						page.add(item.placer().at(x, item.ascent() >= 0 ? y + ascent - item.ascent() : y));
						x += item.w();
					}
				}
			}
			y += h;
			filled = true;
			line.clear();
		}

		int group(Item item) {
			int a = item.align() & 7;
			return a == 2 || a == 4 ? a : 1;
		}

		void separator(int style, Color color) {
			double w = lineWidth(style), h = w + 2;
			if (filled && y + h > bottom) {
				newPage();
			}
			double ly = y + h / 2;
			page.add(g -> line(g, style, color, left, ly, right, ly));
			y += h;
			filled = true;
		}

		void table(TableLens t, StyleSheet.State s) {
			int rows = t.getRowCount(), cols = t.getColCount();
			if (rows <= 0 || cols <= 0) {
				return;
			}
			String[][] text = new String[rows][cols];
			Font[][] fonts = new Font[rows][cols];
			Insets[][] insets = new Insets[rows][cols];
			int[][] aligns = new int[rows][cols];
			for (int r = 0; r < rows; r++) {
				for (int c = 0; c < cols; c++) {
					Object o = t.getObject(r, c);
					text[r][c] = o == null ? "" : o.toString();
					fonts[r][c] = t.getFont(r, c) == null ? s.font : t.getFont(r, c);
					insets[r][c] = t.getInsets(r, c) == null ? new Insets(0, 0, 0, 0) : t.getInsets(r, c);
					aligns[r][c] = t.getAlignment(r, c);
				}
			}
			// column widths: fixed, or from the content (shrunk to the line), or shares of the line
			double x0 = left + s.indent * 72, room = right - x0, auto = 0;
			double[] cw = new double[cols];
			boolean[] sized = new boolean[cols];
			for (int c = 0; c < cols; c++) {
				cw[c] = t.getColWidth(c);
				if (cw[c] >= 0) {
					room -= cw[c];
					continue;
				}
				sized[c] = true;
				cw[c] = 1;
				for (int r = 0; r < rows && s.tableLayout != 2; r++) {
					for (String l : text[r][c].split("\n", -1)) {
						cw[c] = Math.max(cw[c], textWidth(l, fonts[r][c]) + insets[r][c].left + insets[r][c].right + 2);
					}
				}
				auto += cw[c];
			}
			if (auto > 0 && (s.tableLayout == 2 || auto > room)) {
				for (int c = 0; c < cols; c++) {
					cw[c] = sized[c] ? cw[c] * Math.max(room, 0) / auto : cw[c];
				}
			}
			double[] cx = new double[cols + 1];
			for (int c = 0; c < cols; c++) {
				cx[c + 1] = cx[c] + cw[c];
			}
			int align = s.alignment & 7;
			double tx = align == 2 ? x0 + (right - x0 - cx[cols]) / 2 : align == 4 ? right - cx[cols] : x0;
			// rows: fixed height or as high as their tallest cell
			List<List<String>>[] cells = new List[rows];
			double[] rh = new double[rows];
			for (int r = 0; r < rows; r++) {
				cells[r] = new ArrayList<>();
				for (int c = 0; c < cols; c++) {
					Insets in = insets[r][c];
					List<String> ls = lines(text[r][c], fonts[r][c], cw[c] - in.left - in.right - 2, t.isLineWrap());
					cells[r].add(ls);
					rh[r] = Math.max(rh[r], ls.size() * lineHeight(fonts[r][c]) + in.top + in.bottom + 2);
				}
				rh[r] = t.getRowHeight(r) > 0 ? t.getRowHeight(r) : rh[r];
			}
			int headerRows = Math.min(t.getHeaderRowCount(), rows);
			boolean first = true;
			for (int r = 0; r < rows; r++) {
				if (filled && y + rh[r] > bottom) {
					newPage();
					for (int hr = 0; hr < headerRows && r >= headerRows; hr++) {
						placeRow(t, hr, hr == 0, tx, cx, rh[hr], cells[hr], fonts[hr], insets[hr], aligns[hr]);
					}
					first = r < headerRows || headerRows == 0;
				}
				placeRow(t, r, first, tx, cx, rh[r], cells[r], fonts[r], insets[r], aligns[r]);
				first = false;
			}
		}

		/** Places row r at y: backgrounds, text, the line below, the lines between and, if top, above. */
		void placeRow(TableLens t, int r, boolean top, double tx, double[] cx, double h, List<List<String>> cells,
				Font[] fonts, Insets[] insets, int[] aligns) {
			double ry = y;
			page.add(g -> {
				for (int c = 0; c < cells.size(); c++) {
					double x = tx + cx[c], w = cx[c + 1] - cx[c];
					Color bg = t.getBackground(r, c);
					if (bg != null) {
						g.setColor(bg);
						g.fill(new Rectangle2D.Double(x, ry, w, h));
					}
					Graphics2D cg = (Graphics2D) g.create();
					cg.clip(new Rectangle2D.Double(x, ry, w, h));
					cg.setFont(fonts[c]);
					cg.setColor(Color.black);
					Insets in = insets[c];
					List<String> ls = cells.get(c);
					double lh = lineHeight(fonts[c]), ascent = fonts[c].getLineMetrics("Xg", FRC).getAscent();
					int a = aligns[c];
					double ly = (a & 16) != 0 ? ry + (h - ls.size() * lh) / 2
							: (a & 32) != 0 ? ry + h - in.bottom - 1 - ls.size() * lh : ry + in.top + 1;
					for (String l : ls) {
						double lw = textWidth(l, fonts[c]), left = x + in.left + 1, right = x + w - in.right - 1;
						double lx = (a & 2) != 0 ? (left + right - lw) / 2 : (a & 4) != 0 ? right - lw : left;
						cg.drawString(l, (float) lx, (float) (ly + ascent));
						ly += lh;
					}
					cg.dispose();
					line(g, t.getRowBorder(r, c), t.getRowBorderColor(r, c), x, ry + h, x + w, ry + h);
					if (top) {
						line(g, t.getRowBorder(r - 1, c), t.getRowBorderColor(r - 1, c), x, ry, x + w, ry);
					}
					line(g, t.getColBorder(r, c), t.getColBorderColor(r, c), x + w, ry, x + w, ry + h);
				}
				line(g, t.getColBorder(r, -1), t.getColBorderColor(r, -1), tx, ry, tx, ry + h);
			});
			y += h;
			filled = true;
		}
	}
}
