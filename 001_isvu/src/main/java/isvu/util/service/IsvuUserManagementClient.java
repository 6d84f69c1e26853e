/*
 * Sends user-management commands (adding users, changing, validating and resetting passwords) to a
 * remote service over HTTP. Each public operation packs its arguments into an AdUser or
 * ResetPasswordData object and wraps it with a command name in a ServiceRequest. It then hands the
 * request to service(), which POSTs it as a Java-serialized object and deserializes the
 * ServiceResponse that comes back. The operation checks isServicePerformed and, for the password
 * commands, a Boolean result, turning any failure into a CustomException. Transport and
 * deserialization errors also become CustomException through throwCustomException. Instances hold
 * no state besides the static logger, so one client can run any sequence of calls.
 */
package isvu.util.service;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.service.user.UserManagementClient;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.Logger;

/**
 * Client for the user management service. Every operation builds a
 * {@link ServiceRequest} with a command name and data, sends it as a
 * serialized object over HTTP POST to the given service URL and reads
 * back a serialized {@link ServiceResponse}.
 * 
 * <p>
 *  For example:
 * 
 * <pre>
 * UserManagementClient userManagementClient = new IsvuUserManagementClient();
 * .....
 * userManagementClient.addUser(serviceURL, userInfo);
 * .....
 * 
 * </pre>
 *  
 */
public class IsvuUserManagementClient extends UserManagementClient {
	
	/**
	 * Shared by all instances and by the static test methods; every debug call is guarded so its
	 * string concatenation is skipped when debug logging is off.
	 */
	private static Logger logger = Logger.getLogger(IsvuUserManagementClient.class);
	
	/**
	 * Adds user into ISVU and creates AD account(s) 
	 * 
	 * @param serviceURL URL of the service
	 * @param userInfo  User data about which we want to do work with
	 * 
	 * @return Data returned by the service. The exact object
	 * will depend on the implementation.
	 * 
	 * @throws CustomException If work is unsuccessful or result is not expected
	 */
	@Override
	public Object addUser(String serviceURL, Object userInfo) throws CustomException {

		if (logger.isDebugEnabled()) {
			logger.debug("Spajam se na URL: " + serviceURL);
		}
		
		ServiceRequest sReq = new ServiceRequest();
		ServiceResponse sRes = null;
		
		// The command name is the only thing that tells the service which operation to run; this
		// method and addUserWithDefaultPassword differ only in this string.
		sReq.setCommand("AddUserInAd");
		sReq.setData(userInfo);
		sRes = service(serviceURL, sReq);
		
		if (logger.isDebugEnabled()) {
			logger.debug("sRes.isServicePerformed() = " + sRes.isServicePerformed());
			logger.debug("sRes.getMessage() = " + sRes.getMessage());
			logger.debug("sRes.getData() = " + sRes.getData());
		}
		
		// A service-side failure carries its explanation in getMessage, which is appended to the
		// exception text. On success the data is returned as is, with no type check, unlike the
		// password methods, which expect a Boolean.
		if (!sRes.isServicePerformed()) {
			throw new CustomException("Kreiranje korisnika nije obavljeno.\n" + sRes.getMessage());
		}

		return sRes.getData();
	}
	
	/**
	 * Adds user into ISVU and creates AD account(s) but initial user password
	 * is not randomly selected but set to default value
	 * 
	 * @param serviceURL URL of the service
	 * @param userInfo  User data about which we want to do work with
	 * 
	 * @return Data returned by the service. The exact object
	 * will depend on the implementation.
	 */
	public Object addUserWithDefaultPassword(String serviceURL, Object userInfo) throws CustomException {

		if (logger.isDebugEnabled()) {
			logger.debug("Spajam se na URL: " + serviceURL);
		}
		
		ServiceRequest sReq = new ServiceRequest();
		ServiceResponse sRes = null;
		
		// Same flow as addUser; only the command name selects the default-password behaviour.
		sReq.setCommand("AddUserInAdWithDefaultPassword");
		sReq.setData(userInfo);
		sRes = service(serviceURL, sReq);
		
		if (logger.isDebugEnabled()) {
			logger.debug("sRes.isServicePerformed() = " + sRes.isServicePerformed());
			logger.debug("sRes.getMessage() = " + sRes.getMessage());
			logger.debug("sRes.getData() = " + sRes.getData());
		}
		
		if (!sRes.isServicePerformed()) {
			throw new CustomException("Kreiranje korisnika nije obavljeno.\n" + sRes.getMessage());
		}

		return sRes.getData();
	}
	
