/*
 * Builds a signed-in connection the way the standalone applications do, then checks what signing
 * in leaves behind. signIn installs a toolkit for the Informix provider as the JVM-wide default
 * and describes a distribution node with the database settings. It registers that node under the
 * name default with the connection controller, opens the connection and makes it the default as
 * well. Both defaults are static, so the last call to signIn decides what DbManager and
 * DbStatement use in this JVM.
 */
package hr.fer.zpm.db.provider.informix.standalone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hr.fer.zpm.app.standalone.db.AppConnectionController;
import hr.fer.zpm.app.standalone.db.NodeConfigManager;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.nio.file.Path;
import java.sql.Connection;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Signing in as the applications do: the node's database settings, the connection manager and the
 * provider's authorisation (s1, s2, SET ROLE) against the stand-in database.
 */
public class StandaloneInformixConnectionTest {

	/**
	 * JUnit makes a fresh folder for each test, so each sign-in points the database directory at a
	 * folder of its own.
	 */
	@TempDir
	Path dir;

	/** a connection made the way LoginDialog makes it, with the toolkit as the default */
	public static Connection signIn(Path dir, String user) throws Exception {
		return signIn(dir, user, "tajna");
	}

	/**
	 * Every call replaces the default toolkit and the default connection, so the order of calls
	 * across tests decides which connection the static helpers use.
	 */
	public static Connection signIn(Path dir, String user, String password) throws Exception {
		// This is a JVM-wide property set before anything is built, so everything created
		// afterwards in this JVM sees this folder.
		System.setProperty("isvu.db.dir", dir.toString());
		DatabaseToolkit toolkit = new DatabaseToolkit(new StandaloneInformixDatabaseProvider(),
				new StandaloneInformixExceptionInterpreter());
		DbManager.setDefaultToolkit(toolkit);
		Properties db = new Properties();
		db.setProperty("host", "localhost");
		db.setProperty("port", "1526");
		db.setProperty("database", "isvu");
		db.setProperty("informixserver", "ol_isvu");
		db.setProperty("db_locale", "hr_hr.utf8");
		db.setProperty("client_locale", "hr_hr.utf8");
		NodeConfigManager.DistributionNode node = new NodeConfigManager.DistributionNode("lokalno", "",
				new NodeConfigManager.Database(db), new ArrayMap());
		// The same toolkit goes to the connection manager and to DbManager, so the connection and
		// later statements share one provider and one exception interpreter.
		AppConnectionController.setAndPrepareParameters("default", node, false, user, password,
				new StandaloneInformixConnectionManager(toolkit));
		Connection conn = AppConnectionController.getAndInitializeConnection("default");
		// Without this, the static DbStatement call in the test would have no connection to run
		// on.
		DbManager.setDefaultConnection(conn);
		return conn;
	}

	@Test
	void signsInAndReadsTheDatabaseProperties() throws Exception {
		Connection conn = signIn(dir, "ana");
		StandaloneInformixDatabaseProvider provider =
				(StandaloneInformixDatabaseProvider) DbManager.getDefaultToolkit().getDatabaseProvider();
		CharField role = new CharField();
		// Reads the session's current role through the default connection; the expected value is
		// the role given at sign-in.
		DbStatement.executeSelectIntoAndRelease("SELECT CURRENT_ROLE FROM systables WHERE tabid = 1", new WrapperField[] {role});
		assertEquals("korisnik", role.getString());
		assertEquals("ana", provider.getLongUsername(conn));
		assertTrue(provider.isTestDatabase(conn));
		assertEquals("HR", DbManager.getDatabaseProperty("country"));
		assertEquals("", DbManager.getDatabaseProperty("updateAppComponents.BaseUrl"));
		assertFalse(provider.isSuperUser(conn));
		assertTrue(provider.supportsStatementCancelation());
		conn.close();
	}
}
