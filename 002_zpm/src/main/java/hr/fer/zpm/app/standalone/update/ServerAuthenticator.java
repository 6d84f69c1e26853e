/*
 * Hands a fixed user name and password to java.net's authentication callback, so every challenged
 * connection gets the same pair while this authenticator is the installed default.
 */
package hr.fer.zpm.app.standalone.update;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Daje korisnicko ime i lozinku za pristup serveru s komponentama aplikacije.
 */
public class ServerAuthenticator extends Authenticator {

	private String user;
	private String password;

	public ServerAuthenticator(String user, String password) {
		this.user = user;
		this.password = password;
	}

	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(user, password.toCharArray());
	}
}
