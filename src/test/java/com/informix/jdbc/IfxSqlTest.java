package com.informix.jdbc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The rewriting of Informix statements, with statements taken from the sources. */
class IfxSqlTest {

	private static final IfxSql.Catalog CATALOG = new IfxSql.Catalog() {
		public boolean isProcedure(String name) {
			return name.equalsIgnoreCase("_getProperty");
		}

		public List<String> lockTarget(String name) {
			return name.equalsIgnoreCase("element") ? Arrays.asList("element", "sifelement", "sifvu") : null;
		}

		public boolean isSynonym(String name) {
			return name.equalsIgnoreCase("vpred");
		}
	};

	private static String sql(String informix) {
		return IfxSql.rewrite(informix, CATALOG).sql.replaceAll("\\s+", " ").trim();
	}

	@Test
	void aSynonymWithoutAliasQualifiesItsColumns() {
		assertEquals("SELECT vpred.sifPred, nazPred FROM vpred vpred JOIN k ON vpred.sifPred = k.sifPred WHERE sifVU = 1",
				sql("SELECT vpred.sifPred, nazPred FROM vpred JOIN k ON vpred.sifPred = k.sifPred WHERE sifVU = 1"));
		assertEquals("SELECT 1 FROM izvodjac, vPred vPred WHERE izvodjac.sifPred = vPred.sifPred",
				sql("SELECT 1 FROM izvodjac, vPred WHERE izvodjac.sifPred = vPred.sifPred"));
		assertEquals("SELECT 1 FROM izvodjac, vPredZaZav vPred, vPred p WHERE 1 = 1",
				sql("SELECT 1 FROM izvodjac, vPredZaZav vPred, vPred p WHERE 1 = 1"));
	}

	@Test
	void expressionsAndLiterals() {
		String[][] cases = {
			{"SELECT FIRST 1 CURRENT FROM systables", "SELECT TOP 1 LOCALTIMESTAMP FROM systables"},
			{"SELECT UNIQUE FIRST 5 a FROM t", "SELECT TOP 5 DISTINCT a FROM t"},
			{"SELECT COUNT(UNIQUE sifPred) FROM t", "SELECT COUNT(DISTINCT sifPred) FROM t"},
			{"SELECT USER, CURRENT_ROLE FROM systables WHERE tabid = 1", "SELECT @login, @role FROM systables WHERE tabid = 1"},
			{"SELECT dbinfo('sqlca.sqlerrd1') FROM systables WHERE tabid = 1", "SELECT @ifx_serial FROM systables WHERE tabid = 1"},
			{"UPDATE u SET vrijemeObjava = CURRENT YEAR TO SECOND WHERE d >= TODAY + 1",
				"UPDATE u SET vrijemeObjava = LOCALTIMESTAMP WHERE d >= CURRENT_DATE + 1"},
			{"SELECT a FROM t WHERE a.vrijeme > DATETIME(2003-5-12 8:7:3) YEAR TO SECOND",
				"SELECT a FROM t WHERE a.vrijeme > TIMESTAMP '2003-05-12 08:07:03'"},
			{"SELECT datStudUISVU :: DATETIME YEAR TO DAY FROM t", "SELECT datStudUISVU :: DATE FROM t"},
			{"CREATE TEMP TABLE k (satKrajRez DATETIME HOUR TO MINUTE, v LVARCHAR(5000), s BYTE)",
				"CREATE LOCAL TEMPORARY TABLE k (satKrajRez TIME , v VARCHAR(5000), s BLOB) TRANSACTIONAL"},
			{"SELECT a FROM t WHERE a.datumRok = '12.10.2020' AND b = '1.1.3000' AND c = '31.02.2020'",
				"SELECT a FROM t WHERE a.datumRok = DATE '2020-10-12' AND b = DATE '3000-01-01' AND c = '31.02.2020'"},
			{"SELECT TRIM(imeosoba) || ' ' || o.prezosoba[1,1] || '.' FROM osoba o",
				"SELECT TRIM(imeosoba) || ' ' || SUBSTRING(o.prezosoba, 1, 1) || '.' FROM osoba o"},
			{"SELECT DATE(a.vrijemeOdrzavanja) FROM t a", "SELECT CAST(a.vrijemeOdrzavanja AS DATE) FROM t a"},
			{"SELECT a FROM t WHERE x = \"D\"", "SELECT a FROM t WHERE x = 'D'"},
		};
		for (String[] c : cases) assertEquals(c[1], sql(c[0]), c[0]);
	}

