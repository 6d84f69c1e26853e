/*
 * Wraps a mjestoNedomicGlava row and can link the zupanija row it refers to through the foreign
 * key fkMjestoNedomicGlavaZupanija. The constructor registers toolkit, connection, child and table
 * first. It adds the parent only when continueExpand allows it, and only after that creates the
 * QBE manager, sets references and sets the default order.
 */
package isvu.db.wrapper.katalog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.katalog.MjestoNedomicGlavaTable;
import isvu.db.wrapper.basic.ZupanijaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table mjestoNedomicGlava. Its parents zupanija are built only where the expand
 * constraint allows, so each may stay null.
 */
public class MjestoNedomicGlavaWrapper extends RowWrapper {

	public SmallintField sifZupanija;

	public ZupanijaWrapper zupanija;

	public MjestoNedomicGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MjestoNedomicGlavaTable());

		if (continueExpand("zupanija", constraint)) {
			// The parent receives this wrapper as its child along with the same constraint,
			// toolkit and connection, so expansion continues from there under one constraint.
			zupanija = new ZupanijaWrapper("zupanija", this, toolkit, connection, constraint);
			addParentWrapper(zupanija, "fkMjestoNedomicGlavaZupanija");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public MjestoNedomicGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("mjestoNedomicGlava", null, null, null, constraint);
	}

	public MjestoNedomicGlavaWrapper() {
		this("mjestoNedomicGlava", null, null, null, null);
	}
}
