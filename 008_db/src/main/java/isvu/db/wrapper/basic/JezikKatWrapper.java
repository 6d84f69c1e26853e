/*
 * Holds one jezikKat row with no parent wrappers. The constructor sets toolkit, connection, child
 * wrapper and table, then builds the QBE manager, references and default order in that sequence.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.JezikKatTable;

import java.sql.Connection;

/**
 * Row wrapper for table jezikKat.
 */
public class JezikKatWrapper extends RowWrapper {

	public CharField oznJezikKat;
	public CharField nazJezikKat;
	public SmallintField rbrPrikaz;

	public JezikKatWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new JezikKatTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a detached wrapper named after its table, with no child, toolkit or connection; the
	 * null constraint plays no part because nothing is expanded here.
	 */
	public JezikKatWrapper() {
		this("jezikKat", null, null, null, null);
	}
}
