package isvu.util.aai.service;

import isvu.util.aai.binding.Entry;
import isvu.util.aai.binding.Ldap;
import isvu.util.aai.binding.Status;
import isvu.util.aai.model.AAIOrganizacijskaJedinica;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;

/**
 *  Klasa koja evidentira zahtjeve i odgovore koji se upisuju u imenik. 
 *  Koristi se za generiranje reporta.<br>
 *  
 * 
 *  Kolekcija "zahtjevi" sadrži mapu koja kao klju&#269; ima AAIOrganizacijskaJedinica objekt,
 * koji predstavlja ime odredišne organizacijske jedinice. Za svaki klju&#269; se nalazi mapa
 * ServiceStatusAttributes. U toj mapi za kljuè WS funkcije (DELETE, MODIFY, ADD...) nalaze se 
 * zahtjevi i odgovori u LDAP XML formatu.
 * 
 *  DELETE = new  Integer(3);
 *  MODIFY = new Integer(2);
 *  ADD = new Integer(1);
 *  
 *  Konstruktori su privatni kako bi se mogao kontrolirati instanciranje objekata.
 */
public class ServiceStatus {
	
	/**
	 * Key order of naziviFunkcija is HashMap order, so every loop over WS functions below visits
	 * them in an unspecified but fixed order.
	 */
	private static Logger logger = Logger.getLogger(ServiceStatus.class);
	
	public static final Integer DELETE = new Integer(3);
	public static final Integer MODIFY = new Integer(2);
	public static final Integer ADD = new Integer(1);
	public static final Integer ADD_USER = new Integer(4);
	public static final Integer DELETE_USER = new Integer(5);
	/**
	 * Maps each WS function constant to its name; keys are compared with equals, so any Integer of
	 * equal value finds the same name.
	 */
	static Map<Integer, String> naziviFunkcija = null;
	
	static {
		naziviFunkcija = new HashMap<>();
		naziviFunkcija.put(ADD, "addAttribute");
		naziviFunkcija.put(MODIFY, "modifyAttribute");
		naziviFunkcija.put(DELETE, "deleteAttribute");
		naziviFunkcija.put(ADD_USER, "addUser");
		naziviFunkcija.put(DELETE_USER, "deleteUser");
	}

	/**
	 * The given map is kept by reference, so later dodajZahtjev calls write into the caller's map.
	 */
	private ServiceStatus(Map<AAIOrganizacijskaJedinica, ServiceStatusAttributes> zahtjevi) {
		this.zahtjevi = zahtjevi;
		dostupanImenik = new HashMap<>();
	}

	private ServiceStatus() {
		zahtjevi = new HashMap<>();
		dostupanImenik = new HashMap<>();
	}
	
	public static ServiceStatus getInstance(Map<AAIOrganizacijskaJedinica, ServiceStatusAttributes> zahtjevi) {
		return new ServiceStatus(zahtjevi);
	}

	public static ServiceStatus getInstance() {
		return new ServiceStatus();
	}
	
	private Map<AAIOrganizacijskaJedinica, ServiceStatusAttributes> zahtjevi = null;
	private Map<AAIOrganizacijskaJedinica, Boolean> dostupanImenik = null;
	
	/**
	 * Vra&#263;a naziv WS funkcije koja odgovara argumentu.
	 * @param wsFunkcija jedna od ADD, MODIFY, DELETE, ADD_USER ili DELETE_USER konstanti
	 * @return naziv WS funkcije ili NULL ako je argument krivo zadan
	 */
	public static String getNazivWsFunkcije(Integer wsFunkcija) {
		return naziviFunkcija.get(wsFunkcija);
	}
	
	/**
	 * Each call overwrites any earlier request, response, URL and raw answer stored for the same
	 * unit and WS function, so only the last call per pair is kept. An unmarshalling failure
	 * throws before anything is stored.
	 */
	public void dodajZahtjev(Ldap zahtjev, String odgovorWS, AAIOrganizacijskaJedinica aaiOrgJed, Integer wsFunkcija, URL url) throws JAXBException {
		if (logger.isDebugEnabled()) {
			logger.debug("Dodajem zahtjev za imenik: " + aaiOrgJed + " za WS funkciju " + getNazivWsFunkcije(wsFunkcija) + " za URL: " + url);
		}
		
		Ldap odgovor = AAIManagerImplHelper.unmarshalFromString(odgovorWS);
		ServiceStatusAttributes aaiOrgJedMap = getOrCreateAaiOrgJedMap(aaiOrgJed);
		aaiOrgJedMap.setZahtjevMap(wsFunkcija, zahtjev);
		aaiOrgJedMap.setTransformiraniOdgovorMap(wsFunkcija, odgovor);
		aaiOrgJedMap.setUrlMap(wsFunkcija, url);
		aaiOrgJedMap.setOdgovorAOSIWSMap(wsFunkcija, odgovorWS);
	}
	
