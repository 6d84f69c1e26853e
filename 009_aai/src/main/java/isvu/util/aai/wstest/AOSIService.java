/*
 * JAX-RPC service contract for the wstest package: it exposes the AOSI port address and returns
 * this package's AOSIServicePortType proxies, either at the default address or at a given URL.
 */
package isvu.util.aai.wstest;

public interface AOSIService extends javax.xml.rpc.Service {
    public String getAOSIServicePortAddress();

    public AOSIServicePortType getAOSIServicePort() throws javax.xml.rpc.ServiceException;

    public AOSIServicePortType getAOSIServicePort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
