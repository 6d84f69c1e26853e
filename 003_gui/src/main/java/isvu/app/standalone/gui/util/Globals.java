/*
 * Holds process-wide GUI state: wrappers for the selected institution, its AAI parent institution,
 * the user's rtOrgJed row, language and country, plus flags the static block computes once (super
 * user, CP staff, PDS application, euro rate, euro date, before-euro flag). Per-institution
 * settings read from admParamVU, AAIParamVUVrPovezanost, orgJedAAIImenikVrPovezanost and AAIImenik
 * are loaded on first request and cached in static maps keyed by sifVU. The reset methods drop a
 * cached entry so that the next call reads it again. The remaining methods call stored procedures
 * to set session parameters or to generate AAI uid and e-mail values. The static block runs
 * database calls when the class first loads, so the class should not be touched before a
 * connection exists.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.wrapper.basic.DrzavaWrapper;
import isvu.db.wrapper.basic.JezikWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.basic.RtOrgJedWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class Globals {
	public static OrgJedWrapper temUstanova; // kljuèna ustanova = ustanova èiji se podaci unose za temeljnicu;
	public static RtOrgJedWrapper rtOrgJed;
	public static OrgJedWrapper aaiMatUstanova; // AAI matièna ustanova ustanove koja je odabrana za temUstanova
	public static JezikWrapper jezik;
	public static DrzavaWrapper drzava;
	
	public static CharField valuta = new CharField();
	
	/**
	 * Cache of the AAIenabled answer per sifVU; a missing key means not yet read, and nothing in
	 * this class ever removes an entry.
	 */
	private static Map<String, Boolean> aaiEnabledOrgJed = new HashMap<String, Boolean>(10);
	/**
	 * Same caching scheme as aaiEnabledOrgJed, filled by isAAIAuthEnabled from the AAIAuthEnabled
	 * column.
	 */
	private static Map<String, Boolean> aaiAuthEnabledOrgJed = new HashMap<String, Boolean>(10);
	
	/**
	 * Parametri za podatke informacije o ustanovi i o povezanosti
	 */
	private static Map<String, Boolean> automaticAAIdjel = new HashMap<String, Boolean>(10);
	/**
	 * There is one cache per sifVrPovezanost code: the djel map serves code 1, stud serves code 2
	 * and vsur serves code 4; other codes have no map.
	 */
	private static Map<String, Boolean> automaticAAIstud = new HashMap<String, Boolean>(10);
	private static Map<String, Boolean> automaticAAIvsur = new HashMap<String, Boolean>(10);
	/**
	 * The auto-delete caches use the same 1/2/4 split as the automatic-creation caches;
	 * resetAutoDeleteAAIForAffiliation is the only way an entry leaves them.
	 */
	private static Map<String, Boolean> autoDeleteAAIdjel = new HashMap<String, Boolean>(10);
	private static Map<String, Boolean> autoDeleteAAIstud = new HashMap<String, Boolean>(10);
	private static Map<String, Boolean> autoDeleteAAIvsur = new HashMap<String, Boolean>(10);
	
	/**
	 * Održavanje AAI imenika kroz ISVU po vrsti povezanosti
	 * Map<String, Boolean>  sifOrgjed, flag
	 */
	private static Map<String, Boolean> odrzavanjeAAIkrozISVUdjel = new HashMap<String, Boolean>(10);
	/**
	 * Filled by isVUOdrzavaKrozISVUAAIVrPovezanost with the same 1/2/4 split; nothing in this
	 * class removes entries, so a value stays until restart.
	 */
	private static Map<String, Boolean> odrzavanjeAAIkrozISVUstud = new HashMap<String, Boolean>(10);
	private static Map<String, Boolean> odrzavanjeAAIkrozISVUvsur = new HashMap<String, Boolean>(10);
	
	
	/**
	 * DNS domena
	 */
	private static Map<Integer, String> aaiDnsDomena = new HashMap<Integer, String>(10);
	
	
	
	/**
	 * parametri koje treba postaviti kod spajanja na aplikaciju
	 */
	public static boolean isSuperUser;
	/**
	 * Set in the static block and again by refreshIsOsobaDjelatnikCP, which also pushes the value
	 * into DbTable.isAdmin.
	 */
	public static boolean isDjelatnikCP;
	public static boolean isPDS;
	
	public static String ADMINISTRATORSKI_MOD_UKLJUCEN = "Isključi administratorski mod";
	public static String ADMINISTRATORSKI_MOD_ISKLJUCEN = "Uključi administratorski mod";
	public static Color adminColor = Color.RED;
	
	/**
	 * je li korisnik koordinator, po ustanovi
	 */	
	private static Map <String, Boolean> isKoordinatorMap = new HashMap <String, Boolean> (10);
	
	/**
	 * Both fields are replaced by new objects in the static block, so the instances created here
	 * are only used before the class finishes loading.
	 */
	public static DateField g_datumEuro=new DateField();
	public static DecimalField g_tecajValuta=new DecimalField();

    /**
     * Stays null until getPrijeEura runs; the static block calls it, so it is non-null once the
     * class has loaded.
     */
    public static Boolean  g_prijeEura;

	static {
		// popuniti atribute ustanove
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

		// Every pattern path starts with the name later passed to the wrapper constructor, and the
		// alternatives are joined with "|" inside one string.
		rwec.setDetachPattern("/temUstanova/nadOrgJed/*"+
				"|/temUstanova/genOrgJed/*"+
				"|/temUstanova/matOrgJed/*"+
				"|/temUstanova/mjesto/naseljeDGU/*"+
				"|/temUstanova/mjesto/naseljeDGU"
		);
		// The wrapper is built right after its own pattern is set, because the same rwec object
		// gets a new pattern before the next wrapper is created.
		temUstanova = new OrgJedWrapper("temUstanova",null,null,null,rwec);
		
		rwec.setDetachPattern("/aaiMatUstanova/nadOrgJed/*"+
				"|/aaiMatUstanova/genOrgJed/*"+
				"|/aaiMatUstanova/matOrgJed/*"+
				"|/aaiMatUstanova/mjesto/naseljeDGU/*"+
				"|/aaiMatUstanova/mjesto/naseljeDGU"
			);
		aaiMatUstanova = new OrgJedWrapper("aaiMatUstanova",null,null,null,rwec);
		
		// popuni atribute korisnika
		rwec.setAttachPattern("/rtOrgJed");
		// From here on the attach pattern is changed before each constructor, each time naming the
		// wrapper being created.
		rtOrgJed = new RtOrgJedWrapper("rtOrgJed",null,null,null,rwec);

		rwec.setAttachPattern("/jezik");
		jezik = new JezikWrapper("jezik",null,null,null,rwec);

		rwec.setAttachPattern("/drzava");
		drzava = new DrzavaWrapper("drzava",null,null,null,rwec);
		
		// If the check throws, the exception is ignored and isSuperUser keeps its default false.
		try {
			isSuperUser = DbManager.getDefaultToolkit().getDatabaseProvider().isSuperUser(DbManager.getDefaultConnection());
			if (isSuperUser) {
				// This block only ever sets isAdmin to true; it never sets it to false.
				DbTable.isAdmin = true;
			}
		} 
		catch (SQLException e) {}
		
		// Must run after the super-user check, because isOsobaDjelatnikCP falls back to
		// isSuperUser when no matching function row is found.
		isDjelatnikCP = isOsobaDjelatnikCP();
		if (isDjelatnikCP) {
			DbTable.isAdmin = true;
		}
		
		isPDS = isPDSAplikacija();
	
		// getPrijeEura fills g_prijeEura, so it has to run before the value is passed to
		// DevApplication on the next line.
		g_tecajValuta  = getTecajValuta();
		g_datumEuro = getDatumEuro();
		getPrijeEura();
		DevApplication.setPrijeEura(g_prijeEura);
		
				
		// In the development application only, the loaded euro values are printed to standard
		// output so they can be checked at startup.
		if (DevApplication.isDevApp()) {
			System.out.println("--------------------------------------------- g_tecajValuta = " + g_tecajValuta.getValue());
			System.out.println("--------------------------------------------- g_datumEuro   = " + g_datumEuro.getValue());
			System.out.println("--------------------------------------------- g_prijeEura   = " + g_prijeEura);
			System.out.println("--------------------------------------------- DevApplication.prijeEura   = " + DevApplication.isPrijeEura());

		}
		
	}
	
	/**
	 * 
	 * @return boolean
	 * Metoda koja vraća vrijednost je li je AAI@EduHR dohvat autentifikacijskih podataka na ustanovi sifVU aktivan
	 */	
	public static boolean isAAIEnabled(String sifVU) {
		
		// A null from get means the flag has not been read for this sifVU, so the database is
		// queried once and the answer is cached.
		if(aaiEnabledOrgJed.get(sifVU) == null) {
			CharField aaiEnabled = new CharField();
	    	
	    	try {
	    		DbStatement.executeSelectIntoAndRelease("SELECT AAIenabled FROM admParamVU WHERE sifVU = " + sifVU,
		    				new WrapperField [] {
		    					aaiEnabled
		        			});    		
			} catch (SQLException ex) {
				// A failed query counts as "N", so the result is false and that false is cached
				// for this sifVU until restart.
				aaiEnabled.setString("N");
			}
				
	    	// Only an exact "D" counts as enabled; any other formatted value, including an empty
	    	// one, is stored and returned as false.
	    	if (aaiEnabled.getFormatted().equals("D")) {
	    		aaiEnabledOrgJed.put(sifVU, new Boolean(true));
				return true;
	    	}
	    	aaiEnabledOrgJed.put(sifVU, new Boolean(false));
	    	return false;
	       		    	
		} else {			
			return aaiEnabledOrgJed.get(sifVU).booleanValue();
		}		
	}
	
	/**
	 * 
	 * @return boolean
	 * Metoda koja vraća vrijednost je li je AAI@EduHR autentikacija na ustanovi sifVU aktivna
	 */	
	public static boolean isAAIAuthEnabled(String sifVU) {		
		// Same lookup-then-cache flow as isAAIEnabled, reading the AAIAuthEnabled column instead.
		if(aaiAuthEnabledOrgJed.get(sifVU) == null) {
	    	CharField aaiAuthEnabled = new CharField();
	    	try	{
				DbStatement.executeSelectIntoAndRelease("SELECT AAIAuthEnabled FROM admParamVU WHERE sifVU = " + sifVU,
						new WrapperField [] {
								aaiAuthEnabled
					    		}
						);
			} catch (SQLException ex) {
				aaiAuthEnabled.setString("N");
			}
				
	    	if (aaiAuthEnabled.getFormatted().equals("D")) {
	    		aaiAuthEnabledOrgJed.put(sifVU, new Boolean(true));
				return true;
	    	}
	    	aaiAuthEnabledOrgJed.put(sifVU, new Boolean(false));
	    	return false;
	       		    	
		} else {
			return aaiAuthEnabledOrgJed.get(sifVU).booleanValue();
		}
	}
	
	/**
	 * 
	 * @return String
	 * Metoda koja vraæa DNS domenu ustanove 
	 */
	public static String getDNSDomena(Integer sifVU) {		
		// The cache is keyed by the sifVU argument, while the query filters by the code in
		// aaiMatUstanova, so setAaiMatUstanova should have run before the first call.
		if(aaiDnsDomena.get(sifVU) == null) {
	    	CharField aaiDNSDomena = new CharField();
	    	try {	    	
	    		DbStatement.executeSelectIntoAndRelease("SELECT dnsDomena FROM AAIImenik WHERE sifOrgJedMatAAI = " + aaiMatUstanova.sifOrgJed.getString(),
	    				new WrapperField [] {
	    					 aaiDNSDomena
		    			});		
			} catch(SQLException ex) {
				// When the query fails, the fallback "domena.hr" is cached and returned for this
				// sifVU.
				aaiDNSDomena.setString("domena.hr");
			}
			
			aaiDnsDomena.put(sifVU, aaiDNSDomena.getFormatted());
		}
		
		return aaiDnsDomena.get(sifVU);
	}
	
	/**
	 * Unlike the static block, this assigns isAdmin directly, so a refresh can also turn admin
	 * mode off; the super-user result still counts through the fallback in isOsobaDjelatnikCP.
	 */
	public static void refreshIsOsobaDjelatnikCP(){
		 isDjelatnikCP = isOsobaDjelatnikCP();
		 DbTable.isAdmin=isDjelatnikCP;
	}
		
	/**
	 * Counts rows linking the person whose rtOrgJed.deflogin_name equals the database USER to
	 * function 0 in cpOsobaFunkcija. A count above zero gives true; otherwise the result is
	 * isSuperUser. An SQLException gives false even for a super user.
	 */
	private static boolean isOsobaDjelatnikCP() {
		boolean retValue = false;
		
		try {
			IntegerField broj = new IntegerField();
			DbStatement.executeSelectIntoAndRelease(
					"SELECT COUNT(*) FROM cpOsobaFunkcija, rtOrgJed "  +
					"WHERE sifFunkcijaUISVU = 0 "  +
					"AND cpOsobaFunkcija.oznOsoba = rtOrgJed.oznOsoba "  +
					"AND rtOrgJed.deflogin_name = USER",					
					new WrapperField [] {
						broj
					});
		
			if (broj.getIntValue() > 0) {
				retValue = true;
			} else {
				retValue = isSuperUser;
			}
			

		} catch (SQLException e) {}
		
		return retValue;
	}
	
	private static boolean isPDSAplikacija(){
		// Only the prefix is compared, so any application name beginning with "isvupds" counts as
		// PDS.
		if(ApplicationContext.getApplicationName().startsWith("isvupds")){
			return true;
		}else{
			return false;
		}
		
	}

	/**
	 * 
	 * @param sifVU sifra ustanove
	 * @param sifVrPovezanost sifra vrste povezanosti
	 * @return boolean, true ako je uključeno automatsko kreiranje IdM@EduHR
	 */
	
	public static boolean isAutomaticAAIForAffiliation(String sifVU, int sifVrPovezanost) {
		// The result starts as false, so a code other than 1, 2 or 4 returns false without a query
		// and without caching anything.
		boolean rez = false;
		switch (sifVrPovezanost) {
		case 1:
			if (automaticAAIdjel.get(sifVU) == null) {
				CharField autoKreiranjeEI = new CharField();
				try {
					// The three cases run the same query and differ only in which cache they fill.
					// For example, sifVU "12" with code 2 and autoKreiranjeEI "D" stores true
					// under "12" in automaticAAIstud, and the next call with the same arguments
					// skips the database.
					DbStatement.executeSelectIntoAndRelease("SELECT autoKreiranjeEI FROM AAIParamVUVrPovezanost " + 
							 								"WHERE sifVU = " + sifVU + " AND sifVrPovezanost = " + sifVrPovezanost,
					new WrapperField [] {
						autoKreiranjeEI
				    });
				}
				catch (SQLException ex) {
					// A failed read is treated as "N", so false is cached until
					// resetAutomaticAAIForAffiliation removes the entry.
					autoKreiranjeEI.setString("N");
				}
				if (autoKreiranjeEI.getFormatted().equals("D")) {
					automaticAAIdjel.put(sifVU, new Boolean(true));
					rez = true;
				} else {
					automaticAAIdjel.put(sifVU, new Boolean(false));
					rez = false;
				}
			} else {
				// prvi dio ili u jesam ili u nisam
				rez = automaticAAIdjel.get(sifVU).booleanValue();
			}
			break;
		case 2:
			if (automaticAAIstud.get(sifVU) == null) {
				CharField autoKreiranjeEI = new CharField();
				try {
					DbStatement.executeSelectIntoAndRelease("SELECT autoKreiranjeEI FROM AAIParamVUVrPovezanost " + 
	 		 					"WHERE sifVU = " + sifVU + " AND sifVrPovezanost = " + sifVrPovezanost,
						new WrapperField [] {
							autoKreiranjeEI
					});
				}
				catch (SQLException ex) {
					autoKreiranjeEI.setString("N");
				}
				if (autoKreiranjeEI.getFormatted().equals("D")) {
					automaticAAIstud.put(sifVU, new Boolean(true));
					rez = true;
				} else {
					automaticAAIstud.put(sifVU, new Boolean(false));
					rez = false;
				}
			} else {
				// drugi dio ili u jesam ili u nisam
				rez = automaticAAIstud.get(sifVU).booleanValue();
			}
			break;
		case 4:
			if (automaticAAIvsur.get(sifVU) == null) {
				CharField autoKreiranjeEI = new CharField();
				try {
					DbStatement.executeSelectIntoAndRelease("SELECT autoKreiranjeEI FROM AAIParamVUVrPovezanost " + 
							 								"WHERE sifVU = " + sifVU + " AND sifVrPovezanost = " + sifVrPovezanost,
					new WrapperField [] {
						autoKreiranjeEI
				});
				}
				catch (SQLException ex) {
					autoKreiranjeEI.setString("N");
				} 
				if (autoKreiranjeEI.getFormatted().equals("D")) {
					automaticAAIvsur.put(sifVU, new Boolean(true));
					rez = true;
				}
				else {
					automaticAAIvsur.put(sifVU, new Boolean(false));
					rez = false;
				}
			} else {
				// treci dio ili u jesam ili u nisam
				rez = automaticAAIvsur.get(sifVU).booleanValue();
			}
			break;
		default: 
			break;
		}
		return rez;
	}
	/**
	 * 
	 * @param sifVU sifra ustanove
	 * @param sifVrPovezanost sifra vrste povezanosti
	 * @return boolean, true ako je uključeno automatsko brisanje IdM@EduHR
	 */
	public static boolean isAutoDeleteAAIForAffiliation(String sifVU, int sifVrPovezanost) {
		// Mirrors isAutomaticAAIForAffiliation but reads autoBrisanjeEI into the auto-delete
		// caches; unknown codes give false and cache nothing.
		boolean rez = false;
		switch (sifVrPovezanost) {
		case 1:
			if (autoDeleteAAIdjel.get(sifVU) == null) {
				CharField autoDeleteEI = new CharField();
				try 	{
					DbStatement.executeSelectIntoAndRelease(
							 				"SELECT autoBrisanjeEI FROM AAIParamVUVrPovezanost " + 
							 				"WHERE sifVU = " + sifVU + " AND sifVrPovezanost = " + sifVrPovezanost,
					new WrapperField [] {
							autoDeleteEI
					});
				}
				catch (SQLException ex) {
					// On error the value becomes "N", so false is cached for this sifVU and code.
					autoDeleteEI.setString("N");
				}
				if (autoDeleteEI.getFormatted().equals("D")) {
					autoDeleteAAIdjel.put(sifVU, new Boolean(true));
					rez = true;		    	
				} else {
					autoDeleteAAIdjel.put(sifVU, new Boolean(false));
					rez = false;
				}
			} else {
				// prvi dio ili u jesam ili u nisam
				rez = autoDeleteAAIdjel.get(sifVU).booleanValue();
			}
			break;
		case 2:
			if (autoDeleteAAIstud.get(sifVU) == null) {
				CharField autoDeleteEI = new CharField();
				try	{
					DbStatement.executeSelectIntoAndRelease("SELECT autoBrisanjeEI FROM AAIParamVUVrPovezanost " + 
							                                "WHERE sifVU = " + sifVU + " AND sifVrPovezanost = " + sifVrPovezanost,
					new WrapperField [] {
							autoDeleteEI
					});
				}
				catch (SQLException ex) {
					autoDeleteEI.setString("N");
				}
				if (autoDeleteEI.getFormatted().equals("D")) {
					autoDeleteAAIstud.put(sifVU, new Boolean(true));
					rez =  true; 
				}
				else {
					autoDeleteAAIstud.put(sifVU, new Boolean(false));
					rez = false;
				}
			} else {
				// drugi dio ili u jesam ili u nisam
				rez = autoDeleteAAIstud.get(sifVU).booleanValue();
			}
			break;
		case 4:
			if (autoDeleteAAIvsur.get(sifVU) == null) {
				CharField autoDeleteEI = new CharField();
				try {
					DbStatement.executeSelectIntoAndRelease("SELECT autoBrisanjeEI FROM AAIParamVUVrPovezanost " + 
							"WHERE sifVU = " + sifVU + " AND sifVrPovezanost = " + sifVrPovezanost,
					new WrapperField [] {
							autoDeleteEI});
				}
				catch (SQLException ex) {
					autoDeleteEI.setString("N");
					} 
				if (autoDeleteEI.getFormatted().equals("D")) {
					autoDeleteAAIvsur.put(sifVU, new Boolean(true));
					rez = true;
				}
				else {
					autoDeleteAAIvsur.put(sifVU, new Boolean(false));
					rez = false;
				}
			} else {
				// treci dio ili u jesam ili u nisam
				rez = autoDeleteAAIvsur.get(sifVU).booleanValue();
			}
			break;
		default: 
			break;
		}
		return rez;
	}
	
	/**
	 * Reloads aaiMatUstanova for the current temUstanova, so temUstanova.sifOrgJed must hold a
	 * value before this is called.
	 */
	public static void setAaiMatUstanova() throws SQLException{
    	// Clearing first makes sure that fields left over from an earlier institution are not
    	// shown if the procedure returns nothing.
    	aaiMatUstanova.clearWrapperFields(); // Dozvoli osvježavanje atributa (s odabranim tipom ustanove)
    	// The procedure's single result is written straight into aaiMatUstanova.sifOrgJed, and the
    	// other attributes are loaded afterwards.
    	DbStatement.executeSelectIntoAndRelease( "EXECUTE PROCEDURE getAAIMatUstanova (" +
    			Globals.temUstanova.sifOrgJed.getString() + ")",
		     		      		new WrapperField [] {
		     			        					Globals.aaiMatUstanova.sifOrgJed
		     			        				});
    	
    	// fetchRest runs only when a parent code came back; otherwise the wrapper stays cleared.
    	if (!Globals.aaiMatUstanova.sifOrgJed.isNull())    	
    		Globals.aaiMatUstanova.fetchRest();
	}
	
	/**
	 * Uses containsKey rather than a null check; every path below stores an entry, so the get at
	 * the end always finds one.
	 */
	public static boolean isKoordinator(String sifVU) {
		if(!isKoordinatorMap.containsKey(sifVU)) {
			IntegerField brojKooridnator = new IntegerField();
			
			try {
				// The procedure receives temUstanova's code, while the answer is cached under the
				// sifVU argument.
				DbStatement.executeSelectIntoAndRelease( "EXECUTE PROCEDURE isKoordinator(" +
						Globals.temUstanova.sifOrgJed.getIntValue() + ")",
				     		      		new WrapperField [] {
				     			        					brojKooridnator
				     			        				});
				// Any positive count from the procedure means coordinator; zero or a negative
				// value gives false.
				if (brojKooridnator.getIntValue() > 0) {
					isKoordinatorMap.put(sifVU, new Boolean(true));
				} else {
					isKoordinatorMap.put(sifVU, new Boolean(false));
				}
			}
			catch (SQLException e) {				
					// A failed call is cached as false, so this sifVU reports false until restart.
					isKoordinatorMap.put(sifVU, new Boolean(false));
			}
		}
		
		return isKoordinatorMap.get(sifVU).booleanValue();
	}
	
	/**
	 * "D" and "N" each run their own procedure, any other value does nothing, and a null argument
	 * throws NullPointerException from equals.
	 */
	public static void setOznPds(String p_oznPds) throws SQLException {
		if (p_oznPds.equals("D")) {
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setOznPdsPds()");						
		} else if (p_oznPds.equals("N")) {
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setOznPdsSis()");									
		}
	}		
	
	/**
	 * Postavlja se parametar isDeveloper korisniku.
	 * @throws SQLException 
	 */
	
	public static void setIsDeveloper() throws SQLException {
		DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setIsDeveloper()");												
	}
	/**
	 * Removing the entry makes the next isAutomaticAAIForAffiliation call for this sifVU and code
	 * read the database again; unknown codes are ignored.
	 */
	public static void resetAutomaticAAIForAffiliation(String sifVU, int sifVrPovezanost) {
		switch (sifVrPovezanost) {
		case 1:
			if (automaticAAIdjel.get(sifVU) != null)
				automaticAAIdjel.remove(sifVU);
			break;
		case 2:
			if (automaticAAIstud.get(sifVU) != null)
				automaticAAIstud.remove(sifVU);
			break;
		case 4:
			if (automaticAAIvsur.get(sifVU) != null)
				automaticAAIvsur.remove(sifVU);
			break;
		default:
			break;
		}
	}
	/**
	 * Same as resetAutomaticAAIForAffiliation, but it clears the auto-delete caches.
	 */
	public static void resetAutoDeleteAAIForAffiliation(String sifVU, int sifVrPovezanost) {
		switch (sifVrPovezanost) {
		case 1:
			if (autoDeleteAAIdjel.get(sifVU) != null)
				autoDeleteAAIdjel.remove(sifVU);
			break;
		case 2:
			if (autoDeleteAAIstud.get(sifVU) != null)
				autoDeleteAAIstud.remove(sifVU);
			break;
		case 4:
			if (autoDeleteAAIvsur.get(sifVU) != null)
				autoDeleteAAIvsur.remove(sifVU);
			break;
		default:
			break;
		}
	}
	/**
	 * Wraps the value in the delimiter and doubles any delimiter inside it. For example, O'Neil
	 * with a single quote becomes 'O''Neil'. A null value throws NullPointerException.
	 */
	private static String quoteLiteral(String value, char delimiter) {
		String d = String.valueOf(delimiter);
		return d + value.replace(d, d + d) + d;
	}
	/**
	 * ime and prezime are wrapped in double quotes, JMBAG and oznOsoba in single quotes, or passed
	 * as NULL when empty. sifVU and sifVrPovezanost go in unquoted. The two procedure results land
	 * in retUID and retKorisnickaOznaka in that order.
	 */
	public static void getUIDForAffiliation(String ime, String prezime, String sifVU, String JMBAG, String oznOsoba, String sifVrPovezanost, CharField retUID, CharField retKorisnickaOznaka) throws SQLException {
		DbStatement.executeSelectIntoAndRelease ("EXECUTE PROCEDURE generirajAAIUidVrPovezanost (" + quoteLiteral(ime, '"') + ", " + quoteLiteral(prezime, '"') + ", " + sifVU + ", "  + 
		(JMBAG.isEmpty() ? "NULL" : quoteLiteral(JMBAG, '\'')) + ", " + (oznOsoba.isEmpty() ? "NULL" : quoteLiteral(oznOsoba, '\'')) + ", " + sifVrPovezanost + ")",
			new WrapperField [] {
				retUID, retKorisnickaOznaka});
	}
	/**
	 * Builds the argument list the same way as getUIDForAffiliation and adds aaiuid, which is
	 * always quoted, never turned into NULL; the single result goes into retEMail.
	 */
	public static void getEMailForAffiliation(String ime, String prezime, String sifVU, String JMBAG, String oznOsoba, String sifVrPovezanost, String aaiuid, CharField retEMail) throws SQLException {
		DbStatement.executeSelectIntoAndRelease ("EXECUTE PROCEDURE generirajAAIEmailVrPovezanost (" + quoteLiteral(ime, '"') + ", " + quoteLiteral(prezime, '"') + ", " + sifVU + ", "  + 
		(JMBAG.isEmpty() ? "NULL" : quoteLiteral(JMBAG, '\'')) + ", " + (oznOsoba.isEmpty() ? "NULL" : quoteLiteral(oznOsoba, '\'')) + ", " + 
		sifVrPovezanost + ", " + quoteLiteral(aaiuid, '\'') + ")",
				new WrapperField [] {
					retEMail});
	}

	/**
	 * Checks the upper-cased string against a fixed set of accented capitals, plus brackets,
	 * braces, the apostrophe and several accent marks. "Đurić" becomes "ĐURIĆ" and matches Đ;
	 * "O'Neil" matches through the apostrophe. Java's toUpperCase turns ß into "SS", so ß and ţ
	 * are searched in the lower-cased string instead. A null argument throws NullPointerException.
	 */
	public static boolean sadrziDijakritickeZnakove(String str) {
		String upperStr = str.toUpperCase();
		
		return ((upperStr.indexOf("Š") != -1) || (upperStr.indexOf("Č") != -1) ||
				(upperStr.indexOf("Ć") != -1) || (upperStr.indexOf("Đ") != -1) || 
				(upperStr.indexOf("Ž") != -1) || (upperStr.indexOf("Ä") != -1) ||
				(upperStr.indexOf("Ë") != -1) || (upperStr.indexOf("Ö") != -1) ||
				(upperStr.indexOf("Ü") != -1) || (upperStr.indexOf("Á") != -1) ||
				(upperStr.indexOf("É") != -1) || (upperStr.indexOf("Í") != -1) || 
				(upperStr.indexOf("Ó") != -1) || (upperStr.indexOf("Ú") != -1) || 
				(upperStr.indexOf("Ő") != -1) || (upperStr.indexOf("Ű") != -1) ||
				(upperStr.indexOf("Ŕ") != -1) || (upperStr.indexOf("Ź") != -1) || 
				(upperStr.indexOf("Ś") != -1) || (upperStr.indexOf("Ĺ") != -1) || 
				(upperStr.indexOf("Ç") != -1) || (upperStr.indexOf("Ş") != -1) || 
				(upperStr.indexOf("Ý") != -1) || (upperStr.indexOf("Ń") != -1) || 
				(upperStr.indexOf("Ě") != -1) || (upperStr.indexOf("Ř") != -1) || 
				(upperStr.indexOf("Ň") != -1) || (upperStr.indexOf("Ł") != -1) || 
				(upperStr.indexOf("Î") != -1) || (upperStr.indexOf("Ô") != -1) || 
				(upperStr.indexOf("Â") != -1) || (upperStr.indexOf("Ă") != -1) || 
				(upperStr.indexOf("Ů") != -1) || (upperStr.indexOf("Ż") != -1) ||
				(upperStr.indexOf("~") != -1) || (upperStr.indexOf("ˇ") != -1) || 
				(upperStr.indexOf("^") != -1) || (upperStr.indexOf("˘") != -1) || 
				(upperStr.indexOf("°") != -1) || (upperStr.indexOf("˛") != -1) || 
				(upperStr.indexOf("`") != -1) || (upperStr.indexOf("˙") != -1) || 
				(upperStr.indexOf("´") != -1) || (upperStr.indexOf("˝") != -1) || 
				(upperStr.indexOf("¨") != -1) || (upperStr.indexOf("(") != -1) ||
				(upperStr.indexOf(")") != -1) || (upperStr.indexOf("[") != -1) ||
				(upperStr.indexOf("]") != -1) || (upperStr.indexOf("}") != -1) ||
				(upperStr.indexOf("{") != -1) || (upperStr.indexOf("¸") != -1) ||
				(upperStr.indexOf("'") != -1) || (str.toLowerCase().indexOf("ß") != -1) ||
				(str.toLowerCase().indexOf("ţ") != -1));
	}
	/**
	 * 
	 * @param sifVU sifra ustanove
	 * @param sifVrPovezanost sifra vrste povezanosti
	 * @return boolean, true ako ustanova meðu svojim parametrima za vrstu povezanosti upravlja s IdM@EduHR
	 */
	public static boolean isVUOdrzavaKrozISVUAAIVrPovezanost(String sifVU, int sifVrPovezanost) {
		// Same per-code caching as the other affiliation checks, but it reads odrzavanjeKrozISVU
		// from orgJedAAIImenikVrPovezanost, matching sifVU against sifOrgJed.
		boolean rez = false;
		switch (sifVrPovezanost) {
		case 1:
			if (odrzavanjeAAIkrozISVUdjel.get(sifVU) == null) {
				CharField odrzavanjeKrozISVU = new CharField();
				try 	{
					DbStatement.executeSelectIntoAndRelease(
							 				"SELECT odrzavanjeKrozISVU FROM orgJedAAIImenikVrPovezanost " + 
							 				"WHERE sifOrgJed = " + sifVU + " AND sifVrPovezanost = " + sifVrPovezanost,
						new WrapperField [] {
							odrzavanjeKrozISVU
					});
				}
				catch (SQLException ex) {
					// A failed read counts as "N", and the resulting false stays cached because no
					// method here clears these maps.
					odrzavanjeKrozISVU.setString("N");
				}
				if (odrzavanjeKrozISVU.getFormatted().equals("D")) {
					odrzavanjeAAIkrozISVUdjel.put(sifVU, new Boolean(true));
					rez = true;		    	
				} else {
					odrzavanjeAAIkrozISVUdjel.put(sifVU, new Boolean(false));
					rez = false;
				}
			} else {
				// prvi dio ili u jesam ili u nisam
				rez = odrzavanjeAAIkrozISVUdjel.get(sifVU).booleanValue();
			} 
			break;
		case 2:
			if (odrzavanjeAAIkrozISVUstud.get(sifVU) == null) {
				CharField odrzavanjeKrozISVU = new CharField();
				try 	{
					DbStatement.executeSelectIntoAndRelease(
							 				"SELECT odrzavanjeKrozISVU FROM orgJedAAIImenikVrPovezanost " + 
							 				"WHERE sifOrgJed = " + sifVU + " AND sifVrPovezanost = " + sifVrPovezanost,
						new WrapperField [] {
							odrzavanjeKrozISVU
					});
				}
				catch (SQLException ex) {
					odrzavanjeKrozISVU.setString("N");
				}
				if (odrzavanjeKrozISVU.getFormatted().equals("D")) {
					odrzavanjeAAIkrozISVUstud.put(sifVU, new Boolean(true));
					rez = true;		    	
				} else {
					odrzavanjeAAIkrozISVUstud.put(sifVU, new Boolean(false));
					rez = false;
				}
			} else {
				// drugi dio ili u jesam ili u nisam
				rez = odrzavanjeAAIkrozISVUstud.get(sifVU).booleanValue();
			}
						
			break;
		case 4:
			if (odrzavanjeAAIkrozISVUvsur.get(sifVU) == null) {
				CharField odrzavanjeKrozISVU = new CharField();
				try 	{
					DbStatement.executeSelectIntoAndRelease(
							 				"SELECT odrzavanjeKrozISVU FROM orgJedAAIImenikVrPovezanost " + 
							 				"WHERE sifOrgJed = " + sifVU + " AND sifVrPovezanost = " + sifVrPovezanost,
						new WrapperField [] {
							odrzavanjeKrozISVU
					});
				}
				catch (SQLException ex) {
					odrzavanjeKrozISVU.setString("N");
				}
				if (odrzavanjeKrozISVU.getFormatted().equals("D")) {
					odrzavanjeAAIkrozISVUvsur.put(sifVU, new Boolean(true));
					rez = true;		    	
				} else {
					odrzavanjeAAIkrozISVUvsur.put(sifVU, new Boolean(false));
					rez = false;
				}
			} else {
				// treci dio ili u jesam ili u nisam
				rez = odrzavanjeAAIkrozISVUvsur.get(sifVU).booleanValue();
			}
			break;
		default:
			break;
				
		}		
		return rez;		
	}

	/**
	 * The field is set to null before the call, so if the procedure fails the static block
	 * receives a null rate instead of an exception.
	 */
	private static DecimalField getTecajValuta(){
		DecimalField p_tecajValuta= new DecimalField();
	  	 p_tecajValuta.setNull();
		
		try { 
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getTecajEuro()",
					new WrapperField [] {
						p_tecajValuta
			});
		}
		catch (SQLException e) {}
		
		return p_tecajValuta;
	}
	
	/**
	 * Same null-then-fill pattern as getTecajValuta; a failure leaves g_datumEuro null.
	 */
	private static DateField getDatumEuro(){
		DateField p_datumEuro= new DateField();
		p_datumEuro.setNull();
		
		try { 
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getdatumEuro()",
					new WrapperField [] {
					p_datumEuro
			});
		}
		catch (SQLException e) {}
		
		return p_datumEuro;
	}
	
	/**
	 * true maps to 1 and false to 0, but outside the development application 1 is always sent. A
	 * null flag throws NullPointerException on unboxing. This method does not update g_prijeEura,
	 * so getPrijeEura must be called again to see the change.
	 */
	public static void setPrijeEura(Boolean flag) throws SQLException{
		int intFlag = 1;
		if (!flag) intFlag = 0;
		
		// izvan razvojne aplikacije uvijek se postavlja 1
		if (!DevApplication.isDevApp())
			intFlag = 1;
		
		
		DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setPrijeEura("+intFlag+")");
	}

	
	/**
	 * Public, so it can be called again to refresh g_prijeEura, but only the static block passes
	 * the value on to DevApplication.
	 */
	public static void getPrijeEura(){
		
		IntegerField p_prijeEura= new IntegerField();
	   	p_prijeEura.setNull();
		
		try { 
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPrijeEura()",
					new WrapperField [] {
					p_prijeEura
			});
		}
		catch (SQLException e) {}
		
		
		// Only the value 1 means before euro; any other value gives false.
		if (p_prijeEura.getIntValue() == 1)
		{
			g_prijeEura =   true;
		}
		else
		{ 
			g_prijeEura =  false;
		}
	}	
}
