/*
 * Wraps one row of razinaPravoNaPrehranuTemp, with JMBAG, opisVrstaPrava and zadovoljavaPravo, all
 * character fields. It has no parent wrappers, so set-up binds toolkit, connection, child and
 * table before the three closing calls.
 */
package isvu.db.wrapper.studopcipodaci;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.studopcipodaci.RazinaPravoNaPrehranuTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table razinaPravoNaPrehranuTemp.
 */
public class RazinaPravoNaPrehranuTempWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField opisVrstaPrava;
	public CharField zadovoljavaPravo;

	public RazinaPravoNaPrehranuTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RazinaPravoNaPrehranuTempTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RazinaPravoNaPrehranuTempWrapper(RowWrapperExpandConstraint constraint) {
		// Root form with only a constraint; nothing is bound when the wrapper is built.
		this("razinaPravoNaPrehranuTemp", null, null, null, constraint);
	}
}
