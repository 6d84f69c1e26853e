/*
 * Wraps one testirajIspisTituleTemp row of four character fields and builds no parents. Apart from
 * the table, it only sets up the query-by-example manager, the references and the default order.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.TestirajIspisTituleTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table testirajIspisTituleTemp.
 */
public class TestirajIspisTituleTempWrapper extends RowWrapper {

	public CharField oznOsoba;
	public CharField imeOsoba;
	public CharField prezOsoba;
	public CharField ispisTitule;

	/**
	 * The constraint reaches no parent, since none is built here.
	 */
	public TestirajIspisTituleTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TestirajIspisTituleTempTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TestirajIspisTituleTempWrapper() {
		// Root form with every argument null except the name.
		this("testirajIspisTituleTemp", null, null, null, null);
	}
}
