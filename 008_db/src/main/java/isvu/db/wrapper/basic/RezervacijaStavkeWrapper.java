package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RezervacijaStavkeTable;

import java.sql.Connection;

/**
 * Row wrapper for table rezervacijaStavke.
 */
public class RezervacijaStavkeWrapper extends RowWrapper {

	public SmallintField rbrDan;
	public SmallintField rbrTjedan;
	public IntegerField sifRezervacija;
	public DateField datumRezervacija;

	public RezervacijaStavkeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezervacijaStavkeTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezervacijaStavkeWrapper() {
		this("rezervacijaStavke", null, null, null, null);
	}
}
