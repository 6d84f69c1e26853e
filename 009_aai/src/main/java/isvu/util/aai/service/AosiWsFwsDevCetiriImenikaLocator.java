package isvu.util.aai.service;

import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Lokator imena Web Servicea za razvoj za 4 imenika.
 * <p>
 * Za dohvat imena {@link URL} Web Servicea za install, vidi {@link AosiWsFwsLocator za instalaciju}.
 * </p>
 */
public class AosiWsFwsDevCetiriImenikaLocator implements AosiWsLocator
	{
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// FIELDS
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	private static Logger logger = Logger.getLogger( AosiWsFwsDevCetiriImenikaLocator.class );

	/**
	 * The locator.
	 */
	private AosiWsFwsLocatorCache locator = null;

	/**
	 * Package-visible field of this class; the accessors below read and write the cache locator's
	 * field of the same name, not this one.
	 */
	List<String> aosiFWSServicePortAdresa;
	
	/**
	 * Tablica s mapiranjem za testne aosi imenike:<br /> 81 -> inter4<br />16&nbsp;&nbsp;&nbsp;-> inter3<br />36&nbsp;&nbsp;&nbsp;-> inter1<br />275	-> inter2
	 */
	private static final Map testAosiImenikId = new HashMap( 4 );

	/**
	 * Tablica s mapiranjem za testne aosi imenike:<br /> efri -> inter4<br /> unidu -> inter2<br />foi&nbsp;&nbsp;&nbsp;-> inter3<br />fer&nbsp;&nbsp;&nbsp;-> inter1
	 */
	private static final Map testAosiImenikRealm = new HashMap( 4 );

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// INNER CLASSES
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	private class PodaciUstanova
		{
		////////////////////////////////////////////////////////////////////////////////////////////////////////
		// FIELDS
		////////////////////////////////////////////////////////////////////////////////////////////////////////
		/**
		 * The id.
		 */
		private Integer id;

		/**
		 * The realm.
		 */
		private String realm;

		////////////////////////////////////////////////////////////////////////////////////////////////////////
		// CONSTRUCTORS
		////////////////////////////////////////////////////////////////////////////////////////////////////////
		/**
		 * Instantiates a new podaci ustanova.
		 *
		 * @param id
		 *            the id
		 * @param realm
		 *            the realm
		 */
		PodaciUstanova( Integer id, String realm )
			{
			this.id = id;
			this.realm = realm;
			}

		////////////////////////////////////////////////////////////////////////////////////////////////////////
		// PUBLIC METHODS
		////////////////////////////////////////////////////////////////////////////////////////////////////////
		/**
		 * Dohvaca {@link #id}.
		 *
		 * @return the id
		 */
		public Integer getId()
			{
			return id;
			}

		/**
		 * Dohvaca {@link #realm}.
		 *
		 * @return the realm
		 */
		public String getRealm()
			{
			return realm;
			}

		}//class

////////////////////////////////////////////////////////////////////////////////////////////////////////
	// CONSTRUCTORS
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Instantiates a new aosi ws fws locator.
	 */
	private AosiWsFwsDevCetiriImenikaLocator()
		{
		// Each test directory has a placeholder numeric id and a realm, so both lookup paths
		// resolve to the same entry.
		PodaciUstanova inter1 = new PodaciUstanova( Integer.decode( "99991" ), "inter1" );
		PodaciUstanova inter2 = new PodaciUstanova( Integer.decode( "99992" ), "inter2" );
		PodaciUstanova inter3 = new PodaciUstanova( Integer.decode( "99993" ), "inter3" );
		PodaciUstanova inter4 = new PodaciUstanova( Integer.decode( "99994" ), "inter4" );

		// The maps are static but refilled by every constructor call; the puts are idempotent, so
		// results stay the same while instances are unsynchronised.
		testAosiImenikId.put( Integer.decode( "81" ), inter4 );
		testAosiImenikId.put( Integer.decode( "275" ), inter2 );
		testAosiImenikId.put( Integer.decode( "16" ), inter3 );
		testAosiImenikId.put( Integer.decode( "36" ), inter1 );

		testAosiImenikRealm.put( "efri", inter4 );
		testAosiImenikRealm.put( "unidu", inter2 );
		testAosiImenikRealm.put( "foi", inter3 );
		testAosiImenikRealm.put( "fer", inter1 );

		// Test realms map to themselves, so a caller may pass either an institution realm or a
		// test realm directly.
		testAosiImenikRealm.put( "inter1", inter1 );
		testAosiImenikRealm.put( "inter2", inter2 );
		testAosiImenikRealm.put( "inter3", inter3 );
		testAosiImenikRealm.put( "inter4", inter4 );

		locator = new AosiWsFwsLocatorCache();
		}

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// PUBLISH METHODS
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Instancira locator.
	 *
	 * @return the instance
	 */
	public static AosiWsFwsDevCetiriImenikaLocator getInstance()
		{
		return new AosiWsFwsDevCetiriImenikaLocator();
		}

	@Override
	public URL getWsUrl( int sifraMZOS ) throws AAIException
		{
		if( logger.isInfoEnabled() )
			{
			logger.info( "Pozivam AosiWsFwsLocator.getWsUrl( int sifraMZOS ) metodu s parametrom " + sifraMZOS );
			}

		// The institution code is replaced by the test directory id before the cache is asked; an
		// unknown code throws before any lookup.
		Integer testId = dohvatiTestiId( sifraMZOS );

		// For example code 36 maps to inter1 and the cache is asked for id 99991.
		URL url = locator.getWsUrl( testId.intValue() );

		if( logger.isInfoEnabled() )
			{
			logger.info( "Vracen je url: " + url );
			}

		return url;
		}

	@Override
	public URL getWsUrl( String realm ) throws AAIException
		{
		if( logger.isInfoEnabled() )
			{
			// The log appends ".hr" only for display; the lookup uses the realm exactly as given.
			logger.info( "Pozivam AosiWsFwsLocator.getWsUrl( String realm ) metodu s parametrom '" + realm + ".hr" + "'." );
			}

		// For example "fer" becomes "inter1"; lookup is case sensitive, so "FER" fails.
		String testRealm = dohvatiTestiId( realm );

		URL url = locator.getWsUrl( testRealm );

		if( logger.isInfoEnabled() )
			{
			logger.info( "Vracen je url: " + url );
			}

		return url;
		}

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// PRIVATE METHODS
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Dohvaca test id za aosi imenik, mapiranje ide:<br /> 81 -> inter4<br />16&nbsp;&nbsp;&nbsp;-> inter3<br />36&nbsp;&nbsp;&nbsp;-> inter1<br />275	-> inter2
	 *
	 * @param sifraMZOS
	 *            sifra ustanove
	 *
	 * @return the test id
	 *
	 * @throws AAIException
	 *             the AAI exception
	 */
	private Integer dohvatiTestiId( int sifraMZOS ) throws AAIException
		{
		// Keys are Integer values; Integer.valueOf gives an equal key, so the lookup matches the
		// decoded keys.
		PodaciUstanova ustanova = (PodaciUstanova) testAosiImenikId.get( Integer.valueOf( sifraMZOS ) );

		if( ustanova != null )
			{
			return ustanova.getId();
			}

		throw new AAIException( "Ne postoji test imenik za ustanovu sa šifrom: " + sifraMZOS );
		}

	/**
	 * Dohvaca test id za aosi imenik, mapiranje ide:<br /> efri -> inter4<br /> unidu -> inter2<br />foi&nbsp;&nbsp;&nbsp;-> inter3<br />fer&nbsp;&nbsp;&nbsp;-> inter1
	 *
	 * @param realm
	 *            realm ustanove, npr.fer
	 *
	 * @return the test id
	 *
	 * @throws AAIException
	 *             the AAI exception
	 */
	private String dohvatiTestiId( String realm ) throws AAIException
		{
		PodaciUstanova ustanova = (PodaciUstanova) testAosiImenikRealm.get( realm );

		if( ustanova != null )
			{
			return ustanova.getRealm();
			}

		throw new AAIException( "Ne postoji test imenik za ustanovu sa realm-om: " + realm );
		}

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// MAIN FOR TESTING
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Main za testiranje.
	 *
	 * @param args the args
	 *
	 * @throws AAIException the aAI exception
	 */
	public static void main( String[] args ) throws AAIException
		{
		AosiWsFwsDevCetiriImenikaLocator locator = AosiWsFwsDevCetiriImenikaLocator.getInstance();
		// Adrese FWS-a: postavka aai.fws.url (odvojene zarezom).
		locator.setAosiFWSServicePortAdresa(
				Arrays.asList( System.getProperty( "aai.fws.url", "http://localhost:18090/FWS" ).split( "," ) ) );
		URL url = null;

		String realm = "fer";

		url = locator.getWsUrl( realm );

		if( logger.isDebugEnabled() )
			{
			logger.debug( "Realm: '" + realm + "'" + "\n" + "URL WS: " + url );
			}

		
		}

	/**
	 * Dohvaca adrese service porta iz lokatora.
	 *
	 * @return the aosiFWSServicePortAdresa
	 */
	public List<String> getAosiFWSServicePortAdresa()
		{
		// Exposes the cache locator's list itself, so changes to it affect that locator.
		return locator.aosiFWSServicePortAdresa;
		}

	/**
	 * Postavlja adrese service porta u lokator.
	 *
	 * @param aosiFWSServicePortAdresa the aosiFWSServicePortAdresa to set
	 */
	public void setAosiFWSServicePortAdresa( List<String> aosiFWSServicePortAdresa )
		{
		this.locator.aosiFWSServicePortAdresa = aosiFWSServicePortAdresa;
		}
	}//class