	private ServiceStatusAttributes getOrCreateAaiOrgJedMap(AAIOrganizacijskaJedinica aaiOrgJed) {
		ServiceStatusAttributes aaiOrgJedMap = getAaiOrgJedMap(aaiOrgJed);
		if (aaiOrgJedMap == null) {
			aaiOrgJedMap = new ServiceStatusAttributes();
			// prvi put postavljam njenu mapu
			zahtjevi.put(aaiOrgJed, aaiOrgJedMap);
		}
		return aaiOrgJedMap;
	}
	
	private ServiceStatusAttributes getAaiOrgJedMap(AAIOrganizacijskaJedinica aaiOrgJed) {
		return zahtjevi.get(aaiOrgJed);
	}
	
	/**
	 * Despite the name this returns the stored request, not the transformed response, exactly like
	 * getLdapZahtjev.
	 */
	private Ldap getLdapOdgovor(AAIOrganizacijskaJedinica aaiOrgJed, Integer wsFunkcija) {
		ServiceStatusAttributes aaiOrgJedMap = getAaiOrgJedMap(aaiOrgJed);
		return (Ldap) aaiOrgJedMap.getZahtjevMap(wsFunkcija);		
	}
		
	/**
	 * Returns an empty array when the unit has no entry.
	 * The array is sized by the request map but filled from the response map; if a response is
	 * missing for some function, trailing slots stay null.
	 */
	private Ldap[] getLdapOdgovor(AAIOrganizacijskaJedinica aaiOrgJed) {
		ServiceStatusAttributes aaiOrgJedMap = null;
		aaiOrgJedMap = getAaiOrgJedMap(aaiOrgJed);
		if (aaiOrgJedMap == null) {
			logger.debug("getLdapOdgovor: aaiOrgJedMap je null");
			return new Ldap[0];
		} else {
			logger.debug("getLdapOdgovor: aaiOrgJedMap nije null");
		}
		Map zahtjevMap = null;
		zahtjevMap = aaiOrgJedMap.getZahtjevMap();
		if (zahtjevMap == null) {
			logger.debug("getLdapOdgovor: aaiOrgJedMap.getZahtjevMap() je null");
		} else {
			logger.debug("getLdapOdgovor: aaiOrgJedMap.getZahtjevMap() nije null");
		}
		Ldap rez[] = new Ldap[aaiOrgJedMap.getZahtjevMap().size()];
		int brojac = 0;
		Iterator<Integer> wsFunkcijaIter = naziviFunkcija.keySet().iterator();
		while (wsFunkcijaIter.hasNext()) {
			Integer wsFunkcija = wsFunkcijaIter.next();
			Ldap zahtjev = (Ldap) aaiOrgJedMap.getTransformiraniOdgovorMap(wsFunkcija);
			if (zahtjev != null) {
				rez[brojac] = zahtjev;
				brojac++;
			}
		}
		return rez;		
	}
	
	private Ldap getLdapZahtjev(AAIOrganizacijskaJedinica aaiOrgJed, Integer wsFunkcija) {
		ServiceStatusAttributes aaiOrgJedMap = getAaiOrgJedMap(aaiOrgJed);
		return (Ldap) aaiOrgJedMap.getZahtjevMap(wsFunkcija);		
	}