	@Test
	void matchesBecomesLikeOrRegexp() {
		assertEquals("SELECT a.* FROM t a WHERE UPPER(a.naz) LIKE 'AB_C%' AND a.k NOT LIKE '5\\%%'",
				sql("SELECT a.* FROM t a WHERE UPPER(a.naz) MATCHES 'AB?C*' AND a.k NOT MATCHES '5%*'"));
		assertEquals("SELECT a FROM t WHERE a.naz REGEXP '^.*A *$'", sql("SELECT a FROM t WHERE a.naz MATCHES '*A'"));
		assertEquals("SELECT a FROM t WHERE a.naz REGEXP '^[A-C].*\\.x *$'", sql("SELECT a FROM t WHERE a.naz MATCHES '[A-C]*.x'"));
		assertEquals("SELECT a FROM t WHERE a.naz REGEXP ifx_matches(?)", sql("SELECT a FROM t WHERE a.naz MATCHES ?"));
	}

	@Test
	void statementsTheDriverHandles() {
		IfxSql.Result r = IfxSql.rewrite("SET ISOLATION TO DIRTY READ", CATALOG);
		assertEquals(IfxSql.Kind.ISOLATION, r.kind);
		assertEquals(Connection.TRANSACTION_READ_UNCOMMITTED, r.isolation);
		r = IfxSql.rewrite("SET ROLE r_referada", CATALOG);
		assertEquals(IfxSql.Kind.ROLE, r.kind);
		assertEquals("r_referada", r.role);
		assertEquals(IfxSql.Kind.NOOP, IfxSql.rewrite("UPDATE STATISTICS HIGH FOR TABLE tmpanketanast", CATALOG).kind);
		assertEquals(IfxSql.Kind.EMPTY, IfxSql.rewrite("EXECUTE PROCEDURE vratiECTSocjenu(5, 1)", CATALOG).kind);

		r = IfxSql.rewrite("EXECUTE PROCEDURE _getProperty('database.warningLevel')", CATALOG);
		assertEquals("CALL _getProperty('database.warningLevel')", r.sql);
		assertEquals("SELECT COUNT(*) FROM element WHERE 1=1 AND sifelement = 17 AND sifvu = DATE '2020-10-01'",
				sql("EXECUTE PROCEDURE _3element(17, '1.10.2020')"));
		assertEquals("CALL _getProperty(?)", sql("EXECUTE PROCEDURE _getProperty(?)"));
		assertNull(IfxSql.rewrite("SET ROLE NONE", CATALOG).role);
	}

	@Test
	void temporaryTablesAndSerial() {
		IfxSql.Result r = IfxSql.rewrite("CREATE TEMP TABLE IF NOT EXISTS buducaPrijavaTemp( id SERIAL NOT NULL, JMBAG CHAR(10)) WITH NO LOG", CATALOG);
		assertEquals("CREATE LOCAL TEMPORARY TABLE IF NOT EXISTS buducaPrijavaTemp( id INTEGER DEFAULT 0 NOT NULL, JMBAG VARCHAR(10)) TRANSACTIONAL",
				r.sql.replaceAll("\\s+", " ").trim());
		assertEquals(Arrays.asList("CREATE TRIGGER \"serial:buducaPrijavaTemp.id\" BEFORE INSERT ON buducaPrijavaTemp "
				+ "FOR EACH ROW CALL 'com.informix.jdbc.IfxSerial'"), r.after);
		assertEquals("CREATE LOCAL TEMPORARY TABLE pomTemp TRANSACTIONAL AS SELECT s.JMBAG, s.sifVU FROM studUpPred s WHERE 1=1",
				sql("SELECT s.JMBAG, s.sifVU FROM studUpPred s WHERE 1=1 INTO TEMP pomTemp WITH NO LOG"));
		assertEquals("SELECT a.x, MAX(a.y) m, a.z FROM t a GROUP BY a.x, a.z ORDER BY 2",
				sql("SELECT a.x, MAX(a.y) m, a.z FROM t a GROUP BY 1, 3 ORDER BY 2"));
	}

	@Test
	void outerJoinsOfTheFramework() {
		// QBEManager.makeQuery: a nullable parent without conditions, and its own parent below it
		assertEquals("SELECT a.*, b.*, c.* FROM vElementZaVU a CROSS JOIN orgJed d LEFT JOIN (objektProcjena b "
				+ "LEFT JOIN tipObjekt c ON (b.sifTip=c.sifTip)) ON (a.sifObjektProcjena=b.sifObjektProcjena) "
				+ "WHERE a.sifOrgJed=d.sifOrgJed AND 1=1 AND UPPER(a.nazElement) LIKE 'A%' AND d.sifOrgJed = 5 ORDER BY a.sifElement",
				sql("SELECT a.*, b.*, c.* FROM vElementZaVU a, OUTER(objektProcjena b, OUTER(tipObjekt c)), orgJed d "
						+ "WHERE a.sifObjektProcjena=b.sifObjektProcjena AND b.sifTip=c.sifTip AND a.sifOrgJed=d.sifOrgJed "
						+ "AND 1=1 AND UPPER(a.nazElement) MATCHES 'A*' AND d.sifOrgJed = 5 ORDER BY a.sifElement"));
		// RowWrapper.getSelectForPreparedFetch: ",  OUTER(" and an inner grandparent inside the outer group
		assertEquals("SELECT a.*, b.*, c.* FROM element a LEFT JOIN (orgJed b CROSS JOIN mjesto c) "
				+ "ON (a.sifOrgJed=b.sifOrgJed) AND (b.postOzn=c.postOzn) WHERE a.sifElement=?",
				sql("SELECT a.*, b.*, c.* FROM element a,  OUTER(orgJed b, mjesto c) WHERE a.sifOrgJed=b.sifOrgJed "
						+ "AND b.postOzn=c.postOzn AND a.sifElement=?"));
	}

