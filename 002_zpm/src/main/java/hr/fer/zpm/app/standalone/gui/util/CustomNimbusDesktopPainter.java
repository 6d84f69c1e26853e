/*
 * Paints a vertical gradient from a lightened shade of one colour at the top to the colour itself
 * at the bottom, filling the given area.
 */
package hr.fer.zpm.app.standalone.gui.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * Pozadina radne površine glavnog prozora u izgledu Nimbus: okomiti prijelaz iz
 * svjetlije nijanse zadane boje u samu boju.
 */
public class CustomNimbusDesktopPainter {

	private Color color;

	private Dimension size;

	/**
	 * @param color boja pozadine
	 * @param size početna veličina radne površine
	 */
	public CustomNimbusDesktopPainter(Color color, Dimension size) {
		this.color = color;
		this.size = size;
	}

	/**
	 * Iscrtava pozadinu zadane širine i visine.
	 */
	public void paint(Graphics2D g, JComponent c, int w, int h) {
		size = new Dimension(w, h);
		// Each channel moves halfway to 255, e.g. red 100 becomes 100 + 155/2 = 177, so the top is
		// lighter.
		Color top = new Color(Math.min(255, color.getRed() + (255 - color.getRed()) / 2),
				Math.min(255, color.getGreen() + (255 - color.getGreen()) / 2),
				Math.min(255, color.getBlue() + (255 - color.getBlue()) / 2));
		// The end y is at least 1, so start and end points differ even when h is 0.
		g.setPaint(new GradientPaint(0, 0, top, 0, Math.max(size.height, 1), color));
		g.fillRect(0, 0, size.width, size.height);
	}
}
