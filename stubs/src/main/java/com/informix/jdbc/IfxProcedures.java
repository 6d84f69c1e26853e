/*
 * Stand-in for the Informix server's stored procedures: the procedures on the program's start path,
 * the two the survey form's HTML view reads, the three its head and the three its offered answers are
 * written through, the exam-group filter of the exam-schedule screens and those that the permissions
 * report, the timetable's turnus, a new student's JMBAG, the password envelopes and the XML load of
 * tuition payments rest on, a new person's code, the number of a person's mobility, a course put in
 * and out of a semester's programme, the parallel study of a thesis student and a person's name with
 * titles, in their plainest working form over the seed tables of the embedded H2 database (see
 * IfxDriver).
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
			"generiranjeOznOsoba", "generirajRbrMobilnost", "insPredUNP", "delPredIzNP", "getParalelniStudijZaDiplStud", "getOsobaTitula", "srediSveZaOsobuOld",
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
				+ "SELECT sifVU FROM ispitGrupa WHERE sifIspitGrupa = ? UNION SELECT sifVU FROM ispitGrupaPismeni WHERE sifIspitGrupa = ? "
				+ "UNION SELECT sifVU FROM ispitGrupaUsmeni WHERE sifIspitGrupa = ? UNION SELECT sifVU FROM ispitGrupaIspitPov WHERE sifIspitGrupa = ?)");
		for (int i = 1; i <= 4; i++) ps.setInt(i, sifIspitGrupa);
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
}
