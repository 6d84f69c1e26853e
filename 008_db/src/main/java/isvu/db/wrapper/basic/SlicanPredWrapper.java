/*
 * Wraps a row of slicanPred, which links two pred rows: predStari and predNovi are both
 * PredWrapper instances with their own names and foreign keys. Because continueExpand is asked for
 * each name, a constraint can expand either side alone. The constructor binds the toolkit,
 * connection, child link and table first. It builds the allowed parents with this wrapper as their
 * child and the same constraint, then sets the QBE manager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SlicanPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table slicanPred. Its parents predStari and predNovi are built only
 * where the expand constraint allows, so each may stay null.
 */
public class SlicanPredWrapper extends RowWrapper {

	/**
	 * sifPredStari and sifPredNovi carry the Stari and Novi suffixes of the two PredWrapper
	 * parents.
	 */
	public IntegerField sifPredStari;
	public IntegerField sifPredNovi;
	public SmallintField tezina;
	public CharField moraBitiPolozen;

	public PredWrapper predStari;
	public PredWrapper predNovi;

	public SlicanPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SlicanPredTable());

		if (continueExpand("predStari", constraint)) {
			predStari = new PredWrapper("predStari", this, toolkit, connection, constraint);
			addParentWrapper(predStari, "fkSlicanPredPredStari");
		}
		if (continueExpand("predNovi", constraint)) {
			predNovi = new PredWrapper("predNovi", this, toolkit, connection, constraint);
			addParentWrapper(predNovi, "fkSlicanPredPredNovi");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public SlicanPredWrapper(RowWrapperExpandConstraint constraint) {
		this("slicanPred", null, null, null, constraint);
	}

	/**
	 * Top-level form with the name slicanPred and a null constraint for both parent checks.
	 */
	public SlicanPredWrapper() {
		this("slicanPred", null, null, null, null);
	}
}
