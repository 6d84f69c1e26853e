/*
 * Maps one row of uvjetPred2, which points at two pred rows, predUvj and predAkc, plus an
 * uvjetPredGlava head. Both pred parents are full PredWrapper instances on separate foreign keys.
 * A joined row therefore carries two independent copies of the pred columns under different
 * wrapper names.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasprog.UvjetPred2Table;
import isvu.db.wrapper.basic.UvjetPredGlavaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table uvjetPred2. Its parents predUvj, predAkc and uvjetPredGlava are built only
 * where the expand constraint allows, so each may stay null.
 */
public class UvjetPred2Wrapper extends RowWrapper {

	public IntegerField sifPredAkc;
	public CharField oznAkcija;
	public IntegerField sifPredUvj;
	public CharField oznUvjet;

	public PredWrapper predUvj;
	public PredWrapper predAkc;
	public UvjetPredGlavaWrapper uvjetPredGlava;

	public UvjetPred2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UvjetPred2Table());

		if (continueExpand("predUvj", constraint)) {
			// The same constraint goes on to PredWrapper, which checks it again for its own
			// org-unit and ISCED parents. How deep the join tree goes is therefore decided by
			// continueExpand at each level.
			predUvj = new PredWrapper("predUvj", this, toolkit, connection, constraint);
			addParentWrapper(predUvj, "fkUvjetPred2PredUvj");
		}
		if (continueExpand("predAkc", constraint)) {
			predAkc = new PredWrapper("predAkc", this, toolkit, connection, constraint);
			addParentWrapper(predAkc, "fkUvjetPred2PredAkc");
		}
		if (continueExpand("uvjetPredGlava", constraint)) {
			uvjetPredGlava = new UvjetPredGlavaWrapper("uvjetPredGlava", this, toolkit, connection, constraint);
			addParentWrapper(uvjetPredGlava, "fkUvjetPred2UvjetPredGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UvjetPred2Wrapper(RowWrapperExpandConstraint constraint) {
		this("uvjetPred2", null, null, null, constraint);
	}

	/**
	 * A null constraint leaves every parent decision to continueExpand.
	 */
	public UvjetPred2Wrapper() {
		this("uvjetPred2", null, null, null, null);
	}
}
