/*
 * Wraps a vrZakljucavanje row, an integer code and a name, with no parent wrappers; the
 * constructor binds toolkit, connection, child and table, then builds the query-by-example
 * manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrZakljucavanjeTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrZakljucavanje.
 */
public class VrZakljucavanjeWrapper extends RowWrapper {

	public IntegerField sifVrZakljucavanje;
	public CharField nazVrZakljucavanje;

	/**
	 * The constraint is never read, since nothing is expanded.
	 */
	public VrZakljucavanjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrZakljucavanjeTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrZakljucavanje with every other argument null.
	 */
	public VrZakljucavanjeWrapper() {
		this("vrZakljucavanje", null, null, null, null);
	}
}
