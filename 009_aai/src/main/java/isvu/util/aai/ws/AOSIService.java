/*
 * JAX-RPC service contract that reports the AOSI port address and hands out AOSIServicePortType
 * proxies, either at the default address or at an explicit URL.
 */
package isvu.util.aai.ws;

public interface AOSIService extends javax.xml.rpc.Service {
    public String getAOSIServicePortAddress();

    public AOSIServicePortType getAOSIServicePort() throws javax.xml.rpc.ServiceException;

    public AOSIServicePortType getAOSIServicePort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
