/*
 * Wraps one studOdslPred row, from JMBAG and sifVU to naAktivnomStudiju, with optional statUpPred
 * and studVU parents. The constructor binds the toolkit and connection, sets the child link and
 * table, and expands each parent only where the constraint permits, passing itself as child. It
 * then sets up query by example, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudOdslPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table studOdslPred. Its parents statUpPred and studVU are built only where the
 * expand constraint allows, so each may stay null.
 */
public class StudOdslPredWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifPred;
	public SmallintField sifStatUpPred;
	public CharField centriVUInacinIzvedbe;
	public SmallintField imaPreduvjet;
	public CharField naAktivnomStudiju;

	/**
	 * Null unless continueExpand accepted the matching name. Code that reads through these fields
	 * has to check for null.
	 */
	public StatUpPredWrapper statUpPred;
	public StudVUWrapper studVU;

	public StudOdslPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudOdslPredTable());

		// The field name, the wrapper name and the expand name are the same string, and the
		// foreign key name identifies the join.
		if (continueExpand("statUpPred", constraint)) {
			statUpPred = new StatUpPredWrapper("statUpPred", this, toolkit, connection, constraint);
			addParentWrapper(statUpPred, "fkStudOdslPredStatUpPred");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudOdslPredStudVU");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root constructors: the first passes a null constraint and the second the given one. Both
	 * leave toolkit, connection and child null.
	 */
	public StudOdslPredWrapper() {
		this("studOdslPred", null, null, null, null);
	}

	public StudOdslPredWrapper(RowWrapperExpandConstraint constraint) {
		this("studOdslPred", null, null, null, constraint);
	}
}
