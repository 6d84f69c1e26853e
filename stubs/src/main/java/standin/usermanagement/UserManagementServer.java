/*
 * Stand-in for the user management service, a sign-in service outside this program that the
 * database property userManagementService.URL names. It takes the serialized ServiceRequest that
 * isvu.util.service.IsvuUserManagementClient posts and answers with a ServiceResponse, from a
 * small user store of its own kept in memory (login -> password). Commands answered:
 * ValidatePassword, ChangePassword, ResetPassword, AzvoResetPassword and
 * ResetPasswordToDefaultValue (the resets need a known admin login and password); any other
 * command is answered as not performed.
 * Manual run (serves http://localhost:<port>/services/services, port 18089 by default):
 *   java -cp <classpath> standin.usermanagement.UserManagementServer [port] [login=password ...]
 */
package standin.usermanagement;

import isvu.util.service.AdUser;
import isvu.util.service.ResetPasswordData;
import isvu.util.service.ServiceRequest;
import isvu.util.service.ServiceResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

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
	private final HttpServer server;

	/** Starts serving on localhost; port 0 takes a free port. */
	public UserManagementServer(int port, Map<String, String> users) throws IOException {
		this.users.putAll(users);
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
		exchange.sendResponseHeaders(200, bytes.size());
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
		} else {
			response.setMessage("Naredba " + command + " nije podržana.");
		}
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
