// Stand-in for hr.srce.fileworker.Datoteka (outside code, not served): one entry of the
// application components list, a file name with the hash of its content.
package hr.srce.fileworker;

import java.util.Objects;

public class Datoteka {

	private final String naziv;
	private final String hash;

	public Datoteka(String naziv, String hash) {
		this.naziv = naziv;
		this.hash = hash;
	}

	public String getNaziv() {
		return naziv;
	}

	public String getHash() {
		return hash;
	}

	/**
	 * Two entries are equal when both name and hash agree, so a changed file differs.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Datoteka)) {
			return false;
		}
		Datoteka d = (Datoteka) o;
		return naziv.equals(d.naziv) && hash.equals(d.hash);
	}

	@Override
	public int hashCode() {
		return Objects.hash(naziv, hash);
	}
}
