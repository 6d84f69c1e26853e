/*
 * Produces the transfer decision as a PDF and opens it with the system viewer, reporting failures
 * in message dialogs on the calling frame. The single entry point copies its arguments into static
 * fields, asks RjesenjePrelaz for the PDF path and passes that path to OSCall.startBrowser. When
 * the document refers to names missing in some language, a report of those names is rendered to
 * HTML and opened instead.
 */
package isvu.app.standalone.gui.util;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.xml.XML2HTMLConverter;

import isvu.util.MultiLangXMLException;
import isvu.util.ResourceManager;
import isvu.util.rjesenje.RjesenjePrelaz;

import java.io.IOException;
import java.sql.SQLException;

import javax.xml.transform.TransformerException;

/**
 * Ispis rjesenja o prijelazu
 */
public class PrintRjesenjePrijelaz {

	// parametri procedure
	private static IntegerField sifUpGodStari;
	private static CharField JMBAG;
	private static IntegerField sifVU;
	private static CharField paralelniStudij;
	private static SmallintField akGodina;

	public static void IspisiRjesenjePrijelaz(
		ClassicFormFrame frameCall, 
		IntegerField sifUpGodStariIn,
		CharField jmbagIn, 
		IntegerField sifVUIn,
		CharField paralelniStudijIn, 
		SmallintField akGodinaIn
	) {
		// Each call overwrites these shared static fields, so they hold only the most recent
		// call's arguments.
		sifUpGodStari = sifUpGodStariIn; 
		JMBAG = jmbagIn;  
		sifVU = sifVUIn;
		paralelniStudij = paralelniStudijIn;  
		akGodina = akGodinaIn;
		
		try {
			// dohvati PDF datoteku rjesenja
			String pdfFile = RjesenjePrelaz.getPdfFile(sifUpGodStari, JMBAG, sifVU, paralelniStudij, akGodina);

			// otvori datoteku
			OSCall.startBrowser(pdfFile);

		} catch (SQLException e) {
			// Database errors are passed through DbManager.interpret before display.
			MessageDialog.error(frameCall, DbManager.interpret(e));
		}catch (CustomException e) {
			MessageDialog.error(frameCall, "Za vrijeme stvaranja dokumenta dogodila se nepredviđena pogreška: \n" + e.getMessage());
		}catch (MultiLangXMLException e) {
			// Missing language data is not shown as an error: the unknown names are turned by the
			// missingLangData.xsl stylesheet into a temporary HTML file, which is opened in the
			// browser.
			try {
				String htmlFile = PropertyManager.getTempPath("rjesenjeLangErr.html");
				XML2HTMLConverter.transform(e.getUnknownNames(), 
					ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), htmlFile);
				
				OSCall.startBrowser(htmlFile);
			} catch (IOException ioException) {
				MessageDialog.error(frameCall, "Za vrijeme otvaranja html dokumenta s opisom nepostojećih nazivadogodila se nepredviđena pogreška: \n" + ioException.getMessage());
			} catch (TransformerException transformerException) {
				MessageDialog.error(frameCall, "Za vrijeme stvaranja html dokumenta s opisom nepostojećih nazivadogodila se nepredviđena pogreška: \n" + transformerException.getMessage());
			}
		}
	}
}
