/*
 * Builds the wrapper for table cumLaude, which has no parent wrappers, so construction binds the
 * context and table, then creates the query-by-example manager, references and ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.CumLaudeTable;

import java.sql.Connection;

/**
 * Row wrapper for table cumLaude.
 */
public class CumLaudeWrapper extends RowWrapper {

	public SmallintField oznCumLaude;
	public CharField latNazCumLaude;
	public CharField nazCumLaude;

	public CumLaudeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CumLaudeTable());

		// This follows setTable, so the manager, references and ordering are set up for the table
		// chosen there.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only shortcut constructor: a top-level wrapper named "cumLaude" with every other
	 * argument null.
	 */
	public CumLaudeWrapper() {
		this("cumLaude", null, null, null, null);
	}
}
