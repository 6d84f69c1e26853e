/*
 * Wraps a modulEPotvrda row (sifVU, an IDmodulEPotvrda, an IPmodulEPotvrda and email and test
 * settings) with an optional ClientVUWrapper parent taken from the admin package. Two short
 * constructors exist: one passes the caller's constraint and one passes null. Whether clientVU is
 * built depends on what continueExpand returns for that argument.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.ModulEPotvrdaTable;
import isvu.db.wrapper.admin.ClientVUWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table modulEPotvrda. Its parents clientVU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ModulEPotvrdaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField IDmodulEPotvrda;
	public CharField IPmodulEPotvrda;
	public CharField emailAdmin;
	public CharField emailTest;
	public CharField saljiNaTest;

	public ClientVUWrapper clientVU;

	public ModulEPotvrdaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ModulEPotvrdaTable());

		// The parent is linked through fkModulEPotvrdaClientVU and receives this wrapper as its
		// child.
		if (continueExpand("clientVU", constraint)) {
			clientVU = new ClientVUWrapper("clientVU", this, toolkit, connection, constraint);
			addParentWrapper(clientVU, "fkModulEPotvrdaClientVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ModulEPotvrdaWrapper(RowWrapperExpandConstraint constraint) {
		this("modulEPotvrda", null, null, null, constraint);
	}

	/**
	 * Differs from the one-argument form only by passing null as the constraint.
	 */
	public ModulEPotvrdaWrapper() {
		this("modulEPotvrda", null, null, null, null);
	}
}
