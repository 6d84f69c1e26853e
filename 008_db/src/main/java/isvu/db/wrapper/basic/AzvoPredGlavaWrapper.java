/*
 * Builds the wrapper for an azvoPredGlava row with an optional orgJed parent. The constructor
 * binds toolkit, connection, child and table, checks continueExpand for "orgJed", and only then
 * creates the QBEManager and calls setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.AzvoPredGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table azvoPredGlava. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class AzvoPredGlavaWrapper extends RowWrapper {

	public IntegerField sifOrgJed;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;

	public AzvoPredGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AzvoPredGlavaTable());

		if (continueExpand("orgJed", constraint)) {
			// The parent receives this wrapper as its child and the same constraint, so the
			// constraint also governs what OrgJedWrapper expands.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkAzvoPredGlavaOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AzvoPredGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("azvoPredGlava", null, null, null, constraint);
	}

	public AzvoPredGlavaWrapper() {
		// Same as passing a null constraint to the other shortcut.
		this("azvoPredGlava", null, null, null, null);
	}
}
