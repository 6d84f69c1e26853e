/*
 * Wraps a fixed-length character column value as a String, and treats the empty string as the null
 * value, so storing "" marks the field null. Text a user types goes through parse, which checks
 * the character length and rejects certain characters depending on the linked DbField. setValue
 * then stores the text through the parent's setValue(Object, boolean). Values read from a cursor
 * are cut with Utilities.rtrim by adjustValueFromCursor, and getQuotedFormatted builds an SQL
 * string literal. The numeric and date getters parse the stored text and report failures as
 * ConversionException, while ordering uses one locale-sensitive Collator shared by all instances.
 */
package hr.fer.zpm.db.wrapper;

import hr.fer.zpm.common.Utilities;
import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.math.BigDecimal;
import java.sql.Types;
import java.text.Collator;
import java.util.Date;

public class CharField extends AbstractEditWrapperField
{
	/**
	 * Byte length reported by getAdditionalInfo and toString; the shorter constructor also uses it
	 * as the character length.
	 */
	protected int octetLength;
	
	/**
	 * Maximum number of characters parse accepts; it stays 0 in the no-argument and toolkit
	 * constructors, so there parse rejects any non-empty string.
	 */
	protected int charLength;
	
	private int shift;
	
	/**
	 * One Collator for the default locale, created once and shared by every CharField for
	 * compareTo and compareToObject.
	 */
	private static Collator collator = Collator.getInstance();
	
	/**
	 * Set to false by each constructor and changed only through setInitCap.
	 */
	private boolean useInitCap;
	
	/**
	 * The field starts in the null state through setToNullDuringInitialization, which runs after
	 * shift and the search case-sensitivity flag are applied.
	 */
	public CharField(RowWrapper wrapper,
					 String name,
					 String dbTableName,
					 String dbFieldName,
					 int octetLength,
					 int charLength,
					 int shift,
					 boolean nullable,
					 boolean caseSensitiveSearch)
	{
		super(wrapper, name, dbTableName, dbFieldName, Types.CHAR, nullable);
		this.octetLength = octetLength;
		this.charLength = charLength;
		this.useInitCap = false;
		setShift(shift);
		setCaseSensitiveSearch(caseSensitiveSearch);
		
		setToNullDuringInitialization();
	}
	
	public CharField(RowWrapper wrapper,
			 String name,
			 String dbTableName,
			 String dbFieldName,
			 int octetLength,
			 int shift,
			 boolean nullable,
			 boolean caseSensitiveSearch)
	{
		// Uses octetLength for both lengths, so an octet length of 20 lets parse accept up to 20
		// characters.
		this(wrapper, name, dbTableName, dbFieldName, octetLength, octetLength, shift, nullable, caseSensitiveSearch);
	}	
	
	public CharField()
	{
		super(Types.CHAR);
		useInitCap = false;
		// Storing the empty string makes the new field null, since setValue compares the value
		// against getNull.
		setValue("");
	}
	
	public CharField(DatabaseToolkit toolkit)
	{
		super(Types.CHAR, toolkit);
		useInitCap = false;
		setValue("");
	}
	
	/**
	 * A null argument calls setNull instead of setValue; any other value must be a String or a
	 * CharField, or setValue throws ConversionException.
	 */
	public static CharField createCharField(Object value)
	{
		CharField f = new CharField();
		if (value == null) f.setNull();
		else f.setValue(value);
		return f;
	}
	
	public static CharField createCharField(DatabaseToolkit toolkit, Object value)
	{
		CharField f = new CharField(toolkit);
		if (value == null) f.setNull();
		else f.setValue(value);
		return f;
	}
	
