/*
 * Wraps a vrRjesPromSkolarina row whose code and description fields are named sifRazlogPromSkola
 * and opisRazlogPromSkola; with no parents, the constructor binds toolkit, connection, child and
 * table and builds the query-by-example manager.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrRjesPromSkolarinaTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrRjesPromSkolarina.
 */
public class VrRjesPromSkolarinaWrapper extends RowWrapper {

	public IntegerField sifRazlogPromSkola;
	public CharField opisRazlogPromSkola;

	/**
	 * The constraint is never read, as nothing is expanded.
	 */
	public VrRjesPromSkolarinaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrRjesPromSkolarinaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrRjesPromSkolarina with all other arguments null.
	 */
	public VrRjesPromSkolarinaWrapper() {
		this("vrRjesPromSkolarina", null, null, null, null);
	}
}
