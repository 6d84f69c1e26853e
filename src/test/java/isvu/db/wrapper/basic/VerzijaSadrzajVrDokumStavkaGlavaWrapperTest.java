/*
 * Opens two sign-ins to the same temporary database and adds two items for version 1 and document
 * type 2 through one of them. The head wrapper deletes them through the other with auto-commit
 * off. After a rollback, the first connection must still count both rows, showing the delete ran
 * in the wrapper connection's transaction.
 */
package isvu.db.wrapper.basic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.db.provider.informix.standalone.StandaloneInformixConnectionTest;
import hr.fer.zpm.db.util.DbManager;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The head's delete of its items runs on the wrapper's own connection, so a rollback there undoes it. */
class VerzijaSadrzajVrDokumStavkaGlavaWrapperTest {

	@TempDir
	Path dir;

	@Test
	void deleteRunsInTheTransactionOfTheWrappersConnection() throws Exception {
		Connection own = StandaloneInformixConnectionTest.signIn(dir, "ana");
		Connection conn = StandaloneInformixConnectionTest.signIn(dir, "ana");
		// conn keeps JDBC's default auto-commit, so both rows are committed at once and visible to
		// own.
		conn.createStatement().executeUpdate("INSERT INTO verzijaSadrzajVrDokumStavka (idVerzijaSadrzaj, sifStavka, sifVrDokum)"
				+ " VALUES (1, 1, 2), (1, 2, 2)");

		// Auto-commit must be off before the delete; otherwise the delete commits by itself and
		// the rollback has nothing to undo.
		own.setAutoCommit(false);
		VerzijaSadrzajVrDokumStavkaGlavaWrapper g = new VerzijaSadrzajVrDokumStavkaGlavaWrapper(DbManager.getDefaultToolkit(), own);
		g.idVerzijaSadrzaj.setString("1");
		g.sifVrDokum.setString("2");
		// Both seeded rows have idVerzijaSadrzaj 1 and sifVrDokum 2, so the delete reports 2.
		assertEquals(2, g.delete());
		own.rollback();

		ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM verzijaSadrzajVrDokumStavka");
		rs.next();
		// A count of 2 rather than 0 shows the rollback undid the delete.
		assertEquals(2, rs.getInt(1));
		own.close();
		conn.close();
	}
}
