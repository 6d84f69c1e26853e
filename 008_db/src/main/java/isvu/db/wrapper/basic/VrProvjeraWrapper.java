/*
 * Wraps a vrProvjera row, a smallint code and its description, with no parents; the constructor
 * binds toolkit, connection, child and table, then builds the query-by-example manager, references
 * and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VrProvjeraTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrProvjera.
 */
public class VrProvjeraWrapper extends RowWrapper {

	public SmallintField sifVrProvjera;
	public CharField opisVrProvjera;

	/**
	 * The constraint is unused, as there is nothing to expand.
	 */
	public VrProvjeraWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrProvjeraTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrProvjera with all other arguments null.
	 */
	public VrProvjeraWrapper() {
		this("vrProvjera", null, null, null, null);
	}
}
