/*
 * Checks that VOsobaUstNapomenaWrapper writes one note across two tables. Insert puts the text
 * into napomena and the person link into osobaUstNapomena under the same generated key, and delete
 * removes both. rows turns a two-column query into pairs of the form a|b; so the content of each
 * table can be compared as one string.
 */
package isvu.db.wrapper.kadrovska;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A person's note is written to napomena and its link to osobaUstNapomena, and deleted from both. */
class VOsobaUstNapomenaWrapperTest {

	@TempDir
	Path dir;

	private static String rows(Connection conn, String sql) throws Exception {
		ResultSet rs = conn.createStatement().executeQuery(sql);
		StringBuilder s = new StringBuilder();
		while (rs.next()) s.append(rs.getString(1).trim()).append('|').append(rs.getString(2).trim()).append(';');
		return s.toString();
	}

	@Test
	void insertWritesTheNoteAndItsLinkAndDeleteRemovesBoth() throws Exception {
		Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
		// Built with a null constraint; connection and toolkit are not passed here.
		VOsobaUstNapomenaWrapper n = new VOsobaUstNapomenaWrapper(null);
		n.oznOsoba.setString("A1");
		n.sifUstanova.setString("1");
		n.tekstNapomena.setString("Prva napomena");
		n.loginUnos.setString("ana");
		n.insert();

		// sifNapomena is never set before insert, so reading it afterwards shows the key that
		// insert filled in.
		String sif = n.sifNapomena.getString();
		assertEquals(sif + "|Prva napomena;",
				rows(conn, "SELECT sifNapomena, tekstNapomena FROM napomena WHERE tabName = 'osobaUst' AND sifOrgJed = 1"));
		// The link row carries the same key as the note, which ties the two tables together.
		assertEquals(sif + "|A1;", rows(conn, "SELECT sifNapomena, oznOsoba FROM osobaUstNapomena WHERE sifUstanova = 1"));

		// delete reports one row even though it removes rows from two tables.
		assertEquals(1, n.delete());
		// No WHERE clause here, so a leftover row of any kind would show up.
		assertEquals("", rows(conn, "SELECT sifNapomena, tekstNapomena FROM napomena"));
		assertEquals("", rows(conn, "SELECT sifNapomena, oznOsoba FROM osobaUstNapomena"));
		conn.close();
	}
}
