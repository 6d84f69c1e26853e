package isvu.util.aai.ws;

import javax.xml.rpc.holders.ByteArrayHolder;
import javax.xml.rpc.holders.IntHolder;

/**
 * Remote operations return through holders: status is an integer, and result, message or code come
 * back as byte arrays to be decoded by the caller.
 */
public interface AOSIServicePortType extends java.rmi.Remote {

    /**
     * Generic LDAP search
     */
    public void ldapSearch(String host, String basedn, String filter, String attributes, String scope, IntHolder status, ByteArrayHolder result, ByteArrayHolder message) throws java.rmi.RemoteException;

    /**
     * j_quickfind-like LDAP search (returns user_list)
     */
    public void userSearch(String ldapserver, String basedn, String filter, String arguments, String org, IntHolder status, ByteArrayHolder result, ByteArrayHolder message) throws java.rmi.RemoteException;

    /**
     * Organization info
     */
    public void ldapOrgInfo(String host, String basedn, String org, IntHolder status, ByteArrayHolder result, ByteArrayHolder message) throws java.rmi.RemoteException;

    /**
     * Bind to a LDAP/AD/etc server
     */
    public void ldapBind(String host, String user, String pass, IntHolder status, ByteArrayHolder result, IntHolder code) throws java.rmi.RemoteException;

    /**
     * LDAP "pagable" search
     */
    public void ldapList(String host, String basedn, String attributes, String sortAttributes, String filter, String cookie, String arguments, IntHolder status, IntHolder totalCount, ByteArrayHolder userList, IntHolder processedCount, ByteArrayHolder cookies, IntHolder code) throws java.rmi.RemoteException;

    /**
     * Generic LDAP search for binary attribute (eg. jpegPhoto)
     */
    public void ldapBinSearch(String server, String base, String filter, String scope, String binAttribute, String value, IntHolder status, ByteArrayHolder code, ByteArrayHolder result) throws java.rmi.RemoteException;

    /**
     * j_quickfind-like LDAP search for binary attribute (eg. jpegPhoto)
     */
    public void userBinSearch(String server, String base, String filter, String userId, String org, String binAttribute, IntHolder status, ByteArrayHolder code, ByteArrayHolder result) throws java.rmi.RemoteException;

    /**
     * Notifyd method - add user attribute
     */
    public void userAddAttribute(String server, String base, String url, String qSql, IntHolder status, ByteArrayHolder result, ByteArrayHolder message) throws java.rmi.RemoteException;

    /**
     * Generic AIR method - add LDAP attribute
     */
    public void ldapAddAttribute(String ldapServer, String user, String password, String airPassword, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException;

    /**
     * Generic AIR method - delete LDAP attribute
     */
    public void ldapDeleteAttribute(String ldapServer, String user, String password, String airPassword, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException;

    /**
     * Notifyd method - delete user attribute
     */
    public void userDeleteAttribute(String ldapServer, String user, String password, String qSql, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException;

    /**
     * Generic AIR method - modify LDAP attribute
     */
    public void ldapModifyAttribute(String ldapServer, String user, String password, String airPassword, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException;

    /**
     * Notifyd method - modify user attribute
     */
    public void userModifyAttribute(String ldapServer, String user, String password, String qSql, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException;

    /**
     * Generic AIR method - LDAP user object must exist
     */
    public void ldapUserExists(String ldapServer, String user, String password, String airPassword, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException;

    /**
     * Generic AIR method - add LDAP user object
     */
    public void ldapAddUser(String ldapServer, String user, String password, String airPassword, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException;

    /**
     * Notifyd method - add LDAP user object, or modify user attribute
     */
    public void ldapAddUserLE(String ldapServer, String user, String password, String airPassword, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException;

    /**
     * Generic AIR method - delete LDAP user object
     */
    public void ldapDeleteUser(String ldapServer, String user, String password, String airPassword, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException;
}
