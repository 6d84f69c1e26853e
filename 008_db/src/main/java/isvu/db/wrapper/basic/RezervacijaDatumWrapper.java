package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.RezervacijaDatumTable;

import java.sql.Connection;

/**
 * Row wrapper for table rezervacijaDatum.
 */
public class RezervacijaDatumWrapper extends RowWrapper {

	public IntegerField sifRezervacija;
	public DateField datumRezervacija;
	public CharField rezervacija;

	public RezervacijaDatumWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezervacijaDatumTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezervacijaDatumWrapper() {
		this("rezervacijaDatum", null, null, null, null);
	}

	public RezervacijaDatumWrapper(RowWrapperExpandConstraint constraint) {
		this("rezervacijaDatum", null, null, null, constraint);
	}
}
