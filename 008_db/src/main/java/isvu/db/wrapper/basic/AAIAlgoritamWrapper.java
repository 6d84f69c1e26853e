/*
 * Builds the wrapper for one AAIAlgoritam row: the constructor binds toolkit, connection, child
 * link and table, may attach an AAIVrAlgoritam parent over its foreign key, and only then creates
 * the QBEManager and calls setReferences and setDefaultOrderBy.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.AAIAlgoritamTable;

import java.sql.Connection;

/**
 * Row wrapper for table AAIAlgoritam. Its parents AAIVrAlgoritam are built only where the expand
 * constraint allows, so each may stay null.
 */
public class AAIAlgoritamWrapper extends RowWrapper {

	public IntegerField sifAAIAlgoritam;
	public CharField opis;
	public CharField vrAlgoritam;
	public IntegerField sifVrAlgoritam;

	public AAIVrAlgoritamWrapper AAIVrAlgoritam;

	public AAIAlgoritamWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AAIAlgoritamTable());

		if (continueExpand("AAIVrAlgoritam", constraint)) {
			// The parent receives this wrapper as its child plus the same toolkit, connection and
			// constraint, so expansion is decided again one level up.
			AAIVrAlgoritam = new AAIVrAlgoritamWrapper("AAIVrAlgoritam", this, toolkit, connection, constraint);
			addParentWrapper(AAIVrAlgoritam, "fkAAIAlgoritamAAIVrAlgoritam");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AAIAlgoritamWrapper() {
		// Child, toolkit, connection and constraint are all null here.
		this("AAIAlgoritam", null, null, null, null);
	}
}
