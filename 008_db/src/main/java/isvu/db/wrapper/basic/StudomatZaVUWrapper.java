/*
 * Wraps the studomatZaVU table in a row wrapper whose sifVU and IDstudomat fields sit beside two
 * optional parent wrappers, orgJed and studomat. The constructor attaches each allowed parent
 * under its foreign-key name. It passes itself as that parent's child and shares its toolkit,
 * connection and constraint. Only after the parents are attached does it build the QBEManager and
 * call setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StudomatZaVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table studomatZaVU. Its parents orgJed and studomat are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudomatZaVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField IDstudomat;

	public OrgJedWrapper orgJed;
	public StudomatWrapper studomat;

	public StudomatZaVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudomatZaVUTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudomatZaVUOrgJed");
		}
		if (continueExpand("studomat", constraint)) {
			// This StudomatWrapper receives the same constraint, but it builds no parents of its
			// own, so expansion along this branch ends here.
			studomat = new StudomatWrapper("studomat", this, toolkit, connection, constraint);
			addParentWrapper(studomat, "fkStudomatZaVUStudomat");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudomatZaVUWrapper() {
		this("studomatZaVU", null, null, null, null);
	}

	public StudomatZaVUWrapper(RowWrapperExpandConstraint constraint) {
		this("studomatZaVU", null, null, null, constraint);
	}
}
