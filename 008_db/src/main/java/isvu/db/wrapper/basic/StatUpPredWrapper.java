/*
 * Maps one statUpPred row, a small code and its description, with no parent wrappers. The
 * constructor only binds toolkit and connection, sets the table, and prepares QBE, references and
 * default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StatUpPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table statUpPred.
 */
public class StatUpPredWrapper extends RowWrapper {

	public SmallintField sifStatUpPred;
	public CharField opisStatUpPred;

	public StatUpPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StatUpPredTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root instance named statUpPred with null child, toolkit, connection and constraint.
	 */
	public StatUpPredWrapper() {
		this("statUpPred", null, null, null, null);
	}
}
