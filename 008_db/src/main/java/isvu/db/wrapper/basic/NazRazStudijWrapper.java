/*
 * Maps one nazRazStudij row and, where the constraint allows, attaches padezJezik and razStudij
 * parents. The main constructor fixes the order: database access and child link, table, then each
 * optional parent, and finally the QBE manager, references and default order. Those last three
 * calls therefore see only the parents that were actually added.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazRazStudijTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazRazStudij. Its parents padezJezik, razStudij are built only where the expand
 * constraint allows, so each may stay null.
 */
public class NazRazStudijWrapper extends RowWrapper {

	public SmallintField sifRazStudij;
	public CharField oznJezik;
	public CharField oznPadez;
	public CharField nazRazStudij;

	public PadezJezikWrapper padezJezik;
	public RazStudijWrapper razStudij;

	public NazRazStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazRazStudijTable());

		// Each expansion is decided separately, so any mix of the two parents may be present.
		// Missing ones stay null and their foreign-key link is never registered.
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkNazRazStudijPadezJezik");
		}
		if (continueExpand("razStudij", constraint)) {
			// The parent receives this wrapper as its child, so the link can be followed from
			// either end of the relation.
			razStudij = new RazStudijWrapper("razStudij", this, toolkit, connection, constraint);
			addParentWrapper(razStudij, "fkNazRazStudijRazStudij");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazRazStudijWrapper(RowWrapperExpandConstraint constraint) {
		this("nazRazStudij", null, null, null, constraint);
	}

	/**
	 * Passes null for the constraint, child, toolkit and connection alike.
	 */
	public NazRazStudijWrapper() {
		this("nazRazStudij", null, null, null, null);
	}
}
