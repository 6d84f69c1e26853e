/*
 * Wraps one row of StudZaPismeniTable as six column fields and an optional IspitWrapper parent
 * joined through fkStudZaPismeniIspit. The parent is attached before the QBE manager, references
 * and default order are set.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.ispit.StudZaPismeniTable;

import java.sql.Connection;

/**
 * Row wrapper for table studZaPismeni. Its parents ispit are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudZaPismeniWrapper extends RowWrapper {

	public CharField JMBAG;
	public CharField oznVrOslob;
	public CharField daRasp;
	public IntegerField sifPred;
	public DateField datumRok;
	public IntegerField sifIspitGrupa;

	public IspitWrapper ispit;

	/**
	 * The parent is built with the same toolkit, connection and constraint and with this wrapper
	 * as its child, so the two share one connection object.
	 */
	public StudZaPismeniWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudZaPismeniTable());

		if (continueExpand("ispit", constraint)) {
			ispit = new IspitWrapper("ispit", this, toolkit, connection, constraint);
			addParentWrapper(ispit, "fkStudZaPismeniIspit");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Everything but the name is null, including the constraint that continueExpand receives.
	 */
	public StudZaPismeniWrapper() {
		this("studZaPismeni", null, null, null, null);
	}
}
