/*
 * Maps a row of vrOrgJed, a key, a name and two character fields, with no parent wrappers. Setup
 * runs base fields and table, then builds the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrOrgJedTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrOrgJed.
 */
public class VrOrgJedWrapper extends RowWrapper {

	public IntegerField sifVrOrgJed;
	public CharField nazVrOrgJed;
	public CharField oznVU;
	public CharField ispodVU;

	public VrOrgJedWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrOrgJedTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form named vrOrgJed; toolkit, connection, child and constraint are all null.
	 */
	public VrOrgJedWrapper() {
		this("vrOrgJed", null, null, null, null);
	}
}
