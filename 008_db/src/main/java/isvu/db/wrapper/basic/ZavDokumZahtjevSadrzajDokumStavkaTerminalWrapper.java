package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ZavDokumZahtjevSadrzajDokumStavkaTerminalTable;

import java.sql.Connection;

/**
 * Wrapper class for zavDokumZahtjevSadrzajDokumStavkaTerminal
 * 
 */


public class ZavDokumZahtjevSadrzajDokumStavkaTerminalWrapper extends RowWrapper {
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
	 * Full constructor with database conection
	 * 
	 * @param expn
	 * @param crw
	 * @param dbToolkit
	 * @param conn
	 * @param erc
	 */

	public ZavDokumZahtjevSadrzajDokumStavkaTerminalWrapper(String expn, RowWrapper crw, DatabaseToolkit dbToolkit,
			Connection conn, RowWrapperExpandConstraint erc) {
		// This terminal wrapper stops the self reference of the stavka wrapper: it has the same
		// columns but no parent pointing back to its own type, so expansion cannot recurse.
		super(expn);
		// add databaseToolkit and connection
		setDatabaseToolkitAndConnection(dbToolkit, conn);
		// set child wrapper
		setChildWrapper(crw);
		// add table
		setTable(new ZavDokumZahtjevSadrzajDokumStavkaTerminalTable());
		// expand parent wrappers
		if (continueExpand("zavDokumZahtjev", erc)) {
			// The parent is given its own expression name,
			// which fixes the names its columns get in expanded queries.
			zavDokumZahtjev = new ZavDokumZahtjevWrapper("zavDokumZahtjev", this, dbToolkit, conn, erc);
			addParentWrapper(zavDokumZahtjev, "fkZavDokumZahtjevSadrzajDokumStavkaZavDokumZahtjev");
		}

		if (continueExpand("verzijaSadrzajVrDokumStavka", erc)) {
			verzijaSadrzajVrDokumStavka = new VerzijaSadrzajVrDokumStavkaWrapper(
					"verzijaSadrzajVrDokumStavka", this, dbToolkit, conn, erc);
			addParentWrapper(verzijaSadrzajVrDokumStavka, "fkZavDokumZahtjevSadrzajDokumStavkaVerzijaSadrzajVrDokumStavka");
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

	public ZavDokumZahtjevSadrzajDokumStavkaTerminalWrapper(String expn) {
		this(expn, null, null, null, null);
	}

	/**
	 * Constructor with expand constraints only
	 * 
	 * @param erc
	 */

	public ZavDokumZahtjevSadrzajDokumStavkaTerminalWrapper(RowWrapperExpandConstraint erc) {
		this("zavDokumZahtjevSadrzajDokumStavkaTerminal", null, null, null, erc);
	}

	/**
	 * Default constructor
	 */

	public ZavDokumZahtjevSadrzajDokumStavkaTerminalWrapper() {
		this("zavDokumZahtjevSadrzajDokumStavkaTerminal", null, null, null, null);
	}

	/**
	 * Constructor component database and connections
	 * 
	 * @param dbToolkit
	 * @param conn
	 */

	public ZavDokumZahtjevSadrzajDokumStavkaTerminalWrapper(DatabaseToolkit dbToolkit, Connection conn) {
		this("zavDokumZahtjevSadrzajDokumStavkaTerminal", null, dbToolkit, conn, null);
	}

	/**
	 * Constructor with component database, connection and expand constriants
	 * 
	 * @param dbToolkit
	 * @param conn
	 * @param erc
	 */

	public ZavDokumZahtjevSadrzajDokumStavkaTerminalWrapper(DatabaseToolkit dbToolkit, Connection conn,
			RowWrapperExpandConstraint erc) {
		this("zavDokumZahtjevSadrzajDokumStavkaTerminal", null, dbToolkit, conn, erc);
	}

}
