/*
 * Wraps one row of the nazIshodUcenja table, keyed by fields sifIshodUcenja and oznJezik with a
 * single description column. The constructor attaches no parents. It sets toolkit, connection,
 * child and table, then the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazIshodUcenjaTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazIshodUcenja, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazIshodUcenjaWrapper extends RowWrapper {

	/**
	 * These field handles are declared here, but this class never assigns them.
	 */
	public IntegerField sifIshodUcenja;
	public CharField oznJezik;
	public CharField opisIshodUcenja;

	public NazIshodUcenjaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazIshodUcenjaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Gives a wrapper named nazIshodUcenja with null toolkit, connection and child, and forwards
	 * the constraint as given.
	 */
	public NazIshodUcenjaWrapper(RowWrapperExpandConstraint constraint) {
		this("nazIshodUcenja", null, null, null, constraint);
	}
}
