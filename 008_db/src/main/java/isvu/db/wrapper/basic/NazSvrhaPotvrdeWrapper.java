/*
 * Maps one nazSvrhaPotvrde row into the wrapper framework with no parent wrappers. Because nothing
 * is expanded, the constraint given to the constructor has no effect here.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazSvrhaPotvrdeTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazSvrhaPotvrde, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazSvrhaPotvrdeWrapper extends RowWrapper {

	public IntegerField sifSvrhaPotvrde;
	public CharField oznJezik;
	public CharField nazSvrhaPotvrde;

	public NazSvrhaPotvrdeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazSvrhaPotvrdeTable());

		// This call must follow setTable, so the QBE manager, references and default order are
		// based on the nazSvrhaPotvrde table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only convenience constructor, and it always uses the name nazSvrhaPotvrde with
	 * null child, toolkit and connection.
	 */
	public NazSvrhaPotvrdeWrapper(RowWrapperExpandConstraint constraint) {
		this("nazSvrhaPotvrde", null, null, null, constraint);
	}
}
