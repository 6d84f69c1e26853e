/*
 * Stand-in for the client of the AOSI proxy locator service (outside code, not served): lookup
 * of an institution's AOSI service by realm (e.g. "ustanova.hr").
 */
package hr.srce.cp.aosiproxy.aosifws;

public class HlsRealmRequest {

	String realm;

	public void setRealm(String realm) {
		this.realm = realm;
	}
}
