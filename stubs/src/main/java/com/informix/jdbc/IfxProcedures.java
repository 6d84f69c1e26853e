/*
 * Stand-in for the Informix server's stored procedures: those on the program's start path and those
 * that the jobs the README names (its part on the stand-in database) rest on, in their plainest
 * working form over the tables of the embedded H2 database (see IfxDriver).
 * Every other procedure is the server's own logic and is not rebuilt: a call of a procedure the
 * stand-in does not know returns no rows, and an unknown function used in a statement returns NULL.
 */
package com.informix.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.h2.api.Trigger;
import org.h2.tools.SimpleResultSet;

/**
 * Procedures registered in every database as H2 aliases of these methods. Session state lives in
 * H2 session variables: @ifx_user (the user who connected), @login (USER), @role (CURRENT_ROLE),
 * @ifx_serial (the last SERIAL), @ifx_pds (the subsystem flag).
 */
public final class IfxProcedures {

	/** the role a user gets when the stand-in registers the login */
	static final String ROLE = "korisnik";

	/** the procedures and functions registered in every database */
	static final List<String> NAMES = Arrays.asList("s1", "s2", "_getProperty", "fetchTemUstanova",
			"setAuthorizationAndRole", "setOznPdsPds", "setOznPdsSis", "isDeveloper", "azurConnectAppLogin",
			"azurConnectAppLogout", "_checkFreshNews", "getLastViewedNews", "_getApplicationContext", "getTecajEuro",
			"vratiECTSOcjenu", "mozePrikazIspitGrupa", "getSastavAnketa", "getOdgovorPitanjeAnketa",
			"insertAnketniObrazac", "updateAnketniObrazac", "deleteAnketniObrazac",
			"listaOsobaSDozvolamaNaVU", "listaFunkcijaOsobaSDozvolamaNaVU",
			"insertOdgovorPitanjeAnketaDefinicija", "updateOdgovorPitanjeAnketaDefinicija", "insertPredlozakOdgovoraPitanjeAnketa",
			"insertTurnusNastavaIspis",
			"generateJMBAG",
			"getStatusPsswdStud", "getStatusPsswdOsoba", "setDecryptPsswdStud", "getDecryptPsswdStud",
			"setEncryptPsswdOsoba", "getDecryptPsswdOsoba", "srediSveZaOsobu",
			"createUplataSkolarinaGreskeTMP", "obradiUplataSkolarina", "getUplataSkolarinaGreske",
			"selectIspitGrupa", "okUpdateIspitGrupa",
			"insertSkolarinaVUTemp", "insertSkolarinaVU", "lockSkolarinaVUGl", "lockSkolarinaVUGlPDS",
			"getOznValutaAkGodina", "getIznosUValuti",
			"ponudiUpisGodine", "ponudiDatPravaDo", "insertStudStudijVU", "srediUpisGodineRbrElustNastPDS",
			"zaduzenjaOdgovarajuAllUzEuro", "jePDSparalelniStudij", "getUpisniPodaci", "ponudiJezikPotvrdaVU",
			"postojiJezikPotvrdaVU", "evidIzdanaPotvrda",
			"chkMozeEvidRok", "_3rokGlava", "_3ispitGlava", "getUpisObavioSveZaAkGodinaRokPredmet",
			"vratiLokalnuOcjenu", "odrediRbrIzlaz", "zadnjiDanPrijave", "zadnjiDanOdjave",
			"generiranjeOznOsoba", "generirajRbrMobilnost", "insPredUNP", "delPredIzNP", "getParalelniStudijZaDiplStud", "getOsobaTitula", "srediSveZaOsobuOld",
			"getBrojDodatnihIzlazaka", "genSifProgramLL", "getSmjerOnParalelStudij", "genBrojRjesenjePrekid", "getOznValutaDatum", "getIznosSkolarina2UzEuro", "saldoStudentaUzEuro", "saldoStudentaNaDanUzEuro", "promjenaSkolarinaRjesGodStudijUzEuro", "dugovanjeGodStudijUzEuro", "potrazivanjeGodStudijUzEuro", "_uniqueConstrCols",
			"kopirajAnketu", "setAnketaObjavljenaNaEng", "fillElementAnketa", "dioSmjer", "getRbrElUstNast",
			"chkGrupaIIzvodjacVNAnketa", "ukupnoUpisaloKIPZaAnketa", "brStudMozePristupitiAnketa", "getStatIzlazAnketa",
			"kreirajTokenPNP", "getJavniURLPNP", "isAktivanVUuISVU", "kopirajParamVUSmjerPNP",
			"getISVULoginNameForUser", "mozeKoristitiDisis", "getSifUpisnikOIBZaVU", "getVerzijaSadrzajVrDokum", "getEmailPrimateljZavDokum", "ubaciZavDokumZahtjevSadrzajDokumStavkaIzTemp", "setDefaultJezik", "setDefaultJezikDefault", "getZaglOrgJedEZavDokum", "getIzvodjaciEZavDokum", "getZavrsetakStudijaPDS", "getKvalifikacijaPDS", "getSvjPuniNazivVrsteStudijAll", "getSvjPuniNazivVrsteStudij", "getSuppKvalifikacijaSifra", "getNazivStecenogNaziva", "getAktAkGodina", "getStudProgUpisnikZaSmjerUAkGod", "getNazivPPGZaSmjer", "getNazivInterPodrucjeZaSmjer", "getPPGVrsteZaPPG", "getSviSmjeroviZaZavStudij",
			"zadnjiSmjeroviStudStudijVU", "getSuppZavrsetakStudija", "getSupplementSmjerZaXML", "getSuppZavrsetakStudijaAll",
			"getStudProgUpisnikIshodUcenjaAkGodVU", "getSuppOvjeraAll", "prijepisOcjenaSupp",
			"insertPredZaOdrzanaNastava", "getRealiziranoOpterecenjePredmetNS", "getRealiziranoOpterecenjeNastavnikPredmetNS", "getRealiziranoOpterecenjePredmetRS", "getRealiziranoOpterecenjeNastavnikPredmetRS", "getNastavniciPredmet", "getInfoZaOpterVrNastKIP",
			"getRealiziranaNastavaIzvodjac", "getRealiziranaNastavaIzvodjacZbirno",
			"srediLoginVUZaOsobu", "createInternalUser",
			"insertFinancijePPUTemp",
			"getDjelatniciOrgJed", "getUkupnoRealOptPoVrNastDjelatnikaOrgJed", "getUkupnoRealOptPoVrNastSvihDjelatnikaOrgJed", "getUkupnoRealOptPoVrNastDjelatnikaOrgJedRS", "getUkupnoRealOptPoVrNastSvihDjelatnikaOrgJedRS",
			"getNaslovTema",
			"mozeMijenjatiPred", "zakljucajRok", "_3zakljucRokGlava", "getDefLoginUser", "_3oslobDioIspitGlava", "_3zabranaIzlPredGlava",
			"maxRbrKompIzvPred", "getMinAkGodPred",
			"napraviPredlozakZaRatu", "_3cPOsobaUstFunkcijaGlava", "_3diplSmjerGlava", "_3studStuDomGlava", "_3studStipendGlava",
			"_3djelatDozvSmjerGlava", "_3studMentorGlava", "_3kategorijaObvezeStudentaGlava", "_3upPredZaNPObvezuGlava",
			"_3danGeneralnoGlava", "_3uvjetPredGlava", "_3grupaZaNastPredGlava", "kompPredUAkGodISem", "_3predGrupaIzbGrupaGlava", "_3studProgUpisnikIshodUcenjaAkGodGlava", "_3prijedlogTemaDiplGlava", "_3posPravoPrehGlava",
			"izmjnaEvidSkolarina",
			"genBrojRjesBrojIspit", "zadnjiUpisSmjeraNaParalelnomStudiju", "insertBrojUpisnihListovaTemp",
			"getSuppProsjOcj", "getOsobaEVrDokum", "vratiNazLokOcjene", "getSuppNagrade", "createOrgJedIzvTemp", "izvanMatVUSupplement",
			"prijepisDodECTSBodova", "prijepisIzvanNastAktivSupp", "getNazivPPGZaPDSTema", "getNazivInterPodrucjeZaPDSTema",
			"getMentoriPDSTema", "getDodInfoSupp", "getRbrDodInfoSupp", "getOptPredVrNastSupp", "getSpojeniNazivKvalifikacije",
			"getSupplementDvopredmetniStudijZaXMLAll",
			"lockStatusNaOdslusan", "copyDiplSmjerZaAkGod",
			"maxRbrUpisaZaVU",
			"isKoordinator", "genLogin", "dropInternalUser", "removeAAILoginFromSysUserAndRevokeSessAuth", "getSatiOdradjeneNastaveZaNastavnika", "getNormaSatiOdradjeneNastaveZaNastavnika", "getVoditeljOrgJed",
			"ponudiUpisGodineP",
			"getPodZavStudStudijVU", "getNazRazStudij",
			"copyDiplSmjerZaSmjer",
			"unesiAzvoNastavnikaUIsvu", "unesiAzvoPredmetUIsvu", "provjeriStudMrezaUniESI", "provjeriStudMrezaUniUpisVU", "insertStudMrezaUniUpisVUTemp", "studMrezaUniUpisVU", "jeStudijStudMrezaUniZaBoravak", "studMrezaUniUpisPredBoravakStudij", "insertStudMrezaUniPriznIspitTemp", "evidStudMrezaUniPriznatiIspit",
			"insertRezultatProvjeraKPTemp", "insertRezultatProvjeraKPZadatakTemp", "getRepOrgJedPred", "getNazRepOrgJed", "getRepNazOrgJed",
			"getResetData", "fillOptPredIKomp", "getKorijenStudijZaSmjer", "initcap",
			"getRadniSatiOdradjeneNastaveZaNastavnika", "getZauzeceDvorane",
			"kopiranjeKPAkGod", "kopiranjeKPSemestar", "generirajNasProgSmjerZaAkGod", "dodajSvePorukeZaVU",
			"getDefaultJezik", "getIzgledDokumenata", "getIzgledDokumenataStudStudijVU",
			"chkMozeIspisNastavnihObveza", "fillPodaciMozeZavrsetakStudij", "fillPodaciNPObvezeStudij", "getPodaciZadovoljioObv",
			"getPodaciZadovoljioIzb", "getUpPredZaPraviloIzbGrupa", "getpodaciZadovoljioOstaliPred", "getPodaciPredIzvan",
			"getPodaciPredPriznati", "getPodaciPredIznimke", "prosjekOcjenaSmjer", "insertAktivnostStud",
			"mozeGledatiPred", "obrisiIspitNakonPolozenog", "zakljucRokoviBezStudenataPrijeDatuma", "getRbrElUAkGod",
			"generirajInfoZaUplatu", "smjestiUGrupuPoGrupamaRekurzivno",
			"fillUpGodSmjerIzbP", "azurIzbPredStud", "fillUpPredIspunjenPredUvjet",
			"getStatusPrivremeneLozinkeStud", "getNastGodina2", "copyPraviloParcNasProg", "copyPraviloParcAkGod", "studJeSlobodan", "studNaVU",
			"promStudNadlezVU", "chkRezultatRazredDel",
			"getSmjerOnParalelStudijAkGod", "provjeriMozeBrisanjeObrisiEIStudent", "ispraviAAIPodatke", "preuzmiPostojeceAAIPodatke",
			"popraviVirtualIDStatusStudAdmin", "deaktivEmailStud", "zahtjevZaPostavljanjeLozinkeStudent", "provjeriMozeKreiranjeEIStud",
			"copyGranicaBodSmjerRbrElUstNast", "copyGranicaBodSmjerAkGod", "copyPraviloPrijenosAkGod", "copyPraviloPrijenosNasProgSmjer",
			"dodajSveStudijNeNudiMikro", "kopijaNasProg", "copyRokZaPredAll", "copyRokZaPredAllZaZav",
			"postojiKIPAkGodUNP", "kopirajGrupaZaNastPredZaPDS", "kopirajIzvodjacGrupaZaNastZaPDS",
			"getSatUInt", "getIntUSat", "slobodnaDvorana", "insertRezervacija", "getUserData",
			"insertUvjetPredAdmin",
			"brojIzbGrupaPreduAGiSem", "copyElPredGrupaIzbGrupa", "jeUpisnikSmjerUAkGod",
			"kopirajStudProgUpisnikIshodUcenjaAkGodZaSiS", "kopirajStudProgUpisnikIshodUcenjaAkGodZaPDS",
			"periodicniIzvjestajZaVU", "pripremiCSVZaISEVO",
			"getBuducePrijaveSProvjerom", "obrisiBuducePrijave", "ubaciOslobodjenjePaliUzInfo", "ispisPrijavnicePremaParametrima", "getZadnjaAkGodUpis", "getGodSmjerIspitNaDatumRok", "ispitTrebaUpdate", "prijaviStudenteNaRok", "getStudPredZaIspitTemp",
			"getRedUpPred", "getIzbUpPred", "getPonUpPred", "getUpPredVise", "getUpPredRaz", "getObvPred", "getSviSmjeroviStudZaSifUpGod", "getSviSmjeroviStud", "getZaglOrgJed", "podaciPredZaIndeks",
			"_3mjestoRodjenjaStud", "promijeniGodinuZaposlenjaStud", "preuzmiNadleznostStud", "setStatUpPredZaPrekidZaSvePredmete", "dohvatiInfoZaUplatu", "ispisPodaciStanjeSkolarine", "evidZahtjevIzdavanjeEPotvrda", "getUpisniPodaciNaJeziku",
			"genRokObavijestRbr", "VUIspitGrupa", "vrDokumNaDan", "mozeObjavaRezultatPismeni", "updObjavRezultatPismeni", "getProsjekProlaznost", "ispitneObvezeNaDan", "ispitneObvezeNaDanRaspSumarno",
			"provjeriMozeBrisanjeObrisiEIDjelatnik", "osvjeziPodatkeAAIDjelatnik", "zahtjevZaPostavljanjeLozinkeDjelatnik", "srediAAIPovezanostiOu",
			"chkPostojiOsoba", "insertTmpOsoba", "srediZvanjeOsobaUst", "getAAIMatUstanova", "generirajAAIUidVrPovezanost", "generirajAAIEmailVrPovezanost", "postaviAAIUidZaOsobu", "popraviVirtualIDStatusOsobaAdmin", "postaviAAIOznakuZaTestiranje", "dioOrgJed", "jeUstanovaZaPonudaRIS", "fetchTemUstanovaAdmin", "getNositeljPredIndex", "getIzvodjacPredIndex", "optPredZaTipIndeks", "getPocAkGodZaAkGodIzv", "provjeriPostoObavNast", "chkPdsTemaAktivanStudij", "getDatumEuro", "setPrijeEura", "getPrijeEura", "getInitCapNiz", "fupper", "getLoginZaPrikaz", "azurNovostAppLoginCitanje", "insertZahtjevSlanjeUISeVOX", "obradiZahtjevSlanjeUISeVOX", "izvjestajBrStudUpisani", "izvjestajBrStudManjine", "izvjestajBrStudStranci", "izbrojiSudentePremaTemeljuFinanciranja", "izbrojiStudenteIndikatorUpisa", "izbrojiStudenteSPosebnimPravom", "createIzvjestajPrijavniListoviTemp", "napuniIzvjestajPrijavniListoviTemp",
			"mdy", "ifx_matches");

	/** Croatian kuna per euro, the fixed conversion rate */
	private static final BigDecimal TECAJ_EURO = new BigDecimal("7.53450");

	private static final Random RANDOM = new Random();

	private IfxProcedures() {}

	// ------------------------------------------------------------------ sign-in

	/** s1: the ten numbers of the sign-in challenge; the tenth, 0, asks the client to set the role */
	public static ResultSet s1(Connection c) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		for (int i = 1; i <= 10; i++) rs.addColumn("x" + i, Types.INTEGER, 10, 0);
		Object[] row = new Object[10];
		for (int i = 0; i < 9; i++) row[i] = 1 + RANDOM.nextInt(50);
		row[9] = 0;
		rs.addRow(row);
		return rs;
	}

	/**
	 * s2: the user's role. The sign-in service is not rebuilt: the client's answer to the challenge
	 * is taken as it comes.
	 */
	public static ResultSet s2(Connection c, int z1, int z2, int z3, int z4, int z5, int z6, int z7, int z8, int z9)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("rolename", Types.CHAR, 32, 0);
		if (columnsOnly(c)) return rs;
		String role = value(c, "SELECT rolename FROM _sysuser WHERE login_name = @ifx_user");
		if (role != null) rs.addRow(role.trim());
		return rs;
	}

	/**
	 * Called by the driver on connect: a login the database does not know yet becomes a user with
	 * the default role, allowed to work for every institution that uses the system (admParamVU).
	 */
	static void register(Connection admin, String login) throws SQLException {
		PreparedStatement ps = admin.prepareStatement("SELECT COUNT(*) FROM _sysuser WHERE login_name = ?");
		ps.setString(1, login);
		ResultSet rs = ps.executeQuery();
		rs.next();
		boolean known = rs.getInt(1) > 0;
		ps.close();
		if (known) return;
		update(admin, "INSERT INTO _sysuser (login_name, description, rolename) VALUES (?, ?, ?)", login, login, ROLE);
		update(admin, "INSERT INTO sysusers (username, usertype, priority) SELECT ?, 'C', 5 "
				+ "WHERE NOT EXISTS (SELECT 1 FROM sysusers WHERE username = ?)", login, login);
		update(admin, "INSERT INTO rtOrgJed (login_name, sifOrgJed, defLogin_name, datumLoginOd) "
				+ "SELECT ?, sifVU, ?, CURRENT_DATE FROM admParamVU", login, login);
	}

	/** setAuthorizationAndRole: works on as one of the logins the connected user may take */
	public static void setAuthorizationAndRole(Connection c, String login) throws SQLException {
		if (columnsOnly(c)) return;
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM rtOrgJed WHERE login_name = ? AND defLogin_name = @ifx_user");
		ps.setString(1, login);
		ResultSet rs = ps.executeQuery();
		rs.next();
		boolean allowed = rs.getInt(1) > 0;
		ps.close();
		if (!allowed) throw new SQLException("Korisnik nema dozvolu za rad kao " + login + ".", "IX000", -746);
		set(c, "@login", login);
		ps = c.prepareStatement("SET @role = (SELECT MAX(rolename) FROM _sysuser WHERE login_name = ?)");
		ps.setString(1, login);
		ps.execute();
		ps.close();
	}

	/** fetchTemUstanova: the institutions the connected user may work for, with the login for each */
	public static ResultSet fetchTemUstanova(Connection c) throws SQLException {
		return c.createStatement().executeQuery(TEM_USTANOVA + " ORDER BY 1");
	}

	/** the institutions the connected user may work for today (rtOrgJed), with the login for each */
	private static final String TEM_USTANOVA = "SELECT r.sifOrgJed, n.nazOrgJed, o.sifGenOrgJed, g.nazOrgJed nazGenOrgJed, r.login_name, r.opisFunkcija "
			+ "FROM rtOrgJed r JOIN orgJed o ON o.sifOrgJed = r.sifOrgJed "
			+ "LEFT JOIN nazOrgJed n ON n.sifOrgJed = o.sifOrgJed AND n.oznPadez = 'no' "
			+ "AND n.oznJezik = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D') "
			+ "LEFT JOIN nazOrgJed g ON g.sifOrgJed = o.sifGenOrgJed AND g.oznPadez = 'no' AND g.oznJezik = n.oznJezik "
			+ "WHERE r.defLogin_name = @ifx_user AND r.datumLoginOd <= CURRENT_DATE "
			+ "AND (r.datumLoginDo IS NULL OR r.datumLoginDo >= CURRENT_DATE)";

	/** setOznPdsPds: the session works for the postgraduate subsystem */
	public static void setOznPdsPds(Connection c) throws SQLException {
		if (!columnsOnly(c)) set(c, "@ifx_pds", "D");
	}

	/** setOznPdsSis: the session works for the undergraduate subsystem */
	public static void setOznPdsSis(Connection c) throws SQLException {
		if (!columnsOnly(c)) set(c, "@ifx_pds", "N");
	}

	/** isDeveloper: nobody is a developer of the program here */
	public static int isDeveloper() {
		return 0;
	}

	// ------------------------------------------------------------------ properties and context

	/** _getProperty: a property of the database, from _property */
	public static ResultSet _getProperty(Connection c, String key) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT propertyValue FROM _property WHERE propertyName = ?");
		ps.setString(1, key);
		return ps.executeQuery();
	}

	/** _getApplicationContext: the main jar of an application, from _property */
	public static ResultSet _getApplicationContext(Connection c, String app) throws SQLException {
		return _getProperty(c, "applicationContext." + (app == null ? "" : app.trim()));
	}

	/** getTecajEuro: the fixed conversion rate of the kuna */
	public static BigDecimal getTecajEuro() {
		return TECAJ_EURO;
	}

	/**
	 * vratiECTSOcjenu: the code of a grade given by its short name in the grading of the institution
	 * (paramVU.oznVrstaOcjena), as the exam screens look it up and the network students' courses show it
	 * (a function in their statement): the ECTS grade that ocjenaUOcjena gives it in a grading other than
	 * ECTS, else its own code; NULL if there is none
	 */
	public static Integer vratiECTSOcjenu(Connection c, String kratOcjena, Integer sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MIN(COALESCE((SELECT MIN(u.sifOcjenaU) FROM ocjenaUOcjena u "
				+ "WHERE u.sifOcjenaIz = ocjena.sifOcjena AND paramVU.oznVrstaOcjena <> 'ECTS'), sifOcjena)) FROM ocjena, paramVU "
				+ "WHERE ocjena.oznVrstaOcjena = paramVU.oznVrstaOcjena AND paramVU.sifVU = ? AND TRIM(ocjena.kratOcjena) = TRIM(?)");
		ps.setObject(1, sifVU);
		ps.setString(2, kratOcjena);
		ResultSet rs = ps.executeQuery();
		Integer sifOcjena = rs.next() ? (Integer) rs.getObject(1, Integer.class) : null;
		ps.close();
		return sifOcjena;
	}

	/**
	 * mozePrikazIspitGrupa: 1 when the exam group (of any kind: written, oral, committee) belongs to an
	 * institution the session's login works for (rtOrgJed), else 0; the exam-schedule screens show only
	 * the groups it allows
	 */
	public static int mozePrikazIspitGrupa(Connection c, int sifIspitGrupa) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM rtOrgJed WHERE login_name = @login AND sifOrgJed IN ("
				+ "SELECT sifVU FROM ispitGrupa WHERE sifIspitGrupa = ?)");
		ps.setInt(1, sifIspitGrupa);
		ResultSet rs = ps.executeQuery();
		rs.next();
		return rs.getInt(1) > 0 ? 1 : 0;
	}

	// ------------------------------------------------------------------ survey forms

	/** the links of sastavAnketa below the element ?, level by level */
	private static final String SASTAV = "WITH RECURSIVE sastav (sifNadElement, sifPodElement, rbrElement, prefiks) AS ("
			+ "SELECT sifNadElement, sifPodElement, rbrElement, prefiks FROM sastavAnketa WHERE sifNadElement = ? UNION "
			+ "SELECT s.sifNadElement, s.sifPodElement, s.rbrElement, s.prefiks FROM sastavAnketa s JOIN sastav ON s.sifNadElement = sastav.sifPodElement) ";

	/**
	 * getSastavAnketa: the elements of a survey form below its element sifElement (sastavAnketa), each
	 * with its parent, its place and prefix there and its texts in the language jezik (elementML);
	 * no rows while an element has no texts in that language. The third argument is not used.
	 */
	public static ResultSet getSastavAnketa(Connection c, int sifElement, String jezik, String oznaka) throws SQLException {
		PreparedStatement ps = c.prepareStatement(SASTAV + "SELECT sastav.sifNadElement, sastav.sifPodElement, sastav.rbrElement, "
				+ "m.opisElementPrije, sastav.prefiks, m.nazElement, m.opisElementPoslije, e.tipElement, e.sifObjektProcjena "
				+ "FROM sastav JOIN element e ON e.sifElement = sastav.sifPodElement "
				+ "JOIN elementML m ON m.sifElement = e.sifElement AND m.oznJezik = ? "
				+ "WHERE NOT EXISTS (SELECT 1 FROM sastav x LEFT JOIN elementML y ON y.sifElement = x.sifPodElement "
				+ "AND y.oznJezik = ? WHERE y.sifElement IS NULL) ORDER BY sastav.sifNadElement, sastav.rbrElement");
		ps.setInt(1, sifElement);
		ps.setString(2, jezik);
		ps.setString(3, jezik);
		return ps.executeQuery();
	}

	/**
	 * getOdgovorPitanjeAnketa: the questions of a survey form below its element sifElement
	 * (pitanjeAnketa of the elements in sastavAnketa), a row for each offered answer in its order
	 * (odgovorPitanjeAnketa, the text in the language jezik where odgovorPitanjeAnketaML has it), one
	 * row for a question without answers, each with the interval a number is chosen from
	 * (intervalOdgovorPitanjeAnketa). The third argument is not used.
	 */
	public static ResultSet getOdgovorPitanjeAnketa(Connection c, int sifElement, String jezik, String oznaka) throws SQLException {
		PreparedStatement ps = c.prepareStatement(SASTAV + "SELECT p.sifPitanje, p.sifTipOdgovor, p.odgovorObavezan, "
				+ "p.pozicijaOdgovor, p.poredakOdgovor, p.pozicijaTekstOdgovor, p.dozvBrOdgovor, p.vidljivo, o.rbrOdgovor, "
				+ "COALESCE(m.tekstPonudjeniOdgovor, o.tekstPonudjeniOdgovor), o.pozicijaSlobodanTekst, o.slobodanTekstObavezan, "
				+ "o.sirinaSlobodanTekst, o.visinaSlobodanTekst, o.rbrUListi, CAST(i.minVrijednost AS INTEGER), "
				+ "CAST(i.maksVrijednost AS INTEGER), CAST(i.brojDecimala AS SMALLINT), CAST(NULL AS CHAR(1)) "
				+ "FROM sastav JOIN pitanjeAnketa p ON p.sifPitanje = sastav.sifPodElement "
				+ "LEFT JOIN odgovorPitanjeAnketa o ON o.sifPitanje = p.sifPitanje "
				+ "LEFT JOIN odgovorPitanjeAnketaML m ON m.sifPitanje = o.sifPitanje AND m.rbrOdgovor = o.rbrOdgovor AND m.oznJezik = ? "
				+ "LEFT JOIN intervalOdgovorPitanjeAnketa i ON i.sifPitanje = p.sifPitanje ORDER BY p.sifPitanje, o.rbrOdgovor");
		ps.setInt(1, sifElement);
		ps.setString(2, jezik);
		return ps.executeQuery();
	}

	/**
	 * insertAnketniObrazac: a new survey form, its head as the head screen enters it: the survey's
	 * element (its texts also in elementML in the default language) and its survey, not yet
	 * published; answers the new element's number.
	 */
	public static ResultSet insertAnketniObrazac(Connection c, String nazElement, String sifObjektProcjena, String sifOrgJed,
			String vrIspitanik, String grupaIspitanik, String anonimna) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifElement", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		update(c, "INSERT INTO elementAGP (sifElement, tipElement, nazElement, sifObjektProcjena, sifOrgJed) VALUES (0, 1, ?, ?, ?)",
				nazElement, sifObjektProcjena, sifOrgJed);
		String sifElement = value(c, "SELECT @ifx_serial");
		update(c, "INSERT INTO anketa VALUES (?, ?, ?, ?, 'N', 'N')", sifElement, vrIspitanik, grupaIspitanik, anonimna);
		rs.addRow(Integer.valueOf(sifElement));
		return rs;
	}

	/** updateAnketniObrazac: the head of the survey form sifElement as the head screen changes it */
	public static void updateAnketniObrazac(Connection c, String sifElement, String nazElement, String sifObjektProcjena,
			String sifOrgJed, String vrIspitanik, String grupaIspitanik, String anonimna, String objavljena,
			String objavljenaNaEng) throws SQLException {
		update(c, "UPDATE elementAGP SET nazElement = ?, sifObjektProcjena = ?, sifOrgJed = ? WHERE sifElement = ?",
				nazElement, sifObjektProcjena, sifOrgJed, sifElement);
		update(c, "UPDATE anketa SET vrIspitanik = ?, grupaIspitanik = ?, anonimna = ?, objavljena = ?, objavljenaNaEng = ? "
				+ "WHERE sifAnketa = ?", vrIspitanik, grupaIspitanik, anonimna, objavljena, objavljenaNaEng, sifElement);
	}

	/** deleteAnketniObrazac: the survey form sifElement with its head's element */
	public static void deleteAnketniObrazac(Connection c, String sifElement) throws SQLException {
		update(c, "DELETE FROM anketa WHERE sifAnketa = ?", sifElement);
		update(c, "DELETE FROM elementAGP WHERE sifElement = ?", sifElement);
	}

	// ------------------------------------------------------------------ permissions report

	/**
	 * listaOsobaSDozvolamaNaVU: the persons (code, first name, surname) given a function at the
	 * institution sifVU, as "Dodavanje funkcija za djelatnika" gives them (cPOsobaUstFunkcijaTrazena)
	 */
	public static ResultSet listaOsobaSDozvolamaNaVU(Connection c, int sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT DISTINCT o.oznOsoba, o.imeOsoba, o.prezOsoba FROM osoba o "
				+ "JOIN cPOsobaUstFunkcijaTrazena f ON f.oznOsoba = o.oznOsoba WHERE f.sifOrgJed = ? ORDER BY o.prezOsoba, o.imeOsoba");
		ps.setInt(1, sifVU);
		return ps.executeQuery();
	}

	/**
	 * listaFunkcijaOsobaSDozvolamaNaVU: the functions given at the institution sifVU, each as its
	 * description (CPFunkcijaUISVU) with the code of the person who has it
	 */
	public static ResultSet listaFunkcijaOsobaSDozvolamaNaVU(Connection c, int sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT u.opisFunkcijaUISVU, f.oznOsoba FROM cPOsobaUstFunkcijaTrazena f "
				+ "JOIN CPFunkcijaUISVU u ON u.sifFunkcijaUISVU = f.sifFunkcijaUISVU WHERE f.sifOrgJed = ? ORDER BY f.oznOsoba, u.opisFunkcijaUISVU");
		ps.setInt(1, sifVU);
		return ps.executeQuery();
	}

	// ------------------------------------------------------------------ offered answers of survey questions

	/**
	 * insertOdgovorPitanjeAnketaDefinicija: a new offered answer rbrOdgovor of the question sifPitanje
	 * (odgovorPitanjeAnketa), as the answers grid of the survey form enters it.
	 */
	public static void insertOdgovorPitanjeAnketaDefinicija(Connection c, String sifPitanje, String rbrOdgovor,
			String pozicijaSlobodanTekst, String slobodanTekstObavezan, String sirinaSlobodanTekst,
			String visinaSlobodanTekst, String rbrUListi, String tekstPonudjeniOdgovor) throws SQLException {
		update(c, "INSERT INTO odgovorPitanjeAnketa VALUES (?, ?, ?, ?, ?, ?, ?, ?)", sifPitanje, rbrOdgovor,
				pozicijaSlobodanTekst, slobodanTekstObavezan, sirinaSlobodanTekst, visinaSlobodanTekst, rbrUListi,
				tekstPonudjeniOdgovor);
	}

	/**
	 * updateOdgovorPitanjeAnketaDefinicija: the offered answer rbrOdgovor of the question sifPitanje as
	 * the answers grid changes it; its text also in odgovorPitanjeAnketaML in the default language
	 * where that has a row, since the survey's HTML view reads the text there first.
	 */
	public static void updateOdgovorPitanjeAnketaDefinicija(Connection c, String sifPitanje, String rbrOdgovor,
			String pozicijaSlobodanTekst, String slobodanTekstObavezan, String sirinaSlobodanTekst,
			String visinaSlobodanTekst, String rbrUListi, String tekstPonudjeniOdgovor) throws SQLException {
		update(c, "UPDATE odgovorPitanjeAnketa SET pozicijaSlobodanTekst = ?, slobodanTekstObavezan = ?, sirinaSlobodanTekst = ?, "
				+ "visinaSlobodanTekst = ?, rbrUListi = ?, tekstPonudjeniOdgovor = ? WHERE sifPitanje = ? AND rbrOdgovor = ?",
				pozicijaSlobodanTekst, slobodanTekstObavezan, sirinaSlobodanTekst, visinaSlobodanTekst, rbrUListi,
				tekstPonudjeniOdgovor, sifPitanje, rbrOdgovor);
		update(c, "UPDATE odgovorPitanjeAnketaML SET tekstPonudjeniOdgovor = ? WHERE sifPitanje = ? AND rbrOdgovor = ? "
				+ "AND oznJezik = (SELECT oznJezik FROM jezik WHERE defJezik = 'D')", tekstPonudjeniOdgovor, sifPitanje, rbrOdgovor);
	}

	/**
	 * insertPredlozakOdgovoraPitanjeAnketa: the offered answers 1 to brojOdgovora of the new question
	 * sifPitanje, as the answer-count dialog asks for them: a single answer takes a free text below it;
	 * with ponudiOdgovore 1 each of several answers has its number as its text; with nepoznatOdgovor 1
	 * the answer 'Ne mogu procijeniti' follows them.
	 */
	public static void insertPredlozakOdgovoraPitanjeAnketa(Connection c, String sifPitanje, int brojOdgovora,
			int ponudiOdgovore, int nepoznatOdgovor) throws SQLException {
		boolean slobodanTekst = brojOdgovora == 1;
		for (int i = 1; i <= brojOdgovora; i++) {
			insertOdgovorPitanjeAnketaDefinicija(c, sifPitanje, "" + i, slobodanTekst ? "3" : "1", "N",
					slobodanTekst ? "50" : null, slobodanTekst ? "5" : null, "" + i,
					ponudiOdgovore == 1 && !slobodanTekst ? "" + i : null);
		}
		if (nepoznatOdgovor == 1) {
			String rbr = "" + (brojOdgovora + 1);
			insertOdgovorPitanjeAnketaDefinicija(c, sifPitanje, rbr, "1", "N", null, null, rbr, "Ne mogu procijeniti");
		}
	}

	// ------------------------------------------------------------------ timetable turnus

	/**
	 * insertTurnusNastavaIspis: a new turnus of the timetable's publication for an institution's
	 * year and semester (turnusNastavaIspis); answers its number, one above the highest so far.
	 */
	public static ResultSet insertTurnusNastavaIspis(Connection c, String sifVU, String akGodina, String oznElUstNast,
			String rbrElUstNast) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifTurnus", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		String sifTurnus = value(c, "SELECT COALESCE(MAX(sifTurnus), 0) + 1 FROM turnusNastavaIspis");
		update(c, "INSERT INTO turnusNastavaIspis VALUES (?, ?, ?, ?, ?)", sifTurnus, sifVU, akGodina, oznElUstNast, rbrElUstNast);
		rs.addRow(Integer.valueOf(sifTurnus));
		return rs;
	}

	// ------------------------------------------------------------------ students

	/**
	 * generateJMBAG: a new JMBAG of the institution sifVU, ten digits: its prefix (admParamVU.prefixJMBAG,
	 * else its code in four digits) and the number after the highest JMBAG with that prefix in stud
	 */
	public static ResultSet generateJMBAG(Connection c, int sifVU) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("JMBAG", Types.CHAR, 10, 0);
		if (columnsOnly(c)) return rs;
		PreparedStatement ps = c.prepareStatement("SELECT TRIM(prefixJMBAG) FROM admParamVU WHERE sifVU = ?");
		ps.setInt(1, sifVU);
		ResultSet p = ps.executeQuery();
		String prefiks = p.next() ? p.getString(1) : null;
		ps.close();
		if (prefiks == null || prefiks.isEmpty()) prefiks = String.format("%04d", sifVU);
		ps = c.prepareStatement("SELECT MAX(JMBAG) FROM stud WHERE JMBAG LIKE ?");
		ps.setString(1, prefiks + "%");
		ResultSet m = ps.executeQuery();
		m.next();
		String najveci = m.getString(1);
		ps.close();
		long broj = najveci == null ? 1 : Long.parseLong(najveci.substring(prefiks.length())) + 1;
		rs.addRow(prefiks + String.format("%0" + (10 - prefiks.length()) + "d", broj));
		return rs;
	}

	// ------------------------------------------------------------------ password envelopes

	/**
	 * getStatusPsswdStud: the password status of a student as the envelope screen's rows hold it
	 * (printPsswdStudGlava: 0 none, 1 made, 2 made and changed); 0 for a student without a row
	 */
	public static int getStatusPsswdStud(Connection c, String jmbag) throws SQLException {
		String status = kept(c, "SELECT MAX(psswdStatus) FROM printPsswdStudGlava WHERE JMBAG = ?", jmbag);
		return status == null ? 0 : Integer.parseInt(status.trim());
	}

	/**
	 * getStatusPsswdOsoba: the password status of a person as the envelope screen's rows hold it
	 * (printPsswdOsoba: 0 none, 1 made); 0 for a person who is employed nowhere
	 */
	public static int getStatusPsswdOsoba(Connection c, String oznOsoba) throws SQLException {
		String status = kept(c, "SELECT MAX(psswdStatus) FROM printPsswdOsoba WHERE oznOsoba = ?", oznOsoba);
		return status == null ? 0 : Integer.parseInt(status.trim());
	}

	/** setDecryptPsswdStud: keeps a student's new password as given (studShadow); its status becomes 1 */
	public static void setDecryptPsswdStud(Connection c, String jmbag, String psswd) throws SQLException {
		update(c, "MERGE INTO studShadow (JMBAG, psswdStud) KEY (JMBAG) VALUES (?, ?)", jmbag, psswd);
		update(c, "UPDATE printPsswdStudGlava SET psswdStatus = '1' WHERE JMBAG = ?", jmbag);
	}

	/** getDecryptPsswdStud: the password kept for a student */
	public static String getDecryptPsswdStud(Connection c, String jmbag) throws SQLException {
		return kept(c, "SELECT psswdStud FROM studShadow WHERE JMBAG = ?", jmbag);
	}

	/**
	 * setEncryptPsswdOsoba: keeps a person's new password as given (_osobaShadow.encryptPsswdOsoba,
	 * as the persons' screens write it), which makes its status 1 (printPsswdOsoba)
	 */
	public static void setEncryptPsswdOsoba(Connection c, String oznOsoba, String psswd) throws SQLException {
		update(c, "MERGE INTO _osobaShadow (oznOsoba, psswdOsoba, encryptPsswdOsoba) KEY (oznOsoba) VALUES (?, NULL, ?)",
				oznOsoba, psswd);
	}

	/** getDecryptPsswdOsoba: the password kept for a person, as it was given */
	public static String getDecryptPsswdOsoba(Connection c, String oznOsoba) throws SQLException {
		return kept(c, "SELECT encryptPsswdOsoba FROM _osobaShadow WHERE oznOsoba = ?", oznOsoba);
	}

	/**
	 * srediSveZaOsobu: the person becomes a user under the login of the account made for it
	 * (osoba.login_name). The third argument is not used.
	 */
	public static void srediSveZaOsobu(Connection c, String oznOsoba, String login, String sifOrgJed) throws SQLException {
		update(c, "UPDATE osoba SET login_name = ? WHERE oznOsoba = ?", login, oznOsoba);
	}

	/** the first column of the first row of a query with its parameters, trimmed; null for none */
	private static String kept(Connection c, String sql, String... keys) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < keys.length; i++) ps.setString(i + 1, keys[i]);
		ResultSet rs = ps.executeQuery();
		String value = rs.next() ? rs.getString(1) : null;
		ps.close();
		return value == null ? null : value.trim();
	}

	// ------------------------------------------------------------------ tuition payments

	/** the payments of the XML load in work, each as recorded (oznIspravan 2) or failed (1) with its reason */
	private static final String UPLATA_TMP = "CREATE LOCAL TEMPORARY TABLE IF NOT EXISTS uplataSkolarinaTMP (JMBAG CHAR(10), "
			+ "imeStud CHAR(40), prezStud CHAR(40), pnbOdobrenja VARCHAR(40), iznosUplate VARCHAR(20), datumUplate CHAR(10), "
			+ "tekstPogreske VARCHAR(255), oznIspravan CHAR(1)) TRANSACTIONAL";

	/** createUplataSkolarinaGreskeTMP: an empty list of the payments for the XML load of tuition payments that starts */
	public static void createUplataSkolarinaGreskeTMP(Connection c) throws SQLException {
		update(c, UPLATA_TMP);
		update(c, "DELETE FROM uplataSkolarinaTMP");
	}

	/**
	 * obradiUplataSkolarina: a payment of the XML load; one whose reference is that (brDokument) of a live tuition
	 * debt (evidSkolarina, vrTran Z) of the institution sifVU is recorded against that debt as the student's payment
	 * (vrTran U, iznPotrazuje, on the date paid), any other is listed as failed with its reason
	 */
	public static void obradiUplataSkolarina(Connection c, String pnbOdobrenja, BigDecimal iznosUplate, Date datumUplate,
			int sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MIN(sifTran) FROM evidSkolarina "
				+ "WHERE sifVU = ? AND vrTran = 'Z' AND oznStorno = 'N' AND TRIM(brDokument) = TRIM(?)");
		ps.setInt(1, sifVU);
		ps.setString(2, pnbOdobrenja);
		ResultSet rs = ps.executeQuery();
		rs.next();
		String sifTran = rs.getString(1);
		ps.close();
		String iznos = iznosUplate.toPlainString(), datum = new SimpleDateFormat("dd.MM.yyyy").format(datumUplate);
		if (sifTran == null) {
			update(c, "INSERT INTO uplataSkolarinaTMP (pnbOdobrenja, iznosUplate, datumUplate, tekstPogreske, oznIspravan) "
					+ "VALUES (?, ?, ?, 'Ne postoji zadu\u017eenje \u0161kolarine s tim pozivom na broj.', '1')", pnbOdobrenja, iznos, datum);
			return;
		}
		update(c, "INSERT INTO evidSkolarina (sifTran, sifVU, JMBAG, sifUpGod, akGodina, nastGodina, paralelniStudij, rbrTran, "
				+ "vrTran, datTran, brDokument, iznPotrazuje, oznKnjiz, oznStorno) SELECT (SELECT MAX(sifTran) + 1 FROM evidSkolarina), "
				+ "sifVU, JMBAG, sifUpGod, akGodina, nastGodina, paralelniStudij, rbrTran, 'U', ?, brDokument, ?, 'N', 'N' "
				+ "FROM evidSkolarina WHERE sifTran = ?", datumUplate.toString(), iznos, sifTran);
		update(c, "INSERT INTO uplataSkolarinaTMP SELECT z.JMBAG, s.imeStud, s.prezStud, ?, ?, ?, NULL, '2' "
				+ "FROM evidSkolarina z LEFT JOIN stud s ON s.JMBAG = z.JMBAG WHERE z.sifTran = ?", pnbOdobrenja, iznos, datum, sifTran);
	}

	/**
	 * getUplataSkolarinaGreske: the payments of the last XML load, the failed ones with their reason before those
	 * recorded, each with its student; a load's payments are answered once
	 */
	public static ResultSet getUplataSkolarinaGreske(Connection c) throws SQLException {
		update(c, UPLATA_TMP);
		ResultSet rs = c.createStatement().executeQuery("SELECT JMBAG, imeStud, prezStud, pnbOdobrenja, iznosUplate, "
				+ "datumUplate, tekstPogreske, oznIspravan FROM uplataSkolarinaTMP ORDER BY oznIspravan, pnbOdobrenja");
		if (!columnsOnly(c)) update(c, "DELETE FROM uplataSkolarinaTMP");
		return rs;
	}

	// ------------------------------------------------------------------ persons, courses in a semester, thesis choices

	/**
	 * generiranjeOznOsoba: the code of a new person (osoba.oznOsoba, five characters): the initials
	 * of the first name and surname and, in three digits, the number after the highest of the codes
	 * with those initials
	 */
	public static String generiranjeOznOsoba(Connection c, String ime, String prez) throws SQLException {
		String inicijali = ime.trim() + prez.trim();
		String najveci = kept(c, "SELECT MAX(oznOsoba) FROM osoba WHERE oznOsoba LIKE ? AND REGEXP_LIKE(oznOsoba, '^..[0-9]{3}$')",
				inicijali + "___");
		return inicijali + String.format("%03d", najveci == null ? 1 : Integer.parseInt(najveci.substring(2)) + 1);
	}

	/** generirajRbrMobilnost: the number of a person's next mobility at an institution (osobaUstMobilnost) */
	public static int generirajRbrMobilnost(Connection c, String oznOsoba, String sifUstanova) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(rbrMobilnost), 0) + 1 FROM osobaUstMobilnost "
				+ "WHERE oznOsoba = ? AND sifUstanova = ?", oznOsoba, sifUstanova));
	}

	/** insPredUNP: a course of the study element's programme in a semester (nasProgPred) */
	public static void insPredUNP(Connection c, String sifNasProgSmjer, String sifPred, String rbrIzvedba,
			String rbrKompIzvPred, String rbrIspis) throws SQLException {
		update(c, "INSERT INTO nasProgPred (sifNasProgSmjer, sifPred, rbrIspis, rbrIzvedba, rbrKompIzvPred) VALUES (?, ?, ?, ?, ?)",
				sifNasProgSmjer, sifPred, rbrIspis, rbrIzvedba, rbrKompIzvPred);
	}

	/** delPredIzNP: the course out of the programme of the institution's study element in that year and semester */
	public static void delPredIzNP(Connection c, String sifVU, String sifSmjer, String akGodina, String rbrElUstNastUpis,
			String sifPred) throws SQLException {
		update(c, "DELETE FROM nasProgPred WHERE sifPred = ? AND sifNasProgSmjer IN (SELECT sifNasProgSmjer FROM nasProgSmjer "
				+ "WHERE sifVU = ? AND sifSmjer = ? AND akGodina = ? AND rbrElUstNastUpis = ?)", sifPred, sifVU, sifSmjer, akGodina,
				rbrElUstNastUpis);
	}

	/**
	 * getParalelniStudijZaDiplStud: the parallel study of the student's latest enrolment in the study
	 * element (upisGodine, upGodSmjer) at the institution; null without one
	 */
	public static String getParalelniStudijZaDiplStud(Connection c, String jmbag, String sifVU, String sifSmjer)
			throws SQLException {
		return kept(c, "SELECT u.paralelniStudij FROM upisGodine u JOIN upGodSmjer s ON s.sifUpGod = u.sifUpGod "
				+ "WHERE u.JMBAG = ? AND u.sifVU = ? AND s.sifSmjer = ? ORDER BY u.akGodina DESC, u.sifUpGod DESC", jmbag, sifVU, sifSmjer);
	}

	/**
	 * getOsobaTitula: a person's first name and surname with the short titles that the person's rows
	 * name: the title of the person's rank at the institution (osobaUst, zvanje) and the academic
	 * degree (akStup) before them, the professional title (strucniNaziv) after a comma. The last two
	 * arguments are not used.
	 */
	public static String getOsobaTitula(Connection c, String oznOsoba, String sifUstanova, String inicijali, String svrha)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT z.kratTitula, a.kratAkStup, o.imeOsoba, o.prezOsoba, s.kratStrucniNaziv "
				+ "FROM osoba o LEFT JOIN osobaUst u ON u.oznOsoba = o.oznOsoba AND u.sifUstanova = ? "
				+ "LEFT JOIN zvanje z ON z.sifZvanje = u.sifZvanje LEFT JOIN akStup a ON a.sifAkStup = o.sifAkStup "
				+ "LEFT JOIN strucniNaziv s ON s.sifStrucniNaziv = o.sifStrucniNaziv WHERE o.oznOsoba = ?");
		ps.setString(1, sifUstanova);
		ps.setString(2, oznOsoba);
		ResultSet rs = ps.executeQuery();
		StringBuilder titula = null;
		if (rs.next()) {
			titula = new StringBuilder();
			for (int i = 1; i <= 5; i++) {
				String dio = rs.getString(i) == null ? "" : rs.getString(i).trim();
				if (!dio.isEmpty()) titula.append(titula.length() == 0 ? "" : i == 5 ? ", " : " ").append(dio);
			}
		}
		ps.close();
		return titula == null ? null : titula.toString();
	}

	/** srediSveZaOsobuOld: what srediSveZaOsobu records, for each envelope of a batch */
	public static void srediSveZaOsobuOld(Connection c, String oznOsoba, String login, String sifOrgJed) throws SQLException {
		srediSveZaOsobu(c, oznOsoba, login, sifOrgJed);
	}

	// ------------------------------------------------------------------ sessions and news

	/** azurConnectAppLogin: records the start of a session, returns its number */
	public static ResultSet azurConnectAppLogin(Connection c, String app, String osArch, String osName,
			String osVersion, String osUser, String host, String appVersion, String javaVersion) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("connectId", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		update(c, "INSERT INTO _connectApp (connectId, login_name, appName, osArch, osName, osVersion, osUser, "
				+ "hostName, appVersion, javaVersion, vrijemePrijava) VALUES (0, @ifx_user, ?, ?, ?, ?, ?, ?, ?, ?, LOCALTIMESTAMP)",
				app, osArch, osName, osVersion, osUser, host, appVersion, javaVersion);
		rs.addRow(Integer.valueOf(value(c, "SELECT @ifx_serial")));
		return rs;
	}

	/** azurConnectAppLogout: records the end of a session */
	public static void azurConnectAppLogout(Connection c, int connectId) throws SQLException {
		if (columnsOnly(c)) return;
		PreparedStatement ps = c.prepareStatement("UPDATE _connectApp SET vrijemeOdjava = LOCALTIMESTAMP WHERE connectId = ?");
		ps.setInt(1, connectId);
		ps.executeUpdate();
		ps.close();
	}

	/** _checkFreshNews: the time of the latest news of an application */
	public static ResultSet _checkFreshNews(Connection c, String app) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MAX(n.datVrijemeNovost) FROM _novost n, _novostApplication a "
				+ "WHERE n.rbrNovost = a.rbrNovost AND a.appName = ?");
		ps.setString(1, app);
		return ps.executeQuery();
	}

	/** getLastViewedNews: when the user last read the news of an application (_novostAppLogin, azurNovostAppLoginCitanje) */
	public static ResultSet getLastViewedNews(Connection c, String app) throws SQLException {
		return query(c, "SELECT MAX(vrijemeCitanje) FROM _novostAppLogin WHERE login_name = @ifx_user AND appName = ?", app);
	}

	// ------------------------------------------------------------------ functions

	/** MDY(month, day, year) */
	public static Date mdy(int month, int day, int year) {
		return Date.valueOf(java.time.LocalDate.of(year, month, day));
	}

	/** the regular expression of a MATCHES pattern given at run time */
	public static String ifx_matches(String pattern) {
		return pattern == null ? null : IfxSql.regexPattern(pattern);
	}

	private static Map<String, Integer> columns;

	/**
	 * The answer of a procedure the stand-in does not rebuild: no rows, with as many columns as its
	 * callers read (procedures.txt), since the program checks the column count first.
	 */
	static synchronized ResultSet noRows(String procedure) {
		if (columns == null) {
			columns = new HashMap<String, Integer>();
			try (InputStream in = IfxProcedures.class.getResourceAsStream("procedures.txt")) {
				for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
					String[] p = line.trim().split("\\s+");
					if (p.length == 2 && !line.startsWith("#")) columns.put(p[0].toLowerCase(Locale.ROOT), Integer.valueOf(p[1]));
				}
			} catch (IOException | NullPointerException e) {
				// without the list the answer has no columns
			}
		}
		SimpleResultSet rs = new SimpleResultSet();
		rs.setAutoClose(false);
		Integer n = columns.get(procedure.toLowerCase(Locale.ROOT));
		for (int i = 1; n != null && i <= n; i++) rs.addColumn("c" + i, Types.VARCHAR, 255, 0);
		return rs;
	}

	/** an unknown function: the server's own logic, not rebuilt */
	public static String unknown(String... args) {
		return null;
	}

	// ------------------------------------------------------------------ exam groups

	/**
	 * selectIspitGrupa: the exam group of any kind (written, oral, committee, committee after an
	 * appeal) as the exam-schedule screens read it back after an insert and check it is still there:
	 * its code, institution, date of the exam period, kind, comment and whether its written schedule
	 * is published; no row once it is deleted
	 */
	public static ResultSet selectIspitGrupa(Connection c, int sifIspitGrupa) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT sifIspitGrupa, sifVU, datumRok, vrstaIspita, komentar, objavRaspPismeni "
				+ "FROM ispitGrupa WHERE sifIspitGrupa = ?");
		ps.setInt(1, sifIspitGrupa);
		return ps.executeQuery();
	}

	/**
	 * okUpdateIspitGrupa: 1 when the login may work with every subject of the exam group, which here
	 * is when the group belongs to an institution it works for (mozePrikazIspitGrupa), else 0
	 */
	public static ResultSet okUpdateIspitGrupa(Connection c, int sifIspitGrupa) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("okUpdate", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		rs.addRow(mozePrikazIspitGrupa(c, sifIspitGrupa));
		return rs;
	}

	// ------------------------------------------------------------------ tuition of the institution

	/**
	 * insertSkolarinaVUTemp: the tuition fees of a study of the institution in an academic year, as
	 * the tuition screen lists them in the session's temporary table _skolarinaVUTemp: a row for each
	 * year of the study (its semesters, trajeElUstNast, over those of a year, brojElAkGod), each
	 * funding basis, each centre of the institution, each number of semesters paid in a year and each
	 * enrolment indicator, with the fee, instalments and ECTS flag that skolarinaVU holds for it
	 */
	public static void insertSkolarinaVUTemp(Connection c, int sifVU, int sifSmjer, int akGodina) throws SQLException {
		if (columnsOnly(c)) return;
		PreparedStatement ps = c.prepareStatement("SELECT (COALESCE(s.trajeElUstNast, 1) + COALESCE(e.brojElAkGod, 1) - 1) "
				+ "/ COALESCE(e.brojElAkGod, 1), COALESCE(e.brojElAkGod, 1) FROM smjer s LEFT JOIN elUstNast e ON e.oznElUstNast = s.oznElUstNast "
				+ "WHERE s.sifVU = ? AND s.sifSmjer = ?");
		ps.setInt(1, sifVU);
		ps.setInt(2, sifSmjer);
		ResultSet rs = ps.executeQuery();
		int godine = rs.next() ? rs.getInt(1) : 0, semestri = godine > 0 ? rs.getInt(2) : 0;
		ps.close();
		ps = c.prepareStatement("INSERT INTO _skolarinaVUTemp (sifVU, sifSmjer, akGodina, nastGodina, sifTemeljFin, "
				+ "oznCentarVU, oznElUstNast, brElUstNast, sifIndUpis, iznosSkolarina, maxBrojRata, skolarinaPoECTS) "
				+ "SELECT s.sifVU, s.sifSmjer, ?, ?, t.sifTemeljFin, cv.oznCentarVU, s.oznElUstNast, ?, i.sifIndUpis, "
				+ "v.iznosSkolarina, v.maxBrojRata, v.skolarinaPoECTS FROM smjer s CROSS JOIN temeljFinStudij t "
				+ "JOIN centarVU cv ON cv.sifVU = s.sifVU CROSS JOIN indUpis i "
				+ "LEFT JOIN skolarinaVU v ON v.sifVU = s.sifVU AND v.akGodina = ? AND v.sifSmjer = s.sifSmjer AND v.nastGodina = ? "
				+ "AND v.sifTemeljFin = t.sifTemeljFin AND v.oznCentarVU = cv.oznCentarVU AND v.oznElUstNast = s.oznElUstNast "
				+ "AND v.brElUstNast = ? AND v.sifIndUpis = i.sifIndUpis WHERE s.sifVU = ? AND s.sifSmjer = ?");
		for (int godina = 1; godina <= godine; godina++) {
			for (int semestar = 1; semestar <= semestri; semestar++) {
				int[] values = {akGodina, godina, semestar, akGodina, godina, semestar, sifVU, sifSmjer};
				for (int i = 0; i < values.length; i++) ps.setInt(i + 1, values[i]);
				ps.executeUpdate();
			}
		}
		ps.close();
	}

	/**
	 * insertSkolarinaVU: a row of the tuition screen's list saved into skolarinaVU; a row without a
	 * fee has none there
	 */
	public static void insertSkolarinaVU(Connection c, int sifVU, int sifSmjer, int akGodina, int nastGodina, int sifTemeljFin,
			String oznCentarVU, String oznElUstNast, int brElUstNast, int sifIndUpis, BigDecimal iznosSkolarina,
			Integer maxBrojRata, String skolarinaPoECTS) throws SQLException {
		if (columnsOnly(c)) return;
		String key = " WHERE sifVU = ? AND akGodina = ? AND sifSmjer = ? AND sifTemeljFin = ? AND oznCentarVU = ? "
				+ "AND oznElUstNast = ? AND sifIndUpis = ? AND nastGodina = ? AND brElUstNast = ?";
		PreparedStatement ps = c.prepareStatement("DELETE FROM skolarinaVU" + key);
		Object[] values = {sifVU, akGodina, sifSmjer, sifTemeljFin, oznCentarVU, oznElUstNast, sifIndUpis, nastGodina, brElUstNast,
				iznosSkolarina, maxBrojRata, skolarinaPoECTS};
		for (int i = 0; i < 9; i++) ps.setObject(i + 1, values[i]);
		ps.executeUpdate();
		ps.close();
		if (iznosSkolarina == null) return;
		ps = c.prepareStatement("INSERT INTO skolarinaVU (sifVU, akGodina, sifSmjer, sifTemeljFin, oznCentarVU, oznElUstNast, "
				+ "sifIndUpis, nastGodina, brElUstNast, iznosSkolarina, maxBrojRata, skolarinaPoECTS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		ps.executeUpdate();
		ps.close();
	}

	/**
	 * lockSkolarinaVUGl: the lock the tuition list takes on its head before its fees are edited, also
	 * of a new head without fees yet: how many studies of the institution carry the head's study code
	 */
	public static ResultSet lockSkolarinaVUGl(Connection c, int akGodina, int sifSmjer, int sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM smjer WHERE sifVU = ? AND sifSmjer = ?");
		ps.setInt(1, sifVU);
		ps.setInt(2, sifSmjer);
		return ps.executeQuery();
	}

	/** lockSkolarinaVUGlPDS: lockSkolarinaVUGl as the postgraduate application takes it */
	public static ResultSet lockSkolarinaVUGlPDS(Connection c, int akGodina, int sifSmjer, int sifVU) throws SQLException {
		return lockSkolarinaVUGl(c, akGodina, sifSmjer, sifVU);
	}

	/** getOznValutaAkGodina: the currency of an academic year's tuition, the euro from 2023 on */
	public static String getOznValutaAkGodina(Integer akGodina) {
		return akGodina == null ? null : akGodina >= 2023 ? "eur" : "kn";
	}

	/** getIznosUValuti: an amount in one currency (kn, eur) converted into another at the fixed rate */
	public static BigDecimal getIznosUValuti(BigDecimal iznos, String oznValutaIz, String oznValutaU) {
		if (iznos == null || oznValutaIz == null || oznValutaU == null) return null;
		if (oznValutaIz.trim().equals(oznValutaU.trim())) return iznos;
		return oznValutaU.trim().equals("kn") ? iznos.multiply(TECAJ_EURO).setScale(2, java.math.RoundingMode.HALF_UP)
				: iznos.divide(TECAJ_EURO, 2, java.math.RoundingMode.HALF_UP);
	}

	// ------------------------------------------------------------------ postgraduate student office

	/**
	 * ponudiUpisGodine: what a new year enrolment of the student's study offers (akGodina, nastGodina,
	 * sifTemeljFin, oznCentarVU, sifIndUpis, studentGost, datUpis, sifPrethUpGod, sifPosStat, koristiPosStat):
	 * the year after the study's last enrolment (upisGodine) and the teaching year after its one, else the
	 * institution's latest academic year (akGodinaList), else the current one, and the first teaching year;
	 * not a guest, enrolled today, the last enrolment as the one before; the rest left to the screen
	 */
	public static ResultSet ponudiUpisGodine(Connection c, String sifVU, String jmbag, String paralelniStudij)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("akGodina", Types.SMALLINT, 5, 0);
		rs.addColumn("nastGodina", Types.SMALLINT, 5, 0);
		rs.addColumn("sifTemeljFin", Types.SMALLINT, 5, 0);
		rs.addColumn("oznCentarVU", Types.CHAR, 10, 0);
		rs.addColumn("sifIndUpis", Types.SMALLINT, 5, 0);
		rs.addColumn("studentGost", Types.CHAR, 1, 0);
		rs.addColumn("datUpis", Types.DATE, 0, 0);
		rs.addColumn("sifPrethUpGod", Types.INTEGER, 10, 0);
		rs.addColumn("sifPosStat", Types.SMALLINT, 5, 0);
		rs.addColumn("koristiPosStat", Types.CHAR, 1, 0);
		if (columnsOnly(c)) return rs;
		PreparedStatement ps = c.prepareStatement("SELECT akGodina + 1, nastGodina + 1, sifUpGod FROM upisGodine "
				+ "WHERE sifVU = ? AND JMBAG = ? AND paralelniStudij = ? ORDER BY akGodina DESC, nastGodina DESC LIMIT 1");
		ps.setString(1, sifVU);
		ps.setString(2, jmbag);
		ps.setString(3, paralelniStudij);
		ResultSet zadnji = ps.executeQuery();
		Object[] row = new Object[10];
		if (zadnji.next()) {
			row[0] = zadnji.getInt(1);
			row[1] = zadnji.getInt(2);
			row[7] = zadnji.getInt(3);
		} else {
			String akGodina = kept(c, "SELECT MAX(akGodina) FROM akGodinaList WHERE sifVU = ?", sifVU);
			java.time.LocalDate danas = java.time.LocalDate.now();
			row[0] = akGodina != null ? Integer.parseInt(akGodina) : danas.getYear() - (danas.getMonthValue() < 10 ? 1 : 0);
			row[1] = 1;
		}
		ps.close();
		row[5] = "N";
		row[6] = new Date(System.currentTimeMillis());
		rs.addRow(row);
		return rs;
	}

	/** ponudiDatPravaDo: the student's rights on the study last until the end of the academic year, 30 September */
	public static ResultSet ponudiDatPravaDo(Connection c, String sifVU, String jmbag, String paralelniStudij,
			String akGodina) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("datPravaDo", Types.DATE, 0, 0);
		if (columnsOnly(c)) return rs;
		if (akGodina != null) rs.addRow(Date.valueOf((Integer.parseInt(akGodina.trim()) + 1) + "-09-30"));
		return rs;
	}

	/**
	 * insertStudStudijVU: the student's study at the institution (studStudijVU) that a first year enrolment
	 * opens, with the rights until datPravaDo, the classification it comes from and the transfer number;
	 * the student's first study there is the main one. The fifth and sixth arguments are not used.
	 */
	public static void insertStudStudijVU(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String datPravaDo, String p5, String p6, String akGodinaRazred, String rbrRokRazred, String sifSmjerRazred,
			String rbrPrijavaRazred, String rbrPrelaz) throws SQLException {
		String glavni = kept(c, "SELECT CASE WHEN COUNT(*) = 0 THEN 'D' ELSE 'N' END FROM studStudijVU WHERE JMBAG = ?", jmbag);
		update(c, "INSERT INTO studStudijVU (JMBAG, sifVU, paralelniStudij, datPravaDo, oznGlavniStudij, akGodinaRazred, "
				+ "rbrRokRazred, sifSmjerRazred, rbrPrijavaRazred, rbrPrelaz) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", jmbag, sifVU, paralelniStudij, datPravaDo, glavni, akGodinaRazred, rbrRokRazred,
				sifSmjerRazred, rbrPrijavaRazred, rbrPrelaz);
	}

	/**
	 * srediUpisGodineRbrElustNastPDS: the semesters of a year enrolment (upisGodineRbrElUstNastPDS), the
	 * winter one (1) and the summer one (2), each with the semester of the study enrolled in it, or none
	 */
	public static void srediUpisGodineRbrElustNastPDS(Connection c, String sifUpGod, String zima, String ljeto)
			throws SQLException {
		String[] upisani = {zima, ljeto};
		for (int i = 0; i < 2; i++) {
			update(c, "MERGE INTO upisGodineRbrElUstNastPDS (sifUpGod, rbrElUstNast, oznElUstNast, sifVU, rbrElUstNastUpis) "
					+ "KEY (sifUpGod, rbrElUstNast) SELECT sifUpGod, ?, (SELECT MIN(oznElUstNast) FROM elUstNastVU "
					+ "WHERE elUstNastVU.sifVU = upisGodine.sifVU), sifVU, ? FROM upisGodine WHERE sifUpGod = ?",
					String.valueOf(i + 1), upisani[i], sifUpGod);
		}
	}

	/**
	 * zaduzenjaOdgovarajuAllUzEuro: whether the debts recorded for a year enrolment (evidSkolarina: charges Z less
	 * approvals O, not cancelled) match the tuition the institution defines for it (skolarinaVU, for its year,
	 * elements, funding, centre and enrolment indicator), in euro: 1 when they do or when it defines none, else 0;
	 * with both amounts and the currency
	 */
	public static ResultSet zaduzenjaOdgovarajuAllUzEuro(Connection c, String jmbag, String sifVU, String akGodina,
			String nastGodina, String paralelniStudij, String sifUpGod) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("odgovara", Types.SMALLINT, 5, 0);
		rs.addColumn("iznosDefSkolarina", Types.DECIMAL, 10, 2);
		rs.addColumn("iznosEvidSkolarina", Types.DECIMAL, 10, 2);
		rs.addColumn("oznValuta", Types.CHAR, 3, 0);
		if (columnsOnly(c)) return rs;
		String definirano = kept(c, "SELECT SUM(s.iznosSkolarina) FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "JOIN skolarinaVU s ON s.sifVU = u.sifVU AND s.akGodina = u.akGodina AND s.sifSmjer = g.sifSmjer "
				+ "AND s.sifTemeljFin = u.sifTemeljFin AND s.oznCentarVU = u.oznCentarVU AND s.sifIndUpis = u.sifIndUpis "
				+ "WHERE u.sifUpGod = ?", sifUpGod);
		String evidentirano = kept(c, "SELECT COALESCE(SUM(CASE WHEN vrTran = 'Z' THEN iznDuguje ELSE -iznDuguje END), 0) "
				+ "FROM evidSkolarina WHERE sifUpGod = ? AND vrTran IN ('Z', 'O') AND oznStorno = 'N'", sifUpGod);
		BigDecimal def = definirano == null ? null : new BigDecimal(definirano), evid = new BigDecimal(evidentirano);
		rs.addRow(def == null || def.compareTo(evid) == 0 ? 1 : 0, def, evid, "eur");
		return rs;
	}

	/** jePDSparalelniStudij: 1 when the student's study at the institution is a postgraduate one (studStudijVUPDS), else 0 */
	public static int jePDSparalelniStudij(Connection c, String jmbag, String sifVU, String paralelniStudij)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM studStudijVUPDS WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ?");
		ps.setString(1, jmbag);
		ps.setString(2, sifVU);
		ps.setString(3, paralelniStudij);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int pds = rs.getInt(1) > 0 ? 1 : 0;
		ps.close();
		return pds;
	}

	/**
	 * getUpisniPodaci: the last year enrolment of the student's study (upisGodine): the way its element is run
	 * (smjer.nacinIzvedbe), its academic years and teaching year, the element's length in units of teaching
	 * (trajeElUstNast) with their name (elUstNast) and the highest semester enrolled (upisGodineRbrElUstNastPDS,
	 * else the teaching year's last) with the same name; no row without an enrolment
	 */
	public static ResultSet getUpisniPodaci(Connection c, String jmbag, String sifVU, String paralelniStudij)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT s.nacinIzvedbe, u.akGodina, u.akGodina + 1, u.nastGodina, "
				+ "s.trajeElUstNast, e.nazElUstNast, COALESCE((SELECT MAX(p.rbrElUstNastUpis) FROM upisGodineRbrElUstNastPDS p "
				+ "WHERE p.sifUpGod = u.sifUpGod), u.nastGodina * e.brojElAkGod), e.nazElUstNast "
				+ "FROM upisGodine u LEFT JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "LEFT JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer LEFT JOIN elUstNast e ON e.oznElUstNast = s.oznElUstNast "
				+ "WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? ORDER BY u.akGodina DESC, u.nastGodina DESC, g.sifSmjer LIMIT 1");
		ps.setString(1, jmbag);
		ps.setString(2, sifVU);
		ps.setString(3, paralelniStudij);
		return ps.executeQuery();
	}

	/** ponudiJezikPotvrdaVU: the language a certificate of the institution is issued in (potvrdaJezikVU), the default one first */
	public static ResultSet ponudiJezikPotvrdaVU(Connection c, String sifVU, String sifPotvrda) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT p.oznJezik FROM potvrdaJezikVU p JOIN jezik j ON j.oznJezik = p.oznJezik "
				+ "WHERE p.sifVU = ? AND p.sifPotvrda = ? ORDER BY j.defJezik DESC, j.rbr LIMIT 1");
		ps.setString(1, sifVU);
		ps.setString(2, sifPotvrda);
		return ps.executeQuery();
	}

	/** postojiJezikPotvrdaVU: 1 when the institution issues the certificate in the language (potvrdaJezikVU), else 0 */
	public static int postojiJezikPotvrdaVU(Connection c, String sifVU, String sifPotvrda, String oznJezik)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM potvrdaJezikVU WHERE sifVU = ? AND sifPotvrda = ? AND oznJezik = ?");
		ps.setString(1, sifVU);
		ps.setString(2, sifPotvrda);
		ps.setString(3, oznJezik);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int postoji = rs.getInt(1) > 0 ? 1 : 0;
		ps.close();
		return postoji;
	}

	/**
	 * evidIzdanaPotvrda: records a certificate issued to the student (izdanaPotvrda) under the institution's next
	 * number, now, with whether it is printed with the note on its issue without a fee
	 * (ispisPotvrdaBezPristojbe); answers the number.
	 */
	public static ResultSet evidIzdanaPotvrda(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String akGodina, String sifPotvrda, String sifSvrhaPotvrde, String oznJezik, String ispisNepolozPredmeta,
			String ispisPotvrdaBezPristojbe) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("rbrPotvrda", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		String rbr = kept(c, "SELECT COALESCE(MAX(CAST(rbrPotvrda AS INTEGER)), 0) + 1 FROM izdanaPotvrda WHERE sifVU = ?", sifVU);
		update(c, "INSERT INTO izdanaPotvrda (JMBAG, akGodina, oznJezik, paralelniStudij, rbrPotvrda, sifPotvrda, sifSvrhaPotvrde, "
				+ "sifVU, ispisNepolozPredmeta, ispisPotvrdaBezPristojbe, vrijeme) VALUES (?, ?, ?, ?, ?, ?, COALESCE(?, 0), ?, ?, ?, "
				+ "CAST(LOCALTIMESTAMP(0) AS VARCHAR))", jmbag, akGodina, oznJezik, paralelniStudij, rbr, sifPotvrda, sifSvrhaPotvrde,
				sifVU, ispisNepolozPredmeta, ispisPotvrdaBezPristojbe);
		rs.addRow(Integer.valueOf(rbr));
		return rs;
	}

	// ------------------------------------------------------------------ exam chain

	/** chkMozeEvidRok: 1 when exam periods of the kind oznVrstaRok may be entered (a kind in vrstaRok), else 0 */
	public static int chkMozeEvidRok(Connection c, String oznVrstaRok) throws SQLException {
		return kept(c, "SELECT oznVrstaRok FROM vrstaRok WHERE oznVrstaRok = ?", oznVrstaRok) != null ? 1 : 0;
	}

	/** _3rokGlava: the lock of the exam periods' head, its course (pred); answers how many rows carry the key */
	public static int _3rokGlava(Connection c, String sifPred) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COUNT(*) FROM pred WHERE sifPred = ?", sifPred));
	}

	/** _3ispitGlava: the lock of the registrations' head, its exam period (rok); answers how many rows carry the key */
	public static int _3ispitGlava(Connection c, String sifPred, Date datumRok) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM rok WHERE sifPred = ? AND datumRok = ?");
		ps.setString(1, sifPred);
		ps.setDate(2, datumRok);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int count = rs.getInt(1);
		ps.close();
		return count;
	}

	/**
	 * getUpisObavioSveZaAkGodinaRokPredmet: D when the student's enrolment at the institution in the
	 * academic year of the period's date (from October on), which holds the course (upPred), is complete
	 * (upisGodine.obavioSve), else N
	 */
	public static ResultSet getUpisObavioSveZaAkGodinaRokPredmet(Connection c, String sifVU, String jmbag, String sifPred,
			Date datumRok) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("obavioSve", Types.CHAR, 1, 0);
		if (columnsOnly(c)) return rs;
		java.time.LocalDate datum = datumRok.toLocalDate();
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM upisGodine u JOIN upPred p ON p.sifUpGod = u.sifUpGod "
				+ "WHERE u.sifVU = ? AND u.JMBAG = ? AND p.sifPred = ? AND u.akGodina = ? AND u.obavioSve = 'D'");
		ps.setString(1, sifVU);
		ps.setString(2, jmbag);
		ps.setString(3, sifPred);
		ps.setInt(4, datum.getMonthValue() >= 10 ? datum.getYear() : datum.getYear() - 1);
		ResultSet r = ps.executeQuery();
		r.next();
		rs.addRow(r.getInt(1) > 0 ? "D" : "N");
		ps.close();
		return rs;
	}

	/**
	 * vratiLokalnuOcjenu: the short name of the grade sifOcjena (an ECTS grade, as the exam screens store
	 * it) in the grading of the institution sifVU (paramVU.oznVrstaOcjena): the grade itself where that is
	 * ECTS, else the grade that ocjenaUOcjena maps onto it; NULL without one
	 */
	public static String vratiLokalnuOcjenu(Connection c, Integer sifOcjena, Integer sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MIN(o.kratOcjena) FROM ocjena o JOIN paramVU p ON p.oznVrstaOcjena = o.oznVrstaOcjena "
				+ "WHERE p.sifVU = ? AND (p.oznVrstaOcjena = 'ECTS' AND o.sifOcjena = ? "
				+ "OR o.sifOcjena IN (SELECT sifOcjenaIz FROM ocjenaUOcjena WHERE sifOcjenaU = ?))");
		ps.setObject(1, sifVU);
		ps.setObject(2, sifOcjena);
		ps.setObject(3, sifOcjena);
		ResultSet rs = ps.executeQuery();
		String kratOcjena = rs.next() ? rs.getString(1) : null;
		ps.close();
		return kratOcjena == null ? null : kratOcjena.trim();
	}

	/** odrediRbrIzlaz: the student's attempt at the course in the period datumRok, one above the student's earlier periods (ispit) */
	public static int odrediRbrIzlaz(Connection c, String jmbag, String sifPred, Date datumRok) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) + 1 FROM ispit WHERE JMBAG = ? AND sifPred = ? AND datumRok < ?");
		ps.setString(1, jmbag);
		ps.setString(2, sifPred);
		ps.setDate(3, datumRok);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int rbr = rs.getInt(1);
		ps.close();
		return rbr;
	}

	/**
	 * zadnjiDanPrijave: the end of registration for a period of the institution sifVU: paramVU.brDanaZaPrijavu
	 * days before the period's date, at the time of day of paramVU.vrijemePrijavaDo (midnight without it); no
	 * row without the institution's number of days
	 */
	public static ResultSet zadnjiDanPrijave(Connection c, String sifVU, Date datumRok) throws SQLException {
		return zadnjiDan(c, "brDanaZaPrijavu, vrijemePrijavaDo", sifVU, datumRok);
	}

	/** zadnjiDanOdjave: the end of deregistration, as zadnjiDanPrijave with paramVU.brDanaZaOdjavu and vrijemeOdjavaDo */
	public static ResultSet zadnjiDanOdjave(Connection c, String sifVU, Date datumRok) throws SQLException {
		return zadnjiDan(c, "brDanaZaOdjavu, vrijemeOdjavaDo", sifVU, datumRok);
	}

	private static ResultSet zadnjiDan(Connection c, String columns, String sifVU, Date datumRok) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("vrijeme", Types.TIMESTAMP, 0, 0);
		if (columnsOnly(c)) return rs;
		PreparedStatement ps = c.prepareStatement("SELECT " + columns + " FROM paramVU WHERE sifVU = ?");
		ps.setString(1, sifVU);
		ResultSet p = ps.executeQuery();
		if (p.next() && p.getObject(1) != null) {
			java.time.LocalTime sat = p.getTimestamp(2) == null ? java.time.LocalTime.MIDNIGHT : p.getTimestamp(2).toLocalDateTime().toLocalTime();
			rs.addRow(java.sql.Timestamp.valueOf(datumRok.toLocalDate().minusDays(p.getInt(1)).atTime(sat)));
		}
		ps.close();
		return rs;
	}

	// ------------------------------------------------------------------ helpers

	/** true while H2 asks only for the result columns (when the call is prepared) */
	private static boolean columnsOnly(Connection c) throws SQLException {
		return c.getMetaData().getURL().startsWith("jdbc:columnlist:");
	}

	private static void set(Connection c, String variable, String value) throws SQLException {
		update(c, "SET " + variable + " = ?", value);
	}

	private static String value(Connection c, String sql) throws SQLException {
		ResultSet rs = c.createStatement().executeQuery(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	private static void update(Connection c, String sql, String... values) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) ps.setString(i + 1, values[i]);
		ps.execute();
		ps.close();
	}

	// ------------------------------------------------------------------ extra exam attempts, mobility programmes, break of study, tuition ledger, unique constraints

	/**
	 * getBrojDodatnihIzlazaka: the extra attempts at a course that the rules for exams before a committee
	 * give the student (the elements, elemPraviloIspitPov, of the institution's rules, praviloIspitPov, for
	 * the academic year of the decision's date, from October on, and for a study the student is enrolled
	 * in or for all studies); no row without such a rule. The course and the reason are not used.
	 */
	public static ResultSet getBrojDodatnihIzlazaka(Connection c, String jmbag, String sifPred, String sifVU, Date datumRjesenje,
			String oznRazlog) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("brojIspit", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		java.time.LocalDate datum = datumRjesenje.toLocalDate();
		int akGodina = datum.getMonthValue() >= 10 ? datum.getYear() : datum.getYear() - 1;
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(e.sifElemPraviloIspitPov) FROM praviloIspitPov p "
				+ "JOIN elemPraviloIspitPov e ON e.sifPraviloIspitPov = p.sifPraviloIspitPov WHERE p.sifVU = ? "
				+ "AND (p.akGodinaOd IS NULL OR p.akGodinaOd <= ?) AND (p.akGodinaDo IS NULL OR p.akGodinaDo >= ?) "
				+ "AND (p.sifSmjer IS NULL OR p.sifSmjer IN (SELECT g.sifSmjer FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "WHERE u.JMBAG = ? AND u.sifVU = p.sifVU))");
		ps.setString(1, sifVU);
		ps.setInt(2, akGodina);
		ps.setInt(3, akGodina);
		ps.setString(4, jmbag);
		ResultSet r = ps.executeQuery();
		r.next();
		if (r.getInt(1) > 0) rs.addRow(r.getInt(1));
		ps.close();
		return rs;
	}

	/** genSifProgramLL: the code of a new mobility programme (programLL), one above the highest so far */
	public static int genSifProgramLL(Connection c) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(sifProgramLL), 0) + 1 FROM programLL"));
	}

	/**
	 * getSmjerOnParalelStudij: the name of the study element (smjer) of the student's last year enrolment in
	 * the study at the institution (upisGodine, upGodSmjer); NULL without one
	 */
	public static String getSmjerOnParalelStudij(Connection c, String sifVU, String jmbag, String paralelniStudij)
			throws SQLException {
		return kept(c, "SELECT s.nazSmjer FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer WHERE u.sifVU = ? AND u.JMBAG = ? AND u.paralelniStudij = ? "
				+ "ORDER BY u.akGodina DESC, u.sifUpGod DESC, g.sifSmjer LIMIT 1", sifVU, jmbag, paralelniStudij);
	}

	/** genBrojRjesenjePrekid: the next generated number of a decision on a break of study at the institution (prekid) */
	public static int genBrojRjesenjePrekid(Connection c, String sifVU) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(CAST(TRIM(genBrojRjesenje) AS INTEGER)), 0) + 1 FROM prekid "
				+ "WHERE sifVU = ? AND REGEXP_LIKE(TRIM(genBrojRjesenje), '^[0-9]{1,9}$')", sifVU));
	}

	/** getOznValutaDatum: the currency of an amount recorded on a date, the euro from 2023 on */
	public static String getOznValutaDatum(Date datum) {
		return datum == null ? null : datum.toLocalDate().getYear() >= 2023 ? "eur" : "kn";
	}

	/**
	 * getIznosSkolarina2UzEuro: the tuition that the institution defines for a year enrolment (skolarinaVU, as
	 * zaduzenjaOdgovarajuAllUzEuro finds it), in the currency asked for; NULL where it defines none
	 */
	public static BigDecimal getIznosSkolarina2UzEuro(Connection c, String sifUpGod, String oznValuta) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT SUM(s.iznosSkolarina), MIN(u.akGodina) FROM upisGodine u "
				+ "JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod JOIN skolarinaVU s ON s.sifVU = u.sifVU AND s.akGodina = u.akGodina "
				+ "AND s.sifSmjer = g.sifSmjer AND s.sifTemeljFin = u.sifTemeljFin AND s.oznCentarVU = u.oznCentarVU "
				+ "AND s.sifIndUpis = u.sifIndUpis WHERE u.sifUpGod = ?");
		ps.setString(1, sifUpGod);
		ResultSet rs = ps.executeQuery();
		rs.next();
		BigDecimal iznos = getIznosUValuti(rs.getBigDecimal(1), getOznValutaAkGodina(rs.getInt(2)), oznValuta);
		ps.close();
		return iznos;
	}

	/**
	 * saldoStudentaUzEuro: the balance of the student's tuition records (evidSkolarina, not cancelled) of the
	 * study at the institution, of one academic and teaching year where they are given: what the student
	 * is owed (iznPotrazuje: payments and refunds) less what the student owes (iznDuguje: charges and
	 * approvals), each amount converted from the currency of its date into the one asked for
	 */
	public static BigDecimal saldoStudentaUzEuro(Connection c, String sifVU, String jmbag, String akGodina, String nastGodina,
			String paralelniStudij, String oznValuta) throws SQLException {
		return saldoStudentaNaDanUzEuro(c, sifVU, jmbag, akGodina, nastGodina, paralelniStudij, null, oznValuta);
	}

	/** saldoStudentaNaDanUzEuro: the balance of saldoStudentaUzEuro from the records up to a date */
	public static BigDecimal saldoStudentaNaDanUzEuro(Connection c, String sifVU, String jmbag, String akGodina,
			String nastGodina, String paralelniStudij, Date datum, String oznValuta) throws SQLException {
		return skolarina(c, "COALESCE(iznPotrazuje, 0) - COALESCE(iznDuguje, 0)", sifVU, jmbag, akGodina, nastGodina, paralelniStudij,
				datum, oznValuta);
	}

	/** promjenaSkolarinaRjesGodStudijUzEuro: the approvals (vrTran O) of the year's tuition records, as saldoStudentaUzEuro reckons */
	public static BigDecimal promjenaSkolarinaRjesGodStudijUzEuro(Connection c, String sifVU, String jmbag, String akGodina,
			String nastGodina, String paralelniStudij, String oznValuta) throws SQLException {
		return skolarina(c, "CASE WHEN vrTran = 'O' THEN iznDuguje END", sifVU, jmbag, akGodina, nastGodina, paralelniStudij, null,
				oznValuta);
	}

	/** dugovanjeGodStudijUzEuro: what the year's tuition records charge (iznDuguje: Z and O), as saldoStudentaUzEuro reckons */
	public static BigDecimal dugovanjeGodStudijUzEuro(Connection c, String sifVU, String jmbag, String akGodina,
			String nastGodina, String paralelniStudij, String oznValuta) throws SQLException {
		return skolarina(c, "iznDuguje", sifVU, jmbag, akGodina, nastGodina, paralelniStudij, null,
				oznValuta);
	}

	/** potrazivanjeGodStudijUzEuro: what the year's tuition records credit (iznPotrazuje: U and P), as saldoStudentaUzEuro reckons */
	public static BigDecimal potrazivanjeGodStudijUzEuro(Connection c, String sifVU, String jmbag, String akGodina,
			String nastGodina, String paralelniStudij, String oznValuta) throws SQLException {
		return skolarina(c, "iznPotrazuje", sifVU, jmbag, akGodina, nastGodina, paralelniStudij, null, oznValuta);
	}

	/** the sum of an amount of the student's tuition records that are not cancelled, in the currency asked for */
	private static BigDecimal skolarina(Connection c, String iznos, String sifVU, String jmbag, String akGodina, String nastGodina,
			String paralelniStudij, Date datum, String oznValuta) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT " + iznos + ", datTran FROM evidSkolarina WHERE sifVU = ? AND JMBAG = ? "
				+ "AND paralelniStudij = ? AND (CAST(? AS SMALLINT) IS NULL OR akGodina = ?) AND (CAST(? AS SMALLINT) IS NULL OR nastGodina = ?) "
				+ "AND (CAST(? AS DATE) IS NULL OR datTran <= ?) AND COALESCE(oznStorno, 'N') = 'N'");
		ps.setString(1, sifVU);
		ps.setString(2, jmbag);
		ps.setString(3, paralelniStudij);
		ps.setString(4, akGodina);
		ps.setString(5, akGodina);
		ps.setString(6, nastGodina);
		ps.setString(7, nastGodina);
		ps.setDate(8, datum);
		ps.setDate(9, datum);
		ResultSet rs = ps.executeQuery();
		BigDecimal suma = BigDecimal.ZERO;
		while (rs.next()) {
			BigDecimal dio = getIznosUValuti(rs.getBigDecimal(1), getOznValutaDatum(rs.getDate(2)), oznValuta);
			if (dio != null) suma = suma.add(dio);
		}
		ps.close();
		return suma;
	}

	/**
	 * _uniqueConstrCols: the table and the columns, in their order, of the unique constraint named as a
	 * broken one is named (the table's name for its primary key, else the constraint's or its index's),
	 * from the database's own catalogue
	 */
	public static ResultSet _uniqueConstrCols(Connection c, String cname) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT k.table_name tabname, k.column_name colname "
				+ "FROM information_schema.table_constraints t JOIN information_schema.key_column_usage k "
				+ "ON k.constraint_schema = t.constraint_schema AND k.constraint_name = t.constraint_name "
				+ "WHERE t.constraint_type IN ('PRIMARY KEY', 'UNIQUE') AND (t.constraint_type = 'PRIMARY KEY' "
				+ "AND LOWER(t.table_name) = LOWER(?) OR LOWER(t.constraint_name) = LOWER(?) OR LOWER(t.index_name) = LOWER(?)) "
				+ "ORDER BY k.ordinal_position");
		ps.setString(1, cname);
		ps.setString(2, cname);
		ps.setString(3, cname);
		return ps.executeQuery();
	}

	// ------------------------------------------------------------------ end-of-studies documents (eDiplome)

	/**
	 * getISVULoginNameForUser: the login the session works as (the one setAuthorizationAndRole took),
	 * which the requests for end-of-studies documents record
	 */
	public static String getISVULoginNameForUser(Connection c) throws SQLException {
		return value(c, "SELECT @login");
	}

	/**
	 * mozeKoristitiDisis: D when the login's person (rtOrgJed.oznOsoba) holds, at an institution the
	 * login works for, the function of making end-of-studies documents (CPFunkcijaUISVU 935, in the
	 * seed) in cPOsobaUstFunkcija on the current day, as the persons' permission screens give it; else N
	 */
	public static ResultSet mozeKoristitiDisis(Connection c, String login) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("mozeKoristiti", Types.CHAR, 1, 0);
		if (columnsOnly(c)) return rs;
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM rtOrgJed r JOIN cPOsobaUstFunkcija f "
				+ "ON f.oznOsoba = r.oznOsoba AND f.sifOrgJed = r.sifOrgJed WHERE r.login_name = TRIM(?) "
				+ "AND f.sifFunkcijaUISVU = " + FUNKCIJA_EDIPLOME + " AND (f.datumOd IS NULL OR f.datumOd <= CURRENT_DATE) "
				+ "AND (f.datumDo IS NULL OR f.datumDo >= CURRENT_DATE)");
		ps.setString(1, login);
		ResultSet r = ps.executeQuery();
		r.next();
		rs.addRow(r.getInt(1) > 0 ? "D" : "N");
		ps.close();
		return rs;
	}

	/** the function (CPFunkcijaUISVU) that allows making end-of-studies documents */
	static final int FUNKCIJA_EDIPLOME = 935;

	/** getSifUpisnikOIBZaVU: the institution's code in the register of institutions and its OIB (orgJed) */
	public static ResultSet getSifUpisnikOIBZaVU(Connection c, String sifVU) throws SQLException {
		return query(c, "SELECT sifUpisnikVU, OIB FROM orgJed WHERE sifOrgJed = ?", sifVU);
	}

	/**
	 * getVerzijaSadrzajVrDokum: the active content version of a kind of document valid today
	 * (verzijaSadrzajVrDokum, the latest); NULL without one
	 */
	public static ResultSet getVerzijaSadrzajVrDokum(Connection c, String sifVrDokum) throws SQLException {
		return query(c, "SELECT MAX(idVerzijaSadrzaj) FROM verzijaSadrzajVrDokum WHERE sifVrDokum = ? AND aktivna = 'D' "
				+ "AND (datumOd IS NULL OR datumOd <= CURRENT_DATE) AND (datumDo IS NULL OR datumDo >= CURRENT_DATE)", sifVrDokum);
	}

	/** getEmailPrimateljZavDokum: the student's e-mail address at the institution (studVU), else his own */
	public static ResultSet getEmailPrimateljZavDokum(Connection c, String sifVU, String jmbag) throws SQLException {
		return query(c, "SELECT COALESCE(NULLIF(TRIM(emailNaVU), ''), NULLIF(TRIM(eMailStud), '')) FROM studVU "
				+ "WHERE sifVU = ? AND JMBAG = ?", sifVU, jmbag);
	}

	/**
	 * ubaciZavDokumZahtjevSadrzajDokumStavkaIzTemp: the content items the document's builder put into
	 * the session's zavDokumSadrzajStavkaTemp become the request's content rows, each under the item
	 * of the same name in the request's content version (verzijaSadrzajVrDokumStavka), its parent
	 * the parent item of that version; items without a value or not in the version are left out,
	 * and an item given twice is kept once
	 */
	public static void ubaciZavDokumZahtjevSadrzajDokumStavkaIzTemp(Connection c, int idZahtjev) throws SQLException {
		if (columnsOnly(c)) return;
		PreparedStatement sel = c.prepareStatement("SELECT s.sifStavka, COALESCE(t.redniBroj, 1), TRIM(t.vrijednost), "
				+ "s.sifStavkaRoditelj, t.redniBrojRoditelj FROM zavDokumSadrzajStavkaTemp t "
				+ "JOIN zavDokumZahtjev z ON z.idZahtjev = ? "
				+ "JOIN verzijaSadrzajVrDokumStavka s ON s.idVerzijaSadrzaj = z.idVerzijaSadrzaj AND TRIM(s.nazStavka) = TRIM(t.nazStavka) "
				+ "WHERE t.vrijednost IS NOT NULL");
		sel.setInt(1, idZahtjev);
		ResultSet rs = sel.executeQuery();
		PreparedStatement ins = c.prepareStatement("INSERT INTO zavDokumZahtjevSadrzajDokumStavka (idZahtjev, sifStavka, "
				+ "redniBroj, vrijednost, idZahtjevRoditelj, sifStavkaRoditelj, redniBrojRoditelj) SELECT ?, ?, ?, ?, ?, ?, ? "
				+ "WHERE NOT EXISTS (SELECT 1 FROM zavDokumZahtjevSadrzajDokumStavka WHERE idZahtjev = ? AND sifStavka = ? AND redniBroj = ?)");
		while (rs.next()) {
			boolean dijete = rs.getObject(5) != null && rs.getObject(4) != null;
			ins.setInt(1, idZahtjev);
			ins.setInt(2, rs.getInt(1));
			ins.setInt(3, rs.getInt(2));
			ins.setString(4, rs.getString(3));
			ins.setObject(5, dijete ? Integer.valueOf(idZahtjev) : null, Types.INTEGER);
			ins.setObject(6, dijete ? rs.getObject(4) : null, Types.INTEGER);
			ins.setObject(7, dijete ? rs.getObject(5) : null, Types.SMALLINT);
			ins.setInt(8, idZahtjev);
			ins.setInt(9, rs.getInt(1));
			ins.setInt(10, rs.getInt(2));
			ins.executeUpdate();
		}
		ins.close();
		sel.close();
	}

	/** setDefaultJezik: the language the session's documents are made in (the builders pass it on to each procedure) */
	public static void setDefaultJezik(Connection c, String oznJezik) throws SQLException {
		if (!columnsOnly(c)) set(c, "@ifx_jezik", oznJezik);
	}

	/** setDefaultJezikDefault: back to the database's default language */
	public static void setDefaultJezikDefault(Connection c) throws SQLException {
		if (!columnsOnly(c)) set(c, "@ifx_jezik", value(c, "SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D'"));
	}

	/**
	 * getZaglOrgJedEZavDokum: the institutions of a document's heading: the one above the institution
	 * (orgJed.sifNadOrgJed), then the institution, each with its kind, name in the language, code in
	 * the register of institutions and OIB
	 */
	public static ResultSet getZaglOrgJedEZavDokum(Connection c, String sifVU, String oznJezik) throws SQLException {
		return query(c, "SELECT o.sifOrgJed, o.sifVrOrgJed, n.nazOrgJed, o.sifUpisnikVU, o.OIB FROM orgJed o "
				+ "LEFT JOIN nazOrgJed n ON n.sifOrgJed = o.sifOrgJed AND n.oznJezik = ? AND n.oznPadez = 'no' "
				+ "WHERE o.sifOrgJed = ? OR o.sifOrgJed = (SELECT sifNadOrgJed FROM orgJed WHERE sifOrgJed = ?) "
				+ "ORDER BY CASE WHEN o.sifOrgJed = ? THEN 1 ELSE 0 END", oznJezik, sifVU, sifVU, sifVU);
	}

	/** the study elements a student's completion of a study names (PDS and other levels) */
	private static final String SMJEROVI_ZAVRSETKA = "SELECT sifSmjer FROM zavrsetakStudijStudSmjerPDS "
			+ "WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? UNION SELECT sifSmjer FROM zavrsetakStudijStudSmjer "
			+ "WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ?";

	/**
	 * getIzvodjaciEZavDokum: the institutions that ran the study elements of the student's completion
	 * (izvodjacStudija), or the institution itself where it names none: code, register code, kind,
	 * seat's name in the language, name in the nominative and in the case asked for, and the same of
	 * the institution above it (orgJed.sifNadOrgJed)
	 */
	public static ResultSet getIzvodjaciEZavDokum(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String oznJezik, String oznPadez) throws SQLException {
		String ime = "SELECT %1$s.nazOrgJed FROM nazOrgJed %1$s WHERE %1$s.sifOrgJed = %2$s.sifOrgJed AND %1$s.oznJezik = ? AND %1$s.oznPadez = %3$s";
		return query(c, "SELECT o.sifOrgJed, o.sifUpisnikVU, o.sifVrOrgJed, (SELECT m.nazMjesto FROM nazMjesto m "
				+ "WHERE m.oznDrzava = o.oznDrzava AND m.postOzn = o.postOzn AND m.oznJezik = ? AND m.oznPadez = 'no'), "
				+ "(" + String.format(ime, "n1", "o", "'no'") + "), (" + String.format(ime, "n2", "o", "?") + "), "
				+ "d.sifOrgJed, d.sifUpisnikVU, (" + String.format(ime, "n3", "d", "'no'") + "), (" + String.format(ime, "n4", "d", "?") + ") "
				+ "FROM orgJed o LEFT JOIN orgJed d ON d.sifOrgJed = o.sifNadOrgJed AND d.sifOrgJed <> o.sifOrgJed "
				+ "WHERE o.sifOrgJed IN (SELECT i.sifOrgJed FROM izvodjacStudija i WHERE i.sifVU = ? AND i.sifSmjer IN (" + SMJEROVI_ZAVRSETKA + ")) "
				+ "OR o.sifOrgJed = ? AND NOT EXISTS (SELECT 1 FROM izvodjacStudija i WHERE i.sifVU = ? AND i.sifSmjer IN (" + SMJEROVI_ZAVRSETKA + ")) "
				+ "ORDER BY o.sifOrgJed",
				oznJezik, oznJezik, oznJezik, oznPadez, oznJezik, oznJezik, oznPadez,
				sifVU, jmbag, sifVU, paralelniStudij, jmbag, sifVU, paralelniStudij,
				sifVU, sifVU, jmbag, sifVU, paralelniStudij, jmbag, sifVU, paralelniStudij);
	}

	/**
	 * getZavrsetakStudijaPDS: a postgraduate completion as its screen holds it (zavrsetakStudijStud,
	 * zavrsetakStudijStudSmjerPDS): the first enrolment's date, the completion's date, the honours
	 * (cumLaude), the document's number, kind (vrDokum) and date, the thesis topic with its title in
	 * the language and in the thesis' own language (pdsTema, pdsTemaNaslov), the date and grade of the
	 * final obligation; the ECTS credits of the defence are not kept
	 */
	public static ResultSet getZavrsetakStudijaPDS(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String oznJezik) throws SQLException {
		return query(c, "SELECT (SELECT MIN(u.datUpis) FROM upisGodine u WHERE u.JMBAG = z.JMBAG AND u.sifVU = z.sifVU "
				+ "AND u.paralelniStudij = z.paralelniStudij), z.datZavrsetakStudij, l.nazCumLaude, l.latNazCumLaude, z.brDokum, "
				+ "v.nazVrDokum, z.datDokumZavStudij, s.sifPDSTema, n.naslovTema, n.naslovTemaZaIspis, i.naslovTema, "
				+ "i.naslovTemaZaIspis, t.oznJezikRad, s.datumObveze, s.kratOcjenaZaVU, CAST(NULL AS DECIMAL(4,1)) "
				+ "FROM zavrsetakStudijStud z LEFT JOIN zavrsetakStudijStudSmjerPDS s ON s.JMBAG = z.JMBAG AND s.sifVU = z.sifVU "
				+ "AND s.paralelniStudij = z.paralelniStudij "
				+ "LEFT JOIN cumLaude l ON l.oznCumLaude = z.oznCumLaude LEFT JOIN vrDokum v ON v.sifVrDokum = z.sifVrDokum "
				+ "LEFT JOIN pdsTema t ON t.sifPDSTema = s.sifPDSTema AND t.sifVU = z.sifVU AND t.JMBAG = z.JMBAG "
				+ "LEFT JOIN pdsTemaNaslov n ON n.JMBAG = z.JMBAG AND n.sifPDSTema = s.sifPDSTema AND n.sifVU = z.sifVU AND n.oznJezik = ? "
				+ "LEFT JOIN pdsTemaNaslov i ON i.JMBAG = z.JMBAG AND i.sifPDSTema = s.sifPDSTema AND i.sifVU = z.sifVU AND i.oznJezik = t.oznJezikRad "
				+ "WHERE z.JMBAG = ? AND z.sifVU = ? AND z.paralelniStudij = ? ORDER BY s.datumObveze DESC",
				oznJezik, jmbag, sifVU, paralelniStudij);
	}

	/** a title's name in the language for the student's sex (nazStrucniNaziv, else strucniNaziv) */
	private static final String NAZIV_PO_SPOLU = "CASE WHEN ? = 'Z' THEN COALESCE(n.nazStrucniNazivZ, s.nazStrucniNazivZ) "
			+ "ELSE COALESCE(n.nazStrucniNazivM, s.nazStrucniNazivM) END, COALESCE(n.kratStrucniNaziv, s.kratStrucniNaziv) ";

	/**
	 * getKvalifikacijaPDS: the titles given with the postgraduate thesis (pdsZavrsetakStudijaStrucniNaziv):
	 * code, name for the student's sex and short title in the language
	 */
	public static ResultSet getKvalifikacijaPDS(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String sifPDSTema, String sifSmjer, String oznJezik, String spol) throws SQLException {
		return query(c, "SELECT s.sifStrucniNaziv, " + NAZIV_PO_SPOLU + "FROM pdsZavrsetakStudijaStrucniNaziv p "
				+ "JOIN strucniNaziv s ON s.sifStrucniNaziv = p.sifStrucniNaziv "
				+ "LEFT JOIN nazStrucniNaziv n ON n.sifStrucniNaziv = s.sifStrucniNaziv AND n.oznJezik = ? "
				+ "WHERE p.JMBAG = ? AND p.sifVU = ? AND p.paralelniStudij = ? AND p.sifPDSTema = ?",
				spol, oznJezik, jmbag, sifVU, paralelniStudij, sifPDSTema);
	}

	/**
	 * getSvjPuniNazivVrsteStudijAll: the kind of study (razStudij.oznVrStudij, its name in the
	 * language) and the level of study of the study element, with its name in the language
	 */
	public static ResultSet getSvjPuniNazivVrsteStudijAll(Connection c, String sifVU, String sifSmjer, String oznJezik,
			Date datum) throws SQLException {
		return query(c, "SELECT r.oznVrStudij, COALESCE(nv.nazVrStudij, v.nazVrStudij), r.sifRazStudij, "
				+ "COALESCE(nr.nazRazStudij, r.nazRazStudij) FROM smjer s JOIN razStudij r ON r.sifRazStudij = s.sifRazStudij "
				+ "LEFT JOIN vrStudij v ON v.oznVrStudij = r.oznVrStudij "
				+ "LEFT JOIN nazVrStudij nv ON nv.oznVrStudij = r.oznVrStudij AND nv.oznJezik = ? AND nv.oznPadez = 'no' "
				+ "LEFT JOIN nazRazStudij nr ON nr.sifRazStudij = r.sifRazStudij AND nr.oznJezik = ? AND nr.oznPadez = 'no' "
				+ "WHERE s.sifVU = ? AND s.sifSmjer = ?", oznJezik, oznJezik, sifVU, sifSmjer);
	}

	/**
	 * getSvjPuniNazivVrsteStudij: the names of the kind and the level of study of the study element in
	 * the language
	 */
	public static ResultSet getSvjPuniNazivVrsteStudij(Connection c, String sifVU, String sifSmjer, String oznJezik,
			Date datum) throws SQLException {
		return query(c, "SELECT COALESCE(nv.nazVrStudij, v.nazVrStudij), COALESCE(nr.nazRazStudij, r.nazRazStudij) "
				+ "FROM smjer s JOIN razStudij r ON r.sifRazStudij = s.sifRazStudij "
				+ "LEFT JOIN vrStudij v ON v.oznVrStudij = r.oznVrStudij "
				+ "LEFT JOIN nazVrStudij nv ON nv.oznVrStudij = r.oznVrStudij AND nv.oznJezik = ? AND nv.oznPadez = 'no' "
				+ "LEFT JOIN nazRazStudij nr ON nr.sifRazStudij = r.sifRazStudij AND nr.oznJezik = ? AND nr.oznPadez = 'no' "
				+ "WHERE s.sifVU = ? AND s.sifSmjer = ?", oznJezik, oznJezik, sifVU, sifSmjer);
	}

	/** the title of a study element on a day: its version in smjerStrucniNaziv, else smjer.sifStrucniNaziv */
	private static final String STRUCNI_NAZIV_SMJERA = "COALESCE((SELECT MAX(v.sifStrucniNaziv) FROM smjerStrucniNaziv v "
			+ "WHERE v.sifVU = m.sifVU AND v.sifSmjer = m.sifSmjer AND (v.datumOd IS NULL OR v.datumOd <= ?) "
			+ "AND (v.datumDo IS NULL OR v.datumDo >= ?)), m.sifStrucniNaziv)";

	/**
	 * getSuppKvalifikacijaSifra: the title the study element gives on the day (smjerStrucniNaziv,
	 * else smjer): code, name for the student's sex and short title in the language
	 */
	public static ResultSet getSuppKvalifikacijaSifra(Connection c, String sifVU, String sifSmjer, String oznJezik,
			String spol, String oznPds, Date datum) throws SQLException {
		Date dan = datum == null ? new Date(System.currentTimeMillis()) : datum;
		return query(c, "SELECT s.sifStrucniNaziv, " + NAZIV_PO_SPOLU + "FROM smjer m "
				+ "JOIN strucniNaziv s ON s.sifStrucniNaziv = " + STRUCNI_NAZIV_SMJERA + " "
				+ "LEFT JOIN nazStrucniNaziv n ON n.sifStrucniNaziv = s.sifStrucniNaziv AND n.oznJezik = ? "
				+ "WHERE m.sifVU = ? AND m.sifSmjer = ?", spol, dan, dan, oznJezik, sifVU, sifSmjer);
	}

	/** getNazivStecenogNaziva: the name of the title the study element gives today, in the language */
	public static ResultSet getNazivStecenogNaziva(Connection c, String sifVU, String sifSmjer, String oznJezik)
			throws SQLException {
		Date dan = new Date(System.currentTimeMillis());
		return query(c, "SELECT COALESCE(n.nazStrucniNazivM, s.nazStrucniNazivM) FROM smjer m "
				+ "JOIN strucniNaziv s ON s.sifStrucniNaziv = " + STRUCNI_NAZIV_SMJERA + " "
				+ "LEFT JOIN nazStrucniNaziv n ON n.sifStrucniNaziv = s.sifStrucniNaziv AND n.oznJezik = ? "
				+ "WHERE m.sifVU = ? AND m.sifSmjer = ?", dan, dan, oznJezik, sifVU, sifSmjer);
	}

	/** getAktAkGodina: the academic year of a day (it starts on 1 October) */
	public static Integer getAktAkGodina(Date datum) {
		if (datum == null) return null;
		java.time.LocalDate d = datum.toLocalDate();
		return d.getMonthValue() >= 10 ? d.getYear() : d.getYear() - 1;
	}

	/**
	 * getStudProgUpisnikZaSmjerUAkGod: the study programmes of the register that the study element is
	 * in, in the academic year (upisnikSmjerAkGodina for that year, upisnikSmjer from its year on),
	 * with the year each holds from
	 */
	public static ResultSet getStudProgUpisnikZaSmjerUAkGod(Connection c, String sifVU, String sifSmjer, String akGodina)
			throws SQLException {
		return query(c, "SELECT sifStudProgUpisnik, MIN(akGodinaOd) FROM (SELECT sifStudProgUpisnik, akGodinaOd "
				+ "FROM upisnikSmjerAkGodina WHERE sifVU = ? AND sifSmjer = ? AND akGodina = ? UNION ALL "
				+ "SELECT sifStudProgUpisnik, akGodinaOd FROM upisnikSmjer WHERE sifVU = ? AND sifSmjer = ? "
				+ "AND (akGodinaOd IS NULL OR akGodinaOd <= ?)) GROUP BY sifStudProgUpisnik ORDER BY 1",
				sifVU, sifSmjer, akGodina, sifVU, sifSmjer, akGodina);
	}

	/** the scientific areas, fields and branches of a study element valid in an academic year (smjerPPG) */
	private static final String PPG_SMJERA = "SELECT z.sifZnanstvenoPodrucje, n.nazZnanstvenoPodrucje, z.oznZnanstvenoPodrucje, "
			+ "z.sifVrZnanstvenoPodrucje FROM smjerPPG p JOIN znanstvenoPodrucje z ON z.sifZnanstvenoPodrucje = p.sifZnanstvenoPodrucje "
			+ "LEFT JOIN nazZnanstvenoPodrucje n ON n.sifZnanstvenoPodrucje = z.sifZnanstvenoPodrucje AND n.oznJezik = ? AND n.oznPadez = ? "
			+ "WHERE p.sifVU = ? AND p.sifSmjer = ? AND (p.akGodinaOd IS NULL OR p.akGodinaOd <= ?) "
			+ "AND (p.akGodinaDo IS NULL OR p.akGodinaDo >= ?) AND z.sifVrZnanstvenoPodrucje = ? ORDER BY z.oznZnanstvenoPodrucje";

	/**
	 * getNazivPPGZaSmjer: the study element's scientific fields (or other kind asked for) in the
	 * academic year (smjerPPG): code, name in the language and case, mark, kind
	 */
	public static ResultSet getNazivPPGZaSmjer(Connection c, String sifVU, String sifSmjer, String oznJezik, String oznPadez,
			String akGodina, String vrsta) throws SQLException {
		return query(c, PPG_SMJERA, oznJezik, oznPadez, sifVU, sifSmjer, akGodina, akGodina, vrsta);
	}

	/**
	 * getNazivInterPodrucjeZaSmjer: the areas (kind 1) the study element names itself in the academic
	 * year (smjerPPG), an interdisciplinary study's areas: code, name, mark, kind
	 */
	public static ResultSet getNazivInterPodrucjeZaSmjer(Connection c, String sifVU, String sifSmjer, String oznJezik,
			String oznPadez, String akGodina) throws SQLException {
		return query(c, PPG_SMJERA, oznJezik, oznPadez, sifVU, sifSmjer, akGodina, akGodina, "1");
	}

	/**
	 * getPPGVrsteZaPPG: the area, field or branch of the kind asked for (znanstvenoPodrucje's kind)
	 * that holds the given one, itself included, through sifNadZnanstvenoPodrucje: code, name in the
	 * language and case, mark, kind
	 */
	public static ResultSet getPPGVrsteZaPPG(Connection c, String sifZnanstvenoPodrucje, String vrsta, String oznJezik,
			String oznPadez) throws SQLException {
		String sif = sifZnanstvenoPodrucje;
		for (int i = 0; sif != null && i < 10; i++) {
			PreparedStatement ps = c.prepareStatement("SELECT sifVrZnanstvenoPodrucje, sifNadZnanstvenoPodrucje FROM znanstvenoPodrucje "
					+ "WHERE sifZnanstvenoPodrucje = ?");
			ps.setString(1, sif);
			ResultSet rs = ps.executeQuery();
			String nad = null;
			boolean nadjeno = false;
			if (rs.next()) {
				nadjeno = String.valueOf(rs.getInt(1)).equals(vrsta == null ? null : vrsta.trim());
				nad = rs.getString(2);
			}
			ps.close();
			if (nadjeno) break;
			sif = nad;
		}
		return query(c, "SELECT z.sifZnanstvenoPodrucje, n.nazZnanstvenoPodrucje, z.oznZnanstvenoPodrucje, z.sifVrZnanstvenoPodrucje "
				+ "FROM znanstvenoPodrucje z LEFT JOIN nazZnanstvenoPodrucje n ON n.sifZnanstvenoPodrucje = z.sifZnanstvenoPodrucje "
				+ "AND n.oznJezik = ? AND n.oznPadez = ? WHERE z.sifZnanstvenoPodrucje = ?", oznJezik, oznPadez, sif);
	}

	/**
	 * getSviSmjeroviZaZavStudij: the study element and the elements above it (smjer.sifNadSmjer) that
	 * are printed on end-of-studies documents (ispisujeSeZav D), the topmost first: code, name in the
	 * language, short name, type and its name, order of printing
	 */
	public static ResultSet getSviSmjeroviZaZavStudij(Connection c, String sifVU, String sifSmjer) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifSmjer", Types.SMALLINT, 5, 0);
		rs.addColumn("nazSmjer", Types.VARCHAR, 150, 0);
		rs.addColumn("kratSmjer", Types.VARCHAR, 30, 0);
		rs.addColumn("sifTipSmjer", Types.SMALLINT, 5, 0);
		rs.addColumn("nazTipSmjer", Types.VARCHAR, 150, 0);
		rs.addColumn("rbrIspis", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		String jezik = getDefaultJezik(c);
		List<String> lanac = new java.util.ArrayList<String>();
		String sif = sifSmjer;
		while (sif != null && !lanac.contains(sif.trim()) && lanac.size() < 20) {
			lanac.add(0, sif.trim());
			PreparedStatement ps = c.prepareStatement("SELECT sifNadSmjer FROM smjer WHERE sifVU = ? AND sifSmjer = ?");
			ps.setString(1, sifVU);
			ps.setString(2, sif);
			ResultSet nad = ps.executeQuery();
			sif = nad.next() ? nad.getString(1) : null;
			ps.close();
		}
		int rbr = 0;
		for (String s : lanac) {
			ResultSet r = query(c, "SELECT m.sifSmjer, n.nazSmjer, m.kratSmjer, m.sifTipSmjer, COALESCE(nt.nazTipSmjer, t.nazTipSmjer) "
					+ "FROM smjer m LEFT JOIN nazSmjer n ON n.sifVU = m.sifVU AND n.sifSmjer = m.sifSmjer AND n.oznJezik = ? AND n.oznPadez = 'no' "
					+ "LEFT JOIN tipSmjer t ON t.sifTipSmjer = m.sifTipSmjer "
					+ "LEFT JOIN nazTipSmjer nt ON nt.sifTipSmjer = m.sifTipSmjer AND nt.oznJezik = ? AND nt.oznPadez = 'no' "
					+ "WHERE m.sifVU = ? AND m.sifSmjer = ? AND m.ispisujeSeZav = 'D'", jezik, jezik, sifVU, s);
			if (r.next()) rs.addRow(r.getObject(1), r.getString(2), r.getString(3), r.getObject(4), r.getString(5), ++rbr);
			r.getStatement().close();
		}
		return rs;
	}


	/**
	 * zadnjiSmjeroviStudStudijVU: the study elements of the student's last enrolment in the study at
	 * the institution (upisGodine, upGodSmjer)
	 */
	public static ResultSet zadnjiSmjeroviStudStudijVU(Connection c, String jmbag, String sifVU, String paralelniStudij)
			throws SQLException {
		return query(c, "SELECT s.sifSmjer FROM upGodSmjer s JOIN upisGodine u ON u.sifUpGod = s.sifUpGod "
				+ "WHERE u.sifUpGod = (SELECT MAX(z.sifUpGod) FROM upisGodine z WHERE z.JMBAG = ? AND z.sifVU = ? AND z.paralelniStudij = ? "
				+ "AND z.akGodina = (SELECT MAX(y.akGodina) FROM upisGodine y WHERE y.JMBAG = z.JMBAG AND y.sifVU = z.sifVU "
				+ "AND y.paralelniStudij = z.paralelniStudij)) ORDER BY s.sifSmjer", jmbag, sifVU, paralelniStudij);
	}

	/** the completion of a study with its element's thesis, defence and grades (zavrsetakStudijStud, zavrsetakStudijStudSmjer) */
	private static final String ZAVRSETAK_SMJERA = "FROM zavrsetakStudijStud z LEFT JOIN zavrsetakStudijStudSmjer s ON s.JMBAG = z.JMBAG "
			+ "AND s.sifVU = z.sifVU AND s.paralelniStudij = z.paralelniStudij AND s.sifSmjer = ? "
			+ "LEFT JOIN cumLaude l ON l.oznCumLaude = z.oznCumLaude LEFT JOIN vrDokum v ON v.sifVrDokum = z.sifVrDokum "
			+ "LEFT JOIN diplTemaNaslov n ON n.sifVU = z.sifVU AND n.oznOsoba = s.oznOsoba AND n.rbrTema = s.rbrTema AND n.oznJezik = ? "
			+ "LEFT JOIN diplTema t ON t.sifVU = z.sifVU AND t.oznOsoba = s.oznOsoba AND t.rbrTema = s.rbrTema "
			+ "WHERE z.JMBAG = ? AND z.sifVU = ? AND z.paralelniStudij = ?";

	/** the first enrolment's date in the study */
	private static final String POCETAK_STUDIJA = "(SELECT MIN(u.datUpis) FROM upisGodine u WHERE u.JMBAG = z.JMBAG AND u.sifVU = z.sifVU "
			+ "AND u.paralelniStudij = z.paralelniStudij)";

	/**
	 * getSuppZavrsetakStudija: a completion of a study as its screen holds it: the first enrolment's
	 * date, the completion's date, the honours, the document's number and kind, the mentors (with
	 * their titles, getOsobaTitula), the thesis' title in the language, the defence's date, the grades
	 * of the thesis and the defence, the record's number, the overall grade and the document's date
	 */
	public static ResultSet getSuppZavrsetakStudija(Connection c, String jmbag, String sifVU, String sifSmjer,
			String paralelniStudij, String oznJezik) throws SQLException {
		return query(c, "SELECT " + POCETAK_STUDIJA + ", z.datZavrsetakStudij, l.nazCumLaude, l.latNazCumLaude, z.brDokum, v.nazVrDokum, "
				+ "getOsobaTitula(s.oznOsoba, z.sifVU, '0', '0'), getOsobaTitula(s.oznOsoba2, z.sifVU, '0', '0'), "
				+ "COALESCE(n.naslovTema, t.naslovTema), s.datumObrana, s.kratOcjenaDiplRadZaVU, s.kratOcjenaDiplObranaUkZaVU, "
				+ "s.brZapisnik, z.ukOcjenaStudij, z.datDokumZavStudij " + ZAVRSETAK_SMJERA,
				sifSmjer, oznJezik, jmbag, sifVU, paralelniStudij);
	}


	/**
	 * getSupplementSmjerZaXML: for the study elements of the student's last enrolment (at most two),
	 * the element whose supplement is described (the element itself or the nearest one above it,
	 * smjer.sifNadSmjer, with a version in supplementSmjerVerzija valid on the day) and that version:
	 * the element, the described element and its version, then the same of a second element
	 */
	public static ResultSet getSupplementSmjerZaXML(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String oznJezik, Date datum) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		for (String n : new String[] { "sifSmjerZadnji", "sifStudijSupp", "rbrVerzija", "sifSmjerZadnji2", "sifStudijSupp2", "rbrVerzija2" }) {
			rs.addColumn(n, Types.INTEGER, 10, 0);
		}
		if (columnsOnly(c)) return rs;
		Date dan = datum == null ? new Date(System.currentTimeMillis()) : datum;
		Object[] red = new Object[6];
		ResultSet smjerovi = zadnjiSmjeroviStudStudijVU(c, jmbag, sifVU, paralelniStudij);
		for (int i = 0; i < 2 && smjerovi.next(); i++) {
			String sif = smjerovi.getString(1);
			red[3 * i] = Integer.valueOf(sif);
			for (int k = 0; sif != null && k < 20 && red[3 * i + 1] == null; k++) {
				ResultSet v = query(c, "SELECT MAX(rbrVerzija) FROM supplementSmjerVerzija WHERE sifVU = ? AND sifSmjer = ? "
						+ "AND (datumOd IS NULL OR datumOd <= ?) AND (datumDo IS NULL OR datumDo >= ?)", sifVU, sif, dan, dan);
				if (v.next() && v.getObject(1) != null) {
					red[3 * i + 1] = Integer.valueOf(sif);
					red[3 * i + 2] = v.getInt(1);
				}
				v.getStatement().close();
				ResultSet nad = query(c, "SELECT sifNadSmjer FROM smjer WHERE sifVU = ? AND sifSmjer = ?", sifVU, sif);
				sif = nad.next() ? nad.getString(1) : null;
				nad.getStatement().close();
			}
		}
		smjerovi.getStatement().close();
		rs.addRow(red);
		return rs;
	}

	/**
	 * getSuppZavrsetakStudijaAll: getSuppZavrsetakStudija with the mentors' OIBs and the second
	 * mentor's role (the last argument is not used)
	 */
	public static ResultSet getSuppZavrsetakStudijaAll(Connection c, String jmbag, String sifVU, String sifSmjer,
			String paralelniStudij, String oznJezik, String oznaka) throws SQLException {
		return query(c, "SELECT " + POCETAK_STUDIJA + ", z.datZavrsetakStudij, l.nazCumLaude, l.latNazCumLaude, z.brDokum, v.nazVrDokum, "
				+ "(SELECT o.OIB FROM osoba o WHERE o.oznOsoba = s.oznOsoba), getOsobaTitula(s.oznOsoba, z.sifVU, '0', '0'), "
				+ "(SELECT o.OIB FROM osoba o WHERE o.oznOsoba = s.oznOsoba2), getOsobaTitula(s.oznOsoba2, z.sifVU, '0', '0'), "
				+ "s.ulogaOsoba2, COALESCE(n.naslovTema, t.naslovTema), s.datumObrana, s.kratOcjenaDiplRadZaVU, s.kratOcjenaDiplObranaUkZaVU, "
				+ "s.brZapisnik, z.ukOcjenaStudij, z.datDokumZavStudij " + ZAVRSETAK_SMJERA,
				sifSmjer, oznJezik, jmbag, sifVU, paralelniStudij);
	}

	/**
	 * getStudProgUpisnikIshodUcenjaAkGodVU: the learning outcomes of a study programme of the register
	 * in the academic year at the institution (studProgUpisnikIshodUcenjaAkGod): description in the
	 * language (nazIshodUcenja, else ishodUcenja) and label
	 */
	public static ResultSet getStudProgUpisnikIshodUcenjaAkGodVU(Connection c, String sifVU, String sifStudProgUpisnik,
			String akGodina, String oznJezik) throws SQLException {
		return query(c, "SELECT COALESCE(n.opisIshodUcenja, i.opisIshodUcenja), i.labela FROM studProgUpisnikIshodUcenjaAkGod a "
				+ "JOIN ishodUcenja i ON i.sifIshodUcenja = a.sifIshodUcenja "
				+ "LEFT JOIN nazIshodUcenja n ON n.sifIshodUcenja = i.sifIshodUcenja AND n.oznJezik = ? "
				+ "WHERE a.sifVU = ? AND a.sifStudProgUpisnik = ? AND a.akGodina = ? ORDER BY i.labela", oznJezik, sifVU, sifStudProgUpisnik, akGodina);
	}

	/**
	 * getSuppOvjeraAll: the certification of a document: the day of issue (the one given, else the
	 * completion's document date), the institution's seat in the language with its settlement id; the
	 * signer's function, name and OIB are not given here (the signers come from getOsobaEVrDokum)
	 */
	public static ResultSet getSuppOvjeraAll(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String oznJezik, String datum, String sifVrDokum) throws SQLException {
		// a day not given comes as an empty text
		Date dan = null;
		if (datum != null && !datum.trim().isEmpty()) {
			String d = datum.trim();
			dan = d.matches("\\d{1,2}\\.\\d{1,2}\\.\\d{4}") ? new Date(parse("dd.MM.yyyy", d)) : Date.valueOf(d);
		}
		return query(c, "SELECT COALESCE(CAST(? AS DATE), z.datDokumZavStudij), m.nazMjesto, j.jedIdNaselje, "
				+ "CAST(NULL AS VARCHAR(150)), CAST(NULL AS VARCHAR(150)), CAST(NULL AS VARCHAR(11)) FROM zavrsetakStudijStud z "
				+ "JOIN orgJed o ON o.sifOrgJed = z.sifVU LEFT JOIN mjesto j ON j.oznDrzava = o.oznDrzava AND j.postOzn = o.postOzn "
				+ "LEFT JOIN nazMjesto m ON m.oznDrzava = o.oznDrzava AND m.postOzn = o.postOzn AND m.oznJezik = ? AND m.oznPadez = 'no' "
				+ "WHERE z.JMBAG = ? AND z.sifVU = ? AND z.paralelniStudij = ?", dan, oznJezik, jmbag, sifVU, paralelniStudij);
	}

	/**
	 * prijepisOcjenaSupp: the transcript of the study: each course the student enrolled in the study
	 * (upPred of its enrolments) and passed (the latest exam, ispit, with a passing grade), those that
	 * count towards the qualification (upPred.zaStjecanjeKvalif not N) for D, the others for N: code,
	 * name in the session's language, short name, hours (those its programme sets for each kind of
	 * teaching of the components enrolled, optKompIzvPred, and 0), ECTS credits, the exam's day, the
	 * grade's short and long name, whether it counts in the average, whether it is examined, the
	 * institution that runs it and the semester it was taken in
	 */
	public static ResultSet prijepisOcjenaSupp(Connection c, String jmbag, String sifVU, String paralelniStudij, String ulazi)
			throws SQLException {
		String jezik = getDefaultJezik(c);
		return query(c, "SELECT p.sifPred, COALESCE(np.nazPred, p.nazPred), p.kratPred, (SELECT CAST(COALESCE(SUM(CAST(TRIM(k.satiUkupno) AS INTEGER)), 0) AS INTEGER) "
				+ "FROM optKompIzvPred k JOIN upPred w ON w.sifPred = k.sifPred AND w.rbrIzvedba = k.rbrIzvedba AND w.rbrKompIzvPred = k.rbrKompIzvPred "
				+ "WHERE w.sifUpGod = up.sifUpGod AND w.sifPred = up.sifPred), 0, "
				+ "COALESCE(up.ECTSBod, p.ECTSBod), COALESCE(i.datumIspit, i.datumRok), o.kratOcjena, o.nazOcjena, p.ulaziProsjek, p.polazeSe, "
				+ "p.sifOrgJedIzv, up.rbrElUstNastSlusa FROM upPred up JOIN upisGodine u ON u.sifUpGod = up.sifUpGod "
				+ "JOIN pred p ON p.sifPred = up.sifPred "
				+ "JOIN ispit i ON i.JMBAG = u.JMBAG AND i.sifPred = up.sifPred AND i.datumRok = (SELECT MAX(x.datumRok) FROM ispit x "
				+ "JOIN ocjena y ON y.sifOcjena = COALESCE(x.sifOcjenaUsmeni, x.sifOcjenaPismeni) AND y.oznProlaz = 'D' "
				+ "WHERE x.JMBAG = u.JMBAG AND x.sifPred = up.sifPred) "
				+ "JOIN ocjena o ON o.sifOcjena = COALESCE(i.sifOcjenaUsmeni, i.sifOcjenaPismeni) "
				+ "LEFT JOIN nazPred np ON np.sifPred = p.sifPred AND np.oznJezik = ? "
				+ "WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? "
				+ "AND (CASE WHEN up.zaStjecanjeKvalif = 'N' THEN 'N' ELSE 'D' END) = ? "
				+ "AND up.sifUpGod = (SELECT MAX(w.sifUpGod) FROM upPred w JOIN upisGodine v ON v.sifUpGod = w.sifUpGod "
				+ "WHERE w.sifPred = up.sifPred AND v.JMBAG = u.JMBAG AND v.sifVU = u.sifVU AND v.paralelniStudij = u.paralelniStudij) "
				+ "AND up.rbrKompIzvPred = (SELECT MIN(w.rbrKompIzvPred) FROM upPred w WHERE w.sifUpGod = up.sifUpGod AND w.sifPred = up.sifPred) "
				+ "ORDER BY up.rbrElUstNastSlusa, p.nazPred", jezik, jmbag, sifVU, paralelniStudij, ulazi);
	}

	/** the time of a day written in the pattern */
	private static long parse(String pattern, String dan) throws SQLException {
		try {
			return new SimpleDateFormat(pattern).parse(dan).getTime();
		} catch (java.text.ParseException e) {
			throw new SQLException(e.getMessage(), "22007", -1218);
		}
	}

	/** a query with its parameters given as texts (H2 converts them to the columns' types) */
	private static ResultSet query(Connection c, String sql, Object... values) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			ps.setObject(i + 1, v instanceof String ? ((String) v).trim() : v);
		}
		return ps.executeQuery();
	}

	// ------------------------------------------------------------------ survey copies, English texts and the survey calendar

	/**
	 * kopirajAnketu: a copy of the survey form sifAnketa under a new key: its element (with its texts,
	 * elementML) and its survey, not yet published, and below it its composition (sastavAnketa) with a
	 * new element for each of its elements, each question's settings (pitanjeAnketa), offered answers
	 * with their language texts (odgovorPitanjeAnketa, odgovorPitanjeAnketaML) and interval
	 * (intervalOdgovorPitanjeAnketa); answers the new key
	 */
	public static ResultSet kopirajAnketu(Connection c, int sifAnketa) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifAnketa", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		Map<Integer, Integer> kopije = new HashMap<Integer, Integer>();
		int nova = kopirajElement(c, sifAnketa, kopije);
		update(c, "INSERT INTO anketa (sifAnketa, vrIspitanik, grupaIspitanik, anonimna, objavljena, objavljenaNaEng) "
				+ "SELECT ?, vrIspitanik, grupaIspitanik, anonimna, 'N', 'N' FROM anketa WHERE sifAnketa = ?", "" + nova, "" + sifAnketa);
		List<Integer> nadElementi = new java.util.ArrayList<Integer>();
		nadElementi.add(sifAnketa);
		for (int i = 0; i < nadElementi.size(); i++) {
			Integer nad = nadElementi.get(i);
			PreparedStatement ps = c.prepareStatement("SELECT rbrElement, sifPodElement, prefiks FROM sastavAnketa WHERE sifNadElement = ?");
			ps.setInt(1, nad);
			ResultSet sastav = ps.executeQuery();
			while (sastav.next()) {
				int pod = sastav.getInt(2);
				boolean prvi = !kopije.containsKey(pod);
				int novi = kopirajElement(c, pod, kopije);
				update(c, "INSERT INTO sastavAnketa (rbrElement, sifNadElement, sifPodElement, prefiks) VALUES (?, ?, ?, ?)",
						sastav.getString(1), "" + kopije.get(nad), "" + novi, sastav.getString(3));
				if (!prvi) continue;
				nadElementi.add(pod);
				update(c, "INSERT INTO pitanjeAnketa (sifPitanje, dozvBrOdgovor, odgovorObavezan, poredakOdgovor, pozicijaOdgovor, "
						+ "pozicijaTekstOdgovor, sifTipOdgovor, vidljivo, sifElement) SELECT ?, dozvBrOdgovor, odgovorObavezan, "
						+ "poredakOdgovor, pozicijaOdgovor, pozicijaTekstOdgovor, sifTipOdgovor, vidljivo, ? FROM pitanjeAnketa "
						+ "WHERE sifPitanje = ?", "" + novi, "" + novi, "" + pod);
				update(c, "INSERT INTO odgovorPitanjeAnketa (sifPitanje, rbrOdgovor, pozicijaSlobodanTekst, slobodanTekstObavezan, "
						+ "sirinaSlobodanTekst, visinaSlobodanTekst, rbrUListi, tekstPonudjeniOdgovor) SELECT ?, rbrOdgovor, "
						+ "pozicijaSlobodanTekst, slobodanTekstObavezan, sirinaSlobodanTekst, visinaSlobodanTekst, rbrUListi, "
						+ "tekstPonudjeniOdgovor FROM odgovorPitanjeAnketa WHERE sifPitanje = ?", "" + novi, "" + pod);
				update(c, "INSERT INTO odgovorPitanjeAnketaML (sifPitanje, rbrOdgovor, oznJezik, tekstPonudjeniOdgovor) "
						+ "SELECT ?, rbrOdgovor, oznJezik, tekstPonudjeniOdgovor FROM odgovorPitanjeAnketaML WHERE sifPitanje = ?",
						"" + novi, "" + pod);
				update(c, "INSERT INTO intervalOdgovorPitanjeAnketa (sifPitanje, minVrijednost, maksVrijednost, brojDecimala) "
						+ "SELECT ?, minVrijednost, maksVrijednost, brojDecimala FROM intervalOdgovorPitanjeAnketa WHERE sifPitanje = ?",
						"" + novi, "" + pod);
			}
			ps.close();
		}
		rs.addRow(nova);
		return rs;
	}

	/** a new element copied from the element sif with its texts (elementML), once per copy; answers its key */
	private static int kopirajElement(Connection c, int sif, Map<Integer, Integer> kopije) throws SQLException {
		Integer novi = kopije.get(sif);
		if (novi != null) return novi;
		update(c, "INSERT INTO element (sifElement, tipElement, komentarElement, sifObjektProcjena, sifOrgJed, nazElement, "
				+ "opisElementPrije, opisElementPoslije) SELECT 0, tipElement, komentarElement, sifObjektProcjena, sifOrgJed, "
				+ "nazElement, opisElementPrije, opisElementPoslije FROM element WHERE sifElement = ?", "" + sif);
		novi = Integer.valueOf(value(c, "SELECT @ifx_serial"));
		update(c, "INSERT INTO elementML (sifElement, oznJezik, nazElement, opisElementPrije, opisElementPoslije) "
				+ "SELECT ?, oznJezik, nazElement, opisElementPrije, opisElementPoslije FROM elementML WHERE sifElement = ?",
				"" + novi, "" + sif);
		kopije.put(sif, novi);
		return novi;
	}

	/** setAnketaObjavljenaNaEng: whether the survey sifAnketa is published in English (anketa.objavljenaNaEng) */
	public static void setAnketaObjavljenaNaEng(Connection c, String sifAnketa, String objavljenaNaEng) throws SQLException {
		update(c, "UPDATE anketa SET objavljenaNaEng = ? WHERE sifAnketa = ?", objavljenaNaEng, sifAnketa);
	}

	/**
	 * fillElementAnketa: the session's list tmpAnketa of the survey form sifAnketa's elements, whose
	 * texts the multilingual element screen lists: the survey's own element and, level by level, the
	 * elements below it in its composition (sastavAnketa), each with its parent
	 */
	public static void fillElementAnketa(Connection c, String sifAnketa) throws SQLException {
		update(c, "CREATE LOCAL TEMPORARY TABLE IF NOT EXISTS tmpAnketa (sifNadElement INTEGER, sifPodElement INTEGER) TRANSACTIONAL");
		update(c, "DELETE FROM tmpAnketa");
		update(c, "INSERT INTO tmpAnketa VALUES (NULL, ?)", sifAnketa);
		PreparedStatement ps = c.prepareStatement("INSERT INTO tmpAnketa SELECT sifNadElement, sifPodElement FROM sastavAnketa "
				+ "WHERE sifNadElement IN (SELECT sifPodElement FROM tmpAnketa) AND sifPodElement NOT IN (SELECT sifPodElement FROM tmpAnketa)");
		while (ps.executeUpdate() > 0) {
			// the next level below those listed
		}
		ps.close();
	}

	/**
	 * dioSmjer: 1 when the study element sifSmjer of the institution sifVU is the element sifNadSmjer or
	 * lies under it (smjer.sifNadSmjer, level by level), else 0
	 */
	public static int dioSmjer(Connection c, Integer sifSmjer, Integer sifNadSmjer, Integer sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT sifNadSmjer FROM smjer WHERE sifVU = ? AND sifSmjer = ?");
		Integer smjer = sifSmjer;
		for (int razina = 0; smjer != null && sifNadSmjer != null && razina < 100; razina++) {
			if (smjer.equals(sifNadSmjer)) {
				ps.close();
				return 1;
			}
			ps.setObject(1, sifVU);
			ps.setInt(2, smjer);
			ResultSet rs = ps.executeQuery();
			smjer = rs.next() ? (Integer) rs.getObject(1, Integer.class) : null;
		}
		ps.close();
		return 0;
	}

	/**
	 * getRbrElUstNast: the ordinal within its academic year of the unit of teaching rbrElUstNast of the
	 * kind oznElUstNast (a study's third semester is the year's first, its fourth the second), from the
	 * units the kind has in a year (elUstNast.brojElAkGod); NULL for a kind without them
	 */
	public static Integer getRbrElUstNast(Connection c, String oznElUstNast, Integer rbrElUstNast) throws SQLException {
		String broj = kept(c, "SELECT brojElAkGod FROM elUstNast WHERE oznElUstNast = ?", oznElUstNast);
		if (broj == null || rbrElUstNast == null || Integer.parseInt(broj) <= 0) return null;
		return (rbrElUstNast - 1) % Integer.parseInt(broj) + 1;
	}

	/**
	 * chkGrupaIIzvodjacVNAnketa: 1 when the student JMBAG, who attends the kind of teaching oznVrNast of
	 * the course component in the year and semester, is in no group of it (studGrupaZaNast) that has its
	 * teacher (izvodjacGrupaZaNast), so that the survey cannot tell whom it asks about; else 0. The
	 * survey's key and the kind of its unit of teaching are not used.
	 */
	public static int chkGrupaIIzvodjacVNAnketa(Connection c, Integer sifVU, Integer sifAnketa, Integer akGodina,
			String oznElUstNast, Integer rbrElUstNast, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			String oznVrNast, String jmbag) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM studGrupaZaNast s JOIN izvodjacGrupaZaNast i "
				+ "ON i.sifVU = s.sifVU AND i.sifPred = s.sifPred AND i.rbrIzvedba = s.rbrIzvedba AND i.rbrKompIzvPred = s.rbrKompIzvPred "
				+ "AND i.akGodinaPoc = s.akGodina AND i.rbrElUstNast = s.rbrElUstNast AND i.oznVrNast = s.oznVrNast AND i.oznGrupa = s.oznGrupa "
				+ "WHERE s.JMBAG = ? AND s.sifVU = ? AND s.akGodina = ? AND s.rbrElUstNast = ? AND s.sifPred = ? AND s.rbrIzvedba = ? "
				+ "AND s.rbrKompIzvPred = ? AND s.oznVrNast = ?");
		Object[] values = {jmbag, sifVU, akGodina, rbrElUstNast, sifPred, rbrIzvedba, rbrKompIzvPred, oznVrNast};
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int uGrupi = rs.getInt(1);
		ps.close();
		return uGrupi > 0 ? 0 : 1;
	}

	/**
	 * the course components of a survey calendar (predKalendarAnketa pk, with its survey a) and the
	 * students enrolled in each (e: upPred of a year enrolment, upisGodine, at the institution in the
	 * calendar's year, attending it in the calendar's semester, getRbrElUstNast)
	 */
	private static final String KALENDAR_UPISANI = "FROM predKalendarAnketa pk JOIN anketa a ON a.sifAnketa = pk.sifAnketa "
			+ "LEFT JOIN (SELECT u.JMBAG, u.sifVU, u.akGodina, u.nastGodina, p.sifSmjer, p.sifPred, p.rbrIzvedba, p.rbrKompIzvPred, "
			+ "p.rbrElUstNastSlusa FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod) e ON e.sifVU = pk.sifVU "
			+ "AND e.akGodina = pk.akGodina AND e.sifPred = pk.sifPred AND e.rbrIzvedba = pk.rbrIzvedba "
			+ "AND e.rbrKompIzvPred = pk.rbrKompIzvPred AND getRbrElUstNast(pk.oznElustNast, e.rbrElUstNastSlusa) = pk.rbrElUstNast "
			+ "WHERE pk.sifVU = ? AND pk.sifAnketa = ? AND pk.akGodina = ? AND pk.rbrElUstNast = ? ";

	/**
	 * the enrolled students (e) who may fill in the survey: where it asks all, those of the study elements
	 * the calendar names (smjerKalendarAnketa, dioSmjer), or all without such; where it asks those listed,
	 * the students the calendar lists (studZaAnketa)
	 */
	private static final String MOZE_PRISTUPITI = "CASE WHEN a.grupaIspitanik = 1 AND (NOT EXISTS (SELECT 1 FROM smjerKalendarAnketa k "
			+ "WHERE k.sifVU = pk.sifVU AND k.sifAnketa = pk.sifAnketa AND k.akGodina = pk.akGodina AND k.rbrElUstNast = pk.rbrElUstNast) "
			+ "OR EXISTS (SELECT 1 FROM smjerKalendarAnketa k WHERE k.sifVU = pk.sifVU AND k.sifAnketa = pk.sifAnketa "
			+ "AND k.akGodina = pk.akGodina AND k.rbrElUstNast = pk.rbrElUstNast AND dioSmjer(e.sifSmjer, k.sifSmjer, k.sifVU) = 1)) "
			+ "OR a.grupaIspitanik <> 1 AND EXISTS (SELECT 1 FROM studZaAnketa z WHERE z.JMBAG = e.JMBAG AND z.sifVU = pk.sifVU "
			+ "AND z.sifAnketa = pk.sifAnketa AND z.akGodina = pk.akGodina AND z.rbrElUstNast = pk.rbrElUstNast) THEN e.JMBAG END";

	/** ukupnoUpisaloKIPZaAnketa: how many students are enrolled in the course component of the survey calendar */
	public static Integer ukupnoUpisaloKIPZaAnketa(Connection c, Integer sifVU, Integer sifAnketa, Integer akGodina,
			String oznElUstNast, Integer rbrElUstNast, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred)
			throws SQLException {
		return brojKomponenta(c, "COUNT(DISTINCT e.JMBAG)", sifVU, sifAnketa, akGodina, rbrElUstNast, sifPred, rbrIzvedba,
				rbrKompIzvPred);
	}

	/** brStudMozePristupitiAnketa: how many of the students enrolled in the course component may fill in the survey */
	public static Integer brStudMozePristupitiAnketa(Connection c, Integer sifVU, Integer sifAnketa, Integer akGodina,
			String oznElUstNast, Integer rbrElUstNast, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred)
			throws SQLException {
		return brojKomponenta(c, "COUNT(DISTINCT " + MOZE_PRISTUPITI + ")", sifVU, sifAnketa, akGodina, rbrElUstNast, sifPred,
				rbrIzvedba, rbrKompIzvPred);
	}

	private static Integer brojKomponenta(Connection c, String broj, Integer sifVU, Integer sifAnketa, Integer akGodina,
			Integer rbrElUstNast, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT " + broj + " " + KALENDAR_UPISANI
				+ "AND pk.sifPred = ? AND pk.rbrIzvedba = ? AND pk.rbrKompIzvPred = ?");
		Object[] values = {sifVU, sifAnketa, akGodina, rbrElUstNast, sifPred, rbrIzvedba, rbrKompIzvPred};
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int n = rs.getInt(1);
		ps.close();
		return n;
	}

	/**
	 * getStatIzlazAnketa: the turnout list of the survey calendar in the session's _statIzlazAnketaTemp,
	 * which the screen has made: for each of its course components, by the study element and teaching
	 * year of the students' enrolments, the students enrolled and those of them who may fill in the
	 * survey. Who did fill it in is the web survey's, which no table here holds.
	 */
	public static void getStatIzlazAnketa(Connection c, Integer sifVU, Integer sifAnketa, Integer akGodina,
			String oznElUstNast, Integer rbrElUstNast) throws SQLException {
		if (columnsOnly(c)) return;
		PreparedStatement ps = c.prepareStatement("INSERT INTO _statIzlazAnketaTemp (sifVU, sifAnketa, akGodina, oznElustNast, "
				+ "rbrElUstNast, sifSmjer, nastGodina, sifPred, rbrIzvedba, rbrKompIzvPred, brStudUpisano, brStudMozePristupiti) "
				+ "SELECT pk.sifVU, pk.sifAnketa, pk.akGodina, pk.oznElustNast, pk.rbrElUstNast, e.sifSmjer, e.nastGodina, pk.sifPred, "
				+ "pk.rbrIzvedba, pk.rbrKompIzvPred, COUNT(DISTINCT e.JMBAG), COUNT(DISTINCT " + MOZE_PRISTUPITI + ") "
				+ KALENDAR_UPISANI + "AND pk.oznElustNast = ? GROUP BY pk.sifVU, pk.sifAnketa, pk.akGodina, pk.oznElustNast, "
				+ "pk.rbrElUstNast, e.sifSmjer, e.nastGodina, pk.sifPred, pk.rbrIzvedba, pk.rbrKompIzvPred");
		Object[] values = {sifVU, sifAnketa, akGodina, rbrElUstNast, oznElUstNast};
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		ps.executeUpdate();
		ps.close();
	}

	// ------------------------------------------------------------------ public pages of the teaching programme

	/**
	 * kreirajTokenPNP: the address of the test view of the institution's public pages in the language
	 * (the database property pnp.test.URL, then the language and the institution) and a new token for
	 * it; no address without the property
	 */
	public static ResultSet kreirajTokenPNP(Connection c, String sifVU, String jezik) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("url", Types.VARCHAR, 255, 0);
		rs.addColumn("token", Types.VARCHAR, 32, 0);
		if (columnsOnly(c)) return rs;
		rs.addRow(adresaPNP(c, "pnp.test.URL", sifVU, jezik), java.util.UUID.randomUUID().toString().replace("-", ""));
		return rs;
	}

	/** getJavniURLPNP: the address of the institution's public pages in the language (pnp.javni.URL, as kreirajTokenPNP) */
	public static String getJavniURLPNP(Connection c, String sifVU, String jezik) throws SQLException {
		return adresaPNP(c, "pnp.javni.URL", sifVU, jezik);
	}

	private static String adresaPNP(Connection c, String property, String sifVU, String jezik) throws SQLException {
		String url = kept(c, "SELECT propertyValue FROM _property WHERE propertyName = ?", property);
		if (url == null) return null;
		if (url.endsWith("/")) url = url.substring(0, url.length() - 1);
		return url + "/" + jezik.trim() + "/" + sifVU.trim();
	}

	/** isAktivanVUuISVU: 1 when the institution works in the system (admParamVU.aktivanVU D), else 0 */
	public static int isAktivanVUuISVU(Connection c, String sifVU) throws SQLException {
		return "D".equals(kept(c, "SELECT aktivanVU FROM admParamVU WHERE sifVU = ?", sifVU)) ? 1 : 0;
	}

	/**
	 * kopirajParamVUSmjerPNP: copies the study elements that the institution's pages of one kind
	 * (tipParamPNP: 0 public, 1 test) do not show in an academic year (paramVUSmjerPNP) into another
	 * kind and year; those already there stay
	 */
	public static void kopirajParamVUSmjerPNP(Connection c, String sifVU, String tipParamPNPIz, String akGodinaIz,
			String tipParamPNPU, String akGodinaU) throws SQLException {
		update(c, "INSERT INTO paramVUSmjerPNP (akGodina, sifSmjer, sifVU, tipParamPNP) SELECT ?, sifSmjer, sifVU, ? "
				+ "FROM paramVUSmjerPNP p WHERE sifVU = ? AND tipParamPNP = ? AND akGodina = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM paramVUSmjerPNP u WHERE u.sifVU = p.sifVU AND u.sifSmjer = p.sifSmjer AND u.tipParamPNP = ? AND u.akGodina = ?)",
				akGodinaU, tipParamPNPU, sifVU, tipParamPNPIz, akGodinaIz, tipParamPNPU, akGodinaU);
	}

	// ------------------------------------------------------------------ held lessons and realised teaching

	/**
	 * insertPredZaOdrzanaNastava: links a held lesson to the course component it was held for
	 * (odrzanaNastavaPred); with dodajEkvivalente 1 also to that component of the course's equivalents
	 * (ekvivPredAll) that have it (kompIzvPred)
	 */
	public static void insertPredZaOdrzanaNastava(Connection c, String sifOdrzanaNastava, String sifVU, String sifPred,
			String rbrIzvedba, String rbrKompIzvPred, String dodajEkvivalente) throws SQLException {
		update(c, "INSERT INTO odrzanaNastavaPred (rbrIzvedba, rbrKompIzvPred, sifOdrzanaNastava, sifPred, sifVU) "
				+ "VALUES (?, ?, ?, ?, ?)", rbrIzvedba, rbrKompIzvPred, sifOdrzanaNastava, sifPred, sifVU);
		if (!"1".equals(dodajEkvivalente)) return;
		update(c, "INSERT INTO odrzanaNastavaPred (rbrIzvedba, rbrKompIzvPred, sifOdrzanaNastava, sifPred, sifVU) "
				+ "SELECT k.rbrIzvedba, k.rbrKompIzvPred, ?, k.sifPred, ? FROM ekvivPredAll e JOIN kompIzvPred k "
				+ "ON k.sifPred = e.sifPredEkviv AND k.rbrIzvedba = ? AND k.rbrKompIzvPred = ? WHERE e.sifPred = ? "
				+ "AND k.sifPred <> ? AND NOT EXISTS (SELECT 1 FROM odrzanaNastavaPred p WHERE p.sifOdrzanaNastava = ? "
				+ "AND p.sifPred = k.sifPred AND p.rbrIzvedba = k.rbrIzvedba AND p.rbrKompIzvPred = k.rbrKompIzvPred)",
				sifOdrzanaNastava, sifVU, rbrIzvedba, rbrKompIzvPred, sifPred, sifPred, sifOdrzanaNastava);
	}

	/**
	 * The hours of the lessons held for a course component in a semester of an academic year (odrzanaNastava
	 * linked to it in odrzanaNastavaPred), by kind of teaching in its order: {oznVrNast, hours, of them original
	 * (origNastava O), repeated (R), and the same three within the period od-do (either end open when null)}; with a
	 * teacher, only the lessons the teacher held (odrzanaNastavaOsoba).
	 */
	private static List<Object[]> odrzaniSati(Connection c, String oznOsoba, String sifPred, String rbrIzvedba,
			String rbrKompIzvPred, String sifVU, String akGodina, String rbrElUstNast, String oznElUstNast, Date od,
			Date doDatuma) throws SQLException {
		return odrzaniSati(c, oznOsoba, null, sifPred, rbrIzvedba, rbrKompIzvPred, sifVU, akGodina, rbrElUstNast,
				oznElUstNast, od, doDatuma);
	}

	/** odrzaniSati of a course component, or with sifNajuzaOrgJed of all the courses of that narrowest unit (pred) */
	private static List<Object[]> odrzaniSati(Connection c, String oznOsoba, String sifNajuzaOrgJed, String sifPred,
			String rbrIzvedba, String rbrKompIzvPred, String sifVU, String akGodina, String rbrElUstNast,
			String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		String period = "CAST(o.vrijemeOdrzavanja AS DATE) BETWEEN COALESCE(?, DATE '0001-01-01') AND COALESCE(?, DATE '9999-12-31')";
		PreparedStatement ps = c.prepareStatement("SELECT o.oznVrNast, SUM(o.trajanjeNastave), "
				+ "SUM(CASE WHEN o.origNastava = 'R' THEN 0 ELSE o.trajanjeNastave END), "
				+ "SUM(CASE WHEN o.origNastava = 'R' THEN o.trajanjeNastave ELSE 0 END), "
				+ "SUM(CASE WHEN " + period + " THEN o.trajanjeNastave ELSE 0 END), "
				+ "SUM(CASE WHEN " + period + " AND o.origNastava <> 'R' THEN o.trajanjeNastave ELSE 0 END), "
				+ "SUM(CASE WHEN " + period + " AND o.origNastava = 'R' THEN o.trajanjeNastave ELSE 0 END) "
				+ "FROM odrzanaNastava o LEFT JOIN vrNastVU v ON v.sifVU = o.sifVU AND v.oznVrNast = o.oznVrNast "
				+ "WHERE o.sifVU = ? AND o.akGodinaIzvKom = ? AND o.rbrElUstNast = ? AND o.oznElUstNast = ? "
				+ "AND EXISTS (SELECT 1 FROM odrzanaNastavaPred p WHERE p.sifOdrzanaNastava = o.sifOdrzanaNastava "
				+ "AND (CAST(? AS INTEGER) IS NULL AND p.sifPred = ? AND p.rbrIzvedba = ? AND p.rbrKompIzvPred = ? "
				+ "OR p.sifPred IN (SELECT x.sifPred FROM pred x WHERE x.sifNajUzaOrgJed = ?))) AND (CAST(? AS VARCHAR) IS NULL OR EXISTS "
				+ "(SELECT 1 FROM odrzanaNastavaOsoba n WHERE n.sifOdrzanaNastava = o.sifOdrzanaNastava "
				+ "AND TRIM(n.oznOsobaOdrzalaNastavu) = TRIM(?))) GROUP BY o.oznVrNast ORDER BY MIN(v.rbrVrNast), o.oznVrNast");
		int i = 0;
		for (int k = 0; k < 3; k++) {
			ps.setDate(++i, od);
			ps.setDate(++i, doDatuma);
		}
		for (String v : new String[] {sifVU, akGodina, rbrElUstNast, oznElUstNast, sifNajuzaOrgJed, sifPred, rbrIzvedba,
				rbrKompIzvPred, sifNajuzaOrgJed, oznOsoba, oznOsoba}) {
			ps.setString(++i, v);
		}
		ResultSet rs = ps.executeQuery();
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		while (rs.next()) {
			Object[] row = new Object[7];
			row[0] = rs.getString(1);
			for (int k = 2; k <= 7; k++) row[k - 1] = rs.getBigDecimal(k);
			rows.add(row);
		}
		ps.close();
		return rows;
	}

	/**
	 * The weights of a kind of teaching at the institution in an academic year (vrNastAkGodVU, the latest from
	 * akGodinaOd on): {norm hours of an hour, the weights of original and repeated teaching}, each 1 where
	 * none is set
	 */
	private static BigDecimal[] tezine(Connection c, String sifVU, String oznVrNast, String akGodina) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT normaSat, ponderOrigNast, ponderRepetNast FROM vrNastAkGodVU "
				+ "WHERE sifVU = ? AND oznVrNast = ? AND akGodinaOd <= ? ORDER BY akGodinaOd DESC LIMIT 1");
		ps.setString(1, sifVU);
		ps.setString(2, oznVrNast);
		ps.setString(3, akGodina);
		ResultSet rs = ps.executeQuery();
		BigDecimal[] w = {BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE};
		if (rs.next()) {
			for (int k = 0; k < 3; k++) if (rs.getBigDecimal(k + 1) != null) w[k] = rs.getBigDecimal(k + 1);
		}
		ps.close();
		return w;
	}

	/** a result of n DECIMAL columns after the kind of teaching */
	private static SimpleResultSet opterecenje(int n) {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("oznVrNast", Types.CHAR, 3, 0);
		for (int k = 1; k <= n; k++) rs.addColumn("c" + k, Types.DECIMAL, 10, 2);
		return rs;
	}

	/** the sums of the columns from 1 on of the rows, after a NULL kind of teaching: the total row */
	private static Object[] ukupno(List<Object[]> rows, int n) {
		Object[] total = new Object[n + 1];
		for (int k = 1; k <= n; k++) {
			BigDecimal sum = BigDecimal.ZERO;
			for (Object[] r : rows) sum = sum.add((BigDecimal) r[k]);
			total[k] = sum;
		}
		return total;
	}

	/**
	 * The norm hours of a course component's (or a teacher's on it) held lessons by kind of teaching: the hours
	 * in the semester and in the period, and both times the norm hours of an hour (normaSat); a last row without
	 * a kind holds the totals
	 */
	private static ResultSet normaSati(Connection c, String oznOsoba, String sifPred, String rbrIzvedba,
			String rbrKompIzvPred, String sifVU, String akGodina, String rbrElUstNast, String oznElUstNast, Date od,
			Date doDatuma) throws SQLException {
		SimpleResultSet rs = opterecenje(4);
		if (columnsOnly(c)) return rs;
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		for (Object[] h : odrzaniSati(c, oznOsoba, sifPred, rbrIzvedba, rbrKompIzvPred, sifVU, akGodina, rbrElUstNast,
				oznElUstNast, od, doDatuma)) {
			BigDecimal norma = tezine(c, sifVU, (String) h[0], akGodina)[0];
			rows.add(new Object[] {h[0], h[1], h[4], ((BigDecimal) h[1]).multiply(norma), ((BigDecimal) h[4]).multiply(norma)});
		}
		for (Object[] r : rows) rs.addRow(r);
		if (!rows.isEmpty()) rs.addRow(ukupno(rows, 4));
		return rs;
	}

	/** getRealiziranoOpterecenjePredmetNS: the norm hours of the lessons held for a course component (normaSati) */
	public static ResultSet getRealiziranoOpterecenjePredmetNS(Connection c, String sifPred, String rbrIzvedba,
			String rbrKompIzvPred, String sifVU, String akGodina, String rbrElUstNast, String oznElUstNast, Date od,
			Date doDatuma) throws SQLException {
		return normaSati(c, null, sifPred, rbrIzvedba, rbrKompIzvPred, sifVU, akGodina, rbrElUstNast, oznElUstNast, od, doDatuma);
	}

	/**
	 * getRealiziranoOpterecenjeNastavnikPredmetNS: the norm hours of the lessons a teacher held for a course
	 * component (normaSati); the second argument is not used
	 */
	public static ResultSet getRealiziranoOpterecenjeNastavnikPredmetNS(Connection c, String oznOsoba, String jeIzvodjac,
			String sifPred, String rbrIzvedba, String rbrKompIzvPred, String sifVU, String akGodina, String rbrElUstNast,
			String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		return normaSati(c, oznOsoba, sifPred, rbrIzvedba, rbrKompIzvPred, sifVU, akGodina, rbrElUstNast, oznElUstNast, od, doDatuma);
	}

	/**
	 * getRealiziranoOpterecenjePredmetRS: the working hours of the lessons held for a course component by kind of
	 * teaching: the hours, original and repeated, in the semester and in the period, the weights of original and
	 * repeated teaching (vrNastAkGodVU), and the same six hours weighted; a last row without a kind holds the totals
	 */
	public static ResultSet getRealiziranoOpterecenjePredmetRS(Connection c, String sifPred, String rbrIzvedba,
			String rbrKompIzvPred, String sifVU, String akGodina, String rbrElUstNast, String oznElUstNast, Date od,
			Date doDatuma) throws SQLException {
		SimpleResultSet rs = opterecenje(14);
		if (columnsOnly(c)) return rs;
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		for (Object[] h : odrzaniSati(c, null, sifPred, rbrIzvedba, rbrKompIzvPred, sifVU, akGodina, rbrElUstNast,
				oznElUstNast, od, doDatuma)) {
			BigDecimal[] w = tezine(c, sifVU, (String) h[0], akGodina);
			Object[] r = new Object[15];
			r[0] = h[0];
			for (int k = 1; k <= 6; k++) r[k] = h[k];
			r[7] = w[1];
			r[8] = w[2];
			for (int k = 0; k < 2; k++) {
				BigDecimal orig = ((BigDecimal) h[2 + 3 * k]).multiply(w[1]), repet = ((BigDecimal) h[3 + 3 * k]).multiply(w[2]);
				r[9 + 3 * k] = orig.add(repet);
				r[10 + 3 * k] = orig;
				r[11 + 3 * k] = repet;
			}
			rows.add(r);
		}
		for (Object[] r : rows) rs.addRow(r);
		if (!rows.isEmpty()) {
			Object[] total = ukupno(rows, 14);
			total[7] = null;
			total[8] = null;
			rs.addRow(total);
		}
		return rs;
	}

	/**
	 * getRealiziranoOpterecenjeNastavnikPredmetRS: the working hours of the lessons a teacher held for a course
	 * component by kind of teaching: the original and repeated hours in the semester and in the period, and the
	 * same weighted (vrNastAkGodVU); a last row without a kind holds the totals. The second argument is not used.
	 */
	public static ResultSet getRealiziranoOpterecenjeNastavnikPredmetRS(Connection c, String oznOsoba, String jeIzvodjac,
			String sifPred, String rbrIzvedba, String rbrKompIzvPred, String sifVU, String akGodina, String rbrElUstNast,
			String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = opterecenje(8);
		if (columnsOnly(c)) return rs;
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		for (Object[] h : odrzaniSati(c, oznOsoba, sifPred, rbrIzvedba, rbrKompIzvPred, sifVU, akGodina, rbrElUstNast,
				oznElUstNast, od, doDatuma)) {
			BigDecimal[] w = tezine(c, sifVU, (String) h[0], akGodina);
			rows.add(new Object[] {h[0], h[2], h[3], h[5], h[6], ((BigDecimal) h[2]).multiply(w[1]),
					((BigDecimal) h[3]).multiply(w[2]), ((BigDecimal) h[5]).multiply(w[1]), ((BigDecimal) h[6]).multiply(w[2])});
		}
		for (Object[] r : rows) rs.addRow(r);
		if (!rows.isEmpty()) rs.addRow(ukupno(rows, 8));
		return rs;
	}

	/**
	 * getNastavniciPredmet: the teachers of a course component in a semester of an academic year: its
	 * lecturers (izvodjac, 1) and the other persons who held its lessons (odrzanaNastavaOsoba, 0), each
	 * as "surname name (code), holder number"
	 */
	public static ResultSet getNastavniciPredmet(Connection c, String sifPred, String rbrIzvedba, String rbrKompIzvPred,
			String sifVU, String akGodina, String rbrElUstNast, String oznElUstNast) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT n.oznOsoba, TRIM(COALESCE(TRIM(s.prezOsoba) || ' ', '') "
				+ "|| COALESCE(TRIM(s.imeOsoba), '')) || ' (' || TRIM(n.oznOsoba) || ')' "
				+ "|| CASE WHEN n.rbrNositelj IS NULL THEN '' ELSE ', ' || n.rbrNositelj END, CAST(n.jeIzvodjac AS SMALLINT) FROM ("
				+ "SELECT oznOsoba, MIN(rbrNositelj) rbrNositelj, 1 jeIzvodjac FROM izvodjac WHERE sifPred = ? AND rbrIzvedba = ? "
				+ "AND rbrKompIzvPred = ? AND akGodina = ? AND rbrElUstNast = ? GROUP BY oznOsoba "
				+ "UNION SELECT DISTINCT n.oznOsobaOdrzalaNastavu, NULL, 0 FROM odrzanaNastavaOsoba n "
				+ "JOIN odrzanaNastava o ON o.sifOdrzanaNastava = n.sifOdrzanaNastava "
				+ "JOIN odrzanaNastavaPred p ON p.sifOdrzanaNastava = o.sifOdrzanaNastava AND p.sifPred = ? AND p.rbrIzvedba = ? "
				+ "AND p.rbrKompIzvPred = ? WHERE o.sifVU = ? AND o.akGodinaIzvKom = ? AND o.rbrElUstNast = ? AND o.oznElUstNast = ? "
				+ "AND n.oznOsobaOdrzalaNastavu NOT IN (SELECT oznOsoba FROM izvodjac WHERE sifPred = ? AND rbrIzvedba = ? "
				+ "AND rbrKompIzvPred = ? AND akGodina = ? AND rbrElUstNast = ?)) n "
				+ "LEFT JOIN osoba s ON s.oznOsoba = n.oznOsoba ORDER BY n.jeIzvodjac DESC, n.rbrNositelj, 2");
		String[] values = {sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, sifPred, rbrIzvedba, rbrKompIzvPred,
				sifVU, akGodina, rbrElUstNast, oznElUstNast, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast};
		for (int i = 0; i < values.length; i++) ps.setString(i + 1, values[i]);
		return ps.executeQuery();
	}

	/**
	 * getInfoZaOpterVrNastKIP: the plan of a course component by kind of teaching: its hours (optKompIzvPred),
	 * the number of its teaching groups in the semester (grupaZaNastPred), and the institution's norm group, norm
	 * hours of an hour and weights of original and repeated teaching in that year (vrNastAkGodVU, the latest
	 * from akGodinaOd on)
	 */
	public static ResultSet getInfoZaOpterVrNastKIP(Connection c, String sifPred, String rbrIzvedba, String rbrKompIzvPred,
			String sifVU, String akGodina, String rbrElUstNast) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT o.oznVrNast, CAST(o.satiUkupno AS SMALLINT), "
				+ "CAST((SELECT COUNT(*) FROM grupaZaNastPred g WHERE g.sifVU = ? AND g.sifPred = o.sifPred "
				+ "AND g.rbrIzvedba = o.rbrIzvedba AND g.rbrKompIzvPred = o.rbrKompIzvPred AND g.akGodina = ? "
				+ "AND g.rbrElUstNast = ? AND g.oznVrNast = o.oznVrNast) AS SMALLINT), w.norNasGrupa, w.normaSat, "
				+ "w.ponderOrigNast, w.ponderRepetNast FROM optKompIzvPred o LEFT JOIN vrNastAkGodVU w ON w.sifVU = ? "
				+ "AND w.oznVrNast = o.oznVrNast AND w.akGodinaOd = (SELECT MAX(x.akGodinaOd) FROM vrNastAkGodVU x "
				+ "WHERE x.sifVU = w.sifVU AND x.oznVrNast = w.oznVrNast AND x.akGodinaOd <= ?) "
				+ "LEFT JOIN vrNastVU v ON v.sifVU = ? AND v.oznVrNast = o.oznVrNast "
				+ "WHERE o.sifPred = ? AND o.rbrIzvedba = ? AND o.rbrKompIzvPred = ? ORDER BY v.rbrVrNast, o.oznVrNast");
		String[] values = {sifVU, akGodina, rbrElUstNast, sifVU, akGodina, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred};
		for (int i = 0; i < values.length; i++) ps.setString(i + 1, values[i]);
		return ps.executeQuery();
	}

	/**
	 * getDjelatniciOrgJed: the persons who held lessons (odrzanaNastavaOsoba) of the courses of a narrowest
	 * unit (pred) at the institution in a semester of an academic year, each with "surname name"
	 */
	public static ResultSet getDjelatniciOrgJed(Connection c, String sifNajuzaOrgJed, String sifVU, String akGodina,
			String rbrElUstNast, String oznElUstNast) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT DISTINCT n.oznOsobaOdrzalaNastavu, "
				+ "TRIM(COALESCE(TRIM(s.prezOsoba) || ' ', '') || COALESCE(TRIM(s.imeOsoba), '')) "
				+ "FROM odrzanaNastavaOsoba n JOIN odrzanaNastava o ON o.sifOdrzanaNastava = n.sifOdrzanaNastava "
				+ "LEFT JOIN osoba s ON s.oznOsoba = n.oznOsobaOdrzalaNastavu "
				+ "WHERE o.sifVU = ? AND o.akGodinaIzvKom = ? AND o.rbrElUstNast = ? AND o.oznElUstNast = ? "
				+ "AND EXISTS (SELECT 1 FROM odrzanaNastavaPred p JOIN pred x ON x.sifPred = p.sifPred "
				+ "WHERE p.sifOdrzanaNastava = o.sifOdrzanaNastava AND x.sifNajUzaOrgJed = ?) ORDER BY 2, 1");
		String[] values = {sifVU, akGodina, rbrElUstNast, oznElUstNast, sifNajuzaOrgJed};
		for (int i = 0; i < values.length; i++) ps.setString(i + 1, values[i]);
		return ps.executeQuery();
	}

	/**
	 * The norm hours of the lessons of a unit's courses (of a teacher's, or of all), by kind of teaching: the
	 * hours and norm hours in the semester, then in the period; a last row without a kind holds the totals
	 */
	private static ResultSet normaSatiOrgJed(Connection c, String oznOsoba, String sifNajuzaOrgJed, String sifVU,
			String akGodina, String rbrElUstNast, String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = opterecenje(4);
		if (columnsOnly(c)) return rs;
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		for (Object[] h : odrzaniSati(c, oznOsoba, sifNajuzaOrgJed, null, null, null, sifVU, akGodina, rbrElUstNast,
				oznElUstNast, od, doDatuma)) {
			BigDecimal norma = tezine(c, sifVU, (String) h[0], akGodina)[0];
			rows.add(new Object[] {h[0], h[1], ((BigDecimal) h[1]).multiply(norma), h[4], ((BigDecimal) h[4]).multiply(norma)});
		}
		for (Object[] r : rows) rs.addRow(r);
		if (!rows.isEmpty()) rs.addRow(ukupno(rows, 4));
		return rs;
	}

	/**
	 * The working hours of the lessons of a unit's courses (of a teacher's, or of all), by kind of teaching:
	 * the original and repeated hours and the same weighted (vrNastAkGodVU) in the semester, then in the
	 * period; a last row without a kind holds the totals
	 */
	private static ResultSet radniSatiOrgJed(Connection c, String oznOsoba, String sifNajuzaOrgJed, String sifVU,
			String akGodina, String rbrElUstNast, String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = opterecenje(8);
		if (columnsOnly(c)) return rs;
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		for (Object[] h : odrzaniSati(c, oznOsoba, sifNajuzaOrgJed, null, null, null, sifVU, akGodina, rbrElUstNast,
				oznElUstNast, od, doDatuma)) {
			BigDecimal[] w = tezine(c, sifVU, (String) h[0], akGodina);
			rows.add(new Object[] {h[0], h[2], h[3], ((BigDecimal) h[2]).multiply(w[1]), ((BigDecimal) h[3]).multiply(w[2]),
					h[5], h[6], ((BigDecimal) h[5]).multiply(w[1]), ((BigDecimal) h[6]).multiply(w[2])});
		}
		for (Object[] r : rows) rs.addRow(r);
		if (!rows.isEmpty()) rs.addRow(ukupno(rows, 8));
		return rs;
	}

	/** getUkupnoRealOptPoVrNastDjelatnikaOrgJed: the norm hours of a teacher's lessons of a unit's courses (normaSatiOrgJed) */
	public static ResultSet getUkupnoRealOptPoVrNastDjelatnikaOrgJed(Connection c, String oznOsoba, String sifNajuzaOrgJed,
			String sifVU, String akGodina, String rbrElUstNast, String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		return normaSatiOrgJed(c, oznOsoba, sifNajuzaOrgJed, sifVU, akGodina, rbrElUstNast, oznElUstNast, od, doDatuma);
	}

	/** getUkupnoRealOptPoVrNastSvihDjelatnikaOrgJed: the norm hours of all lessons of a unit's courses (normaSatiOrgJed) */
	public static ResultSet getUkupnoRealOptPoVrNastSvihDjelatnikaOrgJed(Connection c, String sifNajuzaOrgJed, String sifVU,
			String akGodina, String rbrElUstNast, String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		return normaSatiOrgJed(c, null, sifNajuzaOrgJed, sifVU, akGodina, rbrElUstNast, oznElUstNast, od, doDatuma);
	}

	/** getUkupnoRealOptPoVrNastDjelatnikaOrgJedRS: the working hours of a teacher's lessons of a unit's courses (radniSatiOrgJed) */
	public static ResultSet getUkupnoRealOptPoVrNastDjelatnikaOrgJedRS(Connection c, String oznOsoba, String sifNajuzaOrgJed,
			String sifVU, String akGodina, String rbrElUstNast, String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		return radniSatiOrgJed(c, oznOsoba, sifNajuzaOrgJed, sifVU, akGodina, rbrElUstNast, oznElUstNast, od, doDatuma);
	}

	/** getUkupnoRealOptPoVrNastSvihDjelatnikaOrgJedRS: the working hours of all lessons of a unit's courses (radniSatiOrgJed) */
	public static ResultSet getUkupnoRealOptPoVrNastSvihDjelatnikaOrgJedRS(Connection c, String sifNajuzaOrgJed, String sifVU,
			String akGodina, String rbrElUstNast, String oznElUstNast, Date od, Date doDatuma) throws SQLException {
		return radniSatiOrgJed(c, null, sifNajuzaOrgJed, sifVU, akGodina, rbrElUstNast, oznElUstNast, od, doDatuma);
	}

	/**
	 * The lessons a teacher held (odrzanaNastavaOsoba) at the institution in an academic year between two
	 * days, by the columns named first: {those columns..., original hours (origNastava O), repeated hours
	 * (R), number of lessons, number of their students (odrzanaNastavaStud)}
	 */
	private static List<Object[]> satiIzvodjaca(Connection c, String grupa, int n, String sifVU, String oznOsoba,
			String akGodina, Date od, Date doDatuma) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT " + grupa + ", "
				+ "SUM(CASE WHEN o.origNastava = 'R' THEN 0 ELSE o.trajanjeNastave END), "
				+ "SUM(CASE WHEN o.origNastava = 'R' THEN o.trajanjeNastave ELSE 0 END), COUNT(DISTINCT o.sifOdrzanaNastava), "
				+ "(SELECT COUNT(DISTINCT s.JMBAG) FROM odrzanaNastavaStud s WHERE s.sifOdrzanaNastava IN "
				+ "(SELECT x.sifOdrzanaNastava FROM odrzanaNastava x JOIN odrzanaNastavaOsoba y ON y.sifOdrzanaNastava = x.sifOdrzanaNastava "
				+ "WHERE x.sifVU = ? AND x.akGodinaIzvKom = ? AND TRIM(y.oznOsobaOdrzalaNastavu) = TRIM(?))) "
				+ "FROM odrzanaNastava o JOIN odrzanaNastavaOsoba n ON n.sifOdrzanaNastava = o.sifOdrzanaNastava "
				+ "JOIN odrzanaNastavaPred p ON p.sifOdrzanaNastava = o.sifOdrzanaNastava "
				+ "WHERE o.sifVU = ? AND o.akGodinaIzvKom = ? AND TRIM(n.oznOsobaOdrzalaNastavu) = TRIM(?) "
				+ "AND CAST(o.vrijemeOdrzavanja AS DATE) BETWEEN COALESCE(?, DATE '0001-01-01') AND COALESCE(?, DATE '9999-12-31') "
				+ "GROUP BY " + grupa + " ORDER BY " + grupa);
		ps.setString(1, sifVU);
		ps.setString(2, akGodina);
		ps.setString(3, oznOsoba);
		ps.setString(4, sifVU);
		ps.setString(5, akGodina);
		ps.setString(6, oznOsoba);
		ps.setDate(7, od);
		ps.setDate(8, doDatuma);
		ResultSet rs = ps.executeQuery();
		List<Object[]> rows = new java.util.ArrayList<Object[]>();
		while (rs.next()) {
			Object[] row = new Object[n + 4];
			for (int k = 0; k < n + 4; k++) row[k] = rs.getObject(k + 1);
			rows.add(row);
		}
		ps.close();
		return rows;
	}

	/** the academic year from which the weights of a kind of teaching hold (vrNastAkGodVU, as tezine), or NULL */
	private static Object tezineOd(Connection c, String sifVU, String oznVrNast, String akGodina) throws SQLException {
		String od = kept(c, "SELECT MAX(akGodinaOd) FROM vrNastAkGodVU WHERE sifVU = ? AND oznVrNast = ? AND akGodinaOd <= ?",
				sifVU, oznVrNast, akGodina);
		return od == null ? null : Integer.valueOf(od);
	}

	/**
	 * getRealiziranaNastavaIzvodjac: the lessons a teacher held at the institution in an academic year between
	 * two days, by course and kind of teaching: the original, repeated and all hours, all the hours of those
	 * lessons by any teacher and the teacher's share of them in per cent, the working hours weighted by the
	 * weights of original and repeated teaching, the norm hours of an hour and in all (vrNastAkGodVU, each 1
	 * where none is set), the institution and year the weights are set for, the number of lessons and of
	 * their students
	 */
	public static ResultSet getRealiziranaNastavaIzvodjac(Connection c, String sifVU, String oznOsoba, String akGodina,
			Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifPred", Types.INTEGER, 10, 0);
		rs.addColumn("oznVrNast", Types.CHAR, 3, 0);
		for (String col : new String[] {"kontaktSatiO", "kontaktSatiR", "kontaktSati", "kontaktSatiUkSviIzv", "udioKontaktSati",
				"radniSatiO", "radniSatiR", "radniSatiUk", "ponderOrigNast", "ponderRepetNast", "normaSat", "normaSatiUk"}) {
			rs.addColumn(col, Types.DECIMAL, 10, 3);
		}
		rs.addColumn("sifVUParam", Types.INTEGER, 10, 0);
		rs.addColumn("akGodinaOdParam", Types.SMALLINT, 5, 0);
		rs.addColumn("brojTermin", Types.SMALLINT, 5, 0);
		rs.addColumn("brojStud", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		for (Object[] h : satiIzvodjaca(c, "p.sifPred, o.oznVrNast", 2, sifVU, oznOsoba, akGodina, od, doDatuma)) {
			String oznVrNast = ((String) h[1]).trim();
			BigDecimal[] w = tezine(c, sifVU, oznVrNast, akGodina);
			BigDecimal orig = (BigDecimal) h[2], repet = (BigDecimal) h[3], sati = orig.add(repet);
			PreparedStatement ps = c.prepareStatement("SELECT COALESCE(SUM(o.trajanjeNastave), 0) FROM odrzanaNastava o "
					+ "WHERE o.sifVU = ? AND o.akGodinaIzvKom = ? AND o.oznVrNast = ? AND CAST(o.vrijemeOdrzavanja AS DATE) "
					+ "BETWEEN COALESCE(?, DATE '0001-01-01') AND COALESCE(?, DATE '9999-12-31') AND EXISTS (SELECT 1 FROM "
					+ "odrzanaNastavaPred p WHERE p.sifOdrzanaNastava = o.sifOdrzanaNastava AND p.sifPred = ?)");
			ps.setString(1, sifVU);
			ps.setString(2, akGodina);
			ps.setString(3, oznVrNast);
			ps.setDate(4, od);
			ps.setDate(5, doDatuma);
			ps.setObject(6, h[0]);
			ResultSet svi = ps.executeQuery();
			svi.next();
			BigDecimal ukupno = svi.getBigDecimal(1);
			ps.close();
			BigDecimal radniO = orig.multiply(w[1]), radniR = repet.multiply(w[2]);
			rs.addRow(h[0], oznVrNast, orig, repet, sati, ukupno, ukupno.signum() == 0 ? null
					: sati.multiply(new BigDecimal(100)).divide(ukupno, 2, java.math.RoundingMode.HALF_UP), radniO, radniR,
					radniO.add(radniR), w[1], w[2], w[0], sati.multiply(w[0]), Integer.valueOf(sifVU),
					tezineOd(c, sifVU, oznVrNast, akGodina), h[4], h[5]);
		}
		return rs;
	}

	/**
	 * getRealiziranaNastavaIzvodjacZbirno: the lessons a teacher held at the institution in an academic year
	 * between two days, by kind of teaching and original (O) or repeated (R): the weight of that teaching, the
	 * hours, the working hours, the norm hours of an hour and in all (vrNastAkGodVU, each 1 where none is set),
	 * the institution and year the weights are set for
	 */
	public static ResultSet getRealiziranaNastavaIzvodjacZbirno(Connection c, String sifVU, String oznOsoba, String akGodina,
			Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("oznVrNast", Types.CHAR, 3, 0);
		rs.addColumn("oznOrigNast", Types.CHAR, 1, 0);
		for (String col : new String[] {"ponder", "kontaktSatiUk", "radniSatiUk", "normaSat", "normaSatiUk"}) {
			rs.addColumn(col, Types.DECIMAL, 10, 3);
		}
		rs.addColumn("sifVUParam", Types.INTEGER, 10, 0);
		rs.addColumn("akGodinaOdParam", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		for (Object[] h : satiIzvodjaca(c, "o.oznVrNast", 1, sifVU, oznOsoba, akGodina, od, doDatuma)) {
			String oznVrNast = ((String) h[0]).trim();
			BigDecimal[] w = tezine(c, sifVU, oznVrNast, akGodina);
			for (int k = 0; k < 2; k++) {
				BigDecimal sati = (BigDecimal) h[1 + k];
				if (sati.signum() == 0) continue;
				rs.addRow(oznVrNast, k == 0 ? "O" : "R", w[1 + k], sati, sati.multiply(w[1 + k]), w[0], sati.multiply(w[0]),
						Integer.valueOf(sifVU), tezineOd(c, sifVU, oznVrNast, akGodina));
			}
		}
		return rs;
	}

	// ------------------------------------------------------------------ logins of persons (AAI)

	/**
	 * srediLoginVUZaOsobu: the person's login at the institution: the person's login (osoba.login_name), a
	 * user of that name (_sysuser, sysusers, as the stand-in registers a login) and the login's permission
	 * at the institution from today on (rtOrgJed), for the person
	 */
	public static void srediLoginVUZaOsobu(Connection c, String oznOsoba, String login, String sifVU) throws SQLException {
		srediSveZaOsobu(c, oznOsoba, login, sifVU);
		update(c, "INSERT INTO _sysuser (login_name, description, rolename) SELECT ?, ?, ? "
				+ "WHERE NOT EXISTS (SELECT 1 FROM _sysuser WHERE login_name = ?)", login, login, ROLE, login);
		update(c, "INSERT INTO sysusers (username, usertype, priority) SELECT ?, 'C', 5 "
				+ "WHERE NOT EXISTS (SELECT 1 FROM sysusers WHERE username = ?)", login, login);
		update(c, "MERGE INTO rtOrgJed (login_name, sifOrgJed, defLogin_name, oznOsoba, datumLoginOd, datumLoginDo) "
				+ "KEY (login_name, sifOrgJed) VALUES (?, ?, ?, ?, CURRENT_DATE, NULL)", login, sifVU, login, oznOsoba);
	}

	/**
	 * createInternalUser: an AAI login becomes a user of the database as the stand-in registers a login on
	 * its first sign-in (register); the persons' AAI screens show it as using AAI (rtOrgJedOmoguciAAI)
	 */
	public static void createInternalUser(Connection c, String login) throws SQLException {
		register(c, login.trim());
	}

	// ------------------------------------------------------------------ programme contracts

	/**
	 * insertFinancijePPUTemp: the contract sums of an institution's academic year into the session's list
	 * _financijePPUTemp: for each funding basis (temeljFinStudij) of the students' participation computed
	 * under the programme contracts (izracunPartStudAkGodPPU), the number of students and the sum of their
	 * participation, in kuna and in euro (the year's currency, getOznValutaAkGodina, converted at the fixed rate)
	 */
	public static void insertFinancijePPUTemp(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT i.sifTemeljFin, SUBSTRING(t.opisTemeljFin, 1, 65), "
				+ "COUNT(DISTINCT i.JMBAG), COALESCE(SUM(i.iznosParticipacije), 0) FROM izracunPartStudAkGodPPU i "
				+ "LEFT JOIN temeljFinStudij t ON t.sifTemeljFin = i.sifTemeljFin WHERE i.sifVU = ? AND i.akGodina = ? "
				+ "GROUP BY i.sifTemeljFin, t.opisTemeljFin ORDER BY i.sifTemeljFin");
		ps.setObject(1, sifVU);
		ps.setObject(2, akGodina);
		ResultSet rs = ps.executeQuery();
		String valuta = getOznValutaAkGodina(akGodina);
		PreparedStatement insert = c.prepareStatement("INSERT INTO _financijePPUTemp VALUES (?, ?, ?, ?, ?, ?, ?)");
		while (rs.next()) {
			BigDecimal iznos = rs.getBigDecimal(4);
			insert.setObject(1, sifVU);
			insert.setObject(2, akGodina);
			insert.setInt(3, rs.getInt(1));
			insert.setString(4, rs.getString(2));
			insert.setInt(5, rs.getInt(3));
			insert.setBigDecimal(6, getIznosUValuti(iznos, valuta, "kn"));
			insert.setBigDecimal(7, getIznosUValuti(iznos, valuta, "eur"));
			insert.execute();
		}
		insert.close();
		ps.close();
	}

	// ------------------------------------------------------------------ postgraduate end of studies

	/**
	 * getNaslovTema: the title of a student's thesis topic at the institution (pdsTemaNaslov.naslovTema),
	 * in the language the work is written in (pdsTema.oznJezikRad), else in the first language it has one;
	 * null without a title
	 */
	public static String getNaslovTema(Connection c, String jmbag, String sifPDSTema, String sifVU) throws SQLException {
		return kept(c, "SELECT n.naslovTema FROM pdsTemaNaslov n LEFT JOIN pdsTema t ON t.JMBAG = n.JMBAG "
				+ "AND t.sifPDSTema = n.sifPDSTema AND t.sifVU = n.sifVU AND t.oznJezikRad = n.oznJezik "
				+ "WHERE n.JMBAG = ? AND n.sifPDSTema = ? AND n.sifVU = ? ORDER BY t.oznJezikRad NULLS LAST, n.oznJezik",
				jmbag, sifPDSTema, sifVU);
	}

	// ------------------------------------------------------------------ exam menus: locking and unlocking periods

	/**
	 * mozeMijenjatiPred: 1 when the login may change the course's exams, which here is when the course
	 * belongs to an institution the login works for (rtOrgJed), else 0
	 */
	public static int mozeMijenjatiPred(Connection c, Integer sifPred) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM rtOrgJed WHERE login_name = @login AND sifOrgJed IN ("
				+ "SELECT sifVU FROM pred WHERE sifPred = ?)");
		ps.setObject(1, sifPred);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int moze = rs.getInt(1) > 0 ? 1 : 0;
		ps.close();
		return moze;
	}

	/** zakljucajRok: locks the exam period (rok.oznZakljuc D) */
	public static void zakljucajRok(Connection c, String sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		if (columnsOnly(c)) return;
		PreparedStatement ps = c.prepareStatement("UPDATE rok SET oznZakljuc = 'D' WHERE sifPred = ? AND datumRok = ? AND oznVrstaRok = ?");
		ps.setString(1, sifPred);
		ps.setDate(2, datumRok);
		ps.setString(3, oznVrstaRok);
		ps.executeUpdate();
		ps.close();
	}

	/** _3zakljucRokGlava: the lock of the locking screen's head, its exam period (rok); answers how many rows carry the key */
	public static int _3zakljucRokGlava(Connection c, String sifPred, Date datumRok) throws SQLException {
		return _3ispitGlava(c, sifPred, datumRok);
	}

	/** getDefLoginUser: the user who connected, whose login the session works as (rtOrgJed.defLogin_name) */
	public static ResultSet getDefLoginUser(Connection c) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("login_name", Types.CHAR, 32, 0);
		if (columnsOnly(c)) return rs;
		rs.addRow(value(c, "SELECT COALESCE(MAX(defLogin_name), @ifx_user) FROM rtOrgJed WHERE login_name = @login"));
		return rs;
	}

	/** _3oslobDioIspitGlava: the lock of the exemptions' head, its course (pred); answers how many rows carry the key */
	public static int _3oslobDioIspitGlava(Connection c, Integer akGodina, Integer sifPred) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM pred WHERE sifPred = ?", sifPred);
	}

	/**
	 * _3zabranaIzlPredGlava: the lock of the head of the students without the right to sit, its course's
	 * component (kompIzvPred); answers how many rows carry the key
	 */
	public static int _3zabranaIzlPredGlava(Connection c, Integer rbrElUAkGod, Integer sifPred, Integer rbrIzvedba, Integer akGodina,
			Integer rbrKompIzvPred, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM kompIzvPred WHERE sifPred = ? AND rbrIzvedba = ? AND rbrKompIzvPred = ?", sifPred,
				rbrIzvedba, rbrKompIzvPred);
	}

	/** maxRbrKompIzvPred: the last component of the course's delivery (kompIzvPred) */
	public static ResultSet maxRbrKompIzvPred(Connection c, Integer sifPred, Integer rbrIzvedba) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MAX(rbrKompIzvPred) FROM kompIzvPred WHERE sifPred = ? AND rbrIzvedba = ?");
		ps.setObject(1, sifPred);
		ps.setObject(2, rbrIzvedba);
		return ps.executeQuery();
	}

	/** getMinAkGodPred: the first academic year in which students enrolled the course (upPred, upisGodine); NULL without one */
	public static Integer getMinAkGodPred(Connection c, Integer sifPred) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MIN(u.akGodina) FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod WHERE p.sifPred = ?");
		ps.setObject(1, sifPred);
		ResultSet rs = ps.executeQuery();
		rs.next();
		Integer akGodina = (Integer) rs.getObject(1, Integer.class);
		ps.close();
		return akGodina;
	}

	private static int count(Connection c, String sql, Object... values) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		ResultSet rs = ps.executeQuery();
		rs.next();
		int count = rs.getInt(1);
		ps.close();
		return count;
	}

	/**
	 * The server's unlock of an exam period: a row entered into otkljucRok (rbrOtkljucRok, sifPred,
	 * datumRok, oznVrstaRok, ...) unlocks that period (rok.oznZakljuc N); an AFTER INSERT trigger of
	 * otkljucRok (schema.sql)
	 */
	public static final class OtkljucajRok implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			PreparedStatement ps = conn.prepareStatement("UPDATE rok SET oznZakljuc = 'N' WHERE sifPred = ? AND datumRok = ?");
			ps.setObject(1, newRow[1]);
			ps.setObject(2, newRow[2]);
			ps.executeUpdate();
			ps.close();
		}
	}

	// ------------------------------------------------------------------ heads that their forms never write

	/**
	 * napraviPredlozakZaRatu: the template of an institution's tuition in a year, its instalments 1 to
	 * brojRata (predlozakEvidSkolarina), which the head of the template (a view) shows
	 */
	public static void napraviPredlozakZaRatu(Connection c, Integer sifVU, Integer akGodina, Integer brojRata) throws SQLException {
		if (columnsOnly(c)) return;
		PreparedStatement ps = c.prepareStatement("INSERT INTO predlozakEvidSkolarina (akGodina, rbrRate, sifVU, brojRata) VALUES (?, ?, ?, ?)");
		for (int rbrRate = 1; rbrRate <= brojRata; rbrRate++) {
			ps.setObject(1, akGodina);
			ps.setObject(2, rbrRate);
			ps.setObject(3, sifVU);
			ps.setObject(4, brojRata);
			ps.executeUpdate();
		}
		ps.close();
	}

	/** _3cPOsobaUstFunkcijaGlava: the lock of a person's functions' head, the person (osoba) and the unit (orgJed) */
	public static int _3cPOsobaUstFunkcijaGlava(Connection c, String oznOsoba, Integer sifOrgJed) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM osoba o, orgJed j WHERE o.oznOsoba = ? AND j.sifOrgJed = ?", oznOsoba, sifOrgJed);
	}

	/** _3diplSmjerGlava: the lock of the head of the rules for choosing a mentor, the study (smjer) */
	public static int _3diplSmjerGlava(Connection c, Integer akGodina, Integer sifSmjer, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM smjer WHERE sifSmjer = ? AND sifVU = ?", sifSmjer, sifVU);
	}

	/** _3studStuDomGlava: the lock of the head of the students in a dormitory, the dormitory (orgJed) */
	public static int _3studStuDomGlava(Connection c, Integer sifVU, Integer sifUstanova, Integer akGodina) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM orgJed WHERE sifOrgJed = ?", sifUstanova);
	}

	/** _3studStipendGlava: the lock of the scholarships' head, the provider (orgJed) and the kind (vrStipendija) */
	public static int _3studStipendGlava(Connection c, Integer sifVU, Integer sifUstanova, Integer sifStipenditor, Integer sifVrStipendija,
			Integer akGodina) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM orgJed o, vrStipendija v WHERE o.sifOrgJed = ? AND v.sifVrStipendija = ?", sifStipenditor,
				sifVrStipendija);
	}

	// ------------------------------------------------------------------ heads of the study and teaching screens

	/** _3djelatDozvSmjerGlava: the lock of the head of the permissions for a study element, its study element (smjer) */
	public static int _3djelatDozvSmjerGlava(Connection c, Integer sifSmjer, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM smjer WHERE sifSmjer = ? AND sifVU = ?", sifSmjer, sifVU);
	}

	/** _3studMentorGlava: the lock of the head of a student's mentors, the student at the institution (studVU) and the study element (smjer) */
	public static int _3studMentorGlava(Connection c, String JMBAG, Integer sifVU, Integer sifSmjer) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studVU v JOIN smjer s ON s.sifVU = v.sifVU WHERE v.JMBAG = ? AND v.sifVU = ? AND s.sifSmjer = ?",
				JMBAG, sifVU, sifSmjer);
	}

	/** _3kategorijaObvezeStudentaGlava: the lock of the head of a student's activities, the student's study (studStudijVU) */
	public static int _3kategorijaObvezeStudentaGlava(Connection c, String JMBAG, String paralelniStudij, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studStudijVU WHERE JMBAG = ? AND paralelniStudij = ? AND sifVU = ?", JMBAG, paralelniStudij, sifVU);
	}

	/** _3upPredZaNPObvezuGlava: the lock of the head of the courses recognised for other obligations, the student's study (studStudijVU) */
	public static int _3upPredZaNPObvezuGlava(Connection c, Integer sifVU, String JMBAG, String paralelniStudij, Integer sifSmjer)
			throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studStudijVU WHERE sifVU = ? AND JMBAG = ? AND paralelniStudij = ?", sifVU, JMBAG, paralelniStudij);
	}

	// ------------------------------------------------------------------ heads of the calendar, prerequisites, quotas, outcomes, groups, topic proposals and meal rights

	/** _3danGeneralnoGlava: the lock of the academic calendar's head, its unit (orgJed); answers how many rows carry the key */
	public static int _3danGeneralnoGlava(Connection c, Integer akGodina, Integer sifOrgJed) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM orgJed WHERE sifOrgJed = ?", sifOrgJed);
	}

	/** _3uvjetPredGlava: the lock of the prerequisites' head, its course (pred); answers how many rows carry the key */
	public static int _3uvjetPredGlava(Connection c, Integer sifPredAkc, String oznAkcija) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM pred WHERE sifPred = ?", sifPredAkc);
	}

	/**
	 * _3grupaZaNastPredGlava: the lock of the teaching groups' head, its course component delivered in the
	 * semester (kompIzvPredAkGod); answers how many rows carry the key
	 */
	public static int _3grupaZaNastPredGlava(Connection c, Integer sifVU, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodina, Integer rbrElUstNast) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM kompIzvPredAkGod WHERE sifPred = ? AND rbrIzvedba = ? AND rbrKompIzvPred = ? AND akGodina = ?"
				+ " AND rbrElUstNast = ?", sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast);
	}

	/**
	 * kompPredUAkGodISem: how many deliveries of the course component there are in the year's semester
	 * (kompIzvPredAkGod), which a new head of the teaching groups must have
	 */
	public static ResultSet kompPredUAkGodISem(Connection c, Integer sifVU, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodina, Integer rbrElUstNast) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT CAST(COUNT(*) AS SMALLINT) FROM kompIzvPredAkGod WHERE sifPred = ? AND rbrIzvedba = ?"
				+ " AND rbrKompIzvPred = ? AND akGodina = ? AND rbrElUstNast = ?");
		ps.setObject(1, sifPred);
		ps.setObject(2, rbrIzvedba);
		ps.setObject(3, rbrKompIzvPred);
		ps.setObject(4, akGodina);
		ps.setObject(5, rbrElUstNast);
		return ps.executeQuery();
	}

	/** _3predGrupaIzbGrupaGlava: the lock of the elective quotas' head, its institution (orgJed); answers how many rows carry the key */
	public static int _3predGrupaIzbGrupaGlava(Connection c, Integer akGodina, String oznElUstNast, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM orgJed WHERE sifOrgJed = ?", sifVU);
	}

	/**
	 * _3studProgUpisnikIshodUcenjaAkGodGlava: the lock of the head of a registered study programme's learning
	 * outcomes, the programme (studProgUpisnik); answers how many rows carry the key
	 */
	public static int _3studProgUpisnikIshodUcenjaAkGodGlava(Connection c, Integer sifStudProgUpisnik, Integer akGodina, Integer sifVU)
			throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studProgUpisnik WHERE sifStudProgUpisnik = ?", sifStudProgUpisnik);
	}

	/** _3prijedlogTemaDiplGlava: the lock of the proposed thesis topics' head, its institution (orgJed); answers how many rows carry the key */
	public static int _3prijedlogTemaDiplGlava(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM orgJed WHERE sifOrgJed = ?", sifVU);
	}

	/** _3posPravoPrehGlava: the lock of the special rights to meals' head, its kind of right (vrPosPravoPreh); answers how many rows carry the key */
	public static int _3posPravoPrehGlava(Connection c, Integer sifVU, Integer akGodina, Integer sifVrPosPravoPreh) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM vrPosPravoPreh WHERE sifVrPosPravoPreh = ?", sifVrPosPravoPreh);
	}

	// ------------------------------------------------------------------ changed tuition records, semesters of a break

	/**
	 * izmjnaEvidSkolarina: a changed tuition record (evidSkolarina) is not written in place: the record
	 * sifTran is cancelled on the date datStorno with the reason komentarStorno, and the changed one is
	 * recorded, not cancelled, under a new number, which it answers
	 */
	public static int izmjnaEvidSkolarina(Connection c, String sifTran, String sifVU, String jmbag, String sifUpGod, String akGodina,
			String nastGodina, String paralelniStudij, String rbrTran, String vrTran, String datTran, String brDokument,
			String sifVrPlacanje, String iznDuguje, String iznPotrazuje, String oznKnjiz, String komentar, String oznStorno,
			String datStorno, String komentarStorno) throws SQLException {
		update(c, "UPDATE evidSkolarina SET oznStorno = 'D', datStorno = ?, komentarStorno = ? WHERE sifTran = ?", datStorno,
				komentarStorno, sifTran);
		update(c, "INSERT INTO evidSkolarina (sifTran, sifVU, JMBAG, sifUpGod, akGodina, nastGodina, paralelniStudij, rbrTran, vrTran, "
				+ "datTran, brDokument, sifVrPlacanje, iznDuguje, iznPotrazuje, oznKnjiz, komentar, oznStorno) "
				+ "VALUES (0, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'N')", sifVU, jmbag, sifUpGod, akGodina, nastGodina,
				paralelniStudij, rbrTran, vrTran, datTran, brDokument, sifVrPlacanje, iznDuguje, iznPotrazuje, oznKnjiz, komentar);
		return Integer.parseInt(value(c, "SELECT @ifx_serial"));
	}

	/**
	 * The server's semesters of a break of study: a break recorded in prekid gets the semesters it
	 * applies to (prekidElUstNast, the break in force): those of the student's enrolment in the break's
	 * academic year (upisGodineRbrElUstNast, IsvuPDS's upisGodineRbrElUstNastPDS) whose days in the
	 * institution's calendar of that year (danRbrUstrojNast, from the first to the last) overlap the
	 * break's dates; a break deleted takes its semesters with it. An AFTER INSERT and DELETE trigger of
	 * prekid (schema.sql)
	 */
	public static final class PrekidSemestri implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			PreparedStatement ps;
			if (newRow == null) {
				ps = conn.prepareStatement("DELETE FROM prekidElUstNast WHERE oznMiruje = ? AND sifRazlogPrekid = ? AND JMBAG = ? "
						+ "AND akGodina = ? AND paralelniStudij = ? AND sifVU = ?");
				for (int i = 0; i < 6; i++) ps.setObject(i + 1, oldRow[i]);
			} else {
				ps = conn.prepareStatement("INSERT INTO prekidElUstNast (oznPrekidVrijedi, JMBAG, akGodina, oznElUstNast, paralelniStudij, "
						+ "rbrElUstNast, sifVU, oznMiruje, sifRazlogPrekid) SELECT DISTINCT 'D', u.JMBAG, u.akGodina, d.oznElUstNast, "
						+ "u.paralelniStudij, d.rbrElUstNast, u.sifVU, ?, ? FROM upisGodine u JOIN (SELECT sifUpGod, oznElUstNast, rbrElUstNast "
						+ "FROM upisGodineRbrElUstNast UNION SELECT sifUpGod, oznElUstNast, rbrElUstNast FROM upisGodineRbrElUstNastPDS "
						+ "WHERE rbrElUstNastUpis IS NOT NULL) s ON s.sifUpGod = u.sifUpGod JOIN (SELECT sifVU, akGodina, oznElUstNast, "
						+ "rbrElUstNast, MIN(datumOd) odDana, MAX(COALESCE(datumDo, datumOd)) doDana FROM danRbrUstrojNast "
						+ "GROUP BY sifVU, akGodina, oznElUstNast, rbrElUstNast) d ON d.sifVU = u.sifVU AND d.akGodina = u.akGodina "
						+ "AND d.oznElUstNast = s.oznElUstNast AND d.rbrElUstNast = s.rbrElUstNast WHERE u.JMBAG = ? AND u.akGodina = ? "
						+ "AND u.paralelniStudij = ? AND u.sifVU = ? AND d.odDana <= COALESCE(CAST(? AS DATE), d.odDana) "
						+ "AND d.doDana >= COALESCE(CAST(? AS DATE), d.doDana)");
				for (int i = 0; i < 6; i++) ps.setObject(i + 1, newRow[i]);
				ps.setObject(7, newRow[8]);
				ps.setObject(8, newRow[9]);
			}
			ps.executeUpdate();
			ps.close();
		}
	}

	// ------------------------------------------------------------------ extra-attempt decisions, thesis choices, enrolment-form counts

	/** genBrojRjesBrojIspit: the next generated number of a decision on extra exam attempts at the institution (rjesBrojIspit) */
	public static int genBrojRjesBrojIspit(Connection c, String sifVU) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(CAST(TRIM(genBrojRjesenje) AS INTEGER)), 0) + 1 FROM rjesBrojIspit "
				+ "WHERE sifVU = ? AND REGEXP_LIKE(TRIM(genBrojRjesenje), '^[0-9]{1,9}$')", sifVU));
	}

	/**
	 * zadnjiUpisSmjeraNaParalelnomStudiju: the student's last year enrolment (upisGodine.sifUpGod) in the study at
	 * the institution that holds the study element (upGodSmjer); NULL without one. The last argument is not used.
	 */
	public static Integer zadnjiUpisSmjeraNaParalelnomStudiju(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String sifSmjer, String oznaka) throws SQLException {
		String sifUpGod = kept(c, "SELECT u.sifUpGod FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? AND g.sifSmjer = ? "
				+ "ORDER BY u.akGodina DESC, u.sifUpGod DESC LIMIT 1", jmbag, sifVU, paralelniStudij, sifSmjer);
		return sifUpGod == null ? null : Integer.valueOf(sifUpGod);
	}

	/**
	 * insertBrojUpisnihListovaTemp: the counts of an institution's academic year into the session's list
	 * _brojUpisnihListovaPPUTemp: its year enrolments (upisGodine) and its students' participation computed under
	 * the programme contracts (izracunPartStudAkGodPPU)
	 */
	public static void insertBrojUpisnihListovaTemp(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		PreparedStatement ps = c.prepareStatement("INSERT INTO _brojUpisnihListovaPPUTemp "
				+ "SELECT CAST(? AS INTEGER), CAST(? AS SMALLINT), 'Broj upisnih listova', COUNT(*) FROM upisGodine WHERE sifVU = ? AND akGodina = ? "
				+ "UNION ALL SELECT CAST(? AS INTEGER), CAST(? AS SMALLINT), 'Broj izra\u010duna', COUNT(*) FROM izracunPartStudAkGodPPU WHERE sifVU = ? AND akGodina = ?");
		for (int i = 0; i < 8; i += 2) {
			ps.setObject(i + 1, sifVU);
			ps.setObject(i + 2, akGodina);
		}
		ps.execute();
		ps.close();
	}

	// ------------------------------------------------------------------ end-of-studies documents: averages, signers and seals, grades

	/**
	 * getSuppProsjOcj: the averages and credits of the supplement's transcript (prijepisOcjenaSupp,
	 * the courses that count towards the qualification): the weighted average's name and value (the
	 * grades weighted by ECTS credits), the credits of all those courses, the plain average's name and
	 * value; only courses that count in the average (ulaziProsjek not N) with a numeric grade are averaged
	 */
	public static ResultSet getSuppProsjOcj(Connection c, String jmbag, String sifVU, String paralelniStudij, String oznJezik)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("nazProsjOcj", Types.VARCHAR, 150, 0);
		rs.addColumn("prosjOcj", Types.DECIMAL, 4, 3);
		rs.addColumn("ukupnoEcts", Types.DECIMAL, 4, 1);
		rs.addColumn("nazSredProsjOcj", Types.VARCHAR, 150, 0);
		rs.addColumn("sredProsjOcj", Types.DECIMAL, 4, 3);
		if (columnsOnly(c)) return rs;
		BigDecimal ects = BigDecimal.ZERO, tezinski = BigDecimal.ZERO, tezine = BigDecimal.ZERO, zbroj = BigDecimal.ZERO;
		int broj = 0;
		ResultSet p = prijepisOcjenaSupp(c, jmbag, sifVU, paralelniStudij, "D");
		while (p.next()) {
			BigDecimal bod = p.getBigDecimal(6) == null ? BigDecimal.ZERO : p.getBigDecimal(6);
			ects = ects.add(bod);
			String ocjena = p.getString(8) == null ? "" : p.getString(8).trim();
			if ("N".equals(p.getString(10)) || !ocjena.matches("\\d+(\\.\\d+)?")) continue;
			BigDecimal o = new BigDecimal(ocjena);
			tezinski = tezinski.add(o.multiply(bod));
			tezine = tezine.add(bod);
			zbroj = zbroj.add(o);
			broj++;
		}
		p.getStatement().close();
		boolean hr = oznJezik == null || oznJezik.trim().equalsIgnoreCase("hr");
		rs.addRow(hr ? "Težinski prosjek ocjena" : "Weighted grade average",
				tezine.signum() == 0 ? null : tezinski.divide(tezine, 3, java.math.RoundingMode.HALF_UP), ects,
				hr ? "Prosjek ocjena" : "Grade average",
				broj == 0 ? null : zbroj.divide(BigDecimal.valueOf(broj), 3, java.math.RoundingMode.HALF_UP));
		return rs;
	}

	/**
	 * getOsobaEVrDokum: who signs (uloga 1) or seals (uloga 2) a kind of end-of-studies document of
	 * the student's completion on a day: the institutions that the parameters of a study element of
	 * the completion name for the kind (paramEVrDokumSmjerOrgJed, the latest valid on the day, with
	 * potpisVrDokum or pecatVrDokum D), each with the persons who hold the duty named there on the day
	 * (obavljaDuznost at that institution): the signers' duties (sifDuznostPotpis, sifDuznostPotpis2)
	 * in the order of rbrPotpis, the seal's duty (sifDuznostPecat) in the order of rbrPecat. Columns:
	 * institution, ordinal (1, 2, ...), duty, person's full name with titles (getOsobaTitula), duty's
	 * name in the language for the person's sex (nazDuznost, in the default language also duznost),
	 * OIB, person, study element and its ordinal among the completion's elements; the last argument is
	 * not used
	 */
	public static ResultSet getOsobaEVrDokum(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifVrDokum,
			String oznJezik, String uloga, String datum, String oznaka) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifOrgJed", Types.INTEGER, 10, 0);
		rs.addColumn("rbr", Types.SMALLINT, 5, 0);
		rs.addColumn("sifDuznost", Types.SMALLINT, 5, 0);
		rs.addColumn("puniNazivOsoba", Types.VARCHAR, 255, 0);
		rs.addColumn("funkcijaOsoba", Types.VARCHAR, 150, 0);
		rs.addColumn("oibOsoba", Types.CHAR, 11, 0);
		rs.addColumn("oznOsoba", Types.CHAR, 5, 0);
		rs.addColumn("sifSmjer", Types.INTEGER, 10, 0);
		rs.addColumn("rbrSmjer", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		Date dan = dan(datum);
		boolean potpis = "1".equals(uloga == null ? null : uloga.trim());
		ResultSet p = query(c, "SELECT p.sifOrgJed, p.sifSmjer, " + (potpis ? "p.sifDuznostPotpis, p.sifDuznostPotpis2" : "p.sifDuznostPecat, 0")
				+ " FROM paramEVrDokumSmjerOrgJed p WHERE p.sifVU = ? AND p.sifVrDokum = ? AND p.sifSmjer IN (" + SMJEROVI_ZAVRSETKA + ") "
				+ "AND " + (potpis ? "p.potpisVrDokum" : "p.pecatVrDokum") + " = 'D' AND COALESCE(p.datumOd, DATE '1900-01-01') = "
				+ "(SELECT MAX(COALESCE(x.datumOd, DATE '1900-01-01')) FROM paramEVrDokumSmjerOrgJed x WHERE x.sifVU = p.sifVU "
				+ "AND x.sifVrDokum = p.sifVrDokum AND x.sifSmjer = p.sifSmjer AND x.sifOrgJed = p.sifOrgJed "
				+ "AND (x.datumOd IS NULL OR x.datumOd <= ?)) ORDER BY p.sifSmjer, " + (potpis ? "p.rbrPotpis" : "p.rbrPecat") + ", p.sifOrgJed",
				sifVU, sifVrDokum, jmbag, sifVU, paralelniStudij, jmbag, sifVU, paralelniStudij, dan);
		List<Object[]> duznosti = new java.util.ArrayList<Object[]>();
		List<Integer> smjerovi = new java.util.ArrayList<Integer>();
		while (p.next()) {
			if (!smjerovi.contains(p.getInt(2))) smjerovi.add(p.getInt(2));
			for (int i = 3; i <= 4; i++) {
				if (p.getInt(i) != 0 && (i == 3 || p.getInt(4) != p.getInt(3))) {
					duznosti.add(new Object[] { p.getInt(1), p.getInt(2), p.getInt(i) });
				}
			}
		}
		p.getStatement().close();
		String defJezik = value(c, "SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D'");
		int rbr = 0;
		for (Object[] d : duznosti) {
			ResultSet o = query(c, "SELECT o.oznOsoba, CASE WHEN o.spol = 'Z' THEN COALESCE(n.nazDuznostZ, n.nazDuznostM) ELSE n.nazDuznostM END, "
					+ "CASE WHEN ? = ? THEN u.nazDuznostM END, NULLIF(TRIM(o.oib), '') FROM obavljaDuznost f JOIN osoba o ON o.oznOsoba = f.oznOsoba "
					+ "JOIN duznost u ON u.sifDuznost = f.sifDuznost LEFT JOIN nazDuznost n ON n.sifDuznost = f.sifDuznost AND n.oznJezik = ? "
					+ "WHERE f.sifDuznost = ? AND f.sifVU = ? AND (f.datumOd IS NULL OR f.datumOd <= ?) AND (f.datumDo IS NULL OR f.datumDo >= ?) "
					+ "ORDER BY o.oznOsoba", oznJezik, defJezik, oznJezik, d[2], d[0], dan, dan);
			while (o.next()) {
				String funkcija = o.getString(2) != null ? o.getString(2) : o.getString(3);
				rs.addRow(d[0], ++rbr, d[2], getOsobaTitula(c, o.getString(1), String.valueOf(d[0]), "0", "0"),
						funkcija == null ? null : funkcija.trim(), o.getString(4), o.getString(1), d[1], smjerovi.indexOf(d[1]) + 1);
			}
			o.getStatement().close();
		}
		return rs;
	}

	/**
	 * vratiNazLokOcjene: the name of the grade sifOcjena in the grading of the institution sifVU
	 * (paramVU.oznVrstaOcjena): the grade's own name where it is of that grading, else the name of the
	 * grade of that grading that ocjenaUOcjena maps onto it; NULL without one
	 */
	public static String vratiNazLokOcjene(Connection c, Integer sifOcjena, Integer sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT MIN(o.nazOcjena) FROM ocjena o JOIN paramVU p ON p.oznVrstaOcjena = o.oznVrstaOcjena "
				+ "WHERE p.sifVU = ? AND (o.sifOcjena = ? OR o.sifOcjena IN (SELECT sifOcjenaIz FROM ocjenaUOcjena WHERE sifOcjenaU = ?))");
		ps.setObject(1, sifVU);
		ps.setObject(2, sifOcjena);
		ps.setObject(3, sifOcjena);
		ResultSet rs = ps.executeQuery();
		String naziv = rs.next() ? rs.getString(1) : null;
		ps.close();
		return naziv == null ? null : naziv.trim();
	}

	/**
	 * getSuppNagrade: the awards the student won in the study element (nagradaStudVU): ordinal, academic
	 * year, the kind of award in the language (nazVrNagradaVU, else vrNagradaVU) and the awarded work's
	 * title in the language (nazNagradaStudVU)
	 */
	public static ResultSet getSuppNagrade(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifSmjer,
			String oznJezik) throws SQLException {
		return query(c, "SELECT CAST(ROW_NUMBER() OVER (ORDER BY g.akGodinaNagrada, g.sifVrNagrada) AS INTEGER), g.akGodinaNagrada, "
				+ "COALESCE(nv.opisVrNagrada, v.opisVrNagrada), n.naslovRadNagrada FROM nagradaStudVU g "
				+ "LEFT JOIN vrNagradaVU v ON v.sifVU = g.sifVU AND v.sifVrNagrada = g.sifVrNagrada "
				+ "LEFT JOIN nazVrNagradaVU nv ON nv.sifVU = g.sifVU AND nv.sifVrNagrada = g.sifVrNagrada AND nv.oznJezik = ? "
				+ "LEFT JOIN nazNagradaStudVU n ON n.JMBAG = g.JMBAG AND n.sifVU = g.sifVU AND n.paralelniStudij = g.paralelniStudij "
				+ "AND n.sifSmjer = g.sifSmjer AND n.sifVrNagrada = g.sifVrNagrada AND n.oznJezik = ? "
				+ "WHERE g.JMBAG = ? AND g.sifVU = ? AND g.paralelniStudij = ? AND g.sifSmjer = ? ORDER BY 1",
				oznJezik, oznJezik, jmbag, sifVU, paralelniStudij, sifSmjer);
	}

	/** the periods of the stays the supplement lists, kept for the session (boravakTemp holds the stays) */
	private static final String PERIOD_TEMP = "CREATE LOCAL TEMPORARY TABLE IF NOT EXISTS periodTemp (rbrOrgJedIzv SMALLINT, "
			+ "akGodina SMALLINT, oznElUstNast CHAR(1), rbrElUstNast SMALLINT, izvanSemestra CHAR(40), datumOd DATE, datumDo DATE)";

	/**
	 * createOrgJedIzvTemp: an empty list of the stays at other institutions that the supplement's courses
	 * name (boravakTemp) and of their periods (periodTemp); izvanMatVUSupplement and
	 * prijepisIzvanNastAktivSupp fill them
	 */
	public static void createOrgJedIzvTemp(Connection c) throws SQLException {
		if (columnsOnly(c)) return;
		update(c, PERIOD_TEMP);
		update(c, "DELETE FROM periodTemp");
		update(c, "DELETE FROM boravakTemp");
	}

	/**
	 * the stay rbrBoravak of the student (studBoravakIzvanMatVU) in the session's list of stays: its
	 * ordinal there, the stay added at the end with the partner institution's name, seat and country
	 * and the programme's name in the language, and its periods (studPeriodBoravakIzvanMatVU), where
	 * the list does not hold it yet
	 */
	private static int boravak(Connection c, String jmbag, String sifVU, String paralelniStudij, Object rbrBoravak, String oznJezik)
			throws SQLException {
		c.createStatement().execute(PERIOD_TEMP);
		ResultSet b = query(c, "SELECT b.sifOrgJedPartner, COALESCE(n.nazOrgJed, o.nazOrgJed), m.nazMjesto, d.nazDrzava, b.sifProgramLL, "
				+ "COALESCE(np.nazProgramLL, l.nazProgramLL) FROM studBoravakIzvanMatVU b LEFT JOIN orgJed o ON o.sifOrgJed = b.sifOrgJedPartner "
				+ "LEFT JOIN nazOrgJed n ON n.sifOrgJed = o.sifOrgJed AND n.oznJezik = ? AND n.oznPadez = 'no' "
				+ "LEFT JOIN nazMjesto m ON m.oznDrzava = o.oznDrzava AND m.postOzn = o.postOzn AND m.oznJezik = ? AND m.oznPadez = 'no' "
				+ "LEFT JOIN nazDrzava d ON d.oznDrzava = o.oznDrzava AND d.oznJezik = ? "
				+ "LEFT JOIN programLL l ON l.sifProgramLL = b.sifProgramLL "
				+ "LEFT JOIN nazProgramLL np ON np.sifProgramLL = b.sifProgramLL AND np.oznJezik = ? AND np.oznPadez = 'no' "
				+ "WHERE b.JMBAG = ? AND b.sifVU = ? AND b.paralelniStudij = ? AND b.rbrBoravak = ?",
				oznJezik, oznJezik, oznJezik, oznJezik, jmbag, sifVU, paralelniStudij, rbrBoravak);
		if (!b.next()) {
			b.getStatement().close();
			return 0;
		}
		Object partner = b.getObject(1), program = b.getObject(5);
		Object[] red = { null, partner, b.getString(2), b.getString(3), b.getString(4), program, b.getString(6) };
		b.getStatement().close();
		int rbr = count(c, "SELECT COALESCE(MIN(rbrOrgJedIzv), 0) FROM boravakTemp "
				+ "WHERE sifOrgJedIzv IS NOT DISTINCT FROM ? AND sifProgramLL IS NOT DISTINCT FROM ?", partner, program);
		if (rbr > 0) return rbr;
		red[0] = rbr = count(c, "SELECT COALESCE(MAX(rbrOrgJedIzv), 0) + 1 FROM boravakTemp");
		PreparedStatement ins = c.prepareStatement("INSERT INTO boravakTemp VALUES (?, ?, ?, ?, ?, ?, ?)");
		for (int i = 0; i < red.length; i++) ins.setObject(i + 1, red[i]);
		ins.executeUpdate();
		ins.close();
		PreparedStatement per = c.prepareStatement("INSERT INTO periodTemp SELECT ?, akGodina, oznElUstNast, rbrElustNast, izvanSemestra, "
				+ "datumOd, datumDo FROM studPeriodBoravakIzvanMatVU WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? AND rbrBoravak = ? "
				+ "ORDER BY datumOd, akGodina, rbrElustNast");
		Object[] kljuc = { rbr, jmbag, sifVU, paralelniStudij, rbrBoravak };
		for (int i = 0; i < kljuc.length; i++) per.setObject(i + 1, kljuc[i]);
		per.executeUpdate();
		per.close();
		return rbr;
	}

	/**
	 * izvanMatVUSupplement: for a course of the transcript that the student took during a stay at another
	 * institution (studPredIzvanMatVU): the stay's ordinal in the session's list (boravakTemp, added there
	 * with its periods where new) and its comment; no row for a course not taken during a stay
	 */
	public static ResultSet izvanMatVUSupplement(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifPred,
			String oznJezik) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("rbrOrgJedIzv", Types.SMALLINT, 5, 0);
		rs.addColumn("komentarPred", Types.VARCHAR, 255, 0);
		if (columnsOnly(c)) return rs;
		ResultSet p = query(c, "SELECT MAX(p.rbrBoravak) FROM studPredIzvanMatVU p WHERE p.JMBAG = ? AND p.sifVU = ? "
				+ "AND p.paralelniStudij = ? AND p.sifPred = ?", jmbag, sifVU, paralelniStudij, sifPred);
		if (p.next() && p.getObject(1) != null) {
			int rbr = boravak(c, jmbag, sifVU, paralelniStudij, p.getObject(1), oznJezik);
			ResultSet k = query(c, "SELECT komentar FROM studBoravakIzvanMatVU WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? "
					+ "AND rbrBoravak = ?", jmbag, sifVU, paralelniStudij, p.getObject(1));
			rs.addRow(rbr, k.next() && k.getString(1) != null ? k.getString(1).trim() : null);
			k.getStatement().close();
		}
		p.getStatement().close();
		return rs;
	}

	/** the grade's short and long name of a course's latest passing exam (ispit) of the student */
	private static final String POLOZENA_OCJENA = "LEFT JOIN ispit i ON i.JMBAG = ? AND i.sifPred = p.sifPred AND i.datumRok = "
			+ "(SELECT MAX(x.datumRok) FROM ispit x JOIN ocjena y ON y.sifOcjena = COALESCE(x.sifOcjenaUsmeni, x.sifOcjenaPismeni) "
			+ "AND y.oznProlaz = 'D' WHERE x.JMBAG = i.JMBAG AND x.sifPred = i.sifPred) "
			+ "LEFT JOIN ocjena o ON o.sifOcjena = COALESCE(i.sifOcjenaUsmeni, i.sifOcjenaPismeni) ";

	/**
	 * prijepisDodECTSBodova: the extra credits recorded for the student's study (dodECTSStudStudijVU):
	 * ordinal, name, credits, the grade's short and long name (kratOcjenaZaVU, ocjena) and whether it
	 * counts in the average
	 */
	public static ResultSet prijepisDodECTSBodova(Connection c, String jmbag, String sifVU, String paralelniStudij) throws SQLException {
		return query(c, "SELECT d.rbrDodECTS, CAST(d.nazDodECTS AS VARCHAR(150)), d.ECTSBod, COALESCE(d.kratOcjenaZaVU, o.kratOcjena), "
				+ "o.nazOcjena, d.ulaziProsjek FROM dodECTSStudStudijVU d LEFT JOIN ocjena o ON o.sifOcjena = d.sifOcjena "
				+ "WHERE d.JMBAG = ? AND d.sifVU = ? AND d.paralelniStudij = ? ORDER BY d.rbrDodECTS", jmbag, sifVU, paralelniStudij);
	}

	/**
	 * prijepisIzvanNastAktivSupp: the extra-curricular activities the student took during stays at other
	 * institutions (studPredIzvanMatVU with izvanNastAktivnost D): ordinal, course, its name in the
	 * language, credits, the grade's short and long name of its latest passing exam, whether it counts in
	 * the average, the stay's ordinal in the session's list (boravakTemp) and its comment
	 */
	public static ResultSet prijepisIzvanNastAktivSupp(Connection c, String jmbag, String sifVU, String paralelniStudij, String oznJezik)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("rbrEcts", Types.SMALLINT, 5, 0);
		rs.addColumn("sifPred", Types.INTEGER, 10, 0);
		rs.addColumn("naziv", Types.VARCHAR, 150, 0);
		rs.addColumn("ectsBod", Types.DECIMAL, 4, 1);
		rs.addColumn("kratOcjena", Types.VARCHAR, 30, 0);
		rs.addColumn("nazOcjena", Types.VARCHAR, 150, 0);
		rs.addColumn("ulaziProsjek", Types.CHAR, 1, 0);
		rs.addColumn("rbrOrgJedIzv", Types.SMALLINT, 5, 0);
		rs.addColumn("komentarPred", Types.VARCHAR, 255, 0);
		if (columnsOnly(c)) return rs;
		ResultSet a = query(c, "SELECT p.sifPred, COALESCE(np.nazPred, p.nazPred), p.ECTSBod, o.kratOcjena, o.nazOcjena, p.ulaziProsjek, "
				+ "MAX(s.rbrBoravak), MAX(b.komentar) FROM studPredIzvanMatVU s JOIN pred p ON p.sifPred = s.sifPred "
				+ "LEFT JOIN nazPred np ON np.sifPred = p.sifPred AND np.oznJezik = ? " + POLOZENA_OCJENA
				+ "LEFT JOIN studBoravakIzvanMatVU b ON b.JMBAG = s.JMBAG AND b.sifVU = s.sifVU AND b.paralelniStudij = s.paralelniStudij "
				+ "AND b.rbrBoravak = s.rbrBoravak WHERE s.JMBAG = ? AND s.sifVU = ? AND s.paralelniStudij = ? AND s.izvanNastAktivnost = 'D' "
				+ "GROUP BY p.sifPred, np.nazPred, p.nazPred, p.ECTSBod, o.kratOcjena, o.nazOcjena, p.ulaziProsjek ORDER BY 2",
				oznJezik, jmbag, jmbag, sifVU, paralelniStudij);
		int rbr = 0;
		while (a.next()) {
			int boravak = boravak(c, jmbag, sifVU, paralelniStudij, a.getObject(7), oznJezik);
			rs.addRow(++rbr, a.getObject(1), a.getString(2), a.getBigDecimal(3), a.getString(4), a.getString(5), a.getString(6),
					boravak, a.getString(8) == null ? null : a.getString(8).trim());
		}
		a.getStatement().close();
		return rs;
	}

	/** the scientific areas, fields or branches of a kind (znanstvenoPodrucje) a postgraduate thesis topic names (pdsTemaZnanstvenoPodrucje) */
	private static final String PPG_TEME = "SELECT z.sifZnanstvenoPodrucje, n.nazZnanstvenoPodrucje, z.oznZnanstvenoPodrucje, "
			+ "z.sifVrZnanstvenoPodrucje FROM pdsTemaZnanstvenoPodrucje t JOIN znanstvenoPodrucje z ON z.sifZnanstvenoPodrucje = t.sifZnanstvenoPodrucje "
			+ "LEFT JOIN nazZnanstvenoPodrucje n ON n.sifZnanstvenoPodrucje = z.sifZnanstvenoPodrucje AND n.oznJezik = ? AND n.oznPadez = ? "
			+ "WHERE t.JMBAG = ? AND t.sifPDSTema = ? AND t.sifVU = ? AND z.sifVrZnanstvenoPodrucje = ? ORDER BY z.oznZnanstvenoPodrucje";

	/**
	 * getNazivPPGZaPDSTema: the scientific fields (or other kind asked for) that the postgraduate thesis
	 * topic names (pdsTemaZnanstvenoPodrucje): code, name in the language and case, mark, kind
	 */
	public static ResultSet getNazivPPGZaPDSTema(Connection c, String jmbag, String sifPDSTema, String sifVU, String oznJezik,
			String oznPadez, String vrsta) throws SQLException {
		return query(c, PPG_TEME, oznJezik, oznPadez, jmbag, sifPDSTema, sifVU, vrsta);
	}

	/**
	 * getNazivInterPodrucjeZaPDSTema: the areas (kind 1) that the postgraduate thesis topic names, an
	 * interdisciplinary topic's areas: code, name in the language and case, mark, kind
	 */
	public static ResultSet getNazivInterPodrucjeZaPDSTema(Connection c, String jmbag, String sifPDSTema, String sifVU,
			String oznJezik, String oznPadez) throws SQLException {
		return query(c, PPG_TEME, oznJezik, oznPadez, jmbag, sifPDSTema, sifVU, "1");
	}

	/**
	 * getMentoriPDSTema: the persons given a duty on the postgraduate thesis topic (osobaPdsStud, in the
	 * order of rbrIspis): person, OIB, full name with titles (getOsobaTitula), sex, duty, its name and
	 * short name in the language for the person's sex (nazDuznost, in the default language also duznost)
	 */
	public static ResultSet getMentoriPDSTema(Connection c, String jmbag, String sifVU, String sifPDSTema, String oznJezik)
			throws SQLException {
		return query(c, "SELECT m.oznOsoba, NULLIF(TRIM(o.oib), ''), getOsobaTitula(m.oznOsoba, m.sifVU, '0', '0'), o.spol, m.sifDuznost, "
				+ "COALESCE(CASE WHEN o.spol = 'Z' THEN COALESCE(n.nazDuznostZ, n.nazDuznostM) ELSE n.nazDuznostM END, "
				+ "CASE WHEN ? = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D') THEN d.nazDuznostM END), "
				+ "COALESCE(CASE WHEN o.spol = 'Z' THEN COALESCE(n.kratNazDuznostZ, n.kratNazDuznostM) ELSE n.kratNazDuznostM END, "
				+ "CASE WHEN ? = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D') THEN d.kratNazDuznostM END) "
				+ "FROM osobaPdsStud m JOIN osoba o ON o.oznOsoba = m.oznOsoba LEFT JOIN duznost d ON d.sifDuznost = m.sifDuznost "
				+ "LEFT JOIN nazDuznost n ON n.sifDuznost = m.sifDuznost AND n.oznJezik = ? "
				+ "WHERE m.JMBAG = ? AND m.sifVU = ? AND m.sifPDSTema = ? ORDER BY m.rbrIspis, m.oznOsoba",
				oznJezik, oznJezik, oznJezik, jmbag, sifVU, sifPDSTema);
	}

	/**
	 * getDodInfoSupp: the additional information recorded for the student's study in the language
	 * (dodatneInfStudStudijVU, nazDodatneInfStudStudijVU): ordinal and text
	 */
	public static ResultSet getDodInfoSupp(Connection c, String jmbag, String sifVU, String paralelniStudij, String oznJezik)
			throws SQLException {
		return query(c, "SELECT n.rbr, n.opisDodatneInf FROM nazDodatneInfStudStudijVU n WHERE n.JMBAG = ? AND n.sifVU = ? "
				+ "AND n.paralelniStudij = ? AND n.oznJezik = ? ORDER BY n.rbr", jmbag, sifVU, paralelniStudij, oznJezik);
	}

	/** getRbrDodInfoSupp: the ordinal after the last additional information of the student's study in the language (1 without one) */
	public static ResultSet getRbrDodInfoSupp(Connection c, String jmbag, String sifVU, String paralelniStudij, String oznJezik)
			throws SQLException {
		return query(c, "SELECT CAST(COALESCE(MAX(n.rbr), 0) + 1 AS SMALLINT) FROM nazDodatneInfStudStudijVU n WHERE n.JMBAG = ? "
				+ "AND n.sifVU = ? AND n.paralelniStudij = ? AND n.oznJezik = ?", jmbag, sifVU, paralelniStudij, oznJezik);
	}

	/**
	 * getOptPredVrNastSupp: the hours of the course by kind of teaching that its programme sets (optKompIzvPred,
	 * its latest delivery's components together): course, kind, its short name and name in the session's
	 * language (nazVrNast), hours
	 */
	public static ResultSet getOptPredVrNastSupp(Connection c, String sifPred, String sifVU) throws SQLException {
		String jezik = getDefaultJezik(c);
		return query(c, "SELECT k.sifPred, k.oznVrNast, MIN(n.kratVrNast), MIN(n.nazVrNast), CAST(SUM(CAST(TRIM(k.satiUkupno) AS INTEGER)) AS INTEGER) "
				+ "FROM optKompIzvPred k LEFT JOIN nazVrNast n ON n.oznVrNast = k.oznVrNast AND n.oznJezik = ? "
				+ "WHERE k.sifPred = ? AND k.rbrIzvedba = (SELECT MAX(x.rbrIzvedba) FROM optKompIzvPred x WHERE x.sifPred = k.sifPred) "
				+ "GROUP BY k.sifPred, k.oznVrNast ORDER BY k.oznVrNast", jezik, sifPred);
	}

	/**
	 * getSpojeniNazivKvalifikacije: the joined title of a two-subject study: the titles the two study
	 * elements give on the day (getSuppKvalifikacijaSifra) for the student's sex, joined by "i" ("and" in
	 * another language); NULL where either gives none. The kind of document is not used
	 */
	public static String getSpojeniNazivKvalifikacije(Connection c, String sifVU, String sifSmjer1, String sifSmjer2, String oznJezik,
			String spol, String sifVrDokum, String datum) throws SQLException {
		String[] nazivi = new String[2];
		String[] smjerovi = { sifSmjer1, sifSmjer2 };
		for (int i = 0; i < 2; i++) {
			ResultSet r = getSuppKvalifikacijaSifra(c, sifVU, smjerovi[i], oznJezik, spol, null, dan(datum));
			nazivi[i] = r.next() && r.getString(2) != null ? r.getString(2).trim() : null;
			r.getStatement().close();
		}
		if (nazivi[0] == null || nazivi[1] == null) return null;
		return nazivi[0] + ("hr".equalsIgnoreCase(oznJezik == null ? null : oznJezik.trim()) ? " i " : " and ") + nazivi[1];
	}

	/** the texts of a study element's supplement version in the language (supplementSmjerVerzijaML) */
	private static final String SUPPLEMENT_ML = "FROM supplementSmjerVerzijaML WHERE sifVU = ? AND sifSmjer = ? AND rbrVerzija = ? AND oznJezik = ?";

	/**
	 * getSupplementDvopredmetniStudijZaXMLAll: for the second study of a two-subject study, the texts of
	 * its supplement version (sifStudijSupp, rbrVerzija) in the language: duration, access to further
	 * study and to a regulated profession, professional status, requirements, languages, the legal status
	 * of the issuing and the running institution, other information; then the texts of the study they
	 * make up together (the nearest element above with a version valid on the day, else the same
	 * version): the institutions' names and legal status, the level, duration, entry level, way of
	 * running, grading, other sources and other information
	 */
	public static ResultSet getSupplementDvopredmetniStudijZaXMLAll(Connection c, String sifVU, String sifSmjer, String sifStudijSupp,
			String rbrVerzija, String oznJezik, String datum) throws SQLException {
		Date dan = dan(datum);
		String nadSmjer = sifStudijSupp, nadVerzija = rbrVerzija;
		String sif = columnsOnly(c) ? null : sifStudijSupp;
		for (int k = 0; sif != null && k < 20; k++) {
			ResultSet nad = query(c, "SELECT sifNadSmjer FROM smjer WHERE sifVU = ? AND sifSmjer = ? AND sifNadSmjer <> sifSmjer", sifVU, sif);
			sif = nad.next() ? nad.getString(1) : null;
			nad.getStatement().close();
			if (sif == null) break;
			ResultSet v = query(c, "SELECT MAX(rbrVerzija) FROM supplementSmjerVerzija WHERE sifVU = ? AND sifSmjer = ? "
					+ "AND (datumOd IS NULL OR datumOd <= ?) AND (datumDo IS NULL OR datumDo >= ?)", sifVU, sif, dan, dan);
			boolean ima = v.next() && v.getObject(1) != null;
			if (ima) {
				nadSmjer = sif;
				nadVerzija = v.getString(1);
			}
			v.getStatement().close();
			if (ima) break;
		}
		return query(c, "SELECT s.predvidjenoTrajanjeStudija, s.pristupDaljnjemStudiju, s.pristupReguliranojProfesiji, "
				+ "s.profesionalniStatus, s.zahtjeviStudija, s.jeziciStudija, s.izdajeInstPravniStatusStud, s.izvodiInstPravniStatusStud, "
				+ "s.ostaleInfo, n.izdajeInstNaziv, n.izdajeInstPravniStatusInst, n.izvodiInstNaziv, n.izvodiInstPravniStatusInst, "
				+ "n.razinaKvalifikacije, n.predvidjenoTrajanjeStudija, n.potrebnaObrazovnaRazina, n.nacinIzvodjenjaStudija, "
				+ "n.sustavOcjenjivanja, n.ostaliIzvori, n.ostaleInfo FROM (SELECT * " + SUPPLEMENT_ML + ") s "
				+ "LEFT JOIN (SELECT * " + SUPPLEMENT_ML + ") n ON 1 = 1",
				sifVU, sifStudijSupp, rbrVerzija, oznJezik, sifVU, nadSmjer, nadVerzija, oznJezik);
	}

	/** a day given as a text (dd.MM.yyyy or yyyy-MM-dd), today where none is given */
	private static Date dan(String datum) throws SQLException {
		if (datum == null || datum.trim().isEmpty()) return new Date(System.currentTimeMillis());
		String d = datum.trim();
		return d.matches("\\d{1,2}\\.\\d{1,2}\\.\\d{4}") ? new Date(parse("dd.MM.yyyy", d)) : Date.valueOf(d.substring(0, 10));
	}

	// ------------------------------------------------------------------ exam menus: locked periods, recognised exams, course status, thesis rules

	/** the server's message that refuses a change of an exam record of a locked period */
	static final String ROK_ZAKLJUCAN = "Ispitni rok je zaklju\u010dan: zapisi o ispitima roka ne mogu se mijenjati dok se rok ne otklju\u010da.";

	/**
	 * The server's guard of the exam records (ispit) of a period: while the period is locked (rok.oznZakljuc
	 * D) a change or deletion of its records is refused with the server's message (-746); once it has been
	 * unlocked (otkljucRok), each changed record is listed under the period's latest unlock (otkljucRokIspit),
	 * with its values before the first change (...S) and after the last one (...N), by the login that changed
	 * it (sifRIS 1: this program, the seed); a BEFORE UPDATE, DELETE trigger of ispit (schema.sql)
	 */
	public static final class IspitURoku implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			if (newRow != null && Arrays.equals(oldRow, newRow)) return;
			PreparedStatement ps = conn.prepareStatement("SELECT r.oznZakljuc, r.oznVrstaRok, p.sifVU, (SELECT MAX(o.rbrOtkljucRok) "
					+ "FROM otkljucRok o WHERE o.sifPred = r.sifPred AND o.datumRok = r.datumRok) FROM rok r LEFT JOIN pred p "
					+ "ON p.sifPred = r.sifPred WHERE r.sifPred = ? AND r.datumRok = ?");
			ps.setObject(1, oldRow[1]);
			ps.setObject(2, oldRow[2]);
			ResultSet rs = ps.executeQuery();
			Object[] rok = rs.next() ? new Object[] {rs.getString(1), rs.getString(2), rs.getObject(3), rs.getObject(4)} : null;
			ps.close();
			if (rok == null) return;
			if ("D".equals(rok[0])) throw new SQLException(ROK_ZAKLJUCAN, "IX000", -746);
			if (rok[3] == null) return;
			// the key of the record's row under the unlock: JMBAG, oznVrstaRok, rbrOtkljucRok, sifPred, sifRIS, sifVU
			Object[] key = {oldRow[0], oldRow[3] != null ? oldRow[3] : rok[1], rok[3], oldRow[1], 1, oldRow[4] != null ? oldRow[4] : rok[2]};
			String where = " WHERE JMBAG = ? AND oznVrstaRok = ? AND rbrOtkljucRok = ? AND sifPred = ? AND sifRIS = ? AND sifVU = ?";
			if (count(conn, "SELECT COUNT(*) FROM otkljucRokIspit" + where, key) == 0) {
				ps = conn.prepareStatement("INSERT INTO otkljucRokIspit (JMBAG, oznVrstaRok, rbrOtkljucRok, sifPred, sifRIS, sifVU, "
						+ "datumRok, oznReklamS, datumIspitS, oznDjelPismeniS, oznDjelUsmeniS, sifOcjenaPismeniS, sifOcjenaUsmeniS, "
						+ "kratOcjenaPS, kratOcjenaUS, novi) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
						+ "(SELECT kratOcjena FROM ocjena WHERE sifOcjena = ?), (SELECT kratOcjena FROM ocjena WHERE sifOcjena = ?), 0)");
				Object[] values = {oldRow[2], oldRow[7], oldRow[9], oldRow[5], oldRow[10], oldRow[6], oldRow[8], oldRow[6], oldRow[8]};
				for (int i = 0; i < key.length; i++) ps.setObject(i + 1, key[i]);
				for (int i = 0; i < values.length; i++) ps.setObject(key.length + i + 1, values[i]);
				ps.executeUpdate();
				ps.close();
			}
			Object[] row = newRow != null ? newRow : new Object[oldRow.length];
			ps = conn.prepareStatement("UPDATE otkljucRokIspit SET oznReklamN = ?, datumIspitN = ?, oznDjelPismeniN = ?, oznDjelUsmeniN = ?, "
					+ "sifOcjenaPismeniN = ?, sifOcjenaUsmeniN = ?, kratOcjenaPN = (SELECT kratOcjena FROM ocjena WHERE sifOcjena = ?), "
					+ "kratOcjenaUN = (SELECT kratOcjena FROM ocjena WHERE sifOcjena = ?), izbrisan = ?, loginIzmjena = @login, "
					+ "imeOsobaIzmjena = (SELECT MAX(imeOsoba) FROM osoba WHERE login_name = @login), "
					+ "prezOsobaIzmjena = (SELECT MAX(prezOsoba) FROM osoba WHERE login_name = @login)" + where);
			Object[] values = {row[7], row[9], row[5], row[10], row[6], row[8], row[6], row[8], newRow == null ? 1 : 0};
			for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
			for (int i = 0; i < key.length; i++) ps.setObject(values.length + i + 1, key[i]);
			ps.executeUpdate();
			ps.close();
		}
	}

	/**
	 * lockStatusNaOdslusan: the lock of a course's row under the head of setting the status to attended by
	 * course, its delivery in the year's semester (kompIzvPredAkGod); answers how many rows carry the key
	 */
	public static int lockStatusNaOdslusan(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina)
			throws SQLException {
		return count(c, "SELECT COUNT(*) FROM kompIzvPredAkGod WHERE sifPred = ? AND rbrIzvedba = ? AND rbrElUstNast = ? AND akGodina = ?",
				sifPred, rbrIzvedba, rbrElUstNast, akGodina);
	}

	/**
	 * A course of the head of setting the status to attended by course (statusNaOdslusanStavke, a view) set
	 * (postavljen 1): each student who enrolled the course's delivery in the year (upPred, upisGodine at the
	 * institution) is set attended in its last component (kompIzvPred), as the screen for one student enters
	 * him (statusNaOdslusanStud2); set back (0): those rows go; an INSTEAD OF UPDATE trigger (schema.sql)
	 */
	public static final class PostaviStatusNaOdslusan implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			// sifVU, akGodina, rbrElUstNast, rbrIzvedba, sifPred, datPromStat, postavljen
			Object[] key = {newRow[4], newRow[3], newRow[1], newRow[2], newRow[0]};
			PreparedStatement ps = conn.prepareStatement("DELETE FROM statusNaOdslusanStud2 WHERE sifPred = ? AND rbrIzvedba = ? "
					+ "AND akGodina = ? AND rbrElUstNast = ? AND sifVU = ?");
			for (int i = 0; i < key.length; i++) ps.setObject(i + 1, key[i]);
			ps.executeUpdate();
			ps.close();
			if (!"1".equals(String.valueOf(newRow[6]).trim())) return;
			ps = conn.prepareStatement("INSERT INTO statusNaOdslusanStud2 (rbrIzvedba, rbrKompIzvPred, sifPred, sifVU, JMBAG, akGodina, "
					+ "rbrElUstNast, datPromStat) SELECT DISTINCT p.rbrIzvedba, (SELECT COALESCE(MAX(k.rbrKompIzvPred), 1) FROM kompIzvPred k "
					+ "WHERE k.sifPred = p.sifPred AND k.rbrIzvedba = p.rbrIzvedba), p.sifPred, u.sifVU, u.JMBAG, u.akGodina, ?, ? "
					+ "FROM upPred p JOIN upisGodine u ON u.sifUpGod = p.sifUpGod WHERE p.sifPred = ? AND p.rbrIzvedba = ? AND u.akGodina = ? "
					+ "AND u.sifVU = ?");
			ps.setObject(1, newRow[2]);
			ps.setObject(2, newRow[5]);
			ps.setObject(3, newRow[4]);
			ps.setObject(4, newRow[3]);
			ps.setObject(5, newRow[1]);
			ps.setObject(6, newRow[0]);
			ps.executeUpdate();
			ps.close();
		}
	}

	/**
	 * The recognition of an exam (PriznIspitMDFrame's "Neevidentirani ispiti", priznatiIspit2, a view of the
	 * courses a student has not passed): the exam is recorded as a passed one in the period of recognised
	 * exams (oznVrstaRok P) of the course on the day of recognition (rok, ispit), with the day and the
	 * remark of its recognition, which "Priznati ispiti" lists; an INSTEAD OF UPDATE trigger (schema.sql)
	 */
	public static final class PriznajIspit implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			// JMBAG, sifVU, sifPred, sifStatUpPred, datumIspit, oznDjelUsmeni, kratOcjenaUsmeni, sifOcjenaUsmeni, oznOsoba,
			// datumPriznat, komentar
			if (newRow == null || newRow[9] == null || newRow[7] == null) return;
			Object oznDjel = newRow[5] != null ? newRow[5] : newRow[8];
			if (count(conn, "SELECT COUNT(*) FROM rok WHERE sifPred = ? AND datumRok = ?", newRow[2], newRow[9]) == 0) {
				run(conn, "INSERT INTO rok (sifPred, datumRok, oznZakljuc, oznVrstaRok, oznPismeni) VALUES (?, ?, 'N', 'P', 'N')",
						newRow[2], newRow[9]);
			}
			run(conn, "INSERT INTO ispit (JMBAG, sifPred, datumRok, oznVrstaRok, sifVU, sifOcjenaUsmeni, datumIspit, oznDjelUsmeni, rbrIzlaz, "
					+ "datumPriznat, komentar) VALUES (?, ?, ?, 'P', ?, ?, ?, ?, 1, ?, ?)", newRow[0], newRow[2], newRow[9], newRow[1], newRow[7],
					newRow[4], oznDjel, newRow[9], newRow[10]);
		}
	}

	/**
	 * copyDiplSmjerZaAkGod: the institution's rules for choosing a mentor, course and topic of one academic
	 * year (diplSmjer2) and its offered mentors (ponudaMentorSmjer) copied to another year, keeping those
	 * already there
	 */
	public static void copyDiplSmjerZaAkGod(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina) throws SQLException {
		copyDiplSmjerZaSmjer(c, sifVU, izAkGodina, uAkGodina, null, null);
	}

	/** a statement that writes, with its values */
	private static void run(Connection c, String sql, Object... values) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		ps.executeUpdate();
		ps.close();
	}

	// ------------------------------------------------------------------ mentors of postgraduate students

	/**
	 * What the server fills in a student's mentor (osobaPdsStud): a row written with a topic (sifPDSTema)
	 * takes the topic's language and parallel study (pdsTema, the active one first) and its title
	 * (getNaslovTema) into oznJezikRad, paralelniStudij and nazivTeme; a BEFORE INSERT, UPDATE trigger
	 * (schema.sql)
	 */
	public static final class MentorTema implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			if (newRow[4] == null) return;
			PreparedStatement ps = conn.prepareStatement("SELECT oznJezikRad, paralelniStudij FROM pdsTema WHERE JMBAG = ? "
					+ "AND sifPDSTema = ? AND sifVU = ? ORDER BY CASE WHEN aktivnaTema = 'D' THEN 0 ELSE 1 END");
			ps.setObject(1, newRow[1]);
			ps.setObject(2, newRow[4]);
			ps.setObject(3, newRow[5]);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				newRow[11] = rs.getString(1);
				newRow[12] = rs.getString(2);
				newRow[10] = getNaslovTema(conn, String.valueOf(newRow[1]), String.valueOf(newRow[4]), String.valueOf(newRow[5]));
			}
			ps.close();
		}
	}

	// ------------------------------------------------------------------ enrolments from the meal system

	/** maxRbrUpisaZaVU: the last number of an institution's enrolments from the meal system (upisGodineP), 0 before the first */
	public static int maxRbrUpisaZaVU(Connection c, Integer sifVU) throws SQLException {
		return count(c, "SELECT COALESCE(MAX(rbrUpisa), 0) FROM upisGodineP WHERE matBrUstanove = ?", sifVU);
	}

	// ------------------------------------------------------------------ the coordinator, new logins, AAI sign-in turned off, a lecturer's hours, the head of a unit

	/** the function (CPFunkcijaUISVU) of the institution's coordinator of the system */
	static final int FUNKCIJA_KOORDINATOR = 6;

	/**
	 * isKoordinator: 1 when the person of the login the session works as (rtOrgJed.oznOsoba) holds the
	 * coordinator's function at the institution on the current day (cPOsobaUstFunkcija, as the persons'
	 * permission screens give it); else 0
	 */
	public static int isKoordinator(Connection c, String sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM rtOrgJed r JOIN cPOsobaUstFunkcija f ON f.oznOsoba = r.oznOsoba "
				+ "AND f.sifOrgJed = r.sifOrgJed WHERE r.login_name = @login AND r.sifOrgJed = ? AND f.sifFunkcijaUISVU = ? "
				+ "AND (f.datumOd IS NULL OR f.datumOd <= CURRENT_DATE) AND (f.datumDo IS NULL OR f.datumDo >= CURRENT_DATE)",
				sifVU, FUNKCIJA_KOORDINATOR) > 0 ? 1 : 0;
	}

	/**
	 * genLogin: a new login from the person's names as the user-management stand-in makes it for the
	 * password envelopes (UserManagementServer: the first letter of the first name and the surname,
	 * without diacritics, đ as d, in lower case), followed by 2, 3, ... where a user (_sysuser) or a
	 * person (osoba.login_name) already has it
	 */
	public static String genLogin(Connection c, String ime, String prez) throws SQLException {
		String login = standin.usermanagement.UserManagementServer.login(ime, prez);
		String osnova = login;
		for (int i = 2; count(c, "SELECT (SELECT COUNT(*) FROM _sysuser WHERE login_name = ?) "
				+ "+ (SELECT COUNT(*) FROM osoba WHERE login_name = ?)", login, login) > 0; i++) {
			login = osnova + i;
		}
		return login;
	}

	/** dropInternalUser: the AAI login is no longer a user of the database (sysusers), which createInternalUser made it */
	public static void dropInternalUser(Connection c, String login) throws SQLException {
		update(c, "DELETE FROM sysusers WHERE username = ?", login.trim());
	}

	/**
	 * removeAAILoginFromSysUserAndRevokeSessAuth: the AAI login is no longer a user of the program (_sysuser)
	 * and may no longer work as a login at the institutions (its permissions, rtOrgJed.defLogin_name), undoing
	 * the rest of what createInternalUser made; the persons' AAI screens then show it as not using AAI
	 */
	public static void removeAAILoginFromSysUserAndRevokeSessAuth(Connection c, String login) throws SQLException {
		update(c, "DELETE FROM _sysuser WHERE login_name = ?", login.trim());
		update(c, "DELETE FROM rtOrgJed WHERE defLogin_name = ?", login.trim());
	}

	/**
	 * getSatiOdradjeneNastaveZaNastavnika: the hours a lecturer held at the institution in an academic year
	 * between two days, by course and kind of teaching, as getRealiziranaNastavaIzvodjac counts them: the
	 * course and its name (pred), the kind and its name (vrNast), the hours and their share of all the hours
	 * of those lessons in per cent
	 */
	public static ResultSet getSatiOdradjeneNastaveZaNastavnika(Connection c, String sifVU, String oznOsoba, String akGodina,
			Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifPred", Types.INTEGER, 10, 0);
		rs.addColumn("nazPred", Types.VARCHAR, 150, 0);
		rs.addColumn("oznVrNast", Types.CHAR, 3, 0);
		rs.addColumn("nazVrNast", Types.VARCHAR, 150, 0);
		rs.addColumn("sumaSatiNaVrsti", Types.DECIMAL, 10, 3);
		rs.addColumn("udioRealiziraneNaVr", Types.DECIMAL, 10, 2);
		if (columnsOnly(c)) return rs;
		ResultSet sati = getRealiziranaNastavaIzvodjac(c, sifVU, oznOsoba, akGodina, od, doDatuma);
		while (sati.next()) {
			rs.addRow(sati.getInt(1), nazPred(c, sati.getString(1)), sati.getString(2), nazVrNast(c, sati.getString(2)),
					sati.getBigDecimal(5), sati.getBigDecimal(7));
		}
		return rs;
	}

	/**
	 * getNormaSatiOdradjeneNastaveZaNastavnika: the hours and norm hours a lecturer held at the institution in
	 * an academic year between two days, by course and kind of teaching, as getRealiziranaNastavaIzvodjac
	 * counts them: the course and its name, the kind and its name, the hours, the norm hours, the levels of
	 * the studies whose programmes of that year hold the course (nasProgPred, smjer, razStudij), and the
	 * students (odrzanaNastavaStud) and teaching groups (odrzanaNastavaGrupaZaNastPred) of those lessons
	 */
	public static ResultSet getNormaSatiOdradjeneNastaveZaNastavnika(Connection c, String sifVU, String oznOsoba,
			String akGodina, Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifPred", Types.INTEGER, 10, 0);
		rs.addColumn("nazPred", Types.VARCHAR, 150, 0);
		rs.addColumn("oznVrNast", Types.CHAR, 3, 0);
		rs.addColumn("nazVrNast", Types.VARCHAR, 150, 0);
		rs.addColumn("sumaSatiNaVrsti", Types.DECIMAL, 10, 3);
		rs.addColumn("sumaNormaSatiNaVrsti", Types.DECIMAL, 10, 3);
		rs.addColumn("nazRazStudij", Types.VARCHAR, 255, 0);
		rs.addColumn("brojStudenata", Types.INTEGER, 10, 0);
		rs.addColumn("brojGrupa", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		String termini = "SELECT o.sifOdrzanaNastava FROM odrzanaNastava o JOIN odrzanaNastavaOsoba n "
				+ "ON n.sifOdrzanaNastava = o.sifOdrzanaNastava JOIN odrzanaNastavaPred p ON p.sifOdrzanaNastava = o.sifOdrzanaNastava "
				+ "WHERE o.sifVU = ? AND o.akGodinaIzvKom = ? AND TRIM(n.oznOsobaOdrzalaNastavu) = TRIM(?) AND p.sifPred = ? "
				+ "AND o.oznVrNast = ? AND CAST(o.vrijemeOdrzavanja AS DATE) BETWEEN COALESCE(?, DATE '0001-01-01') "
				+ "AND COALESCE(?, DATE '9999-12-31')";
		PreparedStatement ps = c.prepareStatement("SELECT (SELECT LISTAGG(DISTINCT TRIM(r.nazRazStudij), ', ') "
				+ "FROM nasProgSmjer s JOIN nasProgPred p ON p.sifNasProgSmjer = s.sifNasProgSmjer JOIN smjer m "
				+ "ON m.sifVU = s.sifVU AND m.sifSmjer = s.sifSmjer JOIN razStudij r ON r.sifRazStudij = m.sifRazStudij "
				+ "WHERE s.sifVU = ? AND s.akGodina = ? AND p.sifPred = ?), "
				+ "(SELECT COUNT(DISTINCT JMBAG) FROM odrzanaNastavaStud WHERE sifOdrzanaNastava IN (" + termini + ")), "
				+ "(SELECT COUNT(DISTINCT oznGrupa) FROM odrzanaNastavaGrupaZaNastPred WHERE sifPred = ? AND oznVrNast = ? "
				+ "AND sifOdrzanaNastava IN (" + termini + "))");
		ResultSet sati = getRealiziranaNastavaIzvodjac(c, sifVU, oznOsoba, akGodina, od, doDatuma);
		while (sati.next()) {
			Object[] termin = {sifVU, akGodina, oznOsoba, sati.getInt(1), sati.getString(2), od, doDatuma};
			List<Object> values = new java.util.ArrayList<Object>(Arrays.asList(sifVU, akGodina, sati.getInt(1)));
			values.addAll(Arrays.asList(termin));
			values.addAll(Arrays.asList(sati.getInt(1), sati.getString(2)));
			values.addAll(Arrays.asList(termin));
			for (int i = 0; i < values.size(); i++) ps.setObject(i + 1, values.get(i));
			ResultSet r = ps.executeQuery();
			r.next();
			rs.addRow(sati.getInt(1), nazPred(c, sati.getString(1)), sati.getString(2), nazVrNast(c, sati.getString(2)),
					sati.getBigDecimal(5), sati.getBigDecimal(14), r.getString(1), r.getInt(2), r.getInt(3));
		}
		ps.close();
		return rs;
	}

	private static String nazPred(Connection c, String sifPred) throws SQLException {
		return kept(c, "SELECT nazPred FROM pred WHERE sifPred = ?", sifPred);
	}

	private static String nazVrNast(Connection c, String oznVrNast) throws SQLException {
		return kept(c, "SELECT nazVrNast FROM vrNast WHERE oznVrNast = ?", oznVrNast);
	}

	/**
	 * getVoditeljOrgJed: who heads the unit of the institution: the duties the persons hold at the unit on
	 * the current day (obavljaDuznostOrgJed, as "Obavljanje dužnosti na organizacijskoj jedinici" gives them),
	 * each with the duty's name (nazDuznost in the default language, the female form for a woman, else
	 * duznost) and the person with titles (getOsobaTitula)
	 */
	public static ResultSet getVoditeljOrgJed(Connection c, String sifVU, String sifOrgJed) throws SQLException {
		return query(c, "SELECT COALESCE(CASE WHEN o.spol IN ('Z', 'Ž') THEN z.nazDuznostZ END, z.nazDuznostM, d.nazDuznostM), "
				+ "getOsobaTitula(x.oznOsoba, x.sifVU, '0', '0') FROM obavljaDuznostOrgJed x "
				+ "JOIN duznost d ON d.sifDuznost = x.sifDuznost JOIN osoba o ON o.oznOsoba = x.oznOsoba "
				+ "LEFT JOIN nazDuznost z ON z.sifDuznost = x.sifDuznost AND z.oznJezik = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D') "
				+ "WHERE x.sifVU = ? AND x.sifOrgJed = ? AND (x.datumOd IS NULL OR x.datumOd <= CURRENT_DATE) "
				+ "AND (x.datumDo IS NULL OR x.datumDo >= CURRENT_DATE) ORDER BY x.sifDuznost, 2", sifVU, sifOrgJed);
	}

	// ------------------------------------------------------------------ the meal system's offer of a year enrolment

	/**
	 * ponudiUpisGodineP: what an enrolment of the meal system (upisGodineP) offers for the student at the
	 * institution, from the student's last year enrolment there (upisGodine, the latest academic and teaching
	 * year): its year as text and teaching year, the meal system's element of study that "Konverzija smjera"
	 * gives the element enrolled (smjerK for upGodSmjer), the meal system's indicator of the enrolment's
	 * indicator with its right to meals (indUpisaGodineP), whether its basis of financing pays
	 * (temeljFinStudij.placanje) and the kind of study, P (postgraduate) in the postgraduate subsystem (the
	 * third argument D), else D; the type of transfer is left to the screen
	 */
	public static ResultSet ponudiUpisGodineP(Connection c, String sifVU, String jmbag, String pds) throws SQLException {
		return query(c, "SELECT CAST(u.akGodina AS VARCHAR(40)) akGodina, u.nastGodina godinaKojuUpisuje, k.sifSmjera, "
				+ "i.sifIndikatoraUpisa, t.placanje oznakaPlacanja, CASE WHEN ? = 'D' THEN 'P' ELSE 'D' END sifStudija, "
				+ "CAST(NULL AS CHAR(2)) sifTipaPrijelaza, CAST(i.pravoPrehrane AS SMALLINT) pravoPrehrane FROM upisGodine u "
				+ "LEFT JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod LEFT JOIN smjerK k ON k.sifVU = g.sifVU AND k.sifSmjer = g.sifSmjer "
				+ "LEFT JOIN indUpisaGodineP i ON i.sifIndUpis = u.sifIndUpis LEFT JOIN temeljFinStudij t ON t.sifTemeljFin = u.sifTemeljFin "
				+ "WHERE u.sifVU = ? AND u.JMBAG = ? ORDER BY u.akGodina DESC, u.nastGodina DESC, u.sifUpGod DESC, k.sifSmjera, "
				+ "i.sifIndikatoraUpisa LIMIT 1", pds, sifVU, jmbag);
	}

	// ------------------------------------------------------------------ end-of-studies prints: the starting study's layout and level

	/**
	 * getPodZavStudStudijVU: the document layout and the level (smjer.sifRazStudij) of the study element of
	 * the student's first year enrolment in the study (upisGodine, upGodSmjer), which the end-of-studies
	 * prints start from: layout 1 for a pre-Bologna level (1, 2 or 7), else 0; no row without an enrolment
	 */
	public static ResultSet getPodZavStudStudijVU(Connection c, String jmbag, String sifVU, String paralelniStudij)
			throws SQLException {
		return query(c, "SELECT CAST(CASE WHEN s.sifRazStudij IN (1, 2, 7) THEN 1 ELSE 0 END AS SMALLINT), s.sifRazStudij "
				+ "FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer "
				+ "WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? ORDER BY u.akGodina, u.nastGodina, u.sifUpGod, g.sifSmjer LIMIT 1",
				jmbag, sifVU, paralelniStudij);
	}

	/** getNazRazStudij: the name of a level of study (razStudij.nazRazStudij); NULL for an unknown one */
	public static String getNazRazStudij(Connection c, String sifRazStudij) throws SQLException {
		return kept(c, "SELECT nazRazStudij FROM razStudij WHERE sifRazStudij = ?", sifRazStudij);
	}

	/** getNazRazStudij as the level versions' list names a level: the same name; the language, case, flag and date are not used */
	public static String getNazRazStudij(Connection c, String sifRazStudij, String oznJezik, String oznPadez, String dugi, Date datum)
			throws SQLException {
		return getNazRazStudij(c, sifRazStudij);
	}

	// ------------------------------------------------------------------ thesis rules of one element copied

	/**
	 * copyDiplSmjerZaSmjer: the rules for choosing a mentor, course and topic of one element of study in one
	 * academic year (diplSmjer2) and its offered mentors (ponudaMentorSmjer) copied to an element in a year of
	 * the same institution (without elements, each element's to itself), keeping those already there
	 */
	public static void copyDiplSmjerZaSmjer(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina, Integer izSifSmjer,
			Integer uSifSmjer) throws SQLException {
		if (columnsOnly(c)) return;
		String smjer = "COALESCE(CAST(? AS INTEGER), d.sifSmjer)";
		run(c, "INSERT INTO diplSmjer2 (sifVU, akGodina, rbrElUstNastIzbor, sifSmjer, izborZakljucen, kolicinaBira, stoBira) "
				+ "SELECT d.sifVU, ?, d.rbrElUstNastIzbor, " + smjer + ", d.izborZakljucen, d.kolicinaBira, d.stoBira FROM diplSmjer2 d "
				+ "WHERE d.sifVU = ? AND d.akGodina = ? AND d.sifSmjer = " + smjer + " AND NOT EXISTS (SELECT 1 FROM diplSmjer2 n "
				+ "WHERE n.sifVU = d.sifVU AND n.akGodina = ? AND n.rbrElUstNastIzbor = d.rbrElUstNastIzbor AND n.sifSmjer = " + smjer + ")",
				uAkGodina, uSifSmjer, sifVU, izAkGodina, izSifSmjer, uAkGodina, uSifSmjer);
		run(c, "INSERT INTO ponudaMentorSmjer (sifVU, sifSmjer, akGodina, oznOsoba) SELECT d.sifVU, " + smjer + ", ?, d.oznOsoba "
				+ "FROM ponudaMentorSmjer d WHERE d.sifVU = ? AND d.akGodina = ? AND d.sifSmjer = " + smjer + " AND NOT EXISTS (SELECT 1 "
				+ "FROM ponudaMentorSmjer n WHERE n.sifVU = d.sifVU AND n.akGodina = ? AND n.sifSmjer = " + smjer + " AND n.oznOsoba = d.oznOsoba)",
				uSifSmjer, uAkGodina, sifVU, izAkGodina, izSifSmjer, uAkGodina, uSifSmjer);
	}

	// ------------------------------------------------------------------ transfers from the other system (Azvo) and the university network's students

	/**
	 * unesiAzvoNastavnikaUIsvu: the person of the other system (azvoOsoba) becomes an ISVU person at the
	 * institution: the person it already names (oznOsobaISVU), else the one with its OIB, else a new person
	 * (osoba, under the code generiranjeOznOsoba gives the initials) with its names, degree, title, JMBG, OIB,
	 * sex, country and institutions; the code is kept in oznOsobaISVU and the person's employment at the
	 * institution (azvoOsobaUst) entered into osobaUst, active
	 */
	public static void unesiAzvoNastavnikaUIsvu(Connection c, String oznOsoba, Integer sifUstanova) throws SQLException {
		if (columnsOnly(c)) return;
		String isvu = kept(c, "SELECT COALESCE(a.oznOsobaISVU, (SELECT MIN(o.oznOsoba) FROM osoba o WHERE o.oib = a.oib)) "
				+ "FROM azvoOsoba a WHERE a.oznOsoba = ?", oznOsoba);
		if (isvu == null) {
			String inicijali = kept(c, "SELECT UPPER(LEFT(TRIM(imeOsoba), 1)) || UPPER(LEFT(TRIM(prezOsoba), 1)) FROM azvoOsoba "
					+ "WHERE oznOsoba = ?", oznOsoba);
			isvu = generiranjeOznOsoba(c, inicijali.substring(0, 1), inicijali.substring(1));
			run(c, "INSERT INTO osoba (oznOsoba, imeOsoba, prezOsoba, sifAkStup, sifStrucniNaziv, jmbg, sifIzmjenaUstanova, "
					+ "sifMatUstanova, oib, spol, oznDrzavaID, sifOsobaMatOrgJed) SELECT ?, imeOsoba, prezOsoba, sifAkStup, "
					+ "sifStrucniNaziv, jmbg, sifIzmjenaUstanova, sifMatUstanova, oib, spol, oznDrzava, sifOsobaMatOrgJed FROM azvoOsoba "
					+ "WHERE oznOsoba = ?", isvu, oznOsoba);
		}
		run(c, "UPDATE azvoOsoba SET oznOsobaISVU = ? WHERE oznOsoba = ?", isvu, oznOsoba);
		run(c, "INSERT INTO osobaUst (oznOsoba, sifUstanova, aktivna, statOsobaUst, sifOrgJed, sifZvanje, emailOsobaUst, urlOsobaUst) "
				+ "SELECT ?, u.sifUstanova, 'D', u.statOsobaUst, u.sifOrgJed, u.sifZvanje, a.eMailOsoba, a.urlOsoba FROM azvoOsobaUst u "
				+ "JOIN azvoOsoba a ON a.oznOsoba = u.oznOsoba WHERE u.oznOsoba = ? AND u.sifUstanova = ? AND NOT EXISTS "
				+ "(SELECT 1 FROM osobaUst x WHERE x.oznOsoba = ? AND x.sifUstanova = u.sifUstanova)", isvu, oznOsoba, sifUstanova, isvu);
	}

	/**
	 * unesiAzvoPredmetUIsvu: the course of the other system (azvoPred) of the institution becomes an ISVU
	 * course: a new one (pred, one above the highest code) with its names, credits, comment and whether it is
	 * examined and counts in the average, at the institution (its sifVU, else the unit) as its narrowest unit,
	 * with its hours by kind of teaching (azvoOptPred into optPred); its code is kept in sifPredISVU. A course
	 * moved already stays as it is
	 */
	public static void unesiAzvoPredmetUIsvu(Connection c, Integer sifOrgJed, Integer sifPred) throws SQLException {
		if (columnsOnly(c)) return;
		if (!"0".equals(kept(c, "SELECT COUNT(*) FROM azvoPred WHERE sifOrgJed = CAST(? AS INTEGER) AND sifPred = CAST(? AS INTEGER) "
				+ "AND sifPredISVU IS NOT NULL", String.valueOf(sifOrgJed), String.valueOf(sifPred)))) return;
		Integer isvu = Integer.valueOf(kept(c, "SELECT COALESCE(MAX(sifPred), 0) + 1 FROM pred"));
		run(c, "INSERT INTO pred (sifPred, nazPred, kratPred, sifVU, ECTSBod, polazeSe, ulaziProsjek, komentarPred, sifNajUzaOrgJed) "
				+ "SELECT ?, nazPred, kratPred, COALESCE(sifVU, sifOrgJed), ECTSBod, polazeSe, ulaziProsjek, komentarPred, sifOrgJed "
				+ "FROM azvoPred WHERE sifOrgJed = ? AND sifPred = ?", isvu, sifOrgJed, sifPred);
		run(c, "INSERT INTO optPred (sifPred, oznVrNast, sifVU, satiUkupno) SELECT ?, oznVrNast, COALESCE(sifVU, sifOrgJed), satiUkupno "
				+ "FROM azvoOptPred WHERE sifOrgJed = ? AND sifPred = ? AND oznVrNast IS NOT NULL", isvu, sifOrgJed, sifPred);
		run(c, "UPDATE azvoPred SET sifPredISVU = ? WHERE sifOrgJed = ? AND sifPred = ?", isvu, sifOrgJed, sifPred);
	}

	/** the student of the system with the network student's ESI (studESI); NULL without one */
	private static String jmbagESI(Connection c, String esi) throws SQLException {
		return kept(c, "SELECT MIN(JMBAG) FROM studESI WHERE ESI = ?", esi);
	}

	/**
	 * provjeriStudMrezaUniESI: the network student (studMrezaUni) of the ESI looked for among the students of
	 * the system: the one with the same first name, surname and date of birth and no ESI yet gets the ESI
	 * (studESI); without one the check says so (-746), and the enrolment at the institution gives a new JMBAG
	 */
	public static void provjeriStudMrezaUniESI(Connection c, String esi, Integer sifVU, Integer sifOrgJedPartner, Integer poruka)
			throws SQLException {
		if (columnsOnly(c) || jmbagESI(c, esi) != null) return;
		String jmbag = kept(c, "SELECT MIN(s.JMBAG) FROM studMrezaUni m JOIN stud s ON UPPER(TRIM(s.imeStud)) = UPPER(TRIM(m.imeStud)) "
				+ "AND UPPER(TRIM(s.prezStud)) = UPPER(TRIM(m.prezStud)) AND s.datRodj = m.datRodj WHERE m.ESI = ? "
				+ "AND NOT EXISTS (SELECT 1 FROM studESI e WHERE e.JMBAG = s.JMBAG)", esi);
		if (jmbag == null) {
			throw new SQLException("Student s ESI " + esi.trim() + " nije prona\u0111en me\u0111u studentima u ISVU; "
					+ "upisom na visoko u\u010dili\u0161te dobit \u0107e novi JMBAG.", "IX000", -746);
		}
		run(c, "INSERT INTO studESI (sifStudESI, ESI, JMBAG) VALUES (0, ?, ?)", esi, jmbag);
	}

	/**
	 * provjeriStudMrezaUniUpisVU: whether the network student of the ESI can be enrolled at the institution:
	 * the student of the system with the ESI (studESI), 1 unless that student is enrolled there already
	 * (studVU, not left), and the message that says so
	 */
	public static ResultSet provjeriStudMrezaUniUpisVU(Connection c, String esi, Integer sifVU, Integer sifOrgJedPartner,
			String dolazniOdlazni, String virtUpis) throws SQLException {
		String upisan = "v.datUpis IS NOT NULL AND v.datIspis IS NULL";
		return query(c, "SELECT e.JMBAG, CAST(CASE WHEN " + upisan + " THEN 0 ELSE 1 END AS SMALLINT), CASE WHEN " + upisan
				+ " THEN 'Student ' || TRIM(e.JMBAG) || ' je ve\u0107 upisan na visoko u\u010dili\u0161te.' WHEN e.JMBAG IS NULL "
				+ "THEN 'Student s ESI ' || ? || ' nema JMBAG: upisom na visoko u\u010dili\u0161te dobit \u0107e novi.' "
				+ "ELSE 'Student ' || TRIM(e.JMBAG) || ' bit \u0107e upisan na visoko u\u010dili\u0161te.' END "
				+ "FROM (SELECT MIN(JMBAG) JMBAG FROM studESI WHERE ESI = ?) e LEFT JOIN studVU v ON v.JMBAG = e.JMBAG AND v.sifVU = ?",
				esi, esi, sifVU);
	}

	/**
	 * insertStudMrezaUniUpisVUTemp: the session's enrolment at the institution (_studMrezaUniUpisVUTemp) of the
	 * network student, with the student of the system that has the ESI and that student's OIB, from today
	 */
	public static void insertStudMrezaUniUpisVUTemp(Connection c, String esi, Integer sifVU, Integer sifOrgJedPartner,
			Integer sifMrezaUni, Integer akGodina, String virtUpis) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO _studMrezaUniUpisVUTemp (ESI, sifVU, sifOrgJedPartner, sifMrezaUni, virtUpis, JMBAG, OIB, datUpis) "
				+ "SELECT ?, ?, ?, ?, ?, e.JMBAG, s.OIB, CURRENT_DATE FROM (SELECT MIN(JMBAG) JMBAG FROM studESI WHERE ESI = ?) e "
				+ "LEFT JOIN stud s ON s.JMBAG = e.JMBAG", esi, sifVU, sifOrgJedPartner, sifMrezaUni, virtUpis, esi);
	}

	/**
	 * studMrezaUniUpisVU: the network student enrolled at the institution on the day: without a JMBAG a new
	 * student (stud, under the next JMBAG generateJMBAG gives) with the network student's names, date of birth,
	 * sex and OIB, linked to the ESI (studESI), then the student at the institution (studVU); answers the message
	 */
	public static String studMrezaUniUpisVU(Connection c, String esi, Integer sifVU, Integer sifOrgJedPartner, Integer sifMrezaUni,
			String virtUpis, String jmbag, String oib, String oznDrzava, Date datUpis, Integer poruka) throws SQLException {
		if (jmbag == null || jmbag.trim().isEmpty()) jmbag = jmbagESI(c, esi);
		if (jmbag == null) {
			ResultSet novi = generateJMBAG(c, sifVU);
			novi.next();
			jmbag = novi.getString(1);
			run(c, "INSERT INTO stud (JMBAG, prezStud, imeStud, datRodj, spol, OIB, sifVU) SELECT ?, prezStud, imeStud, datRodj, spol, ?, ? "
					+ "FROM studMrezaUni WHERE ESI = ? ORDER BY sifStudMrezaUni LIMIT 1", jmbag, oib, sifVU, esi);
		}
		if (jmbagESI(c, esi) == null) run(c, "INSERT INTO studESI (sifStudESI, ESI, JMBAG) VALUES (0, ?, ?)", esi, jmbag);
		if ("0".equals(kept(c, "SELECT COUNT(*) FROM studVU WHERE JMBAG = ? AND sifVU = CAST(? AS INTEGER)", jmbag, String.valueOf(sifVU)))) {
			run(c, "INSERT INTO studVU (JMBAG, sifVU, datUpis) VALUES (?, ?, ?)", jmbag, sifVU, datUpis);
		} else {
			run(c, "UPDATE studVU SET datUpis = ?, datIspis = NULL WHERE JMBAG = ? AND sifVU = ?", datUpis, jmbag, sifVU);
		}
		return "Student " + jmbag.trim() + " upisan je na visoko u\u010dili\u0161te.";
	}

	/** the student's year enrolment in the study and year that a network stay is recorded in: a guest one for an incoming student (D) */
	private static final String UPIS_BORAVAK = "FROM upisGodine WHERE sifVU = CAST(? AS INTEGER) AND JMBAG = ? AND paralelniStudij = ? "
			+ "AND akGodina = CAST(? AS INTEGER) AND (COALESCE(studentGost, 'N') = 'D') = (? = 'D')";

	/**
	 * jeStudijStudMrezaUniZaBoravak: 1 when the student's study at the institution has a year enrolment in the
	 * academic year that a stay of the network student is recorded in (a guest one for an incoming student,
	 * D, else a regular one), else 0
	 */
	public static int jeStudijStudMrezaUniZaBoravak(Connection c, String sifVU, String jmbag, String paralelniStudij,
			String dolazniOdlazni, String akGodina, String opcija) throws SQLException {
		return "0".equals(kept(c, "SELECT COUNT(*) " + UPIS_BORAVAK, sifVU, jmbag, paralelniStudij, akGodina, dolazniOdlazni)) ? 0 : 1;
	}

	/**
	 * studMrezaUniUpisPredBoravakStudij: the network course of the student's stay recorded on the chosen study:
	 * the stay at the partner institution (studBoravakIzvanMatVU, the student's one there or a new one, with
	 * its period in the offer's semester, studPeriodBoravakIzvanMatVU), the course in the study's year
	 * enrolment of the offer's year (upPred, as jeStudijStudMrezaUniZaBoravak finds it) and in the stay
	 * (studPredIzvanMatVU); answers a line of the message for the course
	 */
	public static String studMrezaUniUpisPredBoravakStudij(Connection c, String jmbag, String sifVU, String paralelniStudij, String esi,
			String sifMrezaUni, String sifPred, String rbrPonudaPred, Integer opcija) throws SQLException {
		ResultSet p = query(c, "SELECT o.akGodina, o.rbrElUstNast, u.dolazniOdlazni, u.sifOrgJedPartner, COALESCE(TRIM(r.nazPred), "
				+ "CAST(u.sifPred AS VARCHAR)), o.datumOd, o.datumDo, m.sifProgramLL FROM studMrezaUniUpPred u "
				+ "JOIN ponudaPredOrgJedMrezaUni o ON o.sifMrezaUni = u.sifMrezaUni AND o.sifPred = u.sifPred AND o.rbrPonudaPred = u.rbrPonudaPred "
				+ "LEFT JOIN pred r ON r.sifPred = u.sifPred LEFT JOIN mrezaUni m ON m.sifMrezaUni = u.sifMrezaUni "
				+ "WHERE u.ESI = ? AND u.sifMrezaUni = ? AND u.sifPred = ? AND u.rbrPonudaPred = ?", esi, sifMrezaUni, sifPred, rbrPonudaPred);
		if (!p.next()) return "\\nPredmet " + sifPred.trim() + " nije u ponudi mre\u017ee.";
		String akGodina = p.getString(1), rbrElUstNast = p.getString(2), dolazniOdlazni = p.getString(3), partner = p.getString(4);
		String sifUpGod = kept(c, "SELECT MAX(sifUpGod) " + UPIS_BORAVAK, sifVU, jmbag, paralelniStudij, akGodina, dolazniOdlazni);
		if (sifUpGod == null) return "\\n" + p.getString(5) + ": nema upisa godine za boravak.";
		String sifSmjer = kept(c, "SELECT COALESCE(MIN(sifSmjer), 0) FROM upGodSmjer WHERE sifUpGod = CAST(? AS INTEGER)", sifUpGod);
		String oznElUstNast = kept(c, "SELECT COALESCE(MIN(oznElUstNast), 'S') FROM elUstNastVU WHERE sifVU = CAST(? AS INTEGER)", sifVU);
		String boravak = "FROM studBoravakIzvanMatVU WHERE JMBAG = ? AND sifVU = CAST(? AS INTEGER) AND paralelniStudij = ?";
		String rbrBoravak = kept(c, "SELECT MIN(rbrBoravak) " + boravak + " AND sifOrgJedPartner = CAST(? AS INTEGER) AND dolazniOdlazni = ?",
				jmbag, sifVU, paralelniStudij, partner, dolazniOdlazni);
		if (rbrBoravak == null) {
			rbrBoravak = kept(c, "SELECT COALESCE(MAX(rbrBoravak), 0) + 1 " + boravak, jmbag, sifVU, paralelniStudij);
			run(c, "INSERT INTO studBoravakIzvanMatVU (JMBAG, sifVU, paralelniStudij, rbrBoravak, sifOrgJedPartner, sifProgramLL, dolazniOdlazni) "
					+ "VALUES (?, ?, ?, ?, ?, ?, ?)", jmbag, sifVU, paralelniStudij, rbrBoravak, partner, p.getObject(8), dolazniOdlazni);
		}
		run(c, "MERGE INTO studPeriodBoravakIzvanMatVU (akGodina, rbrElustNast, JMBAG, oznElUstNast, paralelniStudij, sifVU, rbrBoravak, "
				+ "datumOd, datumDo) KEY (akGodina, rbrElustNast, JMBAG, oznElUstNast, paralelniStudij, sifVU, rbrBoravak) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", akGodina, rbrElUstNast, jmbag, oznElUstNast, paralelniStudij, sifVU, rbrBoravak,
				p.getDate(6), p.getDate(7));
		if ("0".equals(kept(c, "SELECT COUNT(*) FROM upPred WHERE sifUpGod = CAST(? AS INTEGER) AND sifPred = CAST(? AS INTEGER)", sifUpGod, sifPred))) {
			run(c, "INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, rbrElUstNastSlusa, sifSmjer, sifVU, ECTSBod) "
					+ "VALUES (?, ?, 1, 1, ?, ?, ?, (SELECT ECTSBod FROM pred WHERE sifPred = ?))", sifUpGod, sifPred, rbrElUstNast, sifSmjer,
					sifVU, sifPred);
		}
		run(c, "MERGE INTO studPredIzvanMatVU (JMBAG, akGodina, oznElUstNast, paralelniStudij, rbrBoravak, rbrElUstNastSlusa, rbrElustNast, "
				+ "rbrIzvedba, rbrKompIzvPred, sifPred, sifSmjer, sifUpGod, sifVU, sifOrgJedLA) KEY (JMBAG, akGodina, oznElUstNast, "
				+ "paralelniStudij, rbrBoravak, rbrElUstNastSlusa, rbrElustNast, rbrIzvedba, rbrKompIzvPred, sifPred, sifSmjer, sifUpGod, sifVU) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, 1, 1, ?, ?, ?, ?, ?)", jmbag, akGodina, oznElUstNast, paralelniStudij, rbrBoravak, rbrElUstNast,
				rbrElUstNast, sifPred, sifSmjer, sifUpGod, sifVU, partner);
		return "\\n" + p.getString(5) + ": upisan i evidentiran u boravku.";
	}

	/** insertStudMrezaUniPriznIspitTemp: the session's recognition of the network exams (_studMrezaUniPriznIspitTemp) at the institution, dated today */
	public static void insertStudMrezaUniPriznIspitTemp(Connection c, Integer sifVU) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO _studMrezaUniPriznIspitTemp (sifVU, datumPriznat) VALUES (?, CURRENT_DATE)", sifVU);
	}

	/**
	 * evidStudMrezaUniPriznatiIspit: the network course's grade (studMrezaUniUpPred.ocjenaMrezaUni, an ECTS grade
	 * or else one of the institution's grading) recognised as the exam of the student with the ESI at the
	 * institution (ispit, on the day of the network grade, else of the recognition, with the recognition's
	 * day, examiner and comment); answers 1, or 0 for a course without a grade or with that exam already
	 */
	public static int evidStudMrezaUniPriznatiIspit(Connection c, String esi, Integer sifMrezaUni, Integer sifPred, Integer rbrPonudaPred,
			Date datumPriznat, String oznDjelUsmeni, String komentar) throws SQLException {
		String jmbag = jmbagESI(c, esi);
		ResultSet p = query(c, "SELECT sifVU, ocjenaMrezaUni, COALESCE(datumOcjenaMrezaUni, CAST(? AS DATE)) FROM studMrezaUniUpPred "
				+ "WHERE ESI = ? AND sifMrezaUni = ? AND sifPred = ? AND rbrPonudaPred = ?", datumPriznat, esi, sifMrezaUni, sifPred, rbrPonudaPred);
		if (jmbag == null || !p.next() || p.getString(2) == null) return 0;
		Integer sifVU = p.getInt(1);
		String ects = kept(c, "SELECT MIN(sifOcjena) FROM ocjena WHERE oznVrstaOcjena = 'ECTS' AND TRIM(kratOcjena) = TRIM(?)", p.getString(2));
		Integer sifOcjena = ects != null ? Integer.valueOf(ects) : vratiECTSOcjenu(c, p.getString(2), sifVU);
		if (sifOcjena == null || !"0".equals(kept(c, "SELECT COUNT(*) FROM ispit WHERE JMBAG = ? AND sifPred = CAST(? AS INTEGER) "
				+ "AND datumRok = ?", jmbag, String.valueOf(sifPred), p.getDate(3).toString()))) return 0;
		run(c, "INSERT INTO ispit (JMBAG, sifPred, datumRok, sifVU, sifOcjenaUsmeni, datumIspit, oznDjelUsmeni, ispitVazi, rbrIzlaz, "
				+ "datumPriznat, komentar) VALUES (?, ?, ?, ?, ?, ?, ?, 'D', (SELECT COUNT(*) + 1 FROM ispit WHERE JMBAG = ? AND sifPred = ?), ?, ?)",
				jmbag, sifPred, p.getDate(3), sifVU, sifOcjena, p.getDate(3), oznDjelUsmeni, jmbag, sifPred, datumPriznat, komentar);
		return 1;
	}

	// ------------------------------------------------------------------ results of the assessment checks and the unit heading of the reports

	/** the key of an assessment check (provjeraKP) in the columns of the table t */
	private static final String PROVJERA = "t.sifPred = ? AND t.rbrIzvedba = ? AND t.rbrElUstNast = ? AND t.akGodina = ? "
			+ "AND t.sifVrProvjera = ? AND t.rbrVrProvjera = ? AND t.rbrOdrzProvjera = ?";

	/**
	 * insertRezultatProvjeraKPTemp: the session's list of a check's results (_rezultatProvjeraKPTemp): the
	 * students who enrolled the course in the year's semester (upPred of upisGodine; of a check with its own
	 * sign-up, explPrijava D, those signed up and not signed off, prijavaProvjeraKP) and those with a stored
	 * result, each with the points and examiner stored (rezultatProvjeraKP) and the status of the course
	 * enrolment (upPred.sifStatUpPred)
	 */
	public static void insertRezultatProvjeraKPTemp(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer akGodina,
			Integer sifVrProvjera, Integer rbrVrProvjera, Integer rbrOdrzProvjera, String explPrijava) throws SQLException {
		if (columnsOnly(c)) return;
		Object[] kljuc = {sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera};
		String studenti = "D".equals(explPrijava)
				? "SELECT JMBAG FROM prijavaProvjeraKP t WHERE " + PROVJERA + " AND vrijemeOdjavaProvjeraKP IS NULL"
				: "SELECT u.JMBAG FROM upPred t JOIN upisGodine u ON u.sifUpGod = t.sifUpGod WHERE t.sifPred = ? AND t.rbrIzvedba = ? "
						+ "AND getRbrElUstNast(COALESCE((SELECT MIN(e.oznElUstNast) FROM elUstNastVU e WHERE e.sifVU = u.sifVU), 'S'), "
						+ "t.rbrElUstNastSlusa) = ? AND u.akGodina = ?";
		Object[] v = new Object[kljuc.length * 3];
		System.arraycopy(kljuc, 0, v, 0, kljuc.length);
		System.arraycopy(kljuc, 0, v, kljuc.length, kljuc.length);
		System.arraycopy(kljuc, 0, v, 2 * kljuc.length, kljuc.length);
		if (!"D".equals(explPrijava)) v = Arrays.copyOf(v, kljuc.length * 2 + 4);
		run(c, "INSERT INTO _rezultatProvjeraKPTemp (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, "
				+ "rbrOdrzProvjera, JMBAG) SELECT ?, ?, ?, ?, ?, ?, ?, JMBAG FROM (SELECT JMBAG FROM rezultatProvjeraKP t WHERE " + PROVJERA
				+ " UNION " + studenti + ") j", v);
		String rezultat = "FROM rezultatProvjeraKP r WHERE r.sifPred = x.sifPred AND r.rbrIzvedba = x.rbrIzvedba AND r.rbrElUstNast = "
				+ "x.rbrElUstNast AND r.akGodina = x.akGodina AND r.sifVrProvjera = x.sifVrProvjera AND r.rbrVrProvjera = x.rbrVrProvjera "
				+ "AND r.rbrOdrzProvjera = x.rbrOdrzProvjera AND r.JMBAG = x.JMBAG";
		run(c, "UPDATE _rezultatProvjeraKPTemp x SET brojBodProvjera = (SELECT r.brojBodProvjera " + rezultat + "), oznOsoba = "
				+ "(SELECT r.oznOsoba " + rezultat + "), sifStatUpPred = (SELECT MAX(up.sifStatUpPred) FROM upPred up JOIN upisGodine u "
				+ "ON u.sifUpGod = up.sifUpGod WHERE u.JMBAG = x.JMBAG AND u.akGodina = x.akGodina AND up.sifPred = x.sifPred "
				+ "AND up.rbrIzvedba = x.rbrIzvedba)");
	}

	/**
	 * insertRezultatProvjeraKPZadatakTemp: the session's list of a student's points by the tasks of a check
	 * (_rezultatProvjeraKPZadatakTemp): each task of the check (zadatakProvjeraKP) with the points and examiner
	 * stored for it (rezultatProvjeraKPZadatak)
	 */
	public static void insertRezultatProvjeraKPZadatakTemp(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast,
			Integer akGodina, Integer sifVrProvjera, Integer rbrVrProvjera, Integer rbrOdrzProvjera, String jmbag) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO _rezultatProvjeraKPZadatakTemp (sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, "
				+ "rbrOdrzProvjera, rbrZadatak, JMBAG, brojBodZadatak, oznOsoba) SELECT t.sifPred, t.rbrIzvedba, t.rbrElUstNast, t.akGodina, "
				+ "t.sifVrProvjera, t.rbrVrProvjera, t.rbrOdrzProvjera, t.rbrZadatak, ?, r.brojBodZadatak, r.oznOsoba FROM zadatakProvjeraKP t "
				+ "LEFT JOIN rezultatProvjeraKPZadatak r ON r.sifPred = t.sifPred AND r.rbrIzvedba = t.rbrIzvedba AND r.rbrElUstNast = "
				+ "t.rbrElUstNast AND r.akGodina = t.akGodina AND r.sifVrProvjera = t.sifVrProvjera AND r.rbrVrProvjera = t.rbrVrProvjera "
				+ "AND r.rbrOdrzProvjera = t.rbrOdrzProvjera AND r.rbrZadatak = t.rbrZadatak AND r.JMBAG = ? WHERE " + PROVJERA,
				jmbag, jmbag, sifPred, rbrIzvedba, rbrElUstNast, akGodina, sifVrProvjera, rbrVrProvjera, rbrOdrzProvjera);
	}

	/** the unit of the courses on the reports: the course's narrowest unit (pred.sifNajUzaOrgJed), else its institution, with its name */
	private static final String REP_ORG_JED = "SELECT o.sifOrgJed, COALESCE((SELECT MIN(n.nazOrgJed) FROM nazOrgJed n WHERE n.sifOrgJed = "
			+ "o.sifOrgJed AND n.oznPadez = 'no' AND n.oznJezik = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D')), o.nazOrgJed) "
			+ "FROM pred p JOIN orgJed o ON o.sifOrgJed = COALESCE(p.sifNajUzaOrgJed, p.sifVU) WHERE p.sifPred = ";

	/** getRepOrgJedPred: the unit a course is printed under on the reports, and its name; no row for an unknown course */
	public static ResultSet getRepOrgJedPred(Connection c, Integer sifPred) throws SQLException {
		return query(c, REP_ORG_JED + "?", sifPred);
	}

	/** getNazRepOrgJed: as getRepOrgJedPred, for the exam lists and schedules of a course */
	public static ResultSet getNazRepOrgJed(Connection c, Integer sifPred) throws SQLException {
		return getRepOrgJedPred(c, sifPred);
	}

	/** getRepNazOrgJed: the unit of the first course of an exam group (predIspitGrupa), as getRepOrgJedPred gives it */
	public static ResultSet getRepNazOrgJed(Connection c, Integer sifIspitGrupa) throws SQLException {
		return query(c, REP_ORG_JED + "(SELECT MIN(sifPred) FROM predIspitGrupa WHERE sifIspitGrupa = ?)", sifIspitGrupa);
	}

	// ------------------------------------------------------------------ the coordinator's new code, a course's load by kind of teaching, a study's root

	/**
	 * getResetData: the login and password of the institution's administrator for the user-management service,
	 * the person who holds the coordinator's function there on the current day (cPOsobaUstFunkcija), with the
	 * password kept for that person (_osobaShadow.psswdOsoba); the first argument (the login reset) is not used
	 */
	public static ResultSet getResetData(Connection c, String login, Integer sifUstanova) throws SQLException {
		return query(c, "SELECT o.login_name, s.psswdOsoba FROM cPOsobaUstFunkcija f JOIN osoba o ON o.oznOsoba = f.oznOsoba "
				+ "LEFT JOIN _osobaShadow s ON s.oznOsoba = f.oznOsoba WHERE f.sifOrgJed = ? AND f.sifFunkcijaUISVU = ? "
				+ "AND (f.datumOd IS NULL OR f.datumOd <= CURRENT_DATE) AND (f.datumDo IS NULL OR f.datumDo >= CURRENT_DATE) "
				+ "ORDER BY f.oznOsoba LIMIT 1", sifUstanova, FUNKCIJA_KOORDINATOR);
	}

	/**
	 * fillOptPredIKomp: the course's components of its deliveries (kompIzvPred) that the load list
	 * (optPredIKomp) does not hold yet, added with their ECTS credits and the hours of each kind of
	 * teaching (optKompIzvPred) in the column of its rank at the institution (vrNastVU.rbrVrNast)
	 */
	public static void fillOptPredIKomp(Connection c, Integer sifPred) throws SQLException {
		StringBuilder sati = new StringBuilder();
		StringBuilder stupci = new StringBuilder();
		for (int i = 1; i <= 10; i++) {
			stupci.append(", satiUkupno").append(i);
			sati.append(", (SELECT MAX(CAST(TRIM(o.satiUkupno) AS INTEGER)) FROM optKompIzvPred o JOIN vrNastVU v ON v.sifVU = o.sifVU ")
					.append("AND v.oznVrNast = o.oznVrNast WHERE o.sifPred = k.sifPred AND o.rbrIzvedba = k.rbrIzvedba ")
					.append("AND o.rbrKompIzvPred = k.rbrKompIzvPred AND v.rbrVrNast = ").append(i).append(")");
		}
		run(c, "INSERT INTO optPredIKomp (sifOptPredIKomp, rbrIzvedba, rbrKompIzvPred, sifPred, ECTSBod" + stupci + ") "
				+ "SELECT 0, k.rbrIzvedba, k.rbrKompIzvPred, k.sifPred, k.ECTSBod" + sati + " FROM kompIzvPred k WHERE k.sifPred = ? "
				+ "AND NOT EXISTS (SELECT 1 FROM optPredIKomp p WHERE p.sifPred = k.sifPred AND p.rbrIzvedba = k.rbrIzvedba "
				+ "AND p.rbrKompIzvPred = k.rbrKompIzvPred) ORDER BY k.rbrIzvedba, k.rbrKompIzvPred", sifPred);
	}

	/** getKorijenStudijZaSmjer: the element of study at the top of the element's chain of parents (smjer.sifNadSmjer) */
	public static Integer getKorijenStudijZaSmjer(Connection c, Integer sifVU, Integer sifSmjer) throws SQLException {
		Integer korijen = sifSmjer;
		for (int i = 0; korijen != null && i < 100; i++) {
			ResultSet rs = query(c, "SELECT sifNadSmjer FROM smjer WHERE sifVU = ? AND sifSmjer = ? AND sifNadSmjer <> sifSmjer",
					sifVU, korijen);
			Integer nad = rs.next() ? (Integer) rs.getObject(1, Integer.class) : null;
			if (nad == null) break;
			korijen = nad;
		}
		return korijen;
	}

	/** INITCAP, the server's function: each word's first letter in upper case and its other letters in lower case */
	public static String initcap(String text) {
		if (text == null) return null;
		StringBuilder b = new StringBuilder(text.length());
		boolean prva = true;
		for (char z : text.toCharArray()) {
			b.append(prva ? Character.toUpperCase(z) : Character.toLowerCase(z));
			prva = !Character.isLetterOrDigit(z);
		}
		return b.toString();
	}

	// ------------------------------------------------------------------ a lecturer's working hours, a room's use

	/**
	 * getRadniSatiOdradjeneNastaveZaNastavnika: the hours a lecturer held at the institution in an academic year
	 * between two days, by course and kind of teaching, as getRealiziranaNastavaIzvodjac counts them: the course
	 * and the kind with their names, the original and repeated working hours (weighted), the original and repeated
	 * hours, and, as getNormaSatiOdradjeneNastaveZaNastavnika gives them, the levels of study, students and groups
	 */
	public static ResultSet getRadniSatiOdradjeneNastaveZaNastavnika(Connection c, String sifVU, String oznOsoba,
			String akGodina, Date od, Date doDatuma) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifPred", Types.INTEGER, 10, 0);
		rs.addColumn("nazPred", Types.VARCHAR, 150, 0);
		rs.addColumn("oznVrNast", Types.CHAR, 3, 0);
		rs.addColumn("nazVrNast", Types.VARCHAR, 150, 0);
		for (String col : new String[] {"sumaOrigRadniSatiNaVrsti", "sumaRepetRadniSatiNaVrsti", "sumaOrigSatiNaVrsti",
				"sumaRepetSatiNaVrsti"}) {
			rs.addColumn(col, Types.DECIMAL, 10, 3);
		}
		rs.addColumn("nazRazStudij", Types.VARCHAR, 255, 0);
		rs.addColumn("brojStudenata", Types.INTEGER, 10, 0);
		rs.addColumn("brojGrupa", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		ResultSet sati = getRealiziranaNastavaIzvodjac(c, sifVU, oznOsoba, akGodina, od, doDatuma);
		ResultSet norma = getNormaSatiOdradjeneNastaveZaNastavnika(c, sifVU, oznOsoba, akGodina, od, doDatuma);
		while (sati.next() && norma.next()) {
			rs.addRow(sati.getInt(1), norma.getString(2), sati.getString(2), norma.getString(4), sati.getBigDecimal(8),
					sati.getBigDecimal(9), sati.getBigDecimal(3), sati.getBigDecimal(4), norma.getString(7), norma.getInt(8),
					norma.getInt(9));
		}
		return rs;
	}

	/**
	 * getZauzeceDvorane: the room's use between two days: the lessons held in it (odrzanaNastava,
	 * to the end of its school hours of 45 minutes) with the kind of teaching and the courses, and the days of
	 * its reservations (rezervacijaStavke, rezervacija) in their hours with their note
	 */
	public static ResultSet getZauzeceDvorane(Connection c, Integer sifDvorana, Date dOd, Date dDo) throws SQLException {
		return query(c, "SELECT CAST(o.vrijemeOdrzavanja AS TIMESTAMP) vrijemeOd, DATEADD(MINUTE, CAST(o.trajanjeNastave * 45 AS INTEGER), "
				+ "o.vrijemeOdrzavanja) vrijemeDo, TRIM(v.nazVrNast) || COALESCE(': ' || (SELECT LISTAGG(TRIM(p.nazPred), ', ') "
				+ "FROM odrzanaNastavaPred n JOIN pred p ON p.sifPred = n.sifPred WHERE n.sifOdrzanaNastava = o.sifOdrzanaNastava), '') "
				+ "aktivnost FROM odrzanaNastava o LEFT JOIN vrNast v ON v.oznVrNast = o.oznVrNast WHERE o.sifDvorana = ? "
				+ "AND CAST(o.vrijemeOdrzavanja AS DATE) BETWEEN ? AND ? UNION ALL "
				+ "SELECT CAST(s.datumRezervacija AS TIMESTAMP) + r.satOd, CAST(s.datumRezervacija AS TIMESTAMP) + r.satDo, "
				+ "COALESCE(TRIM(r.napomena), CAST(r.opis AS VARCHAR)) FROM rezervacija r JOIN rezervacijaStavke s "
				+ "ON s.sifRezervacija = r.sifRezervacija WHERE r.sifDvorana = ? AND s.datumRezervacija BETWEEN ? AND ? ORDER BY 1",
				sifDvorana, dOd, dDo, sifDvorana, dOd, dDo);
	}

	// ------------------------------------------------------------------ copies of a course's continuous assessment

	/** the tables of a course's continuous assessment in a semester of a year, parents first */
	private static final String[] TABLICE_KP = {"izvPredSemAG", "izvPredSemAGVrProvjeraKP", "izvPredSemAGCiljKP",
			"izvPredSemAGCiljKPOcjena", "provjeraKP", "zadatakProvjeraKP", "ciljProvjeraKP"};

	/**
	 * kopiranjeKPAkGod: the continuous assessment of a course's delivery in a semester (the head izvPredSemAG,
	 * its kinds of checks, goals with their grades, checks with their tasks and goals) copied from one academic
	 * year to another, keeping what the target year already holds
	 */
	public static void kopiranjeKPAkGod(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrElUstNast, Integer izAkGodina,
			Integer uAkGodina) throws SQLException {
		Map<String, Object> novo = new HashMap<String, Object>();
		novo.put("akgodina", uAkGodina);
		novo.put("akgodina2", uAkGodina + 1);
		for (String t : TABLICE_KP) kopirajKP(c, t, novo, sifPred, rbrIzvedba, rbrElUstNast, izAkGodina);
	}

	/** kopiranjeKPSemestar: the same copy from one semester of the delivery to another in the same year */
	public static void kopiranjeKPSemestar(Connection c, Integer sifPred, Integer rbrIzvedba, Integer izRbrElUstNast,
			Integer uRbrElUstNast, Integer akGodina) throws SQLException {
		Map<String, Object> novo = new HashMap<String, Object>();
		novo.put("rbrelustnast", uRbrElUstNast);
		for (String t : TABLICE_KP) kopirajKP(c, t, novo, sifPred, rbrIzvedba, izRbrElUstNast, akGodina);
	}

	/** the table's rows of the delivery's semester in the year copied with the new values, where their key is not there yet */
	private static void kopirajKP(Connection c, String tablica, Map<String, Object> novo, Integer sifPred, Integer rbrIzvedba,
			Integer rbrElUstNast, Integer akGodina) throws SQLException {
		List<Object> values = new java.util.ArrayList<Object>();
		StringBuilder stupci = new StringBuilder(), izvor = new StringBuilder(), kljuc = new StringBuilder();
		ResultSet rs = query(c, "SELECT column_name FROM information_schema.columns WHERE table_schema = 'public' AND table_name = ? "
				+ "ORDER BY ordinal_position", tablica.toLowerCase(Locale.ROOT));
		while (rs.next()) {
			String s = rs.getString(1);
			stupci.append(stupci.length() == 0 ? "" : ", ").append(s);
			izvor.append(izvor.length() == 0 ? "" : ", ").append(novo.containsKey(s) ? "CAST(? AS INTEGER) AS " + s : "s." + s);
			if (novo.containsKey(s)) values.add(novo.get(s));
		}
		rs = query(c, "SELECT k.column_name FROM information_schema.table_constraints t JOIN information_schema.key_column_usage k "
				+ "ON k.constraint_name = t.constraint_name WHERE t.constraint_type = 'PRIMARY KEY' AND t.table_name = ?",
				tablica.toLowerCase(Locale.ROOT));
		while (rs.next()) kljuc.append(kljuc.length() == 0 ? "" : " AND ").append("d.").append(rs.getString(1)).append(" = n.")
				.append(rs.getString(1));
		values.addAll(Arrays.asList(sifPred, rbrIzvedba, rbrElUstNast, akGodina));
		run(c, "MERGE INTO " + tablica + " d USING (SELECT " + izvor + " FROM " + tablica + " s WHERE s.sifPred = ? AND s.rbrIzvedba = ? "
				+ "AND s.rbrElUstNast = ? AND s.akGodina = ?) n ON (" + kljuc + ") WHEN NOT MATCHED THEN INSERT (" + stupci + ") VALUES (n."
				+ stupci.toString().replace(", ", ", n.") + ")", values.toArray());
	}

	// ------------------------------------------------------------------ the teaching programmes of a year generated for another

	/**
	 * generirajNasProgSmjerZaAkGod: the teaching programme of an element of study in a semester (nasProgSmjer)
	 * generated for another academic year: the programme there (a new one, unlocked, where there is none), its
	 * courses (nasProgPred), its offered elective groups (ponudaIzbGrupa) and those groups' courses of the year
	 * (izbGrupaPred), keeping what the target year already holds
	 */
	public static void generirajNasProgSmjerZaAkGod(Connection c, Integer sifVU, Integer sifNasProgSmjer, Integer sifSmjer,
			Integer rbrElUstNastUpis, Integer uAkGodina) throws SQLException {
		ResultSet postoji = query(c, "SELECT MIN(sifNasProgSmjer) FROM nasProgSmjer WHERE sifVU = ? AND sifSmjer = ? AND rbrElUstNastUpis = ? "
				+ "AND akGodina = ?", sifVU, sifSmjer, rbrElUstNastUpis, uAkGodina);
		Integer novi = postoji.next() ? (Integer) postoji.getObject(1, Integer.class) : null;
		if (novi == null) {
			run(c, "INSERT INTO nasProgSmjer (sifNasProgSmjer, sifSmjer, rbrElUstNastUpis, sifVU, akGodina, zakljucan) VALUES (0, ?, ?, ?, ?, 'N')",
					sifSmjer, rbrElUstNastUpis, sifVU, uAkGodina);
			novi = Integer.valueOf(value(c, "SELECT @ifx_serial"));
		}
		run(c, "INSERT INTO nasProgPred (sifNasProgSmjer, sifPred, rbrIspis, rbrIzvedba, rbrKompIzvPred) SELECT ?, p.sifPred, p.rbrIspis, "
				+ "p.rbrIzvedba, p.rbrKompIzvPred FROM nasProgPred p WHERE p.sifNasProgSmjer = ? AND NOT EXISTS (SELECT 1 FROM nasProgPred n "
				+ "WHERE n.sifNasProgSmjer = ? AND n.sifPred = p.sifPred)", novi, sifNasProgSmjer, novi);
		run(c, "INSERT INTO izbGrupaPred (sifIzbGrupa, akGodina, sifPred, rbrIzvedba, maxBrojStud, rbrIspis, napomenaUpisStudomat) "
				+ "SELECT DISTINCT g.sifIzbGrupa, ?, g.sifPred, g.rbrIzvedba, g.maxBrojStud, g.rbrIspis, g.napomenaUpisStudomat FROM izbGrupaPred g "
				+ "JOIN ponudaIzbGrupa p ON p.sifIzbGrupa = g.sifIzbGrupa AND p.akGodina = g.akGodina WHERE p.sifNasProgSmjer = ? "
				+ "AND NOT EXISTS (SELECT 1 FROM izbGrupaPred n WHERE n.akGodina = ? AND n.sifPred = g.sifPred AND n.sifIzbGrupa = g.sifIzbGrupa "
				+ "AND n.rbrIzvedba = g.rbrIzvedba)", uAkGodina, sifNasProgSmjer, uAkGodina);
		run(c, "INSERT INTO ponudaIzbGrupa (rbrIspis, sifIzbGrupa, sifNadIzbGrupa, sifNasProgSmjer, akGodina, sifVrPravilo, maxIznos, minIznos) "
				+ "SELECT p.rbrIspis, p.sifIzbGrupa, p.sifNadIzbGrupa, ?, ?, p.sifVrPravilo, p.maxIznos, p.minIznos FROM ponudaIzbGrupa p "
				+ "WHERE p.sifNasProgSmjer = ? AND NOT EXISTS (SELECT 1 FROM ponudaIzbGrupa n WHERE n.sifNasProgSmjer = ? AND n.akGodina = ? "
				+ "AND n.sifIzbGrupa = p.sifIzbGrupa AND n.sifNadIzbGrupa = p.sifNadIzbGrupa AND n.rbrIspis = p.rbrIspis "
				+ "AND n.sifVrPravilo = p.sifVrPravilo)", novi, uAkGodina, sifNasProgSmjer, novi, uAkGodina);
	}

	// ------------------------------------------------------------------ the institution's message templates

	/**
	 * dodajSvePorukeZaVU: every message template (predlozakPoruka) in the institution's parameters of messages
	 * (porukaParamVU), those not there added, and sending of all of them allowed (D) or not (N)
	 */
	public static void dodajSvePorukeZaVU(Connection c, Integer sifVU, String omoguciSlanje) throws SQLException {
		run(c, "MERGE INTO porukaParamVU d USING (SELECT sifPredlozakPoruka, CAST(? AS INTEGER) sifVU FROM predlozakPoruka) n "
				+ "ON (d.sifPredlozakPoruka = n.sifPredlozakPoruka AND d.sifVU = n.sifVU) WHEN MATCHED THEN UPDATE SET omoguciSlanje = ? "
				+ "WHEN NOT MATCHED THEN INSERT (sifPredlozakPoruka, sifVU, omoguciSlanje) VALUES (n.sifPredlozakPoruka, n.sifVU, ?)",
				sifVU, omoguciSlanje, omoguciSlanje);
	}

	// ------------------------------------------------------------------ the session's language, document layouts, a cancelled completion of studies

	/** getDefaultJezik: the language setDefaultJezik set for the session, else the database's default one (jezik.defJezik) */
	public static String getDefaultJezik(Connection c) throws SQLException {
		return columnsOnly(c) ? null : value(c, "SELECT COALESCE(@ifx_jezik, (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D'))");
	}

	/** getIzgledDokumenata: the document layout of a level of study, by getPodZavStudStudijVU's rule: 1 for levels 1, 2 and 7, else 0 */
	public static Short getIzgledDokumenata(Connection c, Integer sifRazStudij) throws SQLException {
		return sifRazStudij == null ? null : (short) (Arrays.asList(1, 2, 7).contains(sifRazStudij) ? 1 : 0);
	}

	/** getIzgledDokumenataStudStudijVU: the student's document layout, that of the study's starting level (getPodZavStudStudijVU) */
	public static Short getIzgledDokumenataStudStudijVU(Connection c, String jmbag, String sifVU, String paralelniStudij)
			throws SQLException {
		if (columnsOnly(c)) return null;
		ResultSet rs = getPodZavStudStudijVU(c, jmbag, sifVU, paralelniStudij);
		Short izgled = rs.next() ? rs.getShort(1) : null;
		rs.getStatement().close();
		return izgled;
	}

	/**
	 * The server's cancellation of a completion of studies: a row entered into zavrsetakStudijStudStorno
	 * deletes the student's completion on the parallel study (zavrsetakStudijStud with its
	 * zavrsetakStudijStudSmjer rows), clears the date and reason of leaving in studVU, and sets the rights on
	 * the study (studStudijVU.datPravaDo) to last until the end of the last academic year enrolled there
	 * (upisGodine, as ponudiDatPravaDo offers it); an AFTER INSERT trigger of zavrsetakStudijStudStorno (schema.sql)
	 */
	public static final class ZavrsetakStorno implements Trigger {

		public void init(Connection conn, String schema, String trigger, String table, boolean before, int type) {
		}

		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			String kljuc = " WHERE JMBAG = ? AND paralelniStudij = ? AND sifVU = ?";
			run(conn, "DELETE FROM zavrsetakStudijStudSmjer" + kljuc, newRow[1], newRow[2], newRow[3]);
			run(conn, "DELETE FROM zavrsetakStudijStud" + kljuc, newRow[1], newRow[2], newRow[3]);
			run(conn, "UPDATE studVU SET datIspis = NULL, sifRazlPrestPrava = NULL WHERE JMBAG = ? AND sifVU = ?", newRow[1], newRow[3]);
			run(conn, "UPDATE studStudijVU s SET datPravaDo = COALESCE((SELECT CAST((MAX(u.akGodina) + 1) || '-09-30' AS DATE) "
					+ "FROM upisGodine u WHERE u.JMBAG = s.JMBAG "
					+ "AND u.paralelniStudij = s.paralelniStudij AND u.sifVU = s.sifVU), datPravaDo)" + kljuc, newRow[1], newRow[2], newRow[3]);
		}
	}

	// ------------------------------------------------------------------ the reports of a student's study obligations

	/**
	 * the programmes (nasProgSmjer n) of the student's year enrolments in the study (upisGodine u with its
	 * elements, upGodSmjer g): an element's programme of the enrolment's academic year for each semester
	 * enrolled (upisGodineRbrElUstNast; all its semesters where none is recorded), with the joins given; only
	 * the last enrolment after fillPodaciNPObvezeStudij (@ifx_upGodObveze). Parameters: institution, parallel
	 * study, student
	 */
	private static String npStudenta(String joins) {
		return "FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "JOIN nasProgSmjer n ON n.sifVU = u.sifVU AND n.sifSmjer = g.sifSmjer AND n.akGodina = u.akGodina "
				+ "AND (NOT EXISTS (SELECT 1 FROM upisGodineRbrElUstNast r WHERE r.sifUpGod = u.sifUpGod) OR EXISTS (SELECT 1 "
				+ "FROM upisGodineRbrElUstNast r WHERE r.sifUpGod = u.sifUpGod AND r.rbrElUstNast = n.rbrElUstNastUpis)) " + joins
				+ " WHERE u.sifVU = ? AND u.paralelniStudij = ? AND u.JMBAG = ? AND (@ifx_upGodObveze IS NULL OR u.sifUpGod = @ifx_upGodObveze) ";
	}

	/** whether the course p.sifPred was enrolled in one of the student's year enrolments (u) of the study */
	private static final String UPISAN = "EXISTS (SELECT 1 FROM upPred w JOIN upisGodine v ON v.sifUpGod = w.sifUpGod WHERE v.JMBAG = u.JMBAG "
			+ "AND v.sifVU = u.sifVU AND v.paralelniStudij = u.paralelniStudij AND w.sifPred = p.sifPred)";

	/**
	 * the latest exam (ispit i, grade o) with a passing grade of the student t.JMBAG in the course t.sifPred,
	 * also a recognised one
	 */
	private static final String POLOZEN = "LEFT JOIN ispit i ON i.JMBAG = t.JMBAG AND i.sifPred = t.sifPred AND i.datumRok = (SELECT MAX(x.datumRok) "
			+ "FROM ispit x JOIN ocjena y ON y.sifOcjena = COALESCE(x.sifOcjenaUsmeni, x.sifOcjenaPismeni) AND y.oznProlaz = 'D' "
			+ "WHERE x.JMBAG = t.JMBAG AND x.sifPred = t.sifPred) LEFT JOIN ocjena o ON o.sifOcjena = COALESCE(i.sifOcjenaUsmeni, i.sifOcjenaPismeni) ";

	/** the exam's day, grade, status (obavljen, else upisan neobavljen or neupisan by t.upisan) and academic year passed */
	private static final String STATUS = "COALESCE(i.datumIspit, i.datumRok), o.kratOcjena, CASE WHEN i.JMBAG IS NOT NULL THEN 'obavljen' "
			+ "WHEN t.upisan = 1 THEN 'upisan neobavljen' ELSE 'neupisan' END, CAST(getAktAkGodina(COALESCE(i.datumIspit, i.datumRok)) AS VARCHAR(4)) ";

	/** chkMozeIspisNastavnihObveza: the obligations are listed only for a student with a year enrolment in the study */
	public static void chkMozeIspisNastavnihObveza(Connection c, String jmbag, String sifVU, String paralelniStudij, String dbModel)
			throws SQLException {
		if (!columnsOnly(c) && count(c, "SELECT COUNT(*) FROM upisGodine WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ?",
				jmbag, sifVU, paralelniStudij) == 0) throw new SQLException("Student nema upisa godine na studiju.", "IX000", -746);
	}

	/**
	 * fillPodaciMozeZavrsetakStudij: the obligations needed to complete the study: the elements of all the
	 * student's year enrolments in it (NPSmjerTMP) and the elective groups of their programmes (izbPravNPSmjerTMP)
	 * with the group above and whether the student satisfied it (Da, else Ne, as getPodaciZadovoljioIzb)
	 */
	public static void fillPodaciMozeZavrsetakStudij(Connection c, String sifVU, String paralelniStudij, String jmbag) throws SQLException {
		if (columnsOnly(c)) return;
		set(c, "@ifx_upGodObveze", null);
		fillNPObveze(c, sifVU, paralelniStudij, jmbag);
	}

	/** fillPodaciNPObvezeStudij: as fillPodaciMozeZavrsetakStudij, over the student's last year enrolment in the study only */
	public static void fillPodaciNPObvezeStudij(Connection c, String sifVU, String paralelniStudij, String jmbag) throws SQLException {
		if (columnsOnly(c)) return;
		set(c, "@ifx_upGodObveze", kept(c, "SELECT sifUpGod FROM upisGodine WHERE sifVU = ? AND paralelniStudij = ? AND JMBAG = ? "
				+ "ORDER BY akGodina DESC, nastGodina DESC, sifUpGod DESC LIMIT 1", sifVU, paralelniStudij, jmbag));
		fillNPObveze(c, sifVU, paralelniStudij, jmbag);
	}

	private static void fillNPObveze(Connection c, String sifVU, String paralelniStudij, String jmbag) throws SQLException {
		run(c, "DELETE FROM NPSmjerTMP");
		run(c, "DELETE FROM izbPravNPSmjerTMP");
		run(c, "INSERT INTO NPSmjerTMP SELECT DISTINCT g.sifSmjer FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "WHERE u.sifVU = ? AND u.paralelniStudij = ? AND u.JMBAG = ? AND (@ifx_upGodObveze IS NULL OR u.sifUpGod = @ifx_upGodObveze)",
				sifVU, paralelniStudij, jmbag);
		ResultSet smjer = query(c, "SELECT sifSmjer FROM NPSmjerTMP");
		while (smjer.next()) {
			ResultSet r = getPodaciZadovoljioIzb(c, sifVU, paralelniStudij, jmbag, smjer.getString(1));
			while (r.next()) run(c, "INSERT INTO izbPravNPSmjerTMP SELECT ?, MAX(sifNadIzbGrupa), ? FROM ponudaIzbGrupa WHERE sifIzbGrupa = ?",
					r.getInt(3), r.getString(9), r.getInt(3));
			r.getStatement().close();
		}
		smjer.getStatement().close();
	}

	/**
	 * getPodaciZadovoljioObv: the compulsory courses of the element's programmes for the student (nasProgPred):
	 * the latest academic year, semester, course, name, ECTS credits, the passing exam's day and grade, the status
	 * and the academic year passed
	 */
	public static ResultSet getPodaciZadovoljioObv(Connection c, String sifVU, String paralelniStudij, String jmbag, String sifSmjer)
			throws SQLException {
		return query(c, "SELECT CAST(t.akGodina AS VARCHAR(4)), t.rbrElUstNastUpis, t.sifPred, q.nazPred, q.ECTSBod, " + STATUS
				+ "FROM (SELECT MAX(u.akGodina) akGodina, n.rbrElUstNastUpis, p.sifPred, MAX(u.JMBAG) JMBAG, MAX(CASE WHEN " + UPISAN
				+ " THEN 1 ELSE 0 END) upisan " + npStudenta("JOIN nasProgPred p ON p.sifNasProgSmjer = n.sifNasProgSmjer")
				+ "AND g.sifSmjer = ? GROUP BY n.rbrElUstNastUpis, p.sifPred) t JOIN pred q ON q.sifPred = t.sifPred " + POLOZEN
				+ "ORDER BY 2, 4", sifVU, paralelniStudij, jmbag, sifSmjer);
	}

	/** a passing exam (ispit with a grade of ocjena.oznProlaz D, also a recognised one) of the student in the course */
	private static String prolaz(String jmbag, String sifPred) {
		return "EXISTS (SELECT 1 FROM ispit x JOIN ocjena y ON y.sifOcjena = COALESCE(x.sifOcjenaUsmeni, x.sifOcjenaPismeni) "
				+ "AND y.oznProlaz = 'D' WHERE x.JMBAG = " + jmbag + " AND x.sifPred = " + sifPred + ")";
	}

	/**
	 * getPodaciZadovoljioIzb: the elective groups offered in the element's programmes for the student
	 * (ponudaIzbGrupa) with their rule (vrPraviloIzbPred) and bounds: the latest academic year, semester, group,
	 * its name, the rule, minimum, maximum, what the student reached (the ECTS credits of the group's courses,
	 * izbGrupaPred, passed where the rule's description names ECTS, else their number) and Da where that reaches
	 * the minimum, else Ne
	 */
	public static ResultSet getPodaciZadovoljioIzb(Connection c, String sifVU, String paralelniStudij, String jmbag, String sifSmjer)
			throws SQLException {
		return query(c, "SELECT CAST(t.akGodina AS VARCHAR(4)), t.rbrElUstNastUpis, t.sifIzbGrupa, z.nazIzbGrupa, v.opisVrPravilo, "
				+ "t.minIznos, t.maxIznos, t.iznos, CASE WHEN t.iznos >= COALESCE(t.minIznos, 0) THEN 'Da' ELSE 'Ne' END "
				+ "FROM (SELECT s.*, CAST((SELECT CASE WHEN UPPER(MAX(r.opisVrPravilo)) LIKE '%ECTS%' THEN COALESCE(SUM(q.ECTSBod), 0) "
				+ "ELSE COUNT(q.sifPred) END FROM vrPraviloIzbPred r LEFT JOIN pred q ON q.sifPred IN (SELECT sifPred FROM izbGrupaPred "
				+ "WHERE sifIzbGrupa = s.sifIzbGrupa) AND " + prolaz("s.JMBAG", "q.sifPred") + " WHERE r.sifVrPravilo = s.sifVrPravilo) "
				+ "AS DECIMAL(6, 1)) iznos FROM (SELECT MAX(u.akGodina) akGodina, n.rbrElUstNastUpis, z.sifIzbGrupa, MAX(z.sifVrPravilo) "
				+ "sifVrPravilo, MAX(z.minIznos) minIznos, MAX(z.maxIznos) maxIznos, MAX(u.JMBAG) JMBAG "
				+ npStudenta("JOIN ponudaIzbGrupa z ON z.sifNasProgSmjer = n.sifNasProgSmjer") + "AND g.sifSmjer = ? "
				+ "GROUP BY n.rbrElUstNastUpis, z.sifIzbGrupa) s) t JOIN izbGrupa z ON z.sifIzbGrupa = t.sifIzbGrupa "
				+ "LEFT JOIN vrPraviloIzbPred v ON v.sifVrPravilo = t.sifVrPravilo ORDER BY 2, 3", sifVU, paralelniStudij, jmbag, sifSmjer);
	}

	/**
	 * the student's courses enrolled in the study (upPred w of the year enrolments u, the last only after
	 * fillPodaciNPObvezeStudij) that pass the condition, one row a course (t: course, JMBAG, upisan 1, semester
	 * rbr, group sifIzbGrupa, academic year akGodina, ECTS credits); parameters: institution, parallel study,
	 * student
	 */
	private static String upisaniPred(String uvjet) {
		return "(SELECT w.sifPred, MAX(u.JMBAG) JMBAG, 1 upisan, MAX(w.rbrElUstNastSlusa) rbr, MAX(w.sifIzbGrupa) sifIzbGrupa, "
				+ "MAX(u.akGodina) akGodina, MAX(w.ECTSBod) ECTSBod FROM upPred w JOIN upisGodine u ON u.sifUpGod = w.sifUpGod "
				+ "WHERE u.sifVU = ? AND u.paralelniStudij = ? AND u.JMBAG = ? AND (@ifx_upGodObveze IS NULL OR u.sifUpGod = @ifx_upGodObveze) "
				+ "AND " + uvjet + " GROUP BY w.sifPred) t JOIN pred q ON q.sifPred = t.sifPred ";
	}

	/** a course w.sifPred not in the programme (nasProgPred) of its enrolment's element (upGodSmjer) and year */
	private static final String IZVAN_NP = "NOT EXISTS (SELECT 1 FROM upGodSmjer e JOIN nasProgSmjer m ON m.sifVU = u.sifVU "
			+ "AND m.sifSmjer = e.sifSmjer AND m.akGodina = u.akGodina JOIN nasProgPred f ON f.sifNasProgSmjer = m.sifNasProgSmjer "
			+ "WHERE e.sifUpGod = u.sifUpGod AND f.sifPred = w.sifPred)";

	/**
	 * getUpPredZaPraviloIzbGrupa: the student's courses enrolled in the elective group (upPred.sifIzbGrupa) in
	 * the semester: course, name, ECTS credits, the passing exam's day and grade, the status and the academic
	 * year passed; the element is not used
	 */
	public static ResultSet getUpPredZaPraviloIzbGrupa(Connection c, String sifVU, String paralelniStudij, String jmbag, String sifSmjer,
			String sifIzbGrupa, String rbrElUstNastUpis) throws SQLException {
		return query(c, "SELECT t.sifPred, q.nazPred, COALESCE(t.ECTSBod, q.ECTSBod), " + STATUS + "FROM "
				+ upisaniPred("w.sifIzbGrupa = ? AND (w.rbrElUstNastSlusa IS NULL OR w.rbrElUstNastSlusa = ?)") + POLOZEN + "ORDER BY 2",
				sifVU, paralelniStudij, jmbag, sifIzbGrupa, rbrElUstNastUpis);
	}

	/**
	 * getpodaciZadovoljioOstaliPred: the student's other courses enrolled in the study, in no elective group and
	 * not compulsory in the programme: course, semester, name and status (obavljen or upisan neobavljen)
	 */
	public static ResultSet getpodaciZadovoljioOstaliPred(Connection c, String sifVU, String paralelniStudij, String jmbag)
			throws SQLException {
		return query(c, "SELECT t.sifPred, t.rbr, q.nazPred, CASE WHEN i.JMBAG IS NOT NULL THEN 'obavljen' ELSE 'upisan neobavljen' END FROM "
				+ upisaniPred("w.sifIzbGrupa IS NULL AND " + IZVAN_NP) + POLOZEN + "ORDER BY 2, 3", sifVU, paralelniStudij, jmbag);
	}

	/**
	 * getPodaciPredIznimke: the student's courses enrolled on the element that its programme did not require (not
	 * compulsory there and in no group offered there): academic year, semester, group, its name, course, name,
	 * ECTS credits, the passing exam's day and grade, and P when passed, else N
	 */
	public static ResultSet getPodaciPredIznimke(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifSmjer)
			throws SQLException {
		return query(c, "SELECT CAST(t.akGodina AS VARCHAR(4)), t.rbr, t.sifIzbGrupa, z.nazIzbGrupa, t.sifPred, q.nazPred, "
				+ "COALESCE(t.ECTSBod, q.ECTSBod), COALESCE(i.datumIspit, i.datumRok), o.kratOcjena, CASE WHEN i.JMBAG IS NOT NULL THEN 'P' "
				+ "ELSE 'N' END FROM " + upisaniPred("EXISTS (SELECT 1 FROM upGodSmjer e WHERE e.sifUpGod = u.sifUpGod AND e.sifSmjer = ?) AND "
				+ IZVAN_NP + " AND NOT EXISTS (SELECT 1 FROM upGodSmjer e JOIN nasProgSmjer m ON m.sifVU = u.sifVU AND m.sifSmjer = e.sifSmjer "
				+ "AND m.akGodina = u.akGodina JOIN ponudaIzbGrupa h ON h.sifNasProgSmjer = m.sifNasProgSmjer WHERE e.sifUpGod = u.sifUpGod "
				+ "AND h.sifIzbGrupa = w.sifIzbGrupa)") + POLOZEN + "LEFT JOIN izbGrupa z ON z.sifIzbGrupa = t.sifIzbGrupa ORDER BY 2, 6",
				sifVU, paralelniStudij, jmbag, sifSmjer);
	}

	/**
	 * getPodaciPredIzvan: the courses through which the student completed courses of the element's enrolments
	 * (upPred.obavljenKrozDrugiPred D, the other course in sifEkvivPred), passed: course, name, its institution
	 * (pred.sifVU, orgJed), ECTS credits, the exam's day and grade
	 */
	public static ResultSet getPodaciPredIzvan(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifSmjer)
			throws SQLException {
		return query(c, "SELECT t.sifPred, q.nazPred, q.sifVU, j.nazOrgJed, q.ECTSBod, COALESCE(i.datumIspit, i.datumRok), o.kratOcjena "
				+ "FROM (SELECT DISTINCT w.sifEkvivPred sifPred, u.JMBAG FROM upPred w JOIN upisGodine u ON u.sifUpGod = w.sifUpGod "
				+ "JOIN upGodSmjer e ON e.sifUpGod = u.sifUpGod WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? AND e.sifSmjer = ? "
				+ "AND w.obavljenKrozDrugiPred = 'D' AND w.sifEkvivPred IS NOT NULL) t JOIN pred q ON q.sifPred = t.sifPred "
				+ "LEFT JOIN orgJed j ON j.sifOrgJed = q.sifVU " + POLOZEN + "WHERE i.JMBAG IS NOT NULL ORDER BY 2",
				jmbag, sifVU, paralelniStudij, sifSmjer);
	}

	/**
	 * getPodaciPredPriznati: the courses of the element's enrolments that the student completed through the
	 * course given (upPred.sifEkvivPred): academic year, semester, group, its name, course, name, its ECTS credits
	 * and those recognised (the enrolment's)
	 */
	public static ResultSet getPodaciPredPriznati(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifSmjer,
			String sifPred) throws SQLException {
		return query(c, "SELECT CAST(u.akGodina AS VARCHAR(4)), w.rbrElUstNastSlusa, w.sifIzbGrupa, z.nazIzbGrupa, w.sifPred, q.nazPred, "
				+ "q.ECTSBod, COALESCE(w.ECTSBod, q.ECTSBod) FROM upPred w JOIN upisGodine u ON u.sifUpGod = w.sifUpGod "
				+ "JOIN upGodSmjer e ON e.sifUpGod = u.sifUpGod JOIN pred q ON q.sifPred = w.sifPred LEFT JOIN izbGrupa z ON z.sifIzbGrupa = w.sifIzbGrupa "
				+ "WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? AND e.sifSmjer = ? AND w.obavljenKrozDrugiPred = 'D' "
				+ "AND w.sifEkvivPred = ? ORDER BY 1, 2, 6", jmbag, sifVU, paralelniStudij, sifSmjer, sifPred);
	}

	/**
	 * prosjekOcjenaSmjer: over the courses the student enrolled on the element (upPred of the enrolments of
	 * upGodSmjer) and passed: the average and the ECTS-weighted average of the numeric grades of those that count
	 * in the average (pred.ulaziProsjek not N), the ECTS credits passed, those of all the courses enrolled, and
	 * the institution's kind of grading (paramVU.oznVrstaOcjena)
	 */
	public static ResultSet prosjekOcjenaSmjer(Connection c, String jmbag, String sifVU, String paralelniStudij, String sifSmjer)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("prosjekOcjenaStudij", Types.DECIMAL, 6, 3);
		rs.addColumn("tezinskiProsjekOcjenaStudij", Types.DECIMAL, 6, 3);
		rs.addColumn("ECTSBodovaOsvojeno", Types.DECIMAL, 6, 1);
		rs.addColumn("ECTSBodovaUkupno", Types.DECIMAL, 6, 1);
		rs.addColumn("ocjenaSkala", Types.VARCHAR, 10, 0);
		if (columnsOnly(c)) return rs;
		BigDecimal osvojeno = BigDecimal.ZERO, ukupno = BigDecimal.ZERO, tezinski = BigDecimal.ZERO, tezine = BigDecimal.ZERO,
				zbroj = BigDecimal.ZERO;
		int broj = 0;
		ResultSet p = query(c, "SELECT COALESCE(t.ECTSBod, q.ECTSBod, 0), o.kratOcjena, q.ulaziProsjek FROM "
				+ upisaniPred("EXISTS (SELECT 1 FROM upGodSmjer e WHERE e.sifUpGod = u.sifUpGod AND e.sifSmjer = ?)") + POLOZEN,
				sifVU, paralelniStudij, jmbag, sifSmjer);
		while (p.next()) {
			ukupno = ukupno.add(p.getBigDecimal(1));
			if (p.getString(2) == null) continue;
			osvojeno = osvojeno.add(p.getBigDecimal(1));
			String ocjena = p.getString(2).trim();
			if ("N".equals(p.getString(3)) || !ocjena.matches("\\d+(\\.\\d+)?")) continue;
			BigDecimal o = new BigDecimal(ocjena);
			tezinski = tezinski.add(o.multiply(p.getBigDecimal(1)));
			tezine = tezine.add(p.getBigDecimal(1));
			zbroj = zbroj.add(o);
			broj++;
		}
		p.getStatement().close();
		rs.addRow(broj == 0 ? null : zbroj.divide(BigDecimal.valueOf(broj), 3, java.math.RoundingMode.HALF_UP),
				tezine.signum() == 0 ? null : tezinski.divide(tezine, 3, java.math.RoundingMode.HALF_UP), osvojeno, ukupno,
				kept(c, "SELECT oznVrstaOcjena FROM paramVU WHERE sifVU = ?", sifVU));
		return rs;
	}

	/**
	 * insertAktivnostStud: the student's obligations by category for the report (_studObvezaTemp): each category
	 * the rules of the study's elements set (praviloKategorijaObvezeStudij, with the amount) or the student has
	 * activities in, with the ECTS credits of the activities (kategorijaObvezeStudenta.priznatoECTS) and of the
	 * passed courses of the category (kategorijaObvezePred), their number and D where the credits reach the amount;
	 * and the activities and courses themselves (_studAktivnostTemp, A and P)
	 */
	public static void insertAktivnostStud(Connection c, String jmbag, String paralelniStudij, String sifVU) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM studObvezaTemp WHERE JMBAG = ? AND paralelniStudij = ? AND sifVU = ?", jmbag, paralelniStudij, sifVU);
		run(c, "DELETE FROM studAktivnostTemp WHERE sifVU = ?", sifVU);
		run(c, "INSERT INTO studAktivnostTemp (akGodina, sifAktivnost, sifKategorijaObveze, sifVU, datumAktivnost, nacinEvid, opisAktivnost, "
				+ "osvojenoECTS) SELECT COALESCE(akGodinaAktivnost, 0), sifAktivnost, sifKategorijaObveze, sifVU, datumAktivnost, 'A', opisAktivnost, "
				+ "priznatoECTS FROM kategorijaObvezeStudenta WHERE JMBAG = ? AND paralelniStudij = ? AND sifVU = ?", jmbag, paralelniStudij, sifVU);
		run(c, "INSERT INTO studAktivnostTemp (akGodina, sifAktivnost, sifKategorijaObveze, sifVU, datumAktivnost, kratOcjena, nacinEvid, "
				+ "opisAktivnost, osvojenoECTS) SELECT COALESCE(getAktAkGodina(COALESCE(i.datumIspit, i.datumRok)), 0), t.sifPred, k.sifKategorijaObveze, "
				+ "k.sifVU, COALESCE(i.datumIspit, i.datumRok), o.kratOcjena, 'P', q.nazPred, COALESCE(t.ECTSBod, q.ECTSBod) FROM "
				+ upisaniPred("1 = 1") + POLOZEN + "JOIN kategorijaObvezePred k ON k.sifPred = t.sifPred AND k.sifVU = ? WHERE i.JMBAG IS NOT NULL",
				sifVU, paralelniStudij, jmbag, sifVU);
		run(c, "INSERT INTO studObvezaTemp (JMBAG, paralelniStudij, sifKategorijaObveze, sifVU, brojAktivnosti, iznos, obavio, "
				+ "osvojenoECTSAktivnost, osvojenoECTSPredmet, osvojenoECTSUkupno) SELECT ?, ?, k.sifKategorijaObveze, k.sifVU, "
				+ "(SELECT COUNT(*) FROM studAktivnostTemp a WHERE a.sifVU = k.sifVU AND a.sifKategorijaObveze = k.sifKategorijaObveze), k.iznos, "
				+ "CASE WHEN COALESCE(k.a, 0) + COALESCE(k.p, 0) >= COALESCE(k.iznos, 0) THEN 'D' ELSE 'N' END, COALESCE(k.a, 0), COALESCE(k.p, 0), "
				+ "COALESCE(k.a, 0) + COALESCE(k.p, 0) FROM (SELECT x.sifKategorijaObveze, x.sifVU, MAX(x.iznos) iznos, "
				+ "(SELECT SUM(osvojenoECTS) FROM studAktivnostTemp a WHERE a.sifVU = x.sifVU AND a.sifKategorijaObveze = x.sifKategorijaObveze "
				+ "AND a.nacinEvid = 'A') a, (SELECT SUM(osvojenoECTS) FROM studAktivnostTemp a WHERE a.sifVU = x.sifVU "
				+ "AND a.sifKategorijaObveze = x.sifKategorijaObveze AND a.nacinEvid = 'P') p FROM (SELECT r.sifKategorijaObveze, r.sifVU, r.iznos "
				+ "FROM praviloKategorijaObvezeStudij r WHERE r.sifVU = ? AND r.sifSmjer IN (SELECT g.sifSmjer FROM upisGodine u JOIN upGodSmjer g "
				+ "ON g.sifUpGod = u.sifUpGod WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ?) UNION SELECT sifKategorijaObveze, sifVU, "
				+ "NULL FROM studAktivnostTemp WHERE sifVU = ?) x GROUP BY x.sifKategorijaObveze, x.sifVU) k",
				jmbag, paralelniStudij, sifVU, jmbag, sifVU, paralelniStudij, sifVU);
	}

	// ------------------------------------------------------------------ exam menus: the courses one sees, a student's exam removed, periods without students locked

	/** mozeGledatiPred: 1 when the login may see the course's students and exams, as for mozeMijenjatiPred, else 0 */
	public static int mozeGledatiPred(Connection c, Integer sifPred) throws SQLException {
		return mozeMijenjatiPred(c, sifPred);
	}

	/** getRbrElUAkGod: a unit of teaching's ordinal within its academic year, of the units its kind has in a year (brojElAkGod) */
	public static Integer getRbrElUAkGod(Connection c, Integer rbrElUstNast, Integer brojElAkGod) throws SQLException {
		return rbrElUstNast == null || brojElAkGod == null || brojElAkGod < 1 ? null : (rbrElUstNast - 1) % brojElAkGod + 1;
	}

	/**
	 * obrisiIspitNakonPolozenog: removes the student's exam of the course in the period (ispit) where it is the
	 * student's last exam of the course, not one before a committee (studIspitPov), and without a passing grade
	 * after an earlier passing one; otherwise it is refused with the reason. The last argument is not used.
	 */
	public static void obrisiIspitNakonPolozenog(Connection c, String jmbag, Integer sifPred, Date datumRok, Integer oznaka)
			throws SQLException {
		if (columnsOnly(c)) return;
		String razlog = count(c, "SELECT COUNT(*) FROM ispit WHERE JMBAG = ? AND sifPred = ? AND datumRok > ?", jmbag, sifPred, datumRok) > 0
				? "ispit nije zadnji ispit studenta iz predmeta"
				: count(c, "SELECT COUNT(*) FROM studIspitPov WHERE JMBAG = ? AND sifPred = ? AND datumRok = ?", jmbag, sifPred, datumRok) > 0
				? "ispit je pred ispitnim povjerenstvom"
				: count(c, "SELECT COUNT(*) FROM ispit i LEFT JOIN ocjena o ON o.sifOcjena = i.sifOcjenaUsmeni WHERE i.JMBAG = ? "
						+ "AND i.sifPred = ? AND i.datumRok = ? AND COALESCE(o.oznProlaz, 'N') <> 'D' AND EXISTS (SELECT 1 FROM ispit p "
						+ "JOIN ocjena po ON po.sifOcjena = p.sifOcjenaUsmeni WHERE p.JMBAG = i.JMBAG AND p.sifPred = i.sifPred "
						+ "AND p.datumRok < i.datumRok AND po.oznProlaz = 'D')", jmbag, sifPred, datumRok) == 0
				? "ispit nije evidentiran nakon prolazne ocjene" : null;
		if (razlog != null) throw new SQLException("Odjava ispita nije moguća: " + razlog + ".", "IX000", -746);
		run(c, "DELETE FROM ispit WHERE JMBAG = ? AND sifPred = ? AND datumRok = ?", jmbag, sifPred, datumRok);
	}

	/**
	 * zakljucRokoviBezStudenataPrijeDatuma: locks (rok.oznZakljuc D) the open periods up to the day, other than
	 * those of recognised (P) and N exams, without any registration (ispit), of the courses the session's list
	 * tempZakljucRokPrijeDatuma holds
	 */
	public static void zakljucRokoviBezStudenataPrijeDatuma(Connection c, Date datum) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE rok r SET oznZakljuc = 'D' WHERE r.sifPred IN (SELECT sifPred FROM tempZakljucRokPrijeDatuma) "
				+ "AND r.oznZakljuc = 'N' AND r.datumRok <= ? AND r.oznVrstaRok NOT IN ('P', 'N') AND NOT EXISTS (SELECT 1 FROM ispit i "
				+ "WHERE i.sifPred = r.sifPred AND i.datumRok = r.datumRok AND i.oznVrstaRok = r.oznVrstaRok)", datum);
	}

	// ------------------------------------------------------------------ payment data of the tuition and the students placed in groups

	/**
	 * generirajInfoZaUplatu: the payment data of a row of "Podaci za uplatu školarine" (infoZaUplatu): its account,
	 * model, reference and description, the templates' names [JMBAG], [OIB], [IME], [PREZIME], [SMJER],
	 * [AKGODINA], [SIFTRAN] and [RBRTRAN] replaced by those of the tuition record sifTran (evidSkolarina, its
	 * student and the enrolment's first element), or with test 1 by the test data the screen lists; with
	 * kzPozivNaBroj D the reference ends in its control digit (ISO 7064, MOD 11,10, of its digits); the code of
	 * purpose and whether the student portal shows them as the row has them
	 */
	public static ResultSet generirajInfoZaUplatu(Connection c, Integer sifInfoZaUplatu, Integer sifTran, Integer test) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		for (String name : new String[] {"brojRacun", "model", "pozivNaBroj", "sifNamjena", "svrhaUplate", "prikazStudomat"}) {
			rs.addColumn(name, Types.CHAR, 255, 0);
		}
		if (columnsOnly(c)) return rs;
		ResultSet info = query(c, "SELECT TRIM(brojRacun), TRIM(model), COALESCE(TRIM(predlozakPozivNaBroj), ''), kzPozivNaBroj, TRIM(sifNamjena), "
				+ "COALESCE(TRIM(predlozakSvrha), ''), TRIM(prikazStudomat) FROM infoZaUplatu WHERE sifInfoZaUplatu = ?", sifInfoZaUplatu);
		if (!info.next()) return rs;
		ResultSet podaci = Integer.valueOf(1).equals(test)
				? query(c, "VALUES ('0999999900', '99999999994', 'Hrvoje', 'Horvat', '33', '2021', '8888888', '2')")
				: query(c, "SELECT e.JMBAG, s.OIB, s.imeStud, s.prezStud, (SELECT MIN(g.sifSmjer) FROM upGodSmjer g WHERE g.sifUpGod = e.sifUpGod), "
						+ "e.akGodina, e.sifTran, e.rbrTran FROM evidSkolarina e LEFT JOIN stud s ON s.JMBAG = e.JMBAG WHERE e.sifTran = ?", sifTran);
		String poziv = info.getString(3), svrha = info.getString(6);
		String[] names = {"JMBAG", "OIB", "IME", "PREZIME", "SMJER", "AKGODINA", "SIFTRAN", "RBRTRAN"};
		boolean ima = podaci.next();
		for (int i = 0; ima && i < names.length; i++) {
			String v = podaci.getString(i + 1) == null ? "" : podaci.getString(i + 1).trim();
			poziv = poziv.replace("[" + names[i] + "]", v);
			svrha = svrha.replace("[" + names[i] + "]", v);
		}
		if ("D".equals(info.getString(4) == null ? null : info.getString(4).trim())) {
			int p = 10;
			for (char z : poziv.toCharArray()) {
				if (!Character.isDigit(z)) continue;
				int d = (z - '0' + p) % 10;
				p = (d == 0 ? 10 : d) * 2 % 11;
			}
			poziv += (11 - p) % 10;
		}
		rs.addRow(info.getString(1), info.getString(2), poziv, info.getString(5), svrha, info.getString(7));
		return rs;
	}

	/**
	 * smjestiUGrupuPoGrupamaRekurzivno: places the student (studGrupaZaNast2, where the screens of the groups' students
	 * read them) in every group of the course's component in
	 * the academic year that bears the chosen group's label (grupaZaNastPred), of each kind of teaching, in the chosen
	 * semester (S) or in the whole year (G), keeping the places the student already has
	 */
	public static void smjestiUGrupuPoGrupamaRekurzivno(Connection c, String jmbag, Integer sifVU, Integer sifPred, Integer rbrIzvedba,
			Integer rbrKompIzvPred, Integer akGodina, Integer rbrElUstNast, String oznVrNast, String oznGrupa, String semGod) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO studGrupaZaNast2 (JMBAG, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznGrupa) "
				+ "SELECT ?, g.sifVU, g.sifPred, g.rbrIzvedba, g.rbrKompIzvPred, g.akGodina, g.rbrElUstNast, g.oznVrNast, g.oznGrupa "
				+ "FROM grupaZaNastPred g WHERE g.sifVU = ? AND g.sifPred = ? AND g.rbrIzvedba = ? AND g.rbrKompIzvPred = ? AND g.akGodina = ? "
				+ "AND (g.rbrElUstNast = ? OR ? = 'G') AND g.oznGrupa = ? AND NOT EXISTS (SELECT 1 FROM studGrupaZaNast2 s WHERE s.JMBAG = ? "
				+ "AND s.sifVU = g.sifVU AND s.sifPred = g.sifPred AND s.rbrIzvedba = g.rbrIzvedba AND s.rbrKompIzvPred = g.rbrKompIzvPred "
				+ "AND s.akGodina = g.akGodina AND s.rbrElUstNast = g.rbrElUstNast AND s.oznVrNast = g.oznVrNast AND s.oznGrupa = g.oznGrupa)",
				jmbag, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, semGod, oznGrupa, jmbag);
	}

	// ------------------------------------------------------------------ elective courses and met prerequisites of a year enrolment

	/**
	 * fillUpGodSmjerIzbP: the session's lists of the elective groups of a year enrolment's study element: the groups
	 * that the element's programmes of the enrolment's year and semesters offer (ponudaIzbGrupa of nasProgSmjer) under
	 * no other group of the programme, with the number of groups under each (upGodSmjerIzbPrav), those groups under them
	 * (upGodSmjerIzbPodPrav), each group with the number of its courses the student enrolled before, in this enrolment
	 * and in all (upPred), and the courses of every group in the year (izbGrupaPred) with upisan 1 where the enrolment
	 * holds them (izbPredStud)
	 */
	public static void fillUpGodSmjerIzbP(Connection c, Integer sifUpGod, Integer sifSmjer) throws SQLException {
		if (columnsOnly(c)) return;
		for (String lista : new String[] {"upGodSmjerIzbPrav", "upGodSmjerIzbPodPrav", "izbPredStud"}) run(c, "DELETE FROM " + lista);
		String ponuda = " FROM ponudaIzbGrupa p JOIN nasProgSmjer n ON n.sifNasProgSmjer = p.sifNasProgSmjer JOIN upisGodine u ON u.sifUpGod = ?";
		String uvjet = " WHERE n.sifVU = u.sifVU AND n.akGodina = u.akGodina AND n.sifSmjer = ? AND n.rbrElUstNastUpis IN (SELECT rbrElUstNast "
				+ "FROM upisGodineRbrElUstNast WHERE sifUpGod = u.sifUpGod UNION SELECT rbrElUstNast FROM upisGodineRbrElUstNastPDS WHERE sifUpGod = u.sifUpGod)";
		String podredena = " AND EXISTS (SELECT 1 FROM ponudaIzbGrupa q WHERE q.sifNasProgSmjer = p.sifNasProgSmjer AND q.sifIzbGrupa = p.sifNadIzbGrupa)";
		String upisano = "(SELECT CAST(COUNT(*) AS CHAR(50)) FROM upPred x JOIN upisGodine y ON y.sifUpGod = x.sifUpGod WHERE y.JMBAG = u.JMBAG "
				+ "AND x.sifIzbGrupa = p.sifIzbGrupa AND y.akGodina <= u.akGodina AND y.sifUpGod ";
		String zadovoljeno = upisano + "<> u.sifUpGod), " + upisano + "= u.sifUpGod), " + upisano + "IS NOT NULL)";
		run(c, "INSERT INTO upGodSmjerIzbPrav (sifVU, sifUpGod, akGodina, sifSmjer, rbrElUstNastUpis, sifIzbGrupa, rbrIspis, sifNadIzbGrupa, "
				+ "sifNasProgSmjer, sifVrPravilo, brPodred, zadovoljenoPrije, zadovoljenoSada, zadovoljenoUkupno) SELECT n.sifVU, u.sifUpGod, n.akGodina, "
				+ "n.sifSmjer, n.rbrElUstNastUpis, p.sifIzbGrupa, p.rbrIspis, p.sifNadIzbGrupa, p.sifNasProgSmjer, p.sifVrPravilo, (SELECT COUNT(*) "
				+ "FROM ponudaIzbGrupa q WHERE q.sifNasProgSmjer = p.sifNasProgSmjer AND q.sifNadIzbGrupa = p.sifIzbGrupa), " + zadovoljeno + ponuda
				+ uvjet + podredena.replace("AND EXISTS", "AND NOT EXISTS"), sifUpGod, sifSmjer);
		run(c, "INSERT INTO upGodSmjerIzbPodPrav (sifVU, sifUpGod, akGodina, sifSmjer, rbrElUstNastUpis, sifNadIzbGrupa, sifIzbGrupa, rbrIspis, "
				+ "sifNasProgSmjer, sifVrPravilo, zadovoljenoPrije, zadovoljenoSada, zadovoljenoUkupno) SELECT n.sifVU, u.sifUpGod, n.akGodina, n.sifSmjer, "
				+ "n.rbrElUstNastUpis, p.sifNadIzbGrupa, p.sifIzbGrupa, p.rbrIspis, p.sifNasProgSmjer, p.sifVrPravilo, " + zadovoljeno + ponuda + uvjet
				+ podredena, sifUpGod, sifSmjer);
		run(c, "INSERT INTO izbPredStud (JMBAG, sifVU, rbrIspis, akGodina, sifSmjer, sifIzbGrupa, rbrElUstNastUpis, sifPred, rbrIzvedba, sifUpGod, "
				+ "upisan) SELECT DISTINCT u.JMBAG, n.sifVU, COALESCE(g.rbrIspis, 0), n.akGodina, n.sifSmjer, p.sifIzbGrupa, n.rbrElUstNastUpis, g.sifPred, "
				+ "g.rbrIzvedba, u.sifUpGod, CASE WHEN EXISTS (SELECT 1 FROM upPred x WHERE x.sifUpGod = u.sifUpGod AND x.sifPred = g.sifPred "
				+ "AND x.rbrIzvedba = g.rbrIzvedba) THEN 1 ELSE 0 END" + ponuda + " JOIN izbGrupaPred g ON g.sifIzbGrupa = p.sifIzbGrupa "
				+ "AND g.akGodina = n.akGodina" + uvjet, sifUpGod, sifSmjer);
	}

	/**
	 * azurIzbPredStud: an elective course of a group enrolled in the year enrolment (upisan 1: upPred, each component of
	 * its delivery, kompIzvPred, attended in the semester given, first enrolled, status 1) or, with upisan 0, taken out
	 * of it again
	 */
	public static void azurIzbPredStud(Connection c, Integer sifUpGod, Integer sifVU, Integer sifSmjer, Integer sifPred, Integer rbrIzvedba,
			Integer rbrElUstNastSlusa, Integer sifIzbGrupa, Integer upisan) throws SQLException {
		if (columnsOnly(c)) return;
		if (upisan == 0) {
			run(c, "DELETE FROM upPred WHERE sifUpGod = ? AND sifPred = ? AND rbrIzvedba = ?", sifUpGod, sifPred, rbrIzvedba);
			return;
		}
		run(c, "INSERT INTO upPred (sifUpGod, sifPred, rbrIzvedba, rbrKompIzvPred, rbrElUstNastSlusa, sifIzbGrupa, nacUpPred, oslPolaganja, "
				+ "sifStatUpPred, sifSmjer, sifVU) SELECT ?, k.sifPred, k.rbrIzvedba, k.rbrKompIzvPred, ?, ?, '1', 'N', 1, ?, ? FROM kompIzvPred k "
				+ "WHERE k.sifPred = ? AND k.rbrIzvedba = ? AND NOT EXISTS (SELECT 1 FROM upPred x WHERE x.sifUpGod = ? AND x.sifPred = k.sifPred "
				+ "AND x.rbrIzvedba = k.rbrIzvedba AND x.rbrKompIzvPred = k.rbrKompIzvPred)",
				sifUpGod, rbrElUstNastSlusa, sifIzbGrupa, sifSmjer, sifVU, sifPred, rbrIzvedba, sifUpGod);
	}

	/**
	 * fillUpPredIspunjenPredUvjet: the session's list (upPredIspunjenPredUvjet) of the courses of the element's programmes in
	 * the year enrolment's year (nasProgPred) that the student never enrolled and whose prerequisites for enrolment
	 * (uvjetPred, action U) the student has met: a course passed (P) with a passing grade (ispit), one enrolled or attended
	 * (U, O) in an enrolment (upPred); offered as first enrolled, status 1, outside elective groups (0)
	 */
	public static void fillUpPredIspunjenPredUvjet(Connection c, Integer sifUpGod, Integer sifSmjer) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM upPredIspunjenPredUvjet");
		String upisao = "SELECT 1 FROM upPred x JOIN upisGodine y ON y.sifUpGod = x.sifUpGod WHERE y.JMBAG = u.JMBAG AND x.sifPred = ";
		run(c, "INSERT INTO upPredIspunjenPredUvjet (sifVU, rbrElUstNastSlusa, sifIzbGrupa, sifUpGod, sifSmjer, sifPred, rbrIzvedba, rbrKompIzvPred, "
				+ "sifStatUpPred, oslPolaganja, nacUpPred) SELECT DISTINCT n.sifVU, n.rbrElUstNastUpis, 0, u.sifUpGod, n.sifSmjer, p.sifPred, "
				+ "COALESCE(p.rbrIzvedba, 1), COALESCE(p.rbrKompIzvPred, 1), 1, 'N', '1' FROM nasProgPred p JOIN nasProgSmjer n "
				+ "ON n.sifNasProgSmjer = p.sifNasProgSmjer JOIN upisGodine u ON u.sifUpGod = ? WHERE n.sifVU = u.sifVU AND n.akGodina = u.akGodina "
				+ "AND n.sifSmjer = ? AND NOT EXISTS (" + upisao + "p.sifPred) AND EXISTS (SELECT 1 FROM uvjetPred v WHERE v.oznAkcija = 'U' "
				+ "AND v.sifPredAkc = p.sifPred) AND NOT EXISTS (SELECT 1 FROM uvjetPred v WHERE v.oznAkcija = 'U' AND v.sifPredAkc = p.sifPred "
				+ "AND CASE WHEN v.oznUvjet = 'P' THEN NOT EXISTS (SELECT 1 FROM ispit i JOIN ocjena o ON o.sifOcjena = i.sifOcjenaUsmeni "
				+ "WHERE i.JMBAG = u.JMBAG AND i.sifPred = v.sifPredUvj AND o.oznProlaz = 'D') ELSE NOT EXISTS (" + upisao + "v.sifPredUvj) END)",
				sifUpGod, sifSmjer);
	}

	// ------------------------------------------------------------------ IsvuStud's student screens: passwords, partial enrolment rules, the competent institution, admission results

	/** getStatusPrivremeneLozinkeStud: the status of a student's temporary password, as getStatusPsswdStud gives it, or 1 where one is kept (studShadow) */
	public static int getStatusPrivremeneLozinkeStud(Connection c, String jmbag) throws SQLException {
		int status = getStatusPsswdStud(c, jmbag);
		return status == 0 && getDecryptPsswdStud(c, jmbag) != null ? 1 : status;
	}

	/** getNastGodina2: the year of study of a unit of teaching, its ordinal over the units of its kind in a year (elUstNast.brojElAkGod) rounded up */
	public static Integer getNastGodina2(Connection c, Integer rbrElUstNast, String oznElUstNast) throws SQLException {
		ResultSet rs = query(c, "SELECT CAST((CAST(? AS INTEGER) + brojElAkGod - 1) / brojElAkGod AS INTEGER) FROM elUstNast WHERE oznElUstNast = ? "
				+ "AND brojElAkGod > 0", rbrElUstNast, oznElUstNast);
		return rs.next() ? (Integer) rs.getObject(1, Integer.class) : null;
	}

	/** copyPraviloParcNasProg: the rules of partial enrolment of one programme (praviloParc) copied to another, keeping those already there */
	public static void copyPraviloParcNasProg(Connection c, Integer izSifNasProgSmjer, Integer uSifNasProgSmjer) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO praviloParc (sifNasProgSmjer, sifVrPravilo, sifVrPraviloPrijenos) SELECT ?, p.sifVrPravilo, p.sifVrPraviloPrijenos "
				+ "FROM praviloParc p WHERE p.sifNasProgSmjer = ? AND NOT EXISTS (SELECT 1 FROM praviloParc n WHERE n.sifNasProgSmjer = ? "
				+ "AND n.sifVrPravilo = p.sifVrPravilo)", uSifNasProgSmjer, izSifNasProgSmjer, uSifNasProgSmjer);
	}

	/**
	 * copyPraviloParcAkGod: the institution's rules of partial enrolment of one academic year copied to the programmes of
	 * the same element and semester in another year (nasProgSmjer), keeping those already there
	 */
	public static void copyPraviloParcAkGod(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO praviloParc (sifNasProgSmjer, sifVrPravilo, sifVrPraviloPrijenos) SELECT n.sifNasProgSmjer, p.sifVrPravilo, "
				+ "p.sifVrPraviloPrijenos FROM praviloParc p JOIN nasProgSmjer s ON s.sifNasProgSmjer = p.sifNasProgSmjer JOIN nasProgSmjer n "
				+ "ON n.sifVU = s.sifVU AND n.sifSmjer = s.sifSmjer AND n.rbrElUstNastUpis = s.rbrElUstNastUpis AND n.akGodina = ? "
				+ "WHERE s.sifVU = ? AND s.akGodina = ? AND NOT EXISTS (SELECT 1 FROM praviloParc x WHERE x.sifNasProgSmjer = n.sifNasProgSmjer "
				+ "AND x.sifVrPravilo = p.sifVrPravilo)", uAkGodina, sifVU, izAkGodina);
	}

	/** studJeSlobodan: D for a student without a year enrolment (upisGodine) at the competent institution (stud.sifVU), else N */
	public static String studJeSlobodan(Connection c, String jmbag) throws SQLException {
		return kept(c, "SELECT CASE WHEN EXISTS (SELECT 1 FROM upisGodine u JOIN stud s ON s.JMBAG = u.JMBAG AND s.sifVU = u.sifVU "
				+ "WHERE u.JMBAG = ?) THEN 'N' ELSE 'D' END", jmbag);
	}

	/** studNaVU: 1 when the student is a student of the institution (studVU), else 0 */
	public static int studNaVU(Connection c, String jmbag, Integer sifVU) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM studVU WHERE JMBAG = ? AND sifVU = ?", jmbag, sifVU) > 0 ? 1 : 0;
	}

	/** promStudNadlezVU: the student's competent institution (stud.sifVU) changed from the old one to the new one; whether the student is free is not used */
	public static void promStudNadlezVU(Connection c, String jmbag, String slobodan, Integer staroSifVU, Integer novoSifVU) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE stud SET sifVU = ? WHERE JMBAG = ? AND sifVU = ?", novoSifVU, jmbag, staroSifVU);
	}

	/**
	 * chkRezultatRazredDel: deletes the institution's admission results (rezultatRazred) that the session's list
	 * tempRezultatRazredDel names; answers the lines of the errors found, none here
	 */
	public static ResultSet chkRezultatRazredDel(Connection c, Integer sifVU) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("rbrZapis", Types.SMALLINT, 5, 0);
		rs.addColumn("tekstPogreske", Types.CHAR, 255, 0);
		if (columnsOnly(c)) return rs;
		run(c, "DELETE FROM rezultatRazred r WHERE r.sifVU = ? AND EXISTS (SELECT 1 FROM tempRezultatRazredDel t WHERE t.sifVU = r.sifVU "
				+ "AND t.akGodina = r.akGodina AND t.rbrRok = r.rbrRok AND t.sifSmjer = r.sifSmjer AND t.rbrPrijava = r.rbrPrijava)", sifVU);
		return rs;
	}

	// ------------------------------------------------------------------ the student at the institution: first element, electronic identity and e-mail

	/**
	 * getSmjerOnParalelStudijAkGod: the name of the study element (smjer) of the student's first (P) or else
	 * last year enrolment in the study at the institution in an academic year (upisGodine, upGodSmjer); NULL
	 * without one
	 */
	public static String getSmjerOnParalelStudijAkGod(Connection c, String sifVU, String jmbag, String paralelniStudij,
			String akGodina, String prviZadnji) throws SQLException {
		String red = "P".equals(prviZadnji) ? "" : " DESC";
		return kept(c, "SELECT s.nazSmjer FROM upisGodine u JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer WHERE u.sifVU = ? AND u.JMBAG = ? AND u.paralelniStudij = ? "
				+ "AND u.akGodina = ? ORDER BY u.nastGodina" + red + ", u.sifUpGod" + red + ", g.sifSmjer LIMIT 1", sifVU, jmbag, paralelniStudij, akGodina);
	}

	/** the name of an institution in the default language (nazOrgJed, nominative) */
	private static final String NAZ_VU = "(SELECT MAX(n.nazOrgJed) FROM nazOrgJed n WHERE n.sifOrgJed = x.sifVU AND n.oznPadez = 'no' "
			+ "AND n.oznJezik = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D'))";

	/**
	 * provjeriMozeBrisanjeObrisiEIStudent: a request to delete the student's electronic identity at the institution:
	 * where the same AAI login is also the student's at another institution (studVU, status 4, with that
	 * institution) or a person's at this one (osobaUst, status 1), only the student's AAI data here are deleted
	 * (studVU, its status N); else the deletion is requested in the directory (virtualIDstatus B, status 0)
	 */
	public static ResultSet provjeriMozeBrisanjeObrisiEIStudent(Connection c, String jmbag, Integer sifVU, String oznaka)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("status", Types.INTEGER, 10, 0);
		rs.addColumn("sifVU", Types.INTEGER, 10, 0);
		rs.addColumn("nazVU", Types.VARCHAR, 150, 0);
		if (columnsOnly(c)) return rs;
		ResultSet drugi = query(c, "SELECT x.sifVU, " + NAZ_VU + " FROM studVU x WHERE x.AAIkorisnickaOznaka = ? AND x.sifVU <> ? "
				+ "ORDER BY x.sifVU", oznaka, sifVU);
		int osoba = count(c, "SELECT COUNT(*) FROM osobaUst WHERE AAIkorisnickaOznaka = ? AND sifUstanova = ?", oznaka, sifVU);
		if (drugi.next() || osoba > 0) {
			run(c, "UPDATE studVU SET AAIkorisnickaOznaka = NULL, AAIuid = NULL, emailNaVU = NULL, virtualIDstatus = 'N' "
					+ "WHERE JMBAG = ? AND sifVU = ?", jmbag, sifVU);
			if (osoba > 0) rs.addRow(1, null, null);
			else rs.addRow(4, drugi.getInt(1), drugi.getString(2));
		} else {
			run(c, "UPDATE studVU SET virtualIDstatus = 'B' WHERE JMBAG = ? AND sifVU = ?", jmbag, sifVU);
			rs.addRow(0, null, null);
		}
		return rs;
	}

	/**
	 * ispraviAAIPodatke: the student's (or, without a JMBAG, the person's) AAI data at the institution as the directory
	 * holds them: the UID and e-mail (studVU, osobaUst) and the login's affiliations with the institution (AAIPovezanost, by the names of AAIVrstaPovezanost):
	 * the primary one (temeljnaPovezanost D, with its expiry date) and each other one marked D
	 */
	public static void ispraviAAIPodatke(Connection c, Integer sifVU, String oznOsoba, String jmbag, String uid, String mail,
			String temeljna, Date datumIsteka, String student, String suradnik, String djelatnik) throws SQLException {
		if (columnsOnly(c)) return;
		String oznaka;
		if (jmbag == null) {
			run(c, "UPDATE osobaUst SET AAIuid = ?, emailOsobaUst = ? WHERE oznOsoba = ? AND sifUstanova = ?", uid, mail, oznOsoba, sifVU);
			oznaka = kept(c, "SELECT AAIkorisnickaOznaka FROM osobaUst WHERE oznOsoba = ? AND sifUstanova = ?", oznOsoba, String.valueOf(sifVU));
		} else {
			run(c, "UPDATE studVU SET AAIuid = ?, emailNaVU = ? WHERE JMBAG = ? AND sifVU = ?", uid, mail, jmbag, sifVU);
			oznaka = kept(c, "SELECT AAIkorisnickaOznaka FROM studVU WHERE JMBAG = ? AND sifVU = ?", jmbag, String.valueOf(sifVU));
		}
		String[][] povezanosti = {{"student", student}, {"vanjski suradnik", suradnik}, {"djelatnik", djelatnik}};
		for (String[] p : povezanosti) {
			String vrsta = "(SELECT MAX(sifVrPovezanost) FROM AAIVrstaPovezanost WHERE TRIM(nazivPovezanost) = ?)";
			run(c, "DELETE FROM AAIPovezanost WHERE sifVU = ? AND AAIkorisnickaOznaka = ? AND sifVrPovezanost = " + vrsta, sifVU, oznaka, p[0]);
			if (p[0].equals(temeljna) || "D".equals(p[1])) {
				run(c, "INSERT INTO AAIPovezanost (sifVU, sifVrPovezanost, AAIkorisnickaOznaka, temeljnaPovezanost, datIstekaTemPov) "
						+ "SELECT ?, " + vrsta + ", ?, ?, ? WHERE " + vrsta + " IS NOT NULL AND ? IS NOT NULL", sifVU, p[0], oznaka,
						p[0].equals(temeljna) ? "D" : "N", p[0].equals(temeljna) ? datumIsteka : null, p[0], oznaka);
			}
		}
	}

	/**
	 * preuzmiPostojeceAAIPodatke: the AAI data the student (or, without a JMBAG, the person: osobaUst) already has at
	 * another institution (studVU with an AAI login; the created identity, K, first), with that institution and the primary affiliation of the login there
	 * (AAIPovezanost, AAIVrstaPovezanost), and whether they are taken over: 1 for a created identity with its UID,
	 * login and e-mail, 3 for one that lacks one of them, 2 for an identity in another status, 0 without such data
	 * (a new identity is then requested); the kind of affiliation is not used
	 */
	public static ResultSet preuzmiPostojeceAAIPodatke(Connection c, Integer sifVU, String jmbag, String oznOsoba, Integer sifVrPovezanost)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		String[] stupci = {"AAIuid", "AAIkorisnickaOznaka", "emailNaVU", "oznDrzava", "postOzn", "ulicaBr", "virtualIDstatus"};
		for (String stupac : stupci) rs.addColumn(stupac, Types.VARCHAR, 100, 0);
		rs.addColumn("preuzetoSaVU", Types.INTEGER, 10, 0);
		rs.addColumn("nazivVUpreuzeto", Types.VARCHAR, 150, 0);
		rs.addColumn("sifTemeljnaPovezanost", Types.INTEGER, 10, 0);
		rs.addColumn("nazivTemeljnaPovezanost", Types.VARCHAR, 150, 0);
		rs.addColumn("statusPreuzimanja", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		String izvor = jmbag != null ? "studVU" : "(SELECT AAIuid, AAIkorisnickaOznaka, emailOsobaUst emailNaVU, oznDrzava, postOzn, ulicaBr, "
				+ "virtualIDstatus, sifUstanova sifVU, oznOsoba JMBAG FROM osobaUst)";
		ResultSet r = query(c, "SELECT x.AAIuid, x.AAIkorisnickaOznaka, x.emailNaVU, x.oznDrzava, x.postOzn, x.ulicaBr, x.virtualIDstatus, x.sifVU, "
				+ NAZ_VU + ", p.sifVrPovezanost, v.nazivPovezanost FROM " + izvor + " x LEFT JOIN AAIPovezanost p ON p.sifVU = x.sifVU "
				+ "AND p.AAIkorisnickaOznaka = x.AAIkorisnickaOznaka AND p.temeljnaPovezanost = 'D' LEFT JOIN AAIVrstaPovezanost v "
				+ "ON v.sifVrPovezanost = p.sifVrPovezanost WHERE x.JMBAG = ? AND x.sifVU <> ? AND x.AAIkorisnickaOznaka IS NOT NULL "
				+ "ORDER BY CASE WHEN x.virtualIDstatus = 'K' THEN 0 ELSE 1 END, x.sifVU", jmbag != null ? jmbag : oznOsoba, sifVU);
		if (!r.next()) {
			rs.addRow(null, null, null, null, null, null, null, null, null, null, null, 0);
			return rs;
		}
		Object[] red = new Object[12];
		for (int i = 0; i < 11; i++) red[i] = r.getObject(i + 1);
		boolean potpuni = r.getString(1) != null && r.getString(3) != null;
		red[11] = !"K".equals(String.valueOf(r.getString(7)).trim()) ? 2 : potpuni ? 1 : 3;
		rs.addRow(red);
		return rs;
	}

	/**
	 * provjeriMozeKreiranjeEIStud: 0 when a new electronic identity may be requested for the student at the
	 * institution; 1, with the reason, when the student's row there (studVU) already holds one that is not in
	 * the status N (not created)
	 */
	public static ResultSet provjeriMozeKreiranjeEIStud(Connection c, Integer sifVU, String jmbag) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("mozeKreiranjeEIStud", Types.SMALLINT, 5, 0);
		rs.addColumn("opisRazlogNeMozeKreiranje", Types.VARCHAR, 255, 0);
		if (columnsOnly(c)) return rs;
		String status = kept(c, "SELECT virtualIDstatus FROM studVU WHERE JMBAG = ? AND sifVU = ? AND AAIkorisnickaOznaka IS NOT NULL",
				jmbag, String.valueOf(sifVU));
		if (status == null || status.equals("N")) rs.addRow(0, null);
		else rs.addRow(1, "student na ustanovi već ima elektronički identitet u statusu " + status);
		return rs;
	}

	/**
	 * popraviVirtualIDStatusStudAdmin: the status of the student's electronic identity at the institution after the
	 * directory has carried out its request (studVU.virtualIDstatus): a requested creation (Z) created (K), a
	 * requested deletion (B) not created (N); the other arguments (the values the screen shows) are not used
	 */
	public static void popraviVirtualIDStatusStudAdmin(Connection c, Integer sifVU, String jmbag, String status, String oznaka,
			String uid, String email, String oznDrzava, String postOzn, String ulicaBr) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE studVU SET virtualIDstatus = CASE virtualIDstatus WHEN 'Z' THEN 'K' WHEN 'B' THEN 'N' ELSE virtualIDstatus END "
				+ "WHERE JMBAG = ? AND sifVU = ?", jmbag, sifVU);
	}

	/**
	 * zahtjevZaPostavljanjeLozinkeStudent: a request to set the student's password in the AAI directory, recorded
	 * with the student's AAI login at the institution (studVUZahtjevLozinkaAAI, a table of the stand-in's own,
	 * the latest request of each student)
	 */
	public static void zahtjevZaPostavljanjeLozinkeStudent(Connection c, String jmbag, Integer sifVU, String lozinka) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "MERGE INTO studVUZahtjevLozinkaAAI (JMBAG, sifVU, AAIkorisnickaOznaka, lozinka, vrijemeZahtjev) KEY (JMBAG, sifVU) "
				+ "SELECT JMBAG, sifVU, AAIkorisnickaOznaka, ?, LOCALTIMESTAMP(0) FROM studVU WHERE JMBAG = ? AND sifVU = ?", lozinka, jmbag, sifVU);
	}

	/** deaktivEmailStud: the student's e-mail at the institution is no longer active (studVU.emailAktivan N) */
	public static void deaktivEmailStud(Connection c, String jmbag, Integer sifVU) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE studVU SET emailAktivan = 'N' WHERE JMBAG = ? AND sifVU = ?", jmbag, sifVU);
	}

	// ------------------------------------------------------------------ copies of the programme screens

	/**
	 * copyGranicaBodSmjerRbrElUstNast: the credit limits (granicaBodSmjer) of the institution's curricula of a year
	 * and semester of enrolment (nasProgSmjer) copied to the curriculum of the same element in another semester of
	 * that year, keeping those already there
	 */
	public static void copyGranicaBodSmjerRbrElUstNast(Connection c, Integer sifVU, Integer akGodina, Integer izRbrElUstNast,
			Integer uRbrElUstNast) throws SQLException {
		if (columnsOnly(c)) return;
		copyGranicaBodSmjer(c, sifVU, akGodina, akGodina, izRbrElUstNast, uRbrElUstNast);
	}

	/** copyGranicaBodSmjerAkGod: the credit limits of a year's curricula copied to those of the same element and semester of another year */
	public static void copyGranicaBodSmjerAkGod(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina) throws SQLException {
		if (columnsOnly(c)) return;
		copyGranicaBodSmjer(c, sifVU, izAkGodina, uAkGodina, null, null);
	}

	/**
	 * the credit limits of the institution's curricula of a year (and semester) of enrolment copied to the curricula of
	 * the same element in the target year and semester (the source's semester where none is given)
	 */
	private static void copyGranicaBodSmjer(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina, Integer izRbr,
			Integer uRbr) throws SQLException {
		run(c, "INSERT INTO granicaBodSmjer (sifNasProgSmjer, upisECTSBodMin, upisECTSBodMax) SELECT u.sifNasProgSmjer, g.upisECTSBodMin, "
				+ "g.upisECTSBodMax FROM granicaBodSmjer g JOIN nasProgSmjer i ON i.sifNasProgSmjer = g.sifNasProgSmjer JOIN nasProgSmjer u "
				+ "ON u.sifVU = i.sifVU AND u.sifSmjer = i.sifSmjer AND u.akGodina = ? AND u.rbrElUstNastUpis = COALESCE(CAST(? AS SMALLINT), "
				+ "i.rbrElUstNastUpis) WHERE i.sifVU = ? AND i.akGodina = ? AND i.rbrElUstNastUpis = COALESCE(CAST(? AS SMALLINT), "
				+ "i.rbrElUstNastUpis) AND NOT EXISTS (SELECT 1 FROM granicaBodSmjer n WHERE n.sifNasProgSmjer = u.sifNasProgSmjer)",
				uAkGodina, uRbr, sifVU, izAkGodina, izRbr);
	}

	/**
	 * copyPraviloPrijenosAkGod: the transfer rules of the institution's curricula of a year copied to the curricula of
	 * the same element and semester of enrolment of another year, as copyPraviloPrijenosNasProgSmjer copies them
	 */
	public static void copyPraviloPrijenosAkGod(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina) throws SQLException {
		if (columnsOnly(c)) return;
		ResultSet rs = query(c, "SELECT i.sifNasProgSmjer, u.sifNasProgSmjer FROM nasProgSmjer i JOIN nasProgSmjer u ON u.sifVU = i.sifVU "
				+ "AND u.sifSmjer = i.sifSmjer AND u.rbrElUstNastUpis = i.rbrElUstNastUpis WHERE i.sifVU = ? AND i.akGodina = ? AND u.akGodina = ?",
				sifVU, izAkGodina, uAkGodina);
		while (rs.next()) copyPraviloPrijenosNasProgSmjer(c, rs.getInt(1), rs.getInt(2));
	}

	/**
	 * copyPraviloPrijenosNasProgSmjer: the transfer rules of one curriculum (the total rule, vPraviloPrijenosUk, and
	 * the rules from earlier semesters and teaching years, praviloPrijenosElUst and praviloPrijenosNG) copied to
	 * another curriculum, keeping those already there
	 */
	public static void copyPraviloPrijenosNasProgSmjer(Connection c, Integer izSifNasProgSmjer, Integer uSifNasProgSmjer)
			throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO vPraviloPrijenosUk (sifVU, akGodina, sifSmjer, sifVrPravilo, rbrElUstNastUpis, sifNasProgSmjer, nastGodina, "
				+ "kolPrijenos, oznElUstNast, sifVrPraviloPrijenos, oznPolozio) SELECT n.sifVU, n.akGodina, n.sifSmjer, p.sifVrPravilo, "
				+ "n.rbrElUstNastUpis, n.sifNasProgSmjer, p.nastGodina, p.kolPrijenos, p.oznElUstNast, p.sifVrPraviloPrijenos, p.oznPolozio "
				+ "FROM vPraviloPrijenosUk p JOIN nasProgSmjer n ON n.sifNasProgSmjer = ? WHERE p.sifNasProgSmjer = ? AND NOT EXISTS "
				+ "(SELECT 1 FROM vPraviloPrijenosUk x WHERE x.sifNasProgSmjer = n.sifNasProgSmjer AND x.sifVrPravilo = p.sifVrPravilo)",
				uSifNasProgSmjer, izSifNasProgSmjer);
		run(c, "INSERT INTO praviloPrijenosElUst (rbrElUstNastPrijenos, sifNasProgSmjer, sifVrPravilo, kolPrijenos, oznPolozio) "
				+ "SELECT p.rbrElUstNastPrijenos, ?, p.sifVrPravilo, p.kolPrijenos, p.oznPolozio FROM praviloPrijenosElUst p "
				+ "WHERE p.sifNasProgSmjer = ? AND NOT EXISTS (SELECT 1 FROM praviloPrijenosElUst x WHERE x.sifNasProgSmjer = ? "
				+ "AND x.rbrElUstNastPrijenos = p.rbrElUstNastPrijenos AND x.sifVrPravilo = p.sifVrPravilo)",
				uSifNasProgSmjer, izSifNasProgSmjer, uSifNasProgSmjer);
		run(c, "INSERT INTO praviloPrijenosNG (sifNasProgSmjer, sifVrPravilo, kolPrijenos, nastGodinaPrijenos, oznPolozio) "
				+ "SELECT ?, p.sifVrPravilo, p.kolPrijenos, p.nastGodinaPrijenos, p.oznPolozio FROM praviloPrijenosNG p "
				+ "WHERE p.sifNasProgSmjer = ? AND NOT EXISTS (SELECT 1 FROM praviloPrijenosNG x WHERE x.sifNasProgSmjer = ? "
				+ "AND x.sifVrPravilo = p.sifVrPravilo)", uSifNasProgSmjer, izSifNasProgSmjer, uSifNasProgSmjer);
	}

	/**
	 * dodajSveStudijNeNudiMikro: the microqualification is offered on no study of the institution in the year: each
	 * study (smjer without an element above it, valid in the year, not itself a microqualification, smjerMikrokvalifikacija)
	 * is listed in studijNeNudiMikrokvalifikacija, keeping those already there
	 */
	public static void dodajSveStudijNeNudiMikro(Connection c, Integer sifVU, Integer sifSmjerMikro, Integer akGodina) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO studijNeNudiMikrokvalifikacija (sifVU, sifSmjerMikro, akGodina, sifSmjer) SELECT s.sifVU, ?, ?, s.sifSmjer "
				+ "FROM smjer s WHERE s.sifVU = ? AND s.sifNadSmjer IS NULL AND (s.akGodinaOd IS NULL OR s.akGodinaOd <= ?) "
				+ "AND (s.akGodinaDo IS NULL OR s.akGodinaDo >= ?) AND NOT EXISTS (SELECT 1 FROM smjerMikrokvalifikacija m "
				+ "WHERE m.sifVU = s.sifVU AND m.sifSmjer = s.sifSmjer) AND NOT EXISTS (SELECT 1 FROM studijNeNudiMikrokvalifikacija x "
				+ "WHERE x.sifVU = s.sifVU AND x.sifSmjerMikro = ? AND x.akGodina = ? AND x.sifSmjer = s.sifSmjer)",
				sifSmjerMikro, akGodina, sifVU, akGodina, akGodina, sifSmjerMikro, akGodina);
	}

	/** kopijaNasProg: the courses of one curriculum (nasProgPred) copied into another, keeping those already there */
	public static void kopijaNasProg(Connection c, Integer izSifNasProgSmjer, Integer uSifNasProgSmjer) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO nasProgPred (sifNasProgSmjer, sifPred, rbrIspis, rbrIzvedba, rbrKompIzvPred) SELECT ?, p.sifPred, p.rbrIspis, "
				+ "p.rbrIzvedba, p.rbrKompIzvPred FROM nasProgPred p WHERE p.sifNasProgSmjer = ? AND NOT EXISTS (SELECT 1 FROM nasProgPred x "
				+ "WHERE x.sifNasProgSmjer = ? AND x.sifPred = p.sifPred)", uSifNasProgSmjer, izSifNasProgSmjer, uSifNasProgSmjer);
	}

	/**
	 * copyRokZaPredAll: an exam period of one course (rok) copied to another course on the same day, not locked, with
	 * its description (opisRok) and its notices (rokObavijest) where asked (1); a period the course already has stays
	 */
	public static void copyRokZaPredAll(Connection c, Integer izSifPred, Integer uSifPred, Date datumRok, String oznVrstaRok,
			Integer kopirajOpis, Integer kopirajObavijest) throws SQLException {
		if (columnsOnly(c) || count(c, "SELECT COUNT(*) FROM rok WHERE sifPred = ? AND datumRok = ?", uSifPred, datumRok) > 0) return;
		run(c, "INSERT INTO rok (sifPred, datumRok, oznZakljuc, oznVrstaRok, oznPismeni, vrijemeOdjavaDo, vrijemePrijavaDo, "
				+ "objavRezultatPismeni, opisRok) SELECT ?, datumRok, 'N', oznVrstaRok, oznPismeni, vrijemeOdjavaDo, vrijemePrijavaDo, "
				+ "objavRezultatPismeni, CASE WHEN ? = 1 THEN opisRok END FROM rok WHERE sifPred = ? AND datumRok = ?",
				uSifPred, kopirajOpis, izSifPred, datumRok);
		if (Integer.valueOf(1).equals(kopirajObavijest)) {
			run(c, "INSERT INTO rokObavijest (sifPred, datumRok, rbrObavijest, oznVrstaRok, vrijemeObjava, aktivnaObavijest, tekstObavijest) "
					+ "SELECT ?, datumRok, rbrObavijest, oznVrstaRok, vrijemeObjava, aktivnaObavijest, tekstObavijest FROM rokObavijest "
					+ "WHERE sifPred = ? AND datumRok = ?", uSifPred, izSifPred, datumRok);
		}
	}

	/** copyRokZaPredAllZaZav: copyRokZaPredAll as IsvuZavodska calls it, for the courses its list offers (vPredZaZav) */
	public static void copyRokZaPredAllZaZav(Connection c, Integer izSifPred, Integer uSifPred, Date datumRok, String oznVrstaRok,
			Integer kopirajOpis, Integer kopirajObavijest) throws SQLException {
		copyRokZaPredAll(c, izSifPred, uSifPred, datumRok, oznVrstaRok, kopirajOpis, kopirajObavijest);
	}

	// ------------------------------------------------------------------ copies of teaching groups and their lecturers

	/**
	 * postojiKIPAkGodUNP: 1 when the course's delivery is in a curriculum of the academic year (nasProgPred of
	 * nasProgSmjer) of an element whose level of study (smjer.sifRazStudij) is of the subsystem: postgraduate
	 * (razStudij.oznPds D) for D, else not; else 0. The component and the semester are not used.
	 */
	public static int postojiKIPAkGodUNP(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred, Integer akGodina,
			Integer rbrElUstNast, String oznPds) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM nasProgPred p JOIN nasProgSmjer n ON n.sifNasProgSmjer = p.sifNasProgSmjer JOIN smjer s "
				+ "ON s.sifVU = n.sifVU AND s.sifSmjer = n.sifSmjer LEFT JOIN razStudij r ON r.sifRazStudij = s.sifRazStudij "
				+ "WHERE p.sifPred = ? AND p.rbrIzvedba = ? AND n.akGodina = ? AND (COALESCE(r.oznPds, 'N') = 'D') = (? = 'D')",
				sifPred, rbrIzvedba, akGodina, oznPds) > 0 ? 1 : 0;
	}

	/**
	 * kopirajGrupaZaNastPredZaPDS: the teaching groups of a course component in a year's semester (grupaZaNastPred2,
	 * which the groups' screen writes, and grupaZaNastPred) copied to another component, year and semester (the last
	 * six arguments), keeping the groups already there
	 */
	public static void kopirajGrupaZaNastPredZaPDS(Connection c, Integer sifVU, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodina, Integer rbrElUstNast, Integer uSifVU, Integer uSifPred, Integer uRbrIzvedba, Integer uRbrKompIzvPred,
			Integer uAkGodina, Integer uRbrElUstNast) throws SQLException {
		if (columnsOnly(c)) return;
		String[] stupci = {"kapacitetGrupe, oznGrupaNad, oznJezik, oznVrNastNad", "oznGrupaNad, oznVrNastNad, kapacitetGrupe, oznJezik, grupaZaNastPredNad"};
		String[] tablice = {"grupaZaNastPred2", "grupaZaNastPred"};
		for (int i = 0; i < tablice.length; i++) {
			run(c, "INSERT INTO " + tablice[i] + " (sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznGrupa, "
					+ stupci[i] + ") SELECT ?, ?, ?, ?, ?, ?, g.oznVrNast, g.oznGrupa, " + stupci[i].replaceAll("(\\w+)", "g.$1") + " FROM "
					+ tablice[i] + " g WHERE g.sifVU = ? AND g.sifPred = ? AND g.rbrIzvedba = ? AND g.rbrKompIzvPred = ? AND g.akGodina = ? "
					+ "AND g.rbrElUstNast = ? AND NOT EXISTS (SELECT 1 FROM " + tablice[i] + " x WHERE x.sifVU = ? AND x.sifPred = ? "
					+ "AND x.rbrIzvedba = ? AND x.rbrKompIzvPred = ? AND x.akGodina = ? AND x.rbrElUstNast = ? AND x.oznVrNast = g.oznVrNast "
					+ "AND x.oznGrupa = g.oznGrupa)", uSifVU, uSifPred, uRbrIzvedba, uRbrKompIzvPred, uAkGodina, uRbrElUstNast, sifVU, sifPred,
					rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, uSifVU, uSifPred, uRbrIzvedba, uRbrKompIzvPred, uAkGodina, uRbrElUstNast);
		}
	}

	/**
	 * kopirajIzvodjacGrupaZaNastZaPDS: the lecturers of the institution's teaching groups of one academic year
	 * (izvodjacGrupaZaNast) copied into the groups of the same name of another year (grupaZaNastPred2 or
	 * grupaZaNastPred) whose course is in a curriculum of the subsystem that year (postojiKIPAkGodUNP), where the person
	 * lectures the component that year (izvodjac), in the semester and of the course component given (all where NULL),
	 * keeping the lecturers already there; answers the
	 * lecturers the target year had, those to copy and (when the last argument is 1) those copied
	 */
	public static ResultSet kopirajIzvodjacGrupaZaNastZaPDS(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina,
			Integer rbrElUstNast, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred, String oznPds, Integer obavi)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("brojPrije", Types.INTEGER, 10, 0);
		rs.addColumn("brojZaKopiranje", Types.INTEGER, 10, 0);
		rs.addColumn("brojKopirano", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		String uvjet = "i.sifVU = ? AND i.akGodinaPoc = ? AND i.rbrElUstNast = COALESCE(CAST(? AS SMALLINT), i.rbrElUstNast) "
				+ "AND i.sifPred = COALESCE(CAST(? AS INTEGER), i.sifPred) AND i.rbrIzvedba = COALESCE(CAST(? AS SMALLINT), i.rbrIzvedba) "
				+ "AND i.rbrKompIzvPred = COALESCE(CAST(? AS SMALLINT), i.rbrKompIzvPred)";
		String grupa = " AND postojiKIPAkGodUNP(i.sifPred, i.rbrIzvedba, i.rbrKompIzvPred, ?, i.rbrElUstNast, ?) = 1 AND EXISTS (SELECT 1 "
				+ "FROM (SELECT sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznGrupa FROM grupaZaNastPred2 "
				+ "UNION SELECT sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, rbrElUstNast, oznVrNast, oznGrupa FROM grupaZaNastPred) g "
				+ "WHERE g.sifVU = i.sifVU AND g.sifPred = i.sifPred AND g.rbrIzvedba = i.rbrIzvedba AND g.rbrKompIzvPred = i.rbrKompIzvPred "
				+ "AND g.akGodina = ? AND g.rbrElUstNast = i.rbrElUstNast AND g.oznVrNast = i.oznVrNast AND g.oznGrupa = i.oznGrupa) "
				+ "AND EXISTS (SELECT 1 FROM izvodjac z WHERE z.sifPred = i.sifPred AND z.rbrIzvedba = i.rbrIzvedba AND z.rbrKompIzvPred = i.rbrKompIzvPred "
				+ "AND z.akGodina = ? AND z.rbrElUstNast = i.rbrElUstNast AND z.oznVrNast = i.oznVrNast AND z.oznOsoba = i.oznOsoba) "
				+ "AND NOT EXISTS (SELECT 1 FROM izvodjacGrupaZaNast x WHERE x.sifVU = i.sifVU AND x.sifPred = i.sifPred "
				+ "AND x.rbrIzvedba = i.rbrIzvedba AND x.rbrKompIzvPred = i.rbrKompIzvPred AND x.akGodinaPoc = ? AND x.rbrElUstNast = i.rbrElUstNast "
				+ "AND x.oznVrNast = i.oznVrNast AND x.oznGrupa = i.oznGrupa AND x.oznOsoba = i.oznOsoba)";
		Object[] filtar = {rbrElUstNast, sifPred, rbrIzvedba, rbrKompIzvPred};
		int prije = count(c, "SELECT COUNT(*) FROM izvodjacGrupaZaNast i WHERE " + uvjet, vrijednosti(sifVU, uAkGodina, filtar));
		Object[] izvor = vrijednosti(sifVU, izAkGodina, filtar, uAkGodina, oznPds, uAkGodina, uAkGodina, uAkGodina);
		int zaKopiranje = count(c, "SELECT COUNT(*) FROM izvodjacGrupaZaNast i WHERE " + uvjet + grupa, izvor);
		int kopirano = 0;
		if (Integer.valueOf(1).equals(obavi) && zaKopiranje > 0) {
			PreparedStatement ps = c.prepareStatement("INSERT INTO izvodjacGrupaZaNast (sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodinaPoc, "
					+ "rbrElUstNast, oznVrNast, oznGrupa, oznOsoba, akGodinaIzvKom, postoObavNast) SELECT i.sifVU, i.sifPred, i.rbrIzvedba, "
					+ "i.rbrKompIzvPred, ?, i.rbrElUstNast, i.oznVrNast, i.oznGrupa, i.oznOsoba, ?, i.postoObavNast FROM izvodjacGrupaZaNast i "
					+ "WHERE " + uvjet + grupa);
			Object[] values = vrijednosti(uAkGodina, uAkGodina, izvor);
			for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
			kopirano = ps.executeUpdate();
			ps.close();
		}
		rs.addRow(prije, zaKopiranje, kopirano);
		return rs;
	}

	/** the values given, those of arrays among them in their order */
	private static Object[] vrijednosti(Object... values) {
		List<Object> list = new java.util.ArrayList<Object>();
		for (Object v : values) {
			if (v instanceof Object[]) list.addAll(Arrays.asList((Object[]) v));
			else list.add(v);
		}
		return list.toArray();
	}

	// ------------------------------------------------------------------ free halls and their reservation

	/** the minutes of the institution's basic time interval (raspParamVU.osnVremInt, 15 without it) */
	private static int interval(Connection c, Object sifVU) throws SQLException {
		return Integer.parseInt(kept(c, "SELECT COALESCE(MAX(osnVremInt), 15) FROM raspParamVU WHERE sifVU = ?", String.valueOf(sifVU)));
	}

	/** getSatUInt: a time of day as the number of the institution's basic intervals since midnight */
	public static int getSatUInt(Connection c, java.sql.Time sat, Integer sifVU) throws SQLException {
		java.time.LocalTime t = sat.toLocalTime();
		return (t.getHour() * 60 + t.getMinute()) / interval(c, sifVU);
	}

	/**
	 * getIntUSat: the time of day of a number of the institution's basic intervals since midnight (getSatUInt's
	 * inverse); of a time given as a time of day or a moment (as "Ogran rasp" gives its terms), that time of day
	 */
	public static java.sql.Time getIntUSat(Connection c, String vrijeme, Integer sifVU) throws SQLException {
		if (vrijeme == null) return null;
		if (vrijeme.contains(":")) return java.sql.Time.valueOf(vrijeme.substring(vrijeme.indexOf(':') - 2, vrijeme.indexOf(':') + 6));
		return java.sql.Time.valueOf(java.time.LocalTime.MIDNIGHT.plusMinutes(Long.parseLong(vrijeme.trim()) * interval(c, sifVU) % 1440));
	}

	/**
	 * slobodnaDvorana: the halls of the institution free for the session's criterion (kriterijRezTMP: working
	 * hours in basic intervals, the reservation's length in minutes, hall type, capacities, address) on its days
	 * (the interval datumRezOd-datumRezDo, else moguciDatumTMP) and hours (moguceVrijemeTMP for a day of the week
	 * it names, else the working hours), among the halls moguciDvoranaTMP lists, if any: each start at which the
	 * length fits before a reservation of the hall on that day (rezervacija, rezervacijaStavke) or the end of
	 * the hours, with the end of its free stretch, written into slobodnaDvoranaTMP and answered; with I (1) for
	 * the days only the starts free on all of them, with I for the halls only those free in all of them
	 */
	public static ResultSet slobodnaDvorana(Connection c, Integer sifVU) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("sifDvorana", Types.INTEGER, 10, 0);
		rs.addColumn("datum", Types.DATE, 10, 0);
		rs.addColumn("vrijemeOd", Types.SMALLINT, 5, 0);
		rs.addColumn("vrijemeDo", Types.SMALLINT, 5, 0);
		rs.addColumn("rupa", Types.SMALLINT, 5, 0);
		rs.addColumn("rbrDan", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		int n = interval(c, sifVU);
		run(c, "DELETE FROM slobodnaDvoranaTMP");
		ResultSet k = query(c, "SELECT radVrijemeOd, radVrijemeDo, trajanjeRez, datumRezOd, COALESCE(datumRezDo, datumRezOd), oznTipDvorana, "
				+ "kapacIspitOd, kapacIspitDo, kapacPredOd, kapacPredDo, ulicaBr, postOzn, oznDrzava FROM kriterijRezTMP "
				+ "ORDER BY sifKriterijRez DESC LIMIT 1");
		if (!k.next()) return rs;
		int duljina = Math.max(1, (k.getInt(3) + n - 1) / n);
		List<Date> dani = new java.util.ArrayList<Date>();
		if (k.getDate(4) != null) {
			for (java.time.LocalDate d = k.getDate(4).toLocalDate(); !d.isAfter(k.getDate(5).toLocalDate()); d = d.plusDays(1)) dani.add(Date.valueOf(d));
		} else {
			ResultSet d = query(c, "SELECT datum FROM moguciDatumTMP ORDER BY datum");
			while (d.next()) dani.add(d.getDate(1));
		}
		List<Integer> dvorane = new java.util.ArrayList<Integer>();
		ResultSet d = query(c, "SELECT sifDvorana FROM dvorana WHERE sifVU = ? AND (? IS NULL OR TRIM(oznTipDvorana) = ?) "
				+ "AND (? IS NULL OR kapacitetIspit >= ?) AND (? IS NULL OR kapacitetIspit <= ?) AND (? IS NULL OR kapacitetPred >= ?) "
				+ "AND (? IS NULL OR kapacitetPred <= ?) AND (? IS NULL OR TRIM(ulicaBr) = ?) AND (? IS NULL OR TRIM(postOzn) = ?) AND (? IS NULL OR oznDrzava = ?) "
				+ "AND (NOT EXISTS (SELECT 1 FROM mogucaDvoranaTMP) OR sifDvorana IN (SELECT sifDvorana FROM mogucaDvoranaTMP)) ORDER BY sifDvorana",
				sifVU, k.getObject(6), k.getObject(6), k.getObject(7), k.getObject(7), k.getObject(8), k.getObject(8), k.getObject(9), k.getObject(9),
				k.getObject(10), k.getObject(10), k.getObject(11), k.getObject(11), k.getObject(12), k.getObject(12), k.getObject(13), k.getObject(13));
		while (d.next()) dvorane.add(d.getInt(1));
		for (Date dan : dani) {
			int rbrDan = dan.toLocalDate().getDayOfWeek().getValue() % 7;
			List<int[]> sati = new java.util.ArrayList<int[]>();
			ResultSet v = query(c, "SELECT vrijemeOd, vrijemeDo FROM moguceVrijemeTMP WHERE rbrDan = ?", rbrDan);
			while (v.next()) sati.add(new int[] {v.getInt(1), v.getInt(2)});
			if (sati.isEmpty()) {
				if (count(c, "SELECT COUNT(*) FROM moguceVrijemeTMP WHERE rbrDan IS NOT NULL") > 0) continue;
				sati.add(new int[] {k.getInt(1), k.getInt(2)});
			}
			for (int dvorana : dvorane) {
				boolean[] zauzet = new boolean[1440 / n + 1];
				ResultSet r = query(c, "SELECT r.satOd, r.satDo FROM rezervacija r JOIN rezervacijaStavke s ON s.sifRezervacija = r.sifRezervacija "
						+ "WHERE r.sifDvorana = ? AND s.datumRezervacija = ? AND r.satOd IS NOT NULL", dvorana, dan);
				while (r.next()) {
					int kraj = r.getTime(2) == null ? 1440 / n : getSatUInt(c, r.getTime(2), sifVU);
					for (int i = getSatUInt(c, r.getTime(1), sifVU); i < kraj && i < zauzet.length; i++) zauzet[i] = true;
				}
				for (int[] s : sati) {
					for (int od = s[0]; od + duljina <= s[1]; od++) {
						int kraj = od;
						while (kraj < s[1] && !zauzet[kraj]) kraj++;
						if (kraj - od < duljina) continue;
						run(c, "MERGE INTO slobodnaDvoranaTMP (sifDvorana, datum, vrijemeOd, vrijemeDo, satKrajRez, rbrDan, sifVU, izabran) "
								+ "KEY (sifDvorana, datum, vrijemeOd) VALUES (?, ?, ?, ?, ?, ?, ?, 0)", dvorana, dan, od, kraj,
								getIntUSat(c, String.valueOf(od + duljina), sifVU), rbrDan, sifVU);
					}
				}
			}
		}
		run(c, "UPDATE slobodnaDvoranaTMP t SET cntDatum = (SELECT COUNT(*) FROM slobodnaDvoranaTMP s WHERE s.sifDvorana = t.sifDvorana "
				+ "AND s.vrijemeOd = t.vrijemeOd), cntDvorana = (SELECT COUNT(*) FROM slobodnaDvoranaTMP s WHERE s.datum = t.datum "
				+ "AND s.vrijemeOd = t.vrijemeOd), sumKapacPred = (SELECT kapacitetPred FROM dvorana WHERE sifDvorana = t.sifDvorana), "
				+ "sumKapacIspit = (SELECT kapacitetIspit FROM dvorana WHERE sifDvorana = t.sifDvorana)");
		if (count(c, "SELECT COUNT(*) FROM moguciDatumTMP WHERE uvjetDatum = 1") > 0) run(c, "DELETE FROM slobodnaDvoranaTMP WHERE cntDatum < ?", dani.size());
		if (count(c, "SELECT COUNT(*) FROM mogucaDvoranaTMP WHERE uvjetDvorana = 1") > 0) run(c, "DELETE FROM slobodnaDvoranaTMP WHERE cntDvorana < ?", dvorane.size());
		ResultSet t = query(c, "SELECT sifDvorana, datum, vrijemeOd, vrijemeDo, vrijemeDo - vrijemeOd, rbrDan FROM slobodnaDvoranaTMP "
				+ "ORDER BY sifDvorana, datum, vrijemeOd");
		while (t.next()) rs.addRow(t.getInt(1), t.getDate(2), t.getShort(3), t.getShort(4), t.getShort(5), t.getShort(6));
		return rs;
	}

	/**
	 * insertRezervacija: a reservation (rezervacija, with its day in rezervacijaStavke) of each free hall marked
	 * in the session's slobodnaDvoranaTMP, from its start for the criterion's length (satKrajRez), with the
	 * description entered in opisRezervacijeTMP
	 */
	public static void insertRezervacija(Connection c) throws SQLException {
		if (columnsOnly(c)) return;
		ResultSet t = query(c, "SELECT t.sifVU, t.sifDvorana, t.datum, t.vrijemeOd, t.satKrajRez, t.rbrDan, o.oznVrRezervacija, o.oznVlasnik, "
				+ "o.samoZaVlasnika, o.opis, o.napomena FROM slobodnaDvoranaTMP t LEFT JOIN opisRezervacijeTMP o ON 1 = 1 WHERE t.izabran = 1");
		while (t.next()) {
			java.sql.Time od = getIntUSat(c, t.getString(4), t.getInt(1));
			run(c, "INSERT INTO rezervacija (sifVU, sifDvorana, satOd, satDo, oznVrRezervacija, oznVlasnik, samoZaVlasnika, opis, napomena, "
					+ "VrijemeOd, trajanje, oznOsoba, sifUstanova) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", t.getInt(1), t.getInt(2), od,
					t.getTime(5), t.getString(7), t.getString(8), t.getString(9), t.getString(10), t.getString(11),
					java.sql.Timestamp.valueOf(t.getDate(3).toLocalDate().atTime(od.toLocalTime())),
					(t.getTime(5).toLocalTime().toSecondOfDay() - od.toLocalTime().toSecondOfDay()) / 60, t.getString(8), t.getInt(1));
			run(c, "INSERT INTO rezervacijaStavke (sifRezervacija, datumRezervacija, rbrTjedan, rbrDan) VALUES (@ifx_serial, ?, ?, ?)",
					t.getDate(3), t.getDate(3).toLocalDate().get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR),
					t.getInt(6));
		}
	}

	/** getUserData: the login (USER), its description (_sysuser) and its person (osoba.login_name): code, first name, surname */
	public static ResultSet getUserData(Connection c) throws SQLException {
		return query(c, "SELECT CAST(@login AS VARCHAR(32)), u.description, o.oznOsoba, o.imeOsoba, o.prezOsoba FROM (SELECT 1) x "
				+ "LEFT JOIN _sysuser u ON u.login_name = @login LEFT JOIN osoba o ON o.login_name = @login LIMIT 1");
	}

	// ------------------------------------------------------------------ prerequisites in the administrator mode

	/**
	 * insertUvjetPredAdmin: a course's prerequisite (uvjetPred) as the administrator enters it: for the action
	 * (oznAkcija) on the course, the condition (oznUvjet: passed, enrolled, attended) on the other course
	 */
	public static void insertUvjetPredAdmin(Connection c, Integer sifPredAkc, Integer sifPredUvj, String oznAkcija, String oznUvjet)
			throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO uvjetPred (oznAkcija, oznUvjet, sifPredAkc, sifPredUvj) VALUES (?, ?, ?, ?)", oznAkcija, oznUvjet, sifPredAkc,
				sifPredUvj);
	}

	// ------------------------------------------------------------------ copies of elective groups and of learning outcomes

	/**
	 * brojIzbGrupaPreduAGiSem: how many of the elective groups given (a MULTISET) of the institution offer the
	 * course's delivery in the academic year (izbGrupaPred); the semester is not used
	 */
	public static int brojIzbGrupaPreduAGiSem(Connection c, Integer sifVU, Integer akGodina, Integer pocRbrElUstNast, Integer sifPred,
			Integer rbrIzvedba, Integer[] grupe) throws SQLException {
		return count(c, "SELECT COUNT(DISTINCT p.sifIzbGrupa) FROM izbGrupaPred p JOIN izbGrupa g ON g.sifIzbGrupa = p.sifIzbGrupa "
				+ "WHERE g.sifVU = ? AND p.akGodina = ? AND p.sifPred = ? AND p.rbrIzvedba = ? AND ARRAY_CONTAINS(?, p.sifIzbGrupa)",
				sifVU, akGodina, sifPred, rbrIzvedba, grupe);
	}

	/**
	 * copyElPredGrupaIzbGrupa: the elective groups of a quota (elPredGrupaIzbGrupa of a course's delivery, year,
	 * semester and number), or the one group given, copied to another quota of the year and semester, those
	 * that offer the target course (izbGrupaPred) and that it has not yet; 1 when one was copied, else 0
	 */
	public static int copyElPredGrupaIzbGrupa(Connection c, Integer sifVU, Integer akGodina, Integer pocRbrElUstNast, Integer izSifPred,
			Integer izRbrIzvedba, Integer izRbr, Integer uSifPred, Integer uRbrIzvedba, Integer uRbr, Integer sifIzbGrupa) throws SQLException {
		if (columnsOnly(c)) return 0;
		PreparedStatement ps = c.prepareStatement("INSERT INTO elPredGrupaIzbGrupa (sifIzbGrupa, akGodina, rbrIzvedba, sifPred, "
				+ "pocRbrElUstNast, rbr) SELECT DISTINCT g.sifIzbGrupa, ?, ?, ?, ?, ? FROM izbGrupaPred g WHERE g.akGodina = ? "
				+ "AND g.sifPred = ? AND g.rbrIzvedba = ? AND (g.sifIzbGrupa = ? OR ? IS NULL AND g.sifIzbGrupa IN (SELECT e.sifIzbGrupa "
				+ "FROM elPredGrupaIzbGrupa e WHERE e.akGodina = ? AND e.pocRbrElUstNast = ? AND e.sifPred = ? AND e.rbrIzvedba = ? "
				+ "AND e.rbr = ?)) AND NOT EXISTS (SELECT 1 FROM elPredGrupaIzbGrupa n WHERE n.sifIzbGrupa = g.sifIzbGrupa "
				+ "AND n.akGodina = ? AND n.sifPred = ? AND n.rbrIzvedba = ?)");
		Object[] values = {akGodina, uRbrIzvedba, uSifPred, pocRbrElUstNast, uRbr, akGodina, uSifPred, uRbrIzvedba, sifIzbGrupa,
				sifIzbGrupa, akGodina, pocRbrElUstNast, izSifPred, izRbrIzvedba, izRbr, akGodina, uSifPred, uRbrIzvedba};
		for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
		int kopirano = ps.executeUpdate();
		ps.close();
		return kopirano > 0 ? 1 : 0;
	}

	/**
	 * jeUpisnikSmjerUAkGod: 1 when the study element is in the registered study programme in the academic year
	 * (as getStudProgUpisnikZaSmjerUAkGod finds it), else 0
	 */
	public static int jeUpisnikSmjerUAkGod(Connection c, Integer sifVU, Integer sifSmjer, Integer sifStudProgUpisnik, Integer akGodina)
			throws SQLException {
		ResultSet rs = getStudProgUpisnikZaSmjerUAkGod(c, String.valueOf(sifVU), String.valueOf(sifSmjer), String.valueOf(akGodina));
		while (rs.next()) {
			if (rs.getInt(1) == sifStudProgUpisnik) return 1;
		}
		return 0;
	}

	/**
	 * kopirajStudProgUpisnikIshodUcenjaAkGodZaSiS: the learning outcomes of the institution's registered study
	 * programmes (studProgUpisnikIshodUcenjaAkGod) of one year, of all programmes or of the one given, counted
	 * or (with kopiraj 1) copied into another year or to the other programme given, those not there yet: the
	 * outcomes the targets had before, those to copy and those copied
	 */
	public static ResultSet kopirajStudProgUpisnikIshodUcenjaAkGodZaSiS(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina,
			Integer izSifStudProgUpisnik, Integer uSifStudProgUpisnik, Integer kopiraj, Integer x) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("cntIshodPrije", Types.INTEGER, 10, 0);
		rs.addColumn("cntZaKopiranje", Types.INTEGER, 10, 0);
		rs.addColumn("cntKopirano", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		String izvor = " FROM studProgUpisnikIshodUcenjaAkGod i WHERE i.sifVU = ? AND i.akGodina = ? AND (CAST(? AS INTEGER) IS NULL "
				+ "OR i.sifStudProgUpisnik = ?)";
		String cilj = "COALESCE(CAST(? AS INTEGER), i.sifStudProgUpisnik)";
		String novi = " AND NOT EXISTS (SELECT 1 FROM studProgUpisnikIshodUcenjaAkGod n WHERE n.sifVU = i.sifVU AND n.akGodina = ? "
				+ "AND n.sifStudProgUpisnik = " + cilj + " AND n.sifIshodUcenja = i.sifIshodUcenja)";
		int prije = count(c, "SELECT COUNT(*) FROM studProgUpisnikIshodUcenjaAkGod n WHERE n.sifVU = ? AND n.akGodina = ? AND n.sifStudProgUpisnik "
				+ "IN (SELECT " + cilj + izvor + ")", sifVU, uAkGodina, uSifStudProgUpisnik, sifVU, izAkGodina, izSifStudProgUpisnik,
				izSifStudProgUpisnik);
		Object[] values = {sifVU, izAkGodina, izSifStudProgUpisnik, izSifStudProgUpisnik, uAkGodina, uSifStudProgUpisnik};
		int zaKopiranje = count(c, "SELECT COUNT(*)" + izvor + novi, values);
		int kopirano = 0;
		if (kopiraj != null && kopiraj == 1) {
			PreparedStatement ps = c.prepareStatement("INSERT INTO studProgUpisnikIshodUcenjaAkGod (sifStudProgUpisnik, sifIshodUcenja, akGodina, "
					+ "sifVU) SELECT " + cilj + ", i.sifIshodUcenja, ?, i.sifVU" + izvor + novi);
			Object[] all = {uSifStudProgUpisnik, uAkGodina, sifVU, izAkGodina, izSifStudProgUpisnik, izSifStudProgUpisnik, uAkGodina,
					uSifStudProgUpisnik};
			for (int i = 0; i < all.length; i++) ps.setObject(i + 1, all[i]);
			kopirano = ps.executeUpdate();
			ps.close();
		}
		rs.addRow(prije, zaKopiranje, kopirano);
		return rs;
	}

	/** kopirajStudProgUpisnikIshodUcenjaAkGodZaPDS: the same for the postgraduate subsystem's screen */
	public static ResultSet kopirajStudProgUpisnikIshodUcenjaAkGodZaPDS(Connection c, Integer sifVU, Integer izAkGodina, Integer uAkGodina,
			Integer izSifStudProgUpisnik, Integer uSifStudProgUpisnik, Integer kopiraj, Integer x) throws SQLException {
		return kopirajStudProgUpisnikIshodUcenjaAkGodZaSiS(c, sifVU, izAkGodina, uAkGodina, izSifStudProgUpisnik, uSifStudProgUpisnik, kopiraj, x);
	}

	// ------------------------------------------------------------------ the institution's periodic report and the ISEVO diplomas

	/**
	 * periodicniIzvjestajZaVU: the institution's figures from its own rows: its students (studVU), persons
	 * employed (osobaUst), courses (pred), study elements (smjer), year enrolments of the current academic
	 * year (upisGodine), exam records of that year (ispit), completed studies (zavrsetakStudijStud) and halls
	 * (dvorana)
	 */
	public static ResultSet periodicniIzvjestajZaVU(Connection c, Integer sifVU) throws SQLException {
		int akGodina = getAktAkGodina(new Date(System.currentTimeMillis()));
		String[][] podaci = {{"Broj studenata", "studVU WHERE sifVU = ?"}, {"Broj djelatnika", "osobaUst WHERE sifUstanova = ?"},
				{"Broj predmeta", "pred WHERE sifVU = ?"}, {"Broj elemenata strukture studija", "smjer WHERE sifVU = ?"},
				{"Broj upisa godine u tekućoj akademskoj godini", "upisGodine WHERE sifVU = ? AND akGodina = " + akGodina},
				{"Broj ispita u tekućoj akademskoj godini", "ispit WHERE sifVU = ? AND datumRok >= DATE '" + akGodina + "-10-01'"},
				{"Broj završenih studija", "zavrsetakStudijStud WHERE sifVU = ?"}, {"Broj dvorana", "dvorana WHERE sifVU = ?"}};
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("nazivPodatka", Types.VARCHAR, 100, 0);
		rs.addColumn("brojPodataka", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		for (String[] p : podaci) rs.addRow(p[0], count(c, "SELECT COUNT(*) FROM " + p[1], sifVU));
		return rs;
	}

	/**
	 * pripremiCSVZaISEVO: the diplomas of the institution's students who completed their studies in the year
	 * (zavrsetakStudijStud), into the session's isevoDiplomeTmp: the student (stud: names, OIB, JMBAG, JMBG,
	 * sex, birth and its place and country), the institution as issuer, the study element completed
	 * (zavrsetakStudijStudSmjer, its name), the day of completion, the document's number and day
	 */
	public static void pripremiCSVZaISEVO(Connection c, Integer sifVU, Integer godina) throws SQLException {
		if (columnsOnly(c)) return;
		String jezik = "(SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D')";
		run(c, "INSERT INTO isevoDiplomeTmp (sifVU, godinaZavrsetkaStudija, prezime, ime, OIB, JMBAG, JMBG, spol, datumRodjenja, "
				+ "mjestoRodjenja, drzavaRodjenja, vrstaIsprave, izdavateljVU, izdavateljSjediste, studijskiProgramTxt1, datumZavrsetkaStudija, "
				+ "jedinstveniBrojIsprave, datumIzdavanjaIsprave, jezik) SELECT z.sifVU, ?, s.prezStud, s.imeStud, s.OIB, s.JMBAG, s.JMBG, s.spol, "
				+ "s.datRodj, m.nazMjesto, d.nazDrzava, 'diploma', o.nazOrgJed, (SELECT MAX(x.nazMjesto) FROM orgJed j JOIN mjesto x "
				+ "ON x.oznDrzava = j.oznDrzava AND x.postOzn = j.postOzn WHERE j.sifOrgJed = z.sifVU), (SELECT MAX(n.nazSmjer) "
				+ "FROM zavrsetakStudijStudSmjer g JOIN nazSmjer n ON n.sifVU = g.sifVU AND n.sifSmjer = g.sifSmjer AND n.oznPadez = 'no' "
				+ "AND n.oznJezik = " + jezik + " WHERE g.JMBAG = z.JMBAG AND g.sifVU = z.sifVU AND g.paralelniStudij = z.paralelniStudij), "
				+ "z.datZavrsetakStudij, z.brDokum, z.datDokumZavStudij, 'hr' FROM zavrsetakStudijStud z JOIN stud s ON s.JMBAG = z.JMBAG "
				+ "LEFT JOIN mjesto m ON m.oznDrzava = s.oznDrzavaRodj AND m.postOzn = s.postOznRodj LEFT JOIN drzava d "
				+ "ON d.oznDrzava = s.oznDrzavaRodj LEFT JOIN nazOrgJed o ON o.sifOrgJed = z.sifVU AND o.oznPadez = 'no' AND o.oznJezik = "
				+ jezik + " WHERE z.sifVU = ? AND YEAR(z.datZavrsetakStudij) = ?", godina, sifVU, godina);
	}

	// ------------------------------------------------------------------ locking exam periods: later registrations, exemptions, forms, loads

	/** the registrations (ispit) of students who passed the course (oral grade with oznProlaz D) in the period, on later periods */
	private static final String BUDUCE_PRIJAVE = "FROM ispit i JOIN ocjena o ON o.sifOcjena = i.sifOcjenaUsmeni AND o.oznProlaz = 'D' "
			+ "JOIN ispit b ON b.JMBAG = i.JMBAG AND b.sifPred = i.sifPred AND b.datumRok > i.datumRok "
			+ "LEFT JOIN rok r ON r.sifPred = b.sifPred AND r.datumRok = b.datumRok WHERE i.sifPred = ? AND i.datumRok = ?";

	/** whether a later registration can be deleted: it has no grade and its period is not locked */
	private static final String BRISANJE_MOGUCE = "b.sifOcjenaPismeni IS NULL AND b.sifOcjenaUsmeni IS NULL AND COALESCE(r.oznZakljuc, 'N') <> 'D'";

	/**
	 * getBuducePrijaveSProvjerom: the registrations on later periods of the students who passed the course in
	 * the period (all of them, or those of the session's buducaPrijavaTemp), each with whether it can be deleted
	 * (1: no grade on it and its period not locked, else 0 with the reason); the kind of period is not used
	 */
	public static ResultSet getBuducePrijaveSProvjerom(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok, Integer zaSve)
			throws SQLException {
		return query(c, "SELECT b.JMBAG, s.imeStud, s.prezStud, b.datumRok, b.sifPred, CAST(CASE WHEN " + BRISANJE_MOGUCE
				+ " THEN 1 ELSE 0 END AS SMALLINT), CASE WHEN COALESCE(r.oznZakljuc, 'N') = 'D' THEN 'Rok je zaklju\u010dan' "
				+ "WHEN b.sifOcjenaPismeni IS NOT NULL OR b.sifOcjenaUsmeni IS NOT NULL THEN 'Na prijavi je upisana ocjena' END "
				+ BUDUCE_PRIJAVE.replace("WHERE", "LEFT JOIN stud s ON s.JMBAG = b.JMBAG WHERE") + later(zaSve)
				+ " ORDER BY s.prezStud, s.imeStud, b.datumRok", sifPred, datumRok);
	}

	/** the students whose later registrations are looked at: all, or those the screen put in buducaPrijavaTemp */
	private static String later(Integer zaSve) {
		return zaSve != null && zaSve == 0 ? " AND i.JMBAG IN (SELECT JMBAG FROM buducaPrijavaTemp)" : "";
	}

	/** obrisiBuducePrijave: deletes the later registrations that getBuducePrijaveSProvjerom finds deletable */
	public static void obrisiBuducePrijave(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok, Integer zaSve, Integer brisanje)
			throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "DELETE FROM ispit d WHERE EXISTS (SELECT 1 " + BUDUCE_PRIJAVE + later(zaSve) + " AND " + BRISANJE_MOGUCE
				+ " AND b.JMBAG = d.JMBAG AND b.sifPred = d.sifPred AND b.datumRok = d.datumRok)", sifPred, datumRok);
	}

	/**
	 * ubaciOslobodjenjePaliUzInfo: the students of the period with a passing written grade and a failing oral one
	 * are exempted from the written part (oslobDioIspit2, kind P, with the written grade, from today) in the
	 * academic year of the period, unless they already are (then a remark says so); answers them
	 */
	public static ResultSet ubaciOslobodjenjePaliUzInfo(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok)
			throws SQLException {
		String pali = "FROM ispit i JOIN ocjena p ON p.sifOcjena = i.sifOcjenaPismeni AND p.oznProlaz = 'D' "
				+ "JOIN ocjena u ON u.sifOcjena = i.sifOcjenaUsmeni AND u.oznProlaz <> 'D' WHERE i.sifPred = ? AND i.datumRok = ?";
		String postoji = "EXISTS (SELECT 1 FROM oslobDioIspit2 x WHERE x.sifVU = i.sifVU AND x.JMBAG = i.JMBAG AND x.akGodina = ? "
				+ "AND x.oznVrOslob = 'P' AND x.sifPred = i.sifPred)";
		Integer akGodina = getAktAkGodina(datumRok);
		ResultSet rs = query(c, "SELECT i.JMBAG, s.imeStud, s.prezStud, CAST(? AS SMALLINT), vratiLokalnuOcjenu(i.sifOcjenaPismeni, i.sifVU), "
				+ "COALESCE((SELECT MIN(x.datumAktiviranja) FROM oslobDioIspit2 x WHERE x.sifVU = i.sifVU AND x.JMBAG = i.JMBAG "
				+ "AND x.akGodina = ? AND x.oznVrOslob = 'P' AND x.sifPred = i.sifPred), CURRENT_DATE), CASE WHEN " + postoji
				+ " THEN 'Oslobo\u0111enje je ve\u0107 evidentirano' END " + pali.replace("WHERE", "LEFT JOIN stud s ON s.JMBAG = i.JMBAG WHERE")
				+ " ORDER BY s.prezStud, s.imeStud", akGodina, akGodina, akGodina, sifPred, datumRok);
		if (!columnsOnly(c)) run(c, "INSERT INTO oslobDioIspit2 (sifVU, JMBAG, akGodina, oznVrOslob, sifPred, sifOcjena, kratOcjenaZaVU, "
				+ "datumAktiviranja) SELECT i.sifVU, i.JMBAG, ?, 'P', i.sifPred, i.sifOcjenaPismeni, vratiLokalnuOcjenu(i.sifOcjenaPismeni, "
				+ "i.sifVU), CURRENT_DATE " + pali + " AND NOT " + postoji, akGodina, sifPred, datumRok, akGodina);
		return rs;
	}

	/**
	 * ispisPrijavnicePremaParametrima: 1 when the exam record is to be printed by the parameters of the print
	 * (its grade, the oral one or else the written one, passing; failing; failing at an exam before a committee,
	 * studIspitPov), else 0
	 */
	public static Integer ispisPrijavnicePremaParametrima(Connection c, String jmbag, Integer sifPred, Date datumRok, Integer prolazna,
			Integer neprolazna, Integer neprolaznaPov) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM ispit i JOIN ocjena o ON o.sifOcjena = COALESCE(i.sifOcjenaUsmeni, i.sifOcjenaPismeni) "
				+ "WHERE i.JMBAG = ? AND i.sifPred = ? AND i.datumRok = ? AND (o.oznProlaz = 'D' AND ? = 1 OR o.oznProlaz <> 'D' AND "
				+ "(NOT EXISTS (SELECT 1 FROM studIspitPov p WHERE p.JMBAG = i.JMBAG AND p.sifPred = i.sifPred AND p.datumRok = i.datumRok) "
				+ "AND ? = 1 OR EXISTS (SELECT 1 FROM studIspitPov p WHERE p.JMBAG = i.JMBAG AND p.sifPred = i.sifPred "
				+ "AND p.datumRok = i.datumRok) AND ? = 1))", jmbag, sifPred, datumRok, prolazna, neprolazna, neprolaznaPov) > 0 ? 1 : 0;
	}

	/** getZadnjaAkGodUpis: the last academic year, up to the period's, in which the student enrolled the course (upPred, upisGodine) */
	public static Integer getZadnjaAkGodUpis(Connection c, String jmbag, Integer sifPred, Date datumRok) throws SQLException {
		String godina = kept(c, "SELECT MAX(u.akGodina) FROM upisGodine u JOIN upPred p ON p.sifUpGod = u.sifUpGod WHERE u.JMBAG = ? "
				+ "AND p.sifPred = ? AND u.akGodina <= ?", jmbag, String.valueOf(sifPred), String.valueOf(getAktAkGodina(datumRok)));
		return godina == null ? null : Integer.valueOf(godina);
	}

	/**
	 * getGodSmjerIspitNaDatumRok: the teaching year, the name of the element of study (smjer) and of its level
	 * (razStudij) of the student's enrolment at the institution in which the course was last enrolled up to the
	 * period (getZadnjaAkGodUpis); the last argument is not used
	 */
	public static ResultSet getGodSmjerIspitNaDatumRok(Connection c, Integer sifVU, String jmbag, Integer sifPred, Date datumRok,
			Integer x) throws SQLException {
		return query(c, "SELECT u.nastGodina, TRIM(s.nazSmjer), TRIM(r.nazRazStudij) FROM upisGodine u JOIN upPred p ON p.sifUpGod = u.sifUpGod "
				+ "LEFT JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod LEFT JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer "
				+ "LEFT JOIN razStudij r ON r.sifRazStudij = s.sifRazStudij WHERE u.sifVU = ? AND u.JMBAG = ? AND p.sifPred = ? "
				+ "AND u.akGodina <= ? ORDER BY u.akGodina DESC, u.nastGodina DESC, g.sifSmjer LIMIT 1", sifVU, jmbag, sifPred,
				getAktAkGodina(datumRok));
	}

	/**
	 * ispitTrebaUpdate: for an exam record loaded from XML, whether the student's registration (ispit) needs a
	 * change (1 when one of the values differs, else 0), whether it held no grade before (1, only a registration),
	 * its attempt and its values before; with no registration everything is NULL but the 0s
	 */
	public static ResultSet ispitTrebaUpdate(Connection c, String jmbag, Integer sifPred, Date datumRok, String oznDjelPismeni,
			Integer sifOcjenaPismeni, Integer sifOcjenaUsmeni, Date datumIspit, String oznDjelUsmeni) throws SQLException {
		String razlika = "COALESCE(TRIM(i.oznDjelPismeni), '') <> COALESCE(TRIM(?), '') OR COALESCE(i.sifOcjenaPismeni, -1) <> "
				+ "COALESCE(?, -1) OR COALESCE(i.sifOcjenaUsmeni, -1) <> COALESCE(?, -1) OR COALESCE(i.datumIspit, DATE '1900-01-01') "
				+ "<> COALESCE(?, DATE '1900-01-01') OR COALESCE(TRIM(i.oznDjelUsmeni), '') <> COALESCE(TRIM(?), '')";
		return query(c, "SELECT CAST(CASE WHEN i.JMBAG IS NOT NULL AND (" + razlika + ") THEN 1 ELSE 0 END AS SMALLINT), CAST(CASE WHEN "
				+ "i.sifOcjenaPismeni IS NULL AND i.sifOcjenaUsmeni IS NULL THEN 1 ELSE 0 END AS SMALLINT), i.rbrIzlaz, i.oznDjelPismeni, "
				+ "i.sifOcjenaPismeni, i.sifOcjenaUsmeni, i.datumIspit, i.oznDjelUsmeni FROM (VALUES (1)) x LEFT JOIN ispit i "
				+ "ON i.JMBAG = ? AND i.sifPred = ? AND i.datumRok = ?", oznDjelPismeni, sifOcjenaPismeni, sifOcjenaUsmeni, datumIspit,
				oznDjelUsmeni, jmbag, sifPred, datumRok);
	}

	/**
	 * prijaviStudenteNaRok: the students the screen marked (studPredZaIspitTemp.akcija P) with the course
	 * attended (sifStatUpPred 3) registered for the period (ispit, their next attempt); a student already
	 * registered, or with the course not attended, is not, with the reason (pogreska); answers how many were
	 * registered and how many not
	 */
	public static ResultSet prijaviStudenteNaRok(Connection c, Integer sifVU, Integer sifPred, Date datumRok, String oznVrstaRok)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("brojPrijavljenih", Types.SMALLINT, 5, 0);
		rs.addColumn("brojPogresaka", Types.SMALLINT, 5, 0);
		if (columnsOnly(c)) return rs;
		String oznaceni = "UPDATE studPredZaIspitTemp t SET pogreska = ? WHERE akcija = 'P' AND pogreska IS NULL AND sifPred = ? AND ";
		run(c, oznaceni + "COALESCE(sifStatUpPred, 0) <> 3", "Predmet nije u statusu 'odslu\u0161an'", sifPred);
		run(c, oznaceni + "EXISTS (SELECT 1 FROM ispit i WHERE i.JMBAG = t.JMBAG AND i.sifPred = t.sifPred AND i.datumRok = ?)",
				"Student je ve\u0107 prijavljen na rok", sifPred, datumRok);
		run(c, "INSERT INTO ispit (JMBAG, sifPred, datumRok, oznVrstaRok, sifVU, rbrIzlaz) SELECT t.JMBAG, t.sifPred, ?, ?, ?, "
				+ "(SELECT COUNT(*) + 1 FROM ispit i WHERE i.JMBAG = t.JMBAG AND i.sifPred = t.sifPred AND i.datumRok < ?) "
				+ "FROM studPredZaIspitTemp t WHERE t.akcija = 'P' AND t.pogreska IS NULL AND t.sifPred = ?",
				datumRok, oznVrstaRok, sifVU, datumRok, sifPred);
		rs.addRow(count(c, "SELECT COUNT(*) FROM studPredZaIspitTemp WHERE akcija = 'P' AND pogreska IS NULL AND sifPred = ?", sifPred),
				count(c, "SELECT COUNT(*) FROM studPredZaIspitTemp WHERE akcija = 'P' AND pogreska IS NOT NULL AND sifPred = ?", sifPred));
		return rs;
	}

	/** getStudPredZaIspitTemp: the students the screen marked (akcija P, argument 2) with their names and reasons */
	public static ResultSet getStudPredZaIspitTemp(Connection c, Integer vrsta) throws SQLException {
		return query(c, "SELECT t.JMBAG, TRIM(s.prezStud) || ' ' || TRIM(s.imeStud), t.pogreska FROM studPredZaIspitTemp t "
				+ "LEFT JOIN stud s ON s.JMBAG = t.JMBAG WHERE t.akcija = 'P' ORDER BY s.prezStud, s.imeStud");
	}

	// ------------------------------------------------------------------ year enrolment: semesters, index labels, study names, headings

	/**
	 * the courses of a year enrolment (upPred) on an index label of one of the study's semesters: those
	 * attended in the semester (rbrElUstNastSlusa), or in a later or earlier one of the same half of the year
	 */
	private static ResultSet upisaniPredmeti(Connection c, Integer sifUpGod, Integer semestar, String uvjet) throws SQLException {
		return query(c, "SELECT sifPred, rbrIzvedba, rbrKompIzvPred FROM upPred WHERE sifUpGod = ? AND MOD(rbrElUstNastSlusa, 2) = MOD(?, 2) "
				+ "AND " + uvjet + " ORDER BY rbrElUstNastSlusa, sifPred, rbrIzvedba, rbrKompIzvPred", sifUpGod, semestar, semestar);
	}

	/** the courses enrolled the first time (nacUpPred 1), not again */
	private static final String PRVI_PUT = "COALESCE(TRIM(nacUpPred), '1') = '1' AND ";

	/** getRedUpPred: the compulsory courses enrolled the first time in the semester (no group of electives) */
	public static ResultSet getRedUpPred(Connection c, Integer sifUpGod, Integer semestar) throws SQLException {
		return upisaniPredmeti(c, sifUpGod, semestar, PRVI_PUT + "rbrElUstNastSlusa = ? AND sifIzbGrupa IS NULL");
	}

	/** getIzbUpPred: the electives (with a group of electives) enrolled the first time in the semester */
	public static ResultSet getIzbUpPred(Connection c, Integer sifUpGod, Integer semestar) throws SQLException {
		return upisaniPredmeti(c, sifUpGod, semestar, PRVI_PUT + "rbrElUstNastSlusa = ? AND sifIzbGrupa IS NOT NULL");
	}

	/** getPonUpPred: the courses enrolled again (nacUpPred other than 1) */
	public static ResultSet getPonUpPred(Connection c, Integer sifUpGod, Integer semestar) throws SQLException {
		return upisaniPredmeti(c, sifUpGod, semestar, "COALESCE(TRIM(nacUpPred), '1') <> '1' AND CAST(? AS INTEGER) IS NOT NULL");
	}

	/** getUpPredVise: the courses of a higher semester enrolled the first time */
	public static ResultSet getUpPredVise(Connection c, Integer sifUpGod, Integer semestar) throws SQLException {
		return upisaniPredmeti(c, sifUpGod, semestar, PRVI_PUT + "rbrElUstNastSlusa > ?");
	}

	/** getUpPredRaz: the courses of a lower semester enrolled the first time (the difference) */
	public static ResultSet getUpPredRaz(Connection c, Integer sifUpGod, Integer semestar) throws SQLException {
		return upisaniPredmeti(c, sifUpGod, semestar, PRVI_PUT + "rbrElUstNastSlusa < ?");
	}

	/** getObvPred: the courses of the teaching programme of an element of study for the year and unit of enrolment (nasProgPred) */
	public static ResultSet getObvPred(Connection c, Integer sifVU, Integer sifSmjer, Integer akGodina, Integer rbrElUstNastUpis)
			throws SQLException {
		return query(c, "SELECT p.sifPred, COALESCE(p.rbrIzvedba, 1), COALESCE(p.rbrKompIzvPred, 1) FROM nasProgPred p JOIN nasProgSmjer n "
				+ "ON n.sifNasProgSmjer = p.sifNasProgSmjer WHERE n.sifVU = ? AND n.sifSmjer = ? AND n.akGodina = ? AND n.rbrElUstNastUpis = ? "
				+ "ORDER BY p.rbrIspis, p.sifPred", sifVU, sifSmjer, akGodina, rbrElUstNastUpis);
	}

	/**
	 * the elements of study of a year enrolment (upGodSmjer), each a chain (rbrLanca) of the element and the
	 * elements above it (smjer.sifNadSmjer), the top one first, with names and kinds (tipSmjer)
	 */
	private static ResultSet smjeroviUpisa(Connection c, Object sifUpGod) throws SQLException {
		return query(c, "WITH RECURSIVE lanac (sifVU, sifSmjer, rbrLanca, dubina) AS (SELECT g.sifVU, g.sifSmjer, (SELECT COUNT(*) "
				+ "FROM upGodSmjer x WHERE x.sifUpGod = g.sifUpGod AND x.sifSmjer <= g.sifSmjer), 0 FROM upGodSmjer g WHERE g.sifUpGod = ? "
				+ "UNION ALL SELECT s.sifVU, s.sifNadSmjer, l.rbrLanca, l.dubina + 1 FROM lanac l JOIN smjer s ON s.sifVU = l.sifVU "
				+ "AND s.sifSmjer = l.sifSmjer WHERE s.sifNadSmjer IS NOT NULL AND s.sifNadSmjer <> s.sifSmjer AND l.dubina < 20) "
				+ "SELECT l.sifSmjer, TRIM(s.nazSmjer), s.sifTipSmjer, TRIM(t.nazTipSmjer), CAST(l.rbrLanca AS SMALLINT), "
				+ "CAST((SELECT MAX(m.dubina) FROM lanac m WHERE m.rbrLanca = l.rbrLanca) - l.dubina + 1 AS SMALLINT) FROM lanac l "
				+ "JOIN smjer s ON s.sifVU = l.sifVU AND s.sifSmjer = l.sifSmjer LEFT JOIN tipSmjer t ON t.sifTipSmjer = s.sifTipSmjer "
				+ "ORDER BY 5, 6", sifUpGod);
	}

	/** getSviSmjeroviStudZaSifUpGod: the elements of study of the year enrolment, in chains (smjeroviUpisa) */
	public static ResultSet getSviSmjeroviStudZaSifUpGod(Connection c, Integer sifUpGod) throws SQLException {
		return smjeroviUpisa(c, sifUpGod);
	}

	/** getSviSmjeroviStud: the elements of study of the student's last year enrolment in the study at the institution, in chains */
	public static ResultSet getSviSmjeroviStud(Connection c, String jmbag, String sifVU, String paralelniStudij) throws SQLException {
		return smjeroviUpisa(c, kept(c, "SELECT MAX(z.sifUpGod) FROM upisGodine z WHERE z.JMBAG = ? AND z.sifVU = ? "
				+ "AND COALESCE(z.paralelniStudij, '') = COALESCE(?, '') AND z.akGodina = (SELECT MAX(y.akGodina) FROM upisGodine y "
				+ "WHERE y.JMBAG = z.JMBAG AND y.sifVU = z.sifVU AND COALESCE(y.paralelniStudij, '') = COALESCE(z.paralelniStudij, ''))",
				jmbag, sifVU, paralelniStudij));
	}

	/** getZaglOrgJed: the heading of a unit's documents: the unit above it (orgJed.sifNadOrgJed), then the unit, with their names */
	public static ResultSet getZaglOrgJed(Connection c, Integer sifOrgJed) throws SQLException {
		return query(c, "SELECT o.sifOrgJed, TRIM(COALESCE((SELECT MIN(n.nazOrgJed) FROM nazOrgJed n WHERE n.sifOrgJed = o.sifOrgJed "
				+ "AND n.oznPadez = 'no' AND n.oznJezik = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D')), o.nazOrgJed)) FROM orgJed o "
				+ "WHERE o.sifOrgJed = ? OR o.sifOrgJed = (SELECT sifNadOrgJed FROM orgJed WHERE sifOrgJed = ? AND sifNadOrgJed <> sifOrgJed) "
				+ "ORDER BY CASE WHEN o.sifOrgJed = ? THEN 1 ELSE 0 END", sifOrgJed, sifOrgJed, sifOrgJed);
	}

	/** podaciPredZaIndeks: a course's name, ECTS credits (of its component, else of its delivery) and short name, for its index label */
	public static ResultSet podaciPredZaIndeks(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred) throws SQLException {
		return query(c, "SELECT TRIM(p.nazPred), COALESCE(k.ECTSBod, i.ECTSBod), TRIM(p.kratPred) FROM pred p LEFT JOIN izvPred i "
				+ "ON i.sifPred = p.sifPred AND i.rbrIzvedba = ? LEFT JOIN kompIzvPred k ON k.sifPred = p.sifPred AND k.rbrIzvedba = ? "
				+ "AND k.rbrKompIzvPred = ? WHERE p.sifPred = ?", rbrIzvedba, rbrIzvedba, rbrKompIzvPred, sifPred);
	}

	// ------------------------------------------------------------------ student screens: place of birth, employment, responsibility, break, tuition, e-sealed certificates

	/** _3mjestoRodjenjaStud: the lock of a student's place of birth, the student (stud); answers how many rows carry the key */
	public static int _3mjestoRodjenjaStud(Connection c, String jmbag) throws SQLException {
		return count(c, "SELECT COUNT(*) FROM stud WHERE JMBAG = ?", jmbag);
	}

	/** promijeniGodinuZaposlenjaStud: the year from which the student is employed at the institution (zaposlenjeStudPDS) changed; the status and the year to are not used */
	public static void promijeniGodinuZaposlenjaStud(Connection c, Integer sifUstanova, String jmbag, String statOsobaUst, String godinaOd,
			String novaGodinaOd, String godinaDo) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE zaposlenjeStudPDS SET godinaOd = ? WHERE sifUstanova = ? AND JMBAG = ? AND COALESCE(TRIM(godinaOd), '') = "
				+ "COALESCE(TRIM(?), '')", novaGodinaOd, sifUstanova, jmbag, godinaOd);
	}

	/**
	 * preuzmiNadleznostStud: the institution takes over the responsibility for the student (stud.sifVU), which it
	 * may only for a student without OIB and JMBG with no study at the institution responsible now that is still
	 * active (studStudijVU without a reason its right ended); else the server's message refuses it (-746)
	 */
	public static void preuzmiNadleznostStud(Connection c, Integer sifVU, String jmbag) throws SQLException {
		if (columnsOnly(c)) return;
		if (count(c, "SELECT COUNT(*) FROM stud s WHERE s.JMBAG = ? AND (TRIM(s.OIB) <> '' OR TRIM(s.JMBG) <> '' OR EXISTS (SELECT 1 "
				+ "FROM studStudijVU v WHERE v.JMBAG = s.JMBAG AND v.sifVU = s.sifVU AND v.razlogPrestanakPrava IS NULL))", jmbag) > 0)
			throw new SQLException("Preuzimanje nadle\u017enosti mogu\u0107e je samo za studente bez OIB-a i JMBG-a, za koje na trenutno "
					+ "nadle\u017enom VU ne postoji aktivan studij.", "IX000", -746);
		run(c, "UPDATE stud SET sifVU = ? WHERE JMBAG = ?", sifVU, jmbag);
	}

	/**
	 * setStatUpPredZaPrekidZaSvePredmete: the right to a signature (pravoNaPotpis, D or N) of all the course
	 * components the student attends in the semester of the year in the study (upPredParalelniStudij)
	 */
	public static void setStatUpPredZaPrekidZaSvePredmete(Connection c, String jmbag, Integer sifVU, String paralelniStudij, Integer akGodina,
			String oznElUstNast, Integer rbrElUstNastSlusa, String pravoNaPotpis) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE upPredParalelniStudij SET pravoNaPotpis = ? WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? AND akGodina = ? "
				+ "AND oznElUstNast = ? AND rbrElUstNastSlusa = ?", pravoNaPotpis, jmbag, sifVU, paralelniStudij, akGodina, oznElUstNast,
				rbrElUstNastSlusa);
	}

	/**
	 * dohvatiInfoZaUplatu: the data for paying a tuition record (evidSkolarina) from the institution's payment
	 * data (infoZaUplatu) of the enrolment's element of study, else of the institution: the account, the model,
	 * the reference (its template with JMBAG replaced by the student's, else the JMBAG), the purpose code, the
	 * description (its template, else "Školarina", with the academic year) and whether the student's web shows them
	 */
	public static ResultSet dohvatiInfoZaUplatu(Connection c, Integer sifTran) throws SQLException {
		return query(c, "SELECT i.brojRacun, i.model, REPLACE(COALESCE(TRIM(i.predlozakPozivNaBroj), 'JMBAG'), 'JMBAG', TRIM(e.JMBAG)), "
				+ "i.sifNamjena, COALESCE(TRIM(i.predlozakSvrha), '\u0160kolarina') || ' ' || e.akGodina || './' || (e.akGodina + 1) || '.', "
				+ "i.prikazStudomat FROM evidSkolarina e LEFT JOIN infoZaUplatu i ON i.sifInfoZaUplatu = (SELECT MIN(x.sifInfoZaUplatu) "
				+ "FROM infoZaUplatu x WHERE x.sifVU = e.sifVU AND (x.sifSmjer IS NULL OR x.sifSmjer IN (SELECT g.sifSmjer FROM upGodSmjer g "
				+ "WHERE g.sifUpGod = e.sifUpGod)) AND x.sifSmjer IS NOT DISTINCT FROM (SELECT MAX(y.sifSmjer) FROM infoZaUplatu y "
				+ "WHERE y.sifVU = e.sifVU AND y.sifSmjer IN (SELECT g.sifSmjer FROM upGodSmjer g WHERE g.sifUpGod = e.sifUpGod))) "
				+ "WHERE e.sifTran = ?", sifTran);
	}

	/**
	 * ispisPodaciStanjeSkolarine: the student's tuition in the study at the institution now, a line for each
	 * academic and teaching year of its records (evidSkolarina) with what was charged, paid and the balance
	 * in euro (as saldoStudentaUzEuro reckons), and the whole balance last
	 */
	public static ResultSet ispisPodaciStanjeSkolarine(Connection c, String jmbag, Integer sifVU, String paralelniStudij) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("tekst1", Types.VARCHAR, 255, 0);
		rs.addColumn("tekst2", Types.VARCHAR, 255, 0);
		if (columnsOnly(c)) return rs;
		String vu = String.valueOf(sifVU);
		ResultSet godine = query(c, "SELECT DISTINCT akGodina, nastGodina FROM evidSkolarina WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ? "
				+ "ORDER BY 1, 2", jmbag, sifVU, paralelniStudij);
		while (godine.next()) {
			String ak = godine.getString(1), nast = godine.getString(2);
			rs.addRow("Ak. godina " + ak + "./" + (Integer.parseInt(ak) + 1) + ". (" + nast + ". godina):", "zadu\u017eeno "
					+ dugovanjeGodStudijUzEuro(c, vu, jmbag, ak, nast, paralelniStudij, "eur") + ", upla\u0107eno "
					+ potrazivanjeGodStudijUzEuro(c, vu, jmbag, ak, nast, paralelniStudij, "eur") + ", saldo "
					+ saldoStudentaUzEuro(c, vu, jmbag, ak, nast, paralelniStudij, "eur") + " EUR");
		}
		rs.addRow("Ukupni saldo:", saldoStudentaUzEuro(c, vu, jmbag, null, null, paralelniStudij, "eur") + " EUR");
		return rs;
	}

	/**
	 * evidZahtjevIzdavanjeEPotvrda: a request for a certificate with the electronic seal (zahtjevIzdavanjeEPotvrda,
	 * the next number, status 1), with the student's last academic year of the study (upisGodine), the source of
	 * the request (2 the student office, 3 the postgraduate one), whether it is a trial, the language, the texts,
	 * the student's e-mail (studVU) and the time it was posted
	 */
	public static void evidZahtjevIzdavanjeEPotvrda(Connection c, Integer izvor, String probna, String jmbag, Integer sifVU,
			String paralelniStudij, Integer sifPotvrda, String oznJezik, String oznJezikPoruka, String ispisNepolozPredmeta,
			String ispisPotvrdaBezPristojbe, String dopunskiTekst, String vrijeme) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "INSERT INTO zahtjevIzdavanjeEPotvrda (idZahtjev, JMBAG, akGodina, oznJezik, oznJezikPoruka, paralelniStudij, sifPotvrda, "
				+ "sifStatusZahtjevEPotvrda, sifVU, emailPrimatelj, ispisNepolozPredmeta, ispisPotvrdaBezPristojbe, izvorZahtjev, probnaPotvrda, "
				+ "vrijemePostavljanjeZahtjev, dopunskiTekst) SELECT COALESCE((SELECT MAX(idZahtjev) FROM zahtjevIzdavanjeEPotvrda), 0) + 1, ?, "
				+ "(SELECT MAX(akGodina) FROM upisGodine WHERE JMBAG = ? AND sifVU = ? AND paralelniStudij = ?), ?, ?, ?, ?, 1, ?, "
				+ "(SELECT MAX(eMailStud) FROM studVU WHERE JMBAG = ? AND sifVU = ?), ?, ?, ?, ?, ?, ?",
				jmbag, jmbag, sifVU, paralelniStudij, oznJezik, oznJezikPoruka, paralelniStudij, sifPotvrda, sifVU, jmbag, sifVU,
				ispisNepolozPredmeta, ispisPotvrdaBezPristojbe, String.valueOf(izvor), probna,
				new java.sql.Timestamp(parse("dd.MM.yyyy HH:mm:ss", vrijeme.trim())), dopunskiTekst);
	}

	/**
	 * getUpisniPodaciNaJeziku: what getUpisniPodaci gives, with the units of teaching named in the language
	 * (nazElUstNast, else their own name)
	 */
	public static ResultSet getUpisniPodaciNaJeziku(Connection c, String jmbag, Integer sifVU, String paralelniStudij, String oznJezik)
			throws SQLException {
		String naziv = "COALESCE((SELECT MAX(n.nazElUstNast) FROM nazElUstNast n WHERE n.oznElUstNast = e.oznElUstNast AND n.oznJezik = ?), "
				+ "e.nazElUstNast)";
		return query(c, "SELECT s.nacinIzvedbe, u.akGodina, u.akGodina + 1, u.nastGodina, s.trajeElUstNast, " + naziv + ", "
				+ "COALESCE((SELECT MAX(p.rbrElUstNastUpis) FROM upisGodineRbrElUstNastPDS p WHERE p.sifUpGod = u.sifUpGod), "
				+ "u.nastGodina * e.brojElAkGod), " + naziv + " FROM upisGodine u LEFT JOIN upGodSmjer g ON g.sifUpGod = u.sifUpGod "
				+ "LEFT JOIN smjer s ON s.sifVU = g.sifVU AND s.sifSmjer = g.sifSmjer LEFT JOIN elUstNast e ON e.oznElUstNast = s.oznElUstNast "
				+ "WHERE u.JMBAG = ? AND u.sifVU = ? AND u.paralelniStudij = ? ORDER BY u.akGodina DESC, u.nastGodina DESC, g.sifSmjer LIMIT 1",
				oznJezik, oznJezik, jmbag, sifVU, paralelniStudij);
	}

	// ------------------------------------------------------------------ exam schedules and results: notices, committee documents, publishing, pass rate

	/** genRokObavijestRbr: the number of a new notice of the exam period (rokObavijest), one above its last; the kind is not used */
	public static Integer genRokObavijestRbr(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		return count(c, "SELECT COALESCE(MAX(rbrObavijest), 0) + 1 FROM rokObavijest WHERE sifPred = ? AND datumRok = ?", sifPred, datumRok);
	}

	/** VUIspitGrupa: the institution of an exam group (ispitGrupa.sifVU) */
	public static Integer VUIspitGrupa(Connection c, Integer sifIspitGrupa) throws SQLException {
		String sifVU = kept(c, "SELECT sifVU FROM ispitGrupa WHERE sifIspitGrupa = ?", String.valueOf(sifIspitGrupa));
		return sifVU == null ? null : Integer.valueOf(sifVU);
	}

	/**
	 * vrDokumNaDan: how the institution describes a kind of document on the day (vrDokumVU, the one valid from
	 * the latest date up to the day): the prefix of its number, its basis and the duty that signs it
	 */
	public static ResultSet vrDokumNaDan(Connection c, Integer sifVU, Integer sifVrDokum, Date datum) throws SQLException {
		return query(c, "SELECT predBrojVrDokum, temeljVrDokum, sifDuznost1 FROM vrDokumVU WHERE sifVU = ? AND sifVrDokum = ? "
				+ "AND (datumOd IS NULL OR datumOd <= ?) ORDER BY datumOd DESC NULLS LAST LIMIT 1", sifVU, sifVrDokum, datum);
	}

	/**
	 * mozeObjavaRezultatPismeni: whether the written results of the course's period may be published (1), else 0
	 * with the reason: the period is locked, or none of its records has a written grade
	 */
	public static ResultSet mozeObjavaRezultatPismeni(Connection c, Integer sifPred, Date datumRok) throws SQLException {
		return query(c, "SELECT CASE WHEN COALESCE(r.oznZakljuc, 'N') = 'D' OR NOT EXISTS (SELECT 1 FROM ispit i WHERE i.sifPred = r.sifPred "
				+ "AND i.datumRok = r.datumRok AND i.sifOcjenaPismeni IS NOT NULL) THEN 0 ELSE 1 END, CASE WHEN COALESCE(r.oznZakljuc, 'N') = 'D' "
				+ "THEN 'ispitni rok je zaklju\u010dan' WHEN NOT EXISTS (SELECT 1 FROM ispit i WHERE i.sifPred = r.sifPred AND i.datumRok = "
				+ "r.datumRok AND i.sifOcjenaPismeni IS NOT NULL) THEN 'nije upisana niti jedna ocjena pismenog' END FROM (VALUES (1)) x "
				+ "LEFT JOIN rok r ON r.sifPred = ? AND r.datumRok = ?", sifPred, datumRok);
	}

	/** updObjavRezultatPismeni: the written results of the course's period published (rok.objavRezultatPismeni D) */
	public static void updObjavRezultatPismeni(Connection c, Integer sifPred, Date datumRok) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "UPDATE rok SET objavRezultatPismeni = 'D' WHERE sifPred = ? AND datumRok = ?", sifPred, datumRok);
	}

	/**
	 * getProsjekProlaznost: of the period's exam records with a grade (the oral one, else the written one), the
	 * share that passed in per cent and the average of the passing grades in the institution's grading where
	 * they are numbers (vratiLokalnuOcjenu); the kind is not used
	 */
	public static ResultSet getProsjekProlaznost(Connection c, Integer sifPred, Date datumRok, String oznVrstaRok) throws SQLException {
		String lokalna = "TRIM(vratiLokalnuOcjenu(o.sifOcjena, i.sifVU))";
		return query(c, "SELECT CAST(ROUND(100.0 * SUM(CASE WHEN o.oznProlaz = 'D' THEN 1 ELSE 0 END) / NULLIF(COUNT(*), 0)) AS INTEGER), "
				+ "AVG(CASE WHEN o.oznProlaz = 'D' AND REGEXP_LIKE(" + lokalna + ", '^[0-9]+$') THEN CAST(" + lokalna + " AS DECIMAL(6, 3)) END) "
				+ "FROM ispit i JOIN ocjena o ON o.sifOcjena = COALESCE(i.sifOcjenaUsmeni, i.sifOcjenaPismeni) WHERE i.sifPred = ? AND i.datumRok = ?",
				sifPred, datumRok);
	}

	/**
	 * the exam obligations of the students registered for the courses of an exam group's period (predIspitGrupa,
	 * ispit) on a day: each term of a written or oral exam they are placed in that day (studRaspPismeni and
	 * terminPismeni, studRaspUsmeni and terminUsmeni: o), with the student's own term in the group (u) where
	 * there is one; all students (S), else those not placed in the group
	 */
	private static final String OBVEZE_NA_DAN = "WITH obveze (JMBAG, sifPred, sifIspitGrupa, sifTermin, datumIspit, satOd, satDo, sifDvorana, "
			+ "opis, vrsta) AS (SELECT s.JMBAG, s.sifPred, t.sifIspitGrupa, t.sifTerminPismeni, t.datumIspit, t.satIspitOd, t.satIspitDo, "
			+ "t.sifDvorana, t.opisMjestoPismeni, 'Pismeni' FROM studRaspPismeni s JOIN terminPismeni t ON t.sifTerminPismeni = s.sifTerminPismeni "
			+ "UNION ALL SELECT s.JMBAG, s.sifPred, t.sifIspitGrupa, t.sifTerminUsmeni, t.datumIspit, t.satIspitOd, NULL, t.sifDvorana, "
			+ "t.opisMjestoUsmeni, 'Usmeni' FROM studRaspUsmeni s JOIN terminUsmeni t ON t.sifTerminUsmeni = s.sifTerminUsmeni), "
			+ "studenti AS (SELECT DISTINCT i.JMBAG, i.sifPred FROM predIspitGrupa p JOIN ispit i ON i.sifPred = p.sifPred "
			+ "AND i.datumRok = p.datumRok WHERE p.sifIspitGrupa = ?) ";

	/** a time of a term (text such as 09:00) as a time of day */
	private static String vrijeme(String stupac) {
		return "CAST(CASE WHEN TRIM(" + stupac + ") <> '' THEN CAST('1970-01-01 ' || TRIM(" + stupac + ") AS TIMESTAMP) END AS TIMESTAMP)";
	}

	/** ispitneObvezeNaDan: the exam obligations on the day of the students of an exam group (OBVEZE_NA_DAN), each with its course and times */
	public static ResultSet ispitneObvezeNaDan(Connection c, Integer sifIspitGrupa, Date datum, String grupa) throws SQLException {
		return query(c, OBVEZE_NA_DAN + "SELECT st.JMBAG, s.imeStud, s.prezStud, st.sifPred, pu.nazPred, u.sifTermin, u.datumIspit, "
				+ vrijeme("u.satOd") + ", " + vrijeme("u.satDo") + ", d.oznDvorana, u.opis, o.vrsta, o.sifPred, po.nazPred, " + vrijeme("o.satOd")
				+ ", " + vrijeme("o.satDo") + " FROM studenti st JOIN stud s ON s.JMBAG = st.JMBAG LEFT JOIN obveze u ON u.JMBAG = st.JMBAG "
				+ "AND u.sifPred = st.sifPred AND u.sifIspitGrupa = ? JOIN obveze o ON o.JMBAG = st.JMBAG AND o.datumIspit = ? "
				+ "LEFT JOIN pred pu ON pu.sifPred = st.sifPred LEFT JOIN pred po ON po.sifPred = o.sifPred LEFT JOIN dvorana d "
				+ "ON d.sifDvorana = u.sifDvorana WHERE (TRIM(?) = 'S' OR u.sifTermin IS NULL) ORDER BY st.sifPred, u.sifTermin, s.prezStud, "
				+ "s.imeStud, o.satOd", sifIspitGrupa, sifIspitGrupa, datum, grupa);
	}

	/** ispitneObvezeNaDanRaspSumarno: the obligations of ispitneObvezeNaDan counted by the group's course, kind, course and times */
	public static ResultSet ispitneObvezeNaDanRaspSumarno(Connection c, Integer sifIspitGrupa, Date datum, String grupa) throws SQLException {
		return query(c, OBVEZE_NA_DAN + "SELECT st.sifPred, o.vrsta, o.sifPred, po.nazPred, " + vrijeme("o.satOd") + ", " + vrijeme("o.satDo")
				+ ", COUNT(DISTINCT st.JMBAG) FROM studenti st LEFT JOIN obveze u ON u.JMBAG = st.JMBAG AND u.sifPred = st.sifPred "
				+ "AND u.sifIspitGrupa = ? JOIN obveze o ON o.JMBAG = st.JMBAG AND o.datumIspit = ? LEFT JOIN pred po ON po.sifPred = o.sifPred "
				+ "WHERE (TRIM(?) = 'S' OR u.sifTermin IS NULL) GROUP BY st.sifPred, o.vrsta, o.sifPred, po.nazPred, o.satOd, o.satDo "
				+ "ORDER BY 1, 5, 3", sifIspitGrupa, sifIspitGrupa, datum, grupa);
	}

	// ------------------------------------------------------------------ the electronic identity of the staff

	/**
	 * provjeriMozeBrisanjeObrisiEIDjelatnik: a request to delete the person's electronic identity at the institution:
	 * where the same AAI login is also a student's (studVU), only the person's AAI data here are deleted (osobaUst,
	 * its status N; status 1); where it is the person's at another institution (osobaUst, status 2, with that
	 * institution) or nowhere else (status 0), the deletion is requested in the directory (virtualIDstatus B)
	 */
	public static ResultSet provjeriMozeBrisanjeObrisiEIDjelatnik(Connection c, String oznOsoba, Integer sifUstanova, String oznaka)
			throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("status", Types.INTEGER, 10, 0);
		rs.addColumn("sifVU", Types.INTEGER, 10, 0);
		rs.addColumn("nazVU", Types.VARCHAR, 150, 0);
		if (columnsOnly(c)) return rs;
		if (count(c, "SELECT COUNT(*) FROM studVU WHERE AAIkorisnickaOznaka = ?", oznaka) > 0) {
			run(c, "UPDATE osobaUst SET AAIkorisnickaOznaka = NULL, AAIuid = NULL, emailOsobaUst = NULL, virtualIDstatus = 'N' "
					+ "WHERE oznOsoba = ? AND sifUstanova = ?", oznOsoba, sifUstanova);
			rs.addRow(1, null, null);
			return rs;
		}
		run(c, "UPDATE osobaUst SET virtualIDstatus = 'B' WHERE oznOsoba = ? AND sifUstanova = ?", oznOsoba, sifUstanova);
		ResultSet drugi = query(c, "SELECT x.sifVU, " + NAZ_VU + " FROM (SELECT sifUstanova sifVU FROM osobaUst WHERE AAIkorisnickaOznaka = ? "
				+ "AND sifUstanova <> ?) x ORDER BY x.sifVU", oznaka, sifUstanova);
		if (drugi.next()) rs.addRow(2, drugi.getInt(1), drugi.getString(2));
		else rs.addRow(0, null, null);
		return rs;
	}

	/**
	 * osvjeziPodatkeAAIDjelatnik: a request to update in the directory the data of the person's electronic identity
	 * at the institution, recorded with the login and the time (osobaUstZahtjevAAI, a table of the stand-in's own,
	 * kind A, the latest request of each person); the data themselves are those the screen shows
	 */
	public static void osvjeziPodatkeAAIDjelatnik(Connection c, String oznOsoba, String oznaka, String ulicaBr, String oznDrzava,
			String postOzn, String nazMjesto, String email, Integer sifZvanje, String nazZvanje, Integer sifUstanova, String nazOrgJed,
			Integer sifStrSprema) throws SQLException {
		if (columnsOnly(c)) return;
		zahtjevAAIDjelatnik(c, oznOsoba, sifUstanova, "A", null);
	}

	/**
	 * zahtjevZaPostavljanjeLozinkeDjelatnik: a request to set the person's password in the AAI directory, recorded
	 * with the person's AAI login at the institution (osobaUstZahtjevAAI, kind L)
	 */
	public static void zahtjevZaPostavljanjeLozinkeDjelatnik(Connection c, String oznOsoba, Integer sifUstanova, String lozinka)
			throws SQLException {
		if (columnsOnly(c)) return;
		zahtjevAAIDjelatnik(c, oznOsoba, sifUstanova, "L", lozinka);
	}

	private static void zahtjevAAIDjelatnik(Connection c, String oznOsoba, Integer sifUstanova, String vrsta, String lozinka)
			throws SQLException {
		run(c, "MERGE INTO osobaUstZahtjevAAI (oznOsoba, sifUstanova, vrstaZahtjev, AAIkorisnickaOznaka, lozinka, vrijemeZahtjev) "
				+ "KEY (oznOsoba, sifUstanova, vrstaZahtjev) SELECT oznOsoba, sifUstanova, ?, AAIkorisnickaOznaka, ?, LOCALTIMESTAMP(0) "
				+ "FROM osobaUst WHERE oznOsoba = ? AND sifUstanova = ?", vrsta, lozinka, oznOsoba, sifUstanova);
	}

	/**
	 * srediAAIPovezanostiOu: the affiliation (the kind given) of an AAI login taken over from another institution
	 * recorded at the institution (AAIPovezanost), the primary one where the login has none there yet; the data
	 * of the student or person themselves the screen writes into its row
	 */
	public static void srediAAIPovezanostiOu(Connection c, String uid, String oznaka, String email, String oznDrzava, String postOzn,
			String ulicaBr, String status, String jmbag, String oznOsoba, Integer sifVrPovezanost, Integer sifVU, Integer dodaj)
			throws SQLException {
		if (columnsOnly(c) || oznaka == null) return;
		run(c, "INSERT INTO AAIPovezanost (sifVU, sifVrPovezanost, AAIkorisnickaOznaka, temeljnaPovezanost) SELECT ?, ?, ?, "
				+ "CASE WHEN EXISTS (SELECT 1 FROM AAIPovezanost WHERE sifVU = ? AND AAIkorisnickaOznaka = ? AND temeljnaPovezanost = 'D') "
				+ "THEN 'N' ELSE 'D' END WHERE NOT EXISTS (SELECT 1 FROM AAIPovezanost WHERE sifVU = ? AND AAIkorisnickaOznaka = ? "
				+ "AND sifVrPovezanost = ?)", sifVU, sifVrPovezanost, oznaka, sifVU, oznaka, sifVU, oznaka, sifVrPovezanost);
	}

	// ------------------------------------------------------------------ persons, electronic identities, catalogues, statistics reports, ISeVO requests, the euro, news

	/** the persons with the OIB, else the JMBG, else the foreign ID and country given (osoba) */
	private static ResultSet osobe(Connection c, String stupci, String oib, String jmbg, String idStranac, String oznDrzavaID)
			throws SQLException {
		if (oib != null) return query(c, "SELECT " + stupci + " FROM osoba WHERE oib = ?", oib);
		if (jmbg != null) return query(c, "SELECT " + stupci + " FROM osoba WHERE jmbg = ?", jmbg);
		return query(c, "SELECT " + stupci + " FROM osoba WHERE CAST(IDstranac AS VARCHAR) = ? AND oznDrzavaID = ?", idStranac, oznDrzavaID);
	}

	/** chkPostojiOsoba: how many persons already have the OIB, else the JMBG, else the foreign ID and country given (osoba) */
	public static int chkPostojiOsoba(Connection c, String oib, String jmbg, String idStranac, String oznDrzavaID) throws SQLException {
		ResultSet rs = osobe(c, "COUNT(*)", oib, jmbg, idStranac, oznDrzavaID);
		rs.next();
		return rs.getInt(1);
	}

	/**
	 * insertTmpOsoba: the persons chkPostojiOsoba counts, in the session's tmpOsoba, made again with the columns of osoba that the
	 * Osoba screen reads back through it
	 */
	public static void insertTmpOsoba(Connection c, String oib, String jmbg, String idStranac, String oznDrzavaID) throws SQLException {
		run(c, "DROP TABLE IF EXISTS tmpOsoba");
		run(c, "CREATE LOCAL TEMPORARY TABLE tmpOsoba AS SELECT * FROM osoba WITH NO DATA");
		ResultSet rs = osobe(c, "*", oib, jmbg, idStranac, oznDrzavaID);
		int n = rs.getMetaData().getColumnCount();
		PreparedStatement ps = c.prepareStatement("INSERT INTO tmpOsoba VALUES (?" + ", ?".repeat(n - 1) + ")");
		while (rs.next()) {
			for (int i = 1; i <= n; i++) ps.setObject(i, rs.getObject(i));
			ps.executeUpdate();
		}
		ps.close();
	}

	/**
	 * srediZvanjeOsobaUst: the person's rank at the institution (osobaUst.sifZvanje) is the one of the person's ranks there
	 * (w1osobaUstZvanje) in force today, the latest one; none without it
	 */
	public static void srediZvanjeOsobaUst(Connection c, String oznOsoba, Integer sifUstanova) throws SQLException {
		run(c, "UPDATE osobaUst u SET sifZvanje = (SELECT z.sifZvanje FROM w1osobaUstZvanje z WHERE z.oznOsoba = u.oznOsoba "
				+ "AND z.sifUstanova = u.sifUstanova AND z.datumOd <= CURRENT_DATE AND (z.datumDo IS NULL OR z.datumDo >= CURRENT_DATE) "
				+ "ORDER BY z.datumOd DESC LIMIT 1) WHERE u.oznOsoba = ? AND u.sifUstanova = ?", oznOsoba, sifUstanova);
	}

	/**
	 * getAAIMatUstanova: the institution whose AAI directory the institution's identities are kept in (AAIImenik.sifOrgJedMatAAI
	 * of the directories its kinds of affiliation use, orgJedAAIImenikVrPovezanost), else the institution itself
	 */
	public static Integer getAAIMatUstanova(Connection c, Integer sifOrgJed) throws SQLException {
		ResultSet rs = query(c, "SELECT COALESCE(MIN(i.sifOrgJedMatAAI), ?) FROM orgJedAAIImenikVrPovezanost v JOIN AAIImenik i "
				+ "ON i.sifAAIImenik = v.sifAAIImenik WHERE v.sifOrgJed = ?", sifOrgJed, sifOrgJed);
		rs.next();
		return (Integer) rs.getObject(1, Integer.class);
	}

	/** the most frequent domain (after the @) of the values x a query with its parameters gives */
	private static String domena(Connection c, String vrijednosti, Object... values) throws SQLException {
		ResultSet rs = query(c, "SELECT d FROM (SELECT SUBSTRING(TRIM(x), LOCATE('@', x) + 1) d FROM (" + vrijednosti + ") WHERE x LIKE '%@_%') "
				+ "GROUP BY d ORDER BY COUNT(*) DESC, d LIMIT 1", values);
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * the domain of the institution's AAI logins: its directory domain (orgJed.AAIDNSDomena), else that of its existing
	 * identities and logins (studVU, osobaUst, rtOrgJed)
	 */
	private static String domenaAAI(Connection c, Integer sifVU) throws SQLException {
		String domena = kept(c, "SELECT AAIDNSDomena FROM orgJed WHERE sifOrgJed = ?", String.valueOf(sifVU));
		return domena != null && !domena.isEmpty() ? domena : domena(c, "SELECT AAIkorisnickaOznaka x FROM studVU WHERE sifVU = ? "
				+ "UNION ALL SELECT AAIkorisnickaOznaka FROM osobaUst WHERE sifUstanova = ? UNION ALL SELECT login_name FROM rtOrgJed WHERE sifOrgJed = ?", sifVU, sifVU, sifVU);
	}

	/**
	 * generirajAAIUidVrPovezanost: a new electronic identity's UID, made from the names as the user-management stand-in makes a
	 * login (ihorvat), followed by 2, 3, ... where an identity of the institution has it (studVU, osobaUst), and its AAI login,
	 * the UID in the domain of the institution's logins (domenaAAI); the student, person and kind of affiliation are not used
	 */
	public static ResultSet generirajAAIUidVrPovezanost(Connection c, String ime, String prez, Integer sifVU, String jmbag, String oznOsoba,
			Integer sifVrPovezanost) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("AAIuid", Types.VARCHAR, 100, 0);
		rs.addColumn("AAIkorisnickaOznaka", Types.VARCHAR, 100, 0);
		if (columnsOnly(c)) return rs;
		String osnova = standin.usermanagement.UserManagementServer.login(ime, prez), uid = osnova;
		for (int i = 2; count(c, "SELECT (SELECT COUNT(*) FROM studVU WHERE sifVU = ? AND AAIuid = ?) "
				+ "+ (SELECT COUNT(*) FROM osobaUst WHERE sifUstanova = ? AND AAIuid = ?)", sifVU, uid, sifVU, uid) > 0; i++) {
			uid = osnova + i;
		}
		String domena = domenaAAI(c, sifVU);
		rs.addRow(uid, domena == null ? uid : uid + "@" + domena);
		return rs;
	}

	/**
	 * generirajAAIEmailVrPovezanost: the e-mail of a new electronic identity: its UID in the domain of the institution's e-mails
	 * of students (studVU, for a student) or persons (osobaUst), else in that of its logins under the institution's subdomain
	 * of e-mail for the kind of affiliation (AAIParamVUVrPovezanost.poddomenaMail)
	 */
	public static String generirajAAIEmailVrPovezanost(Connection c, String ime, String prez, Integer sifVU, String jmbag, String oznOsoba,
			Integer sifVrPovezanost, String uid) throws SQLException {
		String domena = domena(c, jmbag != null ? "SELECT emailNaVU x FROM studVU WHERE sifVU = ?"
				: "SELECT emailOsobaUst x FROM osobaUst WHERE sifUstanova = ?", sifVU);
		String poddomena = kept(c, "SELECT MAX(poddomenaMail) FROM AAIParamVUVrPovezanost WHERE sifVU = ? AND sifVrPovezanost = ?",
				String.valueOf(sifVU), String.valueOf(sifVrPovezanost));
		if (domena == null) {
			domena = domenaAAI(c, sifVU);
			if (domena != null && poddomena != null && !poddomena.isEmpty()) domena = poddomena + "." + domena;
		}
		return uid == null || domena == null ? uid : uid.trim() + "@" + domena;
	}

	/** postaviAAIUidZaOsobu: the person's AAI login at the institution (osobaUst) becomes the person's login there (srediLoginVUZaOsobu) */
	public static void postaviAAIUidZaOsobu(Connection c, String oznOsoba, String sifUstanova) throws SQLException {
		String login = kept(c, "SELECT AAIkorisnickaOznaka FROM osobaUst WHERE oznOsoba = ? AND sifUstanova = ?", oznOsoba, sifUstanova);
		if (login != null) srediLoginVUZaOsobu(c, oznOsoba, login, sifUstanova);
	}

	/**
	 * popraviVirtualIDStatusOsobaAdmin: the status of the person's electronic identity at the institution after the directory has
	 * carried out its request (osobaUst.virtualIDstatus), as popraviVirtualIDStatusStudAdmin for a student
	 */
	public static void popraviVirtualIDStatusOsobaAdmin(Connection c, Integer sifUstanova, String oznOsoba, String status, String oznaka,
			String uid, String email, String oznDrzava, String postOzn, String ulicaBr) throws SQLException {
		run(c, "UPDATE osobaUst SET virtualIDstatus = CASE virtualIDstatus WHEN 'Z' THEN 'K' WHEN 'B' THEN 'N' ELSE virtualIDstatus END "
				+ "WHERE oznOsoba = ? AND sifUstanova = ?", oznOsoba, sifUstanova);
	}

	/** postaviAAIOznakuZaTestiranje: the AAI login typed for testing becomes the person's at the institution (osobaUst) */
	public static void postaviAAIOznakuZaTestiranje(Connection c, Integer sifUstanova, String oznOsoba, String oznaka) throws SQLException {
		run(c, "UPDATE osobaUst SET AAIkorisnickaOznaka = ? WHERE oznOsoba = ? AND sifUstanova = ?", oznaka, oznOsoba, sifUstanova);
	}

	/**
	 * dioOrgJed: 1 when the unit is the institution or lies under it (orgJed.sifNadOrgJed, level by level, or its home
	 * institution, sifMatOrgJed, on the way), else 0
	 */
	public static int dioOrgJed(Connection c, Integer sifOrgJed, Integer sifUstanova) throws SQLException {
		Integer jedinica = sifOrgJed;
		for (int razina = 0; jedinica != null && sifUstanova != null && razina < 100; razina++) {
			if (jedinica.equals(sifUstanova)) return 1;
			ResultSet rs = query(c, "SELECT sifNadOrgJed, sifMatOrgJed FROM orgJed WHERE sifOrgJed = ? AND sifNadOrgJed <> sifOrgJed", jedinica);
			if (!rs.next()) break;
			if (sifUstanova.equals(rs.getObject(2, Integer.class))) return 1;
			jedinica = rs.getObject(1, Integer.class);
		}
		return 0;
	}

	/** jeUstanovaZaPonudaRIS: 1 for an institution that works in the system (isAktivanVUuISVU), to which an information system may be offered */
	public static int jeUstanovaZaPonudaRIS(Connection c, String sifOrgJed) throws SQLException {
		return isAktivanVUuISVU(c, sifOrgJed);
	}

	/**
	 * fetchTemUstanovaAdmin: the institutions the connected user may work for (fetchTemUstanova) where the person of the login
	 * holds the coordinator's function today (cPOsobaUstFunkcija, as isKoordinator)
	 */
	public static ResultSet fetchTemUstanovaAdmin(Connection c) throws SQLException {
		return query(c, TEM_USTANOVA + " AND EXISTS (SELECT 1 FROM cPOsobaUstFunkcija f WHERE f.oznOsoba = r.oznOsoba AND f.sifOrgJed = r.sifOrgJed "
				+ "AND f.sifFunkcijaUISVU = ? AND (f.datumOd IS NULL OR f.datumOd <= CURRENT_DATE) AND (f.datumDo IS NULL OR f.datumDo >= CURRENT_DATE)) "
				+ "ORDER BY 1", FUNKCIJA_KOORDINATOR);
	}

	/** the lecturers of a course component in an academic year and in the semesters of its half of the year (izvodjac), with their titles */
	private static ResultSet izvodjaci(Connection c, String uvjet, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred, Integer akGodina,
			Integer semestar) throws SQLException {
		return query(c, "SELECT i.oznOsoba, getOsobaTitula(i.oznOsoba, p.sifVU, NULL, NULL) FROM izvodjac i JOIN pred p ON p.sifPred = i.sifPred "
				+ "WHERE i.sifPred = ? AND i.rbrIzvedba = ? AND i.rbrKompIzvPred = ? AND i.akGodina = ? AND MOD(i.rbrElUstNast, 2) = MOD(?, 2) " + uvjet
				+ " GROUP BY i.oznOsoba, p.sifVU ORDER BY MIN(COALESCE(i.rbrNositelj, 99)), 2", sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, semestar);
	}

	/** getNositeljPredIndex: the holders (izvodjac.rbrNositelj) of a course component in the year and semester, for the index booklet */
	public static ResultSet getNositeljPredIndex(Connection c, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred, Integer akGodina,
			Integer semestar) throws SQLException {
		return izvodjaci(c, "AND i.rbrNositelj IS NOT NULL", sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, semestar);
	}

	/** getIzvodjacPredIndex: the lecturers of a course component in the year and semester, the holders first; the enrolment is not used */
	public static ResultSet getIzvodjacPredIndex(Connection c, Integer sifUpGod, Integer sifPred, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodina, Integer semestar) throws SQLException {
		return izvodjaci(c, "", sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, semestar);
	}

	/**
	 * optPredZaTipIndeks: a course component's hours in the three columns of the index type (rubrikaUIndeksu 1 to 3 of
	 * vrNastVUIndeks): the hours (optKompIzvPred) of the institution's kinds of teaching printed in each
	 */
	public static ResultSet optPredZaTipIndeks(Connection c, Integer sifVU, String oznTipIndeks, Integer sifPred, Integer rbrIzvedba,
			Integer rbrKompIzvPred) throws SQLException {
		return query(c, "SELECT (SELECT SUM(CAST(TRIM(o.satiUkupno) AS INTEGER)) FROM optKompIzvPred o JOIN vrNastVUIndeks v ON v.sifVU = ? "
				+ "AND v.oznVrNast = o.oznVrNast AND TRIM(v.oznTipIndeks) = ? AND TRIM(v.rubrikaUIndeksu) = r.x "
				+ "WHERE o.sifPred = ? AND o.rbrIzvedba = ? AND o.rbrKompIzvPred = ?) FROM (VALUES ('1'), ('2'), ('3')) r(x) ORDER BY r.x",
				sifVU, oznTipIndeks, sifPred, rbrIzvedba, rbrKompIzvPred);
	}

	/**
	 * getPocAkGodZaAkGodIzv: the academic year in which a delivery of a course whose component is taught in a unit of teaching of
	 * the year began, its earlier components in the units before it (of the kind's units in a year, elUstNast.brojElAkGod)
	 */
	public static Integer getPocAkGodZaAkGodIzv(Connection c, Integer rbrKompIzvPred, Integer rbrElUstNast, String oznElUstNast,
			Integer akGodina) throws SQLException {
		String broj = kept(c, "SELECT brojElAkGod FROM elUstNast WHERE oznElUstNast = ?", oznElUstNast);
		int n = broj == null ? 2 : Integer.parseInt(broj);
		return akGodina + Math.floorDiv(rbrElUstNast - rbrKompIzvPred, n);
	}

	/**
	 * provjeriPostoObavNast: 1 when the shares of the teaching of a group that its lecturers hold (izvodjacGrupaZaNast.postoObavNast)
	 * add up to more than 100, else 0; the person and the share given are those already written
	 */
	public static int provjeriPostoObavNast(Connection c, Integer sifPred, String oznOsoba, Integer rbrIzvedba, Integer rbrKompIzvPred,
			Integer akGodinaIzvKom, Integer rbrElUstNast, String oznVrNast, String oznGrupa, BigDecimal postoObavNast) throws SQLException {
		return count(c, "SELECT CASE WHEN SUM(postoObavNast) > 100 THEN 1 ELSE 0 END FROM izvodjacGrupaZaNast WHERE sifPred = ? AND rbrIzvedba = ? "
				+ "AND rbrKompIzvPred = ? AND akGodinaIzvKom = ? AND rbrElUstNast = ? AND oznVrNast = ? AND oznGrupa = ?",
				sifPred, rbrIzvedba, rbrKompIzvPred, akGodinaIzvKom, rbrElUstNast, oznVrNast, oznGrupa);
	}

	/**
	 * chkPdsTemaAktivanStudij: refuses (-746) a change of the title of a topic whose study has ended: completed
	 * (zavrsetakStudijStud) or its rights expired (studStudijVU.datPravaDo)
	 */
	public static void chkPdsTemaAktivanStudij(Connection c, String jmbag, Integer sifPDSTema, Integer sifVU) throws SQLException {
		if (count(c, "SELECT COUNT(*) FROM pdsTema t JOIN studStudijVU s ON s.JMBAG = t.JMBAG AND s.sifVU = t.sifVU AND s.paralelniStudij = t.paralelniStudij "
				+ "WHERE t.JMBAG = ? AND t.sifPDSTema = ? AND t.sifVU = ? AND (s.datPravaDo < CURRENT_DATE OR EXISTS (SELECT 1 FROM zavrsetakStudijStud z "
				+ "WHERE z.JMBAG = s.JMBAG AND z.sifVU = s.sifVU AND z.paralelniStudij = s.paralelniStudij))", jmbag, sifPDSTema, sifVU) > 0) {
			throw new SQLException("Studij teme nije aktivan.", "IX000", -746);
		}
	}

	/** the euro's day, from which amounts are in euro */
	private static final Date DATUM_EURO = Date.valueOf("2023-01-01");

	/** getDatumEuro: the day of the changeover to the euro */
	public static Date getDatumEuro() {
		return DATUM_EURO;
	}

	/** setPrijeEura: whether the session works as before the euro (1) or not (0) */
	public static void setPrijeEura(Connection c, Integer prijeEura) throws SQLException {
		if (!columnsOnly(c)) set(c, "@prije_eura", String.valueOf(prijeEura));
	}

	/** getPrijeEura: what setPrijeEura set for the session, else 1 before the euro's day and 0 from it */
	public static int getPrijeEura(Connection c) throws SQLException {
		String prije = value(c, "SELECT @prije_eura");
		return prije != null ? Integer.parseInt(prije) : new Date(System.currentTimeMillis()).before(DATUM_EURO) ? 1 : 0;
	}

	/** getInitCapNiz: a text with each word's first letter in upper case (INITCAP) */
	public static String getInitCapNiz(String niz) {
		return initcap(niz);
	}

	/** fUPPER: a text in upper case */
	public static String fupper(String niz) {
		return niz == null ? null : niz.toUpperCase(Locale.ROOT);
	}

	/** getLoginZaPrikaz: a login as the notes show who entered or changed them */
	public static String getLoginZaPrikaz(String login) {
		return login == null ? null : login.trim();
	}

	/** azurNovostAppLoginCitanje: the user has now read the news of an application (_novostAppLogin), which getLastViewedNews gives */
	public static void azurNovostAppLoginCitanje(Connection c, String app) throws SQLException {
		if (columnsOnly(c)) return;
		run(c, "MERGE INTO _novostAppLogin (login_name, appName, vrijemeCitanje) KEY (login_name, appName) VALUES (@ifx_user, ?, LOCALTIMESTAMP(0))", app);
	}

	/**
	 * insertZahtjevSlanjeUISeVOX: a new request to send a student's study to ISeVO, in place of the one there was
	 * (zahtjevSlanjeUISeVOX, one per study): the next number, the time it is made and the status and operation given; answers its number
	 */
	public static Integer insertZahtjevSlanjeUISeVOX(Connection c, String jmbag, Integer sifVU, String paralelniStudij, Integer sifStudStudijVUZaISeVO,
			String status, String operation) throws SQLException {
		if (columnsOnly(c)) return null;
		int id = count(c, "SELECT COALESCE(MAX(idZahtjev), 0) + 1 FROM zahtjevSlanjeUISeVOX");
		run(c, "MERGE INTO zahtjevSlanjeUISeVOX (JMBAG, sifVU, paralelniStudij, sifStudStudijVUZaISeVO, idZahtjev, vrijemePostavljanje, vrijemeObrada, "
				+ "vrijemePromjenaStatusa, status, operation, komentar) KEY (JMBAG, sifVU, paralelniStudij, sifStudStudijVUZaISeVO) "
				+ "VALUES (?, ?, ?, ?, ?, LOCALTIMESTAMP(0), NULL, LOCALTIMESTAMP(0), ?, ?, NULL)",
				jmbag, sifVU, paralelniStudij, sifStudStudijVUZaISeVO, id, status, operation);
		return id;
	}

	/**
	 * obradiZahtjevSlanjeUISeVOX: a request handed over for sending (status T, in progress, with the time of processing); the
	 * sending itself is the ISeVO exchange service's, outside the program
	 */
	public static void obradiZahtjevSlanjeUISeVOX(Connection c, Integer idZahtjev) throws SQLException {
		run(c, "UPDATE zahtjevSlanjeUISeVOX SET status = 'T', vrijemeObrada = LOCALTIMESTAMP(0), vrijemePromjenaStatusa = LOCALTIMESTAMP(0) "
				+ "WHERE idZahtjev = ?", idZahtjev);
	}

	/**
	 * the year enrolments of an institution in an academic year (upisGodine) with their study, the top element (getKorijenStudijZaSmjer)
	 * of their elements (upGodSmjer), and their student (stud)
	 */
	private static final String UPISANI = " FROM (SELECT DISTINCT y.JMBAG, y.sifVU, y.paralelniStudij, y.akGodina, y.nastGodina, y.sifTemeljFin, "
			+ "y.sifIndUpis, getKorijenStudijZaSmjer(y.sifVU, g.sifSmjer) sifStudij FROM upisGodine y JOIN upGodSmjer g ON g.sifUpGod = y.sifUpGod "
			+ "WHERE y.sifVU = ? AND y.akGodina = ?) u JOIN stud st ON st.JMBAG = u.JMBAG JOIN smjer s ON s.sifVU = u.sifVU AND s.sifSmjer = u.sifStudij ";

	/** a report's study (with its code in the register of study programmes, upisnikSmjer, else 0), year of study, name and kind */
	private static final String STUDIJ = "SELECT u.sifStudij, COALESCE((SELECT MIN(p.sifStudProgUpisnik) FROM upisnikSmjer p WHERE p.sifVU = u.sifVU "
			+ "AND p.sifSmjer = u.sifStudij), 0), u.nastGodina, s.nazSmjer, s.nacinIzvedbe";

	private static final String PO_STUDIJU = " GROUP BY u.sifVU, u.sifStudij, u.nastGodina, s.nazSmjer, s.nacinIzvedbe";

	/** a foreign student: with a citizenship (studDrzav), none of them Croatian */
	private static final String STRANAC = "NOT EXISTS (SELECT 1 FROM studDrzav d WHERE d.JMBAG = u.JMBAG AND d.oznDrzavlj = 'HR') "
			+ "AND EXISTS (SELECT 1 FROM studDrzav d WHERE d.JMBAG = u.JMBAG)";

	private static final String DRZAVLJANSTVO = "(SELECT MIN(d.oznDrzavlj) FROM studDrzav d WHERE d.JMBAG = u.JMBAG)";

	/** the number of rows of a group that meet a condition */
	private static String broj(String uvjet) {
		return ", SUM(CASE WHEN " + uvjet + " THEN 1 ELSE 0 END)";
	}

	/**
	 * izvjestajBrStudUpisani: the report's list of enrolled students (izvjestajBrStudUpisaniTmp, refilled) by study and year of study:
	 * all, women, paying (temeljFinStudij.placanje), at rest (prekid), away on exchange (studPeriodBoravakIzvanMatVU of an outgoing
	 * stay), repeating (sifIndUpis 2, 3), with a special status (studStudijVU.sifPosStat: 11 and 12 children of killed defenders,
	 * 7 defenders, 2 disabled veterans; a disability of 60% as the participation's calculation uses it, izracunPartStudAkGodPPU)
	 * and foreign (STRANAC, of them from the EU, drzava.clanEU)
	 */
	public static void izvjestajBrStudUpisani(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		String zena = "st.spol = 'Ž'", placa = "t.placanje = 'D'", ponavlja = "u.sifIndUpis IN (2, 3)";
		run(c, "DELETE FROM izvjestajBrStudUpisaniTmp");
		run(c, "INSERT INTO izvjestajBrStudUpisaniTmp " + STUDIJ + ", COUNT(*)" + broj(zena) + broj(placa) + broj(placa + " AND " + zena)
				+ broj("EXISTS (SELECT 1 FROM prekid p WHERE p.JMBAG = u.JMBAG AND p.sifVU = u.sifVU AND p.paralelniStudij = u.paralelniStudij "
						+ "AND p.akGodina = u.akGodina)")
				+ broj("EXISTS (SELECT 1 FROM studPeriodBoravakIzvanMatVU p JOIN studBoravakIzvanMatVU b ON b.JMBAG = p.JMBAG AND b.sifVU = p.sifVU "
						+ "AND b.paralelniStudij = p.paralelniStudij AND b.rbrBoravak = p.rbrBoravak WHERE p.JMBAG = u.JMBAG AND p.sifVU = u.sifVU "
						+ "AND p.akGodina = u.akGodina AND b.dolazniOdlazni = 'O')")
				+ broj(ponavlja) + broj(ponavlja + " AND " + zena) + broj("v.sifPosStat IS NOT NULL")
				+ broj("EXISTS (SELECT 1 FROM izracunPartStudAkGodPPU z WHERE z.JMBAG = u.JMBAG AND z.sifVU = u.sifVU AND z.akGodina = u.akGodina "
						+ "AND z.koristiInvaliditet = 'D')")
				+ broj("v.sifPosStat IN (11, 12)") + broj("v.sifPosStat = 7") + broj("v.sifPosStat = 2") + broj(STRANAC)
				+ broj(STRANAC + " AND EXISTS (SELECT 1 FROM drzava e WHERE e.oznDrzava = " + DRZAVLJANSTVO + " AND e.clanEU = 'D')") + UPISANI
				+ "LEFT JOIN temeljFinStudij t ON t.sifTemeljFin = u.sifTemeljFin LEFT JOIN studStudijVU v ON v.JMBAG = u.JMBAG AND v.sifVU = u.sifVU "
				+ "AND v.paralelniStudij = u.paralelniStudij" + PO_STUDIJU, sifVU, akGodina);
	}

	/**
	 * izvjestajBrStudManjine: the report's list of the students with Croatian citizenship (studDrzav) of another nationality
	 * (stud.sifNarod, narod) by study, year of study and nationality (izvjestajBrStudManjineTmp, refilled)
	 */
	public static void izvjestajBrStudManjine(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		run(c, "DELETE FROM izvjestajBrStudManjineTmp");
		run(c, "INSERT INTO izvjestajBrStudManjineTmp " + STUDIJ + ", n.nazNarod, COUNT(*)" + UPISANI + "JOIN narod n ON n.sifNarod = st.sifNarod "
				+ "WHERE EXISTS (SELECT 1 FROM studDrzav d WHERE d.JMBAG = u.JMBAG AND d.oznDrzavlj = 'HR') AND UPPER(n.nazNarod) NOT LIKE 'HRVAT%'"
				+ PO_STUDIJU + ", n.nazNarod", sifVU, akGodina);
	}

	/** izvjestajBrStudStranci: the report's list of the foreign students (STRANAC) by study, year of study and country (izvjestajBrStudStranciTmp, refilled) */
	public static void izvjestajBrStudStranci(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		run(c, "DELETE FROM izvjestajBrStudStranciTmp");
		run(c, "INSERT INTO izvjestajBrStudStranciTmp " + STUDIJ + ", e.nazDrzava, e.clanEU, COUNT(*)" + UPISANI + "JOIN drzava e ON e.oznDrzava = "
				+ DRZAVLJANSTVO + " WHERE " + STRANAC + PO_STUDIJU + ", e.nazDrzava, e.clanEU", sifVU, akGodina);
	}

	/**
	 * the counts of the ministry's report of the number of students (IzvjestajOBrojuStudenataUAkGodini): a list (refilled) of the
	 * students not written off (studVU.datIspis) enrolled at the institution in the year in a centre (upisGodine.oznCentarVU) in an
	 * element of the study (dioSmjer), by year of study and the columns given
	 */
	private static void izbroji(Connection c, String tablica, String stupci, String join, Integer sifVU, Integer sifSmjer, Integer akGodina,
			String mjesto) throws SQLException {
		run(c, "DELETE FROM " + tablica);
		run(c, "INSERT INTO " + tablica + " SELECT y.nastGodina, " + stupci + ", COUNT(DISTINCT y.JMBAG) FROM upisGodine y JOIN studVU w "
				+ "ON w.JMBAG = y.JMBAG AND w.sifVU = y.sifVU " + join + " WHERE y.sifVU = ? AND y.akGodina = ? AND y.oznCentarVU = ? "
				+ "AND w.datIspis IS NULL AND EXISTS (SELECT 1 FROM upGodSmjer g WHERE g.sifUpGod = y.sifUpGod AND dioSmjer(g.sifSmjer, ?, y.sifVU) = 1) "
				+ "GROUP BY y.nastGodina, " + stupci, sifVU, akGodina, mjesto, sifSmjer);
	}

	/** izbrojiSudentePremaTemeljuFinanciranja: the students by year of study and basis of funding (izvjMZOSstudAkGodTmp) */
	public static void izbrojiSudentePremaTemeljuFinanciranja(Connection c, Integer sifVU, Integer sifSmjer, Integer akGodina, String mjesto)
			throws SQLException {
		izbroji(c, "izvjMZOSstudAkGodTmp", "y.sifTemeljFin", "", sifVU, sifSmjer, akGodina, mjesto);
	}

	/** izbrojiStudenteIndikatorUpisa: the students by year of study and enrolment indicator (izvjMZOSstudIndUpisTmp) */
	public static void izbrojiStudenteIndikatorUpisa(Connection c, Integer sifVU, Integer sifSmjer, Integer akGodina, String mjesto)
			throws SQLException {
		izbroji(c, "izvjMZOSstudIndUpisTmp", "y.sifIndUpis", "", sifVU, sifSmjer, akGodina, mjesto);
	}

	/**
	 * izbrojiStudenteSPosebnimPravom: the students with a special status on the study (studStudijVU.sifPosStat) by year of study,
	 * status and whether they use it (izvjMZOSStudPosStatTmp)
	 */
	public static void izbrojiStudenteSPosebnimPravom(Connection c, Integer sifVU, Integer sifSmjer, Integer akGodina, String mjesto)
			throws SQLException {
		izbroji(c, "izvjMZOSStudPosStatTmp", "v.sifPosStat, v.koristiPosStat", "JOIN studStudijVU v ON v.JMBAG = y.JMBAG AND v.sifVU = y.sifVU "
				+ "AND v.paralelniStudij = y.paralelniStudij AND v.sifPosStat IS NOT NULL", sifVU, sifSmjer, akGodina, mjesto);
	}

	/** createIzvjestajPrijavniListoviTemp: an empty list of the registration sheets (izvjestajPrijavniListoviTemp) */
	public static void createIzvjestajPrijavniListoviTemp(Connection c) throws SQLException {
		if (!columnsOnly(c)) run(c, "DELETE FROM izvjestajPrijavniListoviTemp");
	}

	/**
	 * napuniIzvjestajPrijavniListoviTemp: the registration sheets of the year enrolments of the institution in the year (upisGodine), each
	 * with its centre, first and second element of study (upGodSmjer) with its level, the student's name, sex (1 M, 2 Ž), year of birth,
	 * citizenship (studDrzav), nationality, secondary school, kind of study, whether repeating (sifIndUpis 2, 3), the year of the study's
	 * first enrolment and whether it is a parallel study
	 */
	public static void napuniIzvjestajPrijavniListoviTemp(Connection c, Integer sifVU, Integer akGodina) throws SQLException {
		run(c, "INSERT INTO izvjestajPrijavniListoviTemp (sifVU, akGodina, sifUpGod, JMBAG, pkey, nazCentarVU, sifSmjer1, nazSmjer1, sifSmjer2, "
				+ "nazSmjer2, sifRazStudij, nazivRazinaStudija, imePrezStud, sifSpol, godRod, oznDrzavlj, sifNarod, nazNarod, sifStrukaZavSkola, "
				+ "godZavSkola, nacinStudiranja, ponovniUpis, godPrvogUpisa, paralelnoStudiranje, studentGost) "
				+ "SELECT u.sifVU, u.akGodina, u.sifUpGod, u.JMBAG, ROW_NUMBER() OVER (ORDER BY st.prezStud, st.imeStud, u.sifUpGod), z.nazCentarVU, "
				+ "s1.sifSmjer, s1.nazSmjer, s2.sifSmjer, s2.nazSmjer, s1.sifRazStudij, r.nazRazStudij, LEFT(TRIM(st.imeStud) || ' ' || TRIM(st.prezStud), 40), "
				+ "CASE st.spol WHEN 'M' THEN 1 WHEN 'Ž' THEN 2 END, CAST(YEAR(st.datRodj) AS VARCHAR), " + DRZAVLJANSTVO + ", st.sifNarod, n.nazNarod, "
				+ "st.sifStrukaZavSkola, st.godZavSkola, s1.nacinIzvedbe, CASE WHEN u.sifIndUpis IN (2, 3) THEN 'D' ELSE 'N' END, "
				+ "CAST((SELECT MIN(x.akGodina) FROM upisGodine x WHERE x.JMBAG = u.JMBAG AND x.sifVU = u.sifVU AND x.paralelniStudij = u.paralelniStudij) "
				+ "AS VARCHAR), CASE WHEN u.paralelniStudij = 'N' THEN 'N' ELSE 'D' END, u.studentGost "
				+ "FROM upisGodine u JOIN stud st ON st.JMBAG = u.JMBAG LEFT JOIN centarVU z ON z.sifVU = u.sifVU AND z.oznCentarVU = u.oznCentarVU "
				+ "LEFT JOIN smjer s1 ON s1.sifVU = u.sifVU AND s1.sifSmjer = (SELECT MIN(g.sifSmjer) FROM upGodSmjer g WHERE g.sifUpGod = u.sifUpGod) "
				+ "LEFT JOIN smjer s2 ON s2.sifVU = u.sifVU AND s2.sifSmjer = (SELECT MAX(g.sifSmjer) FROM upGodSmjer g WHERE g.sifUpGod = u.sifUpGod) "
				+ "AND s2.sifSmjer <> s1.sifSmjer LEFT JOIN razStudij r ON r.sifRazStudij = s1.sifRazStudij LEFT JOIN narod n ON n.sifNarod = st.sifNarod "
				+ "WHERE u.sifVU = ? AND u.akGodina = ?", sifVU, akGodina);
	}
}
