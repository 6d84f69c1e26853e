package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * <FONT FACE="helvetica, arial, ariel" SIZE=2> Class represents DATETIME data type.
 * <br><br>
 *
 * <b>Underlying Java Type</b>: <code>java.sql.Timestamp</code>
 * <br><br>
 *
 * <b>Type Mapping:</b>
 *
 * <p>
 * <table border="1">
 *   <tr><td><b>Java Class</b></td><td><b>JDBC Type</b></td></tr>
 *   <tr><td><code>java.sql.Timestamp</code></td><td><code>Types.TIMESTAMP</code></td></tr>
 * </table>
 * </p>
 *
 * <br><br>
 *
 * Qualifiers used by <code>TimestampField</code>, from 0 to 6:
 *
 * <ul>
 *   <li>YEAR
 *   <li>MONTH
 *   <li>DAY
 *   <li>HOUR
 *   <li>MINUTE
 *   <li>SECOND
 *   <li>FRACTION
 * </ul>
 * </FONT>
 * @see DateField
 */
public class TimestampField extends AbstractEditWrapperField
{
	/**
	 * <code>upperQualifier</code>
	 * Holds the upper qualifier used for this field object,
	 * ranging from 0 ("YEAR") to 6 ("FRACTION")
	 */
	private int upperQualifier;

	/**
	 * <code>lowerQualifier</code>
	 * Holds the lower qualifier used for this field object,
	 * ranging from 0 ("YEAR") to 6 ("FRACTION")
	 */
	private int lowerQualifier;

	/**
	 * Static and shared by every instance: the two-argument timeParse passes it as the leniency
	 * flag, so changing it affects all parsing done that way.
	 */
	private static boolean beLenient = true;

	
	/**
	 * Basic constructor - returns a normal, bound field object
	 *
	 * @param wrapper wrapper hosting this field. Used for notifications about changes to this
	 * 	field, for getting values for variable fields in qbe, for loading recently inserted
	 * 	serial values, calling procedures, etc.
	 * @param name name of field (name is used for getting this field's object from RowWrapper[fieldName])
	 * @param dbTableName table name in database
	 * @param dbFieldName field name in database
	 * @param format format of the field, or null for the default format
	 * @param upperQualifier one of 7 qualifiers:
	 *  {YEAR, MONTH, DAY, HOUR, MINUTE, SECOND, FRACTION}. Coarsest part of time mask
	 * @param lowerQualifier one of 7 qualifiers:
	 *  {YEAR, MONTH, DAY, HOUR, MINUTE, SECOND, FRACTION}. Finest part of time mask
	 * @param nullable <b>true</b>, if SQL field can be NULL
	 */
	public TimestampField(RowWrapper wrapper, String name, String dbTableName, String dbFieldName,
		String format, int upperQualifier, int lowerQualifier, boolean nullable)
	{
		// The qualifiers must be assigned before setDefaultFormat runs, since the default format
		// is derived from both of them.
		super(wrapper, name, dbTableName, dbFieldName, Types.TIMESTAMP, nullable);
		this.lowerQualifier = lowerQualifier;
		this.upperQualifier = upperQualifier;

		if (format != null)	{
			setFormat(format);
		} else {
			setDefaultFormat();
		}
		
		// Leaves the field holding the null sentinel after construction instead of an unset value.
		setToNullDuringInitialization();
	}

	public TimestampField(int upperQualifier, int lowerQualifier) {
		super(Types.TIMESTAMP);
		this.lowerQualifier = lowerQualifier;
		this.upperQualifier = upperQualifier;

		setDefaultFormat();
		
		setToNullDuringInitialization();
	}
	
	public TimestampField() {
		// Default range is qualifier 0 to 5, i.e. YEAR through SECOND, with no FRACTION part.
		this(0, 5);
	}

	public TimestampField(int upperQualifier, int lowerQualifier, DatabaseToolkit toolkit) {
		super(Types.TIMESTAMP, toolkit);
		this.lowerQualifier = lowerQualifier;
		this.upperQualifier = upperQualifier;

		setDefaultFormat();
		
		setToNullDuringInitialization();
	}
	
