/*
 * Unchecked exception raised when a wrapper field value cannot be converted from one type to
 * another. Its message names the source type, the value and the target type, e.g. "...Converting
 * java.lang.String[abc] to java.lang.Integer". The public string constants give callers standard
 * type names to pass in.
 */
package hr.fer.zpm.db.wrapper;

public class ConversionException extends RuntimeException
{
	public final static String SHORTVALUE = "short";
	public final static String INTVALUE = "int";
	public final static String DOUBLEVALUE = "double";

	public final static String STRING = "java.lang.String";
	public final static String SHORT = "java.lang.Short";
	public final static String INTEGER = "java.lang.Integer";
	public final static String DOUBLE = "java.lang.Double";
	public final static String DATE = "java.util.Date";
	public final static String TIMESTAMP = "java.sql.Timestamp";

	public final static String BIGDECIMAL = "java.math.BigDecimal";
	public final static String LONGVARBINARY = "LongVarbinary";
	public final static String LONGVARCHAR = "LongVarchar";

	private final static String CONVERSIONERROR = "WrapperField conversion error occured. Converting ";

	/**
	 * Held in its own field rather than set as the superclass cause; read it through
	 * getOriginalException.
	 */
	private Exception originalException = null;

	public ConversionException() 
	{
		super();
	}

	public ConversionException(String fromType, String fromValue, String toType)
	{
		super(CONVERSIONERROR + fromType + "[" + fromValue + "]" + " to " + toType);
	}

	public ConversionException(String fromType, String fromValue, String toType, Exception originalException)
	{
		this(fromType, fromValue, toType);
		this.originalException = originalException;
	}

	public Exception getOriginalException()
	{
		return originalException;
	}
}
