package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.ZahtjevSlanjeUISeVOXTable;

import java.sql.Connection;

/**
 * Wrapper class for zahtjevSlanjeUISeVOX
 * 
 */

public class ZahtjevSlanjeUISeVOXWrapper extends RowWrapper {
	public IntegerField idZahtjev;

	public CharField JMBAG;

	public IntegerField sifVU;

	public CharField paralelniStudij;

	public IntegerField sifStudStudijVUZaISeVO;

	public TimestampField vrijemePostavljanje;

	public TimestampField vrijemeObrada;

	public TimestampField vrijemePromjenaStatusa;

	public CharField status;

	public CharField operation;

	public CharField komentar;

	public StudStudijVUWrapper studStudijVU;

	public static final String STUDENTSKA = "studentska";

	public static final String PDS = "pds";

	protected static String dbModel = STUDENTSKA;

	/**
	 * Full constructor with database conection
	 * 
	 * @param expn
	 * @param crw
	 * @param dbToolkit
	 * @param conn
	 * @param erc
	 */

	public ZahtjevSlanjeUISeVOXWrapper(String expn, RowWrapper crw, DatabaseToolkit dbToolkit, Connection conn,
			RowWrapperExpandConstraint erc) {
		// The parent StudStudijVUWrapper is built only when the expand constraint allows it;
		// otherwise studStudijVU stays null and callers must check it before use.
		super(expn);
		// add databaseToolkit and connection
		setDatabaseToolkitAndConnection(dbToolkit, conn);
		// set child wrapper
		setChildWrapper(crw);
		// add table
		setTable(new ZahtjevSlanjeUISeVOXTable());
		// expand parent wrappers
		if (continueExpand("studStudijVU", erc)) {
			// The child passes itself as the child wrapper, so the parent can join back through
			// the foreign key given next.
			studStudijVU = new StudStudijVUWrapper("studStudijVU", this, dbToolkit, conn, erc);
			addParentWrapper(studStudijVU, "fkZahtjevSlanjeUISeVOXStudStudijVU");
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

	public ZahtjevSlanjeUISeVOXWrapper(String expn) {
		this(expn, null, null, null, null);
	}

	/**
	 * Constructor with expand constraints only
	 * 
	 * @param erc
	 */

	public ZahtjevSlanjeUISeVOXWrapper(RowWrapperExpandConstraint erc) {
		this("zahtjevSlanjeUISeVOX", null, null, null, erc);
	}

	/**
	 * Default constructor
	 */

	public ZahtjevSlanjeUISeVOXWrapper() {
		this("zahtjevSlanjeUISeVOX", null, null, null, null);
	}

	/**
	 * Constructor component database and connections
	 * 
	 * @param dbToolkit
	 * @param conn
	 */

	public ZahtjevSlanjeUISeVOXWrapper(DatabaseToolkit dbToolkit, Connection conn) {
		this("zahtjevSlanjeUISeVOX", null, dbToolkit, conn, null);
	}

	/**
	 * Constructor with component database, connection and expand constriants
	 * 
	 * @param dbToolkit
	 * @param conn
	 * @param erc
	 */

	public ZahtjevSlanjeUISeVOXWrapper(DatabaseToolkit dbToolkit, Connection conn, RowWrapperExpandConstraint erc) {
		this("zahtjevSlanjeUISeVOX", null, dbToolkit, conn, erc);
	}

	/**
	 * Points every statement at the view matching the current dbModel; any other model value
	 * leaves the table names unchanged.
	 */
	public void setTableNames() {

		// dbModel is static, so this choice is shared by all instances of the wrapper in the
		// program.
		if (dbModel.equals(STUDENTSKA)) {
			table.setSelectName("zahtjevSlanjeUISeVOZaSiS");
			table.setInsertName("zahtjevSlanjeUISeVOZaSiS");
			table.setUpdateName("zahtjevSlanjeUISeVOZaSiS");
			table.setDeleteName("zahtjevSlanjeUISeVOZaSiS");
		} else if (dbModel.equals(PDS)) {
			table.setSelectName("zahtjevSlanjeUISeVOZaPDS");
			table.setInsertName("zahtjevSlanjeUISeVOZaPDS");
			table.setUpdateName("zahtjevSlanjeUISeVOZaPDS");
			table.setDeleteName("zahtjevSlanjeUISeVOZaPDS");
		}

	}

	/**
	 * Changes the model for every instance, but only names applied through later calls to
	 * setTableNames; a null model makes setTableNames throw a NullPointerException.
	 */
	public static void setDbModel(String model) {
		dbModel = model;
	}

	public static String getDbModel() {
		return dbModel;
	}

}
