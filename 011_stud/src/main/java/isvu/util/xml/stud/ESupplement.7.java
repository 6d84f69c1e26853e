package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import isvu.util.DataSourceServices;

import java.sql.SQLException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds the XML parts of the diploma supplement (document type 33) from stored procedures. Along
 * the way it also writes the same values as rows into temp tables, so each builder both returns
 * XML and has database side effects.
 */
public class ESupplement {

	private CharField JMBAG;
	private IntegerField sifVU;
	private SmallintField sifSmjer;
	private CharField oznJezik;
	private CharField paralelniStudij;
	private DateField datumIzdavanjaByKorisnik;

	private Document xmlData = null;

	/**
	 * Assembles the certification block. The procedure is given the date chosen by the user, but
	 * signers and seals are looked up with the date it returns, so both lookups see the same issue
	 * date.
	 */
	private Element getOvjeraElement() throws SQLException, CustomException {
		// dohvat grupe podataka za ovjeravanje isprave

		DateField datumIzdavanja = new DateField();
		CharField mjestoIzdavanja = new CharField();
		CharField jedIdNaseljeMjestoIzdavanja = new CharField();
		CharField funkcijaPotpisnika = new CharField();
		CharField imePotpisnika = new CharField();
		CharField oibPotpisnika = new CharField();

		// sifVrDokum = 33 - dopunska isprava o studiju
		String strSelGrupaParam = "EXECUTE PROCEDURE getSuppOvjeraAll ("
				+ JMBAG.getQuotedFormatted() + ", " +
				sifVU.getQuotedFormatted() +", " +
				paralelniStudij.getQuotedFormatted() +", " +
				oznJezik.getQuotedFormatted() +", " +
				datumIzdavanjaByKorisnik.getQuotedFormatted() +", 33)";

		// Exactly one row is expected. Columns are bound by position, so their order must match
		// the six fields listed here.
		DbStatement.executeSelectIntoAndRelease(strSelGrupaParam, new WrapperField[] { datumIzdavanja, mjestoIzdavanja, jedIdNaseljeMjestoIzdavanja, funkcijaPotpisnika, imePotpisnika, oibPotpisnika });

		Element ovjeraIspraveElement = xmlData.createElement("ovjeraIsprave");

		// za ovjeru se ispisuje duži opis datuma (npr. "3. kolovoza 2014.", "19 augusti 2014")
		String oznPadez = oznJezik.getString().equals("hr") ? "ge" : "no";
		// Croatian month names are taken in the genitive ("ge"), other languages in the nominative
		// ("no"). The nazMjesec table must hold a row for that language and case, or the call
		// below throws.
		String finalDatOpis = getDugiOpisDatuma(datumIzdavanja, oznJezik.getString(), oznPadez);

		CharField dugiOpisDatuma = new CharField();
		dugiOpisDatuma.setValue(finalDatOpis);

		DataSourceServices.appendChildFromWrapperField(ovjeraIspraveElement, mjestoIzdavanja, "mjestoIzdavanja", xmlData);
		ubaciSadrzajStavke(33, "nazivNaseljaIzdavanjaDokum", 1, mjestoIzdavanja.getQuotedFormattedForInsert(), 1);

		DataSourceServices.appendChildFromWrapperField(ovjeraIspraveElement, dugiOpisDatuma, "datumIzdavanja", xmlData);
		// The XML gets the long date text, but the temp row stores the raw date value.
		ubaciSadrzajStavke(33, "datumIzdavanjaDokum", 1, datumIzdavanja.getQuotedFormattedForInsert(), null);

		DataSourceServices.appendChildFromWrapperField(ovjeraIspraveElement, funkcijaPotpisnika, "funkcijaPotpisnika", xmlData);
		DataSourceServices.appendChildFromWrapperField(ovjeraIspraveElement,	imePotpisnika, "imePotpisnika", xmlData);
		ubaciSadrzajStavke(33, "jedIdNaseljeIzdavanjaDokum", 1, jedIdNaseljeMjestoIzdavanja.getQuotedFormattedForInsert(), null);

		// dohvat osoba koji ovjeravaju dopunsku ispravu
		Element potpisnici = getPotpisniciElement(datumIzdavanja);
		// dohvat ustanova koje pečatiraju ovjeru dopunske isprave
		dohvatiUstanoveZaPecatUTemp(datumIzdavanja);

		ovjeraIspraveElement.appendChild(potpisnici);

		return ovjeraIspraveElement;
	}

