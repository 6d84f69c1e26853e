/*
 * Maps a row of razDirUpis, a code and a description, with no parent wrappers. The constructor
 * sets toolkit, connection, child and table, then query-by-example, references and default
 * ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RazDirUpisTable;

import java.sql.Connection;

/**
 * Row wrapper for table razDirUpis.
 */
public class RazDirUpisWrapper extends RowWrapper {

	public SmallintField sifRazDirUpis;
	public CharField opisRazDirUpis;

	public RazDirUpisWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RazDirUpisTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only short constructor; the constraint is passed on even though this class expands no
	 * parents.
	 */
	public RazDirUpisWrapper(RowWrapperExpandConstraint constraint) {
		this("razDirUpis", null, null, null, constraint);
	}
}
