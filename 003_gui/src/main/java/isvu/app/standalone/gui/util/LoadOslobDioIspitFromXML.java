/*
 * Imports exemption records for parts of exams from a user-chosen XML file into the database. load
 * picks and parses the file into the static inDoc, then hands loadXmlIntoDB to a LongJobThread.
 * That method checks the document's DTD system ID against a database property and calls
 * obradiZapis for each oslobDioIspit element; obradiZapis fills the shared OslobDioIspit2Wrapper,
 * resolves the grade code and inserts the row in its own transaction. All state is static and
 * shared between the caller and the job: zavrsenaTransakcija marks an open transaction, and
 * cException and sException carry errors back to load, which rethrows them.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.BasicFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.app.standalone.TransactionManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.ispit.OslobDioIspit2Wrapper;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

/**
 * Klasa koja omogućuje učitavanje zapisa o oslobođenjima od ispita u bazu podataka iz XML datoteke.
 */
public class LoadOslobDioIspitFromXML extends LoadXMLData {


	/**
	 * These status texts are written to the progress log around each record's transaction.
	 */
	protected static final String TRANSAKCIJA_POKRENUTA = "Transakcija pokrenuta.";	
	protected static final String TRANSAKCIJA_PONISTENA = "Transakcija poništena.";	
	protected static final String TRANSAKCIJA_POTVRDJENA = "Transakcija potvrđena.";	

	/***
	 * Parametar koji određuje da li je trenutna transakcija završena s <code>commit</code> ili <code>rollback</code>
	 * naredbom.
	 */
	private static boolean zavrsenaTransakcija = true;
	
	
	/**
	 * Holds the Runnable built in load, which runs loadXmlIntoDB inside the job thread.
	 */
	private static Runnable runLoad = null;
	/**
	 * Parametar koji predstavlja objekt klase <code>{@link LongJobThread}</code>.
	 */
	private static LongJobThread job;
	/**
	 * Predstavlja trenutno učitani <i>Document</i> XML objekt.
	 */
	protected static Document inDoc = null;
	
	/**
	 * Set in load before the job starts; loadXmlIntoDB reads it only for the log line naming the
	 * file.
	 */
	private static File xmlFile = null;
	
	/**
	 * One wrapper is reused for every record: obradiZapis clears it before filling it from each
	 * element, and initWrappers replaces it at the start of each load.
	 */
	private static OslobDioIspit2Wrapper oslobDioIspit;
	
	/**
	 * Customized izuzetak koji je moguće pojaviti se za vrijeme trajanja procesa upisa podataka.
	 */
	private static CustomException cException = null;
	
	/**
	 * SQL izuzetak koji je moguće pojaviti se za vrijeme trajanja procesa upisa podataka.
	 */
	private static SQLException sException = null;
	
	/***
	 * Metoda koja za zadani zapis oslobođenja dodijeli atributima odgovarajuće vrijednosti, dohvaćene iz elemenata izvora podataka.
	 * 
	 * @param oslobElement Element koji predstavlja glavni tag u XML datoteci.
	 */
	private static void obradiZapis (Element oslobElement, int counter) throws CustomException, SQLException {
		OrgJedWrapper temUstanovaWrapper;
		
		// The unit wrapper is rebuilt for every record from Globals.temUstanova. fetchRest fills
		// its remaining columns, which here only supply the name printed to the log.
		temUstanovaWrapper = new OrgJedWrapper();
		temUstanovaWrapper.sifOrgJed.setValue(Globals.temUstanova.sifOrgJed.getValue());
		temUstanovaWrapper.fetchRest();
		
		List modifiers = new ArrayList();
		
		// modifikatori za sifVU i sifOcjena
		modifiers.add(new LoadXMLData.Modifier(oslobDioIspit.sifVU, 3));
		modifiers.add(new LoadXMLData.Modifier(oslobDioIspit.sifOcjena, 3));
		
		// Clearing first stops values from the previous element from carrying into fields that
		// this element does not set.
		oslobDioIspit.clearWrapperFields();
		displayLineText();
		displayLineText("Učitavanje podataka za visoko učilište " +
		temUstanovaWrapper.nazOrgJed.getFormatted());
		
		displayLineText();
		oslobDioIspit.setModRecording(true);
		setFromElements(oslobDioIspit, oslobElement, modifiers);	
		
		// Whatever sifVU the XML carried is overwritten with the current institution's code, so
		// every record is stored for Globals.temUstanova.
		oslobDioIspit.sifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
		// Looks up the grade code from kratOcjenaZaVU and writes it directly into the wrapper's
		// sifOcjena.
		String upit = "EXECUTE PROCEDURE vratiECTSOcjenu(" + oslobDioIspit.kratOcjenaZaVU.getQuotedFormatted() + ", " + Globals.temUstanova.sifOrgJed.getQuotedFormatted() + ")";
		DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {oslobDioIspit.sifOcjena});
		// An unknown grade fails before any transaction begins, so the catch in loadXmlIntoDB
		// finds no open transaction, and the loop stops at this record.
		if (oslobDioIspit.sifOcjena.isNull()) {
			
			throw new SQLException("Ocjena " + oslobDioIspit.kratOcjenaZaVU.getFormatted() + " ne postoji na visokom učilištu " + Globals.temUstanova.nazOrgJed.getFormatted());
			
		}
		
