package hr.fer.zpm.app.enterprise.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Opisuje home interface za MailerEJB komponentu.
 */

public interface MailerHome extends EJBHome {

  public MailerRemote create() throws RemoteException, CreateException;

}
