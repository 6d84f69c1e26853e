package hr.fer.zpm.app.standalone.gui.calendar;

import java.awt.Color;
import java.awt.Font;

/**
 * Razred koji objedinjava boje i font pri prikazu datuma u kalendaru
 */
public class CalendarDisplayAttributes {

	protected Color borderColor;
	protected Color fgColor;
	protected Color bgColor;
	protected Font font;
	
	private static final String ILLEGAL_COLOR_FORMAT = "Illegal color format.";
	
	public CalendarDisplayAttributes(Color borderColor, Color fgColor, Color bgColor, Font font) {
		this.borderColor = borderColor;
		this.fgColor = fgColor;
		this.bgColor = bgColor;
		this.font = font;
	}
	
	public Color getBorderColor() {
		return borderColor;
	}

	public Color getFgColor() {
		return fgColor;
	}

	public Color getBgColor() {
		return bgColor;
	}

	public Font getFont() {
		return font;
	}
	
	/**
	 * Služi za preuzimanje boje iz Stringa. String mora biti u heksadecimalnom zapisu
	 * boje bez prefiksa.
	 * <p>Zapis:
	 * <ul>
	 * <li>ff0000 - crvena u punom intenzitetu</li>
	 * <li>ff00ff - ljubičasta u punom intenzitetu</li>
	 * <i>...</i>
	 * </ul>
	 */
	public static final Color getColorFromString(String hex) {

		// Null or empty text means no color and yields null instead of an error.
		if(hex == null || hex.length() == 0) return null;
		// Only the first six characters are read; longer text is accepted and the rest ignored,
		// e.g. "ff000080" gives red.
		if(hex.length() < 6) {
			throw new IllegalArgumentException(ILLEGAL_COLOR_FORMAT);
		}
		
		int red;
		int green;
		int blue;
		
		try {
			String redHex = hex.substring(0,2);
			String greenHex = hex.substring(2,4);
			String blueHex = hex.substring(4,6);
			red = Integer.parseInt(redHex, 16);
			blue = Integer.parseInt(blueHex, 16);
			green = Integer.parseInt(greenHex, 16);
		}
		catch(NumberFormatException ex) {
			// Non-hex digits are reported with the same message as text that is too short.
			throw new IllegalArgumentException(ILLEGAL_COLOR_FORMAT);
		}
		
		// Each component is 0 to 255 because two hex digits are parsed, e.g. "ff00ff" gives 255,
		// 0, 255.
		return new Color(red, green, blue);
	}
	
}
