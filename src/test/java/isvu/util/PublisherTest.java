/*
 * Checks Publisher against a local publishing server that each test starts fresh and reaches
 * through the Publisher.URL_PROPERTY system property. One test covers a synchronous publication,
 * an asynchronous one polled with checkResult until it finishes, and a request rejected for an
 * empty topic. The setup and teardown methods form a pair, so no test sees a server or URL left
 * behind by another.
 */
package isvu.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.common.CustomException;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.publisher.PublisherServer;

class PublisherTest {

	private PublisherServer server;

	@BeforeEach
	void pokreni() throws Exception {
		// Port 0 asks for any free port; getURL reports the address that was actually bound.
		server = new PublisherServer(0);
		System.setProperty(Publisher.URL_PROPERTY, server.getURL());
	}

	@AfterEach
	void zaustavi() {
		server.stop();
		System.clearProperty(Publisher.URL_PROPERTY);
	}

	@Test
	void objavaStizeDoUslugeIRezultatSeVraca() throws Exception {
		List<Map<String, String>> params = List.of(Map.of("sifPred", "1234", "akGodina", "2024"));

		// With the last argument false the call is synchronous: status 0, and the message is a URL
		// whose page echoes the topic and the parameters.
		PublisherResponse sync = Publisher.publish("ana", params, "raspored", false, false, null, false);
		assertEquals(0, sync.getResultStatus());
		try (InputStream in = new URL(sync.getMessage()).openStream()) {
			String stranica = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(stranica.contains("raspored") && stranica.contains("sifPred=1234"), stranica);
		}

		PublisherResponse async = Publisher.publish("ana", params, "raspored", false, false, null, true);
		// With the last argument true the call returns at once with status 2. The first
		// checkResult still reports 2, and only the second reports 0 together with a URL on the
		// same server.
		assertEquals(2, async.getResultStatus());
		assertEquals(2, Publisher.checkResult("ana", params, async.getObjavaId()).getResultStatus());
		PublisherResponse gotovo = Publisher.checkResult("ana", params, async.getObjavaId());
		assertEquals(0, gotovo.getResultStatus());
		assertTrue(gotovo.getMessage().startsWith(server.getURL()), gotovo.getMessage());

		CustomException odbijeno = assertThrows(CustomException.class,
				() -> Publisher.publish("ana", params, "", false, false, null, false));
		assertEquals("Objava mora imati korisnika i temu.", Publisher.getErrorDescription(odbijeno));
	}
}
