/*
 * Maps one uvjetPred row onto typed fields, with two PredWrapper parents, predAkc and predUvj,
 * each added when the constraint allows it. Query setup follows expansion.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.UvjetPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table uvjetPred. Its parents predAkc and predUvj are built only where the expand
 * constraint allows, so each may stay null.
 */
public class UvjetPredWrapper extends RowWrapper {

	public CharField oznAkcija;
	public CharField oznUvjet;
	public IntegerField sifPredAkc;
	public IntegerField sifPredUvj;

	/**
	 * The two fields hold separate PredWrapper objects, each with its own instance name and key
	 * name; either may be null.
	 */
	public PredWrapper predAkc;
	public PredWrapper predUvj;

	public UvjetPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UvjetPredTable());

		// predAkc is checked and built before predUvj; the two checks do not depend on each other.
		if (continueExpand("predAkc", constraint)) {
			predAkc = new PredWrapper("predAkc", this, toolkit, connection, constraint);
			addParentWrapper(predAkc, "fkUvjetPredPredAkc");
		}
		if (continueExpand("predUvj", constraint)) {
			predUvj = new PredWrapper("predUvj", this, toolkit, connection, constraint);
			addParentWrapper(predUvj, "fkUvjetPredPredUvj");
		}

		// Runs after both checks, so the QBEManager is created over whichever parents were
		// accepted.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Both short constructors use the instance name uvjetPred and no toolkit, connection or child.
	 */
	public UvjetPredWrapper(RowWrapperExpandConstraint constraint) {
		this("uvjetPred", null, null, null, constraint);
	}

	public UvjetPredWrapper() {
		this("uvjetPred", null, null, null, null);
	}
}
