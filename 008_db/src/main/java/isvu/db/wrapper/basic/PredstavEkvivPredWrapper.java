/*
 * Wraps a row of predstavEkvivPred, whose one typed column is sifPredStari, and may attach a full
 * PredWrapper parent through fkPredstavEkvivPredPred. Because that parent can expand its own four
 * parents, the constraint decides how deep the tree goes.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.PredstavEkvivPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table predstavEkvivPred. Its parents pred are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PredstavEkvivPredWrapper extends RowWrapper {

	public IntegerField sifPredStari;

	public PredWrapper pred;

	public PredstavEkvivPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredstavEkvivPredTable());

		// Stays null when the constraint stops at pred. In that case no part of the PredWrapper
		// tree is built.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkPredstavEkvivPredPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only shortcut takes a constraint. Passing null leaves the decision to how continueExpand
	 * treats a null constraint.
	 */
	public PredstavEkvivPredWrapper(RowWrapperExpandConstraint constraint) {
		this("predstavEkvivPred", null, null, null, constraint);
	}
}
