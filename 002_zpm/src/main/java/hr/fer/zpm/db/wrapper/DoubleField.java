/*
 * Holds a Double column value for a row wrapper, converts between JDBC values, typed getters and
 * user text, and formats values into fixed-width, right-aligned text. digits and decimals bound
 * parsed input and, with signed, select the default pattern from the database provider. Null is
 * stored as the sentinel from getNull(), which setValue detects and reports to the superclass. The
 * static formatDouble is shared: DecimalField and formatFloat both format through it, so changing
 * its padding changes their output as well.
 */
package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.math.BigDecimal;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

public class DoubleField extends AbstractEditWrapperField {
	/**
	 * Total digit count; parsed values must stay below 10^(digits - decimals) in magnitude.
	 */
	protected int digits;
	/**
	 * Fraction width used by the formatter's padding rule; parsed values are not rounded to it.
	 */
	protected int decimals;
	protected boolean signed;
	
	/**
	 * Pinned to US, so input and output always use '.' for decimals and ',' for grouping.
	 */
	private static Locale numberLocale = Locale.US;

	/**
	 * An explicit format wins over the provider's default pattern; the field starts out null.
	 */
	public DoubleField(RowWrapper wrapper, String name, String dbTableName,
			String dbFieldName, String format, int digits, int decimals,
			boolean signed, boolean nullable) {
		super(wrapper, name, dbTableName, dbFieldName, Types.DOUBLE,
				nullable);
		this.digits = digits;
		this.decimals = decimals;
		this.signed = signed;

		if (format != null) {
			setFormat(format);
		} else {
			setDefaultFormat();
		}
		setToNullDuringInitialization();
	}

	/**
	 * The defaults of 10 digits, 5 decimals and signed accept magnitudes below 100000.
	 */
	public DoubleField() {
		super(Types.DOUBLE);
		digits = 10;
		decimals = 5;
		signed = true;

		setDefaultFormat();
		setToNullDuringInitialization();
	}

	public DoubleField(DatabaseToolkit toolkit) {
		super(Types.DOUBLE, toolkit);
		digits = 10;
		decimals = 5;
		signed = true;

		setDefaultFormat();
		setToNullDuringInitialization();
	}

	/**
	 * A null argument gives a null field; a non-Double value throws ConversionException, so an
	 * Integer has to go through setValue(int).
	 */
	public static DoubleField createDoubleField(Object value) {
		DoubleField f = new DoubleField();
		if (value == null) {
			f.setNull();
		} else {
			f.setValue(value);
		}
		return f;
	}

	public static DoubleField createDoubleField(DatabaseToolkit toolkit,
			Object value) {
		DoubleField f = new DoubleField(toolkit);
		if (value == null) {
			f.setNull();
		} else {
			f.setValue(value);
		}
		return f;
	}

	public int getDigits() {
		return digits;
	}

	public int getDecimals() {
		return decimals;
	}

	public boolean isSigned() {
		return signed;
	}

	/**
	 * Keeps the bound DbField's pattern in step with this field's pattern.
	 */
	public final void setDefaultFormat() {
		setFormat(toolkit.getDatabaseProvider().getDefaultDoubleFormat(digits,
				decimals, signed));
		if (this.getDbField() != null) {
			this.getDbField().setFormat(
					toolkit.getDatabaseProvider().getDefaultDoubleFormat(
							digits, decimals, signed));
		}
	}

	public final Object parse(String inString) throws WrapperFieldParserException {

		// Input is trimmed, and empty text is reported as PARSER_NOTFOUND rather than as a format
		// error.
		inString = new String(inString.trim());

		if (inString.length() == 0) {
			throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_NOTFOUND);
		}

