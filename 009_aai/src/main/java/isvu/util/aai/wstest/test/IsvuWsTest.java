/*
 * A command-line harness that calls an LDAP-style web service port (bind, search, list, and add,
 * modify or delete of attributes or users) with hand-built XML payloads and logs what the service
 * hands back. main may replace the admin password from its first argument and then runs test(),
 * which creates the port, Base64-encodes both passwords and runs the offline Base64/XPath check in
 * testBase64. The port-based methods share six holder fields: each call is preceded by
 * resetirajPomocneVarijable, the service writes its outputs into the holders, and ispisRezultata
 * then dumps them. Most mutation methods end by re-reading the affected entry, so the new state is
 * logged after the call's own result.
 */
package isvu.util.aai.wstest.test;

import isvu.util.aai.binding.Ldap;
import isvu.util.aai.service.AAIException;
import isvu.util.aai.service.AAIManagerImplHelper;
import isvu.util.aai.ws.AOSIServiceLocator;
import isvu.util.aai.ws.AOSIServicePortType;
import isvu.util.aai.xpath.LdapXpathBuilder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.rmi.RemoteException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.xml.bind.JAXBException;
import javax.xml.rpc.holders.ByteArrayHolder;
import javax.xml.rpc.holders.IntHolder;

import net.iharder.Base64;

import org.apache.log4j.Logger;

public class IsvuWsTest {

	/**
	 * Caller identity sent on every admin-level call; dohvatiIdentitet builds its own credentials
	 * instead.
	 */
	private static final String ADMIN_USERNAME = "u100";

	/**
	 * Not final because main may overwrite it from args[0], and test() encodes it only after that.
	 */
	private static String ADMIN_PASSWORD = "password";

	/**
	 * Identity used only by dohvatiTestIdentitetKaoUser, which expects the Base64 form of
	 * USER_PASSWORD.
	 */
	private static final String USER_USERNAME = "test";

	private static final String USER_PASSWORD = "test";

	/**
	 * Paging bounds kept as strings; the two ldapList calls pass the same values, "0" and "200",
	 * as literals.
	 */
	private static final String DOHVAT_LISTA_ZADNJI_ZAPIS = "200";

	private static final String DOHVAT_LISTA_POCETNI_ZAPIS = "0";

	/**
	 * An asterisk attribute filter asks an LDAP search for all user attributes of each matching
	 * entry.
	 */
	private static final String ATRIBUTI_KOJI_SE_DOHVACAJU = "*";

	/**
	 * FILTER and BASE form the query that dohvatiTestIdentitet and dohvatiTestIdentitetKaoUser
	 * send; BASE is also the search base for both list methods.
	 */
	private static final String FILTER = "(uid=u00100)";

	private static final String BASE = "dc=inter1,dc=hr";

	/**
	 * All output goes through debug calls guarded by isDebugEnabled, so with debug off even the
	 * dump file in ispisRezultata is not written.
	 */
	public static Logger logger = Logger.getLogger(IsvuWsTest.class);

	/**
	 * Holder fields are the service's out-parameters: the port stores results in each holder's
	 * value. They start null, and ispisRezultata dereferences all six, so
	 * resetirajPomocneVarijable must run before any call whose results are printed.
	 */
	IntHolder iHolder = null;

	IntHolder iHolder2 = null;

	IntHolder iHolder3 = null;

	IntHolder iHolder4 = null;

	/**
	 * bHolder's bytes are logged as plain text; bHolder2's bytes are treated as an XML result and
	 * re-parsed in ispisRezultata.
	 */
	ByteArrayHolder bHolder = null;

	ByteArrayHolder bHolder2 = null;

	/**
	 * Entry point: optionally takes the admin password from the first argument, then runs the
	 * single test() pass.
	 */
	public static void main(String[] args) {
		if (logger.isDebugEnabled()) {
			logger.debug("Pocetak");
		}

		IsvuWsTest test = new IsvuWsTest();
		// The password is taken only when an argument exists and is non-null; otherwise the
		// default field value stays.
		if (args.length > 0 && args[0] != null) {
			ADMIN_PASSWORD = args[0];
		}
		test.test();

		if (logger.isDebugEnabled()) {
			logger.debug("Kraj");
		}
	}

