/*
 * Wraps one row of StudZaZalbuTable as four column fields, two of them dates, with an optional
 * IspitWrapper parent linked through fkStudZaZalbuIspit. The parent is attached before the QBE
 * manager, references and default order.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.ispit.StudZaZalbuTable;

import java.sql.Connection;

/**
 * Row wrapper for table studZaZalbu. Its parents ispit are built only where the expand constraint
 * allows, so each may stay null.
 */
public class StudZaZalbuWrapper extends RowWrapper {

	public CharField JMBAG;
	/**
	 * datumZalba is found only in this StudZa wrapper, while datumRok is shared by all of them.
	 */
	public DateField datumZalba;
	public IntegerField sifPred;
	public DateField datumRok;

	public IspitWrapper ispit;

	/**
	 * The same toolkit, connection and constraint are passed on to the parent, with this wrapper
	 * as its child.
	 */
	public StudZaZalbuWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudZaZalbuTable());

		if (continueExpand("ispit", constraint)) {
			ispit = new IspitWrapper("ispit", this, toolkit, connection, constraint);
			addParentWrapper(ispit, "fkStudZaZalbuIspit");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudZaZalbuWrapper() {
		this("studZaZalbu", null, null, null, null);
	}
}
