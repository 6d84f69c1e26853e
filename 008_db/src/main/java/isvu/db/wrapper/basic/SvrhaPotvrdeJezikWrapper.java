/*
 * Binds the svrhaPotvrdeJezik table to a row wrapper with oznJezik, sifSvrhaPotvrde and tekst
 * fields and two optional parents, svrhaPotvrde and jezik. The constructor attaches each parent
 * the constraint allows under its foreign-key name. Each parent gets this wrapper as its child and
 * the shared toolkit, connection and constraint. The constructor then builds the QBEManager and
 * calls setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.SvrhaPotvrdeJezikTable;

import java.sql.Connection;

/**
 * Row wrapper for table svrhaPotvrdeJezik. Its parents svrhaPotvrde and jezik are built only where
 * the expand constraint allows, so each may stay null.
 */
public class SvrhaPotvrdeJezikWrapper extends RowWrapper {

	public CharField oznJezik;
	public IntegerField sifSvrhaPotvrde;
	public CharField tekst;

	public SvrhaPotvrdeWrapper svrhaPotvrde;
	public JezikWrapper jezik;

	public SvrhaPotvrdeJezikWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SvrhaPotvrdeJezikTable());

		if (continueExpand("svrhaPotvrde", constraint)) {
			// The SvrhaPotvrdeWrapper built here has no parents of its own, so expansion along
			// this branch ends one level up.
			svrhaPotvrde = new SvrhaPotvrdeWrapper("svrhaPotvrde", this, toolkit, connection, constraint);
			addParentWrapper(svrhaPotvrde, "fkSvrhaPotvrdeJezikSvrhaPotvrde");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkSvrhaPotvrdeJezikJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public SvrhaPotvrdeJezikWrapper() {
		this("svrhaPotvrdeJezik", null, null, null, null);
	}
}
