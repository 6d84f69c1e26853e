/*
 * Paints a balloon shape as a Swing border: createShape joins a rectangular body and a triangular
 * arrow into one Area, and paintBorder fills it and then outlines it with anti-aliasing. The
 * arrow's side and horizontal position are read from BalloonTip's static state on every paint, so
 * the border follows the balloon wherever it is placed. Subclasses change only the body, through
 * createBody.
 */
package hr.fer.zpm.app.standalone.gui.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

import javax.swing.border.AbstractBorder;

/**
 * Rub naljepka (balončića) s oštrim kutovima i strelicom prema komponenti uz koju je
 * naljepak vezan. Strelica je na donjem rubu kad je naljepak iznad komponente, a na
 * gornjem kad je ispod nje ({@link BalloonTip#getPomakY()}); pomak naljepka ulijevo
 * ({@link BalloonTip#getPomakX()}) pomiče strelicu udesno, tako da i dalje pokazuje na
 * komponentu.
 */
public class EdgedBalloonBorder extends AbstractBorder {

	protected Color borderColor;

	protected Color fillColor;

	/**
	 * Pomak središta strelice od lijevog ruba naljepka.
	 */
	protected int horizontalOffset;

	/**
	 * Visina strelice.
	 */
	protected int verticalOffset;

	public EdgedBalloonBorder(Color borderColor, Color fillColor, int horizontalOffset, int verticalOffset) {
		this.borderColor = borderColor;
		this.fillColor = fillColor;
		this.horizontalOffset = horizontalOffset;
		this.verticalOffset = verticalOffset;
	}

	public Insets getBorderInsets(Component c) {
		// Content keeps one pixel off each edge for the outline, plus verticalOffset at the
		// bottom.
		return new Insets(1, 1, verticalOffset + 1, 1);
	}

	public Insets getBorderInsets(Component c, Insets insets) {
		insets.top = 1;
		insets.left = 1;
		insets.bottom = verticalOffset + 1;
		insets.right = 1;
		return insets;
	}

	public boolean isBorderOpaque() {
		// Not opaque: the area outside the body and arrow is not painted, so whatever lies behind
		// shows through.
		return false;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// Draws on a copy of the Graphics so the rendering hint and colours do not reach the
		// caller; the copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Shape shape = createShape(x, y, width, height);
		g2.setColor(fillColor);
		// Fill comes before draw so the outline stays on top.
		g2.fill(shape);
		g2.setColor(borderColor);
		g2.draw(shape);
		g2.dispose();
	}

	/**
	 * Tijelo naljepka zajedno sa strelicom.
	 */
	protected Shape createShape(int x, int y, int width, int height) {
		boolean below = BalloonTip.getPomakY();
		int bodyTop = below ? y + verticalOffset : y;
		// The body is one pixel shorter than the remaining height and one pixel narrower than the
		// width, so the outline stays inside the bounds. For example, height 40 and verticalOffset
		// 10 give a 29-pixel body.
		int bodyHeight = height - verticalOffset - 1;
		Area area = new Area(createBody(x, bodyTop, width - 1, bodyHeight));
		area.add(new Area(createArrow(x, y, width, height, below, bodyTop, bodyHeight)));
		return area;
	}

	protected Shape createBody(int x, int y, int width, int height) {
		return new Rectangle2D.Float(x, y, width, height);
	}

	/**
	 * Trokut strelice; vrh je izvan tijela naljepka, prema komponenti.
	 */
	protected Shape createArrow(int x, int y, int width, int height, boolean below, int bodyTop, int bodyHeight) {
		// The arrow's half-width is half its height, but at least 3; verticalOffset 10 gives 5.
		int half = Math.max(verticalOffset / 2, 3);
		// Moving the balloon left by getPomakX moves the tip right by the same amount, so it keeps
		// pointing at the component.
		int tip = x + horizontalOffset - BalloonTip.getPomakX();
		// Clamped so the arrow's base stays within the body; with x 0, width 100 and half 5 the
		// tip stays between 6 and 93.
		tip = Math.max(x + half + 1, Math.min(tip, x + width - half - 2));
		java.awt.Polygon p = new java.awt.Polygon();
		if (below) {
			// The base points lie one pixel inside the body, so the union leaves no gap between
			// the triangle and the rectangle.
			p.addPoint(tip - half, bodyTop + 1);
			p.addPoint(tip, y);
			p.addPoint(tip + half, bodyTop + 1);
		} else {
			int bodyBottom = bodyTop + bodyHeight;
			p.addPoint(tip - half, bodyBottom - 1);
			p.addPoint(tip, bodyBottom + verticalOffset);
			p.addPoint(tip + half, bodyBottom - 1);
		}
		return p;
	}
}
