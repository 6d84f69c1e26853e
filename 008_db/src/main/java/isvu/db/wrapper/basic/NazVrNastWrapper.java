/*
 * Maps one nazVrNast row and optionally attaches vrNast and jezik parent wrappers. Setup runs in
 * this order: database access and child link, table, the two expansion attempts, then the QBE
 * manager, references and default order, which therefore reflect only the parents that were
 * actually added.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazVrNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazVrNast, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazVrNastWrapper extends RowWrapper {

	public CharField oznVrNast;
	public CharField oznJezik;
	public CharField kratVrNast;
	public CharField nazVrNast;

	public VrNastWrapper vrNast;
	public JezikWrapper jezik;

	public NazVrNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazVrNastTable());

		// vrNast is tried before jezik. Each refused expansion leaves its field null, and callers
		// must check for that.
		if (continueExpand("vrNast", constraint)) {
			vrNast = new VrNastWrapper("vrNast", this, toolkit, connection, constraint);
			addParentWrapper(vrNast, "fkNazVrNastVrNast");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkNazVrNastJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Supplies the name nazVrNast with no child, toolkit or connection.
	 */
	public NazVrNastWrapper(RowWrapperExpandConstraint constraint) {
		this("nazVrNast", null, null, null, constraint);
	}

	/**
	 * Like the constructor above, but with a null constraint.
	 */
	public NazVrNastWrapper() {
		this("nazVrNast", null, null, null, null);
	}
}
