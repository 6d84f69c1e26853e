/*
 * Maps a row of the zavDokumZahtjevSadrzajDokumStavka table onto typed field objects. When the
 * expand constraint allows, it also attaches wrappers for up to three parent rows, each joined
 * through a named foreign key. The full constructor does all setup in a fixed order: toolkit and
 * connection, child wrapper, table, parents, then the query-by-example manager, references and
 * default ordering. The other constructors delegate to it, passing null for what they lack and,
 * unless given, the default expression name.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ZavDokumZahtjevSadrzajDokumStavkaTable;

import java.sql.Connection;

/**
 * Wrapper class for zavDokumZahtjevSadrzajDokumStavka
 * 
 */


public class ZavDokumZahtjevSadrzajDokumStavkaWrapper extends RowWrapper {
	public IntegerField idZahtjev;

	public IntegerField sifStavka;

	public SmallintField redniBroj;

	public CharField vrijednost;

	public IntegerField idZahtjevRoditelj;

	public IntegerField sifStavkaRoditelj;

	public SmallintField redniBrojRoditelj;

	public ZavDokumZahtjevWrapper zavDokumZahtjev;

	public VerzijaSadrzajVrDokumStavkaWrapper verzijaSadrzajVrDokumStavka;

	/**
	 * The self-referencing parent uses the Terminal wrapper, not this class. Its constructor
	 * expands only the request and the content-version parents, so the chain of parent items stops
	 * after one level instead of building this wrapper again.
	 */
	public ZavDokumZahtjevSadrzajDokumStavkaTerminalWrapper zavDokumZahtjevSadrzajDokumStavka;

	public ZavDokumZahtjevSadrzajDokumStavkaWrapper(String expn, RowWrapper crw, DatabaseToolkit dbToolkit,
			Connection conn, RowWrapperExpandConstraint erc) {
		super(expn);
		// add databaseToolkit and connection
		setDatabaseToolkitAndConnection(dbToolkit, conn);
		// set child wrapper
		setChildWrapper(crw);
		// add table
		setTable(new ZavDokumZahtjevSadrzajDokumStavkaTable());
		// expand parent wrappers
		if (continueExpand("zavDokumZahtjev", erc)) {
			// Each parent gets this wrapper as its child, plus the same toolkit, connection and
			// constraint, so one constraint controls how deep the whole tree expands.
			zavDokumZahtjev = new ZavDokumZahtjevWrapper("zavDokumZahtjev", this, dbToolkit, conn, erc);
			addParentWrapper(zavDokumZahtjev, "fkZavDokumZahtjevSadrzajDokumStavkaZavDokumZahtjev");
		}

		if (continueExpand("verzijaSadrzajVrDokumStavka", erc)) {
			verzijaSadrzajVrDokumStavka = new VerzijaSadrzajVrDokumStavkaWrapper("verzijaSadrzajVrDokumStavka", this,
					dbToolkit, conn, erc);
			addParentWrapper(verzijaSadrzajVrDokumStavka,
					"fkZavDokumZahtjevSadrzajDokumStavkaVerzijaSadrzajVrDokumStavka");
		}

		// The expansion key and the expression name match the field name, so constraints refer to
		// this parent by that name.
		if (continueExpand("zavDokumZahtjevSadrzajDokumStavka", erc)) {
			zavDokumZahtjevSadrzajDokumStavka = new ZavDokumZahtjevSadrzajDokumStavkaTerminalWrapper(
					"zavDokumZahtjevSadrzajDokumStavka", this, dbToolkit, conn, erc);
			addParentWrapper(zavDokumZahtjevSadrzajDokumStavka,
					"fkZavDokumZahtjevSadrzajDokumStavkaZavDokumZahtjevSadrzajDokumStavka");
		}

		// create query by example manager
		setQBEManager(new QBEManager(this));
		// set references
		setReferences();
		// set default ordering
		setDefaultOrderBy();
	}

	/**
	 * Constructor with experssion only
	 * 
	 * @param expn
	 */

	public ZavDokumZahtjevSadrzajDokumStavkaWrapper(String expn) {
		// With no toolkit or connection, this wrapper has no database access until one is supplied
		// some other way.
		this(expn, null, null, null, null);
	}

	/**
	 * Constructor with expand constraints only
	 * 
	 * @param erc
	 */

	public ZavDokumZahtjevSadrzajDokumStavkaWrapper(RowWrapperExpandConstraint erc) {
		this("zavDokumZahtjevSadrzajDokumStavka", null, null, null, erc);
	}

	/**
	 * Default constructor
	 */

	public ZavDokumZahtjevSadrzajDokumStavkaWrapper() {
		this("zavDokumZahtjevSadrzajDokumStavka", null, null, null, null);
	}

	/**
	 * Constructor component database and connections
	 * 
	 * @param dbToolkit
	 * @param conn
	 */

	public ZavDokumZahtjevSadrzajDokumStavkaWrapper(DatabaseToolkit dbToolkit, Connection conn) {
		this("zavDokumZahtjevSadrzajDokumStavka", null, dbToolkit, conn, null);
	}

	/**
	 * Constructor with component database, connection and expand constriants
	 * 
	 * @param dbToolkit
	 * @param conn
	 * @param erc
	 */

	public ZavDokumZahtjevSadrzajDokumStavkaWrapper(DatabaseToolkit dbToolkit, Connection conn,
			RowWrapperExpandConstraint erc) {
		this("zavDokumZahtjevSadrzajDokumStavka", null, dbToolkit, conn, erc);
	}

}
