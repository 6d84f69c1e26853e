/*
 * Wraps one ekvivPred row that pairs an old and a new subject, and can attach a PredWrapper for
 * each. Both parents are the same class, so the distinct names predStari and predNovi are what
 * tell them apart for the constraint and for their foreign keys. PredWrapper is the one from this
 * package, since none is imported.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasprog.EkvivPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table ekvivPred. Its parents predStari and predNovi are built only where the
 * expand constraint allows, so each may stay null.
 */
public class EkvivPredWrapper extends RowWrapper {

	public IntegerField sifPredStari;
	public IntegerField sifPredNovi;

	public PredWrapper predStari;
	public PredWrapper predNovi;

	public EkvivPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new EkvivPredTable());

		// The two parents are checked separately, so a constraint can expand only the old subject,
		// only the new one, or both.
		if (continueExpand("predStari", constraint)) {
			predStari = new PredWrapper("predStari", this, toolkit, connection, constraint);
			addParentWrapper(predStari, "fkEkvivPredPredStari");
		}
		if (continueExpand("predNovi", constraint)) {
			predNovi = new PredWrapper("predNovi", this, toolkit, connection, constraint);
			addParentWrapper(predNovi, "fkEkvivPredPredNovi");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public EkvivPredWrapper(RowWrapperExpandConstraint constraint) {
		this("ekvivPred", null, null, null, constraint);
	}

	/**
	 * Builds a standalone wrapper with a null constraint, so continueExpand alone decides whether
	 * predStari and predNovi are created.
	 */
	public EkvivPredWrapper() {
		this("ekvivPred", null, null, null, null);
	}
}
