/*
 * Remote interface in which every operation returns void and delivers its results through JAX-RPC
 * holder parameters. The caller creates an IntHolder for status and StringHolders for outputs such
 * as result, message or code, passes them in, and reads each holder's value field after the call.
 * Inputs are plain strings: server or host, base DN, filter, attributes, user, password and
 * similar values. Transport or server failures arrive as RemoteException rather than through the
 * holders. The operations are grouped into LDAP searches, including a paged list and two
 * binary-attribute searches, a bind, attribute and user-object changes, and an XML validation call
 * that takes only the XML string.
 */
package isvu.util.aai.wstest;

/**
 * Holder order varies between operations and must be matched exactly. Most operations take status,
 * result, message, but ldapBinSearch and userBinSearch take status, code, result. ldapList takes a
 * cookie input and fills six holders in this order: status, totalCount, userList, processedCount,
 * cookies, code, where code is an IntHolder. Several adjacent StringHolder parameters share a
 * type, so swapping two of them, for example result and code in the binary searches, still
 * compiles but reads the wrong output.
 */
public interface AOSIServicePortType extends java.rmi.Remote {

    /**
     * Generic LDAP search
     */
    public void ldapSearch(java.lang.String host, java.lang.String basedn, java.lang.String filter, java.lang.String attributes, java.lang.String scope, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;

    /**
     * Specific LDAP search (returns user_list)
     */
    public void userSearch(java.lang.String ldapserver, java.lang.String basedn, java.lang.String filter, java.lang.String arguments, java.lang.String org, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;

    /**
     * Organization info
     */
    public void ldapOrgInfo(java.lang.String host, java.lang.String basedn, java.lang.String org, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;

    /**
     * Bind to a LDAP/AD/etc server
     */
    public void ldapBind(java.lang.String host, java.lang.String user, java.lang.String pass, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;

    /**
     * LDAP "pagable" search
     */
    public void ldapList(java.lang.String host, java.lang.String basedn, java.lang.String attributes, java.lang.String sortAttributes, java.lang.String filter, java.lang.String cookie, java.lang.String arguments, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.IntHolder totalCount, javax.xml.rpc.holders.StringHolder userList, javax.xml.rpc.holders.IntHolder processedCount, javax.xml.rpc.holders.StringHolder cookies, javax.xml.rpc.holders.IntHolder code) throws java.rmi.RemoteException;

    /**
     * Generic LDAP search for binary attribute (eg. jpegPhoto)
     */
    public void ldapBinSearch(java.lang.String server, java.lang.String base, java.lang.String filter, java.lang.String scope, java.lang.String binAttribute, java.lang.String value, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder code, javax.xml.rpc.holders.StringHolder result) throws java.rmi.RemoteException;

    /**
     * Specific LDAP search for binary attribute (eg. jpegPhoto)
     */
    public void userBinSearch(java.lang.String server, java.lang.String base, java.lang.String filter, java.lang.String userId, java.lang.String org, java.lang.String binAttribute, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder code, javax.xml.rpc.holders.StringHolder result) throws java.rmi.RemoteException;

    /**
     * Notifyd specific - add user attribute
     */
    public void userAddAttribute(java.lang.String server, java.lang.String base, java.lang.String url, java.lang.String qSql, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;

    /**
     * Generic AIR method - add LDAP attribute
     */
    public void ldapAddAttribute(java.lang.String ldapServer, java.lang.String user, java.lang.String password, java.lang.String airPassword, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;

    /**
     * Generic AIR method - delete LDAP attribute
     */
    public void ldapDeleteAttribute(java.lang.String ldapServer, java.lang.String user, java.lang.String password, java.lang.String airPassword, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;

    /**
     * Notifyd specific - delete user attribute
     */
    public void userDeleteAttribute(java.lang.String ldapServer, java.lang.String user, java.lang.String password, java.lang.String airPassword, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;

    /**
     * Generic AIR method - modify LDAP attribute
     */
    public void ldapModifyAttribute(java.lang.String ldapServer, java.lang.String user, java.lang.String password, java.lang.String airPassword, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;

    /**
     * Notifyd specific - modify user attribute
     */
    public void userModifyAttribute(java.lang.String ldapServer, java.lang.String user, java.lang.String password, java.lang.String qSql, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;

    /**
     * Generic AIR method - LDAP user object must exist
     */
    public void ldapUserExists(java.lang.String ldapServer, java.lang.String user, java.lang.String password, java.lang.String airPassword, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;

    /**
     * Generic AIR method - add LDAP user object
     */
    public void ldapAddUser(java.lang.String ldapServer, java.lang.String user, java.lang.String password, java.lang.String airPassword, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;

    /**
     * Notifyd method - add LDAP user object, or modify user attribute
     */
    public void ldapAddUserLE(java.lang.String ldapServer, java.lang.String user, java.lang.String password, java.lang.String airPassword, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;

    /**
     * Generic AIR method - delete LDAP user object
     */
    public void ldapDeleteUser(java.lang.String ldapServer, java.lang.String user, java.lang.String password, java.lang.String airPassword, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;

    /**
     * Validate XML
     */
    public void userValidateXML(java.lang.String xml, javax.xml.rpc.holders.IntHolder status, javax.xml.rpc.holders.StringHolder result, javax.xml.rpc.holders.StringHolder message) throws java.rmi.RemoteException;
}
