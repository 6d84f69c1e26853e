/*
 * Holds a directory username and password as final fields, set once by the constructor and read
 * back through the getters. Nothing here checks either value for null or empty.
 */
package isvu.util.aai.service;

/**
 * Korisnik AAI imenika: korisnička oznaka i lozinka s kojima se pozivaju
 * funkcije web servisa imenika.
 */
public class AAIUser {

	/** Korisnička oznaka (uid) u imeniku. */
	final String username;

	/** Lozinka u čistom obliku; u Base64 se pretvara tek kod poziva web servisa. */
	final String password;

	public AAIUser(final String username, final String password) {
		this.username = username;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}
