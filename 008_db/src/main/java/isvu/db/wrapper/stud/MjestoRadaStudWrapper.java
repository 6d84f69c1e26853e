/*
 * Maps a mjestoRadaStud row to four integer codes (sifMatOrgJed, sifMjestoRada, sifOrgJed,
 * sifVrOrgJed) and three matching name fields. It links no parents. Construction binds the table
 * and then sets up query support and ordering.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.MjestoRadaStudTable;

import java.sql.Connection;

/**
 * Row wrapper for table mjestoRadaStud.
 */
public class MjestoRadaStudWrapper extends RowWrapper {

	public IntegerField sifMatOrgJed;
	public IntegerField sifMjestoRada;
	public IntegerField sifOrgJed;
	public IntegerField sifVrOrgJed;
	public CharField nazMatOrgJed;
	public CharField nazOrgJed;
	public CharField nazVrOrgJed;

	public MjestoRadaStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MjestoRadaStudTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level wrapper named after its table, with child, toolkit, connection and constraint all
	 * null.
	 */
	public MjestoRadaStudWrapper() {
		this("mjestoRadaStud", null, null, null, null);
	}
}
