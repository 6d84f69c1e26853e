/*
 * Scans a text for HTML opening, closing or self-closing tags and reports whether every tag name
 * appears in a caller-given allowed list, ignoring case.
 */
package hr.fer.zpm.app.standalone.gui.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provjera HTML oznaka u tekstu.
 */
public class HTMLTagChecker {

	/**
	 * Početna, završna ili samozatvarajuća oznaka; prva grupa je ime oznake.
	 */
	private static final Pattern TAG = Pattern.compile("<\\s*/?\\s*([A-Za-z][A-Za-z0-9]*)[^>]*>");

	protected HTMLTagChecker() {}

	/**
	 * Provjerava jesu li sve HTML oznake u tekstu među dopuštenima (bez obzira na velika i
	 * mala slova).
	 * @param text tekst
	 * @param allowedTags imena dopuštenih oznaka (npr. "p", "br")
	 * @return true ako tekst nema nedopuštenih oznaka
	 */
	public static boolean check(String text, String[] allowedTags) {
		if (text == null) {
			return true;
		}
		Matcher m = TAG.matcher(text);
		// For example, "<B>x</b>" with allowed {"b"} matches B and b and passes, while "<img
		// src=a>" yields img and fails at once; an empty list rejects any text that contains a
		// tag.
		while (m.find()) {
			String name = m.group(1);
			boolean allowed = false;
			for (int i = 0; i < allowedTags.length; i++) {
				if (allowedTags[i].equalsIgnoreCase(name)) {
					allowed = true;
					break;
				}
			}
			if (!allowed) {
				return false;
			}
		}
		return true;
	}
}
