/*
 * Wraps a vrZabranaVS row, an integer code and a name, with no parent wrappers; the constructor
 * binds toolkit, connection, child and table, then builds the query-by-example manager, references
 * and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrZabranaVSTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrZabranaVS.
 */
public class VrZabranaVSWrapper extends RowWrapper {

	public IntegerField sifVrZabranaVs;
	public CharField nazVrZabranaVs;

	/**
	 * The constraint is never read, as nothing is expanded.
	 */
	public VrZabranaVSWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrZabranaVSTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrZabranaVS with every other argument null.
	 */
	public VrZabranaVSWrapper() {
		this("vrZabranaVS", null, null, null, null);
	}
}
