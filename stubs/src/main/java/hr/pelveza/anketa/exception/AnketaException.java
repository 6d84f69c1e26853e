// Stand-in for hr.pelveza.anketa.exception.AnketaException of the survey library hr.pelveza.anketa
// (outside code, not served): a survey could not be read or written; the message says why.
package hr.pelveza.anketa.exception;

public class AnketaException extends Exception {

	public AnketaException(String message) {
		super(message);
	}
}
