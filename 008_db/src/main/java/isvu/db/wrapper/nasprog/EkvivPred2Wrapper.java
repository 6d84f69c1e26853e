/*
 * Wraps one ekvivPred2 row and can attach predNovi and predstavEkvivPred as parents. Because no
 * import names PredWrapper, predNovi uses the PredWrapper of this package, while
 * PredstavEkvivPredWrapper comes from the basic package. After the parents, the QBE manager,
 * references and default ordering are set in that order.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasprog.EkvivPred2Table;
import isvu.db.wrapper.basic.PredstavEkvivPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table ekvivPred2. Its parents predNovi and predstavEkvivPred are built only
 * where the expand constraint allows, so each may stay null.
 */
public class EkvivPred2Wrapper extends RowWrapper {

	public IntegerField sifPredNovi;
	public IntegerField sifPredStari;

	/**
	 * Resolves to isvu.db.wrapper.nasprog.PredWrapper, since only PredstavEkvivPredWrapper is
	 * imported from basic.
	 */
	public PredWrapper predNovi;
	public PredstavEkvivPredWrapper predstavEkvivPred;

	public EkvivPred2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new EkvivPred2Table());

		// Each parent is tested on its own name, so either can be left out independently.
		if (continueExpand("predNovi", constraint)) {
			predNovi = new PredWrapper("predNovi", this, toolkit, connection, constraint);
			addParentWrapper(predNovi, "fkEkvivPred2PredNovi");
		}
		if (continueExpand("predstavEkvivPred", constraint)) {
			predstavEkvivPred = new PredstavEkvivPredWrapper("predstavEkvivPred", this, toolkit, connection, constraint);
			addParentWrapper(predstavEkvivPred, "fkEkvivPred2PredstavEkvivPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * There is no no-argument constructor. The constraint given here, null included, reaches both
	 * parents.
	 */
	public EkvivPred2Wrapper(RowWrapperExpandConstraint constraint) {
		this("ekvivPred2", null, null, null, constraint);
	}
}
