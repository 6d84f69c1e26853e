/*
 * Wraps an orgJedAAIImenikVrPovezanost row (sifOrgJed, sifVrPovezanost, sifAAIImenik,
 * odrzavanjeKrozISVU) and can link it to an AAIVrstaPovezanostWrapper and an
 * OrgJedSeSpajaNaAAIImenikWrapper. The second parent builds parents of its own, so the constraint
 * decides how far this chain reaches. Both parents receive this wrapper as their child, and each
 * is registered under its own foreign key name before the QBE manager is created.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.OrgJedAAIImenikVrPovezanostTable;
import isvu.db.wrapper.basic.AAIVrstaPovezanostWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table orgJedAAIImenikVrPovezanost. Its parents AAIVrstaPovezanost and
 * orgJedSeSpajaNaAAIImenik are built only where the expand constraint allows, so each may stay
 * null.
 */
public class OrgJedAAIImenikVrPovezanostWrapper extends RowWrapper {

	public IntegerField sifOrgJed;
	public IntegerField sifVrPovezanost;
	public CharField odrzavanjeKrozISVU;
	public IntegerField sifAAIImenik;

	public AAIVrstaPovezanostWrapper AAIVrstaPovezanost;
	public OrgJedSeSpajaNaAAIImenikWrapper orgJedSeSpajaNaAAIImenik;

	public OrgJedAAIImenikVrPovezanostWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OrgJedAAIImenikVrPovezanostTable());

		// The key and the wrapper name start with capital letters, matching the field name
		// AAIVrstaPovezanost.
		if (continueExpand("AAIVrstaPovezanost", constraint)) {
			AAIVrstaPovezanost = new AAIVrstaPovezanostWrapper("AAIVrstaPovezanost", this, toolkit, connection, constraint);
			addParentWrapper(AAIVrstaPovezanost, "fkOrgJedAAIImenikVrPovezanostAAIVrstaPovezanost");
		}
		// With a constraint that allows every key, this builds an OrgJedSeSpajaNaAAIImenikWrapper
		// with its orgJed and AAIImenik parents, and that AAIImenikWrapper adds one more orgJed,
		// for three levels above this row.
		if (continueExpand("orgJedSeSpajaNaAAIImenik", constraint)) {
			orgJedSeSpajaNaAAIImenik = new OrgJedSeSpajaNaAAIImenikWrapper("orgJedSeSpajaNaAAIImenik", this, toolkit, connection, constraint);
			addParentWrapper(orgJedSeSpajaNaAAIImenik, "fkOrgJedAAIImenikVrPovezanostOrgJedSeSpajaNaAAIImenik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OrgJedAAIImenikVrPovezanostWrapper(RowWrapperExpandConstraint constraint) {
		// Root form; child, toolkit and connection stay null.
		this("orgJedAAIImenikVrPovezanost", null, null, null, constraint);
	}
}
