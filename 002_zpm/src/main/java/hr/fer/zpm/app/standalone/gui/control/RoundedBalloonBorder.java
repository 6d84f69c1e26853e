/*
 * Reuses EdgedBalloonBorder's shape building, insets and painting and overrides only createBody,
 * so the body becomes a rounded rectangle while the arrow and colours stay the same.
 */
package hr.fer.zpm.app.standalone.gui.control;

import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

/**
 * Rub naljepka (balončića) sa zaobljenim kutovima i strelicom prema komponenti; vidi
 * {@link EdgedBalloonBorder}.
 */
public class RoundedBalloonBorder extends EdgedBalloonBorder {

	/**
	 * Širina i visina zaobljenja kutova.
	 */
	protected int arcWidth;

	protected int arcHeight;

	public RoundedBalloonBorder(int arcWidth, int arcHeight, int horizontalOffset, int verticalOffset,
			Color fillColor, Color borderColor) {
		// Here fillColor comes before borderColor in the arguments, but they are passed on in the
		// superclass's own order.
		super(borderColor, fillColor, horizontalOffset, verticalOffset);
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}

	protected Shape createBody(int x, int y, int width, int height) {
		return new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight);
	}
}