		return doubleParse(inString, digits, decimals, signed);
	}

	protected final Object getNull() {
		return new Double(((-1) * java.lang.Double.MAX_VALUE)); // ono što god
																// uzmeš ovdje,
																// to nikad ne
																// smije doći
																// iz baze ili
																// korisnikov
																// unos!!!
	}

	public final void setValue(Object obj) {

		Double tempValue = null;
		boolean isNull = false;

		try {

			// Only Double is accepted here; other numbers go through the typed overloads.
			tempValue = (Double) obj;

		} catch (ClassCastException e) {
			throw new ConversionException(obj.getClass().getName(), obj
					.toString(), "java.lang.Double");
		}

		// Double.compareTo matches only the exact sentinel -Double.MAX_VALUE; any other value,
		// however close, is a real value.
		if (tempValue.compareTo((Double) getNull()) == 0) {
			isNull = true;
		}

		super.setValue(obj, isNull);
	}

	/**
	 * Converts Integer, Short and BigDecimal cursor values to Double; other types are returned
	 * unchanged.
	 */
	protected Object adjustValueFromCursor(Object value) {
		if (value instanceof java.lang.Integer) {
			value = new Double(((Integer) value).doubleValue());
		} else if (value instanceof java.lang.Short) {
			value = new Double(((Short) value).doubleValue());
		} else if (value instanceof java.math.BigDecimal) {
			value = new Double(((BigDecimal)value).doubleValue());
		} else if (value instanceof java.lang.Double) {
			// nothing to do
		}
		return value;
	}

	public final void setString(String string) throws ConversionException {

		try {

			setValue(parse(string));

		} catch (WrapperFieldParserException e) {
			throw new ConversionException("java.lang.String", string,
					"java.lang.Double");
		}
	}

	public final String getFormatted() {
		String formatted;

		if (isNull()) {
			formatted = "";
		} else {
			// A null field displays as empty text rather than as the sentinel.
			formatted = formatDouble(((Double) getValue()), getFormat(),
					decimals);
		}

		return formatted;
	}

	/**
	 * The cast selects setValue(double), which boxes the value and ends in setValue(Object).
	 */
	public final void setValue(int intValue) {
		setValue((double) intValue);
	}

	public final void setValue(short shortValue) {
		setValue((double) shortValue);
	}

	public final void setValue(double doubleValue) {
		setValue(new Double(doubleValue));
	}

	public final Integer getInteger() {
		return new Integer(getIntValue());
	}

	public final Double getDouble() {
		return (Double) getValue();
	}

	public Short getShort() {
		return new Short(getShortValue());
	}

	public Date getDate() {
		return DateField.getDate(getIntValue());
	}

	/**
	 * Built from the text of getString(), not from the double's exact binary value.
	 */
	public BigDecimal getBigDecimal() {
		return new BigDecimal(getString());
	}

	public double getDoubleValue() {
		return ((Double) getValue()).doubleValue();
	}

	/**
	 * The cast truncates toward zero, so 12.9 gives 12 and -12.9 gives -12; values outside the int
	 * range saturate at Integer.MAX_VALUE or MIN_VALUE.
	 */
	public int getIntValue() {
		return (int) getDoubleValue();
	}

	public short getShortValue() {
		return (short) getIntValue();
	}

	/**
	 * No quoting is added; the number appears as formatted.
	 */
	public String getQuotedFormatted() {
		return getFormatted();
	}

	public String getQuotedFormattedForQbe() {
		return getQuotedFormatted();
	}

	public String getJdbcName() {
		return "DOUBLE";
	}

	public String getAdditionalInfo() {
		return this.digits + ", " + this.decimals;
	}

	public String toString() {
		DbField dbField = getDbField();
		String dbFieldName;
		if (dbField != null) {
			dbFieldName = dbField.getName();
		} else {
			dbFieldName = "";
		}
		String wrapperName;
		if (getWrapper() == null) {
			wrapperName = "";
		} else {
			wrapperName = getWrapper().getClass().getName() + '.';
		}
		return new String("[" + wrapperName + getName() + "]" + "[dbFieldName:"
				+ dbFieldName + "]" + "[value:" + this.getFormatted() + "]"
				+ "[qbe:" + this.getQbeString() + "]" + "[type:"
				+ this.getJdbcName() + "]" + "[format:" + getFormat() + "]"
				+ "[digits:" + this.digits + "]" +

				"[decimals:" + this.decimals + "]" +

				"[signed:" + this.signed + "]" +

				"[nullable:" + this.isNullable() + "]");
	}

	/**
	 * Formats the value with the given pattern and left-pads it with spaces
	 * so that it lines up with the pattern width. Without a decimal point in
	 * the pattern the value is rounded to a whole number first.
	 */
	public final static String formatDouble(Double doubleValue,
			String doubleFormat, int decimals) {
		// A pattern without '.' shows no fraction, so the value is first rounded with Math.round;
		// 12.5 becomes 13.
		if (doubleFormat.indexOf(".") < 0) {
			doubleValue = new Double(Math.round(doubleValue.doubleValue())); // bez
																				// decimala
		}
		java.text.NumberFormat decimalf = java.text.NumberFormat
				.getNumberInstance(numberLocale);
		// Field 0 is the integer field; after formatting, its end index marks where the integer
		// digits stop in the output.
		FieldPosition tmpfp = new FieldPosition(0);
		// The US number instance is a DecimalFormat, so the cast holds, and applyPattern replaces
		// its default pattern.
		DecimalFormat d = (DecimalFormat) decimalf;
		d.applyPattern(doubleFormat);
		StringBuffer sb = new StringBuffer();
		sb = decimalf.format(doubleValue, sb, tmpfp);

		// ovo je feature, a ne bug ! Za poziciono ljepljenje na display
		int decimalPointPos = doubleFormat.indexOf('.');
		int point = (decimalPointPos >= 0) ? 1 : 0;
		// For example, pattern "###0.00" with decimals 2 and value 12.5 formats as "12.50" with an
		// integer end of 2, so the padding is 7 - (2 + 2 + 1) = 2 and the result "  12.50" is 7
		// wide; a zero or negative padding adds nothing.
		int posmak = doubleFormat.length()
				- (tmpfp.getEndIndex() + decimals + point);
		if (posmak > 0) {
			StringBuffer spaces = new StringBuffer();
			for (int i = 0; i < posmak; i++)
				spaces.append(' ');
			sb = spaces.append(sb);
		}

		return sb.toString();
	}

	/**
	 * Kadli float tu nema ništa novo ni važno, nego je to sve isto kao i u
	 * double slučaju...
	 */
	public final static String formatFloat(Float floatValue, String floatFormat,
			int decimals) {
		// Converting via Float.toString turns 0.1f into 0.1 rather than 0.10000000149011612 before
		// formatting.
		return formatDouble(new Double(floatValue.toString()), floatFormat,
				decimals);
	}

	/**
	 *	baci parser exception zbog više razloga, ali točno jednog po pozivu
	 */
	public Double doubleParse(String inString, int digits, int decimals, boolean signed) throws WrapperFieldParserException {
		double tmpDouble;

		// Without setParseBigDecimal, the parser yields a Long or a Double, which is read back as
		// a double.
		java.text.NumberFormat doublef = java.text.NumberFormat.getNumberInstance(numberLocale);

		ParsePosition pos = new ParsePosition(0);
        Number tmp=null;
        tmpDouble=0;
		

		tmp = doublef.parse(inString, pos);	// inString="1234.125", npr.
		if (tmp == null) {
			throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORFORMAT);
		}
		tmpDouble = tmp.doubleValue();
		// US grouping is accepted, so "1,234.5" parses as 1234.5, but "1.5kg" stops at index 3
		// with "kg" left over and fails as a format error.
		if (pos.getIndex() < inString.length()) {
			throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORFORMAT);
		}

		// For example, "1234.125" with digits 10 and decimals 5 is within the 100000 bound and is
		// returned as 1234.125, unrounded.
		if (((signed == false) && (tmpDouble < 0))
				|| (Math.abs(tmpDouble) >= Math.pow(10, digits - decimals))) {
			throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORBOUNDS);
		}
		return new Double(tmpDouble);

	}

	/**
	 * Stores the pattern only; it does not update the DbField.
	 */
	public void setFormat(String format) {
		this.format = format;
	}

	public String getFormat() {
		return format;
	}

	public int getShift() {
		return 0;
	}

	public final int getOctetLength() {
		return 0;
	}

	/**
	 * Width of the pattern, matching the width formatDouble pads to.
	 */
	public final int getCharLength() {
		return format.length();
	}

	/**
	 * Compares by double value; any argument that is not a DoubleField throws ClassCastException.
	 */
	public int compareTo(WrapperField anotherField) throws ClassCastException {
		DoubleField df = (DoubleField) anotherField;
		if (this.getDoubleValue() < df.getDoubleValue()) {
			return (-1);
		} else if (this.getDoubleValue() > df.getDoubleValue()) {
			return 1;
		} else {
			return 0;
		}

	}

	/**
	 * The argument must be a Double, or the cast throws ClassCastException.
	 */
	public final int compareToObject(Object anotherObject)
			throws ClassCastException {
		Double df = (Double) anotherObject;
		if (this.getDoubleValue() < df) {
			return (-1);
		} else if (this.getDoubleValue() > df) {
			return 1;
		} else {
			return 0;
		}

	}

}
