package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.katalog.IshodUcenjaMLTable;
import isvu.db.wrapper.basic.OrgJedWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table ishodUcenjaML. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class IshodUcenjaMLWrapper extends RowWrapperML {

	public IntegerField sifIshodUcenja;
	public CharField labela;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;

	public IshodUcenjaMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IshodUcenjaMLTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIshodUcenjaMLOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IshodUcenjaMLWrapper(RowWrapperExpandConstraint constraint) {
		this("ishodUcenja", null, null, null, constraint);
	}
}
