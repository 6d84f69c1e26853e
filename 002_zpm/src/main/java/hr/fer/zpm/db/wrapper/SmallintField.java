package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.db.util.DatabaseToolkit;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

/**
 * This class is a subclass of {@link IntegerField}. It is a implementation of row
 * field (aka component) which consists of a one value, whch is a "small integer"
 * number, represented internally as java.lang.Short. You can use
 * method {@link #parse(String)} to convert from string to short,
 * or {@link #getFormatted()} to get value in formatted form. Both of
 * these methods require correct format, which can be obtained by a method
 * {@link WrapperField#getFormat()}.
 */
public class SmallintField extends IntegerField {
    private static Locale numberLocale = Locale.US;

    /**
     * This constructor is for internal use (created by parser). Uses
     * super-class constructor to create fully initialized object.
     */
    public SmallintField(
                        RowWrapper wrapper,
                        String name,
                        String dbTableName,
                        String dbFieldName,
                        String format,
                        int digits,
                        boolean signed,
                        boolean nullable) {

        super(wrapper, name, dbTableName, dbFieldName, format, digits, signed, nullable);
        // Type code 5 is the value of java.sql.Types.SMALLINT.
        setType(5);
    }

    /**
     * Default constructor for initializing to SMALLINT(5) signed.
     * @see #setDefaultFormat
     */
    public SmallintField() {

        // The superclass default constructor runs first. Digits and signed must be set before
        // setDefaultFormat reads them.
        setType(5);
        digits = 5;
        signed = true;
        setDefaultFormat();
    }

    /**
     * Default constructor for initializing to SMALLINT(5) signed.
     * @see #setDefaultFormat
     */
    public SmallintField(DatabaseToolkit toolkit) {
        super(toolkit);
        setType(5);
        digits = 5;
        signed = true;
        setDefaultFormat();
    }


   /**
     * A static factory-like method to create correctly initialized
     * WrapperField object. The new field is not bound to a database field.
     */
    public static SmallintField createSmallintField(Object value) {
        SmallintField f = new SmallintField();
        if (value == null)
            f.setNull();
        else
            f.setValue(value);
        return f;
    }


   /**
     * A static factory-like method to create correctly initialized
     * WrapperField object. The new field is not bound to a database field.
     */
    public static SmallintField createSmallintField(DatabaseToolkit toolkit, Object value) {
        SmallintField f = new SmallintField(toolkit);
        if (value == null)
            f.setNull();
        else
            f.setValue(value);
        return f;
    }


    /**
     * Formats this field as default format (aproppriate for the adaptor).
     * If this field is bound to a Database field, sets its format
     * also.
     */
    public final void setDefaultFormat() {

        // The format comes from the toolkit's provider. The no-argument constructor relies on the
        // toolkit the superclass sets up.
        setFormat(toolkit.getDatabaseProvider().getDefaultSmallintFormat(digits, signed));
        if (this.getDbField() != null) {
            this.getDbField()
                .setFormat(toolkit.getDatabaseProvider()
                .getDefaultSmallintFormat(digits, signed));
        }
    }


    /**
     * Parses input string and returns new value as Object. The return
     * value can be used in {@link #setValue} method. Throws
     * {@link WrapperFieldParserException}
     * if string is empty, has wrong format (i.e. parsing has failed) or
     * value range does not fit in internal representation.
     * <p>
     * The number of digits must not exceed <i>digits</i>
     * given in the constructor.
     */
    public final Object parse(String inString) throws WrapperFieldParserException {
        // parser considers trailing and leading blank spaces to be like null
        inString = new String(inString.trim());
        // A blank string is an error, not null. A null argument throws NullPointerException at
        // trim.
        if (inString.length() == 0) throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_NOTFOUND);

