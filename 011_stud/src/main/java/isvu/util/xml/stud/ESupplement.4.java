package isvu.util.xml.stud;

import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;
import isvu.db.wrapper.stud.PrijepisDodEctsBodovaWrapper;
import isvu.db.wrapper.stud.PrijepisOcjenaSupplementWrapper;
import isvu.util.DataSourceServices;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ESupplement {

	/** JMBAG studenta (obavezan) */
	private CharField JMBAG;

	/** Šifra VU (obavezno) */
	private IntegerField sifVU;

	/** Oznaka jezika ispisa */
	private CharField oznJezik;

	/** Paralelni studij */
	private CharField paralelniStudij;

	/** XML element korijenskog čvora hijerarhije XML elemenata s neprikazanim vrijednostima kodova u normaliziranoj verziji baze podataka */
	private Document xmlError = null;

	/** XML element korijenskog čvora hijerarhije XML elemenata podacima deklaracije */
	private Document xmlData = null;
	
	/** HashMap s podacima o neprikazanim vrijednostima kodova u normaliziranoj verziji baze podataka */
	private Map notDescribedValuesHashMap;
	
	/** HashMap s podacima o tablicama */
	private Map tablesHashMap;

	/** HashMap s podacima o kolonama */
	private Map columnsHashMap;

	/** HashMap s podacima o padežima */
	private Map padezHashMap;

	/**
	 * Prijepis ocjena iz Supplementa,
	 * nazivi predmeta, ispita i
	 * ocjena koji se ne ulaze u stjecanja naziva
	 * 
	 * @return	rezultantni XML objekt
	 */	
	private Element getPrijepisOcjenaNeUlazeUStjecanjeNazivaElement() throws SQLException, CustomException {
		// inicijalizacije
		PrijepisOcjenaSupplementWrapper rw = new PrijepisOcjenaSupplementWrapper();
		// English output uses day/month/two-digit year. Every other language uses the dotted
		// d.M.yyyy. form.
		if (this.oznJezik.getString().equals("en")) {
			rw.datumIspit.setFormat("dd/MM/yy");
		} else {
			rw.datumIspit.setFormat("d.M.yyyy.");
		}
		IntegerField satiUkupno = new IntegerField();
		satiUkupno.setFormat("###0");

		SmallintField rbrOrgJedIzv 		= new SmallintField();		// rednib broj izvršne org. jedinice
		CharField komentarPred 		= new CharField();		// komentar predmeta
		
		// <prijepisOcjenaNeUlazeUStjecanjeNaziva>
		DbCursor dbc = new DbCursor();
		// The last argument 'N' asks the procedure only for grades that do not count toward the
		// degree title.
		dbc.openAndRelease(
			// izvođenje prijepisa ocjena iz Supplementa
			"EXECUTE PROCEDURE prijepisOcjenaSupp("
				// JMBAG studenta (obavezan)
				+ JMBAG.getQuotedFormatted()
				+ ","
				// šifra VU (obavezno)
				+ this.sifVU.getQuotedFormatted()
				+ ","
				// paralelni studij (obavezan)
				+ this.paralelniStudij.getQuotedFormatted()
				+ ","
				// da li ulazi u stjecanje naziva (obavezno)
				+ "'N'"
				+ " )",

			// WrapperFields
			new WrapperField[] {
				rw.sifPred,		// šifra predmeta
				rw.nazPred,		// naziv predmeta
				rw.kratPred,	// kratica naziva predmeta
				rw.satiUkupno1,	// ukupno sati - prvi
				rw.satiUkupno2,	// ukupno sati - drugi
				rw.ectsBod,		// broj ECTS bodova
				rw.datumIspit,	// datum polaganja ispita
				rw.kratOcjena,	// kratica naziva ocjene
				rw.nazOcjena,	// naziv ocjene
				rw.ulaziProsjek,	// ulazi li u prosjek
				rw.polazeSe,	// polazi se
				rw.sifOrgJedIzv,	// šifra org. jedinice izvođenja
				rw.rbrElUstNastSlusa	// rbr. el. ustroja nastave u kojem je slušao predmet
			}
		);
		Element prijepisOcjena = xmlData.createElement("prijepisOcjenaNeUlazeUStjecanjeNaziva");
		// The ordinal restarts at 1 for each call and counts only the fetched rows.
		int rbrOcjena = 0;
		while(dbc.fetchNext()) {
			// <ocjena>
			Element ocjena = xmlData.createElement("ocjena");
			prijepisOcjena.appendChild(ocjena);

			// <rbrOcjena>
			rbrOcjena = rbrOcjena + 1;
			Integer rbrOcjenaInteger = new Integer(rbrOcjena);
			Element rbrOcjenaElement = xmlData.createElement("rbrOcjena");
			rbrOcjenaElement.appendChild( 
				xmlData.createTextNode( 
					rbrOcjenaInteger.toString()
				) 
			);
			ocjena.appendChild(rbrOcjenaElement);

			// <sifPred> - izvezi
			DataSourceServices.appendChildFromWrapperField(ocjena, rw.sifPred, xmlData);

			
			// <satiUkupno> - zbrajanje sati - prvi i drugi zbrajamo u jedno polje
			satiUkupno.setValue(rw.satiUkupno1.getIntValue() + rw.satiUkupno2.getIntValue());
			
			// - ako je 0 onda stavi da se zamijeni sa -
			if(!satiUkupno.isNull() && (satiUkupno.getIntValue() == 0)) {
				
				// <satiUkupno>
				Element satiUkupnoElement = xmlData.createElement("satiUkupno");
				satiUkupnoElement.appendChild( 
					xmlData.createTextNode( 
						"-"
					) 
				);
				ocjena.appendChild(satiUkupnoElement);
				
				// <satiUkupnoNula> - izvoz
				DataSourceServices.appendChildFromWrapperField(ocjena,
					satiUkupno,
					"satiUkupnoNula", xmlData
				);				

			}
			else {
				
				// <satiUkupno> - izvoz
				DataSourceServices.appendChildFromWrapperField(ocjena,
					satiUkupno,
					"satiUkupno", xmlData
				);
				
			}
				
			// <opterecenjaPredPoVrstamaNastave> - izvezi
			Element opterecenjaPredPoVrstamaNastaveElement =
				getOpterecenjaPredPoVrstamaNastaveElement(rw.sifPred);
			ocjena.appendChild(opterecenjaPredPoVrstamaNastaveElement);

			// <ectsBod> - izvezi
			DataSourceServices.appendChildFromWrapperField(ocjena, rw.ectsBod, xmlData);

			// <datumIspit> - izvezi
			DataSourceServices.appendChildFromWrapperField(ocjena, rw.datumIspit, xmlData);

			// <kratOcjena>
			if (rw.kratOcjena.getString().trim().length() == 0|| rw.kratOcjena.getString().trim().equals("P")) {
				rw.kratOcjena.setString("+");
			}
			else if(rw.polazeSe.getString().equals("N")) {
				rw.kratOcjena.setString("+");
			}
			DataSourceServices.appendChildFromWrapperField(ocjena, rw.kratOcjena, xmlData);

			// <nazPred> - izvezi
			DataSourceServices.appendChildFromWrapperField(ocjena, rw.nazPred, xmlData);

			// ako nažPred = null, odnosno, nije opisano, za tablicu pred
			if (rw.nazPred.isNull()) {
				// popunjavanje podataka za popis neopisanih vrijednosti
				String[] keyColumnValues = new String[1];
				keyColumnValues[0] = rw.sifPred.getFormatted();
				DataSourceServices.NotDescribedValue notDescribedValue =
					new DataSourceServices.NotDescribedValue(
						"pred",
						"nazPred",
						"nazPred",
						"no",
						new String[] { "sifPred" },
						keyColumnValues
					);

				// ubaciti element
				DataSourceServices.appendNotDescribedValueElement(
					this.tablesHashMap,
					this.columnsHashMap,
					this.padezHashMap,
					xmlError,
					notDescribedValue,
					this.notDescribedValuesHashMap
				);
			} // if (rw.nazPred.isNull())

			// <kratPred>
			DataSourceServices.appendChildFromWrapperField(ocjena, rw.kratPred, "kratPred", xmlData);
			
			// <semestarSlusanjaPred>
			DataSourceServices.appendChildFromWrapperField(ocjena,
				rw.rbrElUstNastSlusa, "semestarSlusanjaPred", xmlData
			);
			
			//dohvat komentara na predmetu + sifra org jedinice izvodenja
			DbCursor dbc2 = new DbCursor();
			
			// Only courses whose executing unit differs from sifVU get a second procedure call for
			// the comment and the unit ordinal. Courses taught at sifVU itself skip the database
			// round trip.
			if (!(rw.sifOrgJedIzv.getInteger().equals(this.sifVU.getInteger()))) { 
				dbc2.openAndRelease(
					// pozivanje procedure izvanMatVUSupplement
					"EXECUTE PROCEDURE izvanMatVUSupplement("
					+ this.JMBAG.getQuotedFormatted()
					+ ","
					+ this.sifVU.getQuotedFormatted()
					+ ","
					+ this.paralelniStudij.getQuotedFormatted()
					+ ","
					+ rw.sifPred.getQuotedFormatted()
					+ ","
					+ this.oznJezik.getQuotedFormatted()
					+ ")",
					new WrapperField[] { rbrOrgJedIzv, komentarPred }
				);
				// Only the first row of izvanMatVUSupplement is read. komentarPred and
				// rbrOrgJedIzv are shared across iterations, so if no row is fetched they may keep
				// the previous course's values.
				dbc2.fetchFirst();
				//izvoz komentara
				if (!(komentarPred.getFormatted().equals(""))) {
					DataSourceServices.appendChildFromWrapperField(ocjena, komentarPred, "komentarPred", xmlData);
				}
				//izvoz sifre org. jedinice izvodenja
				DataSourceServices.appendChildFromWrapperField(ocjena, rbrOrgJedIzv, "rbrOrgJedIzv", xmlData);
			}
			else {
				//ako je predmet izveden na samom VU, onda je sifra org jedinice izvodenja 0
				Element rbrOrgJedIzvElement = xmlData.createElement("rbrOrgJedIzv");
				// A course taught at sifVU itself always exports rbrOrgJedIzv as 0, which keeps
				// that element present on every ocjena.
				Integer rbrOrgJedIzvInteger = new Integer(0);
				rbrOrgJedIzvElement.appendChild( 
					xmlData.createTextNode(
						rbrOrgJedIzvInteger.toString()
					) 
				);
				ocjena.appendChild(rbrOrgJedIzvElement);
			}

		} // while(dbc.fetchNext())

		return prijepisOcjena;
	}

	/**
	 * Učitavanje prijepisa dodatnih ECTS bodova
	 * 
	 * @return	rezultantni XML objekt
	 */	
	private Element getPrijepisDodEctsBodovaElement() throws SQLException, CustomException {
		
		// inicijalizacije
		PrijepisDodEctsBodovaWrapper rw = new PrijepisDodEctsBodovaWrapper();
		SmallintField rbrOrgJedIzv 		= new SmallintField();		// rednib broj izvršne org. jedinice
		CharField komentarPred 		= new CharField();		// komentar predmeta
		SmallintField sifPred 		= new SmallintField();		// šifra predmeta izvan matičnog VU-a
		Integer rbrBod 				= new Integer(0);		// redni broj boda
		
		// <prijepisDodEctsBodova>
		DbCursor dbc = new DbCursor();
		dbc.openAndRelease(
			// izvođenje prijepisa dodatnih ECTS bodova
			"EXECUTE PROCEDURE prijepisDodECTSBodova("
				// JMBAG studenta (obavezan)
				+ JMBAG.getQuotedFormatted()
				+ ","
				// šifra VU (obavezno)
				+ this.sifVU.getQuotedFormatted()
				+ ","
				// paralelni studij (obavezan)
				+ this.paralelniStudij.getQuotedFormatted()
				+ ")",

			// WrapperFields
			new WrapperField[] {
				rw.rbrEcts,		// redni broj dodatnog ECTS kredita
				rw.naziv,	// naziv dodatnog ECTS kredita
				rw.ectsBod,		// broj ECTS bodova
				rw.kratOcjena,	// kratica naziva ocjene
				rw.nazOcjena,	// naziv ocjene
				rw.ulaziProsjek	// ulazi li u prosjek
			}
		);
		Element prijepisDodEctsBodova = xmlData.createElement("prijepisDodEctsBodova");
		while(dbc.fetchNext()) {

			// <dodBod>
			Element dodBod = xmlData.createElement("dodBod");
			prijepisDodEctsBodova.appendChild(dodBod);

			// <rbrEcts> - izvezi
			DataSourceServices.appendChildFromWrapperField(dodBod, rw.rbrEcts, xmlData);
			
			// <ectsBod> - izvezi
			DataSourceServices.appendChildFromWrapperField(dodBod, rw.ectsBod, xmlData);

			// <naziv> - izvezi
			DataSourceServices.appendChildFromWrapperField(dodBod, rw.naziv, xmlData);

			// <kratOcjena>
			DataSourceServices.appendChildFromWrapperField(dodBod, rw.kratOcjena, xmlData);
		} 

		
		// prijepis izvannastavnih aktivnosti (prijepisIzvanNastAktivSupp)
		dbc.openAndRelease(
			// izvođenje prijepisa izvan nastave iz Suplementa
			"EXECUTE PROCEDURE prijepisIzvanNastAktivSupp("
				// JMBAG studenta (obavezan)
				+ JMBAG.getQuotedFormatted()
				+ ","
				// šifra VU (obavezno)
				+ this.sifVU.getQuotedFormatted()
				+ ","
				// paralelni studij (obavezan)
				+ this.paralelniStudij.getQuotedFormatted()
				+ ","
				// oznaka jezika ispisa šifre
				+ this.oznJezik.getQuotedFormatted()
				+ ")",

			// WrapperFields
			new WrapperField[] {
				rw.rbrEcts, //rbrEcts (zbog kompatibilnosti)
				sifPred, // dobavlja sifru predmeta, ali se ne izvozi
				rw.naziv, 
				rw.ectsBod,
				rw.kratOcjena, 
				rw.nazOcjena, 
				rw.ulaziProsjek,
				rbrOrgJedIzv, //redni broj org jedinice u kojoj je predmet izveden
				komentarPred //komentar predmeta
			}
		);
		
		// Seeds the extra-activity numbering from rbrEcts as it stood after the first loop, so
		// these rows continue after the last additional ECTS row. Example: if the first procedure
		// ended at 3, the activity rows become 4, 5, 6. If the first procedure returned no rows,
		// this is whatever rbrEcts held before the fetches.
		rbrBod = rw.rbrEcts.getInteger(); //uzmi zadnji
		// A negative starting value is clamped to 0, so numbering then begins at 1.
		if(rbrBod.intValue() < 0) {
			rbrBod = 0;
		}
		while(dbc.fetchNext()) {
			
			// <dodBod>
			Element dodBod = xmlData.createElement("dodBod");
			prijepisDodEctsBodova.appendChild(dodBod);

			// <rbrEcts> - izvezi
			rbrBod = rbrBod + 1;
			Element rbrEctsElement = xmlData.createElement("rbrEcts");
			rbrEctsElement.appendChild( 
				xmlData.createTextNode(
					rbrBod.toString()
				) 
			);
			dodBod.appendChild(rbrEctsElement);
			
			// <ectsBod> - izvezi
			DataSourceServices.appendChildFromWrapperField(dodBod, rw.ectsBod, xmlData);
			
			// <naziv> - izvezi
			DataSourceServices.appendChildFromWrapperField(dodBod, rw.naziv, xmlData);
			
			// <kratOcjena>
			DataSourceServices.appendChildFromWrapperField(dodBod, rw.kratOcjena, xmlData);
			
			//komentar
			if (!(komentarPred.getFormatted().equals(""))) {
				DataSourceServices.appendChildFromWrapperField(dodBod, komentarPred, "komentarPred", xmlData);
			}
			
			//izvoz sifre org. jedinice izvodenja
			DataSourceServices.appendChildFromWrapperField(dodBod, rbrOrgJedIzv, "rbrOrgJedIzv", xmlData);
		}

		return prijepisDodEctsBodova;
	}

	/**
	 * Informacije o boravcima u inozemstvu
	 * 
	 * @return	rezultantni XML objekt
	 */
	private Element getBoravci() throws SQLException, CustomException {
		// inicijalizacije
		IntegerField sifOrgJedIzv 			= new IntegerField();	// šifra org. jedinice izvođenja
		SmallintField rbrOrgJedIzv 			= new SmallintField();	// rbr. org. jedinice izvođenja
		DateField datumOd		  			= new DateField();	// datum od
		DateField datumDo		  			= new DateField();	// datum do
		SmallintField akGodinaBoravak		= new SmallintField(); //akademska godina boravka
		CharField oznElUstNastBoravak		= new CharField(); //oznaka perioda ustroja nastave
		SmallintField rbrElUstNastBoravak	= new SmallintField(); //redni broj perioda ustroja nastave
		CharField izvanSemestra 			= new CharField(); //izvan semestra
		SmallintField sifProgramLL 			= new SmallintField();	// šifra programa cjeloživotnog obrazovanja
		CharField nazOrgJedIzv 				= new CharField();	// naziv org. jedinice izvođenja
		CharField nazMjesto			 		= new CharField();	// naziv mjesta
		CharField nazDrzava			 		= new CharField();	// naziv države
		CharField nazProgramLL 				= new CharField();	// naziv programa cjeloživotnog obrazovanja		

		//formatiranje datuma
		if (this.oznJezik.getString().equals("en")) {
			datumOd.setFormat("dd/MM/yy");
			datumDo.setFormat("dd/MM/yy");
		}	
		
		// <boravci>
		Element boravci = xmlData.createElement("boravci");
		
		// <boravak>
		// - dobavljanje podataka
		DbCursor dbc2 = new DbCursor(); 
		// Reads boravakTemp, which the procedure itself never fills, so this table must already be
		// populated in the session before the call.
		dbc2.openAndRelease( 
			"SELECT rbrOrgJedIzv " + 
			"    , sifOrgJedIzv " + 
			"    , nazOrgJedIzv " + 
			"    , nazMjesto " + 
			"    , nazDrzava " + 
			"    , sifProgramLL " + 
			"    , nazProgramLL " + 
			" FROM boravakTemp WHERE 1=1", 
			new WrapperField[] { 
				rbrOrgJedIzv, 		// rbr. org. jedinice izvođenja
				sifOrgJedIzv, 		// šifra org. jedinice izvođenja
				nazOrgJedIzv, 		// naziv org. jedinice izvođenja
				nazMjesto,	  		// naziv mjesta
				nazDrzava,	  		// naziv države
				sifProgramLL, 		// šifra programa cjeloživotnog obrazovanja
				nazProgramLL  		// naziv programa cjeloživotnog obrazovanja
			} 
		); 	
		while (dbc2.fetchNext()) {
			Element boravak = xmlData.createElement("boravak");
			boravci.appendChild(boravak);

			// <rbrOrgJedIzv>
			DataSourceServices.appendChildFromWrapperField(boravak,																  				rbrOrgJedIzv,
				"rbrOrgJedIzv", xmlData
			);
						
			// <nazOrgJedIzv>
			DataSourceServices.appendChildFromWrapperField(boravak,																  				nazOrgJedIzv,
				"nazOrgJedIzv", xmlData
			);

			// <nazMjesto>
			DataSourceServices.appendChildFromWrapperField(boravak,																  				nazMjesto,
				"nazMjesto", xmlData
			);

			// <nazDrzava>
			DataSourceServices.appendChildFromWrapperField(boravak,															    				nazDrzava,
				"nazDrzava", xmlData
			);	
			
			// <nazProgramLL>
			DataSourceServices.appendChildFromWrapperField(boravak,			                                    				nazProgramLL,
					"nazProgramLL", xmlData
			);	
		
			// <periodi>
			// - dobavljanje podataka
			DbCursor dbc3 = new DbCursor(); 
			// Periods are matched to their stay by rbrOrgJedIzv. A stay with no periods still gets
			// an empty periodi element.
			dbc3.openAndRelease( 
				"SELECT akGodina " + 
				"    , oznElUstNast " + 
				"    , rbrElUstNast " + 
				"    , izvanSemestra " + 
				"    , datumOd " + 
				"    , datumDo " + 
				" FROM periodTemp WHERE rbrOrgJedIzv = " + rbrOrgJedIzv.getFormatted(), 
				new WrapperField[] { 
					akGodinaBoravak, 		// akademska godina boravka
					oznElUstNastBoravak, 		// oznaka perioda ustroja nastave
					rbrElUstNastBoravak, 		// redni broj perioda ustroja nastave
					izvanSemestra, 		// izvan semestra
					datumOd,	  		// datum od
					datumDo	  		// datum do
				} 
			); 	
			Element periodi = xmlData.createElement("periodi");
			boravak.appendChild(periodi);
			while (dbc3.fetchNext()) {
				// <period>
				Element period = xmlData.createElement("period");
				periodi.appendChild(period);

				// <akGodina> 
				DataSourceServices.appendChildFromWrapperField(period,									  				akGodinaBoravak,
					"akGodina", xmlData
				);

				// <oznElUstNast>
				DataSourceServices.appendChildFromWrapperField(period,									    				oznElUstNastBoravak,
					"oznElUstNast", xmlData
				);								
					
				// <rbrElUstNast>
				DataSourceServices.appendChildFromWrapperField(period,									  				rbrElUstNastBoravak,
					"rbrElUstNast", xmlData
				);

				// <izvanSemestra>
				DataSourceServices.appendChildFromWrapperField(period,									  				izvanSemestra,
					"izvanSemestra", xmlData
				);

				// <datumOd>
				DataSourceServices.appendChildFromWrapperField(period,									  				datumOd,
					"datumOd", xmlData
				);		
					
				// <datumDo>
				DataSourceServices.appendChildFromWrapperField(period,								    				datumDo,
					"datumDo", xmlData
				);						
					
			}
		}		
		return boravci;
	}

	
	/** 
	 * Ishodi učenja studijskih programa u postojećoj verziji
	 *
	 * @param datZavrsetakStudij datum završetka studija
	 * 
	 * @return rezultantni XML objekt
	 */
	private Element getIshodiUcenjaStudProg(DateField datZavrsetakStudij) throws SQLException, CustomException { 
		
		Element ishodiUcenjaElement = xmlData.createElement("ishodiUcenja");
		IntegerField rbr = new IntegerField(); // redni broj ishoda učenja
		CharField opisIU = new CharField(); // opis ishoda učenja 
		
		ArrayList<Integer> sifUpisnikList = new ArrayList<Integer>();
		ArrayList<String> opisIshodUcenjaList = new ArrayList<String>();
		
		// učitavanje zadnjih smjerova studenta na studiju VU
		SmallintField sifSmjerZavrsetak = new SmallintField();	
		sifSmjerZavrsetak.setNull();
		DbCursor dbcSmjerZavrsetak = new DbCursor();
		dbcSmjerZavrsetak.openAndRelease(
			"EXECUTE PROCEDURE zadnjiSmjeroviStudStudijVU ("
				+ this.JMBAG.getQuotedFormatted() 
				+ ", "
				+ this.sifVU.getQuotedFormatted()
				+ ", "
				+ this.paralelniStudij.getQuotedFormatted()
				+ ")",
			new WrapperField[] {
				sifSmjerZavrsetak
			}
		);
		// Only one do/while runs per smjer. If the procedure returns no rows, the body still runs
		// once with sifSmjerZavrsetak left null.
		dbcSmjerZavrsetak.fetchFirst();

		// za svaki smjer dohvati šifru studijskog programa u Upisniku
		do {
			SmallintField akGodinaOdUpisnik = new SmallintField();
			akGodinaOdUpisnik.setNull();
			IntegerField sifStudProgUpisnik = new IntegerField();
			sifStudProgUpisnik.setNull();
			// dohvati šifru studijskog programa u Upisniku u zadanoj ak. god. i smjeru
			DbCursor dbcStudProgUpisnik = new DbCursor();
			dbcStudProgUpisnik.openAndRelease("EXECUTE PROCEDURE getStudProgUpisnikZaSmjerUAkGod ("
					+ this.sifVU.getQuotedFormatted()
					+ ", "
					+ sifSmjerZavrsetak.getQuotedFormattedForInsert()
					+ ", "
					+ "getAktAkGodina ("
					+ datZavrsetakStudij.getQuotedFormattedForInsert()
					+ ")"
					+ ")",
				new WrapperField[] {
					sifStudProgUpisnik,
					akGodinaOdUpisnik
				}
			);
			dbcStudProgUpisnik.fetchFirst();
			// Može biti više smjerova u studentovoj strukturi studija pa ih ima i više iz Upisnika.
			if (sifStudProgUpisnik.isNull()) {
				throw new CustomException("<html>Za element strukture studija sa šifrom <b>"+ sifSmjerZavrsetak.getFormatted()
					+ "</b><br>nije evidentirana / ne može se odrediti <br>šifra iz Upisnika studijskih programa!</html>");
			}
			// The duplicate check means a programme shared by several smjerovi is queried only
			// once.
			do {
				// dodaj samo one šifre koje nisu već u listi
				if (!sifUpisnikList.contains(sifStudProgUpisnik.getInteger())) {
					sifUpisnikList.add(sifStudProgUpisnik.getInteger());
				}
			} while (dbcStudProgUpisnik.fetchNext());
		} while (dbcSmjerZavrsetak.fetchNext());
		
		// Sada imamo sve šifre studijskih programa upisnika koji su povezani sa smjerovima
		// na studentovoj strukturi studija u zadanoj ak. god.
		for (int i=0; i<sifUpisnikList.size(); i++) {
			// učitaj propisane podatke o obrazovnim ishodima 
			CharField opisIshodUcenja = new CharField();
			opisIshodUcenja.setNull();
			CharField labela = new CharField();
			labela.setNull();
			DbCursor dbcIshodUcenja = new DbCursor();
			dbcIshodUcenja.openAndRelease(
				"EXECUTE PROCEDURE getStudProgUpisnikIshodUcenjaAkGodVU ("
					+ this.sifVU.getQuotedFormatted()
					+ ", "
					+ sifUpisnikList.get(i).toString()
					+ ", "
					+ "getAktAkGodina ("
					+ datZavrsetakStudij.getQuotedFormattedForInsert()
					+ ")"
					+ ", "
					+ this.oznJezik.getQuotedFormattedForInsert()
					+ ")",
				new WrapperField[] {
					opisIshodUcenja,	/* opis ishoda na zadanom jeziku */
					labela   	/* labela ishoda */
				}
			);

			// A programme with no learning outcomes for that academic year aborts the export
			// rather than producing an empty list.
			if (dbcIshodUcenja.getRowCount()==0) {
				throw new CustomException("<html>Za studijski program sa šifrom iz Upisnika <b>" + sifUpisnikList.get(i).toString()
						+ "</b><br>i akademsku godinu datuma završetka studentovog studija (<b>" + datZavrsetakStudij.getFormatted()
						+ "</b>)<br>nisu evidentirani ishodi učenja studijskog programa u akademskoj godini!</html>");
			}

			while (dbcIshodUcenja.fetchNext()) {
				// Every outcome must have a description in the output language. A null description
				// aborts the export and names the outcome's label.
				if (opisIshodUcenja.isNull()) {
					throw new CustomException("<html>Za ishod učenja s labelom <b>" + labela.getString()
						+ "</b> <br>nedostaje opis na jeziku <b>" + oznJezik.getFormatted()
						+ "</b>!</html>");
				}
				// dodaj samo one ishode koji nisu već u listi
				if (!opisIshodUcenjaList.contains(opisIshodUcenja.getString())) {
					opisIshodUcenjaList.add(opisIshodUcenja.getString());
				}
			}
		}

		// Sada imamo uzdržane sve ishode učenja iz svih studijskih programa upisnika.
		// Punimo XML strukturu iz liste.
		for (int i=0; i<opisIshodUcenjaList.size(); i++) {
			
			// - pripremi sadržaj
			rbr.setValue(i+1);
			opisIU.setValue(opisIshodUcenjaList.get(i));
	
			// - kreiraj XML element
			Element ishodUcenjaElement = xmlData.createElement("ishodUcenja");
			ishodiUcenjaElement.appendChild(ishodUcenjaElement);
	
			// - <rbrIshodUcenja>
			DataSourceServices.appendChildFromWrapperField(
				ishodUcenjaElement,
				rbr,
				"rbrIshodUcenja", xmlData
			);
			
			// - <opisIshodUcenja>
			DataSourceServices.appendChildFromWrapperField(
				ishodUcenjaElement,
				opisIU,
				"opisIshodUcenja", xmlData
			);
	
			// ubacivanje sadržaja stavke
			ubaciSadrzajStavke(
				33,
				"nazIshodUcenjaStudProg",
				rbr.getIntValue(),
				opisIU.getQuotedFormattedForInsert(),
				null
			);
		}
		return ishodiUcenjaElement;
	}
}