	/**
	 * Throws NullPointerException for an unknown unit. The result has one slot per stored request,
	 * filled in naziviFunkcija key order.
	 */
	private Ldap[] getLdapZahtjev(AAIOrganizacijskaJedinica aaiOrgJed) {
		ServiceStatusAttributes aaiOrgJedMap = getAaiOrgJedMap(aaiOrgJed);
		Ldap rez[] = new Ldap[aaiOrgJedMap.getZahtjevMap().size()];
		int brojac = 0;
		Iterator<Integer> wsFunkcijaIter = naziviFunkcija.keySet().iterator();
		while (wsFunkcijaIter.hasNext()) {
			Integer wsFunkcija = wsFunkcijaIter.next();
			Ldap zahtjev = (Ldap) aaiOrgJedMap.getZahtjevMap(wsFunkcija);
			if (zahtjev != null) {
				rez[brojac] = zahtjev;
				brojac++;
			}
		}
		return rez;
	}	
	
	
	/**
	 * Vraæa entry odgovor za zadani uid u odgovarajuæem ldapu (npr. INSERT, 
	 * MODIFY, DELETE).
	 * @param uid
	 * @param ldap
	 * @return entry odgovor ili null ako nije pronašao uid.
	 */
	private Entry getEntryOdgovor(String uid, Ldap ldap[]) {
		for (int i = 0; i < ldap.length; i++) {
			Entry entry = getEntryOdgovor(uid, ldap[i]);
			if (entry != null) {
				return entry;
			}
		}
		return null;
	}
	
	/**
	 * Vraæa entry odgovor za zadani uid u odgovarajuæem ldapu (npr. INSERT, MODIFY, DELETE).
	 * @param uid
	 * @param ldap
	 * @return entry odgovor ili null ako uid nije pronaðen
	 */
	private Entry getEntryOdgovor(String uid, Ldap ldap) {
		List entries = ldap.getEntry();
		Iterator iter = entries.iterator();
		while (iter.hasNext()) {
			Entry entry = (Entry) iter.next();
			String uidOdgovor = izvadiUidIzEntry(entry);
			if (uid.equals(uidOdgovor)) {
				return entry;
			}
		}
		return null;		
	}
	
	/**
	 * Vraæa entry odgovor za zadani uid u odgovarajuæem ldapu za zadanu organizacijsku jedinicu.
	 * @param uid
	 * @param aaiOrgJed
	 * @return entry odgovor ili null ako nije pronašao uid.
	 */
	private Entry getEntryOdgovor(String uid, AAIOrganizacijskaJedinica aaiOrgJed) {
		Ldap odgovori[] = getLdapOdgovor(aaiOrgJed);
		return getEntryOdgovor(uid, odgovori);
	}
	
	/**
	 * Vraæa boolean vrijednost da li se zadani uid pojavljuje u odgovarajuæem ldapu.
	 * @param uid
	 * @param ldap
	 * @return true ako nalazi uid
	 */
	private boolean provjeriVirtualIdPostojiULdap(String uid, Ldap ldap[]) {
		for (int i = 0; i < ldap.length; i++) {
			if (provjeriVirtualIdPostojiULdap(uid, ldap[i])) {
				return true;
			}
		}
		return false;		
	}
	
	/**
	 * Vraæa boolean vrijednost da li se zadani uid pojavljuje u odgovarajuæem ldapu.
	 * @param uid
	 * @param ldap
	 * @return true ako nalazi uid
	 */
	private boolean provjeriVirtualIdPostojiULdap(String uid, Ldap ldap) {
		Entry entry = getEntryOdgovor(uid, ldap);
		if (entry == null) {
			return false;
		}
		return true;		
	}
	
	// uid se nalazi izmedu prefiksa "uid=" i prvog zareza u DN-u
	private String izvadiUidIzEntry(Entry entry) {
		String dn = entry.getDn();
		int zarez = dn.indexOf(",");
		return dn.substring(4, zarez);
	}
	
	/**
	 * Vraæa true ako u evidentiranim zahtjevima nema zahtjeva koji na
	 * vrati njegov odgovor sadrži zadani Virtual ID.
	 * @param uid
	 * @param aaiOrgJed izdavatelj
	 * @return true ako u podacima o zahtjevima nema zahtjeva s odgovorom istoga Virtual ID-a
	 */
	public boolean isZahtjevZaVirtualIdProsaoOK(String uid, AAIOrganizacijskaJedinica aaiOrgJed) {
		ServiceStatusAttributes aaiOrgJedMap = getAaiOrgJedMap(aaiOrgJed);
		if ((aaiOrgJedMap == null) || (aaiOrgJedMap.getZahtjevMap().isEmpty())) {
			return true;
		}
		Ldap zahtjeviKojiNisuProsli[] = getLdapZahtjev(aaiOrgJed);
		return !provjeriVirtualIdPostojiULdap(uid, zahtjeviKojiNisuProsli);
	}
		
