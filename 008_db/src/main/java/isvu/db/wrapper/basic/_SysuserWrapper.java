package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic._SysuserTable;

import java.sql.Connection;

/**
 * Row wrapper for table _sysuser.
 */
public class _SysuserWrapper extends RowWrapper {

	public CharField login_name;
	public CharField description;
	public CharField rolename;
	public CharField commentUser;

	public _SysuserWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new _SysuserTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}
}
