/*
 * Builds the wrapper for an azvoOptPred row, optionally attaching azvoPred and vrNastVU parents
 * over named foreign keys. The constructor binds toolkit, connection, child and table first. It
 * creates the QBEManager and runs the reference and order-by setup last, after both continueExpand
 * checks.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.AzvoOptPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table azvoOptPred. Its parents azvoPred, vrNastVU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class AzvoOptPredWrapper extends RowWrapper {

	public IntegerField sifPred;
	public IntegerField sifOrgJed;
	public CharField oznVrNast;
	public CharField satiUkupno;
	public IntegerField sifVU;

	public AzvoPredWrapper azvoPred;
	public VrNastVUWrapper vrNastVU;

	public AzvoOptPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AzvoOptPredTable());

		if (continueExpand("azvoPred", constraint)) {
			// The parent is given this wrapper as its child and the same constraint, so the
			// constraint is checked again when it builds its own parents.
			azvoPred = new AzvoPredWrapper("azvoPred", this, toolkit, connection, constraint);
			addParentWrapper(azvoPred, "fkAzvoOptPredAzvoPred");
		}
		if (continueExpand("vrNastVU", constraint)) {
			vrNastVU = new VrNastVUWrapper("vrNastVU", this, toolkit, connection, constraint);
			addParentWrapper(vrNastVU, "fkAzvoOptPredVrNastVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AzvoOptPredWrapper(RowWrapperExpandConstraint constraint) {
		// Child, toolkit and connection are null; the constraint is passed through as given.
		this("azvoOptPred", null, null, null, constraint);
	}

	public AzvoOptPredWrapper() {
		this("azvoOptPred", null, null, null, null);
	}
}
