/*
 * Maps a row of progIzobrazbe: its code, description, duration and a struka code. The constructor
 * sets toolkit, connection, child and table, then adds a struka parent under fkProgIzobrazbeStruka
 * if the constraint allows it. Query-by-example, references and default ordering come last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ProgIzobrazbeTable;

import java.sql.Connection;

/**
 * Row wrapper for table progIzobrazbe. Its parents struka are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ProgIzobrazbeWrapper extends RowWrapper {

	public SmallintField sifProgIzobrazbe;
	public CharField opisProgIzobrazbe;
	public SmallintField trajanjeIzobrazbe;
	public SmallintField sifStruka;

	public StrukaWrapper struka;

	public ProgIzobrazbeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ProgIzobrazbeTable());

		if (continueExpand("struka", constraint)) {
			struka = new StrukaWrapper("struka", this, toolkit, connection, constraint);
			addParentWrapper(struka, "fkProgIzobrazbeStruka");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Uses the table name as the wrapper name and null for everything else; this class has no
	 * constructor that takes only a constraint.
	 */
	public ProgIzobrazbeWrapper() {
		this("progIzobrazbe", null, null, null, null);
	}
}
