/*
 * Checked exception for the AAI service; its three constructors pass a message, a cause, or both
 * to Exception.
 */
package isvu.util.aai.service;

public class AAIException extends Exception
	{
	private static final long serialVersionUID = 5266626882828120268L;

	public AAIException( String message, Throwable cause )
		{
		super( message, cause );
		}

	public AAIException( String message )
		{
		super( message );
		}

	public AAIException( Throwable cause )
		{
		super( cause );
		}
	
	}//class
