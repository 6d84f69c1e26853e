/*
 * Wraps the supplementXsl table in a row wrapper with an oznVer field, a long-text xsl column and
 * no parent wrappers. Construction is therefore only the table setup, followed by the QBEManager,
 * setReferences and setDefaultOrderBy steps.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.SupplementXslTable;

import java.sql.Connection;

/**
 * Row wrapper for table supplementXsl.
 */
public class SupplementXslWrapper extends RowWrapper {

	public CharField oznVer;
	public LongvarcharField xsl;

	public SupplementXslWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SupplementXslTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only shortcut, and it passes null for the child, toolkit, connection and
	 * constraint.
	 */
	public SupplementXslWrapper() {
		this("supplementXsl", null, null, null, null);
	}
}
