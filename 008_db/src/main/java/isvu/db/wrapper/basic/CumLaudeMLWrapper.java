/*
 * Builds the wrapper for table cumLaudeML, which has no parent wrappers, so only the context and
 * table are bound before the query-by-example manager, references and default ordering are
 * created.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.CumLaudeMLTable;

import java.sql.Connection;

/**
 * Row wrapper for table cumLaudeML.
 */
public class CumLaudeMLWrapper extends RowWrapper {

	public SmallintField oznCumLaude;
	public CharField oznJezik;
	public CharField nazCumLaude;

	public CumLaudeMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CumLaudeMLTable());


		// This runs after setTable, so the setup works on that table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This form gives a constraint but no child, toolkit or connection; with no parents here, the
	 * constraint is not read by this class.
	 */
	public CumLaudeMLWrapper(RowWrapperExpandConstraint constraint) {
		this("cumLaudeML", null, null, null, constraint);
	}

	public CumLaudeMLWrapper() {
		// This is the fully default top-level form.
		this("cumLaudeML", null, null, null, null);
	}
}
