/*
 * Holds a BigDecimal column value for a row wrapper and converts between database values, typed
 * Java getters and user-entered text. digits and decimals bound what parse accepts and, with
 * signed, select the default display pattern from the database provider. Null is represented by
 * the sentinel from getNull(), which setValue detects and passes to the superclass as a null flag.
 * Text input flows setString, parse, decimalParse, setValue; display flows getFormatted,
 * formatDecimal, DoubleField.formatDouble.
 */
package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.math.BigDecimal;
import java.sql.Types;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

public class DecimalField extends AbstractEditWrapperField {
    /**
     * Total digit count; digits - decimals is the number of integer digits parse accepts.
     */
    protected int digits;
    /**
     * Scale that parsed values are rounded to, and the fraction width passed to the formatter.
     */
    protected int decimals;
    protected boolean signed;
    
    /**
     * Fixed US locale, so '.' is the decimal separator in parsing and formatting whatever the JVM
     * default is.
     */
    private static Locale numberLocale = Locale.US;
    
/**
 * An explicit format wins; otherwise the pattern comes from the provider for digits, decimals and
 * signed. The field starts out null.
 */
public DecimalField(RowWrapper wrapper, String name, String dbTableName, String dbFieldName, String format, int digits, int decimals, boolean signed, boolean nullable) {
    super(wrapper,
    		name, dbTableName, dbFieldName, Types.DECIMAL, nullable);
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
 * The defaults of 10 digits, 5 decimals and signed admit magnitudes below 100000 with five
 * fraction digits.
 */
public DecimalField() {
    super(Types.DECIMAL);
	digits = 10;
	decimals = 5;
	signed = true;

    setDefaultFormat();
	setToNullDuringInitialization();
}

public DecimalField(DatabaseToolkit toolkit) {
    super(Types.DECIMAL, toolkit);
	digits = 10;
	decimals = 5;
	signed = true;

	setDefaultFormat();
	setToNullDuringInitialization();
}

/**
 * A null argument yields a null field; any other value must be a BigDecimal, or setValue throws
 * ConversionException.
 */
public static DecimalField createDecimalField(Object value) {
	DecimalField f = new DecimalField();
	if (value == null) {
		f.setNull();
	} else {
		f.setValue(value);
	}
	return f;
}

public static DecimalField createDecimalField(DatabaseToolkit toolkit, Object value) {
	DecimalField f = new DecimalField(toolkit);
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
 * Also pushes the same pattern to the bound DbField so both render alike; an unbound field only
 * updates its own format.
 */
public final void setDefaultFormat() {
    setFormat(toolkit.getDatabaseProvider().getDefaultDecimalFormat(digits, decimals, signed));
	if (this.getDbField() != null) {
	    this.getDbField().setFormat(toolkit.getDatabaseProvider().getDefaultDecimalFormat(digits, decimals, signed));
	}  
}

public final Object parse(String inString) throws WrapperFieldParserException {

	// Empty or whitespace-only input is reported as not found rather than as a format error.
	inString = new String(inString.trim());

    if (inString.length() == 0) {
		throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_NOTFOUND);
    }

    return decimalParse(inString, digits, decimals, signed);
}

protected final Object getNull() {
	return new BigDecimal("-9223372036854775808");		// ono što god uzmeš ovdje, to nikad ne smije doći iz baze ili korisnikov unos!!!
}
public final void setValue(Object obj) {

	BigDecimal tempValue = null;
	boolean isNull = false;

	try {

		// Non-BigDecimal values, including Integer or Double, are rejected here; the typed
		// setValue overloads convert those first.
		tempValue = (BigDecimal)obj;

	} catch (ClassCastException e) {
		throw new ConversionException(obj.getClass().getName(), obj.toString(), "java.math.BigDecimal");
	}

	// compareTo ignores scale, so the sentinel written with extra zero fraction digits is also
	// treated as null.
	if (tempValue.compareTo((BigDecimal)getNull())==0) {
		isNull = true;
	}

	super.setValue(obj, isNull);
}

/**
 * Brings JDBC values of other numeric types to BigDecimal before they are stored; types not listed
 * pass through unchanged.
 */
protected Object adjustValueFromCursor(Object value) { 
	if (value instanceof java.lang.Integer) {
		value = new BigDecimal(((Integer)value).toString());
	} else if (value instanceof java.lang.Short) {
		value = new BigDecimal(((Short)value).toString());
	} else if (value instanceof java.math.BigDecimal) {
		// nothing to do.
	} else if (value instanceof java.lang.Double) {
		// Going through Double.toString keeps the shortest decimal text, so 0.1 becomes BigDecimal
		// 0.1 and not the full binary expansion.
		value = new BigDecimal(((Double)value).toString());
	}
	return value;
}

public final void setString(String string) throws ConversionException {

	try {

		// Every parse failure, whether format, bounds or empty input, surfaces as a
		// ConversionException naming the string.
		setValue(parse(string));

	} catch (WrapperFieldParserException e) {
		throw new ConversionException("java.lang.String", string, "java.math.BigDecimal");
	}
}

public final String getFormatted() { 
	String formatted;

	if (isNull()) {
	    formatted = "";
	} else {
		// Formatting passes through a double, so the padding rules of DoubleField.formatDouble
		// apply.
		formatted = formatDecimal(((BigDecimal)getValue()), getFormat(), decimals);
	}

	return formatted; 
}

public final void setValue(int intValue) {
    setValue(new BigDecimal(Integer.toString(intValue)));
}
public final void setValue(short shortValue) {
    setValue((int)shortValue);
}
public final void setValue(double doubleValue) {
    setValue(new BigDecimal(Double.toString(doubleValue)));
}
public final Integer getInteger() {
	return new Integer(getIntValue());
}
public final Double getDouble() {
	return new Double(getDoubleValue());
}
public final Short getShort() {
	return new Short(getShortValue());
}
public final Date getDate() {
	return DateField.getDate(getIntValue());
}
public final BigDecimal getBigDecimal() {
	return (BigDecimal)getValue();
}
public final double getDoubleValue() {
	return ((BigDecimal)getValue()).doubleValue();
}
/**
 * BigDecimal.intValue drops the fraction, so 12.7 gives 12 and -12.7 gives -12.
 */
public final int getIntValue() {
	return ((BigDecimal)getValue()).intValue();
}
/**
 * Narrowing to short keeps only the low 16 bits of the int.
 */
public final short getShortValue() {
	return (short)getIntValue();
}
/**
 * No quotes are added; the formatted number is used as it is, for QBE as well.
 */
public final String getQuotedFormatted() { 
	return getFormatted();
}
public String getQuotedFormattedForQbe() { 
	return getQuotedFormatted();
}

public final String getJdbcName() {
	return "DECIMAL";
}
/**
 * Reported as "digits, decimals", for example "10, 5" with the defaults.
 */
public final String getAdditionalInfo() {
	return this.digits + ", " + this.decimals;
}

public final String toString() {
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
	return new String("["+wrapperName + getName () + "]"
			+ "[dbFieldName:" + dbFieldName + "]"
			+ "[value:"+this.getFormatted() + "]"
			+ "[qbe:"+this.getQbeString() + "]"
			+ "[type:"+this.getJdbcName() + "]"
			+ "[format:"+ getFormat() + "]"
			+ "[digits:"+this.digits + "]"
			+ "[decimals:"+this.decimals + "]"
			+ "[signed:"+this.signed + "]"
			+ "[nullable:"+this.isNullable() + "]");
}

public final static String formatDecimal(BigDecimal decimalValue,
        String decimalFormat,
        int decimals) {

		return DoubleField.formatDouble(new Double(decimalValue.doubleValue()), decimalFormat, decimals);
}

public static final BigDecimal decimalParse(String inString, int digits, int decimals, boolean signed) throws WrapperFieldParserException {
    double tmpd;

	// With setParseBigDecimal the parser returns a BigDecimal, so no precision is lost before
	// rounding.
	java.text.NumberFormat decimalf = java.text.NumberFormat.getNumberInstance(numberLocale);
	if (decimalf instanceof java.text.DecimalFormat) {
		((java.text.DecimalFormat) decimalf).setParseBigDecimal(true);
	}

    ParsePosition pos = new ParsePosition(0);
	pos.setIndex(0);
    Number tmp=null;
	tmpd=0;

    tmp = decimalf.parse(inString, pos);
    if (tmp == null) {
		throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORFORMAT);
	}
	tmpd = tmp.doubleValue();
 	// Parsing stops at the first character it cannot use; anything left over, as in "12abc" where
 	// parsing ends at index 2, is a format error.
 	if ((pos.getIndex() < inString.length())) {
		throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORFORMAT);
	}
    // The bound is checked on the double value: with digits 10 and decimals 5, 99999.5 passes
    // while 100000 and above fail; an unsigned field rejects any negative.
    if (((signed == false) && (tmpd < 0)) || (Math.abs(tmpd) >= Math.pow(10, digits - decimals))) {
        throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORBOUNDS);
    }
    // The parsed decimal value is kept exact; setScale rounds it half-up to the
    // declared decimals, so 1.005 becomes 1.01.
    BigDecimal exact = (tmp instanceof BigDecimal) ? (BigDecimal) tmp : new BigDecimal(tmp.toString());
    return exact.setScale(decimals, BigDecimal.ROUND_HALF_UP);
}

/**
 * Only stores the pattern; unlike setDefaultFormat, it does not touch the DbField.
 */
public final void setFormat(String format) {
    this.format = format;
}

/**
 * Does not rebuild the format; setDefaultFormat recomputes the pattern from the current digits and
 * decimals.
 */
public final void setDigits(int digits) {
	this.digits = digits;
}

public final void setDecimals(int decimals) {
	this.decimals = decimals;
}

public final String getFormat() {
	return format;
}

public final int getShift() {
	return 0;
}

public final int getOctetLength() {
	return 0;
}

/**
 * Width of the display pattern, which is also the width formatDouble pads the text to.
 */
public final int getCharLength() {
	return format.length();
}

/**
 * Any other field type throws ClassCastException; comparison is by numeric value, so 1.5 and 1.50
 * are equal.
 */
public final int compareTo(WrapperField anotherField) throws ClassCastException {
	DecimalField df = (DecimalField) anotherField;
	return getBigDecimal().compareTo(df.getBigDecimal());
}

public final int compareToObject(Object anotherObject) throws ClassCastException {
	return getBigDecimal().compareTo((BigDecimal) anotherObject);
}

}
