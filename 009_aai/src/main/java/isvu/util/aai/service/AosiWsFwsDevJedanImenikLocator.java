/*
 * Development locator that answers directory web-service URL requests from a few fixed addresses
 * instead of a real per-institution lookup. getWsUrl by MZOS code still asks the wrapped
 * AosiWsFwsLocator, so any AAIException from that lookup propagates, but it logs that answer and
 * returns defaultUrl. getWsUrl by realm uses only a string switch. The service-port address list
 * lives on the wrapped locator, and main sets it before its numeric call. setDefaultUrl changes
 * what both numeric lookups and unrecognised realms receive.
 */
package isvu.util.aai.service;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Lokator imena Web Servicea za razvoj.
 * <p>
 * Za dohvat imena {@link URL} Web Servicea za install, vidi {@link AosiWsFwsLocator za instalaciju}.
 * </p>
 */
public class AosiWsFwsDevJedanImenikLocator implements AosiWsLocator
	{
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// FIELDS
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	private static Logger logger = Logger.getLogger( AosiWsFwsDevJedanImenikLocator.class );

	/**
	 * The locator.
	 */
	private AosiWsFwsLocator locator = null;

	/**
	 * The default url.
	 */
	private String defaultUrl = "https://fed-lab-imenik.example:1443/AOSI";

	/**
	 * The ISVU url.
	 */
	private String isvuUrl = "https://fed-lab-imenik.example:1443/AOSI";

	/**
	 * The inter2 url.
	 */
	private String inter2Url = "https://aosi-dev.example:1443/AOSI";

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// CONSTRUCTORS
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Instantiates a new aosi ws fws locator.
	 */
	private AosiWsFwsDevJedanImenikLocator()
		{
		// The wrapped locator also holds the service-port address list that the getter and setter
		// below read and write directly.
		locator = new AosiWsFwsLocator();
		}

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// PUBLISH METHODS
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Instancira locator.
	 *
	 * @return the instance
	 */
	public static AosiWsFwsDevJedanImenikLocator getInstance()
		{
		// Each call builds a new instance with its own wrapped locator and URL fields, so a
		// default set on one instance does not reach another.
		return new AosiWsFwsDevJedanImenikLocator();
		}

	@Override
	public URL getWsUrl( int sifraMZOS ) throws AAIException
		{
		if( logger.isInfoEnabled() )
			{
			logger.info( "Pozivam AosiWsFwsLocator.getWsUrl( int sifraMZOS ) metodu s parametrom " + sifraMZOS );
			}

		// The real lookup runs only so its result is logged and its failures surface; its value is
		// not returned.
		URL url = locator.getWsUrl( sifraMZOS );

		// Every numeric code maps here, e.g. code 36 yields whatever setDefaultUrl last stored.
		URL returnUrl = AosiWsFwsLocator.kreirajURL( defaultUrl );

		if( logger.isInfoEnabled() )
			{
			logger.info( "Vracen je url: " + url );
			logger.info( "Ignoriram taj url i vracam url: " + returnUrl );
			}

		return returnUrl;
		}

	@Override
	public URL getWsUrl( String realm ) throws AAIException
		{
		if( logger.isInfoEnabled() )
			{
			logger.info( "Pozivam AosiWsFwsLocator.getWsUrl( String realm ) metodu s parametrom '" + realm + "'." );
			}

		URL returnUrl = null;

		// A string switch calls equals on realm, so a null realm throws NullPointerException
		// before any case is tried.
		switch( realm )
			{
			case "inter2":
				returnUrl = AosiWsFwsLocator.kreirajURL( inter2Url );
				break;

			// Both isvu and isvu-multi resolve to isvuUrl, which has no setter, unlike defaultUrl.
			case "isvu":
				{
				returnUrl = AosiWsFwsLocator.kreirajURL( isvuUrl );
				break;
				}

			case "isvu-multi":
				returnUrl = AosiWsFwsLocator.kreirajURL( isvuUrl );
				break;

			// Any other realm, such as srce in main, falls back to defaultUrl.
			default:
				returnUrl = AosiWsFwsLocator.kreirajURL( defaultUrl );
			}

		if( logger.isInfoEnabled() )
			{
			logger.info( "Vracam url: " + returnUrl );
			}

		return returnUrl;
		}

	public List<String> getAosiFWSServicePortAdresa()
		{
		return locator.aosiFWSServicePortAdresa;
		}

	/**
	 * Replaces the wrapped locator's list reference with the one given.
	 */
	public void setAosiFWSServicePortAdresa( List<String> aosiFWSServicePortAdresa )
		{
		this.locator.aosiFWSServicePortAdresa = aosiFWSServicePortAdresa;
		}
	
	/**
	 * Postavlja {@link #defaultUrl}.
	 *
	 * @param defaultUrl
	 *            the defaultUrl to set
	 */
	public void setDefaultUrl( String defaultUrl )
		{
		this.defaultUrl = defaultUrl;
		}

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// MAIN FOR TESTING
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Main za testiranje.
	 *
	 * @param args
	 *            the args
	 *
	 * @throws AAIException
	 *             the aAI exception
	 */
	public static void main( String[] args ) throws AAIException
		{
		// Built with the private constructor, which main can reach because it belongs to this
		// class.
		AosiWsLocator fws = new AosiWsFwsDevJedanImenikLocator();
		// Adrese FWS-a za dohvat po šifri: postavka aai.fws.url (odvojene zarezom).
		( (AosiWsFwsDevJedanImenikLocator) fws ).setAosiFWSServicePortAdresa(
				Arrays.asList( System.getProperty( "aai.fws.url", "http://localhost:18090/FWS" ).split( "," ) ) );
		URL url1 = null;
		URL url2 = null;
		URL url3 = null;

		// inter2 takes its own case, srce below takes the default, and 36 goes through the numeric
		// path, which discards the wrapped lookup's answer.
		url1 = fws.getWsUrl( "inter2" );

		if( logger.isDebugEnabled() )
			{
			logger.debug( "URL: " + url1 );
			}

		url2 = fws.getWsUrl( "srce" );

		if( logger.isDebugEnabled() )
			{
			logger.debug( "URL: " + url2 );
			}

		url3 = fws.getWsUrl( 36 );

		if( logger.isDebugEnabled() )
			{
			logger.debug( "URL: " + url3 );
			}
		}
	}//class
