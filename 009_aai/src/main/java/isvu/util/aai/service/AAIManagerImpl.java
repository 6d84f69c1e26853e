/*
 * Connects Osoba records to AAI directories through the AOSI web service port, for searching,
 * paged listing, attribute changes, and adding or deleting identities. Each public operation first
 * calls reset to obtain the helper. The helper builds LDAP filters and requests, parses replies,
 * and for write operations groups the requests per organizational unit in a map that the loops
 * below walk. Credentials come from one of two modes. In service mode they are a per-unit user
 * from korisniciPoVU. In user mode they are one AAIUser, whose administrator flag a bind refreshes
 * before each directory access. That flag chooses between the ldap* and user* web-service calls.
 * Every reply passes through provjeriOdgovorWS, which turns a non-zero status code into an
 * AAIException.
 */
package isvu.util.aai.service;

import isvu.util.aai.binding.Ldap;
import isvu.util.aai.model.AAIOrganizacijskaJedinica;
import isvu.util.aai.model.Osoba;
import isvu.util.aai.model.VirtualID;
import isvu.util.aai.ws.AOSIServiceLocator;
import isvu.util.aai.ws.AOSIServicePortType;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBException;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.ByteArrayHolder;
import javax.xml.rpc.holders.IntHolder;

import net.iharder.Base64;

import org.apache.log4j.Logger;

/**
 * Implementacija AAIManager-a koja s AAI imenicima komunicira preko web
 * servisa. Radi u servisnom modu (korisnik po organizacijskoj jedinici) ili u
 * korisničkom modu (jedan korisnik).
 */
public class AAIManagerImpl implements AAIManager {

    private static Logger logger = Logger.getLogger(AAIManagerImpl.class);
    

    /**
     * Charset used to decode every byte array returned by the web service, both the error texts
     * and the result payload, into a String.
     */
    public static final String WEB_SERVICE_ENCODING = "UTF-8";

    /**
     * Attribute list sent with every search and list call; in LDAP terms "*" asks for all user
     * attributes of each entry.
     */
    private static String ATRIBUTI_KOJI_SE_DOHVACAJU_DEFAULT = "*"; // atributi

    /**
     * Replaced by reset() at the start of every public read or write operation. Its per-unit
     * request map (getAaiOrgJedMap) is what izmjeni, dodaj and obrisi iterate over after filling
     * it.
     */
    private AAIManagerImplHelper aaiHelper = null;

    /**
     * Maps a unit's dc to the web-service URL. It is used to create ports, to pass the URL to the
     * response helper, and to build error messages.
     */
    private AosiWsLocator aosiWsLocator = null;

    /**
     * Only read in service mode, keyed by AAIOrganizacijskaJedinica, so lookups depend on that
     * class's equals and hashCode. The ws* methods read the looked-up user's username and password
     * directly, so every unit that is accessed needs an entry.
     */
    Map korisniciPoVU = null; // <AAIOrganizacijskaJedinica, AAIUser>

    /**
     * The single user whose credentials are sent in user mode; the service-mode constructor leaves
     * it null.
     */
    AAIUser korisnik = null;

    /**
     * Set by the two factory methods after construction, not by the constructors. Every dispatch
     * checks it before administrator, so in service mode the administrator flag has no effect.
     */
    boolean servisniMod = false;

    /**
     * Per-instance state overwritten by postaviDaLiJeKorisnikAdministrator before each directory
     * access in user mode, so it reflects the last unit bound. In service mode it is never set and
     * stays false.
     */
    boolean administrator = false;

    /**
     * Carries the decoded reply payload that kreirajOsobe parses. The total count is filled only
     * by wsList; wsSearch leaves it null.
     */
    private class InnerDohvatOdgovor {
	private String response = null;

	private Integer ukupanBrojOsobaKojeZadovoljavajuUvjete = null;

	public String getResponse() {
	    return response;
	}

	public void setResponse( final String response ) {
	    this.response = response;
	}

	public Integer getUkupanBrojOsobaKojeZadovoljavajuUvjete() {
	    return ukupanBrojOsobaKojeZadovoljavajuUvjete;
	}

	public void setUkupanBrojOsobaKojeZadovoljavajuUvjete( final Integer ukupanBrojOsobaKojeZadovoljavajuUvjete ) {
	    this.ukupanBrojOsobaKojeZadovoljavajuUvjete = ukupanBrojOsobaKojeZadovoljavajuUvjete;
	}
    }

    /**
     * Konstruktor kojim se inicijalizira servisni mod.
     * @throws AAIException ako dođe do neke greške
     */
    private AAIManagerImpl( final Map korisniciPoVU, final AosiWsLocator aosiWsLocator ) throws AAIException {
	// Both constructors are private; only the factories create instances, and they set servisniMod
	// right after construction.
	this.korisniciPoVU = korisniciPoVU;
	this.aosiWsLocator = aosiWsLocator;

	init();
    }

    /**
     * Konstruktor kojim se inicijalizira korisnički mod.
     * @throws AAIException ako dođe do neke greške
     */
    private AAIManagerImpl( final AAIUser korisnik, final AosiWsLocator aosiWsLocator ) throws AAIException {
	this.korisnik = korisnik;
	this.aosiWsLocator = aosiWsLocator;

	init();
    }

    private void init() throws AAIException {
	reset();
    }

    /**
     * Wraps the JAXBException from obtaining the helper, so callers of the constructors and public
     * methods see only AAIException.
     */
    private void reset() throws AAIException {
	try {
	    aaiHelper = AAIManagerImplHelper.getInstance();
	} catch ( JAXBException e ) {
	    throw new AAIException( "Došlo je do greške prilikom kreiranja AAIManagerImpl.", e );
	}
    }

    /**
     * 
     * @param korisniciPoVU
     *            : mapira VU na korisnike za koje su korisnici vezani
     */
    public static AAIManager createAAIManagerUServisnomModu( final Map korisniciPoVU,
	    final AosiWsLocator aosiWsLocator ) throws AAIException {

	// In service mode every operation runs with the unit's mapped credentials and the admin
	// (ldap*) variants, including addUser, deleteUser and list.
	AAIManagerImpl aai = new AAIManagerImpl( korisniciPoVU, aosiWsLocator );
	aai.servisniMod = true;
	return aai;
    }

