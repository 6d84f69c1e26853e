/*
 * Maps one row of table opisPredIshodUcenja to a single integer field and builds no parent
 * wrappers. The constructor attaches the toolkit, connection, child wrapper and table first, then
 * sets the QBE manager, references and default order last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.OpisPredIshodUcenjaTable;

import java.sql.Connection;

/**
 * Row wrapper for table opisPredIshodUcenja.
 */
public class OpisPredIshodUcenjaWrapper extends RowWrapper {

	public IntegerField sifOpisPredIshodUcenja;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public OpisPredIshodUcenjaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OpisPredIshodUcenjaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Writes the class-wide field, so every instance of this class sees the new model afterwards.
	 * The parameter shadows the field, which is why the assignment is class-qualified.
	 */
	public static void setDbModel(String dbModel) {
		OpisPredIshodUcenjaWrapper.dbModel = dbModel;
	}
}
