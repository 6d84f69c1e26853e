/*
 * Wraps one padez row with no parent wrappers. The constructor sets the toolkit, connection, child
 * and table, then the QBE manager, references and default ordering, in that order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.PadezTable;

import java.sql.Connection;

/**
 * Row wrapper for table padez.
 */
public class PadezWrapper extends RowWrapper {

	public CharField oznPadez;
	public CharField nazPadez;

	public PadezWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PadezTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a standalone wrapper named padez, passing null for child, toolkit, connection and
	 * constraint.
	 */
	public PadezWrapper() {
		this("padez", null, null, null, null);
	}
}
