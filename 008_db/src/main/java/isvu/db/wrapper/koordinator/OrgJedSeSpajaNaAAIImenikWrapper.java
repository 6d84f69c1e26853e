/*
 * Wraps an orgJedSeSpajaNaAAIImenik row linking sifOrgJed and sifAAIImenik, with a
 * vrijednostZaAAIAtributOu text. It can attach an OrgJedWrapper and an AAIImenikWrapper as
 * parents, each under its own foreign key. It is also built as a parent by
 * OrgJedAAIImenikVrPovezanostWrapper, which is why it may receive a child wrapper and a shared
 * constraint.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.OrgJedSeSpajaNaAAIImenikTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table orgJedSeSpajaNaAAIImenik. Its parents orgJed and AAIImenik are built only
 * where the expand constraint allows, so each may stay null.
 */
public class OrgJedSeSpajaNaAAIImenikWrapper extends RowWrapper {

	public IntegerField sifAAIImenik;
	public IntegerField sifOrgJed;
	public CharField vrijednostZaAAIAtributOu;

	public OrgJedWrapper orgJed;
	public AAIImenikWrapper AAIImenik;

	public OrgJedSeSpajaNaAAIImenikWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OrgJedSeSpajaNaAAIImenikTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkOrgJedSeSpajaNaAAIImenikOrgJed");
		}
		// The AAIImenik parent runs its own "orgJed" check against the same constraint, so a
		// second OrgJedWrapper can appear one level higher, separate from the one built just
		// above.
		if (continueExpand("AAIImenik", constraint)) {
			AAIImenik = new AAIImenikWrapper("AAIImenik", this, toolkit, connection, constraint);
			addParentWrapper(AAIImenik, "fkOrgJedSeSpajaNaAAIImenikAAIImenik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OrgJedSeSpajaNaAAIImenikWrapper(RowWrapperExpandConstraint constraint) {
		// Root form that keeps the caller's constraint but sets no child, toolkit or connection.
		this("orgJedSeSpajaNaAAIImenik", null, null, null, constraint);
	}
}
