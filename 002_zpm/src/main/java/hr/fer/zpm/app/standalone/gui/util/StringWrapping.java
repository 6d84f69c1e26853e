/*
 * Measures text and wraps it into lines no wider than a given pixel width for a font. Font metrics
 * come from one off-screen image's Graphics2D, so this works without a screen. breakString(text,
 * width, font) does the work, and the array and newline variants build on its list.
 */
package hr.fer.zpm.app.standalone.gui.util;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Lomljenje teksta u retke zadane širine (u točkama) za zadani font. Tekst se lomi
 * na razmacima i prijelazima reda; riječ dulja od retka lomi se unutar riječi.
 */
public class StringWrapping {

	/**
	 * Grafički kontekst za mjerenje teksta (radi i bez zaslona).
	 */
	private static Graphics2D measureGraphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();

	protected StringWrapping() {}

	/**
	 * Širina teksta u točkama za zadani font.
	 */
	public static int getStringWidth(String text, Font font) {
		if (text == null) {
			return 0;
		}
		return getMetrics(font).stringWidth(text);
	}

	/**
	 * Synchronized because every caller shares the single measureGraphics.
	 */
	private static synchronized FontMetrics getMetrics(Font font) {
		return measureGraphics.getFontMetrics(font);
	}

	/**
	 * Lomi tekst u retke zadane širine.
	 * @return lista redaka (String)
	 */
	public static List breakString(String text, int width, Font font) {
		List lines = new ArrayList();
		if (text == null) {
			return lines;
		}
		FontMetrics fm = getMetrics(font);
		// The -1 limit keeps trailing empty paragraphs, so "a\n" yields two lines, "a" and "".
		String[] paragraphs = text.split("\r?\n", -1);
		for (int p = 0; p < paragraphs.length; p++) {
			breakParagraph(paragraphs[p], width, fm, lines);
		}
		return lines;
	}

	/**
	 * Lomi tekst u retke zadane širine i upisuje ih u polje; redci koji ne stanu u polje
	 * se izostavljaju.
	 * @return broj upisanih redaka
	 */
	public static int breakString(String text, String[] lines, int width, Font font) {
		List list = breakString(text, width, font);
		int count = Math.min(list.size(), lines.length);
		for (int i = 0; i < count; i++) {
			lines[i] = (String) list.get(i);
		}
		return count;
	}

	/**
	 * Lomi tekst u retke zadane širine i vraća ga s prijelazima reda.
	 */
	public static String breakStringNL(String text, int width, Font font) {
		if (text == null) {
			return null;
		}
		List list = breakString(text, width, font);
		StringBuffer sb = new StringBuffer(text.length() + list.size());
		for (int i = 0; i < list.size(); i++) {
			if (i > 0) sb.append('\n');
			sb.append((String) list.get(i));
		}
		return sb.toString();
	}

	private static void breakParagraph(String paragraph, int width, FontMetrics fm, List lines) {
		if (paragraph.length() == 0) {
			lines.add("");
			return;
		}
		String line = "";
		String[] words = paragraph.split(" ", -1);
		for (int i = 0; i < words.length; i++) {
			String word = words[i];
			String candidate = (i == 0) ? word : line + " " + word;
			if (fm.stringWidth(candidate) <= width) {
				line = candidate;
				continue;
			}
			// When the first word already overflows there is no previous line to flush, hence the
			// i > 0 check.
			if (i > 0) {
				lines.add(line);
			}
			// riječ koja ne stane u redak lomi se po znakovima
			while (word.length() > 1 && fm.stringWidth(word) > width) {
				// Takes the longest prefix that fits, but at least one character, so each pass
				// shortens word even when a single character is wider than width; the remainder
				// starts the next line.
				int n = 1;
				while (n < word.length() && fm.stringWidth(word.substring(0, n + 1)) <= width) {
					n++;
				}
				lines.add(word.substring(0, n));
				word = word.substring(n);
			}
			line = word;
		}
		// Flushes whatever is left, so every non-empty paragraph yields at least one line.
		lines.add(line);
	}
}
