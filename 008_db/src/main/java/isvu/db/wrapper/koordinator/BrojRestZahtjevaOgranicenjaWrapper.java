/*
 * Wraps a brojRestZahtjevaOgranicenja row (sifVU, maxBrojZahtjeva, trenutniBrojZahtjeva) that has
 * no parent wrappers. The constructor accepts a constraint but never reads it.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.koordinator.BrojRestZahtjevaOgranicenjaTable;

import java.sql.Connection;

/**
 * Row wrapper for table brojRestZahtjevaOgranicenja.
 */
public class BrojRestZahtjevaOgranicenjaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField maxBrojZahtjeva;
	/**
	 * Typed as a CharField, not as a numeric field like maxBrojZahtjeva.
	 */
	public CharField trenutniBrojZahtjeva;

	public BrojRestZahtjevaOgranicenjaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new BrojRestZahtjevaOgranicenjaTable());

		// No parents are added, so the QBE manager and references are set up straight after the
		// table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public BrojRestZahtjevaOgranicenjaWrapper(RowWrapperExpandConstraint constraint) {
		this("brojRestZahtjevaOgranicenja", null, null, null, constraint);
	}
}