    /**
     * The proxy locator goes to the constructor that takes an AosiWsLocator, so AosiWsProxyLocator
     * must be a subtype of it.
     */
    public static AAIManager createAAIManagerUKorisnickomModu( final AAIUser korisnik,
	    final AosiWsProxyLocator aosiWsProxyLocator ) throws AAIException {

	AAIManagerImpl aai = new AAIManagerImpl( korisnik, aosiWsProxyLocator );
	aai.servisniMod = false;
	return aai;
    }

    @Override
    public DohvatOdgovor dohvati( final Osoba qbeOsoba ) throws AAIException {
	// Order matters. The query must name exactly one virtual identity, whose unit selects the
	// directory. The administrator flag must be refreshed before search reads it to choose
	// ldapSearch or userSearch.
	reset();

	provjeraDaLiJePostavljenTocnoJedanVirtualId( qbeOsoba );

	VirtualID vid = dohvatiPrviVirtualID( qbeOsoba );
	AAIOrganizacijskaJedinica aaiOrgJed = vid.getAAIOrganizacijskaJedinica();

	provjeraDaLiJeDefiniranAAiOrganizacijskaJedinica( aaiOrgJed );
	postaviDaLiJeKorisnikAdministrator( aaiOrgJed );
	String filter = aaiHelper.kreirajFilterZaDohvat( qbeOsoba, vid );

	InnerDohvatOdgovor r = search( filter, aaiOrgJed );

	KreiranjeOsobaStatus status = aaiHelper.kreirajOsobe( r.getResponse() );

	List osobe = status.getOsobe();

	// A plain search has no paging, so the total count is simply the number of persons parsed. For
	// example, 12 parsed persons give a total of 12. The third value is the number of identities
	// parsed with incomplete data.
	DohvatOdgovor odgovor = DohvatOdgovor.getInstance( (Osoba[]) osobe.toArray( new Osoba[0] ), new Integer(
		osobe.size() ), new Integer( status.getBrojIdentiteaSNepotpunimPodacima() ) );
	return odgovor;
    }

    /**
     * Ova metoda dohvaća listu osoba po stranicama.
     * 
     * @param qbeOsoba
     *            - Osoba s uvjetima po kojima se pretražuje imenik
     * @param pocetak
     *            - početak stranice
     * @param velicinaStranice
     *            - veličina stranice
     * @return DohvatOdgovor - Objekt koji u sebi sadrži kolekciju osoba
     *         dohvaćenih iz imenika
     * @throws AAIException
     *             - u slučaju bilo koje <tt>iznimke</tt>
     */
    @Override
    public DohvatOdgovor dohvatiListu( final Osoba qbeOsoba, final int pocetak, final int velicinaStranice )
	    throws AAIException {
	// Same steps as dohvati, but it uses list, which in user mode throws unless the bind marked
	// the user as administrator.
	reset();

	provjeraDaLiJePostavljenTocnoJedanVirtualId( qbeOsoba );

	VirtualID vid = dohvatiPrviVirtualID( qbeOsoba );

	AAIOrganizacijskaJedinica aaiOrgJed = vid.getAAIOrganizacijskaJedinica();

	provjeraDaLiJeDefiniranAAiOrganizacijskaJedinica( aaiOrgJed );
	postaviDaLiJeKorisnikAdministrator( aaiOrgJed ); // provjeravamo je li
	// administrator
	String filter = aaiHelper.kreirajFilterZaDohvat( qbeOsoba, vid );

	InnerDohvatOdgovor r = list( filter, pocetak, velicinaStranice, aaiOrgJed );

	KreiranjeOsobaStatus status = aaiHelper.kreirajOsobe( r.getResponse() );

	List osobe = status.getOsobe();

	// The total comes from the web service and can exceed the page size. A page of 20 out of 57
	// matching entries gives an array of at most 20 persons and a total of 57.
	DohvatOdgovor odgovor = DohvatOdgovor.getInstance( (Osoba[]) osobe.toArray( new Osoba[0] ),
		r.getUkupanBrojOsobaKojeZadovoljavajuUvjete(), new Integer( status
			.getBrojIdentiteaSNepotpunimPodacima() ) );

	if ( logger.isDebugEnabled() ) {
	    logger.debug( "Vraćam odgovor (lista) ws-a iz kojeg su kreirani objekti." );
	}
	return odgovor;
    }

