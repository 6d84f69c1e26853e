/*
 * Client side of the AOSI directory service over Apache Axis. The static block registers in
 * _operations, for each operation, its string inputs and its typed outputs. Each public method
 * hands its arguments to _invoke, which builds a Call through createCall, configures and sends it,
 * and returns the reply map. The method then copies each value into its holder through _int or
 * _bytes. The nine operations that take four strings and reply with status, result and a
 * byte-array code all go through _air.
 */
package isvu.util.aai.ws;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ByteArrayHolder;
import javax.xml.rpc.holders.IntHolder;

/**
 * Axis stub of the port: every operation is an rpc/encoded call in namespace urn:AOSI with
 * SOAPAction "urn:AOSI#operation"; the arguments go out in the order of the port type and the
 * holders are filled from the reply parameters of the same names.
 */
public class AOSIServiceBindingStub extends org.apache.axis.client.Stub implements AOSIServicePortType {

    /**
     * Namespace of every operation name and prefix of every SOAPAction.
     */
    private static final String NAMESPACE = "urn:AOSI";

    /**
     * XML Schema namespace used for every parameter type.
     */
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /**
     * Shared by all instances and keyed by operation name. _invoke looks each call's description
     * up here.
     */
    static java.util.Map _operations = new java.util.HashMap();

    static {
        // Reply of status, result and message, used by ldapSearch, userSearch, ldapOrgInfo and
        // userAddAttribute.
        String[] b = new String[] {"status:int", "result:base64Binary", "message:base64Binary"};
        // Reply of status, result and code, with code as bytes. All nine operations routed through
        // _air use it.
        String[] c = new String[] {"status:int", "result:base64Binary", "code:base64Binary"};
        // Inputs of the seven operations that end in airPassword. userDeleteAttribute and
        // userModifyAttribute use the same first three names and qSql last.
        String[] air = new String[] {"ldapServer", "user", "password", "airPassword"};
        _addOperation("ldapSearch", new String[] {"host", "basedn", "filter", "attributes", "scope"}, b);
        _addOperation("userSearch", new String[] {"ldapserver", "basedn", "filter", "arguments", "org"}, b);
        _addOperation("ldapOrgInfo", new String[] {"host", "basedn", "org"}, b);
        // ldapBind's code is an int, unlike reply c, so it keeps its own output list and its own
        // method rather than going through _air.
        _addOperation("ldapBind", new String[] {"host", "user", "pass"}, new String[] {"status:int", "result:base64Binary", "code:int"});
        // ldapList has the longest signature, seven inputs and six outputs, and its reply mixes
        // four ints with two byte arrays.
        _addOperation("ldapList", new String[] {"host", "basedn", "attributes", "sortAttributes", "filter", "cookie", "arguments"},
                new String[] {"status:int", "totalCount:int", "userList:base64Binary", "processedCount:int", "cookies:base64Binary", "code:int"});
        // Both binary searches return code as bytes and list it before result.
        _addOperation("ldapBinSearch", new String[] {"server", "base", "filter", "scope", "binAttribute", "value"},
                new String[] {"status:int", "code:base64Binary", "result:base64Binary"});
        _addOperation("userBinSearch", new String[] {"server", "base", "filter", "userId", "org", "binAttribute"},
                new String[] {"status:int", "code:base64Binary", "result:base64Binary"});
        _addOperation("userAddAttribute", new String[] {"server", "base", "url", "qSql"}, b);
        _addOperation("ldapAddAttribute", air, c);
        _addOperation("ldapDeleteAttribute", air, c);
        _addOperation("userDeleteAttribute", new String[] {"ldapServer", "user", "password", "qSql"}, c);
        _addOperation("ldapModifyAttribute", air, c);
        _addOperation("userModifyAttribute", new String[] {"ldapServer", "user", "password", "qSql"}, c);
        _addOperation("ldapUserExists", air, c);
        _addOperation("ldapAddUser", air, c);
        _addOperation("ldapAddUserLE", air, c);
        _addOperation("ldapDeleteUser", air, c);
    }

    /**
     * @param inputs names of the string arguments
     * @param outputs "name:type" of the reply parameters, type int or base64Binary
     */
    private static void _addOperation(String name, String[] inputs, String[] outputs) {
        // Every input is declared xsd:string with String.class, so every argument a public method
        // passes is a String.
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName(name);
        for (int i = 0; i < inputs.length; i++) {
            oper.addParameter(new org.apache.axis.description.ParameterDesc(new QName("", inputs[i]),
                    org.apache.axis.description.ParameterDesc.IN, new QName(XSD, "string"), String.class, false, false));
        }
        for (int i = 0; i < outputs.length; i++) {
            // For example, totalCount:int gives name totalCount with int.class, and
            // userList:base64Binary gives userList with byte[].class. Any type other than int maps
            // to byte[].
            String[] p = outputs[i].split(":");
            Class type = "int".equals(p[1]) ? int.class : byte[].class;
            oper.addParameter(new org.apache.axis.description.ParameterDesc(new QName("", p[0]),
                    org.apache.axis.description.ParameterDesc.OUT, new QName(XSD, p[1]), type, false, false));
        }
        // Void return; all results come through the OUT parameters.
        oper.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations.put(name, oper);
    }

