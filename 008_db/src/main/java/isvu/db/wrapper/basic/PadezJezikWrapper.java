/*
 * Wraps one padezJezik row and, optionally, its two parents, joined through fkPadezJezikJezik and
 * fkPadezJezikPadez. The constructor first wires the toolkit, connection, child and table, then
 * the parents. Only then does it set the QBE manager, references and default ordering, so those
 * last steps run with the parents already attached.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.PadezJezikTable;

import java.sql.Connection;

/**
 * Row wrapper for table padezJezik. Its parents jezik and padez are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PadezJezikWrapper extends RowWrapper {

	public CharField oznJezik;
	public CharField oznPadez;

	public JezikWrapper jezik;
	public PadezWrapper padez;

	public PadezJezikWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PadezJezikTable());

		// Each parent is checked on its own, so jezik can be built while padez stays null, or the
		// reverse.
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkPadezJezikJezik");
		}
		if (continueExpand("padez", constraint)) {
			padez = new PadezWrapper("padez", this, toolkit, connection, constraint);
			addParentWrapper(padez, "fkPadezJezikPadez");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes null for child, toolkit, connection and constraint. Whether the parents get built
	 * then rests on how continueExpand treats a null constraint. This class has no constructor
	 * that takes only a constraint.
	 */
	public PadezJezikWrapper() {
		this("padezJezik", null, null, null, null);
	}
}
