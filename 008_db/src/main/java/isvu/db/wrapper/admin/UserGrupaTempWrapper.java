/*
 * Maps rows that pair a login name with a group code, optionally linked to the _grupa and _sysuser
 * rows. By default it reads userGrupaTemp. setQbeMode can swap that source for a subquery, so the
 * same two fields read rows built from _sysuser and _rolegrupa instead.
 */
package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.admin.UserGrupaTempTable;
import isvu.db.wrapper.basic._SysuserWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table userGrupaTemp.
 */
public class UserGrupaTempWrapper extends RowWrapper {

	public CharField login_name;
	public IntegerField sifGrupa;

	/**
	 * Each parent is null when continueExpand refuses its key.
	 */
	public _GrupaWrapper _grupa;
	public _SysuserWrapper _sysuser;

	public UserGrupaTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UserGrupaTempTable());

		if (continueExpand("_grupa", constraint)) {
			_grupa = new _GrupaWrapper("_grupa", this, toolkit, connection, constraint);
			addParentWrapper(_grupa, "fkUserGrupaTemp_grupa");
		}
		if (continueExpand("_sysuser", constraint)) {
			_sysuser = new _SysuserWrapper("_sysuser", this, toolkit, connection, constraint);
			addParentWrapper(_sysuser, "fkUserGrupaTemp_sysuser");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes a null constraint along with no child, toolkit or connection.
	 */
	public UserGrupaTempWrapper() {
		this("userGrupaTemp", null, null, null, null);
	}

	/**
	 * In query-by-example mode (while the persons are queried through their groups) the wrapper
	 * reads the groups of every user, since the temporary table holds only the user shown last;
	 * out of it, the temporary table again.
	 */
	public void setQbeMode(boolean qbeMode) {
		// The subquery's two columns carry the same names as this wrapper's fields, login_name and
		// sifGrupa. Each user yields one row per group of its role, joined on roleName. Passing
		// null drops the override.
		setTableSelectName(qbeMode ? "(SELECT _sysuser.login_name, _rolegrupa.sifGrupa FROM _sysuser, _rolegrupa"
				+ " WHERE _sysuser.roleName = _rolegrupa.roleName)" : null);
	}
}
