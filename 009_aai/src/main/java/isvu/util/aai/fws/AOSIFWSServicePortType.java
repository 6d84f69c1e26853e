package isvu.util.aai.fws;

import javax.xml.rpc.holders.ByteArrayHolder;
import javax.xml.rpc.holders.IntHolder;

/**
 * The FWS locator of AOSI directory services: for an institution, given by its code or by its
 * realm, it returns the address of the institution's AOSI service. Texts come back as byte arrays;
 * code 0 means the lookup succeeded, otherwise error says why.
 */
public interface AOSIFWSServicePortType extends java.rmi.Remote {

    /**
     * Lookup by institution code
     */
    public void HLSID(int mbr, ByteArrayHolder wsdl, ByteArrayHolder aosi_service, IntHolder aosi_status, ByteArrayHolder base_dn, IntHolder code, ByteArrayHolder error, ByteArrayHolder last_checked, ByteArrayHolder realm) throws java.rmi.RemoteException;

    /**
     * Lookup by realm
     */
    public void HLSRealm(String realm, ByteArrayHolder wsdl, ByteArrayHolder aosi_service, IntHolder aosi_status, ByteArrayHolder base_dn, IntHolder code, ByteArrayHolder error, ByteArrayHolder last_checked) throws java.rmi.RemoteException;
}