	/**
	 * Checks the raw string without trimming, so with charLength 5 the input "abcdef" fails with
	 * PARSER_ERRORBOUNDS. With no DbField attached, this length check is the only one applied.
	 */
	public final Object parse(String inString) throws WrapperFieldParserException
	{
		if (inString.length() > charLength)
		{
			throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORBOUNDS);
		}
		DbField df = getDbField();
		if (df != null)
		{
			// Key columns reject the characters * ? : [ ] as well as tab, newline and carriage
			// return.
			if (df.isPartOfPrimaryKey())
			{
				if (inString.indexOf('*')>=0 ||
						inString.indexOf('?')>=0 ||
						inString.indexOf(':')>=0 ||
						inString.indexOf('[')>=0 ||
						inString.indexOf(']')>=0 ||
						inString.indexOf('\t')>=0 ||
						inString.indexOf('\n')>=0 ||
						inString.indexOf('\r')>=0)
				{
					throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORWRONGCHARS);
				}
			}
			// Other columns reject tab, newline and carriage return unless their DbField permits
			// special characters.
			if (!df.isPartOfPrimaryKey() && !df.isPermitsSpecialChars())
			{
				if (inString.indexOf('\t')>=0 ||
						inString.indexOf('\n')>=0 ||
						inString.indexOf('\r')>=0)
				{
					throw new WrapperFieldParserException(WrapperFieldParserException.PARSER_ERRORWRONGCHARSINFIELD);
				}
			}
		}

		// The accepted string is returned unchanged; storing it is left to the caller.
		return inString;
	}
	
	protected final Object getNull()
	{
		return "";
	}
	
	public final void setValue(Object obj) throws ConversionException
	{
		// Copies the text first and then the null flag, so the copy is null whenever the source
		// is.
		if (obj instanceof CharField)
		{
			setValue(((CharField) obj).getString());
			if (((CharField) obj).isNull()) setNull();
			return;
		}
		String tempValue = null;
		boolean isNull = false;
		
		try
		{
			// Only a String passes this cast; any other type produces a ConversionException naming
			// the source class and value.
			tempValue = (String) obj;
		}
		catch (ClassCastException e)
		{
			throw new ConversionException(obj.getClass().getName(), obj.toString(), "java.lang.String");
		}
		
		// Only an exact match with "" flags the value as null; a single space " " is not null.
		if (tempValue.compareTo((String)getNull()) == 0)
		{
			isNull = true;
		}
		
		super.setValue(obj, isNull);
	}
	
	public final String getQuotedFormatted()
	{
		String s = getFormatted();
		// Doubles every single quote so the literal stays intact, e.g. O'Brien becomes 'O''Brien'.
		if (s.contains("'")) s = s.replaceAll("'", "''");
		
		return "'" + s + "'";
	}
	
	public String getQuotedFormattedForQbe()
	{
		return getQuotedFormatted();
	}
	
	public String getJdbcName()
	{
		return "CHAR";
	}
	
	public final String getAdditionalInfo()
	{
		// Reports the octet length as text, e.g. 30 gives "30".
		String izlaz = "" + octetLength;
		return izlaz;
	}
	
	public final int getOctetLength()
	{
		return octetLength;
	}
	
	public final int getCharLength()
	{
		return charLength;
	}
	
	public final String toString()
	{
		DbField dbField = getDbField();
		String dbFieldName;
		
		if (dbField != null)
		{
			dbFieldName = dbField.getName();
		}
		else
		{
			dbFieldName = "";
		}
		
		String wrapperName;
		
		if (getWrapper() == null)
		{
			wrapperName = "";
		}
		else
		{
			wrapperName = getWrapper().getClass().getName() + ".";
		}
		
		return new String(
				"[" + wrapperName + getName() + "]" +
				"[dbFieldName:" + dbFieldName + "]" +
				"[value:" + getString() + "]" +
				"[qbe:" + getQbeString() + "]" +
				"[type:" + getJdbcName() + "]" +
				"[octetLength:" + octetLength + "]" +
				"[charLength:" + charLength + "]" +
				"[nullable:" + isNullable() + "]");
	}
	
	public final int getShift()
	{
		return shift;
	}
	
	public final void setShift(int shift)
	{
		this.shift = shift;
	}
	
	public final String getFormatted()
	{
		return getString();
	}
	
	public final void setValue(int intValue) throws ConversionException
	{
		// Stores the decimal text, e.g. 42 becomes "42"; zero becomes "0", which is not the null
		// value.
		setValue(Integer.toString(intValue));
	}
	
	public final void setValue(short shortValue) throws ConversionException
	{
		setValue((int) shortValue);
	}
	
	public final void setValue(double doubleValue)
	{
		// Uses Double.toString, so 3 becomes "3.0" and large values use exponent form such as
		// "1.0E10".
		setValue(Double.toString(doubleValue));
	}
	
	public final void setString(String string) throws ConversionException
	{
		setValue(string);
	}
	
	protected Object adjustValueFromCursor(Object value)
	{
		if (value instanceof CharField)
		{
			value = ((CharField) value).getFormatted();
		}
		
		String origValue = (String) value;
		// If the original is non-empty but Utilities.rtrim leaves nothing, a single space is
		// returned. This keeps an all-blank value from collapsing into the empty string that this
		// class treats as null, e.g. "   " gives " " while "" stays "".
		String trimmedValue = Utilities.rtrim(origValue);
		
		if (!origValue.equals("") && trimmedValue.equals("")) return " ";
		return trimmedValue;
	}
	
	public final Integer getInteger() throws ConversionException
	{
		Integer integer = null;
		
		try
		{
			// Integer.valueOf does not trim, so "12" parses while " 12" or the null value ""
			// fails; the failure is rethrown as ConversionException and keeps the
			// NumberFormatException.
			integer = Integer.valueOf(getString());
		}
		catch (NumberFormatException e)
		{
			throw new ConversionException("java.lang.String", getString(), "java.lang.Integer", e);
		}
		
		return integer;
	}
	
	public final Double getDouble() throws ConversionException
	{
		Double doubleObj = null;
		
		try
		{
			doubleObj = Double.valueOf(getString());
		}
		catch (NumberFormatException originalException)
		{
			throw new ConversionException("java.lang.String", getString(), "java.lang.Double", originalException);
		}
		
		return doubleObj;
	}
	
	public final Short getShort() throws ConversionException
	{
		Short shortObj = null;
		
		try
		{
			shortObj = Short.valueOf(getString());
		}
		catch (NumberFormatException e)
		{
			throw new ConversionException("java.lang.String", getString(), "java.lang.Short", e);
		}
		
		return shortObj;
	}
	
	public final Date getDate() throws ConversionException
	{
		try
		{
			// Parses with DateField.dateParse; the parser exception is not carried into the
			// ConversionException.
			return DateField.dateParse(getString());
		}
		catch (WrapperFieldParserException e)
		{
			throw new ConversionException("java.lang.String", getString(), "java.util.Date");
		}
	}
	
	public final BigDecimal getBigDecimal() throws ConversionException
	{
		BigDecimal bigDecimalObj = null;
		
		try
		{
			// BigDecimal accepts forms such as "1.50" and "1E3"; anything else, including "", ends
			// in ConversionException.
			bigDecimalObj = new BigDecimal(getString());
		}
		catch (NumberFormatException originalException)
		{
			throw new ConversionException("java.lang.String", getString(), "java.math.BigDecimal", originalException);
		}
		
		return bigDecimalObj;
	}
	
	public final double getDoubleValue() throws ConversionException
	{
		return getDouble().doubleValue();
	}
	
	public final int getIntValue() throws ConversionException
	{
		return getInteger().intValue();
	}
	
	public final short getShortValue() throws ConversionException
	{
		return getShort().shortValue();
	}
	
	public final int compareTo(WrapperField anotherField) throws ClassCastException
	{
		// Throws ClassCastException when the other field is not a CharField; the result follows
		// the collator's order, not raw char codes.
		CharField cf = (CharField) anotherField;
		
		return collator.compare(getString(), cf.getString());
	}
	
	public final int compareToObject(Object anotherObject) throws ClassCastException
	{
		// The argument must be a String, otherwise ClassCastException is thrown.
		return collator.compare(getString(), (String) anotherObject);
	}
	
	public boolean isInitCap()
	{
		return useInitCap;
	}
	
	public void setInitCap(boolean useInitCap)
	{
		this.useInitCap = useInitCap;
	}
}
