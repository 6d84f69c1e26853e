/*
 * Decides whether the user behind the current database login is an AAI administrator for a given
 * institution, and caches the answer in a static flag. A check first opens an AAIManager in user
 * mode with the supplied credentials. It then reads the person's stored AAI user ID from the
 * database, requires it to match the given user name and domain, and looks the person up through
 * the manager by example. Any AAI or SQL error, a missing ID, a mismatch or an empty lookup gives
 * false, and that false is cached just like a true result.
 */
package isvu.util.aai.wrapper;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.util.aai.model.AAIOrganizacijskaJedinica;
import isvu.util.aai.model.Osoba;
import isvu.util.aai.model.VirtualID;
import isvu.util.aai.service.AAIException;
import isvu.util.aai.service.AAIManager;
import isvu.util.aai.service.AAIManagerFactory;
import isvu.util.aai.service.AAIManagerFactoryImpl;
import isvu.util.aai.service.AAIUser;
import isvu.util.aai.service.AosiWsProxyLocatorCache;
import isvu.util.aai.service.AosiWsProxyLocatorImpl;
import isvu.util.aai.service.DohvatOdgovor;

import java.sql.SQLException;
import java.util.Properties;

import org.apache.log4j.Logger;

public class AAIUserChecker {

		/**
		 * Null means no check has run yet; once set, it is returned for every later call whatever
		 * arguments are passed, until the five-argument overload is called with checkForReal true.
		 */
		private static Boolean isAdminFlag = null;
		private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");
		
		public static Properties locatorAddressProperties;

		public static boolean isUserAdmin( String userName, String password, String aaidc, int sifOrgJed ) {

			if ( isAdminFlag == null ) {
					isAdminFlag = new Boolean( checkUserIsAdmin( userName, password, aaidc, sifOrgJed ) );
			}
			return isAdminFlag.booleanValue();

		}

		/**
		 * With checkForReal true the check always runs and overwrites the cached flag; with false
		 * this behaves exactly like the four-argument overload.
		 */
		public static boolean isUserAdmin( String userName, String password, String aaidc, int sifOrgJed, boolean checkForReal ) {
			
			if (checkForReal) {
				isAdminFlag = new Boolean( checkUserIsAdmin( userName, password, aaidc, sifOrgJed ) );
			} else {
				if (isAdminFlag == null)
					isAdminFlag = new Boolean(checkUserIsAdmin(userName, password, aaidc, sifOrgJed));
			}
			
			return isAdminFlag.booleanValue();

		}
		
		
		private static boolean checkUserIsAdmin( String userName, String password, String aaidc, int sifOrgJed ) {

			AosiWsProxyLocatorCache locator = new AosiWsProxyLocatorCache( AosiWsProxyLocatorImpl.getInstance() );
			AAIUser aaiUser = new AAIUser(userName, password);
			AAIManager aaiManager = null;
			AAIManagerFactory aaiManagerFactory = new AAIManagerFactoryImpl();
		
			try {
				aaiManager = aaiManagerFactory.createAAIManagerUKorisnickomModu(aaiUser,locator);
				unhLogger.debug( "AAI Uspjeh - checkUserIsAdmin:" + aaiUser.getUsername() + ": kreiran AAIManager u korisnickom modu" );
			} catch(AAIException e) {
				unhLogger.error( "AAI Greska - checkUserIsAdmin: " + aaiUser.getUsername() + ": AAIManager u korisnickom modu nije kreiran zbog pogreske: ", e );
				return false;
			}
		
			CharField myHrEduPersonID = new CharField();
			Osoba qbeOsobaAdmin = Osoba.getInstanceQbeOsoba();
			VirtualID qbeVID = VirtualID.getInstanceQbeVirtualID();
			AAIOrganizacijskaJedinica qbeAAIOrgJed = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
		
			// Strips a trailing ".hr" so the domain is used without it, e.g. "fer.hr" becomes
			// "fer", while "fer" is left as is; aaidc must not be null, since endsWith is called
			// on it.
			if (aaidc.endsWith(".hr")) {
				aaidc = aaidc.substring(0, aaidc.length() - 3);
			}
			qbeAAIOrgJed.setDc(aaidc);
			unhLogger.debug("aaidc" + ((aaidc.isEmpty()) ? " je prazan" : "=" + aaidc));
			
			
			// The institution code is concatenated into the SQL as a number; the person is the one
			// linked in rtOrgJed to the login name returned by the database function
			// getISVULoginNameForUser().
			String upit =
				"SELECT aaikorisnickaoznaka"  +
				" FROM osobaUst " +
				" WHERE oznOsoba = (SELECT oznOsoba FROM rtOrgJed WHERE login_name = getISVULoginNameForUser())" + 
				" AND sifUstanova = " + String.valueOf(sifOrgJed);
			
			try {
				DbStatement.executeSelectIntoAndRelease( upit, new WrapperField[] { myHrEduPersonID } );
				unhLogger.debug( "SQL Uspjeh - checkUserIsAdmin: dohvacena korisnicka oznaka, myHrEduPersonID=" + ( myHrEduPersonID.isNull() ? "null" : myHrEduPersonID.getFormatted() ) );
			} catch( SQLException e ) {
				unhLogger.error( "SQL Greska - checkUserIsAdmin: greska kod dohvacanja korisnicke oznake: ", e );
				return false;
			}
		
			if ( !myHrEduPersonID.isNull() ) {
		
					qbeVID.setHrEduPersonUniqueID( myHrEduPersonID.getFormatted() );
					qbeVID.setAAIOrganizacijskaJedinica( qbeAAIOrgJed );
					unhLogger.debug( "qbeVID: " + qbeVID.toString() );
					qbeOsobaAdmin.dodajVirtualID( qbeVID );
					unhLogger.debug( "qbeOsobaAdmin: " + qbeOsobaAdmin.toString() );
					
					if(! ( myHrEduPersonID.getFormatted().equals( userName + '@' + aaidc + ".hr" ) ) ) {
					  unhLogger.error( "Greska - checkUserIsAdmin: uneseno korisnicko ime ne odgovara dohvacenoj aaikorisnickaoznaka: userName=" + userName + "; myHrEduPersonID=" + myHrEduPersonID.getFormatted() );
					  return false;
					} else {
					  unhLogger.debug( "Uspjeh - checkUserIsAdmin: uneseno korisnicko ime odgovara dohvacenoj aaikorisnickaoznaka: userName=" + userName + "; myHrEduPersonID=" + myHrEduPersonID.getFormatted() );
					}
		
					try {
							unhLogger.debug( "pozivam aaiManager.dohvatiListu( qbeOsobaAdmin, 0, 1 ) ..." );
							DohvatOdgovor dohvatOdgovor = aaiManager.dohvatiListu( qbeOsobaAdmin, 0, 1 );
							unhLogger.debug( "obavljeno aaiManager.dohvatiListu( qbeOsobaAdmin, 0, 1 )" );
							Osoba[] dohvaceneOsobe = dohvatOdgovor.getOsobe();
							// An empty result means no person matched the example, so false;
							// otherwise the answer is the manager's own admin flag.
							if( dohvaceneOsobe.length == 0) {
									return false;
							} else {
									return aaiManager.getAAIAdmin();
							}
					} catch( AAIException e ) {
							unhLogger.error( "AAI Greska - checkUserIsAdmin: greska kod poziva aaiManager.dohvatiListu( qbeOsobaAdmin, 0, 1 ): ", e );
							return false;
					}
		
			} else {
					unhLogger.error( "Greska - checkUserIsAdmin: osoba nema (dobar) aaikorisnickaoznaka" );
					return false;
			}
		
		}

}
