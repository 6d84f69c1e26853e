/*
 * Maps one izdanaEPotvrda row onto public fields, with the dokumentEPotvrda column held in a
 * LongvarbinaryField. The table has no parent wrappers, so construction only binds toolkit,
 * connection, child and table before it installs the QBE manager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.IzdanaEPotvrdaTable;

import java.sql.Connection;

/**
 * Row wrapper for table izdanaEPotvrda.
 */
public class IzdanaEPotvrdaWrapper extends RowWrapper {

	public IntegerField idZahtjev;
	public CharField brojDokumenta;
	public CharField kontrolniBroj;
	public LongvarbinaryField dokumentEPotvrda;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public IzdanaEPotvrdaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzdanaEPotvrdaTable());

		// Called last, once the table is set, in the same order the other wrappers use.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes a null constraint. That has no effect here because this constructor never calls
	 * continueExpand.
	 */
	public IzdanaEPotvrdaWrapper() {
		this("izdanaEPotvrda", null, null, null, null);
	}

	/**
	 * The field is static, so one call changes the value for every instance of this class. The
	 * separate dbModel fields of the other wrapper classes keep their own values.
	 */
	public static void setDbModel(String dbModel) {
		IzdanaEPotvrdaWrapper.dbModel = dbModel;
	}
}
