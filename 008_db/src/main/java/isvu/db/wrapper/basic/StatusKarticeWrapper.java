/*
 * Maps one statusKartice row, a card status code with its name, level and flag columns. No parent
 * wrappers are built, so the constructor never reads its constraint argument.
 * StatusKarticeStudWrapper builds this wrapper as one of its parents.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StatusKarticeTable;

import java.sql.Connection;

/**
 * Row wrapper for table statusKartice.
 */
public class StatusKarticeWrapper extends RowWrapper {

	public IntegerField sifStatusaKartice;
	public CharField aktivna;
	public CharField nazStatusaKartice;
	public CharField SN;
	public CharField nivoStatusaKartice;
	public CharField povecavaSaldo;

	public StatusKarticeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StatusKarticeTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root instance named statusKartice with every other argument null.
	 */
	public StatusKarticeWrapper() {
		this("statusKartice", null, null, null, null);
	}
}
