/*
 * Stand-in for the user management service, a sign-in service outside this program that the
 * database property userManagementService.URL names. It takes the serialized ServiceRequest that
 * isvu.util.service.IsvuUserManagementClient posts and answers with a ServiceResponse, from a
 * small user store of its own kept in memory (login -> password). Commands answered:
 * ValidatePassword, ChangePassword, ResetPassword, AzvoResetPassword and
 * ResetPasswordToDefaultValue (the resets need a known admin login and password), AddUserInAd and
 * AddUserInAdWithDefaultPassword (a new account for the person, answered with the AdUser and its
 * login); any other command is answered as not performed.
 * It also stands in for the REST interface of the same service that
 * hr.pelveza.services3.client.Services3ClientImpl calls (HTTP Basic sign-in, from the same store):
 * POST /<application>/user (an AdUser as XML; a known user signs in), GET, PUT and DELETE of
 * /<application>/user/<login>/password (check with the user's own password; set to the body as
 * the user or a known user; set to the default password).
 * Manual run (serves http://localhost:<port>/services/services and http://localhost:<port>/<application>/,
 * port 18089 by default):
 *   java -cp <classpath> standin.usermanagement.UserManagementServer [port] [login=password ...]
 */
package standin.usermanagement;

import isvu.util.service.AdUser;
import isvu.util.service.ResetPasswordData;
import isvu.util.service.ServiceRequest;
import isvu.util.service.ServiceResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXB;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class UserManagementServer {

	public static final String PATH = "/services/services";
	public static final int DEFAULT_PORT = 18089;
	/** The password that ResetPasswordToDefaultValue gives. */
	public static final String DEFAULT_PASSWORD = "inicijalna1";

	/** Only the request classes and the java.lang types inside them are read. */
	private static final ObjectInputFilter FILTER =
			ObjectInputFilter.Config.createFilter("isvu.util.service.*;java.lang.*;!*");

	private final Map<String, String> users = new HashMap<>();
	/** the login of each person (oznakaOsobe) that got an account here */
	private final Map<String, String> persons = new HashMap<>();
	private final HttpServer server;

	/** Starts serving on localhost; port 0 takes a free port. */
	public UserManagementServer(int port, Map<String, String> users) throws IOException {
		this.users.putAll(users);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, this::handle);
		server.createContext("/", this::handleRest);
		server.start();
	}

	public String getURL() {
		return "http://localhost:" + server.getAddress().getPort() + PATH;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		ServiceResponse response = new ServiceResponse();
		try (ObjectInputStream in = new ObjectInputStream(exchange.getRequestBody())) {
			in.setObjectInputFilter(FILTER);
			answer((ServiceRequest) in.readObject(), response);
		} catch (IOException | ClassNotFoundException | RuntimeException e) {
			response.setMessage("Neispravan zahtjev: " + e);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(response);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.size());
		try (OutputStream body = exchange.getResponseBody()) {
			bytes.writeTo(body);
		}
	}

	private synchronized void answer(ServiceRequest request, ServiceResponse response) {
		String command = request.getCommand();
		if ("ValidatePassword".equals(command)) {
			AdUser user = (AdUser) request.getData();
			done(response, matches(user.getLogin(), user.getPassword()), null);
		} else if ("ChangePassword".equals(command)) {
			AdUser user = (AdUser) request.getData();
			boolean ok = matches(user.getLogin(), user.getPassword()) && user.getNewPassword() != null;
			if (ok) {
				users.put(user.getLogin(), user.getNewPassword());
			}
			done(response, ok, "Korisničko ime i/ili stara lozinka nije ispravna.");
		} else if ("ResetPassword".equals(command) || "AzvoResetPassword".equals(command)
				|| "ResetPasswordToDefaultValue".equals(command)) {
			ResetPasswordData data = (ResetPasswordData) request.getData();
			String newPassword = "ResetPasswordToDefaultValue".equals(command) ? DEFAULT_PASSWORD : data.getUserNewPassword();
			if (!matches(data.getAdminLogin(), data.getAdminPassword())) {
				done(response, false, "Administratorsko korisničko ime i/ili lozinka nije ispravna.");
			} else if (!users.containsKey(data.getUserLogin()) || newPassword == null) {
				done(response, false, "Korisnik " + data.getUserLogin() + " ne postoji ili nova lozinka nije zadana.");
			} else {
				users.put(data.getUserLogin(), newPassword);
				done(response, true, null);
			}
		} else if ("AddUserInAd".equals(command) || "AddUserInAdWithDefaultPassword".equals(command)) {
			AdUser user = (AdUser) request.getData();
			add(user, "AddUserInAd".equals(command) ? user.getPassword() : null);
			response.setServicePerformed(true);
			response.setData(user);
		} else {
			response.setMessage("Naredba " + command + " nije podržana.");
		}
	}

	/**
	 * Opens the person's account (the one opened before for the same person, else a new login from
	 * the name) with the password, or the default password when none is given; the user gets the
	 * login and the password.
	 */
	private void add(AdUser user, String password) {
		String login = user.getOznakaOsobe() == null ? null : persons.get(user.getOznakaOsobe());
		if (login == null && user.getLogin() != null && !user.getLogin().isEmpty()) {
			login = user.getLogin();
		}
		if (login == null) {
			String base = login(user.getIme(), user.getPrezime());
			login = base;
			for (int i = 2; users.containsKey(login); i++) {
				login = base + i;
			}
		}
		if (user.getOznakaOsobe() != null) {
			persons.put(user.getOznakaOsobe(), login);
		}
		user.setLogin(login);
		user.setPassword(password == null || password.isEmpty() ? DEFAULT_PASSWORD : password);
		users.put(login, user.getPassword());
	}

	/**
	 * A login made from the names: the first letter of the first name and the surname, without
	 * diacritics, đ as d, in lower case (the database stand-in's genLogin makes the same)
	 */
	public static String login(String ime, String prezime) {
		return initial(ime) + Normalizer.normalize(String.valueOf(prezime), Normalizer.Form.NFD)
				.replace("đ", "d").replace("Đ", "D").replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.ROOT);
	}

	private static String initial(String name) {
		String n = Normalizer.normalize(String.valueOf(name), Normalizer.Form.NFD).replace("đ", "d").replace("Đ", "D")
				.replaceAll("[^A-Za-z]", "");
		return n.isEmpty() ? "" : n.substring(0, 1).toLowerCase(Locale.ROOT);
	}

	/**
	 * The REST interface: /<application>/user and /<application>/user/<login>/password. A request
	 * without a known login and password is asked to sign in (401 with a Basic challenge).
	 */
	private void handleRest(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		String method = exchange.getRequestMethod();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		int status;
		synchronized (this) {
			String[] credentials = credentials(exchange);
			boolean signedIn = credentials != null && matches(credentials[0], credentials[1]);
			boolean user = path.length == 3 && path[2].equals("user");
			boolean password = path.length == 5 && path[2].equals("user") && path[4].equals("password");
			if (!user && !password) {
				status = HttpURLConnection.HTTP_NOT_FOUND;
			} else if (!signedIn) {
				exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"services3\"");
				status = HttpURLConnection.HTTP_UNAUTHORIZED;
			} else if (user && method.equals("POST")) {
				AdUser adUser = JAXB.unmarshal(new StringReader(body), AdUser.class);
				status = adUser.getLogin() != null && users.containsKey(adUser.getLogin()) ? HttpURLConnection.HTTP_CONFLICT : HttpURLConnection.HTTP_CREATED;
				if (status == HttpURLConnection.HTTP_CREATED) {
					add(adUser, adUser.getPassword());
				}
			} else if (!password) {
				status = HttpURLConnection.HTTP_BAD_METHOD;
			} else if (method.equals("GET")) {
				status = credentials[0].equals(path[3]) ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_FORBIDDEN;
			} else if (!users.containsKey(path[3])) {
				status = HttpURLConnection.HTTP_NOT_FOUND;
			} else if (method.equals("PUT") && !body.isEmpty()) {
				users.put(path[3], body);
				status = HttpURLConnection.HTTP_NO_CONTENT;
			} else if (method.equals("DELETE")) {
				users.put(path[3], DEFAULT_PASSWORD);
				status = HttpURLConnection.HTTP_NO_CONTENT;
			} else {
				status = HttpURLConnection.HTTP_BAD_REQUEST;
			}
		}
		exchange.sendResponseHeaders(status, -1);
		exchange.close();
	}

	/** the login and password of a Basic Authorization header, or null */
	private static String[] credentials(HttpExchange exchange) {
		String header = exchange.getRequestHeaders().getFirst("Authorization");
		if (header == null || !header.startsWith("Basic ")) {
			return null;
		}
		String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
		int colon = pair.indexOf(':');
		return colon < 0 ? null : new String[] {pair.substring(0, colon), pair.substring(colon + 1)};
	}

	private boolean matches(String login, String password) {
		return login != null && password != null && password.equals(users.get(login));
	}

	private static void done(ServiceResponse response, boolean ok, String message) {
		response.setServicePerformed(true);
		response.setData(Boolean.valueOf(ok));
		if (!ok) {
			response.setMessage(message);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		Map<String, String> users = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			users.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		UserManagementServer server = new UserManagementServer(port, users);
		System.out.println("Servis za upravljanje korisnicima: " + server.getURL() + ", korisnika: " + users.size());
	}

}
