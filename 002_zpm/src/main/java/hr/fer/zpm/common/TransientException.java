/*
 * CustomException subclass for errors that SQLExceptionConverter classifies as transient.
 */
package hr.fer.zpm.common;

public class TransientException extends CustomException {

	private static final long serialVersionUID = 6295029525393429685L;

	public TransientException(String message) {
		super(message);
	}
	
}
