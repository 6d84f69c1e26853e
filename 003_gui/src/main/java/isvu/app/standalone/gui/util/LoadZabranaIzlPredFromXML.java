/*
 * Imports a list of student JMBAGs from an XML file that the user chooses, storing each one as a
 * ZabranaIzlPredWrapper row tied to the header record passed to load. load stores the header and
 * parses the file. It then counts the JMBAG elements for the progress display and hands
 * loadXmlIntoDB to a long-job thread. loadXmlIntoDB checks the DOCTYPE and every header element
 * before calling obradiZapis once per student. obradiZapis inserts and commits each row in its own
 * transaction. All state is kept in static fields, so each call to load overwrites the values left
 * by the previous one.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.BasicFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.app.standalone.TransactionManager;
import hr.fer.zpm.db.util.DbManager;

import isvu.db.wrapper.ispit.ZabranaIzlPredGlavaWrapper;
import isvu.db.wrapper.ispit.ZabranaIzlPredWrapper;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

public class LoadZabranaIzlPredFromXML extends LoadXMLData {
	protected static final String TRANSAKCIJA_POKRENUTA = "Transakcija pokrenuta.";	    								
	protected static final String TRANSAKCIJA_PONISTENA = "Transakcija poništena.";	    					
	protected static final String TRANSAKCIJA_POTVRDJENA = "Transakcija potvrđena.";
	
	/**
	 * False only between beginWork and commitWork in obradiZapis. The error handlers and load test
	 * it to decide whether an open transaction must be rolled back.
	 */
	private static boolean zavrsenaTransakcija = true;
	private static Runnable runLoad = null;
	private static LongJobThread job;
	
	/**
	 * Parsed in load and read again by loadXmlIntoDB when the job runs.
	 */
	protected static Document inDoc = null;
	private static File xmlFile = null;
	
	/**
	 * One wrapper is reused for every student row, which is why obradiZapis clears it first.
	 */
	private static ZabranaIzlPredWrapper zabranaIzlPred;
	private static ZabranaIzlPredGlavaWrapper zabranaIzlPredGlava;

	/**
	 * Holds the last failure caught by loadXmlIntoDB; this class never resets it, so a value can
	 * remain from an earlier load.
	 */
	private static CustomException cException = null;
	private static SQLException sException = null;
		
	private static void obradiZapis(Element zabranaIzlPredElement, int counter)
																			   throws CustomException, SQLException {		
		zabranaIzlPred.clearWrapperFields();
		zabranaIzlPred.setModRecording(true);
		
		// The JMBAG is the text of the element's first child, so each JMBAG element needs a text
		// child. The rest of the row's key is copied from the header, not from the XML.
		zabranaIzlPred.JMBAG.setValue(zabranaIzlPredElement.getFirstChild().getNodeValue());
		
		zabranaIzlPred.sifVU.setValue(zabranaIzlPredGlava.sifVU.getValue());
		zabranaIzlPred.sifPred.setValue(zabranaIzlPredGlava.sifPred.getValue());
		zabranaIzlPred.rbrIzvedba.setValue(zabranaIzlPredGlava.rbrIzvedba.getValue());
		zabranaIzlPred.rbrKompIzvPred.setValue(zabranaIzlPredGlava.rbrKompIzvPred.getValue());
		zabranaIzlPred.akGodina.setValue(zabranaIzlPredGlava.akGodina.getValue());
		zabranaIzlPred.rbrElUAkGod.setValue(zabranaIzlPredGlava.rbrElUAkGod.getValue());
		
		
		// counter is zero-based, so the first student prints as "1. JMBAG: ...".
		displayText((counter + 1) + ". JMBAG: " + zabranaIzlPred.JMBAG.getString());
		
		// Each student gets its own transaction, so rows committed before a later failure stay in
		// the database.
		TransactionManager.getInstance().beginWork(DbManager.getDefaultConnection(), "LOAD_ZABRANA_XML");
		// If insert throws, the flag stays false and the catch in loadXmlIntoDB rolls the open
		// work back.
		zavrsenaTransakcija = false;			
		
		zabranaIzlPred.insert();
		
		zavrsenaTransakcija = true;
		TransactionManager.getInstance().commitWork(DbManager.getDefaultConnection());
		
		displayLineText("   Zapis upisan.");
	}
	
	private static void initWrappers() {
		zabranaIzlPred = new ZabranaIzlPredWrapper();		
	}

	public static void load(BasicFrame frame, ZabranaIzlPredGlavaWrapper glava)
																			   throws CustomException, SQLException {
		zabranaIzlPredGlava = glava;
		
		xmlFile = getXmlFilePath();
		// A null file means no file was chosen; nothing has been written yet, so returning is
		// enough.
		if (xmlFile == null) return;
				
		initWrappers();
		
		try {
			inDoc = loadDocument(xmlFile);
		} catch (CustomException e) {
			// A parse failure is shown to the user and ends the load before any job is created.
			String errorText = getCustomExceptionText(e);
			MessageDialog.error(errorText);
			return;
		}

		// totalCount only sizes the progress display; the job reads the header and student list
		// again itself.
		int totalCount = 0;
		try {
			Element documentElement = inDoc.getDocumentElement();
			Element zabranaElement = getChildElementByTagName(documentElement, "studenti");
			List studentList = getChildElementsByTagName(zabranaElement, "JMBAG");
			totalCount = studentList.size();
			
		} catch (NullPointerException e) {
			String errorText = "Neispravna struktura XML datoteke!";				
			MessageDialog.error(errorText);
		} catch (Exception e) {
			System.out.println(e.toString());			
		}	
		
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
		
		// If the job was stopped while a record's transaction was still open, that work is rolled
		// back and the flag restored.
		if (!zavrsenaTransakcija && job.isStopped()) {
	    	zavrsenaTransakcija = true;
	    	
	    	TransactionManager.getInstance().rollbackWork(DbManager.getDefaultConnection());
		}
	}

	private static void loadXmlIntoDB() throws CustomException, SQLException {
		int counter = 0;
		String errorText = null;
		
		try {
			displayLineText();
			displayLineText("Xml dokument pročitan iz datoteke: " + xmlFile.getAbsolutePath());
			displayLineText();

			// The expected DTD location comes from a database property, not from the code.
			String dtdUrlFromDatabase = DbManager.getDatabaseProperty("loadZabranaIzlPredXML.dtdURL");
			
	        DocumentType dtFromXml = inDoc.getDoctype();
	        String systemIDFromXML = dtFromXml != null ? dtFromXml.getSystemId() : null;
	        
	        // The system ID, once trimmed, must equal that property exactly. A missing DOCTYPE
	        // gives a null ID and fails the same way, before any record is touched.
	        if (systemIDFromXML == null || !systemIDFromXML.trim().equals(dtdUrlFromDatabase)) {
	        	throw new CustomException("URL koji je naveden za DTD u XML dokumentu ne odgovara zahtijevanom: " + dtdUrlFromDatabase);
	        }			
			
			Element documentElement = inDoc.getDocumentElement();
			Element sifVUElement = getChildElementByTagName(documentElement, "sifVU");
			Element sifPredElement = getChildElementByTagName(documentElement, "sifPred");
			Element rbrIzvedbaElement = getChildElementByTagName(documentElement, "rbrIzvedba");
			Element akGodinaElement = getChildElementByTagName(documentElement, "akGodina");
			// The semester is read from an element named rbrSemUAkGod but compared against the
			// header's rbrElUAkGod.
			Element rbrElUAkGodElement = getChildElementByTagName(documentElement, "rbrSemUAkGod");
			Element zabranaElement = getChildElementByTagName(documentElement, "studenti");
			List studentList = getChildElementsByTagName(zabranaElement, "JMBAG");
			
			displayLineText("Učitavanje podataka za: ");
			displayLineText("- visoko učilište: " + zabranaIzlPredGlava.sifVU.getValue() + " " +
							zabranaIzlPredGlava.kompIzvPred.izvPred.pred.orgJed.nazOrgJed.getFormatted());
			displayLineText("- predmet: " + zabranaIzlPredGlava.sifPred.getValue() + " " +
					        zabranaIzlPredGlava.kompIzvPred.izvPred.pred.nazPred.getValue());
			displayLineText("- izvedba: " + zabranaIzlPredGlava.rbrIzvedba.getValue() + "     " +
										   "komponenta: " + zabranaIzlPredGlava.rbrKompIzvPred.getValue() + "     " +
										   "akademska godina: " + zabranaIzlPredGlava.akGodina.getValue() + "     " +
										   "semestar: " + zabranaIzlPredGlava.rbrElUAkGod.getValue());
			
			// Each header value must be present and, once trimmed, equal the decimal form of the
			// header's int value. For example, " 12 " matches 12, but "012" does not, because
			// String.valueOf(12) is "12". Mismatches are thrown as SQLException and so go through
			// the database error handler.
			if (sifVUElement.getFirstChild() == null ||
				sifVUElement.getFirstChild().getNodeValue() == null) {
				throw new SQLException("Visoko učilište nije navedeno!");
			} else if (!sifVUElement.getFirstChild().getNodeValue().trim().
						equals(String.valueOf(zabranaIzlPredGlava.sifVU.getIntValue()))) {
				throw new SQLException("Visoko učilište [" + sifVUElement.getFirstChild().getNodeValue() + 
									   "] ne odgovara visokom učilištu roka za kojeg se podaci učitavaju [" +
									   zabranaIzlPredGlava.sifVU.getValue() + "]!");
			}
			
			if (sifPredElement.getFirstChild() == null ||
				sifPredElement.getFirstChild().getNodeValue() == null) {
				throw new SQLException("Predmet nije naveden!");
			} else if (!sifPredElement.getFirstChild().getNodeValue().trim().
						equals(String.valueOf(zabranaIzlPredGlava.sifPred.getIntValue()))) {
				throw new SQLException("Predmet [" + sifPredElement.getFirstChild().getNodeValue() + 
									   "] ne odgovara predmetu za kojeg se podaci učitavaju [" +
									   zabranaIzlPredGlava.sifPred.getValue() + "]!");
			}
			
			if (rbrIzvedbaElement.getFirstChild() == null ||
				rbrIzvedbaElement.getFirstChild().getNodeValue() == null) {
				throw new SQLException("Izvedba nije navedena!");
			} else if (!rbrIzvedbaElement.getFirstChild().getNodeValue().trim().
						equals(String.valueOf(zabranaIzlPredGlava.rbrIzvedba.getIntValue()))) {
				throw new SQLException("Izvedba [" + rbrIzvedbaElement.getFirstChild().getNodeValue() + 
									   "] ne odgovara izvedbi za koju se podaci učitavaju [" +
									   zabranaIzlPredGlava.rbrIzvedba.getValue() + "]!");
			}
			
			
			if (akGodinaElement.getFirstChild() == null ||
				akGodinaElement.getFirstChild().getNodeValue() == null) {
				throw new SQLException("Akademska godina nije navedena!");
			} else if (!akGodinaElement.getFirstChild().getNodeValue().trim().
						equals(String.valueOf(zabranaIzlPredGlava.akGodina.getIntValue()))) {
				throw new SQLException("Akademska godina [" + akGodinaElement.getFirstChild().getNodeValue() + 
									   "] ne odgovara akademskoj godini za koju se podaci učitavaju [" +
									   zabranaIzlPredGlava.akGodina.getValue() + "]!");
			}
			
			if (rbrElUAkGodElement.getFirstChild() == null ||
				rbrElUAkGodElement.getFirstChild().getNodeValue() == null) {
				throw new SQLException("Semestar nije naveden!");
			} else if (!rbrElUAkGodElement.getFirstChild().getNodeValue().trim().
						equals(String.valueOf(zabranaIzlPredGlava.rbrElUAkGod.getIntValue()))) {
				throw new SQLException("Semestar [" + rbrElUAkGodElement.getFirstChild().getNodeValue() + 
									   "] ne odgovara semestru za kojeg se podaci učitavaju [" +
									   zabranaIzlPredGlava.rbrElUAkGod.getValue() + "]!");
			}
			
			// All header checks run before the first insert, so any mismatch means no student is
			// stored.
			for (int i = 0; i < studentList.size(); i++) {
				// Stopping is checked only between records, so a record already being inserted
				// still commits. Returning here skips the summary line.
				if (job.isStopped())
					return;
							
				Element zabranaIzlPredElement = (Element)studentList.get(i);
				
				obradiZapis(zabranaIzlPredElement, counter);				
				
				// Counts committed rows only, so after an error it shows how many students were
				// stored.
				counter++;
				
				updateProgress();
			}
			
			displayLineText("-------------------------------------------------------------------------");
			displayLineText("Broj evidentiranih studenata: " + counter);
			
		} catch (SQLException e) {
			sException = e;
			
			// A foreign-key message from interpretFkError is preferred; otherwise
			// DbManager.interpret supplies the text.
			String fkerr = interpretFkError(e);
			if (fkerr != null) {
				errorText = fkerr;
			} else {
				errorText = DbManager.interpret(e);
			}
			
			// Only the insert that was open when the error happened is rolled back; earlier
			// students stay committed.
			if (!zavrsenaTransakcija) {
				TransactionManager.getInstance().rollbackWork(DbManager.getDefaultConnection());
				zavrsenaTransakcija = true;
				displayLineText("   Transakcija poništena. Zbog pogreške.");
			}				
			
		} catch (CustomException e) {
			
			// A CustomException can come from the DTD check or from obradiZapis, so an open
			// transaction is possible here as well.
			if (!zavrsenaTransakcija) {
				TransactionManager.getInstance().rollbackWork(DbManager.getDefaultConnection());
				zavrsenaTransakcija = true;
			}			
			
			cException = e;
			
			errorText = getCustomExceptionText(e);
		}
		
		// errorText is set only in the catch blocks, so a clean or stopped run prints no error
		// block.
		if (errorText != null) {
			displayLineText();
			displayLineText("********** Pogreška **********");
			displayLineText(errorText);
			displayLineText("******************************");
			displayLineText();
			displayLineText("Broj evidentiranih studenata: " + counter);
		}
	}

}