	/**
	 * Every checked or runtime exception from port creation, password encoding or testBase64 is
	 * caught below, so main always reaches its closing log line.
	 */
	private void test() {
		try {
			// Create service port
			AOSIServicePortType aosiServicePort = new AOSIServiceLocator()
					.getAOSIServicePort(new URL("https://aosi-dev.example:1443/AOSI"));

			// Password u base64
			String base64AdminPassword = Base64.encodeBytes(ADMIN_PASSWORD
					.getBytes());

			String base64UserPassword = Base64.encodeBytes(USER_PASSWORD
					.getBytes());

			// testBase64 is static and decodes a fixed string, so it needs neither the port nor
			// the encoded passwords.
			testBase64();
		} catch (Exception e) {
			// Failures are printed to stderr and not rethrown, so the caller never sees them.
			e.printStackTrace();
		}
	}

	/**
	 * Sends a modify request for sn on one entry under dc=srce,dc=hr, while the call's own base
	 * argument is dc=inter1,dc=hr. It then logs the result and re-reads the test identity.
	 */
	private void testIzmjenaSn(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nIzmjena sn atributa.");
		}
		String ldapBase = "dc=srce,dc=hr";

		// The payload shape shared by all mutation methods: ldap, then entry with a dn, then
		// attribute with an ldapname, then one or more value elements.
		String xml = "<ldap><entry dn=\"uid=pperic,"
				+ ldapBase
				+ "\"><attribute ldapname=\"sn\"><value>Perić</value></attribute></entry></ldap>";
		ispis(xml);

		// Fresh holders keep outputs of the previous call from showing up in this call's log.
		resetirajPomocneVarijable();

		// Only iHolder, bHolder and bHolder2 are passed here, so iHolder2 to iHolder4 stay at the
		// IntHolder default of 0 and print as 0.
		aosiServicePort.ldapModifyAttribute(ADMIN_USERNAME, base64Password,
				"dc=inter1,dc=hr", xml, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);

