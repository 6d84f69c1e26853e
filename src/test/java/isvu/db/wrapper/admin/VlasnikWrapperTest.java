/*
 * Takes one owner row through VlasnikWrapper's whole life on a signed-in connection: insert, two
 * QBE searches, a locked update, a re-read and a delete. find puts a surname pattern and a date
 * pattern into the QBE fields and opens a cursor on the query the QBE manager builds from them. It
 * loads the first match into the same wrapper and returns how many rows matched.
 */
package isvu.db.wrapper.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;

import java.nio.file.Path;
import java.sql.Connection;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An owner row written, found by QBE, changed and deleted through the stand-in database. */
class VlasnikWrapperTest {

	@TempDir
	Path dir;

	private static int find(VlasnikWrapper q, String prezime, String datum) throws Exception {
		q.prezStud.setQbeString(prezime);
		q.datPravaOd.setQbeString(datum);
		// Built on the wrapper's own toolkit and connection, so the query runs on the connection
		// the row was written through.
		DbCursor dbc = new DbCursor(q.getDatabaseToolkit(), q.getConnection());
		dbc.openAndRelease(q.getQBEManager().makeQuery(new Object[] {q}, true), new Object[] {q});
		// fetchFirst is called only when there is a match, so the wrapper's fields stay unfilled
		// when nothing is found.
		if (dbc.getRowCount() > 0) dbc.fetchFirst();
		return dbc.getRowCount();
	}

	@Test
	void insertQueryUpdateDelete() throws Exception {
		Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
		VlasnikWrapper v = new VlasnikWrapper(DbManager.getDefaultToolkit(), conn);
		v.JMBAG.setString("0036512345");
		v.prezStud.setString("Horvat");
		v.imeStud.setString("Ana");
		v.datRodj.setString("2.3.2001");
		v.sifNivoaPrava.setString("1");
		v.sifVU.setString("1");
		v.datPravaOd.setString("1.10.2021");
		v.datPravaDo.setString("30.9.2022");
		v.insert();

		VlasnikWrapper q = new VlasnikWrapper(DbManager.getDefaultToolkit(), conn);
		assertEquals(1, find(q, "hor*", "1.10.2021"));
		assertEquals("Ana", q.imeStud.getString());
		// vlasnikPDS is never set before insert, so the value read back comes from the row as
		// stored.
		assertEquals("NE", q.vlasnikPDS.getString());
		// The greater-than pattern leaves out the row whose date equals the one inserted, so no
		// rows match.
		assertEquals(0, find(q, "hor*", ">1.10.2021"));

		q = new VlasnikWrapper(DbManager.getDefaultToolkit(), conn);
		// An empty date pattern does not restrict the search, and the surname pattern without a
		// wildcard still finds the row.
		find(q, "horvat", "");
		// The fetched row is locked and change recording is switched on before the field is
		// changed; update then reports one row changed.
		q.lock();
		q.setModRecording(true);
		q.imeStud.setString("Ivana");
		assertEquals(1, q.update());
		q = new VlasnikWrapper(DbManager.getDefaultToolkit(), conn);
		// A fresh wrapper and a leading wildcard, so the changed first name has to come back from
		// the database, not from the wrapper that made the change.
		assertEquals(1, find(q, "*vat", ""));
		assertEquals("Ivana", q.imeStud.getString());

		assertEquals(1, q.delete());
		// The pattern * matches any surname, so a count of 0 means the table is empty after
		// delete.
		assertEquals(0, find(new VlasnikWrapper(DbManager.getDefaultToolkit(), conn), "*", ""));
		conn.close();
	}
}