		displayLineText();
		displayLineText("Šifra predmeta: " + oslobDioIspit.sifPred.getString());
		displayLineText("JMBAG: " + oslobDioIspit.JMBAG.getString());
		displayLineText("Akademska godina: " + oslobDioIspit.akGodina.getString());
		displayLineText("Šifra visokog učilišta: " + oslobDioIspit.sifVU.getString());
		displayLineText("Oznaka vrste oslobođenja: " + oslobDioIspit.oznVrOslob.getString());
		displayLineText("Ocjena: " + oslobDioIspit.kratOcjenaZaVU.getString());
		displayLineText("Šifra ocjene: " + oslobDioIspit.sifOcjena.getString());
		displayLineText("Datum aktiviranja: " + oslobDioIspit.datumAktiviranja.getString());
		displayLineText("Datum deaktiviranja: " + oslobDioIspit.datumDeaktiviranja.getString());

		// Each record gets its own transaction, so records committed before a later failure stay
		// in the database.
		TransactionManager.getInstance().beginWork(DbManager.getDefaultConnection(),
		"LOAD_ISP_XML");
		// Setting this flag marks the open transaction, so a failing insert or a stopped dialog
		// leads to a rollback.
		zavrsenaTransakcija = false;
		displayLineText("   " + TRANSAKCIJA_POKRENUTA);

		oslobDioIspit.insert();
		
		zavrsenaTransakcija = true;
			
		TransactionManager.getInstance().commitWork(DbManager.getDefaultConnection());
				
