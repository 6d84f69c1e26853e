/*
 * Wraps a vrStatPod row, an integer code and its description, with no parent wrappers; the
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

import isvu.db.table.basic.VrStatPodTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrStatPod.
 */
public class VrStatPodWrapper extends RowWrapper {

	public IntegerField sifVrStatPod;
	public CharField opisVrStatPod;

	/**
	 * The constraint is unused here.
	 */
	public VrStatPodWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrStatPodTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrStatPod with every other argument null.
	 */
	public VrStatPodWrapper() {
		this("vrStatPod", null, null, null, null);
	}
}