	/**
	 * Copies the persons who seal the supplement into zavDokumZahtjevPotpisnikTemp. The argument 2
	 * selects sealers, where getPotpisniciElement passes 1 for signers. The first row without an
	 * OIB aborts the method, and rows inserted before it stay in the temp table.
	 */
	private void dohvatiUstanoveZaPecatUTemp(DateField datum) throws SQLException, CustomException {
		DbCursor dbcPecatari = new DbCursor();
		IntegerField sifOrgJed = new IntegerField();
			sifOrgJed.setNull();
		SmallintField rbr = new SmallintField();
			rbr.setNull();
		SmallintField sifDuznost = new SmallintField();
			sifDuznost.setNull();
		CharField puniNazivOsoba = new CharField();
			puniNazivOsoba.setNull();
		CharField funkcijaOsoba = new CharField();
			funkcijaOsoba.setNull();
		CharField oibOsoba = new CharField();
			oibOsoba.setNull();
		CharField oznOsoba = new CharField();
			oznOsoba.setNull();
		IntegerField sifSmjerParam = new IntegerField();
			sifSmjerParam.setNull();
		SmallintField rbrSmjerParam = new SmallintField();
			rbrSmjerParam.setNull();

		// osobe koje pečatiraju dopunsku ispravu
		dbcPecatari.openAndRelease("EXECUTE PROCEDURE getOsobaEVrDokum (" +
				JMBAG.getQuotedFormatted() + ", " +
				sifVU.getQuotedFormatted() +", " +
				paralelniStudij.getQuotedFormatted() +", 33, " +
				oznJezik.getQuotedFormatted() +", 2, " +  datum.getQuotedFormatted() + ", 1)",
				new WrapperField[] { sifOrgJed, rbr, sifDuznost, puniNazivOsoba, funkcijaOsoba, oibOsoba, oznOsoba, sifSmjerParam, rbrSmjerParam });
		// dohvati i ubaci u temp tablicu
		while (dbcPecatari.fetchNext()) {
			// ako nije definiran OIB osobe koja pečatira dopunsku ispravu, javi grešku
			if (oibOsoba. isNull()) {
				// The message names the institution only when the sealer belongs to a different
				// one than sifVU.
				if (sifVU.getIntValue() == sifOrgJed.getIntValue())
					throw new CustomException("<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ") koja pečatira dopunsku ispravu o studiju!</html>");
				else
					throw new CustomException("<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ") s visokog učilišta " + sifOrgJed.getString() + ", koja pečatira dopunsku ispravu o studiju!</html>");
			}

			// The values are positional, so the temp table's column order must be sifOrgJed, rbr,
			// OIB.
			String strIns = "INSERT INTO zavDokumZahtjevPotpisnikTemp VALUES ("+
					sifOrgJed.getQuotedFormattedForInsert() + ", " + rbr.getQuotedFormattedForInsert() + ", " +	oibOsoba.getQuotedFormattedForInsert() + ")";
			DbStatement.executeUpdateAndRelease(strIns);
		}
		// prebroji pečate drugih ustanova
		IntegerField brPecat = new IntegerField();
		brPecat.setNull();
		// Counts every row in the temp table whose institution is not sifVU. A single such seal is
		// enough to set the flag. The flag is never cleared here.
		String strSel = "SELECT COUNT(*) FROM zavDokumZahtjevPotpisnikTemp WHERE sifOrgJed <> " + sifVU.getFormatted();
		DbStatement.executeSelectIntoAndRelease(strSel, new WrapperField[] {brPecat});
		// postavi indikator više pečata
		if (brPecat.getIntValue() >= 1)
			setVisePecata(true);
	}

