/*
 * Maps a mjesto row with oznDrzava, postOzn, nazMjesto, sifZupanija and jedIdNaselje, and can
 * attach drzava, naseljeDGU and zupanija as parents. It extends RowWrapperML instead of
 * RowWrapper, as nacIzvStudij and narod do. The constructor keeps the same order as the others:
 * table, then parents behind expand checks, then query-by-example, references and ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.MjestoTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table mjesto. Its parents drzava, naseljeDGU and zupanija are built only where
 * the expand constraint allows, so each may stay null.
 */
public class MjestoWrapper extends RowWrapperML {

	public CharField oznDrzava;
	public CharField postOzn;
	public CharField nazMjesto;
	public SmallintField sifZupanija;
	public CharField jedIdNaselje;

	public DrzavaWrapper drzava;
	public NaseljeDGUWrapper naseljeDGU;
	public ZupanijaWrapper zupanija;

	public MjestoWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MjestoTable());

		// Several wrappers here build MjestoWrapper as their own parent and pass their constraint
		// on. These three checks therefore decide how far a chain such as mjestoNedomic to mjesto
		// to drzava goes.
		if (continueExpand("drzava", constraint)) {
			drzava = new DrzavaWrapper("drzava", this, toolkit, connection, constraint);
			addParentWrapper(drzava, "fkMjestoDrzava");
		}
		if (continueExpand("naseljeDGU", constraint)) {
			naseljeDGU = new NaseljeDGUWrapper("naseljeDGU", this, toolkit, connection, constraint);
			addParentWrapper(naseljeDGU, "fkMjestoNaseljeDGU");
		}
		if (continueExpand("zupanija", constraint)) {
			zupanija = new ZupanijaWrapper("zupanija", this, toolkit, connection, constraint);
			addParentWrapper(zupanija, "fkMjestoZupanija");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only short constructor, and it takes no constraint. It passes null for the
	 * constraint as well as for the child, toolkit and connection.
	 */
	public MjestoWrapper() {
		this("mjesto", null, null, null, null);
	}
}
