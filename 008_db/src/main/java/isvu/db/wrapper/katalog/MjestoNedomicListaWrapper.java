/*
 * Wraps a mjestoNedomicLista row and can link two parent rows: a place through
 * fkMjestoNedomicListaMjesto and a list head through fkMjestoNedomicListaMjestoNedomicGlava. The
 * constructor sets toolkit, connection, child and table, then checks each parent by name with
 * continueExpand. Only after the parents are registered does it create the QBE manager, set
 * references and set the default order.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.katalog.MjestoNedomicListaTable;
import isvu.db.wrapper.basic.MjestoWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table mjestoNedomicLista. Its parents mjesto and mjestoNedomicGlava are built
 * only where the expand constraint allows, so each may stay null.
 */
public class MjestoNedomicListaWrapper extends RowWrapper {

	public SmallintField sifZupanija;
	public CharField oznDrzava;
	public CharField postOzn;

	public MjestoWrapper mjesto;
	public MjestoNedomicGlavaWrapper mjestoNedomicGlava;

	public MjestoNedomicListaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MjestoNedomicListaTable());

		if (continueExpand("mjesto", constraint)) {
			// Each parent is given this wrapper as its child and the same constraint, so one
			// constraint decides how deep the whole tree expands.
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkMjestoNedomicListaMjesto");
		}
		if (continueExpand("mjestoNedomicGlava", constraint)) {
			// Because the list head is built with the same constraint, its own zupanija parent is
			// also expanded or skipped by that constraint.
			mjestoNedomicGlava = new MjestoNedomicGlavaWrapper("mjestoNedomicGlava", this, toolkit, connection, constraint);
			addParentWrapper(mjestoNedomicGlava, "fkMjestoNedomicListaMjestoNedomicGlava");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public MjestoNedomicListaWrapper(RowWrapperExpandConstraint constraint) {
		this("mjestoNedomicLista", null, null, null, constraint);
	}
}
