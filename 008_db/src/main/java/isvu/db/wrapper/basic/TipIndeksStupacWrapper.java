/*
 * Holds one tipIndeksStupac row and, when the expand constraint allows, builds a TipIndeksWrapper
 * for its tipIndeks parent and links it through the key fkTipIndeksStupacTipIndeks. The parent
 * receives this wrapper as its child, along with the same toolkit, connection and constraint, and
 * it is attached before the QBEManager is created.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.TipIndeksStupacTable;

import java.sql.Connection;

/**
 * Row wrapper for table tipIndeksStupac. Its parents tipIndeks are built only where the expand
 * constraint allows, so each may stay null.
 */
public class TipIndeksStupacWrapper extends RowWrapper {

	public SmallintField rbrStupac;
	public DecimalField colWidth;
	/**
	 * TipIndeksWrapper also declares a field named oznTipIndeks.
	 */
	public CharField oznTipIndeks;

	public TipIndeksWrapper tipIndeks;

	public TipIndeksStupacWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TipIndeksStupacTable());

		// With the no-argument constructor the constraint is null, so continueExpand alone decides
		// whether tipIndeks is built; code that reads tipIndeks must allow for null.
		if (continueExpand("tipIndeks", constraint)) {
			tipIndeks = new TipIndeksWrapper("tipIndeks", this, toolkit, connection, constraint);
			addParentWrapper(tipIndeks, "fkTipIndeksStupacTipIndeks");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TipIndeksStupacWrapper() {
		this("tipIndeksStupac", null, null, null, null);
	}
}
