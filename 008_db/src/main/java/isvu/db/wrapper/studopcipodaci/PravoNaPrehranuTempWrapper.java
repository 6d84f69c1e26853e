/*
 * Wraps one row of pravoNaPrehranuTemp, with sifNivoaPrava, sifVU, three date fields and
 * nazOrgJed, and has no parent wrappers. The constructor binds toolkit, connection, child and
 * table, then sets up query-by-example, references and default ordering in that order.
 */
package isvu.db.wrapper.studopcipodaci;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.studopcipodaci.PravoNaPrehranuTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table pravoNaPrehranuTemp.
 */
public class PravoNaPrehranuTempWrapper extends RowWrapper {

	public SmallintField sifNivoaPrava;
	public IntegerField sifVU;
	/**
	 * Three of the six fields are DateField: datPravaDo, datPravaOd and datumUpisa.
	 */
	public DateField datPravaDo;
	public DateField datPravaOd;
	public DateField datumUpisa;
	public CharField nazOrgJed;

	public PravoNaPrehranuTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PravoNaPrehranuTempTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PravoNaPrehranuTempWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: toolkit, connection and child start as null.
		this("pravoNaPrehranuTemp", null, null, null, constraint);
	}
}
