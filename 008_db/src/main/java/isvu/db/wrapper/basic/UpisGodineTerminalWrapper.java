/*
 * Maps one upisGodineTerminal row onto its single sifUpGod field, with no parent wrappers to
 * expand.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.UpisGodineTerminalTable;

import java.sql.Connection;

/**
 * Row wrapper for table upisGodineTerminal.
 */
public class UpisGodineTerminalWrapper extends RowWrapper {

	public IntegerField sifUpGod;

	public UpisGodineTerminalWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UpisGodineTerminalTable());

		// Because no parents exist, query setup follows straight after the table is attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}
}
