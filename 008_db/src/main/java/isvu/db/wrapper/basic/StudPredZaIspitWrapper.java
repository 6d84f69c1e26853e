/*
 * Describes a studPredZaIspit row and can attach three parents: studVU, pred and statUpPred. Each
 * parent is created only if the constraint lets its name expand, and is tied to this wrapper by
 * its foreign key. Afterwards the QBE manager, references and default order are set. The
 * no-argument constructor builds a top-level wrapper with no constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudPredZaIspitTable;

import java.sql.Connection;

/**
 * Row wrapper for table studPredZaIspit. Its parents studVU, pred and statUpPred are built only
 * where the expand constraint allows, so each may stay null.
 */
public class StudPredZaIspitWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public IntegerField sifPred;
	public SmallintField sifStatUpPred;

	public StudVUWrapper studVU;
	public PredWrapper pred;
	public StatUpPredWrapper statUpPred;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudPredZaIspitWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudPredZaIspitTable());

		// Parents are built in the order studVU, pred, statUpPred. Any parent the constraint
		// refuses stays null, so code reading these fields must allow for null.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudPredZaIspitStudVU");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkStudPredZaIspitPred");
		}
		if (continueExpand("statUpPred", constraint)) {
			statUpPred = new StatUpPredWrapper("statUpPred", this, toolkit, connection, constraint);
			addParentWrapper(statUpPred, "fkStudPredZaIspitStatUpPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudPredZaIspitWrapper() {
		this("studPredZaIspit", null, null, null, null);
	}

	/**
	 * This static field is shared by all instances of this class, but it is a separate field from
	 * StudPredIzvanMatVUWrapper.dbModel, so each class has to be set on its own.
	 */
	public static void setDbModel(String dbModel) {
		StudPredZaIspitWrapper.dbModel = dbModel;
	}
}
