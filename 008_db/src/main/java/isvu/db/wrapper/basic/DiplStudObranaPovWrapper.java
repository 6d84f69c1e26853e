/*
 * Wraps a row of DiplStudObranaPovTable without any parent wrappers. The constructor only sets
 * toolkit, connection, child and table, then the QBE manager, references and default order-by. The
 * single short constructor uses the name diplStudObranaPov.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DiplStudObranaPovTable;

import java.sql.Connection;

/**
 * Row wrapper for table diplStudObranaPov.
 */
public class DiplStudObranaPovWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField sifSmjer;
	public SmallintField rbrObrana;
	public CharField oznOsoba;
	public CharField funkcijaOsoba;
	public SmallintField rbrObranaPov;
	public IntegerField sifOcjenaDiplObranaPov;
	public DateField datumDiplRok;
	public CharField kratOcjenaDiplObranaPovZaVU;

	public DiplStudObranaPovWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// Nothing here checks the constraint, since this wrapper attaches no parents; it ends any
		// parent chain that reaches it.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplStudObranaPovTable());

		// With no parent branches, the manager sees a wrapper holding only its own table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplStudObranaPovWrapper() {
		// Builds a top-level wrapper with no child, toolkit, connection or constraint.
		this("diplStudObranaPov", null, null, null, null);
	}
}
