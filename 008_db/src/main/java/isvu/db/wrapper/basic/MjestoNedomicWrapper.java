/*
 * Maps one mjestoNedomic row with the oznDrzava and postOzn columns, and can attach drzava and
 * mjesto as parent wrappers. The constructor fixes the table first, then adds each parent behind
 * its own expand check under its foreign key name. Last, it sets up query-by-example, references
 * and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.MjestoNedomicTable;

import java.sql.Connection;

/**
 * Row wrapper for table mjestoNedomic. Its parents drzava, mjesto are built only where the expand
 * constraint allows, so each may stay null.
 */
public class MjestoNedomicWrapper extends RowWrapper {

	public CharField oznDrzava;
	public CharField postOzn;

	public DrzavaWrapper drzava;
	public MjestoWrapper mjesto;

	public MjestoNedomicWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MjestoNedomicTable());

		// Each parent wrapper receives the same constraint object, so that one object decides how
		// deep the tree of parents goes at every level.
		if (continueExpand("drzava", constraint)) {
			drzava = new DrzavaWrapper("drzava", this, toolkit, connection, constraint);
			addParentWrapper(drzava, "fkMjestoNedomicDrzava");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkMjestoNedomicMjesto");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public MjestoNedomicWrapper(RowWrapperExpandConstraint constraint) {
		this("mjestoNedomic", null, null, null, constraint);
	}

	public MjestoNedomicWrapper() {
		this("mjestoNedomic", null, null, null, null);
	}
}
