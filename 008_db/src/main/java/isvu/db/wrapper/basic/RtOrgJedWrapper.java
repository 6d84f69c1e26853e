package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.RtOrgJedTable;

import java.sql.Connection;

/**
 * Row wrapper for table rtOrgJed. Its parents _sysuser, admParamVU, osoba and _sysuserDef are
 * built only where the expand constraint allows, so each may stay null.
 */
public class RtOrgJedWrapper extends RowWrapper {

	public CharField login_name;
	public IntegerField sifOrgJed;
	public CharField opisFunkcija;
	public DateField datumLoginDo;
	public DateField datumLoginOd;
	public CharField defLogin_name;
	public CharField oznOsoba;
	public IntegerField sifVUAdmParamVU;

	public _SysuserWrapper _sysuser;
	public AdmParamVUWrapper admParamVU;
	public OsobaWrapper osoba;
	public _SysuserWrapper _sysuserDef;

	public RtOrgJedWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RtOrgJedTable());

		if (continueExpand("_sysuser", constraint)) {
			_sysuser = new _SysuserWrapper("_sysuser", this, toolkit, connection, constraint);
			addParentWrapper(_sysuser, "fkRtOrgJed_sysuser");
		}
		if (continueExpand("admParamVU", constraint)) {
			admParamVU = new AdmParamVUWrapper("admParamVU", this, toolkit, connection, constraint);
			addParentWrapper(admParamVU, "fkRtOrgJedAdmParamVU");
		}
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkRtOrgJedOsoba");
		}
		if (continueExpand("_sysuserDef", constraint)) {
			_sysuserDef = new _SysuserWrapper("_sysuserDef", this, toolkit, connection, constraint);
			addParentWrapper(_sysuserDef, "fkRtOrgJed_sysuserDef");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RtOrgJedWrapper(RowWrapperExpandConstraint constraint) {
		this("rtOrgJed", null, null, null, constraint);
	}

	public RtOrgJedWrapper() {
		this("rtOrgJed", null, null, null, null);
	}
}
