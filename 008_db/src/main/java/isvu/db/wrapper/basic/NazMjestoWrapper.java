/*
 * Wraps one row of the nazMjesto table, which holds postOzn, oznDrzava, oznJezik, oznPadez and the
 * name. The constructor binds toolkit, connection, child and table, then attaches the mjesto and
 * padezJezik parents the constraint allows, under their foreign key names. It sets the QBE
 * manager, references and default order last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazMjestoTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazMjesto, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazMjestoWrapper extends RowWrapper {

	public CharField postOzn;
	public CharField oznDrzava;
	public CharField oznJezik;
	public CharField oznPadez;
	public CharField nazMjesto;

	public MjestoWrapper mjesto;
	public PadezJezikWrapper padezJezik;

	public NazMjestoWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazMjestoTable());

		// Each parent is built with this wrapper as its child and the same constraint, so the
		// constraint also limits expansion beyond mjesto and padezJezik.
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkNazMjestoMjesto");
		}
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkNazMjestoPadezJezik");
		}

		// Comes after the parent checks, so these steps run with the parent list final.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazMjestoWrapper(RowWrapperExpandConstraint constraint) {
		this("nazMjesto", null, null, null, constraint);
	}

	/**
	 * Delegates with name nazMjesto and null for all other arguments.
	 */
	public NazMjestoWrapper() {
		this("nazMjesto", null, null, null, null);
	}
}
