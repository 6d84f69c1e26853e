package hr.fer.zpm.xml;

import hr.fer.zpm.common.CustomException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Klasa za manipuliranje XML dokumentima.
 */
public class XMLServices {
	
	/**
	 * Da li se koristi validacija kod parsiranja
	 */
	private static boolean validatingFactory = false;
	
	/**
	 * Instanca za logiranje pogreška i greški
	 */
	private static Logger logger = Logger.getLogger(XMLServices.class);


	/**
	 * Inicijalizacija parsera.
	 * Ovisi o tome da li je validating flag setiran preko <code>setValidatingFactory</code> metode
	 * unutar klase.
	 */
	private static DocumentBuilder initializeDocumentBuilder() throws CustomException {
		// A new factory is made on each call, so the current value of validatingFactory is picked
		// up every time.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		logger.info("Instantiated DocumentBuilderFactory: " + factory.getClass().getName());
		// Namespace awareness is needed so that prefixed elements and attributes keep their
		// namespace URIs in the DOM.
		factory.setNamespaceAware(true);
		try {
			if (validatingFactory) {
				factory.setValidating(true);
			} else {
				factory.setValidating(false);
			}
			// Vanjski entiteti se ne ucitavaju
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The features must be set before the builder is created. A parser that rejects them
			// throws ParserConfigurationException, which is wrapped below.
			return factory.newDocumentBuilder();
		} catch (ParserConfigurationException pce) {
			// The original exception is chained through setNextException so that its cause is not
			// lost.
			CustomException ce = new CustomException("XMLServices[initializeDocumentBuilder] error");
			ce.setNextException(pce);
			throw ce;			
		}
	}
	
	/**
	 * Inicijalizacija parsera.
	 * Ovisi o tome da li je validating flag setiran preko <code>setValidatingFactory</code> metode
	 * unutar klase.
	 */
	private static DocumentBuilder initializeEmptyDocumentBuilder() throws CustomException {
		// Unlike initializeDocumentBuilder, no entity features are set here. This builder is only
		// used for newDocument, which parses no input.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		logger.info("Instantiated DocumentBuilderFactory: " + factory.getClass().getName());
		factory.setNamespaceAware(true);
		try {
			if (validatingFactory) {
				factory.setValidating(true);
			} else {
				factory.setValidating(false);
			}
			return factory.newDocumentBuilder();
		} catch (ParserConfigurationException pce) {
			CustomException ce = new CustomException("XMLServices[initializeEmptyDocumentBuilder] error");
			ce.setNextException(pce);
			throw ce;
		}
	}
	
	
	/**
	 * Ucitavanje XML dokumenta za sadrzaj datoteke koja se nalazi na putanji filePath
	 */
	public static Document loadXMLDocument(String filePath) throws CustomException {
		InputStream inputStream = null;
		try {
			// A missing or unreadable file is reported as a CustomException. Otherwise the stream
			// is passed to the stream overload for parsing.
			inputStream = new FileInputStream(filePath);
		} catch (IOException e) {
			CustomException ce = new CustomException("XMLServices[loadXMLDocument] error");
			ce.setNextException(e);
			throw ce;	
		}
		return loadXMLDocument(inputStream);
	}
	
	/**
	 * Ucitavanje XML dokumenta iz ulaznog stringa.
	 */
	public static Document loadXMLDocument(String inputString, String encoding) throws CustomException {
		// The null check runs before a builder is created, so null input costs no parser setup.
		if (inputString == null) {
			throw new CustomException("XMLServices[loadXMLDocument] error. Input string is null.");
		}
		DocumentBuilder documentBuilder = initializeDocumentBuilder();
		Document template = null;
		try {
			InputSource is = new InputSource(new StringReader(inputString));
			// The text is read as characters through the reader. The encoding is only recorded on
			// the InputSource.
			is.setEncoding(encoding);
			template = documentBuilder.parse(is);	
			return template;
		} catch (SAXParseException spe) {
			// Klasa javlja gresku
			CustomException ce = new CustomException("XMLServices[loadXMLDocument]." +
					" Input document is not well formed or is not valid. [Line:" + spe.getLineNumber() + 
					"][Column:" + spe.getColumnNumber());
			// SAXParseException must be caught before its superclass SAXException. Otherwise this
			// handler would be unreachable and the line and column would be lost.
			ce.setNextException(spe);
			throw ce;
		} catch (SAXException saxe) {
			CustomException ce = new CustomException("XMLServices[loadXMLDocument]. SAXException: ");
			ce.setNextException(saxe);
			throw ce;
		} catch (IOException ioe) {
			CustomException ce = new CustomException("XMLServices[loadXMLDocument]. IOException: ");
			ce.setNextException(ioe);
			throw ce;			
		}	
	}
	
