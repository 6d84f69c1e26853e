/*
 * Wraps one row of the nazDuznost table, which has four name columns besides sifDuznost and
 * oznJezik. The constructor builds no parent wrappers. Setup is toolkit and connection, child,
 * table, then QBE manager, references and default order, in that order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazDuznostTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazDuznost, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazDuznostWrapper extends RowWrapper {

	/**
	 * The constructor assigns none of these field handles; it sets only the table, the child and
	 * the managers.
	 */
	public IntegerField sifDuznost;
	public CharField oznJezik;
	public CharField nazDuznostM;
	public CharField kratNazDuznostM;
	public CharField nazDuznostZ;
	public CharField kratNazDuznostZ;

	public NazDuznostWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazDuznostTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a wrapper named nazDuznost with null toolkit, connection and child, and passes the
	 * constraint on unchanged.
	 */
	public NazDuznostWrapper(RowWrapperExpandConstraint constraint) {
		this("nazDuznost", null, null, null, constraint);
	}
}
