package com.informix.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The stand-in database through plain JDBC, as the program's connection manager opens it. */
class IfxDriverTest {

	@TempDir
	static Path dir;

	@BeforeAll
	static void folder() {
		System.setProperty(IfxDriver.DIR_PROPERTY, dir.toString());
	}

	static Connection connect(String user) throws Exception {
		Class.forName("com.informix.jdbc.IfxDriver");
		Properties p = new Properties();
		p.setProperty("USER", user);
		p.setProperty("PASSWORD", "tajna");
		return DriverManager.getConnection("jdbc:informix-sqli://localhost:1526/isvu:INFORMIXSERVER=ol_isvu;"
				+ "DB_LOCALE=hr_hr.utf8;CLIENT_LOCALE=hr_hr.utf8", p);
	}

	private static Object one(Statement s, String sql) throws SQLException {
		ResultSet rs = s.executeQuery(sql);
		return rs.next() ? rs.getObject(1) : "no rows";
	}

	@Test
	void startPathProcedures() throws Exception {
		Connection c = connect("ana");
		Statement s = c.createStatement();
		assertEquals(0, s.executeUpdate("SET ISOLATION TO DIRTY READ"));
		assertEquals("T", one(s, "EXECUTE PROCEDURE _getProperty('database.warningLevel')"));
		assertEquals("no rows", one(s, "EXECUTE PROCEDURE _getProperty('news.website')"));

		ResultSet rs = s.executeQuery("EXECUTE PROCEDURE fetchTemUstanova()");
		assertTrue(rs.next());
		assertEquals(1, rs.getInt(1));
		assertEquals("Ogledna ustanova", rs.getString(2).trim());
		assertEquals("ana", rs.getString(5).trim());
		assertFalse(rs.next());

		s.executeUpdate("EXECUTE PROCEDURE setAuthorizationAndRole('ana')");
		s.executeUpdate("SET ROLE korisnik");
		rs = s.executeQuery("SELECT USER, CURRENT_ROLE FROM systables WHERE tabid = 1");
		assertTrue(rs.next());
		assertEquals("ana", rs.getString(1));
		assertEquals("korisnik", rs.getString(2));
		SQLException e = assertThrows(SQLException.class, () -> s.executeUpdate("EXECUTE PROCEDURE setAuthorizationAndRole('marko')"));
		assertEquals(-746, e.getErrorCode());
		assertEquals("ana", c.getMetaData().getUserName());

		s.executeUpdate("EXECUTE PROCEDURE setOznPdsSis()");
		assertEquals(0, one(s, "EXECUTE PROCEDURE isDeveloper()"));
		assertEquals("7.53450", one(s, "EXECUTE PROCEDURE getTecajEuro()").toString());
		int id = (Integer) one(s, "EXECUTE PROCEDURE azurConnectAppLogin('isvuzav','amd64','Linux','6','ana','host','1.0','17')");
		s.executeUpdate("EXECUTE PROCEDURE azurConnectAppLogout(" + id + ")");
		assertEquals(1, one(s, "SELECT COUNT(*) FROM _connectApp WHERE vrijemeOdjava IS NOT NULL AND login_name = USER"));
		assertNull(one(s, "EXECUTE PROCEDURE _checkFreshNews('isvuzav')"));
		assertEquals(1, one(s, "EXECUTE PROCEDURE _3orgJed(1)"));
		assertEquals(0, one(s, "EXECUTE PROCEDURE _3orgJed(2)"));
		c.close();
	}

	@Test
	void serverLogicThatIsNotRebuilt() throws Exception {
		Connection c = connect("ana");
		Statement s = c.createStatement();
		ResultSet rs = s.executeQuery("EXECUTE PROCEDURE vratiECTSocjenu(5, 1)");
		assertFalse(rs.next());
		assertEquals(1, rs.getMetaData().getColumnCount());
		assertEquals(0, s.executeQuery("EXECUTE PROCEDURE nikadNapisana()").getMetaData().getColumnCount());
		assertEquals(0, s.executeUpdate("EXECUTE PROCEDURE InsertIzvodjacTemp ()"));
		PreparedStatement ps = c.prepareStatement("EXECUTE PROCEDURE _setClientTxDesc(?)");
		ps.setString(1, "opis");
		assertEquals(0, ps.executeUpdate());
		assertTrue(s.execute("SELECT getOsobaTitula(o.sifOrgJed, 1, 0, 0), TRIM(getDefaultJezik()) FROM orgJed o"));
		rs = s.getResultSet();
		assertTrue(rs.next());
		assertNull(rs.getObject(1));
		assertNull(rs.getObject(2));
		c.close();
	}

