/*
 * Draws a text as a Code 39 barcode made of filled rectangles on a Graphics2D, wrapping it in
 * start and stop symbols, with an optional centred caption beneath. The class offers only the
 * static drawCode39, and its constructor is protected.
 */
package hr.fer.zpm.app.standalone.gui.util;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Crtanje crtičnog koda (bar koda) Code 39.
 */
public class Barcode {

	/**
	 * A character's position in this string is the index of its pattern in CODE39_PATTERNS, so
	 * both must keep the same order and length.
	 */
	private static final String CODE39_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. *$/+%";

	/**
	 * Za svaki znak iz CODE39_CHARS devet elemenata (crta, razmak, crta, ... crta);
	 * 1 je širok, a 0 uzak element.
	 */
	private static final String[] CODE39_PATTERNS = {
		"000110100", "100100001", "001100001", "101100000", "000110001",
		"100110000", "001110000", "000100101", "100100100", "001100100",
		"100001001", "001001001", "101001000", "000011001", "100011000",
		"001011000", "000001101", "100001100", "001001100", "000011100",
		"100000011", "001000011", "101000010", "000010011", "100010010",
		"001010010", "000000111", "100000110", "001000110", "000010110",
		"110000001", "011000001", "111000000", "010010001", "110010000",
		"011010000", "010000101", "110000100", "011000100", "010010100",
		"010101000", "010100010", "010001010", "000101010"
	};

	protected Barcode() {}

	/**
	 * Crta tekst kao Code 39 (s početnim i završnim znakom *). Znakovi kojih nema u
	 * kodu se preskaču.
	 * @param g grafički kontekst
	 * @param text tekst
	 * @param x lijevi rub koda
	 * @param y gornji rub koda
	 * @param height visina crta
	 * @param narrowWidth širina uskog elementa
	 * @param wideWidth širina širokog elementa
	 * @param printText ispisuje li se tekst ispod koda
	 */
	public static void drawCode39(Graphics2D g, String text, int x, int y, float height,
			float narrowWidth, float wideWidth, boolean printText) {
		// The text is uppercased because the alphabet holds only capitals; a null text still
		// yields the two '*' guard symbols.
		String code = "*" + (text == null ? "" : text.toUpperCase()) + "*";
		float pos = x;
		for (int i = 0; i < code.length(); i++) {
			int index = CODE39_CHARS.indexOf(code.charAt(i));
			// Characters outside the alphabet, and any '*' other than the first and last, are
			// skipped before pos advances, so they leave no gap.
			if (index < 0 || (code.charAt(i) == '*' && i != 0 && i != code.length() - 1)) {
				continue;
			}
			String pattern = CODE39_PATTERNS[index];
			for (int e = 0; e < pattern.length(); e++) {
				float w = pattern.charAt(e) == '1' ? wideWidth : narrowWidth;
				// Even elements are bars and get filled; odd elements are spaces and only move
				// pos.
				if (e % 2 == 0) {
					g.fill(new Rectangle2D.Float(pos, y, w, height));
				}
				pos += w;
			}
			// razmak između znakova
			pos += narrowWidth;
		}
		// Each symbol added a trailing narrow gap, so one gap is subtracted to end the width at
		// the last bar.
		float width = pos - x - narrowWidth;
		if (printText && text != null) {
			FontMetrics fm = g.getFontMetrics();
			int textX = x + (int) ((width - fm.stringWidth(text)) / 2);
			g.drawString(text, textX, y + (int) height + fm.getAscent());
		}
	}
}
