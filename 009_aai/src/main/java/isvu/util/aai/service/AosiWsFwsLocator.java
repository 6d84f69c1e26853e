package isvu.util.aai.service;

import isvu.util.aai.fws.AOSIFWSServiceLocator;
import isvu.util.aai.fws.AOSIFWSServicePortType;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.ByteArrayHolder;
import javax.xml.rpc.holders.IntHolder;

import org.apache.log4j.Logger;

/**
 * Implementacija AOSI lokatora koja URL AOSI modula dohvaca preko FWS web
 * servisa.
 */
public class AosiWsFwsLocator implements AosiWsLocator {

	/**
	 * Own endpoint list; the subclass declares a field of the same name and overrides the
	 * accessors, so code here always reaches the list through getAosiFWSServicePortAdresa() rather
	 * than this field.
	 */
	List<String> aosiFWSServicePortAdresa;
	private static Logger logger = Logger.getLogger(AosiWsFwsLocator.class);

	public AosiWsFwsLocator() {
		super();
	}

	public URL getWsUrl(int sifraMZOS) throws AAIException {
		return wsHlsId(sifraMZOS);
	}
	
	public URL getWsUrl(String realm) throws AAIException {	
		return wsHlsRealm(realm);
	}
	
	/**
	 * Pomocna metoda za dohvat URL-a na kojem se nalazi AOSI modul za
	 * autentifikaciju ako je kao parametar dana sifra ustanove.
	 * 
	 * 
	 * @param sifra
	 *            sifra matične ustanove dodijeljena od strane MZOŠ-a
	 * @return URL na kojem se nalazi AOSI modul za autentifikaciju.
	 * @throws AAIException
	 *             ako je došlo do greške u pozivu FWS web servisa.
	 */
	private URL wsHlsId(int sifra) throws AAIException {
		
		// Only the HLSID call gets the converted code; the parameter as passed is still what
		// appears in log and exception messages.
		int aaiSifOrgJed = konverzijaIsvuIssp(sifra);

		// The holders are created once and reused across endpoints, so after a failed endpoint
		// they still carry that endpoint's values until the next call overwrites them.
		String poruka = null;
		IntHolder code = new IntHolder();
		IntHolder aosi_status = new IntHolder();
		ByteArrayHolder wsdl = new ByteArrayHolder();
		ByteArrayHolder aosi_service = new ByteArrayHolder();
		ByteArrayHolder base_dn = new ByteArrayHolder();
		ByteArrayHolder error = new ByteArrayHolder();
		ByteArrayHolder last_checked = new ByteArrayHolder();
		ByteArrayHolder realm = new ByteArrayHolder();
		// 	uzmem po jedan po jeda adresu dok ne naletim na dobru
		for (int i = 0; i < getAosiFWSServicePortAdresa().size(); i++) {
			URL endpoint = kreirajEndpoint(i);
			try {
				if (logger.isDebugEnabled()) {
					logger.debug("Pozivam HLSID funkciju FWS web servisa s parametrom: "
						+ sifra);
				}
				AOSIFWSServicePortType port = new AOSIFWSServiceLocator()
						.getAOSIFWSServicePort(endpoint);
				port.HLSID(aaiSifOrgJed, wsdl, aosi_service, aosi_status, base_dn, code,
						error, last_checked, realm);
			} catch (ServiceException e) {
				if (i < getAosiFWSServicePortAdresa().size() - 1) { logger.warn("FWS nije dostupan: " + endpoint, e); continue; }
				throw new AAIException("Došlo je do greške u FWS web servisu.", e);
			} catch (RemoteException e) {
				if (i < getAosiFWSServicePortAdresa().size() - 1) { logger.warn("FWS nije dostupan: " + endpoint, e); continue; }
				throw new AAIException(
						"Došlo je do greške u komunikaciji s FWS web servisom (kod pozivanja HLSID funkcije s parametrom: "
								+ sifra + ").", e);
			} catch (Exception e) {	
				if (i < getAosiFWSServicePortAdresa().size() - 1) { logger.warn("FWS nije dostupan: " + endpoint, e); continue; }
				throw new AAIException("Došlo je do greške u FWS web servisu.", e);
			}
			
			if (provjeriOdgovorWS(code.value)) break;
			// Only the last failed endpoint's message is kept here, unlike the realm lookup, which
			// appends one entry per endpoint.
			poruka = " " + getAosiFWSServicePortAdresa().get(i) + " " + code.value + " " + new String(error.value);
			// Reaching the last index without a break means every endpoint answered with a
			// non-zero code.
			if (i == getAosiFWSServicePortAdresa().size() - 1) 
				throw new AAIException("FWS  je za aaiSifOrgJed = " + aaiSifOrgJed + " javio grešku."+poruka);
		}
		// Decoded with the platform default charset, then rebuilt by kreirajURL, so a query string
		// or a path deeper than one segment is dropped.
		return kreirajURL(new String(aosi_service.value));
	}



	
	/**
	 * @param i
	 * @throws AAIException
	 */
	private URL kreirajEndpoint(int i) throws AAIException {
		try {
			logger.info("Postavljam endpoint za  FWS. " + getAosiFWSServicePortAdresa().get(i));
			return new URL(getAosiFWSServicePortAdresa().get(i));
		} catch (MalformedURLException e) {
			throw new AAIException("Došlo je do greške u FWS web servisu. ServiceException", e);
		}
	}

