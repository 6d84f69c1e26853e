/*
 * Wraps one row of the nazNacIzvStudij table, with one name per oznJezik and oznPadez pair. The
 * constructor binds toolkit, connection, child and table. It attaches the nacIzvStudij and
 * padezJezik parents the expand constraint allows, each registered under its foreign key name. It
 * sets the QBE manager, references and default order last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazNacIzvStudijTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazNacIzvStudij, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazNacIzvStudijWrapper extends RowWrapper {

	public CharField oznNacIzvStudij;
	public CharField oznJezik;
	public CharField oznPadez;
	public CharField nazNacIzvStudij;

	public NacIzvStudijWrapper nacIzvStudij;
	public PadezJezikWrapper padezJezik;

	public NazNacIzvStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazNacIzvStudijTable());

		// A parent is created only when continueExpand approves its name. Otherwise the field
		// stays null, so code reading nacIzvStudij or padezJezik must allow for null.
		if (continueExpand("nacIzvStudij", constraint)) {
			nacIzvStudij = new NacIzvStudijWrapper("nacIzvStudij", this, toolkit, connection, constraint);
			addParentWrapper(nacIzvStudij, "fkNazNacIzvStudijNacIzvStudij");
		}
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkNazNacIzvStudijPadezJezik");
		}

		// Called after both parent checks, so it runs with the parent wrappers, if any, already
		// attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazNacIzvStudijWrapper(RowWrapperExpandConstraint constraint) {
		this("nazNacIzvStudij", null, null, null, constraint);
	}

	/**
	 * Builds a wrapper named nazNacIzvStudij with null toolkit, connection, child and constraint.
	 */
	public NazNacIzvStudijWrapper() {
		this("nazNacIzvStudij", null, null, null, null);
	}
}
