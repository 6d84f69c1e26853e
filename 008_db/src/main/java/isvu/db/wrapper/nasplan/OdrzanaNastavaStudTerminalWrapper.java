/*
 * Wraps one odrzanaNastavaStudTerminal row without any parent wrappers, so construction only sets
 * the table, the QBE manager, references and default ordering. The no-argument constructor gives a
 * standalone wrapper with no child, toolkit, connection or constraint.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasplan.OdrzanaNastavaStudTerminalTable;

import java.sql.Connection;

/**
 * Row wrapper for table odrzanaNastavaStudTerminal.
 */
public class OdrzanaNastavaStudTerminalWrapper extends RowWrapper {

	public IntegerField sifOdrzanaNastavaStud;
	public IntegerField sifOdrzanaNastava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public OdrzanaNastavaStudTerminalWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OdrzanaNastavaStudTerminalTable());

		// Comes after setTable, so the manager is created over a wrapper that already has its
		// table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OdrzanaNastavaStudTerminalWrapper() {
		this("odrzanaNastavaStudTerminal", null, null, null, null);
	}

	/**
	 * The field is static, so this changes the model for all instances of this class only.
	 */
	public static void setDbModel(String dbModel) {
		OdrzanaNastavaStudTerminalWrapper.dbModel = dbModel;
	}
}
