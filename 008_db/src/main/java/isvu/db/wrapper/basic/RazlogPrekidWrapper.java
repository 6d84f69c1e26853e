/*
 * Maps the razlogPrekid table onto a RowWrapper with one IntegerField and one CharField and no
 * parent wrappers. Setup runs in a fixed order: toolkit and connection, child, table, then
 * QBEManager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.RazlogPrekidTable;

import java.sql.Connection;

/**
 * Row wrapper for table razlogPrekid.
 */
public class RazlogPrekidWrapper extends RowWrapper {

	public IntegerField sifRazlogPrekid;
	public CharField opisRazlogPrekid;

	public RazlogPrekidWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RazlogPrekidTable());

		// The QBEManager is created after setTable, so it is handed a wrapper that already has its
		// table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RazlogPrekidWrapper() {
		// Builds a top-level wrapper under its own table name with every other argument null.
		this("razlogPrekid", null, null, null, null);
	}
}