	/**
	 * Vraæa status zahtjeva za zadani uid u odgovarajuæem ldapu za zadanu organizacijsku jedinicu.
	 * @param uid
	 * @param aaiOrgJed organizacijska jedinica
	 * @return status zahtjeva ili null ako uid nije pronaðen
	 */
	public ZahtjevZaVirtualIdStatus getZahtjevZaVirtualIdStatus(String uid, AAIOrganizacijskaJedinica aaiOrgJed) {
		Entry entry = getEntryOdgovor(uid, aaiOrgJed);
		if (entry == null) {
			return null;
		} else {
			Status status = AAIManagerImplWsResponseHelper.getStatus(entry);
			return ZahtjevZaVirtualIdStatus.getInstance(uid, new Integer(status.getCode()), status.getContent());	
		}
	}
	
	
	/**
	 * Vraæa true ako u evidentiranim zahtjevima postoji zahtjev koji na
	 * vrati njegov odgovor sadrži zadani Virtual ID i vraæa poruku 68 (already exists).
	 * @param uid
	 * @param aaiOrgJed izdavatelj
	 * @return true ako postoji zahtjev za upis Virtual ID-a koji je pukao s porukom 68.
	 */
	public boolean isZahtjevVracenSaPorukom68(String uid, AAIOrganizacijskaJedinica aaiOrgJed) {
		Entry entry = getEntryOdgovor(uid, aaiOrgJed);
		Status status = AAIManagerImplWsResponseHelper.getStatus(entry);
		if (AAIManagerImplWsResponseHelper.statusCode68(status)) {
			logger.debug("Pogreška 68 'Already exists!' se javila za uid: " + uid + " , za aaiOrgJed: " + aaiOrgJed);
			return true;
		} 
		return false;
	}

	
	/**
	 * Vraæa true ako u evidentiranim zahtjevima postoji zahtjev koji na
	 * vrati njegov odgovor sadrži zadani Virtual ID i vraæa poruku -81 (User does not exist!).
	 * @param uid
	 * @param aaiOrgJed izdavatelj
	 * @return true ako postoji zahtjev za Virtual ID koji je pukao s porukom -81.
	 */
	public boolean isZahtjevVracenSaPorukomM81(String uid, AAIOrganizacijskaJedinica aaiOrgJed) {
		Entry entry = getEntryOdgovor(uid, aaiOrgJed);
		Status status = AAIManagerImplWsResponseHelper.getStatus(entry);
		if (AAIManagerImplWsResponseHelper.statusCodeM81(status)) {
			logger.debug("Pogreška -81 'User does not exist!' se javila za uid: " + uid + " , za aaiOrgJed: " + aaiOrgJed);
			return true;
		} 
		return false;
	}
	
	
	/**
	 * Vraæa uid neuspjelog zahtjeva u kojem je došlo do greške s porukom 68
	 * (Already exists). Ako takvog zahtjeva nema vraæa null.
	 * @return uid neuspjelog zahtjeva u kojem je došlo do greške s porukom 68
	 * (Already exists). Ako takvog zahtjeva nema vraæa null.
	 */
	public String vratiUidNeuspjelogZahtjevaSaPorukom68() {
		Iterator<AAIOrganizacijskaJedinica> imeniciIter = zahtjevi.keySet().iterator();
		while (imeniciIter.hasNext()) {
			AAIOrganizacijskaJedinica aaiOrgJedDc = imeniciIter.next();
			ServiceStatusAttributes zahtjeviZaImenik = zahtjevi.get(aaiOrgJedDc);
			Iterator<Integer> wsFunkcijaIter = naziviFunkcija.keySet().iterator();
			while (wsFunkcijaIter.hasNext()) {
				Integer wsFunkcija = wsFunkcijaIter.next();
				Ldap zahtjev = (Ldap) zahtjeviZaImenik.getZahtjevMap(wsFunkcija);
				Ldap odgovor = (Ldap) zahtjeviZaImenik.getTransformiraniOdgovorMap(wsFunkcija);
				if (zahtjev != null) {
					List entries = odgovor.getEntry();
					Iterator entryIter = entries.iterator();
					while (entryIter.hasNext()) {
						Entry entry = (Entry) entryIter.next();
						Status status = AAIManagerImplWsResponseHelper.getStatus(entry);
						if (AAIManagerImplWsResponseHelper.statusCode68(status)) {
							return izvadiUidIzEntry(entry);
						}
					}
				}
			}
		}
		return null;
	}

	
	/**
	 * Ispisuje zahtjeve koji nisu prošli, tj. u kojima je
	 * ostvaren exception.
	 * @param out stream za upisivanje izvješæa
	 * @throws IOException
	 * @throws AAIException
	 */
	public void generirajZahtjeveKojiNisuProsli(PrintWriter out) throws IOException, AAIException {
		Iterator<AAIOrganizacijskaJedinica> imeniciIter = zahtjevi.keySet().iterator();
		while (imeniciIter.hasNext()) {
			Object aaiOrgJedDc = imeniciIter.next();
			if (logger.isDebugEnabled()) {
				logger.debug("Provjeravam zahtjeve za imenik: " + aaiOrgJedDc);
			}
			ServiceStatusAttributes zahtjeviZaImenik = zahtjevi.get(aaiOrgJedDc);
			Iterator<Integer> wsFunkcijaIter = naziviFunkcija.keySet().iterator();
			while (wsFunkcijaIter.hasNext()) {
				Integer wsFunkcija = wsFunkcijaIter.next();
				if (logger.isDebugEnabled()) {
					logger.debug("Provjeravam WS funkciju: " + wsFunkcija);
				}
				Ldap zahtjev = (Ldap) zahtjeviZaImenik.getZahtjevMap(wsFunkcija);
				Ldap odgovor = (Ldap) zahtjeviZaImenik.getTransformiraniOdgovorMap(wsFunkcija);
				URL url = (URL) zahtjeviZaImenik.getUrlMap(wsFunkcija);
				String odgovorAOSIWS = (String) zahtjeviZaImenik.getOdgovorAOSIWSMap(wsFunkcija);
				if (zahtjev != null) {
					if (logger.isDebugEnabled()) {
						logger.debug("Nasao sam zahtjev koji nije prosao.");
					}
					String ldap = null;
					// getCurrentTime already ends with a newline, so println leaves a blank line
					// after the time.
					out.println(getCurrentTime());
					StringBuffer dc = new StringBuffer("DC: '");
					dc.append(aaiOrgJedDc);
					out.println(dc.toString());
					out.print("WS URL: '");
					String urlTekst = url.toString();
					out.println(urlTekst);
					StringBuffer wsFun =  new StringBuffer("WS FUNKCIJA: '");
					wsFun.append(ServiceStatus.getNazivWsFunkcije(wsFunkcija));
					out.println(wsFun.toString());
					out.println("ZAHTJEV:");
					ldap = AAIManagerImplHelper.marshalToString(zahtjev);
					out.println(ldap);
					out.println("TRANSFORMIRANI ODGOVOR:");
					String odgovorTekst = AAIManagerImplHelper.marshalToString(odgovor);
					out.println(odgovorTekst);
					out.println("ODGOVOR AOSI WS:");
					out.println(odgovorAOSIWS);
				}
			}
		}
	}
	