	@Test
	void serialAndGetSerial() throws Exception {
		Connection c = connect("ana");
		Statement s = c.createStatement();
		s.executeUpdate("CREATE TABLE obavijest (sifObavijest SERIAL NOT NULL, tekst CHAR(20), PRIMARY KEY (sifObavijest))");
		s.executeUpdate("INSERT INTO obavijest VALUES (0, 'prva')");
		assertEquals(1, ((IfxStatement) s).getSerial());
		s.executeUpdate("INSERT INTO obavijest VALUES (10, 'deseta')");
		PreparedStatement ps = c.prepareStatement("INSERT INTO obavijest (sifObavijest, tekst) VALUES (?, ?)");
		ps.setInt(1, 0);
		ps.setString(2, "nova");
		ps.executeUpdate();
		assertEquals(11, ((IfxStatement) ps).getSerial());
		assertEquals(11, one(s, "SELECT dbinfo('sqlca.sqlerrd1') FROM systables WHERE tabid = 1"));

		// a serial column of a temporary table, which only its session sees
		s.executeUpdate("CREATE TEMP TABLE redTemp (rbr SERIAL, naziv CHAR(10)) WITH NO LOG");
		s.executeUpdate("INSERT INTO redTemp (rbr, naziv) VALUES (0, 'a')");
		s.executeUpdate("INSERT INTO redTemp (rbr, naziv) SELECT 0, tekst FROM obavijest WHERE sifObavijest = 1");
		assertEquals(2, one(s, "SELECT MAX(rbr) FROM redTemp"));
		Connection other = connect("ana");
		assertThrows(SQLException.class, () -> other.createStatement().executeQuery("SELECT * FROM redTemp"));
		other.close();
		s.executeUpdate("SELECT rbr, naziv FROM redTemp INTO TEMP kopijaTemp WITH NO LOG");
		assertEquals(2, one(s, "SELECT COUNT(*) FROM kopijaTemp"));
		c.close();
	}

	@Test
	void errorCodesOfInformix() throws Exception {
		Connection c = connect("ana");
		Statement s = c.createStatement();
		s.executeUpdate("CREATE TABLE roditelj (sif INTEGER NOT NULL, PRIMARY KEY (sif))");
		s.executeUpdate("CREATE TABLE dijete (sif INTEGER NOT NULL, sifRoditelj INTEGER, PRIMARY KEY (sif), "
				+ "CONSTRAINT fkDijeteRoditelj FOREIGN KEY (sifRoditelj) REFERENCES roditelj (sif))");
		s.executeUpdate("INSERT INTO roditelj VALUES (1)");
		s.executeUpdate("INSERT INTO dijete VALUES (1, 1)");
		String[][] cases = {
			{"INSERT INTO roditelj VALUES (1)", "-268", "Unique constraint (informix.roditelj) violated."},
			{"INSERT INTO dijete VALUES (2, 7)", "-691", "Missing key in referenced table for referential constraint (informix.fkdijeteroditelj)."},
			{"DELETE FROM roditelj WHERE sif = 1", "-692", "Key value for constraint (informix.fkdijeteroditelj) is still being referenced."},
			{"INSERT INTO roditelj VALUES (NULL)", "-391", "Cannot insert a null into column (sif)."},
			{"SELECT nema FROM roditelj", "-217", null},
			{"SELECT * FROM nepostojeca", "-206", null},
			{"SELECT * FRM roditelj", "-201", null},
		};
		for (String[] k : cases) {
			SQLException e = assertThrows(SQLException.class, () -> s.execute(k[0]), k[0]);
			assertEquals(Integer.parseInt(k[1]), e.getErrorCode(), k[0]);
			if (k[2] != null) assertEquals(k[2], e.getMessage());
		}
		c.close();
	}

	@Test
	void valuesAsTheProgramReadsAndWritesThem() throws Exception {
		Connection c = connect("ana");
		Statement s = c.createStatement();
		s.executeUpdate("CREATE TABLE biljeska (sif INTEGER, datum DATE, tekst TEXT)");
		PreparedStatement ps = c.prepareStatement("INSERT INTO biljeska VALUES (?, ?, ?)");
		byte[] tekst = "Šećer i čaj".getBytes(StandardCharsets.UTF_8);
		ps.setInt(1, 1);
		ps.setString(2, "3.10.2021");
		ps.setAsciiStream(3, new java.io.ByteArrayInputStream(tekst), tekst.length);
		ps.executeUpdate();
		assertEquals(Integer.valueOf(1), one(s, "SELECT COUNT(*) FROM biljeska WHERE datum = '03.10.2021'"));
		ResultSet rs = s.executeQuery("SELECT tekst FROM biljeska");
		assertTrue(rs.next());
		assertEquals(Types.LONGVARCHAR, rs.getMetaData().getColumnType(1));
		assertEquals(12, ((IfmxResultSetMetaData) rs.getMetaData()).getIfxColumnType(1));
		assertEquals("Šećer i čaj", new String(rs.getAsciiStream(1).readAllBytes(), StandardCharsets.UTF_8));

		// Informix keeps every dominant row of an OUTER join; a filter on the subservient table joins it
		rs = s.executeQuery("SELECT o.sifOrgJed, n.nazOrgJed FROM orgJed o, OUTER nazOrgJed n "
				+ "WHERE o.sifOrgJed = n.sifOrgJed AND n.oznJezik = 'de'");
		assertTrue(rs.next());
		assertNull(rs.getString(2));
		assertEquals("OGL", one(s, "SELECT FIRST 1 kratOrgJed[1,3] FROM orgJed WHERE kratOrgJed MATCHES 'OG*A' AND TODAY > '1.1.2000'"));
		c.close();
	}
}
