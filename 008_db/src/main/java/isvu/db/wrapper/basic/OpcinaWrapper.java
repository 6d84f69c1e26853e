/*
 * Wraps lookup table opcina, which holds a code and a name and has no parent wrappers; the
 * no-argument constructor builds it as a root without child, toolkit, connection or constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.OpcinaTable;

import java.sql.Connection;

/**
 * Row wrapper for table opcina.
 */
public class OpcinaWrapper extends RowWrapper {

	public IntegerField sifOpcina;
	public CharField nazOpcina;

	public OpcinaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OpcinaTable());

		// With no parents, setup goes straight from the table to query-by-example, references and
		// ordering.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OpcinaWrapper() {
		this("opcina", null, null, null, null);
	}
}
