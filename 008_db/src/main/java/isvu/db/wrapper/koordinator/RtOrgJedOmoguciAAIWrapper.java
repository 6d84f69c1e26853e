/*
 * Wraps one rtOrgJedOmoguciAAI row of eight columns, among them the login names, oznOsoba,
 * sifOrgJed, the login date range as two date fields and koristiAAI. Three parents, admParamVU,
 * osoba and _sysuser, all from the basic package, are each built only where the constraint allows
 * and are tied to this row by a foreign key name. As in the sibling wrappers, the query-by-example
 * manager, references and default order are set last, after the table and parents exist.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.RtOrgJedOmoguciAAITable;
import isvu.db.wrapper.basic.AdmParamVUWrapper;
import isvu.db.wrapper.basic.OsobaWrapper;
import isvu.db.wrapper.basic._SysuserWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table rtOrgJedOmoguciAAI. Its parents admParamVU, osoba and _sysuser are built
 * only where the expand constraint allows, so each may stay null.
 */
public class RtOrgJedOmoguciAAIWrapper extends RowWrapper {

	public CharField login_name;
	public CharField oznOsoba;
	public IntegerField sifOrgJed;
	public DateField datumLoginDo;
	public CharField AAIkorisnickaOznaka;
	public CharField defLogin_name;
	public CharField koristiAAI;
	public DateField datumLoginOd;

	public AdmParamVUWrapper admParamVU;
	public OsobaWrapper osoba;
	public _SysuserWrapper _sysuser;

	public RtOrgJedOmoguciAAIWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RtOrgJedOmoguciAAITable());

		// The three tests are independent, so any subset of the parent fields may be null; they
		// are always added in the order admParamVU, osoba, _sysuser.
		if (continueExpand("admParamVU", constraint)) {
			admParamVU = new AdmParamVUWrapper("admParamVU", this, toolkit, connection, constraint);
			addParentWrapper(admParamVU, "fkRtOrgJedOmoguciAAIAdmParamVU");
		}
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkRtOrgJedOmoguciAAIOsoba");
		}
		if (continueExpand("_sysuser", constraint)) {
			// _sysuser keeps its leading underscore in the field name, the expansion name and the
			// foreign key name alike, so continueExpand is asked about that exact string.
			_sysuser = new _SysuserWrapper("_sysuser", this, toolkit, connection, constraint);
			addParentWrapper(_sysuser, "fkRtOrgJedOmoguciAAI_sysuser");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RtOrgJedOmoguciAAIWrapper(RowWrapperExpandConstraint constraint) {
		// Root form, named rtOrgJed, with null child, toolkit and connection.
		this("rtOrgJed", null, null, null, constraint);
	}
}
