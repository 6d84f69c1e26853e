/*
 * Writes the English name of field of study 7 through one wrapper. A second, fresh wrapper on the
 * same connection then searches by the QBE pattern comp* on the name. The search must find exactly
 * one row whose key fields read back as 7 and en.
 */
package isvu.db.wrapper.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.nio.file.Path;
import java.sql.Connection;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A field-of-study name, as the multilingual field-of-study wrapper builds it, is written and found by QBE. */
class NazStrukaWrapperTest {

	@TempDir
	Path dir;

	@Test
	void nameIsWrittenAndFoundByQbe() throws Exception {
		Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
		NazStrukaWrapper n = new NazStrukaWrapper(DbManager.getDefaultToolkit(), conn,
				new RowWrapperExpandConstraint(null, "/*/*"));
		n.sifStruka.setString("7");
		n.oznJezik.setString("en");
		n.nazStruka.setString("Computing");
		n.insert();

		// A separate wrapper is used so the key values checked later come from the fetched row,
		// not from the setString calls on n.
		NazStrukaWrapper q = new NazStrukaWrapper(DbManager.getDefaultToolkit(), conn,
				new RowWrapperExpandConstraint(null, "/*/*"));
		// The pattern is lower case while the stored name starts with a capital C, so the single
		// match depends on the QBE match ignoring case.
		q.nazStruka.setQbeString("comp*");
		// The cursor takes the wrapper's toolkit and the same connection that performed the
		// insert.
		DbCursor dbc = new DbCursor(q.getDatabaseToolkit(), q.getConnection());
		dbc.openAndRelease(q.getQBEManager().makeQuery(new Object[] {q}, true), new Object[] {q});
		// The row count is checked before fetching, so a pattern that matched extra rows fails
		// here rather than passing on the first one.
		assertEquals(1, dbc.getRowCount());
		dbc.fetchFirst();
		assertEquals("7|en", q.sifStruka.getString() + "|" + q.oznJezik.getString());
		conn.close();
	}
}
