/*
 * Wraps one row of table rjesPonUpPred as typed column fields. Optional parents studVU and pred
 * are each attached through their own foreign key before the QBEManager, references and default
 * ordering are set.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.RjesPonUpPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table rjesPonUpPred. Its parents studVU and pred are built only
 * where the expand constraint allows, so each may stay null.
 */
public class RjesPonUpPredWrapper extends RowWrapper {

	public IntegerField sifRjesPonUpPred;
	public IntegerField sifVU;
	/**
	 * Spelled jmbag here, not JMBAG as in the other wrappers of this package, so callers must use
	 * this spelling.
	 */
	public CharField jmbag;
	public IntegerField sifPred;
	public DateField datumRjesenje;
	public CharField brojRjesenje;
	public CharField genBrojRjesenje;
	public CharField komentar;

	public StudVUWrapper studVU;
	public PredWrapper pred;

	public RjesPonUpPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesPonUpPredTable());

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkRjesPonUpPredStudVU");
		}
		// pred is checked after studVU. For a constraint that allows both, studVU is attached
		// first under fkRjesPonUpPredStudVU, then pred under fkRjesPonUpPredPred.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkRjesPonUpPredPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Uses the default name "rjesPonUpPred" with the caller's constraint.
	 */
	public RjesPonUpPredWrapper(RowWrapperExpandConstraint constraint) {
		this("rjesPonUpPred", null, null, null, constraint);
	}

	public RjesPonUpPredWrapper() {
		this("rjesPonUpPred", null, null, null, null);
	}
}
