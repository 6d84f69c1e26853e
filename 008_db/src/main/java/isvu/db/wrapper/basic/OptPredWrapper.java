/*
 * Each optPred row is wrapped here, and its vrNastVU and pred rows are attached as parent wrappers
 * over fkOptPredVrNastVU and fkOptPredPred when the expand constraint allows. Parents share this
 * wrapper's toolkit, connection and constraint and take it as their child. This way the same
 * constraint keeps deciding expansion further up the tree.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.OptPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table optPred. Its parents vrNastVU and pred are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OptPredWrapper extends RowWrapper {

	public IntegerField sifPred;
	public CharField oznVrNast;
	public IntegerField sifVU;
	public CharField satiUkupno;

	public VrNastVUWrapper vrNastVU;
	public PredWrapper pred;

	public OptPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OptPredTable());

		if (continueExpand("vrNastVU", constraint)) {
			vrNastVU = new VrNastVUWrapper("vrNastVU", this, toolkit, connection, constraint);
			addParentWrapper(vrNastVU, "fkOptPredVrNastVU");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkOptPredPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root wrapper named optPred with no child and with no toolkit or connection
	 * attached. Only this constraint limits its parents.
	 */
	public OptPredWrapper(RowWrapperExpandConstraint constraint) {
		this("optPred", null, null, null, constraint);
	}
}
