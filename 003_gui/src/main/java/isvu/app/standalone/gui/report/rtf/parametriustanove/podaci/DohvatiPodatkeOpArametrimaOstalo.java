/*
 * For each of four parameter sections of one institution, the code reads values keyed by sifVu
 * from the database into CharField holders. It copies their strings into a new ParametriOstalo
 * model and hands the model to the matching GenerirajRtfTabliceOstalo method, which writes the RTF
 * table. Each public method builds its own model and holders, so calls share no state and may run
 * in any order. SQL, document and I/O exceptions are not caught here and reach the caller.
 */
package isvu.app.standalone.gui.report.rtf.parametriustanove.podaci;

import com.lowagie.text.DocumentException;

import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.rtf.model.parametriustanove.ParametriOstalo;
import isvu.app.standalone.gui.report.rtf.parametriustanove.GenerirajRtfTabliceOstalo;
import isvu.db.wrapper.basic.ParamVUWrapper;

import java.io.IOException;
import java.sql.SQLException;

public class DohvatiPodatkeOpArametrimaOstalo {

	// Metoda koja dohvaca parametre upisa godine i pripadnosti predmeta
	// i stavlja u model ParametriOstalo te poziva za ispis GenerirajRtfTabliceOstalo
	// koji automatski popunjava i ispisuje tablicu
	public void dodajPodatkeOUpisuGodine (int sifVu)
			throws SQLException, DocumentException, IOException {

		ParametriOstalo parametriOstalo = new ParametriOstalo();
		CharField potpisiZaUpisGodine = new CharField();
		CharField predmetPripada = new CharField();
		CharField iskljUpisStudomatVU = new CharField();
		CharField oslPolaganjaZamPred = new CharField();

		ParamVUWrapper paramVUWrapper = new ParamVUWrapper();

		// The WrapperField array is filled in the order of the SELECT list, so the two must stay
		// aligned. The join with vrOrgJed turns the stored code sifVrOrgJedPred into its name, so
		// predmetPripada holds nazVrOrgJed rather than a code.
		DbStatement.executeSelectIntoAndRelease("" +
				" SELECT trebaSvePotpise " +
				"      , nazVrOrgJed " +
				"      , iskljUpisStudomatVU " +
				"      , oslPolaganjaZamPred" +
				"   FROM " + paramVUWrapper.getTableSelectName() + " paramVU, vrOrgJed " +
				"  WHERE paramVU.sifVrOrgJedPred = vrOrgJed.sifVrOrgJed  " +
				"    AND sifVU = " + sifVu,
				new WrapperField[]{potpisiZaUpisGodine, predmetPripada, iskljUpisStudomatVU, oslPolaganjaZamPred});

		parametriOstalo.setSviPotpisi(potpisiZaUpisGodine.getString());
		parametriOstalo.setPredmetPripada(predmetPripada.getString());
		parametriOstalo.setIskljUpisStudomatVU(iskljUpisStudomatVU.getString());
		parametriOstalo.setOslPolaganjaZamPred(oslPolaganjaZamPred.getString());

		// One model feeds two tables, written in this order: first the one for enrolment into a
		// year, then the one for course membership.
		GenerirajRtfTabliceOstalo ppo = new GenerirajRtfTabliceOstalo();
		ppo.dodajPodatkeOUpisuGodine(parametriOstalo);
		ppo.dodajPodatkeOPredmetu(parametriOstalo);
	}

	// Metoda koja dohvaca koristi li ustanova studomat
	public void dodajPodatkeOStudomatu (int sifVu)
			throws SQLException, DocumentException, IOException {

		ParametriOstalo parametriOstalo = new ParametriOstalo();
		CharField koristiStudomat = new CharField();

		// FIRST 1 keeps the select to a single row when the institution has several studomat
		// entries. The id itself is what is stored as the koristiLiVUStudomat value.
		DbStatement.executeSelectIntoAndRelease("" +
				" SELECT FIRST 1 idStudomat " +
				"   FROM studomatZaVU " +
				"  WHERE sifVU = " + sifVu,
				new WrapperField[]{koristiStudomat});

		parametriOstalo.setKoristiLiVUStudomat(koristiStudomat.getString());

		GenerirajRtfTabliceOstalo ppo = new GenerirajRtfTabliceOstalo();
		ppo.dodajPodatkeOStudomatu(parametriOstalo);
	}

