/*
 * Stand-in for the client of the AOSI proxy locator service (outside code, not served): the
 * service that gives, for an institution code or realm, the address of its AOSI directory
 * service. Port of that service; CpAosiFwsImplServiceLocator makes it.
 */
package hr.srce.cp.aosiproxy.aosifws;

import java.rmi.RemoteException;

public interface CpAosiFws {

	HlsidResponse HLSID(HlsidRequest request) throws ServiceException, RemoteException;

	HlsRealmResponse HLSRealm(HlsRealmRequest request) throws ServiceException, RemoteException;
}