	/**
	 * Vraæa true ako postoji barem 1 zahtjev s greškom ili
	 * false ako nema nijedne greške.
	 * @return true ako postoji neki zahtjev koji je bacio exception.
	 */
	public boolean containsErrors() {
		return (zahtjevi != null) && (!zahtjevi.isEmpty());
	}
	
	private String getCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy. HH:mm:ss.SSS");
		StringBuffer c = new StringBuffer("VRIJEME: '");
		c.append(sdf.format(new Date()));
		c.append("'\n");
		return c.toString();
	}
	
	public int getOrgJedCount() {
		return zahtjevi.size();
	}
	
	/**
	 * Sums the number of stored WS functions over all units, not the entries inside the requests.
	 */
	public int getZahtjeviCount() {
		int brZahtjeva = 0;
		Iterator<AAIOrganizacijskaJedinica> wsFunkcijaIter = zahtjevi.keySet().iterator();
		while (wsFunkcijaIter.hasNext()) {
			Object aaiOrgJedDc = wsFunkcijaIter.next();
			brZahtjeva += zahtjevi.get(aaiOrgJedDc).getZahtjevMap().size();
		}
		return brZahtjeva; 
	}
	
	/**
	 * Throws NullPointerException for a unit that was never passed to setDostupanImenik.
	 */
	public boolean getDostupanImenik(AAIOrganizacijskaJedinica aaiOrganizacijskaJedinica) {
		return dostupanImenik.get(aaiOrganizacijskaJedinica).booleanValue();
	}

	public void setDostupanImenik(AAIOrganizacijskaJedinica aaiOrganizacijskaJedinica, boolean status) {
		this.dostupanImenik.put(aaiOrganizacijskaJedinica, status);
	}

}
