/*
 * Wraps a vrStudijPadezTemp row giving nazVrStudij for an oznPadez, oznVrStudij and oznJezik
 * combination. It attaches the padezJezik and vrStudij parents through their foreign keys where
 * the expand constraint allows. Besides the full constructor, only a constraint-taking shorthand
 * is offered, so every top-level instance states its constraint, even if that is null.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrStudijPadezTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrStudijPadezTemp. Its parents padezJezik and vrStudij are built only
 * where the expand constraint allows, so each may stay null.
 */
public class VrStudijPadezTempWrapper extends RowWrapper {

	public CharField oznPadez;
	public CharField oznVrStudij;
	public CharField oznJezik;
	public CharField nazVrStudij;

	public PadezJezikWrapper padezJezik;
	public VrStudijWrapper vrStudij;

	public VrStudijPadezTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrStudijPadezTempTable());

		// Each parent gets this wrapper as child and the same constraint; the two tests run
		// independently, so any combination of built parents can result.
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkVrStudijPadezTempPadezJezik");
		}
		if (continueExpand("vrStudij", constraint)) {
			vrStudij = new VrStudijWrapper("vrStudij", this, toolkit, connection, constraint);
			addParentWrapper(vrStudij, "fkVrStudijPadezTempVrStudij");
		}

		// Built only after both parent steps, whichever parents exist.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrStudijPadezTemp, with no child, toolkit or connection.
	 */
	public VrStudijPadezTempWrapper(RowWrapperExpandConstraint constraint) {
		this("vrStudijPadezTemp", null, null, null, constraint);
	}
}
