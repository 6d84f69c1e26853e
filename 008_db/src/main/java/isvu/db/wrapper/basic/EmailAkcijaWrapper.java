/*
 * Maps an emailAkcija row to four text fields with no parent wrappers. The constructor binds the
 * toolkit, connection, child and table, then installs the query-by-example manager, references and
 * default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.EmailAkcijaTable;

import java.sql.Connection;

/**
 * Row wrapper for table emailAkcija.
 */
public class EmailAkcijaWrapper extends RowWrapper {

	public CharField oznAkcija;
	public CharField nazAkcija;
	public CharField obavezna;
	public CharField aktivna;

	public EmailAkcijaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new EmailAkcijaTable());


		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public EmailAkcijaWrapper(RowWrapperExpandConstraint constraint) {
		// The constraint is passed along, but no parent is expanded here, so it has no effect on
		// which wrappers get built.
		this("emailAkcija", null, null, null, constraint);
	}

	public EmailAkcijaWrapper() {
		this("emailAkcija", null, null, null, null);
	}
}