	public TimestampField(DatabaseToolkit toolkit) {
		this(0, 5, toolkit);
	}
	
	public static TimestampField createTimestampField(Object value)
	{
		TimestampField f = new TimestampField();

		// A null argument yields a null field; setValue would fail on null because it reads the
		// class of obj.
		if (value == null)
			f.setNull();
		else
			f.setValue(value);

		return f;
	}

	public static TimestampField createTimestampField(DatabaseToolkit toolkit, Object value)
	{
		TimestampField f = new TimestampField(toolkit);

		if (value == null)
			f.setNull();
		else
			f.setValue(value);

		return f;
	}

	public final void setDefaultFormat() {

		// Initialize the default format for the reduced time qualifier
		setFormat(toolkit.getDatabaseProvider().getDefaultTimestampFormat(lowerQualifier, upperQualifier));
		// Keeps the bound DbField's format in step with this field's format; unbound fields have
		// no DbField to update.
		if (getDbField() != null) getDbField().setFormat(
			toolkit.getDatabaseProvider().getDefaultTimestampFormat(lowerQualifier, upperQualifier));
	}

	public final Object parse(String inString) throws WrapperFieldParserException
	{
		// Trimming first means input made only of blanks is reported as PARSER_NOTFOUND rather
		// than as a format error.
		inString = new String(inString.trim());

		if (inString.length() == 0)
			throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_NOTFOUND);

