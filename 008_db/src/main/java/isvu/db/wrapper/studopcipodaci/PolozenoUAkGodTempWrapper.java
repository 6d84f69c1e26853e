/*
 * Wraps one row of polozenoUAkGodTemp, holding JMBAG, akGodina, paralelniStudij and sifVU with the
 * totals ectsUAkGod, ectsUAkGodVU, predUAkGod and satiUAkGod. There are no parent wrappers, so the
 * constructor binds toolkit, connection, child and table and goes straight to the three closing
 * set-up calls.
 */
package isvu.db.wrapper.studopcipodaci;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.studopcipodaci.PolozenoUAkGodTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table polozenoUAkGodTemp.
 */
public class PolozenoUAkGodTempWrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField akGodina;
	public CharField paralelniStudij;
	public IntegerField sifVU;
	/**
	 * Both ECTS fields are DecimalField, while the subject and hour counts are IntegerField.
	 */
	public DecimalField ectsUAkGod;
	public DecimalField ectsUAkGodVU;
	public IntegerField predUAkGod;
	public IntegerField satiUAkGod;
	public CharField zaPraviloPrijenos;

	public PolozenoUAkGodTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PolozenoUAkGodTempTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PolozenoUAkGodTempWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: toolkit, connection and child are null; only the constraint is supplied.
		this("polozenoUAkGodTemp", null, null, null, constraint);
	}
}
