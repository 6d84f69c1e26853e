/*
 * Wraps rows of polUZanimanju on the RowWrapperML base and builds no parent wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.PolUZanimanjuTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table polUZanimanju.
 */
public class PolUZanimanjuWrapper extends RowWrapperML {

	public IntegerField sifPolUZanimanju;
	public CharField opisPolUZanimanju;

	public PolUZanimanjuWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PolUZanimanjuTable());

		// These three run last, after the table is set, in the same order as in every wrapper in
		// this package.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only short constructor. None takes a constraint, so a top-level wrapper here
	 * always starts with null.
	 */
	public PolUZanimanjuWrapper() {
		this("polUZanimanju", null, null, null, null);
	}
}
