/*
 * Maps one row of CPRacunalo with its IP, OS and vncPwd columns, with an optional link to its
 * _client row through fkCPRacunaloClient.
 */
package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.admin.CPRacunaloTable;

import java.sql.Connection;

/**
 * Row wrapper for table CPRacunalo. Its parent _client is built only where the expand constraint
 * allows, so it may stay null.
 */
public class CPRacunaloWrapper extends RowWrapper {

	public CharField IP;
	public CharField OS;
	public CharField vncPwd;

	/**
	 * Null when continueExpand refuses "_client".
	 */
	public _ClientWrapper _client;

	public CPRacunaloWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPRacunaloTable());

		if (continueExpand("_client", constraint)) {
			_client = new _ClientWrapper("_client", this, toolkit, connection, constraint);
			addParentWrapper(_client, "fkCPRacunaloClient");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes a null constraint and no toolkit or connection, so whether _client is built rests on
	 * how continueExpand treats a null constraint.
	 */
	public CPRacunaloWrapper() {
		this("CPRacunalo", null, null, null, null);
	}
}
