/*
 * Binds one studStudijVUUpGodZadnji row to typed columns and can link an UpisGodineWrapper above
 * it through the foreign key fkStudStudijVUUpGodZadnjiUpisGodineZadnji. Only the full
 * five-argument constructor exists, so the caller must supply the name, child, toolkit, connection
 * and constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StudStudijVUUpGodZadnjiTable;

import java.sql.Connection;

/**
 * Row wrapper for table studStudijVUUpGodZadnji. Its parents upisGodineZadnji are built only where
 * the expand constraint allows, so each may stay null.
 */
public class StudStudijVUUpGodZadnjiWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField paralelniStudij;
	public CharField izvedbaStudijZadnji;
	public CharField nazSmjerZadnji;
	public CharField razinaVrstaStudijZadnji;
	public IntegerField sifUpGodUpisGodineZadnji;

	public UpisGodineWrapper upisGodineZadnji;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public StudStudijVUUpGodZadnjiWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudStudijVUUpGodZadnjiTable());

		// The parent gets this wrapper as its child and the same constraint, so the constraint
		// also decides how far the tree grows above it.
		if (continueExpand("upisGodineZadnji", constraint)) {
			upisGodineZadnji = new UpisGodineWrapper("upisGodineZadnji", this, toolkit, connection, constraint);
			addParentWrapper(upisGodineZadnji, "fkStudStudijVUUpGodZadnjiUpisGodineZadnji");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The field is static, so this sets one value for every instance of this class and leaves the
	 * dbModel of each other wrapper class as it was.
	 */
	public static void setDbModel(String dbModel) {
		StudStudijVUUpGodZadnjiWrapper.dbModel = dbModel;
	}
}
