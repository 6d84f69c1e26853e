package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.admin.CPRacunaloTable;

import java.sql.Connection;

/**
 * Row wrapper for table cPRacunalo.
 */
public class CPRacunaloWrapper extends RowWrapper {

	public CharField IP;
	public CharField _client;
	public CharField OS;
	public CharField vncPwd;

	public CPRacunaloWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPRacunaloTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CPRacunaloWrapper() {
		this("cPRacunalo", null, null, null, null);
	}
}
