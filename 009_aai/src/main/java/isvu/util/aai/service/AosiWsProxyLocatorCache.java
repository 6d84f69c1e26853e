package isvu.util.aai.service;

import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Ova implementacija cachira pozive prema AOSI Proxy web servisu.
 * Podaci iz cachea se koriste ako nije isteklo vrijeme cachea
 * {@link AosiWsProxyLocatorCache#cacheTimeout}. Ukoliko je vrijeme isteklo
 * cache se dohvaca ispocetka.
 */
public class AosiWsProxyLocatorCache implements AosiWsProxyLocator {

	private final AosiWsProxyLocator aosiWsProxyLocator;

	/**
	 * One minute in milliseconds.
	 */
	public static final Integer DEFAULT_CACHE_TIMEOUT = 60000;
	
	/**
	 * Timeout (u milisekundama) na osnovu kojeg se dohvaca novi cache nakon njegovog isteka.
	 */
	private int cacheTimeout = DEFAULT_CACHE_TIMEOUT;

	/**
	 * Vrijeme u kojem je stvoren cache.
	 */
	private Calendar cacheCreationTime = Calendar.getInstance();

	/**
	 * Mapa u koju se pohranjuju URL-ovi kod poziva {@link AosiWsProxyLocator#getWsUrl(int)}.
	 */
	private Map<Integer, URL> sifraMzosMap = new HashMap<Integer, URL>();

	/**
	 * Mapa u koju se pohranjuju URL-ovi kod poziva {@link AosiWsProxyLocator#getWsUrl(String)}.
	 */
	private Map<String, URL> realmMap = new HashMap<String, URL>();

	/** Logger */
	private static Logger logger = Logger.getLogger(AosiWsProxyLocatorCache.class);

	/**
	 * Konstruktor u koji se prosljeduje implementacija AosiWsProxyLocator-a.
	 * 
	 * @param aosiWsProxyLocator
	 *            implementacija AosiProxyLocatora
	 */
	public AosiWsProxyLocatorCache(final AosiWsProxyLocator aosiWsProxyLocator) {
		this.aosiWsProxyLocator = aosiWsProxyLocator;
	}
	
	/**
	 * Konstruktor u koji se prosljeduju implementacija AosiWsProxyLocator-a i vrijeme do isteka
	 * cache-a kad se novi URL-ovi iscitavaju ispocetka. 
	 * 
	 * @param aosiWsProxyLocator
	 *            implementacija AosiProxyLocatora
	 * @param cacheTimeout
	 * 			  vrijeme (u milisekundama) do isteka cache-a nakon kojeg se podaci iscitavaju ispocetka.
	 */
	public AosiWsProxyLocatorCache(final AosiWsProxyLocator aosiWsProxyLocator, int cacheTimeout) {
		this.aosiWsProxyLocator = aosiWsProxyLocator;
		this.cacheTimeout = cacheTimeout;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see isvu.util.aai.service.AosiWsLocator#getWsUrl(int)
	 */
	public URL getWsUrl(final int aaiSifOrgJed) throws AAIException {
		// The timeout check runs inside getSifraMzosMap, so a stale map is discarded before it is
		// read.
		Map<Integer, URL> mapa = getSifraMzosMap();
		URL res = mapa.get(aaiSifOrgJed);
		if (res == null) {
			logger.debug("U " + AosiWsProxyLocator.class.getSimpleName() + " cache-u nema rezultat za " + aaiSifOrgJed + " pa ga dohvacam iz " + aosiWsProxyLocator + " i spremam u cache.");
			// If the delegate throws, nothing is stored; if it returns null, null is stored and
			// the next call fetches again.
			res = aosiWsProxyLocator.getWsUrl(aaiSifOrgJed);
			mapa.put(aaiSifOrgJed, res);
		} else {
			logger.debug("U " + AosiWsProxyLocator.class.getSimpleName() + " cache-u se nalazi rezultat za " + aaiSifOrgJed);
		}
		return res;
	}
	
	/**
	 * Metoda dohvaca mapu URL-ova pohranjenu kod poziva {@link AosiWsProxyLocator#getWsUrl(int)}.
	 * Ukoliko je u medjuvremenu isteklo vrijeme cache-a, mapa se prije dohvata ponistava.
	 * 
	 * @return mapa URL-ova.
	 */
	private Map<Integer, URL> getSifraMzosMap() {
		provjeriCache();
		return sifraMzosMap;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see isvu.util.aai.service.AosiWsLocator#getWsUrl(java.lang.String)
	 */
	public URL getWsUrl(final String ime) throws AAIException {
		Map<String, URL> mapa = getRealmMap();
		URL res = mapa.get(ime);
		if (res == null) {
			logger.debug("U " + AosiWsProxyLocator.class.getSimpleName() + " cache-u nema rezultat za " + ime + " pa ga dohvacam iz " + aosiWsProxyLocator + " i spremam u cache.");
			res = aosiWsProxyLocator.getWsUrl(ime);
			mapa.put(ime, res);
		} else {
			logger.debug("U " + AosiWsProxyLocator.class.getSimpleName() + " cache-u se nalazi rezultat za " + ime);
		}
		return res;
	}

	/**
	 * Metoda dohvaca mapu URL-ova pohranjenu kod poziva {@link AosiWsProxyLocator#getWsUrl(String)}.
	 * Ukoliko je u medjuvremenu isteklo vrijeme cache-a, mapa se prije dohvata ponistava.
	 * 
	 * @return mapa URL-ova.
	 */
	private Map<String, URL> getRealmMap() {
		provjeriCache();
		return realmMap;
	}

	/**
	 * Metoda provjerava da li je vrijeme isteklo vrijeme cache-a i ukoliko jest
	 * mape u kojima se pohranjuju URL-ovi se ponistavaju.
	 */
	private void provjeriCache() {
		// Cache counts as expired when now minus cacheTimeout is after the creation time, e.g.
		// timeout 1000 ms and a cache created 2000 ms ago is rebuilt.
		Calendar vrijemeZaProvjeru = Calendar.getInstance();
		vrijemeZaProvjeru.add(Calendar.MILLISECOND,  -cacheTimeout);
		
		// Ukoliko je cache stariji od zadanog timeouta...
		if (vrijemeZaProvjeru.after(cacheCreationTime)) {
			// Predugo su podaci u cachu.
			logger.debug("Brisem cache za " + AosiWsProxyLocator.class.getSimpleName() + " i kreiram novi.");
			// Fresh maps replace the old ones rather than clearing them, so a caller still holding
			// the previous map writes into a discarded map.
			sifraMzosMap = new HashMap<Integer, URL>();
			realmMap = new HashMap<String, URL>();
			cacheCreationTime = Calendar.getInstance();
		}
	}
	
	/**
	 * Glavna metoda.
	 *
	 * @param args argumenti komandne linije
	 * @throws AAIException ako je doslo do Excepitona
	 * @throws InterruptedException ako je doslo do Excepitona
	 */
	public static void main(String[] args) throws AAIException, InterruptedException {
		// The 1000 ms timeout with 2000 ms sleeps makes the third call of each pair miss the
		// cache.
		AosiWsProxyLocatorCache cache = new AosiWsProxyLocatorCache(AosiWsProxyLocatorImpl.getInstance(), 1000);
		logger.debug(cache);
		cache.getWsUrl(6);
		logger.debug(cache);
		cache.getWsUrl(6);
		logger.debug(cache);
		Thread.sleep(2000);
		logger.debug(cache);
		cache.getWsUrl(6);
		logger.debug(cache);
		cache.getWsUrl("srce");
		logger.debug(cache);
		cache.getWsUrl("srce");
		logger.debug(cache);
		Thread.sleep(2000);
		logger.debug(cache);
		cache.getWsUrl("srce");
		logger.debug(cache);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "AosiWsProxyLocatorCache [aosiWsProxyLocator=" + aosiWsProxyLocator
				+ ", cacheCreationTime=" + cacheCreationTime + ", cacheTimeout=" + cacheTimeout
				+ ", realmMap=" + realmMap + ", sifraMzosMap=" + sifraMzosMap + "]";
	}

}
