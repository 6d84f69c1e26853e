/*
 * Loads tuition payment records from a chosen XML file into the database as a long job with a
 * progress dialog, then shows a report built from a database procedure. load picks and parses the
 * file, counts the skolarinaZaStudenta elements for the dialog, and starts a job that runs
 * loadXmlIntoDB. That method checks the DOCTYPE system id against a database property, creates a
 * temporary table and calls obradiUplataSkolarina once per element. Each element is written in its
 * own transaction, so a failing element is rolled back while earlier ones stay committed. Static
 * fields carry the parsed document, the job, an open-transaction flag and the last caught
 * exceptions between the job and load, which rethrows them at the end.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.frame.BasicFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.app.standalone.TransactionManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.report.stud.UplataSkolarinaGreskeReport;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

/**
 * The unqualified helpers used here (getXmlFilePath, loadDocument, the child element lookups,
 * getCustomExceptionText, interpretFkError) are inherited from LoadXMLData.
 */
public class LoadUplataSkolarinaFromXML extends LoadXMLData {

	protected static final String TRANSAKCIJA_POKRENUTA = "Transakcija pokrenuta.";
	protected static final String TRANSAKCIJA_PONISTENA = "Transakcija poništena.";
	protected static final String TRANSAKCIJA_POTVRDJENA = "Transakcija potvrđena.";

	/**
	 * True when no transaction begun by obradiUplataSkolarina is still open; the error paths and
	 * load check it so rollbackWork runs only on an open transaction.
	 */
	private static boolean zavrsenaTransakcija = true;
	private static Runnable runLoad = null;
	/**
	 * Kept static so loadXmlIntoDB can poll isStopped between elements.
	 */
	private static LongJobThread job;
	protected static Document inDoc = null;
	private static File xmlFile = null;
	/**
	 * Last errors caught while loading; load clears them at the start and rethrows the
	 * CustomException first if both are set.
	 */
	private static CustomException cException = null;
	private static SQLException sException = null;


	/**
	 * Any missing value throws SQLException, which the loop in loadXmlIntoDB catches per element,
	 * so one bad record does not stop the others.
	 */
	private static void obradiUplataSkolarina(Element skolarinaZaStudentaElement, int counter) throws CustomException, SQLException {
		
		Element pnbOdobrenjaElement = getChildElementByTagName(skolarinaZaStudentaElement,"PNBOdobrenja");
		Element iznosUplateElement = getChildElementByTagName(skolarinaZaStudentaElement,"iznosUplate");
		Element datumUplateElement = getChildElementByTagName(skolarinaZaStudentaElement,"datumUplate");
		// An element needs a first child with a non-null node value; an empty tag such as
		// <PNBOdobrenja/> has no child and is rejected here.
		if (!(pnbOdobrenjaElement.getFirstChild()!=null) || !(pnbOdobrenjaElement.getFirstChild().getNodeValue()!=null))
			throw new SQLException("Poziv na broj mora biti naveden!");
		if (!(iznosUplateElement.getFirstChild()!=null) || !(iznosUplateElement.getFirstChild().getNodeValue()!=null))
			throw new SQLException("Iznos uplate mora biti naveden!");
		if (!(datumUplateElement.getFirstChild()!=null) || !(datumUplateElement.getFirstChild().getNodeValue()!=null))
			throw new SQLException("Datum uplate mora biti naveden!");
		
		// iznos se umeće u SQL bez navodnika, pa mora biti broj
		String iznosUplate = iznosUplateElement.getFirstChild().getNodeValue().trim();
		// Accepts an optional sign, digits and an optional fraction: "1500", "-20.50" and "+3"
		// pass, while "1.500,00", ".5" and "12." are rejected.
		if (!iznosUplate.matches("[-+]?\\d+(\\.\\d+)?"))
			throw new SQLException("Iznos uplate nije ispravan!");
		
		TransactionManager.getInstance().beginWork(DbManager.getDefaultConnection(), 
                                                   "LOAD_STUD_XML");
		// Cleared right after beginWork, so if the procedure call below throws, the flag stays
		// false and the caller rolls the transaction back.
		zavrsenaTransakcija = false;
		
		// Single quotes in the reference number and date are doubled (O'B becomes O''B) so they
		// stay inside the SQL string literals; the amount was checked above and the last argument
		// comes from Globals.
		DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE obradiUplataSkolarina ('" + pnbOdobrenjaElement.getFirstChild().getNodeValue().replace("'", "''") + "', "
																					      + iznosUplate + ", '"
																						  + datumUplateElement.getFirstChild().getNodeValue().replace("'", "''") + "', "
																						  + Globals.temUstanova.sifOrgJed.getValue() + ")");
		//commit
		TransactionManager.getInstance().commitWork(DbManager.getDefaultConnection());  
		// Reached only after a successful commit, marking that no transaction is open.
		zavrsenaTransakcija = true;
	}
	
	private static void initWrappers() {
	}
	
