/*
 * Wraps a row of rokRazred, with three key fields and at most one parent, orgJed, reached through
 * fkRokRazredOrgJed. Setup runs in a fixed order: toolkit and connection, child link, table, the
 * optional parent, and then the QBE manager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RokRazredTable;

import java.sql.Connection;

/**
 * Row wrapper for table rokRazred. Its parent orgJed is built only where the expand constraint allows,
 * so it may stay null.
 */
public class RokRazredWrapper extends RowWrapper {

	/**
	 * These three fields are also the first, second and fourth key fields of
	 * RokRazredSmjerCentarVUWrapper, which attaches this class as its rokRazred parent.
	 */
	public IntegerField sifVU;
	public SmallintField akGodina;
	public SmallintField rbrRok;

	public OrgJedWrapper orgJed;

	public RokRazredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RokRazredTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkRokRazredOrgJed");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RokRazredWrapper() {
		this("rokRazred", null, null, null, null);
	}

	public RokRazredWrapper(RowWrapperExpandConstraint constraint) {
		this("rokRazred", null, null, null, constraint);
	}
}
