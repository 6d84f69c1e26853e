/*
 * Runs the user-service client over HTTP against a local server started on a free port with one
 * administrator account. It walks through adding a user, checking the password, changing it, and
 * then checking both the old and the new password.
 */
package hr.pelveza.services3.client;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import hr.fer.zpm.common.CustomException;

import isvu.util.service.AdUser;

import java.util.Map;

import org.junit.jupiter.api.Test;

import standin.usermanagement.UserManagementServer;

/**
 * The REST client of the user service against the stand-in on localhost: an administrator adds a
 * user with a password, the user signs in with it and changes it; the old password is refused.
 */
class Services3ClientImplTest {

	@Test
	void dodanKorisnikMijenjaLozinku() throws Exception {
		// Port 0 lets the server choose a free port, and stop in the finally block runs even when
		// an assertion fails.
		UserManagementServer server = new UserManagementServer(0, Map.of("admin", "admin5x"));
		try {
			// The port is cut out of the server's URL as the digits after the last colon that
			// digits and a slash follow, so "…:43121/…" gives 43121.
			int port = Integer.parseInt(server.getURL().replaceAll(".*:(\\d+)/.*", "$1"));
			Services3Client client = new Services3ClientImpl("localhost", port, "http", "services3");
			AdUser user = new AdUser("Ana", "Kovač", "A0002", "akovac", null, 1, "Ogledna ustanova", "pocetna4w");
			// The administrator's credentials authorise the addition, and the user's first
			// password travels inside the AdUser.
			client.addUserWithPassword(user, "admin", "admin5x");
			assertDoesNotThrow(() -> client.validatePassword("akovac", "pocetna4w"));
			client.changePassword("akovac", "pocetna4w", "nova8k");
			// A refused password shows up as a CustomException from validatePassword.
			assertThrows(CustomException.class, () -> client.validatePassword("akovac", "pocetna4w"));
			assertDoesNotThrow(() -> client.validatePassword("akovac", "nova8k"));
		} finally {
			server.stop();
		}
	}
}
