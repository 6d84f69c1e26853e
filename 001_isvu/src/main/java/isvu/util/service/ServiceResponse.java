/*
 * Carries a success flag, a message and one result object back to the caller. Until set,
 * servicePerformed is false, and message and data are null.
 */
package isvu.util.service;

import java.io.Serializable;

/**
 * Answer of the user management service. servicePerformed tells whether the service could
 * carry out the command; data holds its result (a Boolean for the password commands, the
 * AdUser for the add commands) and message the reason when it failed.
 */
public class ServiceResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * False means the service did not carry out the command; data is then not a result, and
	 * message holds the reason.
	 */
	private boolean servicePerformed;
	private String message;
	private Object data;

	public boolean isServicePerformed() {
		return servicePerformed;
	}

	public void setServicePerformed(boolean servicePerformed) {
		this.servicePerformed = servicePerformed;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

}
