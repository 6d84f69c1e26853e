/*
 * Maps a drzava row to three text fields on top of RowWrapperML, with no parent wrappers. The
 * constructor binds the toolkit, connection, child and table, then installs the query-by-example
 * manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.DrzavaTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table drzava.
 */
public class DrzavaWrapper extends RowWrapperML {

	public CharField oznDrzava;
	public CharField nazDrzava;
	public CharField clanEU;

	public DrzavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DrzavaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DrzavaWrapper() {
		// Passes null for child, toolkit, connection and constraint; the constraint goes unused
		// anyway because no parent is expanded.
		this("drzava", null, null, null, null);
	}
}
