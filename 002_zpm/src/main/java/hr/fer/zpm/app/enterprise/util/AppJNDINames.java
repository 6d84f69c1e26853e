package hr.fer.zpm.app.enterprise.util;

/**
 * Opisuje imena kojima se imenuju resursi koji se nalaze u navedenoj JNDI
 * strukturi (za servlete).
 */

public interface AppJNDINames {

  public static final String MAILER_EJBHOME = "java:comp/env/" + "ejb/Mailer";

  public static final String MAIL_SESSION = "java:comp/env/" + "mail/MailSession";

  public static final String DEFAULT_MAIL_RECEIVER = "java:comp/env/" + "DefaultMailReceiver";

}
