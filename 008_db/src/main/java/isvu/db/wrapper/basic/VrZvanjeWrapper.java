/*
 * Wraps a vrZvanje row (an integer code, an oznNastavnik value and a name) with no parent
 * wrappers; the constructor binds toolkit, connection, child and table, then builds the
 * query-by-example manager and order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrZvanjeTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrZvanje.
 */
public class VrZvanjeWrapper extends RowWrapper {

	public IntegerField sifVrZvanje;
	public CharField oznNastavnik;
	public CharField nazVrZvanje;

	/**
	 * The constraint is unused, as nothing is expanded.
	 */
	public VrZvanjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrZvanjeTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrZvanje with every other argument null.
	 */
	public VrZvanjeWrapper() {
		this("vrZvanje", null, null, null, null);
	}
}
