package hr.fer.zpm.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * Klasa za transformaciju dokumenata.
 */
public class XML2HTMLConverter {
	
	// Onemoguceni konstruktori
	private XML2HTMLConverter() {}
	
	/**
	 * Preko XSL definicije stilova nad XML dokumentom radi konverziju u HTML.
	 * HTML se zapisuje u datoteku odredenu preko parametra <code>htmlFile</code>.
	 * 
	 * @param xml
	 *            Dokument koji treba konvertirati
	 * @param xslFilename
	 *            Naziv datoteke u kojoj je zapisana XSL definicija
	 * @param htmlFile
	 *            Lokacija izlazne datoteke
	 * @throws IOException 
	 * @throws TransformerConfigurationException 
	 * @throws TransformerException 
	 */
	public static void transform(Document xml, String xslFilename, String htmlFile) 
			throws TransformerException, TransformerConfigurationException, IOException {
		// The stylesheet file is opened here and handed on as a stream. Passing null means no
		// stylesheet parameters are set.
		transform(xml, new FileInputStream(xslFilename), htmlFile, null);
	}
	
	/**
	 * Preko XSL definicije stilova nad XML dokumentom radi konverziju u HTML.
	 * HTML se zapisuje u datoteku odredenu preko parametra <code>htmlFile</code>.
	 * 
	 * @param xml
	 *            Dokument koji treba konvertirati
	 * @param xslFilename
	 *            Naziv datoteke u kojoj je zapisana XSL definicija
	 * @param htmlFile
	 *            Lokacija izlazne datoteke
	 * @param ht
	 *            Heš-tabela u kojoj se nalaze parametri koje treba ubaciti u XSL.
	 * @throws IOException 
	 * @throws TransformerConfigurationException 
	 * @throws TransformerException 
	 */
	public static void transform(Document xml, String xslFilename, String htmlFile, Hashtable ht) 
			throws TransformerException, TransformerConfigurationException, IOException {
		// The stylesheet file is opened here and handed on as a stream, together with the
		// parameter table.
		transform(xml, new FileInputStream(xslFilename), htmlFile, ht);
	}
	
	/**
	 * Preko XSL definicije stilova nad XML dokumentom radi konverziju u HTML.
	 * HTML se zapisuje u datoteku odredenu preko parametra <code>htmlFile</code>.
	 * 
	 * @param xml
	 *            Dokument koji treba konvertirati
	 * @param xslStream
	 *            File stream u kojem se nalazi XSL definicija
	 * @param htmlFile
	 *            Lokacija izlazne datoteke
	 * @throws IOException 
	 * @throws TransformerConfigurationException 
	 * @throws TransformerException 
	 */
	public static void transform(Document xml, InputStream xslStream, String htmlFile) 
			throws TransformerException, TransformerConfigurationException, IOException
	{
		// A null table means the transformation runs without any xsl:param values set.
		transform(xml, xslStream, htmlFile, null);
	}
	
	/**
	 * Preko XSL definicije stilova nad XML dokumentom radi konverziju u HTML.
	 * HTML se zapisuje u outputStream.
	 * 
	 * @param xml
	 *            Dokument koji treba konvertirati
	 * @param xsl
	 *            XSL definicija
	 * @param outputStream
	 *            Izlazni stream
	 * @throws IOException 
	 * @throws TransformerConfigurationException 
	 * @throws TransformerException 
	 */
	public static void transform(Document xml, Document xsl, OutputStream outputStream) 
			throws TransformerException, TransformerConfigurationException, IOException
	{
		// The stream is wrapped in a StreamResult and never closed by this class, so the caller
		// keeps ownership of it.
		transform(xml, xsl, outputStream, null);
	}
	
	/**
	 * Preko XSL definicije stilova nad XML dokumentom radi konverziju u HTML.
	 * HTML se zapisuje u streamResult.
	 * 
	 */
	public static void transform(Document xml, Document xsl, StreamResult result, Hashtable ht) 
		throws TransformerException, TransformerConfigurationException, IOException 
	{	
		// A new factory and transformer are built on every call, so the compiled stylesheet is not
		// reused between calls.
		TransformerFactory tFactory = TransformerFactory.newInstance();
		Transformer transformer = tFactory.newTransformer(new DOMSource(xsl));
		
		// A null table skips parameter setup. Every key must be a String, or the cast below throws
		// ClassCastException.
		if (ht != null) {
			Enumeration enumeration = ht.keys();
			while (enumeration.hasMoreElements()) {
				String key = (String) enumeration.nextElement();
				Object value = ht.get(key);
				// Each entry sets the top-level xsl:param with the same name. Hashtable cannot
				// hold null keys or values, so null is never passed here.
				transformer.setParameter(key, value);
			}
		}
		// The result's stream or writer is left open and belongs to the caller.
		transformer.transform(new DOMSource(xml), result);
	}
	
	/**
	 * Preko XSL definicije stilova nad XML dokumentom radi konverziju u HTML.
	 * HTML se zapisuje u writer.
	 * 
	 * @param xml
	 *            Dokument koji treba konvertirati
	 * @param xsl
	 *            XSL DOM
	 * @param writer
	 *            A character stream to which the XSL
	 *            Transformation will send its result.  
	 * @throws IOException 
	 * @throws TransformerConfigurationException 
	 * @throws TransformerException 
	 */
	public static void transform(Document xml, Document xsl, Writer writer) 
			throws TransformerException, TransformerConfigurationException, IOException {
		// The writer is wrapped without parameters and is not closed here.
		transform(xml, xsl, new StreamResult(writer), null);
	}
	
