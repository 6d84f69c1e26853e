/*
 * Sends an EMailMessage either directly over a JavaMail Session or by posting the serialized
 * object to a remote servlet. The sendMail overloads all lead to the five-argument version, which
 * fills a MimeMessage from the message's subject and HTML body, logs a preview at debug level, and
 * hands it to Transport. sendMailThruServlet writes the object and reads one object back. It turns
 * a CustomException reply, or any I/O, class-loading or reflection failure, into a thrown
 * CustomException.
 */
package hr.fer.zpm.service.email;

import hr.fer.zpm.common.CustomException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.Provider;
import java.security.Security;
import java.util.Date;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;

/**
 * <p><b>Naziv:</b>Mailer</p>
 */
public class Mailer {
  
  private static Logger logger = Logger.getLogger(Mailer.class);
  
  protected Mailer() {
  }

  public static void sendMail(Session session, EMailMessage eMess) throws MessagingException {
    // Addresses the mail to eMess's emailReceiver, stamps it with the current time and labels the
    // body as plain text in ISO-8859-2.
    sendMail(session, eMess, new Date(), "text/plain;charset=\"iso-8859-2\"", eMess.getEmailReceiver());
  }

  public static void sendMail(Session session, EMailMessage eMess, String receiver) throws MessagingException {
    sendMail(session, eMess, new Date(), "text/plain;charset=\"iso-8859-2\"", receiver);
  }

  public static void sendMail(Session session, EMailMessage eMess, Date date, String contentType, String receiver) throws MessagingException {

    MimeMessage msg = new MimeMessage(session);
    // Called with no argument, setFrom takes the From address from the Session's settings, not
    // from eMess.getSender().
    msg.setFrom();

    // Parsing is non-strict, and a comma-separated list yields several TO recipients.
    msg.setRecipients(Message.RecipientType.TO,
                      InternetAddress.parse(receiver, false));

    msg.setSubject(eMess.getSubject());
    // The body is always htmlContents, never the plain content field; contentType only decides how
    // it is labelled.
    msg.setContent(eMess.getHtmlContents(), contentType);

    msg.setHeader("X-Mailer", "JavaMailer");
    msg.setSentDate(date);

    if(logger.isDebugEnabled()) {
      logger.debug("*** Slanje emaila ***");
      logger.debug("To     : " + receiver);
      logger.debug("Subject: " + eMess.getSubject());
      // A body longer than 200 characters is logged as its first 200 characters followed by "...".
      logger.debug("Body   : " + (eMess.getHtmlContents().length() > 200 ? eMess.getHtmlContents().substring(0, 200)+"..." : eMess.getHtmlContents()));
    }
    
    // A delivery failure reaches the caller as the MessagingException this method declares.
    Transport.send(msg);
  }
  
  public static void sendMailThruServlet(String servletURL,
      EMailMessage message) throws CustomException {
    ObjectOutputStream outputStreamToServlet = null;
    ObjectInputStream inputStreamFromServlet = null;
    try {
      System.setProperty("java.protocol.handler.pkgs",
          "com.sun.net.ssl.internal.www.protocol");
      // The SSL provider is registered only when no provider named SunJSSE is installed, so
      // repeated calls add it at most once.
      Class clsFactory =
        Class.forName("com.sun.net.ssl.internal.ssl.Provider");
      if (clsFactory != null
          && Security.getProvider("SunJSSE") == null) {
        Security.addProvider((Provider) clsFactory
            .newInstance());
      }
      URL servlet = new URL(servletURL);
      URLConnection servletConnection = servlet.openConnection();
      servletConnection.setDoInput(true);
      servletConnection.setDoOutput(true);
      servletConnection.setUseCaches(false);
      servletConnection.setDefaultUseCaches(false);
      servletConnection.setRequestProperty("Content-Type",
          "application/octet-stream");
      // Send message object to servlet
      outputStreamToServlet = new ObjectOutputStream(
          servletConnection.getOutputStream());
      // The request body is the Java-serialized message. The output is flushed and closed before
      // getInputStream is called to read the servlet's reply.
      outputStreamToServlet.writeObject(message);
      outputStreamToServlet.flush();
      outputStreamToServlet.close();
      // Read response from servlet
      inputStreamFromServlet = new ObjectInputStream(
          servletConnection.getInputStream());
      Object poruka = inputStreamFromServlet.readObject();
      inputStreamFromServlet.close();
      // Any reply other than a CustomException counts as success. A CustomException reply is
      // wrapped, with the servlet's exception attached as the next one.
      if (poruka instanceof CustomException) {
        CustomException ce = new CustomException("MailerServlet exception");
        ce.setNextException((CustomException) poruka);
        throw ce;
      }
    } catch (IOException e) {
      // Every checked failure is wrapped in the same way, with the original exception attached as
      // the next exception.
      CustomException ce = new CustomException("Mailer.sendMailThruServlet exception");
      ce.setNextException(e);
      throw ce;
    } catch (ClassNotFoundException e) {
      CustomException ce = new CustomException("Mailer.sendMailThruServlet exception");
      ce.setNextException(e);
      throw ce;
    } catch (IllegalAccessException e) {
      CustomException ce = new CustomException("Mailer.sendMailThruServlet exception");
      ce.setNextException(e);
      throw ce;
    } catch (InstantiationException e) {
      CustomException ce = new CustomException("Mailer.sendMailThruServlet exception");
      ce.setNextException(e);
      throw ce;
    }
  }
}
