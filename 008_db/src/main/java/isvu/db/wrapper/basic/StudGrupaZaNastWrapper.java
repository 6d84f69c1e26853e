/*
 * Wraps one studGrupaZaNast row, with column fields from JMBAG to oznGrupa and at most one parent,
 * studVU. The constructor sets the toolkit and connection, the child link and the table, and
 * expands studVU only if the constraint allows. It then builds the query-by-example manager,
 * references and default ordering in that order. dbModel is a class-wide static that setDbModel
 * changes.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudGrupaZaNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table studGrupaZaNast. Its parents studVU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudGrupaZaNastWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public SmallintField akGodina;
	public SmallintField rbrElUstNast;
	public CharField oznVrNast;
	public CharField oznGrupa;

	/**
	 * Stays null unless continueExpand accepted the name studVU, so code that reaches through this
	 * field must check for null first.
	 */
	public StudVUWrapper studVU;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudGrupaZaNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudGrupaZaNastTable());

		// The parent receives this wrapper as its child, so its whole expansion finishes inside
		// this call, before the manager below exists.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudGrupaZaNastStudVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root constructors: the wrapper name is the table name, toolkit, connection and child are
	 * null, and the constraint is given or null.
	 */
	public StudGrupaZaNastWrapper(RowWrapperExpandConstraint constraint) {
		this("studGrupaZaNast", null, null, null, constraint);
	}

	public StudGrupaZaNastWrapper() {
		this("studGrupaZaNast", null, null, null, null);
	}

	/**
	 * Being static, this affects every StudGrupaZaNastWrapper at once. It is meant to run before
	 * any wrapper is built.
	 */
	public static void setDbModel(String dbModel) {
		StudGrupaZaNastWrapper.dbModel = dbModel;
	}
}
