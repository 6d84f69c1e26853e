/*
 * Turns a schedule XML document into an XSL-FO document using a stylesheet read from the
 * resources, then renders an FO document into a PDF file. createFoXml shows an error dialog and
 * returns null if loading or transforming fails, so callers must check for null before passing its
 * result to createPDF.
 */
package isvu.app.standalone.gui.raspored;

import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.xml.XMLServices;
import hr.fer.zpm.xml.fop.FOPServices;

import isvu.util.ResourceManager;

import java.io.FileOutputStream;
import java.io.IOException;

import org.w3c.dom.Document;

public class IspisRasporeda {
	public static Document createFoXml(Document xmlDocument) {
		
		Document foDocument = null;
		
		Document xslFo = null;
		try {
			xslFo = XMLServices.loadXMLDocument(ResourceManager.getDefaultXSLTStream("raspored/rasporedFo.xsl"));
		} catch (Exception e) {
			MessageDialog.error("Greška u createFoXml: "+e.getMessage());
			return null;
		}
		
		try {
			foDocument = XMLServices.transform(xmlDocument, xslFo);
		} catch (Exception e) {
			MessageDialog.error("Greška u createFoXml: "+e.getMessage());
			return null;
		}

		return foDocument;
	}

	public static void createPDF(Document foDocument, String filePath) {	
		FileOutputStream fos = null;
		
		try {
			// Opening the stream creates or truncates the file before rendering starts.
			fos = new FileOutputStream(filePath);
		} catch(IOException ioe) {
			MessageDialog.error("Greška u createFoXml: "+ioe.getMessage());
			return;
		}
		
		try {
			FOPServices.createPDF(foDocument, fos);
		} catch (Exception e) {
			MessageDialog.error("Greška u createFoXml: "+e.getMessage());
		}
	}

}
