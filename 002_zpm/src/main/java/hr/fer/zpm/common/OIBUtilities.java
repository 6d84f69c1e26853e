/*
 * Checks 11-digit OIB strings: isOIBValid tests length and digits, and isKzOIBValid recomputes the
 * ISO 7064 MOD 11,10 control digit from the first ten digits and compares it with the last.
 */
package hr.fer.zpm.common;

public class OIBUtilities {
	public static final boolean isOIBValid(String oib) {
		if (oib.length() != 11) { return false; }
		for (int i = 0; i <= 10; i++) { if (!Character.isDigit(oib.charAt(i))) { return false; }	}
		return true;
	}

	public static final boolean isKzOIBValid(String oib) {
		if (!isOIBValid(oib)) { return false; }
		int p = 10;
		for (int i = 0; i < oib.length() - 1; i++) {
			p += Integer.valueOf(oib.substring(i, i + 1)).intValue();
			if (p > 10) {
				p -= 10;
			}
			p *= 2;
			if (p >= 11) {
				p -= 11;
			}
		}
		p = 11 - p;
		if (p == 10) {
			p = 0;
		}
		return oib.endsWith(String.valueOf(p));
	}
}
