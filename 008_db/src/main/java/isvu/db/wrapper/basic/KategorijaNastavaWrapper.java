/*
 * Holds one kategorijaNastava row, a code-and-description table with no parents. The constructor
 * sets toolkit, connection, child and table before the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.KategorijaNastavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table kategorijaNastava.
 */
public class KategorijaNastavaWrapper extends RowWrapper {

	public SmallintField sifKategorijaNastava;
	public CharField opisKategorijaNastava;

	public KategorijaNastavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KategorijaNastavaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Detached wrapper named kategorijaNastava, with no toolkit or connection.
	 */
	public KategorijaNastavaWrapper() {
		this("kategorijaNastava", null, null, null, null);
	}
}
