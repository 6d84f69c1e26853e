/*
 * Locates the single AOSIServicePort of the AOSI service for Axis clients. It keeps an endpoint
 * address and a port name in mutable fields, and each request for a port builds a new
 * AOSIServiceBindingStub from the current address and names it with the current port name. Set the
 * address, directly or through setEndpointAddress, before asking for a stub. Each stub receives a
 * URL made from the field when the stub is created, so a change reaches only stubs built after it.
 */
package isvu.util.aai.ws;

public class AOSIServiceLocator extends org.apache.axis.client.Service implements AOSIService {

    /**
     * Starts with the built-in address and port name below; the other constructors pass their
     * arguments straight to the Axis Service.
     */
    public AOSIServiceLocator() {
    }


    public AOSIServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public AOSIServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for AOSIServicePort
    private java.lang.String AOSIServicePort_address = "http://ws.example:1443/AOSI";

    /**
     * Returns the raw string, which may not be a valid URL; it is only parsed when a stub is
     * built.
     */
    public java.lang.String getAOSIServicePortAddress() {
        return AOSIServicePort_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String AOSIServicePortWSDDServiceName = "AOSIServicePort";

    public java.lang.String getAOSIServicePortWSDDServiceName() {
        return AOSIServicePortWSDDServiceName;
    }

    /**
     * Sets the name passed to setPortName on new stubs; stubs created before the call are not
     * renamed.
     */
    public void setAOSIServicePortWSDDServiceName(java.lang.String name) {
        AOSIServicePortWSDDServiceName = name;
    }

    public AOSIServicePortType getAOSIServicePort() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed address surfaces here as a ServiceException wrapping the
            // MalformedURLException, so a bad value stored earlier is only detected at this point.
            endpoint = new java.net.URL(AOSIServicePort_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getAOSIServicePort(endpoint);
    }

    /**
     * Builds a new stub for the given URL on every call, ignoring the stored address; nothing is
     * cached.
     */
    public AOSIServicePortType getAOSIServicePort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            AOSIServiceBindingStub _stub = new AOSIServiceBindingStub(portAddress, this);
            _stub.setPortName(getAOSIServicePortWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub yields null instead of an exception, so callers
            // of either getAOSIServicePort must check for null.
            return null;
        }
    }

    /**
     * Stores the address without checking it; a null or malformed value fails later, when a stub
     * is built.
     */
    public void setAOSIServicePortEndpointAddress(java.lang.String address) {
        AOSIServicePort_address = address;
    }


    // Use to get a proxy class for AOSIServicePort
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches AOSIServicePortType or any subinterface of it; passing java.rmi.Remote.class
            // does not match, because Remote is a supertype, and falls through to the exception
            // below. A null class makes isAssignableFrom throw NullPointerException, which the
            // catch wraps.
            if (AOSIServicePortType.class.isAssignableFrom(serviceEndpointInterface)) {
                AOSIServiceBindingStub _stub = new AOSIServiceBindingStub(new java.net.URL(AOSIServicePort_address), this);
                _stub.setPortName(getAOSIServicePortWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            // Any failure, such as a malformed address, an AxisFault or that NullPointerException,
            // is rethrown as ServiceException, so unlike getAOSIServicePort this path never
            // returns null.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        // Only the local part is compared, so a QName in any namespace whose local part is
        // AOSIServicePort selects this port, and the interface argument is then ignored.
        java.lang.String inputPortName = portName.getLocalPart();
        if ("AOSIServicePort".equals(inputPortName)) {
            return getAOSIServicePort();
        }
        else  {
            // For any other port name the stub is looked up by interface and then renamed to the
            // requested QName, replacing the WSDD name set in getPort.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        // Builds a new QName on every call, so the results compare equal but are not the same
        // object.
        return new javax.xml.namespace.QName("urn:AOSI", "AOSIService");
    }

    /**
     * Created lazily by getPorts and reused afterwards; it holds exactly one QName.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("urn:AOSI", "AOSIServicePort"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {

        // Matching is exact and case-sensitive; a null port name fails the equals test and reaches
        // the exception.
        if ("AOSIServicePort".equals(portName)) {
            setAOSIServicePortEndpointAddress(address);
        }
        else
        { // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Drops the namespace and matches by local part only; a null QName throws
        // NullPointerException before any check.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
