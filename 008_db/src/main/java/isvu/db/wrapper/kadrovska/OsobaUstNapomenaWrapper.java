/*
 * Wraps one osobaUstNapomena row of three codes and has no parent wrappers, so the constructor
 * only wires itself in and sets up query-by-example, references and default ordering.
 * VOsobaUstNapomenaWrapper builds a fresh one of these each time it inserts or deletes link rows.
 */
package isvu.db.wrapper.kadrovska;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.kadrovska.OsobaUstNapomenaTable;

import java.sql.Connection;

/**
 * Row wrapper for table osobaUstNapomena, the link between a note and a person at an institution.
 */
public class OsobaUstNapomenaWrapper extends RowWrapper {

	public IntegerField sifNapomena;
	public CharField oznOsoba;
	public IntegerField sifUstanova;

	public OsobaUstNapomenaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OsobaUstNapomenaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with no child, toolkit or connection.
	 */
	public OsobaUstNapomenaWrapper(RowWrapperExpandConstraint constraint) {
		this("osobaUstNapomena", null, null, null, constraint);
	}
}
