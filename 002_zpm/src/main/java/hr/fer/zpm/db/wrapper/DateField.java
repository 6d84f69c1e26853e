/*
 * Holds a date column value as java.util.Date and uses a fixed far-past Date as its null marker.
 * Timestamps passed to setValue are cut to midnight. Text input goes through parse and dateParse,
 * which try the pattern dd.MM.yy and then dd MM yy. Output uses the field's format, which defaults
 * to the database provider's date format from the toolkit. Numeric getters and setters treat the
 * date as a count of days since 31 Dec 1899, so 1 means 1 Jan 1900, and static settings such as
 * leniency and the offset to database time are shared by all instances.
 */
package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateField extends AbstractEditWrapperField {
	private static int upperYearLimit = 2399;
	private static int lowerYearLimit = 1669;

	/**
	 * Leniency used by dateParse(String); when true, out-of-range parts roll over instead of
	 * failing, e.g. day 32 of January becomes 1 February.
	 */
	private static boolean beLenient = true;

	/**
	 * Seconds subtracted from the clock in getToday; shared by all instances and changed through
	 * setOffsetToDatabaseTime.
	 */
	private static long offsetToDatabaseTime = 0;

	public DateField(RowWrapper wrapper,
			String name,
			String dbTableName,
			String dbFieldName,
			String format,
			boolean nullable) {
		super(wrapper, name, dbTableName, dbFieldName, Types.DATE, nullable);

		// A null format falls back to the provider's default format.
		if (format != null)
			setFormat(format);
		else
			setDefaultFormat();

		setToNullDuringInitialization();
	}

	public DateField() {
		super(Types.DATE);
		setDefaultFormat();

		setToNullDuringInitialization();
	}

	public DateField(DatabaseToolkit toolkit) {
		super(Types.DATE, toolkit);
		setDefaultFormat();

		setToNullDuringInitialization();
	}

	public static DateField createDateField(Object value) {
		DateField f = new DateField();
		if (value == null)
			f.setNull();
		else
			f.setValue(value);
		return f;
	}

	public static DateField createDateField(DatabaseToolkit toolkit, Object value) {
		DateField f = new DateField(toolkit);
		if (value == null)
			f.setNull();
		else
			f.setValue(value);
		return f;
	}

	/**
	 * Reads the default from the inherited toolkit, so the toolkit must be set; the linked
	 * DbField, if there is one, gets the same format.
	 */
	public final void setDefaultFormat() {
		setFormat(toolkit.getDatabaseProvider().getDefaultDateFormat());
		if (getDbField() != null)
			getDbField().setFormat(toolkit.getDatabaseProvider().getDefaultDateFormat());
	}

	public final Object parse(String inString) throws WrapperFieldParserException {

		// Surrounding spaces are removed, so an all-blank string counts as empty and fails with
		// PARSER_NOTFOUND.
		inString = new String(inString.trim());

		if (inString.length() == 0)
			throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_NOTFOUND);

		return DateField.dateParse(inString);
	}

	private static final Date nullDate() {
		// One millisecond above Long.MIN_VALUE, far before any real date; each call builds a new
		// instance, and setValue compares it by value.
		return new Date(-9223372036854775807L);
	}

	protected final Object getNull() {
		return nullDate();
	}

	public final void setValue(Object obj) throws ConversionException {
		Date tempValue = null;
		boolean isNull = false;

		try {
			// A java.sql.Timestamp passes this cast because it is a Date subclass, and is handled
			// below; any other type gives ConversionException.
			tempValue = (Date) obj;
		} catch (ClassCastException e) {
			throw new ConversionException(obj.getClass().getName(), obj.toString(), "java.util.Date");
		}
		
		if(obj instanceof java.sql.Timestamp) {
			// Timestamps are cut to midnight; plain Dates are stored with their time of day.
			tempValue = DateField.getDate((Timestamp)obj);
		}

		// Only a Date equal in milliseconds to the null marker counts as null.
		if (tempValue.compareTo((Date) getNull()) == 0) {
			isNull = true;
		}

		super.setValue(tempValue, isNull);
	}

	/**
	 * Parse failures become ConversionException; empty input also fails, because parse rejects it.
	 */
	public final void setString(String string) throws ConversionException {
		try {
			setValue(parse(string));
		} catch (WrapperFieldParserException e) {
			throw new ConversionException("java.lang.String", string, "java.util.Date");
		}
	}

	public final String getFormatted() {
		String formatted;
		// A null field formats as "".
		if (isNull())
			formatted = "";
		else
			formatted = formatDateTime((Date) getValue(), getFormat());

		return formatted;
	}

	public final void setValue(int intValue) throws ConversionException {
		// Counts from 31 Dec 1899: 0 gives that date, 1 gives 1 Jan 1900, and 366 gives 1 Jan 1901
		// because 1900 has 365 days.
		setValue(DateField.getMDY(12, 31, 1899));
		addDay(intValue);
	}

	public final void setValue(short shortValue) throws ConversionException {
		setValue((int) shortValue);
	}

	public final void setValue(double doubleValue) throws ConversionException {
		// The cast truncates toward zero, so 2.9 becomes day 2 and -0.5 becomes day 0.
		setValue((int) doubleValue);
	}

	public final Integer getInteger() throws ConversionException {
		return new Integer(getIntValue());
	}

	public final Double getDouble() throws ConversionException {
		return new Double(getDoubleValue());
	}

	public final Short getShort() throws ConversionException {
		return new Short(getShortValue());
	}

	public final Date getDate() throws ConversionException {
		return (Date) getValue();
	}

	/**
	 * The day number as a BigDecimal, e.g. 1 Jan 1900 gives 1.
	 */
	public final BigDecimal getBigDecimal() throws ConversionException {
		return new BigDecimal(getInteger().toString());
	}

	public final double getDoubleValue() throws ConversionException {
		return getIntValue();
	}

	public final int getIntValue() throws ConversionException {
		return getIntValue(getDate());
	}

	public final static int getIntValue(Date date) throws ConversionException {
		long razlika = date.getTime();
		// Counts whole days since 31 Dec 1899, the same base as setValue(int). Daylight-saving
		// shifts can cut a day off because of the integer division.
		razlika -= getMDY(12, 31, 1899).getTime();
		// For example, 1 Jan 1900 at 18:00 is 1.75 days past the base and gives 1.
		return (int) (razlika / 24 / 60 / 60 / 1000L);
	}

	public final short getShortValue() throws ConversionException {
		// The cast wraps above 32767, so day 40000 becomes -25536.
		return (short) getIntValue();
	}

	public final int getYear() {
		// A null field returns Integer.MIN_VALUE + 1 instead of throwing; getMonth, getDay and
		// getWeekday do the same.
		if (isNull())
			return -2147483647;
		return getYear(getDate());
	}

	public final int getMonth() {
		if (isNull())
			return -2147483647;
		return getMonth(getDate());
	}

	public final int getDay() {
		if (isNull())
			return -2147483647;
		return getDay(getDate());
	}

	public final int getWeekday() {
		if (isNull())
			return -2147483647;
		return getWeekday(getDate());
	}

	public final DateField addDay(int days) {
		// A null field is left unchanged; the method returns this so calls can be chained, e.g.
		// addYear(1).addDay(-1).
		if (!isNull())
			setValue(addDay(getDate(), days));
		return this;
	}

	public final DateField addYear(int years) {
		if (!isNull())
			setValue(addYear(getDate(), years));
		return this;
	}

	public final DateField addMonth(int months) {
		// Calendar clamps the day, so 31 Jan plus one month gives the last day of February.
		if (!isNull())
			setValue(addMonth(getDate(), months));
		return this;
	}

	public final String getQuotedFormatted() {
		// The formatted text is not escaped; a null field gives ''.
		return "'" + getFormatted() + "'";
	}

	public String getQuotedFormattedForQbe() {
		return getQuotedFormatted();
	}

	public final String getJdbcName() {
		return "DATE";
	}

	public final String getAdditionalInfo() {
		return "";
	}

	public final String toString() {
		DbField dbField = getDbField();
		String dbFieldName;

		if (dbField != null)
			dbFieldName = dbField.getName();
		else
			dbFieldName = "";

		String wrapperName;

		if (getWrapper() == null)
			wrapperName = "";
		else
			wrapperName = getWrapper().getClass().getName() + ".";

		return new String("[" + wrapperName + getName() + "]" +
				"[dbFieldName:" + dbFieldName + "]" +
				"[value:" + getFormatted() + "]" +
				"[qbe:" + getQbeString() + "]" +
				"[type:" + getJdbcName() + "]" +
				"[format:" + getFormat() + "]" +
				"[nullable:" + isNullable() + "]");
		}

	public final static String formatDateTime(Date dateTime, String dateTimeFormat) {
		return TimestampField.formatDateTime(dateTime, dateTimeFormat);
	}

	public final static Date dateParse(String inString) throws WrapperFieldParserException {
		return DateField.dateParse(inString, beLenient);
	}

	public final static Date dateParse(String inString, boolean lenient) throws WrapperFieldParserException {
		// Two-digit year pattern: SimpleDateFormat places a yy year within 80 years before and 20
		// years after the current date, and takes longer year digits literally.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy");

		sdf.setLenient(lenient);

		// tmpDate is never reassigned, so the parsed date reaches the caller only by
		// TimestampField.tryDateTimeParse writing into this object.
		Date tmpDate = nullDate();

		try {
			TimestampField.tryDateTimeParse(sdf, inString, tmpDate);
		} catch (WrapperFieldParserException e) {
			// Falls back to space-separated parts, e.g. "05 03 24", before giving up with
			// PARSER_ERRORFORMAT.
			sdf.applyPattern("dd MM yy");

			try {
				TimestampField.tryDateTimeParse(sdf, inString, tmpDate);
			} catch (WrapperFieldParserException e1) {
				throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORFORMAT);
			}
		}

		return tmpDate;
	}

	public final int getOctetLength() {
		return 0;
	}

	public final int getCharLength() {
		// Length of the format pattern, e.g. "dd.MM.yyyy" gives 10.
		return format.length();
	}

	public final static Date getDate(Timestamp timestamp) {
		return DateField.trimDate(timestamp);
	}

	/**
	 * Uses the same day numbering as setValue(int).
	 */
	public final static Date getDate(int dana) {
		Date date = null;

		date = DateField.getMDY(12, 31, 1899);

		return DateField.addDay(date, dana);
	}

	public final static Date getToday() {
		Date d = new java.util.Date();
		// Shifts back by offsetToDatabaseTime seconds before dropping the time, so at 00:30 with
		// an offset of 3600 the result is the previous day.
		d.setTime(d.getTime() - offsetToDatabaseTime * 1000);

		return DateField.trimDate(d);
	}

	public final static int getYear(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		return c.get(Calendar.YEAR);
	}

	public final static int getMonth(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		// Calendar months start at 0, so January is returned as 1.
		return c.get(Calendar.MONTH) + 1;
	}

	public final static int getDay(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		return c.get(Calendar.DAY_OF_MONTH);
	}

	public final static int getWeekday(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		// Uses Calendar numbering, where Sunday is 1 and Saturday is 7.
		return c.get(Calendar.DAY_OF_WEEK);
	}

	public final static Date getMDY(int month, int day, int year) throws MDYException {
		// Starts from the current time; trimDate drops its time of day at the end.
		Calendar c = Calendar.getInstance();

		--month;

		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DAY_OF_MONTH, day);

		// The lenient Calendar rolls invalid parts over, so a mismatch exposes them; e.g.
		// getMDY(2, 30, 2023) normalises to 2 March and throws MDYException.
		if ((c.get(Calendar.YEAR) != year) ||
				(c.get(Calendar.MONTH) != month) ||
				(c.get(Calendar.DAY_OF_MONTH) != day)) {
			// The month in the message is already 0-based.
			throw new MDYException(month, day, year);
		}

		return trimDate(c.getTime());
	}

	/**
	 * Unchecked, so callers such as setValue(int) need not declare it.
	 */
	public static class MDYException extends RuntimeException {
		static String text = "MDY conversion error";

		MDYException() {
			super(text);
		}

		MDYException(int m, int d, int y) {
			super(text + "(" + m + "," + d + "," + y + ")");
		}
	}

 	public final static Date addDay(Date date, int days)	{
 		Calendar c = Calendar.getInstance();
 		c.setTime(date);
 		// Keeps the time of day and moves only the date, e.g. 31 Jan plus 1 day is 1 Feb.
 		c.add(Calendar.DAY_OF_MONTH, days);

 		return c.getTime();
 	}

	public final static Date addYear(Date date, int years)	{
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.YEAR, years);

		return c.getTime();
	}

	 public final static Date addMonth(Date date, int months)	{
		 Calendar c = Calendar.getInstance();
		 c.setTime(date);
		 c.add(Calendar.MONTH, months);

		 return c.getTime();
	 }

	 /**
	  * Sets the time to 00:00:00.000 in the default time zone.
	  */
	 protected final static Date trimDate(Date date) {
		 Calendar c = Calendar.getInstance();
		 c.setTime(date);

		 c.set(Calendar.MILLISECOND, 0);
		 c.set(Calendar.SECOND, 0);
		 c.set(Calendar.MINUTE, 0);
		 c.set(Calendar.HOUR_OF_DAY, 0);

		 return c.getTime();
	 }

	 public final int compareTo(WrapperField anotherField) throws ClassCastException
	 {
		 // Throws ClassCastException for other field types.
		 DateField df = (DateField) anotherField;
		 return getDate().compareTo(df.getDate());
	 }

	 public final int compareToObject(Object anotherObject) throws ClassCastException
	 {
		 return getDate().compareTo((Date) anotherObject);
	 }

	 public static long getOffsetToDatabaseTime() {
		 return offsetToDatabaseTime;
	 }

	 public static void setOffsetToDatabaseTime(long offsetToDatabaseTime) {
		 DateField.offsetToDatabaseTime = offsetToDatabaseTime;
	 }
 }
