/*
 * Checks the client's password operations against a user management server that is built afresh
 * for each test with one known user. A change given the wrong old password must throw and leave
 * the old password valid. A correct change must make the new password valid and the old one
 * invalid. A user added through addUser must log in with the password passed in its AdUser, and
 * not with another.
 */
package isvu.util.service;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.service.user.UserManagementClient;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.usermanagement.UserManagementServer;

class IsvuUserManagementClientTest {

	private UserManagementServer server;
	private final UserManagementClient client = new IsvuUserManagementClient();

	@BeforeEach
	void pokreni() throws Exception {
		// Each test gets its own server holding a single user, so a password changed in one test
		// is never seen by the other, and the address is always read back through getURL.
		server = new UserManagementServer(0, Map.of("tkorisnik", "stara7x"));
	}

	@AfterEach
	void zaustavi() {
		server.stop();
	}

	@Test
	void izmjenaLozinkeOdbijaPogresnuStaruLozinku() {
		String url = server.getURL();
		CustomException e = assertThrows(CustomException.class,
				() -> client.changePassword(url, "tkorisnik", "kriva9y", "nova5z"));
		assertTrue(e.getMessage().startsWith("Izmjena lozinke nije obavljena."), e.getMessage());
		assertDoesNotThrow(() -> client.validatePassword(url, "tkorisnik", "stara7x"));

		assertDoesNotThrow(() -> client.changePassword(url, "tkorisnik", "stara7x", "nova5z"));
		assertDoesNotThrow(() -> client.validatePassword(url, "tkorisnik", "nova5z"));
		assertThrows(CustomException.class, () -> client.validatePassword(url, "tkorisnik", "stara7x"));
	}

	@Test
	void korisnikKojegJeDodaoServisPrijavljujeSeSvojomLozinkom() throws Exception {
		String url = server.getURL();
		AdUser user = (AdUser) client.addUser(url,
				new AdUser("Ivan", "Horvat", "A0001", null, null, 1, "Ogledna ustanova", "omotnica3q"));
		// The expected login is the first name's initial followed by the surname, both in lower
		// case, as this assertion requires of the user that addUser returns.
		assertEquals("ihorvat", user.getLogin());
		assertDoesNotThrow(() -> client.validatePassword(url, "ihorvat", "omotnica3q"));
		assertThrows(CustomException.class, () -> client.validatePassword(url, "ihorvat", "inicijalna1"));
	}

}
