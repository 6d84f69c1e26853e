/*
 * Checks that LdapXpathBuilder.build parses an ldap XML string into the binding classes. A tree
 * marshalled with AAIManagerImplHelper must read back with the same dn, attribute names and order
 * of values. A status element must appear in the content of its entry, and text that is not XML
 * must raise IllegalArgumentException.
 */
package isvu.util.aai.xpath;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import isvu.util.aai.binding.Attribute;
import isvu.util.aai.binding.Entry;
import isvu.util.aai.binding.Ldap;
import isvu.util.aai.binding.ObjectFactory;
import isvu.util.aai.binding.Status;
import isvu.util.aai.binding.Value;
import isvu.util.aai.service.AAIManagerImplHelper;

import org.junit.jupiter.api.Test;

class LdapXpathBuilderTest {

	@Test
	void zahtjevIzBindingKlasaVracaSeKrozBuilderIsti() throws Exception {
		ObjectFactory f = new ObjectFactory();
		Ldap ldap = f.createLdap();
		Entry entry = f.createEntry();
		entry.setDn("uid=mperic,dc=inter1,dc=hr");
		// The content list keeps insertion order, so sn is read back at index 0 and mail at index
		// 1.
		entry.getContent().add(atribut(f, "sn", "Perić"));
		entry.getContent().add(atribut(f, "mail", "mperic@inter1.example", "marko@inter1.example"));
		ldap.getEntry().add(entry);

		String xml = AAIManagerImplHelper.marshalToString(ldap);
		Ldap procitan = new LdapXpathBuilder().build(xml);

		Entry e = (Entry) procitan.getEntry().get(0);
		assertEquals("uid=mperic,dc=inter1,dc=hr", e.getDn());
		Attribute sn = (Attribute) e.getContent().get(0);
		Attribute mail = (Attribute) e.getContent().get(1);
		assertEquals("sn", sn.getLdapname());
		assertEquals("Perić", ((Value) sn.getValue().get(0)).getContent());
		assertEquals("mail", mail.getLdapname());
		assertEquals(2, mail.getValue().size());
		// Both mail values survive, in order, with the second one at index 1.
		assertEquals("marko@inter1.example", ((Value) mail.getValue().get(1)).getContent());
	}

	@Test
	void statusOdgovoraUlaziUSadrzajEntryja() {
		Ldap odgovor = new LdapXpathBuilder().build(
				"<ldap action=\"ldapAddUserLE\"><entry dn=\"uid=a,dc=inter1,dc=hr\"><status code=\"68\">Already exists</status></entry></ldap>");
		Entry e = (Entry) odgovor.getEntry().get(0);
		Status s = (Status) e.getContent().get(0);
		assertEquals("68", s.getCode());
		assertEquals("Already exists", s.getContent());
	}

	@Test
	void odgovorKojiNijeXmlSeOdbija() {
		// An error reply sent as plain text cannot be parsed and is rejected with an exception
		// instead of producing an empty tree.
		assertThrows(IllegalArgumentException.class, () -> new LdapXpathBuilder().build("Invalid credentials"));
	}

	/**
	 * Each name in vrijednosti becomes one Value, in the order given; with no names the attribute
	 * has an empty list of values.
	 */
	private static Attribute atribut(ObjectFactory f, String ime, String... vrijednosti) throws Exception {
		Attribute a = f.createAttribute();
		a.setLdapname(ime);
		for (String v : vrijednosti) {
			Value value = f.createValue();
			value.setContent(v);
			a.getValue().add(value);
		}
		return a;
	}
}
