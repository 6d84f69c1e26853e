/*
 * CustomException subclass for system-level errors, carrying only a message.
 */
package hr.fer.zpm.common;

public class SystemException extends CustomException {

	private static final long serialVersionUID = 8972574203695983698L;

	public SystemException(String message) {
		super(message);
	}
	
}