	@Test
	void handWrittenOuterJoins() {
		// EDiploma: a filter on the subservient table joins it, it does not filter the dominant rows
		assertEquals("SELECT nazMjesto.nazMjesto, mjesto.jedIdNaselje FROM orgJed LEFT JOIN mjesto ON (orgJed.postOzn = mjesto.postOzn) "
				+ "LEFT JOIN nazMjesto ON (orgJed.postOzn = nazMjesto.postOzn) AND (nazMjesto.oznPadez = 'no') WHERE orgJed.sifOrgJed = 3",
				sql("SELECT nazMjesto.nazMjesto, mjesto.jedIdNaselje FROM orgJed, OUTER mjesto, OUTER nazMjesto "
						+ "WHERE orgJed.postOzn = mjesto.postOzn AND orgJed.postOzn = nazMjesto.postOzn "
						+ "AND nazMjesto.oznPadez = 'no' AND orgJed.sifOrgJed = 3"));
		// OsobaListaForm: nested groups, and a dominant table written after the OUTER groups
		assertEquals("SELECT osoba.* FROM osoba CROSS JOIN vOrgJed osobaIzmjena LEFT JOIN (vOrgJed osobaMatOrgJed "
				+ "LEFT JOIN vMjesto mjesto ON (osobaMatOrgJed.postOzn=mjesto.postOzn)) ON (osoba.sifMatUstanova=osobaMatOrgJed.sifOrgJed) "
				+ "LEFT JOIN vMjesto mjesto_1 ON (osobaIzmjena.postOzn=mjesto_1.postOzn) "
				+ "WHERE osoba.sifIzmjenaUstanova=osobaIzmjena.sifOrgJed AND 1=1 ORDER BY osobaMatOrgJed.nazOrgJed DESC",
				sql("SELECT osoba.* FROM osoba, OUTER(vOrgJed osobaMatOrgJed, OUTER(vMjesto mjesto)), vOrgJed osobaIzmjena, "
						+ "OUTER(vMjesto mjesto_1) WHERE osoba.sifIzmjenaUstanova=osobaIzmjena.sifOrgJed "
						+ "AND osobaIzmjena.postOzn=mjesto_1.postOzn AND osoba.sifMatUstanova=osobaMatOrgJed.sifOrgJed "
						+ "AND osobaMatOrgJed.postOzn=mjesto.postOzn AND 1=1 ORDER BY osobaMatOrgJed.nazOrgJed DESC"));
		// IzvodjacTempListaForm: "OUTER (a, b, OUTER c z)"; a BETWEEN and an OR stay whole
		assertEquals("SELECT i.* FROM izvodjacTemp i LEFT JOIN (allOsobaUstPub CROSS JOIN allOsobaPub LEFT JOIN vZvanje zvanje "
				+ "ON (allOsobaUstPub.sifZvanje = zvanje.sifZvanje)) ON (i.oznOsoba = allOsobaUstPub.oznOsoba) "
				+ "AND (allOsobaUstPub.oznOsoba = allOsobaPub.oznOsoba) WHERE i.a BETWEEN 1 AND 2 AND (i.b = 1 OR i.c = 2)",
				sql("SELECT i.* FROM izvodjacTemp i , OUTER (allOsobaUstPub, allOsobaPub, OUTER vZvanje zvanje) "
						+ "WHERE i.oznOsoba = allOsobaUstPub.oznOsoba AND allOsobaUstPub.oznOsoba = allOsobaPub.oznOsoba "
						+ "AND allOsobaUstPub.sifZvanje = zvanje.sifZvanje AND i.a BETWEEN 1 AND 2 AND (i.b = 1 OR i.c = 2)"));
		// an OUTER join inside a subquery; no WHERE at all
		assertEquals("INSERT INTO x SELECT t.a FROM t WHERE t.b IN (SELECT p.b FROM p LEFT JOIN q ON (p.c = q.c) )",
				sql("INSERT INTO x SELECT t.a FROM t WHERE t.b IN (SELECT p.b FROM p, OUTER q WHERE p.c = q.c)"));
		assertEquals("SELECT a FROM r CROSS JOIN s LEFT JOIN o ON 1=1", sql("SELECT a FROM r, s, OUTER o"));
	}
}
