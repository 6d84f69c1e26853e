/*
 * Sends the two FWS lookups through Apache Axis. A static block describes each operation once in
 * _operations. Each public method passes its argument to _invoke. _invoke builds a fresh Call
 * through createCall, sets the operation, SOAPAction, SOAP version and operation name, sends it
 * and returns the reply map. _odgovor, plus one extra line for HLSID, then copies the reply values
 * into the caller's holders through _int and _bytes. An endpoint must be set before any call, or
 * _invoke throws NoEndPointException.
 */
package isvu.util.aai.fws;

import javax.xml.namespace.QName;
import javax.xml.rpc.holders.ByteArrayHolder;
import javax.xml.rpc.holders.IntHolder;

/**
 * Axis stub of the FWS port: rpc/encoded calls in namespace urn:FWS with SOAPAction
 * "urn:FWS#operation"; the holders are filled from the reply parameters of the same names.
 */
public class AOSIFWSServiceBindingStub extends org.apache.axis.client.Stub implements AOSIFWSServicePortType {

    /**
     * Serves both as the namespace of the operation names and as the prefix of the SOAPAction.
     */
    private static final String NAMESPACE = "urn:FWS";

    /**
     * XML Schema namespace used for every parameter type name.
     */
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /**
     * Shared by all instances. _invoke looks descriptions up here by the exact operation name it
     * is given.
     */
    static java.util.Map _operations = new java.util.HashMap();

    static {
        // The seven reply parameters both operations share. HLSID lists the same seven and then
        // realm.
        String[] odgovor = new String[] {"wsdl:base64Binary", "aosi_service:base64Binary", "aosi_status:int", "base_dn:base64Binary",
                "code:int", "error:base64Binary", "last_checked:base64Binary"};
        // HLSID's input is xsd:int mbr, so _addOperation gives it int.class. HLSRealm's xsd:string
        // realm gets String.class.
        _addOperation("HLSID", new QName(XSD, "int"), "mbr", new String[] {"wsdl:base64Binary", "aosi_service:base64Binary",
                "aosi_status:int", "base_dn:base64Binary", "code:int", "error:base64Binary", "last_checked:base64Binary", "realm:base64Binary"});
        _addOperation("HLSRealm", new QName(XSD, "string"), "realm", odgovor);
    }

    /**
     * @param outputs "name:type" of the reply parameters, type int or base64Binary
     */
    private static void _addOperation(String name, QName inputType, String input, String[] outputs) {
        org.apache.axis.description.OperationDesc oper = new org.apache.axis.description.OperationDesc();
        oper.setName(name);
        // The input's Java class follows the XSD local name: int gives int.class, anything else
        // gives String.class.
        oper.addParameter(new org.apache.axis.description.ParameterDesc(new QName("", input),
                org.apache.axis.description.ParameterDesc.IN, inputType, "int".equals(inputType.getLocalPart()) ? int.class : String.class, false, false));
        for (int i = 0; i < outputs.length; i++) {
            // Each entry splits at the colon. For example, code:int becomes name code with
            // int.class, and error:base64Binary becomes error with byte[].class. Any type other
            // than int maps to byte[].
            String[] p = outputs[i].split(":");
            Class type = "int".equals(p[1]) ? int.class : byte[].class;
            oper.addParameter(new org.apache.axis.description.ParameterDesc(new QName("", p[0]),
                    org.apache.axis.description.ParameterDesc.OUT, new QName(XSD, p[1]), type, false, false));
        }
        // The operations return nothing; every result arrives as an OUT parameter and is read by
        // name.
        oper.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
        oper.setStyle(org.apache.axis.constants.Style.RPC);
        oper.setUse(org.apache.axis.constants.Use.ENCODED);
        _operations.put(name, oper);
    }

    /**
     * Runs the service constructor first, then stores the endpoint that createCall copies onto
     * each Call and that _invoke checks.
     */
    public AOSIFWSServiceBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        this(service);
        super.cachedEndpoint = endpointURL;
    }

    public AOSIFWSServiceBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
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
     * Builds a new Call for every request and copies onto it only the stub settings that were set,
     * plus every cached property. Any failure, checked or not, comes back as an AxisFault that
     * keeps the cause.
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
        _call.setOperation((org.apache.axis.description.OperationDesc) _operations.get(operation));
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI(NAMESPACE + "#" + operation);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new QName(NAMESPACE, operation));

        setRequestHeaders(_call);
        setAttachments(_call);
        // A RemoteException returned as the result is rethrown instead of being treated as a
        // reply.
        java.lang.Object _resp = _call.invoke(arguments);
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        extractAttachments(_call);
        // The declared return is void, so the data sits in the output parameters, keyed by QName
        // with an empty namespace as registered.
        return _call.getOutputParams();
    }

    private static int _int(java.util.Map output, String name) {
        // Looks the value up under the same empty-namespace QName and converts it to Integer with
        // JavaUtils.convert before unboxing.
        return ((Integer) org.apache.axis.utils.JavaUtils.convert(output.get(new QName("", name)), Integer.class)).intValue();
    }

    private static byte[] _bytes(java.util.Map output, String name) {
        // Same lookup, converted to byte[]. The texts stay raw bytes and are not decoded here.
        return (byte[]) org.apache.axis.utils.JavaUtils.convert(output.get(new QName("", name)), byte[].class);
    }

    public void HLSID(int mbr, ByteArrayHolder wsdl, ByteArrayHolder aosi_service, IntHolder aosi_status, ByteArrayHolder base_dn, IntHolder code, ByteArrayHolder error, ByteArrayHolder last_checked, ByteArrayHolder realm) throws java.rmi.RemoteException {
        java.util.Map _output = _invoke("HLSID", new Object[] {new java.lang.Integer(mbr)});
        _odgovor(_output, wsdl, aosi_service, aosi_status, base_dn, code, error, last_checked);
        // realm is the one reply parameter only HLSID has, so it is read after the shared seven.
        realm.value = _bytes(_output, "realm");
    }

    public void HLSRealm(String realm, ByteArrayHolder wsdl, ByteArrayHolder aosi_service, IntHolder aosi_status, ByteArrayHolder base_dn, IntHolder code, ByteArrayHolder error, ByteArrayHolder last_checked) throws java.rmi.RemoteException {
        java.util.Map _output = _invoke("HLSRealm", new Object[] {realm});
        _odgovor(_output, wsdl, aosi_service, aosi_status, base_dn, code, error, last_checked);
    }

    /**
     * These reply names must match the names in the static block, because each value is looked up
     * by name.
     */
    private static void _odgovor(java.util.Map _output, ByteArrayHolder wsdl, ByteArrayHolder aosi_service, IntHolder aosi_status, ByteArrayHolder base_dn, IntHolder code, ByteArrayHolder error, ByteArrayHolder last_checked) {
        wsdl.value = _bytes(_output, "wsdl");
        aosi_service.value = _bytes(_output, "aosi_service");
        aosi_status.value = _int(_output, "aosi_status");
        base_dn.value = _bytes(_output, "base_dn");
        code.value = _int(_output, "code");
        error.value = _bytes(_output, "error");
        last_checked.value = _bytes(_output, "last_checked");
    }
}