	/**
	 * Returns without any message when no file is chosen; a parse failure is shown in an error
	 * dialog and rethrown before any job starts.
	 */
	public static void load(final BasicFrame frame) throws CustomException, SQLException {
		
		cException = null;
		sException = null;
		
		xmlFile = getXmlFilePath();
		if(xmlFile == null) {
			return;
		}

		initWrappers();

		try {
			inDoc = loadDocument(xmlFile);
		} catch (CustomException e) {
			String errorText = getCustomExceptionText(e);
			MessageDialog.error(errorText);
			throw e;
		}

		Element documentElement = inDoc.getDocumentElement();
		// The element count is taken here on the caller's side only for the label and the progress
		// maximum; loadXmlIntoDB reads the same list again from inDoc.
		List evidSkolarinaList = getChildElementsByTagName(documentElement, "skolarinaZaStudenta");
		final int totalCount = evidSkolarinaList.size();

		job = new LongJobThread() {
			@Override
			public void run() {
				// Result -99 marks a stopped job; otherwise the report is built before
				// finishProgress and result -1 is set.
				dialog.resetProgress();
				int k = -1;
                try { 
                	                
                	loadXmlIntoDB(dialog);    

                    dialog.updateProgress();
                    if(isStopped()) {
                    	dialog.setResult(-99);
                    } else {
                    	generirajReport();
                    	dialog.finishProgress();
                    	dialog.setResult(-1);
                    }
	                	
                } catch (SQLException ex) {
                	
                } catch (CustomException ex) {
                	
                }
				// Runs after the load whether it succeeded, was stopped or threw.
				super.run();
			}

			// Runs getUplataSkolarinaGreske and writes each row it returns into the report; the
			// report becomes the dialog's result object only when at least one row came back.
			private void generirajReport() {
				
				String stmt = " EXECUTE PROCEDURE getUplataSkolarinaGreske ()";

                CharField JMBAG            	 = new CharField();
                CharField imeStud            = new CharField();
                CharField prezStud         	 = new CharField();
                CharField pnbOdobrenja   	 = new CharField();
                CharField iznosUplate        = new CharField();
                CharField datumUplate        = new CharField();  
                CharField tekstPogreske      = new CharField();
                CharField oznIspravan        = new CharField();
                

                // DbCursor fills these fields by position, so the order must match the procedure's
                // eight output columns.
                WrapperField[] wfUplataSkolarinaGreske = {
                		JMBAG 		      ,
           				imeStud           ,
                   	 	prezStud          ,
                   	 	pnbOdobrenja      ,
                   	 	iznosUplate       , 
                   	 	datumUplate		  ,
           				tekstPogreske     ,
           				oznIspravan		  
                	};
                
                UplataSkolarinaGreskeReport uplataSkolarinaGreskeReport =
                    new UplataSkolarinaGreskeReport("Učitavanje podataka o uplatama školarina iz XML-a ");
                
                DbCursor cursor = new DbCursor();
                boolean imaNeispravnih = false;
                try { 
	                cursor.openAndRelease(stmt, wfUplataSkolarinaGreske);
	
	                // Each fetch overwrites the eight fields, so outputToReport must consume them
	                // before the next fetch.
	                while (cursor.fetchNext()) {
	                	uplataSkolarinaGreskeReport.outputToReport(JMBAG, imeStud, prezStud, pnbOdobrenja, 
                                                                   iznosUplate, datumUplate, tekstPogreske, oznIspravan);
	                	imaNeispravnih = true;
	                }
	                
	                uplataSkolarinaGreskeReport.finishReport();
	                if(imaNeispravnih) {
	                	dialog.setResult(-1);
	                	dialog.setResultObject(uplataSkolarinaGreskeReport);
	                }
                } catch (SQLException e) {
                	// On a database error the exception becomes the result object, so pokaziReport
                	// returns false and the dialog's default message is used.
                	dialog.setResult(-1);
                	dialog.setResultObject(e);
                }
			}
		};

		JLabel countLabel = new JLabel("Broj zapisa: " + totalCount);
		countLabel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

		LongJobDialog d = new LongJobDialog(GUIApplicationContext.getDefaultFrame(),
											GUIApplicationContext.getDefaultFrame(),
											"Učitavanje podataka o uplatama školarina iz XML-a", countLabel, 2) {
			// Shows an information message and previews the report when the job left one as the
			// result object, and returns true so the default message is skipped.
			public boolean pokaziReport() {
				Object o = getResultObject();
				if(o instanceof UplataSkolarinaGreskeReport) {
					String poruka = "U izvješću se prikazaju podaci o obrađenim uplatama.\n" +
							         "Izdvojene su neuspješne od uspješno obrađenih uplata.";
					MessageDialog.information(GUIApplicationContext.getDefaultFrame(), poruka);
					((UplataSkolarinaGreskeReport) o).preview();
					return true;
				}
				return false;
			}
			@Override
			public void messageOK() {
				if(!pokaziReport()) {
					super.messageOK();
				}
			}
			@Override
			public void messageError() {
				if(!pokaziReport()) {
					super.messageError();
				}
			}
			@Override
			public void messageStopped() {
				if(!pokaziReport()) {
					super.messageStopped();
				}
			}
		};
		d.setJob(job);
		// The maximum equals the element count; loadXmlIntoDB advances progress once per element,
		// including failed ones.
		d.setMaxCount(totalCount);

		d.startJob();
		// Checked once startJob returns: a stop can leave the transaction of the element being
		// processed open.
		if(!zavrsenaTransakcija && job.isStopped()) { //ako je zadnja commitana ili rollbackana, druga komanda se neće izvršiti
			 zavrsenaTransakcija = true;
			 TransactionManager.getInstance().rollbackWork(DbManager.getDefaultConnection()); 
		 }

		// Exceptions stored by the job are rethrown here so the caller sees load failures; only
		// the last of each kind survives.
		if(cException != null) {
			throw cException;
		} else if(sException != null) {
			throw sException;
		}

	}	
	