    /**
     * Only user mode contacts the directory here: a bind with the user's credentials against the
     * unit's dc. A non-zero status or an unknown role code makes it throw, which aborts the
     * calling operation.
     */
    private void postaviDaLiJeKorisnikAdministrator( final AAIOrganizacijskaJedinica aaiOrgJed ) throws AAIException {
	if ( !servisniMod ) {
	    AOSIServicePortType port = getAOSIServicePortType( aaiOrgJed );
	    administrator = daLiJeAAIUserAdministrator( korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ),
		    port );
	}
    }

    private void provjeraDaLiJeDefiniranAAiOrganizacijskaJedinica( final AAIOrganizacijskaJedinica aaiOrgJed )
	    throws AAIException {
	if ( aaiOrgJed == null ) {
	    throw new AAIException( "Dohvat se ne može obaviti: nije postavljena organizacijska jedinica." );
	}
    }

    /**
     * Rejects both zero and several virtual identities, because each query targets one directory.
     */
    private void provjeraDaLiJePostavljenTocnoJedanVirtualId( final Osoba qbeOsoba ) throws AAIException {
	if ( qbeOsoba.getVirtualIDs().size() != 1 ) {
	    throw new AAIException( "Dohvat je moguće obaviti samo na jednom imeniku! Osoba " + qbeOsoba + "ima "
		    + qbeOsoba.getVirtualIDs().size() + " virtualnih identiteta." );
	}
    }

    /**
     * Safe to take the first element only because the exactly-one check has already run.
     */
    private VirtualID dohvatiPrviVirtualID( Osoba qbeOsoba ) {
	return (VirtualID) qbeOsoba.getVirtualIDs().iterator().next();
    }

    /**
     * Consumes the iterator fully; the elements are written only when debug logging is on.
     */
    private void debugIspis( Iterator it ) {
	while ( it.hasNext() ) {
	    Object obj = it.next();
	    if ( logger.isDebugEnabled() ) {
		logger.debug( "debugIspis!!!!!! --> " + obj.toString() );
	    }
	}
    }

    @Override
    public ServiceStatus izmjeni( final Osoba[] osobe ) throws AAIException {
	reset();

	AAIManagerImplWsResponseHelper rs = null;
	try {
	    rs = AAIManagerImplWsResponseHelper.getInstance();
	} catch ( JAXBException e ) {
	    throw new AAIException( "Došlo je do interne JAXB greške u radu. ", e );
	}
	try {
	    // Helper failures are re-wrapped here so that nothing is sent if building any request
	    // fails.
	    aaiHelper.dodajOsobuUZahtjev( osobe, true );
	} catch ( AAIException e ) {
	    throw new AAIException( "Došlo je do interne AAI greške u radu. ", e );
	}

	Map zahtjevi = aaiHelper.getAaiOrgJedMap();

	Set keySet = aaiHelper.getAaiOrgJedMap().keySet();
	if ( keySet != null ) {
	    Iterator iter = keySet.iterator();

	    while ( iter.hasNext() ) {
		AAIOrganizacijskaJedinica aaiOrgJed = (AAIOrganizacijskaJedinica) iter.next();

		try {

		    // In user mode the administrator flag is re-evaluated per unit, because the same user
		    // can have different roles in different directories and the add, delete and modify
		    // calls below read it.
		    postaviDaLiJeKorisnikAdministrator( aaiOrgJed );

		    boolean imenikdostupan = false;
		    // An availability failure does not abort the loop. It is recorded in the response
		    // helper, and the unit is skipped without any request.
		    try {
			imenikdostupan = provjeriDostupnostImenika( aaiOrgJed );
		    } catch ( AAIException e ) {
			logger.info( "Imenik za " + aaiOrgJed.getDc() + " nije dostupan. Došlo je do pogreške: "
				+ e );
			imenikdostupan = false;
		    }
		    rs.setDostupanImenik( aaiOrgJed, imenikdostupan );

		    // Units that are unavailable, or that have no EntryContainer in the map, cause no
		    // web-service calls.
		    if ( true == imenikdostupan ) { // samo ako je dostupan
			// obraduj
			// se

			EntryContainer cont = (EntryContainer) zahtjevi.get( aaiOrgJed );

			if ( cont != null ) {
			    URL url = aosiWsLocator.getWsUrl( aaiOrgJed.getDc() );

			    if ( logger.isDebugEnabled() ) {
				logger.debug( "Url za zahtjeve: " + url.toString() );
				logger.debug( "Kreiranje zahtjeva za dodavanje atributa." );
			    }

			    // The kinds 1, 2 and 3 passed to kreirajLdapZahtjev are paired here with the add,
			    // delete and modify calls and with ServiceStatus.ADD, DELETE and MODIFY. Each
			    // request is sent only when marshalling gives a non-null string.
			    Ldap dodaniLdap = AAIManagerImplHelper.kreirajLdapZahtjev( cont, 1 );
			    String dodani = AAIManagerImplHelper.marshalToString( dodaniLdap );

			    if ( logger.isDebugEnabled() ) {
				logger.debug( "Zahtjev za dodane atribute: " + dodani );
			    }

			    String result1 = null;
			    if ( dodani != null ) {
				result1 = add( dodani, aaiOrgJed );
				// The response helper receives the request object together with the reply, so it
				// can relate each reply to the entries that were sent.
				rs.odbradiOdgovorWS( dodaniLdap, result1, ServiceStatus.ADD, aaiOrgJed, url );
			    }

			    if ( logger.isDebugEnabled() ) {
				logger.debug( "Kreiranje zahtjeva za brisanje atributa." );
			    }

			    Ldap obrisaniLdap = AAIManagerImplHelper.kreirajLdapZahtjev( cont, 2 );
			    String obrisani = AAIManagerImplHelper.marshalToString( obrisaniLdap );

			    if ( logger.isDebugEnabled() ) {
				logger.debug( "Zahtjev za obrisane atribute: " + obrisani );
			    }
			    String result2 = null;
			    if ( obrisani != null ) {
				result2 = delete( obrisani, aaiOrgJed );
				rs.odbradiOdgovorWS( obrisaniLdap, result2, ServiceStatus.DELETE, aaiOrgJed, url );
			    }

			    if ( logger.isDebugEnabled() ) {
				logger.debug( "Kreiranje zahtjeva za izmjenu atributa." );
			    }
			    Ldap mijenjaniLdap = AAIManagerImplHelper.kreirajLdapZahtjev( cont, 3 );
			    String mijenjani = AAIManagerImplHelper.marshalToString( mijenjaniLdap );

			    if ( logger.isDebugEnabled() ) {
				logger.debug( "Zahtjev za izmijenjene atribute: " + mijenjani );
			    }

			    String result3 = null;
			    if ( mijenjani != null ) {
				result3 = modify( mijenjani, aaiOrgJed );
				rs.odbradiOdgovorWS( mijenjaniLdap, result3, ServiceStatus.MODIFY, aaiOrgJed, url );
			    }
			}
		    }
		} catch ( AAIException e ) {
		    throw new AAIException( "Došlo je do greške u radu s imenikom za " + aaiOrgJed.getDc()
			    + " prilikom izmjene atributa. ", e );
		}
	    }
	}
	return rs.getServiceStatus();

    }

    @Override
    public ServiceStatus dodaj( final Osoba[] osobe ) throws AAIException {
	reset();

	AAIManagerImplWsResponseHelper rs = null;
	try {
	    rs = AAIManagerImplWsResponseHelper.getInstance();
	} catch ( JAXBException e ) {
	    throw new AAIException( "Došlo je do interne JAXB greške u radu. ", e );
	}
	try {
	    aaiHelper.dodajOsobeUZahtjevZaDodavanjeIdentiteta( osobe );
	} catch ( AAIException e ) {
	    throw new AAIException( "Došlo je do interne AAI greške u radu. ", e );
	}

	Map zahtjevi = aaiHelper.getAaiOrgJedMap();

	Set keySet = aaiHelper.getAaiOrgJedMap().keySet();
	if ( keySet != null ) {
	    Iterator iter = keySet.iterator();

	    while ( iter.hasNext() ) {
		AAIOrganizacijskaJedinica aaiOrgJed = (AAIOrganizacijskaJedinica) iter.next();

		try {

		    postaviDaLiJeKorisnikAdministrator( aaiOrgJed );

		    boolean imenikdostupan = false;
		    try {
			imenikdostupan = provjeriDostupnostImenika( aaiOrgJed );
		    } catch ( AAIException e ) {
			logger.info( "Imenik za " + aaiOrgJed.getDc() + " nije dostupan. Došlo je do pogreške: "
				+ e );
			imenikdostupan = false;
		    }
		    rs.setDostupanImenik( aaiOrgJed, imenikdostupan );

		    if ( true == imenikdostupan ) { // samo ako je dostupan
			// obraduj
			// se

			EntryContainer cont = (EntryContainer) zahtjevi.get( aaiOrgJed );
			if ( cont != null ) {
			    URL url = aosiWsLocator.getWsUrl( aaiOrgJed.getDc() );

			    if ( logger.isDebugEnabled() ) {
				logger.debug( "Kreiranje zahtjeva za dodavanje identiteta." );
			    }
			    Ldap dodaniLdap = AAIManagerImplHelper.kreirajLdapZahtjev( cont, 1 );
			    String dodani = AAIManagerImplHelper.marshalToString( dodaniLdap );

			    if ( logger.isDebugEnabled() ) {
				logger.debug( "Zahtjev za dodane virtualne identitete:" );
				logger.debug( dodani );
			    }

			    String result1 = null;
			    if ( dodani != null ) {
				// In user mode without the administrator role, addUser throws. The catch below
				// wraps that exception and stops the remaining units.
				result1 = addUser( dodani, aaiOrgJed );
				rs.odbradiOdgovorWS( dodaniLdap, result1, ServiceStatus.ADD, aaiOrgJed, url );
			    }
			}
		    }
		} catch ( AAIException e ) {
		    throw new AAIException( "Došlo je do greške u radu s imenikom za " + aaiOrgJed.getDc()
			    + " prilikom dodavanja identiteta. ", e );
		}
	    }
	}
	return rs.getServiceStatus();
    }

    @Override
    public ServiceStatus obrisi( final Osoba[] osobe ) throws AAIException {
	reset();

	AAIManagerImplWsResponseHelper rs = null;
	try {
	    rs = AAIManagerImplWsResponseHelper.getInstance();
	} catch ( JAXBException e ) {
	    throw new AAIException( "Došlo je do interne JAXB greške u radu. ", e );
	}
	try {
	    aaiHelper.dodajOsobeUZahtjevZaBrisanjeIdentiteta( osobe );
	} catch ( AAIException e ) {
	    throw new AAIException( "Došlo je do interne AAI greške u radu. ", e );
	}

	Map zahtjevi = aaiHelper.getAaiOrgJedMap();

	Set keySet = aaiHelper.getAaiOrgJedMap().keySet();
	if ( keySet != null ) {
	    Iterator iter = keySet.iterator();

	    while ( iter.hasNext() ) {
		AAIOrganizacijskaJedinica aaiOrgJed = (AAIOrganizacijskaJedinica) iter.next();

		try {

		    postaviDaLiJeKorisnikAdministrator( aaiOrgJed );

		    boolean imenikdostupan = false;
		    try {
			imenikdostupan = provjeriDostupnostImenika( aaiOrgJed );
		    } catch ( AAIException e ) {
			logger.info( "Imenik za " + aaiOrgJed.getDc() + " nije dostupan. Došlo je do pogreške: "
				+ e );
			imenikdostupan = false;
		    }
		    rs.setDostupanImenik( aaiOrgJed, imenikdostupan );

		    if ( true == imenikdostupan ) { // samo ako je dostupan
			// obraduj
			// se

			EntryContainer cont = (EntryContainer) zahtjevi.get( aaiOrgJed );
			if ( cont != null ) {
			    URL url = aosiWsLocator.getWsUrl( aaiOrgJed.getDc() );

			    if ( logger.isDebugEnabled() ) {
				logger.debug( "Kreiranje zahtjeva za brisanje identiteta." );
			    }
			    Ldap brisaniLdap = AAIManagerImplHelper.kreirajLdapZahtjev( cont, 2 );
			    String brisani = AAIManagerImplHelper.marshalToString( brisaniLdap );

			    if ( logger.isDebugEnabled() ) {
				logger.debug( "Zahtjev za obrisane virtualne identitete:" );
				logger.debug( brisani );
			    }

			    String result1 = null;
			    if ( brisani != null ) {

				// Like addUser, this throws in user mode for non-administrators, which aborts the
				// loop through the catch below.
				result1 = deleteUser( brisani, aaiOrgJed );
				rs.odbradiOdgovorWS( brisaniLdap, result1, ServiceStatus.DELETE_USER, aaiOrgJed,
					url );

			    }
			}
		    }
		} catch ( AAIException e ) {
		    throw new AAIException( "Došlo je do greške u radu s imenikom za " + aaiOrgJed.getDc()
			    + " prilikom brisanja identiteta. ", e );
		}
	    }
	}
	return rs.getServiceStatus();
    }

    @Override
    public boolean daLiJeOsobaAdministrator( final Osoba osoba ) throws AAIException {

	if ( true == servisniMod ) {
	    // servisni mod uvijek za korisnika kaže da je administrator
	    return true;
	}

	Set ids = osoba.getVirtualIDs();
	if ( null == ids || true == ids.isEmpty() ) {
	    return false;
	} else if ( ids.size() > 1 ) {
	    throw new AAIException( "Provjeru administratorskih ovlasti moguće je obaviti samo na jednom imeniku! Osoba "
		    + osoba + " ima " + ids.size() + " virtualnih identiteta." );
	}

	VirtualID id = (VirtualID) ids.iterator().next();

	AAIOrganizacijskaJedinica aaiOrgJed = id.getAAIOrganizacijskaJedinica();

	AOSIServicePortType port = getAOSIServicePortType( aaiOrgJed );

	return wsDaLiJeKorisnikAdministrator( id.getUid(), id.getPassword(), AAIManagerImplHelper.kreirajDc( aaiOrgJed
		.getDc() ), port );
    }

    /**
     * Creates a new port on every call; nothing is cached, so one public operation can build
     * several ports for the same unit.
     */
    private AOSIServicePortType getAOSIServicePortType( final AAIOrganizacijskaJedinica aaiOrgJed )
	    throws AAIException {
	URL url = aosiWsLocator.getWsUrl( aaiOrgJed.getDc() );
	try {
	    return new AOSIServiceLocator().getAOSIServicePort( url );
	} catch ( ServiceException e ) {
	    throw new AAIException( "Došlo je do greške kod kreiranja WS porta.", e );
	}
    }

    private boolean daLiJeAAIUserAdministrator( final AAIUser user, final String dc, final AOSIServicePortType port )
	    throws AAIException {
	if ( logger.isDebugEnabled() ) {
	    logger.debug( "user = " + user.username );
	}
	return wsDaLiJeKorisnikAdministrator( user.getUsername(), user.getPassword(), dc, port );
    }

    @Override
    public boolean daLiOsobaPostoji( final Osoba osoba ) throws AAIException {
	throw new UnsupportedOperationException( "Metoda za provjeru postojanja osobe nije implementirana." );
    }

    @Override
    public byte[] dohvatiBinarniAtribut( final String naziv, final Osoba osoba ) throws AAIException {
	throw new UnsupportedOperationException( "Metoda za dohvaćanje binarnih objekata nije implementirana." );
    }

    @Override
    public AAIOrganizacijskaJedinica[] dohvatiAAIOrgJed(
	    final AAIOrganizacijskaJedinica qbeAAIOrganizacijskaJedinica ) throws AAIException {
	return null;
    }

    // ///////////////////////////////////////////////////////////////////////////
    //
    // Interne pomoćne metode
    //
    // ///////////////////////////////////////////////////////////////////////////

    private InnerDohvatOdgovor search( final String filter, final AAIOrganizacijskaJedinica aaiOrgJed )
	    throws AAIException {
	if ( logger.isDebugEnabled() ) {
	    logger.debug( "FILTER: " + filter );
	}
	AOSIServicePortType port = getAOSIServicePortType( aaiOrgJed );

	// The same three-way choice appears in every dispatcher. Service mode uses the unit's mapped
	// user with admin set to true. An administrator in user mode uses their own credentials with
	// admin set to true. Any other user has admin set to false, which selects the user* operation.
	if ( true == servisniMod ) {
	    AAIUser korisnik = (AAIUser) korisniciPoVU.get( aaiOrgJed );
	    return wsSearch( korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), filter, true, port );
	} else if ( true == administrator ) {
	    return wsSearch( this.korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), filter, true, port );
	} else {
	    return wsSearch( this.korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), filter, false, port );
	}

    }

    /**
     * Sends an attribute-add request to the unit's directory, with credentials and variant chosen
     * as in search.
     */
    private String add( final String zahtjev, final AAIOrganizacijskaJedinica aaiOrgJed ) throws AAIException {

	if ( logger.isDebugEnabled() ) {
	    logger.debug( "ZAHTJEV:" );
	    logger.debug( zahtjev );
	}
	AOSIServicePortType port = getAOSIServicePortType( aaiOrgJed );

	if ( true == servisniMod ) {
	    AAIUser korisnik = (AAIUser) korisniciPoVU.get( aaiOrgJed );
	    return wsAdd( korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), zahtjev, true, port );
	} else if ( true == administrator ) {
	    return wsAdd( this.korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), zahtjev, true, port );
	} else {
	    return wsAdd( this.korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), zahtjev, false, port );
	}
    }

    /**
     * Sends an attribute-delete request, with credentials and variant chosen as in search.
     */
    private String delete( final String zahtjev, final AAIOrganizacijskaJedinica aaiOrgJed ) throws AAIException {

	if ( logger.isDebugEnabled() ) {
	    logger.debug( "ZAHTJEV:" );
	    logger.debug( zahtjev );
	}

	AOSIServicePortType port = getAOSIServicePortType( aaiOrgJed );

	if ( true == servisniMod ) {
	    AAIUser korisnik = (AAIUser) korisniciPoVU.get( aaiOrgJed );
	    return wsDelete( korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), zahtjev, true, port );
	} else if ( true == administrator ) {
	    return wsDelete( this.korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), zahtjev, true, port );
	} else {
	    return wsDelete( this.korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), zahtjev, false, port );
	}
    }

    /**
     * Sends an attribute-modify request, with credentials and variant chosen as in search.
     */
    private String modify( final String zahtjev, final AAIOrganizacijskaJedinica aaiOrgJed ) throws AAIException {

	if ( logger.isDebugEnabled() ) {
	    logger.debug( "ZAHTJEV:" );
	    logger.debug( zahtjev );
	}

	AOSIServicePortType port = getAOSIServicePortType( aaiOrgJed );

	if ( true == servisniMod ) {
	    AAIUser korisnik = (AAIUser) korisniciPoVU.get( aaiOrgJed );
	    return wsModify( korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), zahtjev, true, port );
	} else if ( true == administrator ) {
	    return wsModify( this.korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), zahtjev, true, port );
	} else {
	    return wsModify( this.korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), zahtjev, false, port );
	}
    }

    /**
     * Identity creation has no non-administrator variant, so the third branch throws instead of
     * calling the web service.
     */
    private String addUser( final String zahtjev, final AAIOrganizacijskaJedinica aaiOrgJed ) throws AAIException {

	if ( logger.isDebugEnabled() ) {
	    logger.debug( "ZAHTJEV:" );
	    logger.debug( zahtjev );
	}

	AOSIServicePortType port = getAOSIServicePortType( aaiOrgJed );

	if ( true == servisniMod ) {
	    AAIUser korisnik = (AAIUser) korisniciPoVU.get( aaiOrgJed );
	    return wsAddUser( korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), zahtjev, true, port );
	} else if ( true == administrator ) {
	    return wsAddUser( this.korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), zahtjev, true, port );
	} else {
	    throw new AAIException( "Samo administratori imenika mogu dodavati osobe u imenik." );
	}
    }

    /**
     * Identity deletion also has no user-level variant; a non-administrator in user mode gets an
     * AAIException.
     */
    private String deleteUser( final String zahtjev, final AAIOrganizacijskaJedinica aaiOrgJed ) throws AAIException {

	if ( logger.isDebugEnabled() ) {
	    logger.debug( "ZAHTJEV:" );
	    logger.debug( zahtjev );
	}

	AOSIServicePortType port = getAOSIServicePortType( aaiOrgJed );

	if ( true == servisniMod ) {
	    AAIUser korisnik = (AAIUser) korisniciPoVU.get( aaiOrgJed );
	    return wsDeleteUser( korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), zahtjev, true, port );
	} else if ( true == administrator ) {
	    return wsDeleteUser( this.korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), zahtjev, true, port );
	} else {
	    throw new AAIException( "Samo administratori imenika mogu brisati osobe iz imenika." );
	}
    }

    /**
     * Dohvat po stranicama, analogan <tt>search</tt>. Dostupan samo u servisnom
     * modu ili administratorima imenika.
     * 
     * @param filter
     * @param pocetak
     * @param velicinaStranice
     * @param aaiOrgJed
     */
    private InnerDohvatOdgovor list( final String filter, final int pocetak, final int velicinaStranice,
	    final AAIOrganizacijskaJedinica aaiOrgJed ) throws AAIException {
	if ( logger.isDebugEnabled() ) {
	    logger.debug( "FILTER: " + filter );
	}
	AOSIServicePortType port = getAOSIServicePortType( aaiOrgJed );
	// The non-administrator branch throws because paging is offered only through the admin
	// ldapList call.
	if ( true == servisniMod ) {
	    AAIUser korisnik = (AAIUser) korisniciPoVU.get( aaiOrgJed );
	    return wsList( korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), filter, pocetak,
		    velicinaStranice, true, port );
	} else if ( true == administrator ) {
	    return wsList( this.korisnik, AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() ), filter, pocetak,
		    velicinaStranice, true, port );
	} else {
	    throw new AAIException( "Samo administratori imenika mogu koristiti dohvat po stranicama." );
	}
    }

    /**
     * The holders are JAX-RPC out parameters: iHolder receives the status code, bHolder the error
     * text, and bHolder2 the payload or the detailed error. The password is sent Base64-encoded.
     */
    private InnerDohvatOdgovor wsSearch( final AAIUser korisnik, final String base, final String filter,
	    final boolean admin, final AOSIServicePortType port ) throws AAIException {

	IntHolder iHolder = new IntHolder();
	ByteArrayHolder bHolder = new ByteArrayHolder();
	ByteArrayHolder bHolder2 = new ByteArrayHolder();

	try {
	    if ( true == admin ) {
		port
			.ldapSearch( korisnik.username, Base64.encodeBytes( korisnik.password.getBytes() ), base,
				filter, ATRIBUTI_KOJI_SE_DOHVACAJU_DEFAULT, iHolder, bHolder, bHolder2 );
	    } else {
		port
			.userSearch( korisnik.username, Base64.encodeBytes( korisnik.password.getBytes() ), base,
				filter, ATRIBUTI_KOJI_SE_DOHVACAJU_DEFAULT, iHolder, bHolder, bHolder2 );
	    }
	} catch ( RemoteException e ) {
	    AAIException aai = kreirajAAIException( e, base );
	    throw aai;
	}
	// A non-zero status throws here before any payload is decoded.
	provjeriOdgovorWS( iHolder, bHolder, bHolder2 );

	InnerDohvatOdgovor r = new InnerDohvatOdgovor();
	r.setResponse( obradiRezultatWS( iHolder, bHolder, bHolder2 ) );

	return r;

    }

    /**
     * pocetak and velicinaStranice are sent as decimal strings, so 40 becomes "40". Of the out
     * parameters, only iHolder, bHolder, bHolder2 and iHolder2 are read afterwards.
     */
    private InnerDohvatOdgovor wsList( final AAIUser korisnik, final String base, final String filter,
	    final int pocetak, final int velicinaStranice, final boolean admin, final AOSIServicePortType port )
	    throws AAIException {

	IntHolder iHolder = new IntHolder();
	IntHolder iHolder2 = new IntHolder();
	IntHolder iHolder3 = new IntHolder();
	IntHolder iHolder4 = new IntHolder();
	ByteArrayHolder bHolder = new ByteArrayHolder();
	ByteArrayHolder bHolder2 = new ByteArrayHolder();

	try {
	    port.ldapList( korisnik.username, Base64.encodeBytes( korisnik.password.getBytes() ), base, filter,
		    AAIManagerImpl.ATRIBUTI_KOJI_SE_DOHVACAJU_DEFAULT, Integer.toString( pocetak ), Integer
			    .toString( velicinaStranice ), iHolder, iHolder2, bHolder, iHolder3, bHolder2, iHolder4 );
	} catch ( RemoteException e ) {
	    AAIException aai = kreirajAAIException( e, base );
	    throw aai;
	}

	InnerDohvatOdgovor r = new InnerDohvatOdgovor();
	r.setResponse( obradiRezultatWS( iHolder, bHolder, bHolder2 ) );
	// iHolder2 holds the total number of matching entries; it is stored only after
	// obradiRezultatWS has accepted the status code.
	r.setUkupanBrojOsobaKojeZadovoljavajuUvjete( new Integer( iHolder2.value ) );

	return r;

    }

    /**
     * Chooses between ldapAddAttribute and userAddAttribute by the admin flag. A RemoteException
     * becomes an AAIException that names the web-service URL.
     */
    private String wsAdd( final AAIUser korisnik, final String base, final String zahtjev, final boolean admin,
	    final AOSIServicePortType port ) throws AAIException {

	IntHolder iHolder = new IntHolder();
	ByteArrayHolder bHolder = new ByteArrayHolder();
	ByteArrayHolder bHolder2 = new ByteArrayHolder();

	try {
	    if ( true == admin ) {
		port.ldapAddAttribute( korisnik.username, Base64.encodeBytes( korisnik.password.getBytes() ), base,
			zahtjev, iHolder, bHolder, bHolder2 );
	    } else {
		port.userAddAttribute( korisnik.username, Base64.encodeBytes( korisnik.password.getBytes() ), base,
			zahtjev, iHolder, bHolder, bHolder2 );
	    }
	} catch ( RemoteException e ) {
	    AAIException aai = kreirajAAIException( e, base );
	    throw aai;
	}

	return obradiRezultatWS( iHolder, bHolder, bHolder2 );
    }

    /**
     * Chooses between ldapDeleteAttribute and userDeleteAttribute by the admin flag; the reply
     * handling matches wsAdd.
     */
    private String wsDelete( final AAIUser korisnik, final String base, final String zahtjev, final boolean admin,
	    final AOSIServicePortType port ) throws AAIException {

	IntHolder iHolder = new IntHolder();
	ByteArrayHolder bHolder = new ByteArrayHolder();
	ByteArrayHolder bHolder2 = new ByteArrayHolder();

	try {
	    if ( true == admin ) {
		port.ldapDeleteAttribute( korisnik.username, Base64.encodeBytes( korisnik.password.getBytes() ), base,
			zahtjev, iHolder, bHolder, bHolder2 );
	    } else {
		port.userDeleteAttribute( korisnik.username, Base64.encodeBytes( korisnik.password.getBytes() ), base,
			zahtjev, iHolder, bHolder, bHolder2 );
	    }
	} catch ( RemoteException e ) {
	    AAIException aai = kreirajAAIException( e, base );
	    throw aai;
	}

	return obradiRezultatWS( iHolder, bHolder, bHolder2 );
    }

    /**
     * Chooses between ldapModifyAttribute and userModifyAttribute by the admin flag; the reply
     * handling matches wsAdd.
     */
    private String wsModify( final AAIUser korisnik, final String base, final String zahtjev, final boolean admin,
	    final AOSIServicePortType port ) throws AAIException {

	IntHolder iHolder = new IntHolder();
	ByteArrayHolder bHolder = new ByteArrayHolder();
	ByteArrayHolder bHolder2 = new ByteArrayHolder();

	try {
	    if ( true == admin ) {
		port.ldapModifyAttribute( korisnik.username, Base64.encodeBytes( korisnik.password.getBytes() ),
			base, zahtjev, iHolder, bHolder, bHolder2 );
	    } else {
		port.userModifyAttribute( korisnik.username, Base64.encodeBytes( korisnik.password.getBytes() ),
			base, zahtjev, iHolder, bHolder, bHolder2 );
	    }
	} catch ( RemoteException e ) {
	    AAIException aai = kreirajAAIException( e, base );
	    throw aai;
	}

	return obradiRezultatWS( iHolder, bHolder, bHolder2 );
    }

    /**
     * Always calls ldapAddUserLE; addUser reaches this method only from its administrator or
     * service-mode branches.
     */
    private String wsAddUser( final AAIUser korisnik, final String base, final String zahtjev, final boolean admin,
	    final AOSIServicePortType port ) throws AAIException {

	IntHolder iHolder = new IntHolder();
	ByteArrayHolder bHolder = new ByteArrayHolder();
	ByteArrayHolder bHolder2 = new ByteArrayHolder();

	try {
	    port
		    .ldapAddUserLE( korisnik.username, Base64.encodeBytes( korisnik.password.getBytes() ), base,
			    zahtjev, iHolder, bHolder, bHolder2 );
	} catch ( RemoteException e ) {
	    AAIException aai = kreirajAAIException( e, base );
	    throw aai;
	}

	return obradiRezultatWS( iHolder, bHolder, bHolder2 );
    }

    @Override
    public boolean provjeriDostupnostImenika( AAIOrganizacijskaJedinica aaiOrgJed ) throws AAIException {
	if ( logger.isDebugEnabled() ) {
	    logger.debug( "Provjeravam dostupnost imenika..." );
	}

	// Out parameters for the bind reply; none of them is read after the call.
	IntHolder iHolder = new IntHolder();
	IntHolder iHolder2 = new IntHolder();
	ByteArrayHolder bHolder = new ByteArrayHolder();

	if ( logger.isDebugEnabled() ) {
	    logger.debug( "Pozivam getAOSIServicePortType( aaiOrgJed )..." );
	}
	// A ServiceException while creating the port is thrown as AAIException and not turned into
	// false. The write loops catch it and treat the unit as unavailable.
	AOSIServicePortType port = getAOSIServicePortType( aaiOrgJed );
	if ( logger.isDebugEnabled() ) {
	    logger.debug( "Obavljeno getAOSIServicePortType( aaiOrgJed )." );
	}
	if ( logger.isDebugEnabled() ) {
	    logger.debug( "Pozivam AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() )..." );
	}
	String dc = AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() );
	if ( logger.isDebugEnabled() ) {
	    logger.debug( "Obavljeno AAIManagerImplHelper.kreirajDc( aaiOrgJed.getDc() )." );
	}

	// Only a RemoteException marks the directory as unavailable. A non-zero status code in the
	// bind reply is never inspected here, so a directory that answers with an error still counts
	// as available. In user mode the bind uses the user's own credentials, whether or not the
	// user is an administrator.
	boolean dostupanImenik = true;
	try {
	    AAIUser korisnik = null;
	    if ( true == servisniMod ) {
		korisnik = (AAIUser) korisniciPoVU.get( aaiOrgJed );
	    } else {
		if ( true == administrator ) { // administrator i obični korisnik koriste vlastite podatke
		    korisnik = this.korisnik;
		} else {
		    korisnik = this.korisnik;
		}
	    }
	    if ( logger.isDebugEnabled() ) {
		logger.debug( "Pozivam port.ldapBind( " + korisnik.username + ", ********,  ), " + dc
			+ ", IntHolder, ByteArrayHolder, IntHolder2 )..." );
	    }
	    port.ldapBind( korisnik.username, Base64.encodeBytes( korisnik.password.getBytes() ), dc, iHolder,
		    bHolder, iHolder2 );

	    if ( logger.isDebugEnabled() ) {
		logger.debug( "Obavljeno port.ldapBind( ........ )." );
	    }
	} catch ( RemoteException e ) {

	    if ( logger.isDebugEnabled() ) {
		logger.debug( "Iznimka kod poziva port.ldapBind: ", e );
	    }

	    dostupanImenik = false;
	}

	if ( logger.isDebugEnabled() ) {
	    logger.debug( "Obavljena provjera dostupnosti imenika." );
	}

	return dostupanImenik;
    }

    /**
     * Turns the request base back into a dc, so the message can show the web-service URL for that
     * directory. It returns the exception for the caller to throw; failures of the locator or the
     * helper surface instead.
     */
    private AAIException kreirajAAIException( final RemoteException e, final String base ) throws AAIException {
	// dohvati dc iz base-a
	String dc = AAIManagerImplHelper.kreirajDcIzWsBase( base );

	URL url = aosiWsLocator.getWsUrl( dc );

	String opisGreske = "Došlo je do greške pri pozivu web servisa AAI imenika: '" + url + "'.";

	return new AAIException( opisGreske, e );
    }

    private String wsDeleteUser( final AAIUser korisnik, final String base, final String zahtjev,
	    final boolean admin, final AOSIServicePortType port ) throws AAIException {

	IntHolder iHolder = new IntHolder();
	ByteArrayHolder bHolder = new ByteArrayHolder();
	ByteArrayHolder bHolder2 = new ByteArrayHolder();

	try {
	    port.ldapDeleteUser( korisnik.username, Base64.encodeBytes( korisnik.password.getBytes() ), base,
		    zahtjev, iHolder, bHolder, bHolder2 );
	} catch ( RemoteException e ) {
	    AAIException aai = kreirajAAIException( e, base );
	    throw aai;
	}

	return obradiRezultatWS( iHolder, bHolder, bHolder2 );
    }

    /**
     * Binds with the given credentials and reads the role from the second int holder. Role 0 means
     * not an administrator. Role 1 means an administrator defined in the configuration file, and
     * role 2 one defined in the directory. Any other value throws. The status is checked first,
     * with no detail holder.
     */
    private boolean wsDaLiJeKorisnikAdministrator( final String username, final String password, final String base,
	    final AOSIServicePortType port ) throws AAIException {
	IntHolder iHolder = new IntHolder();
	IntHolder iHolder2 = new IntHolder();
	ByteArrayHolder bHolder = new ByteArrayHolder();

	try {
	    port.ldapBind( username, Base64.encodeBytes( password.getBytes() ), base, iHolder, bHolder, iHolder2 );

	    provjeriOdgovorWS( iHolder, bHolder, null );

	    int uloga = iHolder2.value;
	    switch ( uloga ) {
	    case 0:
		if ( logger.isDebugEnabled() ) {
		    logger.debug( "Korisnik nije administrator." );
		}
		return false;
	    case 1:
		if ( logger.isDebugEnabled() ) {
		    logger.debug( "Korisnik je administrator definiran u konf. datoteci." );
		}
		return true;
	    case 2:
		if ( logger.isDebugEnabled() ) {
		    logger.debug( "Korisnik je administrator definiran u imeniku." );
		}
		return true;
	    default:
		throw new AAIException(
			"Došlo je do greške pri pozivu web servisa AAI imenika. Odgovor funkcije 'ldapBind' web servisa nije ispravan (uloga): "
				+ uloga );
	    }

	} catch ( RemoteException e ) {
	    AAIException aai = kreirajAAIException( e, base );
	    throw aai;
	}
    }

    /**
     * A status of 0 means success and returns silently. Any other code decodes the texts and
     * throws. Status 3 with texts a and b gives the message "... Kod greške: 3, opis: 'a',
     * detaljno: 'b'". Passing null for bHolder2 leaves the detail part out.
     */
    private void provjeriOdgovorWS( final IntHolder iHolder, final ByteArrayHolder bHolder,
	    final ByteArrayHolder bHolder2 ) throws AAIException {
	String greska = null;
	String greskaDetaljno = null;
	if ( iHolder.value != 0 ) {
	    try {
		greska = new String( bHolder.value, WEB_SERVICE_ENCODING );
		if ( null != bHolder2 ) {
		    greskaDetaljno = new String( bHolder2.value, WEB_SERVICE_ENCODING );
		}
	    } catch ( UnsupportedEncodingException e ) {
		throw new AAIException(
			"Došlo je do greške pri pozivu web servisa AAI imenika. JVM ne podržava encoding: "
				+ WEB_SERVICE_ENCODING + "\nOdgovor web servisa : '" + bHolder.value + "'", e );
	    }
	    throw new AAIException( "Došlo je do greške pri pozivu web servisa AAI imenika. Kod greške: "
		    + iHolder.value + ", opis: '" + greska + "'"
		    + ( greskaDetaljno != null ? ", detaljno: '" + greskaDetaljno + "'" : "" ) );
	}
    }

    /**
     * After the status check, the second byte holder is decoded as UTF-8 and returned.
     * kreirajOsobe parses this string on reads; on writes it is passed to the response helper.
     */
    private String obradiRezultatWS( final IntHolder iHolder, final ByteArrayHolder bHolder,
	    final ByteArrayHolder bHolder2 ) throws AAIException {

	provjeriOdgovorWS( iHolder, bHolder, bHolder2 );
	String result = null;
	try {
	    result = new String( bHolder2.value, WEB_SERVICE_ENCODING );
	    if ( logger.isDebugEnabled() ) {
		logger.debug( "ODGOVOR\n" + result );
	    }
	} catch ( UnsupportedEncodingException e ) {
	    throw new AAIException(
		    "Došlo je do greške pri pozivu web servisa AAI imenika. JVM ne podržava encoding: "
			    + WEB_SERVICE_ENCODING + "\nOdgovor web servisa : '" + bHolder.value + "'", e );
	}
	return result;
    }

    /**
     * Returns the outcome of the most recent user-mode bind. In service mode it stays false, even
     * though daLiJeOsobaAdministrator answers true there.
     */
    @Override
    public boolean getAAIAdmin() {
	return this.administrator;
    }

}
