/*
 * Wraps one row of the nazPolUZanimanju table, with sifPolUZanimanju, oznJezik and a description.
 * No parent wrappers are attached. The constructor binds toolkit, connection, child and table,
 * then sets the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazPolUZanimanjuTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazPolUZanimanju, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazPolUZanimanjuWrapper extends RowWrapper {

	/**
	 * Declared as field handles only; the constructor does not assign them.
	 */
	public IntegerField sifPolUZanimanju;
	public CharField oznJezik;
	public CharField opisPolUZanimanju;

	public NazPolUZanimanjuWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazPolUZanimanjuTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a wrapper named nazPolUZanimanju with null toolkit, connection and child, passing the
	 * constraint through.
	 */
	public NazPolUZanimanjuWrapper(RowWrapperExpandConstraint constraint) {
		this("nazPolUZanimanju", null, null, null, constraint);
	}
}
