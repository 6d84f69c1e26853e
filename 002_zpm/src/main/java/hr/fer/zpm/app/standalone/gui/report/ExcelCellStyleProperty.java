package hr.fer.zpm.app.standalone.gui.report;

import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Class ExcelCellStyleProperty used for storing HSSFCellStyle properties.<br>
 * Objects of this class can be used as keys in maps<br>
 * for Excel style optimizing. This means that two different ExcelCellStyleProperty<br>
 * objects are equal and have equal hashCode() values for equivalent style.
 * 
 * @see HSSFCellStyle
 */
public class ExcelCellStyleProperty {

	/** DefaultFont - The font that all fonts depends on */
	private static HSSFFont defaultFont;

	/** DefaultFont properties */
	private static short defaultFontHeight;

	/**
	 * The default font properties are static, so they are captured once from the first workbook
	 * passed to fetchOrCreateFont and then reused for every later workbook, which matters if
	 * workbooks ever differ in their initial font.
	 */
	private static String defaultFontName;

	private static boolean defaultFontItalic;

	private static boolean defaultFontStrikeout;

	private static short defaultFontTypeOffset;

	private static byte defaultFontUnderline;

	/**
	 * Default values of a fresh object; two untouched instances are equal and share one cached
	 * style.
	 */
	private short fillForegroundColor = 9;

	private short fillPattern = 0;

	private short borderTop = HSSFCellStyle.BORDER_NONE;

	private short borderRight = HSSFCellStyle.BORDER_NONE;

	private short borderBottom = HSSFCellStyle.BORDER_NONE;

	private short borderLeft = HSSFCellStyle.BORDER_NONE;

	private short alignment = HSSFCellStyle.ALIGN_LEFT;

	private short fontColorIndex = 8;

	private short fontBoldweight = HSSFFont.BOLDWEIGHT_NORMAL;

	private short leftBorderColor = 9;

	private short rightBorderColor = 9;

	private short topBorderColor = 9;

	private short bottomBorderColor = 9;

	/**
	 * Getter for property fillForegroundColor
	 */
	protected final short getFillForegroundColor() {
		return this.fillForegroundColor;
	}

	/**
	 * Setter for property fillForegroundColor.
	 */
	protected final void setFillForegroundColor(final short fillForegroundColor) {
		this.fillForegroundColor = fillForegroundColor;
	}

	/**
	 * Getter for property fillPattern
	 */
	protected final short getFillPattern() {
		return this.fillPattern;
	}

	/**
	 * Setter for property fillPattern.
	 */
	protected final void setFillPattern(final short fillPattern) {
		this.fillPattern = fillPattern;
	}

	/**
	 * Getter for property borderLeft
	 */
	protected final short getBorderLeft() {
		return this.borderLeft;
	}

	/**
	 * Getter for property borderRight
	 */
	protected final short getBorderRight() {
		return this.borderRight;
	}

	/**
	 * Getter for property borderTop
	 */
	protected final short getBorderTop() {
		return this.borderTop;
	}

	/**
	 * Getter for property borderBottom
	 */
	protected final short getBorderBottom() {
		return this.borderBottom;
	}

	/**
	 * Setter for property borderLeft.
	 */
	protected final void setBorderLeft(final short border) {
		this.borderLeft = border;
	}

	/**
	 * Setter for property borderRight.
	 */
	protected final void setBorderRight(final short border) {
		this.borderRight = border;
	}

	/**
	 * Setter for property borderTop.
	 */
	protected final void setBorderTop(final short border) {
		this.borderTop = border;
	}

	/**
	 * Setter for property borderBottom.
	 */
	protected final void setBorderBottom(final short border) {
		this.borderBottom = border;
	}

	/**
	 * Getter for property alignment
	 */
	protected final short getAlignment() {
		return this.alignment;
	}

	/**
	 * Setter for property alignment.
	 */
	protected final void setAlignment(final short alignment) {
		this.alignment = alignment;
	}

