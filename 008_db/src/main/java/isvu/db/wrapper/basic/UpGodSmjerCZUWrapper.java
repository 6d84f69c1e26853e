/*
 * Holds one upGodSmjerCZU row, a smallint and an integer field, and builds no parent wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.UpGodSmjerCZUTable;

import java.sql.Connection;

/**
 * Row wrapper for table upGodSmjerCZU.
 */
public class UpGodSmjerCZUWrapper extends RowWrapper {

	public SmallintField rbrIzvodjenja;
	/**
	 * sifUpGod is an IntegerField here, as in UpGodSmjerWrapper and UpPredWrapper.
	 */
	public IntegerField sifUpGod;

	public UpGodSmjerCZUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpGodSmjerCZUTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public UpGodSmjerCZUWrapper() {
		// Standalone form: name upGodSmjerCZU, no toolkit, connection, child or constraint.
		this("upGodSmjerCZU", null, null, null, null);
	}
}