	/**
	 * Changes password
	 *  
	 * @param serviceURL URL of the service
	 * @param username Username for which we are changing password
 	 * @param oldPassword Old user password
	 * @param newPassword New user password
	 * 
	 * @throws CustomException If work is unsuccessful or result is not expected
	 */
	@Override
	public void changePassword(String serviceURL, 
			String username, 
			String oldPassword, 
			String newPassword) throws CustomException {
		
		if (logger.isDebugEnabled()) {
			logger.debug("Spajam se na URL: " + serviceURL);
		}
		
		ServiceRequest sReq = new ServiceRequest();
		ServiceResponse sRes = null;

		// The login and old password go in the regular login/password fields, and the new password
		// travels separately in newPassword on the same AdUser.
		AdUser user = new AdUser();
		user.setLogin(username);
		user.setPassword(oldPassword);
		user.setNewPassword(newPassword);

		sReq.setCommand("ChangePassword");
		sReq.setData(user);
		sRes = service(serviceURL, sReq);
		
		// There are two failure cases: the service ran but answered false, or it did not run at
		// all. Both throw the same message. Because of short-circuit evaluation, getData is cast
		// only when the service reports it ran, so in that case the server must send a non-null
		// Boolean.
		if (sRes.isServicePerformed() && !((Boolean)sRes.getData()).booleanValue()) {
			throw new CustomException("Izmjena lozinke nije obavljena.\n" + sRes.getMessage());
		} else if (!sRes.isServicePerformed()) {
			throw new CustomException("Izmjena lozinke nije obavljena.\n" + sRes.getMessage());
		}
		
	}
	
	@Override
	public void validatePassword(String serviceURL, 
			String username, 
			String password) throws CustomException {

		if (logger.isDebugEnabled()) {
			logger.debug("Spajam se na URL: " + serviceURL);
		}

		ServiceRequest sReq = new ServiceRequest();
		ServiceResponse sRes = null;
		
		AdUser user = new AdUser();
		user.setLogin(username);
		user.setPassword(password);
		
		sReq.setCommand("ValidatePassword");
		sReq.setData(user);
		sRes = service(serviceURL, sReq);
		
		// Unlike changePassword, a false answer here means the credentials were rejected, so the
		// server message is left out. A service that did not run gets its message appended.
		if (sRes.isServicePerformed() && !((Boolean)sRes.getData()).booleanValue()) {
			throw new CustomException("Korisničko ime i/ili lozinka nije ispravna.");
		} else if (!sRes.isServicePerformed()) {
			throw new CustomException("Provjera lozinke nije obavljena.\n" + sRes.getMessage());
		}
		
	}

	@Override
	public void resetPassword(String serviceURL, 
			String adminLogin, 
			String adminPassword, 
			String userLogin, 
			String userNewPassword) throws CustomException {

		if (logger.isDebugEnabled()) {
			logger.debug("Spajam se na URL: " + serviceURL);
		}
			
		ServiceRequest sReq = new ServiceRequest();
		ServiceResponse sRes = null;

		// The constructor takes adminLogin, adminPassword, userLogin, userNewPassword in that
		// order, which differs from the order of the fields it assigns.
		ResetPasswordData data = new ResetPasswordData(
				adminLogin, 
				adminPassword, 
				userLogin, 
				userNewPassword);
		
		sReq.setCommand("ResetPassword");
		sReq.setData(data);
		sRes = service(serviceURL, sReq);
		
		if (sRes.isServicePerformed() && !((Boolean)sRes.getData()).booleanValue()) {
			throw new CustomException("Postavljanje lozinke nije obavljena.\n" + sRes.getMessage());
		} else if (!sRes.isServicePerformed()) {
			throw new CustomException("Postavljanje lozinke nije obavljena.\n" + sRes.getMessage());
		}
		
	}

	
	/**
	 * Same as resetPassword, but it also sends a user object with the request under its own
	 * command name.
	 */
	public void azvoResetPassword(String serviceURL, 
			String adminLogin, 
			String adminPassword, 
			String userLogin, 
			String userNewPassword,
			Object user) throws CustomException {

		if (logger.isDebugEnabled()) {
			logger.debug("Spajam se na URL: " + serviceURL);
		}
			
		ServiceRequest sReq = new ServiceRequest();
		ServiceResponse sRes = null;

		ResetPasswordData data = new ResetPasswordData(
				adminLogin, 
				adminPassword, 
				userLogin, 
				userNewPassword);
		
		// The cast requires an AdUser (or null); any other type throws ClassCastException before
		// any network call is made.
		data.setUser((AdUser)user);
		
		sReq.setCommand("AzvoResetPassword");
		sReq.setData(data);
		sRes = service(serviceURL, sReq);
		
		if (sRes.isServicePerformed() && !((Boolean)sRes.getData()).booleanValue()) {
			throw new CustomException("Postavljanje lozinke nije obavljena.\n" + sRes.getMessage());
		} else if (!sRes.isServicePerformed()) {
			throw new CustomException("Postavljanje lozinke nije obavljena.\n" + sRes.getMessage());
		}
		
	}

	
	
