/*
 * Hands out an FWS stub bound to an address that is read from the system properties when the
 * locator is created, so a later change to the property does not reach an existing locator. The
 * no-argument getter turns that address into a URL and delegates to the URL getter, which builds
 * the stub with this locator as its service.
 */
package isvu.util.aai.fws;

/**
 * Locator for the single FWS port. Its default address is the setting aai.fws.url, or the
 * directory stand-in on this machine when that is not given.
 */
public class AOSIFWSServiceLocator extends org.apache.axis.client.Service {

    public AOSIFWSServiceLocator() {
    }

    // Use to get a proxy class for AOSIFWSServicePort
    private java.lang.String AOSIFWSServicePort_address = System.getProperty("aai.fws.url", "http://localhost:18090/FWS");

    public java.lang.String getAOSIFWSServicePortAddress() {
        return AOSIFWSServicePort_address;
    }

    public AOSIFWSServicePortType getAOSIFWSServicePort() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            // A malformed address becomes a ServiceException before any stub is built.
            endpoint = new java.net.URL(AOSIFWSServicePort_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getAOSIFWSServicePort(endpoint);
    }

    /**
     * Returns null instead of throwing when the stub cannot be built, as the ws locator does.
     */
    public AOSIFWSServicePortType getAOSIFWSServicePort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            // Passing this locator makes it the stub's service, so the stub's Call objects are
            // created from it.
            AOSIFWSServiceBindingStub _stub = new AOSIFWSServiceBindingStub(portAddress, this);
            // The stub keeps this port name and createCall sets it on every Call.
            _stub.setPortName("AOSIFWSServicePort");
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }
}