    /**
     * Runs the service constructor first, then stores the endpoint that createCall copies onto
     * each Call and that _invoke checks.
     */
    public AOSIServiceBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        this(service);
        super.cachedEndpoint = endpointURL;
    }

    public AOSIServiceBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // A null service gets a fresh Axis Service. A non-null one must be an Axis client Service,
        // because the cast below throws ClassCastException otherwise.
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            super.service = service;
        }
        ((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
    }

    /**
     * Builds a new Call per request and copies onto it only the stub settings that were set, plus
     * every cached property. Any failure comes back as an AxisFault that keeps the cause.
     */
    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            org.apache.axis.client.Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            return _call;
        }
        catch (java.lang.Throwable _t) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Sends one operation and returns its reply parameters by name.
     */
    private java.util.Map _invoke(String operation, Object[] arguments) throws java.rmi.RemoteException {
        // Checked before any Call is built, so no request is prepared without an address.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // The description is found by the exact name each public method passes, which must match a
        // name in the static block.
        _call.setOperation((org.apache.axis.description.OperationDesc) _operations.get(operation));
        _call.setUseSOAPAction(true);
        // For example, ldapBind gets the SOAPAction urn:AOSI#ldapBind.
        _call.setSOAPActionURI(NAMESPACE + "#" + operation);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new QName(NAMESPACE, operation));

        setRequestHeaders(_call);
        setAttachments(_call);
        // Axis matches the arguments to the IN parameters by position, so each array must follow
        // the input order registered for its operation.
        java.lang.Object _resp = _call.invoke(arguments);
        // A RemoteException returned as the result is rethrown instead of being read as a reply.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        extractAttachments(_call);
        // The reply map is keyed by QName with an empty namespace, the same form _int and _bytes
        // look up.
        return _call.getOutputParams();
    }

    private static int _int(java.util.Map output, String name) {
        // Converts the named reply value to Integer with JavaUtils.convert, then unboxes it.
        return ((Integer) org.apache.axis.utils.JavaUtils.convert(output.get(new QName("", name)), Integer.class)).intValue();
    }

    private static byte[] _bytes(java.util.Map output, String name) {
        // Converts the named reply value to byte[]; the text is left undecoded.
        return (byte[]) org.apache.axis.utils.JavaUtils.convert(output.get(new QName("", name)), byte[].class);
    }

    public void ldapSearch(String host, String basedn, String filter, String attributes, String scope, IntHolder status, ByteArrayHolder result, ByteArrayHolder message) throws java.rmi.RemoteException {
        java.util.Map _output = _invoke("ldapSearch", new Object[] {host, basedn, filter, attributes, scope});
        // Reply b: status as int, result and message as bytes.
        status.value = _int(_output, "status");
        result.value = _bytes(_output, "result");
        message.value = _bytes(_output, "message");
    }

    public void userSearch(String ldapserver, String basedn, String filter, String arguments, String org, IntHolder status, ByteArrayHolder result, ByteArrayHolder message) throws java.rmi.RemoteException {
        java.util.Map _output = _invoke("userSearch", new Object[] {ldapserver, basedn, filter, arguments, org});
        status.value = _int(_output, "status");
        result.value = _bytes(_output, "result");
        message.value = _bytes(_output, "message");
    }

    public void ldapOrgInfo(String host, String basedn, String org, IntHolder status, ByteArrayHolder result, ByteArrayHolder message) throws java.rmi.RemoteException {
        java.util.Map _output = _invoke("ldapOrgInfo", new Object[] {host, basedn, org});
        status.value = _int(_output, "status");
        result.value = _bytes(_output, "result");
        message.value = _bytes(_output, "message");
    }

    public void ldapBind(String host, String user, String pass, IntHolder status, ByteArrayHolder result, IntHolder code) throws java.rmi.RemoteException {
        java.util.Map _output = _invoke("ldapBind", new Object[] {host, user, pass});
        status.value = _int(_output, "status");
        result.value = _bytes(_output, "result");
        // code is read with _int here, matching the int type registered for ldapBind.
        code.value = _int(_output, "code");
    }

    public void ldapList(String host, String basedn, String attributes, String sortAttributes, String filter, String cookie, String arguments, IntHolder status, IntHolder totalCount, ByteArrayHolder userList, IntHolder processedCount, ByteArrayHolder cookies, IntHolder code) throws java.rmi.RemoteException {
        java.util.Map _output = _invoke("ldapList", new Object[] {host, basedn, attributes, sortAttributes, filter, cookie, arguments});
        status.value = _int(_output, "status");
        totalCount.value = _int(_output, "totalCount");
        userList.value = _bytes(_output, "userList");
        // totalCount and processedCount are read as ints, while userList and cookies stay raw
        // bytes, as registered.
        processedCount.value = _int(_output, "processedCount");
        cookies.value = _bytes(_output, "cookies");
        code.value = _int(_output, "code");
    }

    public void ldapBinSearch(String server, String base, String filter, String scope, String binAttribute, String value, IntHolder status, ByteArrayHolder code, ByteArrayHolder result) throws java.rmi.RemoteException {
        java.util.Map _output = _invoke("ldapBinSearch", new Object[] {server, base, filter, scope, binAttribute, value});
        status.value = _int(_output, "status");
        // code comes back as bytes here, unlike in ldapBind and ldapList.
        code.value = _bytes(_output, "code");
        result.value = _bytes(_output, "result");
    }

    public void userBinSearch(String server, String base, String filter, String userId, String org, String binAttribute, IntHolder status, ByteArrayHolder code, ByteArrayHolder result) throws java.rmi.RemoteException {
        java.util.Map _output = _invoke("userBinSearch", new Object[] {server, base, filter, userId, org, binAttribute});
        status.value = _int(_output, "status");
        code.value = _bytes(_output, "code");
        result.value = _bytes(_output, "result");
    }

    public void userAddAttribute(String server, String base, String url, String qSql, IntHolder status, ByteArrayHolder result, ByteArrayHolder message) throws java.rmi.RemoteException {
        // Takes four strings like the _air operations but replies with message instead of code, so
        // it calls _invoke directly.
        java.util.Map _output = _invoke("userAddAttribute", new Object[] {server, base, url, qSql});
        status.value = _int(_output, "status");
        result.value = _bytes(_output, "result");
        message.value = _bytes(_output, "message");
    }

    public void ldapAddAttribute(String ldapServer, String user, String password, String airPassword, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException {
        _air("ldapAddAttribute", ldapServer, user, password, airPassword, status, result, code);
    }

    public void ldapDeleteAttribute(String ldapServer, String user, String password, String airPassword, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException {
        _air("ldapDeleteAttribute", ldapServer, user, password, airPassword, status, result, code);
    }

    public void userDeleteAttribute(String ldapServer, String user, String password, String qSql, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException {
        // qSql is sent fourth, the position the static block names qSql for this operation.
        _air("userDeleteAttribute", ldapServer, user, password, qSql, status, result, code);
    }

    public void ldapModifyAttribute(String ldapServer, String user, String password, String airPassword, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException {
        _air("ldapModifyAttribute", ldapServer, user, password, airPassword, status, result, code);
    }

    public void userModifyAttribute(String ldapServer, String user, String password, String qSql, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException {
        _air("userModifyAttribute", ldapServer, user, password, qSql, status, result, code);
    }

    public void ldapUserExists(String ldapServer, String user, String password, String airPassword, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException {
        _air("ldapUserExists", ldapServer, user, password, airPassword, status, result, code);
    }

    public void ldapAddUser(String ldapServer, String user, String password, String airPassword, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException {
        _air("ldapAddUser", ldapServer, user, password, airPassword, status, result, code);
    }

    public void ldapAddUserLE(String ldapServer, String user, String password, String airPassword, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException {
        _air("ldapAddUserLE", ldapServer, user, password, airPassword, status, result, code);
    }

    public void ldapDeleteUser(String ldapServer, String user, String password, String airPassword, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException {
        _air("ldapDeleteUser", ldapServer, user, password, airPassword, status, result, code);
    }

    /**
     * The operations with four string arguments and the reply status, result and code.
     */
    private void _air(String operation, String a1, String a2, String a3, String a4, IntHolder status, ByteArrayHolder result, ByteArrayHolder code) throws java.rmi.RemoteException {
        // The four strings go out in this order, so every operation routed here must be registered
        // with exactly four inputs.
        java.util.Map _output = _invoke(operation, new Object[] {a1, a2, a3, a4});
        status.value = _int(_output, "status");
        result.value = _bytes(_output, "result");
        // code is read as bytes, which fits reply c. An operation whose code is an int cannot be
        // routed through here.
        code.value = _bytes(_output, "code");
    }
}
