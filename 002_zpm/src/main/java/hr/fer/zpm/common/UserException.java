/*
 * CustomException subclass for errors that SQLExceptionConverter classifies as user errors.
 */
package hr.fer.zpm.common;

public class UserException extends CustomException {

	private static final long serialVersionUID = -1007523059219035036L;

	public UserException(String message) {
		super(message);
	}
	
}
