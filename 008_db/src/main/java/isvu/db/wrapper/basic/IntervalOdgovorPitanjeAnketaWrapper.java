/*
 * Maps rows of intervalOdgovorPitanjeAnketa, holding a minimum, a maximum and a decimal count per
 * sifPitanje, and can join the question element wrapper taken from the anketa package. The full
 * constructor binds the table, adds that parent when allowed, then sets up query-by-example,
 * references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.IntervalOdgovorPitanjeAnketaTable;
import isvu.db.wrapper.anketa.ElementPitanjeWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table intervalOdgovorPitanjeAnketa, joined to its question element (elementPitanje).
 */
public class IntervalOdgovorPitanjeAnketaWrapper extends RowWrapper {

	public IntegerField sifPitanje;
	public CharField minVrijednost;
	public CharField maksVrijednost;
	public CharField brojDecimala;

	public ElementPitanjeWrapper elementPitanje;

	public IntervalOdgovorPitanjeAnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IntervalOdgovorPitanjeAnketaTable());

		// The field and the name checked here are both elementPitanje, while the wrapper class
		// comes from another package; its own expansion follows the same constraint.
		if (continueExpand("elementPitanje", constraint)) {
			elementPitanje = new ElementPitanjeWrapper("elementPitanje", this, toolkit, connection, constraint);
			addParentWrapper(elementPitanje, "fkIntervalOdgovorPitanjeAnketaElementPitanje");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Roots a tree at this table while letting the caller limit parent expansion.
	 */
	public IntervalOdgovorPitanjeAnketaWrapper(RowWrapperExpandConstraint constraint) {
		this("intervalOdgovorPitanjeAnketa", null, null, null, constraint);
	}

	/**
	 * Bare root with no constraint, toolkit or connection.
	 */
	public IntervalOdgovorPitanjeAnketaWrapper() {
		this("intervalOdgovorPitanjeAnketa", null, null, null, null);
	}
}