	// Metoda koja dohvaca parametre nastavnickog portala
	public void dodajPodatkeONastavnickomPortalu (int sifVu)
			throws SQLException, DocumentException, IOException {

		ParametriOstalo parametriOstalo = new ParametriOstalo();
		CharField zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP = new CharField();
		CharField ocjenjivacSamoPrijavljeniNastavnikNP = new CharField();

		ParamVUWrapper paramVUWrapper = new ParamVUWrapper();

		// Both portal flags come from the same paramVU row, so they are read in one select.
		DbStatement.executeSelectIntoAndRelease("" +
				" SELECT zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP " +
				"      , ocjenjivacSamoPrijavljeniNastavnikNP " +
				"   FROM " + paramVUWrapper.getTableSelectName() + " paramVU " +	
				"  WHERE sifVU = " + sifVu,
				new WrapperField[]{zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP, ocjenjivacSamoPrijavljeniNastavnikNP});

		parametriOstalo.setZabranaBrojcanaOcjenaPredNeUlaziUProsjekNP(zabranaBrojcanaOcjenaPredNeUlaziUProsjekNP.getString());
		parametriOstalo.setOcjenjivacSamoPrijavljeniNastavnikNP(ocjenjivacSamoPrijavljeniNastavnikNP.getString());

		GenerirajRtfTabliceOstalo ppo = new GenerirajRtfTabliceOstalo();
		ppo.dodajPodatkeONastavnickomPortalu(parametriOstalo);

	}

	// Metoda koja dohvaca stanja zakljucavanja za aktualnu akademsku godinu
	public void dodajPodatkeOZakljucavanjima(int sifVu) 
			throws SQLException, DocumentException, IOException {

		ParametriOstalo parametriOstalo = new ParametriOstalo();
		CharField zakljucNP = new CharField();

		// MAX over no matching rows yields NULL, and NVL turns that into 'N', so this aggregate
		// returns exactly one row even when nothing is recorded. With several rows the greatest
		// value wins: for example, 'D' and 'N' give 'D'. The year filter uses whatever
		// getAktAkGodina returns for today's date.
		DbStatement.executeSelectIntoAndRelease("" +
				"   SELECT NVL(MAX(zakljucan), 'N') " +
				"     FROM zakljucanNP " +
				"    WHERE akGodina = getAktAkGodina(TODAY) " +
				"     AND sifVU = " + sifVu,
				new WrapperField[]{zakljucNP});

		parametriOstalo.setZakljucNP(zakljucNP.getString());


		CharField zakljucAkKal = new CharField();

		// Unlike the aggregated queries, this reads oznZakljucan as it is, with no MAX and no 'N'
		// default. The institution code is compared against sifOrgJed here, not against sifVU.
		DbStatement.executeSelectIntoAndRelease("" +
				"   SELECT oznZakljucan " +
				"       FROM zakljucavanje " +
				"    WHERE sifVrZakljucavanje = 2 " +
				"     AND akGodina = getAktAkGodina(TODAY) " +
				"     AND sifOrgJed = " + sifVu,
				new WrapperField[]{zakljucAkKal});

		parametriOstalo.setZakljucAkKal(zakljucAkKal.getString());


		CharField zakljucParc = new CharField();

		// This uses the same MAX/NVL pattern as the zakljucanNP query, but on zakljucavanjeREUN
		// with sifVrZakljucavanje 4, so a missing row reads as 'N'.
		DbStatement.executeSelectIntoAndRelease("" +
				"   SELECT NVL(MAX(oznZakljucan), 'N') " +
				"      FROM zakljucavanjeREUN " +
				"    WHERE sifVrZakljucavanje = 4 " +
				"     AND akGodina = getAktAkGodina(TODAY) " +
				"     AND sifOrgJed = " + sifVu,
				new WrapperField[]{zakljucParc});

		parametriOstalo.setZakljucUpisParcijale(zakljucParc.getString());


		CharField zakljucUpisGod = new CharField();

		// The same pattern is used with sifVrZakljucavanje 5. The result is stored through
		// setZakljucPravilaUpisa.
		DbStatement.executeSelectIntoAndRelease("" +
				"   SELECT NVL(MAX(oznZakljucan),'N') " +	
				"      FROM zakljucavanjeREUN " +
				"    WHERE sifVrZakljucavanje = 5 " +
				"     AND akGodina = getAktAkGodina(TODAY) " +
				"     AND sifOrgJed = " + sifVu,
				new WrapperField[]{zakljucUpisGod});
			
		parametriOstalo.setZakljucPravilaUpisa(zakljucUpisGod.getString());


		CharField zakljucSkolarine = new CharField();

		// Like the sifVrZakljucavanje 2 query, this reads the plain column without an 'N'
		// fallback.
		DbStatement.executeSelectIntoAndRelease("" +
				"   SELECT oznZakljucan " +
				"       FROM zakljucavanje " +
				"    WHERE sifVrZakljucavanje = 6 " +
				"     AND akGodina = getAktAkGodina(TODAY) " +
				"     AND sifOrgJed = " + sifVu,
				new WrapperField[]{zakljucSkolarine});

		parametriOstalo.setZakljucSkolarine(zakljucSkolarine.getString());


		// All five lock states collected above go to the RTF writer in a single call.
		GenerirajRtfTabliceOstalo ppo = new GenerirajRtfTabliceOstalo();
		ppo.dodajPodatkeOZakljucavanjima(parametriOstalo);
	}

}
