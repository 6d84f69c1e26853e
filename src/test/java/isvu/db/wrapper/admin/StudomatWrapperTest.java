/*
 * Builds a studomat wrapper whose expand constraint names the /studomat/CPRacunalo path. It
 * inserts a row holding only an IP address, then records changes, sets the description and
 * updates. Finally it reads the table directly to check that both values sit in the same row.
 */
package isvu.db.wrapper.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A studomat built without its computer parent writes and changes its own row alone. */
class StudomatWrapperTest {

	@TempDir
	Path dir;

	@Test
	void withoutTheComputerParentInsertAndUpdateWriteTheStudomatRow() throws Exception {
		Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
		StudomatWrapper s = new StudomatWrapper(DbManager.getDefaultToolkit(), conn,
				new RowWrapperExpandConstraint(null, "/studomat/CPRacunalo"));
		s.IPAdresaStudomat.setString("10.0.0.7");
		s.insert();
		// Recording is switched on after the insert and before opis changes, so the update sees
		// opis as modified; it must report exactly one row.
		s.setModRecording(true);
		((CharField) s.getWrapperField("opis")).setString("knjiznica");
		assertEquals(1, s.update());

		ResultSet rs = conn.createStatement().executeQuery("SELECT IPAdresaStudomat, opis FROM studomat");
		rs.next();
		// The trims drop the blank padding that fixed-length character columns return.
		assertEquals("10.0.0.7|knjiznica", rs.getString(1).trim() + "|" + rs.getString(2).trim());
		conn.close();
	}
}
