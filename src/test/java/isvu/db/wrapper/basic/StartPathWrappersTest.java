/*
 * Builds wrappers with expand constraints that limit how far their references are built. The
 * institution wrapper is given detach patterns and fetched by code 1. The same constraint with an
 * added attach pattern builds rtOrgJed, which is fetched by login and unit. An unconstrained
 * OrgJedWrapper shows how deep its references go, and a JezikWrapper is queried by QBE for the
 * default language; each fetchRest fills the remaining fields from the key fields set just before
 * it.
 */
package isvu.db.wrapper.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.nio.file.Path;
import java.sql.Connection;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The wrappers the start of every application builds, with the constraints it gives them, read the
 * seeded institution, the signed-in user's login for it and the default language.
 */
class StartPathWrappersTest {

	@TempDir
	Path dir;

	@Test
	void institutionLoginAndLanguageAreRead() throws Exception {
		Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Alternatives are separated by |; each path names a place under temUstanova whose
		// children, or which itself, is not built.
		rwec.setDetachPattern("/temUstanova/nadOrgJed/*|/temUstanova/genOrgJed/*|/temUstanova/matOrgJed/*"
				+ "|/temUstanova/mjesto/naseljeDGU/*|/temUstanova/mjesto/naseljeDGU");
		OrgJedWrapper temUstanova = new OrgJedWrapper("temUstanova", null, null, null, rwec);
		assertNotNull(temUstanova.genOrgJed);
		assertNull(temUstanova.genOrgJed.mjesto);
		temUstanova.sifOrgJed.setString("1");
		temUstanova.fetchRest();
		assertEquals("OGLEDNA", temUstanova.kratOrgJed.getString());
		assertEquals("HR", temUstanova.oznDrzava.getString());
		assertEquals("D", temUstanova.aktivna.getString());

		// The same constraint object is reused, so the detach patterns stay in force and the
		// attach pattern is added on top; osoba is still left out, as the next assertion shows.
		rwec.setAttachPattern("/rtOrgJed");
		RtOrgJedWrapper rtOrgJed = new RtOrgJedWrapper("rtOrgJed", null, null, null, rwec);
		assertNull(rtOrgJed.osoba);
		rtOrgJed.login_name.setString("ana");
		rtOrgJed.sifOrgJed.setString("1");
		rtOrgJed.fetchRest();
		// defLogin_name comes back equal to the login the row was fetched by.
		assertEquals("ana", rtOrgJed.defLogin_name.getString());

		// without a constraint the institutions it refers to are built without parents of their own
		OrgJedWrapper orgJed = new OrgJedWrapper();
		// Without a constraint, mjesto.drzava is built, but the parent institution has neither a
		// place nor a parent of its own, so the self-reference stops after one level.
		assertNotNull(orgJed.mjesto.drzava);
		assertNull(orgJed.nadOrgJed.mjesto);
		assertNull(orgJed.nadOrgJed.nadOrgJed);

		JezikWrapper jezik = new JezikWrapper("jezik", null, null, null, null);
		jezik.defJezik.setQbeString("D");
		DbCursor dbc = new DbCursor(jezik.getDatabaseToolkit(), jezik.getConnection());
		dbc.openAndRelease(jezik.getQBEManager().makeQuery(new Object[] {jezik}, true), new Object[] {jezik});
		// Exactly one language row is marked as the default.
		assertEquals(1, dbc.getRowCount());
		dbc.fetchFirst();
		assertEquals("hr", jezik.oznJezik.getString());
		conn.close();
	}
}
