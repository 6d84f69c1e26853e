/*
 * Wraps rows of posStatAkGod and, where the constraint lets it, builds posStat as its single
 * parent. The usual order applies: name, toolkit and connection, child, table, parent, then the
 * QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PosStatAkGodTable;

import java.sql.Connection;

/**
 * Row wrapper for table posStatAkGod. Its parents posStat are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PosStatAkGodWrapper extends RowWrapper {

	public SmallintField sifPosStat;
	public SmallintField akGodina;
	public SmallintField akGodina2;

	public PosStatWrapper posStat;

	public PosStatAkGodWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PosStatAkGodTable());

		// posStat is the only parent, and PosStatWrapper builds none of its own, so a tree
		// starting here is at most two levels deep.
		if (continueExpand("posStat", constraint)) {
			posStat = new PosStatWrapper("posStat", this, toolkit, connection, constraint);
			addParentWrapper(posStat, "fkPosStatAkGodPosStat");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Starts a top-level wrapper under the table name with the given constraint.
	 */
	public PosStatAkGodWrapper(RowWrapperExpandConstraint constraint) {
		this("posStatAkGod", null, null, null, constraint);
	}

	public PosStatAkGodWrapper() {
		this("posStatAkGod", null, null, null, null);
	}
}
