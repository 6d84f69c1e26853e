/*
 * Ties the svrhaPotvrdeVU table to a row wrapper with sifPotvrda, sifSvrhaPotvrde, sifVU and
 * dozvBroj fields and two optional parents, potvrdaVU and svrhaPotvrde. The constructor attaches
 * each parent the constraint allows under its own foreign-key name. It passes itself as the
 * parent's child, with the shared toolkit, connection and constraint. It then builds the
 * QBEManager and calls setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.SvrhaPotvrdeVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table svrhaPotvrdeVU. Its parents potvrdaVU and svrhaPotvrde are built only
 * where the expand constraint allows, so each may stay null.
 */
public class SvrhaPotvrdeVUWrapper extends RowWrapper {

	public IntegerField sifPotvrda;
	public IntegerField sifSvrhaPotvrde;
	public IntegerField sifVU;
	public CharField dozvBroj;

	public PotvrdaVUWrapper potvrdaVU;
	public SvrhaPotvrdeWrapper svrhaPotvrde;

	public SvrhaPotvrdeVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SvrhaPotvrdeVUTable());

		if (continueExpand("potvrdaVU", constraint)) {
			potvrdaVU = new PotvrdaVUWrapper("potvrdaVU", this, toolkit, connection, constraint);
			addParentWrapper(potvrdaVU, "fkSvrhaPotvrdeVUPotvrdaVU");
		}
		if (continueExpand("svrhaPotvrde", constraint)) {
			svrhaPotvrde = new SvrhaPotvrdeWrapper("svrhaPotvrde", this, toolkit, connection, constraint);
			// The svrhaPotvrde parent builds no parents of its own, so this branch ends one level
			// up whatever the constraint allows.
			addParentWrapper(svrhaPotvrde, "fkSvrhaPotvrdeVUSvrhaPotvrde");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public SvrhaPotvrdeVUWrapper(RowWrapperExpandConstraint constraint) {
		this("svrhaPotvrdeVU", null, null, null, constraint);
	}

	public SvrhaPotvrdeVUWrapper() {
		this("svrhaPotvrdeVU", null, null, null, null);
	}
}
