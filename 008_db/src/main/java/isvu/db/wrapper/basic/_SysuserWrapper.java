/*
 * Maps one row of _sysuser and can attach _RoleWrapper as its parent through fk_sysuser_role. The
 * parent is built before the QBE manager, references and default order are set.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic._SysuserTable;

import java.sql.Connection;

/**
 * Row wrapper for table _sysuser. Its parent _role is built only where the expand constraint
 * allows, so it may stay null.
 */
public class _SysuserWrapper extends RowWrapper {

	public CharField login_name;
	public CharField description;
	public CharField rolename;
	public CharField commentUser;

	public _RoleWrapper _role;

	public _SysuserWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new _SysuserTable());

		// When continueExpand refuses "_role", the field stays null. Otherwise the role wrapper
		// receives this wrapper as its child, along with the same toolkit, connection and
		// constraint.
		if (continueExpand("_role", constraint)) {
			_role = new _RoleWrapper("_role", this, toolkit, connection, constraint);
			addParentWrapper(_role, "fk_sysuser_role");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes a null constraint, so continueExpand alone decides whether _role is built.
	 */
	public _SysuserWrapper() {
		this("_sysuser", null, null, null, null);
	}
}
