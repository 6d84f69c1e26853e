/*
 * Maps one nazPred row into the wrapper framework and, where the expand constraint permits, links
 * it to pred and jezik parent wrappers. The main constructor runs in a fixed order: database
 * access and child link, then the table, then the parents, and last the QBE manager, references
 * and default order. Those last three calls therefore run on a wrapper that already has its
 * parents attached.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazPred, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazPredWrapper extends RowWrapper {

	public IntegerField sifPred;
	public CharField oznJezik;
	public CharField nazPred;

	public PredWrapper pred;
	public JezikWrapper jezik;

	public NazPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazPredTable());

		// Each parent takes this wrapper as its child and the same constraint, so the constraint
		// also limits how far that parent expands in turn. When continueExpand refuses, the field
		// stays null and no fkNazPredPred link is added.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkNazPredPred");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkNazPredJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a wrapper named nazPred with no child, toolkit or connection.
	 */
	public NazPredWrapper(RowWrapperExpandConstraint constraint) {
		this("nazPred", null, null, null, constraint);
	}

	public NazPredWrapper() {
		this("nazPred", null, null, null, null);
	}
}
