/*
 * Holds one labVrNastVU row and may join orgJed as its parent through fkLabVrNastVUOrgJed. The
 * constructor sets toolkit, connection, child and table, attaches the parent if the constraint
 * allows, and finishes with the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.LabVrNastVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table labVrNastVU. Its parents orgJed are built only where the expand constraint
 * allows, so each may stay null.
 */
public class LabVrNastVUWrapper extends RowWrapper {

	public CharField oznLabVrNastVU;
	public SmallintField rbrLabVrNastVU;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;

	public LabVrNastVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new LabVrNastVUTable());

		// The constraint controls this step and every level above it, because the same object is
		// handed to the new parent.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkLabVrNastVUOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public LabVrNastVUWrapper(RowWrapperExpandConstraint constraint) {
		this("labVrNastVU", null, null, null, constraint);
	}

	public LabVrNastVUWrapper() {
		this("labVrNastVU", null, null, null, null);
	}
}
