/*
 * Pairs a command name with one data object of any type; both stay null until set, and serializing
 * fails unless the data object is itself serializable.
 */
package isvu.util.service;

import java.io.Serializable;

/**
 * Request to the user management service: a command name (e.g. ChangePassword) and the data
 * of the command (an AdUser or a ResetPasswordData). It travels serialized in an HTTP POST,
 * so the service reads it with this very class.
 */
public class ServiceRequest implements Serializable {

	/**
	 * Kept at 1 so both ends read the stream with this class while its fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String command;
	private Object data;

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

}
