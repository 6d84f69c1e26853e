/*
 * Holds one upPredZaNPObvezuPred row and may attach one parent, a PredWrapper under the role name
 * pred, through fkUpPredZaNPObvezuPredPred. Its two short constructors differ only in the
 * constraint, which is either null or the caller's.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.UpPredZaNPObvezuPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table upPredZaNPObvezuPred. Its parent pred is built only where the expand
 * constraint allows, so it may stay null.
 */
public class UpPredZaNPObvezuPredWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	/**
	 * sifPred is an IntegerField, as in UpPredWrapper and UpPredZaNPObvezuWrapper.
	 */
	public IntegerField sifPred;
	public SmallintField sifSmjer;
	public CharField paralelniStudij;

	public PredWrapper pred;

	public UpPredZaNPObvezuPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpPredZaNPObvezuPredTable());

		// If the constraint does not allow pred, the field stays null, and code reading it must
		// check for that.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkUpPredZaNPObvezuPredPred");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UpPredZaNPObvezuPredWrapper() {
		// Null constraint: continueExpand alone decides whether pred is built.
		this("upPredZaNPObvezuPred", null, null, null, null);
	}

	public UpPredZaNPObvezuPredWrapper(RowWrapperExpandConstraint constraint) {
		// The caller's constraint is passed unchanged to continueExpand and on to the PredWrapper.
		this("upPredZaNPObvezuPred", null, null, null, constraint);
	}
}
