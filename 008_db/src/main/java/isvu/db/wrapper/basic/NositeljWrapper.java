/*
 * Maps rows of table nositelj onto a RowWrapper with no parent wrappers, so construction only
 * attaches the toolkit, connection, child and table and then sets up query-by-example, references
 * and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NositeljTable;

import java.sql.Connection;

/**
 * Row wrapper for table nositelj.
 */
public class NositeljWrapper extends RowWrapper {

	public SmallintField rbrNositelj;
	public IntegerField sifPred;
	public CharField oznOsoba;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField predAkGod;

	public NositeljWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NositeljTable());


		// Query-by-example, references and default ordering are set up last, after the table is
		// attached, so they are built on the wrapper in its final configuration.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NositeljWrapper(RowWrapperExpandConstraint constraint) {
		// Root form with the fixed name nositelj and no child, toolkit or connection.
		this("nositelj", null, null, null, constraint);
	}

	public NositeljWrapper() {
		this("nositelj", null, null, null, null);
	}
}