	/**
	 * Reset password to default value
	 * 
	 * @throws CustomException If work is unsuccessful or result is not expected
	 */
	@Override
	public void resetPasswordToDefaultValue(String serviceURL, 
			String adminLogin, 
			String adminPassword, 
			String userLogin) throws CustomException {

		if (logger.isDebugEnabled()) {
			logger.debug("Spajam se na URL: " + serviceURL);
		}
			
		ServiceRequest sReq = new ServiceRequest();
		ServiceResponse sRes = null;

		// The three-argument constructor leaves userNewPassword and user null, so no new password
		// value is sent.
		ResetPasswordData data = new ResetPasswordData(
				adminLogin, 
				adminPassword, 
				userLogin);
		
		sReq.setCommand("ResetPasswordToDefaultValue");
		sReq.setData(data);
		sRes = service(serviceURL, sReq);
		
		if (sRes.isServicePerformed() && !((Boolean)sRes.getData()).booleanValue()) {
			throw new CustomException("Postavljanje lozinke na inicijalnu vrijednost nije obavljena.\n" 
					+ sRes.getMessage());
		} else if (!sRes.isServicePerformed()) {
			throw new CustomException("Postavljanje lozinke na inicijalnu vrijednost nije obavljena.\n" 
					+ sRes.getMessage());
		}
		
	}


	/**
	 * Private method that is used by all the methods in this class
	 * and it calls the Ad service to do the work
	 * 
	 * @param serviceURL URL on which service is
	 * @param sReq  Service request object
	 * 
	 * @return Object that holds result of service
	 * 
	 */
	private ServiceResponse service(String serviceURL, ServiceRequest sReq) throws CustomException {
		
		// initialize the return object
		ServiceResponse sRes = new ServiceResponse();
		
		// Steps must run in this order: configure the connection, write and close the request
		// body, and only then open the input stream, which triggers the exchange and waits for the
		// reply.
		try {
			
			// open the servlet by url
			URL servlet = new URL(serviceURL);
			HttpURLConnection servletConnection = (HttpURLConnection)servlet.openConnection();
	
			// define servlet connection parameters
			servletConnection.setRequestMethod("POST");
			// setDoOutput(true) is needed before getOutputStream can be used to send a request
			// body.
			servletConnection.setDoInput(true);
			servletConnection.setDoOutput(true);
			servletConnection.setUseCaches(false);
			servletConnection.setDefaultUseCaches(false);
			// The body is raw Java serialization rather than form data, hence the binary content
			// type.
			servletConnection.setRequestProperty("Content-Type", "application/octet-stream");
	
			// open stream for sending data to servlet and for 
			// receiving data from it
			ObjectOutputStream outputStreamToServlet = null;
			ObjectInputStream inputStreamFromServlet = null;
			// Constructing an ObjectOutputStream immediately writes the serialization stream
			// header to the connection.
			outputStreamToServlet = new ObjectOutputStream(servletConnection.getOutputStream());
	
			// send object to servlet
			outputStreamToServlet.writeObject(sReq);
			outputStreamToServlet.flush();
			// Closing the stream completes the request body before the response is requested
			// below.
			outputStreamToServlet.close();
	
			// receive the service response.
			inputStreamFromServlet = new ObjectInputStream(servletConnection.getInputStream());
			// The reply must be a serialized ServiceResponse whose class, and the class of any
			// data inside it, can be loaded here; otherwise ClassNotFoundException or
			// ClassCastException results.
			sRes = (ServiceResponse)inputStreamFromServlet.readObject();
		
		} catch(ClassNotFoundException ex) {
			// throwCustomException always throws, so the return below is reached only after a
			// response was read successfully.
			throwCustomException(sReq, ex);
		} catch(MalformedURLException ex) {
			throwCustomException(sReq, ex);
		} catch(IOException ex) {
			throwCustomException(sReq, ex);
		}
		
		return sRes;
		
	}