	/**
	 * Getter for property fontColorIndex
	 */
	protected final short getFontColorIndex() {
		return this.fontColorIndex;
	}

	/**
	 * Setter for property fontColorIndex.
	 */
	protected final void setFontColorIndex(final short fontColorIndex) {
		this.fontColorIndex = fontColorIndex;
	}

	/**
	 * Getter for property fontBoldweight
	 */
	protected final short getFontBoldweight() {
		return this.fontBoldweight;
	}

	/**
	 * Setter for property fontBoldweight.
	 */
	protected final void setFontBoldweight(final short fontBoldweight) {
		this.fontBoldweight = fontBoldweight;
	}

	/**
	 * Getter for property leftBorderColor.
	 */
	protected final short getLeftBorderColor() {
		return this.leftBorderColor;
	}

	/**
	 * Getter for property rightBorderColor.
	 */
	protected final short getRightBorderColor() {
		return this.rightBorderColor;
	}

	/**
	 * Getter for property topBorderColor.
	 */
	protected final short getTopBorderColor() {
		return this.topBorderColor;
	}

	/**
	 * Getter for property bottomBorderColor.
	 */
	protected final short getBottomBorderColor() {
		return this.bottomBorderColor;
	}

	/**
	 * Setter for property leftBorderColor.
	 */
	protected final void setLeftBorderColor(final short borderColor) {
		this.leftBorderColor = borderColor;
	}

	/**
	 * Setter for property rightBorderColor.
	 */
	protected final void setRightBorderColor(final short borderColor) {
		this.rightBorderColor = borderColor;
	}

	/**
	 * Setter for property topBorderColor.
	 */
	protected final void setTopBorderColor(final short borderColor) {
		this.topBorderColor = borderColor;
	}

	/**
	 * Setter for property bottomBorderColor.
	 */
	protected final void setBottomBorderColor(final short borderColor) {
		this.bottomBorderColor = borderColor;
	}

	/**
	 * Helper metod: set border left Medium
	 */
	public final void setBorderLeftMedium(final boolean isBorder) {
		// The argument is ignored: the left border is set to medium even when false is passed, and
		// no call here clears it.
		setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
	}

	/**
	 * Helper metod: set border right Medium
	 */
	public final void setBorderRightMedium(final boolean isBorder) {
		// The argument is ignored; the right border always becomes medium.
		setBorderRight(HSSFCellStyle.BORDER_MEDIUM);
	}

	/**
	 * Helper metod: set border top Medium
	 */
	public final void setBorderTopMedium(final boolean isBorder) {
		// The argument is ignored; the top border always becomes medium.
		setBorderTop(HSSFCellStyle.BORDER_MEDIUM);
	}

	/**
	 * Helper metod: set border bottom Medium
	 */
	public final void setBorderBottomMedium(final boolean isBorder) {
		// The argument is ignored; the bottom border always becomes medium.
		setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
	}

	/**
	 * Helper metod: set border color for all borders
	 */
	public final void setBorderColor(short color) {
		// One color for all four sides; the border styles themselves are left unchanged.
		setLeftBorderColor(color);
		setRightBorderColor(color);
		setTopBorderColor(color);
		setBottomBorderColor(color);
	}

	/**
	 * Debug info
	 * 
	 * @return String separated with \n with all style properties
	 */
	@Override
	public final String toString() {
		// fillForegroundColor is not listed, so two objects with equal text here may still differ
		// in equals.
		return "fillPattern = " + fillPattern + "\nborderTop = " + borderTop + "\nborderRight = " + borderRight
				+ "\nborderBottom = " + borderBottom + "\nborderLeft = " + borderLeft + "\nalignment = " + alignment
				+ "\nfontColorIndex = " + fontColorIndex + "\nfontBoldweight = " + fontBoldweight + "\nleftBorderColor = "
				+ leftBorderColor + "\nrightBorderColor = " + rightBorderColor + "\ntopBorderColor = " + topBorderColor
				+ "\nbottomBorderColor = " + bottomBorderColor;
	}