	/**
	 * Returns one potpisnik element per signer row, in procedure order. An empty result gives an
	 * empty potpisnici element.
	 */
	private Element getPotpisniciElement(DateField datum) throws SQLException, CustomException {
		Element potpisniciElement = xmlData.createElement("potpisnici");

		DbCursor dbcPotpisnici = new DbCursor();
		IntegerField sifOrgJed = new IntegerField();
			sifOrgJed.setNull();
		SmallintField rbr = new SmallintField();
			rbr.setNull();
		SmallintField sifDuznost = new SmallintField();
			sifDuznost.setNull();
		CharField puniNazivOsoba = new CharField();
			puniNazivOsoba.setNull();
		CharField funkcijaOsoba = new CharField();
			funkcijaOsoba.setNull();
		CharField oibOsoba = new CharField();
			oibOsoba.setNull();
		CharField oznOsoba = new CharField();
			oznOsoba.setNull();
		IntegerField sifSmjerParam = new IntegerField();
			sifSmjerParam.setNull();
		SmallintField rbrSmjerParam = new SmallintField();
			rbrSmjerParam.setNull();
		// osobe koje potpisuju dopunsku ispravu
		dbcPotpisnici.openAndRelease("EXECUTE PROCEDURE getOsobaEVrDokum (" + JMBAG.getQuotedFormatted() +
																", " + sifVU.getQuotedFormatted() +", " +
																paralelniStudij.getQuotedFormatted() +", 33, " +
																oznJezik.getQuotedFormatted() + ", 1, " +
																datum.getQuotedFormatted() + ", 1)",
				new WrapperField[] { sifOrgJed, rbr, sifDuznost, puniNazivOsoba, funkcijaOsoba, oibOsoba, oznOsoba, sifSmjerParam, rbrSmjerParam });

		// dohvati i ubaci u xml
		while (dbcPotpisnici.fetchNext()) {
			// A missing translation of the duty title stops the whole document. Earlier signers
			// are already written to the temp table by then.
			if(funkcijaOsoba.isNull()) // nedostaje prijevod funkcije
				throw new CustomException("<html>Ne postoji naziv dužnosti <b>" + sifDuznost.getFormatted() +
						"</b> na jeziku <b>" + oznJezik.getFormatted() + "</b>!</html>");

			// ako nije definiran OIB osobe koja potpisuje dopunsku ispravu, javi grešku
			if (oibOsoba. isNull()) {
				if (sifVU.getIntValue() == sifOrgJed.getIntValue())
					throw new CustomException("<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ") koja potpisuje dopunsku ispravu o studiju!</html>");
				else
					throw new CustomException("<html>Nije naveden OIB osobe (" + oznOsoba.getFormatted() + ") s visokog učilišta " + sifOrgJed.getString() + ", koja potpisuje dopunsku ispravu o studiju!</html>");
			}

			Element potpisnikElement = xmlData.createElement("potpisnik");

			DataSourceServices.appendChildFromWrapperField(potpisnikElement, funkcijaOsoba, "funkcijaPotpisnika", xmlData);
			DataSourceServices.appendChildFromWrapperField(potpisnikElement,	puniNazivOsoba, "imePotpisnika", xmlData);

			// rbr orders the signer items in the temp table, and each signer's three items share
			// it.
			int redniBroj = rbr.getInteger();
			ubaciSadrzajStavke(33, "oibPotpisnik", redniBroj, oibOsoba.getQuotedFormattedForInsert(), null);
			ubaciSadrzajStavke(33, "puniNazivPotpisnik", redniBroj, puniNazivOsoba.getQuotedFormattedForInsert(), redniBroj);
			ubaciSadrzajStavke(33, "duznostPotpisnik", redniBroj, funkcijaOsoba.getQuotedFormattedForInsert(), redniBroj);

			potpisniciElement.appendChild(potpisnikElement);
		}

		return potpisniciElement;
	}

