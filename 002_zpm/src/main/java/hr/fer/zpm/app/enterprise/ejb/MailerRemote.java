package hr.fer.zpm.app.enterprise.ejb;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.service.email.EMailMessage;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Opisuje remote interface za komponentu MailerEJB.
 */

public interface MailerRemote extends EJBObject {

  /**
   * Šalje poruku elektroničkom poštom.
   * @param eMess poruka koja se šalje elektroničkom poštom.
   * @throws RemoteException greška pri udaljenom pozivu.
   * @throws CustomException Greška u postupku slanja.
   */
  public void sendMail(EMailMessage eMess) throws RemoteException, CustomException;

}