		displayLineText();
		displayLineText("   " + TRANSAKCIJA_POTVRDJENA + " " +
		"Zapis o oslobođenju studenta od dijela ispita upisan u bazu podataka.");
	}
	
	/***
	 * Metoda koja vrši inicijalizaciju svih mogućih <code>Wrapper</code> objekata kojima će se rukovati u procesu učitavanja.
	 */
	private static void initWrappers() {
		oslobDioIspit = new OslobDioIspit2Wrapper();
	}

	/**
	 * Metoda koja učitava odabranu XML datoteku i pokreće prilagođeni <code>{@link LongJobThread}</code> koji
	 * upisuje zapise u bazu podataka. Ako se dijalog zatvori za vrijeme trajanja procesa, pokrenuta transakcija
	 * se poništava.
	 * 
	 * @param frame <code>{@link BasicFrame}</code> parametar koji predstavlja trenutni otvoreni prozor
	 * nad kojim iskače dijalog.
	 * @throws CustomException Baca izuzetak ako se pojave prilagođene greške vezane za XML dokument koje utječu
	 * na daljnji tijek izvođenja programa.
	 * @throws SQLException Baca SQL iznimku ako se pojave greške s bazom podataka.
	 */
	public static void load (final BasicFrame frame) throws CustomException, SQLException {
	
		// The error fields are reset so that a failure from a previous run is not rethrown by this
		// one.
		cException = null;
		sException = null;

		xmlFile = getXmlFilePath();
		// A null file ends the load before the wrappers are reset or anything touches the
		// database.
		if (xmlFile == null) {
			return;
		}
		
		initWrappers();

		// A parse failure is shown in a dialog and rethrown before any job is created, so no
		// transaction can be open at that point.
		try {
			// učitavanje datoteke koju proslijeđuje parametar xmlFile
			inDoc = loadDocument(xmlFile);
		} catch (CustomException e) {
			String errorText;
			errorText = getCustomExceptionText(e);
			MessageDialog.error(errorText);
			throw e;
		}
		
		final Element documentElement = inDoc.getDocumentElement();
		final List oslobDioIspitList = getChildElementsByTagName(documentElement, "oslobDioIspit");
		// The element count is used only to size the job's progress; loadXmlIntoDB reads the list
		// again itself.
		final int totalCount = oslobDioIspitList.size();

		// loadXmlIntoDB stores its exceptions in sException and cException instead of rethrowing
		// them, and they reach the caller of load through those fields.
		runLoad = new Runnable() {
			public void run() {
				try {
					loadXmlIntoDB();
				} catch (SQLException e) {
				} catch (CustomException e) {
				}

			}
		};
		
		job = initLongJobThread(frame, totalCount, runLoad);
		startLongJobThread(frame, totalCount, runLoad);
		
		// u slucaju da se izađe iz dijaloga s prekidom procesa
		if (!zavrsenaTransakcija && job.isStopped()) {
			// If a transaction is still open once the job has been stopped, the flag is reset and
			// that record's work is rolled back; records committed earlier stay in the database.
			zavrsenaTransakcija = true;
			// rollback cijele transakcije
			TransactionManager.getInstance().rollbackWork(DbManager.getDefaultConnection());
		}

		// Errors captured during the job are rethrown to the caller, and the custom exception
		// takes precedence when both are set.
		if (cException != null) {
			throw cException;
		} else if (sException != null) {
			throw sException;
		}
	}

	/**
	 * Metoda koja sukcesivno učitava XML datoteku proslijeđenu pomoću globalnog statičkog parametra
	 * <code>xmlFile</code> te upisuje sve zapise u bazu iz učitanog <i>Document</i> objekta.
	 * 
	 * @throws CustomException Baca izuzetak ako se pojave prilagođene greške vezane za XML dokument koje utječu
	 * na daljnji tijek izvođenja programa.
	 * @throws SQLException Baca SQL iznimku ako se pojave greške s bazom podataka.
	 */
	private static void loadXmlIntoDB() throws CustomException, SQLException {
		Element documentElement, oslobElement;
		List oslobDioIspitList;
		int i, counter = 0;
		String dtdUrlFromDatabase, systemIDFromXML, errorText = null, fkerr;
		DocumentType dtFromXml;

		try {
			displayLineText();
			displayLineText("Xml dokument pročitan iz datoteke: " + xmlFile.getAbsolutePath());
			displayLineText();

			// global parameter za ime URL-a na kojem se nalazi DTD za XML dokument
			dtdUrlFromDatabase = DbManager.getDatabaseProperty("loadOslobDioIspitXML.dtdURL");
			dtFromXml = inDoc.getDoctype();
			systemIDFromXML = dtFromXml.getSystemId();

			// The XML's system ID is trimmed before it is compared with the
			// loadOslobDioIspitXML.dtdURL property, and a mismatch stops the import before any
			// record is processed.
			if (!systemIDFromXML.trim().equals(dtdUrlFromDatabase)) {
				throw new CustomException("URL koji je naveden za DTD u XML dokumentu ne odgovara zahtijevanom: " + dtdUrlFromDatabase);
			}

			documentElement = inDoc.getDocumentElement();
			oslobDioIspitList = getChildElementsByTagName(documentElement, "oslobDioIspit");

			// petlja koja za svaki tag "oslobDioIspit" upisuje zapis u bazu podataka
			for (i = 0; i < oslobDioIspitList.size(); i++) {
				// The stop flag is checked before each record, so a stop requested during a record
				// takes effect at the next pass.
				if (job.isStopped()) {
					// izlazak iz petlje u slucaju zaustavljanja dijaloga
					return;
				}

				oslobElement = (Element)oslobDioIspitList.get(i);

				// obradi zapis nad trenutnim XML dokumentom
				obradiZapis(oslobElement, counter);

				// counter counts only committed records, because obradiZapis throws before this
				// line on any failure.
				counter++;
				updateProgress();
								
			}
			
			System.out.println("Counter = " + counter);
			
			if (counter > 1)
				displayLineText("U bazu podataka uspješno upisani podaci za " + counter + " studenata.");
			else
				displayLineText("U bazu podataka uspješno upisani podaci za jednog studenta ");

		} catch (SQLException e) {

			// interpretFkError is tried first; DbManager.interpret produces the text only when it
			// returns null.
			sException = e;
			fkerr = interpretFkError(e);
			if (fkerr != null) {
				errorText = fkerr;
			} else {
				errorText = DbManager.interpret(e);
			}

			// The rollback runs only if a transaction was begun and not finished, which means the
			// failure came from the insert.
			if (!zavrsenaTransakcija) {
				// rollback cijele transakcije ako je trenutna transakcija pokrenuta a traje
				TransactionManager.getInstance().rollbackWork(DbManager.getDefaultConnection());
				zavrsenaTransakcija = true;
				displayLineText("   " + TRANSAKCIJA_PONISTENA + " Zbog pogreške.");
			}
		} catch (CustomException e) {

			if (!zavrsenaTransakcija) {
				// rollback cijele transakcije
				TransactionManager.getInstance().rollbackWork(DbManager.getDefaultConnection());
				zavrsenaTransakcija = true;
			}

			// This path covers the DTD mismatch and any CustomException from obradiZapis, and its
			// text comes from getCustomExceptionText.
			cException = e;
			errorText = getCustomExceptionText(e);

		}

		// errorText is set only in the two catch blocks, so this block prints only after a
		// failure; with counter at 0 no count line follows the error.
		if (errorText != null) {
			// ispis greška na zaslon
			displayLineText();
			displayLineText("********** Pogreška **********");
			displayLineText(errorText);
			displayLineText("******************************");
			displayLineText();
			// ispis poruke o zapisima upisanim prije pojave greške
			if (counter > 1)
				displayLineText("U bazu podataka do sada uspješno upisano " + counter + " zapisa o oslobođenju.");
			else if (counter == 1)
				displayLineText("U bazu podataka do sada uspješno upisan jedan zapis o oslobođenju.");
		}

	}

}
