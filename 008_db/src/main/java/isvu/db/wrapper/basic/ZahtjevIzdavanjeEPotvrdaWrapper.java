/*
 * Maps one row of zahtjevIzdavanjeEPotvrda, whose only declared field is idZahtjev. It has no
 * parent wrappers and no computed fields. The single constructor needs all five arguments, and a
 * model name is kept in a static field for the whole class.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.ZahtjevIzdavanjeEPotvrdaTable;

import java.sql.Connection;

/**
 * Row wrapper for table zahtjevIzdavanjeEPotvrda.
 */
public class ZahtjevIzdavanjeEPotvrdaWrapper extends RowWrapper {

	public IntegerField idZahtjev;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public ZahtjevIzdavanjeEPotvrdaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZahtjevIzdavanjeEPotvrdaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * dbModel is static, so the new name replaces the value for every instance of this class at
	 * once, including wrappers that are already built.
	 */
	public static void setDbModel(String dbModel) {
		ZahtjevIzdavanjeEPotvrdaWrapper.dbModel = dbModel;
	}
}
