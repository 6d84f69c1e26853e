package isvu.app.standalone.gui.util;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.sql.SQLException;

/**
 * Klasa koja duzi brigu o vracanju odgovarajucih podatke za vlasnika prehrane.
 */
public class PrehranaUtilities {

	/**
	 * Privatni konstruktor onemogucuje stvaranje instanci ove pomocne klase.
	 */
	private PrehranaUtilities() {
	}

	/**
	 * Dohvacanje podataka o vlasniku prehrana. Pretpostavka je da vlasnik već
	 * postoji u vlasniku.
	 * 
	 * @param in_JMBG
	 * @param out_JMBAG
	 * @param out_prezStud
	 * @param out_imeStud
	 * @param out_spol
	 * @param out_datRodj
	 * @param out_sifNivoaPrava
	 * @param out_oznDrzavlj
	 * @param out_sifVU
	 * @param out_datPravaOd
	 * @param out_datPravaDo
	 * @return da li je dohvacanje obavljeno dobro ili ne
	 * @throws SQLException
	 */
	public static boolean selectVlasnik(
			CharField in_JMBG, 
			CharField out_JMBAG,
			CharField out_prezStud,
			CharField out_imeStud,
			CharField out_spol,
			DateField out_datRodj,
			SmallintField out_sifNivoaPrava,
			CharField out_oznDrzavlj,
			IntegerField out_sifVU,
			DateField out_datPravaOd,
			DateField out_datPravaDo
		) throws SQLException {
		// The array order must match the column order in the SELECT below, because values are
		// bound by position.
		WrapperField[] wprehrana;
		wprehrana = new WrapperField[] {
			out_JMBAG,
			out_prezStud,
			out_imeStud,
			out_spol,
			out_datRodj,
			out_sifNivoaPrava,
			out_oznDrzavlj,
			out_sifVU, out_datPravaOd, out_datPravaDo, };

		// Every output is set to null first, so a query that finds no row leaves nulls instead of
		// earlier values.
		for (int i = 0; i < wprehrana.length; i++) {
			wprehrana[i].setNull();
		}

		// Names come back through INITCAP, so callers get title-cased names and not the stored
		// form.
		String sel = "SELECT JMBAG, INITCAP(prezStud), INITCAP(imeStud), spol, datRodj, sifNivoaPrava, oznDrzavlj, sifVU, datPravaOd, datPravaDo FROM "
			+ "vlasnik WHERE JMBG = " + in_JMBG.getQuotedFormatted();

		return DbStatement.executeSelectIntoAndRelease(sel, wprehrana);
	}

