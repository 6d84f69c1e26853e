/*
 * Wraps one row of table rjesUpisPredBezPreduvjet as typed column fields with three optional
 * parents: studVU, and two PredWrapper instances, pred and predU, told apart only by their names
 * and foreign keys. Parents are attached before the QBEManager, references and default ordering
 * are set. A static dbModel is shared by all instances.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.RjesUpisPredBezPreduvjetTable;

import java.sql.Connection;

/**
 * Row wrapper for table rjesUpisPredBezPreduvjet. Its parents studVU, pred and predU are built
 * only where the expand constraint allows, so each may stay null.
 */
public class RjesUpisPredBezPreduvjetWrapper extends RowWrapper {

	public IntegerField sifRjesUpisPredBezPreduvjet;
	public CharField oznUvjet;
	public IntegerField sifPred;
	public IntegerField sifPredUvjet;
	public CharField genBrojRjesenje;
	public IntegerField sifVU;
	public CharField JMBAG;
	public CharField aktivanUvjetPred;
	public CharField brojRjesenje;
	public DateField datumRjesenje;
	public CharField oznAkcija;
	public CharField rjesenjeIzdanoTemeljem;

	public StudVUWrapper studVU;
	public PredWrapper pred;
	public PredWrapper predU;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public RjesUpisPredBezPreduvjetWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesUpisPredBezPreduvjetTable());

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkRjesUpisPredBezPreduvjetStudVU");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkRjesUpisPredBezPreduvjetPred");
		}
		// This is a second PredWrapper of the same type as pred. Naming it "predU" and attaching
		// it under fkRjesUpisPredBezPreduvjetPredU keeps it distinct from pred. continueExpand is
		// asked about "predU" separately, so a constraint can expand one without the other.
		if (continueExpand("predU", constraint)) {
			predU = new PredWrapper("predU", this, toolkit, connection, constraint);
			addParentWrapper(predU, "fkRjesUpisPredBezPreduvjetPredU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only constructor besides the full one. It fixes the name "rjesUpisPredBezPreduvjet" and
	 * takes a constraint argument.
	 */
	public RjesUpisPredBezPreduvjetWrapper(RowWrapperExpandConstraint constraint) {
		this("rjesUpisPredBezPreduvjet", null, null, null, constraint);
	}

	/**
	 * Static assignment, so one value holds for all instances of this class, distinct from the
	 * dbModel of other classes.
	 */
	public static void setDbModel(String dbModel) {
		RjesUpisPredBezPreduvjetWrapper.dbModel = dbModel;
	}
}
