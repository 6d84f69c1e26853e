/*
 * Maps a djelatDozvPred row to typed column fields and, when allowed, to wrappers of the osobaUst
 * and pred rows it refers to. The main constructor binds the toolkit, connection, child and table,
 * then asks continueExpand about each parent name. Only after every allowed parent is attached
 * does it install the query-by-example manager, references and default order. A static model name
 * is shared by all instances and changed only through setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.DjelatDozvPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table djelatDozvPred. Its parents osobaUst and pred are built only where the
 * expand constraint allows, so each may stay null.
 */
public class DjelatDozvPredWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifPred;
	public IntegerField sifVU;
	public CharField mozeMijenjati;

	public OsobaUstWrapper osobaUst;
	public PredWrapper pred;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public DjelatDozvPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DjelatDozvPredTable());

		if (continueExpand("osobaUst", constraint)) {
			// The parent gets this wrapper as its child and the same constraint, so its own
			// constructor decides how far the tree grows above it.
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkDjelatDozvPredOsobaUst");
		}
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkDjelatDozvPredPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DjelatDozvPredWrapper() {
		this("djelatDozvPred", null, null, null, null);
	}

	public static void setDbModel(String dbModel) {
		// The parameter hides the field, so the class name is needed; a bare dbModel = dbModel
		// would assign the parameter to itself.
		DjelatDozvPredWrapper.dbModel = dbModel;
	}
}
