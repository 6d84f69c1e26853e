/*
 * Maps rows of greskaObjavaNasProg, each an error text tied to an sifZahtjevONP value. No parent
 * wrapper is built, so the constraint passed to any constructor has no effect on the result.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.GreskaObjavaNasProgTable;

import java.sql.Connection;

/**
 * Row wrapper for table greskaObjavaNasProg.
 */
public class GreskaObjavaNasProgWrapper extends RowWrapper {

	public IntegerField sifGreskaONP;
	public IntegerField sifZahtjevONP;
	public CharField tekstPogreske;

	public GreskaObjavaNasProgWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new GreskaObjavaNasProgTable());


		// With no parents to attach, query-by-example setup follows directly on binding the table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Takes a constraint like the other wrappers, though nothing in this class reads it.
	 */
	public GreskaObjavaNasProgWrapper(RowWrapperExpandConstraint constraint) {
		this("greskaObjavaNasProg", null, null, null, constraint);
	}

	public GreskaObjavaNasProgWrapper() {
		this("greskaObjavaNasProg", null, null, null, null);
	}
}