	/**
	 * Sets object properties from given HSSFCellStyle hssfStyle and HSSFWorkbook workBook
	 * 
	 * @param hssfStyle
	 *            HSSFCellStyle
	 * @param workBook
	 *            HSSFWorkbook
	 */
	public final void setProperties(HSSFCellStyle hssfStyle, HSSFWorkbook workBook) {
		setFillForegroundColor(hssfStyle.getFillForegroundColor());
		setFillPattern(hssfStyle.getFillPattern());
		setBorderLeft(hssfStyle.getBorderLeft());
		setBorderRight(hssfStyle.getBorderRight());
		setBorderTop(hssfStyle.getBorderTop());
		setBorderBottom(hssfStyle.getBorderBottom());
		setAlignment(hssfStyle.getAlignment());

		// Only the font's color and boldweight are copied; height, name and other font attributes
		// of the source style are dropped, so a round trip through createCellStyle yields a font
		// with default values for those.
		short fontIndex = hssfStyle.getFontIndex();
		HSSFFont font = workBook.getFontAt(fontIndex);
		setFontColorIndex(font.getColor());
		setFontBoldweight(font.getBoldweight());

		setLeftBorderColor(hssfStyle.getLeftBorderColor());
		setRightBorderColor(hssfStyle.getRightBorderColor());
		setTopBorderColor(hssfStyle.getTopBorderColor());
		setBottomBorderColor(hssfStyle.getBottomBorderColor());
	}

	/**
	 * Returns HSSFCellStyle with properties matching cellStyleProperty.<br>
	 * A newly created cellStyle is stored in the map cellStyleMap.<br>
	 * If cellStyle is already found in the map with properties matching cellStyleProperty<br>
	 * this cellStyle is returned.<br>
	 * 
	 * @param cellStyleMap
	 *            Map<ExcelCellStyleProperty, HSSFCellStyle>
	 * @param cellStyleProperty
	 *            ExcelCellStyleProperty
	 * @param workBook
	 *            HSSFWorkbook
	 * @return HSSFCellStyle cellStyle matching given ExcelCellStyleProperty cellStyleProperty
	 */
	public static HSSFCellStyle createCellStyle(final Map<ExcelCellStyleProperty, HSSFCellStyle> cellStyleMap,
			ExcelCellStyleProperty cellStyleProperty, final HSSFWorkbook workBook) {

		// search for style with matching properties
		HSSFCellStyle cellStyle = cellStyleMap.get(cellStyleProperty);

		// a style with matching properties was not found - create it
		if (cellStyle == null) {
			// Each new entry in the map adds a style to the workbook, so reusing the same map
			// across a report keeps the style count down; equal property objects must map to the
			// same style.
			cellStyle = workBook.createCellStyle();
			cellStyle.setFillForegroundColor(cellStyleProperty.getFillForegroundColor());
			cellStyle.setFillPattern(cellStyleProperty.getFillPattern());
			cellStyle.setBorderLeft(cellStyleProperty.getBorderLeft());
			cellStyle.setLeftBorderColor(cellStyleProperty.getLeftBorderColor());
			cellStyle.setBorderRight(cellStyleProperty.getBorderRight());
			cellStyle.setRightBorderColor(cellStyleProperty.getRightBorderColor());
			cellStyle.setBorderTop(cellStyleProperty.getBorderTop());
			cellStyle.setTopBorderColor(cellStyleProperty.getTopBorderColor());
			cellStyle.setBorderBottom(cellStyleProperty.getBorderBottom());
			cellStyle.setBottomBorderColor(cellStyleProperty.getBottomBorderColor());
			HSSFFont font = fetchOrCreateFont(workBook, cellStyleProperty.getFontColorIndex(),
					cellStyleProperty.getFontBoldweight());
			cellStyle.setFont(font);
			cellStyle.setAlignment(cellStyleProperty.getAlignment());

			// store the style in the map so that it is found next time
			cellStyleMap.put(cellStyleProperty, cellStyle);
		}
		return cellStyle;
	}