		return timeParse(inString, getFormat());		
	}

	private static final Timestamp getNullTimestamp()
	{
		// Sentinel for SQL NULL: one millisecond above Long.MIN_VALUE, with nanos forced to 0 so
		// the compareTo check in setValue matches it exactly.
		Timestamp tmp = new Timestamp(Long.MIN_VALUE + 1);
		tmp.setNanos(0);
		return tmp;
	}

	protected final Object getNull()
	{
		return getNullTimestamp();
	}

	protected static final Timestamp getZeroTimestamp(long i)
	{
		// The long form of a timestamp is a millisecond offset from this fixed base; getZeroLong
		// is meant to map back along the same base, so the two must change together.
		return new Timestamp(-2209075200000L + i);
	}

	protected static final long getZeroLong(Timestamp timestamp)
	{
		// getTime already includes the sub-second milliseconds, e.g. 500000000 nanos gives 500 ms.
		return timestamp.getTime() - (-2209075200000L);
	}


	public final void setValue(Object obj) {

		Timestamp tempValue = null;
		boolean isNull = false;
		try {
			// Timestamp values are stored as given; any other Date goes through getTimestamp,
			// which trims the time of day to midnight.
			tempValue = (Timestamp) obj;
		} catch (ClassCastException e) {
			if (!(obj instanceof Date))
				throw (new ConversionException(obj.getClass().getName(), obj.toString(), "java.sql.Timestamp"));
			tempValue = getTimestamp((Date) obj);
		}

		// A value equal to the null sentinel is stored as SQL NULL rather than as a real time.
		if (tempValue.compareTo((Timestamp) getNull()) == 0)
			isNull = true;
		super.setValue(tempValue, isNull);
	}

	public final void setString(String string) throws ConversionException {
		try {
			setValue(parse(string));
		} catch (WrapperFieldParserException e) {
			throw(new ConversionException(
				"java.lang.String", string, "java.sql.Timestamp"));
		}
	}

	public final String getFormatted() {
		String formatted;
		if (isNull()) {
			formatted = "";
		} else {
			formatted = formatDateTime((Date)getValue(), getFormat());
		}

		return formatted;
	}

	public final void setValue(long longValue) {
		setValue(getZeroTimestamp(longValue));
	}

	public final void setValue(int intValue) {
		setValue((long)intValue);
	}

	public final void setValue(short shortValue) {
		setValue((long)shortValue);
	}

	public final void setValue(double doubleValue) {
		// The fraction is truncated toward zero, so 1.9 becomes 1 ms from the base.
		setValue((long)doubleValue);
	}

	public final Date getDate() {
		return DateField.getDate(getTimestamp());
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

	public final BigDecimal getBigDecimal() {
		// Built from the int value, so any part beyond the int range is already lost here.
		return new BigDecimal(getInteger().toString());
	}

	public final double getDoubleValue() {
		return getIntValue();
	}

	public final long getLongValue() {
		return getZeroLong(getTimestamp());
	}

	public final int getIntValue() {
		// Narrowing cast: offsets outside the int range wrap around instead of failing.
		return (int)getLongValue();
	}


	public final short getShortValue() {
		return (short)(int)getLongValue();
	}

	public final Timestamp getTimestamp() {
		return (Timestamp)getValue();
	}

	public final int getYear() {
		if (isNull()) {
			// -2147483647 (Integer.MIN_VALUE + 1) is returned as a "no value" marker for a null
			// field; the same marker is used by every component getter below.
			return -2147483647;
		} else {
			return DateField.getYear(getDate());
		}
	}

	public final int getMonth() {
		if (isNull()) {
			return -2147483647;
		} else {
			return DateField.getMonth(getDate());
		}
	}

	public final int getDay() {
		if (isNull()) {
			return -2147483647;
		} else {
			return DateField.getDay(getDate());
		}
	}

	public final int getHour() {
		if (isNull()) {
			return -2147483647;
		} else {
			return getHour(getTimestamp());
		}
	}

	public final int getMinute() {
		if (isNull()) {
			return -2147483647;
		} else {
			return getMinute(getTimestamp());
		}
	}

	public final int getSecond() {
		if (isNull()) {
			return -2147483647;
		} else {
			return getSecond(getTimestamp());
		}
	}

	public final int getMillis() {
		if (isNull()) {
			return -2147483647;
		} else {
			return getMillis(getTimestamp());
		}
	}

	public final void addHour(int hours)
	{
		// Adding to a null field does nothing, so the null sentinel is never shifted into a real
		// date.
		if (!isNull())
			setValue(addHour(getTimestamp(), hours));
	}

	public final void addMinute(int minutes)
	{
		if (!isNull())
			setValue(addMinute(getTimestamp(), minutes));
	}

	public final void addSecond(int seconds)
	{
		if (!isNull())
			setValue(addSecond(getTimestamp(), seconds));
	}

	public final void addMillis(int millis)
	{
		if (!isNull())
			setValue(addMillis(getTimestamp(), millis));
	}

	public final String getQuotedFormatted() {
		return "'" + getFormatted() + "'";
	}

	public final String getJdbcName() {
			return "TIMESTAMP";
	}

	public final String getAdditionalInfo() {
		return toolkit.getDatabaseProvider().getDatetimeSqlName(lowerQualifier).toLowerCase() +
				" TO " +
				toolkit.getDatabaseProvider().getDatetimeSqlName(upperQualifier).toLowerCase();
	}

	public final String toString() {

		DbField dbField = getDbField();
		String dbFieldName = "";
		if (dbField != null)
			dbFieldName = dbField.getName();

		String wrapperName = "";
		if (getWrapper() == null)
			wrapperName = "";
		else
			wrapperName = getWrapper().getClass().getName() + ".";

		return	new String("[" +
							wrapperName + getName() +
							"][dbFieldName:" + dbFieldName +
							"][value:" + getFormatted() +
							"][qbe:" + getQbeString() +
							"][type:" + getJdbcName() +
							"][format:" + getFormat() +
							"][lower:" + lowerQualifier +
							"][upper:" + upperQualifier + "]" +
							"[nullable:" + isNullable() + "]"
						);
	}


	public static final String formatDateTime(Date dateTime,String dateTimeFormat ) {

		// A new formatter is made on every call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat osdf = new SimpleDateFormat(dateTimeFormat);
		return osdf.format(dateTime);
	}		

	/**
	 * Parses a string into a Timestamp, first with the given format and then
	 *  with delimiters in both format and string replaced by spaces.
	 * @param inString String to be parsed.
	 * @param format Format used for parsing.
	 * @return The parsed timestamp.
	 * @throws WrapperFieldParserException Thrown if parsing failed
	 */

	public static final Timestamp timeParse(String inString, String format) throws WrapperFieldParserException {

		return timeParse(inString, format, beLenient);
	}

	/**
	 * Parses a string into a Timestamp, first with the given format and then
	 *  with delimiters in both format and string replaced by spaces.
	 * @param inString String to be parsed.
	 * @param format Format used for parsing.
	 * @param lenient If parsing should be lenient.
	 * @return The parsed timestamp.
	 * @throws WrapperFieldParserException Thrown if parsing failed
	 */
	public static final Timestamp timeParse(String inString, String format, boolean lenient) throws WrapperFieldParserException
	{
		SimpleDateFormat stf = new SimpleDateFormat(format);
		stf.setLenient(lenient);

		// This sentinel value is what tryDateTimeParse overwrites on success. Both attempts fail
		// before this line is passed if nothing parses.
		Date tmpDate = new Timestamp(Long.MIN_VALUE + 1);

		try {
			tryDateTimeParse(stf, inString, tmpDate);

		} catch (WrapperFieldParserException e) {

			// Try to parse with different separators
			String noDelimiters = format.replace('.', ' ');
			// Every delimiter is mapped to a space in both pattern and input, so for example
			// "12-05-2003" can still match the pattern "dd.MM.yyyy".
			noDelimiters = noDelimiters.replace(':', ' ');
			noDelimiters = noDelimiters.replace('/', ' ');
			noDelimiters = noDelimiters.replace('-', ' ');
			noDelimiters = noDelimiters.replace(',', ' ');

			String noDelimitersInString = inString.replace('.', ' ');
			noDelimitersInString = noDelimitersInString.replace(':', ' ');
			noDelimitersInString = noDelimitersInString.replace('/', ' ');
			noDelimitersInString = noDelimitersInString.replace('-', ' ');
			noDelimitersInString = noDelimitersInString.replace(',', ' ');

			// Try to parse without delimiters
			stf.applyPattern(noDelimiters);
			try
			{
				tryDateTimeParse(stf, noDelimitersInString, tmpDate);
			}catch(WrapperFieldParserException e1)
			{
				throw (new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORFORMAT));
			}
		}

		// Whole seconds in the time, milliseconds moved into nanos
		Timestamp ts = new Timestamp(tmpDate.getTime() / 1000 * 1000);
		// Keeps the milliseconds in nanos, e.g. 12:00:01.250 gives whole-second time 12:00:01 and
		// nanos 250000000.
		ts.setNanos((int)((tmpDate.getTime() % 1000) * 1000000));
		return ts;
	}

	public static final void tryDateTimeParse(SimpleDateFormat sdf, String inString, Date tmpValue) throws WrapperFieldParserException
	{
		ParsePosition pos = new ParsePosition(0);
		Date tmp = sdf.parse(inString, pos);

		// Fails on trailing unparsed text as well as on a null result, so a partial match is never
		// accepted.
		if (pos.getIndex() < inString.length() || tmp == null)
			throw (new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORFORMAT));

		// The result is passed back by mutating the caller's Date.
		tmpValue.setTime(tmp.getTime());
	}

	public final void setFormat(String format)
	{
		this.format = format;
	}

	public final String getFormat()
	{
		return format;
	}

	public final int getLowerQualifier() {
		return lowerQualifier;
	}

	public final int getUpperQualifier() {
		return upperQualifier;
	}

	public final int getShift()  {
		return 0;
	}

	public final int getOctetLength() {
		return 0;
	}

	public final int getCharLength() {
		// Format must be set before this is called, or it throws a NullPointerException.
		return format.length();
	}

	public final static Timestamp getTimestamp(Date date) {

		return new Timestamp(DateField.trimDate(date).getTime());
	}

	public static final Timestamp getCurrent() {

		return new Timestamp((new java.util.Date()).getTime());
	}

	public static final int getHour(Timestamp timestamp) {

		Calendar c = Calendar.getInstance();
		c.setTime(timestamp);
		return c.get(Calendar.HOUR_OF_DAY);
	}

	public static final int getMinute(Timestamp timestamp) {

		Calendar c = Calendar.getInstance();
		c.setTime(timestamp);
		return c.get(Calendar.MINUTE);
	}

	public static final int getSecond(Timestamp timestamp) {

		Calendar c = Calendar.getInstance();
		c.setTime(timestamp);
		return c.get(Calendar.SECOND);
	}

	public static final int getMillis(Timestamp timestamp) {

		return timestamp.getNanos() / 1000000;
	}

	public static final Timestamp addHour(Timestamp timestamp, int hours) {

		Calendar c = Calendar.getInstance();
		c.setTime(timestamp);
		// The Calendar keeps only milliseconds, so the original nanos are saved and restored
		// around the add.
		int saveNanos = timestamp.getNanos();
		c.add(Calendar.HOUR_OF_DAY, hours);
		Timestamp newTimestamp = new Timestamp(c.getTime().getTime());
		newTimestamp.setNanos(saveNanos);
		return newTimestamp;
	}

	public static final Timestamp addMinute(Timestamp timestamp, int minutes) {

		Calendar c = Calendar.getInstance();
		c.setTime(timestamp);
		int saveNanos = timestamp.getNanos();
		c.add(Calendar.MINUTE, minutes);
		Timestamp newTimestamp = new Timestamp(c.getTime().getTime());
		newTimestamp.setNanos(saveNanos);
		return newTimestamp;
	}

	public static final Timestamp addSecond(Timestamp timestamp, int seconds) {

		Calendar c = Calendar.getInstance();
		c.setTime(timestamp);
		int saveNanos = timestamp.getNanos();
		c.add(Calendar.SECOND, seconds);
		Timestamp newTimestamp = new Timestamp(c.getTime().getTime());
		newTimestamp.setNanos(saveNanos);
		return newTimestamp;
	}

	public static final Timestamp addMillis(Timestamp timestamp, int millis) {

		Calendar c = Calendar.getInstance();
		c.setTime(timestamp);
		// The Calendar already holds the whole milliseconds from nanos, and only the
		// sub-millisecond remainder is put back afterwards.
		int millisFromTimestamp = timestamp.getNanos() / 1000000;
		int saveNanos = timestamp.getNanos() % 1000000;
		c.set(Calendar.MILLISECOND, millisFromTimestamp);
		c.add(Calendar.MILLISECOND, millis);
		Timestamp newTimestamp = new Timestamp(c.getTime().getTime());
		newTimestamp.setNanos(newTimestamp.getNanos() + saveNanos);
		return newTimestamp;
	}

	private static final Date trimDate(Date date) {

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
		TimestampField tf = (TimestampField)anotherField;

		return getTimestamp().compareTo(tf.getTimestamp());
	}

	public final int compareToObject(Object anotherObject) throws ClassCastException
	{
		return getTimestamp().compareTo((Timestamp) anotherObject);
	}


	public final String getQuotedFormattedForQbe() {
		String formatted;
		if (!isNull()) {
			String literal = "";
			// Builds the literal from the upper qualifier down to the lower one, e.g. 0..5 gives
			// "2003-5-12 8:7:3"; values carry no zero padding.
			for (int i = upperQualifier; i <= lowerQualifier; i++) {
				if (i == 0)
					literal += new Integer(getYear()).toString();
				else if (i == 1)
					literal += new Integer(getMonth()).toString();
				else if (i == 2)
					literal += new Integer(getDay()).toString();
				else if (i == 3)
					literal += new Integer(getHour()).toString();
				else if (i == 4)
					literal += new Integer(getMinute()).toString();
				else if (i == 5)
					literal += new Integer(getSecond()).toString();
				else if (i == 6) {
					literal += new Integer(getMillis()).toString();
					// FRACTION is the finest qualifier, so the loop ends here and no delimiter
					// follows it.
					break;
				}
				if (i != lowerQualifier) {
					// Uses else-if only for the date separators; the time separators are plain
					// ifs, but each i matches at most one of them.
					if (i == 0 || i == 1) literal += "-";
					else if (i == 2) literal += " ";
					if (i == 3 || i == 4) literal += ":";
					if (i == 5) literal += ".";
				}
			}
			formatted = "DATETIME(" + literal + ") " +
					toolkit.getDatabaseProvider().getDatetimeSqlName(upperQualifier) + " TO " +
					toolkit.getDatabaseProvider().getDatetimeSqlName(lowerQualifier);
		} else formatted = "";
		return formatted;
	}
} // Class TimestampField
