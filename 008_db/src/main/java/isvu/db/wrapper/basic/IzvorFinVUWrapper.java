/*
 * Holds one izvorFinVU row and, where the expand constraint lets it, joins an OrgJedWrapper as its
 * parent through the foreign key fkIzvorFinVUOrgJed. The full constructor sets toolkit,
 * connection, child and table first. It then attaches the parent, and only after that sets up the
 * QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.IzvorFinVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table izvorFinVU. Its parents orgJed are built only where the expand constraint
 * allows, so each may stay null.
 */
public class IzvorFinVUWrapper extends RowWrapper {

	public IntegerField sifIzvorFin;
	public IntegerField sifVU;
	public CharField opisIzvorFin;

	public OrgJedWrapper orgJed;

	public IzvorFinVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvorFinVUTable());

		// The parent gets this wrapper as its child and the same constraint object, so orgJed may
		// expand its own parents in turn, and how deep the chain goes depends only on that
		// constraint.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIzvorFinVUOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public IzvorFinVUWrapper(RowWrapperExpandConstraint constraint) {
		this("izvorFinVU", null, null, null, constraint);
	}
}
