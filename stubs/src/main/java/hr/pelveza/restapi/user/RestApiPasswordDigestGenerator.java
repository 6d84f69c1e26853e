/*
 * Stand-in for the REST API's password digest generator (outside code, not served), written from
 * its one caller, RestInfSustavMDFrame, which stores the result in serviceUser.passwordDigest.
 * The real format is unknown, so the format here is our own choice:
 *   Base64(salt) + "$" + Base64(SHA-256(salt + login + ":" + password))
 * with a random 16-byte salt and UTF-8 text. A REST server that checks such digests must use
 * the same format.
 */
package hr.pelveza.restapi.user;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

public class RestApiPasswordDigestGenerator {

	private static final SecureRandom random = new SecureRandom();

	public String getPasswordDigest(String login, String password) throws Exception {
		byte[] salt = new byte[16];
		random.nextBytes(salt);
		MessageDigest sha = MessageDigest.getInstance("SHA-256");
		sha.update(salt);
		sha.update((login + ":" + password).getBytes(StandardCharsets.UTF_8));
		Base64.Encoder b64 = Base64.getEncoder();
		return b64.encodeToString(salt) + "$" + b64.encodeToString(sha.digest());
	}

}
