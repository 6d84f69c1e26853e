/*
 * Sends publication requests to an external HTTP service and turns its answers into
 * PublisherResponse objects. publish and checkResult only build a URL-encoded form body, and both
 * go through send. send posts the body, reads the key=value reply and turns a refusal into an
 * exception. So a caller only ever receives responses that are done or still in progress.
 */
package isvu.util;

import hr.fer.zpm.common.CustomException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Client of the publishing service that puts content of the information system on the web pages of
 * an institution. A publication names its topic and the parameters of what is published (one map
 * per item); the service answers with a PublisherResponse. A publication asked for asynchronously
 * comes back in work (status 2) with the identifier under which checkResult asks for its outcome.
 * <p>
 * The service's address is the system property isvu.publisher.url (default
 * http://localhost:18091/publisher). The requests are form posts to its paths /objava and
 * /provjera; the answer is a list of key=value lines (status, poruka, objavaId).
 */
public class Publisher {

	public static final String URL_PROPERTY = "isvu.publisher.url";

	public static final String DEFAULT_URL = "http://localhost:18091/publisher";

	/**
	 * Sends a publication (or the removal of an earlier one) to the service. The flag probno and
	 * the note are handed to the service as given.
	 */
	public static PublisherResponse publish(String login, List<Map<String, String>> params, String topic, boolean probno,
			boolean isRemoveRequest, String napomena, boolean async) throws CustomException {
		// Example body: login=ana&topic=t&probno=N&uklanjanje=N&async=D. napomena is left out when
		// it is null.
		StringBuilder body = new StringBuilder();
		add(body, "login", login);
		add(body, "topic", topic);
		add(body, "probno", probno ? "D" : "N");
		add(body, "uklanjanje", isRemoveRequest ? "D" : "N");
		add(body, "async", async ? "D" : "N");
		add(body, "napomena", napomena);
		addParams(body, params);
		return send("/objava", body.toString());
	}

	/**
	 * Asks the service for the outcome of the publication objavaId.
	 */
	public static PublisherResponse checkResult(String login, List<Map<String, String>> params, String objavaId)
			throws CustomException {
		StringBuilder body = new StringBuilder();
		add(body, "login", login);
		add(body, "objavaId", objavaId);
		addParams(body, params);
		return send("/provjera", body.toString());
	}

	/**
	 * The text that tells the user why a publication failed.
	 */
	public static String getErrorDescription(Exception e) {
		// A CustomException already has text meant for the user, so its message is shown as is; an
		// IOException is described as the service being unreachable.
		if (e instanceof CustomException) return e.getMessage();
		if (e instanceof IOException) return "Usluga objave nije dostupna (" + e.getMessage() + ").";
		return e.toString();
	}

	/**
	 * Each map is encoded as its own form string and then encoded again as the value of one
	 * repeated "param" field. For example, {a=1, b=2} becomes param=a%3D1%26b%3D2. The entries
	 * follow the map's iteration order.
	 */
	private static void addParams(StringBuilder body, List<Map<String, String>> params) {
		if (params == null) return;
		for (Map<String, String> param : params) {
			StringBuilder item = new StringBuilder();
			for (Iterator<Map.Entry<String, String>> i = param.entrySet().iterator(); i.hasNext();) {
				Map.Entry<String, String> e = i.next();
				add(item, e.getKey(), e.getValue());
			}
			add(body, "param", item.toString());
		}
	}

	private static void add(StringBuilder body, String name, String value) {
		// Null values are skipped entirely, so an optional field is absent from the request rather
		// than sent empty.
		if (value == null) return;
		if (body.length() > 0) body.append('&');
		body.append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=')
				.append(URLEncoder.encode(value, StandardCharsets.UTF_8));
	}

	/**
	 * Posts the request and reads the answer; a refused request becomes a CustomException with
	 * the service's message.
	 */
	private static PublisherResponse send(String path, String body) throws CustomException {
		Properties answer = new Properties();
		try {
			// The service address is read on every call, so changing the system property takes
			// effect on the next request.
			HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty(URL_PROPERTY, DEFAULT_URL) + path)
					.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new CustomException("Usluga objave javlja grešku " + conn.getResponseCode() + ".");
			}
			try (InputStream in = conn.getInputStream()) {
				// Properties.load parses the key=value lines of the reply, in UTF-8 as the reader
				// is told.
				answer.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			// IO failures, including a refused connection, become a CustomException whose text
			// comes from getErrorDescription.
			throw new CustomException(getErrorDescription(e));
		}
		// A reply without a status line counts as refused.
		int status = Integer.parseInt(answer.getProperty("status", String.valueOf(PublisherResponse.STATUS_ODBIJENO)));
		if (status == PublisherResponse.STATUS_ODBIJENO) {
			throw new CustomException(answer.getProperty("poruka", "Usluga objave je odbila zahtjev."));
		}
		return new PublisherResponse(status, answer.getProperty("poruka"), answer.getProperty("objavaId"));
	}
}
