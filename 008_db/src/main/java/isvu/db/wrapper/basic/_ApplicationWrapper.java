/*
 * Maps one row of _application, with two text fields, no parents and no computed fields. The
 * constructor sets the table, then the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic._ApplicationTable;

import java.sql.Connection;

/**
 * Row wrapper for table _application.
 */
public class _ApplicationWrapper extends RowWrapper {

	public CharField appName;
	public CharField appDescription;

	public _ApplicationWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new _ApplicationTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes null for child, toolkit, connection and constraint.
	 */
	public _ApplicationWrapper() {
		this("_application", null, null, null, null);
	}
}
