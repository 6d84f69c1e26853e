/*
 * Wraps one row of the nazIzbGrupa table, with fields sifIzbGrupa, oznJezik and nazIzbGrupa. No
 * parent wrappers are attached. The constructor binds toolkit, connection, child and table, and
 * then sets the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazIzbGrupaTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazIzbGrupa, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazIzbGrupaWrapper extends RowWrapper {

	public IntegerField sifIzbGrupa;
	public CharField oznJezik;
	public CharField nazIzbGrupa;

	/**
	 * With no parent wrappers to add, the table is followed directly by the QBE manager,
	 * references and default order.
	 */
	public NazIzbGrupaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazIzbGrupaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Delegates with name nazIzbGrupa and null toolkit, connection and child.
	 */
	public NazIzbGrupaWrapper(RowWrapperExpandConstraint constraint) {
		this("nazIzbGrupa", null, null, null, constraint);
	}
}
