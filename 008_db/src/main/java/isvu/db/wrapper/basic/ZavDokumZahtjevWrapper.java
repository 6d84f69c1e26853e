package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.ZavDokumZahtjevTable;

import java.sql.Connection;

/**
 * Wrapper class for zavDokumZahtjev
 * 
 */


public class ZavDokumZahtjevWrapper extends RowWrapper {
	public IntegerField idZahtjev;

	public CharField JMBAG;

	public IntegerField sifVU;

	public CharField paralelniStudij;

	public CharField oznJezik;

	public SmallintField idVerzijaSadrzaj;

	public SmallintField sifVrDokum;

	public CharField GUID;

	public CharField login_name;

	public SmallintField sifStatus;

	public TimestampField vrijemePostavljanje;

	public TimestampField vrijemeObrada;

	public CharField errorTekst;

	public CharField emailPrimatelj;

	public CharField visePecata;

	public StudStudijVUWrapper studStudijVU;

	public JezikWrapper jezik;

	public VerzijaSadrzajVrDokumWrapper verzijaSadrzajVrDokum;

	public _SysuserWrapper _sysuser;

	public StatusZavDokumZahtjevWrapper statusZavDokumZahtjev;


	/**
	 * Full constructor with database conection
	 * 
	 * @param expn
	 * @param crw
	 * @param dbToolkit
	 * @param conn
	 * @param erc
	 */

	public ZavDokumZahtjevWrapper(String expn, RowWrapper crw, DatabaseToolkit dbToolkit, Connection conn,
			RowWrapperExpandConstraint erc) {
		// Each of the five parents is built only if the expand constraint allows its name; any one
		// not expanded stays null.
		super(expn);
		// add databaseToolkit and connection
		setDatabaseToolkitAndConnection(dbToolkit, conn);
		// set child wrapper
		setChildWrapper(crw);
		// add table
		setTable(new ZavDokumZahtjevTable());
		// expand parent wrappers
		if (continueExpand("studStudijVU", erc)) {
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, dbToolkit, conn, erc);
			addParentWrapper(studStudijVU, "fkZavDokumZahtjevStudStudijVU");
		}

		if (continueExpand("jezik", erc)) {
			jezik = new JezikWrapper("jezik", this, dbToolkit, conn, erc);
			addParentWrapper(jezik, "fkZavDokumZahtjevJezik");
		}

		if (continueExpand("verzijaSadrzajVrDokum", erc)) {
			verzijaSadrzajVrDokum = new VerzijaSadrzajVrDokumWrapper("verzijaSadrzajVrDokum", this, dbToolkit, conn, erc);
			addParentWrapper(verzijaSadrzajVrDokum, "fkZavDokumZahtjevVerzijaSadrzajVrDokum");
		}

		// The expression name and field keep the leading underscore, matching _SysuserWrapper.
		if (continueExpand("_sysuser", erc)) {
			_sysuser = new _SysuserWrapper("_sysuser", this, dbToolkit, conn, erc);
			addParentWrapper(_sysuser, "fkZavDokumZahtjevSysUser");
		}

		if (continueExpand("statusZavDokumZahtjev", erc)) {
			statusZavDokumZahtjev = new StatusZavDokumZahtjevWrapper("statusZavDokumZahtjev", this, dbToolkit, conn, erc);
			addParentWrapper(statusZavDokumZahtjev, "fkZavDokumZahtjevStatusZavDokumZahtjev");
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

	public ZavDokumZahtjevWrapper(String expn) {
		this(expn, null, null, null, null);
	}

	/**
	 * Constructor with expand constraints only
	 * 
	 * @param erc
	 */

	public ZavDokumZahtjevWrapper(RowWrapperExpandConstraint erc) {
		this("zavDokumZahtjev", null, null, null, erc);
	}

	/**
	 * Default constructor
	 */

	public ZavDokumZahtjevWrapper() {
		this("zavDokumZahtjev", null, null, null, null);
	}

	/**
	 * Constructor component database and connections
	 * 
	 * @param dbToolkit
	 * @param conn
	 */

	public ZavDokumZahtjevWrapper(DatabaseToolkit dbToolkit, Connection conn) {
		this("zavDokumZahtjev", null, dbToolkit, conn, null);
	}

	/**
	 * Constructor with component database, connection and expand constriants
	 * 
	 * @param dbToolkit
	 * @param conn
	 * @param erc
	 */

	public ZavDokumZahtjevWrapper(DatabaseToolkit dbToolkit, Connection conn, RowWrapperExpandConstraint erc) {
		this("zavDokumZahtjev", null, dbToolkit, conn, erc);
	}

}
