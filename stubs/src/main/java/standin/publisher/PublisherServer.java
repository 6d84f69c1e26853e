/*
 * Stand-in for the publishing service, a server outside this program that puts content of the
 * information system on the web pages of an institution (isvu.util.Publisher is its client).
 * It takes the form posts of Publisher at <path>/objava (a publication or a removal) and
 * <path>/provjera (the check of a publication's result) and answers with key=value lines
 * (status 0 done, 1 refused, 2 in work; poruka; objavaId). A publication is kept in memory and
 * shown as a plain page at <path>/objave/<id>. A publication without login or topic is refused,
 * and so is the check of an unknown publication. A publication asked for asynchronously is in
 * work at its first check and done at the next one.
 * Manual run (serves http://localhost:<port>/publisher, port 18091 by default, where the setting
 * isvu.publisher.url points by default):
 *   java -cp <classpath> standin.publisher.PublisherServer [port]
 */
package standin.publisher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class PublisherServer {

	public static final String PATH = "/publisher";
	public static final int DEFAULT_PORT = 18091;

	/** one publication: its topic, whether it removes, its items and how often it was checked */
	private static class Objava {
		String topic;
		boolean uklanjanje;
		boolean async;
		List<String> params = new ArrayList<>();
		int provjere;
	}

	private final Map<String, Objava> objave = new LinkedHashMap<>();
	private final HttpServer server;

	/** Starts serving on localhost; port 0 takes a free port. */
	public PublisherServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, this::handle);
		server.start();
	}

	public String getURL() {
		return "http://localhost:" + server.getAddress().getPort() + PATH;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		PublisherServer s = new PublisherServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
		System.out.println("Publishing service stand-in at " + s.getURL());
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(PATH.length());
		if (path.startsWith("/objave/")) {
			page(exchange, objave.get(path.substring("/objave/".length())));
			return;
		}
		Map<String, List<String>> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		Properties answer = new Properties();
		if (path.equals("/objava")) {
			objava(form, answer);
		} else if (path.equals("/provjera")) {
			provjera(form, answer);
		} else {
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
			exchange.close();
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		answer.store(new java.io.OutputStreamWriter(bytes, StandardCharsets.UTF_8), null);
		send(exchange, "text/plain; charset=UTF-8", bytes.toByteArray());
	}

	private void objava(Map<String, List<String>> form, Properties answer) {
		if (first(form, "login") == null || first(form, "topic") == null || first(form, "topic").isEmpty()) {
			answer.setProperty("status", "1");
			answer.setProperty("poruka", "Objava mora imati korisnika i temu.");
			return;
		}
		Objava o = new Objava();
		o.topic = first(form, "topic");
		o.uklanjanje = "D".equals(first(form, "uklanjanje"));
		o.async = "D".equals(first(form, "async"));
		if (form.containsKey("param")) o.params.addAll(form.get("param"));
		String id = String.valueOf(objave.size() + 1);
		objave.put(id, o);
		answer.setProperty("objavaId", id);
		answer.setProperty("status", o.async ? "2" : "0");
		answer.setProperty("poruka", o.async ? "Zahtjev je primljen." : getURL() + "/objave/" + id);
	}

	private void provjera(Map<String, List<String>> form, Properties answer) {
		String id = first(form, "objavaId");
		Objava o = id == null ? null : objave.get(id);
		if (o == null) {
			answer.setProperty("status", "1");
			answer.setProperty("poruka", "Nepoznata objava " + id + ".");
			return;
		}
		answer.setProperty("objavaId", id);
		if (o.async && o.provjere++ == 0) {
			answer.setProperty("status", "2");
			answer.setProperty("poruka", "Objava je u obradi.");
		} else {
			answer.setProperty("status", "0");
			answer.setProperty("poruka", getURL() + "/objave/" + id);
		}
	}

	private void page(HttpExchange exchange, Objava o) throws IOException {
		if (o == null) {
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
			exchange.close();
			return;
		}
		StringBuilder html = new StringBuilder("<html><body><h1>").append(escape(o.topic)).append("</h1>");
		html.append(o.uklanjanje ? "<p>Sadržaj je uklonjen.</p>" : "<ul>");
		if (!o.uklanjanje) {
			for (String p : o.params) html.append("<li>").append(escape(URLDecoder.decode(p.replace("&", ", "), StandardCharsets.UTF_8))).append("</li>");
			html.append("</ul>");
		}
		html.append("</body></html>");
		send(exchange, "text/html; charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
		try (OutputStream body = exchange.getResponseBody()) {
			body.write(bytes);
		}
	}

	private static Map<String, List<String>> form(String body) {
		Map<String, List<String>> form = new LinkedHashMap<>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			form.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
		}
		return form;
	}

	private static String first(Map<String, List<String>> form, String name) {
		List<String> values = form.get(name);
		return values == null ? null : values.get(0);
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
