/*
 * Maps rows of grupaStudij: a numeric key, a name and a comment, with no parent wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.GrupaStudijTable;

import java.sql.Connection;

/**
 * Row wrapper for table grupaStudij.
 */
public class GrupaStudijWrapper extends RowWrapper {

	public IntegerField sifGrupaStudij;
	public CharField komentar;
	public CharField nazGrupaStudij;

	/**
	 * The constraint argument is never read, because there is no parent to expand; toolkit and
	 * connection are set before the table is bound.
	 */
	public GrupaStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new GrupaStudijTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a standalone root wrapper with no database toolkit or connection.
	 */
	public GrupaStudijWrapper() {
		this("grupaStudij", null, null, null, null);
	}
}
