/*
 * Unmarshals an attribute element that has only an ldapname, using a JAXB context built from the
 * binding package. It checks that the name is read and that the value list is empty.
 */
package isvu.util.aai.binding.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import isvu.util.aai.binding.Attribute;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class AttributeImplTest {

	@Test
	void atributBezVrijednostiSeCita() throws Exception {
		Attribute a = (Attribute) JAXBContext.newInstance("isvu.util.aai.binding").createUnmarshaller()
				.unmarshal(new StringReader("<attribute ldapname=\"mail\"/>"));

		assertEquals("mail", a.getLdapname());
		// A size of 0 also shows that getValue returns an empty list, not null, for an element
		// with no values.
		assertEquals(0, a.getValue().size());
	}
}
