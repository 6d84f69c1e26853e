/*
 * Stand-in for the client of the AOSI proxy locator service (outside code, not served): the fault
 * the service answers with when it cannot serve a lookup.
 */
package hr.srce.cp.aosiproxy.aosifws;

public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}
}
