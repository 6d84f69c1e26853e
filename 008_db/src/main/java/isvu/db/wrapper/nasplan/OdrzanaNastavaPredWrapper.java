/*
 * Builds the wrapper for one odrzanaNastavaPred row, along with a tree of parent wrappers that
 * reuse its toolkit, connection and expand constraint. The constructor runs in a fixed order:
 * toolkit and connection, child link, table, optional parents, then the QBE manager, references
 * and default ordering. Because of that order, each later step finds the parents already attached.
 * Each parent is given this wrapper as its child, so expansion carries on through the parents' own
 * constructors until the constraint stops it.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.OdrzanaNastavaPredTable;
import isvu.db.wrapper.basic.KompIzvPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table odrzanaNastavaPred. Its parents kompIzvPred and odrzanaNastava are built
 * only where the expand constraint allows, so each may stay null.
 */
public class OdrzanaNastavaPredWrapper extends RowWrapper {

	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifOdrzanaNastava;
	public IntegerField sifPred;
	public IntegerField sifVU;

	public KompIzvPredWrapper kompIzvPred;
	public OdrzanaNastavaWrapper odrzanaNastava;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public OdrzanaNastavaPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OdrzanaNastavaPredTable());

		// The continueExpand key, the wrapper name and the suffix of the key name all read
		// kompIzvPred. A constraint has to use that name to keep or cut this parent.
		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkOdrzanaNastavaPredKompIzvPred");
		}
		if (continueExpand("odrzanaNastava", constraint)) {
			odrzanaNastava = new OdrzanaNastavaWrapper("odrzanaNastava", this, toolkit, connection, constraint);
			addParentWrapper(odrzanaNastava, "fkOdrzanaNastavaPredOdrzanaNastava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Uses the default name with no child, toolkit or connection. Any parent built here is handed
	 * the same null toolkit and connection.
	 */
	public OdrzanaNastavaPredWrapper(RowWrapperExpandConstraint constraint) {
		this("odrzanaNastavaPred", null, null, null, constraint);
	}

	public OdrzanaNastavaPredWrapper() {
		this("odrzanaNastavaPred", null, null, null, null);
	}

	/**
	 * The field is static, so this changes the model for every instance of this class. Other
	 * wrapper classes hold their own field and keep their own value.
	 */
	public static void setDbModel(String dbModel) {
		OdrzanaNastavaPredWrapper.dbModel = dbModel;
	}
}
