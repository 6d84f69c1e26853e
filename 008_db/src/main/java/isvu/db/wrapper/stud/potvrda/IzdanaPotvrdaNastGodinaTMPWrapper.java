/*
 * Wraps one row of izdanaPotvrdaNastGodinaTMP, holding sifIzdanaPotvrda and nastGodina, with an
 * optional link to an izdanaPotvrdaTMP row through fkIzdanaPotvrdaNastGodinaTMPIzdanaPotvrdaTMP.
 * Set-up binds the toolkit and connection, the child and the table before any parent is built. The
 * query-by-example, reference and ordering calls always come last.
 */
package isvu.db.wrapper.stud.potvrda;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.potvrda.IzdanaPotvrdaNastGodinaTMPTable;
import isvu.db.wrapper.basic.IzdanaPotvrdaTMPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izdanaPotvrdaNastGodinaTMP. Its parents izdanaPotvrdaTMP are built only
 * where the expand constraint allows, so each may stay null.
 */
public class IzdanaPotvrdaNastGodinaTMPWrapper extends RowWrapper {

	public IntegerField sifIzdanaPotvrda;
	public SmallintField nastGodina;

	public IzdanaPotvrdaTMPWrapper izdanaPotvrdaTMP;

	public IzdanaPotvrdaNastGodinaTMPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzdanaPotvrdaNastGodinaTMPTable());

		if (continueExpand("izdanaPotvrdaTMP", constraint)) {
			// Passing this as the child and the same constraint lets the parent continue the
			// expansion under the same limits.
			izdanaPotvrdaTMP = new IzdanaPotvrdaTMPWrapper("izdanaPotvrdaTMP", this, toolkit, connection, constraint);
			addParentWrapper(izdanaPotvrdaTMP, "fkIzdanaPotvrdaNastGodinaTMPIzdanaPotvrdaTMP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzdanaPotvrdaNastGodinaTMPWrapper(RowWrapperExpandConstraint constraint) {
		// Only the constraint is supplied; the wrapper starts with no child, toolkit or
		// connection.
		this("izdanaPotvrdaNastGodinaTMP", null, null, null, constraint);
	}
}
