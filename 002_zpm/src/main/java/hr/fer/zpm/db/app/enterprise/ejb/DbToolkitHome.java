/*
 * Home interface whose create call yields a DbToolkitRemote or fails with RemoteException or
 * CreateException.
 */
package hr.fer.zpm.db.app.enterprise.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DbToolkitHome extends EJBHome {
  DbToolkitRemote create() throws RemoteException, CreateException;
}
