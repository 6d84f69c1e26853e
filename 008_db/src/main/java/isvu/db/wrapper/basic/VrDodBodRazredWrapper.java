/*
 * Maps a row of vrDodBodRazred, a key and a description, with no parent wrappers. Setup runs name,
 * toolkit and connection, child, table, then the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrDodBodRazredTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrDodBodRazred.
 */
public class VrDodBodRazredWrapper extends RowWrapper {

	public IntegerField sifVrDodBodRazred;
	public CharField opisVrDodBodRazred;

	public VrDodBodRazredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrDodBodRazredTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root wrapper named vrDodBodRazred with null toolkit, connection, child and
	 * constraint.
	 */
	public VrDodBodRazredWrapper() {
		this("vrDodBodRazred", null, null, null, null);
	}
}
