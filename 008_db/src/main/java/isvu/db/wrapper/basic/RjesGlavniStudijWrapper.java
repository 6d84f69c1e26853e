/*
 * Wraps one row of table rjesGlavniStudij as typed column fields on a RowWrapper, with an optional
 * StudVUWrapper parent. The constructor sets toolkit, connection, child and table first, then any
 * allowed parent, and only then the QBEManager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.RjesGlavniStudijTable;

import java.sql.Connection;

/**
 * Row wrapper for table rjesGlavniStudij. Its parent studVU is built only where the expand constraint
 * allows, so it may stay null.
 */
public class RjesGlavniStudijWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField brojRjesenje;
	public DateField datumRjesenje;
	public IntegerField genBrojRjesenje;
	public CharField opisRazlogPromjene;
	public CharField paralelniStudij;
	public CharField paralelniStudijStari;
	public CharField razlogPromjene;

	public StudVUWrapper studVU;

	public RjesGlavniStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesGlavniStudijTable());

		// The parent receives this wrapper as its child and the same constraint, so continueExpand
		// is asked again at each level up.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkRjesGlavniStudijStudVU");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Delegates with the table name and all nulls. This class has no constructor that takes only a
	 * constraint.
	 */
	public RjesGlavniStudijWrapper() {
		this("rjesGlavniStudij", null, null, null, null);
	}
}