	/**
	 * Ucitava XML input stream i vraca DOM dokumenta.
	 * Metoda baca iznimku ako je ulazni dokument pogresnog formata ili nije validan (setValidatingFactory(true)).
	 * @param inputStream stream od kojeg se gradi dom dokument
	 * @return Document DOM dokument
	 */
	public static Document loadXMLDocument(InputStream inputStream) throws CustomException {
		if (inputStream == null) {
			throw new CustomException("XMLServices[loadXMLDocument] error. Input stream is null.");
		}
		DocumentBuilder documentBuilder = initializeDocumentBuilder();
		Document template = null;
		try {
			// Parsing validates only if setValidatingFactory(true) was called before this method.
			template = documentBuilder.parse(inputStream);		
		} catch (SAXParseException e1) {
			// Klasa javlja gresku
			CustomException ce = new CustomException("XMLServices[loadXMLDocument]." +
					" Input document is not well formed or is not valid. [Line:" + e1.getLineNumber() + 
					"][Column:" + e1.getColumnNumber());
			ce.setNextException(e1);
			throw ce;
		} catch (SAXException e2) {
			CustomException ce = new CustomException("XMLServices[loadXMLDocument]." );
			ce.setNextException(e2);
			throw ce;
		} catch (IOException e3) {
			CustomException ce = new CustomException("XMLServices[loadXMLDocument].");
			ce.setNextException(e3);
			throw ce;			
		}
		return template;
	}
	
	/**
	 * Vraca prazni dokument.
	 * Koristi se ako se DOM dokument<br> gradi od postojecih node-ova
	 * @return Document prazni dokument
	 */
	public static Document getEmptyDocument() throws CustomException {
		DocumentBuilder emptyDocumentBuilder = initializeEmptyDocumentBuilder();
        return emptyDocumentBuilder.newDocument();
	}
	
	/**
	 * Vraca prethodni Element iz istog noda nadredenog Elementa.
	 * @param element trenutni element ciji se sibling trazi
	 * @return prethodni Element
	 */
	public static Element getPreviousElement(Element element) {
		// Text, comment and processing-instruction siblings are skipped. The result is null when
		// no earlier sibling is an Element.
		Element prevSibling = null;
		Node previousSiblingNode = element.getPreviousSibling();
		
		while (previousSiblingNode != null) {
			if (previousSiblingNode instanceof Element) {
				prevSibling = (Element) previousSiblingNode;
				break;			
			}
			previousSiblingNode = previousSiblingNode.getPreviousSibling();			
		}
		return prevSibling;
	}	
	
	/**
	 *  Metoda postavlja da li ce se kod parsiranja dokumenta koristiti
	 *  validating parser ili ne.
	 * @param b parametar mogucih vrenosti: true ili false i oznacava
	 * 	da li ce se koristiti validating parser
	 */
	public static void setValidatingFactory(boolean b) {
		// The flag is static and shared by all callers. It affects only builders created after
		// this call.
		validatingFactory = b;
	}
	
	/**
	 * Preko XSL definicije stilova nad XML dokumentom radi transformaciju.
	 * @param xml Dokument koji treba konvertirati
	 * @param xsl XSL definicija
	 * @return Document dobiven transformacijom
	 * @throws TransformerConfigurationException
	 * @throws TransformerException
	 */
	public static Document transform(Document xml, Document xsl) 
				throws TransformerException, TransformerConfigurationException {
		return transform(xml, xsl, null);
	}
	
	/**
	 * Preko XSL definicije stilova nad XML dokumentom radi transformaciju.
	 * 
	 * @param xml
	 *            Dokument koji treba konvertirati
	 * @param xsl
	 *            XSL Document definicija
	 * @param ht Heš-tabela u kojoj se nalaze parametri koje treba ubaciti u XSL.
	 * @return Document dobiven transformacijom
	 * @throws TransformerConfigurationException
	 * @throws TransformerException
	 */
	public static Document transform(Document xml, Document xsl, Hashtable ht)
		throws TransformerException, TransformerConfigurationException {

		// A fresh factory is made per call, and the chosen implementation is logged at debug
		// level.
		TransformerFactory trf = TransformerFactory.newInstance();
		logger.debug("Instantiated TransformerFactory: " + trf.getClass().getName());
		Transformer transformer = trf.newTransformer(new DOMSource(xsl));
		
		if(ht != null) {
			Enumeration enumeration = ht.keys();
			String key;
			Object value;
			while(enumeration.hasMoreElements()) {
				// Keys must be Strings, or this cast throws ClassCastException.
				key = (String) enumeration.nextElement();
				value = ht.get(key);
				transformer.setParameter(key, value);
			}
		}
		DOMResult domResult = new DOMResult();
		transformer.transform(new DOMSource(xml), domResult);
		// The DOMResult was created without a node, so the transformer creates a new Document,
		// which makes this cast hold.
		return (Document) domResult.getNode();
		
    }
	