	/**
	 * Fills three caller-supplied elements from one procedure row. Columns are bound by position,
	 * and the order differs from the XML order.
	 */
	private void puniProsjOcjUkupnoEctsElement(Element prosjOcjElement, Element ukupnoEctsElement, Element sredProsjOcjElement) throws SQLException, CustomException {

		// dohvat prosječne ocjene
		CharField nazProsjOcj = new CharField();
		DecimalField prosjOcj = new DecimalField();
			// Holds up to 4 digits with 3 decimals, e.g. 4.375. The format shows at least one and
			// at most three decimals: 4.5 gives "4.5" and 4.375 gives "4.375".
			prosjOcj.setDigits(4);
			prosjOcj.setDecimals(3);
			prosjOcj.setFormat("#.0##");

		CharField nazSredProsjOcj= new CharField();
		DecimalField sredProsjOcj= new DecimalField();
			sredProsjOcj.setDigits(4);
			sredProsjOcj.setDecimals(3);
			sredProsjOcj.setFormat("#.0##");

		// dohvat ukupno ECTS
		DecimalField ukupnoEcts = new DecimalField();
			// Holds up to 999.9 with one decimal, e.g. 180.5.
			ukupnoEcts.setDigits(4);
			ukupnoEcts.setDecimals(1);
			ukupnoEcts.setFormat("###.#");

		DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSuppProsjOcj (" + JMBAG.getQuotedFormatted() +
				", " + sifVU.getQuotedFormatted() +", " +
				paralelniStudij.getQuotedFormatted() + ", " +
				oznJezik.getQuotedFormatted() + ")",
				new WrapperField[] { nazProsjOcj, prosjOcj, ukupnoEcts, nazSredProsjOcj, sredProsjOcj });

		DataSourceServices.appendChildFromWrapperField(prosjOcjElement, nazProsjOcj, "nazProsjOcj", xmlData);
		DataSourceServices.appendChildFromWrapperField(prosjOcjElement,	prosjOcj, "prosjOcj", xmlData);
		ubaciSadrzajStavke(33, "tezinskiProsjekOcjena", 1, prosjOcj.getQuotedFormattedForInsert(), null);

		// srednja prosječna ocjena
		DataSourceServices.appendChildFromWrapperField(sredProsjOcjElement, nazSredProsjOcj, "nazSredProsjOcj", xmlData);
		DataSourceServices.appendChildFromWrapperField(sredProsjOcjElement, sredProsjOcj, "sredProsjOcj", xmlData);
		ubaciSadrzajStavke(33, "srednjiProsjekOcjena", 1, sredProsjOcj.getQuotedFormattedForInsert(), null);

		// ECTS is written as the element's own text rather than as a child element like the
		// averages.
		DataSourceServices.appendTextFromWrapperField(ukupnoEctsElement, ukupnoEcts, xmlData);
		ubaciSadrzajStavke(33, "ukupnoECTS", 1, ukupnoEcts.getQuotedFormattedForInsert(), null);
	}

	private Element getNagradeElement() throws SQLException, CustomException {
		IntegerField rbr = new IntegerField();
		IntegerField godina = new IntegerField();
		CharField nazVrNagrada = new CharField();
		CharField naslovRada = new CharField();

		DbCursor dbc = new DbCursor();

		dbc.openAndRelease("EXECUTE PROCEDURE getSuppNagrade("
				+ JMBAG.getQuotedFormatted() + ", "
				+ sifVU.getQuotedFormatted() + ", "
				+ paralelniStudij.getQuotedFormatted() + ", "
				+ sifSmjer.getQuotedFormatted() + ", "
				+ oznJezik.getQuotedFormatted() + ")",
				new WrapperField[] { rbr, godina, nazVrNagrada, naslovRada });

		Element nagradeElement = xmlData.createElement("nagrade");

		Element nagradaElement;

		while (dbc.fetchNext()) {
			nagradaElement = xmlData.createElement("nagrada");

			DataSourceServices.appendChildFromWrapperField(nagradaElement, rbr, "rbr", xmlData);
			DataSourceServices.appendChildFromWrapperField(nagradaElement, godina, "godina", xmlData);
			DataSourceServices.appendChildFromWrapperField(nagradaElement, nazVrNagrada, "nazVrNagrada", xmlData);
			DataSourceServices.appendChildFromWrapperField(nagradaElement, naslovRada, "naslovRada", xmlData);

			nagradeElement.appendChild(nagradaElement);
		}

		return nagradeElement;
	}

