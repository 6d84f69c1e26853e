/*
 * Wraps one row of the nazPostignutoObrazovanje table, with a name per sifPostignutoObrazovanje
 * and oznJezik. There are no parent wrappers. The constructor binds toolkit, connection, child and
 * table, then sets the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazPostignutoObrazovanjeTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazPostignutoObrazovanje, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazPostignutoObrazovanjeWrapper extends RowWrapper {

	public IntegerField sifPostignutoObrazovanje;
	public CharField oznJezik;
	public CharField nazPostignutoObrazovanje;

	/**
	 * With no parents to add, the QBE manager follows the table directly.
	 */
	public NazPostignutoObrazovanjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazPostignutoObrazovanjeTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a wrapper named nazPostignutoObrazovanje with null toolkit, connection and child.
	 */
	public NazPostignutoObrazovanjeWrapper(RowWrapperExpandConstraint constraint) {
		this("nazPostignutoObrazovanje", null, null, null, constraint);
	}
}
