/*
 * Maps one row of clientVU and, as the constraint permits, links its orgJed row and its _client
 * row. Both parents receive this wrapper as their child and the same constraint, so one constraint
 * limits the whole tree below.
 */
package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.admin.ClientVUTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table clientVU. Its parents orgJed and _client are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ClientVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField IP;
	public CharField opis;
	public CharField status;

	public OrgJedWrapper orgJed;
	/**
	 * The field is named client, but the expand key and instance name are "_client", and
	 * constraints and paths must use that name.
	 */
	public _ClientWrapper client;

	public ClientVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ClientVUTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkClientVUOrgJed");
		}
		if (continueExpand("_client", constraint)) {
			client = new _ClientWrapper("_client", this, toolkit, connection, constraint);
			addParentWrapper(client, "fkClientVUClient");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named clientVU, with no child, toolkit or connection.
	 */
	public ClientVUWrapper(RowWrapperExpandConstraint constraint) {
		this("clientVU", null, null, null, constraint);
	}
}
