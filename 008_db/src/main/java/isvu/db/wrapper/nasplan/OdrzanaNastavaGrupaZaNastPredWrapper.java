/*
 * Maps one row of odrzanaNastavaGrupaZaNastPred, tying an odrzanaNastava row to a grupaZaNastPred
 * row. Besides the shared key fields it carries postotak as a DecimalField, and prisutnoStud and
 * rasporedjenoStud as CharFields. It can expand to both parents. The grupaZaNastPred parent may in
 * turn expand optKompIzvPred, all under one constraint. Three constructors lead to the full one,
 * and the static dbModel is changed for the whole class through setDbModel.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.OdrzanaNastavaGrupaZaNastPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table odrzanaNastavaGrupaZaNastPred. Its parents odrzanaNastava and
 * grupaZaNastPred are built only where the expand constraint allows, so each may stay null.
 */
public class OdrzanaNastavaGrupaZaNastPredWrapper extends RowWrapper {

	public CharField oznGrupa;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public SmallintField akGodina;
	public CharField oznVrNast;
	public SmallintField rbrElUstNast;
	public IntegerField sifOdrzanaNastava;
	public IntegerField sifVU;
	/**
	 * postotak is a DecimalField, whereas the two student counts beside it are CharFields.
	 */
	public DecimalField postotak;
	public CharField prisutnoStud;
	public CharField rasporedjenoStud;

	public OdrzanaNastavaWrapper odrzanaNastava;
	public GrupaZaNastPredWrapper grupaZaNastPred;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public OdrzanaNastavaGrupaZaNastPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OdrzanaNastavaGrupaZaNastPredTable());

		if (continueExpand("odrzanaNastava", constraint)) {
			odrzanaNastava = new OdrzanaNastavaWrapper("odrzanaNastava", this, toolkit, connection, constraint);
			addParentWrapper(odrzanaNastava, "fkOdrzanaNastavaGrupaZaNastPredOdrzanaNastava");
		}
		// This nests a GrupaZaNastPredWrapper through its full constructor, so the same constraint
		// also decides whether that wrapper expands optKompIzvPred.
		if (continueExpand("grupaZaNastPred", constraint)) {
			grupaZaNastPred = new GrupaZaNastPredWrapper("grupaZaNastPred", this, toolkit, connection, constraint);
			addParentWrapper(grupaZaNastPred, "fkOdrzanaNastavaGrupaZaNastPredGrupaZaNastPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Keeps the caller's constraint but leaves the child wrapper, toolkit and connection null.
	 */
	public OdrzanaNastavaGrupaZaNastPredWrapper(RowWrapperExpandConstraint constraint) {
		this("odrzanaNastavaGrupaZaNastPred", null, null, null, constraint);
	}

	/**
	 * Passes a null constraint to every continueExpand check in the full constructor.
	 */
	public OdrzanaNastavaGrupaZaNastPredWrapper() {
		this("odrzanaNastavaGrupaZaNastPred", null, null, null, null);
	}

	/**
	 * Static, so the value is shared by all instances of this class. The dbModel of
	 * GrupaZaNastPredWrapper or of any other wrapper is not changed by it.
	 */
	public static void setDbModel(String dbModel) {
		OdrzanaNastavaGrupaZaNastPredWrapper.dbModel = dbModel;
	}
}