	/**
	 * Dohvacanja podataka o vlasniku prehrana. Pretpostavka je da vlasnik vec
	 * postoji u bazi podataka i da postoji jedinstveni JMBG.
	 * 
	 * @param in_JMBG
	 * @param out_OIB
	 * @param out_JMBAG
	 * @param out_prezStud
	 * @param out_imeStud
	 * @param out_spol
	 * @param out_datRodj
	 * @param out_sifNivoaPrava
	 * @param out_oznDrzavlj
	 * @param out_sifVU
	 * @param out_datPravaOd
	 * @param out_datPravaDo
	 * @return da li je dohvacanje obavljeno dobro ili ne 
	 * @throws SQLException
	 */
	public static boolean selectVlasnikByJMBG(
			CharField in_JMBG,
			CharField out_OIB,
			CharField out_JMBAG,
			CharField out_prezStud,
			CharField out_imeStud,
			CharField out_spol,
			DateField out_datRodj,
			SmallintField out_sifNivoaPrava,
			CharField out_oznDrzavlj,
			IntegerField out_sifVU,
			DateField out_datPravaOd,
			DateField out_datPravaDo
	) throws SQLException {
		
			WrapperField[] wprehrana;
			// OIB is the last column both in the array and in the SELECT, so the two orders must
			// stay in step.
			wprehrana = new WrapperField[] {
				out_JMBAG,
				out_prezStud,
				out_imeStud,
				out_spol,
				out_datRodj,
				out_sifNivoaPrava,
				out_oznDrzavlj,
				out_sifVU, out_datPravaOd, out_datPravaDo,
				out_OIB 
			};

			for (int i = 0; i < wprehrana.length; i++) {
				wprehrana[i].setNull();
			}

			String sel = "SELECT JMBAG, INITCAP(prezStud), INITCAP(imeStud), spol, datRodj, sifNivoaPrava, oznDrzavlj, sifVU, datPravaOd, datPravaDo, OIB FROM "
					+ "vlasnik WHERE JMBG = " + in_JMBG.getQuotedFormatted();

			return DbStatement.executeSelectIntoAndRelease(sel, wprehrana);
	}

	
	/**
	 * Dohvacanje podataka o vlasniku prehrane. Pretpostavka je da vlasnik
	 * postoji u bazi te da postoji jedinstveni OIB.
	 * 
	 * @param in_OIB
	 * @param out_JMBG
	 * @param out_JMBAG
	 * @param out_prezStud
	 * @param out_imeStud
	 * @param out_spol
	 * @param out_datRodj
	 * @param out_sifNivoaPrava
	 * @param out_oznDrzavlj
	 * @param out_sifVU
	 * @param out_datPravaOd
	 * @param out_datPravaDo
	 * @return da li je dohvacanje obavljeno dobro ili ne
	 * @throws SQLException
	 */
	public static boolean selectVlasnikByOIB(CharField in_OIB, CharField out_JMBG, CharField out_JMBAG,
			CharField out_prezStud, CharField out_imeStud, CharField out_spol, DateField out_datRodj,
			SmallintField out_sifNivoaPrava, CharField out_oznDrzavlj, IntegerField out_sifVU, DateField out_datPravaOd,
			DateField out_datPravaDo) throws SQLException {

		WrapperField[] wprehrana;
		// JMBG is added last to match the trailing JMBG column in the SELECT.
		wprehrana = new WrapperField[] { out_JMBAG, out_prezStud, out_imeStud, out_spol, out_datRodj, out_sifNivoaPrava,
				out_oznDrzavlj, out_sifVU, out_datPravaOd, out_datPravaDo, out_JMBG };

		for (int i = 0; i < wprehrana.length; i++) {
			wprehrana[i].setNull();
		}

		String sel = "SELECT JMBAG, INITCAP(prezStud), INITCAP(imeStud), spol, datRodj, sifNivoaPrava, oznDrzavlj, sifVU, datPravaOd, datPravaDo, JMBG FROM "
				+ "vlasnik WHERE OIB = " + in_OIB.getQuotedFormatted();

		return DbStatement.executeSelectIntoAndRelease(sel, wprehrana);
	}

	
	/**
	 * Dohvacanje sifVU vlasnika prema JMBG-u.
	 * 
	 * @param in_JMBG
	 * @param out_sifVU
	 * @return da li je dohvacanje obavljeno ili ne
	 * @throws SQLException
	 */
	public static boolean selectNadlezVU(CharField in_JMBG, IntegerField out_sifVU) throws SQLException {

		out_sifVU.setNull();

		String sel = "SELECT sifVU FROM vlasnik WHERE JMBG = " + in_JMBG.getQuotedFormatted();

		return DbStatement.executeSelectIntoAndRelease(sel, new WrapperField[] { out_sifVU });

	}

	/**
	 * Generiranje novog JMBAG-a pozivom procedure generateJMBAG. Provjerava se
	 * sadrzi li generirani JMBAG samo znamenke.
	 * 
	 * @param sifVU - sifra visokog ucilista
	 * @return JMBAG
	 * 
	 * @exception CustomException u slucaju ako sadrzi znakove koji nisu znamenke
	 * @throws SQLException
	 */
	public static String generateJMBAG(int sifVU) throws SQLException, CustomException {

		CharField newJMBAG = new CharField();// novi JMBAG

		// sifVU is a plain int, so it can be put into the statement text without quoting.
		String ex = "EXECUTE PROCEDURE generateJMBAG( " + sifVU + ")";

		DbStatement.executeSelectIntoAndRelease(ex, new WrapperField[] { newJMBAG });

		// The procedure result is checked before it is returned, so a non-numeric value causes a
		// CustomException instead of being returned.
		return checkJMBAG(newJMBAG.getString());
	}