		// This search resets the holders again, so the modify result must be printed before it, as
		// the line above does.
		dohvatiTestIdentitet(aosiServicePort, base64Password);
	}

	private void ispis(String xml) {
		if (logger.isDebugEnabled()) {
			logger.debug(xml);
		}
	}

	private void testBrisanjeSn(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			// Per this message, the server is expected to reject the request because sn is
			// mandatory. Nothing here checks the outcome; it shows only in the logged holders.
			logger.debug("\nBrisanje sn atributa - NE SMIJE PROCI ZBOG OBAVEZNOG ATRIBUTA.");
		}

		// Same empty-value form that testBrisanjeSvihMail uses under its message about deleting
		// every mail value.
		String xml = "<ldap><entry dn=\"uid=iivic,dc=srce,dc=hr\"><attribute ldapname=\"sn\"><value/></attribute></entry></ldap>";
		ispis(xml);

		resetirajPomocneVarijable();

		aosiServicePort.ldapDeleteAttribute(ADMIN_USERNAME, base64Password,
				"dc=inter1,dc=hr", xml, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);

		dohvatiTestIdentitet(aosiServicePort, base64Password);
	}

	private void testBrisanjePostalCode(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nBrisanje postalCode atributa.");
		}
		String ldapBase = "dc=srce,dc=hr";

		// An empty value element, written as open and close tags, is equivalent in XML to the
		// self-closing form used for sn.
		String xml = "<ldap><entry dn=\"uid=iivic,"
				+ ldapBase
				+ "\"><attribute ldapname=\"postalCode\"><value></value></attribute></entry></ldap>";
		ispis(xml);

		resetirajPomocneVarijable();

		aosiServicePort.ldapDeleteAttribute(ADMIN_USERNAME, base64Password,
				"dc=inter1,dc=hr", xml, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);

		dohvatiTestIdentitet(aosiServicePort, base64Password);
	}

	private void testDodavanjePostalCode(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nDodavanje postalCode atributa.");
		}
		String ldapBase = "dc=srce,dc=hr";

		String xml = "<ldap><entry dn=\"uid=iivic,"
				+ ldapBase
				+ "\"><attribute ldapname=\"postalCode\"><value>51554</value></attribute></entry></ldap>";
		ispis(xml);

		resetirajPomocneVarijable();

		// Adds one postalCode value, 51554, through the add-attribute operation rather than
		// modify.
		aosiServicePort.ldapAddAttribute(ADMIN_USERNAME, base64Password,
				"dc=inter1,dc=hr", xml, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);

		dohvatiTestIdentitet(aosiServicePort, base64Password);
	}

	private void testDodavanjeMail(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nDodavanje mail atributa.");
		}
		String ldapBase = "dc=srce,dc=hr";

		// Three value elements under one attribute carry three mail values in a single request.
		String xml = "<ldap><entry dn=\"uid=iivic,"
				+ ldapBase
				+ "\"><attribute ldapname=\"mail\"><value>ivo.ivic@mail.example</value><value>iivic@mail.example</value><value>iivic@mail2.example</value></attribute></entry></ldap>";
		ispis(xml);

		resetirajPomocneVarijable();

		aosiServicePort.ldapAddAttribute(ADMIN_USERNAME, base64Password,
				"dc=inter1,dc=hr", xml, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);

		dohvatiTestIdentitet(aosiServicePort, base64Password);
	}

	private void testIzmjenaCN(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nIzmjena cn atributa.");
		}

		// Unlike the other payloads, this one carries an XML declaration stating UTF-8, matching
		// the encoding used for the file copy below.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
				+ "<ldap><entry dn=\"uid=pperic,dc=inter1,dc=hr\"><attribute ldapname=\"cn\"><value>Pero Perić</value></attribute></entry></ldap>";

		ispis(xml);

		resetirajPomocneVarijable();

		// Declared outside the try so that finally can close it; it stays null if opening the file
		// fails, and finally then skips.
		PrintWriter out = null;
		try {
			// The exact payload is written to testIzmjenaCN.txt in UTF-8, overwriting any earlier
			// copy, so the non-ASCII characters can be inspected outside the log.
			OutputStream oS = new FileOutputStream("testIzmjenaCN.txt");
			out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(oS,
					"UTF-8")));
			out.println(xml);

		} catch (IOException e) {
			// A file error is only logged; the service call below still runs with the same xml.
			logger.error("Greska kod kreiranja/pisanja objekta: " + out, e);
		} finally {
			if (out != null) {
				out.flush();
				// Closing the PrintWriter also closes the BufferedWriter, OutputStreamWriter and
				// file stream it wraps.
				out.close();
			}
		}

		aosiServicePort.ldapModifyAttribute(ADMIN_USERNAME, base64Password,
				"dc=inter1,dc=hr", xml, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);

		dohvatiTestIdentitet(aosiServicePort, base64Password);
	}

	/**
	 * Creates a complete entry through ldapAddUser. Unlike the attribute tests, it ends without a
	 * follow-up search, so only the add result is logged.
	 */
	private void testZaZadaniZahtjev(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nTest sa zadanim zahtjevom.");
		}

		// The spaces between elements are part of the string. The &#x escapes are XML character
		// references that the receiving parser resolves, and the {SHA} prefix matches the format
		// that sha1Digest output is used with.
		String xml = "<ldap>"
				+ "   <entry dn=\"uid=aanic,dc=efri,dc=hr\">"
				+ "      <attribute ldapname=\"hrEduPersonUniqueNumber\">"
				+ "         <value>JMBG: 0000000000000</value>"
				+ "         <value>JMBAG: 0000000000</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"givenName\">"
				+ "         <value>Ana</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"sn\">"
				+ "         <value>Anic</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"cn\">"
				+ "         <value>Ana Anic</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"l\">"
				+ "         <value>Rijeka</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"hrEduPersonAffiliation\">"
				+ "         <value>student</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"hrEduPersonPrimaryAffiliation\">"
				+ "         <value>student</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"hrEduPersonExpireDate\">"
				+ "         <value>NONE</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"postalAddress\">"
				+ "         <value>Primjerna ulica 1, HR-51000 Rijeka</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"o\">"
				+ "         <value>Sveu&#x10D;ili&#x161;te u Rijeci, Ekonomski fakultet</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"hrEduPersonHomeOrg\">"
				+ "         <value>efri.hr</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"userPassword\">"
				+ "         <value>{SHA}PASSWORD_HASH_PLACEHOLDER</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"uid\">"
				+ "         <value>aanic</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"hrEduPersonUniqueID\">"
				+ "         <value>aanic@efri</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"hrEduPersonDateOfBirth\">"
				+ "         <value>19900101</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"hrEduPersonGender\">"
				+ "         <value>2</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"street\">"
				+ "         <value>Primjerna ulica 1</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"mail\">"
				+ "         <value>ana.anic@mail.example</value>"
				+ "      </attribute>"
				+ "      <attribute ldapname=\"postalCode\">"
				+ "         <value>HR-51000</value>"
				+ "      </attribute>" + "   </entry>" + "</ldap>";

		ispis(xml);

		resetirajPomocneVarijable();

		aosiServicePort.ldapAddUser(ADMIN_USERNAME, base64Password,
				"dc=inter1,dc=hr", xml, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);

	}

	private void testBrisanjeJednogMail(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nBrisanje jednog mail atributa.");
		}

		String ldapBase = "dc=srce,dc=hr";

		// Naming one concrete value asks to remove only that mail value; the empty-value form in
		// testBrisanjeSvihMail is used for removing all of them.
		String xml = "<ldap><entry dn=\"uid=iivic,"
				+ ldapBase
				+ "\"><attribute ldapname=\"mail\"><value>iivic@mail.example</value></attribute></entry></ldap>";
		ispis(xml);

		resetirajPomocneVarijable();

		aosiServicePort.ldapDeleteAttribute(ADMIN_USERNAME, base64Password,
				"dc=inter1,dc=hr", xml, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);

		dohvatiTestIdentitet(aosiServicePort, base64Password);
	}

	private void testBrisanjeSvihMail(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nBrisanje svih mail atributa.");
		}

		String ldapBase = "dc=srce,dc=hr";
		String xml = "<ldap><entry dn=\"uid=iivic,"
				+ ldapBase
				+ "\"><attribute ldapname=\"mail\"><value/></attribute></entry></ldap>";
		ispis(xml);

		resetirajPomocneVarijable();

		aosiServicePort.ldapDeleteAttribute(ADMIN_USERNAME, base64Password,
				"dc=inter1,dc=hr", xml, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);

		dohvatiTestIdentitet(aosiServicePort, base64Password);
	}

	/**
	 * Binds as the admin and reads the role code that ldapBind stores in iHolder2.
	 */
	private void testPrijaveKorisnikaINjegovaUloga(
			AOSIServicePortType aosiServicePort, String base64Password)
			throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nPrijava korisnika i njegova uloga.");
		}
		String username = ADMIN_USERNAME;
		String base = "dc=inter1,dc=hr";

		resetirajPomocneVarijable();
		// ldapBind has its own output order: an int in iHolder, bytes in bHolder, then the role in
		// iHolder2. bHolder2 stays null and prints as null.
		aosiServicePort.ldapBind(username, base64Password, base, iHolder,
				bHolder, iHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);

		// Mapping per the log messages: 0 means not an administrator, 1 an administrator defined
		// in the configuration file, 2 one defined in the directory. Any other value is ignored
		// without a log line. If the service leaves the holder untouched, it reads 0 from the
		// reset.
		int uloga = iHolder2.value;
		switch (uloga) {
		case 0:
			if (logger.isDebugEnabled()) {
				logger.debug("Korisnik nije administrator.");
			}
			break;
		case 1:
			if (logger.isDebugEnabled()) {
				logger.debug("Administrator definiran u konf. datoteci.");
			}
			break;
		case 2:
			if (logger.isDebugEnabled()) {
				logger.debug("Administrator definiran u imeniku.");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Searches a different base, dc=inter2,dc=hr, with credentials from local literals that it
	 * encodes itself. The result does not depend on the password main received.
	 */
	private void dohvatiIdentitet(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nDohvacam identitet.");
		}

		resetirajPomocneVarijable();

		String username = "u100";
		String password = "password";

		String base = "dc=inter2,dc=hr";
		String filter = "(uid=pperic)";
		String attributeFilter = "*";

		String passwordBase64 = Base64.encodeBytes(password.getBytes());

		aosiServicePort.ldapSearch(username, passwordBase64, base, filter,
				attributeFilter, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);
	}

	/**
	 * The shared follow-up query: an admin-level ldapSearch for FILTER under BASE with all
	 * attributes, run after each attribute mutation.
	 */
	private void dohvatiTestIdentitet(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nDohvacam izmjenjeni identitet.");
		}

		resetirajPomocneVarijable();

		String username = ADMIN_USERNAME;
		String base = BASE;
		String filter = FILTER;
		String attributeFilter = ATRIBUTI_KOJI_SE_DOHVACAJU;

		aosiServicePort.ldapSearch(username, base64Password, base, filter,
				attributeFilter, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);
	}

	/**
	 * Same query through userSearch as USER_USERNAME. The caller must pass the Base64 of that
	 * user's password, because the name here is fixed.
	 */
	private void dohvatiTestIdentitetKaoUser(
			AOSIServicePortType aosiServicePort, String base64Password)
			throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nDohvacam izmjenjeni identitet.");
		}

		resetirajPomocneVarijable();

		String username = USER_USERNAME;
		String base = BASE;
		String filter = FILTER;
		String attributeFilter = ATRIBUTI_KOJI_SE_DOHVACAJU;

		aosiServicePort.userSearch(username, base64Password, base, filter,
				attributeFilter, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);
	}

	/**
	 * Creates a test entry through ldapAddUser and then lists it, so both the add result and the
	 * stored entry are logged.
	 */
	private void testDodajKorisnika(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nDodavanje korisnika.");
		}

		String ldapBase = "dc=srce,dc=hr";

		String xml = "<ldap><entry dn=\"uid=testkorisnik,"
				+ ldapBase
				+ "\">"
				+ "<attribute ldapname=\"hrEduPersonUniqueID\"><value>testina@srce</value></attribute>"
				+ "<attribute ldapname=\"hrEduPersonUniqueNumber\"><value>JMBG:11111111111111</value></attribute>"
				+ "<attribute ldapname=\"uid\"><value>testkorisnik</value></attribute>"
				+ "<attribute ldapname=\"userPassword\"><value>{SHA}PASSWORD_HASH_PLACEHOLDER</value></attribute>"
				+ "<attribute ldapname=\"cn\"><value>TestinaTestić</value></attribute>"
				+ "<attribute ldapname=\"sn\"><value>Testić</value></attribute>"
				+ "<attribute ldapname=\"givenName\"><value>Testina</value></attribute>"
				+ "<attribute ldapname=\"o\"><value>Probalni fakultet</value></attribute>"
				+ "<attribute ldapname=\"hrEduPersonHomeOrg\"><value>srce</value></attribute>"
				+ "<attribute ldapname=\"postalAddress\"><value>Negdje000</value></attribute>"
				+ "<attribute ldapname=\"l\"><value>Zagreb</value></attribute>"
				+ "<attribute ldapname=\"mail\"><value>testina@mail.example</value></attribute>"
				+ "<attribute ldapname=\"hrEduPersonAffiliation\"><value>vanjskisuradnik</value></attribute>"
				+ "<attribute ldapname=\"hrEduPersonPrimaryAffiliation\"><value>vanjskisuradnik</value></attribute>"
				+ "<attribute ldapname=\"hrEduPersonExpireDate\"><value>20051231</value></attribute>"
				+ "</entry></ldap>";

		ispis(xml);

		resetirajPomocneVarijable();

		aosiServicePort.ldapAddUser(ADMIN_USERNAME, base64Password,
				"dc=inter1,dc=hr", xml, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);

		dohvatiDodanogKorisnika(aosiServicePort, base64Password);
	}

	/**
	 * The admin identity performs the change, so the entry's current password is never needed.
	 * sha1Digest can throw AAIException while the payload is built, before any service call.
	 */
	private void testIzmjeniLozinkuDodanomKorisnku(
			AOSIServicePortType aosiServicePort, String base64Password)
			throws RemoteException, AAIException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nIzmjena lozinke dodanom korisniku (bez da znamo password tog korisnika).");
		}

		String ldapBase = "dc=srce,dc=hr";

		// The new value is {SHA} followed by the Base64 of a 20-byte SHA-1 digest. 20 bytes make 7
		// groups of 4 characters, so 28 characters ending in one padding '='.
		String xml = "<ldap><entry dn=\"uid=testkorisnik,"
				+ ldapBase
				+ "\">"
				+ "<attribute ldapname=\"userPassword\"><value>{SHA}"
				+ sha1Digest("novalozinka") + "</value></attribute>"
				+ "</entry></ldap>";

		ispis(xml);

		resetirajPomocneVarijable();

		aosiServicePort.ldapModifyAttribute(ADMIN_USERNAME, base64Password,
				"dc=inter1,dc=hr", xml, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);

		dohvatiDodanogKorisnika(aosiServicePort, base64Password);
	}

	private void testObrisiDodanogKorisnika(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nBrisanje korisnika.");
		}

		String ldapBase = "dc=srce,dc=hr";

		// An entry element with a dn and no attributes is all the delete-user call receives.
		String xml = "<ldap><entry dn=\"uid=testkorisnik,"
				+ ldapBase
				+ "\">"
				+ "</entry></ldap>";

		ispis(xml);

		resetirajPomocneVarijable();

		aosiServicePort.ldapDeleteUser(ADMIN_USERNAME, base64Password,
				"dc=inter1,dc=hr", xml, iHolder, bHolder, bHolder2);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);

		// Listing again after the delete shows whether the entry is still found.
		dohvatiDodanogKorisnika(aosiServicePort, base64Password);
	}

	/**
	 * Looks up the test entry with ldapList, which has more outputs than ldapSearch.
	 */
	private void dohvatiDodanogKorisnika(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nDohvacam izmjenjeni identitet.");
		}

		resetirajPomocneVarijable();

		String username = ADMIN_USERNAME;
		String base = BASE;
		// The filter is built as (uid=testkorisnik), matching the uid set in testDodajKorisnika.
		String filter = "(uid=" + "testkorisnik" + ")";
		String attributeFilter = ATRIBUTI_KOJI_SE_DOHVACAJU;

		// iHolder3 appears in two output positions, so the log shows a single value for both, and
		// iHolder4 remains 0.
		aosiServicePort.ldapList(username, base64Password, base, filter,
				attributeFilter, "0", "200", iHolder, iHolder2, bHolder,
				iHolder3, bHolder2, iHolder3);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);
	}

	private void dohvatiKorisnikaUListi(AOSIServicePortType aosiServicePort,
			String base64Password) throws RemoteException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nDohvacam izmjenjeni identitet.");
		}

		resetirajPomocneVarijable();

		String username = ADMIN_USERNAME;
		String base = BASE;
		// A uid=* filter matches every entry that has a uid, within the same "0" to "200" range
		// strings.
		String filter = "(uid=" + "*" + ")";
		String attributeFilter = ATRIBUTI_KOJI_SE_DOHVACAJU;

		aosiServicePort.ldapList(username, base64Password, base, filter,
				attributeFilter, "0", "200", iHolder, iHolder2, bHolder,
				iHolder3, bHolder2, iHolder3);

		ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
				bHolder2);
	}

	/**
	 * Replaces all six holders with new ones: ints start at 0 and byte arrays at null. Every
	 * port-based method calls this right before its service call.
	 */
	private void resetirajPomocneVarijable() {
		if (logger.isDebugEnabled()) {
			logger.debug("Resetiram pomocne varijable.");
		}

		iHolder = new IntHolder();
		iHolder2 = new IntHolder();
		iHolder3 = new IntHolder();
		iHolder4 = new IntHolder();
		bHolder = new ByteArrayHolder();
		bHolder2 = new ByteArrayHolder();
	}

	/**
	 * Dumps one call's outputs; nothing runs unless debug is on. bHolder is decoded with the
	 * platform charset. bHolder2 is shown in Base64, as raw bytes, written to a file, and finally
	 * as re-marshalled XML.
	 */
	private static void ispisRezultata(IntHolder iHolder, IntHolder iHolder2,
			IntHolder iHolder3, IntHolder iHolder4, ByteArrayHolder bHolder,
			ByteArrayHolder bHolder2) {
		if (logger.isDebugEnabled()) {
			if (bHolder.value != null) {
				String s = new String(bHolder.value);
				logger.debug("bHolder (decoded) = " + s);
			} else {
				logger.debug("bHolder.value = " + bHolder.value);
			}
			if (bHolder2.value != null) {
				String b2 = Base64.encodeBytes(bHolder2.value);
				logger.debug("b2 = " + b2);

				// Bytes print as signed decimals on stdout, so a byte of 0xC4 prints as -60.
				for (int i = 0; i < bHolder2.value.length; i++) {
					System.out.print(" " + bHolder2.value[i]);
				}
				System.out.println();

				// Concatenating the array prints its type and identity hash, not its contents.
				logger.debug("bHolder2.value = " + bHolder2.value);
				try {
					// The file is truncated on every dump, so only the latest call's bytes remain
					// in xmlkojidobivam.txt.
					OutputStream oS = new FileOutputStream(
							"xmlkojidobivam.txt");
					oS.write(bHolder2.value);
				} catch (IOException e) {
					logger.error("Greska kod kreiranja/pisanja objekta: " + e);
				}

				String s=null;
				s = new String(bHolder2.value);
				logger.debug("s = " + s);
				
				// The raw text is the fallback when parsing fails.
				String sXml = s;

				try {
					// Unmarshalling into the Ldap binding and marshalling back normalises the
					// layout. A JAXBException or AAIException leaves sXml as the raw text.
					Ldap ldap = AAIManagerImplHelper
							.unmarshalFromString(s);
					sXml = AAIManagerImplHelper.marshalToString(ldap);
				} catch (JAXBException e) {
					e.printStackTrace();
				} catch (AAIException e) {
					e.printStackTrace();
				}

				logger.debug("bHolder2 (decoded) = \n" + sXml);
			} else {
				logger.debug("bHolder2.value = " + bHolder2.value);
			}
			logger.debug("iHolder.value = " + iHolder.value);
			logger.debug("iHolder2.value = " + iHolder2.value);
			logger.debug("iHolder3.value = " + iHolder3.value);
			logger.debug("iHolder4.value = " + iHolder4.value);
		}
	}

	/**
	 * Decodes a fixed Base64 payload twice: once straight to generiraniXmlIzStringa.xml, and once
	 * into a UTF-8 string handed to LdapXpathBuilder.build.
	 */
	private static void testBase64() throws IOException {
		String s3 = "PD94bWwgdmVyc2lvbj0iMS4wIiBlbmNvZGluZz0idXRmLTgiPz48bGRhcCBhY3Rpb249ImxkYXBMaXN0IiB2ZXJzaW9uPSIyLjUuMjAwOTEwMjUiPjxlbnRyeSBudW09IjAiIGRuPSJ1aWQ9dG1pbGljZXZpYyxkYz1zdW1mYWssZGM9aHIiPjxhdHRyaWJ1dGUgbGRhcG5hbWU9Im9iamVjdENsYXNzIj48dmFsdWU+cGVyc29uPC92YWx1ZT48dmFsdWU+b3JnYW5pemF0aW9uYWxQZXJzb248L3ZhbHVlPjx2YWx1ZT5pbmV0T3JnUGVyc29uPC92YWx1ZT48dmFsdWU+aHJFZHVQZXJzb248L3ZhbHVlPjwvYXR0cmlidXRlPjxhdHRyaWJ1dGUgbGRhcG5hbWU9Im8iPjx2YWx1ZT54YUIxYldGeWMydHBJR1poYTNWc2RHVjBJRnBoWjNKbFlnPT08L3ZhbHVlPjwvYXR0cmlidXRlPjxhdHRyaWJ1dGUgbGRhcG5hbWU9ImhyRWR1UGVyc29uSG9tZU9yZyI+PHZhbHVlPnN1bWZhay5ocjwvdmFsdWU+PC9hdHRyaWJ1dGU+PGF0dHJpYnV0ZSBsZGFwbmFtZT0icG9zdGFsQWRkcmVzcyI+PHZhbHVlPnhhQjFiV0Z5YzJ0cElHWmhhM1ZzZEdWMElGcGhaM0psWWl3Z1UzWmxkRy9Gb1dsdGRXNXphMkVnTWpVc0lFPC92YWx1ZT48L2F0dHJpYnV0ZT48YXR0cmlidXRlIGxkYXBuYW1lPSJsIj48dmFsdWU+WmFncmViPC92YWx1ZT48L2F0dHJpYnV0ZT48YXR0cmlidXRlIGxkYXBuYW1lPSJ1aWQiPjx2YWx1ZT50bWlsaWNldmljPC92YWx1ZT48L2F0dHJpYnV0ZT48YXR0cmlidXRlIGxkYXBuYW1lPSJockVkdVBlcnNvblVuaXF1ZUlEIj48dmFsdWU+dG1pbGljZXZpY0BzdW1mYWsuaHI8L3ZhbHVlPjwvYXR0cmlidXRlPjxhdHRyaWJ1dGUgbGRhcG5hbWU9InVzZXJQYXNzd29yZCI+PHZhbHVlPntTU0hBfUZ6MUVrNnZ6ZEM0NUlseC9Ibmx2aGgwblB1REZJMzRoPC92YWx1ZT48L2F0dHJpYnV0ZT48YXR0cmlidXRlIGxkYXBuYW1lPSJnaXZlbk5hbWUiPjx2YWx1ZT5UYW5qYTwvdmFsdWU+PC9hdHRyaWJ1dGU+PGF0dHJpYnV0ZSBsZGFwbmFtZT0ibWFpbCI+PHZhbHVlPnRhbmphLm1pbGljZXZpY0BzcmNlLmhyPC92YWx1ZT48L2F0dHJpYnV0ZT48YXR0cmlidXRlIGxkYXBuYW1lPSJockVkdVBlcnNvbkFmZmlsaWF0aW9uIj48dmFsdWU+ZGplbGF0bmlrPC92YWx1ZT48L2F0dHJpYnV0ZT48YXR0cmlidXRlIGxkYXBuYW1lPSJockVkdVBlcnNvblByaW1hcnlBZmZpbGlhdGlvbiI+PHZhbHVlPmRqZWxhdG5pazwvdmFsdWU+PC9hdHRyaWJ1dGU+PGF0dHJpYnV0ZSBsZGFwbmFtZT0iaHJFZHVQZXJzb25Sb2xlIj48dmFsdWU+YWRtaW5pc3RyYXRvciBpbWVuaWthPC92YWx1ZT48L2F0dHJpYnV0ZT48YXR0cmlidXRlIGxkYXBuYW1lPSJockVkdVBlcnNvbkV4cGlyZURhdGUiPjx2YWx1ZT5OT05FPC92YWx1ZT48L2F0dHJpYnV0ZT48YXR0cmlidXRlIGxkYXBuYW1lPSJockVkdVBlcnNvblVuaXF1ZU51bWJlciI+PHZhbHVlPkxPQ0FMX05POiAwPC92YWx1ZT48dmFsdWU+Sk1CRzogMDcwMjk3OTM0NTAyNDwvdmFsdWU+PC9hdHRyaWJ1dGU+PGF0dHJpYnV0ZSBsZGFwbmFtZT0iY24iPjx2YWx1ZT5UYW5qYSBNaWxpxIdldmnEhzwvdmFsdWU+PC9hdHRyaWJ1dGU+PGF0dHJpYnV0ZSBsZGFwbmFtZT0ic24iPjx2YWx1ZT5NaWxpxIdldmnEhzwvdmFsdWU+PC9hdHRyaWJ1dGU+PC9lbnRyeT48L2xkYXA+";

		// An IOException here propagates out of the method, unlike the decode below, whose
		// failures are only printed.
		Base64.decodeToFile(s3, "generiraniXmlIzStringa.xml");

		String s4 = null;
		try {
			// If decoding throws, s4 stays null and that null is what gets logged and passed to
			// build.
			s4 = new String(Base64.decode(s3), "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (logger.isDebugEnabled())
			logger.debug("s4 = " + s4);
		LdapXpathBuilder ldapXpathBuilder = new LdapXpathBuilder();

		ldapXpathBuilder.build(s4);

	}

	/**
	 * Reads one dn per line from a fixed local path and adds the same hrEduPersonUniqueNumber
	 * value to each entry, logging every result.
	 */
	private void dodavanjeJMBGUSveIdentitete(
			AOSIServicePortType aosiServicePort, String base64Password)
			throws IOException {
		if (logger.isDebugEnabled()) {
			logger.debug("\nDodavanje JMBG-a u sve identitete.");
		}

		BufferedReader in = new BufferedReader(new FileReader("C:/Development/JavaProjekti/isvu/IsvuXml/src/uids_test_imenik.txt"));

		String str;

		// Read-ahead loop: one read before the loop and one at its end, so it stops when readLine
		// returns null at end of file.
		str = in.readLine();
		while (str != null) {

			// Each line is used verbatim as the dn, so a blank line still sends a request with an
			// empty dn.
			String dn = str;

			String xml = "<ldap><entry dn=\"" + dn + "\">"
					+ "<attribute ldapname=\"hrEduPersonUniqueNumber\"><value>JMBG: 0000000000000</value></attribute>"
					+ "</entry></ldap>";

			if (logger.isDebugEnabled()) {
				logger.debug("dn = '" + dn + "'");
			}

			resetirajPomocneVarijable();

			aosiServicePort.ldapAddAttribute(ADMIN_USERNAME, base64Password,
					"dc=inter1,dc=hr", xml, iHolder, bHolder, bHolder2);

			ispisRezultata(iHolder, iHolder2, iHolder3, iHolder4, bHolder,
					bHolder2);

			str = in.readLine();
		}
	}

	/**
	 * Computes SHA-1 of a literal and logs the digest as text together with the Base64 of that
	 * text's bytes.
	 */
	private static void testShaDigest() {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("SHA-1");
			String tekst = "iivic";
			md.update(tekst.getBytes());
			// The digest bytes pass through the platform charset here, so base64Digest need not
			// equal sha1Digest's output for the same input.
			String digest = new String(md.digest());
			String base64Digest = Base64.encodeBytes(digest.getBytes());
			if (logger.isDebugEnabled()) {
				logger.debug("tekst = '" + tekst + "'");
				logger.debug("digest = '" + digest + "'");
				logger.debug("base64Digest = '" + base64Digest + "'");
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Vraca SHA-1 sazetak zadanog teksta kodiran u Base64.
	 * 
	 * @param tekst
	 * @return Base64 zapis sazetka
	 * @throws AAIException
	 *             ako SHA-1 nije podrzan
	 */
	private static String sha1Digest(String tekst) throws AAIException {
		String base64Digest = null;
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			// getBytes uses the platform charset, so non-ASCII input can hash differently on
			// machines with different defaults.
			md.update(tekst.getBytes());
			// The raw digest bytes are Base64 encoded directly, without passing through a String.
			byte[] digest = md.digest();
			base64Digest = Base64.encodeBytes(digest);
		} catch (NoSuchAlgorithmException e) {
			// A missing SHA-1 provider is turned into AAIException, so callers handle one
			// exception type. The message asks for the JVM in use to be checked.
			throw new AAIException(
					"Digest alogoritam SHA-1 nije podr\u017ean. Potrebno je provjeriti JVM koji se koristi.");
		}
		// Always 28 Base64 characters when it returns, since SHA-1 output is fixed at 20 bytes.
		return base64Digest;
	}
}
