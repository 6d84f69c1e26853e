/*
 * Wraps one row of the nazNarod table, with fields sifNarod, oznJezik and nazNarod. No parent
 * wrappers are attached. Setup runs toolkit and connection, child, table, then QBE manager,
 * references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazNarodTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazNarod, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazNarodWrapper extends RowWrapper {

	/**
	 * sifNarod is a SmallintField, and this class does not assign any of the three handles.
	 */
	public SmallintField sifNarod;
	public CharField oznJezik;
	public CharField nazNarod;

	public NazNarodWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazNarodTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a wrapper named nazNarod with null toolkit, connection and child, forwarding the
	 * constraint.
	 */
	public NazNarodWrapper(RowWrapperExpandConstraint constraint) {
		this("nazNarod", null, null, null, constraint);
	}
}
