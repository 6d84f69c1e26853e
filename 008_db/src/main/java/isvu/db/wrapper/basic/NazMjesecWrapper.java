/*
 * Wraps one row of the nazMjesec table, keyed by rbrMjesec, oznJezik and oznPadez. The constructor
 * binds toolkit, connection, child and table. It then attaches the mjesec and padezJezik parents
 * the expand constraint allows, each under its own foreign key name. It sets the QBE manager,
 * references and default order last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazMjesecTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazMjesec, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazMjesecWrapper extends RowWrapper {

	/**
	 * rbrMjesec is a SmallintField; the other three are CharFields. The constructor assigns none
	 * of them.
	 */
	public SmallintField rbrMjesec;
	public CharField oznJezik;
	public CharField oznPadez;
	public CharField nazMjesec;

	public MjesecWrapper mjesec;
	public PadezJezikWrapper padezJezik;

	public NazMjesecWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazMjesecTable());

		if (continueExpand("mjesec", constraint)) {
			mjesec = new MjesecWrapper("mjesec", this, toolkit, connection, constraint);
			addParentWrapper(mjesec, "fkNazMjesecMjesec");
		}
		// The second parent is a padezJezik wrapper, not a plain jezik one. It is registered under
		// fkNazMjesecPadezJezik and receives this wrapper as child along with the same constraint.
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkNazMjesecPadezJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazMjesecWrapper(RowWrapperExpandConstraint constraint) {
		this("nazMjesec", null, null, null, constraint);
	}

	/**
	 * Delegates with a null constraint as well as a null toolkit, connection and child.
	 */
	public NazMjesecWrapper() {
		this("nazMjesec", null, null, null, null);
	}
}
