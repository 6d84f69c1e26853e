/*
 * Wraps one row of nepolozenoUNastGodTemp, holding JMBAG, paralelniStudij, sifVU and nastGodina
 * with the totals ectsUNastGod, predUNastGod and satiUNastGod. It has no parent wrappers, so
 * construction is only binding toolkit, connection, child and table, then query-by-example,
 * references and default ordering.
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

import isvu.db.table.studopcipodaci.NepolozenoUNastGodTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table nepolozenoUNastGodTemp.
 */
public class NepolozenoUNastGodTempWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField paralelniStudij;
	public IntegerField sifVU;
	/**
	 * Decimal, while predUNastGod and satiUNastGod are whole numbers held in IntegerField.
	 */
	public DecimalField ectsUNastGod;
	public SmallintField nastGodina;
	public IntegerField predUNastGod;
	public IntegerField satiUNastGod;
	public CharField zaPraviloPrijenos;

	public NepolozenoUNastGodTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NepolozenoUNastGodTempTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NepolozenoUNastGodTempWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: toolkit, connection and child are all null after this call.
		this("nepolozenoUNastGodTemp", null, null, null, constraint);
	}
}
