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
 * Builds parts of the diploma supplement DOM from database procedures, keyed by JMBAG, sifVU,
 * sifSmjer, oznJezik and paralelniStudij, all of which must be set before use.
 */
public class ESupplement {
	private CharField JMBAG;
	private IntegerField sifVU;
	private SmallintField sifSmjer;
	private CharField oznJezik;
	private CharField paralelniStudij;
	
	// XML dokument s kojim se ova klasa koristi
	private Document xmlData = null;

	/**
	 * Vraca element "zavrsetakStudija" iz DOMa Supplementa.
	 * 
	 * @return element "zavrsetakStudija"
	 * 
	 * @throws SQLException
	 *             u slucaju greske
	 * @throws CustomException
	 *             u slucaju greske
	 */
	private Element getZavrsetakStudijaElement() throws SQLException, CustomException {
		// Every field here is filled by position from procedure results, so the order in each
		// WrapperField array must match the procedure's output columns.
		DateField datumPocetkaStudija = new DateField();
		DateField datumDovrsetkaStudija = new DateField();
		CharField brojIspraveZavrsetkaStudija = new CharField();
		CharField nazivIspraveZavrsetkaStudija = new CharField();
		CharField OIBmentor = new CharField();
		CharField mentor = new CharField();
		CharField OIBmentorDrugi = new CharField();
		CharField mentorDrugi = new CharField();
		CharField ulogaMentorDrugi = new CharField();
		CharField naslov = new CharField();
		DateField datumObrane = new DateField();
		CharField kratOcjenaRada = new CharField();
		CharField kratOcjenaObrane = new CharField();
		DecimalField ukOcjenaStudij = new DecimalField();
		CharField nazCumLaude = new CharField();
		CharField latNazCumLaude = new CharField();
		SmallintField rbrStudij = new SmallintField();
		SmallintField rbrRad = new SmallintField();
		DateField datDokumZavStudij = new DateField();
		CharField brojZapisnikaObrane = new CharField();
		CharField ulogaMentor = new CharField();
		// The first mentor's role is always this fixed text. The second mentor's role comes from
		// the database (ulogaMentorDrugi).
		ulogaMentor.setValue("mentor");

		// Four digits with three decimals, shown with at least one decimal place: 4.567 becomes
		// "4.567", 4.5 becomes "4.5", and 0.5 becomes ".5" because the integer part is optional.
		ukOcjenaStudij.setDigits(4);
		ukOcjenaStudij.setDecimals(3);
		ukOcjenaStudij.setFormat("#.0##");

		Element zavrsetakStudija = xmlData.createElement("zavrsetakStudija");

		// tekuci redni broj zavrsnog rada za stavke, potreban za povezivanje
		// mentora i stavke
		int rbrRadZaStavke = 0;
		// tekuci redni broj mentora za stavke, potreban za povezivanje
		// mentora i stavke
		int rbrMentorZaStavke = 0;

		// dohvat zadnjih smjerova studija studenta na visokom ucilistu
		DbCursor dbcSmjer = new DbCursor();
		// sifSmjer is bound as the output field, so each fetch overwrites it. Later calls that
		// pass sifSmjer therefore use whichever row was fetched last.
		dbcSmjer.openAndRelease("EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU ("
				+ JMBAG.getQuotedFormatted() + ", " + sifVU.getQuotedFormatted()
				+ ", " + paralelniStudij.getQuotedFormatted() + ")",
				new WrapperField[] { sifSmjer });
		// Only the first row is read here. The result is not checked, so with no rows sifSmjer
		// keeps whatever value it had before.
		dbcSmjer.fetchFirst();
		// The same call is repeated for the second study. That repeat overwrites the dates, cum
		// laude fields, document fields, ukOcjenaStudij and datDokumZavStudij shared with this
		// one, so everything appended before it reflects the first study.
		DbStatement.executeSelectIntoAndRelease(
						"EXECUTE PROCEDURE getSuppZavrsetakStudijaAll ("
								+ JMBAG.getQuotedFormatted() + ", "
								+ sifVU.getQuotedFormatted() + ", "
								+ sifSmjer.getQuotedFormatted() + ", "
								+ paralelniStudij.getQuotedFormatted() + ", "
								+ oznJezik.getQuotedFormatted() + ", 'I')",
						new WrapperField[] { datumPocetkaStudija,
								datumDovrsetkaStudija, nazCumLaude,
								latNazCumLaude, brojIspraveZavrsetkaStudija,
								nazivIspraveZavrsetkaStudija, OIBmentor,
								mentor, OIBmentorDrugi, mentorDrugi,
								ulogaMentorDrugi, naslov, datumObrane,
								kratOcjenaRada, kratOcjenaObrane,
								brojZapisnikaObrane, ukOcjenaStudij,
								datDokumZavStudij });
		// Croatian dates use the "ge" case, and every other language uses "no". This choice is
		// recomputed before each date, although the language never changes within the method.
		String oznPadez = (oznJezik.getString().equals("hr")) ? "ge" : "no";
		String finalDatOpis = getDugiOpisDatuma(datumPocetkaStudija,
				oznJezik.getString(), oznPadez);
		// This one field is reused for every long date text. Each value must be appended before
		// the next setValue, or the earlier element would get the wrong text.
		CharField dugiOpisDatuma = new CharField();
		dugiOpisDatuma.setValue(finalDatOpis);
		DataSourceServices.appendChildFromWrapperField(zavrsetakStudija,
				dugiOpisDatuma, "datumPocetkaStudija", xmlData);
		oznPadez = (oznJezik.getString().equals("hr")) ? "ge" : "no";
		finalDatOpis = getDugiOpisDatuma(datumDovrsetkaStudija, oznJezik
				.getString(), oznPadez);
		dugiOpisDatuma.setValue(finalDatOpis);
		DataSourceServices.appendChildFromWrapperField(zavrsetakStudija,
				dugiOpisDatuma, "datumDovrsetkaStudija", xmlData);

		// stavka "datumZavStud"
		ubaciSadrzajStavke(33, "datumZavStud", 1,
				datumDovrsetkaStudija.getQuotedFormattedForInsert(), null);
		// These elements are appended here, before any second study is read, so they always hold
		// the first study's values.
		DataSourceServices.appendChildFromWrapperField(zavrsetakStudija,
				nazCumLaude, "nazCumLaude", xmlData);
		DataSourceServices.appendChildFromWrapperField(zavrsetakStudija,
				latNazCumLaude, "latNazCumLaude", xmlData);
		DataSourceServices.appendChildFromWrapperField(zavrsetakStudija,
				brojIspraveZavrsetkaStudija, "brojIspraveZavrsetkaStudija",
				xmlData);
		// stavka "jedinstveniBrojIsprave"
		ubaciSadrzajStavke(33, "jedinstveniBrojIsprave", 1,
				brojIspraveZavrsetkaStudija.getQuotedFormattedForInsert(),
				null);

		// zavrsni radovi
		Element zavrsniRadovi = xmlData.createElement("zavrsniRadovi");
		zavrsetakStudija.appendChild(zavrsniRadovi);
		// rbrRadZaStavke counts theses and rbrMentorZaStavke counts mentors across both studies
		// together, so item numbering continues from the first study into the second and never
		// restarts. For example, one thesis with two mentors gives thesis 1 with mentors 1 and 2,
		// and the next thesis starts at 2 with mentor 3.
		Element zavrsniRad;
		// ako postoji naslov zavrsnog rada za glavni smjer studija, ide se u
		// element zavrsniRadovi
		if (naslov.getString().trim().length() != 0) {
			zavrsniRad = xmlData.createElement("zavrsniRad");
			zavrsniRadovi.appendChild(zavrsniRad);
			rbrStudij.setValue(1);
			rbrRad.setValue(1);
			// Both counters advance once per thesis. The mentor counter advances again only when a
			// second mentor exists.
			rbrRadZaStavke++;
			rbrMentorZaStavke++;
			DataSourceServices.appendAttributeFromWrapperField(zavrsniRad,
					rbrStudij, "rbrStudij");
			DataSourceServices.appendAttributeFromWrapperField(zavrsniRad,
					rbrRad, "rbrRad");
			DataSourceServices.appendChildFromWrapperField(zavrsniRad, naslov,
					"naslov", xmlData);
			// stavka "naslovZavrsniRad" za ovaj redni broj rada
			ubaciSadrzajStavke(33, "naslovZavrsniRad", rbrRadZaStavke,
					naslov.getQuotedFormattedForInsert(), null);

			DataSourceServices.appendChildFromWrapperField(zavrsniRad, mentor,
					"mentor", xmlData);
			// stavka "oibMentor" za ovaj redni broj rada i mentora
			if (!OIBmentor.isNull()) {
				ubaciSadrzajStavke(33, "oibMentor", rbrMentorZaStavke,
						OIBmentor.getQuotedFormattedForInsert(), rbrRadZaStavke);
			} else {
				// bez OIB-a mentora upisuje se "-"
				ubaciSadrzajStavke(33, "oibMentor", rbrMentorZaStavke, "'-'",
						rbrRadZaStavke);
			}
			// stavka "puniNazivMentor" za ovaj redni broj rada i mentora
			ubaciSadrzajStavke(33, "puniNazivMentor", rbrMentorZaStavke,
					mentor.getQuotedFormattedForInsert(), rbrMentorZaStavke);
			// stavka "ulogaMentor" za ovaj redni broj rada i mentora
			ubaciSadrzajStavke(33, "ulogaMentor", rbrMentorZaStavke,
					ulogaMentor.getQuotedFormattedForInsert(), rbrMentorZaStavke);

			// The mentor2 element is appended even when there is no second mentor. Only the items
			// depend on mentorDrugi being non-null.
			DataSourceServices.appendChildFromWrapperField(zavrsniRad,
					mentorDrugi, "mentor2", xmlData);
			if (!mentorDrugi.isNull()) {
				rbrMentorZaStavke++;
				// stavka "oibMentor" za ovaj redni broj rada i mentora
				if (!OIBmentorDrugi.isNull()) {
					ubaciSadrzajStavke(33, "oibMentor", rbrMentorZaStavke,
							OIBmentorDrugi.getQuotedFormattedForInsert(),
							rbrRadZaStavke);
				} else {
					// bez OIB-a mentora upisuje se "-"
					ubaciSadrzajStavke(33, "oibMentor", rbrMentorZaStavke,
							"'-'", rbrRadZaStavke);
				}
				// stavka "puniNazivMentor" za ovaj redni broj rada i mentora
				ubaciSadrzajStavke(33, "puniNazivMentor", rbrMentorZaStavke,
						mentorDrugi.getQuotedFormattedForInsert(),
						rbrMentorZaStavke);
				// stavka "ulogaMentor" za ovaj redni broj rada i mentora
				ubaciSadrzajStavke(33, "ulogaMentor", rbrMentorZaStavke,
						ulogaMentorDrugi.getQuotedFormattedForInsert(),
						rbrMentorZaStavke);
			}
			oznPadez = (oznJezik.getString().equals("hr")) ? "ge" : "no";
			// With no defence date, an empty string is written to both the XML and the item,
			// rather than leaving them out.
			if (!datumObrane.isNull()) {
				finalDatOpis = getDugiOpisDatuma(datumObrane, oznJezik
						.getString(), oznPadez);
			} else {
				finalDatOpis = "";
			}
			dugiOpisDatuma.setValue(finalDatOpis);
			DataSourceServices.appendChildFromWrapperField(zavrsniRad,
					dugiOpisDatuma, "datumObrane", xmlData);
			// stavka "datumObrane" za ovaj redni broj rada i mentora
			ubaciSadrzajStavke(33, "datumObrane", rbrRadZaStavke,
					dugiOpisDatuma.getQuotedFormattedForInsert(),
					rbrRadZaStavke);

			DataSourceServices.appendChildFromWrapperField(zavrsniRad,
					kratOcjenaRada, "kratOcjenaRada", xmlData);
			DataSourceServices.appendChildFromWrapperField(zavrsniRad,
					kratOcjenaObrane, "kratOcjenaObrane", xmlData);
			DataSourceServices.appendChildFromWrapperField(zavrsniRad,
					brojZapisnikaObrane, "brojZapisnikaObrane", xmlData);

			// dohvat i "upis" svih OSTALIH zavrsnih radova glavnog smjera
			String upit = "EXECUTE PROCEDURE getOstaliZavRadoviAll ("
					+ JMBAG.getQuotedFormatted() + ", "
					+ sifVU.getQuotedFormatted() + ", "
					+ sifSmjer.getQuotedFormatted() + ", "
					+ paralelniStudij.getQuotedFormatted() + ", "
					+ oznJezik.getQuotedFormatted() + ")";
			DbCursor dbcOstali = new DbCursor();
			// The cursor reuses the main thesis fields as outputs, so the first thesis's values
			// are overwritten. That is why the first thesis must be fully written before this loop
			// runs.
			dbcOstali.openAndRelease(upit, new WrapperField[] { OIBmentor,
					mentor, OIBmentorDrugi, mentorDrugi, ulogaMentorDrugi,
					naslov, datumObrane, kratOcjenaRada, kratOcjenaObrane,
					brojZapisnikaObrane });
			while (dbcOstali.fetchNext()) {
				// Unlike the first thesis, rows are skipped here only on a null title. An empty,
				// non-null title still produces a thesis.
				if (!naslov.isNull()) {
					// Every additional thesis gets rbrRad 2, so rbrRad tells the first thesis
					// apart from the rest but does not number them individually. rbrStudij stays
					// at the value set above.
					rbrRad.setValue(2);
					rbrRadZaStavke++;
					rbrMentorZaStavke++;
					zavrsniRad = xmlData.createElement("zavrsniRad");
					zavrsniRadovi.appendChild(zavrsniRad);
					DataSourceServices.appendAttributeFromWrapperField(
							zavrsniRad, rbrStudij, "rbrStudij");
					DataSourceServices.appendAttributeFromWrapperField(
							zavrsniRad, rbrRad, "rbrRad");
					DataSourceServices.appendChildFromWrapperField(zavrsniRad,
							naslov, "naslov", xmlData);
					// stavka "naslovZavrsniRad" za ovaj redni broj rada
					ubaciSadrzajStavke(33, "naslovZavrsniRad", rbrRadZaStavke,
							naslov.getQuotedFormattedForInsert(), null);

					DataSourceServices.appendChildFromWrapperField(zavrsniRad,
							mentor, "mentor", xmlData);
					// stavka "oibMentor" za ovaj redni broj rada i mentora
					if (!OIBmentor.isNull()) {
						ubaciSadrzajStavke(33, "oibMentor",
								rbrMentorZaStavke, OIBmentor
										.getQuotedFormattedForInsert(),
								rbrRadZaStavke);
					} else {
						// bez OIB-a mentora upisuje se "-"
						ubaciSadrzajStavke(33, "oibMentor",
								rbrMentorZaStavke, "'-'", rbrRadZaStavke);
					}

					// stavka "puniNazivMentor" za ovaj redni broj rada i
					// mentora
					ubaciSadrzajStavke(33, "puniNazivMentor",
							rbrMentorZaStavke, mentor
									.getQuotedFormattedForInsert(),
							rbrMentorZaStavke);
					// stavka "ulogaMentor" za ovaj redni broj rada i mentora
					ubaciSadrzajStavke(33, "ulogaMentor", rbrMentorZaStavke,
							ulogaMentor.getQuotedFormattedForInsert(),
							rbrMentorZaStavke);

					DataSourceServices.appendChildFromWrapperField(zavrsniRad,
							mentorDrugi, "mentor2", xmlData);

					if (!mentorDrugi.isNull()) {
						rbrMentorZaStavke++;
						// stavka "oibMentor" za ovaj redni broj rada i mentora
						if (!OIBmentorDrugi.isNull()) {
							ubaciSadrzajStavke(33, "oibMentor",
									rbrMentorZaStavke, OIBmentorDrugi
											.getQuotedFormattedForInsert(),
									rbrRadZaStavke);
						} else {
							// bez OIB-a mentora upisuje se "-"
							ubaciSadrzajStavke(33, "oibMentor",
									rbrMentorZaStavke, "'-'", rbrRadZaStavke);
						}
						// stavka "puniNazivMentor" za ovaj redni broj rada i
						// mentora
						ubaciSadrzajStavke(33, "puniNazivMentor",
								rbrMentorZaStavke, mentorDrugi
										.getQuotedFormattedForInsert(),
								rbrMentorZaStavke);
						// stavka "ulogaMentor" za ovaj redni broj rada i
						// mentora
						ubaciSadrzajStavke(33, "ulogaMentor",
								rbrMentorZaStavke, ulogaMentorDrugi
										.getQuotedFormattedForInsert(),
								rbrMentorZaStavke);
					}

					oznPadez = (oznJezik.getString().equals("hr")) ? "ge"
							: "no";
					if (!datumObrane.isNull()) {
						finalDatOpis = getDugiOpisDatuma(datumObrane,
								oznJezik.getString(), oznPadez);
					} else {
						finalDatOpis = "";
					}
					dugiOpisDatuma.setValue(finalDatOpis);
					DataSourceServices.appendChildFromWrapperField(zavrsniRad,
							dugiOpisDatuma, "datumObrane", xmlData);

					// stavka "datumObrane" za ovaj redni broj rada i mentora
					ubaciSadrzajStavke(33, "datumObrane", rbrRadZaStavke,
							dugiOpisDatuma.getQuotedFormattedForInsert(),
							rbrRadZaStavke);

					DataSourceServices.appendChildFromWrapperField(zavrsniRad,
							kratOcjenaRada, "kratOcjenaRada", xmlData);
					DataSourceServices.appendChildFromWrapperField(zavrsniRad,
							kratOcjenaObrane, "kratOcjenaObrane", xmlData);
					DataSourceServices.appendChildFromWrapperField(zavrsniRad,
							brojZapisnikaObrane, "brojZapisnikaObrane", xmlData);
				}
			}
		}
		// obraduje se najvise jos jedan smjer
		if (dbcSmjer.fetchNext()) {		
		
			// svojstva "drugog" studija, u zasebnim poljima da se ne mijesaju
			// s poljima "glavnog" studija
			CharField OIBmentor2 = new CharField();
			// These separate fields keep the second study's thesis data apart from the first
			// study's fields, which the "other theses" cursor may already have overwritten.
			CharField mentor2 = new CharField();
			CharField OIBmentorDrugi2 = new CharField();
			CharField mentorDrugi2 = new CharField();
			CharField ulogaMentorDrugi2 = new CharField();
			CharField naslov2 = new CharField();
			DateField datumObrane2 = new DateField();
			CharField kratOcjenaRada2 = new CharField();
			CharField kratOcjenaObrane2 = new CharField();
			CharField brojZapisnikaObrane2 = new CharField();
			DbStatement.executeSelectIntoAndRelease(
							"EXECUTE PROCEDURE getSuppZavrsetakStudijaAll ("
									+ JMBAG.getQuotedFormatted() + ", "
									+ sifVU.getQuotedFormatted() + ", "
									+ sifSmjer.getQuotedFormatted() + ", "
									+ paralelniStudij.getQuotedFormatted()
									+ ", " + oznJezik.getQuotedFormatted()
									+ ", 'I')", new WrapperField[] {
									datumPocetkaStudija, datumDovrsetkaStudija,
									nazCumLaude, latNazCumLaude,
									brojIspraveZavrsetkaStudija,
									nazivIspraveZavrsetkaStudija, OIBmentor2,
									mentor2, OIBmentorDrugi2, mentorDrugi2,
									ulogaMentorDrugi2, naslov2, datumObrane2,
									kratOcjenaRada2, kratOcjenaObrane2,
									brojZapisnikaObrane2, ukOcjenaStudij,
									datDokumZavStudij });

			// ako ima naslova za zavrsni rad drugog studija, gradi se xml
			// struktura za taj rad u istom elementu zavrsniRadovi
			if (naslov2.getString().trim().length() != 0) {
				zavrsniRad = xmlData.createElement("zavrsniRad");
				zavrsniRadovi.appendChild(zavrsniRad);
				// rbrStudij 2 marks theses of the second study. Their item counters continue after
				// the first study's.
				rbrStudij.setValue(2);
				rbrRad.setValue(1);
				rbrRadZaStavke++;
				rbrMentorZaStavke++;
				DataSourceServices.appendAttributeFromWrapperField(zavrsniRad,
						rbrStudij, "rbrStudij");
				DataSourceServices.appendAttributeFromWrapperField(zavrsniRad,
						rbrRad, "rbrRad");
				DataSourceServices.appendChildFromWrapperField(zavrsniRad,
						naslov2, "naslov", xmlData);

				// stavka "naslovZavrsniRad" za ovaj redni broj rada
				ubaciSadrzajStavke(33, "naslovZavrsniRad", rbrRadZaStavke,
						naslov2.getQuotedFormattedForInsert(), null);

				DataSourceServices.appendChildFromWrapperField(zavrsniRad,
						mentor2, "mentor", xmlData);
				if (!OIBmentor2.isNull()) {
					ubaciSadrzajStavke(33, "oibMentor", rbrMentorZaStavke,
							OIBmentor2.getQuotedFormattedForInsert(),
							rbrRadZaStavke);
				} else {
					// bez OIB-a mentora upisuje se "-"
					ubaciSadrzajStavke(33, "oibMentor", rbrMentorZaStavke,
							"'-'", rbrRadZaStavke);
				}
				// stavka "puniNazivMentor" za ovaj redni broj rada i mentora
				ubaciSadrzajStavke(33, "puniNazivMentor", rbrMentorZaStavke,
						mentor2.getQuotedFormattedForInsert(),
						rbrMentorZaStavke);
				// stavka "ulogaMentor" za ovaj redni broj rada i mentora
				ubaciSadrzajStavke(33, "ulogaMentor", rbrMentorZaStavke,
						ulogaMentor.getQuotedFormattedForInsert(),
						rbrMentorZaStavke);

				DataSourceServices.appendChildFromWrapperField(zavrsniRad,
						mentorDrugi2, "mentor2", xmlData);
				if (!mentorDrugi2.isNull()) {
					rbrMentorZaStavke++;
					// stavka "oibMentor" za ovaj redni broj rada i mentora
					if (!OIBmentorDrugi2.isNull()) {
						ubaciSadrzajStavke(33, "oibMentor",
								rbrMentorZaStavke, OIBmentorDrugi2
										.getQuotedFormattedForInsert(),
								rbrRadZaStavke);
					} else {
						// bez OIB-a mentora upisuje se "-"
						ubaciSadrzajStavke(33, "oibMentor", rbrMentorZaStavke,
								"'-'", rbrRadZaStavke);
					}
					// stavka "puniNazivMentor" za ovaj redni broj rada i
					// mentora
					ubaciSadrzajStavke(33, "puniNazivMentor",
							rbrMentorZaStavke, mentorDrugi2
									.getQuotedFormattedForInsert(),
							rbrMentorZaStavke);
					// stavka "ulogaMentor" za ovaj redni broj rada i mentora
					ubaciSadrzajStavke(33, "ulogaMentor", rbrMentorZaStavke,
							ulogaMentorDrugi2.getQuotedFormattedForInsert(),
							rbrMentorZaStavke);
				}

				oznPadez = (oznJezik.getString().equals("hr")) ? "ge" : "no";
				if (!datumObrane2.isNull()) {
					finalDatOpis = getDugiOpisDatuma(datumObrane2, oznJezik
							.getString(), oznPadez);
				} else {
					finalDatOpis = "";
				}
				dugiOpisDatuma.setValue(finalDatOpis);
				DataSourceServices.appendChildFromWrapperField(zavrsniRad,
						dugiOpisDatuma, "datumObrane", xmlData);

				// stavka "datumObrane" za ovaj redni broj rada i mentora
				ubaciSadrzajStavke(33, "datumObrane", rbrRadZaStavke,
						dugiOpisDatuma.getQuotedFormattedForInsert(),
						rbrRadZaStavke);

				DataSourceServices.appendChildFromWrapperField(zavrsniRad,
						kratOcjenaRada2, "kratOcjenaRada", xmlData);
				DataSourceServices.appendChildFromWrapperField(zavrsniRad,
						kratOcjenaObrane2, "kratOcjenaObrane", xmlData);
				DataSourceServices.appendChildFromWrapperField(zavrsniRad,
						brojZapisnikaObrane2, "brojZapisnikaObrane", xmlData);

				// dohvat i "upis" -ostalih- zavrsnih radova "drugog" smjera
				String upit = "EXECUTE PROCEDURE getOstaliZavRadoviAll ("
						+ JMBAG.getQuotedFormatted() + ", "
						+ sifVU.getQuotedFormatted() + ", "
						+ sifSmjer.getQuotedFormatted() + ", "
						+ paralelniStudij.getQuotedFormatted() + ", "
						+ oznJezik.getQuotedFormatted() + ")";
				DbCursor dbcOstali = new DbCursor();
				dbcOstali.openAndRelease(upit, new WrapperField[] { OIBmentor2,
						mentor2, OIBmentorDrugi2, mentorDrugi2,
						ulogaMentorDrugi2, naslov2, datumObrane2,
						kratOcjenaRada2, kratOcjenaObrane2, brojZapisnikaObrane2 });
				while (dbcOstali.fetchNext()) {
					if (!naslov2.isNull()) {
						// As with the first study, every additional thesis is marked rbrRad 2 and
						// rbrStudij stays 2.
						rbrRad.setValue(2);
						rbrRadZaStavke++;
						rbrMentorZaStavke++;
						zavrsniRad = xmlData.createElement("zavrsniRad");
						zavrsniRadovi.appendChild(zavrsniRad);
						DataSourceServices.appendAttributeFromWrapperField(
								zavrsniRad, rbrStudij, "rbrStudij");
						DataSourceServices.appendAttributeFromWrapperField(
								zavrsniRad, rbrRad, "rbrRad");
						DataSourceServices.appendChildFromWrapperField(zavrsniRad,
								naslov2, "naslov", xmlData);
						// stavka "naslovZavrsniRad" za ovaj redni broj rada
						ubaciSadrzajStavke(33, "naslovZavrsniRad",
								rbrRadZaStavke, naslov2
										.getQuotedFormattedForInsert(), null);

						DataSourceServices.appendChildFromWrapperField(zavrsniRad,
								mentor2, "mentor", xmlData);
						if (!OIBmentor2.isNull()) {
							ubaciSadrzajStavke(33, "oibMentor",
									rbrMentorZaStavke, OIBmentor2
											.getQuotedFormattedForInsert(),
									rbrRadZaStavke);
						} else {
							// bez OIB-a mentora upisuje se "-"
							ubaciSadrzajStavke(33, "oibMentor",
									rbrMentorZaStavke, "'-'", rbrRadZaStavke);
						}

						// stavka "puniNazivMentor" za ovaj redni broj rada i
						// mentora
						ubaciSadrzajStavke(33, "puniNazivMentor",
								rbrMentorZaStavke, mentor2
										.getQuotedFormattedForInsert(),
								rbrMentorZaStavke);
						// stavka "ulogaMentor" za ovaj redni broj rada i
						// mentora
						ubaciSadrzajStavke(33, "ulogaMentor", rbrMentorZaStavke,
								ulogaMentor.getQuotedFormattedForInsert(),
								rbrMentorZaStavke);

						DataSourceServices.appendChildFromWrapperField(zavrsniRad,
								mentorDrugi2, "mentor2", xmlData);
						if (!mentorDrugi2.isNull()) {
							rbrMentorZaStavke++;
							// stavka "oibMentor" za ovaj redni broj rada i
							// mentora
							if (!OIBmentorDrugi2.isNull()) {
								ubaciSadrzajStavke(33, "oibMentor",
										rbrMentorZaStavke, OIBmentorDrugi2
												.getQuotedFormattedForInsert(),
										rbrRadZaStavke);
							} else {
								// bez OIB-a mentora upisuje se "-"
								ubaciSadrzajStavke(33, "oibMentor",
										rbrMentorZaStavke, "'-'",
										rbrRadZaStavke);
							}
							// stavka "puniNazivMentor" za ovaj redni broj rada
							// i mentora
							ubaciSadrzajStavke(33, "puniNazivMentor",
									rbrMentorZaStavke, mentorDrugi2
											.getQuotedFormattedForInsert(),
									rbrMentorZaStavke);
							// stavka "ulogaMentor" za ovaj redni broj rada i
							// mentora
							ubaciSadrzajStavke(33, "ulogaMentor",
									rbrMentorZaStavke, ulogaMentorDrugi2
											.getQuotedFormattedForInsert(),
									rbrMentorZaStavke);
						}

						oznPadez = (oznJezik.getString().equals("hr")) ? "ge"
								: "no";
						if (!datumObrane2.isNull()) {
							finalDatOpis = getDugiOpisDatuma(datumObrane2,
									oznJezik.getString(), oznPadez);
						} else {
							finalDatOpis = "";
						}
						dugiOpisDatuma.setValue(finalDatOpis);
						DataSourceServices.appendChildFromWrapperField(zavrsniRad,
								dugiOpisDatuma, "datumObrane", xmlData);

						// stavka "datumObrane" za ovaj redni broj rada i mentora
						ubaciSadrzajStavke(33, "datumObrane", rbrRadZaStavke,
								dugiOpisDatuma.getQuotedFormattedForInsert(),
								rbrRadZaStavke);

						DataSourceServices.appendChildFromWrapperField(zavrsniRad,
								kratOcjenaRada2, "kratOcjenaRada", xmlData);
						DataSourceServices.appendChildFromWrapperField(zavrsniRad,
								kratOcjenaObrane2, "kratOcjenaObrane", xmlData);
						DataSourceServices.appendChildFromWrapperField(zavrsniRad,
								brojZapisnikaObrane2, "brojZapisnikaObrane",
								xmlData);
					}
				}
			}
		}
	
		// ukupna ocjena studija
		DataSourceServices.appendChildFromWrapperField(zavrsetakStudija,
				ukOcjenaStudij, "ukOcjenaStudij", xmlData);

		return zavrsetakStudija;
	}

}
