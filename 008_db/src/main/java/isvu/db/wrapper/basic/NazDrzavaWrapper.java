/*
 * Wraps one row of the nazDrzava table for the RowWrapper framework. The constructor binds
 * toolkit, connection, child and table, then attaches the drzava and jezik parents the expand
 * constraint allows, each under its foreign key name. It sets the QBE manager, references and
 * default order last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazDrzavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazDrzava, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazDrzavaWrapper extends RowWrapper {

	public CharField oznDrzava;
	public CharField oznJezik;
	public CharField nazDrzava;

	public DrzavaWrapper drzava;
	public JezikWrapper jezik;

	public NazDrzavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazDrzavaTable());

		// Each parent receives this wrapper as its child and the same constraint, so one
		// constraint decides how far the whole chain of parents expands.
		if (continueExpand("drzava", constraint)) {
			drzava = new DrzavaWrapper("drzava", this, toolkit, connection, constraint);
			addParentWrapper(drzava, "fkNazDrzavaDrzava");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkNazDrzavaJezik");
		}

		// These three calls come after both parent checks, so they run only once the parent list
		// is final.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazDrzavaWrapper(RowWrapperExpandConstraint constraint) {
		this("nazDrzava", null, null, null, constraint);
	}

	/**
	 * Same as the constraint form, but with a null constraint, which both continueExpand checks
	 * then receive.
	 */
	public NazDrzavaWrapper() {
		this("nazDrzava", null, null, null, null);
	}
}
