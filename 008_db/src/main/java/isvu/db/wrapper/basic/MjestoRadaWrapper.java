/*
 * Maps a mjestoRada row with sifMjestoRada and the sifOrgJed column that links it to orgJed, and
 * can attach that orgJed row as a parent. The table is fixed in the constructor before the single
 * parent is added. Query-by-example, references and ordering are set up only after that.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.MjestoRadaTable;

import java.sql.Connection;

/**
 * Row wrapper for table mjestoRada. Its parents orgJed are built only where the expand constraint
 * allows, so each may stay null.
 */
public class MjestoRadaWrapper extends RowWrapper {

	public IntegerField sifMjestoRada;
	public IntegerField sifOrgJed;

	public OrgJedWrapper orgJed;

	public MjestoRadaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MjestoRadaTable());

		// orgJed is the only parent, so this single check decides whether any parent wrapper is
		// attached at all.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkMjestoRadaOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public MjestoRadaWrapper(RowWrapperExpandConstraint constraint) {
		this("mjestoRada", null, null, null, constraint);
	}
}
