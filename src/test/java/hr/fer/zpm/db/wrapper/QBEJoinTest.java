/*
 * Builds the SELECT text that a QBEManager makes for a person row with two place parents, and
 * checks it as a string without running it. Each parent wrapper is tied to the child with
 * addParentWrapper and the name of one of the child table's foreign keys. The key's pairs become
 * the join condition, and the wrapper's name becomes the table alias. The array passed to
 * makeQuery picks the select list: a wrapper adds table.*, and a field adds its column.
 */
package hr.fer.zpm.db.wrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hr.fer.zpm.db.table.DbField;
import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.table.ForeignKey;
import hr.fer.zpm.db.table.KeyPair;
import hr.fer.zpm.db.util.DbManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Types;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A query over a wrapper tree joins each parent through the foreign key named for it: the key
 * pairs give the join condition and a nullable key makes the parent an OUTER table.
 */
class QBEJoinTest {

	/**
	 * A place table with an integer key and a name column.
	 */
	public static class MjestoTable extends DbTable {
		public MjestoTable() {
			setName("mjesto");
			addDbField(new DbField(Types.INTEGER, "sifMjesto", false, 6, "#####0", false));
			addDbField(new DbField(Types.CHAR, "nazMjesto", false, 40, 0, false));
			addPrimKey("sifMjesto");
		}
	}

	public static class OsobaTable extends DbTable {
		public OsobaTable() {
			setName("osoba");
			addDbField(new DbField(Types.INTEGER, "sifOsoba", false, 6, "#####0", false));
			addDbField(new DbField(Types.INTEGER, "sifMjesto", false, 6, "#####0", false));
			// This is the only nullable column, and the key built on it is the one joined as
			// OUTER.
			addDbField(new DbField(Types.INTEGER, "sifMjestoRodj", true, 6, "#####0", false));
			addPrimKey("sifOsoba");
			// The last argument matches the parent wrapper's name, which the query uses as the
			// table alias.
			ForeignKey fk = new ForeignKey("fkOsobaMjesto", "osoba", "mjesto", "mjesto");
			fk.addKeyPair(new KeyPair("sifMjesto", "sifMjesto"));
			addForKey(fk);
			fk = new ForeignKey("fkOsobaMjestoRodj", "osoba", "mjesto", "mjestoRodj");
			fk.addKeyPair(new KeyPair("sifMjestoRodj", "sifMjesto"));
			addForKey(fk);
		}
	}

	public static class MjestoWrapper extends RowWrapper {
		public IntegerField sifMjesto;
		public CharField nazMjesto;

		public MjestoWrapper(String name, RowWrapper child) {
			super(name);
			setChildWrapper(child);
			setTable(new MjestoTable());
			setQBEManager(new QBEManager(this));
			// In both wrappers setReferences comes last, after the table, the parents and the QBE
			// manager are set.
			setReferences();
		}
	}

	public static class OsobaWrapper extends RowWrapper {
		public IntegerField sifOsoba;
		public IntegerField sifMjesto;
		public IntegerField sifMjestoRodj;
		public MjestoWrapper mjesto;
		public MjestoWrapper mjestoRodj;

		public OsobaWrapper(Connection conn) {
			super("osoba");
			// The toolkit is the static default, whatever an earlier test installed; only query
			// text is produced here.
			setDatabaseToolkitAndConnection(DbManager.getDefaultToolkit(), conn);
			setTable(new OsobaTable());
			// Both parents use the same table class, and their wrapper names and foreign key names
			// keep them apart as two aliases.
			mjesto = new MjestoWrapper("mjesto", this);
			addParentWrapper(mjesto, "fkOsobaMjesto");
			mjestoRodj = new MjestoWrapper("mjestoRodj", this);
			addParentWrapper(mjestoRodj, "fkOsobaMjestoRodj");
			setQBEManager(new QBEManager(this));
			setReferences();
		}
	}

	private static Connection conn;

	@BeforeAll
	static void open() throws Exception {
		// An in-memory H2 connection shared by all tests, there only to give the wrappers a
		// connection; no query is executed.
		conn = DriverManager.getConnection("jdbc:h2:mem:");
	}

	@AfterAll
	static void close() throws Exception {
		conn.close();
	}

	@Test
	void parentsJoinThroughTheirKeysAndNullableKeysJoinOuter() {
		OsobaWrapper o = new OsobaWrapper(conn);
		// The order of this array is the order of the select list.
		Object[] into = {o, o.mjesto, o.mjestoRodj};
		// With no conditions, the WHERE clause still ends in 1=1 where the field conditions would
		// go.
		assertEquals("SELECT osoba.*, mjesto.*, mjestoRodj.* FROM osoba, mjesto, OUTER(mjesto mjestoRodj)"
				+ " WHERE osoba.sifMjestoRodj=mjestoRodj.sifMjesto AND osoba.sifMjesto=mjesto.sifMjesto AND 1=1",
				o.getQBEManager().makeQuery(into, false));

		// a condition on the parent keeps only rows that have it, so the join is no longer outer
		o.mjestoRodj.nazMjesto.setQbeString("Zagreb");
		assertEquals("SELECT osoba.*, mjesto.*, mjestoRodj.* FROM osoba, mjesto, mjesto mjestoRodj"
				+ " WHERE osoba.sifMjestoRodj=mjestoRodj.sifMjesto AND osoba.sifMjesto=mjesto.sifMjesto"
				+ " AND UPPER(mjestoRodj.nazMjesto) = 'ZAGREB'",
				o.getQBEManager().makeQuery(into, false));
	}

	@Test
	void aFieldWithoutColumnIsLeftOutOfTheSelectList() {
		OsobaWrapper o = new OsobaWrapper(conn);
		// A field added to the wrapper under a name for which the osoba table has no column.
		CharField napomena = new CharField(o, "napomena", "", "", 10, 0, true, false);
		o.addWrapperField(napomena);
		// The select list holds only sifOsoba, and with no parent wrapper in the array there are
		// no joins either.
		assertEquals("SELECT osoba.sifOsoba FROM osoba WHERE 1=1",
				o.getQBEManager().makeQuery(new Object[] {napomena, o.sifOsoba}, false));
	}
}
