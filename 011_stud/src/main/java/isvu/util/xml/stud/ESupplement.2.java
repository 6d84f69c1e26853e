package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import isvu.db.wrapper.stud.ZagOrgJedEZavDokumWrapper;
import isvu.util.DataSourceServices;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ESupplement {

	private CharField JMBAG;

	private IntegerField sifVU;

	private SmallintField sifSmjer;

	private CharField oznJezik;

	private CharField paralelniStudij;

	private DateField datumVerzijaPodataka;

	private Document xmlError = null;

	private Document xmlData = null;

	private Map notDescribedValuesHashMap;

	private Map tablesHashMap;

	private Map columnsHashMap;

	private Map padezHashMap;

	private Element getZaglavljeElement(Element supplementElement)
			throws SQLException, CustomException {

		ZagOrgJedEZavDokumWrapper rw = new ZagOrgJedEZavDokumWrapper();

		Element zagOrgJed;
		DbCursor dbc;
		CharField nazNaseljeSjedisteVU, jedIdNaseljeSjedisteVU;
		WrapperField[] wfieldsSjediste;
		CharField cfVerzijaKonTekstSupp;
		Calendar datumDoStariZakonCal, datumVerzijaPodatakaCal;

		cfVerzijaKonTekstSupp = new CharField();

		datumDoStariZakonCal = Calendar.getInstance();
		datumVerzijaPodatakaCal = Calendar.getInstance();

		// provjera zbog novog i starog zakona
		datumDoStariZakonCal.clear();
		// 21.11.2022. - granica starog i novog zakona
		datumDoStariZakonCal.set(2022, 10, 21);
		// clear() drops every field, including the time of day taken from getInstance(), so both
		// calendars compare as bare midnight dates and the result does not depend on when the code
		// runs.
		datumVerzijaPodatakaCal.clear();
		// The same Calendar rule applies to both dates: the month index is zero based, so the
		// boundary set as (2022, 10, 21) means the 21st of November. The month read from
		// datumVerzijaPodataka has to use that same base, or the comparison shifts by a month.
		datumVerzijaPodatakaCal.set(datumVerzijaPodataka.getYear(),
				datumVerzijaPodataka.getMonth(), datumVerzijaPodataka.getDay());

		// Only data versions strictly after the boundary date get the attribute; a version dated
		// on the boundary day itself is still treated as the old law, and no attribute is written
		// for it.
		if (datumVerzijaPodatakaCal.getTime().after(
				datumDoStariZakonCal.getTime())) {
			cfVerzijaKonTekstSupp.setValue("2");
			// verziju konačnog teksta dodaj kao atribut elementa supplement
			DataSourceServices.appendAttributeFromWrapperField(
					supplementElement, cfVerzijaKonTekstSupp,
					"verzijaKonTekstSupplement");
		}
		// dodaj atribut šifre VU
		DataSourceServices.appendAttributeFromWrapperField(supplementElement,
				sifVU, "sifVU");

		zagOrgJed = xmlData.createElement("institucijaZaNaslov");

		// posebna obrada za VU 251 i smjerove 1, 2, 5 i 6
		if (sifVU.getIntValue() == 251 && (
				sifSmjer.getIntValue() == 1
				|| sifSmjer.getIntValue() == 2
				|| sifSmjer.getIntValue() == 5
				|| sifSmjer.getIntValue() == 6)) {
			rw.sifOrgJed.setValue(9996);
			DbStatement.executeSelectIntoAndRelease("SELECT nazOrgJed, "
					+ "sifUpisnikVU, oib "
					+ "  FROM yOrgJed "
					+ "WHERE sifOrgJed = " + rw.sifOrgJed.getQuotedFormatted(),
					new WrapperField[] { rw.nazOrgJed, rw.sifUpisnikVU, rw.oib });
			// The registry code is mandatory for the header. A missing one stops generation with a
			// message shown to the user, not a warning in xmlError.
			if (rw.sifUpisnikVU.isNull()) {
				throw new CustomException(
						"<html>Za visoko učilište sa šifrom <b>"
								+ rw.sifOrgJed.getFormatted()
								+ "</b><br>nije evidentirana šifra iz Upisnika visokih učilišta!</html>"
						);
			}
			DataSourceServices.appendChildFromWrapperField(zagOrgJed,
					rw.nazOrgJed, "nazVU", xmlData);

			ubaciSadrzajStavke(33, "sifVU", 1,
					rw.sifOrgJed.getQuotedFormattedForInsert(), null);
			ubaciSadrzajStavke(33, "nazVU", 1,
					rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
			ubaciSadrzajStavke(33, "sifVUUpisnik",
					1, rw.sifUpisnikVU.getQuotedFormattedForInsert(),
					1);

			nazNaseljeSjedisteVU = new CharField();
			jedIdNaseljeSjedisteVU = new CharField();

			wfieldsSjediste = new WrapperField[] {
				nazNaseljeSjedisteVU, jedIdNaseljeSjedisteVU
			};
			
			// mjesto and nazMjesto are OUTER joined, so the row still comes back when the seat or
			// its name in this language is missing. The columns are then null, and the two checks
			// below report exactly which piece is absent.
			DbStatement.executeSelectIntoAndRelease(
					"SELECT nazMjesto.nazMjesto, mjesto.jedIdNaselje "
					+ "FROM orgJed, OUTER mjesto, OUTER nazMjesto "
					+ "WHERE orgJed.oznDrzava = mjesto.oznDrzava "
					+ "AND orgJed.postOzn = mjesto.postOzn "
					+ "AND orgJed.oznDrzava = nazMjesto.oznDrzava "
					+ "AND orgJed.postOzn = nazMjesto.postOzn "
					+ "AND nazMjesto.oznJezik = "
					+ oznJezik.getQuotedFormatted()
					+ " AND nazMjesto.oznPadez = 'no' AND orgJed.sifOrgJed = "
					+ rw.sifOrgJed.getQuotedFormatted(), wfieldsSjediste);
			// provjera cjelovitosti podatka
			if (jedIdNaseljeSjedisteVU.isNull()) {
				throw new CustomException("<html>Za sjedište visokog učilišta "
						+ "nije evidentiran jedinstveni id naselja! </html>");
			}
			if (nazNaseljeSjedisteVU.isNull()) {
				throw new CustomException(
						"<html>Za visoko učilište nedostaje naziv sjedišta <br>"
								+ "na jeziku <b>" + oznJezik.getFormatted()
								+ "</b>!</html>"
						);
			}

			ubaciSadrzajStavke(33,
					"jedIdNaseljeSjedisteVU", 1,
					jedIdNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
			ubaciSadrzajStavke(33,
					"nazNaseljeSjedisteVU", 1,
					nazNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);

			DataSourceServices.appendChildFromWrapperField(zagOrgJed,
					nazNaseljeSjedisteVU, "sjediste", xmlData);

			// A missing name does not abort generation. It is recorded as a not-described value in
			// xmlError, keyed by sifOrgJed, and the empty nazVU child has already been appended.
			if (rw.nazOrgJed.isNull()) {
				String[] keyColumnValues = { rw.sifOrgJed.getFormatted() };
				DataSourceServices.NotDescribedValue notDescribedValue =
					new DataSourceServices.NotDescribedValue("orgJed",
							"nazOrgJed", "nazOrgJed", "no", new String[] {
								"sifOrgJed"
					}, keyColumnValues);

				DataSourceServices.appendNotDescribedValueElement(
						tablesHashMap, columnsHashMap, padezHashMap, xmlError,
						notDescribedValue, notDescribedValuesHashMap);
			}
			// The early return keeps the special header from being mixed with the rows of
			// getZaglOrgJedEZavDokum.
			return zagOrgJed;
		}

		dbc = new DbCursor();
		dbc.openAndRelease("EXECUTE PROCEDURE getZaglOrgJedEZavDokum("
				+ sifVU.getQuotedFormatted() + ", "
				+ oznJezik.getQuotedFormatted() + ")",
				new WrapperField[] { rw.sifOrgJed, rw.sifVrOrgJed,
				rw.nazOrgJed, rw.sifUpisnikVU, rw.oib });
		// Each row the procedure returns adds to the same zagOrgJed element and writes its own
		// item contents, so a university row and a VU row together give both nazSveuciliste and
		// nazVU.
		while (dbc.fetchNext()) {
			// organizacijska jedinica sa šifrom 1 se preskače
			if (rw.sifOrgJed.getIntValue() == 1) {
				continue;
			}
			if (rw.sifUpisnikVU.isNull()) {
				throw new CustomException(
						"<html>Za visoko učilište sa šifrom <b>"
								+ rw.sifOrgJed.getFormatted()
								+ "</b><br>nije evidentirana šifra iz Upisnika visokih učilišta!</html>"
						);
			}

			// Kinds 1, 37 and 27 are handled as the university level: its name goes under
			// nazSveuciliste and its code becomes the sifUni attribute. Only kind 37, or kind 27
			// whose code equals sifVU, is also stored as the VU itself, together with its seat.
			if (rw.sifVrOrgJed.getIntValue() == 1
					|| rw.sifVrOrgJed.getIntValue() == 37
					|| rw.sifVrOrgJed.getIntValue() == 27
					) {
				DataSourceServices.appendChildFromWrapperField(
						zagOrgJed, rw.nazOrgJed, "nazSveuciliste", xmlData);

				DataSourceServices.appendAttributeFromWrapperField(
						supplementElement, rw.sifOrgJed, "sifUni");

				// vrsta 37, ili vrsta 27 sa šifrom jednakom šifri VU-a (sifVU),
				// upisuje se kao visoko učilište
				if (rw.sifVrOrgJed.getIntValue() == 37 ||
						(rw.sifVrOrgJed.getIntValue() == 27 && rw.sifOrgJed.getIntValue() == sifVU.getIntValue()) ) {
					ubaciSadrzajStavke(33,
							"sifVU", 1,
							rw.sifOrgJed.getQuotedFormattedForInsert(), null);
					ubaciSadrzajStavke(33,
							"nazVU", 1,
							rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
					ubaciSadrzajStavke(33,
							"sifVUUpisnik", 1,
							rw.sifUpisnikVU.getQuotedFormattedForInsert(), 1);

					// dodavanje podatka o nazivu sjedišta visokog učilišta
					nazNaseljeSjedisteVU = new CharField();
					jedIdNaseljeSjedisteVU = new CharField();

					wfieldsSjediste = new WrapperField[] {
						nazNaseljeSjedisteVU, jedIdNaseljeSjedisteVU
					};
					DbStatement.executeSelectIntoAndRelease(
							"SELECT nazMjesto.nazMjesto, mjesto.jedIdNaselje "
							+ "FROM orgJed, OUTER mjesto, OUTER nazMjesto "
							+ "WHERE orgJed.oznDrzava = mjesto.oznDrzava "
							+ "AND orgJed.postOzn = mjesto.postOzn "
							+ "AND orgJed.oznDrzava = nazMjesto.oznDrzava "
							+ "AND orgJed.postOzn = nazMjesto.postOzn "
							+ "AND nazMjesto.oznJezik = "
							+ oznJezik.getQuotedFormatted()
							+ " AND nazMjesto.oznPadez = 'no' AND orgJed.sifOrgJed = "
							+ rw.sifOrgJed.getQuotedFormatted(), wfieldsSjediste);
					// provjera cjelovitosti podatka
					if (jedIdNaseljeSjedisteVU.isNull()) {
						throw new CustomException("<html>Za sjedište visokog učilišta "
								+ "nije evidentiran jedinstveni id naselja! </html>");
					}
					if (nazNaseljeSjedisteVU.isNull()) {
						throw new CustomException(
								"<html>Za visoko učilište nedostaje naziv sjedišta <br>"
										+ "na jeziku <b>" + oznJezik.getFormatted()
										+ "</b>!</html>"
								);
					}

					ubaciSadrzajStavke(33,
							"jedIdNaseljeSjedisteVU", 1,
							jedIdNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
					ubaciSadrzajStavke(33,
							"nazNaseljeSjedisteVU", 1,
							nazNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);

					DataSourceServices.appendChildFromWrapperField(zagOrgJed,
							nazNaseljeSjedisteVU, "sjediste", xmlData);
				} else {
				// In this branch the university is stored only as university data, with no seat
				// lookup.
				ubaciSadrzajStavke(33,
						"sifSveuciliste", 1,
						rw.sifOrgJed.getQuotedFormattedForInsert(), null);
				ubaciSadrzajStavke(33,
						"nazSveuciliste", 1,
						rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
				ubaciSadrzajStavke(33,
						"sifSveucilisteUpisnik", 1,
						rw.sifUpisnikVU.getQuotedFormattedForInsert(), 1);
				}
			} else {
				DataSourceServices.appendChildFromWrapperField(zagOrgJed,
						rw.nazOrgJed, "nazVU", xmlData);

				ubaciSadrzajStavke(33, "sifVU",
						1, rw.sifOrgJed.getQuotedFormattedForInsert(), null);
				ubaciSadrzajStavke(33, "nazVU",
						1, rw.nazOrgJed.getQuotedFormattedForInsert(), 1);
				ubaciSadrzajStavke(33,
						"sifVUUpisnik", 1,
						rw.sifUpisnikVU.getQuotedFormattedForInsert(), 1);

				// dodavanje podatka o nazivu sjedišta visokog učilišta
				nazNaseljeSjedisteVU = new CharField();
				jedIdNaseljeSjedisteVU = new CharField();

				wfieldsSjediste = new WrapperField[] {
					nazNaseljeSjedisteVU, jedIdNaseljeSjedisteVU
				};
				DbStatement.executeSelectIntoAndRelease(
						"SELECT nazMjesto.nazMjesto, mjesto.jedIdNaselje "
						+ "FROM orgJed, OUTER mjesto, OUTER nazMjesto "
						+ "WHERE orgJed.oznDrzava = mjesto.oznDrzava "
						+ "AND orgJed.postOzn = mjesto.postOzn "
						+ "AND orgJed.oznDrzava = nazMjesto.oznDrzava "
						+ "AND orgJed.postOzn = nazMjesto.postOzn "
						+ "AND nazMjesto.oznJezik = "
						+ oznJezik.getQuotedFormatted()
						+ " AND nazMjesto.oznPadez = 'no' AND orgJed.sifOrgJed = "
						+ rw.sifOrgJed.getQuotedFormatted(), wfieldsSjediste);
				// provjera cjelovitosti podatka
				if (jedIdNaseljeSjedisteVU.isNull()) {
					throw new CustomException("<html>Za sjedište visokog učilišta "
							+ "nije evidentiran jedinstveni id naselja! </html>");
				}
				if (nazNaseljeSjedisteVU.isNull()) {
					throw new CustomException(
							"<html>Za visoko učilište nedostaje naziv sjedišta <br>"
									+ "na jeziku <b>" + oznJezik.getFormatted()
									+ "</b>!</html>"
							);
				}

				ubaciSadrzajStavke(33,
						"jedIdNaseljeSjedisteVU", 1,
						jedIdNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);
				ubaciSadrzajStavke(33,
						"nazNaseljeSjedisteVU", 1,
						nazNaseljeSjedisteVU.getQuotedFormattedForInsert(), 1);

				DataSourceServices.appendChildFromWrapperField(zagOrgJed,
						nazNaseljeSjedisteVU, "sjediste", xmlData);
			}

			// This runs for every row that is not skipped, whichever branch above handled it.
			if (rw.nazOrgJed.isNull()) {
				String[] keyColumnValues = { rw.sifOrgJed.getFormatted() };
				DataSourceServices.NotDescribedValue notDescribedValue =
					new DataSourceServices.NotDescribedValue("orgJed",
							"nazOrgJed", "nazOrgJed", "no", new String[] {
								"sifOrgJed"
					}, keyColumnValues);

				DataSourceServices.appendNotDescribedValueElement(
						tablesHashMap, columnsHashMap, padezHashMap, xmlError,
						notDescribedValue, notDescribedValuesHashMap);
			}
		}
		return zagOrgJed;
	}

	/**
	 * Builds one izvodjac element for each performer row of the student's study. At the same time
	 * it writes the matching item contents numbered by rbr, so XML order and stored order agree.
	 */
	private Element getIzvodjaciElement() throws SQLException, CustomException {
		Element izvodjaciElement;
		Element izvodjacElement;
		DbCursor dbcIzv;
		IntegerField sifOrgJed, sifOrgJedUpisnik, sifNadOrgJed,
				sifNadOrgJedUpisnik;
		SmallintField sifVrOrgJed;
		CharField nazMjestoOrgJed, nazOrgJedNominativ, nazOrgJedLokativ;
		CharField nazNadOrgJedNominativ, nazNadOrgJedLokativ;

		izvodjaciElement = xmlData.createElement("izvodjaci");

		// Every output field starts as null so that the isNull checks below see only what the
		// procedure actually filled in.
		sifOrgJed = new IntegerField();
		sifOrgJed.setNull();
		sifOrgJedUpisnik = new IntegerField();
		sifOrgJedUpisnik.setNull();
		sifVrOrgJed = new SmallintField();
		sifVrOrgJed.setNull();
		nazMjestoOrgJed = new CharField();
		nazMjestoOrgJed.setNull();
		nazOrgJedNominativ = new CharField();
		nazOrgJedNominativ.setNull();
		nazOrgJedLokativ = new CharField();
		nazOrgJedLokativ.setNull();
		sifNadOrgJed = new IntegerField();
		sifNadOrgJed.setNull();
		sifNadOrgJedUpisnik = new IntegerField();
		sifNadOrgJedUpisnik.setNull();
		nazNadOrgJedNominativ = new CharField();
		nazNadOrgJedNominativ.setNull();
		nazNadOrgJedLokativ = new CharField();
		nazNadOrgJedLokativ.setNull();

		int rbr = 0;
		dbcIzv = new DbCursor();
		// 'lo' asks the procedure for the locative forms of the names alongside the nominative.
		dbcIzv.openAndRelease("EXECUTE PROCEDURE getIzvodjaciEZavDokum ("
				+ JMBAG.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted()
				+ ", " + paralelniStudij.getQuotedFormatted() + ", "
				+ oznJezik.getQuotedFormatted() + ", " + "'lo'" + ")",
				new WrapperField[] { sifOrgJed, sifOrgJedUpisnik, sifVrOrgJed,
				nazMjestoOrgJed, nazOrgJedNominativ, nazOrgJedLokativ,
				sifNadOrgJed, sifNadOrgJedUpisnik, nazNadOrgJedNominativ,
				nazNadOrgJedLokativ });
		// dohvat i provjera polja
		if (dbcIzv.getRowCount() == 0) {
			throw new CustomException(
					"<html>Za završni/e element/e studentovog "
							+ "studija <br>(JMBAG <b>" + JMBAG.getFormatted()
							+ "</b>, VU <b>" + sifVU.getFormatted()
							+ "</b>, paralelni studij <b>"
							+ paralelniStudij.getFormatted()
							+ "</b>)<br>nisu evidentirani izvođači studija!</html>"
					);
		}
		while (dbcIzv.fetchNext()) {
			if (nazOrgJedNominativ.isNull()) {
				throw new CustomException(
						"<html>Za izvođača studija (ustanovu sa šifrom <b>"
								+ sifOrgJed.getFormatted()
								+ "</b>) <br>"
								+ "nedostaje naziv ustanove na jeziku <b>"
								+ oznJezik.getFormatted()
								+ "</b>!</html>"
						);
			}
			// The locative is required only for Croatian, since only the hr output uses
			// nazVULokativ. For other languages a null locative is allowed and is appended as it
			// is.
			if (oznJezik.getString().equals("hr")) {
				if (nazOrgJedLokativ.isNull()) {
					throw new CustomException(
							"<html>Za izvođača studija (ustanovu sa šifrom <b>"
									+ sifOrgJed.getFormatted()
									+ "</b>) <br>"
									+ "nedostaje naziv ustanove u lokativu "
									+ "na jeziku <b>" + oznJezik.getFormatted()
									+ "</b>!</html>"
							);
				}
			}
			if (nazMjestoOrgJed.isNull()) {
				throw new CustomException(
						"<html>Za izvođača studija (ustanovu sa šifrom <b>"
								+ sifOrgJed.getFormatted()
								+ "</b>) <br>"
								+ "nedostaje naziv sjedišta na jeziku <b>"
								+ oznJezik.getFormatted()
								+ "</b>!</html>"
						);
			}
			// A parent institution is optional. Its names are validated only when the parent code
			// is present.
			if (!sifNadOrgJed.isNull()) {
				if (nazNadOrgJedNominativ.isNull()) {
					throw new CustomException(
							"<html>Za izvođača studija (ustanovu sa šifrom <b>"
									+ sifOrgJed.getFormatted()
									+ "</b>) <br>"
									+ "nedostaje naziv nadređene ustanove (šifra <b>"
									+ sifNadOrgJed.getFormatted()
									+ "</b>) na jeziku <b>"
									+ oznJezik.getFormatted() + "</b>!</html>"
							);
				}
				if (oznJezik.getString().equals("hr")) {
					if (nazNadOrgJedLokativ.isNull()) {
						throw new CustomException(
								"<html>Za izvođača studija (ustanovu sa šifrom <b>"
										+ sifOrgJed.getFormatted()
										+ "</b>) <br>"
										+ "nedostaje naziv nadređene ustanove (šifra <b>"
										+ sifNadOrgJed.getFormatted()
										+ "</b>) u lokativu na jeziku <b>"
										+ oznJezik.getFormatted() + "</b>!</html>"
								);
					}
				}
			}

			izvodjacElement = xmlData.createElement("izvodjac");
			izvodjaciElement.appendChild(izvodjacElement);
			// rbr starts at 1 for the first performer and rises by one per row, for example 1, 2,
			// 3 for three performers. It is both the item sequence number and the last argument of
			// every item written for that performer.
			rbr++;

			// The code item alone passes null as the last argument; every other item of the same
			// performer passes rbr.
			ubaciSadrzajStavke(33,
					"sifVUIzvodjacStudija", rbr,
					sifOrgJed.getQuotedFormattedForInsert(), null);

			// Registry codes are optional for performers, unlike in the header, so a null one
			// simply skips its item.
			if (!sifOrgJedUpisnik.isNull()) {
				ubaciSadrzajStavke(33,
						"sifVUUpisnikIzvodjacStudija", rbr,
						sifOrgJedUpisnik.getQuotedFormattedForInsert(), rbr);
			}
			ubaciSadrzajStavke(33,
					"nazVUIzvodjacStudija", rbr,
					nazOrgJedNominativ.getQuotedFormattedForInsert(), rbr);

			if (!sifNadOrgJed.isNull()) {
				DataSourceServices.appendChildFromWrapperField(
						izvodjacElement, nazNadOrgJedNominativ,
						"nazSveuciliste", xmlData);
				DataSourceServices.appendChildFromWrapperField(
						izvodjacElement, nazNadOrgJedLokativ,
						"nazSveucilisteLokativ", xmlData);

				ubaciSadrzajStavke(33,
						"sifSveucilisteIzvodjacStudija", rbr,
						sifNadOrgJed.getQuotedFormattedForInsert(), rbr);
				if (!sifNadOrgJedUpisnik.isNull()) {
					ubaciSadrzajStavke(33,
							"sifSveucilisteUpisnikIzvodjacStudija", rbr,
							sifNadOrgJedUpisnik.getQuotedFormattedForInsert(), rbr);
				}
				ubaciSadrzajStavke(33,
						"nazSveucilisteIzvodjacStudija", rbr,
						nazNadOrgJedNominativ.getQuotedFormattedForInsert(), rbr);
			}
			DataSourceServices.appendChildFromWrapperField(izvodjacElement,
					nazOrgJedNominativ, "nazVU", xmlData);
			DataSourceServices.appendChildFromWrapperField(izvodjacElement,
					nazOrgJedLokativ, "nazVULokativ", xmlData);
			DataSourceServices.appendChildFromWrapperField(izvodjacElement,
					nazMjestoOrgJed, "sjediste", xmlData);

			ubaciSadrzajStavke(33,
					"nazSjedisteVUIzvodjacStudija", rbr,
					nazMjestoOrgJed.getQuotedFormattedForInsert(), rbr);
		}
		return izvodjaciElement;
	}

}
