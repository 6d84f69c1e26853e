/*
 * Checked exception that carries a DOM document listing the values with no name in the requested
 * language. The constructor sets a fixed Croatian message and stores the document, and the getter
 * returns that same reference.
 */
package isvu.util;

import org.w3c.dom.Document;

/**
 * Baca se kad za neke vrijednosti koje ulaze u dokument ne postoji naziv na traženom jeziku.
 * Nosi dokument s popisom tih vrijednosti (vidi DataSourceServices.createErrorDocument), iz
 * kojeg se stilom katalog/missingLangData.xsl izrađuje HTML pregled za korisnika.
 */
public class MultiLangXMLException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored exactly as passed, with no null check, so getUnknownNames returns null if the caller
	 * passed null.
	 */
	private Document unknownNames;

	public MultiLangXMLException(Document unknownNames) {
		super("Za neke podatke ne postoje nazivi na traženom jeziku.");
		this.unknownNames = unknownNames;
	}

	/**
	 * @return dokument s popisom vrijednosti bez naziva na traženom jeziku
	 */
	public Document getUnknownNames() {
		return unknownNames;
	}
}
