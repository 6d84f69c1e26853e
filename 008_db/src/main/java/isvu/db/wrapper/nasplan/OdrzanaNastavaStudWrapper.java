/*
 * Wraps one odrzanaNastavaStud row and adds one expression field, oznGrupa, to the table's
 * columns. The field is registered before the parent wrappers are attached and before the QBE
 * manager is built, so the manager is created over a wrapper that already holds it. The parents
 * odrzanaNastava and studOP get this wrapper as their child and the shared constraint, so their
 * own parents expand in turn.
 */
package isvu.db.wrapper.nasplan;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasplan.OdrzanaNastavaStudTable;
import isvu.db.wrapper.kontpracenje.StudOPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table odrzanaNastavaStud. Its parents odrzanaNastava and studOP are built only
 * where the expand constraint allows, so each may stay null.
 */
public class OdrzanaNastavaStudWrapper extends RowWrapper {

	public CharField oznGrupa;
	public CharField JMBAG;
	public CharField oznRazlog;
	public IntegerField sifOdrzanaNastava;
	public SmallintField brSatiPrisutan;
	public CharField napomena;

	public OdrzanaNastavaWrapper odrzanaNastava;
	public StudOPWrapper studOP;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public OdrzanaNastavaStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OdrzanaNastavaStudTable());

		// The student's group for the lesson: its form gives the SQL expression before a query; until
		// then NULL, so that the field is an expression and gets its alias.
		oznGrupa = new CharField(this, "oznGrupa", "", "", 10, 0, true, true);
		oznGrupa.setSqlExpressionSubquery("NULL");
		addWrapperField(oznGrupa);

		// Each parent is checked on its own name, so a constraint can allow odrzanaNastava while
		// blocking studOP, or the reverse. The same name also becomes the parent wrapper's name.
		if (continueExpand("odrzanaNastava", constraint)) {
			odrzanaNastava = new OdrzanaNastavaWrapper("odrzanaNastava", this, toolkit, connection, constraint);
			addParentWrapper(odrzanaNastava, "fkOdrzanaNastavaStudOdrzanaNastava");
		}
		if (continueExpand("studOP", constraint)) {
			studOP = new StudOPWrapper("studOP", this, toolkit, connection, constraint);
			addParentWrapper(studOP, "fkOdrzanaNastavaStudStudOP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Standalone wrapper under the default name. The constraint alone decides which parents are
	 * built, and they receive no toolkit or connection.
	 */
	public OdrzanaNastavaStudWrapper(RowWrapperExpandConstraint constraint) {
		this("odrzanaNastavaStud", null, null, null, constraint);
	}

	/**
	 * Passes a null constraint, so whatever continueExpand returns for null decides whether either
	 * parent exists.
	 */
	public OdrzanaNastavaStudWrapper() {
		this("odrzanaNastavaStud", null, null, null, null);
	}

	/**
	 * The field is static, so the new model applies to every instance of this class but not to
	 * other wrapper classes.
	 */
	public static void setDbModel(String dbModel) {
		OdrzanaNastavaStudWrapper.dbModel = dbModel;
	}
}
