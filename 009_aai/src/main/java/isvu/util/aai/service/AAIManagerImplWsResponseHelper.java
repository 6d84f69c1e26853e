package isvu.util.aai.service;

import isvu.util.aai.binding.Attribute;
import isvu.util.aai.binding.Entry;
import isvu.util.aai.binding.Ldap;
import isvu.util.aai.binding.ObjectFactory;
import isvu.util.aai.binding.Status;
import isvu.util.aai.model.AAIOrganizacijskaJedinica;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

/**
 * Klasa koja pomaze AAIManagerImpl klasi za prihvat odgovora WS-a.
 */
class AAIManagerImplWsResponseHelper
	{
	///////////////////////////////////////////////////////////////////////////
	//FIELDS
	///////////////////////////////////////////////////////////////////////////
	private static Logger logger = Logger.getLogger( AAIManagerImplWsResponseHelper.class );

	/**
	 * The service status.
	 */
	private ServiceStatus serviceStatus;

	/**
	 * The JAXB context.
	 */
	private static JAXBContext jc = null;

	/**
	 * The obj factory.
	 */
	private static ObjectFactory objFactory = null;

	/**
	 * The m.
	 */
	private static Marshaller m = null;

	/**
	 * The um.
	 */
	private static Unmarshaller um = null;

	///////////////////////////////////////////////////////////////////////////
	//CONSTRUCTORS
	///////////////////////////////////////////////////////////////////////////
	/**
	 * Instantiates a new AAI manager impl ws response helper.
	 *
	 * @throws JAXBException the JAXB exception
	 */
	private AAIManagerImplWsResponseHelper() throws JAXBException
		{
		// Shared JAXB objects are created once and reused; each instance gets its own service
		// status.
		init();
		serviceStatus = ServiceStatus.getInstance();
		}

	///////////////////////////////////////////////////////////////////////////
	//PUBLIC METHODS
	///////////////////////////////////////////////////////////////////////////
	/**
	 * Dohvaca instancu za klasu.
	 *
	 * @return the instance
	 *
	 * @throws JAXBException the JAXB exception
	 */
	public static AAIManagerImplWsResponseHelper getInstance() throws JAXBException
		{
		// Returns a new helper on every call, so failed requests recorded in one instance are not
		// seen by another.
		return new AAIManagerImplWsResponseHelper();
		}

	///////////////////////////////////////////////////////////////////////////
	//PRIVATE METHODS
	///////////////////////////////////////////////////////////////////////////
	/**
	 * Inicijalizira JAXB marshaller, unmarshaller, object factory i JAXB context.
	 *
	 * @throws JAXBException the JAXB exception
	 */
	private static void init() throws JAXBException
		{
		// The static fields are filled lazily without locking, so two threads calling this at once
		// may both create objects; the last one written wins.
		if( jc == null )
			{
			// The context is built from the binding package, so every class the service returns
			// must be in that package.
			jc = JAXBContext.newInstance( "isvu.util.aai.binding" );
			}

		if( m == null )
			{
			m = jc.createMarshaller();
			}

		if( um == null )
			{
			um = jc.createUnmarshaller();
			}

		if( objFactory == null )
			{
			objFactory = new ObjectFactory();
			}
		}

	/**
	 * Dohvaca {@link #serviceStatus}.
	 *
	 * @return the service status
	 */
	ServiceStatus getServiceStatus()
		{
		return serviceStatus;
		}

	/**
	 * Obraduje odgovor i provjerava da li je zahtjev uspio (<code>status code</code>-ovi). Zapisuje u {@link #serviceStatus}
	 * zahtjeve koji nisu prosli.
	 *
	 * @param zahtjev
	 *            napravljen zahtjev
	 * @param odgovorWS
	 *            odgovor WS-a
	 * @param wsFunkcija
	 *            funkcija koja je pozvana
	 * @param aaiOrgJed
	 *            the aai org jed
	 * @param url the url
	 *
	 * @throws AAIException
	 *             AAI iznimka
	 */
	void odbradiOdgovorWS( Ldap zahtjev, String odgovorWS, Integer wsFunkcija, AAIOrganizacijskaJedinica aaiOrgJed, URL url ) throws AAIException
		{
		try
			{
			Ldap zahtjeviZaImenikKojiNisuProsli = krerirajLdapZaZahtjeveKojiNisuProsli( zahtjev, odgovorWS );

			// Only a non-empty set of failed requests is recorded; a fully successful response
			// leaves the status untouched.
			if( zahtjeviZaImenikKojiNisuProsli != null && zahtjeviZaImenikKojiNisuProsli.getEntry() != null &&
					!zahtjeviZaImenikKojiNisuProsli.getEntry().isEmpty() )
				{
				if( logger.isDebugEnabled() )
					{
					logger.debug( "Zahtjev za funkciju " + ServiceStatus.getNazivWsFunkcije( wsFunkcija ) + " nije prosao:\n" +
							AAIManagerImplHelper.marshalToString( zahtjeviZaImenikKojiNisuProsli ) );
					}

				this.serviceStatus.dodajZahtjev( zahtjeviZaImenikKojiNisuProsli, odgovorWS, aaiOrgJed, wsFunkcija, url );
				}
			} //try
		catch( JAXBException e )
			{
			// Both JAXB and lookup errors are rewrapped with the organisational unit's dc so the
			// log shows which directory failed.
			throw new AAIException( "Došlo je do JAXB greške pri obradi odgovora WS-a za " + aaiOrgJed.getDc() + ". ", e );
			}
		catch( AAIException e )
			{
			throw new AAIException( "Došlo je do AAI greške pri obradi odgovora WS-a za " + aaiOrgJed.getDc() + ". ", e );
			}
		}

	/**
	 * Gleda odgovor i na osnovu njegovih <code>status code</code>-ova pravi {@link Ldap} objekt od onih zahjteva koji nisu prosli.
	 *
	 * @return the ldap
	 *
	 * @throws JAXBException
	 *             JAXB exception
	 * @throws AAIException the AAI exception
	 */
	private static Ldap krerirajLdapZaZahtjeveKojiNisuProsli( Ldap zahtjev, String odgovorWS ) throws JAXBException, AAIException
		{
		// Collects the original request entries, not the response entries, for every response
		// whose status code is not 0.
		Ldap result = objFactory.createLdap();
		List resultEntries = result.getEntry();

		Ldap odgovor = AAIManagerImplHelper.unmarshalFromString( odgovorWS );
		List entries = odgovor.getEntry();
		Iterator entryIter = entries.iterator();

		while( entryIter.hasNext() )
			{
			Entry entry = (Entry) entryIter.next();
			// If an entry has content but no Status element, status is null and the code check
			// throws NullPointerException.
			Status status = getStatus( entry );
			if( !zahtjevProsaoOK( status ) )
				{
				// Code 68 currently gets no special handling and is treated like any other
				// failure.
				if( statusCode68( status ) )
					{

					}

				// Requests and responses are paired by dn; with duplicate dns the first matching
				// request is taken.
				Entry nijeProsao = getEntryZaZahtjevKojiNijeProsao( zahtjev, entry );
				if( nijeProsao != null )
					{
					resultEntries.add( nijeProsao );
					}
				else
					{
					if( logger.isDebugEnabled() )
						{
						logger.debug( "Ne mogu pronaci zahtjev za odgovor: " + entry.getDn() );
						}
					// A failed response with no matching request aborts the whole processing
					// instead of being skipped.
					throw new AAIException( "Ne mogu pronaci zahtjev za odgovor: " + entry.getDn() );
					}
				}
			} //while

		return result;
		}

	/**
	 * Dohvaca entry zahtjeva s istim dn-om kao pojedinacni odgovor.
	 *
	 * @param zahtjev
	 *            {@link Ldap} zahtjev
	 * @param odgovor
	 *            {@link Entry} odgovor
	 *
	 * @return the entry zaZahtjevKojiNijeProsao
	 */
	private static Entry getEntryZaZahtjevKojiNijeProsao( Ldap zahtjev, Entry odgovor )
		{
		Iterator entryZahtjeviIter = zahtjev.getEntry().iterator();

		//trazim zahjet za odgovor
		while( entryZahtjeviIter.hasNext() )
			{
			Entry entryZahtjev = (Entry) entryZahtjeviIter.next();
			// The request dn must be non-null; the comparison is exact and case sensitive.
			if( entryZahtjev.getDn().equals( odgovor.getDn() ) )
				{
				return entryZahtjev;
				}
			} //while

		return null;
		}

	/**
	 * Dohvaca {@link Status} iz sadrzaja entry-ja.
	 *
	 * @param entry
	 *            the entry
	 *
	 * @return the status
	 */
	static Status getStatus( Entry entry )
		{
		List entCont = entry.getContent();
		// An entry without content is rejected rather than treated as a missing status.
		if( entCont == null || entCont.isEmpty() )
			{
			throw new IllegalArgumentException( "Entry je null ili je prazna List-a." );
			}

		Iterator iter = entCont.iterator();
		while( iter.hasNext() )
			{
			Object element = iter.next();
			if( element instanceof Status )
				{
				return (Status) element;
				}
			} //while

		// Returns null when the content has no Status, which callers must handle.
		return null;
		}

	/**
	 * Dohvaca {@link Attribute} iz sadrzaja entry-ja.
	 *
	 * @param entry
	 *            the entry
	 *
	 * @return the attribute
	 */
	static Attribute getAttribute( Entry entry )
		{
		List entCont = entry.getContent();
		if( entCont == null || entCont.isEmpty() )
			{
			throw new IllegalArgumentException( "Entry je null ili je prazna List-a." );
			}

		Iterator iter = entCont.iterator();
		while( iter.hasNext() )
			{
			Object element = iter.next();
			if( element instanceof Attribute )
				{
				return (Attribute) element;
				}
			} //while

		// Returns only the first Attribute; further attributes in the same entry are ignored.
		return null;
		}

	/**
	 * Provjerava cjelokusni zahtjev da li je OK.
	 *
	 * @return the boolean
	 */
	static boolean zahtjevProsaoOK( Entry entry )
		{
		Status status = getStatus( entry );
		return zahtjevProsaoOK( status );
		}

	/**
	 * Provjerava jedan odgovor da li je OK.
	 *
	 * @return the boolean
	 */
	private static boolean zahtjevProsaoOK( Status status )
		{
		// A non-numeric code throws NumberFormatException; only 0 counts as success.
		int code = Integer.parseInt( status.getCode() );

		if( code == 0 )
			{
			return true;
			}

		return false;
		}

	/**
	 * Status code 68.
	 *
	 * @return the boolean
	 */
	static boolean statusCode68( Status status )
		{
		int code = Integer.parseInt( status.getCode() );

		if( code == 68 )
			{
			return true;
			}

		return false;
		}

	/**
	 * Status code -81.
	 *
	 * @return the boolean
	 */
	static boolean statusCodeM81( Status status )
		{
		// The code is compared as a signed integer, so a code of "-81" matches.
		int code = Integer.parseInt( status.getCode() );

		if( code == -81 )
			{
			return true;
			}

		return false;
		}

	/**
	 * Sets the dostupan imenik.
	 *
	 * @param aaiOrgJed
	 *            the aai org jed
	 * @param imenikdostupan
	 *            the imenikdostupan
	 */
	void setDostupanImenik( AAIOrganizacijskaJedinica aaiOrgJed, boolean imenikdostupan )
		{
		this.serviceStatus.setDostupanImenik( aaiOrgJed, imenikdostupan );
		}
	}// class
