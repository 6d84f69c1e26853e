/*
 * Wraps one row of the nazJezikKat table. The constructor binds toolkit, connection, child and
 * table, then adds the jezikKat and jezik parents under their foreign key names. Finally it
 * creates the QBE manager and sets references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazJezikKatTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazJezikKat, the name of a catalogue language in each language. Its parents
 * jezikKat and jezik are built only where the expand constraint allows, so each may stay null.
 */
public class NazJezikKatWrapper extends RowWrapper {

	public CharField oznJezikKat;
	public CharField oznJezik;
	public CharField nazJezikKat;

	public JezikKatWrapper jezikKat;
	public JezikWrapper jezik;

	public NazJezikKatWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazJezikKatTable());

		// Each parent gets this wrapper as its child and the same constraint, so nested parents of
		// jezikKat and jezik are filtered by that one constraint too.
		if (continueExpand("jezikKat", constraint)) {
			jezikKat = new JezikKatWrapper("jezikKat", this, toolkit, connection, constraint);
			addParentWrapper(jezikKat, "fkNazJezikKatJezikKat");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkNazJezikKatJezik");
		}

		// Runs only after the parent checks, so the parent list is already settled.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a wrapper named nazJezikKat that has no toolkit, connection or child, with the given
	 * constraint.
	 */
	public NazJezikKatWrapper(RowWrapperExpandConstraint constraint) {
		this("nazJezikKat", null, null, null, constraint);
	}
}
