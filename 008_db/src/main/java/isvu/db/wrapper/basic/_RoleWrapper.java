/*
 * Maps one row of _role, whose only field is rolename, with no parents. The constructor sets the
 * table, then the QBE manager, references and default order. _SysuserWrapper builds this wrapper
 * as a parent.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic._RoleTable;

import java.sql.Connection;

/**
 * Row wrapper for table _role.
 */
public class _RoleWrapper extends RowWrapper {

	public CharField rolename;

	public _RoleWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new _RoleTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes null for child, toolkit, connection and constraint.
	 */
	public _RoleWrapper() {
		this("_role", null, null, null, null);
	}
}
