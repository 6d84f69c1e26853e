/*
 * Remote interface: a client passes a datasource name and receives a DatabaseToolkit, or a
 * CustomException or RemoteException.
 */
package hr.fer.zpm.db.app.enterprise.ejb;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DatabaseToolkit;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface DbToolkitRemote extends EJBObject {

  public DatabaseToolkit getDatabaseToolkit(String datasource) throws CustomException, RemoteException;
}
