/*
 * Maps a row of razlPrestPrava, a code and a description, with no parent wrappers. The constructor
 * sets toolkit, connection, child and table, then query-by-example, references and default
 * ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.RazlPrestPravaTable;

import java.sql.Connection;

/**
 * Row wrapper for table razlPrestPrava.
 */
public class RazlPrestPravaWrapper extends RowWrapper {

	public IntegerField sifRazlPrestPrava;
	public CharField opisRazlPrestPrava;

	public RazlPrestPravaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RazlPrestPravaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes null for toolkit, connection, child and constraint; no constraint is read because
	 * nothing is expanded.
	 */
	public RazlPrestPravaWrapper() {
		this("razlPrestPrava", null, null, null, null);
	}
}
