/*
 * Links one row of orgJedMrezaUni, as far as the expand constraint allows, to its orgJed and
 * mrezaUni rows through fkOrgJedMrezaUniOrgJed and fkOrgJedMrezaUniMrezaUni. Each parent is built
 * with this wrapper as its child and with the same toolkit, connection and constraint. A parent
 * that is refused stays null, so callers must check before using it.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.OrgJedMrezaUniTable;

import java.sql.Connection;

/**
 * Row wrapper for table orgJedMrezaUni. Its parents orgJed and mrezaUni are built only where the
 * expand constraint allows, so each may stay null.
 */
public class OrgJedMrezaUniWrapper extends RowWrapper {

	public IntegerField sifOrgJed;
	public SmallintField sifMrezaUni;
	public CharField aktivnaUMrezi;
	public CharField orgJedEduGAINDomena;

	public OrgJedWrapper orgJed;
	public MrezaUniWrapper mrezaUni;

	public OrgJedMrezaUniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OrgJedMrezaUniTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkOrgJedMrezaUniOrgJed");
		}
		if (continueExpand("mrezaUni", constraint)) {
			mrezaUni = new MrezaUniWrapper("mrezaUni", this, toolkit, connection, constraint);
			addParentWrapper(mrezaUni, "fkOrgJedMrezaUniMrezaUni");
		}

		// Runs only after both parent checks, whichever way they went.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OrgJedMrezaUniWrapper(RowWrapperExpandConstraint constraint) {
		this("orgJedMrezaUni", null, null, null, constraint);
	}

	/**
	 * The no-argument form uses the name orgJedMrezaUni, with no child, toolkit or connection and
	 * a null constraint. That null is handed on unchanged to every continueExpand check.
	 */
	public OrgJedMrezaUniWrapper() {
		this("orgJedMrezaUni", null, null, null, null);
	}
}