	/**
	 * Only the command name and the cause's message text are placed into the new exception.
	 */
	private void throwCustomException(ServiceRequest sReq, Exception ex) throws CustomException {
		throw new CustomException("Došlo je do pogreške kod izvođenja zahtjeva: "
				+ sReq.getCommand() 
				+ "\nOpis pogreške: " + ex.getMessage());
	}

	/* --------------------------------------
	 * ------ T E S T    M E T H O D S ------
	 * --------------------------------------
	 * Methods used for testing of client side service capabilities
	 * ------------------------------------------------------------- */

	public static void main(String[] args) {
		
		// main runs only the password-validation test against this URL; the other test helpers are
		// invoked only if called here.
		String host = "https://isvu.example/services/services";

		testValidatePassword("tkorisnik", "PASSWORD_PLACEHOLDER", host);
		
	}

	/**
	 * Builds an AdUser carrying extra fields (email, status, role, person mark) and submits it
	 * through the ordinary addUser command.
	 */
	private static void testAddAzvoUser(String host) {
		
		AdUser user = new AdUser("Test", "Korisnik", "TK001", "tkorisnik", 
				"0000000000000", new Integer(100466),
				"Primjer ustanove", "PASSWORD_PLACEHOLDER");
		user.setEmail("test.korisnik@mail.example");
		user.setStatus("AZVO_NOVI_WEB_KORISNIK");
		user.setUloga("AZVO_AUDITOR");
		user.setOznakaOsobe("HR");

		UserManagementClient manager = new IsvuUserManagementClient();
		
		// Each test helper logs the failure message at debug level, prints the stack trace and
		// does not rethrow, so main finishes normally even when the call fails.
		try {
			manager.addUser(host, user);
		} catch (CustomException ex) {
			if (logger.isDebugEnabled()) logger.debug(ex.getMessage());
			ex.printStackTrace();
		}
	}
	
	/**
	 * Same as testAddAzvoUser but without the extra fields, so only the constructor values are
	 * sent.
	 */
	private  static void testAddIsvuUser(String host) {
		
		AdUser user = new AdUser("Test", "Korisnik", "TK001", "tkorisnik", 
				"0000000000000", new Integer(100466),
				"Primjer ustanove", "PASSWORD_PLACEHOLDER");

		UserManagementClient manager = new IsvuUserManagementClient();
		
		try {
			manager.addUser(host, user);
		} catch (CustomException ex) {
			if (logger.isDebugEnabled()) logger.debug(ex.getMessage());
			ex.printStackTrace();
		}
	}

	private static void testValidatePassword(String login, String password, String host) {
		
		UserManagementClient manager = new IsvuUserManagementClient();
		
		try {
			manager.validatePassword(host, login, password);
		} catch (CustomException ex) {
			if (logger.isDebugEnabled()) logger.debug(ex.getMessage());
			ex.printStackTrace();
		}
		
	}

	private static void testChangePassword(String host, String oldPass, String newPass) {
		
		UserManagementClient manager = new IsvuUserManagementClient();
		
		try {
			manager.changePassword(host, "tkorisnik", oldPass, newPass);
		} catch (CustomException ex) {
			if (logger.isDebugEnabled()) logger.debug(ex.getMessage());
			ex.printStackTrace();
		}
	}

	private static void testResetPassword(String serviceURL, String adminLogin, String adminPassword, String userLogin, String userNewPassword) {
		
		UserManagementClient manager = new IsvuUserManagementClient();
		
		try {
			manager.resetPassword(serviceURL, adminLogin, adminPassword, userLogin, userNewPassword);
		} catch (CustomException ex) {
			if (logger.isDebugEnabled()) logger.debug(ex.getMessage());
			ex.printStackTrace();
		}
	}

	private static void testResetPasswordToDefaultValue(String serviceURL, String adminLogin, String adminPassword, String userLogin) {
		
		UserManagementClient manager = new IsvuUserManagementClient();
		
		try {
			manager.resetPasswordToDefaultValue(serviceURL, adminLogin, adminPassword, userLogin);
		} catch (CustomException ex) {
			if (logger.isDebugEnabled()) logger.debug(ex.getMessage());
			ex.printStackTrace();
		}
	}
	
}
