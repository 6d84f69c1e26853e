package hr.fer.zpm.app.enterprise.ejb;

import hr.fer.zpm.app.enterprise.util.AppJNDINames;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.service.email.EMailMessage;
import hr.fer.zpm.service.email.Mailer;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.mail.Session;
import javax.naming.InitialContext;

/**
 * Predstavlja jednostavnu implementaciju MailerEJB komponente kao stateless
 * session bean.
 */

public class MailerBean implements SessionBean {

  private String defaultReceiver;

  // Create metode

  public void ejbCreate() throws CreateException {}

  // Remote interface metode

  /**
   * Šalje poruku elektroničkom poštom.
   * @param eMess poruka koja se šalje elektroničkom poštom.
   * @throws CustomException Greška u postupku slanja.
   */
  public void sendMail(EMailMessage eMess) throws CustomException {
    try {
      InitialContext ic = new InitialContext();
      Session session = (Session)ic.lookup(AppJNDINames.MAIL_SESSION);
      if (defaultReceiver == null) {
        try {
          defaultReceiver = (String)ic.lookup(AppJNDINames.DEFAULT_MAIL_RECEIVER);
        } catch (Exception e) {} finally {
          if (defaultReceiver == null) {
            defaultReceiver = "";
          }
        }
      }
      String receiver = "";
      if (defaultReceiver.equals("")) {
        receiver = eMess.getEmailReceiver();
      } else {
        receiver = defaultReceiver;
      }
      Mailer.sendMail(session, eMess, receiver);
    } catch (Exception ex) {
      ex.printStackTrace();
      throw new CustomException(ex.getMessage());
    }
  }

  // Znakoviti metodi u stateless session EJB-u

  public void ejbRemove() {}

  public void ejbActivate() {}

  public void ejbPassivate() {}

  public void setSessionContext(SessionContext sc) {}

}