	/**
	 * Errors are recorded in the static exception fields rather than thrown, so the worker's run
	 * method sees a normal return unless rollbackWork itself throws.
	 */
	private static void loadXmlIntoDB(LongJobDialog dialog) throws CustomException, SQLException {
		
		String errorTextUplata = null;
		String errorText = null;		

		try {

		    //dohvati URL dtd-a iz baze podataka
		    String dtdUrlFromDatabase = DbManager.getDatabaseProperty("loadUplataSkolarinaXML.dtdURL");

		    //dohvati DOCTYPE iz xml-a
		    DocumentType dtFromXml = inDoc.getDoctype();
		    // The system id is trimmed before comparing, so surrounding spaces in the XML do not
		    // cause a mismatch; the database value is used as is.
		    String systemIDFromXML = dtFromXml.getSystemId();

		    //ako se taj dtd URL razlikuje od onog u xml-u, baci exception
		    if (!systemIDFromXML.trim().equals(dtdUrlFromDatabase))
		    {
		    	// Caught by the outer CustomException handler below, which stores it in cException
		    	// and stops processing before the temporary table is created.
		    	throw new CustomException("URL koji je naveden za DTD u XML dokumentu ne odgovara zahtijevanom: " + dtdUrlFromDatabase);
		    }

            Element documentElement = inDoc.getDocumentElement();
		   
		    List evidSkolarinaList = getChildElementsByTagName(documentElement, "skolarinaZaStudenta");

            // stvori temp tabelu
		    DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE createUplataSkolarinaGreskeTMP ();");

		    //obradi svaku uplatu iz XML-a
		    for (int i = 0; i < evidSkolarinaList.size(); i++) {
		    	// Checked before each element, so a stop leaves earlier elements committed and
		    	// skips the rest without rolling anything back.
		    	if(job.isStopped()) {
		    		return;
		    	}
		    	Element evidSkolarinaElement = (Element) evidSkolarinaList.get(i);
		    	try {
		    		obradiUplataSkolarina(evidSkolarinaElement, i+1);
		    	} catch (SQLException e) {
		    		// Overwritten by each later failing element, so load ends up rethrowing the
		    		// last one.
		    		sException = e;
		    		String fkerr = interpretFkError(e);
		    		if(fkerr != null) {
		    			errorText = fkerr;
		    		} else {
		    			errorTextUplata = DbManager.interpret(e);
		    		}
		    		// After a validation failure no transaction was begun and the flag is already
		    		// true; after a failed procedure call or commit the flag is false and the work
		    		// is rolled back.
		    		if(!zavrsenaTransakcija) { //ako je zadnja commitana ili rollbackana druga komanda se neće izvršiti
		    			 TransactionManager.getInstance().rollbackWork(DbManager.getDefaultConnection());
		    			 zavrsenaTransakcija = true;
		    		 }
		    	} catch (CustomException e) {
		    		if(!zavrsenaTransakcija) { //ako je zadnja commitana ili rollbackana druga komanda se neće izvršiti
		    			TransactionManager.getInstance().rollbackWork (DbManager.getDefaultConnection());
		    			 zavrsenaTransakcija = true;
		    		 }
		    		cException = e;
		    		errorText = getCustomExceptionText(e);
		    	}

		    	// Runs after success and after caught failures alike, so progress counts elements
		    	// attempted.
		    	dialog.updateProgress();
		    }
		} catch (SQLException e) {

		    // Reached for database errors outside the per-element handling, such as reading the
		    // DTD property or creating the temporary table.
		    sException = e;
		    String fkerr = interpretFkError(e);
		    if(fkerr != null) {
		    	errorText = fkerr;
		    } else {
		    	errorText = DbManager.interpret(e);
		    }
		    if(!zavrsenaTransakcija) { //ako je zadnja commitana ili rollbackana, druga komanda se neće izvršiti
				 TransactionManager.getInstance().rollbackWork(DbManager.getDefaultConnection());
				 zavrsenaTransakcija = true;
			 }

		}
		catch (CustomException e)
		{
			 if(!zavrsenaTransakcija) { //ako je zadnja commitana ili rollbackana, druga komanda se neće izvršiti
				 TransactionManager.getInstance().rollbackWork (DbManager.getDefaultConnection());
				 zavrsenaTransakcija = true;
			 }
			 
			 cException = e;

			 errorText = getCustomExceptionText(e);
		}
        return;
	}

}
