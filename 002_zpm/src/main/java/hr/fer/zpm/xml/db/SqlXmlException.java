/*
 * Builds its message as "SqlXml [code]" followed directly by info, so info should begin with its
 * own separator.
 */
package hr.fer.zpm.xml.db;

import hr.fer.zpm.common.CustomException;

/**
 * Greska pri punjenju XML predloska podacima iz baze. Nosi kod greske
 * (npr. 0 wrapper, 6 wrapperField, 8 grupa, 100.. citanje predloska) i opis mjesta.
 */
public class SqlXmlException extends CustomException {

	public SqlXmlException(int errorCode, String info) {
		super("SqlXml [" + errorCode + "]" + info);
	}
}
