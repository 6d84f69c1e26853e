/*
 * Wraps rows of potvrdaVU and, where the constraint lets it, builds orgJed and potvrda as parents,
 * each given this wrapper as its child and the same toolkit, connection and constraint. The
 * constructor keeps the usual order: name, toolkit and connection, child, table, parents, then the
 * QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.PotvrdaVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table potvrdaVU. Its parents orgJed and potvrda are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PotvrdaVUWrapper extends RowWrapper {

	public IntegerField sifPotvrda;
	public IntegerField sifVU;
	public CharField aktivnaNaVU;
	public CharField koristiSvrhu;

	public OrgJedWrapper orgJed;
	public PotvrdaWrapper potvrda;

	public PotvrdaVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PotvrdaVUTable());

		// orgJed is checked before potvrda. Other wrappers here also build OrgJedWrapper and
		// PotvrdaWrapper, each as a separate instance of its own.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkPotvrdaVUOrgJed");
		}
		if (continueExpand("potvrda", constraint)) {
			potvrda = new PotvrdaWrapper("potvrda", this, toolkit, connection, constraint);
			addParentWrapper(potvrda, "fkPotvrdaVUPotvrda");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Starts a top-level wrapper named potvrdaVU with null child, toolkit and connection.
	 */
	public PotvrdaVUWrapper(RowWrapperExpandConstraint constraint) {
		this("potvrdaVU", null, null, null, constraint);
	}

	public PotvrdaVUWrapper() {
		this("potvrdaVU", null, null, null, null);
	}
}
