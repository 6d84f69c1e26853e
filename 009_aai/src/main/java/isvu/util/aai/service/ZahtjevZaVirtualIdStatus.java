/*
 * Carries a uid together with the status code and message returned for its directory request.
 * Instances come only from getInstance, which rejects any null argument, so equals, hashCode and
 * toString dereference all three fields without checks.
 */
package isvu.util.aai.service;

/**
 * Struktura koja sadrži šifru studenta i status na zahtjevu za upis u 
 * imenik.
 * 
 *
 */
public class ZahtjevZaVirtualIdStatus {
	String uid, opisGreske; 
	Integer statusCode;
	
	/**
	 * Arguments are checked in the order uid, statusCode, opisGreske; the first null throws
	 * IllegalArgumentException before any field is assigned.
	 */
	private ZahtjevZaVirtualIdStatus(String uid, Integer statusCode, String opisGreske) {
		if (uid == null) {
			throw new IllegalArgumentException("Nije postavljen parametar uid.");
		}

		if (statusCode == null) {
			throw new IllegalArgumentException("Nije postavljen parametar statusCode.");
		}
		
		if (opisGreske == null) {
			throw new IllegalArgumentException("Nije postavljen parametar opisGreske.");
		}
		
		this.uid = uid;
		this.statusCode = statusCode;
		this.opisGreske = opisGreske;
	}
	
	public static ZahtjevZaVirtualIdStatus getInstance(String uid,
			Integer statusCode, String opisGreske) {		
		return new ZahtjevZaVirtualIdStatus(uid, statusCode, opisGreske);
	}

	public String getOpisGreske() {
		return opisGreske;
	}

	public String getUid() {
		return uid;
	}

	public Integer getStatusCode() {
		return statusCode;
	}
	
	/**
	 * Vraæa true ako je uspješno obavljen zahtjev.
	 * @return true ako je zahtjev prošao dobro
	 */
	public boolean isZahtjevObavljen() {
		// Only code 0 counts as success; any other value, negative or positive, means the request
		// did not succeed.
		return statusCode.intValue() == 0;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ZahtjevZaVirtualIdStatus[");
		sb.append(getUid());
		sb.append("; ");
		sb.append(getStatusCode());
		sb.append("; ");
		sb.append(getOpisGreske());
		sb.append("]");
		return sb.toString();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		
		if (!(obj instanceof ZahtjevZaVirtualIdStatus)) {
			return false;
		}
		
		ZahtjevZaVirtualIdStatus other = (ZahtjevZaVirtualIdStatus) obj;

        // Instances are equal only when uid, description and status code all match; the status
        // code is compared by Integer value, not identity.
        if (!getUid().equals(other.getUid())) {
			return false; 
		}
		
        if (!getOpisGreske().equals(other.getOpisGreske())) {
			return false;
		}

        if (!getStatusCode().equals(other.getStatusCode())) {
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		// Combines the same three fields that equals compares, using the 17/37 multiply-and-add
		// scheme, so equal instances produce equal hashes.
		int result = 17;
		result = 37 * result + getUid().hashCode();
		result = 37 * result + getOpisGreske().hashCode();
		result = 37 * result + getStatusCode().hashCode();
		return result;
	}
}
