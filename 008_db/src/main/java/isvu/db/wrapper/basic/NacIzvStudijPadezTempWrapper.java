/*
 * Maps a nacIzvStudijPadezTemp row holding oznNacIzvStudij, oznPadez, oznJezik and
 * nazNacIzvStudij, and can attach padezJezik and nacIzvStudij as parents. The nacIzvStudij parent
 * is a RowWrapperML, so expanding it brings that kind of wrapper into the tree. Each parent is
 * linked under the foreign key name given beside it.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NacIzvStudijPadezTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table nacIzvStudijPadezTemp. Its parents padezJezik and nacIzvStudij are built
 * only where the expand constraint allows, so each may stay null.
 */
public class NacIzvStudijPadezTempWrapper extends RowWrapper {

	public CharField oznNacIzvStudij;
	public CharField oznPadez;
	public CharField oznJezik;
	public CharField nazNacIzvStudij;

	public PadezJezikWrapper padezJezik;
	public NacIzvStudijWrapper nacIzvStudij;

	public NacIzvStudijPadezTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NacIzvStudijPadezTempTable());

		// Each parent gets this wrapper as its childWrapper argument, the same slot the
		// constructor itself fills through setChildWrapper. The constraint passes down unchanged.
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkNacIzvStudijPadezTempPadezJezik");
		}
		if (continueExpand("nacIzvStudij", constraint)) {
			nacIzvStudij = new NacIzvStudijWrapper("nacIzvStudij", this, toolkit, connection, constraint);
			addParentWrapper(nacIzvStudij, "fkNacIzvStudijPadezTempNacIzvStudij");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Takes the constraint alone and passes null for the child, toolkit and connection.
	 */
	public NacIzvStudijPadezTempWrapper(RowWrapperExpandConstraint constraint) {
		this("nacIzvStudijPadezTemp", null, null, null, constraint);
	}
}