	/**
	 * Additional info goes through the temp table first and is then read back. The XML order
	 * therefore follows redniBroj, not the order the procedure returns rows in.
	 */
	private Element getDodInfoElement() throws SQLException, CustomException {
		SmallintField rbr = new SmallintField();
		CharField dodInf= new CharField();

		// dohvat podataka u temp
		DbCursor dbc = new DbCursor();

		dbc.openAndRelease("EXECUTE PROCEDURE getDodInfoSupp("
				+ JMBAG.getQuotedFormatted() + ", "
				+ sifVU.getQuotedFormatted() + ", "
				+ paralelniStudij.getQuotedFormatted() + ", "
				+ oznJezik.getQuotedFormatted() + ")",
				new WrapperField[] { rbr, dodInf });

		while (dbc.fetchNext()) {
				 // rbr and dodInf are reused as targets of the second cursor below.
				 ubaciSadrzajStavke(33, "ostaleDodatneInformacije", rbr.getIntValue(), dodInf.getQuotedFormattedForInsert(), null);
		}

		// dohvati natrag i dodaj u xmlData
		Element dodatneInformacijeElement = xmlData.createElement("dodatneInformacije");
		Element dodInfElement;

		// redak u temp tablici
		DbCursor dbcTemp = new DbCursor();
		// Reads every 'ostaleDodatneInformacije' row of type 33 in the temp table, including any
		// that were already there before this call.
		dbcTemp.openAndRelease("SELECT redniBroj, vrijednost FROM zavDokumSadrzajStavkaTemp " +
				"WHERE sifVrDokum = 33 AND nazStavka = 'ostaleDodatneInformacije' " +
				"ORDER BY redniBroj",
				new WrapperField[] { rbr, dodInf });

		while (dbcTemp.fetchNext()) {
			dodInfElement = xmlData.createElement("dodInfo");

			DataSourceServices.appendChildFromWrapperField(dodInfElement, rbr, "rbr", xmlData);
			DataSourceServices.appendChildFromWrapperField(dodInfElement, dodInf, "dodinf", xmlData);

			dodatneInformacijeElement.appendChild(dodInfElement);
		}

		return dodatneInformacijeElement;
	}

	/**
	 * Vraća datum kao npr. "3. srpanja 2012.". Koristi se za ovjeru dopunske isprave
	 */
	protected static String getDugiOpisDatuma (DateField dateField, String oznJezik, String oznPadez) throws SQLException, CustomException {
		// dohvati naziv mjeseca u padežu
		CharField nazMjesec = new CharField();
		// Only the month comes from this lookup. Day and year come straight from dateField.
		DbStatement.executeSelectIntoAndRelease(
				"SELECT nazMjesec FROM nazMjesec WHERE oznJezik = '" + oznJezik + "' AND oznPadez = '" + oznPadez +  "' AND rbrMjesec = " + dateField.getMonth()
				, new WrapperField[] { nazMjesec });

		// No matching row leaves nazMjesec null, which is reported here rather than printed as an
		// empty name.
		if (nazMjesec.isNull())
			throw new CustomException("Naziv mjeseca nije opisan za jezik " + oznJezik + " i padež " + oznPadez);

		String finalDatumString;
		if (oznJezik.equals("hr")) {
			// Gives e.g. "3. kolovoza 2014.", with a dot after the day and after the year.
			finalDatumString = dateField.getDay() + ". " + nazMjesec.getFormatted() + " " + dateField.getYear() + ".";
		}
		else {
			String temp = nazMjesec.getFormatted();
			// The first letter is capitalised, e.g. "augusti" becomes "Augusti". An empty month
			// name would make substring throw.
			temp = temp.substring(0,1).toUpperCase() + temp.substring(1,temp.length());
			finalDatumString = dateField.getDay() + " " + temp + " " + dateField.getYear();
		}

		return finalDatumString;
	}

}
