/*
 * Stand-in for the client of the AOSI proxy locator service (outside code, not served). Its port
 * posts a SOAP 1.1 request <HLSID><mbr/></HLSID> or <HLSRealm><realm/></HLSRealm> (namespace
 * urn:cpaosifws) to the address of the setting aai.proxy.url (default: the directory stand-in on
 * this machine, standin.aai.ImenikServer) and reads the answer's child elements by name. A SOAP
 * fault becomes ServiceException, a transport failure RemoteException.
 */
package hr.srce.cp.aosiproxy.aosifws;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CpAosiFwsImplServiceLocator {

	public static final String NAMESPACE = "urn:cpaosifws";

	public CpAosiFws getCpAosiFwsImplPort() throws javax.xml.rpc.ServiceException {
		String adresa = System.getProperty("aai.proxy.url", "http://localhost:18090/aosiproxy");
		try {
			return new Port(new URL(adresa));
		} catch (IOException e) {
			throw new javax.xml.rpc.ServiceException("Neispravna adresa AOSI proxy servisa: " + adresa, e);
		}
	}

	private static final class Port implements CpAosiFws {

		private final URL adresa;

		Port(URL adresa) {
			this.adresa = adresa;
		}

		@Override
		public HlsidResponse HLSID(HlsidRequest request) throws ServiceException, RemoteException {
			return new HlsidResponse(pozovi("HLSID", "mbr", String.valueOf(request.mbr)));
		}

		@Override
		public HlsRealmResponse HLSRealm(HlsRealmRequest request) throws ServiceException, RemoteException {
			return new HlsRealmResponse(pozovi("HLSRealm", "realm", request.realm));
		}

		private Map<String, String> pozovi(String operacija, String parametar, String vrijednost)
				throws ServiceException, RemoteException {
			String zahtjev = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
					+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
					+ "<" + operacija + " xmlns=\"" + NAMESPACE + "\"><" + parametar + ">" + escape(vrijednost)
					+ "</" + parametar + "></" + operacija + "></soap:Body></soap:Envelope>";
			Document odgovor;
			try {
				HttpURLConnection veza = (HttpURLConnection) adresa.openConnection();
				veza.setRequestMethod("POST");
				veza.setDoOutput(true);
				veza.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
				veza.setRequestProperty("SOAPAction", "\"" + NAMESPACE + "#" + operacija + "\"");
				try (OutputStream out = veza.getOutputStream()) {
					out.write(zahtjev.getBytes(StandardCharsets.UTF_8));
				}
				int status = veza.getResponseCode();
				try (InputStream in = status >= 400 ? veza.getErrorStream() : veza.getInputStream()) {
					if (in == null) {
						throw new IOException("HTTP " + status);
					}
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					factory.setNamespaceAware(true);
					factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
					odgovor = factory.newDocumentBuilder().parse(in);
				}
			} catch (Exception e) {
				throw new RemoteException("Poziv AOSI proxy servisa " + adresa + " nije uspio.", e);
			}
			Element tijelo = prvoDijete(prvoDijete(odgovor.getDocumentElement(), "Body"), null);
			if (tijelo == null) {
				throw new RemoteException("Odgovor AOSI proxy servisa je prazan.");
			}
			if ("Fault".equals(tijelo.getLocalName())) {
				Element poruka = prvoDijete(tijelo, "faultstring");
				throw new ServiceException(poruka == null ? "SOAP fault" : poruka.getTextContent());
			}
			Map<String, String> polja = new HashMap<>();
			for (Node n = tijelo.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					polja.put(n.getLocalName(), n.getTextContent());
				}
			}
			return polja;
		}

		/** First child element with that local name, or the first child element if name is null. */
		private static Element prvoDijete(Element roditelj, String ime) {
			if (roditelj == null) {
				return null;
			}
			for (Node n = roditelj.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element && (ime == null || ime.equals(n.getLocalName()))) {
					return (Element) n;
				}
			}
			return null;
		}

		private static String escape(String s) {
			return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		}
	}
}
