/*
 * Wraps a vrRjesSmSkolarina row whose code and description fields are named sifRazlogSmSkol and
 * opisRazlogSmSkola; with no parents, the constructor binds toolkit, connection, child and table
 * and builds the query-by-example manager.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrRjesSmSkolarinaTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrRjesSmSkolarina.
 */
public class VrRjesSmSkolarinaWrapper extends RowWrapper {

	public IntegerField sifRazlogSmSkol;
	public CharField opisRazlogSmSkola;

	/**
	 * The constraint is never read, as nothing is expanded.
	 */
	public VrRjesSmSkolarinaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrRjesSmSkolarinaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrRjesSmSkolarina with all other arguments null.
	 */
	public VrRjesSmSkolarinaWrapper() {
		this("vrRjesSmSkolarina", null, null, null, null);
	}
}
