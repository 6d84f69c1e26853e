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
			"mozeMijenjatiPred", "zakljucajRok", "_3zakljucRokGlava", "getDefLoginUser", "_3oslobDioIspitGlava", "_3zabranaIzlPredGlava",
			"maxRbrKompIzvPred", "getMinAkGodPred",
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
		return c.createStatement().executeQuery(
				"SELECT r.sifOrgJed, n.nazOrgJed, o.sifGenOrgJed, g.nazOrgJed nazGenOrgJed, r.login_name, r.opisFunkcija "
				+ "FROM rtOrgJed r JOIN orgJed o ON o.sifOrgJed = r.sifOrgJed "
				+ "LEFT JOIN nazOrgJed n ON n.sifOrgJed = o.sifOrgJed AND n.oznPadez = 'no' "
				+ "AND n.oznJezik = (SELECT MIN(oznJezik) FROM jezik WHERE defJezik = 'D') "
				+ "LEFT JOIN nazOrgJed g ON g.sifOrgJed = o.sifGenOrgJed AND g.oznPadez = 'no' AND g.oznJezik = n.oznJezik "
				+ "WHERE r.defLogin_name = @ifx_user AND r.datumLoginOd <= CURRENT_DATE "
				+ "AND (r.datumLoginDo IS NULL OR r.datumLoginDo >= CURRENT_DATE) ORDER BY 1");
	}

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
	 * (paramVU.oznVrstaOcjena), as the exam screens look it up; no row if there is none
	 */
	public static ResultSet vratiECTSOcjenu(Connection c, String kratOcjena, int sifVU) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT sifOcjena FROM ocjena, paramVU "
				+ "WHERE ocjena.oznVrstaOcjena = paramVU.oznVrstaOcjena AND paramVU.sifVU = ? AND TRIM(ocjena.kratOcjena) = TRIM(?)");
		ps.setInt(1, sifVU);
		ps.setString(2, kratOcjena);
		return ps.executeQuery();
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
	 * (printPsswdOsoba: 0 none, 1 made); 0 for a person without a row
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
	 * as the persons' screens write it); its status becomes 1
	 */
	public static void setEncryptPsswdOsoba(Connection c, String oznOsoba, String psswd) throws SQLException {
		update(c, "MERGE INTO _osobaShadow (oznOsoba, psswdOsoba, encryptPsswdOsoba) KEY (oznOsoba) VALUES (?, NULL, ?)",
				oznOsoba, psswd);
		update(c, "UPDATE printPsswdOsoba SET psswdStatus = '1' WHERE oznOsoba = ?", oznOsoba);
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

	/** getLastViewedNews: when the user last read the news; the stand-in keeps no reading record */
	public static ResultSet getLastViewedNews(Connection c, String app) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("lastViewed", Types.TIMESTAMP, 0, 0);
		rs.addRow((Object) null);
		return rs;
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
	 * of a new head without fees yet (skolarinaVUGlava shows only the heads with fees): how many
	 * studies of the institution carry the head's study code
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
	 * number, now; answers the number. The last argument is not used.
	 */
	public static ResultSet evidIzdanaPotvrda(Connection c, String jmbag, String sifVU, String paralelniStudij,
			String akGodina, String sifPotvrda, String sifSvrhaPotvrde, String oznJezik, String ispisNepolozPredmeta,
			String p9) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("rbrPotvrda", Types.INTEGER, 10, 0);
		if (columnsOnly(c)) return rs;
		String rbr = kept(c, "SELECT COALESCE(MAX(CAST(rbrPotvrda AS INTEGER)), 0) + 1 FROM izdanaPotvrda WHERE sifVU = ?", sifVU);
		update(c, "INSERT INTO izdanaPotvrda (JMBAG, akGodina, oznJezik, paralelniStudij, rbrPotvrda, sifPotvrda, sifSvrhaPotvrde, "
				+ "sifVU, ispisNepolozPredmeta, vrijeme) VALUES (?, ?, ?, ?, ?, ?, COALESCE(?, 0), ?, ?, CAST(LOCALTIMESTAMP(0) AS VARCHAR))",
				jmbag, akGodina, oznJezik, paralelniStudij, rbr, sifPotvrda, sifSvrhaPotvrde, sifVU, ispisNepolozPredmeta);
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
}
