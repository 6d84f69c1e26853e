/*
 * Maps a duznost row to an integer key and two text fields on top of RowWrapperML, with no parent
 * wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.DuznostTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table duznost.
 */
public class DuznostWrapper extends RowWrapperML {

	public IntegerField sifDuznost;
	public CharField nazDuznostM;
	public CharField kratNazDuznostM;

	public DuznostWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DuznostTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DuznostWrapper() {
		// Defaults the wrapper name to duznost and leaves the child, toolkit, connection and
		// constraint null, so the result has no database binding of its own.
		this("duznost", null, null, null, null);
	}
}