	/**
	 * Preko XSL definicije stilova nad XML dokumentom radi konverziju u HTML.
	 * HTML se zapisuje u writer.
	 * 
	 * @param xml
	 *            Dokument koji treba konvertirati
	 * @param xsl
	 *            XSL DOM
	 * @param writer
	 *            A character stream to which the XSL
	 *            Transformation will send its result.  
	 * @param ht Hashtable in which are contained values that
	 *            that need to be inserted into the XSLT sheet with
	 *            xsl:param tag.
	 * @throws IOException 
	 * @throws TransformerConfigurationException 
	 * @throws TransformerException 
	 */
	public static void transform(Document xml, Document xsl, Writer writer, Hashtable ht) 
			throws TransformerException, TransformerConfigurationException, IOException {
		// The writer is wrapped and the parameter table is passed through unchanged.
		transform(xml, xsl, new StreamResult(writer), ht);
	}
	
	/**
	 * Preko XSL definicije stilova nad XML dokumentom radi konverziju u HTML.
	 * HTML se zapisuje u outputStream.
	 * 
	 * @param xml
	 *            Dokument koji treba konvertirati
	 * @param xsl
	 *            XSL DOM
	 * @param outputStream
	 *            A byte stream to which the XSL
	 *            Transformation will send its result.  
	 * @param ht Hashtable in which are contained values that
	 *            that need to be inserted into the XSLT sheet with
	 *            xsl:param tag.
	 * @throws IOException 
	 * @throws TransformerConfigurationException 
	 * @throws TransformerException 
	 */
	public static void transform(Document xml, Document xsl, OutputStream outputStream, Hashtable ht) 
			throws TransformerException, TransformerConfigurationException, IOException {
		// The byte stream is wrapped and the parameter table is passed through unchanged.
		transform(xml, xsl, new StreamResult(outputStream), ht);
	}
	
	/**
	 * Preko XSL definicije stilova nad XML dokumentom radi konverziju u HTML.
	 * HTML se zapisuje u datoteku odredenu preko parametra <code>htmlFile</code>
	 * zajedno sa zadanim parametrima.
	 * 
	 * @param xml
	 *            Dokument koji treba konvertirati
	 * @param xslStream
	 *            File stream u kojem se nalazi XSL definicija
	 * @param htmlFile
	 *            Lokacija izlazne datoteke
	 * @param ht
	 *            Heš-tabela u kojoj se nalaze parametri koje treba ubaciti u XSL.
	 * @throws IOException 
	 * @throws TransformerConfigurationException 
	 * @throws TransformerException 
	 */
	public static void transform(Document xml, InputStream xslStream, String htmlFile, Hashtable ht) 
			throws TransformerException, TransformerConfigurationException, IOException 
	{	
		// This uses a default factory. Call the five-argument overload to supply a preconfigured
		// one.
		TransformerFactory tFactory = TransformerFactory.newInstance();
		transform(xml, xslStream, htmlFile, ht, tFactory);
	}
	
	/**
	 * Preko XSL definicije stilova nad XML dokumentom radi konverziju u HTML.
	 * HTML se zapisuje u datoteku odredenu preko parametra <code>htmlFile</code>
	 * zajedno sa zadanim parametrima.
	 * 
	 * @param xml
	 *            Dokument koji treba konvertirati
	 * @param xslStream
	 *            File stream u kojem se nalazi XSL definicija
	 * @param htmlFile
	 *            Lokacija izlazne datoteke
	 * @param ht
	 *            Heš-tabela u kojoj se nalaze parametri koje treba ubaciti u XSL.
	 * @param tFactory Transformer factory
	 *            
	 * @throws IOException 
	 * @throws TransformerConfigurationException 
	 * @throws TransformerException 
	 */
	public static void transform(Document xml, InputStream xslStream, String htmlFile, 
								 Hashtable ht, TransformerFactory tFactory) 
			throws TransformerException, TransformerConfigurationException, IOException 
	{	
		// The stylesheet is compiled before the output file is opened. A stylesheet that fails to
		// compile therefore leaves htmlFile untouched.
		Transformer transformer = tFactory.newTransformer(new StreamSource(xslStream));
		
		// Keys must be Strings, because the cast below throws on any other type.
		if(ht != null) {
			Enumeration enumeration = ht.keys();
			String key;
			Object value;
			while(enumeration.hasMoreElements()) {
				key = (String) enumeration.nextElement();
				value = ht.get(key);
				transformer.setParameter(key, value);
			}
		}			

		// Opening the file creates it or truncates an existing one before the transformation
		// starts. If the transform then fails, the file is left empty or only partly written.
		OutputStream os = new FileOutputStream(new File(htmlFile));
        try {
	        transformer.transform(new DOMSource(xml), new StreamResult(os));
        } finally{
	        // The finally block closes the output file even when the transform throws. xslStream
	        // is not closed by this method.
	        os.close();
	    }
	}
}
