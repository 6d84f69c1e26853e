/*
 * Wraps one row of izdanaPotvrdaAkGodinaTMP, holding sifIzdanaPotvrda and akGodina, with an
 * optional link up to izdanaPotvrdaTMP. The constructor binds toolkit and connection, records the
 * child that built it, sets the table and adds the parent if the constraint allows. It then
 * finishes with query-by-example, references and default ordering.
 */
package isvu.db.wrapper.stud.potvrda;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.potvrda.IzdanaPotvrdaAkGodinaTMPTable;
import isvu.db.wrapper.basic.IzdanaPotvrdaTMPWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izdanaPotvrdaAkGodinaTMP. Its parents izdanaPotvrdaTMP are built only
 * where the expand constraint allows, so each may stay null.
 */
public class IzdanaPotvrdaAkGodinaTMPWrapper extends RowWrapper {

	public IntegerField sifIzdanaPotvrda;
	public SmallintField akGodina;

	public IzdanaPotvrdaTMPWrapper izdanaPotvrdaTMP;

	public IzdanaPotvrdaAkGodinaTMPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzdanaPotvrdaAkGodinaTMPTable());

		if (continueExpand("izdanaPotvrdaTMP", constraint)) {
			// The new parent gets this wrapper as its child and the same constraint, so how far
			// the chain expands upward is decided by that one constraint object.
			izdanaPotvrdaTMP = new IzdanaPotvrdaTMPWrapper("izdanaPotvrdaTMP", this, toolkit, connection, constraint);
			addParentWrapper(izdanaPotvrdaTMP, "fkIzdanaPotvrdaAkGodinaTMPIzdanaPotvrdaTMP");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzdanaPotvrdaAkGodinaTMPWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: no child, toolkit or connection is bound at construction.
		this("izdanaPotvrdaAkGodinaTMP", null, null, null, constraint);
	}
}
