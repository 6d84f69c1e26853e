/*
 * Maps a row of razStudijPadezTemp: case, razStudij code, language and name. The constructor sets
 * toolkit, connection, child and table, then adds padezJezik as a parent under
 * fkRazStudijPadezTempPadezJezik if the constraint admits it. Query-by-example, references and
 * default ordering come last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RazStudijPadezTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table razStudijPadezTemp. Its parents padezJezik are built only where the expand
 * constraint allows, so each may stay null.
 */
public class RazStudijPadezTempWrapper extends RowWrapper {

	public CharField oznPadez;
	public SmallintField sifRazStudij;
	public CharField oznJezik;
	public CharField nazRazStudij;

	public PadezJezikWrapper padezJezik;

	public RazStudijPadezTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RazStudijPadezTempTable());

		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkRazStudijPadezTempPadezJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only short constructor; it passes the constraint through and null for toolkit,
	 * connection and child.
	 */
	public RazStudijPadezTempWrapper(RowWrapperExpandConstraint constraint) {
		this("razStudijPadezTemp", null, null, null, constraint);
	}
}
