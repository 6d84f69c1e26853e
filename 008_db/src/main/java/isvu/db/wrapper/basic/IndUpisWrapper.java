/*
 * Maps rows of indUpis, a code-and-description table with no parents, so the constraint argument
 * is never consulted.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IndUpisTable;

import java.sql.Connection;

/**
 * Row wrapper for table indUpis.
 */
public class IndUpisWrapper extends RowWrapper {

	public SmallintField sifIndUpis;
	public CharField opisIndUpis;

	/**
	 * Setup order is toolkit and connection, child link, table, then query-by-example, references
	 * and default ordering.
	 */
	public IndUpisWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IndUpisTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root wrapper with no toolkit or connection set.
	 */
	public IndUpisWrapper() {
		this("indUpis", null, null, null, null);
	}
}
