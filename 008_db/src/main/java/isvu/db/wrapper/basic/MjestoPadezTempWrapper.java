/*
 * Maps a mjestoPadezTemp row holding oznPadez, oznJezik, the place columns oznDrzava and postOzn,
 * and nazMjesto. Parent wrappers for padezJezik and mjesto are attached behind expand checks, each
 * tied to its foreign key name. After that the constructor sets up query-by-example, references
 * and the default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.MjestoPadezTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table mjestoPadezTemp. Its parents padezJezik and mjesto are built only where
 * the expand constraint allows, so each may stay null.
 */
public class MjestoPadezTempWrapper extends RowWrapper {

	public CharField oznPadez;
	public CharField oznJezik;
	public CharField oznDrzava;
	public CharField postOzn;
	public CharField nazMjesto;

	public PadezJezikWrapper padezJezik;
	public MjestoWrapper mjesto;

	public MjestoPadezTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MjestoPadezTempTable());

		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkMjestoPadezTempPadezJezik");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkMjestoPadezTempMjesto");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only this constructor and the full one exist, so callers must pass a constraint, which may
	 * be null. The name is fixed to mjestoPadezTemp.
	 */
	public MjestoPadezTempWrapper(RowWrapperExpandConstraint constraint) {
		this("mjestoPadezTemp", null, null, null, constraint);
	}
}
