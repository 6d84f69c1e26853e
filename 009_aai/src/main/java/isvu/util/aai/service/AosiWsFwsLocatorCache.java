package isvu.util.aai.service;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Implementacija cachira pozive FWS-u ako je ustanova dohvacena u
 * zadnjih 60 minuta.
 */
public class AosiWsFwsLocatorCache extends AosiWsFwsLocator implements AosiWsLocator {

	/** Logger. */
	private static Logger logger = Logger.getLogger(AosiWsFwsLocatorCache.class);
	
	/**
	 * Hides the superclass field; with the overridden accessors, the superclass lookup loops read
	 * this list, so setAosiFWSServicePortAdresa must be called on this instance.
	 */
	List<String> aosiFWSServicePortAdresa;

	/**
	 * Hasmap koji drzi vrijeme poziva zadnjeg HLS-a.
	 */
	private Map HLSLastContact = new HashMap(5);
	
	/**
	 * Hasmap koji drzi adresu HLS-a.
	 */
	private Map AOSIurl = new HashMap(5);


	/**
	 * @return Vraca pohranjeno vrijeme zadnjeg zahtjeva
	 */
	public Map getHLSLastContact() {
		return HLSLastContact;
	}
	
	/**
	 * @return Vraca pohranjenu adresu za sifru
	 */
	public Map getAOSIurl() {
		return AOSIurl;
	}

	void setHLSLastContact(Object key, Object time) {
		HLSLastContact.put(key, time);
	}
	
	void setAOSIurl(Object key, Object url) {
		AOSIurl.put(key, url);
	}
	

	/**
	 * @return Vraca pohranjeno vrijeme
	 */
	public Object getHLSLastContact(Object key) {
		return HLSLastContact.get(key);
	}
	
	/**
	 * @return Vraca pohranjenu adresu
	 */
	public Object getAOSIurl(Object key) {
		return AOSIurl.get(key);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see isvu.util.aai.service.AosiWsLocator#getWsUrl(int)
	 */
	public URL getWsUrl(int sifraMZOS) throws AAIException {
		// The timestamp is stored before the remote lookup, so if it throws, the time stays
		// recorded while no URL is stored; the null-URL branch below then retries on the next
		// call.
		Long trenutnoT = System.currentTimeMillis();
		Long pohranjenoT = (Long) getHLSLastContact(sifraMZOS);

		if (pohranjenoT == null) {
			setHLSLastContact(sifraMZOS, trenutnoT);
			URL url = super.getWsUrl(sifraMZOS);
			setAOSIurl(sifraMZOS, url);
		} else {
			long diff = trenutnoT - pohranjenoT;
			// Entries are refreshed only after 60 minutes, e.g. a diff of 3,600,001 ms refreshes
			// while 3,600,000 does not.
			if (isDiffOverThreshold(diff, 60L)) {
				setHLSLastContact(sifraMZOS, trenutnoT);
				URL url = super.getWsUrl(sifraMZOS);
				setAOSIurl(sifraMZOS, url);
			} else {
				if (getAOSIurl(sifraMZOS) == null) {
					setHLSLastContact(sifraMZOS, trenutnoT);
					URL url = super.getWsUrl(sifraMZOS);
					setAOSIurl(sifraMZOS, url);
				}
			}
		}
		logger.debug("Vracam URL: " + getAOSIurl(sifraMZOS));
		return (URL)getAOSIurl(sifraMZOS);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see isvu.util.aai.service.AosiWsLocator#getWsUrl(String)
	 */
	public URL getWsUrl(String realm) throws AAIException {
		Long trenutnoT = System.currentTimeMillis();
		Long pohranjenoT = (Long) getHLSLastContact(realm);

		if (pohranjenoT == null) {
			setHLSLastContact(realm, trenutnoT);
			URL url = super.getWsUrl(realm);
			setAOSIurl(realm, url);
		} else {
			// Same expiry rules as the integer lookup, keyed by the realm as passed, so "srce" and
			// "srce.hr" are cached separately.
			long diff = trenutnoT - pohranjenoT;
			if (isDiffOverThreshold(diff, 60L)) {
				setHLSLastContact(realm, trenutnoT);
				URL url = super.getWsUrl(realm);
				setAOSIurl(realm, url);
			} else {
				if (getAOSIurl(realm) == null) {
					setHLSLastContact(realm, trenutnoT);
					URL url = super.getWsUrl(realm);
					setAOSIurl(realm, url);
				}
			}
		}
		logger.debug("Vracam URL: " + getAOSIurl(realm));
		return (URL)getAOSIurl(realm);
	}
	
	/**
	 * Pomocna metoda za provjeru vremena u minutama.
	 * @param diff razlika u milisekundama.
	 * @param threshold granica u minutama.
	 * @return vraca true ako je razlika u milisekundama veca od zadane granice u minutama, inace false.
	 */
	private static boolean isDiffOverThreshold(long diff, long threshold) {
		// Threshold is in minutes and diff in milliseconds: 60 gives 3,600,000 ms.
		if (diff > (threshold * 60 * 1000)) {
			logger.debug("Razlika izmedju trenutnog i pohranjenog vremena je veca od zadane granice.");
			return true;
		}
		return false;
	}

	/**
	 * Demo.
	 * @param args argumenti komandne linije
	 * @throws AAIException ako je doslo do exceptiona
	 */
	public static void main(String[] args) throws AAIException {
		
		AosiWsLocator fws = new AosiWsFwsLocatorCache();

		List <String> adrese = new ArrayList<String>();
		// Postavka aai.fws.url (adrese odvojene zarezom) zamjenjuje adrese FWS-a.
		if (System.getProperty("aai.fws.url") != null) {
			adrese.addAll(Arrays.asList(System.getProperty("aai.fws.url").split(",")));
		} else {
			adrese.add("https://fws-srce.aaiedu.hr:1444/FWS");
			adrese.add("https://fws-borongaj.aaiedu.hr:1444/FWS");
			adrese.add("https://gate2.aaiedu.hr:1444/FWS");
		}
		((AosiWsFwsLocatorCache)fws).setAosiFWSServicePortAdresa(adrese);
		
		// SRCE verzija sa HSLID
		URL url1 = fws.getWsUrl(36);
		if (logger.isDebugEnabled()) {
			logger.debug("URL: " + url1);
		}
		
		// SRCE verzija sa HSLREALM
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
	public void setAosiFWSServicePortAdresa(
			List<String> aosiFWSServicePortAdresa) {
		this.aosiFWSServicePortAdresa = aosiFWSServicePortAdresa;
	}

}
