/*
 * Holds one tipDvorana row in two public character fields and builds no parent wrappers, so setup
 * is only the fixed RowWrapper sequence.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.TipDvoranaTable;

import java.sql.Connection;

/**
 * Row wrapper for table tipDvorana.
 */
public class TipDvoranaWrapper extends RowWrapper {

	public CharField oznTipDvorana;
	public CharField opisTipDvorana;

	public TipDvoranaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// The order is always the same: toolkit and connection, child, table, then QBEManager,
		// setReferences and setDefaultOrderBy, with the QBEManager taking this wrapper as it
		// stands at that point.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TipDvoranaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TipDvoranaWrapper() {
		// Standalone form: no child, toolkit, connection or constraint, so
		// setDatabaseToolkitAndConnection receives two nulls.
		this("tipDvorana", null, null, null, null);
	}
}
