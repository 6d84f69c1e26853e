/*
 * Maps one uvjetPredGlava row onto sifPredAkc and oznAkcija, with a PredWrapper parent named
 * predAkc when the constraint allows it. Query setup follows expansion.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.UvjetPredGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table uvjetPredGlava. Its parents predAkc are built only where the expand
 * constraint allows, so each may stay null.
 */
public class UvjetPredGlavaWrapper extends RowWrapper {

	public IntegerField sifPredAkc;
	public CharField oznAkcija;

	public PredWrapper predAkc;

	public UvjetPredGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UvjetPredGlavaTable());

		// predAkc gets this wrapper as its child and is registered under its key name only when it
		// is accepted.
		if (continueExpand("predAkc", constraint)) {
			predAkc = new PredWrapper("predAkc", this, toolkit, connection, constraint);
			addParentWrapper(predAkc, "fkUvjetPredGlavaPredAkc");
		}

		// These calls come after expansion so they run over the finished wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Both short constructors use the instance name uvjetPredGlava; this one keeps the caller's
	 * constraint.
	 */
	public UvjetPredGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("uvjetPredGlava", null, null, null, constraint);
	}

	public UvjetPredGlavaWrapper() {
		this("uvjetPredGlava", null, null, null, null);
	}
}