	/**
	 * Provjera sadrzi li generirani JMBAG samo znakove
	 * koji su znamenke.
	 * 
	 * @param JMBAG
	 * @return JMBAG
	 * 
	 * @exception CustomException u slucaju ako sadrzi znakove koji nisu znamenke
	 */
	private static String checkJMBAG(String JMBAG) throws CustomException {
		try {
			// Long.valueOf also accepts a leading minus sign, and it rejects an all-digit value
			// longer than a long can hold. Null or empty input also ends up as the
			// CustomException.
			Long.valueOf(JMBAG).longValue();
		} catch (NumberFormatException e) {
			throw new CustomException("Neispravno generiran JMBAG -"
					+ "> sadrži znakove koji nisu znamenke, JMBAG=" + JMBAG);
		}
		return JMBAG;
	}

	/**
	 * Dohvacanje studenta u centralnoj bazi podataka. Ako je dohvacanje
	 * uspjelo vrati true, inace false. Dohvaca studenta samo u slucaju ako je
	 * ukljucena replikacija baze podataka.
	 * 
	 * @param in_JMBG
	 * @param in_OIB
	 * @param out_JMBAG
	 * @param out_sifStud
	 * @param out_prezStud
	 * @param out_imeStud
	 * @param out_spol
	 * @param out_datRodj
	 * @param out_oznDrzavRodj
	 * @param out_postOznRodj
	 * @param out_sifVU
	 * 
	 * @return da li je dohvacanje obavljeno dobro ili ne 
	 * @throws SQLException
	 */
	public static boolean getStudFromCenDb(CharField in_JMBG, CharField in_OIB, CharField out_JMBAG,
			IntegerField out_sifStud, CharField out_prezStud, CharField out_imeStud, CharField out_spol,
			DateField out_datRodj, CharField out_oznDrzavRodj, CharField out_postOznRodj, IntegerField out_sifVU)
			throws SQLException {

		String useRepl = DbManager.getDatabaseProperty("database.useReplication");
		// Only the exact value "0" turns replication off. A missing property makes useRepl null
		// and causes a NullPointerException.
		if (useRepl.equals("0")) {
			return false;
		}

		// dohvati parametre Cen baze podataka koja se nalazi u konfiguracijama
		CharField serverAliasCen = new CharField();
		CharField dbNameCen = new CharField();
		CharField connected = new CharField();
		String upit = "SELECT _server.serverAlias, _serverDbs.dbName, _server.connected "
				+ " FROM _serverDbs, _server " + " WHERE _serverDbs.serverName = _server.serverName "
				+ "   AND dbNum = 0";
		WrapperField[] wCen = new WrapperField[] { serverAliasCen, dbNameCen, connected };
		// This reads the central database entry with dbNum = 0. If no row is found, connected
		// keeps its initial value, so the "N" check below does not stop the call.
		DbStatement.executeSelectIntoAndRelease(upit, wCen);

		if (connected.getFormatted().equals("N")) {
			System.out.println("DbPing je rekao da se ne mogu spojiti na cen!!");
			return false; // ne mogu se spojiti na centralnu bazu podataka
		}

		// inicijaliziraj vracene
		WrapperField[] wStudCen;
		wStudCen = new WrapperField[] { out_JMBAG, out_sifStud, out_prezStud, out_imeStud, out_spol, out_datRodj,
				out_oznDrzavRodj, out_postOznRodj, out_sifVU };

		for (int i = 0; i < wStudCen.length; i++) {
			wStudCen[i].setNull();
		}

		// izvedi proceduru
		String upit2 = "EXECUTE PROCEDURE " + dbNameCen.getString() + "@" + serverAliasCen.getString() + ":dohvatiStud("
				+ in_JMBG.getQuotedFormatted() + ", " + in_OIB.getQuotedFormatted() + ");";

		try {
			DbStatement.executeSelectIntoAndRelease(upit2, wStudCen);
		} catch (SQLException e) {
			int errCode = e.getErrorCode();
			// These error codes are treated as "central database unreachable" and give false; any
			// other SQL error is rethrown.
			if (errCode == -908 || errCode == -934 || errCode == -936 || errCode == -27002 || errCode == -79716) {
				// ne mogu se spojiti na centralnu bazu podataka
				System.out.println("Ne mogu se spojiti na centralnu bazu!!");
				return false;
			}
			throw e;
		}

		// true means only that the procedure ran; the outputs may still be null if no student was
		// found.
		return true;
	}

}
