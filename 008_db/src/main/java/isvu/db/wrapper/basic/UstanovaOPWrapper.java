/*
 * Maps one ustanovaOP row onto sifVU and nazOrgJed, with one OrgJedWrapper parent named genOrgJed
 * when the constraint allows it. Query setup follows expansion.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.UstanovaOPTable;

import java.sql.Connection;

/**
 * Row wrapper for table ustanovaOP. Its parents genOrgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class UstanovaOPWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField nazOrgJed;

	public OrgJedWrapper genOrgJed;

	public UstanovaOPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UstanovaOPTable());

		// genOrgJed gets this wrapper as its child and the same constraint, which also limits its
		// own parents.
		if (continueExpand("genOrgJed", constraint)) {
			genOrgJed = new OrgJedWrapper("genOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(genOrgJed, "fkUstanovaOPGenOrgJed");
		}

		// Comes after the optional parent, so the QBEManager is built over the finished wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Uses the instance name ustanovaOP and passes no toolkit, connection or child.
	 */
	public UstanovaOPWrapper(RowWrapperExpandConstraint constraint) {
		this("ustanovaOP", null, null, null, constraint);
	}
}
