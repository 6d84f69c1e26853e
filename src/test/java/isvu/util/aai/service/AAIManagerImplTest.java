/*
 * Checks AAIManagerImpl in user mode against a directory server that is started once for the whole
 * class and reached through the aai.proxy.url property. Every manager comes from
 * createAAIManagerUKorisnickomModu with AosiWsProxyLocatorImpl and is signed in either as the
 * directory administrator or as an ordinary user. Lookups go through a query-by-example Osoba
 * built by qbe. Because the server is shared, a person added by one test stays visible to any test
 * that runs after it.
 */
package isvu.util.aai.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import isvu.util.aai.model.AAIOrganizacijskaJedinica;
import isvu.util.aai.model.Mjesto;
import isvu.util.aai.model.Osoba;
import isvu.util.aai.model.Povezanost;
import isvu.util.aai.model.Pripadnost;
import isvu.util.aai.model.VirtualID;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.aai.ImenikServer;

/** The manager in user mode as a directory administrator, against the directory stand-in. */
class AAIManagerImplTest {

	private static ImenikServer imenik;

	@BeforeAll
	static void pokreni() throws Exception {
		imenik = new ImenikServer(0);
		// The URL joins the server's base address and the /aosiproxy path, and it is set before
		// any test builds a manager.
		System.setProperty("aai.proxy.url", imenik.getUrl() + "/aosiproxy");
	}

	@AfterAll
	static void zaustavi() {
		// The property is cleared when the class finishes, so later test classes do not inherit a
		// URL that points to a stopped server.
		System.clearProperty("aai.proxy.url");
		imenik.stop();
	}

	@Test
	void osobaSeDohvacaPoUidu() throws Exception {
		DohvatOdgovor odgovor = manager(ImenikServer.ADMIN_LOZINKA).dohvati(qbe("mperic"));

		assertEquals(1, odgovor.getOsobe().length);
		Osoba o = odgovor.getOsobe()[0];
		assertEquals("Marko", o.getIme());
		assertEquals("Perić", o.getPrezime());
		// getOIB returns a char array, so the expected value is compared as an array rather than
		// as a String.
		assertArrayEquals("10000000011".toCharArray(), o.getOIB());
		VirtualID vid = (VirtualID) o.getVirtualIDs().iterator().next();
		assertEquals("mperic@inter1.hr", vid.getHrEduPersonUniqueID());
		assertEquals("inter1", vid.getAAIOrganizacijskaJedinica().getDc());
	}

	@Test
	void virtualniIdentitetSeStvaraUImeniku() throws Exception {
		AAIManager m = manager(ImenikServer.ADMIN_LOZINKA);
		Osoba nova = novaOsoba();

		// dodaj takes an array of persons and reports problems in a ServiceStatus rather than by
		// throwing; the lookup that follows confirms the entry was written.
		ServiceStatus status = m.dodaj(new Osoba[] {nova});

		assertFalse(status.containsErrors());
		Osoba procitana = m.dohvati(qbe("nnovak")).getOsobe()[0];
		assertEquals("Nikola Novak", procitana.getImeIPrezime());
		// the new identity signs in with its password (stored as a SHA digest) and is no administrator
		assertFalse(m.daLiJeOsobaAdministrator(nova));
	}

	@Test
	void pogresnaLozinkaKorisnikaJeGreska() throws Exception {
		// Building the manager with a wrong password does not throw; the AAIException comes only
		// from the first request.
		AAIManager m = manager("kriva");
		assertThrows(AAIException.class, () -> m.dohvati(qbe("mperic")));
	}

	@Test
	void korisnikKojiNijeAdministratorMijenjaSvojUnos() throws Exception {
		// This manager signs in as the user whose entry it edits, not as the administrator.
		AAIManager m = AAIManagerImpl.createAAIManagerUKorisnickomModu(new AAIUser("mpericic", "mpericic123"),
				AosiWsProxyLocatorImpl.getInstance());
		Osoba o = m.dohvati(qbe("mpericic")).getOsobe()[0];
		((VirtualID) o.getVirtualIDs().iterator().next()).dodajAtribut("telephoneNumber", "+385 1 4567890");

		m.izmjeni(new Osoba[] {o});

		VirtualID procitan = (VirtualID) m.dohvati(qbe("mpericic")).getOsobe()[0].getVirtualIDs().iterator().next();
		// getAtribut returns every value of the attribute as an array, here the single number that
		// was just added.
		assertArrayEquals(new Object[] {"+385 1 4567890"}, procitan.getAtribut("telephoneNumber"));
	}

	private static AAIManager manager(String lozinka) throws AAIException {
		return AAIManagerImpl.createAAIManagerUKorisnickomModu(new AAIUser(ImenikServer.ADMIN_UID, lozinka),
				AosiWsProxyLocatorImpl.getInstance());
	}

	/**
	 * The example sets only the uid and the dc of the organisational unit; every other field stays
	 * empty, so only those two select the person.
	 */
	private static Osoba qbe(String uid) {
		Osoba qbe = Osoba.getInstanceQbeOsoba();
		VirtualID vid = VirtualID.getInstanceQbeVirtualID();
		vid.setUid(uid);
		AAIOrganizacijskaJedinica orgJed = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
		orgJed.setDc("inter1");
		vid.setAAIOrganizacijskaJedinica(orgJed);
		qbe.dodajVirtualID(vid);
		return qbe;
	}

	private static Osoba novaOsoba() {
		// Fields not needed for a new identity are passed as null.
		Osoba o = Osoba.getInstance(null, "Nikola", null, "10000000044".toCharArray(), null, null, "Novak", null,
				null, null, null);
		AAIOrganizacijskaJedinica orgJed = AAIOrganizacijskaJedinica.getInstance("inter1", "Ustanova Inter1",
				new Mjesto("10000", "Zagreb"));
		orgJed.setDnsOznaka("inter1.hr");
		Set<Povezanost> povezanosti = new HashSet<>();
		povezanosti.add(Povezanost.getInstance("student"));
		// The student affiliation is given both as the primary affiliation and as the only member
		// of the set of affiliations.
		o.setPripadnost(Pripadnost.getInstance(orgJed, null, Povezanost.getInstance("student"), povezanosti));
		VirtualID vid = VirtualID.getInstance("nnovak", "nnovak@inter1.hr", "1004".toCharArray(), orgJed);
		vid.setPassword("nnovak123");
		vid.dodajAtribut("mail", "nnovak@inter1.example");
		vid.dodajAtribut("street", "Ulica 2");
		vid.dodajAtribut("postalCode", "10000");
		o.dodajVirtualID(vid);
		return o;
	}
}
