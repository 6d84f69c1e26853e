/*
 * Wraps one studMrezaUni row with columns from sifStudMrezaUni to spol and no parent wrappers. The
 * constructor binds the toolkit and connection, sets the child link and the table, then builds
 * query by example, references and default ordering. Its constraint argument is never read.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StudMrezaUniTable;

import java.sql.Connection;

/**
 * Row wrapper for table studMrezaUni.
 */
public class StudMrezaUniWrapper extends RowWrapper {

	public IntegerField sifStudMrezaUni;
	public CharField ESI;
	public DateField datRodj;
	public CharField imeStud;
	public CharField prezStud;
	public CharField spol;

	public StudMrezaUniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudMrezaUniTable());

		// With no parents to attach, these calls follow directly after the table is set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root named studMrezaUni with every other argument null.
	 */
	public StudMrezaUniWrapper() {
		this("studMrezaUni", null, null, null, null);
	}
}