	/**
	 * Same endpoint fallback as wsHlsId, but the realm is sent with DC_SUFFIX appended
	 * unconditionally, so a realm already ending in it gets it twice.
	 */
	private URL wsHlsRealm(String realm) throws AAIException  {


		String poruka = "";
			IntHolder code = new IntHolder();
			IntHolder aosi_status = new IntHolder();
			ByteArrayHolder wsdl = new ByteArrayHolder();
			ByteArrayHolder aosi_service = new ByteArrayHolder();
			ByteArrayHolder base_dn = new ByteArrayHolder();
			ByteArrayHolder error = new ByteArrayHolder();
			ByteArrayHolder last_checked = new ByteArrayHolder();
			//uzmem po jedan po jeda adresu dok ne naletim na dobru
			for (int i = 0; i < getAosiFWSServicePortAdresa().size();i++) {
				URL endpoint = kreirajEndpoint(i);
				try {
					if (logger.isDebugEnabled()) {
						logger.debug("Pozivam HLSRealm funkciju FWS web servisa s parametrom: "
							+ realm + DC_SUFFIX);
					}
					AOSIFWSServicePortType port = new AOSIFWSServiceLocator()
							.getAOSIFWSServicePort(endpoint);
					port.HLSRealm(realm + DC_SUFFIX, wsdl, aosi_service, aosi_status, base_dn, code,
							error, last_checked);
				} catch (ServiceException e) {
					if (i < getAosiFWSServicePortAdresa().size() - 1) { logger.warn("FWS nije dostupan: " + endpoint, e); continue; }
					throw new AAIException("Došlo je do greške u FWS web servisu.", e);
				} catch (RemoteException e) {
					if (i < getAosiFWSServicePortAdresa().size() - 1) { logger.warn("FWS nije dostupan: " + endpoint, e); continue; }
					throw new AAIException(
							"Došlo je do greške u komunikaciji s FWS web servisom (kod pozivanja HLSRealm funkcije s parametrom: "
									+ realm + DC_SUFFIX + ").", e);
				} catch (Exception e) {	
					if (i < getAosiFWSServicePortAdresa().size() - 1) { logger.warn("FWS nije dostupan: " + endpoint, e); continue; }
					throw new AAIException("Došlo je do greške u FWS web servisu.", e);
				}
				if (provjeriOdgovorWS(code.value)) break;
				poruka = poruka + " " + getAosiFWSServicePortAdresa().get(i) + " " + code.value + " " + new String(error.value);
				if (i == getAosiFWSServicePortAdresa().size() - 1) 
					throw new AAIException("FWS  je za realm = "+realm+DC_SUFFIX+" javio grešku."+poruka);
			}	
			return kreirajURL(new String(aosi_service.value));
	}
	
