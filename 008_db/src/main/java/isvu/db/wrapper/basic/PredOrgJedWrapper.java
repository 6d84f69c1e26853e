/*
 * Wraps a row of predOrgJed, which holds two integer columns. It may attach both orgJed and pred
 * as parents, each through its own foreign key and only where the constraint allows. The pred
 * parent is a full PredWrapper, so an open constraint can grow a deep tree from here.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.PredOrgJedTable;

import java.sql.Connection;

/**
 * Row wrapper for table predOrgJed. Its parents orgJed and pred are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PredOrgJedWrapper extends RowWrapper {

	public IntegerField sifPred;
	public IntegerField sifOrgjed;

	public OrgJedWrapper orgJed;
	public PredWrapper pred;

	public PredOrgJedWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredOrgJedTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPredOrgJedOrgJed");
		}
		// PredWrapper can in turn build its own four parents, three of them OrgJedWrapper
		// instances. Without a limiting constraint, this one call can add many wrappers.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkPredOrgJedPred");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * No-constraint shortcut named after the table.
	 */
	public PredOrgJedWrapper() {
		this("predOrgJed", null, null, null, null);
	}
}