	/**
	 * Creates default font to be used as a template when creating new fonts
	 * 
	 * @param workBook
	 *            HSSFWorkbook
	 */
	private static void createDefaultFont(HSSFWorkbook workBook) {
		// Runs once per class, not once per workbook: after the first call defaultFont is non-null
		// and later workbooks get no template font of their own.
		if (defaultFont == null) {
			defaultFont = workBook.createFont();
			defaultFontHeight = defaultFont.getFontHeight();
			defaultFontName = defaultFont.getFontName();
			defaultFontItalic = defaultFont.getItalic();
			defaultFontStrikeout = defaultFont.getStrikeout();
			defaultFontTypeOffset = defaultFont.getTypeOffset();
			defaultFontUnderline = defaultFont.getUnderline();
		}
	}

	/**
	 * Creates font with parameters fontColorIndex and fontBoldweight or returns a font from the collection
	 * matching these parameters and other default font properties
	 * 
	 * @param workBook
	 *            HSSFWorkbook
	 * @param fontColorIndex
	 *            short
	 * @param fontBoldweight
	 *            short
	 * @return HSSFFont
	 */
	private static HSSFFont fetchOrCreateFont(HSSFWorkbook workBook, final short fontColorIndex,
			final short fontBoldweight) {

		createDefaultFont(workBook);

		// Only color and boldweight vary; every other attribute is matched against the default
		// font, so a font created below with just color and boldweight set is found here on the
		// next call instead of being created again.
		HSSFFont font = workBook.findFont(fontBoldweight, fontColorIndex, defaultFontHeight, defaultFontName,
				defaultFontItalic, defaultFontStrikeout, defaultFontTypeOffset, defaultFontUnderline);
		if (font == null) {
			// A new font starts with the workbook's default attributes, which match the values
			// captured from defaultFont, so setting only color and boldweight keeps it findable by
			// the findFont call above.
			font = workBook.createFont();
			font.setColor(fontColorIndex);
			font.setBoldweight(fontBoldweight);
		}

		return font;
	}

	/**
	 * Override of hashCode method for quick comparison of two objects.
	 * 
	 * @return int
	 */
	@Override
	public int hashCode() {
		// Must cover exactly the fields compared in equals so that equal objects hash alike;
		// adding a style field means updating toString, setProperties, createCellStyle, equals and
		// this method together.
		final int prime = 31;
		int result = 1;
		result = prime * result + alignment;
		result = prime * result + fontColorIndex;
		result = prime * result + fontBoldweight;
		result = prime * result + borderLeft;
		result = prime * result + borderRight;
		result = prime * result + borderTop;
		result = prime * result + borderBottom;
		result = prime * result + leftBorderColor;
		result = prime * result + rightBorderColor;
		result = prime * result + topBorderColor;
		result = prime * result + bottomBorderColor;
		result = prime * result + fillForegroundColor;
		result = prime * result + fillPattern;
		return result;
	}

	/**
	 * Override of equals method - objects are equal when all style properties are equal.
	 * 
	 * @return boolean
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final ExcelCellStyleProperty other = (ExcelCellStyleProperty) obj;
		// Every style field takes part; the static default font fields do not, since they are
		// shared by all instances.
		if (alignment != other.alignment)
			return false;
		if (fontColorIndex != other.fontColorIndex)
			return false;
		if (fontBoldweight != other.fontBoldweight)
			return false;
		if (borderBottom != other.borderBottom)
			return false;
		if (borderLeft != other.borderLeft)
			return false;
		if (borderRight != other.borderRight)
			return false;
		if (borderTop != other.borderTop)
			return false;
		if (leftBorderColor != other.leftBorderColor)
			return false;
		if (rightBorderColor != other.rightBorderColor)
			return false;
		if (topBorderColor != other.topBorderColor)
			return false;
		if (bottomBorderColor != other.bottomBorderColor)
			return false;
		if (fillForegroundColor != other.fillForegroundColor)
			return false;
		if (fillPattern != other.fillPattern)
			return false;
		return true;
	}

}
