/*
 * Maps one statusZahtjevEPotvrda row, an integer status code and its name. The wrapper adds no
 * parent wrappers above itself.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StatusZahtjevEPotvrdaTable;

import java.sql.Connection;

/**
 * Row wrapper for table statusZahtjevEPotvrda.
 */
public class StatusZahtjevEPotvrdaWrapper extends RowWrapper {

	public IntegerField sifStatusZahtjevEPotvrda;
	public CharField nazStatusZahtjevEPotvrda;

	/**
	 * The constraint is not used, since there is no parent to expand, but the child wrapper is
	 * still stored.
	 */
	public StatusZahtjevEPotvrdaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StatusZahtjevEPotvrdaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root instance with all other arguments null.
	 */
	public StatusZahtjevEPotvrdaWrapper() {
		this("statusZahtjevEPotvrda", null, null, null, null);
	}
}
