/*
 * Maps rows of greskaObradaAnkete, each an error text tied to an sifZahtjevOA value. It builds no
 * parent wrappers, so the constraint given to any constructor has no effect on the result.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.GreskaObradaAnketeTable;

import java.sql.Connection;

/**
 * Row wrapper for table greskaObradaAnkete.
 */
public class GreskaObradaAnketeWrapper extends RowWrapper {

	public IntegerField sifGreskaOA;
	public IntegerField sifZahtjevOA;
	public CharField tekstPogreske;

	public GreskaObradaAnketeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new GreskaObradaAnketeTable());


		// Runs right after the table is bound, since there are no parent wrappers to attach first.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root constructor with a constraint; as the constraint is never read here, it gives the same
	 * wrapper as the no-argument form.
	 */
	public GreskaObradaAnketeWrapper(RowWrapperExpandConstraint constraint) {
		this("greskaObradaAnkete", null, null, null, constraint);
	}

	public GreskaObradaAnketeWrapper() {
		this("greskaObradaAnkete", null, null, null, null);
	}
}
