package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.katalog.MjestoMLTable;
import isvu.db.wrapper.basic.DrzavaWrapper;
import isvu.db.wrapper.basic.NaseljeDGUWrapper;
import isvu.db.wrapper.basic.ZupanijaWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table mjestoML. Its parents drzava, naseljeDGU and zupanija are built only where
 * the expand constraint allows, so each may stay null.
 */
public class MjestoMLWrapper extends RowWrapperML {

	public SmallintField sifZupanija;
	public CharField oznDrzava;
	public CharField postOzn;
	public CharField jedIdNaselje;
	public IntegerField sifNaseljeDGU;

	public DrzavaWrapper drzava;
	public NaseljeDGUWrapper naseljeDGU;
	public ZupanijaWrapper zupanija;

	public MjestoMLWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MjestoMLTable());

		if (continueExpand("drzava", constraint)) {
			drzava = new DrzavaWrapper("drzava", this, toolkit, connection, constraint);
			addParentWrapper(drzava, "fkMjestoMLDrzava");
		}
		if (continueExpand("naseljeDGU", constraint)) {
			naseljeDGU = new NaseljeDGUWrapper("naseljeDGU", this, toolkit, connection, constraint);
			addParentWrapper(naseljeDGU, "fkMjestoMLNaseljeDGU");
		}
		if (continueExpand("zupanija", constraint)) {
			zupanija = new ZupanijaWrapper("zupanija", this, toolkit, connection, constraint);
			addParentWrapper(zupanija, "fkMjestoMLZupanija");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public MjestoMLWrapper() {
		this("mjestoML", null, null, null, null);
	}
}