        return shortParse(inString, digits, signed);

    }

    /**
     * Returns internal representation of null value (for this type).
     */
    protected final Object getNull() {
        // -32767 is the null sentinel. Any Short equal to it makes the field null, and shortParse
        // rejects it along with Short.MIN_VALUE.
        return new Short((short) -32767);
    }

    /**
     * {@inheritDoc}
     */
    public final void setValue(Object obj) {
        if (obj instanceof SmallintField) {
            setValue(((SmallintField) obj).getShortValue());
            // The null state is copied after the value, because setValue alone cannot tell a
            // sentinel value from a real null.
            if( ((SmallintField) obj).isNull() )  setNull();
            return;
        }
        if (obj instanceof String) {
            setValue((String)obj);
            return;
        }

        Short tempValue = null;
        boolean isNull = false;

        try {
            tempValue = (Short)obj;
        }
        catch (ClassCastException e) {
            throw new ConversionException(obj.getClass().getName(), obj.toString(), "java.lang.Short");
        }

        // A Short equal to the sentinel is stored as null instead of as a number.
        if (tempValue.compareTo((Short)getNull()) == 0) isNull = true;

        super.setValue(obj, isNull);
    }

    /**
     * {@inheritDoc}
     */
    public final void setValue(String stringValue) {
        try {
            setValue(parse(stringValue));
            return;
        } catch (WrapperFieldParserException e) {
            throw new ConversionException(stringValue.getClass().getName(), stringValue.toString(), "java.lang.Short");
        }
    }

    /**
     * {@inheritDoc}
     */
    public final void setValue(short shortValue) {
        setValue(new Short(shortValue));
    }

    /**
     * {@inheritDoc}
     */
    public final void setValue(int intValue) {
        // The cast truncates, so 70000 becomes 4464 without any range check.
        setValue(new Short((short) intValue));
    }

    /**
     * {@inheritDoc}
	 *
	 * Converts to Short, which is Javas object form of SMALLINT.
     */
    protected Object adjustValueFromCursor(Object value) {
        if (value instanceof Integer) {
            value = new Short(((Integer)(value)).shortValue());
        }
        else if ((value instanceof Short)) {
			// value is already a Short, leave it unchanged
        }
        else if ((value instanceof java.math.BigDecimal)){
            // Both BigDecimal and Double are narrowed to short, truncating any fraction and
            // wrapping values out of range.
            value = new Short((short)((java.math.BigDecimal)value).intValue());
        }
        else if ((value instanceof Double)) {
            value = new Short(((Double)(value)).shortValue());
        }
        return value;
    }

    /**
     * {@inheritDoc}
     * <p>Formats value as String according to format and locale and returns it.
     */
    public final String getFormatted() {
        String formatted;
        if (isNull()) formatted = "";
        else formatted = formatShort((Short)getValue(), getFormat());
        return formatted;
    }

    /**
     * {@inheritDoc}
     */
    public final Integer getInteger() {
        return new Integer(getIntValue());
    }

    /**
     * This method returns double representation of a value
     * of this field.
     */
    public final Double getDouble() {
        return new Double(getDoubleValue());
    }

    /**
     * Returns value of this filed as Short.
     */
    public final Short getShort() {
        return (Short) getValue();
    }

    /**
     * Returns value of this filed as Date.
     */
    public final Date getDate() {
        return DateField.getDate(getIntValue());
    }

    /**
     * This method returns decimal representation of a value
     * of this field.
     */
    public final BigDecimal getBigDecimal() {
        return new BigDecimal(getString());
    }

    /**
     * Returns value of this filed as double.
     */
    public final double getDoubleValue() {
        return getShortValue();
    }

    /**
     * Returns value of this filed as int.
     */
    public final int getIntValue() {
        return getShortValue();
    }

    /**
     * Returns value of this filed as short.
     */
    public final short getShortValue() {
        return ((Short) getValue()).shortValue();
    }

    /**
     * Returns name of SQL-92 type for adaptive setting of parameters
     * when creating prepared statement.
     */
    public final String getJdbcName() {
        return "SMALLINT";
    }

    /**
     * Formats short as String.
     */
    public static final String formatShort(Short shortValue, String shortFormat) {
        return IntegerField.formatLong(new Long(shortValue.longValue()), shortFormat);
    }

    /**
     * Parses short from the inString using the US number format, and does some
     * checks on sign, range and number of digits.
     * @see IntegerField
     */
    public static final Short shortParse(String inString, int digits, boolean signed) throws WrapperFieldParserException {
        //use US locale
        NumberFormat shortf = NumberFormat.getNumberInstance(numberLocale);
        shortf.setParseIntegerOnly(true);
        ParsePosition pos = new ParsePosition(0);
        Number tmp = null;
        long tmpLong = 0;

        tmp = shortf.parse(inString, pos);

        if (tmp == null) throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORFORMAT);

        // parse stops at the first character it cannot use. Any leftover, such as "12a" or "1.5"
        // with integer-only parsing, is rejected as a format error.
        if (pos.getIndex() < inString.length()) throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORFORMAT);

        tmpLong = tmp.longValue();

        //check max limits for short
        if (tmpLong > Short.MAX_VALUE || tmpLong <= Short.MIN_VALUE + 1)
            throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORBOUNDS);

        //Do the checks according to DB limits
        if ( (!signed && tmpLong < 0) || Math.abs(tmpLong) >= Math.pow(10, digits))
            throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORBOUNDS);
        
        return new Short((short) tmpLong);
    }

    /**
     * {@inheritDoc}
     */
    public final int compareTo(WrapperField anotherField) throws ClassCastException {
        // compareTo and compareToObject compare raw short values, so a null field compares as
        // -32767.
        SmallintField sf = (SmallintField) anotherField;
        if (getShortValue() < sf.getShortValue()) return -1;
        if (getShortValue() > sf.getShortValue()) return 1;
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    public final int compareToObject(Object anotherObject) throws ClassCastException {
        Short smallf = (Short) anotherObject;
        if (getShortValue() < smallf.shortValue()) return -1;
        if (getShortValue() > smallf.shortValue()) return 1;
        return 0;
    }

}
