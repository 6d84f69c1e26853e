/*
 * Static helpers for the desktop client, most of which wrap a single-row database call. Each such
 * helper builds an EXECUTE PROCEDURE or SELECT string from quoted wrapper values, runs it with
 * DbStatement.executeSelectIntoAndRelease into a fresh wrapper field, and returns that field's
 * value. Alongside these are pure computations: a check-digit test for a ten-digit student number,
 * the academic year derived from today's date, and currency conversion and choice driven by
 * Globals.g_tecajValuta, g_prijeEura and g_datumEuro. davanjeDozvola is the one multi-step
 * routine: it derives a role from a person's active functions in an organisational unit, applies
 * that role's permissions and refreshes three grids on the calling frame.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;

public class IsvuFunctions {
	
	/**
	 * The private constructor means no instances can be created from outside, so every helper is
	 * called statically.
	 */
	private IsvuFunctions() {}
	
	/***
	 * Metoda koja čita da li je isvu super korisnik.
	 * 
	 * @throws SQLException U slučaju nemogućnosti pridobivanja podatka o kojem se radi.
	 */
	public static boolean isIsvuSuperUser() throws SQLException {
		SmallintField isvuSuperUser = new SmallintField();

		String upit = "EXECUTE PROCEDURE isSuperUser (0)";
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {isvuSuperUser});
		// The procedure fills one smallint, and only the value 1 counts as super user; every other
		// value gives false.
		if (isvuSuperUser.getShortValue() == 1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Metoda koja na temelju jedinstvenog identifikacijskog oznaka osobe <code>oznOsoba</code>
	 * i šifre visokog učilišta <code>sifUstanova</code> vraća titule osobe.
	 * 
	 * @param oznOsoba Jedinstveni identifikacijski broj osobe.
	 * @param sifUstanova Šifra visokog učilišta.
	 * @return Osobina titula čija je oznaka osobe jednaka parametru <code>oznOsoba</code>.
	 * @throws SQLException U slučaju nemogućnosti pridobivanja podatka o kojem se radi.
	 */
	public static String getOsobaTitula(CharField oznOsoba, IntegerField sifUstanova) throws SQLException {
		CharField osobaTitula = new CharField();
		
		// Both arguments are spliced into the call as SQL literals through getQuotedFormatted, and
		// the two trailing zeros are passed as fixed arguments to the procedure.
		String upit = "EXECUTE PROCEDURE getOsobaTitula (" + oznOsoba.getQuotedFormatted() + ", " + sifUstanova.getQuotedFormatted() + ", 0, 0)";
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {osobaTitula});
		return osobaTitula.getString();
	}
	
	/**
	 * Adds 92 days to today and subtracts one from the resulting year. A day in the last 92 days
	 * of year Y pushes the sum into Y+1 and so yields Y, while any earlier day yields Y-1; no
	 * database call is made.
	 */
	public static int getAktAkGodina(int sifVU) {
		return DateField.getYear(DateField.addDay(DateField.getToday(), 92)) - 1;
	}
	
	/**
	 * Metoda koja prima lokalnu ocjenu <code>kratOcjenaZaVU</code> i šifru visokog učilišta <code>sifVU</code>
	 * i vraća šifru ocjene.
	 * 
	 * @param kratOcjenaZaVU Ocjena za prijavljivanje.
	 * @param sifVU Šifra visokog učilišta.
	 * @return Šifra ocjene za lokalnu ocjenu definiranu parametrima <code>kratOcjenaZaVU</code> i <code>sifVU</code>.
	 * @throws SQLException U slučaju nemogućnosti pridobivanja podatka o kojem se radi.
	 */
	public static short getECTSOcjena (CharField kratOcjenaZaVU, IntegerField sifVU) throws SQLException {
		SmallintField sifOcjena = new SmallintField();
		
		// Maps the local grade text to a grade code through vratiECTSOcjenu. getLokalnaOcjena runs
		// the opposite lookup through vratiLokalnuOcjenu, and obradiZapis in the XML loader
		// repeats this same call inline.
		String upit = "EXECUTE PROCEDURE vratiECTSOcjenu(" + kratOcjenaZaVU.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ")";
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {sifOcjena});
		return sifOcjena.getShortValue();
	}
	
	/**
	 * Metoda koja prima šifru ocjene <code>sifOcjena</code> i šifru visokog učilišta <code>sifVU</code>
	 * i vraća lokalnu ocjenu.
	 * 
	 * @param sifOcjena Šifra ocjene.
	 * @param sifVU Šifra visokog učilišta.
	 * @return Lokalna ocjena za šifru ocjene definiranu parametrima <code>sifOcjena</code> i <code>sifVU</code>.
	 * @throws SQLException U slučaju nemogućnosti pridobivanja podatka o kojem se radi.
	 */
	public static String getLokalnaOcjena(SmallintField sifOcjena, IntegerField sifVU) throws SQLException {
		CharField kratOcjenaZaVU = new CharField();
		
		// The grade code and institution code are both quoted, and the result is whatever local
		// grade text the procedure writes into kratOcjenaZaVU.
		String upit = "EXECUTE PROCEDURE vratiLokalnuOcjenu(" + sifOcjena.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted() + ")";
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {kratOcjenaZaVU});
		return kratOcjenaZaVU.getString();
	}
	
	/**
	 * Metoda koja za znakovni niz <code>ulazniNiz</code> vraća početna slova svake riječi velikima.
	 * 
	 * @param ulazniNiz Ulazni znakovni niz.
	 * @return Niz s velikim početnim slovima za niz parametar <code>ulazniNiz</code>.
	 * @throws SQLException U slučaju nemogućnosti pridobivanja podatka o kojem se radi.
	 */
	public static String getInitCapNiz (CharField ulazniNiz) throws SQLException {
		CharField izlazniNiz = new CharField();
		
		// Capitalisation is done by the database procedure rather than in Java, so the result
		// follows the procedure's rules for whatever characters the input holds.
		String upit = "EXECUTE PROCEDURE getInitCapNiz(" + ulazniNiz.getQuotedFormatted() + ")";
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {izlazniNiz});
		return izlazniNiz.getString();
	}
	
	/***
	 * Metoda koja provjerava da li je studentov JMBAG proslijeđen kao parametar ispravan. Metoda provjerava duljinu
	 * maticnog broja podudara li se kontrolna znamenka s drugim znamenkama u matičnom broju.
	 * 
	 * @param jmbag Predstavlja jedinstveni matični broj koji se provjerava.
	 * @return <code>true</code> ako je maticni broj ispravan, <code>false</code> u suprotnom.
	 */
	public static boolean isJMBAGValid(String jmbag) {
		// Only a ten-character string can pass. A null argument throws NullPointerException here,
		// and a non-digit character later makes Integer.valueOf throw NumberFormatException
		// instead of returning false.
		if (jmbag.length() != 10) {
			return false;
		}
		
		// These are the weights for the first nine digits, applied by position: digit i is
		// multiplied by the i-th character of tez.
		String tez = "234512345";
		int umnozak, suma = 0;
		for (int i = 0; i <= 8; i++) {
			umnozak = Integer.valueOf(jmbag.substring(i, i + 1)).intValue() * Integer.valueOf(
				tez.substring(i, i + 1)).intValue();
			suma = suma + umnozak;
		}
			
		// The check digit is 11 minus the weighted sum modulo 11. For 0012345670 the products
		// 0,0,4,10,3,8,15,24,35 sum to 99, and 99 % 11 = 0, so kz = 11, which becomes 0 and
		// matches the last digit; the number is valid.
		int kz = 11 - suma % 11;
		// A remainder of 1 gives kz = 10, which no single digit can equal, so every such prefix is
		// rejected.
		if (kz == 10) {
			return false;
		}
			
		if (kz == 11) {
			kz = 0;
		}
			
		// The tenth character must equal the computed digit, with 11 already folded to 0.
		if (Integer.valueOf(jmbag.substring(9, 10)).intValue() != kz) {
			return false;
		}
		
		return true;
	}
	
	
	/***
	 * Metoda koja čita ulogu trenutno prijavljenog korisnika.
	 * 
	 * @throws SQLException U slučaju nemogućnosti pridobivanja podatka o kojem se radi.
	 */
	public static String getRole() throws SQLException {
		CharField role_name = new CharField();
		// Selecting from the systables row with tabid 1 reads one catalog row, so CURRENT_ROLE is
		// returned once into role_name.
		DbStatement.executeSelectIntoAndRelease("SELECT CURRENT_ROLE FROM systables WHERE tabid = 1", new WrapperField[]{role_name});
		
		return role_name.getString();
	}
	
	/***
	 * Metoda koja čita korisničko ime trenutno prijavljenog korisnika.
	 * 
	 * @throws SQLException U slučaju nemogućnosti pridobivanja podatka o kojem se radi.
	 */
	public static String getUser() throws SQLException {
		CharField user_name = new CharField();
		// Uses the same single-row systables select as getRole, here reading USER.
		DbStatement.executeSelectIntoAndRelease("SELECT USER FROM systables WHERE tabid = 1", new WrapperField[]{user_name});
		
		return user_name.getString();
	}
	
	
	/***
	 * Metoda koja za proslijeđeni studentov smjer vraća vrijednost koja označava izgled dokumenata za ispite.
	 * Metoda vraća ovu vrijednost za neki konkretan smjer.
	 * 
	 * @param sifRazStudij Šifra studija. 
	 * @throws SQLException U slučaju nemogućnosti pridobivanja podatka o kojem se radi.
	 */
	public static short getIzgledDokumenata(SmallintField sifRazStudij) throws SQLException {
		SmallintField izgledDokumenata = new SmallintField();
		
		// sifRazStudij goes in through getFormatted instead of getQuotedFormatted, so it appears
		// as an unquoted literal.
		String upit = "EXECUTE PROCEDURE getIzgledDokumenata(" + sifRazStudij.getFormatted() + ")";
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{izgledDokumenata});
		
		return izgledDokumenata.getShortValue();
	}
	
	/***
	 * Metoda koja zadanom uporabniku daje sve dozvole koje pripadaju njegovim funkcijama. Uporabnik je zadan šifrom
	 * organizacijske jedinice i oznakom osobe. 
	 * 
	 * @param frame <code>{@link FormFrame}</code> objekt koji predstavlja trenutni aktivni prozor.
	 * @param rtOrgJedLista Lista organizacijskih jedinica uporabnika.
	 * @param cpOsobaUstFunkcija Lista funkcija u organizacijskoj jedinici dodijeljenoj uporabniku.
	 * @param userGrupaTempLista Lista korisničke grupe.
	 * @param oznOsoba Oznaka osobe uporabnika kojem je potrebno dodijeliti dozvole.
	 * @param sifOrgJed Šifra organizacijske jedinice odabranog uporabnika.
	 * @return <code>boolean</code> koji određuje da li su dozvole uspješno dodijeljene.
	 */
	public static boolean davanjeDozvola (FormFrame frame, GridForm rtOrgJedLista, GridForm cpOsobaUstFunkcija, GridForm userGrupaTempLista,
											String oznOsoba, String sifOrgJed) {
		try {
        	
        	// The wait cursor is set first and restored on both the success path and the
        	// SQLException path.
        	frame.setWaitCursor();
        	
        	// Collects distinct group codes with the login name for one person and unit. OUTER
        	// keeps the rtOrgJed row even when no active function or no group matches, and then
        	// sifGrupa comes back null. A function counts as active when datumOd is at most
        	// tomorrow and datumDo is null or at least tomorrow.
        	String upitFetchGrupe = "SELECT DISTINCT sifGrupa, login_name " +
    								"FROM rtOrgJed , OUTER(CPOsobaUstFunkcija, CPFunkcijaUGrupa) " +
    								" WHERE " +
    								"CPOsobaUstFunkcija.oznOsoba = rtOrgJed.oznOsoba AND CPOsobaUstFunkcija.sifOrgJed = rtOrgJed.sifOrgJed AND " +
    								"CPOsobaUstFunkcija.sifFunkcijaUISVU = CPFunkcijaUGrupa.sifFunkcijaUISVU AND " +
    								"rtOrgJed.oznOsoba = " + oznOsoba + " AND rtOrgJed.sifOrgJed = " + sifOrgJed +
    								" AND CPOsobaUstFunkcija.datumOd <= TODAY + 1 AND (CPOsobaUstFunkcija.datumDo is NULL " +
    								"OR CPOsobaUstFunkcija.datumDo >= TODAY + 1)";
    
        	DbCursor dbc = new DbCursor();
        	IntegerField sifGrupa = new IntegerField();
        	CharField login_name = new CharField();
        	// login_name is overwritten on every fetch, so the later procedure calls use the value
        	// from the last row fetched.
        	dbc.openAndRelease(upitFetchGrupe, new WrapperField[] {sifGrupa, login_name});
    
        	// procedura prima 16 šifri grupa, neiskorištena mjesta popunjavaju se s NULL
        	String upitZaRolu = "EXECUTE PROCEDURE getRolaZaGrupe (";
        	int i = 0;
        	SmallintField cnt = new SmallintField();
        	CharField roleName = new CharField();
        	// The loop ends after 16 codes or when the rows run out, so at most 16 groups reach
        	// getRolaZaGrupe.
        	while(i < 16 && dbc.fetchNext()) {
        		
        		// A null group on the first row means no group was found and switches to the else
        		// branch. Every other row is appended as an argument, followed by a comma unless
        		// it is the sixteenth.
        		if(i != 0 || !sifGrupa.isNull()) {
        			upitZaRolu += sifGrupa.getFormatted();
        			if (++i < 16)
        				upitZaRolu += ", ";
        		}
        		else {
        			// Counts whether, in this unit, the person's login_name equals deflogin_name
        			// and the person has no active function, while they do have an active function
        			// in some other unit.
        			String upitZaSamoConnect =	"SELECT COUNT(*) FROM rtOrgJed WHERE " +
        										"login_name = deflogin_name AND " +
        										"sifOrgJed = " + sifOrgJed + " AND " +
        										"oznOsoba = " + oznOsoba + " " +
        										"AND NOT EXISTS (SELECT 1 FROM CPOsobaUstFunkcija " +
        															"WHERE CPOsobaUstFunkcija.oznOsoba = rtOrgJed.oznOsoba AND" +
        																   " CPOsobaUstFunkcija.sifOrgJed = rtOrgJed.sifOrgJed AND " +
        																   "CPOsobaUstFunkcija.datumOd <= TODAY + 1 AND (CPOsobaUstFunkcija.datumDo is NULL OR CPOsobaUstFunkcija.datumDo >= TODAY + 1)) " +
        										"AND EXISTS (SELECT 1 FROM CPOsobaUstFunkcija " +
        													"WHERE CPOsobaUstFunkcija.oznOsoba = rtOrgJed.oznOsoba AND" +
        														   " CPOsobaUstFunkcija.sifOrgJed <> rtOrgJed.sifOrgJed AND " +
        														   "CPOsobaUstFunkcija.datumOd <= TODAY + 1 AND (CPOsobaUstFunkcija.datumDo is NULL OR CPOsobaUstFunkcija.datumDo >= TODAY + 1))";
		
        			DbStatement.executeSelectIntoAndRelease(upitZaSamoConnect, new WrapperField[] {cnt});
		
        			// When that count is positive the role is set directly to _role20. Because
        			// roleName is then non-null, no role procedure runs later.
        			if (cnt.getShortValue() > 0) {
        				roleName = new CharField();
        				roleName.setValue("_role20");
        			}
        			else {
        				// glavna rola
        				upitZaRolu = "EXECUTE PROCEDURE getRolaBezGrupe ()";
        			}
					// break leaves the loop with i still 0, so the padding below is skipped.
					// upitZaRolu is then either the parameterless getRolaBezGrupe call or not
					// executed at all.
					break;
        		}
        	}
		
        	// Pads the argument list with NULL up to 16 entries and closes it. For example, groups
        	// 5, 7 and 9 leave i at 3 and produce getRolaZaGrupe (5, 7, 9, followed by 13 NULLs
        	// and a closing parenthesis.
        	if(i > 0) {
        		while (i < 16) {
        			upitZaRolu += "NULL";
        			if(++i < 16) {
        				upitZaRolu += ", ";
        			}
        		}
        		upitZaRolu += ")";
        	}
		
        	// The role procedure runs only when the _role20 branch has not already filled
        	// roleName.
        	if (roleName.isNull()) {
        		DbStatement.executeSelectIntoAndRelease(upitZaRolu, new WrapperField[] {roleName});
        	}
        
        	// If roleName is still null after the lookup, no permissions are applied and the grids
        	// are not refetched, yet the method still returns true.
        	if (!roleName.isNull()) {
        	
        		// Both procedures receive the role and the login name from the last fetched row,
        		// and the srediDozvoleZaKorisnika call runs before srediPrivSynZaKorisnika.
        		DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediDozvoleZaKorisnika(" + roleName.getQuotedFormatted() + ", " + login_name.getQuotedFormatted() + ")");
        		DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediPrivSynZaKorisnika(" + roleName.getQuotedFormatted() + ", " + login_name.getQuotedFormatted() + ")");
        	
        		// The grids are refetched so the caller's form shows the data after the procedures
        		// have run.
        		rtOrgJedLista.refetch();
        		cpOsobaUstFunkcija.refetch();
        		userGrupaTempLista.refetch();
        		
        	}
        	
        	frame.setDefaultCursor();
        	return true;
        	
        } catch (SQLException e) { 
        	// An SQLException from any query or procedure is shown on the frame and reported as
        	// false. Procedure calls that already ran before the failure are not undone by this
        	// method.
        	frame.setMessage(e);
        	frame.setDefaultCursor();
        	return false;
        }
	}
	
	/**
	 * Metoda koja računa iznos u valuti <code>oznValutaU</code> na temelju iznosa <code>iznosIz</code>
	 * u valuti <code>oznValutaIz</code>.
	 *  
	 * @param iznosIz Iznos u valuti <code>oznValutaIz</code>.
	 * @param oznValutaIz Oznaka valute iz koje se preračunava iznos.
	 * @param oznValutaU Oznaka valute u koju se preračunava iznos.
	 * @return Iznos u valuti opisanoj parametrom <code>oznValutaU</code>.
	 */
	public static DecimalField getIznosUValuti (DecimalField iznosIz, String oznValutaIz, String oznValutaU) {
		DecimalField iznosU = new DecimalField();

		iznosU.setNull();
		
		// matches treats oznValutaU as a regular expression; for plain codes such as kn and eur
		// this acts as an exact comparison, so equal currencies copy the value unchanged. Other
		// pairs go through Globals.g_tecajValuta: conversion into kn multiplies, and conversion
		// into anything else divides. With a rate of 7.5, 100 becomes 750 kn, and 750 kn becomes
		// 100.
		if(oznValutaIz.matches(oznValutaU)) {
			iznosU.setValue(iznosIz.getValue());
		}
		else if(oznValutaU.matches("kn")) {
			// iz eura u kune treba pomnoziti s tecaj 
			iznosU.setValue(iznosIz.getDoubleValue() * Globals.g_tecajValuta.getDoubleValue());
		}
		else {
			// iz kuna u euro treba podijeliti sa tecajem
			iznosU.setValue(iznosIz.getDoubleValue() / Globals.g_tecajValuta.getDoubleValue());
		}
			
		return iznosU;
	}

	/**
	 * Metoda koja za akademsku godinu <code>akGodina</code> vraća odgovarajuću valutu. Za akademsku
	 * godinu 2023. i kasnije vraća "eur", a za ranije vraća "kn".
	 * 
	 * @param akGodina Akademska godina.
	 * @return Oznaka valute za navedenu akademsku godinu.
	 */
	public static String getOznValutaAkGodina (IntegerField akGodina) {
		CharField oznValuta = new CharField();

		// When Globals.g_prijeEura is set, the year is not examined and kn is returned. Otherwise
		// a null year leaves oznValuta null, and whatever getString gives for a null field is
		// returned.
		if (Globals.g_prijeEura) return "kn";
		
		oznValuta.setNull();
		if (!akGodina.isNull()) {
			// The threshold is inclusive: 2023 gives eur and 2022 gives kn.
			if (akGodina.getIntValue() >= 2023) oznValuta.setValue("eur");
			else oznValuta.setValue("kn");
		}
			
		return oznValuta.getString();
	}

	/**
	 * Metoda koja za dani datum <code>datum</code> vraća odgovarajuću valutu. Ako se za navedeni
	 * datum uspoređenjem s kritičnim datumom <code>Globals.g_datumEuro</code> dobiva da nije prije
	 * datuma uvodenja eura, datumu se pridružuje "eur", a ako je prije onda "kn".
	 * 
	 * @param datum Datum za koji se određuje valuta.
	 * @return Oznaka valute za navedeni datum.
	 */
	public static String getOznValutaDatum (DateField datum) {
		CharField oznValuta = new CharField();

		// Like getOznValutaAkGodina, a set g_prijeEura returns kn at once, and a null date returns
		// the null field's string.
		if (Globals.g_prijeEura) return "kn";
	
		oznValuta.setNull();
		if (!datum.isNull()) {
			// Because the test is !before, the changeover date itself maps to eur; only strictly
			// earlier dates give kn.
			if (!datum.getDate().before(Globals.g_datumEuro.getDate()))
				oznValuta.setValue("eur");
			else oznValuta.setValue("kn");
		}
		return oznValuta.getString();
	}
}