	/**
	 * Maps the two institution codes whose ISSP code differs from the ISVU one; every other code
	 * passes through unchanged.
	 */
	private int konverzijaIsvuIssp(int sifra) {
		int sifraIssp;
		switch (sifra) {
		case 120:
			sifraIssp = 35;
			break;
		case 37:
			sifraIssp = 119;
			break;	
		default:
			sifraIssp = sifra;
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Obavljena konverzija sifre ustanove iz ISVU u ISSP sifru: "
					+ sifra + " -> " + sifraIssp);
		}
		return sifraIssp;
	}

	/**
	 * Pomocna metoda za kreiranje novog URL-a.
	 * 
	 * @param url
	 *            adresa resursa kreirana na osnovi Stringa.
	 * @return novi URL.
	 * @throws AAIException
	 *             ako je došlo do greške u kreiranju URL-a iz Stringa.
	 */
	public static URL kreirajURL(String url) throws AAIException {

		if (logger.isDebugEnabled()) {
			logger.debug("Kreiram URL za String '" + url + "'");
		}

		// Rastavljanje stringa na sastavne dijelove.
		StringTokenizer st = new StringTokenizer(url, ":/");
		String protocol = st.nextToken();
		String host = st.nextToken();
		int port = Integer.parseInt(st.nextToken());
		String file = "/" + st.nextToken();

		try {
			return new URL(protocol, host, port, file);
		} catch (MalformedURLException e) {
			throw new AAIException(
					"Došlo je do greške u kreiranju URL-a iz odgovora FWS web servisa: '"
							+ url + "'", e);
		}
	}



	/**
	 * Pomocna metoda za provjeru odgovora FWS web servisa.
	 * 
	 * @param code
	 *            status pozivanja web servisa.
	 * @param error
	 *            error poruka pozivanja web servisa.
	 * @throws AAIException
	 *             ako je došlo do greške u pozivu web servisa.
	 */
	private void provjeriOdgovorWS(int code, String error) throws AAIException {

		if (logger.isDebugEnabled()) {
			logger.debug("Provjeravam odgovor web servisa.");
		}
		if (code != 0) {
			StringBuffer sb = new StringBuffer(
					"Došlo je do greške u pozivu FWS web servisa.\n");
			sb.append(error);
			throw new AAIException(sb.toString());
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Odgovor je OK.");
		}
	}
	
	/**
	 * Returns true only for code 0, letting the callers fall through to the next endpoint on any
	 * other value.
	 */
	private boolean provjeriOdgovorWS(int code) {

		if (logger.isDebugEnabled()) {
			logger.debug("Provjeravam odgovor web servisa.");
		}
		if (code != 0) {
			logger.debug("Odgovor nije OK. Code je različit od nula: " + code);
			return false;
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Odgovor je OK.");
		}
		return true;
	}

	/**
	 * Demo.
	 * 
	 * @param args
	 *            argumenti komandne linije.
	 * @throws AAIException
	 *             ako je došlo do greške u obavljanju demoa.
	 */
	public static void main(String[] args) throws AAIException {

		AosiWsLocator fws = new AosiWsFwsLocator();
		List <String> adrese = new ArrayList<String>();
		// Postavka aai.fws.url (adrese odvojene zarezom) zamjenjuje adrese FWS-a.
		if (System.getProperty("aai.fws.url") != null) {
			adrese.addAll(Arrays.asList(System.getProperty("aai.fws.url").split(",")));
		} else {
			adrese.add("https://fws-srce.aaiedu.hr:1444/FWS");
			adrese.add("https://fws-borongaj.aaiedu.hr:1444/FWS");
			adrese.add("https://gate2.aaiedu.hr:1444/FWS");
		}
		((AosiWsFwsLocator)fws).setAosiFWSServicePortAdresa(adrese);
		URL url1 = fws.getWsUrl(36);
		if (logger.isDebugEnabled()) {
			logger.debug("URL: " + url1);
		}
		
		URL url2 = fws.getWsUrl("srce");
		if (logger.isDebugEnabled()) {
			logger.debug("URL: " + url2);
		}
		
	}

	/**
	 * @return the aosiFWSServicePortAdresa
	 */
	public List<String> getAosiFWSServicePortAdresa() {
		return aosiFWSServicePortAdresa;
	}

	/**
	 * @param aosiFWSServicePortAdresa the aosiFWSServicePortAdresa to set
	 */
	public void setAosiFWSServicePortAdresa(List<String> aosiFWSServicePortAdresa) {
		this.aosiFWSServicePortAdresa = aosiFWSServicePortAdresa;
	}


}
