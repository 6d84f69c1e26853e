/*
 * Holds one row of orgJedLogo and attaches its orgJed and jezik rows as parent wrappers when the
 * expand constraint allows each one by name. The constructor sets the table, toolkit, connection
 * and child first, then the parents. Only after that does it set the QBE manager, references and
 * default order, so those three calls run with every permitted parent already added.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.OrgJedLogoTable;

import java.sql.Connection;

/**
 * Row wrapper for table orgJedLogo. Its parents orgJed, jezik are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OrgJedLogoWrapper extends RowWrapper {

	public IntegerField sifOrgJed;
	public CharField oznJezik;
	public CharField vremenskaOznaka;
	public CharField logo;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;
	public JezikWrapper jezik;

	public OrgJedLogoWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OrgJedLogoTable());

		if (continueExpand("orgJed", constraint)) {
			// orgJed becomes an OrgJedWrapper, which limits its own genOrgJed, nadOrgJed and
			// matOrgJed links. So expanding it here still ends.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkOrgJedLogoOrgJed");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkOrgJedLogoJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OrgJedLogoWrapper(RowWrapperExpandConstraint constraint) {
		this("orgJedLogo", null, null, null, constraint);
	}

	public OrgJedLogoWrapper() {
		this("orgJedLogo", null, null, null, null);
	}
}
