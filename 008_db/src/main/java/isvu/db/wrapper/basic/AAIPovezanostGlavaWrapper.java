/*
 * Builds the wrapper for an AAIPovezanostGlava row, optionally attaching orgJed and then
 * AAIVrstaPovezanost as parents over named foreign keys, before creating the QBEManager and
 * calling setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.AAIPovezanostGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table AAIPovezanostGlava. Its parents orgJed and AAIVrstaPovezanost are built
 * only where the expand constraint allows, so each may stay null.
 */
public class AAIPovezanostGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifVrPovezanost;

	public OrgJedWrapper orgJed;
	public AAIVrstaPovezanostWrapper AAIVrstaPovezanost;

	public AAIPovezanostGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AAIPovezanostGlavaTable());

		// Each check uses the same constraint, but one parent can be expanded while the other
		// stays null; for example, if continueExpand returns true only for "orgJed",
		// AAIVrstaPovezanost is left null.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkAAIPovezanostGlavaOrgJed");
		}
		if (continueExpand("AAIVrstaPovezanost", constraint)) {
			AAIVrstaPovezanost = new AAIVrstaPovezanostWrapper("AAIVrstaPovezanost", this, toolkit, connection, constraint);
			addParentWrapper(AAIVrstaPovezanost, "fkAAIPovezanostGlavaAAIVrstaPovezanost");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only shortcut constructor here, so callers must pass a constraint argument, and it may
	 * be null.
	 */
	public AAIPovezanostGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("AAIPovezanostGlava", null, null, null, constraint);
	}
}
