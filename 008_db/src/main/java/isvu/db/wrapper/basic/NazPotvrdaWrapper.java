/*
 * Wraps one row of the nazPotvrda table, with fields sifPotvrda, oznJezik and nazPotvrda. No
 * parent wrappers are attached. The constructor binds toolkit, connection, child and table, then
 * the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazPotvrdaTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazPotvrda, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazPotvrdaWrapper extends RowWrapper {

	/**
	 * The constructor assigns none of these field handles.
	 */
	public IntegerField sifPotvrda;
	public CharField oznJezik;
	public CharField nazPotvrda;

	public NazPotvrdaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazPotvrdaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Delegates with name nazPotvrda and null toolkit, connection and child, forwarding the
	 * constraint.
	 */
	public NazPotvrdaWrapper(RowWrapperExpandConstraint constraint) {
		this("nazPotvrda", null, null, null, constraint);
	}
}
