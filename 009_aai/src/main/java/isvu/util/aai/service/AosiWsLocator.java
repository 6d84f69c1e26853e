package isvu.util.aai.service;

import java.net.URL;

/**
 * Sučelje za implementacijama kojima se dohvaća web servis AOSI proxya.
 */
public interface AosiWsLocator {

	/**
	 * Pomocna metoda za dohvat URL-a na kojem se nalazi AOSI modul za
	 * autentifikaciju ako je kao parametar dana sifra ustanove.
	 * 
	 * @param aaiSifOrgJed
	 *            ISVU šifra ustanove
	 * @return URL na kojem se nalazi AOSI modul za autentifikaciju.
	 * @throws AAIException
	 *             ako je došlo do greške u pozivu FWS web servisa.
	 */
	URL getWsUrl(int aaiSifOrgJed) throws AAIException;

	/**
	 * Pomocna metoda za dohvat URL-a na kojem se nalazi AOSI modul za
	 * autentifikaciju ako je kao parametar dana ime identity providera bez .hr
	 * nastavka.
	 * 
	 * @param realm
	 *            ime identity providera bez .hr nastavka
	 * @return URL na kojem se nalazi AOSI modul za autentifikaciju.
	 * @throws AAIException
	 *             ako je došlo do greške u pozivu FWS web servisa.
	 */
	URL getWsUrl(String realm) throws AAIException;
	
	/** Sufiks koji se dodaje na AOSI realm za dohvacanje URLa AOSI-ja. */
	public static final String DC_SUFFIX = ".hr";
}
