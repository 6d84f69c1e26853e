/*
 * Serializable carrier for the reset-password commands, holding admin credentials, the target
 * user's login, and optionally a new password and an AdUser. It is sent as the data of a
 * ServiceRequest.
 */
package isvu.util.service;

import java.io.Serializable;

public class ResetPasswordData implements Serializable {

	/**
	 * This must match the value in the class used by the service, or deserialization of the
	 * request fails.
	 */
	private static final long serialVersionUID = 4662502948083151730L;
	
	private String adminLogin;
	private String userLogin;
	private String adminPassword;
	private String userNewPassword;
	private AdUser user;
	
	public ResetPasswordData(
			String adminLogin, 
			String adminPassword, 
			String userLogin, 
			String userNewPassword) {
		
		this.adminLogin = adminLogin;
		this.userLogin = userLogin;
		this.adminPassword = adminPassword;
		this.userNewPassword = userNewPassword;
	}

	/**
	 * Used when the service picks the password itself, so userNewPassword and user stay null.
	 */
	public ResetPasswordData(
			String adminLogin, 
			String adminPassword, 
			String userLogin) {
		
		this.adminLogin = adminLogin;
		this.userLogin = userLogin;
		this.adminPassword = adminPassword;
	}
	
	public String getAdminLogin() {
		return adminLogin;
	}

	public String getUserLogin() {
		return userLogin;
	}

	public String getAdminPassword() {
		return adminPassword;
	}

	public String getUserNewPassword() {
		return userNewPassword;
	}

	public AdUser getUser() {
		return user;
	}

	/**
	 * Only the two logins are printed; both passwords and the user object are left out of the
	 * text.
	 */
	@Override
	public String toString() {

		StringBuffer buffer = new StringBuffer("ResetPasswordData[");
		buffer.append("adminLogin=");
		buffer.append(adminLogin);
		buffer.append(",userLogin=");
		buffer.append(userLogin);
		buffer.append("]");

		return buffer.toString();
	}

	public void setUserNewPassword(String userNewPassword) {
		this.userNewPassword = userNewPassword;
	}

	public void setUser(AdUser user) {
		this.user = user;
	}
	
}
