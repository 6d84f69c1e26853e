/*
 * Stand-in for the client of the AOSI proxy locator service (outside code, not served): the
 * answer to a lookup by institution code, which also names the institution's realm.
 */
package hr.srce.cp.aosiproxy.aosifws;

import java.util.Map;

public class HlsidResponse extends HlsRealmResponse {

	HlsidResponse(Map<String, String> polja) {
		super(polja);
	}

	public String getRealm() {
		return polja.get("realm");
	}
}
