/*
 * Wraps a vrStudij row, a character code and a name, on the RowWrapperML base, with no parents;
 * the constructor binds toolkit, connection, child and table, then builds the query-by-example
 * manager and order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrStudijTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table vrStudij.
 */
public class VrStudijWrapper extends RowWrapperML {

	public CharField oznVrStudij;
	public CharField nazVrStudij;

	/**
	 * The constraint goes unused, as nothing is expanded.
	 */
	public VrStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrStudijTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrStudij with all other arguments null.
	 */
	public VrStudijWrapper() {
		this("vrStudij", null, null, null, null);
	}
}
