/*
 * Stand-in for the client of the AOSI proxy locator service (outside code, not served): lookup
 * of an institution's AOSI service by the institution's code.
 */
package hr.srce.cp.aosiproxy.aosifws;

public class HlsidRequest {

	int mbr;

	public void setMbr(int mbr) {
		this.mbr = mbr;
	}
}
