/*
 * Turns a directory reply given as XML text into an Ldap object graph by parsing it into a DOM and
 * walking that DOM with XPath queries. build parses the text with parsiraj, finds the ldap root,
 * and creates an entry for each entry child. Each entry is filled with status and attribute items
 * in document order, and each attribute with values from its value children. XML attributes that
 * are absent become null through atribut. Malformed text or a missing ldap root gives
 * IllegalArgumentException, and an XPath expression error gives IllegalStateException.
 */
package isvu.util.aai.xpath;

import isvu.util.aai.binding.Ldap;
import isvu.util.aai.binding.impl.AttributeImpl;
import isvu.util.aai.binding.impl.EntryImpl;
import isvu.util.aai.binding.impl.LdapImpl;
import isvu.util.aai.binding.impl.StatusImpl;
import isvu.util.aai.binding.impl.ValueImpl;

import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Gradi {@link Ldap} objekt iz XML odgovora web servisa imenika
 * (<code>&lt;ldap&gt;&lt;entry dn num&gt;(&lt;attribute ldapname&gt;&lt;value/&gt;*&lt;/attribute&gt; | &lt;status code/&gt;)*&lt;/entry&gt;*&lt;/ldap&gt;</code>)
 * čitajući ga XPath izrazima, bez JAXB unmarshallera.
 */
public class LdapXpathBuilder {

	private static Logger logger = Logger.getLogger(LdapXpathBuilder.class);

	/**
	 * One XPath instance per builder, reused for every query in build.
	 */
	private final XPath xpath = XPathFactory.newInstance().newXPath();

	/**
	 * Atributi i statusi ulaze u sadržaj entry-ja redom kojim stoje u odgovoru.
	 *
	 * @param odgovor XML odgovor web servisa
	 * @return Ldap s entry-jima odgovora
	 * @throws IllegalArgumentException ako odgovor nije XML s elementom ldap
	 */
	public Ldap build(final String odgovor) {
		Document dokument = parsiraj(odgovor);
		try {
			// The path is absolute, so only a root element named ldap matches; any other root
			// yields null.
			Element ldapElement = (Element) xpath.evaluate("/ldap", dokument, XPathConstants.NODE);
			if (ldapElement == null) {
				throw new IllegalArgumentException("Odgovor imenika nema element ldap: " + odgovor);
			}
			Ldap ldap = new LdapImpl();
			ldap.setAction(atribut(ldapElement, "action"));
			ldap.setVersion(atribut(ldapElement, "version"));

			NodeList entries = (NodeList) xpath.evaluate("entry", ldapElement, XPathConstants.NODESET);
			for (int i = 0; i < entries.getLength(); i++) {
				Element entryElement = (Element) entries.item(i);
				EntryImpl entry = new EntryImpl();
				entry.setDn(atribut(entryElement, "dn"));
				entry.setNum(atribut(entryElement, "num"));

				// The union expression returns both kinds in document order, which keeps
				// attributes and statuses interleaved as they appear in the reply.
				NodeList sadrzaj = (NodeList) xpath.evaluate("attribute|status", entryElement, XPathConstants.NODESET);
				for (int j = 0; j < sadrzaj.getLength(); j++) {
					Element element = (Element) sadrzaj.item(j);
					if ("status".equals(element.getTagName())) {
						StatusImpl status = new StatusImpl();
						status.setCode(atribut(element, "code"));
						// The status text is the full text content of the element, including the
						// text of any descendants.
						status.setContent(element.getTextContent());
						entry.getContent().add(status);
					}
					else {
						AttributeImpl attribute = new AttributeImpl();
						attribute.setLdapname(atribut(element, "ldapname"));
						// An attribute with no value children gets an empty value list.
						NodeList vrijednosti = (NodeList) xpath.evaluate("value", element, XPathConstants.NODESET);
						for (int k = 0; k < vrijednosti.getLength(); k++) {
							ValueImpl value = new ValueImpl();
							value.setContent(vrijednosti.item(k).getTextContent());
							attribute.getValue().add(value);
						}
						entry.getContent().add(attribute);
					}
				}
				ldap.getEntry().add(entry);
			}
			if (logger.isDebugEnabled()) logger.debug("Iz odgovora procitano entry-ja: " + ldap.getEntry().size());
			return ldap;
		}
		catch (javax.xml.xpath.XPathExpressionException e) {
			throw new IllegalStateException("Greska u XPath izrazu.", e);
		}
	}

	private Document parsiraj(final String odgovor) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Secure processing and the ban on DOCTYPE declarations make any reply that contains a
			// DOCTYPE fail to parse.
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// greska se javlja iznimkom, ne ispisom na System.err
			builder.setErrorHandler(new DefaultHandler());
			return builder.parse(new InputSource(new StringReader(odgovor)));
		}
		catch (Exception e) {
			// Parser configuration errors and parse errors alike become IllegalArgumentException
			// carrying the whole reply text.
			throw new IllegalArgumentException("Odgovor imenika nije ispravan XML: " + odgovor, e);
		}
	}

	/**
	 * @return vrijednost atributa ili null ako ga element nema
	 */
	private static String atribut(final Element element, final String naziv) {
		// getAttribute alone cannot tell a missing attribute from an empty one, so hasAttribute is
		// checked first.
		return element.hasAttribute(naziv) ? element.getAttribute(naziv) : null;
	}
}