	/**
	 * Dodatna metoda za ispis DOM-a u datoteku u formatu XML.
	 * @param document
	 * @param XMLFilename
	 */
	public static void pomocniIspis(Document document, String XMLFilename) {
		try {
			FileOutputStream fos = new FileOutputStream(XMLFilename);
			// The writer and the declared output encoding are both UTF-8, so the bytes written
			// match the XML declaration.
			OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
			StreamResult sr = new StreamResult(osw);
			TransformerFactory tFactory = TransformerFactory.newInstance();
			logger.debug("Instantiated TransformerFactory: " + tFactory.getClass().getName());

			Transformer transformer = null;
			try {
				transformer = tFactory.newTransformer();
			} catch (TransformerConfigurationException e) {
			}
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("encoding", "UTF-8");
			try {
				transformer.transform(new DOMSource(document), sr);
			} catch (TransformerException e) {
			}
			osw.close();
	} catch (IOException ioe) {
	    }
	}
	
	/**
	 * Vraca XML dokument pretvoren u <code>String</code> u zadanom kodiranju.
	 */
	public static String getStringXMLDocument(Document document,String encoding) throws IOException, TransformerException, TransformerConfigurationException {
		
		ByteArrayOutputStream baos = null;
		try {
			// The initial capacity is 32768 bytes. The buffer grows as needed for larger
			// documents.
			baos = new ByteArrayOutputStream(32768);
			StreamResult sr = new StreamResult(baos);
			
			TransformerFactory tFactory = TransformerFactory.newInstance();
			logger.debug("Instantiated TransformerFactory: " + tFactory.getClass().getName());
			Transformer transformer = null; 
			transformer = tFactory.newTransformer();
			// No indentation is added, so the returned string contains no extra whitespace from
			// the transformer.
			transformer.setOutputProperty(OutputKeys.INDENT, "no");
			transformer.setOutputProperty("encoding", encoding);
			transformer.transform(new DOMSource(document), sr);
		
			// The bytes are decoded with the same encoding the transformer wrote. For example,
			// "UTF-8" is used on both sides.
			return baos.toString(encoding);	
		
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e2) {
				}
			}
		}
	}
	
	/**
	 * Spremanje dokumenta u datoteku zadanog imena i kodiranja.
	 * Vrijednosti za encoding (npr.: ISO-8859-1 ili UTF-8)
	 */
	public static void saveXMLDocument(Document document, String filename, String encoding) throws IOException, TransformerException, TransformerConfigurationException {
		// The same value is used for the file writer and for the transformer's encoding property.
		saveXMLDocument(document, filename, encoding, encoding);
	}
	
	/**
	 * Spremanje dokumenta u datoteku zadanog imena.
	 * Datoteka se zapisuje kodiranjem encoding, a kao kodiranje izlaza
	 * transformera postavlja se outputKeyEncoding.
	 * Primjer
	 *      Shift_JIS - Japanese
	 *   x-EUC-JP - Japanese
	 *  Cp939 - Japanese
	 *  ISO2022_JP - Japanese
	 *   x-windows-iso2022jp - Japanese
	 * Vrijednosti za encoding (npr.: ISO-8859-1 ili UTF-8)
	 */
	public static void saveXMLDocument(Document document, String filename, String encoding, String outputKeyEncoding) throws IOException, TransformerException, TransformerConfigurationException {
		OutputStreamWriter osw = null;
		
		try {
			// The writer's encoding fixes the bytes written to the file. outputKeyEncoding is only
			// given to the transformer as its output encoding property.
			osw = new OutputStreamWriter(new FileOutputStream(filename), encoding);
			StreamResult sr = new StreamResult(osw);
			TransformerFactory tFactory = TransformerFactory.newInstance();
			Transformer transformer = null; 
			transformer = tFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("encoding", outputKeyEncoding);
			transformer.transform(new DOMSource(document), sr);
		
		} finally {
			if (osw != null) {
				try {
					// Closing the writer in finally flushes it and releases the file even when the
					// transform throws.
					osw.close();
				} catch (IOException e2) {
				}
			}
		}
	}
	
	
	/**
	 * Metoda kodira znakove kao sto su &, <, >, ...
	 */
	public static final String escapeXmlLiteral(String input)
	{
		// If it has nothing needing to be converted, just return it without
		// messing about.
		if (input.indexOf('&') != -1 ||  
			input.indexOf('<') != -1 ||
			input.indexOf('>') != -1 ||
			input.indexOf('\'') != -1 ||
			input.indexOf('"') != -1) 
		{
			// This fast path returns the same instance when none of the five characters occur. A
			// null input throws NullPointerException at the first indexOf.
			int len = input.length();
			// The capacity allows 10% growth plus 2. For example, a length of 100 gives an initial
			// capacity of 112.
			StringBuffer output = new StringBuffer((int)(len * 1.1 + 2));
			for (int i = 0; i < len; i++)
			{
				char ch = input.charAt(i);
				switch(ch)
				{
				case '&' : output.append("&amp;");
					break;
				case '<' : output.append("&lt;");
					break;
				case '>' : output.append("&gt;");
					break;
				// Both quote characters are escaped, so the output can go into single- or
				// double-quoted attribute values.
				case '\'' : output.append("&apos;");
					break;
				case '\"' : output.append("&quot;");
					break;
				default:
					output.append(ch);
				}
			}				
			return output.toString();
		}
		else
		{
			return input;
		}
	}
}
