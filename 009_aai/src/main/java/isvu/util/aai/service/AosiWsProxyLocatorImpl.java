/*
 * Turns an institution number or a realm into the URL of an AOSI module by calling the AOSI proxy
 * web service. The constructor obtains the service port once, and both lookups then use it. A
 * lookup builds a request, calls HLSID or HLSRealm, and turns the aosi_service field of the
 * response into a URL. Any service, remote or URL-format failure is rethrown through
 * baciAaiException as an AAIException.
 */
package isvu.util.aai.service;

import hr.fer.zpm.dev.DevApplication;
import hr.srce.cp.aosiproxy.aosifws.CpAosiFws;
import hr.srce.cp.aosiproxy.aosifws.CpAosiFwsImplServiceLocator;
import hr.srce.cp.aosiproxy.aosifws.HlsRealmRequest;
import hr.srce.cp.aosiproxy.aosifws.HlsRealmResponse;
import hr.srce.cp.aosiproxy.aosifws.HlsidRequest;
import hr.srce.cp.aosiproxy.aosifws.HlsidResponse;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;

/**
 * Implementacija fasade AOSI proxy web servisa za dohvat AOSI URL-ova.
 */
public class AosiWsProxyLocatorImpl implements AosiWsProxyLocator {

    /** Objekt koji nudi usluge za kreiranje CpAosiFwsImplService objekta. */
    private final CpAosiFwsImplServiceLocator locator = new CpAosiFwsImplServiceLocator();

    /** Fasada koja nudi usluge proxy AOSI web servisa. */
    private CpAosiFws cpAosiFws;
    
    /** Logger */
    private static Logger logger = Logger.getLogger(AosiWsProxyLocatorImpl.class);

    /**
     * Privatni konstruktor.
     */
    private AosiWsProxyLocatorImpl() {
        super();
        try {
            // The port is fetched here, so a failure surfaces when the object is built. The
            // checked ServiceException becomes an unchecked IllegalStateException, which
            // getInstance passes on to its caller.
            cpAosiFws = locator.getCpAosiFwsImplPort();
        } catch (ServiceException e) {
            logger.error("Greška kod instanciranja objekta " + AosiWsProxyLocatorImpl.class.getCanonicalName(), e);
            throw new IllegalStateException("Greška kod instanciranja objekta " + AosiWsProxyLocatorImpl.class.getCanonicalName(), e);
        }
    }
    
    /**
     * Dohvaca instancu AosiWsProxyLocatorImpl objekta.
     * @return instanca AosiWsProxyLocatorImpl objekta.
     */
    public static AosiWsProxyLocatorImpl getInstance() {
        // Each call builds a new object with its own service port, so callers that want reuse must
        // keep the instance.
        return new AosiWsProxyLocatorImpl();
    }

    /*
     * (non-Javadoc)
     * 
     * @see isvu.util.aai.service.AosiWsLocator#getWsUrl(int)
     */
    public URL getWsUrl(final int aaiSifOrgJed) throws AAIException {
        HlsidRequest idRequest = new HlsidRequest();
        // The number is sent to the proxy unchanged, with no conversion of institution codes.
        idRequest.setMbr(aaiSifOrgJed);

        HlsidResponse idResponse = null;
        try {
            idResponse = cpAosiFws.HLSID(idRequest);
        } catch (hr.srce.cp.aosiproxy.aosifws.ServiceException e) {
            baciAaiException(e);
        } catch (RemoteException e) {
            baciAaiException(e);
        }
        // This point is reached only with a response, because baciAaiException always throws when
        // the call fails.
        logger.debug(idResponse);
        logger.debug(idResponse.getAosi_service());
        logger.debug(idResponse.getBase_dn());
        logger.debug(idResponse.getError());
        logger.debug(idResponse.getLast_checked());
        logger.debug(idResponse.getWsdl());
        logger.debug(idResponse.getAosi_status());
        logger.debug(idResponse.getCode());
        logger.debug(idResponse.getRealm());

        URL url = null;
        try {
            // The response code and error are only logged, so the result rests on aosi_service
            // alone, which must be a full absolute URL string.
            url = new URL(idResponse.getAosi_service());
        } catch (MalformedURLException e) {
            baciAaiException(e);
        }

        return url;
    }

    /*
     * (non-Javadoc)
     * 
     * @see isvu.util.aai.service.AosiWsLocator#getWsUrl(java.lang.String)
     */
    public URL getWsUrl(final String ime) throws AAIException {
        HlsRealmRequest realmRequest = new HlsRealmRequest();
        
        // Proxy se uvijek poziva s realmom koji ima sufiks.
        if (ime.endsWith(DC_SUFFIX)) {
            realmRequest.setRealm(ime);
        } else {
            // For example, "srce" becomes "srce.hr", while "srce.hr" is sent as is, so the suffix
            // is never doubled.
            realmRequest.setRealm(ime + DC_SUFFIX);
        }
        HlsRealmResponse realmResponse = null;
        try {
            realmResponse = cpAosiFws.HLSRealm(realmRequest);
        } catch (hr.srce.cp.aosiproxy.aosifws.ServiceException e) {
            baciAaiException(e);
        } catch (RemoteException e) {
            baciAaiException(e);
        }
        logger.debug(realmResponse);
        logger.debug(realmResponse.getAosi_service());
        logger.debug(realmResponse.getBase_dn());
        logger.debug(realmResponse.getError());
        logger.debug(realmResponse.getLast_checked());
        logger.debug(realmResponse.getWsdl());
        logger.debug(realmResponse.getAosi_status());
        logger.debug(realmResponse.getCode());

		URL url = null;
		
		try {
			// U razvojnoj aplikaciji se za testne realme koristi testni AOSI (postavka aai.aosi.test.url).
			if (DevApplication.isDevApp() && (ime.equals("isvu") || ime.equals("isvu-multi"))) {
				// The check uses the caller's raw name, so "isvu.hr" does not match and goes to
				// the proxy's URL instead. When the property is unset, the built-in default
				// address is used.
				url = new URL(System.getProperty("aai.aosi.test.url", "https://fed-lab.aaiedu.hr:1443/AOSI"));
				logger.debug("Test URL: " + url);
			} else {
				url = new URL(realmResponse.getAosi_service());
			}
		} catch (MalformedURLException e) {
			baciAaiException(e);
		}
		
        return url;
    }

    /**
     * Pomocna metoda za bacanje AAIException-a.
     * 
     * @param e
     *            neka vrsta exceptiona koja je uhvacena.
     * @throws AAIException
     *             svaki exception uhvacen u ovoj klasi.
     */
    private void baciAaiException(final Exception e) throws AAIException {
        // The method never returns normally. Its declared AAIException lets callers' catch blocks
        // end the method without a return statement.
        throw new AAIException("Greška kod poziva AOSI Proxy web servisa (" + AosiWsProxyLocatorImpl.class.getSimpleName()
                + ")", e);
    }
}
