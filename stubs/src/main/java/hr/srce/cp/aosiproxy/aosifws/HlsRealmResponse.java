/*
 * Stand-in for the client of the AOSI proxy locator service (outside code, not served): the
 * answer to a lookup by realm. code 0 means found; aosi_service is then the AOSI address.
 */
package hr.srce.cp.aosiproxy.aosifws;

import java.util.Map;

public class HlsRealmResponse {

	final Map<String, String> polja;

	HlsRealmResponse(Map<String, String> polja) {
		this.polja = polja;
	}

	public String getAosi_service() {
		return polja.get("aosi_service");
	}

	public String getBase_dn() {
		return polja.get("base_dn");
	}

	public String getError() {
		return polja.get("error");
	}

	public String getLast_checked() {
		return polja.get("last_checked");
	}

	public String getWsdl() {
		return polja.get("wsdl");
	}

	public String getAosi_status() {
		return polja.get("aosi_status");
	}

	public String getCode() {
		return polja.get("code");
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + polja;
	}
}
