/*
 * Wraps a row of rtNasProg, a two-column table with two optional parents, _sysuser and admParamVU.
 * The constructor binds the toolkit, connection, child link and table first. It then builds each
 * parent the constraint allows, passing itself as the child along with the same constraint.
 * Finally it sets up the QBE manager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.RtNasProgTable;

import java.sql.Connection;

/**
 * Row wrapper for table rtNasProg. Its parents _sysuser and admParamVU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class RtNasProgWrapper extends RowWrapper {

	/**
	 * login_name and sifOrgJed are the only columns this wrapper exposes.
	 */
	public CharField login_name;
	public IntegerField sifOrgJed;

	public _SysuserWrapper _sysuser;
	public AdmParamVUWrapper admParamVU;

	public RtNasProgWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RtNasProgTable());

		if (continueExpand("_sysuser", constraint)) {
			_sysuser = new _SysuserWrapper("_sysuser", this, toolkit, connection, constraint);
			addParentWrapper(_sysuser, "fkRtNasProg_Sysuser");
		}
		if (continueExpand("admParamVU", constraint)) {
			admParamVU = new AdmParamVUWrapper("admParamVU", this, toolkit, connection, constraint);
			addParentWrapper(admParamVU, "fkRtNasProgAdmParamVU");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * With no constraint supplied, continueExpand receives null for both _sysuser and admParamVU.
	 */
	public RtNasProgWrapper() {
		this("rtNasProg", null, null, null, null);
	}

	public RtNasProgWrapper(RowWrapperExpandConstraint constraint) {
		this("rtNasProg", null, null, null, constraint);
	}
}
