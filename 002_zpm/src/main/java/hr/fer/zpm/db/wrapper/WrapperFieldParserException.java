package hr.fer.zpm.db.wrapper;

/**
 *  <FONT FACE="helvetica, arial, ariel" SIZE=2>
 *
 *  <em>Error</em> class used by the parse and fieldCondParse methods.
 *  It returns an error number as well as a short error description.<p>
 *
 *  @see WrapperField
 */
public class WrapperFieldParserException
	extends java.lang.Exception
{
	/**
	*	No data entered
	*/
	public static final int PARSER_NOTFOUND = 100;

	/**
	*	Format error
	*/
	public static final int PARSER_ERRORFORMAT = -1;

	/**
	*	data out of bounds
	*/
	public static final int PARSER_ERRORBOUNDS = -2;

	/**
	*	invalid token in a char field
	*/
	public static final int PARSER_ERRORWRONGCHARS = -3;

	/**
	*	invalid token not in a char field
	*/
	public static final int PARSER_ERRORWRONGCHARSINFIELD = -4;

	/**
	*	constant component of the error description
	*/
	private final static String QBEPARSERERROR = "WrapperField parser error: ";

	/**
	*	Error number holder.
	*/
	private int errorNumber = -1;

	/**
	 *	Basic constructor. Creates an error with error number
	 * 	which is initialized to -1.
	 */
	public WrapperFieldParserException()
	{
	}

	/**
	 * Here the error number keeps its default of -1, which is the same as PARSER_ERRORFORMAT.
	 */
	public WrapperFieldParserException(String string)
	{
		super(string);
	}

	/**
	 *	Creates an error with error number.
	 *
	 * @param errorNumber Error number for the error which has occured.
	 */
	public WrapperFieldParserException(int errorNumber)
	{
		// getDescription is static, so it can be called here before super has finished.
		super(QBEPARSERERROR + getDescription(errorNumber) + " (erroNumber=" + errorNumber + ")");

		this.errorNumber = errorNumber;
	}

	/**
	 *	Returns the error number.
	 *
	 * @return int representing an error number.
	 */
	public int getErrorNumber()
	{
		return errorNumber;
	}

	/**
	 *	Returns the error description.
	 *
	 * @param errorNumber An error number that an error description
	 * record will be fetched for.
	 * @return the error description for errorNumber error occurred.
	 */
	public static String getDescription(int errorNumber)
	{
		switch(errorNumber)
		{
			case PARSER_NOTFOUND: return "no data";
			case PARSER_ERRORFORMAT: return "wrong format";
			case PARSER_ERRORBOUNDS: return "data out of bounds";
			case PARSER_ERRORWRONGCHARS: return "wrong characters";
			case PARSER_ERRORWRONGCHARSINFIELD: return "wrong characters in field";
		}
		// An unknown number gets an empty description; the message text is still built without
		// failing.
		return "";
	}

}
