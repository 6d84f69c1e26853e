/*
 * Maps one row of _client with its IP, tunnel flag and description. It has no parents of its own;
 * CPRacunaloWrapper and ClientVUWrapper build it as their parent and pass themselves as its child.
 */
package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.admin._ClientTable;

import java.sql.Connection;

/**
 * Row wrapper for table _client, the parent "_client" of a computer (CPRacunalo) and of an
 * institution's computer (clientVU).
 */
public class _ClientWrapper extends RowWrapper {

	public CharField IP;
	public CharField useTunnel;
	public CharField description;

	/**
	 * This is the only constructor, so a caller must give name, child, toolkit, connection and
	 * constraint; the constraint is accepted here but not consulted.
	 */
	public _ClientWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new _ClientTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}
}
